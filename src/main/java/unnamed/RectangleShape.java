/*
 * Lottie rectangle shape model that keeps its own name, position, size and corner radius next to
 * the library superclass, and turns itself into a RectangleContent for drawing.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.RectangleContent;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

public class RectangleShape extends com.airbnb.lottie.model.content.RectangleShape implements ContentModel {
  public final String name;
  public final AnimatableSize size;
  public final AnimatableCornerRadius cornerRadius;
  public final AnimatableValue<PointF, PointF> position;

  public RectangleShape(String name, AnimatableValue<PointF, PointF> position, AnimatableSize size,
      AnimatableCornerRadius cornerRadius) {
    // The superclass gets the same values, with its last constructor argument fixed to false; the
    // getters below return the copies kept in this class.
    super(name, position, size, cornerRadius, false);
    this.name = name;
    this.position = position;
    this.size = size;
    this.cornerRadius = cornerRadius;
  }

  public AnimatableCornerRadius getCornerRadius() {
    return cornerRadius;
  }

  public String getName() {
    return name;
  }

  public AnimatableValue<PointF, PointF> getPosition() {
    return position;
  }

  public AnimatableSize getSize() {
    return size;
  }

  @Override
  public Content toContent(LottieDrawable drawable, BaseLayer layer) {
    // Each call builds a new RectangleContent bound to the given drawable and layer.
    return new RectangleContent(drawable, layer, this);
  }

  @Override
  public String toString() {
    // Name and corner radius are left out of this text.
    return "RectangleShape{" + "position=" + position +
        ", size=" + size +
        '}';
  }
}
