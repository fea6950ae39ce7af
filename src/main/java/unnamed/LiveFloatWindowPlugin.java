/*
 * Hosts a live-stream view inside the floating-window panel. createView parses the window's
 * extension JSON into a LivePlayObject and asks LiveInterface for a view. It then wires a status
 * listener that turns stop, finish and view-type events into oneBoxCenter session-state updates.
 * refreshView starts or rebinds playback for the window's cid and, once per handled live intent,
 * expands the panel. destroyView reverses the setup. In createView, refreshView and destroyView,
 * whether screen sharing is on decides between tying things to liveView and using LiveInterface's
 * global registration or shutdown.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.dingtalk.livebase.LiveInterface;
import com.alibaba.android.dingtalk.livebase.LiveStatusListener;
import com.alibaba.android.dingtalk.livebase.model.LivePlayObject;
import com.alibaba.android.dingtalkim.activities.ChatMsgActivity;
import com.alibaba.android.dingtalkim.base.model.FloatWindowObject;
import com.google.gson.Gson;

public class LiveFloatWindowPlugin extends FloatWindowPlugin {
  public View liveView;
  public LivePlayObject livePlayObject;
  /**
   * Refreshed from network availability on every onShown; onHidden clears live messages only while
   * it is true.
   */
  public boolean isLiveActive;
  public LiveStatusListener statusListener;
  /**
   * Set in createView when the launching intent was handled as a live request; refreshView
   * consumes it once to expand the panel.
   */
  public boolean hasLiveIntent;

  @Override
  public void createView(final Activity activity, View containerView, ViewGroup container) {
    LiveEnterParams params = new LiveEnterParams();
    if (activity instanceof ChatMsgActivity) {
      params.inChatActivity = true;
    }

    // If parsing fails, the error is logged and livePlayObject stays null, so refreshView parses
    // again from the object it is given.
    if (floatWindowObject != null) {
      try {
        Gson gson = AppEnvironment.getInstance().getJsonService().getGson();
        String jsonStr = floatWindowObject.extension.toString();
        livePlayObject = GsonUtils.fromJson(gson, jsonStr, LivePlayObject.class);
        params.livePlayObject = livePlayObject;
      } catch (Throwable e) {
        TraceLogger.log("dt_live", null, "createView fromJson failed, error=" + e.getMessage());
      }
    }

    liveView = LiveInterface.getInstance().createLiveViewWithParams(activity, container, params);
    // Falling back to a plain View keeps getView from returning null after createView.
    if (liveView == null) {
      liveView = new View(activity);
    }
    statusListener = new LiveStatusListener() {
      @Override
      public void onStop() {
        // The panel is marked suspended only when the live window is the single entry in the
        // adapter; the session state is reset to 0 in every case.
        if (oneBoxCenter != null) {
          if (LiveFloatWindowPlugin.this.hasLivingFloatWindow()) {
            oneBoxCenter.setSuspended(true);
          }
          oneBoxCenter.setSessionState(0);
        }
      }

      @Override
      public void onFinish() {
        if (oneBoxCenter != null) {
          if (LiveFloatWindowPlugin.this.hasLivingFloatWindow()) {
            oneBoxCenter.removeListChangeListener(false);
          }
          oneBoxCenter.setSessionState(0);
        }
      }

      @Override
      public void onViewTypeChange(int viewType) {
        if (oneBoxCenter != null) {
          oneBoxCenter.setSessionState(viewType);
        }
      }
    };

    // During screen sharing the listener is bound to this view rather than registered globally;
    // destroyView makes the same check to choose the matching unbind or unregister call.
    if (LiveInterface.getInstance().isScreenShared()) {
      LiveInterface.getInstance().bindStatusListener(liveView, statusListener);
    } else {
      LiveInterface.getInstance().registerStatusListener(statusListener);
    }

    // handle intent if is live active intent;
    hasLiveIntent = LiveInterface.getInstance().handleIntent(activity.getIntent());
  }

  @Override
  public View getView() {
    return liveView;
  }

  @Override
  public String getTitle() {
    return AppEnvironment.getInstance().getContext().getString(ResString.dt_do_live);
  }

  @Override
  public int getType() {
    return FloatWindowObject.FloatWindowType.LIVING.type;
  }

  @Override
  public void onHidden(boolean isFinishing) {
    // Messages are cleared only on a hide that is not caused by finishing.
    if (!isFinishing && isLiveActive) {
      LiveInterface.getInstance().clearMessages();
    }
  }

  @Override
  public void onShown(boolean isRefresh) {
    isLiveActive = LiveInterface.getInstance().isNetworkAvailable();
    // Playback is resumed only on a refresh, not when the window is first shown.
    if (isRefresh) {
      LiveInterface.getInstance().resumeLive();
    }
  }

  @Override
  public void refreshView(Activity activity, FloatWindowObject object) {
    // Returning early here also leaves hasLiveIntent set for a later refresh.
    if (activity == null || object == null) {
      return;
    }
    if (object.extension == null) {
      return;
    }
    try {
      // Once an object has been parsed, it is reused: the incoming extension is not parsed again,
      // and only object.cid is taken from the new object.
      if (livePlayObject != null) {
        if (LiveInterface.getInstance().isScreenShared()) {
          LiveInterface.getInstance().bindPlayerView(livePlayObject, object.cid, liveView);
        } else {
          LiveInterface.getInstance().playLive(livePlayObject, object.cid);
        }
      } else {
        Gson gson = AppEnvironment.getInstance().getJsonService().getGson();
        String jsonStr = object.extension.toString();
        livePlayObject = GsonUtils.fromJson(gson, jsonStr, LivePlayObject.class);
        if (livePlayObject == null) {
          TraceLogger.log("dt_live", null, "refreshView fromJson failed, ret null str:" + object.extension.toString());
        } else {
          LiveInterface.getInstance().playLive(livePlayObject, object.cid);
        }
      }
    } catch (Exception e) {
      TraceLogger.log("dt_live", null, "refreshView fromJson failed, error=" + e.getMessage());
    }

    // handle intent
    if (hasLiveIntent) {
      // Cleared before expanding so the panel expands only on the first successful refresh after
      // the intent.
      hasLiveIntent = false;
      if (oneBoxCenter != null) {
        // expand when received live active intent;
        oneBoxCenter.viewStatus(true, true);
      }
    }
  }

  @Override
  public void destroyView() {
    // With screen sharing, the view is handed back to LiveInterface instead of shutting the live
    // session down.
    if (LiveInterface.getInstance().isScreenShared()) {
      LiveInterface.getInstance().attachView(liveView);
    } else {
      LiveInterface.getInstance().shutdown();
    }
    if (LiveInterface.getInstance().isScreenShared()) {
      LiveInterface.getInstance().unbindStatusListener(liveView, statusListener);
    } else {
      LiveInterface.getInstance().unregisterStatusListener(statusListener);
    }
  }

  /**
   * True only when the adapter holds exactly one window and that window is of the living type.
   */
  public final boolean hasLivingFloatWindow() {
    return floatWindowAdapter != null && floatWindowAdapter.getCount() == 1 && floatWindowAdapter.findByType(
        FloatWindowObject.FloatWindowType.LIVING.type) != null;
  }
}
