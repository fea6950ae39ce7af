/*
 * Draws a microphone status indicator as two stacked children in one frame: an icon-font glyph and
 * a looping speaking animation. Each constructor builds both children, and the glyph is sized when
 * the view attaches.
 */
package com.alibaba.android.teleconf.mozi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView;

import unnamed.ResourceUtils;
import unnamed.CommonColorResources;

public class TeleConfMicStatusView extends FrameLayout {
    public IconFontTextView micIcon;
    public LottieAnimationView speakingAnimation;

    public TeleConfMicStatusView(Context context) {
        super(context);
        setupViews();
    }

    public TeleConfMicStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews();
    }

    public TeleConfMicStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews();
    }

    public final void setupViews() {
        micIcon = new IconFontTextView(getContext());
        micIcon.setTextColor(ResourceUtils.getColor(CommonColorResources.txt_color_conf_manage_gray_seletor));
        addView(micIcon);

        speakingAnimation = new LottieAnimationView(getContext());
        addView(speakingAnimation);
        // The image folder and the animation JSON share the dt_conf_speaking asset directory; the
        // repeat count is infinite, but this class never starts playback.
        speakingAnimation.setImageAssetsFolder("dt_conf_speaking");
        speakingAnimation.setAnimation("dt_conf_speaking/animation.json");
        speakingAnimation.setRepeatCount(LottieDrawable.INFINITE);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The glyph's pixel text size is the layout height minus vertical padding, for example 48
        // − 6 − 6 = 36 px, so the layout params need a fixed pixel height.
        micIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, getLayoutParams().height - getPaddingTop() - getPaddingBottom());
    }
}
