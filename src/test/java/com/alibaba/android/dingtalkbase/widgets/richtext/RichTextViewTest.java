/*
 * Builds a RichTextView over a JSON rich text and checks its rendered children, its measured size
 * and its link handling. view() installs an environment whose link callback records URLs into
 * clickedLinks, so tapping a span can be checked. Each test calls updateWidthAndHeight with a
 * width first, then renderContent or measureWidth with that same width. The second test reuses one
 * view across setRichTextData calls to compare widths and an empty case.
 */
package com.alibaba.android.dingtalkbase.widgets.richtext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.RichTextEnvInfo;
import unnamed.RichTextEnvironment;
import unnamed.TextParam;

@RunWith(RobolectricTestRunner.class)
public class RichTextViewTest {

    /**
     * The four top-level items render in order as the four children counted below; the first is a
     * paragraph whose runs mix plain text and a link.
     */
    private static final String RICH_TEXT = "{\"items\":["
            + "{\"type\":1,\"runs\":[{\"type\":\"text\",\"text\":\"see \"},"
            + "{\"type\":\"link\",\"text\":\"the plan\",\"url\":\"https://example.org/plan\"}]},"
            + "{\"type\":3,\"items\":[{\"type\":2,\"mediaId\":\"@m1\",\"width\":200,\"height\":100}]},"
            + "{\"type\":7,\"style\":{\"height\":1,\"marginTop\":4,\"marginBottom\":6}},"
            + "{\"type\":4,\"text\":\"update to see more\"}]}";

    /**
     * JUnit makes a new test instance per test method, so each test starts with an empty list.
     */
    private final List<String> clickedLinks = new ArrayList<>();

    private RichTextView view() {
        Context context = RuntimeEnvironment.getApplication();
        RichTextView view = new RichTextView(context);
        ILinkCallback<Object> links = new ILinkCallback<Object>() {
            @Override
            public void onClickLink(Context c, RichTextEnvironment<Object> environment, String url) {
                clickedLinks.add(url);
            }
        };
        // The ILinkCallback passed here is what a link span's click reaches.
        view.setRichTextEnvInfo(new RichTextEnvInfo(new RichTextEnvironment<Object>(),
                new TextParam(16f, 0xFF171A1D, 0f), null, links, null, null));
        view.setRichTextData(RICH_TEXT);
        return view;
    }

    @Test
    public void rendersTheParsedItemsAtTheHeightItMeasuresAndItsLinksClick() {
        RichTextView view = view();
        view.updateWidthAndHeight(300);
        view.renderContent(300);

        // text, quote, divider, fallback
        assertEquals(4, view.getChildCount());
        // With an exact 300 width and an unspecified height, the view should report as its
        // measured height the height it computed itself.
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertTrue(view.getRichTextMeasureHeight() > 100);
        assertEquals(view.getMeasuredHeight(), view.getRichTextMeasureHeight());

        TextView text = (TextView) view.getChildAt(0);
        // The paragraph's runs are joined into one text, "see " followed by "the plan".
        assertEquals("see the plan", text.getText().toString());
        // Only the link run carries a ClickableSpan; the plain run has none.
        ClickableSpan[] spans = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        spans[0].onClick(text);
        assertEquals("https://example.org/plan", clickedLinks.get(0));

        // Rendering again rebuilds the children instead of adding to them, so the count stays 4.
        view.rerender();
        assertEquals(4, view.getChildCount());
    }

    @Test
    public void aQuoteIsAsWideAsItsContentPlusItsBarAndOffset() {
        RichTextView view = view();
        view.updateWidthAndHeight(400);
        view.measureWidth();
        // The fallback item takes the whole line.
        assertEquals(400, view.getRichTextMeasureWidth());

        view.setRichTextData("{\"items\":[{\"type\":3,\"items\":"
                + "[{\"type\":2,\"mediaId\":\"@m1\",\"width\":200,\"height\":100}]}]}");
        view.measureWidth();
        // The quote's 200-wide image plus the 3 and 12 the quote adds beside its content gives
        // 215.
        assertEquals(200 + 3 + 12, view.getRichTextMeasureWidth());
        // An empty rich text measures 0.
        view.setRichTextData("{}");
        view.updateWidthAndHeight(400);
        // With no items, the measured height is 0.
        assertEquals(0, view.getRichTextMeasureHeight());
        view.renderContent(400);
        // Rendering empty data still leaves the view as a vertical LinearLayout.
        assertEquals(LinearLayout.VERTICAL, view.getOrientation());
    }
}
