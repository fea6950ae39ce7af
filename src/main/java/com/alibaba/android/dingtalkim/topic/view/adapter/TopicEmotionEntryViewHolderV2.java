/*
 * Drives the emotion entry in a topic interaction card: a plain text entry and, for view type 1, a
 * Lottie animation that plays once per message while the chat view model's emotion level is 0. The
 * animation view is inflated from a ViewStub only when a first run is needed, so lottieView may
 * stay null for the holder's whole life. The constructor subscribes to the level's LiveData, and
 * bindEmotions and level changes lead into updateEntryView. A single listener and a single restore
 * runnable are shared across binds, and both read the same two Message keys as the other entry
 * holder.
 */
package com.alibaba.android.dingtalkim.topic.view.adapter;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.dingtalkim.topic.object.TopicSampleEmotionsObject;
import com.alibaba.android.dingtalkim.viewmodel.ChatViewModel;
import com.alibaba.wukong.im.Message;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.HashMap;
import java.util.Map;

import unnamed.CardViewIds;
import unnamed.ImChatCardDrawables;
import unnamed.NumberParser;
import unnamed.ResourceUtils;
import unnamed.ViewModelLocator;
import unnamed.ViewVisibility;
import unnamed.EmotionAnimationConfig;

public class TopicEmotionEntryViewHolderV2 extends BaseTopicInteractionViewHolder {
    /**
     * Last level read from ChatViewModel; only 0 allows the animation. It stays 0 when the
     * activity is not a ComponentActivity.
     */
    public int emotionLevel;
    @Nullable
    public ChatViewModel chatViewModel;
    /**
     * Set once the LiveData observer is attached; a new instance starts false, so the constructor
     * attaches it once.
     */
    public boolean observerAttached;

    private static transient IpChange $ipChange;

    public final TextView entryText;
    /**
     * One listener instance for the holder's lifetime, so updateEntryView can remove it and add it
     * back without stacking duplicates.
     */
    public final Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        private static transient IpChange $ipChange;

        @Override
        public void onAnimationStart(Animator animator) {
            if (AndroidInstantRuntime.support($ipChange, "1711534379")) {
                $ipChange.ipc$dispatch("1711534379", new Object[]{this, animator});
                return;
            }
            TopicEmotionEntryViewHolderV2.this.lottieView.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the text's layout space during the run, so the row does not change
            // size.
            TopicEmotionEntryViewHolderV2.this.entryText.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            if (AndroidInstantRuntime.support($ipChange, "561942610")) {
                $ipChange.ipc$dispatch("561942610", new Object[]{this, animator});
                return;
            }
            // A completed run clears the marker and swaps the text back in.
            TopicEmotionEntryViewHolderV2.this.message.putMemoryCache("msg_emotion_show_animating", "0");
            TopicEmotionEntryViewHolderV2.this.entryText.setVisibility(View.VISIBLE);
            TopicEmotionEntryViewHolderV2.this.lottieView.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationCancel(Animator animator) {
            if (AndroidInstantRuntime.support($ipChange, "118387709")) {
                $ipChange.ipc$dispatch("118387709", new Object[]{this, animator});
            } else if (TopicEmotionEntryViewHolderV2.this.lottieView != null) {
                // A cancel clears the animating marker and restores the text, as onAnimationEnd
                // does. The 1 ms post runs restoreRunnable after this callback returns.
                TopicEmotionEntryViewHolderV2.this.message.putMemoryCache("msg_emotion_show_animating", "0");
                TopicEmotionEntryViewHolderV2.this.entryText.setVisibility(View.VISIBLE);
                TopicEmotionEntryViewHolderV2.this.lottieView.setVisibility(View.GONE);
                TopicEmotionEntryViewHolderV2.this.lottieView.postDelayed(TopicEmotionEntryViewHolderV2.this.restoreRunnable, 1);
            }
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
            if (AndroidInstantRuntime.support($ipChange, "-1863003972")) {
                $ipChange.ipc$dispatch("-1863003972", new Object[]{this, animator});
            }
        }
    };
    /**
     * Null until the ViewStub is inflated in updateEntryView; bindMessage and the listener code
     * check it before use.
     */
    @Nullable
    public LottieAnimationView lottieView;
    /**
     * Cancels the animation only if the marker is still "1" when it runs.
     */
    public final Runnable restoreRunnable = new Runnable() {
        private static transient IpChange $ipChange;

        @Override
        public void run() {
            if (AndroidInstantRuntime.support($ipChange, "1195023765")) {
                $ipChange.ipc$dispatch("1195023765", new Object[]{this});
                return;
            }
            if (TopicEmotionEntryViewHolderV2.this.lottieView != null && TopicEmotionEntryViewHolderV2.this.isAnimating()) {
                TopicEmotionEntryViewHolderV2.this.lottieView.cancelAnimation();
            }
        }
    };

