/*
 * Drives the audience live-room function bar and its "more" menu. In onCreate it adds a
 * FunctionsWidget to the given container, builds menu items from the MoreMenuFunction enum
 * filtered by player state, role and feature flags, and turns each clicked tag into an event,
 * toast, dialog or navigation in onMenuAction. Titles, icons and colours come from the current
 * PlayerData, the shared FunctionsConfig and the video kit at the moment the menu is built. The
 * playerData field is set in onCreate and read by most methods, so they assume onCreate has run.
 * Stopping a live goes through requestStopLive and StopLiveCallback, whose failure path offers a
 * retry through StopLiveRetryListener.
 */
package com.alibaba.android.dingtalk.live.ui.audience.plugins.functions;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.aliaba.android.dingtalk.redpackets.base.RedPacketInterface;
import com.alibaba.android.avbase.data.PlayerData;
import com.alibaba.android.avbase.event.Event;
import com.alibaba.android.avbase.linkmic.IClientLinkMicStrategy;
import com.alibaba.android.avbase.widget.ConfirmDialog;
import com.alibaba.android.avbase.widget.menu.FunctionMenuDialog;
import com.alibaba.android.dingtalk.live.LiveConfigs;
import com.alibaba.android.dingtalk.live.rpc.model.StopLiveReqObject;
import com.alibaba.android.dingtalk.live.ui.audience.plugins.linkmic.LinkMicHandler;
import com.alibaba.android.dingtalk.live.ui.setting.play.PlaySettingDialog;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.android.dingtalk.livebase.model.LivePlayObject;
import com.alibaba.android.dingtalk.livebase.model.open.LiveRoomBottomToolsExtensionObject;
import com.alibaba.android.dingtalk.livebase.model.open.LiveRoomCustomExtensionObject;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.dingtalkbase.widgets.dialog.DDDialog;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ActivityUtils;
import unnamed.AppContextHolder;
import unnamed.BasePlugin2;
import unnamed.CallbackFactory;
import unnamed.ClipNavigator;
import unnamed.CollectionUtils4;
import unnamed.LiveColorRes;
import unnamed.CurrentUserProvider;
import unnamed.LiveDrawableRes;
import unnamed.EventParams;
import unnamed.EventTracker;
import unnamed.LiveFeatures;
import unnamed.LiveModelConverter;
import unnamed.LiveNavigator;
import unnamed.LivePlayerManager;
import unnamed.LiveRpcCalls;
import unnamed.LiveSettingState;
import unnamed.LiveSettings;
import unnamed.FunctionsConfig;
import unnamed.LiveUtils;
import unnamed.OneLiveLogger;
import unnamed.MenuItem;
import unnamed.NickNameFetcher;
import unnamed.NumberParser;
import unnamed.PraiseTracker;
import unnamed.RedPacketSender;
import unnamed.ResourceUtils;
import unnamed.ShareParam;
import unnamed.StringResIds;
import unnamed.LivePluginStringIds;
import unnamed.StringUtils4;
import unnamed.ToastUtils2;
import unnamed.WebNavigator;

public class FunctionsPlugin extends BasePlugin2 implements FunctionsWidget.ICallback{
	/**
	 * When AndroidInstantRuntime.support reports that this field handles a method's key, the
	 * method passes its receiver and arguments to ipc$dispatch and skips its own body. The same
	 * guard opens most methods below and in the nested callbacks.
	 */
	private static transient /* synthetic */ IpChange $ipChange;

	public final Activity activity;
	public final ViewGroup container;
	public final ViewGroup.LayoutParams layoutParams;
	/**
	 * Shared live-room state: portrait flag, fill-screen support, compact-menu flag and the
	 * live-owner and group-owner roles. checkOwnership writes setAnchor and setConvOwner into it
	 * once the conversation loads.
	 */
	public final FunctionsConfig liveState;
	
	/**
	 * Created in onCreate and null before that, which is why several callers check it before use.
	 */
	public FunctionsWidget widget;
	/**
	 * The menu most recently opened by showMoreMenu. dismissListener sets it back to null when
	 * that dialog closes, so onDestroy only dismisses a dialog that is still open.
	 */
	public DDDialog menuDialog;
	/**
	 * Loaded once in onCreate and read by most getters. Some methods call loadPlayerData()
	 * directly instead of using this field.
	 */
	public PlayerData playerData;
	/**
	 * Read once at construction from the group-live-room-upgrade flag. It switches the close-live
	 * wording, the menu filtering and whether checkOwnership needs a conversation id.
	 */
	public final boolean isSimulcast;
	/**
	 * When true, the widget's live-detail entry follows shouldShowLiveDetail, both in onCreate and
	 * on each DATA_GET_LIVE_DETAIL event.
	 */
	public final boolean mEnableNewerGuiderClip;

	/**
	 * Optional. updateRedDot treats null the same as a callback that does not want the more
	 * entry's red dot.
	 */
	public RedDotCallback redDotCallback;

	/**
	 * Only captures the arguments and two feature flags. The widget and playerData are not created
	 * until onCreate, so nothing that reads them may run before that.
	 */
	public FunctionsPlugin(@NonNull Activity activity, @NonNull ViewGroup container,
						   @NonNull ViewGroup.LayoutParams layoutParams, @NonNull FunctionsConfig liveState) {
		mEnableNewerGuiderClip = LiveFeatures.isNewerGuiderClipEnabled();
		OneLiveLogger.log("FunctionsPlugin, mEnableNewerGuiderClip: ", mEnableNewerGuiderClip);
		isSimulcast = LiveFeatures.isGroupLiveRoomUpgradeEnabled();
		
		this.activity = activity;
		this.container = container;
		this.layoutParams = layoutParams;
		this.liveState = liveState;
	}

	public void setRedDotCallback(RedDotCallback redDotCallback) {
		if (AndroidInstantRuntime.support($ipChange, "-1796742222")) {
			$ipChange.ipc$dispatch("-1796742222", new Object[]{this, redDotCallback});
		} else {
			this.redDotCallback = redDotCallback;
		}
	}

	/**
	 * Accent colour marks a function that is currently active, such as beauty on, fill screen on,
	 * casting or background play on.
	 */
	@ColorInt
	public final int getAccentColor() {
		return AndroidInstantRuntime.support($ipChange, "453253956")
				? ((Integer) $ipChange.ipc$dispatch("453253956", new Object[]{this})).intValue()
				: ResourceUtils.getColor(LiveColorRes.ui_common_blue1_color);
	}

	/**
	 * Colour for entries that cannot be used in the current state; the entry stays in the menu but
	 * is drawn greyed.
	 */
	@ColorInt
	public final int getDisabledColor() {
		return AndroidInstantRuntime.support($ipChange, "252899877")
				? ((Integer) $ipChange.ipc$dispatch("252899877", new Object[]{this})).intValue()
				: ResourceUtils.getColor(LiveColorRes.text_color_white_alpha_40);
	}

	@ColorInt
	public final int getDefaultTextColor() {
		return AndroidInstantRuntime.support($ipChange, "-1810444579")
				? ((Integer) $ipChange.ipc$dispatch("-1810444579", new Object[]{this})).intValue()
				: ResourceUtils.getColor(LiveColorRes.comment_text_color);
	}

	/**
	 * Writes through to the shared liveState, so every holder of the same FunctionsConfig sees the
	 * new flag.
	 */
	public void setLiveFlag(boolean isLive) {
		if (AndroidInstantRuntime.support($ipChange, "1009040004")) {
			$ipChange.ipc$dispatch("1009040004", new Object[]{this, Boolean.valueOf(isLive)});
		} else {
			this.liveState.setLive(isLive);
		}
	}

	/**
	 * Returns a state-dependent label for toggle entries and otherwise falls back to the enum's
	 * fixed title. The camera entry says "close" while the camera is on. The clarity entry shows
	 * the current clarity label only when font icons are off, because with font icons that label
	 * goes into the icon instead (see getFunctionIconText).
	 */
	public final String getFunctionTitle(MoreMenuFunction function) {
		String title;
		if (AndroidInstantRuntime.support($ipChange, "-882718012")) {
			return (String) $ipChange.ipc$dispatch("-882718012", new Object[]{this, function});
		}
		switch (function.tag) {
			case MoreMenuFunction.TAG_FUNCTION_CAMERA:
				return isCameraOn() ? ResourceUtils.getString(StringResIds.dt_live_toggle_camera_close) :
						ResourceUtils.getString(StringResIds.dt_live_toggle_camera_open);
			case MoreMenuFunction.TAG_FUNCTION_FULL_FILL_SCREEN:
				// Offers "fill screen" unless fill is supported, already active and no link-mic is
				// connected. Example: supported=true, fullFill=true, linkMic=false makes all three
				// tests false, so the "not fill screen" label is returned.
				return (!liveState.isFillScreenSupported() || !playerData.isFullFillScreen() || playerData.isLinkMicConnected()) ?
						ResourceUtils.getString(StringResIds.dt_live_fill_screen) :
						ResourceUtils.getString(StringResIds.dt_live_not_fill_screen);
			case MoreMenuFunction.TAG_FUNCTION_CLARITY:
				return (ActivityUtils.isFontIconEnabled() || playerData.getClarity() == null) ?	function.title : playerData.getClarity().clarityLabel;
			case MoreMenuFunction.TAG_FUNCTION_MIRROR:
				// The label offers the opposite of the current mirror state. When the camera is
				// unusable, isCameraMirror is not called because of the short-circuit, and the
				// "mirror on" string is used.
				title = ResourceUtils.getString(!isCameraUnavailable() && getVideoKit().isCameraMirror()
						? StringResIds.dt_live_camera_mirror_off : StringResIds.dt_live_camera_mirror_on);
				break;
			case MoreMenuFunction.TAG_FUNCTION_CLOSE_LIVE:
				// Live owners see "stop live". Everyone else sees the simulcast-cancel label when
				// isSimulcast is set, or the group-owner stop label otherwise.
				title = liveState.isLiveOwner() ? ResourceUtils.getString(StringResIds.dt_lv_stop_live) :
						(isSimulcast ? ResourceUtils.getString(StringResIds.dt_live_cancel_simulcast) : ResourceUtils.getString(StringResIds.dt_live_group_owner_stop));
				break;
			default:
				title = function.title;
				break;
		}
		return title;
	}

