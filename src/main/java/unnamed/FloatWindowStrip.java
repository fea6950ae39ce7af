/*
 * Builds a vertical strip of plugin views above the chat's top menu, one for each conversation
 * window whose type has a registered factory. show looks up the windows and the anchor, builds the
 * strip, inserts it and subscribes it to the activity's lifecycle. From then on the lifecycle
 * drives every plugin's shown, hidden and destroy calls. The strip also serves as the plugins'
 * OneBoxCenter, whose calls only change the strip's visibility or store the session state.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.android.dingtalkim.base.model.FloatWindowObject;
import com.alibaba.android.dingtalkim.chatcontext.ui.onebox.OneBoxCenter;
import com.alibaba.wukong.im.Conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

/**
 * The strip of float windows at the top of a chat: a plugin for each of the conversation's windows
 * whose type a module registered, shown while the chat's page is, and ended with the page.
 */
public class FloatWindowStrip implements OneBoxCenter, LifecycleEventObserver {
    /**
     * A process-wide table from window type to factory. Registering a type again replaces its
     * factory, and a strip calls the factory once per matching window.
     */
    private static final Map<Integer, Supplier<FloatWindowPlugin>> PLUGINS = new ConcurrentHashMap<>();

    private final FragmentActivity activity;
    private final LinearLayout view;
    private final FloatWindowAdapter adapter = new FloatWindowAdapter();
    private final List<FloatWindowPlugin> plugins = new ArrayList<>();
    private int sessionState;

    /** A module's plugin for the float windows of a type (a live's window: the live module's). */
    public static void registerPlugin(int type, Supplier<FloatWindowPlugin> factory) {
        PLUGINS.put(type, factory);
    }

    /** Shows the conversation's float windows above the chat's top boxes; null when it has none to show. */
    public static FloatWindowStrip show(FragmentActivity activity, Conversation conversation) {
        List<FloatWindowObject> windows = IMInterface.getInstance().listFloatWindowsFor(conversation);
        View top = activity.findViewById(CardViewIds.new_top_menu);
        if (windows == null || windows.isEmpty() || top == null) {
            return null;
        }
        FloatWindowStrip strip = new FloatWindowStrip(activity, windows);
        // Windows exist but none has a registered type, so nothing is inserted or observed.
        if (strip.plugins.isEmpty()) {
            return null;
        }
        ViewGroup parent = (ViewGroup) top.getParent();
        // Inserting at the top menu's own index puts the strip just before the menu in the parent
        // and pushes the menu after it.
        parent.addView(strip.view, parent.indexOfChild(top));
        // An observer added late is brought up to the current state, so a strip added to a resumed
        // activity gets ON_RESUME at once and its plugins receive onShown.
        activity.getLifecycle().addObserver(strip);
        return strip;
    }

    private FloatWindowStrip(FragmentActivity activity, List<FloatWindowObject> windows) {
        this.activity = activity;
        view = new LinearLayout(activity);
        view.setOrientation(LinearLayout.VERTICAL);
        // The adapter gets every window, including those without a plugin, so each plugin sees the
        // whole list.
        adapter.setWindows(windows);
        for (FloatWindowObject window : windows) {
            Supplier<FloatWindowPlugin> factory = window == null ? null : PLUGINS.get(window.type);
            if (factory == null) {
                continue;
            }
            FloatWindowPlugin plugin = factory.get();
            // These fields are set before createView so the plugin can read its window, the strip
            // and the adapter while it builds its view.
            plugin.floatWindowObject = window;
            plugin.oneBoxCenter = this;
            plugin.floatWindowAdapter = adapter;
            plugin.createView(activity, view, view);
            // createView may already have attached its view to the strip; adding it again would
            // throw, since a view has one parent.
            if (plugin.getView().getParent() == null) {
                view.addView(plugin.getView());
            }
            plugin.refreshView(activity, window);
            plugins.add(plugin);
        }
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void setSuspended(boolean suspended) {
        view.setVisibility(suspended ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setSessionState(int state) {
        sessionState = state;
    }

    /** The live that the strip showed is over: the strip leaves the chat. */
    @Override
    public void removeListChangeListener(boolean notify) {
        view.setVisibility(View.GONE);
    }

    @Override
    public void viewStatus(boolean visible, boolean expanded) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
        for (FloatWindowPlugin plugin : plugins) {
            if (event == Lifecycle.Event.ON_RESUME) {
                plugin.onShown(false);
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                plugin.onHidden(activity.isFinishing());
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                plugin.destroyView();
            }
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            owner.getLifecycle().removeObserver(this);
        }
    }
}
