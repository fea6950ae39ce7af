/*
 * Feeds a fixed list of fragments to a view pager and provides the tab titles for a
 * PagerSlidingTabStrip. The page count and the pages come straight from the list passed in.
 */
package com.alibaba.dingtalk.flashminutes.list.local.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.alibaba.android.dingtalkbase.mvp.core.BaseFragment
import com.alibaba.android.dingtalkbase.widgets.indicator.PagerSlidingTabStrip
import unnamed.ResourceUtils
import unnamed.StringRes2

class FlashMinutesPortalListPagerAdapter(mFragmentList: List<BaseFragment>, fragmentManager: FragmentManager)
    : FragmentStatePagerAdapter(fragmentManager), PagerSlidingTabStrip.CustomTabProvider {

    @JvmField
    val fragments: List<BaseFragment> = mFragmentList

    override fun getNoticeColorResId(index: Int): Int {
        //  返回提示颜色
        return 0
    }

    /**
     * Index 0 gets the "mine" title and every other index gets the "shared" title, so a third
     * fragment would repeat the shared label.
     */
    override fun getPageTitle(index: Int): CharSequence {
        // 返回pager title
        return if (index == 0) {
            ResourceUtils.getString(StringRes2.dt_flash_minutes_mine)
        } else {
            ResourceUtils.getString(StringRes2.dt_flash_minutes_shared)
        }
    }

    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * Returns the existing instance from the list. A position outside the list throws
     * IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }
}