	/**
	 * Flips the barrage switch held in playerData. It does nothing when barrage is unsupported and
	 * only shows a toast when comments are disabled.
	 */
	public final void toggleBarrage() {
		if (AndroidInstantRuntime.support($ipChange, "458350355")) {
			$ipChange.ipc$dispatch("458350355", new Object[]{this});
		} else if (this.playerData.isBarrageUnsupported()) {
			return;
		} else if (this.playerData.isCommentDisabled()) {
			ToastUtils2.showToast(LivePluginStringIds.dt_live_comment_disable_tips);
		} else {
			// barrageOn is the value before the flip. So true produces the "disabled" toast and
			// the "close" tracking value, and false produces "enabled" and "open".
			boolean barrageOn = this.playerData.barrageSwitch.getValue().booleanValue();
			this.playerData.barrageSwitch.setValue(!barrageOn);

			ToastUtils2.showFormattedToast(barrageOn ? StringResIds.dt_live_disabled : StringResIds.dt_live_enabled,
					StringResIds.dt_live_comments);

			String params = barrageOn ? "close" : "open";
			PraiseTracker.trackSwitch("More-Barrage-Switch", params);
		}
	}

	/**
	 * Central dispatcher for both the widget bar (clickFromMenu false, via onItemClick) and the
	 * more menu (clickFromMenu true). Camera and link-mic controls are only forwarded as events
	 * for other handlers. A tag with no case does nothing beyond the red-dot update.
	 */
	public final void onMenuAction(int menuTag, boolean clickFromMenu) {
		if (AndroidInstantRuntime.support($ipChange, "301258232")) {
			$ipChange.ipc$dispatch("301258232", new Object[]{this, Integer.valueOf(menuTag), Boolean.valueOf(clickFromMenu)});
			return;
		}

		// Runs before the switch, so an action refused below by a projection or camera check still
		// clears its red dot.
		updateRedDot(menuTag);

		switch (menuTag) {
			case MoreMenuFunction.TAG_FUNCTION_MORE:
				showMoreMenu();
				break;

			case MoreMenuFunction.TAG_FUNCTION_CAMERA:
				sendEvent(Event.UI_LINK_MIC_CAMERA);
				break;

			case MoreMenuFunction.TAG_FUNCTION_SWITCH_CAMERA:
				sendEvent(Event.UI_LINK_MIC_SWITCH_CAMERA);
				break;

			case MoreMenuFunction.TAG_FUNCTION_BEAUTY:
				sendEvent(Event.UI_LINK_MIC_BEAUTY);
				break;

			case MoreMenuFunction.TAG_FUNCTION_VIRTUAL_BACKGROUND:
				sendEvent(Event.UI_LINK_MIC_VIRTUAL_BG);
				break;

			case MoreMenuFunction.TAG_FUNCTION_MIRROR:
				// Mirroring needs an open front camera. Otherwise only a toast is shown and the
				// mirror state is left unchanged.
				if (isCameraUnavailable()) {
					ToastUtils2.showToast(StringResIds.dt_live_msg_camera_mirror_disable);
					return;
				}

				// isMirrored is read before the toggle, so a true value leads to the "mirror off"
				// toast.
				boolean isMirrored = getVideoKit().isCameraMirror();
				getVideoKit().setMirror(!isMirrored);

				ToastUtils2.showToast(isMirrored ? StringResIds.dt_live_msg_camera_mirror_off
						: StringResIds.dt_live_msg_camera_mirror_on);
				break;

			case MoreMenuFunction.TAG_FUNCTION_BARRAGE:
				toggleBarrage();
				// Published after every barrage tap, including taps where toggleBarrage changed
				// nothing, so listeners re-read the barrage list visibility.
				publishEvent(Event.UI_BARRAGE_LIST_VISIBILITY_UPDATE, null);
				break;

			case MoreMenuFunction.TAG_FUNCTION_FLOAT_WINDOW:
				PraiseTracker.trackClick(clickFromMenu ? "More-Small-Window" : "Small-Window");
				sendEvent(Event.COMMON_TO_FLOAT_WINDOW);
				break;

			case MoreMenuFunction.TAG_FUNCTION_CLARITY:
				// Clarity, refresh, screenshot, fill screen and background play are refused while
				// casting, each with its own toast. getFunctionColor greys the same entries while
				// casting.
				if (isProjecting()) {
					ToastUtils2.showToast(StringResIds.dt_live_clarity_disable_projection);
					return;
				}

				openClarityDialog();
				break;

			case MoreMenuFunction.TAG_FUNCTION_SHARE:
				PraiseTracker.trackClick("More-Share");
				openShare();
				break;

			case MoreMenuFunction.TAG_FUNCTION_REFRESH:
				// Tracked before the projection check, so refused refreshes are still counted.
				PraiseTracker.trackClick("More-Refresh");
				if (isProjecting()) {
					ToastUtils2.showToast(StringResIds.dt_live_refresh_disable_projection);
					return;
				}

				sendEvent(Event.UI_REFRESH_PLAYER);
				break;

			case MoreMenuFunction.TAG_FUNCTION_QUICK_NOTE:
				openQuickNote();
				break;

			case MoreMenuFunction.TAG_FUNCTION_SCREENSHOT:
				PraiseTracker.trackClick("More-Screenshot");
				if (isProjecting()) {
					ToastUtils2.showToast(StringResIds.dt_live_snapshot_disable_projection);
					return;
				}

				sendEvent(Event.COMMON_TAKE_SCREENSHOT);
				break;

			case MoreMenuFunction.TAG_FUNCTION_FULL_FILL_SCREEN:
				if (isProjecting()) {
					ToastUtils2.showToast(StringResIds.dt_live_fullscreen_disable_projection);
					return;
				}

				sendEvent(Event.UI_CHANGE_VIDEO_FULL_FILL_TYPE);
				break;

			case MoreMenuFunction.TAG_FUNCTION_PROJECTION:
				PraiseTracker.trackClick("More-CastScreen");
				sendEvent(Event.COMMON_PROJECTION);
				break;

			case MoreMenuFunction.TAG_FUNCTION_BACKGROUND_PLAY:
				PraiseTracker.trackClick("More-Backgroud-Play");
				if (isProjecting()) {
					ToastUtils2.showToast(StringResIds.dt_live_bg_play_disable_projection);
					return;
				}

				toggleBackgroundPlay();
				break;

			case MoreMenuFunction.TAG_FUNCTION_RED_PACK:
				PraiseTracker.trackClick("More-RedEnvelope");
				sendRedPacket();
				break;

			case MoreMenuFunction.TAG_PLAY_SETTING:
				// The play-setting dialog needs a DingtalkBaseActivity; with any other host
				// activity the tap does nothing. The flag passed is true in landscape.
				if (activity instanceof DingtalkBaseActivity) {
					PlaySettingDialog.show((DingtalkBaseActivity) activity, !liveState.isPortrait());
				}
				break;

			case MoreMenuFunction.TAG_FUNCTION_Q_AND_A:
				PraiseTracker.trackClick("More-Question");
				openQuestion();
				break;

			case MoreMenuFunction.TAG_FUNCTION_FEEDBACK:
				openFeedback();
				break;

			case MoreMenuFunction.TAG_FUNCTION_REPORT:
				PraiseTracker.trackClick("More-Report");
				openReport();
				break;

			case MoreMenuFunction.TAG_FUNCTION_CLOSE_LIVE:
				// The tracking value depends on the role at tap time: owners are counted as ending
				// the live, others as closing it.
				String trackValue = liveState.isLiveOwner() ? "More-End-Live" : "More-Close-Live";
				PraiseTracker.trackClick(trackValue);
				showStopLiveDialog();
				break;

			case MoreMenuFunction.TAG_FUNCTION_LINK_MIC:
				// LinkMicHandler decides the link-mic step from freshly loaded player data. It
				// reports back through this callback, which republishes each event on this
				// plugin's bus.
				LinkMicHandler.onLinkMicClick(activity, loadPlayerData(), new LinkMicHandler.EventCallback() {
					private static transient /* synthetic */ IpChange $ipChange;

					public void onPublishEvent(Event event, Object data) {

						if (AndroidInstantRuntime.support($ipChange, "-1616920616")) {
							$ipChange.ipc$dispatch("-1616920616",
									new Object[]{this, event, data});
							return;
						}
						FunctionsPlugin.this.publishEvent(event, data);
					}
				});
				break;
			case MoreMenuFunction.TAG_FUNCTION_CLIP:
				PraiseTracker.trackClick("More-Clip");
				ClipNavigator
						.open(this.activity, loadPlayerData().getLiveId(), -1);
				break;
		}
	}

