/*
 * Shows a message's original text beside its automatic translation in a bottom sheet and lets the
 * user submit a corrected translation. Subclasses supply the layout. createContentView binds the
 * widgets, then onActivityCreated reads the message from the arguments, fills both texts, starts
 * with the editor hidden and attaches the listeners. The provide button opens the editor and
 * cancel closes it. Commit sends non-empty text through MutualTranslationApi.makeCorrection and
 * dismisses the sheet only on success.
 */
package com.alibaba.android.dingtalkim.i18n.mutualtranslate.page

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener
import com.alibaba.android.dingtalkui.widget.toast.DtToastTool
import com.alibaba.wukong.im.Message
import com.alibaba.wukong.im.MessageContent
import unnamed.CardViewIds
import unnamed.MutualTranslateLogger
import unnamed.MutualTranslationApi
import unnamed.ResourceUtils
import unnamed.StringRes4
import unnamed.StringUtils4

abstract class AbstractMutualTranslateLandingFragment : DtFullScreenBottomDialogFragment() {

    /**
     * These views are bound in createContentView. Because they are lateinit, reading any of them
     * before that throws.
     */
    lateinit var mOriginalTextView: TextView
    lateinit var mAutoTranslationTextView: TextView
    lateinit var mMutualTranslationEditTextParentView: View
    lateinit var mMutualTranslationEditText: EditText
    lateinit var mProvideMutualTranslationButton: View
    lateinit var mCommitButton: View
    lateinit var mCancelButton: View

    /**
     * Set from the fragment arguments in onActivityCreated and sent with every correction.
     */
    lateinit var mMessage: Message

    /**
     * This layout is inflated by createContentView and must contain every id looked up there.
     */
    @get:LayoutRes
    abstract val layoutId: Int
    @JvmField
    val bizType = "i18n_Correction"

    override val title: String
        get() = getString(StringRes4.dt_i18n_group_mutual_translate_correction_not_understand_title)

    override fun createContentView(context: Context, dialog: Dialog): View {
        val view = LayoutInflater.from(context).inflate(layoutId, null)

        // init widget
        mOriginalTextView = view.findViewById(CardViewIds.tv_original)
        mAutoTranslationTextView = view.findViewById(CardViewIds.tv_auto_translation)
        mMutualTranslationEditTextParentView = view.findViewById(CardViewIds.cv_mutual_translation)
        mMutualTranslationEditText = mMutualTranslationEditTextParentView.findViewById(CardViewIds.et_mutual_translation)
        mProvideMutualTranslationButton = view.findViewById(CardViewIds.bt_provide_mutual_translation)
        mCommitButton = view.findViewById(CardViewIds.bt_commit_mutual_translation)
        mCancelButton = view.findViewById(CardViewIds.bt_cancel_mutual_translate)

        return view
    }

    /**
     * Editing state: the input and the commit and cancel buttons show, and the provide button
     * hides. hideTranslationEditor reverses exactly these four views.
     */
    open fun showTranslationEditor() {
        mMutualTranslationEditTextParentView.visibility = View.VISIBLE
        // 顶部按钮的隐藏
        mProvideMutualTranslationButton.visibility = View.GONE
        mCommitButton.visibility = View.VISIBLE
        mCancelButton.visibility = View.VISIBLE
    }

    /**
     * Initial state, also set before the listeners are bound, so the provide button is the first
     * action the user sees.
     */
    open fun hideTranslationEditor() {
        mMutualTranslationEditTextParentView.visibility = View.GONE
        mProvideMutualTranslationButton.visibility = View.VISIBLE
        mCommitButton.visibility = View.GONE
        mCancelButton.visibility = View.GONE
    }

    open fun bindClickListeners() {
        mProvideMutualTranslationButton.setOnClickListener {
            showTranslationEditor()
        }
        mCommitButton.setOnClickListener {
            val translationText = mMutualTranslationEditText.text.toString()
            // Empty text only shows a hint toast. On failure the error is logged and the sheet
            // stays open with the text intact, so the user can retry.
            if (StringUtils4.isEmpty(translationText)) {
                DtToastTool.show(ResourceUtils.getString(StringRes4.dt_i18n_translation_correction_empty_hint), 100)
            } else {
                MutualTranslationApi.makeCorrection(mMessage, translationText,
                        object : ApiEventListener<Void> {
                            override fun onDataReceived(aVoid: Void?) {
                                dismiss()
                            }

                            override fun onException(errorCode: String?, errorMessage: String?) {
                                MutualTranslateLogger.logError("makeCorrection.onException", 101, "$errorCode, $errorMessage]")
                            }

                            override fun onProgress(o: Any?, i: Int) {

                            }
                        }
                )
            }
        }
        mCancelButton.setOnClickListener {
            hideTranslationEditor()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Requires a Message under this argument key; a missing or different value makes the cast
        // throw.
        mMessage = arguments?.getSerializable("intent_key_message") as Message
        // Only content types 1205 and 1 are handled, read below as reply and text content. Any
        // other type shows the empty state and binds no listeners.
        if (mMessage.messageContent().type() != 1205 && mMessage.messageContent().type() != 1) {
            showEmptyState()
            return
        }
        val value: String? = if (mMessage.messageContent().type() == 1205) (mMessage.messageContent() as MessageContent.ReplyMessageContent).getReplyText() else (mMessage.messageContent() as MessageContent.TextContent).text()
        val localExtras = mMessage.localExtras()
        // The automatic translation is read from the local extras under "translate". If it or the
        // original text is null or empty, the empty state replaces the content.
        val autoTranslate = localExtras?.get("translate")
        if (StringUtils4.isEmpty(value) || StringUtils4.isEmpty(autoTranslate)) {
            showEmptyState()
            return
        }
        mOriginalTextView.text = value
        mAutoTranslationTextView.text = autoTranslate
        hideTranslationEditor()
        bindClickListeners()
    }
}
