/*
 * Hosts a card rendered from layout JSON. bindCard or updateCard builds a DxLayout through
 * LocalSchemaProvider and renders it into this FrameLayout, passing this widget as both action
 * listener and NativeEventHandler delegate. Taps, long taps and DX events become a CardRequest
 * that dispatchEvent hands to WaveEventHelper along with a CardContext taken from waveCardWidget.
 * Before each re-render the view tree is walked so that components the DurboComponentCache accepts
 * are detached for reuse and the rest are released. Component layout requests are debounced on the
 * main-thread handler.
 */
package com.alibaba.android.dingtalk.wave.card;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.dingtalk.wave.card.durbo.IDurboComponent;
import com.alibaba.android.dingtalk.wave.card.durbo.NativeEventHandler;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.lightapp.runtime.miniapp.IMiniWidget;
import com.dingtalk.nest.wave_card.WaveCardModel;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import unnamed.CardContext;
import unnamed.CardRequest;
import unnamed.CollectionUtils2;
import unnamed.DurboComponentCache;
import unnamed.DxLayout;
import unnamed.LocalSchemaProvider;
import unnamed.Logger;
import unnamed.TemplateInfo;
import unnamed.WaveCardResIds;
import unnamed.WaveEventHelper;

public class DurboSchemaWidget extends FrameLayout implements IDurboSchemaActionListener, NativeEventHandler.IDelegate {

    public IMiniWidget.ICallback widgetCallback;

    /**
     * widgetKey, dataVersion and layoutType identify the card shown; isSameCard compares all three
     * to skip redundant updates.
     */
    public String widgetKey;
    public long dataVersion;
    /**
     * Supplies the card instance id in dispatchEvent, so it must be set before any event arrives.
     */
    public WaveCardModel cardModel;
    public int layoutType;
    /**
     * Latest created layout, re-rendered by pendingLayoutTask; null after updateCard receives
     * empty JSON, which turns that task into a no-op.
     */
    public DxLayout dxLayout;
    /**
     * Passed to createLayout and consulted for reuse; clear sets it to null, so later reuse passes
     * release every component.
     */
    public DurboComponentCache componentCache;
    public WaveCardWidget waveCardWidget;

    /**
     * Main looper, so the delayed re-render runs on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Re-renders the current dxLayout with the current layoutType; posted by
     * onDXRequestLayoutEvent and cancelled by clear and updateCard.
     */
    public Runnable pendingLayoutTask = new Runnable() {
        @Override
        public void run() {
            if (dxLayout != null) {
                innerRequestLayout(dxLayout, layoutType);
            }
        }
    };

    public DurboSchemaWidget(@NonNull Context context) {
        super(context);
    }

    public DurboSchemaWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DurboSchemaWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 取消待执行的布局任务，清空组件缓存引用并释放所有组件
     */
    public void clear() {
        // Cancelled first so a delayed re-render cannot refill the widget after it has been
        // cleared.
        handler.removeCallbacks(pendingLayoutTask);
        componentCache = null;
        // With a null cache canReuse stays false, so every tagged component in the tree is
        // released and nothing is collected.
        collectReusableViews(DurboSchemaWidget.this, null, null);
        removeAllViews();
        // A null key makes isSameCard return false, so the next updateCard always rebuilds.
        widgetKey = null;
    }

    public void setDurboDXComponentCache(DurboComponentCache componentCache) {
        this.componentCache = componentCache;
    }

    public void setWaveCardWidget(WaveCardWidget waveCardWidget) {
        this.waveCardWidget = waveCardWidget;
    }

    public void setWidgetCallback(IMiniWidget.ICallback widgetCallback) {
        this.widgetCallback = widgetCallback;
    }

    /**
     * False while no card is bound. Key "k", version 3, type 8 matches only a call with exactly
     * "k", 3 and 8.
     */
    public final boolean isSameCard(String widgetKey, long dataVersion, int layoutType) {
        if (this.widgetKey == null) {
            return false;
        }

        return this.widgetKey.equals(widgetKey) &&
                this.dataVersion == dataVersion &&
                this.layoutType == layoutType;
    }

