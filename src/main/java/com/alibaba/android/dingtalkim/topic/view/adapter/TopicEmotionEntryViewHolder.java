/*
 * Drives the emotion entry in a topic interaction card: a text label with an icon and, for view
 * type 1, a Lottie animation that plays once per message while the chat view model's emotion level
 * is 0. The constructor reads the level from ChatViewModel and subscribes to its LiveData. Both
 * bindEmotions and later level changes lead into updateEntryView, which picks between the label
 * and the animation. Two keys on the Message carry state across rebinds:
 * msg_emotion_show_animation_status records that the animation was shown, and
 * msg_emotion_show_animating marks a run in progress.
 */
package com.alibaba.android.dingtalkim.topic.view.adapter;

import android.animation.Animator;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.dingtalkim.topic.object.TopicSampleEmotionsObject;
import com.alibaba.android.dingtalkim.viewmodel.ChatViewModel;
import com.alibaba.android.dingtalkui.dark.ThemeHelper;
import com.alibaba.wukong.im.Message;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.HashMap;
import java.util.Map;

import unnamed.DimenConst;
import unnamed.TextIconDrawable;
import unnamed.CardViewIds;
import unnamed.ImChatCardDrawables;
import unnamed.ImGrayUtil;
import unnamed.NumberParser;
import unnamed.ResColor;
import unnamed.ResourceUtils;
import unnamed.StringRes4;
import unnamed.ViewModelLocator;

public class TopicEmotionEntryViewHolder extends TopicEmotionViewHolder {
    /**
     * Last level read from ChatViewModel; only 0 allows the animation. It stays at its default 0
     * when the activity is not a ComponentActivity, so such holders still animate.
     */
    public int emotionLevel;
    /**
     * Set only when the activity is a ComponentActivity; bindEmotions skips the level refresh
     * while this is null.
     */
    @Nullable
    public ChatViewModel chatViewModel;
    /**
     * Guards against subscribing twice when the entry-opt-v2 gray switch is on.
     */
    public boolean observerAttached;

    /**
     * When AndroidInstantRuntime supports a method's key, that method hands its arguments to this
     * object and skips its own body.
     */
    private static transient IpChange $ipChange;

    public final LottieAnimationView lottieView;

    /**
     * The constructor must set chatViewModel before observeEmotionLevel runs, because that method
     * dereferences it without a null check.
     */
    public TopicEmotionEntryViewHolder(Activity activity, View view, int viewType) {
        super(activity, view, viewType);
        this.lottieView = (LottieAnimationView) view.findViewById(CardViewIds.lottie_view);
        if (activity instanceof ComponentActivity) {
            ComponentActivity componentActivity = (ComponentActivity) activity;
            ChatViewModel viewModel = ViewModelLocator.INSTANCE.get(componentActivity, ChatViewModel.class);
            this.chatViewModel = viewModel;
            this.emotionLevel = NumberParser.toInt(viewModel.getEmotionLevel().getValue());
            // With the gray switch on, the observer is attached once behind observerAttached; with
            // it off, it is attached directly and the flag stays false.
            if (ImGrayUtil.isEmotionEntryOptV2Enabled()) {
                if (!this.observerAttached) {
                    observeEmotionLevel(componentActivity);
                    this.observerAttached = true;
                    return;
                }
                return;
            }
            observeEmotionLevel(componentActivity);
        }
    }

    /**
     * Returns true if the entry animation was already shown for the message;
     * otherwise marks it as shown and returns false.
     */
    public final boolean checkAnimationShown(Message message) {
        if (AndroidInstantRuntime.support($ipChange, "-286552024")) {
            return ((Boolean) $ipChange.ipc$dispatch("-286552024", new Object[]{this, message})).booleanValue();
        }
        // A null message counts as already shown, so updateEntryView never starts an animation for
        // it and nothing is written.
        if (message == null) {
            return true;
        }
        // A missing extras map is replaced by a new one so the status can still be written and
        // handed to updateLocalExtrasByKeys.
        Map<String, String> localExtras = message.localExtras();
        if (localExtras == null) {
            localExtras = new HashMap<>();
        }
        String cachedStatus = (String) message.getMemoryCache("msg_emotion_show_animation_status");
        String extraStatus = localExtras.get("msg_emotion_show_animation_status");
        // Either source is enough: the memory cache covers this Message object, and local extras
        // cover a message whose cache is empty but was marked earlier.
        if ("1".equals(cachedStatus) || "1".equals(extraStatus)) {
            return true;
        }
        // The first call for a message writes "1" to both places and returns false, so a second
        // call returns true. For example, a rebind of the same row plays nothing.
        message.putMemoryCache("msg_emotion_show_animation_status", "1");
        localExtras.put("msg_emotion_show_animation_status", "1");
        message.updateLocalExtrasByKeys(localExtras, false);
        return false;
    }

