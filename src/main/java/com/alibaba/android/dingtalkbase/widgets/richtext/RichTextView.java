/*
 * Vertical LinearLayout that turns a list of typed rich text items into child views, and that can
 * also compute the height and single-line width those items need at a given width without creating
 * views. Items are set directly or parsed from JSON by RichTextParser using the current envInfo,
 * so setRichTextEnvInfo must come before the JSON setters. updateWidthAndHeight stores the width
 * that measureWidth and rerender reuse later. renderContent clears old children and calls
 * renderItems, which recurses into quotes at a narrower width. The type codes 1 to 7 are shared by
 * the measure and render loops, so a new type must be added to all three.
 */
package com.alibaba.android.dingtalkbase.widgets.richtext;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alibaba.android.dingtalkbase.widgets.richtext.image.RichTextImageRenderer;
import com.alibaba.android.dingtalkbase.widgets.views.DDMeasureTextView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import unnamed.ActivityUtils;
import unnamed.BottomSpacerItem;
import unnamed.Colors;
import unnamed.Dimens;
import unnamed.DividerItem;
import unnamed.FallbackItem;
import unnamed.GrayUtil;
import unnamed.ImageItem;
import unnamed.QuoteContent;
import unnamed.QuoteItem;
import unnamed.QuoteViewHelper;
import unnamed.RichTextEnvInfo;
import unnamed.RichTextEnvironment;
import unnamed.RichTextGifHelper;
import unnamed.RichTextItem;
import unnamed.RichTextParser;
import unnamed.TextItem;
import unnamed.TopSpacerItem;

public class RichTextView extends LinearLayout {

    /**
     * Items to measure and render; a null or empty list gives zero sizes and no children.
     */
    public List<RichTextItem> items;

    /**
     * Read by the JSON setters at parse time and by every measure and render call; the measure
     * methods dereference it for text and quote items.
     */
    public RichTextEnvInfo envInfo;

    /**
     * Set only by measureWidth and exposed through getRichTextMeasureWidth.
     */
    public int measuredWidth;

    /**
     * Set only by updateWidthAndHeight and exposed through getRichTextMeasureHeight.
     */
    public int measuredHeight;

    /**
     * Width last passed to updateWidthAndHeight; measureWidth and rerender reuse it, so it stays 0
     * until that call.
     */
    public int width;

    public RichTextView(Context context) {
        super(context);
    }

    public RichTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RichTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置数据源
     * @param items 业务使用数据源
     */
    public void setRichTextData(List<RichTextItem> items) {
        // Only stores the list; nothing is measured or redrawn until updateWidthAndHeight,
        // measureWidth or renderContent runs.
        this.items = items;
    }

    public void setRichTextData(JSONObject data) {
        // Parsing uses whatever envInfo is set now; setting envInfo afterwards does not reparse
        // the items.
        this.items = RichTextParser.parse(data, envInfo);
    }

    /**
     * 设置数据源
     * @param richText 富文本json数据源
     */
    public void setRichTextData(String richText) {
        // If the string fails to parse, the exception leaves the previous items in place.
        this.setRichTextData(JSON.parseObject(richText));
    }

    /**
     * 设置环境信息
     * @param ev 富文本依赖的环境信息
     */
    public void setRichTextEnvInfo(@Nullable RichTextEnvInfo ev) {
        this.envInfo = ev;
    }

    /**
     * 记录宽度并按该宽度计算富文本高度
     * @param width 容器宽度
     */
    public void updateWidthAndHeight(int width) {
        this.width = width;
        // Measured at top level (inQuote false), so it must run after both data and envInfo are
        // set; otherwise it reflects stale items.
        measuredHeight = calculateHeight(getContext(), width, items, false, envInfo);
    }

    /**
     * 设置数据源后，可以任意时间计算宽度
     */

    public void measureWidth() {
        // The stored width acts as the cap, so before updateWidthAndHeight the cap is 0.
        measuredWidth = calculateSingleLineWidth(getContext(), width, items, false, envInfo);
    }

    /**
     * 按给定宽度重新渲染内容
     */
    public void renderContent(int width) {
        // Clears children from an earlier render so repeated calls don't stack duplicate views.
        if (getChildCount() > 0) {
            removeAllViews();
        }
        renderItems(this, width, items, false, envInfo);
    }

