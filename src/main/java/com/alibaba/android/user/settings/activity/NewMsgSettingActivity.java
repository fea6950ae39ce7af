/*
 * Builds the new-message notification settings screen. onCreate inflates the layout, and initViews
 * wires each section. Each section reads its current value from NotifySettingsManager or the cloud
 * settings, and is hidden when config, device or feature checks rule it out. Toggles push changes
 * back through NotifySettingsManager, TelConfInterface or CloudSettingService; their callbacks
 * show errors, and the conference callback also rolls its switch back. A CloudSettingListener
 * added in initMessageType and removed in onDestroy keeps the main toggles and the message-type
 * title in step with remote changes, while onResume and onActivityResult refresh the sound
 * summaries and the low-power tip when the user returns from a sub-page.
 */
package com.alibaba.android.user.settings.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.alibaba.android.ding.base.interfaces.DingInterface;
import com.alibaba.android.dingtalk.ads.base.AdsInterface;
import com.alibaba.android.dingtalk.circlebase.CircleInterface;
import com.alibaba.android.dingtalk.openapi.user.extensionpoint.EpSettingMenu;
import com.alibaba.android.dingtalkbase.dingui.grouplist.DtBizListItemView;
import com.alibaba.android.dingtalkbase.dingui.rds.DtAdsView;
import com.alibaba.android.dingtalkbase.settings.LowPowerSettingsManager;
import com.alibaba.android.dingtalkbase.tools.CloudSettingMemCache;
import com.alibaba.android.dingtalkbase.uidic.cells.C1T1TextCell;
import com.alibaba.android.dingtalkbase.uidic.cells.C4T1ToggleCell;
import com.alibaba.android.dingtalkbase.uidic.cells.Cell;
import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;
import com.alibaba.android.dingtalkui.bubble.DtRedView;
import com.alibaba.android.dingtalkui.grouplist.DtCommonListItemView;
import com.alibaba.android.dingtalkui.grouplist.DtGroupListView;
import com.alibaba.android.user.UserBaseActivity;
import com.alibaba.android.user.contact.homepage.v3.presenter.ViewObjectUtil;
import com.alibaba.android.user.contact.utils.UserUtils;
import com.alibaba.android.user.settings.NewMessageTypeView;
import com.alibaba.dingtalk.telebase.TelConfInterface;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.Navigator;
import com.alibaba.laiwang.alive.AliveManager;
import com.alibaba.laiwang.xpn.XpnUtils;
import com.alibaba.laiwang.xpn.utils.RomUtils;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.settings.CloudSetting;
import com.alibaba.wukong.settings.CloudSettingListener;
import com.alibaba.wukong.settings.CloudSettingService;
import com.selrovel.protocol.android.LWP;
import com.selrovel.protocol.media.MediaIdEncodingException;
import com.selrovel.protocol.media.MediaIdManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.OrgContactRouter;
import unnamed.NotifySettingsManager;
import unnamed.ItemTypes;
import unnamed.MiniAppLauncher;
import unnamed.ContactIdRes;
import unnamed.DeviceVersionUtils;
import unnamed.ResourceUtils;
import unnamed.ActivityUtils;
import unnamed.EpMenuUtils;
import unnamed.CollectionUtils4;
import unnamed.EpMenuLoader;
import unnamed.EpMenuViewFactory;
import unnamed.Log2;
import unnamed.ConfigManager3;
import unnamed.MenuAdsInfo;
import unnamed.ConfigHelper;
import unnamed.AdSlotIds;
import unnamed.DeviceUtil;
import unnamed.StringIds;
import unnamed.AppFlags;
import unnamed.NotifyHelper;
import unnamed.ViewUtils;
import unnamed.KeyValueStore;
import unnamed.CollectionUtils5;
import unnamed.CallbackWrapper;

/**
 * View fields are assigned in initViews and the init methods it calls, and most later methods use
 * them without null checks, so those methods must only run after initViews.
 */
public class NewMsgSettingActivity extends UserBaseActivity {

    public ToggleButton clickNoticeOpenConToggle;
    public TextView newMsgNoticeTips;        // 新消息提醒设置tips
    public RelativeLayout clickNoticeOpenContainer;  // 钉钉打开时有消息也提醒容器
    public ToggleButton newMsgNoticeToggle; // 新消息提醒设置 Toggle
    public C1T1TextCell deviceAdaptCell;
    public C1T1TextCell publicAccountNotifySetting;
    public TextView publicAccountNotifySettingTips;
    public C1T1TextCell exclusiveXpnPromptSetting;


    // 会议邀请提醒
    public C4T1ToggleCell teleConfNoticeToggleCell;
    /**
     * Set true only around programmatic resets of teleConfNoticeToggleCell, so its change listener
     * ignores those resets instead of saving again or reopening the close dialog.
     */
    private boolean teleConfToggleReverting;
    public DtGroupListView extensionPointSettingList;
    /**
     * Holds the extension-point menus loaded and then sorted by buildEpMenus; it is null or empty
     * when nothing was loaded.
     */
    public List<EpSettingMenu> epSettingMenus;

    public View receiveNoticeResponseCell;
    public C4T1ToggleCell showNotificationDetailToggleCell;

