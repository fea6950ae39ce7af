/*
 * Drives the viewer side of a link-mic session: it takes a link-mic strategy from
 * LivePlayerManager, routes strategy callbacks and dialog clicks into local handlers, and shows
 * the matching dialogs, the local preview and the remote render views. Most calls do nothing until
 * initIfNeeded has installed a strategy and registered a callback and a mute view on it.
 * destroyLinkMic reverses that setup and clears the field, so a later initIfNeeded can register
 * fresh objects. The link-mic user id list, peer user id, connected flag and link-mic status live
 * in LivePlayerManager's shared data, and most handlers change them and then call
 * refreshLinkMicListData so that registered listeners and an open call-list dialog see the change.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alibaba.android.avbase.linkmic.IClientLinkMicStrategy;
import com.alibaba.android.avbase.linkmic.ILinkMicView;
import com.alibaba.android.avbase.linkmic.IMuteView;
import com.alibaba.android.avbase.linkmic.LinkMicListener;
import com.alibaba.android.avbase.utils.SimpleCallBack;
import com.alibaba.android.avbase.widget.ConfirmDialog;
import com.alibaba.android.dingtalk.live.plugins.define.LiveUserNameDisplayPlugin;
import com.alibaba.android.dingtalk.live.ui.linkmic.LinkMicDialogListener;
import com.alibaba.android.dingtalk.live.ui.linkmic.dialog.LinkMicCallListDialog;
import com.alibaba.android.dingtalk.live.ui.linkmic.dialog.LinkMicCallingDialog;
import com.alibaba.android.dingtalk.live.ui.linkmic.dialog.LinkMicDialog;
import com.alibaba.android.dingtalk.live.ui.linkmic.dialog.LinkMicHandleDialog;
import com.alibaba.android.dingtalk.live.ui.linkmic.dialog.LinkMicHandleDialog2;
import com.alibaba.android.dingtalk.live.ui.linkmic.dialog.LinkMicPreviewDialog;
import com.alibaba.android.dingtalk.live.ui.linkmic.dialog.LinkMicWaitingDialog;
import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;
import com.alibaba.android.dingtalkui.widget.toast.DtToastTool;
import com.alibaba.android.mcslive.ILiveSession;
import com.alibaba.android.mcslive.RejectType;
import com.alibaba.android.mcslive.render.LiveMemberRenderView;
import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.eventbus.EventButler;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Serves both as the dialog listener passed to every dialog it creates and as the ILinkMicView
 * behind the preview presenter built in the constructor.
 */