    public TopicEmotionEntryViewHolderV2(Activity activity, View view, int viewType) {
        super(activity, view, viewType);
        // The text entry is looked up eagerly, unlike the lazily inflated animation view.
        this.entryText = (TextView) view.findViewById(CardViewIds.tv);
        if (activity instanceof ComponentActivity) {
            ComponentActivity componentActivity = (ComponentActivity) activity;
            ChatViewModel viewModel = ViewModelLocator.INSTANCE.get(componentActivity, ChatViewModel.class);
            this.chatViewModel = viewModel;
            // observeEmotionLevel below needs chatViewModel, so this assignment must come first.
            this.emotionLevel = NumberParser.toInt(viewModel.getEmotionLevel().getValue());
            if (!this.observerAttached) {
                observeEmotionLevel(componentActivity);
                this.observerAttached = true;
            }
        }
    }

    /**
     * Returns true if the entry animation was already shown for the message;
     * otherwise marks it as shown and returns false.
     */
    public final boolean checkAnimationShown(Message message) {
        if (AndroidInstantRuntime.support($ipChange, "625766852")) {
            return ((Boolean) $ipChange.ipc$dispatch("625766852", new Object[]{this, message})).booleanValue();
        }
        // A null message counts as already shown, so no animation is started and nothing is
        // written.
        if (message == null) {
            return true;
        }
        Map<String, String> localExtras = message.localExtras();
        if (localExtras == null) {
            localExtras = new HashMap<>();
        }
        String cachedStatus = (String) message.getMemoryCache("msg_emotion_show_animation_status");
        String extraStatus = localExtras.get("msg_emotion_show_animation_status");
        // A "1" in either the memory cache or the persisted local extras means shown.
        if ("1".equals(cachedStatus) || "1".equals(extraStatus)) {
            return true;
        }
        // The first call marks the message in both places and returns false; a later call for the
        // same message, e.g. after a rebind, returns true.
        message.putMemoryCache("msg_emotion_show_animation_status", "1");
        localExtras.put("msg_emotion_show_animation_status", "1");
        message.updateLocalExtrasByKeys(localExtras, false);
        return false;
    }

    public final boolean isAnimating() {
        Message message;
        if (AndroidInstantRuntime.support($ipChange, "-266888807")) {
            return ((Boolean) $ipChange.ipc$dispatch("-266888807", new Object[]{this})).booleanValue();
        }
        if (this.message != null) {
            message = this.message;
        } else {
            message = null;
        }
        // No bound message means no marker, so this reports not animating.
        if (message == null) {
            return false;
        }
        return "1".equals(message.getMemoryCache("msg_emotion_show_animating"));
    }

    /**
     * Rebuilds the entry only when the new level is 0. Unlike the other entry holder, it does not
     * check whether a view is attached.
     */
    private void onEmotionLevelChanged(Integer num) {
        this.emotionLevel = NumberParser.toInt(num);
        if (shouldPlayAnimation()) {
            updateEntryView();
        }
    }

    /**
     * Level 0 allows the animation; any other value, e.g. 2, keeps the plain text.
     */
    public final boolean shouldPlayAnimation() {
        if (AndroidInstantRuntime.support($ipChange, "-159033807")) {
            return ((Boolean) $ipChange.ipc$dispatch("-159033807", new Object[]{this})).booleanValue();
        }
        return this.emotionLevel == 0;
    }

    public final void observeEmotionLevel(ComponentActivity componentActivity) {
        if (!AndroidInstantRuntime.support($ipChange, "1424269945")) {
            // Bound to the activity's lifecycle, so callbacks stop once that activity is
            // destroyed.
            this.chatViewModel.getEmotionLevel().observe(componentActivity, num -> onEmotionLevelChanged(num));
        } else {
            $ipChange.ipc$dispatch("1424269945", new Object[]{this, componentActivity});
        }
    }