    // 各种通知铃声
    public C1T1TextCell imSoundSettingCell;
    public C1T1TextCell dingSoundSettingCell;
    public C1T1TextCell dingLongSoundSettingCell;
    public C1T1TextCell specialSoundSettingCell;
    public C1T1TextCell atSoundSetting;
    public C1T1TextCell redPacketSoundSetting;
    public LinearLayout gcmToggleLayout;
    public C4T1ToggleCell gcmToggleCell;
    public NewMessageTypeView messageTypeView;
    public DtCommonListItemView lowPowerSettingsItem;

    // 真圈推送
    public TextView publicCircleNotifySettingTips;
    public C1T1TextCell publicCircleNotifySettingCell;

    /**
     * Reacts only to two keys of the notification_settings module: the specific-message-type value
     * and the overall notification switch.
     */
    public CloudSettingListener cloudSettingListener = new CloudSettingListener() {
        @Override
        public void onChanged(List<CloudSetting> list) {
            // A null or empty batch of changes is ignored.
            if (CollectionUtils5.isEmpty(list)) {
                return;
            }
            for (CloudSetting item : list) {
                if (item == null) {
                    continue;
                }
                // A changed message-type value only updates the message-type row title.
                if (TextUtils.equals(item.getModuleName(), "notification_settings")
                        && TextUtils.equals(item.getKey(), "im_specific_message_switch_android")) {
                    updateMessageTypeTitle(item);
                }
                if (TextUtils.equals(item.getModuleName(), "notification_settings")
                        && TextUtils.equals(item.getKey(), "notification_enabled")) {
                    // These setChecked calls are not presses, so neither toggle listener writes
                    // the value back to the cloud; the main toggle's listener still updates its
                    // tip visibility.
                    newMsgNoticeToggle.setChecked(NotifySettingsManager.getInstance().isNewMsgNoticeEnabled());
                    clickNoticeOpenConToggle.setChecked(NotifySettingsManager.getInstance().isNoticeWhenOpenEnabled());
                    updateMessageTypeVisibility();
                }
            }
        }
    };

