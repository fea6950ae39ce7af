package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.android.dingtalk.wave.card.IDurboSchemaActionListener;
import com.alibaba.android.dingtalk.wave.card.durbo.DurboNodeBuilder;
import com.alibaba.android.dingtalk.wave.card.durbo.NativeEventHandler;
import com.alibaba.fastjson.JSONObject;

/**
 * Builds and draws a card's Durbo layout from its schema. A schema stored on the device under
 * "local_schema" (the preferences "durbo_schema") stands in for every card's own.
 */
public final class LocalSchemaProvider {
    private LocalSchemaProvider() {
    }

    public static String getLocalSchema(Context context) {
        return context == null ? null
                : context.getSharedPreferences("durbo_schema", Context.MODE_PRIVATE).getString("local_schema", null);
    }

    /** The layout of the schema (JSON whose root is the layout's top node). */
    public static DxLayout createLayout(Context context, String layoutJson, IDurboSchemaActionListener actionListener,
                                        NativeEventHandler.IDelegate delegate, DurboComponentCache componentCache) {
        JSONObject root = JsonParser.parseObject(layoutJson);
        if (root == null) {
            throw new IllegalArgumentException("not a Durbo schema: " + layoutJson);
        }
        return new DxLayout(context, root, actionListener, delegate, componentCache);
    }

    /** Draws the layout into the card's view. */
    public static void renderLayout(ViewGroup parent, DxLayout layout, int cornerRadius) {
        DurboWidget root = DurboNodeBuilder.buildNode(layout.context, layout.root, null, layout.actionListener,
                layout.delegate, layout.componentCache);
        // a scrolling top node comes back as its inner layout: draw from its scroll wrapper
        while (root.parent != null) {
            root = root.parent;
        }
        if (root.dimension == null) {
            root.setDimension(DimensionParser.parse(layout.context, root.layout));
        }
        // the card offers the width it is given (the screen's before its first layout) and the height its nodes need
        int width = parent.getWidth() > 0 ? parent.getWidth() : layout.context.getResources().getDisplayMetrics().widthPixels;
        root.onMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        root.left = root.paddingMargin.marginLeft;
        root.top = root.paddingMargin.marginTop;
        root.addToContainer((FrameLayout) parent, null);
    }
}
