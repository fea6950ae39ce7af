/*
 * Finds the video listeners in a DinamicX widget tree for a named scene. Starting from the
 * container's root view, it searches depth-first for the first view of type h or
 * DXRootNativeFrameLayout and takes its widget node, either the flattened node or the node stored
 * in the F4 tag. From that node it walks the whole subtree and collects each widget that
 * implements IDXVideoListener and is an instance of a class registered for the scene. Scene names
 * and their classes come from the map given to the constructor, whose keys scenes() reports.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taobao.android.dinamicx.h;
import com.taobao.android.dinamicx.videoc.core.IDXVideoFinder;
import com.taobao.android.dinamicx.videoc.core.listener.IDXVideoListener;
import com.taobao.android.dinamicx.view.DXRootNativeFrameLayout;
import com.taobao.android.dinamicx.widget.DXWidgetNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class WidgetVideoFinder implements IDXVideoFinder<Rank, IDXVideoListener> {

    @NonNull
    public final Map<String, List<Class<? extends DXWidgetNode>>> videoSceneMap;

    public WidgetVideoFinder(@NonNull Map<String, List<Class<? extends DXWidgetNode>>> videoSceneMap) {
        this.videoSceneMap = videoSceneMap;
    }

    @Override
    @Nullable
    public List<IDXVideoListener> findVideos(@NonNull Rank containerView, @NonNull String scene) {
        View rootView = containerView.getRootView();
        if (rootView == null) {
            // Null, not an empty list, means no tree was found; an empty list means a tree was
            // found but held no matching video.
            return null;
        }

        View targetView = findViewByClasses(rootView, new Class[]{h.class, DXRootNativeFrameLayout.class});

        if (targetView == null) {
            return null;
        }
        DXWidgetNode widget = getWidgetNode(targetView);
        if (widget == null) {
            return null;
        }
        return collectVideoListeners(widget, scene);
    }

    /**
     * Pre-order depth-first search: the view itself is tested against every class before its
     * children, and the first match in child order wins.
     */
    public final View findViewByClasses(View view, Class<?>[] classes) {
        for (Class<?> aClass : classes) {
            if (aClass.isInstance(view)) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                View targetView = findViewByClasses(viewGroup.getChildAt(i), classes);
                if (targetView != null) {
                    return targetView;
                }
            }
            return null;
        }
        return null;
    }

    public final List<IDXVideoListener> collectVideoListeners(@NonNull DXWidgetNode currentWidget, @NonNull String scene) {
        List<IDXVideoListener> dxVideoListenerList = new ArrayList<>();
        if (isVideoListenerInScene(currentWidget, scene)) {
            // When VideoNodeUtils.shouldUseParent accepts the node's value and the a1 check holds,
            // the node from y0 is added in place of the matching widget, or nothing is added if
            // that node is null.
            if (VideoNodeUtils.shouldUseParent(currentWidget.H().b()) && currentWidget.a1()) {
                DXWidgetNode parent = currentWidget.y0();
                if (parent != null) {
                    dxVideoListenerList.add((IDXVideoListener) parent);
                }
            } else {
                dxVideoListenerList.add((IDXVideoListener) currentWidget);
            }
        }

        // Children are searched whether or not the current widget matched, so nested matches are
        // all returned, in pre-order.
        List<DXWidgetNode> dxChildList = currentWidget.D();
        if (dxChildList == null) {
            return dxVideoListenerList;
        }
        for (DXWidgetNode widget : dxChildList) {
            dxVideoListenerList.addAll(collectVideoListeners(widget, scene));
        }
        return dxVideoListenerList;
    }

    public final DXWidgetNode getWidgetNode(@NonNull View view) {
        if (view instanceof h) {
            return ((h) view).getFlattenWidgetNode();
        } else {
            // Views other than h hold their node in a tag; a missing or differently typed tag
            // gives null.
            Object result = view.getTag(DXWidgetNode.F4);
            if (result instanceof DXWidgetNode) {
                return (DXWidgetNode) result;
            } else {
                return null;
            }
        }
    }

    public final boolean isVideoListenerInScene(Object object, @NonNull String scene) {
        // A scene with no registered classes never matches, and the object must both implement
        // IDXVideoListener and be an instance of one of the scene's classes.
        List<Class<? extends DXWidgetNode>> widgetClasses = videoSceneMap.get(scene);

        if (object instanceof IDXVideoListener) {
            if (widgetClasses == null) {
                return false;
            }
            for (Class<? extends DXWidgetNode> clazz : widgetClasses) {
                if (clazz.isInstance(object)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public Collection<String> scenes() {
        // Returns the map's live key set rather than a copy, so it follows any later change to the
        // map.
        return videoSceneMap.keySet();
    }
}
