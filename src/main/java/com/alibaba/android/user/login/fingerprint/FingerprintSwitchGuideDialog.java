/*
 * Bottom sheet that offers to turn on fingerprint login. It shows the protocol text with a link,
 * an open button that only forwards to the caller's Callback, and a close icon that dismisses.
 * Showing adds the fragment in a transaction committed allowing state loss and falls back to the
 * normal show. Dismissal also allows state loss and is skipped when the host activity is gone or
 * the fragment is detached, and failures in either path are logged rather than thrown.
 */
package com.alibaba.android.user.login.fingerprint;

import android.app.Dialog;
import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView;
import com.alibaba.android.dingtalkui.dialog.DtBottomDialogFragment;

import java.lang.reflect.Field;

import unnamed.ActivityUtils;
import unnamed.LayoutIds;
import unnamed.Log2;
import unnamed.ResourceUtils;
import unnamed.SpanMovementMethod;
import unnamed.SpanTextHelper;
import unnamed.StringIds;
import unnamed.StringUtils4;
import unnamed.ViewIds;

/**
 * 指纹开关显示对话框
 */

public class FingerprintSwitchGuideDialog extends DtBottomDialogFragment {

    @NonNull
    @Override
    public View onCreateContentView(final Context context, Dialog dialog) {
        View view = LayoutInflater.from(context).inflate(LayoutIds.dialog_fingerprint_switch, null);
        bindProtocolText(view);
        TextView openButton = (TextView) view.findViewById(ViewIds.btn_open_fingerprint);
        openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button does not close the sheet itself; the callback decides, and with no
                // callback set the tap does nothing.
                if (null != callback) {
                    callback.onSwitchOpen();
                }
            }
        });
        IconFontTextView closeTv = (IconFontTextView) view.findViewById(ViewIds.tv_close);
        closeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    /**
     * Same construction as on the settings page: no trailing space in no-space locales, and plain
     * fallback text when the spannable is null or cannot be set.
     */
    public final void bindProtocolText(View root) {
        TextView textView = (TextView) root.findViewById(ViewIds.tv_biometric_protocol);
        SpanTextHelper.SpanItem span = new SpanTextHelper.SpanItem(4, ResourceUtils.getString(StringIds.dt_biometrics_service_rules));
        span.setUrl("https://terms.example/legal-agreement/terms/c_end_product_protocol/20230221120507308/20230221120507308.html");
        SpanTextHelper.SpanItem[] spans = {span};

        Pair result = null;
        if (ActivityUtils.isNoSpaceLocale()) {
            result = SpanTextHelper.buildSpannable(ResourceUtils.getString(StringIds.dt_biometrics_service_rules_check), "", spans);
        } else {
            result = SpanTextHelper.buildSpannable(StringUtils4.concat(ResourceUtils.getString(StringIds.dt_biometrics_service_rules_check), " "), "", spans);
        }

        try {
            if (result.first != null) {
                /*add this to make sure link is clickable*/
                textView.setText((CharSequence) result.first, TextView.BufferType.SPANNABLE);
                textView.setMovementMethod(SpanMovementMethod.getInstance());
            } else {
                textView.setText((CharSequence) result.second);
            }
        } catch (Exception e) {
            textView.setText((CharSequence) result.second);
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // Skips dismissing once the host activity is no longer alive.
        if (!ActivityUtils.isActivityAlive(getActivity())) {
            return;
        }
        if(getFragmentManager() == null){
            //已经dismiss
            return;
        }
        try {
            // Allowing state loss lets dismissal run after the host has saved its state; anything
            // else thrown is only logged.
            super.dismissAllowingStateLoss();
        } catch (Throwable e) {
            Log2.info("FingerprintSwitchDialog", StringUtils4.concat("fingerprint switch dialog dismiss exception", e.getMessage()));
        }
    }

    /**
     * Writes a private boolean field declared on androidx DialogFragment, looked up by name. It
     * throws NoSuchFieldException if the library in use has no field of that name, which showGuide
     * catches.
     */
    public final void setReflectField(String name, boolean value) throws NoSuchFieldException, IllegalAccessException {
        Field f = DialogFragment.class.getDeclaredField(name);
        f.setAccessible(true);
        f.set(this, new Boolean(value));
    }

    public void showGuide(FragmentActivity activity) {
        if (null == activity) {
            return;
        }

        try {
            // DialogFragment.show sets these two flags before committing. Setting them here lets
            // the fragment be added with commitAllowingStateLoss, which show does not use, while
            // its own dismiss bookkeeping still works.
            setReflectField("mDismissed", false);
            setReflectField("mShownByMe", true);
            FragmentManager fm = activity.getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            // Same tag as the fallback show, so both paths register the fragment under one name.
            transaction.add(this, "FingerprintSwitchDialog");
            transaction.commitAllowingStateLoss();
        } catch (Throwable e) {
            Log2.info("FingerprintSwitchDialog", StringUtils4.concat("fingerprint switch dialog show exception", e.getMessage()));
            // If reflection or the commit fails, falls back to the normal show, which can itself
            // throw after state is saved; that failure is logged too.
            try {
                super.show(activity.getSupportFragmentManager(), "FingerprintSwitchDialog");
            } catch (Throwable e2) {
                Log2.info("FingerprintSwitchDialog", StringUtils4.concat("fingerprint switch dialog show again exception", e2.getMessage()));
            }
        }
    }

    /**
     * A plain field, so a sheet recreated by the fragment manager has it null until setCallback is
     * called again.
     */
    public Callback callback;

    public static Callback getCallback(FingerprintSwitchGuideDialog dialog) {
        return dialog.callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onSwitchOpen();
    }
}
