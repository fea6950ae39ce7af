package unnamed;

/** A DING that reaches its receiver by a phone call: the call's state (DingCallRemindStatus). */
public class DingCallItem extends FloatItemModel {
    public int callStatus;

    public int getCallStatus() {
        return callStatus;
    }
}
