package unnamed;

import android.content.Context;

import com.alibaba.android.dingtalk.wave.card.IDurboSchemaActionListener;
import com.alibaba.android.dingtalk.wave.card.durbo.NativeEventHandler;
import com.alibaba.fastjson.JSONObject;

/** A card's Durbo layout: its schema's root node, with what its views hand their taps and DinamicX events to, and the component cache. */
public class DxLayout {
    public final Context context;
    public final JSONObject root;
    public final IDurboSchemaActionListener actionListener;
    public final NativeEventHandler.IDelegate delegate;
    public final DurboComponentCache componentCache;

    public DxLayout(Context context, JSONObject root, IDurboSchemaActionListener actionListener,
                    NativeEventHandler.IDelegate delegate, DurboComponentCache componentCache) {
        this.context = context;
        this.root = root;
        this.actionListener = actionListener;
        this.delegate = delegate;
        this.componentCache = componentCache;
    }
}
