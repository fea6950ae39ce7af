package com.alibaba.android.dingtalkbase.widgets.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.rimet.R;

/**
 * The tabs of a view pager in a row that scrolls: one a page, titled by the adapter, the current
 * one marked by its indicator line. A tap on a tab turns to its page.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    private final LinearLayout tabsContainer;
    private ViewPager pager;
    private int textColor = 0xFF111111;
    private int indicatorColor = 0xFF3296FA;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            updateTabs();
        }
    };

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);
        updateTabs();
    }

    public void setCurrentItem(int item) {
        if (pager != null) {
            pager.setCurrentItem(item);
        }
    }

    public void setTextColor(int color) {
        textColor = color;
        updateTabs();
    }

    /** Makes the tabs again from the pager's titles, marking the current page. */
    public void updateTabs() {
        tabsContainer.removeAllViews();
        if (pager == null || pager.getAdapter() == null) {
            return;
        }
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setGravity(Gravity.CENTER_HORIZONTAL);
            tab.setPadding(32, 16, 32, 0);
            // the title over its indicator line; the line is as wide as this container
            LinearLayout indicator = new LinearLayout(getContext());
            indicator.setId(R.id.tab_indicator_container);
            indicator.setOrientation(LinearLayout.VERTICAL);
            TextView title = new TextView(getContext());
            title.setText(pager.getAdapter().getPageTitle(i));
            title.setTextColor(textColor);
            title.setGravity(Gravity.CENTER);
            indicator.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            View line = new View(getContext());
            line.setBackgroundColor(indicatorColor);
            line.setVisibility(i == pager.getCurrentItem() ? View.VISIBLE : View.INVISIBLE);
            indicator.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6));
            tab.addView(indicator, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            tabsContainer.addView(tab);
        }
    }

    private int underlineColor;
    private final android.graphics.Paint underlinePaint = new android.graphics.Paint();

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        updateTabs();
    }

    /** The colour of the thin line under the whole strip; 0 draws none. */
    public void setUnderlineColor(int color) {
        underlineColor = color;
        setWillNotDraw(false);
        invalidate();
    }

    public void setTabContainerBackground(int resId) {
        tabsContainer.setBackgroundResource(resId);
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        super.onDraw(canvas);
        if (underlineColor != 0) {
            underlinePaint.setColor(underlineColor);
            canvas.drawRect(getScrollX(), getHeight() - 2, getScrollX() + getWidth(), getHeight(), underlinePaint);
        }
    }

    /** An adapter that gives each tab a notice colour (0 for none). */
    public interface CustomTabProvider {
        int getNoticeColorResId(int index);
    }

    /** The tabs' text colour from a colour state list resource (its colour when not selected). */
    public void setTextColorSeletor(int colorStateListRes) {
        setTextColor(getResources().getColorStateList(colorStateListRes, null).getDefaultColor());
    }

    /** Hears the pager's page changes. */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (pager != null) {
            pager.addOnPageChangeListener(listener);
        }
    }
}
