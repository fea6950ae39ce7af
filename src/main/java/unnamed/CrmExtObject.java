package unnamed;

/** A CRM customer's extension data that a fragment hands its host. */
public class CrmExtObject {
}
