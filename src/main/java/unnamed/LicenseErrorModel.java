package unnamed;

/** What the server says when a meeting licence is refused: the pop-up message. */
public class LicenseErrorModel {
    public final String popUpsMsg;

    public LicenseErrorModel(String popUpsMsg) {
        this.popUpsMsg = popUpsMsg;
    }
}