    /**
     * Sums the pixel height of each item at containerMaxSize by following the same type dispatch
     * as renderItems, without creating views. Unknown types add nothing. Quotes recurse with a
     * narrower width and add the top and bottom spacing that QuoteViewHelper picks from inQuote
     * and from the quote's position in the list.
     */
    public static int calculateHeight(Context context, int containerMaxSize, List<RichTextItem> items, boolean inQuote, @NonNull RichTextEnvInfo envInfo) {
        if (items == null || items.size() == 0) {
            return 0;
        }
        int startPosition = 0;
        Resources resources = context.getResources();
        int count = items.size();
        for (int i = 0; i < count; i++) {
            RichTextItem item = items.get(i);
            // 类型取值同renderItems
            if (item.getType() == 1) {
                TextItem ti = (TextItem) item;
                // Text is measured with a spannable built from the same text param and callbacks
                // that addText uses, so both wrap at the same width.
                Spannable spannable = RichTextParser.createSpannable(ti, envInfo.getEnvironment(), envInfo.getTextParam(),
                        envInfo.getAtCallback(), envInfo.getLinkCallback());
                startPosition += envInfo.getTextParam().calculationTextHeight(containerMaxSize, spannable);
            } else if (item.getType() == 2) {
                ImageItem ii = (ImageItem) item;
                startPosition += RichTextImageRenderer.measureHeight(containerMaxSize, ii);
            } else if (item.getType() == 3) {
                QuoteItem ii = (QuoteItem) item;
                final int rich_text_quote_view_width = resources.getDimensionPixelOffset(Dimens.rich_text_quote_view_width);
                // Quoted content loses the left offset and the line width, e.g. a 1000 px
                // container with a 20 px offset and a 6 px line measures its inner items at 974.
                int width = containerMaxSize;
                width -= resources.getDimensionPixelOffset(Dimens.rich_text_quote_view_content_left);
                width -= rich_text_quote_view_width;
                startPosition += calculateHeight(context, width, ((QuoteContent) ii.getData()).getItems(), true, envInfo)
                        + QuoteViewHelper.getTopSpace(context, inQuote, i == 0)
                        + QuoteViewHelper.getBottomSpace(context, inQuote, i == count - 1);
            } else if (item.getType() == 4) {
                FallbackItem pi = (FallbackItem) item;
                // Empty fallback text adds no height, matching addFallbackText, which then adds no
                // view.
                if (!TextUtils.isEmpty(pi.getData().getText())) {
                    startPosition += resources.getDimensionPixelOffset(Dimens.rich_text_fallback_height);
                }
            } else if (item.getType() == 5) {
                TopSpacerItem ti = (TopSpacerItem) item;
                // Spacer heights are stored in dp and converted to pixels here.
                startPosition += ActivityUtils.dp2px(context, ti.getStyle().getHeight());
            } else if (item.getType() == 6) {
                BottomSpacerItem bi = (BottomSpacerItem) item;
                startPosition += ActivityUtils.dp2px(context, bi.getStyle().getHeight());
            } else if (item.getType() == 7) {
                DividerItem divider = (DividerItem) item;
                // A divider counts its height plus its top and bottom margins; its side margins
                // don't affect height.
                startPosition += ActivityUtils.dp2px(context, divider.getStyle().getHeight());
                startPosition += ActivityUtils.dp2px(context, divider.getStyle().getMarginTop());
                startPosition += ActivityUtils.dp2px(context, divider.getStyle().getMarginBottom());
            }
        }
        return startPosition;
    }

