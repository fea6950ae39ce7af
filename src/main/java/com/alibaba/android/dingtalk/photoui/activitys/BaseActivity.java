package com.alibaba.android.dingtalk.photoui.activitys;

import android.content.DialogInterface;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;

import unnamed.PicViewViewIds;

/** The base of the photo pages: the app's base page with the content view's id and a message dialog. */
public class BaseActivity extends DingtalkBaseActivity {
    /** The water mark laid over the page, once drawn. */
    public ImageView waterMarkView;

    /** The id of the view that holds the page's content. */
    public int getContentId() {
        return PicViewViewIds.ui_common_base_ui_activity_content;
    }

    /** Shows a message with one button, which calls listener. */
    public void showCommonMsgDialog(String message, String button, DialogInterface.OnClickListener listener) {
        if (isFinishing()) {
            return;
        }
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton(button, listener).setCancelable(false).show();
    }
}
