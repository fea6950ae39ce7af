/*
 * Orders mail messages by their string ids parsed as integers, smallest first.
 */
package unnamed;

import com.alibaba.alimei.emailcommon.mail.Message;

import java.util.Comparator;

/**
 * 按照消息Id升序排序,
 * 无任何线程安全
 */
public class MessageIdComparator implements Comparator<Message> {

    @Override
    public int compare(Message lhs, Message rhs) {
        int ret = 0;
        // A null message or null id compares as equal to anything. So does an id that
        // Integer.parseInt rejects, such as "12a" or "3000000000".
        if (null == lhs ||
                null == rhs ||
                null == lhs.getId() ||
                null == rhs.getId()) {
            return 0;
        }

        try {
            int idL = Integer.parseInt(lhs.getId());
            int idR = Integer.parseInt(rhs.getId());
            // Comparing the values directly, instead of subtracting them, avoids int overflow with
            // very large or very small ids.
            if (idL < idR) {
                ret = -1;
            } else if (idL > idR) {
                ret = 1;
            }
        } catch (NumberFormatException e) {
            ret = 0;
        }

        return ret;
    }
}
