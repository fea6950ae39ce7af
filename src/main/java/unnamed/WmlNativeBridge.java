/*
 * Process-wide singleton that registers itself with the bridge manager and routes JavaScript calls
 * to app instances by id. createAppInstance builds instances through factories registered per app
 * type and records them in a concurrent map. invokeBridge, dispatchMessage and postMessage look up
 * the instance using the module name as its id, and do nothing when none is found.
 * removeAppInstance takes an instance out of routing.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.taobao.windmill.bridge.JsCallNativeBridge;
import com.taobao.windmill.bridge.WMLBridgeManager;
import com.taobao.windmill.rt.runtime.AppInstance;
import com.taobao.windmill.rt.runtime.AppInstanceFactory;
import com.taobao.windmill.rt.runtime.WMLAppType;
import com.taobao.windmill.rt.util.PagePerformance;

import java.lang.ref.WeakReference;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WmlNativeBridge implements JsCallNativeBridge {

    /**
     * Double-checked locking; the volatile instance field below makes the unlocked first read see
     * a fully constructed bridge.
     */
    public static WmlNativeBridge getInstance() {
        if (WmlNativeBridge.instance == null) {
            synchronized (WmlNativeBridge.class) {
                if (WmlNativeBridge.instance == null) {
                    WmlNativeBridge.instance = new WmlNativeBridge();
                }
            }
        }
        return WmlNativeBridge.instance;
    }

    public static volatile WmlNativeBridge instance;
    /**
     * Plain EnumMap holding one factory per app type.
     */
    public Map<WMLAppType, AppInstanceFactory> appInstanceFactories = new EnumMap<>(WMLAppType.class);
    /**
     * Weak, so the bridge does not keep the last page alive. It is set only when createAppInstance
     * receives a non-null page.
     */
    public WeakReference<PageHost> currentPage;

    /**
     * Maps instance id to live instance; a concurrent map, so bridge lookups can overlap with
     * additions and removals.
     */
    public volatile Map<String, AppInstance> appInstances = new ConcurrentHashMap<>();

    public Handler mainHandler = new Handler(Looper.getMainLooper());

    private WmlNativeBridge() {
        // Registers with the bridge manager during construction, so the first getInstance call is
        // what wires the bridge in.
        WMLBridgeManager.j().p(this);
    }

    public AppInstance getAppInstance(String appInstanceId) {
        return appInstances.get(appInstanceId);
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @Nullable
    public AppInstanceFactory getAppInstanceFactory(WMLAppType appType) {
        return appInstanceFactories.get(appType);
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void registerAppInstanceFactory(@NonNull WMLAppType type, @NonNull AppInstanceFactory factory) {
        // A second registration for the same type replaces the first factory.
        appInstanceFactories.put(type, factory);
    }

    public Object invokeBridge(String modName, String methodName, String path,
                               String params) {
        Object result = null;
        // modName is used as the instance id; an unknown id makes the call return null.
        AppInstance appInstance = getAppInstance(modName);
        if (appInstance != null) {
            result = appInstance.dispatchInvokeBridge(methodName, path, params);
        }
        return result;
    }

    @Override
    public void postMessage(String modName, String message) {
        AppInstance appInstance = getAppInstance(modName);
        if (appInstance != null) {
            appInstance.handlePostMessage(message);
        }
    }

    @Override
    public void dispatchMessage(String modName, String methodName, String message, String params) {
        // The message is passed as the path argument.
        invokeBridge(modName, methodName, message, params);
    }

    @Deprecated
    public AppInstance createLegacyAppInstance(Context context, WMLAppType type, PageHost page) {
        // Same as createAppInstance with no performance tracker.
        return createAppInstance(context, type, page, null);
    }

    public AppInstance createAppInstance(Context context, WMLAppType type, @Nullable PageHost page, @Nullable PagePerformance performance) {
        AppInstance appInstance = null;
        if (appInstanceFactories != null) {
            AppInstanceFactory appInstanceFactory = appInstanceFactories.get(type);
            if (appInstanceFactory != null) {
                if (page != null) {
                    // The page is kept as currentPage, replacing any earlier page, and that weak
                    // reference is what the factory receives.
                    currentPage = new WeakReference<PageHost>(page);
                    appInstance = appInstanceFactory.createAppInstance(context, this.currentPage);
                } else {
                    appInstance = appInstanceFactory.createAppInstance(context);
                }
            }

            // A missing factory, or a factory that returns null, gives null and stores nothing.
            // Otherwise the performance tracker, which may be null, is registered and the instance
            // becomes reachable by its id.
            if (appInstance != null) {
                appInstance.registerPagePerformanceUT(performance);
                appInstances.put(appInstance.getInstanceId(), appInstance);
            }
        }
        return appInstance;
    }

    public void removeAppInstance(AppInstance appInstance) {
        if (appInstance != null) {
            appInstances.remove(appInstance.getInstanceId());
        }
    }

    public void runOnMainThread(Runnable runnable) {
        // On the main thread the runnable runs inline, keeping order with the caller. From any
        // other thread it is posted to the main looper and runs after this method returns.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

}