    @Override
    public void bindEmotions(TopicSampleEmotionsObject topicSampleEmotionsObject) {
        if (AndroidInstantRuntime.support($ipChange, "1840948037")) {
            $ipChange.ipc$dispatch("1840948037", new Object[]{this, topicSampleEmotionsObject});
            return;
        }
        // Re-reads the level on each bind so a recycled holder uses the current value.
        ChatViewModel viewModel = this.chatViewModel;
        if (viewModel != null) {
            this.emotionLevel = NumberParser.toInt(viewModel.getEmotionLevel().getValue());
        }
        updateEntryView();
    }

    /**
     * For view type 1, plays the animation at most once per message. Holders of other types only
     * get the click listener on the text.
     */
    public void updateEntryView() {
        if (!AndroidInstantRuntime.support($ipChange, "827057733")) {
            this.entryText.setOnClickListener(this.clickListener);
            if (this.viewType == 1) {
                // checkAnimationShown, which marks the message, runs only at level 0. A message
                // bound at another level stays unmarked and may animate once the level drops to 0.
                if (!shouldPlayAnimation() || checkAnimationShown(this.message)) {
                    // A run already in progress, e.g. on a rebind, is left untouched so the
                    // animation is not hidden.
                    if (!isAnimating()) {
                        this.entryText.setVisibility(View.VISIBLE);
                        ViewVisibility.setVisibility(this.lottieView, View.GONE);
                        return;
                    }
                    return;
                } else {
                    // The animation view is inflated lazily from a ViewStub
                    if (this.lottieView == null) {
                        // If the id resolves to something other than a ViewStub, lottieView stays
                        // null and the block below is skipped.
                        View view = this.itemView.findViewById(CardViewIds.lottie_view);
                        if (view instanceof ViewStub) {
                            this.lottieView = (LottieAnimationView) ((ViewStub) view).inflate();
                        }
                    }
                    LottieAnimationView lottieAnimationView = this.lottieView;
                    if (lottieAnimationView != null) {
                        lottieAnimationView.setOnClickListener(this.clickListener);
                        // The animation source comes from EmotionAnimationConfig on every run
                        // rather than being fixed once at inflation.
                        this.lottieView.setAnimation(EmotionAnimationConfig.getEntryAnimation());
                        this.lottieView.setVisibility(View.VISIBLE);
                        this.entryText.setVisibility(View.INVISIBLE);
                        this.lottieView.playAnimation();
                        // The marker is set before the listener is attached. onAnimationEnd and
                        // onAnimationCancel reset it to "0".
                        this.message.putMemoryCache("msg_emotion_show_animating", "1");
                        // Removing before adding keeps exactly one registration of the shared
                        // listener.
                        this.lottieView.removeAnimatorListener(this.animatorListener);
                        this.lottieView.addAnimatorListener(this.animatorListener);
                        return;
                    }
                    return;
                }
            }
        } else {
            $ipChange.ipc$dispatch("827057733", new Object[]{this});
        }
    }

    @Override
    public void bindMessage(Message message, TopicInteractionAdapter topicInteractionAdapter, int position) {
        if (AndroidInstantRuntime.support($ipChange, "-1317560355")) {
            $ipChange.ipc$dispatch("-1317560355", new Object[]{this, message, topicInteractionAdapter, Integer.valueOf(position)});
            return;
        }
        super.bindMessage(message, topicInteractionAdapter, position);
        // The row position is stored as the tag on the text and, once inflated, on the animation
        // view.
        this.entryText.setTag(Integer.valueOf(position));
        LottieAnimationView lottieAnimationView = this.lottieView;
        if (lottieAnimationView != null) {
            lottieAnimationView.setTag(Integer.valueOf(position));
            // The lottie click listener is cleared here and set again only when updateEntryView
            // plays the animation.
            this.lottieView.setOnClickListener(null);
            ViewCompat.setBackground(this.lottieView, ResourceUtils.getDrawable(ImChatCardDrawables.item_topic_interaction_background));
        }
    }
}
