package unnamed;

/** What a conference dialog is opened with. */
public class ConfDialogParams {
}