	/**
	 * Builds a StopLiveReqObject from the given player data and the current user's nickname, then
	 * sends it. Nothing is sent when there is no LivePlayObject. On failure the StopLiveCallback
	 * offers a retry that calls this method again with the same data.
	 */
	public final void requestStopLive(PlayerData data) {
		if (AndroidInstantRuntime.support($ipChange, "1556058666")) {
			$ipChange.ipc$dispatch("1556058666", new Object[]{this, data});
			return;
		}
		String cid = data.getCid();
		LivePlayObject liveInfo = data.getLivePlayObject();
		if (liveInfo == null) {
			return;
		}

		StopLiveReqObject request = new StopLiveReqObject();
		request.cid = cid;
		request.liveUuid = liveInfo.uuid;
		request.nickname = CurrentUserProvider.getNickname();

		// 设置直播类型
		request.unifyLiveType = liveInfo.unifyLiveType;
		// 设置直播源类型
		request.liveFromType = liveInfo.liveFromType;

		// The callback is wrapped by CallbackFactory together with the activity before it is
		// handed to the RPC.
		Callback call = new StopLiveCallback(this, data);
		call = CallbackFactory.create(call, Callback.class, activity);
		LiveRpcCalls.stopLiveUniform(request, call);
	}

	/**
	 * Supplies the "checked" flag of a menu item, which here means a pending red dot. Feedback and
	 * quick note follow their stored red-dot keys, and fill screen shows its dot only when fill is
	 * supported and no link-mic is connected. Every other function returns false. updateRedDot
	 * clears these same keys.
	 */
	public final boolean isFunctionFeatureOn(MoreMenuFunction f) {
		if (AndroidInstantRuntime.support($ipChange, "-2054480955")) {
			return ((Boolean) $ipChange.ipc$dispatch("-2054480955", new Object[]{this, f})).booleanValue();
		}

		switch (f.tag) {
			case MoreMenuFunction.TAG_FUNCTION_FEEDBACK:
				return LiveSettings.isRedDotPending("live_feedback_live");

			case MoreMenuFunction.TAG_FUNCTION_FULL_FILL_SCREEN:
				if (liveState.isFillScreenSupported()
						&& !playerData.isLinkMicConnected()
						&& LiveSettings.isRedDotPending("live_red_dot_full_fill_screen")) {
					return true;
				}
				return false;

			case MoreMenuFunction.TAG_FUNCTION_QUICK_NOTE:
				return LiveSettings.isRedDotPending("live_quick_note");
		}

		return false;
	}

	/**
	 * For PNG icons, camera and barrage swap drawables by state and any other entry uses its fixed
	 * enum resource. In the enum only camera and barrage pass a PNG resource; the rest pass 0 and
	 * use icon fonts.
	 */
	public final int getFunctionIconRes(MoreMenuFunction f) {
		if (AndroidInstantRuntime.support($ipChange, "1214356175")) {
			return ((Integer) $ipChange.ipc$dispatch("1214356175", new Object[]{this, f})).intValue();
		}

		if (f.tag == MoreMenuFunction.TAG_FUNCTION_CAMERA) {
			return isCameraOn() ? LiveDrawableRes.live_icon_camera_open : LiveDrawableRes.live_icon_camera_off;
		} else if (f.tag == MoreMenuFunction.TAG_FUNCTION_BARRAGE) {
			return playerData.barrageSwitch.getValue().booleanValue() ? LiveDrawableRes.live_icon_barrage_on : LiveDrawableRes.live_icon_barrage_off;
		} else {
			return f.iconPngRes;
		}
	}

	/**
	 * Colours each icon-font entry: disabled when the function cannot be used now, accent when it
	 * is active, default text otherwise. Example for projection: a connected link-mic gives
	 * disabled whatever the casting state; otherwise casting gives accent and not casting gives
	 * default.
	 */
	@ColorInt
	public final int getFunctionColor(MoreMenuFunction f) {
		if (AndroidInstantRuntime.support($ipChange, "1949108861")) {
			return ((Integer) $ipChange.ipc$dispatch("1949108861", new Object[]{this, f})).intValue();
		}

		switch (f.tag) {
			case MoreMenuFunction.TAG_FUNCTION_BEAUTY:
				return isBeautyEnabled() ? getAccentColor() : getDefaultTextColor();

			case MoreMenuFunction.TAG_FUNCTION_MIRROR:
				return isCameraUnavailable() ? getDisabledColor() : getDefaultTextColor();

			case MoreMenuFunction.TAG_FUNCTION_QUICK_NOTE:
			case MoreMenuFunction.TAG_FUNCTION_FEEDBACK:
				// Quick note and feedback are usable only in portrait, matching openQuickNote and
				// openFeedback, which show a toast in landscape.
				return liveState.isPortrait() ? getDefaultTextColor() : getDisabledColor();

			case MoreMenuFunction.TAG_FUNCTION_CLARITY:
			case MoreMenuFunction.TAG_FUNCTION_REFRESH:
				return (!isInLinkMic() && !isProjecting()) ? getDefaultTextColor() : getDisabledColor();

			case MoreMenuFunction.TAG_FUNCTION_SHARE:
				// With an extra stream, openShare uses the new share widget, so share is enabled
				// whatever the share mode. Without one, share mode 0 greys the entry out.
				if (hasExtraStream()) {
					return getDefaultTextColor();
				}
				return playerData.getSettingState().getShareMode() != 0 ? getDefaultTextColor() : getDisabledColor();

			case MoreMenuFunction.TAG_FUNCTION_SCREENSHOT:
				return (!isInLinkMic() && !playerData.isCaptureDisabled() && !isProjecting()) ?
						getDefaultTextColor() : getDisabledColor();

			case MoreMenuFunction.TAG_FUNCTION_FULL_FILL_SCREEN:
				if (liveState.isFillScreenSupported()
						&& !playerData.isLinkMicConnected()
						&& !isProjecting()) {
					// Within the usable case, accent marks fill screen as currently on.
					return (!playerData.isFullFillScreen()) ? getDefaultTextColor() : getAccentColor();
				} else {
					return getDisabledColor();
				}

			case MoreMenuFunction.TAG_FUNCTION_PROJECTION:
				if (isInLinkMic() || playerData.isCaptureDisabled()) {
					return getDisabledColor();
				}
				return isStreamCasting() ? getAccentColor() : getDefaultTextColor();

			case MoreMenuFunction.TAG_FUNCTION_BACKGROUND_PLAY:
				if (isProjecting()) {
					return getDisabledColor();
				}
				return playerData.getSettingState().isBackgroundPlay() ? getAccentColor() : getDefaultTextColor();

			case MoreMenuFunction.TAG_FUNCTION_CLOSE_LIVE:
				// Only live owners and group owners get the normal colour. Others see a greyed
				// entry, but tapping it still opens showStopLiveDialog with a single acknowledge
				// button.
				return (liveState.isLiveOwner() || liveState.isGroupOwner()) ? getDefaultTextColor() : getDisabledColor();

			case MoreMenuFunction.TAG_FUNCTION_LINK_MIC:
				return getLinkMicColor();
		}

		return getDefaultTextColor();
	}

	/**
	 * Clarity uses the current clarity's label string when font icons are on and its label
	 * resource is positive; otherwise it uses the enum glyph. Fill screen picks the "fullscreen"
	 * glyph under the same conditions that make getFunctionTitle offer "fill screen".
	 */
	public final String getFunctionIconText(MoreMenuFunction function) {

		if (AndroidInstantRuntime.support($ipChange, "20552015")) {
			return ((String) $ipChange.ipc$dispatch("20552015", new Object[]{this, function}));
		}

		if (function.tag == MoreMenuFunction.TAG_FUNCTION_CLARITY) {
			if (ActivityUtils.isFontIconEnabled() && playerData.getClarity() != null) {
				int bitResId = playerData.getClarity().clarityLabelRes;
				return (bitResId > 0) ? ResourceUtils.getString(bitResId) : function.iconFontText;
			} else {
				return function.iconFontText;
			}
		} else if (function.tag == MoreMenuFunction.TAG_FUNCTION_FULL_FILL_SCREEN) {
			if (!liveState.isFillScreenSupported()
					|| !playerData.isFullFillScreen()
					|| playerData.isLinkMicConnected()
			) {
				return ResourceUtils.getString(StringResIds.icon_live_fullscreen_outlined);
			} else {
				return ResourceUtils.getString(StringResIds.icon_live_nofullscreen_outlined);
			}
		} else {
			return function.iconFontText;
		}
	}

