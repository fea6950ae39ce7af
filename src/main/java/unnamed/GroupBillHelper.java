/*
 * Pulls the group bill out of a message's content and reads one field from it. Every getter goes
 * through the same lookup, so a message whose content is missing or of another type gives null for
 * the name and 0 for the status, type and count.
 */
package unnamed;

import com.alibaba.android.dingtalkim.base.model.GroupBillDo;
import com.alibaba.wukong.im.Message;

/** Reads a group bill message's bill: its name, status, type and count (0 or null when the message holds no bill). */
public final class GroupBillHelper {
    private GroupBillHelper() {
    }

    private static GroupBillDo getBill(Message message) {
        Object content = MessageContentHelper.getContent(message);
        // instanceof is false for null content too, so no separate null check is needed.
        return content instanceof GroupBillDo ? (GroupBillDo) content : null;
    }

    public static String getBillName(Message message) {
        GroupBillDo bill = getBill(message);
        return bill == null ? null : bill.billName;
    }

    public static int getBillStatusCode(Message message) {
        GroupBillDo bill = getBill(message);
        return bill == null ? 0 : bill.billStatus;
    }

    public static int getBillTypeCode(Message message) {
        GroupBillDo bill = getBill(message);
        return bill == null ? 0 : bill.billType;
    }

    public static int getBillCount(Message message) {
        GroupBillDo bill = getBill(message);
        return bill == null ? 0 : bill.billCount;
    }
}