public class LinkMicView implements LinkMicDialogListener, ILinkMicView {
  /**
   * Null until initIfNeeded finds a strategy, and null again after destroyLinkMic, so each use
   * below checks it first.
   */
  public IClientLinkMicStrategy linkMicStrategy;
  public IClientLinkMicStrategy.OnLiveMemebrRenderViewChangedListener renderViewListener;
  /**
   * Wall-clock start of the current connection, set in handleLinkMicSuccess and reset to 0 on end,
   * reject or clear; the call-list dialog receives it.
   */
  public long linkMicStartTime;
  public LiveUserNameDisplayPlugin userNameDisplayPlugin;
  /**
   * Holds only the latest dialog; dismissLinkMicDialog dismisses it but keeps the reference, so
   * later checks use isShowing or instanceof rather than a null test.
   */
  public LinkMicDialog linkMicDialog;
  public DDAppCompatAlertDialog.Builder muteDialogBuilder;
  /**
   * Created lazily when the first remote render view arrives and cleared in removeRemoteView, so
   * the next arrival inflates a new one.
   */
  public RelativeLayout remoteViewContainer;
  public boolean hideNavigationBar;
  public IClientLinkMicStrategy.OnLinkMicCallback linkMicCallback = null;
  public IMuteView muteView = null;
  /**
   * Copy-on-write list, so each notification loop walks a snapshot and a listener may add or
   * remove listeners during a callback without breaking the loop.
   */
  public final List<LinkMicListener> listeners = new CopyOnWriteArrayList<>();
  /**
   * Runs on the main looper; showHandsUpWaiting posts the delayed message that closes the waiting
   * dialog.
   */
  public final Handler handler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(Message msg) {
      // Dismisses only if the activity is still active and the current dialog is still a waiting
      // dialog; a dialog shown in the meantime is left open.
      if (msg.what == 2 && ActivityUtils.isActive(getActivity()) && linkMicDialog instanceof LinkMicWaitingDialog) {
        linkMicDialog.dismiss();
      }
    }
  };
  public final Activity activity;
  public final LinkMicPreviewPresenter linkMicHelper;

  /**
   * The presenter gets this view and the content view, and getLocalView and the overlay methods
   * below delegate to it.
   */
  public LinkMicView(Activity activity, View contentView) {
    this.activity = activity;
    this.linkMicHelper = new LinkMicPreviewPresenter(activity, this, contentView);
  }

  @Override
  public void addListener(LinkMicListener listener) {
    // Null and duplicate listeners are ignored, so each listener is notified at most once per
    // event.
    if (listener != null && !this.listeners.contains(listener)) {
      this.listeners.add(listener);
    }

  }

  @Override
  public void removeListener(LinkMicListener listener) {
    if (listener != null) {
      this.listeners.remove(listener);
    }

  }

  @Override
  public boolean isLinkMicDialogShowing() {
    // Checks isShowing because a dismissed dialog can still be referenced by the field.
    Dialog dialog = this.linkMicDialog;
    return dialog != null && dialog.isShowing();
  }

  @Override
  public View getLocalView() {
    return this.linkMicHelper.getPreviewContainer();
  }

  public void stopPreviewView(RelativeLayout v) {
    if (this.linkMicStrategy != null) {
      this.linkMicStrategy.stopPreview(v);
    }

  }

  public void previewSelf(RelativeLayout v) {
    if (this.linkMicStrategy != null) {
      this.linkMicStrategy.previewSelf(v);
    }

  }

  @Override
  public void setBeautyEnable(boolean enable) {
    if (this.linkMicStrategy != null) {
      this.linkMicStrategy.setBeautyEnable(enable);
    }

  }

  @Override
  public boolean isBeautyOn() {
    return this.linkMicStrategy != null && this.linkMicStrategy.isBeautyOn();
  }

  @Override
  public boolean isCameraOpen() {
    // With no strategy this reports the camera as open, while isBeautyOn reports false in the same
    // case.
    return this.linkMicStrategy != null ? this.linkMicStrategy.isCameraOpen() : true;
  }

  /**
   * Tears down in a fixed order: dismiss and drop the dialog, reset the shared state, cancel on
   * the strategy, then unregister each object that was registered on it.
   */
  @Override
  public void destroyLinkMic() {
    LiveLogger.log("[mcs] LinkMicView-destroyLinkMic");
    if (this.linkMicDialog != null) {
      this.linkMicDialog.dismiss();
      this.linkMicDialog = null;
    }

    // Runs before the strategy is released, so the preview, the remote views and the shared flags
    // are cleared even when no strategy was ever set.
    this.resetLinkMicState();
    if (this.linkMicStrategy != null) {
      this.linkMicStrategy.cancelLinkMic();
      if (this.renderViewListener != null) {
        this.linkMicStrategy.unregisterListener(this.renderViewListener);
        this.renderViewListener = null;
      }

      if (this.linkMicCallback != null) {
        this.linkMicStrategy.removeLinkMicCallback(this.linkMicCallback);
        this.linkMicCallback = null;
      }

      if (this.muteView != null) {
        this.linkMicStrategy.removeMuteView(this.muteView);
        this.muteView = null;
      }

      // Clearing the field lets initIfNeeded fetch a strategy again and register new callback and
      // mute view objects.
      this.linkMicStrategy = null;
      LiveLogger.log("[mcs] LinkMicView-destroyLinkMicStrategy");
    }

  }

  @Override
  public void setHideNavigationBar(boolean hide) {
    this.hideNavigationBar = hide;
  }

  /**
   * Does nothing while a strategy is held; otherwise it fetches one from LivePlayerManager and, if
   * one exists, registers this view's callback and mute view on it.
   */
  @Override
  public void initIfNeeded() {
    if (this.linkMicStrategy == null) {
      this.linkMicStrategy = LivePlayerManager.getInstance().getLinkMicStrategy();
      if (this.linkMicStrategy == null) {
        LiveLogger.log("[mcs] LinkMicView-initIfNeeded: link mic strategy null");
      } else {
        LiveLogger.log("[mcs] LinkMicView-initIfNeeded: init link mic strategy");
        // Each callback forwards to a handler on this view; the no-argument success overload is
        // left empty, and only the overload that receives a session drives handleLinkMicSuccess.
        this.linkMicCallback = new IClientLinkMicStrategy.OnLinkMicCallback() {
          @Override
          public void onLinkMicSuccess() {
          }

          @Override
          public void onLinkMicSuccess(ILiveSession liveSession) {
            LinkMicView.this.handleLinkMicSuccess(liveSession);
          }

          @Override
          public void onCancelLinkMic() {
            LinkMicView.this.removeSelfFromQueue();
          }

          @Override
          public void onReceiveLinkMic() {
            LinkMicView.this.notifyLinkMicRequested();
          }

          @Override
          public void onRequestLinkMic() {
            LinkMicView.this.showHandsUpWaiting();
          }

          @Override
          public void onLinkMicListData(List<Long> userIds) {
            // A list pushed by the strategy replaces the shared list, because resetOldData is true
            // here.
            LinkMicView.this.refreshLinkMicListData(userIds, true);
          }

          @Override
          public void onEndLinkMic() {
            LinkMicView.this.handleEndLinkMic();
          }

          @Override
          public void onStopRing(String confId, int stopCode, String stopReason) {
            // The stop details are logged only when a reason is present, but an open dialog is
            // dismissed either way.
            if (!TextUtils.isEmpty(stopReason)) {
              LiveLogger.log(new Object[]{"[mcs] stopRing confId = ",
                  confId, ", stopCode = ", stopCode, ", stopReason = ", stopReason});
            }

            if (LinkMicView.this.linkMicDialog != null && LinkMicView.this.linkMicDialog.isShowing()) {
              LiveLogger.log("[mcs] stopRing dismiss dialog");
              LinkMicView.this.linkMicDialog.dismiss();
            }

          }
        };
        this.linkMicStrategy.addLinkMicCallback(this.linkMicCallback);
        // When the strategy asks for mute tips, the request is shown as a confirmation dialog, and
        // the flag is passed back through mutePassive only when the user confirms.
        this.muteView = new IMuteView() {
          @Override
          public void showMuteTips(boolean mute) {
            showMuteRequestDialog(mute);
          }
        };
        this.linkMicStrategy.setMuteView(muteView);
      }
    }

  }

  /**
   * Tells each listener that a link-mic request was received, always passing true.
   */
  public final void notifyLinkMicRequested() {
    Iterator<LinkMicListener> iterator = listeners.iterator();
    LinkMicListener listener;
    while (iterator.hasNext()) {
      listener = iterator.next();
      listener.onLinkMicRequested(true);
    }

  }

  /**
   * Any earlier mute dialog is dismissed first, so only one is on screen; it cannot be closed by
   * touching outside it.
   */
  public final void showMuteRequestDialog(final boolean mute) {
    this.dismissMuteDialog();
    this.muteDialogBuilder = new DDAppCompatAlertDialog.Builder(this.getActivity());
    this.muteDialogBuilder
        .setMessage("主播请求你静音").setPositiveButton(R.string.dt_common_sure, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            if (linkMicStrategy != null) {
              linkMicStrategy.mutePassive(mute);
            }
          }
        }).show().setCanceledOnTouchOutside(false);
  }

  /**
   * Skipped when the activity is no longer active.
   */
  public final void dismissMuteDialog() {
    if (this.muteDialogBuilder != null && ActivityUtils.isActive(this.getActivity())) {
      this.muteDialogBuilder.dismiss();
    }

  }

  /**
   * Builds the name display plugin once, and only when a conversation id is present and an
   * activity exists; the conversation is fetched asynchronously.
   */
  @Override
  public void initUserNameDisplayPlugin() {
    if (!TextUtils.isEmpty(LivePlayerManager.getInstance().getData().getConversationId())) {
      if (this.getActivity() != null) {
        if (this.userNameDisplayPlugin == null) {
          IMEngine.getIMService(ConversationService.class).getConversation(
              ((EventButler) Doraemon.getArtifact("EVENTBUTLER"))
              .newCallback(new com.alibaba.wukong.Callback<Conversation>() {
                @Override
                public void onSuccess(Conversation result) {
                  // Set only on success; on failure the plugin stays null, and the call-list
                  // dialog in startLinkMicCall then receives null.
                  userNameDisplayPlugin = UserNameDisplayPluginFactory.create(getActivity(), result);
                }

                @Override
                public void onException(String code, String reason) {
                }

                @Override
                public void onProgress(Conversation conversation, int progress) {
                }
              }, com.alibaba.wukong.Callback.class, this.getActivity()),
              LivePlayerManager.getInstance().getData().getConversationId());
        }

      }
    }
  }

  /**
   * Forwards the visibility flag to the presenter, which adjusts its layout margins.
   */
  public void setOverlayVisible(boolean visible) {
    if (this.linkMicHelper != null) {
      this.linkMicHelper.updateLayoutMargins(visible);
    }

  }

  /**
   * Handles dialog actions by message code; a null message or a code outside 1 to 6 is ignored.
   */
  @Override
  public void onLinkMicClick(Message msg) {
    if (msg != null) {
      switch (msg.what) {
        case 1:
          // Dismisses the current dialog, then opens the handle dialog with state 100 when the
          // manage-list feature is on, or the preview dialog when it is off.
          this.dismissLinkMicDialog();
          if (LiveFeatures.isLinkMicManageListUpgrade()) {
            boolean landscape = ActivityStack.isLandscape(this.activity);
            this.linkMicDialog = new LinkMicHandleDialog(this.getActivity(), 100, landscape);
            this.linkMicDialog.setDialogListener(this);
            this.linkMicDialog.setHideNavigationBar(this.hideNavigationBar);
            this.linkMicDialog.show();
            // The overlay margins are updated only in portrait.
            if (!landscape) {
              this.setOverlayVisible(true);
            }
          } else {
            this.linkMicDialog = new LinkMicPreviewDialog(this.getActivity());
            this.linkMicDialog.setDialogListener(this);
            this.linkMicDialog.setHideNavigationBar(this.hideNavigationBar);
            this.linkMicDialog.show();
          }
          break;
        // Cancels on the strategy and clears local state; the toast and the report fire only when
        // msg.obj is Boolean true.
        case 2:
          if (this.linkMicStrategy != null) {
            this.linkMicStrategy.cancelLinkMic();
          }

          this.clearLinkMicState();
          if (msg.obj instanceof Boolean && (Boolean) msg.obj) {
            ToastUtils.showToast(R.string.dt_live_link_mic_local_cancel_tip);
            CallbackWrapper.getInstance().uploadClickPropsWithSpmD("cancelLinkInList");
          }
          break;
        // Under the manage-list feature the local overlay is hidden before the request is sent.
        case 3:
          CallbackWrapper.getInstance().uploadClickPropsWithSpmD("applyLinkMic");
          if (LiveFeatures.isLinkMicManageListUpgrade()) {
            this.hideLinkMicOverlay();
          }

          if (this.linkMicStrategy != null) {
            this.linkMicStrategy.requestLinkMic();
          }
          break;
        // A Boolean true in msg.obj marks the rejection as a timeout; the user is never removed
        // from the queue on this path.
        case 4:
          CallbackWrapper.getInstance().uploadClickPropsWithSpmD("linkMicRefuse");
          boolean isTimeout = msg.obj instanceof Boolean && (Boolean) msg.obj;
          this.handleRejectLinkMic(isTimeout, false);
          break;
        case 5:
          CallbackWrapper.getInstance().uploadClickPropsWithSpmD("linkMicAccept");
          if (this.linkMicStrategy != null) {
            this.linkMicStrategy.acceptLinkMic(this.getActivity());
          }
          break;
        // Opens the end confirmation with no callback.
        case 6:
          this.tryCloseLinkMicWithWarning((SimpleCallBack) null);
      }
    }

  }

  /**
   * If the activity is not active, no dialog appears and neither callback method is ever invoked,
   * so callers must not wait for a result in that case.
   */
  @Override
  public void tryCloseLinkMicWithWarning(final SimpleCallBack callBack) {
    if (ActivityUtils.isActive(this.getActivity())) {
      (new ConfirmDialog.Builder(this.getActivity())).useAlertStyle().setMessage(R.string.dt_live_sure_to_end_linkmic).setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          if (linkMicStrategy != null) {
            // Confirming ends the link on the strategy with code 1, reports the click, then calls
            // onSuccess with null.
            linkMicStrategy.endLinkMic(1);
          }

          CallbackWrapper.getInstance().uploadClickPropsWithSpmD("stopLinkInList");
          if (callBack != null) {
            callBack.onSuccess((Object) null);
          }

        }
      }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          if (callBack != null) {
            callBack.onFail((Object) null);
          }

        }
      }).show();
    }

  }

  /**
   * Checks permission and device support first, then shows the call list if the current user is
   * already in the shared list, or the preview or handle dialog if not.
   */
  @Override
  public void startLinkMicCall() {
    this.dismissLinkMicDialog();
    PlayPermissionResult ret = LivePlayerManager.getInstance().getData().getLinkMicPermission();
    // A missing permission result counts as enabled, so only an explicit enabled=false or an
    // unsupported device takes the error branch.
    if ((ret == null || ret.enabled) && DeviceSupport.isMcsSupported()) {
      if (this.linkMicStrategy == null) {
        ToastUtils.showToast(R.string.dt_lv_linkmic_off_by_anchor);
      } else {
        LiveLogger.log("LinkMicView-startLinkMicCall: ");
        boolean landscape = ActivityStack.isLandscape(this.activity);
        long userId = UserContext.getInstance().getCurrentUid();
        // contains boxes the long uid to Long, so this is a value lookup in the shared list.
        if (!LivePlayerManager.getInstance().getData().getLinkMicUserIds().contains(userId)) {
          if (LiveFeatures.isBeautySwitchCameraSupported()) {
            this.startPreview(landscape, 100);
          } else {
            this.linkMicDialog = new LinkMicHandleDialog(this.getActivity(), 100, landscape);
            this.linkMicDialog.setDialogListener(this);
            this.linkMicDialog.setHideNavigationBar(this.hideNavigationBar);
            this.linkMicDialog.show();
            if (!landscape) {
              this.linkMicHelper.updateLayoutMargins(true);
            }
          }
        } else {
          // Type 1 and the current list and start time are passed so the dialog shows the users
          // already connected.
          this.linkMicDialog = new LinkMicCallListDialog(this.getActivity(), 1, this.userNameDisplayPlugin, landscape);
          this.linkMicDialog.setDialogListener(this);
          ((LinkMicCallListDialog) this.linkMicDialog).updateUserList(LivePlayerManager.getInstance().getData().getLinkMicUserIds());
          ((LinkMicCallListDialog) this.linkMicDialog).setLinkMicStartTime(this.linkMicStartTime);
          this.linkMicDialog.setHideNavigationBar(this.hideNavigationBar);
          this.linkMicDialog.show();
        }

      }
    } else {
      LiveLogger.log("[onLinkMicCallClick] enable = false");
      // Message precedence, each later check overriding the earlier: generic unknown error, then a
      // non-empty server message, then the device-not-supported text; e.g. enabled=false with
      // message "m" on a supported device shows "m".
      String err = Doraemon.getContext().getString(R.string.unknown_error);
      if (ret != null && !TextUtils.isEmpty(ret.message)) {
        err = ret.message;
      }

      if (!DeviceSupport.isMcsSupported()) {
        err = Doraemon.getContext().getString(R.string.dt_live_device_not_support_mcs);
      }

      // Uses an in-activity message while the activity is active, otherwise a toast.
      if (ActivityUtils.isActive(this.activity)) {
        ActivityUtils.showMessage(this.activity, err);
      } else {
        ToastUtils.showToast(err);
      }

    }
  }

  public final Activity getActivity() {
    return this.activity;
  }

  /**
   * Reads the allowed flag from shared data; muteOnAccept depends on it.
   */
  public final boolean canLinkMic() {
    return LivePlayerManager.getInstance().getData().isLinkMicAllowed();
  }

  /**
   * Opens the preview handle dialog with the given state, wires its buttons and state queries to
   * the strategy, and registers the render listener that places remote member views.
   */
  @Override
  public void startPreview(boolean isLandScape, int callState) {
    LiveLogger.log(new Object[]{"LinkMicView-startPreview: isLandScape = ", isLandScape, "; callState = ", callState});
    Activity act = this.getActivity();
    if (!ActivityUtils.isActive(act)) {
      LiveLogger.log("[mcs] startPreview activity inAct");
    } else {
      // A missing strategy at this point is reported before initIfNeeded tries to fetch one.
      if (this.linkMicStrategy == null) {
        AvBaseBridgeFactory.reportScene("scene_link_mic_strategy_empty", "1");
      }

      this.initIfNeeded();
      if (this.linkMicStrategy == null) {
        LiveLogger.log("[mcs] startPreview mLinkMicStrategy null");
      } else {
        final LinkMicHandleDialog2 dialog = new LinkMicHandleDialog2(act, callState, isLandScape);
        this.linkMicDialog = dialog;
        dialog.setDialogListener(this);
        dialog.setOnBtnClickListener(new LinkMicHandleDialog2.OnBtnClickListener() {
          @Override
          public void onCameraOpen(boolean open) {
            LinkMicView.this.toggleCamera(open);
          }

          @Override
          public void onCameraSwitch() {
            if (LinkMicView.this.linkMicStrategy != null) {
              LinkMicView.this.linkMicStrategy.switchCamera();
            }

          }

          @Override
          public void onBeautyToggle(boolean enable) {
            if (LinkMicView.this.linkMicStrategy != null) {
              LinkMicView.this.linkMicStrategy.setBeautyEnable(enable);
            }

          }

          @Override
          public void onCancel() {
          }
        });
        dialog.setStateProvider(new LinkMicHandleDialog2.IStateProvider() {
          @Override
          public boolean isBeautyOn() {
            return LinkMicView.this.linkMicStrategy != null && LinkMicView.this.linkMicStrategy.isBeautyOn();
          }

          @Override
          public boolean isCameraOpen() {
            return LivePlayerManager.getInstance().getData().isCameraOpen();
          }

          @Override
          public boolean isCameraFront() {
            return LinkMicView.this.linkMicStrategy != null && LinkMicView.this.linkMicStrategy.isCameraFront();
          }

          @Override
          public boolean supportLinkMicCloseCamera() {
            return LiveFeatures.isLinkMicCloseCameraEnabled();
          }
        });
        // The dialog previews through a wrapper around the strategy held at this moment; a
        // strategy set later is not seen by the wrapper.
        dialog.setPreviewer(new LinkMicStrategyWrapper(this.linkMicStrategy));
        this.linkMicDialog.setHideNavigationBar(this.hideNavigationBar);
        this.linkMicDialog.show();
        LiveLogger.log("LinkMicView-startPreview: 1");
        // Registered only once while the field is non-null; destroyLinkMic clears it so a later
        // preview registers a new one.
        if (this.renderViewListener == null) {
          this.renderViewListener = new IClientLinkMicStrategy.OnLiveMemebrRenderViewChangedListener() {
            @Override
            public void onLiveMemberRenderAdd(LiveMemberRenderView view) {
              if (remoteViewContainer == null) {
                ViewGroup mediaParent = LivePlayerManager.getInstance().getVideoKit().getView();
                // Inflated with the media parent so its layout params are resolved, but not
                // attached yet, so it can be inserted at a chosen index.
                remoteViewContainer = (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.layout_linkmic_remote, mediaParent, false);
                // Later children draw on top, so with an overlay view the container goes just
                // before the last child; e.g. 3 children with an overlay gives index 2, and the
                // former last child moves to position 3 and stays on top.
                int index = mediaParent.getChildCount();
                if (LivePlayerManager.getInstance().getData().hasOverlayView()) {
                  index = index - 1;
                }

                mediaParent.addView(remoteViewContainer, index);
              }

              if (view != null) {
                LiveLogger.log("[mcs] show remote view");
                if (remoteViewContainer != null) {
                  // Wrap-content size (-2) and the CENTER_IN_PARENT rule (13) center each remote
                  // view inside the container.
                  RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
                  params.addRule(13);
                  remoteViewContainer.addView(view, params);
                }
              }

            }

            @Override
            public void onLiveMemberRenderViewRemoved(LiveMemberRenderView view) {
              if (view != null) {
                LiveLogger.log("[mcs] dismiss remote view");
                if (remoteViewContainer != null) {
                  remoteViewContainer.removeView(view);
                }
              }

            }
          };
          this.linkMicStrategy.registerListener(this.renderViewListener);
        }

        // The camera preview starts only when shared data says the camera is open.
        if (LivePlayerManager.getInstance().getData().isCameraOpen()) {
          dialog.startPreview();
        }

      }
    }
  }

  @Override
  public void switchCamera() {
    if (this.linkMicStrategy != null) {
      this.linkMicStrategy.switchCamera();
    }

  }

  /**
   * Flips the strategy's current beauty state and writes the new value to both the strategy and
   * shared data, e.g. on becomes off in both.
   */
  @Override
  public void toggleBeauty() {
    if (this.linkMicStrategy != null) {
      boolean newBeautyState = !this.linkMicStrategy.isBeautyOn();
      this.linkMicStrategy.setBeautyEnable(newBeautyState);
      LivePlayerManager.getInstance().getData().setBeautyOn(newBeautyState);
    }

  }

  /**
   * The camera flag is stored in shared data even without a strategy, so a later preview and
   * handleLinkMicSuccess use it.
   */
  @Override
  public void toggleCamera(boolean open) {
    LivePlayerManager.getInstance().getData().setCameraOpen(open);
    if (this.linkMicStrategy != null) {
      this.linkMicStrategy.muteSelf(ILiveSession.MuteType.VIDEO, open);
    }

    if (this.linkMicHelper != null) {
      this.linkMicHelper.showSelfPreview();
    }

  }

  /**
   * Unlike most dialog paths here, this one does not dismiss the previous dialog before replacing
   * the reference.
   */
  @Override
  public void showLinkMicDialog() {
    this.linkMicDialog = new LinkMicCallingDialog(this.getActivity());
    this.linkMicDialog.setCanceledOnTouchOutside(false);
    this.linkMicDialog.setDialogListener(this);
    this.linkMicDialog.setHideNavigationBar(this.hideNavigationBar);
    this.linkMicDialog.show();
  }

  public final void hideLinkMicOverlay() {
    if (this.linkMicHelper != null) {
      this.linkMicHelper.stopPreview();
    }

  }

  /**
   * Applies the projection mute only while link mic is active.
   */
  @Override
  public void onProjectionStart() {
    if (LivePlayerManager.getInstance().getData().isLinkMicActive()) {
      this.muteOnAccept();
    }

  }

  /**
   * Hides the overlay under the manage-list feature, sends the reject type to the strategy, then
   * removes the user from the shared list and clears the peer id, connected flag and start time.
   */
  @Override
  public void handleRejectLinkMic(boolean timeout, boolean removeFromQueue) {
    if (LiveFeatures.isLinkMicManageListUpgrade()) {
      this.hideLinkMicOverlay();
    }

    if (this.linkMicStrategy != null) {
      // A timeout maps to FAIL_TIMEOUT and anything else to FAIL_REJECT; the type's code goes to
      // the strategy along with the queue flag.
      RejectType type = timeout ? RejectType.FAIL_TIMEOUT : RejectType.FAIL_REJECT;
      this.linkMicStrategy.refuseLinkMic(type.code, removeFromQueue);
    }

    long userId = UserContext.getInstance().getCurrentUid();
    // The long uid is boxed, so remove(Object) deletes by value rather than by index.
    LivePlayerManager.getInstance().getData().getLinkMicUserIds().remove(userId);
    LivePlayerManager.getInstance().setPeerUserId((String) null);
    this.refreshLinkMicListData((List) null, false);
    LivePlayerManager.getInstance().getData().setLinkMicConnected(false);
    this.linkMicStartTime = 0L;
  }

  /**
   * A null session is only logged; otherwise the connection is marked, listeners are told,
   * playback yields, and the user becomes the peer.
   */
  public void handleLinkMicSuccess(ILiveSession mcsSession) {
    if (null == mcsSession) {
      LiveLogger.log("[mcs] handleAcceptLinkMic liveSession empty");
    } else {
      LivePlayerManager.getInstance().getData().setLinkMicConnected(true);
      Iterator iterator = this.listeners.iterator();

      while (iterator.hasNext()) {
        LinkMicListener listener = (LinkMicListener) iterator.next();
        listener.onLinkMicSuccess();
      }

      // The regular player is released while it is playing; handleEndLinkMic restarts it when the
      // link ends.
      if (LivePlayerManager.getInstance().getVideoKit().isPlaying()) {
        LiveLogger.log("[mcs] release videoView");
        LivePlayerManager.getInstance().release(false);
      }

      this.muteOnAccept();
      long userId = UserContext.getInstance().getCurrentUid();
      // The current uid becomes the peer id, so the refresh below parses it back and adds it to
      // the shared list if absent; e.g. uid 42 gives "42", then 42 in the list.
      String peerId = String.valueOf(userId);
      LivePlayerManager.getInstance().setPeerUserId(peerId);
      LivePlayerManager.getInstance().setLinkMicStatus(2);
      this.linkMicStartTime = System.currentTimeMillis();
      if (LiveFeatures.isLinkMicManageListUpgrade()) {
        CallbackWrapper.getInstance().uploadClickPropsWithSpmD("linkMicSuccessedInvite");
      } else {
        CallbackWrapper.getInstance().uploadClickPropsWithSpmD("linkMicSuccessed");
      }

      if (this.linkMicHelper != null) {
        this.linkMicHelper.refreshView();
      }

      this.refreshLinkMicListData((List) null, false);
      // Runs last, after the refresh, passing the stored camera-open flag for the video stream.
      if (this.linkMicStrategy != null) {
        this.linkMicStrategy.muteSelf(ILiveSession.MuteType.VIDEO, LivePlayerManager.getInstance().getData().isCameraOpen());
      }

    }
  }

  /**
   * Acts only when the projection v4 feature is on and link mic is allowed; the toast shows only
   * if setMute returns true and an activity exists.
   */
  public final void muteOnAccept() {
    if (LiveFeatures.isProjectionV4Enabled() && this.canLinkMic()) {
      boolean ret = LiveProjectionManager.getInstance().setMute(true);
      if (ret && this.activity != null) {
        DtToastTool.show(this.activity.getResources().getString(R.string.dt_projection_set_value_tip), Toast.LENGTH_LONG);
        LiveLogger.log("FullPlayerView.handleAcceptLinkMic setMute");
      }
    }

  }

  /**
   * Leaves the reference in place; see the field comment.
   */
  @Override
  public void dismissLinkMicDialog() {
    if (this.linkMicDialog != null) {
      this.linkMicDialog.dismiss();
    }

  }

  /**
   * Clears dialogs, shared state and the overlay, notifies listeners, restarts playback if it is
   * stopped, then removes the user from the list.
   */
  @Override
  public void handleEndLinkMic() {
    this.dismissLinkMicDialog();
    this.resetLinkMicState();
    this.hideLinkMicOverlay();
    Iterator iterator = this.listeners.iterator();

    while (iterator.hasNext()) {
      LinkMicListener listener = (LinkMicListener) iterator.next();
      listener.onLinkMicEnd();
    }

    if (!LivePlayerManager.getInstance().getVideoKit().isPlaying()) {
      LiveLogger.log("[mcs] endLinkMic, start play");
      LivePlayerManager.getInstance().start();
    }

    // Runs after resetLinkMicState, whose own refresh does not remove the user's id, so this
    // removal and the second refresh are what drop it.
    long userId = UserContext.getInstance().getCurrentUid();
    LivePlayerManager.getInstance().getData().getLinkMicUserIds().remove(userId);
    LivePlayerManager.getInstance().setPeerUserId((String) null);
    this.refreshLinkMicListData((List) null, false);
    this.linkMicStartTime = 0L;
    LiveLogger.log("[mcs] showEndLinkMic");
  }

  /**
   * Hides the preview and remote views, sets link-mic status to 0 and clears the peer id before
   * refreshing, so the old peer is not added back to the list.
   */
  public final void resetLinkMicState() {
    if (this.linkMicHelper != null) {
      this.linkMicHelper.hidePreview();
    }

    this.removeRemoteView();
    LivePlayerManager.getInstance().setLinkMicStatus(0);
    LivePlayerManager.getInstance().setPeerUserId((String) null);
    this.refreshLinkMicListData((List) null, false);
    LivePlayerManager.getInstance().getData().setLinkMicConnected(false);
  }

  /**
   * Detaches the container, releases only the child at index 0 if it is a render view, and drops
   * the reference so the next render add builds a new container.
   */
  public final void removeRemoteView() {
    if (this.remoteViewContainer != null) {
      ViewGroup container = (ViewGroup) this.remoteViewContainer.getParent();
      container.removeView(this.remoteViewContainer);
      if (this.remoteViewContainer.getChildCount() > 0) {
        View holderView = this.remoteViewContainer.getChildAt(0);
        if (holderView instanceof LiveMemberRenderView) {
          ((LiveMemberRenderView) holderView).release();
          this.remoteViewContainer.removeView(holderView);
        }
      }

      this.remoteViewContainer = null;
    }

  }

  /**
   * Leaves the connected flag and start time as they are; onLinkMicCanceled does the same removal
   * and also clears those.
   */
  public final void removeSelfFromQueue() {
    this.dismissLinkMicDialog();
    long userId = UserContext.getInstance().getCurrentUid();
    LivePlayerManager.getInstance().getData().getLinkMicUserIds().remove(userId);
    LivePlayerManager.getInstance().setPeerUserId((String) null);
    this.refreshLinkMicListData((List) null, false);
  }

  @Override
  public void onLinkMicCanceled() {
    this.dismissLinkMicDialog();
    this.clearLinkMicState();
    long userId = UserContext.getInstance().getCurrentUid();
    LivePlayerManager.getInstance().getData().getLinkMicUserIds().remove(userId);
    LivePlayerManager.getInstance().setPeerUserId((String) null);
    this.refreshLinkMicListData((List) null, false);
  }

  /**
   * Shared by the cancel paths; it does not touch the user list or the peer id.
   */
  public final void clearLinkMicState() {
    this.hideLinkMicOverlay();
    LivePlayerManager.getInstance().getData().setLinkMicConnected(false);
    this.linkMicStartTime = 0L;
  }

  /**
   * Merges ids into the shared list, optionally clearing it first, always keeps the peer, then
   * notifies listeners and an open call-list dialog.
   */
  @Override
  public void refreshLinkMicListData(List<Long> userIdList, boolean resetOldData) {
    List<Long> lmList = LivePlayerManager.getInstance().getData().getLinkMicUserIds();
    if (resetOldData) {
      lmList.clear();
    }

    if (userIdList != null) {
      Iterator<Long> idIterator = userIdList.iterator();

      while (idIterator.hasNext()) {
        Long id = idIterator.next();
        // Null ids and ids already present are skipped; e.g. list [5], input [5, 7, null] gives
        // [5, 7].
        if (id != null && !lmList.contains(id)) {
          lmList.add(id);
        }
      }
    }

    // A peer id that parses above zero is appended if missing, so continuing the example with peer
    // "9" gives [5, 7, 9].
    long peerId = NumberParser.parseLong(LivePlayerManager.getInstance().getPeerUserId());
    if (peerId > 0L && !lmList.contains(peerId)) {
      lmList.add(peerId);
    }

    // Listeners and the call-list dialog get the argument list as given, which is null on the
    // refreshes made from this class.
    Iterator listenerIterator = this.listeners.iterator();

    while (listenerIterator.hasNext()) {
      LinkMicListener listener = (LinkMicListener) listenerIterator.next();
      listener.onLinkMicListDataRefresh(userIdList);
    }

    if (this.linkMicDialog instanceof LinkMicCallListDialog) {
      ((LinkMicCallListDialog) this.linkMicDialog).updateUserList(userIdList);
    }

  }

  /**
   * Adds the user to the shared list before the activity check, so the list is updated even when
   * nothing can be shown.
   */
  public final void showHandsUpWaiting() {
    this.dismissLinkMicDialog();
    long userId = UserContext.getInstance().getCurrentUid();
    List<Long> lmIds = LivePlayerManager.getInstance().getData().getLinkMicUserIds();
    if (!lmIds.contains(userId)) {
      lmIds.add(userId);
    }
    if (!ActivityUtils.isActive(this.activity)) {
      LiveLogger.log("[mcs] showHandsUp act inActive");
    } else {
      if (LiveFeatures.isLinkMicManageListUpgrade()) {
        LiveLogger.log("[mcs] show link toast");
        ToastUtils.showToast(R.string.dt_live_link_mic_calling_req_tip);
      } else {
        this.linkMicDialog = new LinkMicWaitingDialog(this.activity);
        this.linkMicDialog.setHideNavigationBar(this.hideNavigationBar);
        this.linkMicDialog.show();
        // The waiting dialog is closed about 2 seconds later by the handler, if it is still the
        // current dialog then.
        this.handler.sendEmptyMessageDelayed(2, 2000L);
      }

    }
  }

  /**
   * Asks for camera and audio permission first; granting opens the handle dialog if the activity
   * is still active, and denying rejects without timeout and removes the user from the queue.
   */
  @Override
  public void showLinkMicRequestedWindow(final boolean isDialog) {
    this.requestCameraAudioPermission(new PermissionCallback() {
      @Override
      public void grant() {
        LiveLogger.log("FullPlayerView-grant:");
        if (ActivityUtils.isActive(LinkMicView.this.getActivity())) {
          LinkMicView.this.showLinkMicHandleDialog(isDialog);
        }

      }

      @Override
      public void onDenied() {
        super.onDenied();
        LiveLogger.log("FullPlayerView-onDenied:");
        LinkMicView.this.handleRejectLinkMic(false, true);
      }
    });
  }

  /**
   * Request code 10 is passed with both permissions in one request.
   */
  public final void requestCameraAudioPermission(PermissionCallback callback) {
    String permissions = "android.permission.CAMERA";
    String perAudio = "android.permission.RECORD_AUDIO";
    PermissionUtils.requestPermissions(this.getActivity(), 10, new String[]{permissions, perAudio}, callback);
  }

  /**
   * Skipped when the activity is not active; uses the beauty-capable preview when that feature is
   * on, else the plain handle dialog.
   */
  public final void showLinkMicHandleDialog(boolean isInvited) {
    if (ActivityUtils.isActive(this.activity)) {
      boolean landscape = ActivityStack.isLandscape(this.activity);
      // An invitation uses state 102 and any other request 101; the same state goes to either
      // dialog below.
      int state = isInvited ? 102 : 101;
      if (LiveFeatures.isBeautySwitchCameraSupported()) {
        this.startPreview(landscape, state);
      } else {
        Dialog dialog = new LinkMicHandleDialog(this.getActivity(), state, landscape);
        this.linkMicDialog = (LinkMicDialog) dialog;
        this.linkMicDialog.setCanceledOnTouchOutside(false);
        this.linkMicDialog.setDialogListener(this);
        this.linkMicDialog.setHideNavigationBar(this.hideNavigationBar);
        this.linkMicDialog.show();
        if (!landscape) {
          this.setOverlayVisible(true);
        }

      }
    }
  }
}
