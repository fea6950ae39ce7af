package unnamed;

/** One permission that the start-live check finds missing. */
public class PermissionItem {
}