    /**
     * Returns the widest item as it would lay out on one line. Text is capped at containerMaxSize,
     * and fallback counts as the full container width. Only types 1 to 4 contribute, so spacers
     * and dividers are ignored, and the loop stops as soon as the running maximum equals
     * containerMaxSize.
     */
    public static int calculateSingleLineWidth(Context context, int containerMaxSize, List<RichTextItem> items, boolean inQuote, @NonNull RichTextEnvInfo envInfo) {
        if (items == null || items.size() == 0) {
            return 0;
        }
        int maxWidth = 0;
        Resources resources = context.getResources();
        int count = items.size();
        for (int i = 0; i < count; i++) {
            RichTextItem item = items.get(i);
            int current = 0;
            if (item.getType() == 1) {
                TextItem ti = (TextItem) item;
                Spannable spannable = RichTextParser.createSpannable(ti, envInfo.getEnvironment(), envInfo.getTextParam(),
                        envInfo.getAtCallback(), envInfo.getLinkCallback());
                current = envInfo.getTextParam().calculationTextSingLineWidth(spannable);
                // Clamp long lines, e.g. a 1400 px single line in a 1000 px container counts as
                // 1000.
                if (current > containerMaxSize) {
                    current = containerMaxSize;
                }
                if (maxWidth < current) {
                    maxWidth = current;
                }
            } else if (item.getType() == 2) {
                ImageItem ii = (ImageItem) item;
                current = RichTextImageRenderer.measureWidth(containerMaxSize, ii);
                if (maxWidth < current) {
                    maxWidth = current;
                }
            } else if (item.getType() == 3) {
                QuoteItem ii = (QuoteItem) item;
                final int rich_text_quote_view_width = resources.getDimensionPixelOffset(Dimens.rich_text_quote_view_width);
                final int rich_text_quote_view_left = resources.getDimensionPixelOffset(Dimens.rich_text_quote_view_content_left);
                int width = containerMaxSize;
                width -= rich_text_quote_view_left;
                width -= rich_text_quote_view_width;
                // The inner width is measured inside the narrowed area, then the line and the left
                // offset are added back, e.g. an inner width of 300 with offsets of 6 and 20 gives
                // 326.
                current = calculateSingleLineWidth(context, width, ((QuoteContent) ii.getData()).getItems(), true, envInfo);
                current += rich_text_quote_view_width;
                current += rich_text_quote_view_left;
                if (maxWidth < current) {
                    maxWidth = current;
                }
            } else if (item.getType() == 4) {
                //fallback占整行，直接取容器大小
                if (maxWidth < containerMaxSize) {
                    maxWidth = containerMaxSize;
                }
            }
            // Equal to the container width means later items can only tie, so scanning stops
            // early.
            if (maxWidth == containerMaxSize) {
                return maxWidth;
            }
        }
        return maxWidth;
    }

    /**
     * Sets the container vertical, even for an empty list, and then adds children in list order,
     * dispatching on the same type codes as the measure methods. Unknown types are skipped. Quote
     * items recurse through addQuote into a fresh LinearLayout, passing inQuote along with whether
     * the item is first or last.
     */
    public final void renderItems(LinearLayout container, int width, List<RichTextItem> items,
                             boolean inQuote, RichTextEnvInfo envInfo) {
        container.setOrientation(LinearLayout.VERTICAL);
        if (items == null || items.size() == 0) {
            return;
        }
        int count = items.size();
        for (int i = 0; i < count; i++) {
            RichTextItem item = items.get(i);
            if (item.getType() == 1) {
                // 文本
                addText(container, (TextItem) item, envInfo);
            } else if (item.getType() == 2) {
                // 图片
                addImage(container, width, (ImageItem) item, envInfo.getLayoutCallback(), envInfo.getEnvironment(), envInfo.getImageCallback());
            } else if (item.getType() == 3) {
                // 引用
                addQuote(container, width, (QuoteItem) item, inQuote, i == 0, i == count - 1, envInfo);
            } else if (item.getType() == 4) {
                // 兜底文案
                addFallbackText(container, (FallbackItem) item);
            } else if (item.getType() == 5) {
                // The top spacer is inserted at index 0, so it ends up above views already added.
                addTopSpacer(container, (TopSpacerItem) item);
            } else if (item.getType() == 6) {
                addBottomSpacer(container, (BottomSpacerItem) item);
            } else if (item.getType() == 7) {
                // 分割线
                addDivider(container, (DividerItem) item);
            }
        }
    }

    /**
     * Adds a full-width view filled with the light line color, using the divider's dp height and
     * dp margins on all four sides.
     */
    public final void addDivider(LinearLayout container, DividerItem item) {
        final DividerItem divider = (DividerItem) item;
        View view = new View(container.getContext());
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ActivityUtils.dp2px(container.getContext(), divider.getStyle().getHeight()));
        layoutParams.topMargin = ActivityUtils.dp2px(container.getContext(), divider.getStyle().getMarginTop());
        layoutParams.bottomMargin = ActivityUtils.dp2px(container.getContext(), divider.getStyle().getMarginBottom());
        layoutParams.leftMargin = ActivityUtils.dp2px(container.getContext(), divider.getStyle().getMarginLeft());
        layoutParams.rightMargin = ActivityUtils.dp2px(container.getContext(), divider.getStyle().getMarginRight());

