/*
 * Builds a minimal Lottie composition with one empty shape layer, turns it into a BaseLayer, and
 * asks a RectangleShape model for its content on that layer. The content must be a
 * RectangleContent with the model's name, and its path bounds must be a rectangle centred on the
 * position with the given width and height.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.RectangleContent;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.layer.Layer;
import com.airbnb.lottie.value.Keyframe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.Collections;

/** A rectangle model draws, in a Lottie layer, a rectangle of its size around its position. */
@RunWith(RobolectricTestRunner.class)
public class RectangleShapeTest {
    @Test
    public void theRectangleIsDrawnAtItsPositionWithItsSize() throws Exception {
        // A 100 by 100 composition at 30 frames per second, 30 frames long, holding one shape
        // layer (ty 4) with no shapes.
        LottieComposition composition = LottieCompositionFactory.fromJsonStringSync(
                "{\"v\":\"5.5.7\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":100,\"h\":100,\"layers\":"
                        + "[{\"ty\":4,\"ind\":1,\"nm\":\"s\",\"ip\":0,\"op\":30,\"st\":0,\"ks\":{},\"shapes\":[]}]}", null).getValue();
        LottieDrawable drawable = new LottieDrawable();
        // The composition is set on the drawable before the layer is built from it.
        drawable.setComposition(composition);
        // the layer that the composition's shape layer makes (Lottie builds it in its own package)
        Method forModel = BaseLayer.class.getDeclaredMethod("forModel", Layer.class, LottieDrawable.class, LottieComposition.class);
        forModel.setAccessible(true);
        BaseLayer layer = (BaseLayer) forModel.invoke(null, composition.getLayers().get(0), drawable, composition);

        // Position (50,50), size 40 by 20 and corner radius 0, each a single keyframe so the value
        // doesn't change.
        RectangleShape shape = new RectangleShape("box",
                new AnimatablePointValue(Collections.singletonList(new Keyframe<>(new PointF(50, 50)))),
                new AnimatableSize(Collections.singletonList(new Keyframe<>(new PointF(40, 20)))),
                new AnimatableCornerRadius(Collections.singletonList(new Keyframe<>(0f))));
        Content content = shape.toContent(drawable, layer);
        assertTrue(content instanceof RectangleContent);
        assertEquals("box", content.getName());
        RectF bounds = new RectF();
        Path path = ((RectangleContent) content).getPath();
        path.computeBounds(bounds, true);
        // Centre (50,50) minus half the size (20,10) gives left 30 and top 40; plus half gives
        // right 70 and bottom 60.
        assertEquals(new RectF(30, 40, 70, 60), bounds);
    }
}