	public final boolean hasExtraStream() {
		if (AndroidInstantRuntime.support($ipChange, "1971698149")) {
			return ((Boolean) $ipChange.ipc$dispatch("1971698149", new Object[]{this})).booleanValue();
		}
		// Null and empty ids both count as having no extra stream.
		return !TextUtils.isEmpty(playerData.getExtraStreamId());
	}

	/**
	 * Maps the state from LinkMicHandler to a colour: 0 gives disabled, 2 gives accent, and any
	 * other value gives the default text colour.
	 */
	public final int getLinkMicColor() {
		if (AndroidInstantRuntime.support($ipChange, "-372673433")) {
			return ((Integer) $ipChange.ipc$dispatch("-372673433", new Object[]{this})).intValue();
		}

		int linkMicState = LinkMicHandler.getLinkMicState(loadPlayerData());
		switch (linkMicState) {
			case 0:
				return getDisabledColor();
			case 2:
				return getAccentColor();
			default:
				return getDefaultTextColor();
		}
	}

	/**
	 * Clarity cannot change during link-mic. Otherwise the clarity dialog is requested by event,
	 * carrying the portrait flag and a tracking label.
	 */
	public final void openClarityDialog() {
		if (AndroidInstantRuntime.support($ipChange, "-794011800")) {
			$ipChange.ipc$dispatch("-794011800", new Object[]{this});
		} else if (isInLinkMic()) {
			ToastUtils2.showToast(StringResIds.dt_live_cannot_switch_clarity_by_linkmic);
		} else {
			publishEvent(Event.UI_SHOW_CLARITY_DIALOG, EventParams.create(liveState.isPortrait(), "More-Clarity"));
		}
	}

	public final void openQuickNote() {
		if (AndroidInstantRuntime.support($ipChange, "593260635")) {
			$ipChange.ipc$dispatch("593260635", new Object[]{this});
		} else {
			OneLiveLogger.log("FunctionsPlugin-onQuickNoteClick isPortrait: ", liveState.isPortrait());
			if (!liveState.isPortrait()) {
				ToastUtils2.showToast(StringResIds.dt_live_quick_note_require_portrait_tips);
			} else {
				// The anchor id string is parsed to a long, with 0L passed as the default.
				LiveUtils.showQuickNote(activity, playerData.getLiveId(), playerData.getCid(), NumberParser.parseLong(playerData.getAnchorId(), 0L));
			}
		}
	}

	public final void openFeedback() {
		if (AndroidInstantRuntime.support($ipChange, "1518077667")) {
			$ipChange.ipc$dispatch("1518077667", new Object[]{this});
		} else {
			// Feedback needs portrait; in landscape only a toast is shown.
			if (!liveState.isPortrait()) {
				ToastUtils2.showToast(StringResIds.dt_live_feedback_portrait_tips);
			} else {
				LiveUtils.showFeedback("255", playerData.getLiveId(), "FunctionsPlugin");
			}
		}
	}

	public final void openQuestion() {
		if (AndroidInstantRuntime.support($ipChange, "1021689631")) {
			$ipChange.ipc$dispatch("1021689631", new Object[]{this});
			return;
		}
		// Checks that the activity is alive before delegating. openHelpNotes repeats the check
		// because it is public and can be called on its own.
		if (!ActivityUtils.isActivityAlive(activity)) {
			return;
		}

		openHelpNotes();
	}

	public final void openHelpNotes() {

		if (AndroidInstantRuntime.support($ipChange, "-1124173364")) {
			$ipChange.ipc$dispatch("-1124173364", new Object[]{this});
			return;
		}

		if (!ActivityUtils.isActivityAlive(activity)) {
			return;
		}

		// The feature flag picks the unified help page. Otherwise a fixed notes page opens in the
		// web navigator through the "url" bundle argument.
		if (LiveFeatures.isUnifiedHelpUrlEnabled()) {
			LiveNavigator.openHelp(activity);
		} else {
			Bundle args = new Bundle();
			args.putString("url", "https://notes.dingtalk.com/open/c/E0VzgKgLO5kDZzJe");
			WebNavigator.open(activity, args);
		}
	}

	/**
	 * Chooses the confirmation text that showStopLiveDialog passes to setMessage. Live owner comes
	 * first, then group owner (with a separate simulcast wording), and anyone else gets the
	 * audience tip.
	 */
	@StringRes
	public final int getStopLiveTitleRes() {
		if (AndroidInstantRuntime.support($ipChange, "923250270")) {
			return ((Integer) $ipChange.ipc$dispatch("923250270", new Object[]{this})).intValue();
		}

		if (liveState.isLiveOwner()) {
			return StringResIds.dt_lv_stop_live_confirm;
		} else if (liveState.isGroupOwner()) {
			if (isSimulcast) {
				return StringResIds.dt_live_alert_cancel_simulcast_subtitle;
			}
			return StringResIds.dt_lv_stop_live_by_conv_owner;
		} else {
			return StringResIds.dt_live_audience_close_live_tips;
		}
	}