    /**
     * Empty JSON returns before any field changes, keeping the previous state. Otherwise this
     * renders directly, without the reuse pass that updateCard runs.
     */
    public void bindCard(String widgetKey, int cornerRadius, int bizType, String layoutJson, long dataVersion, WaveCardModel cardModel) {
        if (TextUtils.isEmpty(layoutJson)) {
            return;
        }
        this.widgetKey = widgetKey;
        // The cornerRadius argument is stored as layoutType, which isSameCard and
        // pendingLayoutTask read later.
        this.layoutType = cornerRadius;
        this.dataVersion = dataVersion;
        this.cardModel = cardModel;

        // this fills two argument positions because the class implements both
        // IDurboSchemaActionListener and NativeEventHandler.IDelegate.
        this.dxLayout = LocalSchemaProvider.createLayout(getContext(), layoutJson, this, this, componentCache);
        LocalSchemaProvider.renderLayout(DurboSchemaWidget.this, dxLayout, layoutType);
    }

    /**
     * DurboSchema 卡片内容更新
     */
    public void updateCard(String widgetKey, int cornerRadius, int bizType, String layoutJson, long dataVersion, WaveCardModel cardModel) {
        // An unchanged key, version and cornerRadius means there is nothing to rebuild.
        if (isSameCard(widgetKey, dataVersion, cornerRadius)) {
            return;
        }
        this.widgetKey = widgetKey;
        this.layoutType = cornerRadius;
        this.dataVersion = dataVersion;
        this.cardModel = cardModel;
        // Collection must run before removeAllViews because it walks the current tree. Reusable
        // views are detached from their own parents, then the remaining children are dropped.
        ArrayList<View> reuseViews = new ArrayList<>();
        collectReusableViews(DurboSchemaWidget.this, componentCache, reuseViews);
        removeViews(reuseViews);
        removeAllViews();
        // Stops a pending re-render from drawing the old layout over the new one.
        handler.removeCallbacks(pendingLayoutTask);
        // Empty JSON leaves the widget empty with a null dxLayout. The new key and version stay
        // recorded, so a repeat of this update is skipped.
        if (TextUtils.isEmpty(layoutJson)) {
            this.dxLayout = null;
            return;
        }
        this.dxLayout = LocalSchemaProvider.createLayout(getContext(), layoutJson, this, this, componentCache);
        LocalSchemaProvider.renderLayout(DurboSchemaWidget.this, dxLayout, cornerRadius);
    }

