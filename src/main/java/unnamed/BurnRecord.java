package unnamed;

import com.alibaba.android.dingtalkim.db.BurnCountEntry;

/** A secret message that counts down: which, how it burns and the time left. */
public class BurnRecord {
    public long messageId;
    public String content;
    public int burnType;
    public long remain;

    /** The record of a stored row; null for a row without a message id. */
    public static BurnRecord fromEntry(BurnCountEntry entry) {
        if (entry == null || entry.burnMessageId <= 0) {
            return null;
        }
        BurnRecord record = new BurnRecord();
        record.messageId = entry.burnMessageId;
        record.content = entry.burnMessageContent;
        record.burnType = entry.burnType;
        record.remain = entry.remain;
        return record;
    }
}
