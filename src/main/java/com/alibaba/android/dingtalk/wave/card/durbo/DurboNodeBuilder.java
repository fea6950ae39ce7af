/*
 * Turns durbo JSON nodes into a tree of DurboWidget objects, recursing through the children arrays
 * of container nodes. For each node, buildNode reads componentType, component, nodeId and the
 * layout, content and event objects under props. It picks layout params that match the parent's
 * type, builds the matching widget, attaches it to its parent container and binds tap actions
 * through bindActions. Scrollable vertical and horizontal layouts become a scroll widget wrapping
 * an inner layout. Dx nodes become DurboDXView instances that share the given component cache and
 * native event delegate. Unknown types and dx nodes whose template is not registered become plain
 * DurboWidget placeholders.
 */
package com.alibaba.android.dingtalk.wave.card.durbo;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.dingtalk.wave.card.IDurboSchemaActionListener;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import unnamed.DimensionParser;
import unnamed.DurboComponentCache;
import unnamed.DurboContainer;
import unnamed.DurboTemplateManager;
import unnamed.DurboWidget;
import unnamed.FlowLayoutWidget;
import unnamed.HorizontalLayoutWidget;
import unnamed.HorizontalScrollWidget;
import unnamed.JsonMapConverter;
import unnamed.LinearLayoutParams;
import unnamed.PaddingMargin;
import unnamed.StackLayoutParams;
import unnamed.StackLayoutWidget;
import unnamed.VerticalLayoutWidget;
import unnamed.VerticalScrollWidget;

/**
 * create durbo layout from durbo json data
 */
