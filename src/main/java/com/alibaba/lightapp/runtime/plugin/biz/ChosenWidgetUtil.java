/*
 * Shows a single-choice dialog whose labels come from the keys array. The chosen index picks the
 * matching entry from the parallel values array, and that pair goes to the listener. Setters
 * configure the buttons and cancel behaviour, and showPullWidget reads them when it builds the
 * dialog. Without a confirm button, a tap reports the choice at once and dismisses the dialog.
 * With one, a tap only moves the index and the confirm button reports it. The cancel button calls
 * onCancel, but back or an outside tap closes the dialog without notifying the listener.
 */
package com.alibaba.lightapp.runtime.plugin.biz;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;
import com.alibaba.lightapp.runtime.R;

import unnamed.ImLogger2;

public class ChosenWidgetUtil {
    private static final String TAG = "ChosenWidgetUtil";

    /**
     * 对话框上下文
     */
    private Context mContext;

    /**
     * 是否显示取消按钮
     */
    private boolean mShowCancel;
    /**
     * 是否显示确认按钮
     */
    private boolean mShowConfirm;

    /**
     * 用于显示的key数据，与values要进行1：1映射
     */
    private String[] mKeys;

    /**
     * 用于显示的values数据，与keys要进行1：1映射
     */
    private String[] mValues;

    /**
     * 当前选中项
     */
    private int mChoseIndex;

    public interface OnItemSelectedListener {
        void onItemSelected(String key, String value);
        void onCancel();
    }

    /**
     * An out-of-range checkedItem becomes -1, which means no preselection; for example, 5 with
     * three keys gives -1.
     */
    public ChosenWidgetUtil(Context context, @NonNull String[] keys, @NonNull String[] values, int checkedItem) {
        mContext = context;
        mKeys = keys;
        mValues = values;
        mChoseIndex = checkedItem;
        if (mChoseIndex < 0 || mChoseIndex >= mKeys.length) {
            mChoseIndex = -1;
        }
    }

    /**
     * 显示单选对话框
     */
    public void showPullWidget(final OnItemSelectedListener onItemSelectedListener) {
        // Nothing is shown and the listener is never called unless the context is an Activity.
        if (!(mContext instanceof Activity)) {
            ImLogger2.log("lightapp", TAG, "showPullWidget cancel, context is not activity");
            return;
        }
        if (mKeys == null || mKeys.length < 1) {
            ImLogger2.log("lightapp", TAG, "empty keys");
            return;
        }
        if (mValues == null || mValues.length < 1) {
            ImLogger2.log("lightapp", TAG, "empty values");
            return;
        }
        // The index is used in both arrays, so unequal lengths abort.
        if (mValues.length != mKeys.length) {
            ImLogger2.log("lightapp", TAG, "different keys values length");
            return;
        }

        final DDAppCompatAlertDialog.Builder builder = new DDAppCompatAlertDialog.Builder(mContext);

        builder.setSingleChoiceItems(mKeys, mChoseIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Stored on every tap so the confirm button later reads the latest choice.
                mChoseIndex = which;
                if (!mShowConfirm) {
                    if (mChoseIndex >= mKeys.length) {
                        return;
                    }
                    String selectedKey = mKeys[mChoseIndex];
                    String selectedValue = mValues[mChoseIndex];
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.onItemSelected(selectedKey, selectedValue);
                    }
                    // Dismissal happens only in immediate mode; with a confirm button the dialog
                    // stays open until a button closes it.
                    if (builder.isShowing()) {
                        builder.dismiss();
                    }
                }
            }
        });
        if (mShowConfirm) {
            builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Confirming with nothing chosen (-1) reports nothing.
                    if (mChoseIndex < 0 || mChoseIndex >= mKeys.length) {
                        return;
                    }
                    String selectedKey = mKeys[mChoseIndex];
                    String selectedValue = mValues[mChoseIndex];
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.onItemSelected(selectedKey, selectedValue);
                    }
                }
            });
        }
        if (mShowCancel) {
            builder.setNegativeButton(R.string.login_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.onCancel();
                    }
                }
            });
        }
        // No cancel listener is set, so closing by back or an outside tap never calls onCancel.
        builder.setCancelable(mCancelable);
        builder.show().setCanceledOnTouchOutside(mCanceledOnTouchOutside);
    }

    /**
     * Read only when showPullWidget builds the dialog, so call it before showing.
     */
    public void setShowCancel(boolean showCancel) {
        mShowCancel = showCancel;
    }

    public void setShowConfirm(boolean showConfirm) {
        mShowConfirm = showConfirm;
    }

    /** Whether the back key and a tap outside close the dialog; read when showPullWidget builds it. */
    private boolean mCancelable = true;
    /**
     * Applied to the shown dialog rather than the builder, so it can differ from mCancelable.
     */
    private boolean mCanceledOnTouchOutside = true;

    public void setCancelable(boolean cancelable) {
        mCancelable = cancelable;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        mCanceledOnTouchOutside = canceledOnTouchOutside;
    }
}