    /**
     * All view setup happens in initViews, and onResume and onActivityResult depend on it having
     * run.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
    }

    @Override
    public void onDestroy() {
        // Releases the ad slot registered in initDeviceAdapt; this call runs even when the
        // device-adapt block was hidden and never registered.
        AdsInterface.getInterfaceImpl().unregister(AdSlotIds.DEVICE_ADAPT);

        // Removes the listener added in initMessageType, so remote changes stop touching this
        // activity's views.
        IMEngine.getIMService(CloudSettingService.class).removeCloudSettingListener(cloudSettingListener);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads every sound summary, so a style changed in the style settings activity shows up
        // on return.
        refreshSoundSettings();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1001 is the request code used when initLowPowerSettings opens the low-power page; only a
        // RESULT_OK return refreshes its tip.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            updateLowPowerText();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public final void initViews() {
        setContentView(ItemTypes.activity_settings_new_msg);
        extensionPointSettingList = (DtGroupListView) findViewById(ContactIdRes.extension_point_setting);

        newMsgNoticeToggle = (ToggleButton) findViewById(ContactIdRes.new_msg_notice_toggle);
        newMsgNoticeToggle.setChecked(NotifySettingsManager.getInstance().isNewMsgNoticeEnabled());

        newMsgNoticeTips = (TextView) findViewById(ContactIdRes.new_msg_notice_tips);
        clickNoticeOpenContainer = (RelativeLayout) findViewById(ContactIdRes.rl_click_notice_open_con);
        clickNoticeOpenConToggle = (ToggleButton) findViewById(ContactIdRes.click_notice_open_con_toggle);
        receiveNoticeResponseCell = findViewById(ContactIdRes.toggle_cell_receive_notice_response);

        clickNoticeOpenConToggle.setChecked(NotifySettingsManager.getInstance().isNoticeWhenOpenEnabled());
        newMsgNoticeTips.setText(StringIds.dt_setting_new_message_notification_v2_desc);
        clickNoticeOpenContainer.setVisibility(View.VISIBLE);
        // The tip is shown only while the main toggle is off.
        newMsgNoticeTips.setVisibility(newMsgNoticeToggle.isChecked() ? View.GONE : View.VISIBLE);

        // The red dot appears only when notices are off, the user has never turned them on from
        // this screen (the pref is still false), and config does not hide notice badges.
        if (!newMsgNoticeToggle.isChecked() && !KeyValueStore.getBoolean("pref_key_new_msg_notice_switch") && !ConfigHelper.isNoticeRedHidden()) {
            DtRedView noticeRed = (DtRedView) findViewById(ContactIdRes.message_notice_red_view);
            if (noticeRed != null) {
                noticeRed.setTextType(0);
                noticeRed.setVisibility(View.VISIBLE);
            }
        }

        clickNoticeOpenConToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Programmatic changes, such as those from cloudSettingListener, are ignored, so
                // only a user press saves the notice-when-open setting.
                if (!buttonView.isPressed()) {
                    return;
                }

                setNewMsgNotificationEnabled(isChecked);
            }
        });

        newMsgNoticeToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This runs before the press check, so the tip follows the toggle even when code
                // sets it.
                newMsgNoticeTips.setVisibility(isChecked ? View.GONE : View.VISIBLE);
                // 联动 关闭或打开消息提醒
                if (!buttonView.isPressed()) {
                    return;
                }

                // After a press, the message-type row shows only while notices are on, and its
                // badge is shown again unless config hides it.
                updateMessageTypeVisibility();
                refreshMessageTypeBadge();
                refreshNotificationState();

                // Turning off asks for confirmation first. Nothing is saved until the positive
                // button is pressed, and the dialog cannot be dismissed any other way.
                if (!isChecked) {
                    DDAppCompatAlertDialog.Builder builder = new DDAppCompatAlertDialog.Builder(NewMsgSettingActivity.this);
                    builder.setMessage(StringIds.dt_user_notification_close_tips);
                    builder.setNegativeButton(StringIds.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Flips the toggle back on. This is not a press, so the listener only
                            // updates the tip; this block therefore redoes the tip and row
                            // visibility itself.
                            newMsgNoticeToggle.setChecked(!newMsgNoticeToggle.isChecked());
                            refreshNotificationState();
                            newMsgNoticeTips.setVisibility(newMsgNoticeToggle.isChecked() ? View.GONE : View.VISIBLE);
                            updateMessageTypeVisibility();
                        }
                    });
                    builder.setPositiveButton(StringIds.dt_close_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Saves the off state through updateNewMsgNotice.
                            setShowNotificationDetail(false);
                        }
                    });
                    builder.setCancelable(false);
                    builder.show();
                } else {
                    // Turning on saves at once, with no dialog.
                    setShowNotificationDetail(true);

                    // Records that notices were turned on, so the red dot set up in initViews is
                    // not shown again; the dot is also hidden right away.
                    KeyValueStore.putBoolean("pref_key_new_msg_notice_switch", true);
                    DtRedView noticeRed = (DtRedView) findViewById(ContactIdRes.message_notice_red_view);
                    if (noticeRed != null) {
                        noticeRed.setVisibility(View.GONE);
                    }
                    IMEngine.getIMService(CloudSettingService.class).getSetting("notification_settings", "im_specific_message_switch_android");
                    // Resets the specific-message-type value to NotifyHelper's default for all
                    // scopes, then shows the saved value in the row title.
                    IMEngine.getIMService(CloudSettingService.class).updateString("notification_settings", "im_specific_message_switch_android", NotifyHelper.getDefaultMessageTypeValue(), CloudSetting.EffectScopeType.ALL, new Callback<CloudSetting>() {
                        @Override
                        public void onProgress(CloudSetting cloudSetting, int i) {
                        }

                        @Override
                        public void onSuccess(CloudSetting cloudSetting) {
                            updateMessageTypeTitle(cloudSetting);
                        }

                        @Override
                        public void onException(String code, String reason) {
                            ActivityUtils.showError(code, reason);
                        }
                    });
                }

            }
        });

        initTeleConfNotice();

        showNotificationDetailToggleCell = (C4T1ToggleCell) findViewById(ContactIdRes.toggle_cell_show_notification_detail);
        showNotificationDetailToggleCell.setToggleChecked(NotifySettingsManager.getInstance().isShowNotificationDetail());
        showNotificationDetailToggleCell.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The loading dialog blocks the screen until the callback dismisses it, on either
                // success or error.
                showLoadingDialog();
                NotifySettingsManager.getInstance().updateShowDetail(isChecked, CallbackWrapper.fetch(new Callback<CloudSetting>() {
                    @Override
                    public void onException(String code, String reason) {
                        dismissLoadingDialog();
                        ActivityUtils.showError(code, reason);
                    }

                    @Override
                    public void onProgress(CloudSetting progress, int percent) {

                    }

                    @Override
                    public void onSuccess(CloudSetting cloudSetting) {
                        dismissLoadingDialog();
                    }
                }, Callback.class, NewMsgSettingActivity.this));
            }
        });

        imSoundSettingCell = (C1T1TextCell) findViewById(ContactIdRes.im_sound_setting);
        // Style keys 1 to 6 each select one kind of sound. The same key is passed to
        // getStyleTitle, to refreshSoundSettings and, through NotificationStyleClickListener, to
        // the style activity.
        imSoundSettingCell.setTitle(NotifySettingsManager.getInstance().getStyleTitle(1));
        imSoundSettingCell.setOnClickListener(new NotificationStyleClickListener(1));

        dingSoundSettingCell = (C1T1TextCell) findViewById(ContactIdRes.ding_sound_setting);
        dingSoundSettingCell.setTitle(NotifySettingsManager.getInstance().getStyleTitle(2));
        dingSoundSettingCell.setOnClickListener(new NotificationStyleClickListener(2));

        dingLongSoundSettingCell = (C1T1TextCell) findViewById(ContactIdRes.ding_long_sound_setting);
        // The long-ding cell is set up only when that feature is on; otherwise it is hidden and
        // the ding cell loses its bottom divider.
        if (DingInterface.getInstance().isLongDingEnabled()) {
            dingLongSoundSettingCell.setTitle(NotifySettingsManager.getInstance().getStyleTitle(6));
            dingLongSoundSettingCell.setOnClickListener(new NotificationStyleClickListener(6));
        } else {
            dingSoundSettingCell.setBottomDivider(View.GONE, Cell.DividerAlign.AlignContent);
            dingLongSoundSettingCell.setVisibility(View.GONE);
        }

        specialSoundSettingCell = (C1T1TextCell) findViewById(ContactIdRes.special_sound_setting);
        specialSoundSettingCell.setTitle(NotifySettingsManager.getInstance().getStyleTitle(3));
        specialSoundSettingCell.setOnClickListener(new NotificationStyleClickListener(3));

        atSoundSetting = (C1T1TextCell) findViewById(ContactIdRes.at_sound_setting);
        atSoundSetting.setTitle(NotifySettingsManager.getInstance().getStyleTitle(4));
        atSoundSetting.setOnClickListener(new NotificationStyleClickListener(4));

        redPacketSoundSetting = (C1T1TextCell) findViewById(ContactIdRes.redpacket_sound_setting);
        // initMessageType later overrides this visibility, because it hides every per-type sound
        // cell.
        redPacketSoundSetting.setVisibility(UserUtils.isRedPacketEnabled() ? View.VISIBLE : View.GONE);
        redPacketSoundSetting.setTitle(NotifySettingsManager.getInstance().getStyleTitle(5));
        redPacketSoundSetting.setOnClickListener(new NotificationStyleClickListener(5));

        gcmToggleLayout = (LinearLayout) findViewById(ContactIdRes.ll_toggle_cell_gcm);
        gcmToggleCell = (C4T1ToggleCell) findViewById(ContactIdRes.toggle_cell_gcm);

        publicAccountNotifySetting = (C1T1TextCell) findViewById(ContactIdRes.public_account_notify_setting);
        publicAccountNotifySettingTips = (TextView) findViewById(ContactIdRes.public_account_notify_setting_tips);
        exclusiveXpnPromptSetting = (C1T1TextCell) findViewById(ContactIdRes.exclusive_xpn_prompt_setting);

        // Order matters here. The sound cells must be found before initMessageType hides them and
        // refreshSoundSettings fills them, and the gcm, public-account and xpn views must be found
        // before the methods below use them.
        initMessageType();
        setupFcmZhSwitch();
        refreshSoundSettings();

        initDeviceAdapt();
        initPublicAccountNotify();
        hideExclusiveXpnPrompt();

        buildEpMenus();
        initLowPowerSettings();
        refreshPublicCircleNotify();
        initSilenceMode();
    }

    /**
     * The exclusive push prompt row is always hidden.
     */
    public final void hideExclusiveXpnPrompt(){
        exclusiveXpnPromptSetting.setVisibility(View.GONE);
    }

