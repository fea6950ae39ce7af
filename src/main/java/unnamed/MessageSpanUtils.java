/*
 * Maps mention ranges onto rendered message text. A mention range counts each rich element
 * (at-nick, custom mention, URL, at-role, emoji) as one position, while the display text spells
 * that element out over several characters. The element ranges come either from spans already on a
 * Spannable (collectSpanRanges) or from rebuilding the display text of a Message
 * (buildMessageText). Nested ranges are then dropped (mergeRanges), a compressed-to-display index
 * map is built (buildIndexMap), and each mention is turned into a display range with an exclusive
 * end (mapRanges). highlightMentions separately paints ranges from MentionRangeFinder onto a
 * Spannable.
 */
package unnamed;

import android.text.Spannable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.dingtalkim.mgr.emotion.EmotionUtils;
import com.alibaba.android.dingtalkim.views.spans.AtNickClickableSpan;
import com.alibaba.android.dingtalkim.views.spans.AtRoleClickableSpan;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageSpanUtils {

    /**
     * Does nothing when the gray switch is off or either argument is null. For replies, every
     * existing ColorSpan is removed first, so highlighting again does not leave stale colors.
     */
    public static void highlightMentions(Message message, Spannable spannable, boolean isReply, int spanStartIndex) {
        if (!ImGrayUtil.isReplyPartOfTextEnabled()) {
            return;
        }
        if (message == null || spannable == null) {
            return;
        }
        if (isReply) {
            ColorSpan[] colorSpans = spannable.getSpans(0, spannable.length(), ColorSpan.class);
            int length = colorSpans.length;
            for (int i = 0; i < length; i++) {
                ColorSpan colorSpan = colorSpans[i];
                spannable.removeSpan(colorSpan);
            }
        }
        List<Pair2<Integer, Integer>> mentionRanges = MentionRangeFinder.instance.find(message, spannable);
        if (CollectionUtils6.isEmpty(mentionRanges)) {
            return;
        }
        int maxIndex = spannable.length();
        for (Pair2<Integer, Integer> mentionRange : mentionRanges) {
            // Only the upper bound is checked, and an end equal to the text length is accepted
            // because span ends are exclusive.
            if (mentionRange.first <= maxIndex && mentionRange.second <= maxIndex) {
                // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the start of a range takes the
                // highlight, while text inserted at its end does not.
                spannable.setSpan(new ColorSpan(ResourceUtils.getColor(ResColor.ui_common_blue4_color), mentionRange.first, mentionRange.second), mentionRange.first, mentionRange.second, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Returns null, not an empty list, for empty input. A range is compared only with the last
     * range kept. For the sorted sequence (0,5),(1,3),(6,9), (1,3) lies inside (0,5) and is
     * dropped, giving (0,5),(6,9).
     */
    public static List<Pair2<Integer, Integer>> mergeRanges(@Nullable List<Pair2<Integer, Integer>> originalRanges) {
        if (CollectionUtils6.isEmpty(originalRanges)) {
            return null;
        }
        // The caller's list is sorted in place, so the caller sees the new order afterwards.
        Collections.sort(originalRanges, new SpanStartComparator());
        // 没有范围有重叠，否则进行merge range
        List<Pair2<Integer, Integer>> rangesNoRepeat = new ArrayList<>();
        int length = originalRanges.size();
        for (int i = 0; i < length; i++) {
            Pair2<Integer, Integer> oriRange = originalRanges.get(i);
            int oriStart = oriRange.first;
            int oriEnd = oriRange.second;
            int size = rangesNoRepeat.size();
            if (size > 0) {
                Pair2<Integer, Integer> lastRange = rangesNoRepeat.get(size - 1);
                int lastStart = lastRange.first;
                int lastEnd = lastRange.second;
                // If the new range covers the last kept range, it replaces it; for example, (0,9)
                // after (2,4) leaves only (0,9).
                if (oriStart <= lastStart && oriEnd >= lastEnd) {
                    rangesNoRepeat.remove(lastRange);
                    rangesNoRepeat.add(oriRange);
                } else if (lastStart <= oriStart && lastEnd >= oriEnd) {
                    // 已被上一个范围包含，忽略
                } else {
                    // Ranges that only partly overlap, or do not touch at all, are both kept as
                    // separate entries.
                    rangesNoRepeat.add(oriRange);
                }
            } else {
                rangesNoRepeat.add(oriRange);
            }
        }
        return rangesNoRepeat;
    }

    /**
     * Gathers the start and end of every rich span on the text into one list. It is grouped by
     * span type and not sorted, so buildRanges depends on mergeRanges to order it.
     */
    public static List<Pair2<Integer, Integer>> collectSpanRanges(Spannable spanText) {
        int textLength = spanText.length();
        List<Pair2<Integer, Integer>> ranges = new ArrayList<>();
        // 先找AtNickClickableSpan
        boolean isFoundRange = false;
        AtNickClickableSpan[] atSpans = spanText.getSpans(0, textLength, AtNickClickableSpan.class);
        isFoundRange = atSpans != null && atSpans.length > 0;
        if (isFoundRange) {
            for (AtNickClickableSpan atSpan : atSpans) {
                ranges.add(new Pair2<Integer, Integer>(atSpan.getStart(), atSpan.getEnd()));
            }
        }

        // 找CustomMentionSpan
        CustomMentionSpan[] mentionSpans = spanText.getSpans(0, textLength, CustomMentionSpan.class);
        isFoundRange = mentionSpans != null && mentionSpans.length > 0;
        if (isFoundRange) {
            for (CustomMentionSpan mentionSpan : mentionSpans) {
                ranges.add(new Pair2<Integer, Integer>(mentionSpan.getStart(), mentionSpan.getEnd()));
            }
        }

        // 找CustomUrlSpan
        CustomUrlSpan[] urlSpans = spanText.getSpans(0, textLength, CustomUrlSpan.class);
        isFoundRange = urlSpans != null && urlSpans.length > 0;
        if (isFoundRange) {
            for (CustomUrlSpan urlSpan : urlSpans) {
                ranges.add(new Pair2<Integer, Integer>(urlSpan.getStart(), urlSpan.getEnd()));
            }
        }

        // 找AtRoleClickableSpan
        AtRoleClickableSpan[] atRoleSpans = spanText.getSpans(0, textLength, AtRoleClickableSpan.class);
        isFoundRange = atRoleSpans != null && atRoleSpans.length > 0;
        if (isFoundRange) {
            for (AtRoleClickableSpan atRoleSpan : atRoleSpans) {
                // At-role and emoji positions are read from the Spannable itself.
                // getSpanStart/getSpanEnd return -1 for a span that is not attached, and an entry
                // is skipped only when both are negative.
                int startIndex = spanText.getSpanStart(atRoleSpan);
                int endIndex = spanText.getSpanEnd(atRoleSpan);
                if (startIndex < 0 && endIndex < 0) {
                    continue;
                }
                ranges.add(new Pair2<Integer, Integer>(startIndex, endIndex));
            }
        }

        // 找EmotionSpan
        EmotionSpan[] emotionSpans = spanText.getSpans(0, textLength, EmotionSpan.class);
        isFoundRange = emotionSpans != null && emotionSpans.length > 0;
        if (isFoundRange) {
            for (EmotionSpan emotionSpan : emotionSpans) {
                String key = emotionSpan.getKey();
                // Only emotions whose key is dd_emotion are counted as rich ranges.
                if (TextUtils.equals("dd_emotion", key)) {
                    int startIndex = spanText.getSpanStart(emotionSpan);
                    int endIndex = spanText.getSpanEnd(emotionSpan);
                    if (startIndex < 0 && endIndex < 0) {
                        continue;
                    }
                    ranges.add(new Pair2<Integer, Integer>(spanText.getSpanStart(emotionSpan), spanText.getSpanEnd(emotionSpan)));
                }
            }
        }

        return ranges;
    }

    /**
     * 将内容中的Span转换为在富文本中的位置范围
     */
    public static List<Pair2<Integer, Integer>> buildRanges(String displayedText, List<Pair2<Integer, Integer>> originalRanges, List<Pair2<Integer, Integer>> mentionRanges) {
        // mergeRanges also reorders originalRanges in place.
        List<Pair2<Integer, Integer>> sortedRanges = mergeRanges(originalRanges);
        if (CollectionUtils6.isEmpty(sortedRanges)) {
            // With no rich ranges, compressed and display positions match, so each inclusive
            // mention end just becomes exclusive: (3,5) becomes (3,6).
            List<Pair2<Integer, Integer>> result = new ArrayList<>();
            for (Pair2<Integer, Integer> range : mentionRanges) {
                // TextView 范围结束位置不包括后面一个字符
                result.add(new Pair2<Integer, Integer>(range.first, range.second + 1));
            }
            return result;
        }
        Map<Integer, Integer> index2Colored = buildIndexMap(displayedText, sortedRanges);
        return mapRanges(index2Colored, mentionRanges);
    }

    public static List<Pair2<Integer, Integer>> mapRanges(Map<Integer, Integer> mappedIndex, @NonNull List<Pair2<Integer, Integer>> mentionRanges) {
        if (mappedIndex == null || mappedIndex.size() <= 0) {
            return null;
        }
        List<Pair2<Integer, Integer>> coloredRanges = new ArrayList<>();
        for (Pair2<Integer, Integer> pair : mentionRanges) {
            if (pair == null) {
                continue;
            }
            Integer start = null;
            // Position 0 has no predecessor to look up, so it maps straight to display index 0.
            if (pair.first == 0) {
                start = 0;
            } else {
                // 范围的起始位置不是0，找到其之前的未色值染的位置
                Integer index = mappedIndex.get(pair.first - 1);
                if (index != null) {
                    start = index + 1;
                }
            }
            // A mention with an endpoint that is not in the map is dropped instead of being
            // guessed.
            Integer end = mappedIndex.get(pair.second);
            if (start != null && end != null) {
                // TextView 范围结束位置不包括后面一个字符
                coloredRanges.add(new Pair2<Integer, Integer>(start, end + 1));
            }
        }
        return coloredRanges;
    }

    /**
     * Returns null for a missing message, missing content, empty text or no mentions. flags is
     * passed to buildMessageText to choose which rich elements become ranges.
     */
    public static List<Pair2<Integer, Integer>> getRangesForMessage(Message message, List<Pair2<Integer, Integer>> mentionRanges, int flags) {
        if (message == null) {
            return null;
        }
        MessageContent content = message.messageContent();
        if (content == null) {
            return null;
        }
        String text = "";
        int type = content.type();
        // Plain text (type 1), reply text and robot markdown titles (type 1200) are handled; any
        // other content keeps an empty string before the open-id replacement.
        if (type == 1 && content instanceof MessageContent.TextContent) {
            text = ((MessageContent.TextContent) content).text();
        } else if (content instanceof MessageContent.ReplyMessageContent) {
            text = ((MessageContent.ReplyMessageContent) content).getReplyText();
        } else if (type == 1200 && content instanceof MessageContent.RobotMarkdownContent) {
            text = ((MessageContent.RobotMarkdownContent) content).title();
        }
        text = AtTextUtils.replaceAtOpenIds(text, message.atOpenIds());
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        if (CollectionUtils6.isEmpty(mentionRanges)) {
            return null;
        }
        List<Pair2<Integer, Integer>> originalRanges = new ArrayList<>();
        // buildMessageText fills originalRanges as it builds the display string, so the two must
        // be produced together.
        String showMessage = buildMessageText(message, text, originalRanges, flags);
        return buildRanges(showMessage, originalRanges, mentionRanges);
    }

    /**
     * Same pipeline as getRangesForMessage, but the rich ranges come from spans already present on
     * the text instead of from rebuilding it.
     */
    public static List<Pair2<Integer, Integer>> getRangesForSpannable(Spannable spannable, List<Pair2<Integer, Integer>> mentionRanges) {
        if (spannable == null) {
            return null;
        }
        if (TextUtils.isEmpty(spannable.toString())) {
            return null;
        }
        if (CollectionUtils6.isEmpty(mentionRanges)) {
            return null;
        }
        List<Pair2<Integer, Integer>> originalRanges = collectSpanRanges(spannable);
        return buildRanges(spannable.toString(), originalRanges, mentionRanges);
    }

    /**
     * 建立未色值染住的string index 到显示位置的映射
     *
     * @param text       消息原文
     * @param colorRange string range
     * @return 映射
     */
    public static Map<Integer, Integer> buildIndexMap(String text, List<Pair2<Integer, Integer>> colorRange) {
        // Each rich range collapses to one key whose value is its last display index, and every
        // other character gets its own key. For "ab@Tom c" with the range (2,6), keys 0 and 1 map
        // to themselves, key 2 maps to 5, and the tail gives 3→6 and 4→7. The ranges must be
        // sorted and must not overlap for the keys to step correctly.
        if (CollectionUtils6.isEmpty(colorRange)) {
            return null;
        }
        int size = colorRange.size();
        Map<Integer, Integer> index2Colored = new HashMap<>();
        int lastEnd = 0;
        int mappedStart = 0;
        for (int i = 0; i < size; i++) {
            Pair2<Integer, Integer> rangePair = colorRange.get(i);
            int start = rangePair.first;
            int end = rangePair.second;
            // 第一个区间前（不包括他）的索引是 start， 索引对其
            if (i == 0) {
                // Characters before the first range keep their own index.
                for (int k = 0; k < start; k++) {
                    index2Colored.put(k, k);
                }
                mappedStart = start;
            } else {
                // 当前区间前的内容索引，自增其作为colored text的映射
                for (int j = lastEnd + 1; j < start; j++) {
                    // Characters between the previous range end and this range start each take the
                    // next compressed key.
                    mappedStart++;
                    index2Colored.put(mappedStart, j);
                }
                mappedStart++;
            }
            // 末尾映射
            index2Colored.put(mappedStart, end - 1);
            // lastEnd holds the last display index used by this range, so the next loop starts
            // right after it.
            lastEnd = end - 1;
        }
        // 因为colorRanges 不包括最后一段text（如果有的话），故这里处理
        if (lastEnd < text.length()) {
            // Characters after the last range are mapped here, because the loop above only covers
            // text up to each range end.
            for (int i = lastEnd + 1; i < text.length(); i++) {
                mappedStart++;
                index2Colored.put(mappedStart, i);
            }
        }
        return index2Colored;
    }

    /**
     * 获取要显示的文本内容
     *
     * @param message  消息原数据
     * @param text     消息原文
     * @param rangsOut 追加的富文本的范围
     * @param flags    标记
     * @return 处理后的富文本内容
     */
    public static String buildMessageText(@NonNull Message message, String text, @NonNull List<Pair2<Integer, Integer>> rangsOut, int flags) {
        // Bits 2, 4 and 8 turn on collecting ranges for at-nicks, emotions and custom roles; for
        // example, flags 6 collects nicks and emotions but not roles.
        boolean hasNick = (flags & 2) > 0;
        boolean hasEmo = (flags & 4) > 0;
        boolean hasCustomName = (flags & 8) > 0;
        String showText = text;
        // Custom-role ids are always replaced in the text, but their ranges are recorded only when
        // bit 8 is set. Each later step works on the text produced by the previous one.
        if (hasCustomName) {
            List<CustomRoleRange> ranges = new ArrayList<>();
            showText = CustomRoleParser.replaceAtRoles(showText, message.atCustomRoleIds(), ranges);
            for (CustomRoleRange range : ranges) {
                rangsOut.add(new Pair2<Integer, Integer>(range.start, range.end));
            }
        } else {
            showText = CustomRoleParser.replaceAtRoles(showText, message.atCustomRoleIds(), null);
        }
        if (hasNick) {
            List<OpenIdRange> ranges = new ArrayList<>();
            showText = AtTextUtils.replaceAtOpenIdsWithRanges(showText, message.atOpenIds(), ranges, true);
            for (OpenIdRange range : ranges) {
                rangsOut.add(new Pair2<Integer, Integer>(range.start, range.end));
            }
        }
        if (hasEmo) {
            List<EmotionRange> ranges = new ArrayList<>();
            // Emotion ranges are collected on the final text, after role and open-id replacement.
            EmotionUtils.collectEmotions(AppEnvironment.getInstance().getContext(), showText, 24.0F, ranges);
            for (EmotionRange range : ranges) {
                rangsOut.add(new Pair2<Integer, Integer>(range.start, range.end));
            }
        }
        return showText;
    }

    public static int getMessageType(Message message) {
        // Reply messages get type 4, and every other message gets 14.
        return MessageTypes.isReplyMessage(message) ? 4 : 14;
    }
}
