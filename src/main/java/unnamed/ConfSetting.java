package unnamed;

/** A conference setting of the user. */
public class ConfSetting {
}
