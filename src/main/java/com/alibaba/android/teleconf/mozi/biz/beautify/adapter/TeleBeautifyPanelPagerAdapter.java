/*
 * Feeds a ViewPager from a list of panel items: the page count is the list's size, and each page's
 * fragment and title come from the item at that position. The list is kept as given, not copied.
 */
package com.alibaba.android.teleconf.mozi.biz.beautify.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import unnamed.PanelItem;

/** The video effect dialog's panels, one page each, titled by their item. */
public class TeleBeautifyPanelPagerAdapter extends FragmentPagerAdapter {
    private final List<PanelItem> items;

    public TeleBeautifyPanelPagerAdapter(FragmentManager fragmentManager, List<PanelItem> items) {
        // With this behaviour only the page on screen is resumed; the other pages stop at STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.items = items;
    }

    @Override
    public Fragment getItem(int position) {
        return items.get(position).fragment;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).title;
    }
}
