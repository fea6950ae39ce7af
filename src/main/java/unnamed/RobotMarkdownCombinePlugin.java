/*
 * Decides whether robot markdown messages for the same group may be merged, and builds the merged
 * summary text. canCombine requires both messages to pass canMsgCombine, which builds on
 * isGroupMarkdownMessage, and to carry equal groupId extensions. getDisplayString names up to
 * three distinct senders and appends the latest message's group markdown. The getters cast without
 * checks, so they rely on messages having passed canMsgCombine.
 */
package unnamed;

import android.text.SpannableString;
import android.text.TextUtils;

import com.alibaba.android.dingtalkim.chat.sysmsgcombine.ISystemMessageCombinePlugin;
import com.alibaba.doraemon.performance.DDStringBuilder;
import com.alibaba.doraemon.performance.DDStringBuilderProxy;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RobotMarkdownCombinePlugin implements ISystemMessageCombinePlugin {

    /**
     * Rejects null, recalled (status 1) and non-robot-markdown messages, as well as a null content
     * extension. It also rejects an empty groupId, which is read from the message's own extension
     * rather than the content's.
     */
    public boolean isGroupMarkdownMessage(Message message) {
        if (message == null || message.recallStatus() == 1) {
            return false;
        }
        if (!(message.messageContent() instanceof MessageContent.RobotMarkdownIconContent)) {
            return false;
        }

        Map<?, ?> extension = ((MessageContent.RobotMarkdownIconContent) message.messageContent()).extension();
        if (extension == null) {
            return false;
        }
        return !TextUtils.isEmpty(message.extension("groupId"));
    }

    @Override
    public boolean canCombine(Message nextMessage, Message sourceMessage) {
        return canMsgCombine(nextMessage)
                && canMsgCombine(sourceMessage)
                && TextUtils.equals(nextMessage.extension("groupId"), sourceMessage.extension("groupId"));
    }

    @Override
    public boolean canMsgCombine(Message message) {
        if (!isGroupMarkdownMessage(message)) {
            return false;
        }
        MessageContent.RobotMarkdownIconContent messageContent =
                (MessageContent.RobotMarkdownIconContent) message.messageContent();
        // Mergeable only if the content extension has name and groupMarkdown and lacks
        // groupMergeMarkdown.
        boolean canMergeType = messageContent.extension().containsKey("name")
                && messageContent.extension().containsKey("groupMarkdown")
                && !messageContent.extension().containsKey("groupMergeMarkdown");
        return canMergeType;
    }

    @Override
    public SpannableString getDisplayString(List<Message> oldMessage) {
        if (oldMessage == null || oldMessage.isEmpty()) {
            return null;
        }
        Message latestMessage = oldMessage.get(oldMessage.size() - 1);
        List<String> messageNameList = new ArrayList<>(3);
        Set<String> messageNameDuplicateCheckSet = new HashSet<>();
        String separator = ListSeparatorUtil.getSeparator();
        // Walks newest to oldest, inserting each new name at the front while fewer than three are
        // kept. The list therefore holds the three most recent distinct names, oldest first, while
        // the set counts all distinct names. Example: names A, B, A, C, D give list A, C, D and
        // set size 4.
        for (int i = oldMessage.size() - 1; i >= 0; i--) {
            String messageName = getMessageName(oldMessage.get(i));
            if (!messageNameDuplicateCheckSet.contains(messageName)) {
                // 人名去重
                messageNameDuplicateCheckSet.add(messageName);
                if (messageNameList.size() < 3) {
                    messageNameList.add(0, messageName);
                }
            }
        }
        DDStringBuilder stringBuilder = DDStringBuilderProxy.getDDStringBuilder();
        for (String name : messageNameList) {
            stringBuilder.append(name).append(separator);
        }
        // Drops the trailing separator; the list is never empty here because the input is
        // non-empty and the first name seen is always new.
        stringBuilder.setLength(stringBuilder.length() - separator.length());
        String displayMessage = null;
        switch (messageNameDuplicateCheckSet.size()) {
            case 1:
                // A single distinct name is followed directly by the markdown, without a format
                // resource.
                displayMessage = stringBuilder.append(getGroupMarkdown(latestMessage)).toString();
                break;
            case 2:
            case 3:
                displayMessage = AppContextHolder.getAppContext().getContext().getString(StringRes4.dt_common_names_things
                        , stringBuilder
                        , getGroupMarkdown(latestMessage));
                break;
            default:
                // Sizes above three use the count format with the names, the total such as 4, and
                // the markdown. The set always holds at least one name, so every branch sets
                // displayMessage.
                if (messageNameDuplicateCheckSet.size() > 3) {
                    displayMessage = AppContextHolder.getAppContext().getContext().getString(
                            StringRes4.dt_common_names_count_things,
                            stringBuilder,
                            String.valueOf(messageNameDuplicateCheckSet.size()),
                            getGroupMarkdown(latestMessage));
                }
                break;
        }

        return new SpannableString(displayMessage);
    }

    public final String getGroupMarkdown(Message message) {
        return (String) ((MessageContent.RobotMarkdownIconContent) message.messageContent()).extension().get("groupMarkdown");
    }

    public final String getMessageName(Message message) {
        Map<?, ?> extensionMap = ((MessageContent.RobotMarkdownIconContent) message.messageContent()).extension();
        return (String) extensionMap.get("name");
    }

    @Override
    public String getTag() {
        return getClass().getSimpleName();
    }
}
