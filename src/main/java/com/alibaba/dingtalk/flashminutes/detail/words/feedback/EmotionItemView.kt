/*
 * An image view that acts as one emotion-score button in the feedback row. Its tag holds the score
 * it stands for. A click does nothing once the feedback service reports a submitted score. A score
 * of 5 is submitted straight to the server. Any other score is broadcast as
 * "com.flash.minutes.show.feedback" with a "score" extra, so another component can gather more
 * detail. On a successful submit, the engine's feedback service stores the score and notifies its
 * listeners of the result. setScoreImage picks the face drawable for a given score.
 */
package com.alibaba.dingtalk.flashminutes.detail.words.feedback

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.widget.AppCompatImageView
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.alibaba.android.dingtalkui.widget.toast.DtToastTool
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesCreateFeedbackRequestModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesCreateFeedbackResponseModel

import unnamed.ActivityUtils
import unnamed.AvsdkVideoDrawables
import unnamed.FlashMinutesApi
import unnamed.LoadCallback
import unnamed.StringRes2

class EmotionItemView @JvmOverloads constructor(
    context: Context,attrs:AttributeSet?=null,defStyleAttr:Int=0
):AppCompatImageView(context,attrs,defStyleAttr) {
    @JvmField
    var statusListener: EmotionStatusListener? = null
    init {
        init()
    }

    fun init() {
        // Every button shares the selector drawable as its background, layered under the score
        // image that setScoreImage sets.
        val selector = context.resources.getDrawable(AvsdkVideoDrawables.flash_minutes_emotion_view_selector)
        setBackgroundDrawable(selector)
        setOnClickListener {
            // Reads the engine's feedback service each click, so a score recorded by any button
            // blocks every button.
            val hasSubmit = FlashMinutesEngine.holder.engine.flashMinutes?.feedBackService?.score ?: 0 > 0
            if (hasSubmit) {
                return@setOnClickListener
            }
            // The tag must already hold an Int; any other tag makes this cast throw on click.
            if (tag as Int == 5){
                submitFeedback()
                return@setOnClickListener
            }
            val intent = Intent("com.flash.minutes.show.feedback")
            intent.putExtra("score", tag as Int)
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            return@setOnClickListener
        }
    }

    fun setStatusListener(status: EmotionStatusListener?) {
        statusListener = status
    }

    /**
     * Sends a fixed score of 5 with empty text, tags and description, and the current task and
     * creator ids.
     */
    fun submitFeedback() {
        val feedbackModel = MinutesCreateFeedbackRequestModel()
        feedbackModel.taskId = FlashMinutesEngine.holder.engine.flashMinutes?.uniqueInfo?.taskId
        feedbackModel.creator = FlashMinutesEngine.holder.engine.flashMinutes?.uniqueInfo?.creatorUid
        feedbackModel.score = 5
        feedbackModel.scoreText = ""
        feedbackModel.tagKeys = ArrayList()
        feedbackModel.feedbackDesc = ""
        FlashMinutesApi().createFeedback(
            feedbackModel,
            object : LoadCallback<MinutesCreateFeedbackResponseModel>() {
                override fun onLoadSuccess(data: MinutesCreateFeedbackResponseModel?) {


                    // Only status 200 counts as success; then the score is stored and listeners
                    // get 5 with the server's score text.
                    if (data?.statusCode == 200) {
                        DtToastTool.showSuccess(context.getString(StringRes2.dt_flash_minutes_feedback_tips_success), Gravity.CENTER, 0, 0)
                        FlashMinutesEngine.holder.engine.flashMinutes?.feedBackService?.setScore(5)
                        FlashMinutesEngine.holder.engine.flashMinutes?.feedBackService?.notifyFeedBackResult(5, data?.feedback?.scoreText)
                    } else {
                        // Any other status shows the server's message as a toast and stores no
                        // score, so the button stays clickable.
                        ActivityUtils.showToast(data?.message)
                    }

                }

                // A request failure shows the error message and stores nothing, so the user can
                // tap again.
                override fun onException(code: String?, msg: String?, throwable: Throwable?) {
                    DtToastTool.showError(msg, Gravity.CENTER, 0, 0)

                }
            })
    }

    /**
     * Scores 0 to 5 each pick their own drawable; any other value leaves the current image
     * unchanged.
     */
    fun setScoreImage(score: Int) {
        when(score) {
            0 -> {
                setImageResource(AvsdkVideoDrawables.flash_minutes_score_none)
            }
            1 -> {
                setImageResource(AvsdkVideoDrawables.flash_minutes_score_one)
            }
            2 -> {
                setImageResource(AvsdkVideoDrawables.flash_minutes_score_two)
            }
            3 -> {
                setImageResource(AvsdkVideoDrawables.flash_minutes_score_three)
            }
            4 -> {
                setImageResource(AvsdkVideoDrawables.flash_minutes_score_four)
            }
            5 -> {
                setImageResource(AvsdkVideoDrawables.flash_minutes_score_five)
            }
        }
    }
}