        view.setBackgroundColor(ContextCompat.getColor(container.getContext(), Colors.ui_common_line_light_color));
        container.addView(view, layoutParams);

    }

    /**
     * Adds a centered TextView with the fixed fallback height only when the text is non-empty,
     * mirroring calculateHeight.
     */
    public final void addFallbackText(LinearLayout container, FallbackItem item) {
        final FallbackItem finder = item;
        if (!TextUtils.isEmpty(finder.getData().getText())) {
            Context context = container.getContext();
            TextView tv = new TextView(context);
            tv.setText(finder.getData().getText());
            tv.setGravity(Gravity.CENTER);
            container.addView(tv, LinearLayout.LayoutParams.MATCH_PARENT,
                    context.getResources().getDimensionPixelOffset(Dimens.rich_text_fallback_height));
        }
    }

    public final void addTopSpacer(LinearLayout container, TopSpacerItem item) {
        final TopSpacerItem finder = item;
        View view = new View(container.getContext());
        container.addView(view, 0, ActivityUtils.dp2px(container.getContext(), finder.getStyle().getHeight()));
    }

    public final void addBottomSpacer(LinearLayout container, BottomSpacerItem item) {
        final BottomSpacerItem finder = item;
        View view = new View(container.getContext());
        container.addView(view, 0, ActivityUtils.dp2px(container.getContext(), finder.getStyle().getHeight()));
    }

    /**
     * Draws the quote line in a ConstraintLayout, renders the quoted items into a new LinearLayout
     * narrowed by the line and the left offset, and hands both to QuoteViewHelper. QuoteViewHelper
     * places them and applies spacing based on nesting and on whether this quote is first or last.
     */
    public final void addQuote(LinearLayout container, int width, QuoteItem item, boolean inQuote, boolean isFirst, boolean isLastest, RichTextEnvInfo envInfo) {
        Context context = container.getContext();
        ConstraintLayout constraintLayout = new ConstraintLayout(context);

        int rich_text_quote_view_width = context.getResources().getDimensionPixelOffset(Dimens.rich_text_quote_view_width);
        int rich_text_quote_view_left = context.getResources().getDimensionPixelOffset(Dimens.rich_text_quote_view_content_left);

        QuoteViewHelper.setupQuoteLine(constraintLayout, rich_text_quote_view_width, item);

        List<RichTextItem> items = ((QuoteContent) item.getData()).getItems();
        LinearLayout ll = new LinearLayout(context);
        // Passing inQuote true makes nested quotes use the nested spacing, the same way
        // calculateHeight does.
        renderItems(ll, width - rich_text_quote_view_left - rich_text_quote_view_width, items, true, envInfo);
        QuoteViewHelper.addQuoteView(container, constraintLayout, ll, rich_text_quote_view_left, rich_text_quote_view_width, inQuote, isFirst, isLastest);
    }

    /**
     * Creates a DDMeasureTextView styled by the text param and fills it with a clickable spannable
     * that uses the at and link callbacks.
     */
    public final void addText(LinearLayout container, TextItem item, @NonNull RichTextEnvInfo envInfo) {
        final TextView textView = new DDMeasureTextView(container.getContext());
        envInfo.getTextParam().setTextViewParam(textView);
        Spannable spannable = RichTextParser.createClickableSpannable(item, envInfo.getEnvironment(), envInfo.getTextParam(),
                envInfo.getAtCallback(), envInfo.getLinkCallback(), new CheckClickTextCallback() {
                    @Override
                    public void onExistClickText() {
                        textView.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                });
        // When the GIF gray switch is on, RichTextGifHelper sets the text instead of a plain
        // setText.
        if (GrayUtil.isRichTextGifEnabled()) {
            RichTextGifHelper.setText(textView, spannable);
        } else {
            textView.setText(spannable);
        }
        // Full width with wrapping height, so the text wraps at the container width that
        // calculateHeight measured against.
        container.addView(textView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Delegates to RichTextImageRenderer, passing the layout callback so the renderer can request
     * relayout for this environment.
     */
    public final void addImage(LinearLayout container,
                          int containerWidth,
                          ImageItem item,
                          ILayoutCallback cb,
                          RichTextEnvironment environmentInfo,
                          IImageCallback imageCallback) {
        RichTextImageRenderer.addImageView(container, containerWidth, item, cb, environmentInfo, imageCallback);
    }

    /**
     * Returns 0 until updateWidthAndHeight has run, and the value can go stale if items change
     * afterwards.
     */
    public int getRichTextMeasureHeight() {
        return measuredHeight;
    }

    /**
     * Returns 0 until measureWidth has run.
     */
    public int getRichTextMeasureWidth() {
        return measuredWidth;
    }

    /**
     * Uses the width stored by updateWidthAndHeight, so call that first or children render at
     * width 0.
     */
    public void rerender() {
        renderContent(width);
    }
}