	/**
	 * Shows the stop-live confirmation. The network is checked first, so no request starts
	 * offline. The live owner and a group owner get a button that calls requestStopLive with the
	 * current playerData; anyone else gets only an acknowledge button, so for them the dialog only
	 * informs.
	 */
	public final void showStopLiveDialog() {
		if (AndroidInstantRuntime.support($ipChange, "-910960928")) {
			$ipChange.ipc$dispatch("-910960928", new Object[]{this});
			return;
		}

		if (!ActivityUtils.isNetworkAvailable(activity)) {
			ToastUtils2.showToast(StringResIds.dt_live_network_unavailable_tips);
			return;
		}

		// Dialog title: "stop live" for the owner, otherwise the simulcast-cancel or
		// stop-group-live string depending on isSimulcast.
		int bodyId = liveState.isLiveOwner() ?
				StringResIds.dt_lv_stop_live :
				(isSimulcast ?
						StringResIds.dt_live_cancel_simulcast :
						StringResIds.dt_live_stop_group_live
				);

		String msg = ResourceUtils.getString(bodyId);

		final ConfirmDialog.Builder builder = new ConfirmDialog.Builder(activity)
				.setTitle(msg)
				.setMessage(getStopLiveTitleRes());

		if (liveState.isLiveOwner()) {
			builder.setPositiveButton(StringResIds.dt_common_end, new DialogInterface.OnClickListener() {
				private static transient /* synthetic */ IpChange $ipChange;

				public void onClick(DialogInterface dialog, int which) {

					if (AndroidInstantRuntime.support($ipChange, "2029107181")) {
						$ipChange.ipc$dispatch("2029107181",
								new Object[]{this, dialog, Integer.valueOf(which)});
						return;
					}
					FunctionsPlugin.this.requestStopLive(FunctionsPlugin.this.playerData);
				}
			}).setNegativeButton(StringResIds.dt_common_cancel, null);
		} else if (liveState.isGroupOwner()) {
			// In simulcast mode a group owner confirms with "cancel simulcast" and declines with
			// "not now". Otherwise the plain close and cancel labels are used.
			int ok = isSimulcast ? StringResIds.dt_live_cancel_simulcast : StringResIds.dt_common_close;
			int cancel = isSimulcast ? StringResIds.dt_live_temp_not_cancel : StringResIds.dt_common_cancel;
			builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
				private static transient /* synthetic */ IpChange $ipChange;

				public void onClick(DialogInterface dialog, int which) {

					if (AndroidInstantRuntime.support($ipChange, "-294920658")) {
						$ipChange.ipc$dispatch("-294920658",
								new Object[]{this, dialog, Integer.valueOf(which)});
						return;
					}
					FunctionsPlugin.this.requestStopLive(FunctionsPlugin.this.playerData);
				}
			}).setNegativeButton(cancel, null);
		} else {
			builder.setPositiveButton(StringResIds.dt_common_i_know, null);
		}

		builder.show();
	}

	public final void openReport() {
		if (AndroidInstantRuntime.support($ipChange, "-482610734")) {
			$ipChange.ipc$dispatch("-482610734", new Object[]{this});
			return;
		}

		// The report needs the live uuid and anchor from the LivePlayObject, so nothing happens
		// without one.
		LivePlayObject live = this.playerData.getLivePlayObject();
		if (live == null) {
			return;
		}

		LiveUtils.reportLive(this.activity, live.uuid, live.anchor, this.playerData.getCid());
	}

	/**
	 * Looks up the IM conversation for the live's cid and, on success, opens the red-packet sender
	 * addressed to the anchor. Nothing happens when cid is empty. The callback is wrapped with the
	 * activity, and onSuccess also returns early once the plugin is detached.
	 */
	public final void sendRedPacket() {
		if (AndroidInstantRuntime.support($ipChange, "851430229")) {
			$ipChange.ipc$dispatch("851430229", new Object[]{this});
			return;
		}

		String cid = this.playerData.getCid();
		if (TextUtils.isEmpty(cid)) {
			return;
		}

		EventTracker.track("live_play_red_packet_click");

		Callback callback = new Callback<Conversation>() {
			private static transient /* synthetic */ IpChange $ipChange;

			public void onSuccess(Conversation conversation) {

				if (AndroidInstantRuntime.support($ipChange, "1445667976")) {
					$ipChange.ipc$dispatch("1445667976", new Object[]{this, conversation});
					return;
				}

				if (isDetached()) {
					return;
				}

				if (conversation != null) {
					LivePlayObject live = getPlayerData(FunctionsPlugin.this).getLivePlayObject();
					// anchorIds stays null when there is no LivePlayObject, and the sender is
					// still opened.
					long[] anchorIds = null;
					if (live != null) {
						anchorIds = new long[]{live.anchor};
					}

					// Math.random() lies in [0, 1), so money lies in [0.5, 2.0). For example, 0
					// gives 0.5 and 0.6 gives 1.4.
					double money = Math.random() * 1.5d + 0.5d;
					String greetings = AppContextHolder.getAppContext().getContext().getString(StringResIds.dt_lv_live_reward_message);

					RedPacketSender.send(getActivity(FunctionsPlugin.this), conversation, anchorIds, money, greetings, 1, null);
				} else {
					OneLiveLogger.log("getConversation return null");
				}

			}

			public void onProgress(Conversation conversation, int i) {

				if (AndroidInstantRuntime.support($ipChange, "-1980674519")) {
					$ipChange.ipc$dispatch("-1980674519",
							new Object[]{this, conversation, Integer.valueOf(i)});
				}
			}

			public void onException(String code, String reason) {

				if (AndroidInstantRuntime.support($ipChange, "390764540")) {
					$ipChange.ipc$dispatch("390764540", new Object[]{this, code, reason});
					return;
				}
				OneLiveLogger.log(StringUtils4.concat("getConversation failed, code=", code, ", reason=" + reason));
			}
		};
		callback = CallbackFactory.create(callback, Callback.class, this.activity);

		ConversationService service = IMEngine.getIMService(ConversationService.class);
		service.getConversation(callback, cid);
	}

	/**
	 * With an extra stream, sharing goes through the new share widget built from
	 * liveDetail.liveInfo, and nothing is shown if the detail or its liveInfo is missing. Without
	 * an extra stream, the legacy share uses the share info, share mode and contents from the
	 * setting state.
	 */
	public final void openShare() {
		if (AndroidInstantRuntime.support($ipChange, "737700797")) {
			$ipChange.ipc$dispatch("737700797", new Object[]{this});
			return;
		}

		if (hasExtraStream()) {
			LiveInfoObject info = playerData.getLiveDetail() == null ? null : playerData.getLiveDetail().liveInfo;
			if (info != null) {
				// enableClip
				boolean enableClip = LiveFeatures.isClipLiveEnabled() && playerData.isClipSupported();
				ShareParam sharedData = LiveModelConverter.convertToShareParam(info, true, false, enableClip);
				LiveUtils.showNewShareWidget(activity, sharedData);
			}
		} else {
			LiveUtils.shareLiveInfo(activity, playerData.getShareInfo(), playerData.getSettingState().getShareMode(), playerData.getSettingState().getShareContents());
		}
	}

	/**
	 * While this client is pushing, the video kit holds the beauty state. Otherwise the link-mic
	 * strategy from LivePlayerManager is asked, and a missing strategy counts as off.
	 */
	public final boolean isBeautyEnabled() {
		if (AndroidInstantRuntime.support($ipChange, "-523781118")) {
			return ((Boolean) $ipChange.ipc$dispatch("-523781118", new Object[]{this})).booleanValue();
		}

		if (loadPlayerData().isPushing()) {
			return getVideoKit().isBeautyOn();
		}

		IClientLinkMicStrategy strategy = LivePlayerManager.getInstance()
				.getLinkMicStrategy2();
		return strategy != null && strategy.isBeautyOn();
	}

	public final boolean isCameraOn() {
		if (AndroidInstantRuntime.support($ipChange, "1961190126")) {
			return ((Boolean) $ipChange.ipc$dispatch("1961190126", new Object[]{this})).booleanValue();
		}

		// Pushing clients read the camera state from the video kit; others use the flag in
		// playerData.
		if (loadPlayerData().isPushing()) {
			return getVideoKit().isCameraOpen();
		} else {
			return playerData.isCameraOpen();
		}
	}

	public final boolean isInLinkMic() {
		if (AndroidInstantRuntime.support($ipChange, "-856103416")) {
			return ((Boolean) $ipChange.ipc$dispatch("-856103416", new Object[]{this})).booleanValue();
		}

		return playerData.isLinkMicConnected();
	}

	/**
	 * Same result as isStreamCasting. The casting state comes from the global LivePlayerManager
	 * data, not from this plugin's playerData.
	 */
	public final boolean isProjecting() {
		if (AndroidInstantRuntime.support($ipChange, "1622653702")) {
			return ((Boolean) $ipChange.ipc$dispatch("1622653702", new Object[]{this})).booleanValue();
		}
		return isStreamCasting();
	}

	public final boolean isStreamCasting() {
		if (AndroidInstantRuntime.support($ipChange, "1734974479")) {
			return ((Boolean) $ipChange.ipc$dispatch("1734974479", new Object[]{this})).booleanValue();
		}
		return LivePlayerManager.getInstance().getData2().isCasting();
	}

	/**
	 * True when the camera is closed or is not the front one. Mirror actions and colours depend on
	 * this.
	 */
	public final boolean isCameraUnavailable() {
		if (AndroidInstantRuntime.support($ipChange, "169229484")) {
			return ((Boolean) $ipChange.ipc$dispatch("169229484", new Object[]{this})).booleanValue();
		}

		boolean isCameraClosed = !getVideoKit().isCameraOpen();
		boolean isNotFrontCamera = !getVideoKit().isCameraFront();
		return isCameraClosed || isNotFrontCamera;
	}

	public final boolean shouldShowLiveDetail() {
		if (AndroidInstantRuntime.support($ipChange, "223548388")) {
			return ((Boolean) $ipChange.ipc$dispatch("223548388", new Object[]{this})).booleanValue();
		}
		return LiveFeatures.isClipLiveEnabled()
				&& playerData.isClipSupported();
	}

	/**
	 * Refreshes the bar, then creates a new FunctionMenuDialog in the container's context. It
	 * fills the dialog with either the compact list or the full filtered list. Items are rebuilt
	 * on every call, so titles, icons and colours reflect the state at that moment.
	 */
	public final void showMoreMenu() {
		if (AndroidInstantRuntime.support($ipChange, "-390931670")) {
			$ipChange.ipc$dispatch("-390931670", new Object[]{this});
		} else {
			if (widget != null) {
				widget.refresh();
			}

			this.menuDialog = new FunctionMenuDialog(
					container.getContext(),
					liveState.isPortrait(),
					new FunctionMenuDialog.IMenuItemListener() {
						private static transient /* synthetic */ IpChange $ipChange;

						public void onMenuItemClick(View v, int position) {

							if (AndroidInstantRuntime.support($ipChange, "887658545")) {
								$ipChange.ipc$dispatch("887658545",
										new Object[]{this, v, Integer.valueOf(position)});
								return;
							}
							// The dialog's position value is handed to onMenuAction as the tag,
							// with clickFromMenu true so tracking can tell menu taps from bar
							// taps.
							onMenuAction(position, true);
						}
					});
			this.menuDialog.setOnDismissListener(dismissListener);

			if (this.liveState.isCompactMenu()) {
				((FunctionMenuDialog) this.menuDialog).setItems(getMoreMenuFunctions());
			} else {
				((FunctionMenuDialog) this.menuDialog).setItems(getAllMenuItems());
			}
		}
	}

	/**
	 * Starts from the full ordered list and removes what does not apply to this player, role and
	 * feature set. Each function appears once, so each ArrayList.remove drops at most one entry,
	 * and removing an absent one is harmless. Example: a non-simulcast relayed live (non-empty
	 * relay id) loses close-live and red packet, and a playback loses background play but keeps
	 * play settings.
	 */
	public final List<MenuItem> getAllMenuItems() {

		if (AndroidInstantRuntime.support($ipChange, "2069061776")) {
			return ((List<MenuItem>) $ipChange.ipc$dispatch("2069061776", new Object[]{this}));
		}

		MoreMenuFunction[] items = new MoreMenuFunction[]{
				MoreMenuFunction.FUNCTION_BARRAGE,
				MoreMenuFunction.FUNCTION_LINK_MIC,
				MoreMenuFunction.FUNCTION_FLOAT_WINDOW,
				MoreMenuFunction.FUNCTION_CLARITY,
				MoreMenuFunction.FUNCTION_SHARE,
				MoreMenuFunction.FUNCTION_CLIP,
				MoreMenuFunction.FUNCTION_REFRESH,
				MoreMenuFunction.FUNCTION_QUICK_NOTE,
				MoreMenuFunction.FUNCTION_SCREENSHOT,
				MoreMenuFunction.FUNCTION_FULL_FILL_SCREEN,
				MoreMenuFunction.FUNCTION_PROJECTION,
				MoreMenuFunction.FUNCTION_BACKGROUND_PLAY,
				MoreMenuFunction.FUNCTION_RED_PACK,
				MoreMenuFunction.FUNCTION_PLAY_SETTING,
				MoreMenuFunction.FUNCTION_Q_AND_A,
				MoreMenuFunction.FUNCTION_FEEDBACK,
				MoreMenuFunction.FUNCTION_REPORT,
				MoreMenuFunction.FUNCTION_CLOSE_LIVE,
		};

		ArrayList<MoreMenuFunction> menuFunctions = new ArrayList<>(Arrays.asList(items));

		if (playerData.isBarrageUnsupported()) {
			menuFunctions.remove(MoreMenuFunction.FUNCTION_BARRAGE);
		}

		// While link-mic is connected, camera controls go in front of the list. Virtual background
		// also needs the video-effect flag and pushing, and mirror needs pushing.
		if (playerData.isLinkMicConnected()) {
			MoreMenuFunction cameraItems[] = new MoreMenuFunction[]{
					MoreMenuFunction.FUNCTION_CAMERA,
					MoreMenuFunction.FUNCTION_SWITCH_CAMERA,
					MoreMenuFunction.FUNCTION_BEAUTY,
					MoreMenuFunction.FUNCTION_VIRTUAL_BACKGROUND,
					MoreMenuFunction.FUNCTION_MIRROR,
			};

			menuFunctions.addAll(0, Arrays.asList(cameraItems));

			if (!LiveFeatures.isVideoEffectEnabled()
					|| !loadPlayerData().isPushing()) {
				menuFunctions.remove(MoreMenuFunction.FUNCTION_VIRTUAL_BACKGROUND);
			}
			if (!loadPlayerData().isPushing()) {
				menuFunctions.remove(MoreMenuFunction.FUNCTION_MIRROR);
			}
		}

		if (!isSimulcast) {
			if (!TextUtils.isEmpty(playerData.getRelayLiveId())) {
				menuFunctions.remove(MoreMenuFunction.FUNCTION_CLOSE_LIVE);
				menuFunctions.remove(MoreMenuFunction.FUNCTION_RED_PACK);
			}
		} else {
			// A relayed live with no cid cannot send a red packet, because sendRedPacket returns
			// on an empty cid. Only the live owner keeps close-live here.
			boolean relayedWithoutConversation = !TextUtils.isEmpty(playerData.getRelayLiveId()) && TextUtils.isEmpty(playerData.getCid());
			if (relayedWithoutConversation) {
				menuFunctions.remove(MoreMenuFunction.FUNCTION_RED_PACK);
				if (!liveState.isLiveOwner()) {
					menuFunctions.remove(MoreMenuFunction.FUNCTION_CLOSE_LIVE);
				}
			} else {
				// Otherwise only live owners and group owners keep the close-live entry.
				if (!(liveState.isLiveOwner() || liveState.isGroupOwner())) {
					menuFunctions.remove(MoreMenuFunction.FUNCTION_CLOSE_LIVE);
				}
			}
		}

		if (!RedPacketInterface.getInstance().isRedPacketEnabled()) {
			menuFunctions.remove(MoreMenuFunction.FUNCTION_RED_PACK);
		}
		if (!playerData.canFullFillScreen()) {
			menuFunctions.remove(MoreMenuFunction.FUNCTION_FULL_FILL_SCREEN);
		}

		// Play settings are shown only for playback, and background play only for live, so exactly
		// one of the two remains.
		if (!playerData.isPlayback()) {
			menuFunctions.remove(MoreMenuFunction.FUNCTION_PLAY_SETTING);
		} else {
			menuFunctions.remove(MoreMenuFunction.FUNCTION_BACKGROUND_PLAY);
		}

		if (!LiveFeatures.isFeedbackV2Enabled()) {
			menuFunctions.remove(MoreMenuFunction.FUNCTION_FEEDBACK);
		}

		if (!LiveFeatures.isQuickNoteV3Enabled()) {
			menuFunctions.remove(MoreMenuFunction.FUNCTION_QUICK_NOTE);
		}

		if (!LiveFeatures.isClipLiveEnabled()
				|| !loadPlayerData().isClipSupported()) {
			menuFunctions.remove(MoreMenuFunction.FUNCTION_CLIP);
		}

		// With bottom tools the link-mic entry stays and float window is dropped; without them it
		// is the reverse.
		if (hasBottomTools()) {
			menuFunctions.remove(MoreMenuFunction.FUNCTION_FLOAT_WINDOW);
		} else {
			menuFunctions.remove(MoreMenuFunction.FUNCTION_LINK_MIC);
		}

		List<MenuItem> itemList = buildMenuItems(menuFunctions);
		return itemList;
	}

	/**
	 * True only when the custom extension, its bottom-tools object and its extension list all
	 * exist and the list is non-empty.
	 */
	public final boolean hasBottomTools() {
		if (AndroidInstantRuntime.support($ipChange, "1375459170")) {
			return ((Boolean) $ipChange.ipc$dispatch("1375459170", new Object[]{this})).booleanValue();
		}

		LiveRoomCustomExtensionObject liveObject = loadPlayerData().getCustomExtension();
		if (liveObject == null) {
			return false;
		}

		LiveRoomBottomToolsExtensionObject bottomTooksExtensionObj = liveObject.bottomToolsExtension;
		if (bottomTooksExtensionObj == null) {
			return false;
		}

		return !CollectionUtils4.isEmpty(bottomTooksExtensionObj.extensions);
	}

	/**
	 * Compact menu: a fixed four-entry list built with no state filtering.
	 */
	public final List<MenuItem> getMoreMenuFunctions() {
		if (AndroidInstantRuntime.support($ipChange, "624379413")) {
			return ((List<MenuItem>) $ipChange.ipc$dispatch("624379413", new Object[]{this}));
		}

		MoreMenuFunction[] items = new MoreMenuFunction[]{
				MoreMenuFunction.FUNCTION_BARRAGE,
				MoreMenuFunction.FUNCTION_SHARE,
				MoreMenuFunction.FUNCTION_Q_AND_A,
				MoreMenuFunction.FUNCTION_REPORT,
		};

		ArrayList<MoreMenuFunction> menuFunctions = new ArrayList<>(Arrays.asList(items));

		return buildMenuItems(menuFunctions);
	}

	/**
	 * Converts each function to a MenuItem in input order. Icon-font entries carry icon text and a
	 * colour, and PNG entries carry a drawable id. The enum constructor assigns only these two
	 * icon types, so every entry is converted.
	 */
	public final List<MenuItem> buildMenuItems(@NonNull List<MoreMenuFunction> mf) {
		if (AndroidInstantRuntime.support($ipChange, "1129882665")) {
			return ((List<MenuItem>) $ipChange.ipc$dispatch("1129882665", new Object[]{this, mf}));
		}

		List<MenuItem> items = new ArrayList<>();
		for (MoreMenuFunction f : mf) {
			boolean checked = isFunctionFeatureOn(f);
			String title = getFunctionTitle(f);
			if (f.iconType == MoreMenuFunction.ICON_TYPE_ICON_FONT) {
				String icon = getFunctionIconText(f);
				int color = getFunctionColor(f);
				items.add(new MenuItem(f.tag, title, checked, icon, color));
			} else if (f.iconType == MoreMenuFunction.ICON_TYPE_PNG) {
				int icon = getFunctionIconRes(f);
				items.add(new MenuItem(f.tag, title, checked, icon));
			}
		}
		return items;
	}

	/**
	 * Clears the stored red-dot flag for the tapped function, using the same keys
	 * isFunctionFeatureOn reads. The fill-screen key is cleared only where fill screen is
	 * supported.
	 */
	public final void updateRedDot(int tag) {
		if (AndroidInstantRuntime.support($ipChange, "1202533025")) {
			$ipChange.ipc$dispatch("1202533025", new Object[]{this, Integer.valueOf(tag)});
			return;
		}

		if (tag == MoreMenuFunction.TAG_FUNCTION_FULL_FILL_SCREEN && liveState.isFillScreenSupported()) {
			LiveSettings.clearRedDot("live_red_dot_full_fill_screen");
		} else if (tag == MoreMenuFunction.TAG_FUNCTION_FEEDBACK) {
			LiveSettings.clearRedDot("live_feedback_live");
		} else if (tag == MoreMenuFunction.TAG_FUNCTION_QUICK_NOTE) {
			LiveSettings.clearRedDot("live_quick_note");
		} else if (!hasRedDotFeature() && tag == 0 && liveState.isFillScreenSupported()) {
			LiveSettings.clearRedDot("live_red_dot_more_menu_v1");
			widget.hideRedDot(tag);
		}

		// With either feature enabled, the more entry's dot on the widget stays only while
		// redDotCallback asks for it. With no callback it is hidden.
		if (hasRedDotFeature() && widget.hasRedDot(MoreMenuFunction.FUNCTION_MORE.tag)) {
			if (redDotCallback == null
					|| !redDotCallback.needShowMoreMenuRedDot()) {
				widget.hideRedDot(MoreMenuFunction.FUNCTION_MORE.tag);
			}
		}
	}

	/**
	 * True when either feedback v2 or quick note v3 is enabled; updateRedDot uses this to decide
	 * how the more entry's dot is handled.
	 */
	public final boolean hasRedDotFeature() {
		if (AndroidInstantRuntime.support($ipChange, "-574181656")) {
			return ((Boolean) $ipChange.ipc$dispatch("-574181656", new Object[]{this})).booleanValue();
		}
		return (LiveFeatures.isFeedbackV2Enabled()
				|| LiveFeatures.isQuickNoteV3Enabled());
	}

	/**
	 * Refreshes the bar only while the player's controller is hidden or the player is in a float
	 * window; in every other state it does nothing.
	 */
	public final void updateWidgetState() {
		if (AndroidInstantRuntime.support($ipChange, "-850844237")) {
			$ipChange.ipc$dispatch("-850844237", new Object[]{this});
		} else {
			if (playerData.isControllerHidden() || playerData.isInFloatWindow()) {
				if (widget != null) {
					widget.refresh();
				}
			}
		}
	}

	/**
	 * Ignored until onCreate has created the widget.
	 */
	public void updateRedDotBadge(int tag, String badge) {
		if (AndroidInstantRuntime.support($ipChange, "-632855969")) {
			$ipChange.ipc$dispatch("-632855969", new Object[]{this, Integer.valueOf(tag), badge});
		} else {
			if (widget != null) {
				widget.setBadge(tag, badge);
			}
		}
	}

	/**
	 * Order matters: playerData is loaded before the widget setup because shouldShowLiveDetail and
	 * updateWidgetState read it. The widget callback is set after the initial state, and
	 * checkOwnership runs last to fill in roles asynchronously.
	 */
	@Override
	public void onCreate() {
		if (AndroidInstantRuntime.support($ipChange, "119208863")) {
			$ipChange.ipc$dispatch("119208863", new Object[]{this});
			return;
		}

		super.onCreate();

		playerData = loadPlayerData();
		widget = new FunctionsWidget(container.getContext());
		widget.setData(liveState);
		container.addView(widget, layoutParams);

		if (mEnableNewerGuiderClip) {
			widget.setShowLiveDetail(shouldShowLiveDetail());
		}

		updateWidgetState();

		widget.setCallback(this);

		checkOwnership();
	}

	/**
	 * Resolves the current user's roles from the conversation. Anchor holds when the user id
	 * string equals the player's anchor id; conversation owner holds when the id equals the owner
	 * id. In simulcast with no cid, only the anchor flag is set locally and no lookup is made.
	 * Failures are only logged, leaving the roles unchanged.
	 */
	public final void checkOwnership() {
		if (AndroidInstantRuntime.support($ipChange, "507078191")) {
			$ipChange.ipc$dispatch("507078191", new Object[]{this});
		} else {
			Callback callback = new Callback<Conversation>() {
				private static transient /* synthetic */ IpChange $ipChange;

				public void onSuccess(Conversation conversation) {

					if (AndroidInstantRuntime.support($ipChange, "-1953903803")) {
						$ipChange.ipc$dispatch("-1953903803", new Object[]{this, conversation});
						return;
					}

					if (isDetached()) {
						return;
					}

					if (conversation != null) {
						long convOwner = conversation.getOwnerId();
						long user = NickNameFetcher.getUserId();
						// Example: user id 123 becomes "123" and matches an anchor id of "123"; a
						// different or null anchor id gives false.
						getLiveState(FunctionsPlugin.this).setAnchor(String.valueOf(user).equals(getPlayerData(FunctionsPlugin.this).getAnchorId()));
						getLiveState(FunctionsPlugin.this).setConvOwner(user == convOwner);
					}
				}

				public void onProgress(Conversation conversation, int i) {

					if (AndroidInstantRuntime.support($ipChange, "-499041882")) {
						$ipChange.ipc$dispatch("-499041882",
								new Object[]{this, conversation, Integer.valueOf(i)});
					}
				}

				public void onException(String code, String reason) {

					if (AndroidInstantRuntime.support($ipChange, "1872397177")) {
						$ipChange.ipc$dispatch("1872397177", new Object[]{this, code, reason});
						return;
					}
					OneLiveLogger.log(StringUtils4.concat("getConversation failed, code=", code, ", reason=" + reason));
				}
			};
			callback = CallbackFactory.create(callback, Callback.class, this.activity);

			String cid = playerData.getCid();
			if (isSimulcast) {
				if (!TextUtils.isEmpty(cid)) {
					ConversationService service = IMEngine.getIMService(ConversationService.class);

					service.getConversation(callback, cid);
				} else {
					long user = NickNameFetcher.getUserId();
					liveState.setAnchor(String.valueOf(user).equals(playerData.getAnchorId()));
				}
			} else {

				ConversationService service = IMEngine.getIMService(ConversationService.class);
				service.getConversation(callback, cid);
			}
		}
	}

	/**
	 * Flips the per-player setting and copies the new value into the global LiveConfigs so both
	 * agree. The toast reads the value after the flip, so turning it on shows "enabled".
	 */
	public final void toggleBackgroundPlay() {
		if (AndroidInstantRuntime.support($ipChange, "-37187155")) {
			$ipChange.ipc$dispatch("-37187155", new Object[]{this});
			return;
		}

		LiveSettingState settings = playerData.getSettingState();
		settings.setBackgroundPlay(!settings.isBackgroundPlay());
		LiveConfigs.INSTANCE
				.setAllowBackgroundPlay(settings.isBackgroundPlay());

		ToastUtils2.showFormattedToast(
				settings.isBackgroundPlay() ? StringResIds.dt_live_enabled : StringResIds.dt_live_disabled,
				StringResIds.dt_live_audio_background_play
		);
	}

	/**
	 * Handles visibility changes, weak-hint clears and, when the guider-clip flag is on, new live
	 * details; other events are ignored. Because of the else-if chain, DATA_GET_LIVE_DETAIL is
	 * checked only for events other than the first two.
	 */
	@Override
	public void onEvent(Event event, Object data) {
		if (AndroidInstantRuntime.support($ipChange, "485877146")) {
			$ipChange.ipc$dispatch("485877146", new Object[]{this, event, data});
			return;
		}

		if (event == Event.UI_VISIBILITY_CHANGE) {
			updateWidgetState();
		} else if (event == Event.UI_CLEAR_WEAK_HINT) {
			if (widget != null) {
				widget.refresh();
			}
		} else if (mEnableNewerGuiderClip) {
			if (event == Event.DATA_GET_LIVE_DETAIL) {
				if (widget != null) {
					widget.setShowLiveDetail(shouldShowLiveDetail());
				}
			}
		}
	}

	/**
	 * Lets the host decide whether the more entry's red dot should stay. Only updateRedDot
	 * consults it.
	 */
	public static interface RedDotCallback {
		boolean needShowMoreMenuRedDot();
	}

	/**
	 * Each entry's tag is the value that travels through MenuItem and onMenuAction. Title and icon
	 * text are read from resources once, when the enum is first used, and are not refreshed
	 * afterwards.
	 */
	public static enum MoreMenuFunction {
		FUNCTION_CAMERA(MoreMenuFunction.TAG_FUNCTION_CAMERA,
				StringResIds.dt_live_toggle_camera_close,
				LiveDrawableRes.live_icon_camera_open, 0),

		FUNCTION_SWITCH_CAMERA(MoreMenuFunction.TAG_FUNCTION_SWITCH_CAMERA,
				StringResIds.dt_live_flip_camera,
				0, StringResIds.icon_switchcamera),

		FUNCTION_BEAUTY(MoreMenuFunction.TAG_FUNCTION_BEAUTY,
				StringResIds.dt_conf_beautify,
				0, StringResIds.icon_beauty_line),

		FUNCTION_VIRTUAL_BACKGROUND(MoreMenuFunction.TAG_FUNCTION_VIRTUAL_BACKGROUND,
				StringResIds.dt_conf_virtual,
				0, StringResIds.TL_person_virtualbackground_24),

		FUNCTION_MIRROR(MoreMenuFunction.TAG_FUNCTION_MIRROR,
				StringResIds.dt_live_camera_mirror_off,
				0, StringResIds.TL_flip_24),

		FUNCTION_BARRAGE(MoreMenuFunction.TAG_FUNCTION_BARRAGE,
				StringResIds.dt_live_comments,
				LiveDrawableRes.live_icon_barrage_on, 0),

		FUNCTION_FLOAT_WINDOW(MoreMenuFunction.TAG_FUNCTION_FLOAT_WINDOW,
				StringResIds.dt_live_float_window,
				0, StringResIds.icon_Small_window_outlined),

		FUNCTION_CLARITY(MoreMenuFunction.TAG_FUNCTION_CLARITY,
				StringResIds.dt_live_resolution,
				0, StringResIds.icon_hd),

		FUNCTION_SHARE(MoreMenuFunction.TAG_FUNCTION_SHARE,
				StringResIds.dt_live_share,
				0, StringResIds.XDS_Share2),

		FUNCTION_REFRESH(MoreMenuFunction.TAG_FUNCTION_REFRESH,
				StringResIds.dt_common_text_refresh,
				0, StringResIds.icon_refresh_outlined),

		FUNCTION_QUICK_NOTE(MoreMenuFunction.TAG_FUNCTION_QUICK_NOTE,
				StringResIds.dt_live_quick_note,
				0, StringResIds.icon_XDS_note),

		FUNCTION_SCREENSHOT(MoreMenuFunction.TAG_FUNCTION_SCREENSHOT,
				StringResIds.dt_live_screenshot,
				0, StringResIds.icon_camera),

		FUNCTION_FULL_FILL_SCREEN(MoreMenuFunction.TAG_FUNCTION_FULL_FILL_SCREEN,
				StringResIds.dt_live_not_fill_screen,
				0, StringResIds.icon_live_nofullscreen_outlined),

		FUNCTION_PROJECTION(MoreMenuFunction.TAG_FUNCTION_PROJECTION,
				StringResIds.dt_projection_title,
				0, StringResIds.icon_jp_screen),

		FUNCTION_BACKGROUND_PLAY(MoreMenuFunction.TAG_FUNCTION_BACKGROUND_PLAY,
				StringResIds.dt_live_background_play,
				0, StringResIds.icon_headset_line),

		FUNCTION_RED_PACK(MoreMenuFunction.TAG_FUNCTION_RED_PACK,
				StringResIds.dt_live_reward,
				0, StringResIds.icon_redpacket),

		FUNCTION_PLAY_SETTING(MoreMenuFunction.TAG_PLAY_SETTING,
				StringResIds.dt_flash_minutes_detail_play_setting,
				0, StringResIds.TL_playsettings),

		FUNCTION_Q_AND_A(MoreMenuFunction.TAG_FUNCTION_Q_AND_A,
				StringResIds.dt_live_top_question,
				0, StringResIds.icon_question),

		FUNCTION_FEEDBACK(MoreMenuFunction.TAG_FUNCTION_FEEDBACK,
				StringResIds.dt_live_feedback,
				0, StringResIds.icon_star),

		FUNCTION_REPORT(MoreMenuFunction.TAG_FUNCTION_REPORT,
				StringResIds.dt_lv_live_report,
				0, StringResIds.icon_tip_off_outlined),

		FUNCTION_CLOSE_LIVE(MoreMenuFunction.TAG_FUNCTION_CLOSE_LIVE,
				StringResIds.dt_live_group_owner_stop,
				0, StringResIds.icon_closed_outlined),

		FUNCTION_MORE(MoreMenuFunction.TAG_FUNCTION_MORE,
				StringResIds.more,
				0, StringResIds.TL_more_24),

		FUNCTION_LINK_MIC(MoreMenuFunction.TAG_FUNCTION_LINK_MIC,
				StringResIds.dt_live_link_mic,
				0, StringResIds.icon_videomeeting),
		
		FUNCTION_CLIP(MoreMenuFunction.TAG_FUNCTION_CLIP,
				StringResIds.dt_live_clip,
				0, StringResIds.TL_clip);

		public static final int ICON_TYPE_ICON_FONT = 1;
		public static final int ICON_TYPE_PNG = 2;

		/**
		 * Tags run 0 to 23 and are the switch keys in onMenuAction, getFunctionColor and the other
		 * lookups. Renumbering them changes which action and style each entry gets.
		 */
		public static final int TAG_FUNCTION_MORE = 0;
		public static final int TAG_FUNCTION_CAMERA = 1;
		public static final int TAG_FUNCTION_SWITCH_CAMERA = 2;
		public static final int TAG_FUNCTION_BEAUTY = 3;
		public static final int TAG_FUNCTION_VIRTUAL_BACKGROUND = 4;
		public static final int TAG_FUNCTION_MIRROR = 5;
		public static final int TAG_FUNCTION_BARRAGE = 6;
		public static final int TAG_FUNCTION_FLOAT_WINDOW = 7;
		public static final int TAG_FUNCTION_CLARITY = 8;
		public static final int TAG_FUNCTION_SHARE = 9;
		public static final int TAG_FUNCTION_REFRESH = 10;
		public static final int TAG_FUNCTION_QUICK_NOTE = 11;
		public static final int TAG_FUNCTION_SCREENSHOT = 12;
		public static final int TAG_FUNCTION_FULL_FILL_SCREEN = 13;
		public static final int TAG_FUNCTION_PROJECTION = 14;
		public static final int TAG_FUNCTION_BACKGROUND_PLAY = 15;
		public static final int TAG_FUNCTION_RED_PACK = 16;
		public static final int TAG_PLAY_SETTING = 17;
		public static final int TAG_FUNCTION_Q_AND_A = 18;
		public static final int TAG_FUNCTION_FEEDBACK = 19;
		public static final int TAG_FUNCTION_REPORT = 20;
		public static final int TAG_FUNCTION_CLOSE_LIVE = 21;
		public static final int TAG_FUNCTION_LINK_MIC = 22;
		public static final int TAG_FUNCTION_CLIP = 23;

		public final int tag;
		public final String title;
		public final int iconType;
		/**
		 * Only one of these two is set per entry, chosen by iconType; the other stays 0 or null.
		 */
		public int iconPngRes;
		public String iconFontText;


		/**
		 * A pngRes above 0 selects a PNG icon. A pngRes of 0, as every entry except camera and
		 * barrage passes, selects the icon font from fontRes.
		 */
		MoreMenuFunction(int tag, int titleRes, int pngRes, int fontRes) {
			this.tag = tag;
			this.title = ResourceUtils.getString(titleRes);

			// 如果有传的 png image，则使用 ICON_TYPE_PNG, 否则使用 IconFont
			if (pngRes > 0) {
				this.iconType = ICON_TYPE_PNG;
				this.iconPngRes = pngRes;
			} else {
				this.iconType = ICON_TYPE_ICON_FONT;
				this.iconFontText = ResourceUtils.getString(fontRes);
			}
		}
	}

	/**
	 * Held in a field so that every dialog created by showMoreMenu gets the same listener.
	 * Clearing menuDialog keeps onDestroy from dismissing a dialog that is already closed.
	 */
	public final DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
		private static transient /* synthetic */ IpChange $ipChange;

		public void onDismiss(DialogInterface dialog) {
			if (AndroidInstantRuntime.support($ipChange, "-900160195")) {
				$ipChange.ipc$dispatch("-900160195", new Object[]{this, dialog});
				return;
			}
			menuDialog = null;
		}
	};

	/**
	 * Taps on the widget bar go through the same dispatcher as menu taps, marked clickFromMenu
	 * false.
	 */
	@Override
	public void onItemClick(int tag) {
		if (AndroidInstantRuntime.support($ipChange, "-761194446")) {
			$ipChange.ipc$dispatch("-761194446", new Object[]{this, Integer.valueOf(tag)});
			return;
		}

		onMenuAction(tag, false);
	}

	/**
	 * Releases the widget and closes any menu still open, so neither outlives the plugin.
	 */
	@Override
	public void onDestroy() {
		if (AndroidInstantRuntime.support($ipChange, "1112397132")) {
			$ipChange.ipc$dispatch("1112397132", new Object[]{this});
			return;
		}

		super.onDestroy();

		if (widget != null) {
			widget.release();
		}

		if (menuDialog != null) {
			menuDialog.dismiss();
		}
	}

	/**
	 * Static bridges that let the anonymous callbacks, StopLiveCallback and StopLiveRetryListener
	 * reach plugin state. setMenuDialog also returns its argument.
	 */
	public static DDDialog setMenuDialog(FunctionsPlugin plugin, DDDialog dialog) {
		plugin.menuDialog = dialog;
		return dialog;
	}

	public static PlayerData getPlayerData(FunctionsPlugin plugin) {
		return plugin.playerData;
	}

	public static FunctionsConfig getLiveState(FunctionsPlugin plugin) {
		return plugin.liveState;
	}

	public static void performMenuAction(FunctionsPlugin plugin, int tag, boolean clickFromMenu) {
		plugin.onMenuAction(tag, clickFromMenu);
	}

	public static Activity getActivity(FunctionsPlugin plugin) {
		return plugin.activity;
	}

	/**
	 * Used by StopLiveRetryListener to resend the stop request with the data from the failed
	 * attempt.
	 */
	public static void stopLive(FunctionsPlugin plugin, PlayerData data) {
		plugin.requestStopLive(data);
	}

}
