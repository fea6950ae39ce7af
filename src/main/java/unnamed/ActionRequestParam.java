package unnamed;

/** What a card's action request carries (from the card's JSON): the action and its texts, or local data only. */
public class ActionRequestParam {
    public long cardId;
    public String localData;
    public String requestStatusKey;
    public long actionType;
    public String actionId;
    public String actionData;
    public String beginActionText;
    public String successActionText;

    /** A request that carries local data only changes the card's local data and reaches no server. */
    public boolean isLocalOnly() {
        return localData != null;
    }

    /** 0: the request shows its loading and success toasts. */
    public int toastMode;
}
