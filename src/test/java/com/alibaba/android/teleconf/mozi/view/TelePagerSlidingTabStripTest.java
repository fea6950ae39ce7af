package com.alibaba.android.teleconf.mozi.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ViewIdResIds;

/** The meeting's tab strip: its indicators hug the titles, and a tap turns the page. */
@RunWith(RobolectricTestRunner.class)
public class TelePagerSlidingTabStripTest {

    @Test
    public void tabsFollowThePagerWithIndicatorsAsWideAsTheirTitles() {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ViewPager pager = new ViewPager(screen);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "Beauty" : "Background";
            }
        });
        TelePagerSlidingTabStrip strip = new TelePagerSlidingTabStrip(screen);
        strip.setViewPager(pager);

        ViewGroup tabs = (ViewGroup) strip.getChildAt(0);
        assertEquals(2, tabs.getChildCount());
        ViewGroup second = (ViewGroup) tabs.getChildAt(1).findViewById(ViewIdResIds.tab_indicator_container);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, second.getLayoutParams().width);
        assertEquals("Background", ((TextView) second.getChildAt(0)).getText().toString());
        assertEquals(View.INVISIBLE, second.getChildAt(1).getVisibility());

        tabs.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        ViewGroup current = (ViewGroup) ((ViewGroup) strip.getChildAt(0)).getChildAt(1).findViewById(ViewIdResIds.tab_indicator_container);
        assertEquals(View.VISIBLE, current.getChildAt(1).getVisibility());
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, current.getLayoutParams().width);
    }
}
