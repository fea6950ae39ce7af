/*
 * Buckets a conversation's push code into a category number; null items and codes outside the
 * listed ranges give 0.
 */
package unnamed;

public class PushCodeClassifier {

    // maps push code ranges to category values
    public static int classify(ConversationItem item) {
        if (item == null) {
            return 0;
        }

        int pushCode = item.getPushCode();

        if (pushCode == 1) {
            return 1;
        }

        if (pushCode >= 2 && pushCode < 31001) {
            return 2;
        }

        if (pushCode >= 31001 && pushCode < 33001) {
            return 3;
        }

        // Results are not in range order: 33001 to 34000 exclusive gives 5, 34001 to 39999 gives
        // 4; e.g. 33500 gives 5, 40000 gives 0.
        if (pushCode >= 33001 && pushCode < 34001) {
            return 5;
        }

        if (pushCode >= 34001 && pushCode < 40000) {
            return 4;
        }

        return 0;
    }
}
