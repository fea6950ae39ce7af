/*
 * An identity timing function: apply returns its input, so 0.25 maps to 0.25.
 */
package unnamed;

import com.taobao.tixel.dom.animation.TimingFunction;

/**
 * The linear timing: progress unchanged.
 */
public final class LinearTiming implements TimingFunction {
    public static final LinearTiming INSTANCE = new LinearTiming();

    private LinearTiming() {
    }

    @Override
    public float apply(float t) {
        return t;
    }
}
