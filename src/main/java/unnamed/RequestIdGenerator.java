/*
 * Builds request ids from one shared counter, joining "AWCN" with the counter value and placing
 * the business name in front when one is given, via StringConcatUtils.
 */
package unnamed;

import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicInteger;

public class RequestIdGenerator {
    public static AtomicInteger counter = new AtomicInteger();

    public static String generateRequestId(String bizName) {
        // Once the counter reaches Integer.MAX_VALUE it is reset to 0, so the next id uses 1
        // instead of overflowing.
        if (counter.get() == Integer.MAX_VALUE) {
            counter.set(0);
        }
        String requestId = TextUtils.isEmpty(bizName)
                ? StringConcatUtils.concatPair("AWCN", String.valueOf(counter.incrementAndGet()))
                : StringConcatUtils.concatTriple(bizName, ".AWCN", String.valueOf(counter.incrementAndGet()));
        return requestId;
    }
}
