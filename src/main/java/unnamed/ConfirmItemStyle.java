package unnamed;

/** The style of a dialog choice that confirms. */
public class ConfirmItemStyle {
}
