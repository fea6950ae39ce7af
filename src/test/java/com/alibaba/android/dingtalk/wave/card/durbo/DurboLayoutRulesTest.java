/*
 * Draws small Durbo schemas into a fresh DurboSchemaWidget and checks the layout params that each
 * rule produces. A flow row wraps its children onto new lines, a scrollable column becomes a
 * scroll wrapper around a column of full content length, and a stack places each child at its own
 * left/top plus its padding. Every position is expressed as FrameLayout margins and sizes, so the
 * tests read leftMargin, topMargin, width and height.
 */
package com.alibaba.android.dingtalk.wave.card.durbo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.android.dingtalk.wave.card.DurboSchemaWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Durbo layout rules a card's schema is drawn by: flow rows, scrolling wrappers, stacked places. */
@RunWith(RobolectricTestRunner.class)
public class DurboLayoutRulesTest {
    /**
     * layoutExtra is spliced raw into the layout object after height, so a non-empty value has to
     * start with a comma, as in the stack test.
     */
    private static String box(String width, String height, String layoutExtra) {
        return "{\"componentType\":\"container\",\"component\":\"StackLayout\",\"props\":{\"layout\":{\"width\":\""
                + width + "\",\"height\":\"" + height + "\"" + layoutExtra + "}}}";
    }

    /**
     * Drawn nodes are expected to carry FrameLayout params because positions are margins; any
     * other params type would throw ClassCastException here.
     */
    private static FrameLayout.LayoutParams params(View view) {
        return (FrameLayout.LayoutParams) view.getLayoutParams();
    }

    /**
     * Each call builds its own activity and widget, so tests share no views; child 0 is the view
     * for the schema's root node.
     */
    private static View draw(String schema) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DurboSchemaWidget widget = new DurboSchemaWidget(activity);
        widget.bindCard("card-1", 0, 0, schema, 1L, null);
        return widget.getChildAt(0);
    }

    @Test
    public void aFlowRowWrapsAndWinsOverScrolling() {
        View row = draw("{\"componentType\":\"container\",\"component\":\"HorizontalLayout\",\"props\":{"
                + "\"layout\":{\"width\":\"200px\",\"scrollable\":\"1\"},\"content\":{\"flowLayout\":\"1\"}},\"children\":["
                + box("120px", "20px", "") + "," + box("120px", "30px", "") + "," + box("60px", "10px", "") + "]}");
        assertTrue(row instanceof DurboNativeFrameLayout);
        ViewGroup group = (ViewGroup) row;
        // the second box doesn't fit beside the first: a new row, and the third fits beside it
        assertEquals(20, params(group.getChildAt(1)).topMargin);
        assertEquals(0, params(group.getChildAt(1)).leftMargin);
        assertEquals(120, params(group.getChildAt(2)).leftMargin);
        assertEquals(20, params(group.getChildAt(2)).topMargin);
        // The first line is 20 high (one box) and the second is max(30, 10) = 30, so the row is 20
        // + 30 = 50.
        assertEquals(50, params(row).height);
    }

    @Test
    public void aScrollingColumnKeepsItsHeightAndItsContentsLength() {
        // The column is given 100px of height but holds 200px + 100px of children.
        View scroll = draw("{\"componentType\":\"container\",\"component\":\"VerticalLayout\",\"props\":{"
                + "\"layout\":{\"width\":\"match_parent\",\"height\":\"100px\",\"scrollable\":\"1\"}},\"children\":["
                + box("match_parent", "200px", "") + "," + box("match_parent", "100px", "") + "]}");
        assertTrue(scroll instanceof DurboNativeVScrollLayout);
        // The scroll wrapper keeps the declared 100px height.
        assertEquals(100, params(scroll).height);
        View column = ((ViewGroup) scroll).getChildAt(0);
        // The inner column takes the full content length, 200 + 100 = 300.
        assertEquals(300, params(column).height);
        // The second child starts directly below the first, at its 200px height.
        assertEquals(200, params(((ViewGroup) column).getChildAt(1)).topMargin);
    }

    @Test
    public void stackedNodesTakeTheirOwnPlacesAndTheStackWrapsThem() {
        // The stack's width is match_content, so its size comes from its children plus the 4px
        // padding on every side.
        View stack = draw("{\"componentType\":\"container\",\"component\":\"StackLayout\",\"props\":{"
                + "\"layout\":{\"width\":\"match_content\"},\"content\":{\"padding\":\"4px\"}},\"children\":["
                + box("50px", "50px", ",\"left\":\"10px\",\"top\":\"20px\"") + "," + box("30px", "90px", "") + "]}");
        ViewGroup group = (ViewGroup) stack;
        // The box's own left of 10 is shifted by the 4px padding to 14, and likewise top 20
        // becomes 24 on the next line.
        assertEquals(14, params(group.getChildAt(0)).leftMargin);
        assertEquals(24, params(group.getChildAt(0)).topMargin);
        // A child without left/top sits at the padding corner.
        assertEquals(4, params(group.getChildAt(1)).leftMargin);
        // 10 + 50 wide, 90 high, with the padding around
        assertEquals(68, params(stack).width);
        // The first box reaches 20 + 50 = 70 and the second 90, so the height is 90 + 4 + 4 = 98.
        assertEquals(98, params(stack).height);
    }
}
