/*
 * Builder gathers the default text, hint, length cap, title, and the button labels and listeners;
 * build ties a new fragment to it, and show displays that fragment under a fixed tag.
 * onCreateDialog reads the builder each time the dialog is made and builds a single-line EditText
 * inside an AlertDialog. Confirm runs the confirm listener first and then hands the typed text to
 * the result listener.
 */
package com.alibaba.dingtalk.flashminutes.detail.title

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputFilter
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.dingtalkui.dialog.interfaces.IDtDialogResult

/** A dialog with one line of text to edit: confirming hands the text to the result listener. */
class DtEditDialogFragment : DialogFragment() {
    var builder: Builder? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The builder is held only in this field and not in the arguments. A fragment that the
        // system recreates has none, so it falls back to the default dialog.
        val builder = builder ?: return super.onCreateDialog(savedInstanceState)
        val edit = EditText(requireContext()).apply {
            setSingleLine(true)
            setText(builder.defaultText)
            builder.hintRes?.let { setHint(it) }
            // The filter is added after the default text is set, so a longer default text stays
            // whole. With a cap of 10, later edits keep at most 10 characters.
            builder.maxLength?.let { filters = arrayOf(InputFilter.LengthFilter(it)) }
        }
        return AlertDialog.Builder(requireContext()).apply {
            builder.titleRes?.let { setTitle(it) }
            setView(edit)
            // With no label set, the platform's cancel and OK strings are used. Either listener
            // may be null.
            setNegativeButton(builder.cancelRes ?: android.R.string.cancel) { dialog, which ->
                builder.cancelListener?.onClick(dialog, which)
            }
            setPositiveButton(builder.confirmRes ?: android.R.string.ok) { dialog, which ->
                builder.confirmListener?.onClick(dialog, which)
                // This reads the field at the moment of the tap. The AlertDialog dismisses itself
                // after either button.
                builder.resultListener?.onDataResult(edit.text.toString())
            }
        }.create()
    }

    class Builder(val context: Context, private val fragmentManager: FragmentManager) {
        var defaultText: String? = null
        var hintRes: Int? = null
        var maxLength: Int? = null
        var titleRes: Int? = null
        var cancelRes: Int? = null
        var confirmRes: Int? = null
        var cancelListener: DialogInterface.OnClickListener? = null
        var confirmListener: DialogInterface.OnClickListener? = null
        var resultListener: IDtDialogResult<String>? = null
        /**
         * Set by build, so that show reuses the same fragment instead of making a new one each
         * time.
         */
        private var fragment: DtEditDialogFragment? = null

        fun setDefaultText(text: String?) = apply { defaultText = text }

        fun setHint(res: Int) = apply { hintRes = res }

        fun setMaxLength(length: Int) = apply { maxLength = length }

        fun setResultListener(listener: IDtDialogResult<String>) = apply { resultListener = listener }

        fun setCancelButton(res: Int, listener: DialogInterface.OnClickListener?) = apply {
            cancelRes = res
            cancelListener = listener
        }

        fun setConfirmButton(res: Int, listener: DialogInterface.OnClickListener?) = apply {
            confirmRes = res
            confirmListener = listener
        }

        fun setTitleRes(res: Int) = apply { titleRes = res }

        /**
         * These four only forward to the setters above and return the same builder.
         */
        fun setInput(text: String?) = setDefaultText(text)

        fun setTitle(res: Int) = setTitleRes(res)

        fun setNegativeButton(res: Int, listener: DialogInterface.OnClickListener?) = setCancelButton(res, listener)

        fun setPositiveButton(res: Int, listener: DialogInterface.OnClickListener?) = setConfirmButton(res, listener)

        fun build(): DtEditDialogFragment = DtEditDialogFragment().also {
            it.builder = this
            fragment = it
        }

        fun show(): DtEditDialogFragment {
            // build runs only on the first call. Later calls show the fragment that was already
            // built.
            val dialog = fragment ?: build()
            dialog.show(fragmentManager, "DtEditDialogFragment")
            return dialog
        }
    }
}
