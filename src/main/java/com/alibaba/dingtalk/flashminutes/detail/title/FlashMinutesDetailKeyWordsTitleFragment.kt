/*
 * Shows the title bar for keyword search: the keyword, a "current/total" counter and complete, up
 * and down controls whose clicks go to the hosting context as an IKeyWordsTitleChangeListener.
 * initView looks up the child views and updateViews fills them from the fragment arguments and
 * attaches the click listeners. setKeywordCount resets the shared currentIndex and re-runs both
 * steps, while updateIndex moves currentIndex within the given total and rewrites only the
 * counter.
 */
package com.alibaba.dingtalk.flashminutes.detail.title

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alibaba.android.dingtalkbase.DingtalkBaseFragment
import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView
import com.alibaba.dingtalk.flashminutes.detail.keywords.IKeyWordsTitleChangeListener
import unnamed.IdRes3
import unnamed.LayoutRes3

class FlashMinutesDetailKeyWordsTitleFragment : DingtalkBaseFragment() {
    private var keywordsTextView: TextView? = null
    private var keywordsCountView: TextView? = null
    private var completeView: TextView? = null
    private var upIconView: IconFontTextView? = null
    private var downIconView: IconFontTextView? = null
    /**
     * Starts at 1; only setKeywordCount(0) or updateIndex with a total of 0 set it to 0, and
     * updateIndex otherwise keeps it between 1 and total.
     */
    private var currentIndex = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        updateViews()
    }

    override fun getLayoutId(): Int {
        return LayoutRes3.flash_minutes_keywords_title_layout
    }

    private fun initView(view: View?) {
        keywordsTextView = view?.findViewById(IdRes3.tv_keywords);
        keywordsCountView = view?.findViewById(IdRes3.tv_keywords_count);
        completeView = view?.findViewById(IdRes3.tv_complete);
        upIconView = view?.findViewById(IdRes3.icon_up);
        downIconView = view?.findViewById(IdRes3.icon_down);
    }

    fun updateViews() {
        keywordsTextView?.run {
            this.text = arguments?.getString("key_keywords_title")
        }
        // With no count argument the index fills both sides, e.g. "1/1".
        if (arguments?.getString("key_keyword_count") == null) {
            this.keywordsCountView?.run {
                this.text = "$currentIndex/$currentIndex"
            }
        } else {
            arguments?.run {
                this@FlashMinutesDetailKeyWordsTitleFragment.keywordsCountView?.run {
                    this.text = "$currentIndex/${getString("key_keyword_count")}"
                }
            }
        }

        // Each click casts the context to IKeyWordsTitleChangeListener, so the host must implement
        // it or the cast throws ClassCastException.
        completeView?.run {
            this.setOnClickListener {
                (this@FlashMinutesDetailKeyWordsTitleFragment.context as IKeyWordsTitleChangeListener).exitKeyWordSearchMode();
            }
        }
        upIconView?.run {
            this.setOnClickListener {
                (this@FlashMinutesDetailKeyWordsTitleFragment.context as IKeyWordsTitleChangeListener).lastKeyWords();
            }
        }
        downIconView?.run {
            this.setOnClickListener {
                (this@FlashMinutesDetailKeyWordsTitleFragment.context as IKeyWordsTitleChangeListener).nextKeyWords();
            }
        }
    }

    fun setTitleText(query: String?) {
        this.keywordsTextView?.run {
            this.text = query
        }
    }

    /**
     * A null total is handled like a nonzero one and resets the index to 1. The views are then
     * looked up and filled again, but the counter's total comes from the key_keyword_count
     * argument, not from this parameter.
     */
    fun setKeywordCount(total: Int?) {
        if (total == null || total != 0) {
            this.currentIndex = 1
        } else {
            currentIndex = 0
        }
        initView(view)
        updateViews()
    }

    fun updateIndex(total: Int?, isNext: Boolean) {
        if (total == null) {
            return
        }
        // A total of 0 forces 0 in either direction. Otherwise steps stop at the bounds: with
        // total 3 and index 3, next keeps 3, and with index 1, previous keeps 1.
        if (total == 0) {
            currentIndex = 0;
        } else if (isNext) {
            if (currentIndex < total) {
                currentIndex++
            }
        } else if (currentIndex > 1) {
            currentIndex--
        }
        keywordsCountView?.run {
            this.text = "$currentIndex/$total"
        }
    }
}
