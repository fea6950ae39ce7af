/*
 * Renders a card template through DinamicX and passes the template's events outward. The
 * constructor takes an engine from MiniWidgetEngineManager, setTemplateInfo records which template
 * to use, and createView resolves it into renderedItem and builds rootWidget. renderView binds
 * this object as event handler and pipeline listener, wraps the card data with size, locale, color
 * and version info, and renders into rootWidget. The calls must come in that order, because
 * createView reads templateItem and renderView reads rootWidget and renderedItem. dtEmitEvent
 * events and any control event reach the delegate, and release undoes renderView's bindings and
 * hands the engine back.
 */
package com.alibaba.android.dingtalk.wave.card.durbo;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.lightapp.runtime.dinamicx.miniwidget.MiniWidgetDXEngine;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.android.dinamicx.DXRenderOptions;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.DinamicXEngine;
import com.taobao.android.dinamicx.expression.event.DXEvent;
import com.taobao.android.dinamicx.h;
import com.taobao.android.dinamicx.template.download.DXTemplateItem;
import com.taobao.android.dinamicx.widget.DXWidgetNode;
import com.taobao.android.dinamicx.widget.event.IDXControlEventListener;

import java.util.Locale;

import unnamed.ActivityUtils;
import unnamed.CardRequest;
import unnamed.ColorUtils2;
import unnamed.DimensionParser;
import unnamed.DinamicXPipelineListeners;
import unnamed.MiniWidgetEngineManager;
import unnamed.StringUtils4;
import unnamed.TemplateInfo;
import unnamed.op3;
import unnamed.ow3;