public class DurboNodeBuilder {
    private static transient IpChange $ipChange;
    /**
     * create layout params(create self Layout Params)
     */
    public static DimensionParser createLayoutParams(DurboWidget parent, Context context, JSONObject layoutObj) {
        // The params type follows the parent's layout. Linear and flow parents parse
        // LinearLayoutParams, stack parents StackLayoutParams, and any other parent a plain
        // DimensionParser. A root (null parent) gets null, so each branch of buildNode falls back
        // to its own parser.
        IpChange ipChange$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$, "-589032201")) {
            return (DimensionParser) ipChange$.ipc$dispatch("-589032201", new Object[]{parent, context, layoutObj});
            
        } else if (parent == null) {
            return null;
        } else if (parent instanceof VerticalLayoutWidget || parent instanceof HorizontalLayoutWidget) {
            return LinearLayoutParams.parseLinear(context, layoutObj);
        } else if (parent instanceof FlowLayoutWidget) {
            return LinearLayoutParams.parseLinear(context, layoutObj);
        } else if (parent instanceof StackLayoutWidget) {
            return StackLayoutParams.parseStack(context, layoutObj);
        }
        return DimensionParser.parse(context, layoutObj);
    }

    /**
     * build widget tree (including dx nodes)
     */
    public static DurboWidget buildNode(Context context, JSONObject itemObj, DurboWidget parent, @NonNull IDurboSchemaActionListener eventListener,
                                NativeEventHandler.IDelegate nativeEventHandler, DurboComponentCache componentCache) {
        IpChange ipChange$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$, "-693124945")) {
            return (DurboWidget) ipChange$.ipc$dispatch("-693124945", new Object[]{context, itemObj, parent, eventListener, nativeEventHandler, componentCache});
            
        }

        // itemObj itself must not be null, since its fields are read from it directly.
        String componentType = itemObj.getString("componentType");
        JSONObject props = JsonMapConverter.getJsonObject(itemObj, "props", null);
        JSONObject layout = JsonMapConverter.getJsonObject(props, "layout", null);
        JSONObject content = JsonMapConverter.getJsonObject(props, "content", null);
        JSONObject event = JsonMapConverter.getJsonObject(props, "event", null);
        String component = itemObj.getString("component");
        String nodeId = JsonMapConverter.getString(itemObj, "nodeId", null);
        // 2. build node
        DimensionParser tempLayoutParams = createLayoutParams(parent, context, layout);
        // Padding and margin are read from content, not from layout.
        PaddingMargin paddingAndMargin = PaddingMargin.fromJson(context, content);
        // widget receives this node's children and is returned, while tempWidget is what gets
        // attached to the parent and bound to actions. The two differ only for scroll wrappers.
        DurboWidget widget = null;
        DurboWidget tempWidget = null;
        if (("container").equals(componentType)) {
            // 2.1 horizontal vertical
            if (("VerticalLayout").equals(component) || ("VerticalListLayout").equals(component)) {
                if (tempLayoutParams == null) {
                    tempLayoutParams = LinearLayoutParams.parseLinear(context, layout);
                }

                boolean bScroll = false;
                if (layout != null) {
                    // scrollable is read from layout and counts as on only for the string 1; a
                    // missing key defaults to 0.
                    String scrollableText = JsonMapConverter.getString(layout, "scrollable", "0");
                    bScroll = "1".equals(scrollableText);
                }

                if (bScroll) {
                    // The scroll wrapper takes this node's size, padding and margin, but no
                    // nodeId. The inner layout gets the nodeId, fills the wrapper in both
                    // directions and has no padding or margin, so children are laid out inside the
                    // scrolling area.
                    StackLayoutWidget scroll = new VerticalScrollWidget(context, layout, content);
                    scroll.setParent(parent).setDimension(tempLayoutParams).setPaddingMargin(paddingAndMargin);
                    widget = new VerticalLayoutWidget(context, layout, content);
                    // 确保滚动区域是全部展示的 (-1: match parent)
                    DimensionParser scrollLayoutParams = createChildLayoutParams(scroll);
                    scrollLayoutParams.width = -1;
                    scrollLayoutParams.height = -1;

                    widget.setNodeId(nodeId).setParent(scroll).setDimension(scrollLayoutParams).setPaddingMargin(new PaddingMargin());
                    scroll.addChild(widget);
                    tempWidget = scroll;
                } else {
                    widget = new VerticalLayoutWidget(context, layout, content);
                    widget.setNodeId(nodeId).setParent(parent).setDimension(tempLayoutParams).setPaddingMargin(paddingAndMargin);
                    tempWidget = widget;
                }

            } else if (("HorizontalLayout").equals(component) || ("HorizontalListLayout").equals(component)) {
                if (tempLayoutParams == null) {
                    tempLayoutParams = LinearLayoutParams.parseLinear(context, layout);
                }

                boolean flowLayout = false;
                boolean scrollable = false;
                if (content != null) {
                    // flowLayout comes from content while scrollable comes from layout. When both
                    // are 1, the flow layout wins and no scroll wrapper is made.
                    String flowLayoutText = JsonMapConverter.getString(content, "flowLayout", "0");
                    flowLayout = "1".equals(flowLayoutText);
                }

                if (layout != null) {
                    String scrollableText = JsonMapConverter.getString(layout, "scrollable", "0");
                    scrollable = "1".equals(scrollableText);
                }
                if (flowLayout) {
                    widget = new FlowLayoutWidget(context, layout, content);
                    widget.setNodeId(nodeId).setParent(parent).setDimension(tempLayoutParams).setPaddingMargin(paddingAndMargin);
                    tempWidget = widget;
                } else if (scrollable) {
                    // Same wrapping as the scrollable vertical case, with a HorizontalScrollWidget
                    // around the inner HorizontalLayoutWidget.
                    HorizontalScrollWidget scroll = new HorizontalScrollWidget(context, layout, content);
                    scroll.setParent(parent).setDimension(tempLayoutParams).setPaddingMargin(paddingAndMargin);
                    widget = new HorizontalLayoutWidget(context, layout, content);
                    DimensionParser scrollLayoutParams = createChildLayoutParams(scroll);
                    scrollLayoutParams.width = -1;
                    scrollLayoutParams.height = -1;
                    widget.setNodeId(nodeId).setParent(scroll).setDimension(scrollLayoutParams).setPaddingMargin(new PaddingMargin());
                    scroll.addChild(widget);
                    tempWidget = scroll;
                } else {
                    widget = new HorizontalLayoutWidget(context, layout, content);
                    widget.setNodeId(nodeId).setParent(parent).setDimension(tempLayoutParams).setPaddingMargin(paddingAndMargin);
                    tempWidget = widget;
                }
            } else if (("StackLayout").equals(component)){
                DimensionParser layoutParams = tempLayoutParams;
                if (layoutParams == null) {
                    layoutParams = StackLayoutParams.parseStack(context, layout);
                }
                widget = new StackLayoutWidget(context, layout, content);
                widget.setNodeId(nodeId).setParent(parent).setDimension(layoutParams).setPaddingMargin(paddingAndMargin);
                tempWidget = widget;
            } else {
                // Unrecognized container names get default child params chosen from the parent,
                // ignoring the layout object. A null parent leaves the dimension null.
                widget = new DurboWidget(context, layout, content);
                widget.setNodeId(nodeId).setParent(parent).setDimension(createChildLayoutParams(parent)).setPaddingMargin(paddingAndMargin);
                tempWidget = widget;
            }

            // Each child call attaches itself to widget, so children are added to this container
            // before the container itself is added to its parent below. For scroll wrappers they
            // go into the inner layout.
            JSONArray children = itemObj.getJSONArray("children");
            if (widget instanceof DurboContainer && children != null && children.size() > 0) {
                int childrenLen = children.size();
                for (int i = 0; i < childrenLen; i++) {
                    buildNode(context, children.getJSONObject(i), widget, eventListener, nativeEventHandler,componentCache);
                }
            }

            // Only container parents take the child; with a null or non-container parent the
            // widget is just returned.
            if (parent instanceof DurboContainer) {
                ((DurboContainer) parent).addChild(tempWidget);
            }

            // Actions go on the outer widget, which for scroll layouts is the wrapper rather than
            // the inner layout.
            bindActions(tempWidget, event, eventListener);

        } else if (("dx").equals(componentType)) {
            // A dx node is rendered only when its component name is non-empty and registered with
            // DurboTemplateManager; otherwise it becomes a placeholder.
            if (!TextUtils.isEmpty(component) && DurboTemplateManager.getInstance().getTemplateInfo(component) != null) {
                if (tempLayoutParams == null) {
                    tempLayoutParams = DimensionParser.parse(context, layout);
                }

                // Every dx node in one build shares the component cache and native event delegate
                // passed into buildNode.
                DurboDXView dxView = new DurboDXView(context, layout, content);
                dxView.setComponentCache(componentCache);
                dxView.setDelegate(nativeEventHandler);
                dxView.setNodeId(nodeId).setParent(parent).setDimension(tempLayoutParams).setPaddingMargin(paddingAndMargin);
                dxView.setComponentName(component).setContent(content);
                if (parent instanceof DurboContainer) {
                    ((DurboContainer) parent).addChild(dxView);
                }

                bindActions(dxView, event, eventListener);
                widget = dxView;
            } else {
                // This placeholder is neither added to the parent nor bound to actions, unlike the
                // dx case above.
                widget = new DurboWidget(context, layout, content);
                widget.setNodeId(nodeId).setParent(parent).setDimension(createChildLayoutParams(parent)).setPaddingMargin(paddingAndMargin);
            }
        } else {
            // Same placeholder for unknown component types: not attached to the parent and with no
            // actions.
            widget = new DurboWidget(context, layout, content);
            widget.setNodeId(nodeId).setParent(parent).setDimension(createChildLayoutParams(parent)).setPaddingMargin(paddingAndMargin);
        }

        // For scroll wrappers this is the inner layout, not the wrapper attached to the parent.
        return widget;
    }

    /**
     * 创建子节点的layout(其实自己的layout也取决于父节点,即所谓的绝对定位)
     */
    public static DimensionParser createChildLayoutParams(DurboWidget parent) {
        // Returns fresh default params chosen by the parent's type, with nothing parsed from JSON;
        // a null parent yields null.
        IpChange ipChange$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$, "1341930958")) {
            return (DimensionParser) ipChange$.ipc$dispatch("1341930958", new Object[]{parent});
            
        } else if (parent == null) {
            return null;
        } else if (parent instanceof VerticalLayoutWidget || parent instanceof HorizontalLayoutWidget) {
            return new LinearLayoutParams();
        } else if (parent instanceof StackLayoutWidget || parent instanceof HorizontalScrollWidget || parent instanceof VerticalScrollWidget) {
            return new StackLayoutParams();
        } else {
            return new DimensionParser();
        }
    }

    public static void bindActions(@Nullable DurboWidget durboView, JSONObject event, @NonNull IDurboSchemaActionListener eventListener) {
        IpChange ipChange$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$, "161928161")) {
            ipChange$.ipc$dispatch("161928161", new Object[]{durboView, event, eventListener});
            return;
        }
        // With no event object nothing is bound, leaving whatever actions the widget already had.
        if (event == null) {
            return;
        }

        // onTap and onLongTap are handled independently. Each is bound only if its object is
        // present, using the matching listener from eventListener with that object as the action
        // data.
        JSONObject onTapObj = JsonMapConverter.getJsonObject(event, "onTap", null);
        if (onTapObj != null) {
            durboView.setOnTapAction(eventListener.getOnTapActionListener(), onTapObj);
        }

        JSONObject onLongTapObj = JsonMapConverter.getJsonObject(event, "onLongTap", null);
        if (onLongTapObj != null) {
            durboView.setOnLongTapAction(eventListener.getOnLongActionListener(), onLongTapObj);
        }
    }
}
