/*
 * A Robolectric test of AbstractDtBaseListItemView, run through Row, a minimal subclass that
 * returns 0 for both align view ids and records each selector hook by name. One row is followed
 * through its defaults, then through a selector type and position that make the box show, then
 * through checking and disabling it. Along the way the test compares the box glyph, the listener's
 * value and the order of the hooks, and it ends with the single value that getContentAlign
 * reports.
 */
package com.alibaba.android.dingtalkui.grouplist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The list item base: a hidden selector by default, placed and drawn by position and type, with its hooks and listeners. */
@RunWith(RobolectricTestRunner.class)
public class AbstractDtBaseListItemViewTest {
    static final class Row extends AbstractDtBaseListItemView {
        /**
         * Still null while the base constructor runs; it is set only once that constructor
         * returns.
         */
        final List<String> hooks = new ArrayList<>();

        Row(Context context) {
            super(context);
        }

        @Override
        public int getAlignContentViewId() {
            return 0;
        }

        @Override
        public int getAlignHeaderViewId() {
            return 0;
        }

        @Override
        public void onSelectorChecked() {
            record("checked");
        }

        @Override
        public void onSelectorUnchecked() {
            record("unchecked");
        }

        @Override
        public void onSelectorEnabled() {
            record("enabled");
        }

        @Override
        public void onSelectorDisabled() {
            record("disabled");
        }

        // the base calls the hooks from its constructor, before this class's fields are set
        private void record(String hook) {
            // Without this check the hook calls made during construction would throw
            // NullPointerException; those calls are dropped, so the list holds only calls made by
            // the test.
            if (hooks != null) {
                hooks.add(hook);
            }
        }
    }

    @Test
    public void theSelectorFollowsPositionTypeAndCheckedState() {
        Row row = new Row(RuntimeEnvironment.getApplication());
        // Right after construction the selector is hidden, the content and action weights are 4
        // and 1, and the box is unchecked.
        assertEquals(View.GONE, row.getSelectView().getVisibility());
        assertEquals(4f, row.getContentLayoutWeight(), 0f);
        assertEquals(1f, row.getActionLayoutWeight(), 0f);
        assertFalse(row.isSelectorChecked());

        // Type 1 together with position 2 is the case checked here to show the box with the empty
        // glyph.
        row.setSelectorType(1);
        row.setSelectorPosition(2);
        assertEquals(View.VISIBLE, row.getSelectView().getVisibility());
        assertEquals("☐", row.getSelectView().getText().toString());

        List<Boolean> heard = new ArrayList<>();
        // Records each checked value that the listener receives; the first one, true, is asserted
        // once the box has also been disabled.
        row.setOnSelectorCheckedChangeListener((box, checked) -> heard.add(checked));
        row.setSelectorChecked(true);
        assertEquals("☑", row.getSelectView().getText().toString());
        row.setSelectorEnable(false);
        assertFalse(row.getSelectView().isEnabled());
        assertTrue(heard.get(0));
        // The order matches the calls above, checking at 225 and then disabling at 227.
        assertEquals(List.of("checked", "disabled"), row.hooks);

        List<Float> aligns = new ArrayList<>();
        // getContentAlign reports through a callback, and here it is called once, with 0.
        row.getContentAlign(aligns::add);
        assertEquals(List.of(0f), aligns);
    }
}