    public final void refreshPublicCircleNotify() {
        // Returns before finding the circle views when the feature or its config switch is off.
        // Both fields then stay null, and the views keep the visibility the layout gives them.
        if(!UserUtils.isCircleEnabled() || !ConfigHelper.isCircleNotifySettingEnabled()){
            return ;
        }
        publicCircleNotifySettingTips = (TextView) findViewById(ContactIdRes.public_circle_notify_setting_tips);
        publicCircleNotifySettingCell = (C1T1TextCell) findViewById(ContactIdRes.public_circle_notify_setting);
        publicCircleNotifySettingTips.setVisibility(View.VISIBLE);
        publicCircleNotifySettingCell.setVisibility(View.VISIBLE);
        publicCircleNotifySettingCell.setOnClickListener(v -> openRealCirclePage(v));
        // The V2 flag picks between two sets of tip and title strings.
        final boolean isV2 = CircleInterface.getInstance().isV2();

        publicCircleNotifySettingTips.setText(ResourceUtils.getString(isV2 ? StringIds.dt_circle_notice_setting_tips_v2 : StringIds.dt_circle_notice_setting_tips));
        publicCircleNotifySettingCell.setTitle(ResourceUtils.getString(isV2 ? StringIds.dt_circle_notice_setting_title_v2 : StringIds.dt_circle_notice_setting_title));
    }

    /**
     * Opens the circle settings page with hideEntrySetting=true appended; if building the URI
     * throws, the URL without that parameter is opened.
     */
    private void openRealCirclePage(View v) {
        String url = "https://qr.app.example/settings/real_circle.html";

        try {
            Uri.Builder builder = Uri.parse("https://qr.app.example/settings/real_circle.html").buildUpon();
            builder.appendQueryParameter("hideEntrySetting", String.valueOf(true));
            url = builder.toString();
        } catch (Exception e) {
        }

        ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(this).to(url);
    }