    /**
     * True while the message carries the "msg_emotion_show_animating" marker. The marker is reset
     * to "0" in onAnimationEnd and by the runnable posted after a cancel.
     */
    public final boolean isAnimating() {
        Message message;
        if (AndroidInstantRuntime.support($ipChange, "-383914755")) {
            return ((Boolean) $ipChange.ipc$dispatch("-383914755", new Object[]{this})).booleanValue();
        }
        if (this.message != null) {
            message = this.message;
        } else {
            message = null;
        }
        // Without a bound message there is no marker to read, so the holder reports not animating.
        if (message == null) {
            return false;
        }
        return "1".equals(message.getMemoryCache("msg_emotion_show_animating"));
    }

    /**
     * LiveData callback. It refreshes emotionLevel, and only when the new level is 0 and the
     * animation view is attached to a window does it rebuild the entry. A change to a nonzero
     * level leaves the current views as they are.
     */
    private void onEmotionLevelChanged(Integer num) {
        this.emotionLevel = NumberParser.toInt(num);
        if (shouldPlayAnimation()) {
            if (this.lottieView != null && ViewCompat.isAttachedToWindow(this.lottieView)) {
                updateEntryView();
            }
        }
    }

    /**
     * Level 0 allows the animation; any other value, e.g. 1, keeps the plain label.
     */
    public final boolean shouldPlayAnimation() {
        if (AndroidInstantRuntime.support($ipChange, "1102133581")) {
            return ((Boolean) $ipChange.ipc$dispatch("1102133581", new Object[]{this})).booleanValue();
        }
        return this.emotionLevel == 0;
    }

    public final void observeEmotionLevel(ComponentActivity componentActivity) {
        if (!AndroidInstantRuntime.support($ipChange, "1130173845")) {
            // The observer is tied to the activity's lifecycle, so LiveData stops calling it once
            // that activity is destroyed.
            this.chatViewModel.getEmotionLevel().observe(componentActivity, num -> onEmotionLevelChanged(num));
        } else {
            $ipChange.ipc$dispatch("1130173845", new Object[]{this, componentActivity});
        }
    }

    @Override
    public void bindEmotions(TopicSampleEmotionsObject topicSampleEmotionsObject) {
        if (AndroidInstantRuntime.support($ipChange, "584450985")) {
            $ipChange.ipc$dispatch("584450985", new Object[]{this, topicSampleEmotionsObject});
            return;
        }
        // The level is re-read on every bind so a recycled holder uses the current value even if
        // no change callback has arrived.
        ChatViewModel viewModel = this.chatViewModel;
        if (viewModel != null) {
            this.emotionLevel = NumberParser.toInt(viewModel.getEmotionLevel().getValue());
        }
        updateEntryView();
    }

