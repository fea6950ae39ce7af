/*
 * Shows the fingerprint sign-in dialog, which has a single hint line and a cancel button. Callers
 * either switch the hint to a red error message with a horizontal shake or to a neutral loading
 * message followed by a delayed callback. hintText is only bound once onCreate has inflated the
 * layout, so before that errors are dropped and the loading callback runs at once.
 */
package com.alibaba.android.user.login.fingerprint;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.dingtalkbase.widgets.dialog.DDDialog;

import unnamed.ColorIds;
import unnamed.ConfigHelper;
import unnamed.LayoutIds;
import unnamed.ResourceUtils;
import unnamed.StringIds;
import unnamed.StyleIds;
import unnamed.ViewIds;

public class FingerprintAuthDialog extends DDDialog {
    public TextView hintText;

    public FingerprintAuthDialog(Context context) {
        super(context, StyleIds.CustomDialog);
        // Back can still cancel, but taps outside the window do not, so the user leaves only by
        // back or the cancel button.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    /**
     * Builds an animator without starting it. It swings target along TRANSLATION_X through offsets
     * 0, -a, +a, -a, +a, -a, +a, 0 at fractions 0, .1, .2, .3, .5, .7, .9 and 1. With duration
     * 1000 the first three moves take 100 ms each, the next three 200 ms each and the last 100 ms,
     * ending back at rest.
     */
    public final ObjectAnimator createShakeAnimator(View target, int amplitude, long duration) {
        Keyframe[] keyframes = new Keyframe[8];
        keyframes[0] = Keyframe.ofFloat(0f, 0f);
        keyframes[1] = Keyframe.ofFloat(0.1f, -amplitude);
        keyframes[2] = Keyframe.ofFloat(0.2f, amplitude);
        keyframes[3] = Keyframe.ofFloat(0.3f, -amplitude);
        keyframes[4] = Keyframe.ofFloat(0.5f, amplitude);
        keyframes[5] = Keyframe.ofFloat(0.7f, -amplitude);
        keyframes[6] = Keyframe.ofFloat(0.9f, amplitude);
        keyframes[7] = Keyframe.ofFloat(1.0f, 0f);
        PropertyValuesHolder holder = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_X, keyframes);
        return ObjectAnimator.ofPropertyValuesHolder(target, holder).setDuration(duration);
    }

    public void showAuthError(int errorCode, String errorMsg) {
        // Only the three listed codes qualify; the flag matters only for the silent-skip test
        // below.
        boolean isFingerReadFail = errorCode == 1021 || errorCode == 1022 || errorCode == 1001;
        // these codes are ignored when they come without a message
        if (ConfigHelper.shouldIgnoreSilentAuthErrors() && isFingerReadFail && TextUtils.isEmpty(errorMsg)) {
            // The previous hint stays only when the config switch is on, the code is one of the
            // three, and errorMsg is null or empty. For example, 1001 with "" is skipped, while
            // 1001 with a message or any other code falls through.
            return;
        }
        if (null != hintText) {
            final String errorDefaultText = ResourceUtils.getString(StringIds.dt_login_auth_fingerprint_failed);
            // A null or empty errorMsg falls back to the default failure string.
            String hintTextStr = !TextUtils.isEmpty(errorMsg) ? errorMsg : errorDefaultText;
            hintText.setText(hintTextStr);
            hintText.setTextColor(ResourceUtils.getColor(ColorIds.ui_common_red1_color));
            // Shakes 20 px each side over one second, and each call starts a fresh animator on the
            // same view.
            createShakeAnimator(hintText, 20, 1000).start();
        }
    }

    /**
     * When the hint exists, the callback is posted to run 250 ms after the loading text is shown.
     * When it does not exist yet, the callback runs synchronously, so callers get it in both cases
     * unless it is null.
     */
    public void showLoadingState(final Runnable endStateCallback) {
        if (null != hintText) {
            final String loadingDefaultText = ResourceUtils.getString(StringIds.dt_login_auth_fingerprint_loading);
            hintText.setText(loadingDefaultText);
            hintText.setTextColor(ResourceUtils.getColor(ColorIds.ui_common_level1_base_color));
            if (null != endStateCallback) {
                hintText.postDelayed(endStateCallback, 250);
            }
        } else {
            if (null != endStateCallback) {
                endStateCallback.run();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before findViewById, or the hint and cancel views would not be found.
        setContentView(LayoutIds.fingerprint_auth_dialog);

        hintText = (TextView) findViewById(ViewIds.tv_dialog_auth_hint);

        View cancel = findViewById(ViewIds.btn_cancel);
        if (null != cancel) {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // cancel() rather than dismiss(), so an OnCancelListener set by the caller
                    // fires just as it does for the back key.
                    cancel();
                }
            });
        }
    }

}
