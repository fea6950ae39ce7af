package unnamed;

/** The style of a plain choice of a list dialog. */
public class PlainItemStyle extends ConfirmItemStyle {
}
