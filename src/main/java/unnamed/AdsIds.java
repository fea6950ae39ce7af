package unnamed;

/** The ad slots of the account-safety page. */
public final class AdsIds {
    /** The tip that asks the user to secure the account (face login, Alipay, assistant mail hide it). */
    public static final String SAFE_TIP = "ADS_0112";
    /** The tip on the assistant mailbox row. */
    public static final String ASSISTANT_EMAIL_TIP = "ADS_0113";

    private AdsIds() {
    }
}
