/*
 * Checks how the virtual background adapter binds three kinds of card and reports user actions.
 * The cards live in the adapter's static list. Each test fills that list, attaches a new adapter
 * to a horizontal RecyclerView and lays the list out by hand at 1080×400 so the rows are bound. It
 * then reads the row views or taps them, and collects what the item click and removal listeners
 * report.
 */
package com.alibaba.android.teleconf.mozi.v3.video.vbackground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.InnerCard;
import unnamed.NoneCard;
import unnamed.VBCard;
import unnamed.VBCardInfo;
import unnamed.ViewIdResIds;

/** The virtual background cards: the off card, a built-in picture and one of the user's own. */
@RunWith(RobolectricTestRunner.class)
public class TeleVBAdapterTest {

    @After
    public void tearDown() {
        // The static list outlives each adapter and each test; without this clear, cards from one
        // test would appear in the next.
        TeleVBAdapter.cards.clear();
    }

    @Test
    public void cardsShowTheirStateAndReportTapsAndRemovals() {
        // An "off" card marked as selected.
        NoneCard none = new NoneCard();
        none.iconText = "Off";
        none.selected = true;
        // A built-in card that is still downloading.
        InnerCard inner = new InnerCard();
        inner.downloading = true;
        // A deletable card of the user's own, pointing at a file path.
        VBCardInfo own = new VBCardInfo();
        own.path = "/sdcard/bg.png";
        own.deletable = true;
        TeleVBAdapter.cards.add(none);
        TeleVBAdapter.cards.add(inner);
        TeleVBAdapter.cards.add(own);

        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen, LinearLayoutManager.HORIZONTAL, false));
        TeleVBAdapter adapter = new TeleVBAdapter();
        List<VBCard> tapped = new ArrayList<>();
        List<Integer> removed = new ArrayList<>();
        adapter.itemClickListener = tapped::add;
        adapter.cardRemoveListener = (position, card) -> removed.add(position);
        list.setAdapter(adapter);
        // Sets a fixed 1080×400 size so the three cards fit, letting getChildAt(0..2) match list
        // positions 0..2.
        screen.setContentView(list, new FrameLayout.LayoutParams(1080, 400));
        // Measure and layout are called directly so the RecyclerView creates and binds its
        // children before the assertions read them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);

        View noneView = list.getChildAt(0);
        // A selected card shows its selection on the icon container.
        assertTrue(noneView.findViewById(ViewIdResIds.iconfont_card_container).isSelected());
        View innerView = list.getChildAt(1);
        // While downloading, the mask and spinner are shown, and both the download and delete
        // icons are hidden.
        assertEquals(View.VISIBLE, innerView.findViewById(ViewIdResIds.mask_layout).getVisibility());
        assertEquals(View.VISIBLE, innerView.findViewById(ViewIdResIds.loading).getVisibility());
        assertEquals(View.GONE, innerView.findViewById(ViewIdResIds.download_icon).getVisibility());
        assertEquals(View.GONE, innerView.findViewById(ViewIdResIds.delete_icon).getVisibility());
        View ownView = list.getChildAt(2);
        assertEquals("file:///sdcard/bg.png", ownView.findViewById(ViewIdResIds.bg_icon).getTag());

        innerView.findViewById(ViewIdResIds.normal_card_container).performClick();
        ownView.findViewById(ViewIdResIds.delete_icon).performClick();
        assertSame(inner, tapped.get(0));
        // The delete icon on the third card reports adapter position 2 together with the card.
        assertEquals(Integer.valueOf(2), removed.get(0));
    }

    @Test
    public void deletingACardAfterAnotherReportsItsOwnPosition() {
        // Two deletable custom cards, at positions 0 and 1.
        for (String path : new String[]{"/sdcard/a.png", "/sdcard/b.png"}) {
            VBCardInfo own = new VBCardInfo();
            own.path = path;
            own.deletable = true;
            TeleVBAdapter.cards.add(own);
        }
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen, LinearLayoutManager.HORIZONTAL, false));
        TeleVBAdapter adapter = new TeleVBAdapter();
        List<Integer> removed = new ArrayList<>();
        adapter.cardRemoveListener = (position, card) -> removed.add(position);
        list.setAdapter(adapter);
        screen.setContentView(list, new FrameLayout.LayoutParams(1080, 400));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIdResIds.delete_icon).performClick();
        // The listener only reports the position; the test then calls removeCard itself, as a page
        // would.
        adapter.removeCard(removed.get(0));
        // A new measure and layout rebind the remaining card, which has moved from position 1 to
        // 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIdResIds.delete_icon).performClick();
        // Both taps report 0, so the position must be read at tap time; a position kept from the
        // first bind would give [0, 1].
        assertEquals(List.of(0, 0), removed);
    }
}
