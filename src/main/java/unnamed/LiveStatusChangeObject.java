package unnamed;

/** A live's status change that the server pushes: the action ("endLiveVideo") and why it ended. */
public class LiveStatusChangeObject {
    public String action;
    public int endType;
    public String endReasonText;

    @Override
    public String toString() {
        return "LiveStatusChangeObject{action=" + action + ", endType=" + endType + ", endReasonText=" + endReasonText + "}";
    }
}
