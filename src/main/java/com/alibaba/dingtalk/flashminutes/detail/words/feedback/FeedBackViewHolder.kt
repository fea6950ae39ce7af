/*
 * Shows a feedback row of five emotion icons in a list item and lights them up from a score
 * reported by the engine's feedback service. The constructor finds the views, but the icons and
 * listeners exist only after initEmotionViews runs, so it must be called once before any score
 * arrives. A score goes from the service callback to statusListener and then to
 * updateEmotionStatus, which changes the icons and reveals the remove button. The remove button
 * hides the whole item.
 */
package com.alibaba.dingtalk.flashminutes.detail.words.feedback

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine
import com.alibaba.dingtalk.flashminutes.engine.feedback.IFlashMinutesFeedBackService
import unnamed.ActivityUtils
import unnamed.IdRes3
import unnamed.StringUtils4

class FeedBackViewHolder(
    private var mContext: Context,
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {

    companion object {

    }

    private var feedbackLayout: LinearLayout? = null
    /**
     * Held as a field so the service callback can show the score tip text.
     */
    private val feedbackTip: TextView?
    private val removeButton: IconFontTextView? //分数移除按键
    private val emotionViews: MutableList<EmotionItemView>?
    private var statusListener: EmotionStatusListener? = null

    init {
        emotionViews = ArrayList()
        feedbackLayout = itemView.findViewById(IdRes3.feedback_layout)
        val feedbackTip = itemView.findViewById<TextView>(IdRes3.feedback_tip)
        val removeButton = itemView.findViewById<IconFontTextView>(IdRes3.remove)
        this.feedbackTip = feedbackTip
        this.removeButton = removeButton
    }

    /**
     * Calling this again adds five more icons and registers a second service listener.
     */
    fun initEmotionViews() {
        FlashMinutesEngine.getInstance().flashMinutes?.feedBackService?.registerFeedBackResultListener(
            object : IFlashMinutesFeedBackService.FeedBackChangeListener {
                override fun notifyFeedBackResult(score: Int?, scoreTip: String?) {
                    if (score != null) {
                        // statusListener is read when the callback fires, so it uses the listener
                        // assigned below; a null score changes nothing, not even the tip.
                        statusListener?.notifyStatusChange(score)
                        // An empty tip keeps the text already shown.
                        if (!StringUtils4.isEmpty(scoreTip)) {
                            feedbackTip?.setText(scoreTip)
                        }
                    }
                }
            }
        )
        //表情初始化选中逻辑
        statusListener = object : EmotionStatusListener {
            override fun notifyStatusChange(status: Int?) {
                updateEmotionStatus(status)
            }
        }
        //移除按键事件
        removeButton?.setOnClickListener {
            itemView.setVisibility(View.GONE)
        }
        for (i in 1..5) {
            val emotionItemView = EmotionItemView(mContext)
            emotionItemView.setTag(i)
            emotionItemView.setStatusListener(statusListener)
            val aerParams =
                RelativeLayout.LayoutParams(ActivityUtils.dp2px(mContext, 32f),
                    ActivityUtils.dp2px(mContext, 32f)
                )
            // Each icon is 32dp square, with a 20dp gap before every icon but the first.
            if (i != 1) {
                aerParams.leftMargin = ActivityUtils.dp2px(mContext, 20f)
            }
            feedbackLayout?.addView(emotionItemView, aerParams)
            emotionViews?.add(emotionItemView)
        }
    }

    /**
     * 更新表情
     */
    private fun updateEmotionStatus(status: Int?) {
        // With status 0, every icon gets score 0. Otherwise only icons whose tag is at or below
        // the status get it: status 3 updates tags 1, 2 and 3 and leaves 4 and 5 as they were.
        if (status == null) {
            return
        }
        for (itemView in emotionViews!!) {
            if (status == 0) {
                itemView.setScoreImage(status)
            } else {
                // Safe to cast because initEmotionViews tags each item with an Int.
                val tag = itemView.getTag() as Int
                if (tag <= status) {
                    itemView.setScoreImage(status)
                }
                // Any non-zero status reveals the remove button. It is set once per item, but the
                // result is the same.
                removeButton?.setVisibility(View.VISIBLE)
            }
        }
    }
}
