package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * A rectangle's animated size in a Lottie model: the width and height as a point's x and y.
 */
public class AnimatableSize extends AnimatablePointValue {
    public AnimatableSize(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }
}
