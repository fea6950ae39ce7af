/*
 * Wraps a DinamicX template as one leaf of the durbo widget tree, so a card laid out from durbo
 * JSON can embed a DX-rendered view. DurboNodeBuilder configures it through the chained setters.
 * Measuring then looks up the template by componentName and takes a component from the cache or
 * creates one. It converts the durbo width, height and weight into DX size strings with
 * resolveLayoutSize, then renders content into a View whose layout params become the measured
 * size. addToContainer later places that stored view into a FrameLayout at offsets from its
 * parent, so measuring must come first.
 */
package com.alibaba.android.dingtalk.wave.card.durbo;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.android.dinamicx.widget.DXWidgetNode;

import unnamed.DimensionParser;
import unnamed.DurboComponentCache;
import unnamed.DurboTemplateManager;
import unnamed.DurboWidget;
import unnamed.HorizontalLayoutWidget;
import unnamed.TemplateInfo;
import unnamed.VerticalLayoutWidget;
import unnamed.WaveCardResIds;

/**
 * convert a durbo dx(dinamic X view)
 */
public class DurboDXView extends DurboWidget {
    /**
     * Each method except the constructor first asks AndroidInstantRuntime whether this dispatcher
     * supports its string key. If it does, the whole call is forwarded to ipc$dispatch with this
     * and the arguments, and the body below is skipped.
     */
    private static transient IpChange $ipChange;
    private static final String TAG = "DurboDXView";
    /**
     * Set only by createAndRenderView, so it stays null until the widget has been measured;
     * getView returns it as is.
     */
    public View view;
    /**
     * Template name looked up in DurboTemplateManager when rendering; DurboNodeBuilder creates
     * this widget only for names that manager already knows.
     */
    public String componentName;
    public JSONObject content;
    /**
     * Handed to the DX component on every render, including components taken from the cache.
     */
    public NativeEventHandler.IDelegate delegate;
    /**
     * Optional; when null, every render creates a new component.
     */
    public DurboComponentCache componentCache;

