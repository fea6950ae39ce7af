/*
 * Makes the live praise animation's resource id available as a constant.
 */
package unnamed;

/** Animation resource ids. */
public final class AnimationResIds {
    public static final int live_anim_praise = R.anim.live_anim_praise;

    private AnimationResIds() {
    }
}
