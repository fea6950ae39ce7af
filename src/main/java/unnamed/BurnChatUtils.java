/*
 * Holds one deprecated static method whose body is empty, so calls to it have no effect.
 */
package unnamed;

import com.alibaba.android.dingtalkim.base.CreateBurnChatContext;

public final class BurnChatUtils {

    @Deprecated
    public static void notifyBurnChat(CreateBurnChatContext.ListenerV2 context, String conversationId, String messageId) {
    }
}