public class DurboDXComponent
        implements IDurboComponent, MiniWidgetDXEngine.IEventHandler, IDXControlEventListener {
    private static transient IpChange $ipChange;
    public Context context;
    /**
     * Receives emitted events and layout requests; while it is null, those events are dropped.
     */
    public NativeEventHandler.IDelegate delegate;
    public DinamicXEngine dxEngine;
    /**
     * Obtained for this context and this component; release must return it to the manager with the
     * same pair.
     */
    public MiniWidgetDXEngine miniWidgetEngine;
    /**
     * Holds what the engine returned for templateItem in createView; rendering uses this rather
     * than the requested item.
     */
    public DXTemplateItem renderedItem;
    public h rootWidget;
    /**
     * Set by setTemplateInfo from the name, version and URL; it is only a request until createView
     * resolves it.
     */
    public DXTemplateItem templateItem;
    /**
     * Gates the verbose data and event logs; the render failure logs below print regardless.
     */
    public boolean logEnabled;

    public DurboDXComponent(Context context) {
        this.context = context;
        this.miniWidgetEngine = MiniWidgetEngineManager.obtainEngine(context, this);
        dxEngine = miniWidgetEngine.getEngine();
    }

    public final JSONObject buildDxData(
            JSONObject data,
            String configRawWidth,
            String configRawHeight,
            int widthMeasureSpec,
            int heightMeasureSpec) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-2017032228")) {
            return (JSONObject) change.ipc$dispatch("-2017032228", new Object[]{this, data, configRawWidth,
                    configRawHeight, widthMeasureSpec, heightMeasureSpec});
        }
        // Builds {durbo: {width, height, rawWidth, rawHeight}, data: {cardData: data}, env, color,
        // language, version: {clientVersion}}, so the card data sits two levels down, under data
        // and then cardData.
        JSONObject dxData = new JSONObject();
        JSONObject cardDataContainer = new JSONObject();
        cardDataContainer.put("cardData", data);
        JSONObject durboData = new JSONObject();
        // For match_content no width key is written, leaving only rawWidth; any other value, null
        // included, is converted through toSizeString.
        if (!TextUtils.equals(configRawWidth, "match_content")) {
            durboData.put("width",
                    toSizeString(context, configRawWidth,
                            DXWidgetNode.DXMeasureSpec.b(widthMeasureSpec)));
        }
        if (!TextUtils.equals(configRawHeight, "match_content")) {
            durboData.put("height",
                    toSizeString(context, configRawHeight,
                            DXWidgetNode.DXMeasureSpec.b(heightMeasureSpec)));
        }
        durboData.put("rawWidth", configRawWidth);
        durboData.put("rawHeight", configRawHeight);
        dxData.put("durbo", durboData);
        dxData.put("data", cardDataContainer);
        dxData.put("env", "android");
        dxData.put("color", ColorUtils2.getColor());
        Locale locale = Locale.getDefault();

        // For a default locale of English in the US, language and country are passed to
        // StringUtils4.join as en, _ and US.
        if (locale != null) {
            dxData.put("language", StringUtils4.join(locale.getLanguage(), "_", locale.getCountry()));
        }
        JSONObject versionJson = new JSONObject();
        versionJson.put("clientVersion", ActivityUtils.getClientVersion(context));
        dxData.put("version", versionJson);
        if (logEnabled) {
            Log.e("DurboDXComponent", "covDXData: dxData = " + dxData);
        }
        return dxData;
    }

    public final String toSizeString(Context context, String rawWidth, int measureSpecSize) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-255228226")) {
            return (String) change.ipc$dispatch("-255228226", new Object[]{this, context, rawWidth, measureSpecSize});
        }
        // Serves height as well, despite the parameter name. match_parent uses the value derived
        // from the parent's measure spec, and anything else is parsed as a dimension first. Both
        // paths go through convertToPx and Float.toString, so a whole result such as 360 becomes
        // the text 360.0.
        if (TextUtils.equals(rawWidth, "match_parent")) {
            final float px = ActivityUtils.convertToPx(context, measureSpecSize);
            return Float.toString(px);
        } else {
            int pixel = DimensionParser.parse(context, rawWidth);

            float px = ActivityUtils.convertToPx(context, pixel);

            return Float.toString(px);
        }
    }

    public final void handleInnerEvent(final Context context, final String eventName,
                                  final DXEvent event,
                                  final Object[] args, final DXRuntimeContext eventContext) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-918604424")) {
            change.ipc$dispatch("-918604424", new Object[]{this, context, eventName, event, args, eventContext});
            return;
        }
        if (logEnabled) {
            Log.e("DurboDXComponent", "innerHandlerEvent: eventName = " + eventName);
        }
        // Null and empty names return early, which also keeps the string switch from throwing on
        // null.
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        switch (eventName) {
            case "dtEmitEvent":
                // Only the first argument is used, and it must be a JSONObject or the cast throws;
                // with no delegate the converted request is discarded.
                if (args != null && args.length > 0) {
                    JSONObject data = (JSONObject) args[0];
                    final CardRequest cardRequest = CardRequest.fromJson(data);
                    if (delegate != null) {
                        delegate.onDXEventToDurboSchemaEvent(eventContext.f(), cardRequest);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean createView() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-152667683")) {
            return (Boolean) change.ipc$dispatch("-152667683", new Object[]{this});
        }
        // If the engine gives null for the requested template, nothing is created and false tells
        // the caller not to render.
        DXTemplateItem templateItem = dxEngine.g(this.templateItem);
        if (templateItem == null) {
            return false;
        }
        renderedItem = templateItem;
        // rootWidget is taken from the engine's result here and is the target that every later
        // renderView call fills.
        rootWidget = (h) dxEngine.e(context, templateItem)
                .a;
        return true;
    }

    @Override
    public void handleEvent(final String eventName, final DXEvent event, final Object[] args,
                            final DXRuntimeContext eventContext) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1955646632")) {
            change.ipc$dispatch("-1955646632", new Object[]{this, eventName, event, args, eventContext});
            return;
        }
        if (logEnabled) {
            Log.e("DurboDXComponent", "[DurboDxComponent]handleEvent: eventName = " + eventName);
        }
        handleInnerEvent(context, eventName, event, args, eventContext);
    }

    @Override
    public void receivedControlEvent(final op3 controlEvent) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "827725255")) {
            change.ipc$dispatch("827725255", new Object[]{this, controlEvent});
            return;
        }
        // Any control event, whatever its content, is passed on as a layout request.
        if (delegate != null) {
            delegate.onDXRequestLayoutEvent();
        }
    }

    @Override
    public void release() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-62026647")) {
            change.ipc$dispatch("-62026647", new Object[]{this});
            return;
        }
        // Reverses the listener and handler added in renderView; rootWidget must still be the one
        // bound there.
        DinamicXPipelineListeners.removePipelineScheduleListener(dxEngine, this);
        miniWidgetEngine.unbindEventHandler(rootWidget);
        MiniWidgetEngineManager.releaseEngine(context, this);
    }

    @Override
    public View renderView(
            JSONObject data,
            String configRawWidth,
            String configRawHeight,
            int widthMeasureSpec,
            int heightMeasureSpec) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-84640889")) {
            return (View) change.ipc$dispatch("-84640889", new Object[]{this, data, configRawWidth,
                    configRawHeight, widthMeasureSpec, heightMeasureSpec});
        }
        // Registered on every call, before rendering, so pipeline and template events reach this
        // object during the render.
        DinamicXPipelineListeners.addPipelineScheduleListener(dxEngine, this);
        miniWidgetEngine.bindEventHandler(this.rootWidget, this);

        if (logEnabled) {
            Log.e("DurboDXComponent",
                    "renderView: data = " + data + ",configRawWidth = " + configRawWidth
                            + ",configRawHeight = " + configRawHeight + ",widthMeasureSpec = "
                            + widthMeasureSpec + ",heightMeasureSpec = " + heightMeasureSpec);
        }
        JSONObject dxData = buildDxData(data, configRawWidth, configRawHeight, widthMeasureSpec,
                heightMeasureSpec);
        // The render options carry the width spec and then the height spec unchanged, while
        // buildDxData also sends the sizes inside the data.
        DXRenderOptions.b builder = new DXRenderOptions.b()
                .t(widthMeasureSpec)
                .m(heightMeasureSpec);
        ow3 result = dxEngine.U(context, rootWidget, renderedItem, dxData, -1,
                builder.k());
        // A null result gives a null view; an error flag or an empty root is only logged, and the
        // view is still returned.
        if (result == null) {
            Log.e("DurboDXComponent", "renderView: render no result");
            return null;
        }
        if (result.c()) {
            Log.e("DurboDXComponent", "renderView: has error" + result.a());
        }
        if (rootWidget == null || rootWidget.getChildCount() < 1) {
            Log.e("DurboDXComponent", "renderView: child < 1");
        }
        return (View) result.a;
    }

    @Override
    public IDurboComponent setTemplateInfo(final TemplateInfo templateInfo) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1447538779")) {
            return (IDurboComponent) change.ipc$dispatch("-1447538779", new Object[]{this, templateInfo});
        }
        // A new item is made on each call, so a later createView picks up the latest template;
        // returning this lets calls chain.
        DXTemplateItem templateItem = new DXTemplateItem();
        this.templateItem = templateItem;

        templateItem.c = templateInfo.getName();
        templateItem.a = templateInfo.getVersion();
        templateItem.b = templateInfo.getUrl();

        return this;
    }

    @Override
    public void setDelegate(NativeEventHandler.IDelegate delegate) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "550336281")) {
            change.ipc$dispatch("550336281", new Object[]{this, delegate});
            return;
        }
        this.delegate = delegate;
    }
}
