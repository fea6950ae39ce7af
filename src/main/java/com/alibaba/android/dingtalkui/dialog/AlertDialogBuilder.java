/*
 * Builds an alert step by step. Each setter stores a title, message, or button text and listener,
 * then returns this builder so calls chain. Only the title is declared here; the message, texts,
 * listeners and context come from the base builder. Resource-id overloads resolve their strings at
 * call time.
 */
package com.alibaba.android.dingtalkui.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentManager;

import unnamed.BaseDialogBuilder;

/** Builds an alert: a message with a positive and a negative button. */
public abstract class AlertDialogBuilder extends BaseDialogBuilder {

    public AlertDialogBuilder(Context context, FragmentManager fragmentManager) {
        super(context, fragmentManager);
    }

    public AlertDialogBuilder setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public AlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    public AlertDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        // The id is turned into text right away and passed on to the text overload.
        return setPositiveButton(context.getString(textId), listener);
    }

    public AlertDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        // There is only an id overload with a listener for the negative button; the text and
        // listener are set together here.
        negativeText = context.getString(textId);
        negativeListener = listener;
        return this;
    }

    public CharSequence title;

    public AlertDialogBuilder setTitle(int titleId) {
        title = context.getString(titleId);
        return this;
    }

    /**
     * Overridden only to narrow the return type, so a chain can keep calling this class's setters.
     */
    @Override
    public AlertDialogBuilder setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        return this;
    }

    public AlertDialogBuilder setMessage(int messageId) {
        return setMessage(context.getString(messageId));
    }

    /**
     * Changes only the text; a listener set earlier stays.
     */
    public AlertDialogBuilder setPositiveText(CharSequence text) {
        positiveText = text;
        return this;
    }

    public AlertDialogBuilder setNegativeText(CharSequence text) {
        negativeText = text;
        return this;
    }

    public AlertDialogBuilder setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    /** A positive button that only closes the dialog. */
    public AlertDialogBuilder setPositiveButton(CharSequence text) {
        // A null listener leaves the button with no action beyond closing.
        return setPositiveButton(text, null);
    }

    /** A negative button that only closes the dialog. */
    public AlertDialogBuilder setNegativeButton(CharSequence text) {
        // Unlike setNegativeText, this also drops any earlier listener.
        negativeText = text;
        negativeListener = null;
        return this;
    }
}