    /**
     * Rebuilds the label each call and, for view type 1, decides whether to play the animation;
     * views of other types get only the label.
     */
    public void updateEntryView() {
        if (!AndroidInstantRuntime.support($ipChange, "535823457")) {
            Drawable drawable = new TextIconDrawable(ResourceUtils.getString(StringRes4.icon_change_emoji),
                    ResourceUtils.getColor(ResColor.ui_common_level2_base_color));
            // setCompoundDrawables draws with the drawable's own bounds, so the icon is sized here
            // to a square of DimenConst.iconSize.
            drawable.setBounds(0, 0, DimenConst.iconSize, DimenConst.iconSize);
            this.emotionText.setOnClickListener(this.clickListener);
            this.emotionText.setCompoundDrawables(drawable, null, null, null);
            TextView textView = this.emotionText;
            int padding = DimenConst.horizontalPadding;
            textView.setPadding(padding, 0, padding, 0);
            // Only view type 1 has the animation; the lottie click listener cleared in bindMessage
            // is restored here.
            if (this.viewType == 1) {
                this.lottieView.setOnClickListener(this.clickListener);
                // The animation file is chosen by the current theme on each call, so a theme
                // change takes effect at the next rebuild.
                if (ThemeHelper.isDarkMode()) {
                    this.lottieView.setAnimation("emotion_entry_dark.json");
                } else {
                    this.lottieView.setAnimation("emotion_entry.json");
                }
                // A new runnable is built on every call, and the listener added below captures
                // this instance.
                final Runnable runnable = new Runnable() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void run() {
                        if (AndroidInstantRuntime.support($ipChange, "1273975544")) {
                            $ipChange.ipc$dispatch("1273975544", new Object[]{this});
                            return;
                        }
                        // Acts only while the animating marker is still "1". After a cancel the
                        // marker is still set, so this runs once and resets it; after a normal end it does not.
                        if (TopicEmotionEntryViewHolder.this.lottieView != null && TopicEmotionEntryViewHolder.this.isAnimating()) {
                            TopicEmotionEntryViewHolder.this.message.putMemoryCache("msg_emotion_show_animating", "0");
                            TopicEmotionEntryViewHolder.this.emotionText.setVisibility(View.VISIBLE);
                            TopicEmotionEntryViewHolder.this.lottieView.setVisibility(View.GONE);
                            TopicEmotionEntryViewHolder.this.lottieView.cancelAnimation();
                        }
                    }
                };
                // The order matters: checkAnimationShown, which marks the message, runs only when
                // the level is 0. A message bound while the level is 1 stays unmarked and can
                // still animate once after the level drops to 0.
                if (!shouldPlayAnimation() || checkAnimationShown(this.message)) {
                    // If a run is still in progress, for example the row was rebound
                    // mid-animation, the views are left alone so the animation is not hidden.
                    if (!isAnimating()) {
                        this.emotionText.setVisibility(View.VISIBLE);
                        this.lottieView.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                // Shows the animation in place of the label; GONE removes the label from layout
                // while the animation runs.
                this.lottieView.setVisibility(View.VISIBLE);
                this.emotionText.setVisibility(View.GONE);
                this.lottieView.playAnimation();
                // Marks the run so isAnimating and the rebind check above see it until
                // onAnimationEnd or the cancel runnable sets it back to "0".
                this.message.putMemoryCache("msg_emotion_show_animating", "1");
                // Clears listeners left from earlier binds so only the one holding this call's
                // runnable reacts.
                this.lottieView.removeAllAnimatorListeners();
                this.lottieView.addAnimatorListener(new Animator.AnimatorListener() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        if (AndroidInstantRuntime.support($ipChange, "1237427533")) {
                            $ipChange.ipc$dispatch("1237427533", new Object[]{this, animator});
                            return;
                        }
                        // A completed run clears the marker and swaps the label back in.
                        TopicEmotionEntryViewHolder.this.message.putMemoryCache("msg_emotion_show_animating", "0");
                        TopicEmotionEntryViewHolder.this.emotionText.setVisibility(View.VISIBLE);
                        TopicEmotionEntryViewHolder.this.lottieView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                        if (AndroidInstantRuntime.support($ipChange, "1567947042")) {
                            $ipChange.ipc$dispatch("1567947042", new Object[]{this, animator});
                        } else if (TopicEmotionEntryViewHolder.this.lottieView != null) {
                            // The reset is deferred by 1 ms to the runnable, which acts only if
                            // the marker is still "1".
                            TopicEmotionEntryViewHolder.this.lottieView.postDelayed(runnable, 1);
                        }
                    }

                    @Override
                    public void onAnimationStart(Animator animator) {
                        if (AndroidInstantRuntime.support($ipChange, "-1982483610")) {
                            $ipChange.ipc$dispatch("-1982483610", new Object[]{this, animator});
                            return;
                        }
                        // Ensures the animation is visible and the label hidden when a run begins.
                        TopicEmotionEntryViewHolder.this.lottieView.setVisibility(View.VISIBLE);
                        TopicEmotionEntryViewHolder.this.emotionText.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                        if (AndroidInstantRuntime.support($ipChange, "-413444639")) {
                            $ipChange.ipc$dispatch("-413444639", new Object[]{this, animator});
                        }
                    }
                });
            }
        } else {
            $ipChange.ipc$dispatch("535823457", new Object[]{this});
        }
    }

    @Override
    public void bindMessage(Message message, TopicInteractionAdapter topicInteractionAdapter, int position) {
        if (AndroidInstantRuntime.support($ipChange, "100816633")) {
            $ipChange.ipc$dispatch("100816633", new Object[]{this, message, topicInteractionAdapter, Integer.valueOf(position)});
            return;
        }
        // The base bind runs first; the lottie-specific reset follows.
        super.bindMessage(message, topicInteractionAdapter, position);
        LottieAnimationView lottieAnimationView = this.lottieView;
        if (lottieAnimationView != null) {
            // The row position is stored as the tag; the click listener is cleared and is set
            // again only by updateEntryView for view type 1.
            lottieAnimationView.setTag(Integer.valueOf(position));
            this.lottieView.setOnClickListener(null);
            ViewCompat.setBackground(this.lottieView, ResourceUtils.getDrawable(ImChatCardDrawables.item_topic_interaction_background));
        }
    }
}