    public final void initDeviceAdapt() {
        // When unsupported, the whole device-adapt block is hidden and no ad slot is registered.
        if (!isDeviceAdaptSupported()) {
            findViewById(ContactIdRes.toggle_device_adapt).setVisibility(View.GONE);
            return;
        }
        deviceAdaptCell = (C1T1TextCell) findViewById(ContactIdRes.tc_device_adapt);
        deviceAdaptCell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDeviceAdaptClick();
            }
        });

        // Ties the cell's indicator to the DEVICE_ADAPT ad slot; onDeviceAdaptClick hides it, and
        // onDestroy unregisters it.
        AdsInterface.getInterfaceImpl().register(AdSlotIds.DEVICE_ADAPT, deviceAdaptCell.getIndicatorView());

        TextView tipTV = (TextView) findViewById(ContactIdRes.tv_device_adapt_desc);
        // Vendor checks pick the entry title and the vendor name placed into the shared
        // description string. The first check has its own sub-check, the other checks are tried in
        // order, and the fallback fills the description with an empty name.
        if (RomUtils.isHuaweiRom()) {
            if (DeviceUtil.isHonor()) {
                deviceAdaptCell.setTitle(getString(StringIds.dt_device_adapt_entry_honor));
                tipTV.setText(getString(StringIds.dt_device_adapt_entry_desc, getString(StringIds.dt_device_adapt_name_honor)));
            } else {
                deviceAdaptCell.setTitle(getString(StringIds.dt_device_adapt_entry_huawei));
                tipTV.setText(getString(StringIds.dt_device_adapt_entry_desc, getString(StringIds.dt_device_adapt_name_huawei)));
            }
        } else {
            if (DeviceUtil.isOppo()) {
                deviceAdaptCell.setTitle(getString(StringIds.dt_device_adapt_entry_oppo));
                tipTV.setText(getString(StringIds.dt_device_adapt_entry_desc, getString(StringIds.dt_device_adapt_name_oppo)));
            } else if (DeviceUtil.isVivo()) {
                deviceAdaptCell.setTitle(getString(StringIds.dt_device_adapt_entry_vivo));
                tipTV.setText(getString(StringIds.dt_device_adapt_entry_desc, getString(StringIds.dt_device_adapt_name_vivo)));
            } else if (DeviceUtil.isSamsung()) {
                deviceAdaptCell.setTitle(getString(StringIds.dt_device_adapt_entry_samsung));
                tipTV.setText(getString(StringIds.dt_device_adapt_entry_desc, getString(StringIds.dt_device_adapt_name_samsung)));
            } else if (DeviceUtil.isLetv()) {
                deviceAdaptCell.setTitle(getString(StringIds.dt_device_adapt_entry_letv));
                tipTV.setText(getString(StringIds.dt_device_adapt_entry_desc, getString(StringIds.dt_device_adapt_name_letv)));
            } else if (RomUtils.isXiaomiRom()){
                deviceAdaptCell.setTitle(getString(StringIds.dt_device_adapt_entry_xiaomi));
                tipTV.setText(getString(StringIds.dt_device_adapt_entry_desc, getString(StringIds.dt_device_adapt_name_xiaomi)));
            }else {
                deviceAdaptCell.setTitle(getString(StringIds.dt_device_adapt_entry_default));
                tipTV.setText(getString(StringIds.dt_device_adapt_entry_desc, ""));
            }
        }

        // The literal URL is used only if converting the media id throws.
        String picUrl = "https://static.app.example/media/lAHPACOG82D1z-VuzIw_140_110.gif";
        try {
            picUrl = MediaIdManager.convertToUrl("@lAHPACOG82D1z-VuzIw");
        } catch (MediaIdEncodingException e) {
        }
        deviceAdaptCell.showIndicatorImage(-1, picUrl, null);

        Log2.d("setting_msgnotice_click");
    }

    public final void onDeviceAdaptClick() {
        Log2.d("setting_msgnotice_deviceadapt_click");
        // 清楚icon角标
        AdsInterface.getInterfaceImpl().clickStatistics(AdSlotIds.DEVICE_ADAPT);
        // Records the click and hides this slot's indicator before opening the adaptation page.
        AdsInterface.getInterfaceImpl().setWidgetHiden(AdSlotIds.DEVICE_ADAPT, true);

        NotifyHelper.openDeviceAdapt(this);
    }

    public final void initPublicAccountNotify() {
        publicAccountNotifySetting.setVisibility(View.VISIBLE);
        publicAccountNotifySettingTips.setVisibility(View.VISIBLE);
        publicAccountNotifySetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the account notification mini app; subStatuses=true is added only when
                // ConfigHelper enables it.
                MiniAppLauncher.Params params = MiniAppLauncher.create("appclient://client/action/open_mini_app?miniAppId=MINI_APP_ID&ddMode=push", "pages/home/home");
                if (ConfigHelper.isSubStatusesEnabled()) {
                    params.addQuery("subStatuses", "true");
                }
                OrgContactRouter.openUrl(NewMsgSettingActivity.this, params.build());
            }
        });
    }

    /**
     * 免打扰设置
     */
    public final void initSilenceMode() {
        DtCommonListItemView commonListItemView = (DtCommonListItemView) findViewById(ContactIdRes.setting_silence_mode);
        // Visibility follows the config switch, but the click listener is attached in both cases.
        ViewUtils.setVisibility(commonListItemView, ConfigHelper.isSilenceModeEnabled() ? View.VISIBLE : View.GONE);
        commonListItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator navi = (Navigator) Doraemon.getArtifact("NAVIGATOR");
                String schema = "https://qr.app.example/silence_mode_setting.html";
                navi.from(NewMsgSettingActivity.this).to(schema);
            }
        });
    }

    /**
     * Returns false when the app flag disables the feature, and true when ActivityUtils reports
     * general support. Otherwise it returns true only on API 26 or 27, when Oreo support is
     * reported and one of the two DeviceUtil device checks passes; for example, API 28 without
     * general support returns false.
     */
    public final boolean isDeviceAdaptSupported() {
        if (AppFlags.isDeviceAdaptDisabled()) {
            return false;
        }
        if (!ActivityUtils.supportsDeviceAdapt()){
            int apiLevel = Build.VERSION.SDK_INT;
            if ((apiLevel == 26 || apiLevel == 27)){
                    if (ActivityUtils.supportsOreoDeviceAdapt() && (DeviceUtil.isOreoAdaptDevice() || DeviceUtil.isSamsung())) {
                        return true;
                    }
            }
            return false;
        }
        return true;
    }

    public final void refreshLowPowerRedBubble() {
        // Shows the bubble and logs an exposure event only while the item is visible and the
        // low-power page has never been opened from it; opening that page sets
        // pref_key_low_power_setting_red.
        if (lowPowerSettingsItem.getVisibility() == View.VISIBLE && !KeyValueStore.getBoolean("pref_key_low_power_setting_red")) {
            DtRedView newDeviceRedView = lowPowerSettingsItem.getRedBubble();
            if (newDeviceRedView != null) {
                newDeviceRedView.setTextType(0);
                newDeviceRedView.setVisibility(View.VISIBLE);
                CallbackWrapper.statistics().customEvent("Redpromo_lowpower-expose",null);
            }
        }
    }


    public final void initLowPowerSettings() {
        lowPowerSettingsItem = (DtCommonListItemView) findViewById(ContactIdRes.li_low_power_settings);
        // When unsupported, the item is hidden and gets no listener, tip or bubble. The 1001
        // result that triggers updateLowPowerText comes only from the listener set in the other
        // branch.
        if (!LowPowerSettingsManager.isSupported()) {
            lowPowerSettingsItem.setVisibility(View.GONE);
        } else {
            lowPowerSettingsItem.setVisibility(View.VISIBLE);
            lowPowerSettingsItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the page with request code 1001, so onActivityResult can refresh the
                    // tip, then marks the red bubble as seen and hides it.
                    CallbackWrapper.from(NewMsgSettingActivity.this).to("https://qr.app.example/settings/low_power_settings", 1001);
                    KeyValueStore.putBoolean("pref_key_low_power_setting_red", true);

                    DtRedView newDeviceRedView = lowPowerSettingsItem.getRedBubble();
                    if (newDeviceRedView != null) {
                        newDeviceRedView.setVisibility(View.GONE);
                    }
                    Map<String, String> params = new HashMap<>();
                    // The click event carries the current battery percentage from
                    // getBatteryPercent.
                    params.put("batterylevel",String.valueOf(getBatteryPercent(NewMsgSettingActivity.this)));
                    CallbackWrapper.statistics().ctrlClicked("Redpromo_lowpower-click",params);
                }
            });

            updateLowPowerText();
            refreshLowPowerRedBubble();
        }
    }

    public final void initMessageType() {
        messageTypeView = (NewMessageTypeView) findViewById(ContactIdRes.view_message_type_v2);
        // The row's visibility follows the main toggle from the start.
        updateMessageTypeVisibility();
        messageTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallbackWrapper.from(NewMsgSettingActivity.this).to("https://qr.app.example/settings/message_type");
                messageTypeView.hideBadge();
            }
        });

        refreshMessageTypeBadge();

        // The listener is added before the first read, so later remote changes also update the
        // title; onDestroy removes it.
        IMEngine.getIMService(CloudSettingService.class).addCloudSettingListener(cloudSettingListener);
        CloudSetting cloudSetting = IMEngine.getIMService(CloudSettingService.class).getSetting("notification_settings", "im_specific_message_switch_android");
        updateMessageTypeTitle(cloudSetting);

        // hide other enties.
        findViewById(ContactIdRes.tv_message_setting_tips).setVisibility(View.GONE);
        // The per-type sound cells are hidden; ring and vibration are reached through the single
        // im_message_setting row instead.
        imSoundSettingCell.setVisibility(View.GONE);
        dingSoundSettingCell.setVisibility(View.GONE);
        specialSoundSettingCell.setVisibility(View.GONE);
        atSoundSetting.setVisibility(View.GONE);
        redPacketSoundSetting.setVisibility(View.GONE);
        dingLongSoundSettingCell.setVisibility(View.GONE);

        View soundContainView = findViewById(ContactIdRes.im_message_setting);
        soundContainView.setVisibility(View.VISIBLE);
        soundContainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallbackWrapper.from(NewMsgSettingActivity.this).to("https://qr.app.example/settings/message_ring_and_vibrate");
            }
        });
    }

    public final void initTeleConfNotice() {
        teleConfNoticeToggleCell = (C4T1ToggleCell) findViewById(ContactIdRes.toggle_cell_tele_conf_notice);
        // Hidden, with no listener, when conference notices are not enabled.
        if (!UserUtils.isTeleConfEnabled()) {
            teleConfNoticeToggleCell.setVisibility(View.GONE);
            return;
        }

        teleConfNoticeToggleCell.setVisibility(View.VISIBLE);
        teleConfNoticeToggleCell.setToggleChecked(TelConfInterface.getInstance().isEnabled());
        teleConfNoticeToggleCell.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Skips changes made by the revert code in setTeleConfNoticeEnabled and
                // showCloseNotificationDialog.
                if (teleConfToggleReverting) {
                    return;
                }
                // Turning on saves at once; turning off waits for confirmation in
                // showCloseNotificationDialog.
                if (isChecked) {
                    setTeleConfNoticeEnabled(true);
                } else {
                    showCloseNotificationDialog();
                }
            }
        });
    }

    public final void setTeleConfNoticeEnabled(final boolean checked) {
        showLoadingDialog();
        TelConfInterface.getInstance().fetchCloudSetting(checked, CallbackWrapper.fetch(new Callback<CloudSetting>() {
            @Override
            public void onProgress(CloudSetting progress, int percent) {

            }

            @Override
            public void onSuccess(CloudSetting cloudSetting) {
                dismissLoadingDialog();
            }

            @Override
            public void onException(String code, String reason) {
                dismissLoadingDialog();
                ActivityUtils.showError(code, reason);
                // On failure, the toggle is set back to the opposite of the requested value under
                // the revert flag; for example, a failed enable leaves it off and triggers no new
                // save.
                teleConfToggleReverting = true;
                teleConfNoticeToggleCell.setToggleChecked(!checked);
                teleConfToggleReverting = false;
            }
        }, Callback.class, this));
    }

    /**
     * Shown only after the toggle went off. Confirm saves false; cancel sets the toggle back on
     * under the revert flag. The dialog is not cancelable, so one of the two buttons must be
     * pressed.
     */
    public final void showCloseNotificationDialog() {
        new DDAppCompatAlertDialog.Builder(this)
                .setMessage(StringIds.dt_av_apns_notificati_close_title)
                .setPositiveButton(StringIds.dt_close_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setTeleConfNoticeEnabled(false);
                    }
                }).setNegativeButton(StringIds.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                teleConfToggleReverting = true;
                teleConfNoticeToggleCell.setToggleChecked(true);
                teleConfToggleReverting = false;
            }
        }).setCancelable(false).show();
    }

    public final void setShowNotificationDetail(boolean showDetail){
        // Only errors are acted on, by showing a message; the main toggle keeps its state in both
        // cases.
        NotifySettingsManager.getInstance().updateNewMsgNotice(showDetail, CallbackWrapper.fetch(new Callback<CloudSetting>() {
            @Override
            public void onProgress(CloudSetting cloudSetting, int i) {

            }

            @Override
            public void onSuccess(CloudSetting cloudSetting) {

            }

            @Override
            public void onException(String code, String reason) {
                ActivityUtils.showError(code, reason);
            }
        }, Callback.class, this));
    }

    public final void refreshNotificationState() {
    }

    public final void setNewMsgNotificationEnabled(boolean isShow) {
        // Saves the notice-when-open choice; on error only a message is shown and the toggle is
        // left as pressed.
        NotifySettingsManager.getInstance().updateNoticeWhenOpen(isShow, CallbackWrapper.fetch(new Callback<CloudSetting>() {
            @Override
            public void onProgress(CloudSetting cloudSetting, int i) {

            }

            @Override
            public void onSuccess(CloudSetting cloudSetting) {
            }

            @Override
            public void onException(String code, String reason) {
                ActivityUtils.showError(code, reason);
            }
        }, Callback.class, this));
    }

    public final void updateMessageTypeTitle(CloudSetting cloudSetting) {
        // Does nothing until initMessageType has assigned messageTypeView.
        if (messageTypeView != null) {
            messageTypeView.setActionTitle(cloudSetting);
        }
    }

    public final void updateMessageTypeVisibility() {
        if (messageTypeView != null) {
            messageTypeView.setVisibility(newMsgNoticeToggle.isChecked() ? View.VISIBLE : View.GONE);
        }
    }

    public final void refreshMessageTypeBadge() {
        // Config can hide all notice badges; otherwise the badge is shown, and a click on the row
        // hides it again.
        if (ConfigHelper.isNoticeRedHidden()) {
            return;
        }
        if (messageTypeView != null) {
            messageTypeView.showBadge();
        }
    }

    public final void updateLowPowerText() {
        if (LowPowerSettingsManager.getInstance().isEnabled()) {
            // Minutes are divided into whole hours, so 150 minutes shows 2, and anything under 60
            // shows 0.
            int hour = LowPowerSettingsManager.getInstance().getMinutes() / 60;
            lowPowerSettingsItem.setTip(String.format(getResources().getString(StringIds.dt_low_power_settings_infos), hour));
        } else {
            lowPowerSettingsItem.setTip(getResources().getString(StringIds.dt_low_power_mode_tip));
        }
    }

    /**
     * Must run after initViews finds the cells. The long-ding summary is filled only when that
     * feature is on, matching the setup in initViews.
     */
    public final void refreshSoundSettings() {
        imSoundSettingCell.setContent(NotifySettingsManager.getInstance().getStyleContent(this, 1, false));

        dingSoundSettingCell.setContent(NotifySettingsManager.getInstance().getStyleContent(this, 2, false));

        if (DingInterface.getInstance().isLongDingEnabled()) {
            dingLongSoundSettingCell.setContent(NotifySettingsManager.getInstance().getStyleContent(this, 6, false));
        }

        specialSoundSettingCell.setContent(NotifySettingsManager.getInstance().getStyleContent(this, 3, false));

        atSoundSetting.setContent(NotifySettingsManager.getInstance().getStyleContent(this, 4, false));

        redPacketSoundSetting.setContent(NotifySettingsManager.getInstance().getStyleContent(this, 5, false));
    }

    /**
     * registerReceiver with a null receiver returns the last sticky battery broadcast without
     * registering anything. The level is scaled to a percent as a float, so level 45 of scale 200
     * gives 22.5. A missing intent or any thrown error gives 0.
     */
    public static float getBatteryPercent(Context context) {
        try {
            Intent batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (batteryStatus == null) {
                return 0;
            }
            int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

            return level * 100 / (float) scale;
        } catch (Throwable throwable) {
        }

        return 0;
    }

    public final void setupFcmZhSwitch() {
        // The block is shown only when XpnUtils reports support, LWP.isFromChina is true and the
        // f_xpn_fcm_zh_open config is on; otherwise it is hidden with no listener.
        if (!XpnUtils.isSupportFCM(this) || !LWP.isFromChina() || !ConfigManager3.getInstance().isEnabled("f_xpn_fcm_zh_open")) {
            gcmToggleLayout.setVisibility(View.GONE);
            return;
        }
        gcmToggleLayout.setVisibility(View.VISIBLE);
        String fcm_push_status = CloudSettingMemCache.getInstance().getValue("wk_xpn", "fcm_zh_open");
        // Checked only when the cached value is exactly "1"; a null or any other value leaves it
        // off.
        gcmToggleCell.setToggleChecked(TextUtils.equals("1", fcm_push_status));
        gcmToggleCell.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes "1" or "0" to the cache for all scopes, then registers or unregisters the
                // AliveManager entry passed as 8 to match.
                CloudSettingMemCache.getInstance().putValue("wk_xpn", "fcm_zh_open", isChecked ? "1" : "0", CloudSetting.EffectScopeType.ALL);
                if (isChecked) {
                    AliveManager.getInstance().registerXpn(8, null, null, null);
                } else {
                    AliveManager.getInstance().unregisterXpn(8);
                }
            }
        });
    }

    public final void buildEpMenus() {
        EpMenuLoader epLoader = new EpMenuLoader();
        epSettingMenus = epLoader.load();

        // A null or empty load adds nothing; otherwise the menus are sorted, so the list follows
        // the order from EpMenuUtils.sort.
        if (CollectionUtils4.isEmpty(epSettingMenus)) {
            return;
        }
        epSettingMenus = EpMenuUtils.sort(epSettingMenus);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        for (final EpSettingMenu menu : epSettingMenus) {
            // Null and invisible menus are skipped, as are menus the factory cannot build a view
            // for.
            if (menu != null && menu.isVisible()) {
                final DtBizListItemView itemView = EpMenuViewFactory.create(this, menu);
                if (itemView == null) {
                    Log2.warn("NewMsgSettingActivity", "build epmenu view failed");
                    continue;
                }
                // Gives the menu a way to refresh the ad badge on its own built view and to reach
                // this activity.
                menu.setSettingContext(new EpSettingMenu.SettingContext() {
                    @Override
                    public void refreshUnread() {
                        // refresh unread view
                        final DtAdsView adsView = itemView.getAdsView();
                        final MenuAdsInfo adsInfo = menu.getAdsInfo();
                        if (adsView != null) {
                            adsView.update(ViewObjectUtil.convert(adsInfo));
                        }
                    }

                    @Override
                    public Activity getActivity() {
                        return NewMsgSettingActivity.this;
                    }
                });

                // Each row fills the list width and wraps its height.
                extensionPointSettingList.addView(itemView, params);
            }
        }
    }

    /**
     * Opens the style settings screen for one sound key: the V26 activity on Android O and later,
     * the older one before that. The key is passed in intent_key_notification_setting_key.
     */
    public class NotificationStyleClickListener implements View.OnClickListener {

        public int settingKey;

        public NotificationStyleClickListener(int settingKey) {
            this.settingKey = settingKey;
        }

        @Override
        public void onClick(View view) {
            Intent intent;
            if (DeviceVersionUtils.isAtLeastO()) {
                intent = new Intent(NewMsgSettingActivity.this, NotificationStyleSettingActivityV26.class);
            }else{
                intent = new Intent(NewMsgSettingActivity.this, NotificationStyleSettingActivity.class);
            }
            intent.putExtra("intent_key_notification_setting_key", settingKey);
            NewMsgSettingActivity.this.startActivity(intent);
        }
    }

}
