/*
 * Animates the "live now" mark by feeding the view a phase that runs linearly from 0 to 1 each
 * second, repeating until stopped.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.alibaba.android.avbase.widget.LiveGoingAnimationView;

/** Moves the "live now" mark's bars while the live runs. */
public class LiveGoingAnimator {
    private final LiveGoingAnimationView view;
    private ValueAnimator animator;

    public LiveGoingAnimator(LiveGoingAnimationView view) {
        this.view = view;
    }

    public void start() {
        // A running animator is kept, so a repeated start neither resets the phase nor adds a
        // second listener.
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> view.setPhase((Float) a.getAnimatedValue()));
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            // Dropping the reference lets a later start build a fresh animator.
            animator = null;
        }
    }
}