    public DurboDXView(Context context, JSONObject layout, JSONObject content) {
        super(context, layout, content);
    }
    /**
     * The setters return this so DurboNodeBuilder can chain them right after construction.
     */
    public DurboDXView setContent(JSONObject content) {
        IpChange ipChange$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$, "-514169266")) {
            return (DurboDXView) ipChange$.ipc$dispatch("-514169266", new Object[]{this, content});
        } else {
            this.content = content;
            return this;
        }
    }
    public DurboDXView setComponentCache(DurboComponentCache componentCache) {
        IpChange ipChange$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$, "-1853680081")) {
            return (DurboDXView) ipChange$.ipc$dispatch("-1853680081", new Object[]{this, componentCache});
        } else {
            this.componentCache = componentCache;
            return this;
        }
    }
    public DurboDXView setDelegate(NativeEventHandler.IDelegate delegate) {
        IpChange ipChange$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$, "1855573872")) {
            return (DurboDXView) ipChange$.ipc$dispatch("1855573872", new Object[]{this, delegate});
        } else {
            this.delegate = delegate;
            return this;
        }
    }
    public DurboDXView setComponentName(String componentName) {
        IpChange ipChange$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$, "1606483595")) {
            return (DurboDXView) ipChange$.ipc$dispatch("1606483595", new Object[]{this, componentName});
        } else {
            this.componentName = componentName;
            return this;
        }
    }

    @Override // unnamed.DurboWidget
    public View getView() {
        IpChange ipChange$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$, "890666477")) {
            return (View) ipChange$.ipc$dispatch("890666477", new Object[]{this});
            
        } else {
            return this.view;
        }
    }

    @Override // unnamed.DurboWidget
    public void onReset() {
        IpChange ipChange$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$, "403628002")) {
            ipChange$.ipc$dispatch("403628002", new Object[]{this});
            
        } else {
            super.onReset();
        }
    }

    @Override // unnamed.DurboWidget
    public void addToContainer(FrameLayout adaptor, DurboWidget parent) {
        IpChange ipChange$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$, "-938160797")) {
            ipChange$.ipc$dispatch("-938160797", new Object[]{this, adaptor, parent});
            
            return;
        }
        //first  apply to the view
        View view = this.getView();
        // Tap data is stored as a view tag next to the listener. Both are cleared when no listener
        // is set, so a view bound earlier keeps no earlier handler or data.
        if (this.onTapListener != null) {
            view.setTag(WaveCardResIds.durbo_schema_action_on_tap_data_id, this.onTapData);
            view.setOnClickListener(this.onTapListener);
            view.setClickable(true);
        } else {
            view.setTag(WaveCardResIds.durbo_schema_action_on_tap_data_id, null);
            view.setOnClickListener(null);
            view.setClickable(false);
        }
        // Same scheme for long taps, with its own tag key.
        if (this.onLongTapListener != null) {
            view.setTag(WaveCardResIds.durbo_schema_action_on_long_tap_data_id, this.onLongTapData);
            view.setOnLongClickListener(this.onLongTapListener);

        } else {
            view.setTag(WaveCardResIds.durbo_schema_action_on_long_tap_data_id, null);
            view.setOnLongClickListener(null);
            view.setLongClickable(false);
        }

        // Size comes from the last measure pass. The left and top margins place the view relative
        // to its parent, since children of a FrameLayout are positioned only by gravity and
        // margins.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(this.getMeasuredWidth(), this.getMeasuredHeight());
        layoutParams.leftMargin = DurboWidget.getLeftOffset(parent, this);
        layoutParams.topMargin = DurboWidget.getTopOffset(parent, this);
        adaptor.addView(view, layoutParams);
    }

    // transform the layout parameter into DX LayoutParams
    public final String resolveLayoutSize(Context context, int measureSpec, int layout, double weight) {
        IpChange ipChange$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$, "420945780")) {
            return (String) ipChange$.ipc$dispatch("420945780", new Object[]{this, context, measureSpec, layout, weight});
            
        }
        // Returns the DimensionParser size string for one axis. In layout, -1 and -2 are the
        // special values and any other negative becomes 0. Non-negative values pass through
        // unchanged unless a positive weight or an EXACTLY spec overrides them.
        int measuredMode = DXWidgetNode.DXMeasureSpec.getMode(measureSpec);
        int measuredValue = DXWidgetNode.DXMeasureSpec.getSize(measureSpec);
        Log.e(TAG, "conDurboLayout: specMode = " + measuredMode + ",specSize = " + measuredValue + ",layout = "
               + layout + ",weight = " + weight + ",this = " + this);
        // layout -1: match parent, -2: wrap content
        switch (measuredMode) {
            // With a bound but no fixed size, a weighted view wraps its content, while -1 and -2
            // stay as they are for DX to resolve.
            case View.MeasureSpec.AT_MOST:
                if (weight > 0) {
                    layout = -2;
                } else if (layout < 0) {
                    if (layout != -1 && layout != -2) {
                        layout = 0;
                    }
                } 
                break;
            // A fixed size wins for weighted, match-parent and wrap-content views alike. For
            // example, EXACTLY 300 with layout -1 or -2 yields 300, while layout 120 stays 120.
            case View.MeasureSpec.EXACTLY:
                if (weight > 0) {
                    // 根据权重来做实际的宽度计算
                    layout = measuredValue;
                } else if (layout < 0) {
                    if (layout == -1 || layout == -2) {
                        layout = measuredValue;
                    } else {
                        layout = 0;
                    }
                } 
                break;
            // Match parent (-1) is also turned into -2 here, since there is no size to match.
            case View.MeasureSpec.UNSPECIFIED:
                // 盒子未传来具体限制，按wrap_content渲染
                if (weight > 0) {
                    layout = -2;
                } else if (layout < 0) {
                    if (layout == -1 || layout == -2) {
                        layout = -2;
                    } else {
                        layout = 0;
                    }
                } 
                break;
            // Any other mode yields size 0.
            default:
                layout = 0;
                break;
        }
        return DimensionParser.toSizeString(context, layout);
    }

    public final void createAndRenderView(int widthMeasureSpec, int heightMeasureSpec) {
        IpChange ipChange$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$, "-195884476")) {
            ipChange$.ipc$dispatch("-195884476", new Object[]{this, widthMeasureSpec, heightMeasureSpec});
            
            return;
        }

        // try to get the component directly from the cache
        TemplateInfo templateInfo = DurboTemplateManager.getInstance().getTemplateInfo(this.componentName);
        // The cache is keyed by TemplateInfo. A miss or a null cache falls through to creating a
        // new component and building its view.
        IDurboComponent component = null;
        if (this.componentCache != null) {
            component = this.componentCache.getComponent(templateInfo);
        }
        if (component == null) {
            // A new component is bound to the template before createView, which is timed and
            // logged.
            component = DurboTemplateManager.getInstance().createComponent(this.getContext());
            component.setTemplateInfo(templateInfo);
            long measureStartTS = System.currentTimeMillis();
            component.createView();
            Log.e(TAG, "onMeasure: create view time = " + (System.currentTimeMillis() - measureStartTS));
        }
        // refresh delegate
        component.setDelegate(this.delegate);
        // Weight applies only along the parent's main axis: a horizontal parent weights the width,
        // a vertical one the height, and any other parent leaves both at 0.
        double weightX = 0, weightY = 0;
        if (this.parent instanceof HorizontalLayoutWidget) {
            weightX = this.dimension.weight;
        } else if (this.parent instanceof VerticalLayoutWidget) {
            weightY = this.dimension.weight;
        }
        String widthLayoutSpec = this.resolveLayoutSize(this.getContext(), widthMeasureSpec,
                this.dimension.width, weightX);
        String heightLayoutSpec = this.resolveLayoutSize(this.getContext(), heightMeasureSpec,
                this.dimension.height, weightY);
        // an unspecified measure spec is passed on with size 0
        long measureStartTS = System.currentTimeMillis();
        // Only the specs passed to renderView are zeroed. The size strings above were already
        // resolved from the original specs, where UNSPECIFIED maps to wrap content.
        int specMode = DXWidgetNode.DXMeasureSpec.getMode(widthMeasureSpec);
        if (specMode == android.view.View.MeasureSpec.UNSPECIFIED) {
            widthMeasureSpec = DXWidgetNode.DXMeasureSpec.makeMeasureSpec(0, 0);
        }
        specMode = DXWidgetNode.DXMeasureSpec.getMode(heightMeasureSpec);
        if (specMode == android.view.View.MeasureSpec.UNSPECIFIED) {
            heightMeasureSpec = DXWidgetNode.DXMeasureSpec.makeMeasureSpec(0, 0);
        }
        // The rendered view's layout params carry the final size, which becomes this widget's
        // measured size. The component and template info are tagged on the view so they can be
        // read back from it.
        View durboView = component.renderView(this.content, widthLayoutSpec, heightLayoutSpec, widthMeasureSpec, heightMeasureSpec);
        ViewGroup.LayoutParams layoutParams = durboView.getLayoutParams();
        durboView.setTag(WaveCardResIds.durbo_schema_dx_view_component_info_id, component);
        durboView.setTag(WaveCardResIds.durbo_schema_dx_view_template_info_id, templateInfo);
        Log.e(TAG, "onMeasure: render view = " + (System.currentTimeMillis() - measureStartTS) + ",w = " + layoutParams.width + ",h = " + layoutParams.height + ",this = " + this);
        this.view = durboView;
        setMeasuredDimension(layoutParams.width, layoutParams.height);
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        IpChange ipChange$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$, "807651839")) {
            ipChange$.ipc$dispatch("807651839", new Object[]{this, widthMeasureSpec, heightMeasureSpec});
            
            return;
        }
        // Measuring renders, so each measure pass runs the full lookup and render again and
        // replaces the stored view.
        this.createAndRenderView(widthMeasureSpec, heightMeasureSpec);
    }
}
