/*
 * Turns rich-text JSON into a list of RichTextItem objects and builds the styled spannable of a
 * text item. parse hands the "items" array to parseItems, which switches on each item's numeric
 * type. It calls parseRuns for text, parseStyle for spacers and dividers, and itself for quotes,
 * so quotes may nest. createSpannable and createClickableSpannable both run build, differing only
 * in the clickable flag and the existence callback. Every method is static and no state is shared.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.dingtalkbase.widgets.richtext.CheckClickTextCallback;
import com.alibaba.android.dingtalkbase.widgets.richtext.IAtCallback;
import com.alibaba.android.dingtalkbase.widgets.richtext.ILinkCallback;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads rich text JSON into items and builds the spannable of a text item.
 * <p>
 * JSON: {"items":[item...]}; an item has "type" (1 text, 2 image, 3 quote, 4 fallback, 5 top
 * spacer, 6 bottom spacer, 7 divider) and: text "runs":[{"type":"text"|"at"|"link","text",
 * "uid" or "url"}]; image "mediaId","width","height"; quote "items"; fallback "text"; spacers and
 * dividers "style":{"height","marginTop","marginBottom","marginLeft","marginRight"} in dp. Items of
 * other types are left out.
 */
public final class RichTextParser {
    private RichTextParser() {
    }

    /**
     * A null data gives null, while data without an "items" array gives an empty list. envInfo is
     * not read.
     */
    public static List<RichTextItem> parse(JSONObject data, RichTextEnvInfo envInfo) {
        return data == null ? null : parseItems(data.getJSONArray("items"));
    }

    private static List<RichTextItem> parseItems(JSONArray array) {
        // The list is never null. Null entries and unknown types are skipped, so it may be shorter
        // than the array.
        List<RichTextItem> items = new ArrayList<>();
        if (array == null) {
            return items;
        }
        for (int i = 0; i < array.size(); i++) {
            JSONObject itemJson = array.getJSONObject(i);
            if (itemJson == null) {
                continue;
            }
            // getIntValue gives 0 for a missing "type", so such an item falls to default and is
            // dropped.
            switch (itemJson.getIntValue("type")) {
                case 1:
                    items.add(new TextItem(parseRuns(itemJson.getJSONArray("runs"))));
                    break;
                case 2:
                    // A missing width or height becomes 0, and a missing mediaId stays null.
                    items.add(new ImageItem(itemJson.getString("mediaId"), itemJson.getIntValue("width"), itemJson.getIntValue("height")));
                    break;
                case 3:
                    // The quote's nested items are parsed with the same rules. A quote without
                    // "items" holds an empty list.
                    items.add(new QuoteItem(new QuoteContent(parseItems(itemJson.getJSONArray("items")))));
                    break;
                case 4:
                    items.add(new FallbackItem(new FallbackContent(itemJson.getString("text"))));
                    break;
                case 5:
                    items.add(new TopSpacerItem(parseStyle(itemJson.getJSONObject("style"))));
                    break;
                case 6:
                    items.add(new BottomSpacerItem(parseStyle(itemJson.getJSONObject("style"))));
                    break;
                case 7:
                    items.add(new DividerItem(parseStyle(itemJson.getJSONObject("style"))));
                    break;
                default:
                    break;
            }
        }
        return items;
    }

    /**
     * Any run type other than "at" or "link", including a missing one, becomes a plain text run
     * with a null target.
     */
    private static List<TextItem.Run> parseRuns(JSONArray array) {
        List<TextItem.Run> runs = new ArrayList<>();
        if (array == null) {
            return runs;
        }
        for (int i = 0; i < array.size(); i++) {
            JSONObject runJson = array.getJSONObject(i);
            if (runJson == null) {
                continue;
            }
            String type = runJson.getString("type");
            if ("at".equals(type)) {
                runs.add(new TextItem.Run(TextItem.RUN_AT, runJson.getString("text"), runJson.getString("uid")));
            } else if ("link".equals(type)) {
                runs.add(new TextItem.Run(TextItem.RUN_LINK, runJson.getString("text"), runJson.getString("url")));
            } else {
                runs.add(new TextItem.Run(TextItem.RUN_TEXT, runJson.getString("text"), null));
            }
        }
        return runs;
    }

