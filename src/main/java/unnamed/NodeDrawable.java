package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.taobao.tixel.dom.Node;

/**
 * A Drawable with an active state and an optional source node.
 */
public abstract class NodeDrawable extends Drawable {
    public abstract void setActive(boolean z);

    /**
     * Null clears the source node.
     */
    public abstract void setSourceNode(@Nullable Node node);
}
