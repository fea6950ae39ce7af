package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalkim.chat.sysmsgcombine.ISystemMessageCombinePlugin;
import com.alibaba.wukong.im.Message;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Folds runs of group system markdown messages of one template and one operator into one line.
 * A message qualifies when it is not recalled, its "templateType" extension is this plugin's
 * template and it names the operator ("operator") and the people it is about ("names"). The line
 * is the subclass's template filled with the distinct names of all the messages (oldest first)
 * and the operator; the operator and the names are drawn in the common blue.
 */
public abstract class MarkdownCombinePlugin implements ISystemMessageCombinePlugin {
    public static final String KEY_TEMPLATE_TYPE = "templateType";
    public static final String KEY_OPERATOR = "operator";
    public static final String KEY_NAMES = "names";
    public static final int HIGHLIGHT_COLOR = Color.parseColor("#FF0089FF");

    private final int templateType;

    protected MarkdownCombinePlugin(int templateType) {
        this.templateType = templateType;
    }

    public int getTemplateType() {
        return templateType;
    }

    /** The display text for the names ("you") and the operator ("me"). */
    public abstract String formatTemplate(@NonNull String originText, @NonNull String me);

    /** Where the operator stands in the display text, or -1. */
    public abstract int indexOf(@NonNull String originText, @NonNull String me, @NonNull String you);

    /** Where the names stand in the display text, or -1. */
    public abstract int indexOfFrom(@NonNull String originText, @NonNull String me, @NonNull String you);

    @NonNull
    @Override
    public abstract String getTag();

    @Override
    public boolean canMsgCombine(Message message) {
        if (message == null || message.recallStatus() == 1) {
            return false;
        }
        return String.valueOf(templateType).equals(message.extension(KEY_TEMPLATE_TYPE))
                && !TextUtils.isEmpty(message.extension(KEY_OPERATOR))
                && !TextUtils.isEmpty(message.extension(KEY_NAMES));
    }

    @Override
    public boolean canCombine(Message nextMessage, Message sourceMessage) {
        return canMsgCombine(nextMessage) && canMsgCombine(sourceMessage)
                && TextUtils.equals(nextMessage.extension(KEY_OPERATOR), sourceMessage.extension(KEY_OPERATOR));
    }

    @Override
    public SpannableString getDisplayString(List<Message> messages) {
        if (messages == null || messages.isEmpty()) {
            return null;
        }
        String separator = ListSeparatorUtil.getSeparator();
        Set<String> names = new LinkedHashSet<>();
        for (Message message : messages) {
            String value = message.extension(KEY_NAMES);
            if (!TextUtils.isEmpty(value)) {
                names.add(value);
            }
        }
        String you = TextUtils.join(separator, new ArrayList<>(names));
        String me = messages.get(messages.size() - 1).extension(KEY_OPERATOR);
        if (me == null) {
            me = "";
        }
        String text = formatTemplate(you, me);
        SpannableString result = new SpannableString(text);
        highlight(result, indexOf(text, me, you), me.length());
        highlight(result, indexOfFrom(text, me, you), you.length());
        return result;
    }

    private static void highlight(SpannableString text, int start, int length) {
        if (start < 0 || length <= 0 || start + length > text.length()) {
            return;
        }
        text.setSpan(new ForegroundColorSpan(HIGHLIGHT_COLOR), start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