    /**
     * A missing style object leaves every value 0, so the spacer or divider is still added, with
     * zero height and margins.
     */
    private static RichTextStyle parseStyle(JSONObject styleJson) {
        RichTextStyle style = new RichTextStyle();
        if (styleJson != null) {
            style.height = styleJson.getIntValue("height");
            style.marginTop = styleJson.getIntValue("marginTop");
            style.marginBottom = styleJson.getIntValue("marginBottom");
            style.marginLeft = styleJson.getIntValue("marginLeft");
            style.marginRight = styleJson.getIntValue("marginRight");
        }
        return style;
    }

    /** The text with @s and links coloured, without click handling. */
    public static Spannable createSpannable(TextItem item, RichTextEnvironment environment, TextParam textParam,
            IAtCallback atCallback, ILinkCallback linkCallback) {
        // textParam is not read. No clickable spans are added and no callback is told.
        return build(item, environment, atCallback, linkCallback, null, false);
    }

    /** The same text as createSpannable, with @s and links clickable; callback hears if there is one. */
    public static Spannable createClickableSpannable(TextItem item, RichTextEnvironment environment, TextParam textParam,
            IAtCallback atCallback, ILinkCallback linkCallback, CheckClickTextCallback callback) {
        return build(item, environment, atCallback, linkCallback, callback, true);
    }

    private static Spannable build(TextItem item, final RichTextEnvironment environment, final IAtCallback atCallback,
            final ILinkCallback linkCallback, CheckClickTextCallback callback, boolean clickable) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        boolean hasClick = false;
        // One colour is used for every styled run, and it is read from the app context on each
        // build.
        int color = ContextCompat.getColor(AppContextHolder.getInstance().getContext(), Colors.ui_common_blue1_color);
        if (item.runs != null) {
            for (final TextItem.Run run : item.runs) {
                // A run with null or empty text adds neither characters nor spans, even when it is
                // a link or an @.
                if (TextUtils.isEmpty(run.text)) {
                    continue;
                }
                // start and end bracket the text just appended. For runs "Hi " and "@Ann", the
                // second gets start 3 and end 7.
                int start = builder.length();
                builder.append(run.text);
                int end = builder.length();
                // Links are always coloured, and @ runs are coloured unless the at-callback asks
                // to ignore @ spans. Plain runs never are.
                boolean styled = run.kind == TextItem.RUN_LINK
                        || (run.kind == TextItem.RUN_AT && (atCallback == null || !atCallback.isIgnoreAtSpan()));
                if (!styled) {
                    continue;
                }
                // Exclusive bounds keep text inserted at either edge from taking on the colour.
                builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (!clickable) {
                    continue;
                }
                // An @ run becomes clickable only with an at-callback and a non-empty uid;
                // otherwise it stays coloured only. A link needs just a link callback, even when
                // its url is null.
                if (run.kind == TextItem.RUN_AT && atCallback != null && !TextUtils.isEmpty(run.target)) {
                    builder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            // The captured run supplies its own uid and text when this span is
                            // tapped.
                            atCallback.onClickUser(widget.getContext(), environment, run.target, run.text);
                        }
                    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    hasClick = true;
                } else if (run.kind == TextItem.RUN_LINK && linkCallback != null) {
                    builder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            linkCallback.onClickLink(widget.getContext(), environment, run.target);
                        }
                    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    hasClick = true;
                }
            }
        }
        // The callback is told at most once per build, and only when at least one clickable span
        // was added.
        if (hasClick && callback != null) {
            callback.onExistClickText();
        }
        return builder;
    }
}
