package com.alibaba.android.avbase.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/** Slides a live room's bars in and out: a bar at the top moves up out of view, one at the bottom down. */
public final class AnimationUtils {
    private AnimationUtils() {
    }

    /**
     * A move between the view's place and just outside its parent: show comes in from outside, hide goes
     * out; top moves through the top edge, else through the bottom edge.
     */
    public static Animation createTranslateAnimation(View view, View parent, boolean show, boolean top) {
        float outside = top ? -(view.getBottom()) : (parent == null ? view.getHeight() : parent.getHeight() - view.getTop());
        return show ? new TranslateAnimation(0, 0, outside, 0) : new TranslateAnimation(0, 0, 0, outside);
    }

    public static void showWithAnimation(View view, int duration, Animation animation) {
        if (view == null || view.getVisibility() == View.VISIBLE) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        if (animation != null) {
            animation.setDuration(duration);
            view.startAnimation(animation);
        }
    }

    public static void hideWithAnimation(View view, int duration, Animation animation) {
        hideWithAnimation(view, duration, animation, true);
    }

    /** Hides the view after the move; gone takes its space away, else it stays invisible. */
    public static void hideWithAnimation(final View view, int duration, Animation animation, final boolean gone) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        view.setVisibility(gone ? View.GONE : View.INVISIBLE);
        if (animation != null) {
            animation.setDuration(duration);
            view.startAnimation(animation);
        }
    }

    /** Fades the view in; its visibility is set as the fade starts. */
    public static void fadeIn(View view, int duration) {
        if (view == null || view.getVisibility() == View.VISIBLE) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(duration);
        view.startAnimation(animation);
    }

    /** Fades the view out; it is gone as the fade starts. */
    public static void fadeOut(View view, int duration) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(duration);
        view.startAnimation(animation);
        view.setVisibility(View.GONE);
    }

    /** Changes the view's width to width over duration ms after delay ms, and ends with visibility. */
    public static void animateWidth(final View view, int width, int duration, int delay, final int visibility) {
        if (view == null) {
            return;
        }
        if (visibility == View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
        ValueAnimator animator = ValueAnimator.ofInt(view.getWidth(), width);
        animator.setDuration(duration);
        animator.setStartDelay(delay);
        animator.addUpdateListener(a -> {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null) {
                params.width = (Integer) a.getAnimatedValue();
                view.setLayoutParams(params);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(visibility);
            }
        });
        animator.start();
    }
}
