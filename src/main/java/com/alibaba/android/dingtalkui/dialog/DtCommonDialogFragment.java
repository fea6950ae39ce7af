package com.alibaba.android.dingtalkui.dialog;

import androidx.fragment.app.DialogFragment;

/** The base of the app's own dialogs: a plain DialogFragment whose subclass builds the dialog. */
public class DtCommonDialogFragment extends DialogFragment {
}
