package unnamed;

/** The style of the highlighted choice of a list dialog (the one that notifies). */
public class NotifyItemStyle extends ConfirmItemStyle {
}
