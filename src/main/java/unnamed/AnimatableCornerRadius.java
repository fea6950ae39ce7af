package unnamed;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * A rectangle's animated corner radius in a Lottie model.
 */
public class AnimatableCornerRadius extends AnimatableFloatValue {
    public AnimatableCornerRadius(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }
}
