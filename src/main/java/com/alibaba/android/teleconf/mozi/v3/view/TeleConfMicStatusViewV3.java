/*
 * Draws a member's microphone state as either a font glyph or a looping speaking animation,
 * stacked inside one FrameLayout. initAttrs resolves the on/off colours and the slash style from
 * XML attributes, the theme or white defaults. It always adds the glyph view, and adds the Lottie
 * view only when no conference is current or the current one is not large. updateMicState picks
 * which child shows and with what glyph and colour. onAttachedToWindow then sizes the glyph to the
 * view's inner height.
 */
package com.alibaba.android.teleconf.mozi.v3.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.teleconf.mozi.view.SlashIconFontView;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import unnamed.ColorIds;
import unnamed.DimenConst;
import unnamed.ResourceColors;
import unnamed.ResourceUtils;
import unnamed.ConfStringResources2;
import unnamed.StyleableIds;

public class TeleConfMicStatusViewV3 extends FrameLayout {
    private static transient IpChange $ipChange;

    public TeleConfMicStatusViewV3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    public TeleConfMicStatusViewV3(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public TeleConfMicStatusViewV3(Context context) {
        super(context);
        initAttrs(context, null);
    }

    /**
     * When true, the TL_mic glyphs are used and the slash is drawn or hidden. When false, the
     * plain mute/unmute line glyphs are used. The member row sets this to true after construction.
     */
    public boolean useSlashIcon;
    public int onColor;
    public int offColor;
    public SlashIconFontView slashIcon;
    @Nullable
    public LottieAnimationView lottieView;

    public final void initAttrs(Context context, AttributeSet attrs) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "869647488")) {
            ipChange.ipc$dispatch("869647488", new Object[]{this, context, attrs});
            return;
        }
        final int micOnColor = ResourceUtils.getColor(ColorIds.ui_common_white1_color);
        final int micOffColor = ResourceUtils.getColor(ColorIds.ui_common_white2_color);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.TeleConfMicStatusViewV3);
            // The view's own attribute, or white1 if it is absent, is passed as the fallback to
            // ResourceColors.getThemeColor together with the theme attribute. The off colour
            // follows the same steps with white2.
            onColor = ResourceColors.getThemeColor(
                context, attrs, StyleableIds.TeleTheme_tele_ui_micOnTextColor, ta.getColor(StyleableIds.TeleConfMicStatusViewV3_micOnTextColor, micOnColor));
            offColor = ResourceColors.getThemeColor(
                context, attrs, StyleableIds.TeleTheme_tele_ui_micOffTextColor, ta.getColor(StyleableIds.TeleConfMicStatusViewV3_micOffTextColor, micOffColor));
            useSlashIcon = ta.getBoolean(StyleableIds.TeleConfMicStatusViewV3_useSlashIcon, false);
            // The TypedArray is recycled only after its last read.
            ta.recycle();
        } else {
            onColor = micOnColor;
            offColor = micOffColor;
        }

        slashIcon = new SlashIconFontView(getContext());
        slashIcon.setSlashLengthDiff(DimenConst.slashLengthDiff);
        addView(slashIcon);

        // This decision is made once. A conference that turns large later keeps its animation
        // view, and one that stops being large does not gain one.
        IConfSession confSession = ConfEngine.getInstance().getCurrentSession();
        if (confSession == null || !confSession.isLargeConf(false)) {
            lottieView = new LottieAnimationView(getContext());
            addView(lottieView);
            // With theming on, the light or dark animation file is chosen from the current theme.
            // Otherwise the older animation with its image folder is loaded.
            if (ResourceColors.isThemeEnabled()) {
                lottieView.setAnimation(ResourceColors.isLightTheme(getContext()) ? "mic_animation_light.json" : "mic_animation_dark.json");
            } else {
                lottieView.setImageAssetsFolder("dt_conf_speaking");
                lottieView.setAnimation("dt_conf_speaking/animation.json");
            }
            // The animation loops until updateMicState cancels it.
            lottieView.setRepeatCount(ValueAnimator.INFINITE);
        }
    }

    /**
     * There are three outcomes. An open, speaking mic plays the animation if useLottie is set and
     * the view exists, and otherwise shows a green filled glyph. Any other state shows the on or
     * off glyph in onColor or offColor. A null member leaves the view as it was.
     */
    public void updateMicState(ConfMember member, boolean useLottie) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-533151050")) {
            ipChange.ipc$dispatch("-533151050", new Object[]{this, member, useLottie});
            return;
        }
        if (member == null) {
            return;
        }
        if (member.isMicOpen() && member.isSpeaking()) {
            if (useLottie && lottieView != null) {
                lottieView.setVisibility(VISIBLE);
                slashIcon.setVisibility(GONE);
                // The animation is started only when it is not already running, so repeated
                // refreshes do not restart it.
                if (!lottieView.isAnimating()) {
                    lottieView.playAnimation();
                }
            } else {
                if (lottieView != null) {
                    lottieView.setVisibility(GONE);
                }
                slashIcon.setVisibility(VISIBLE);
                slashIcon.setText(member.isMicOpen() ? ConfStringResources2.icon_mute_fill : ConfStringResources2.icon_muteoff_fill);
                slashIcon.hideSlash();
                slashIcon.setTextColor(ResourceUtils.getColor(ColorIds.ui_common_green1_color));
            }
        } else {
            // A member who is not speaking, or whose mic is off, always has the animation stopped
            // and hidden before the glyph is shown.
            if (lottieView != null) {
                lottieView.setVisibility(GONE);
                if (lottieView.isAnimating()) {
                    lottieView.cancelAnimation();
                }
            }
            slashIcon.setVisibility(VISIBLE);
            if (member.isMicOpen()) {
                if (useSlashIcon) {
                    slashIcon.setText(ConfStringResources2.TL_mic__24);
                    slashIcon.hideSlash();
                } else {
                    slashIcon.setText(ConfStringResources2.icon_unmute_line);
                }
                slashIcon.setTextColor(onColor);
            } else {
                if (useSlashIcon) {
                    slashIcon.setText(ConfStringResources2.TL_mic2__off_24);
                    slashIcon.showSlash();
                } else {
                    slashIcon.setText(ConfStringResources2.icon_mute_line);
                }
                slashIcon.setTextColor(offColor);
            }
        }
    }

    public void setUseSlashIcon(boolean use) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-633969883")) {
            ipChange.ipc$dispatch("-633969883", new Object[]{this, use});
            return;
        }
        useSlashIcon = use;
    }

    @Override
    public void onAttachedToWindow() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1162925636")) {
            ipChange.ipc$dispatch("-1162925636", new Object[]{this});
            return;
        }
        super.onAttachedToWindow();
        // The glyph fills the inner height in pixels. For example, a height of 60 with 6 top and 6
        // bottom padding gives 48. This assumes the layout params carry an exact pixel height.
        slashIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, getLayoutParams().height - getPaddingTop() - getPaddingBottom());
    }
}