    /**
     * DurboSchema 被点击
     */
    public View.OnClickListener tapListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            innerOnTap(v);
        }
    };

    /**
     * Returned by getOnLongActionListener. The press is consumed only when the view carries
     * long-tap data.
     */
    public View.OnLongClickListener longTapListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            return DurboSchemaWidget.this.innerOnLongTap(v);
        }
    };

    /**
     * 触发长按事件响应
     */
    public final boolean innerOnLongTap(View view) {
        Object eventData = view.getTag(WaveCardResIds.durbo_schema_action_on_long_tap_data_id);
        Log.e("DurboSchemaWidget", "innerOnLongTap: " + eventData);
        // Returning false leaves the long press unconsumed for other handlers.
        if (eventData == null) {
            return false;
        }

        JSONObject eventJsonData = (JSONObject) eventData;
        CardRequest cardRequest = CardRequest.parse(eventJsonData);

        dispatchEvent(view.getContext(), cardRequest);
        return true;
    }

    /**
     * 触发点击事件响应
     */
    public final void innerOnTap(@NotNull View view) {
        // The tap payload lives under a separate tag id from the long-tap payload; untagged views
        // are ignored.
        Object eventData = view.getTag(WaveCardResIds.durbo_schema_action_on_tap_data_id);
        Logger.d("DurboSchemaWidget", "innerOnTap: eventData = " + eventData);
        if (eventData == null) {
            return;
        }

        JSONObject eventJsonData = (JSONObject) eventData;
        CardRequest cardRequest = CardRequest.parse(eventJsonData);

        dispatchEvent(view.getContext(), cardRequest);
    }

    /**
     * 事件分发，包装数据并分发
     */
    public final void dispatchEvent(Context context, @NonNull CardRequest cardRequest) {
        // Without waveCardWidget the event is dropped. The CardContext bundles the event handler,
        // service card, contact helper and the widget itself as dispatcher.
        if (waveCardWidget != null) {
            CardContext cardContext = new CardContext();
            cardContext.context = context;
            cardContext.waveCardController = waveCardWidget.getCardEventHandler();
            cardContext.serviceWaveCard = waveCardWidget.getServiceCard();
            cardContext.selectContactHelper = waveCardWidget.getSelectContactHelper();
            cardContext.eventDispatcher = waveCardWidget;

            WaveEventHelper.dispatchAction(widgetKey, cardModel.getCardInstanceId(), cardRequest, cardContext, null);
        }
    }

    /**
     * 内部触发 requestLayout
     */
    public final void innerRequestLayout(DxLayout dxLayout, int cornerRadius) {
        // Rebuilds views from the existing dxLayout without parsing JSON again, using the same
        // reuse pass as updateCard.
        Log.e("DurboSchemaWidget", "innerDXRequestLayout: " + this);
        ArrayList<View> reuseViews = new ArrayList<>();
        collectReusableViews(DurboSchemaWidget.this, componentCache, reuseViews);
        removeViews(reuseViews);
        removeAllViews();
        LocalSchemaProvider.renderLayout(DurboSchemaWidget.this, dxLayout, cornerRadius);
    }

    /**
     * 移除指定 View
     */
    public final void removeViews(ArrayList<View> reuseViews) {
        if (CollectionUtils2.isEmpty(reuseViews)) {
            return;
        }

        // Each view is detached from whatever parent currently holds it; views whose parent is not
        // a ViewGroup are left alone.
        for (View v : reuseViews) {
            ViewParent parent = v.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(v);
            }
        }
    }

    /**
     * 收集可复用的View 从 durboComponentCache 中获取组件的元数据，判读view可否复用，将原本的view加入ArrayList中，不可复用的组件会被释放
     */
    public final void collectReusableViews(@NonNull View rootView, DurboComponentCache durboComponentCache, ArrayList<View> reuseViews) {
        // Depth-first walk. A view tagged with both component and template info is treated as a
        // component root and decided there; untagged ViewGroups recurse into their children.
        Object component = rootView.getTag(WaveCardResIds.durbo_schema_dx_view_component_info_id);
        Object templateInfo = rootView.getTag(WaveCardResIds.durbo_schema_dx_view_template_info_id);

        if (component instanceof IDurboComponent && templateInfo instanceof TemplateInfo) {
            boolean canReuse = false;
            if (durboComponentCache != null) {
                canReuse = durboComponentCache.canReuse((TemplateInfo) templateInfo, (IDurboComponent) component);
            }
            if (canReuse) {
                // With a null list, a reusable view is neither collected nor released.
                if (reuseViews != null) {
                    reuseViews.add(rootView);
                }
            } else {
                ((IDurboComponent) component).release();
            }
            // Returning here means the children of a component root are not visited.
            return;
        }

        if (rootView instanceof ViewGroup) {
            ViewGroup vp = (ViewGroup) rootView;
            int viewCount = vp.getChildCount();
            for (int i = 0; i < viewCount; i++) {
                collectReusableViews(vp.getChildAt(i), durboComponentCache, reuseViews);
            }
        }
    }

    @Override
    public void onDXRequestLayoutEvent() {
        // Debounce: each request cancels the previous post and re-posts for 100 ms later. Requests
        // at 0, 50 and 90 ms yield one re-render at 190 ms.
        this.handler.removeCallbacks(pendingLayoutTask);
        this.handler.postDelayed(pendingLayoutTask, 100);
    }

    @Override
    public View.OnLongClickListener getOnLongActionListener() {
        return this.longTapListener;
    }

    @Override
    public View.OnClickListener getOnTapActionListener() {
        return this.tapListener;
    }

    @Override
    public void onDXEventToDurboSchemaEvent(Context context, CardRequest cardRequest) {
        // Events from the DX layer take the same dispatch path as taps.
        dispatchEvent(context, cardRequest);
    }
}
