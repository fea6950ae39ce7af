/*
 * Configures the shared pull-to-refresh header for a refresh view and wraps highlight rendering so
 * that failures fall back to the plain text.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalk.circle.widget.DisablePtrWhenMoveHorizontalView;
import com.alibaba.android.dingtalk.circle.widget.PCPullToRefreshHeaderView;

public class PcPullRefreshHelper {

    /**
     * Refresh triggers once the pull reaches 0.4 of the header height, e.g. 40 px for a 100 px
     * header, and a resistance of 1.7 slows the drag.
     */
    public static void setupPullRefreshHeader(Context context, @NonNull DisablePtrWhenMoveHorizontalView target) {
        PCPullToRefreshHeaderView headerView = new PCPullToRefreshHeaderView(context);
        target.setHeaderView(headerView);
        // The header is both the displayed view and a UI handler, so it receives the pull and
        // refresh state changes it draws.
        target.addPtrUIHandler(headerView);

        //在刷新的过程中，展示头部
        target.setKeepHeaderWhenRefresh(true);

        //阻尼系数
        target.setResistance(1.7f);

        //达到刷新的高度
        target.setRatioOfHeaderHeightToRefresh(0.4f);

        //刷新的最小时间
        target.setLoadingMinTime(500);

        target.setDurationToClose(500);

        target.setDurationToCloseHeader(500);

    }

    /**
     * 高亮文本
     */
    public static CharSequence highlightText(String text, int textColor) {
        // Null or empty text is returned as is; any Throwable from highlighting is logged and the
        // raw text returned, so rendering errors never reach the caller.
        if (TextUtils.isEmpty(text)) {
            return text;
        }

        try {
            return TextMaskUtils.highlight(text, textColor);
        } catch (Throwable t) {
            LogTool.e("FU, ", "parse highlight text error:", t.toString());
        }
        return text;
    }

    /**
     * 高亮文本
     */
    public static CharSequence highlightRealText(String text) {
        // Same fallback rules as highlightText, using the real-text highlighter.
        if (TextUtils.isEmpty(text)) {
            return text;
        }

        try {
            return TextMaskUtils.highlightReal(text);
        } catch (Throwable t) {
            LogTool.e("FU, ", "parse real highlight text error:", t.toString());
        }
        return text;
    }

    public static CharSequence highlightBlueText(String text) {
        // Resolves the common blue color resource and delegates to highlightText.
        return highlightText(text, ResourceUtils.getColor(ColorRes.ui_common_blue1_color));
    }

}
