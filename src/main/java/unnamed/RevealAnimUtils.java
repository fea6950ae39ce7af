/*
 * Plays a circular reveal when an activity opens and the reverse when it closes. revealContent
 * hides the window and lays a full-size mask view with id bg_mask_view over it. On the first
 * layout pass it grows the mask from the given point while the content fades in. hideContent must
 * follow revealContent on the same activity: it looks that mask up by id, shrinks it back into the
 * point while the content fades out, and finishes the activity when the animation ends. Whenever
 * hideContent cannot animate, it finishes the activity at once.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class RevealAnimUtils {
    public static void revealContent(@NonNull Activity act, final int centerX, final int centerY) {
        FrameLayout decorView = (FrameLayout) act.getWindow().getDecorView();
        if (null == decorView) return;

        // The window stays invisible until the animation is set up in the layout callback, so the
        // content is not seen at full opacity before the reveal starts.
        decorView.setVisibility(View.INVISIBLE);

        final View maskView = new View(act);
        maskView.setId(ActivityIdRes.bg_mask_view);
        maskView.setBackgroundColor(ResourceUtils.getColor(ColorRes4.ui_common_line_hard_color));
        decorView.addView(maskView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        final View contentView = decorView.findViewById(android.R.id.content);
        contentView.setAlpha(0);

        final ViewTreeObserver vto = decorView.getViewTreeObserver();
        if (vto.isAlive()) {
            // The mask has no size until layout, so the radius and animators are built here; the
            // listener removes itself at the end so this runs once.
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The radius is 1.1 times the mask's larger side, so a 1080 by 1920 mask gives
                    // a radius of 2112.
                    float radius = (float) (Math.max(maskView.getWidth(), maskView.getHeight()) * 1.1);
                    Animator reveal = ViewAnimationUtils.createCircularReveal(maskView, centerX, centerY, 0f, radius);
                    ObjectAnimator showContent = ObjectAnimator.ofFloat(contentView, "alpha", 0f, 1f);
                    ObjectAnimator hideMask = ObjectAnimator.ofFloat(maskView, "alpha", 1f, 0f);

                    AnimatorSet animationSet = new AnimatorSet();
                    animationSet.playTogether(reveal, showContent, hideMask);
                    animationSet.setDuration(250);
                    animationSet.setInterpolator(new AccelerateInterpolator());
                    animationSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            maskView.setVisibility(View.GONE);
                            maskView.setAlpha(0f);
                        }
                    });
                    try {
                        // With the start check on, start is skipped when the set already reports
                        // started; any error while starting is printed, and the window is still
                        // made visible below.
                        if (DeviceCheck.isStartCheckEnabled()){
                            if (!animationSet.isStarted()){
                                animationSet.start();
                            }
                        }else{
                            animationSet.start();
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                    decorView.setVisibility(View.VISIBLE);
                    decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }


    public static void hideContent(@NonNull final Activity activity, int centerX, int centerY) {
        // A center of (0, 0) is taken as no origin, so the activity finishes without animating.
        if (centerX == 0 && centerY == 0) {
            activity.finish();
            return;
        }

        final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        if (null == decorView) {
            activity.finish();
            return;
        }

        // The mask exists only if revealContent ran on this activity; without it there is nothing
        // to shrink.
        View maskView = decorView.findViewById(ActivityIdRes.bg_mask_view);
        if (null == maskView) {
            activity.finish();
            return;
        }

        // revealContent left the mask gone and transparent at the end of its animation, so it is
        // made visible and opaque again before shrinking.
        maskView.setVisibility(View.VISIBLE);
        maskView.setAlpha(1f);

        final View contentView = decorView.findViewById(android.R.id.content);

        float radius = (float) (Math.max(maskView.getWidth(), maskView.getHeight()) * 1.1);
        Animator reveal = ViewAnimationUtils.createCircularReveal(maskView, centerX, centerY, radius, 0f);
        ObjectAnimator hideContent = ObjectAnimator.ofFloat(contentView, "alpha", 1f, 0f);
        ObjectAnimator hideMask = ObjectAnimator.ofFloat(maskView, "alpha", 1f, 0f);

        AnimatorSet animationSet = new AnimatorSet();
        animationSet.setDuration(250);
        animationSet.playTogether(reveal, hideContent, hideMask);

        animationSet.setInterpolator(new AccelerateInterpolator());
        animationSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The window is hidden before finish and the transition is set to 0, 0, so no
                // default exit animation plays after the reveal.
                decorView.setVisibility(View.INVISIBLE);
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }
        });

        try {
            if (DeviceCheck.isStartCheckEnabled()){
                if (!animationSet.isStarted()){
                    animationSet.start();
                }
            }else{
                animationSet.start();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // If starting fails the end listener never runs, so the activity is finished here
            // instead.
            activity.finish();
        }
    }
}
