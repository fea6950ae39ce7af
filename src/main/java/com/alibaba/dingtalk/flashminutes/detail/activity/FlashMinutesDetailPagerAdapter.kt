package com.alibaba.dingtalk.flashminutes.detail.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.alibaba.dingtalk.flashminutes.detail.link.FlashMinutesLinkFragment
import com.alibaba.dingtalk.flashminutes.detail.words.FlashMinutesWordRecordFragment
import unnamed.ResourceUtils
import unnamed.StringRes2

/**
 * The detail page's tabs: transcript, summary, chapters, links and notes, in the page's order; the
 * page after the links is the notes, and a page before them that follows the summary is the chapters.
 */
class FlashMinutesDetailPagerAdapter(private val fragments: List<Fragment>, fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getPageTitle(position: Int): CharSequence =
        when (fragments[position]) {
            is FlashMinutesWordRecordFragment -> ResourceUtils.getString(StringRes2.dt_flash_minutes_tab_words)
            is FlashMinutesLinkFragment -> ResourceUtils.getString(StringRes2.dt_flash_minutes_tab_link)
            else -> if (fragments.indexOfFirst { it is FlashMinutesLinkFragment } in 0 until position) {
                ResourceUtils.getString(StringRes2.dt_flash_minutes_tab_note)
            } else if (fragments.take(position).any { it !is FlashMinutesWordRecordFragment }) {
                ResourceUtils.getString(StringRes2.dt_flash_minutes_tab_chapter)
            } else {
                ResourceUtils.getString(StringRes2.dt_flash_minutes_tab_intelligent)
            }
        }
}
