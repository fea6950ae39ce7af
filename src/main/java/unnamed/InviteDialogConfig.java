package unnamed;

/** What the invite dialog is opened with. */
public class InviteDialogConfig {
}
