/*
 * Runs a live-stream settings page: it finds setting views in a content view, fills them from a
 * LiveInfoObject, and writes user changes back into that object. initView must run first to look
 * up the views and attach listeners. bindData then stores the live info, commerce ability and
 * owner org info and sets each bound control's state. After that, the listener callbacks change
 * liveInfo and its liveInteractionSetting directly. The commerce ability decides whether link-mic
 * and watermark can be used; when they can't, the switch is turned off and an upgrade flow opens,
 * with newCommerceMode choosing which flow. Group versus non-group lives and the scene ("create",
 * "living") decide which items are shown and which are locked.
 */
package com.alibaba.android.dingtalk.live.ui.setting;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.dingtalk.live.commerce.CommerceUtils;
import com.alibaba.android.dingtalk.live.rpc.model.CommerceAbilityObject;
import com.alibaba.android.dingtalk.live.rpc.model.OwnerOrgInfoObject;
import com.alibaba.android.dingtalk.live.ui.create.CreateLiveInfo;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.android.dingtalk.livebase.model.LiveInteractionSettingObject;
import com.alibaba.android.dingtalkui.grouplist.DtCommonListItemView;
import com.alibaba.android.dingtalkui.widget.segment.DtSegmentView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImConfigManager;
import unnamed.LiveFeatures;
import unnamed.LiveNavigator;
import unnamed.LiveResIds;
import unnamed.OneLiveLogger;
import unnamed.PraiseTracker;
import unnamed.ResourceUtils;
import unnamed.StringResIds;
import unnamed.ToastUtils2;

/**
 * LiveSettingStrategy
 * 分享 清晰度
 * 录播 评论 点赞
 */
public class LiveSettingStrategy implements ISettingStrategy, SettingSwitchItemView.OnCheckedChangeListener,
        DtSegmentView.OnSelectListener, IShareSettingViewListener, SettingSwitchItemView.OnItemClickListener,
        View.OnClickListener {

    /**
     * Read once at construction. It picks the CommerceUtils guide flow or the older upgrade page
     * and label flow in the watermark, link-mic and rights handling.
     */
    public final boolean newCommerceMode = LiveFeatures.isCommerceGuideEnabled();

    public IShareSettingView shareSettingView;
    public DtSegmentView clarityView;
    /**
     * 录播 开关
     */
    public SettingSwitchItemView saveReplayView;
    /**
     * 观众连麦 开关
     */
    public SettingSwitchItemView allowLinkMicView;
    /**
     * 点赞 开关
     */
    public SettingSwitchItemView disablePraiseView;
    /**
     * 评论 开关
     */
    public SettingSwitchItemView commentView;
    /**
     * 评论同步 开关
     */
    public SettingSwitchItemView commentSyncView;
    /**
     * 水印 开关
     */
    public SettingSwitchItemView waterMaskView;

    public DtCommonListItemView liveRightsView;

    /**
     * Set only by bindData when it gets a non-null info. The callbacks below read and write it and
     * its liveInteractionSetting, so they depend on bindData having run first.
     */
    public LiveInfoObject liveInfo;
    public CommerceAbilityObject commerceAbility;
    public OwnerOrgInfoObject ownerOrgInfo;
    public final String liveScene;
    public final boolean isGroupLive;
    public final boolean isCreate;
    public final CreateLiveInfo createLiveInfo;

    /**
     * Read once, defaulting to false. When true, the watermark switch is shown on and dimmed, and
     * any user change is forced back to on.
     */
    public final boolean globalWatermarkEnabled;

    public LiveSettingStrategy(String liveScene, boolean isGroupLive) {
        this(liveScene, isGroupLive, null);
    }

    public LiveSettingStrategy(String liveScene, boolean isGroupLive, CreateLiveInfo createLiveInfo) {
        this.liveScene = liveScene;
        this.isGroupLive = isGroupLive;
        this.createLiveInfo = createLiveInfo;
        // True only for the scene string "create". It hides the group link-mic item and makes
        // isLinkMicDisabledBeforeLive return false.
        this.isCreate = TextUtils.equals(liveScene, "create");
        this.globalWatermarkEnabled = ImConfigManager.INSTANCE.getBoolean("dt_global_watermark_enabled", false);
    }

    @Override
    public void initView(View contentView) {
        /**
         * 角色不同，加载不同的设置页面
         */
        if (!isGroupLive) {
            // Non-group lives swap the group layout for the uniform one; group lives keep the
            // layout's inflated visibility.
            contentView.findViewById(LiveResIds.layout_group_live_setting).setVisibility(View.GONE);
            contentView.findViewById(LiveResIds.layout_uniform_live_setting).setVisibility(View.VISIBLE);
        }

        // The casts expect the layout to hold these view types under these ids; a wrong type
        // throws ClassCastException when cast.
        shareSettingView = (IShareSettingView) contentView.findViewById(LiveResIds.view_share_setting);
        clarityView = (DtSegmentView) contentView.findViewById(LiveResIds.view_segment_clarity);
        saveReplayView = (SettingSwitchItemView) contentView.findViewById(LiveResIds.view_save_replay);
        disablePraiseView = (SettingSwitchItemView) contentView.findViewById(LiveResIds.view_disable_praise);
        commentView = (SettingSwitchItemView) contentView.findViewById(LiveResIds.view_comment_setting);
        commentSyncView = (SettingSwitchItemView) contentView.findViewById(LiveResIds.view_comment_sync_setting);

        shareSettingView.setShareSettingViewListener(this);
        clarityView.setOnSelectListener(this);
        saveReplayView.setOnCheckedChangeListener(this);
        disablePraiseView.setOnCheckedChangeListener(this);
        commentView.setOnCheckedChangeListener(this);
        commentSyncView.setOnCheckedChangeListener(this);

        // Item order matters: index 0 is standard and index 1 is high, which onSelect and bindData
        // map to codeLevel 1 and 3.
        List<String> itemTextList = new ArrayList<>(2);
        itemTextList.add(ResourceUtils.getString(StringResIds.dt_lv_live_setting_clarity_standard));
        itemTextList.add(ResourceUtils.getString(StringResIds.dt_lv_live_setting_clarity_high));
        clarityView.setItems(itemTextList);

        // 直播中不显示清晰度设置
        View clarityLayout = contentView.findViewById(LiveResIds.layout_clarity);
        // In the "living" scene, clarity is hidden and the replay switch shows only for group
        // lives. In other scenes, group lives hide replay, and non-group lives keep the layout
        // default.
        if (TextUtils.equals(liveScene, "living")) {
            clarityLayout.setVisibility(View.GONE);
            saveReplayView.setVisibility(isGroupLive ? View.VISIBLE : View.GONE);
        } else if (isGroupLive) {
            saveReplayView.setVisibility(View.GONE);
        }

        // 移除评论管理配置项
        if (LiveFeatures.isLiveGrayOpen("enable_one_punch_setting_barrage_android")) {
            commentView.setVisibility(View.GONE);
            commentSyncView.setVisibility(View.GONE);
        }

        // Group lives show link-mic only outside create and with MCS replacement enabled.
        // Non-group lives show it whenever MCS is enabled, and add a red dot. A hidden item gets
        // no listeners.
        allowLinkMicView = (SettingSwitchItemView) contentView.findViewById(LiveResIds.view_allow_link_mic);
        if (isGroupLive) {
            if (isCreate || !LiveFeatures.isMcsReplaceRtmpEnabled()) {
                allowLinkMicView.setVisibility(View.GONE);
            } else {
                allowLinkMicView.setOnCheckedChangeListener(this);
                allowLinkMicView.setOnItemClickListener(this);
            }
        } else {
            if (LiveFeatures.isMcsReplaceRtmpEnabled()) {
                // 不是群直播时，需要展示红点
                allowLinkMicView.setOnCheckedChangeListener(this);
                allowLinkMicView.setOnItemClickListener(this);
                allowLinkMicView.setRedDotKey("live_setting_allow_link_mic");
            } else {
                allowLinkMicView.setVisibility(View.GONE);
            }
        }


        // Watermark listeners are attached for every live type; only non-group lives get the red
        // dot.
        waterMaskView = (SettingSwitchItemView) contentView.findViewById(LiveResIds.view_water_mask_setting);
        waterMaskView.setOnCheckedChangeListener(this);
        waterMaskView.setOnItemClickListener(this);
        if (!isGroupLive) {
            waterMaskView.setRedDotKey("live_setting_water_mask");
        }

        liveRightsView = (DtCommonListItemView) contentView.findViewById(LiveResIds.view_live_rights);
        liveRightsView.setOnClickListener(this);
    }

    @Override
    public void disableThumbup(boolean disableThumbup) {

    }

    @Override
    public SettingObject getSettingObject() {
        return new SettingObject();
    }

    @Override
    public void onSelect(int oldItemIndex, int newItemIndex) {
        // Selecting index 1 (high) stores codeLevel 3; index 0 or any other index stores 1.
        // bindData reverses this: codeLevel 3 selects index 1, anything else selects 0.
        int clarityLevel = newItemIndex != 1 ? 1 : 3;
        liveInfo.codeLevel = clarityLevel;
    }

    @Override
    public void bindData(SettingObject dataObject,
                         LiveInfoObject liveInfoObject,
                         CommerceAbilityObject commerceAbility,
                         OwnerOrgInfoObject ownerOrgInfo) {
        // A null info returns before any field or view is touched, so earlier bound state stays in
        // place.
        if (liveInfoObject == null) {
            return;
        }

        this.liveInfo = liveInfoObject;
        this.commerceAbility = commerceAbility;
        this.ownerOrgInfo = ownerOrgInfo;

        // Computed after the fields are assigned because isLinkMicAllowed reads
        // this.commerceAbility.
        boolean linkMicAllowed = isLinkMicAllowed();

        shareSettingView.setShareInfo(liveScene, liveInfoObject, this.ownerOrgInfo, commerceAbility);
        clarityView.setSelectedIndex(liveInfoObject.codeLevel == 3 ? 1 : 0);

        // recordSeenLevel 0 means replay is on; onCheckChanged writes 0 for on and 1 for off.
        saveReplayView.setChecked(liveInfoObject.recordSeenLevel == 0);
        // Group lives outside create get a dimmed replay switch, matching onCheckChanged, which
        // reverts their replay changes.
        if (isGroupLive && !isCreate) {
            saveReplayView.setSwitchAlpha(0.4F);
        }

        // A default interaction setting is created only when none exists; an existing one is kept
        // as is. For group lives, link-mic defaults on only if commerce allows it,
        // liveInfo.enableLinkMic is set and the default-off feature is not enabled. Non-group
        // lives follow the commerce allowance alone.
        if (null == liveInfo.liveInteractionSetting) {
            liveInfo.liveInteractionSetting = new LiveInteractionSettingObject();
            if (isGroupLive) {
                liveInfo.liveInteractionSetting.allowAudienceLinkMic = linkMicAllowed && liveInfo.enableLinkMic && !LiveFeatures.isDefaultNotAllowAudienceLinkMic();
            } else {
                liveInfo.liveInteractionSetting.allowAudienceLinkMic = linkMicAllowed;
            }
        }

        if (isGroupLive) {
            if (linkMicAllowed) {
                // In create, the group link-mic item was hidden by initView, so its checked state
                // is left unset here.
                if (!isCreate) {
                    allowLinkMicView.setChecked(!isLinkMicDisabledBeforeLive() && liveInfo.liveInteractionSetting.allowAudienceLinkMic);
                    if (isLinkMicDisabledBeforeLive()) {
                        allowLinkMicView.setSwitchAlpha(0.4F);
                    }
                }
            } else {
                // Without commerce allowance, the item is marked as needing upgrade, turned off
                // and dimmed; toggling it then goes to the upgrade flow in onCheckChanged.
                allowLinkMicView.setNeedUpgrade(true);
                allowLinkMicView.setChecked(false);
                allowLinkMicView.setSwitchAlpha(0.4F);
            }
        } else {
            if (linkMicAllowed) {
                allowLinkMicView.setChecked(liveInfo.liveInteractionSetting.allowAudienceLinkMic);
            } else {
                allowLinkMicView.setNeedUpgrade(true);
                allowLinkMicView.setChecked(false);
                allowLinkMicView.setSwitchAlpha(0.4F);
            }
        }

        // These switches show the inverse of the disable flags.
        disablePraiseView.setChecked(!liveInfo.liveInteractionSetting.disableThumbup);
        commentView.setChecked(!liveInfo.liveInteractionSetting.disableComment);
        // Sync is shown off while comments are disabled; otherwise it shows the inverse of
        // disableSyncGroupMsg, the same rule onCheckChanged uses when the comment switch changes.
        if (liveInfo.liveInteractionSetting.disableComment) {
            commentSyncView.setChecked(false);
        } else {
            commentSyncView.setChecked(!liveInfo.liveInteractionSetting.disableSyncGroupMsg);
        }
        // Called last, because both read commerceAbility and ownerOrgInfo set above, and the
        // watermark update needs liveInteractionSetting to be non-null.
        updateWaterMaskItem();
        updateCommerceItem();
    }

    /**
     * Returns whether link-mic is locked off for an existing live. In create it is never locked.
     * If liveInfo.enableLinkMic is false, it is locked. Otherwise a present createLiveInfo locks
     * it unless isEnableLinkMicSubstitute is set, and an absent one leaves it unlocked. Example:
     * enableLinkMic true with substitute false gives true. Outside create, liveInfo must be
     * non-null.
     */
    public final boolean isLinkMicDisabledBeforeLive() {
        if (isCreate) {
            return false;
        }
        if (!liveInfo.enableLinkMic) {
            return true;
        }
        if (createLiveInfo != null) {
            OneLiveLogger.warn("[WARN] disableLinkMicBeforeLive, createLiveInfo.isEnableLinkMicSubstitute=", createLiveInfo.isEnableLinkMicSubstitute);
            return !createLiveInfo.isEnableLinkMicSubstitute;
        }
        return false;
    }

    public final void updateWaterMaskItem() {
        // New mode delegates the label to CommerceUtils. Old mode marks need-upgrade when global
        // watermark is off and commerceAbility is null or disallows watermark.
        if (newCommerceMode) {
            CommerceUtils.updateGuideLabel("live_watermark", commerceAbility, waterMaskView.getLabelWidget());
        } else {
            waterMaskView.setNeedUpgrade(!globalWatermarkEnabled && (commerceAbility == null || !commerceAbility.allowWaterMask));
        }
        // Checked when the global watermark is on or this live enables it; the global case also
        // dims the switch.
        waterMaskView.setChecked(globalWatermarkEnabled || liveInfo.liveInteractionSetting.enableWaterMask);
        if (globalWatermarkEnabled) {
            waterMaskView.setSwitchAlpha(0.4F);
        }
    }

    @Override
    public void destroy() {
        // shareSettingView is null when initView never ran, so destroy can be called before or
        // without it.
        if (shareSettingView != null) {
            shareSettingView.destroy();
        }
    }

    /**
     * The source view is found by reference. Most branches store the new value in liveInfo and
     * then call setChecked with the same value, so the view shows what was stored.
     */
    @Override
    public void onCheckChanged(View buttonView, boolean isChecked) {
        boolean isAllowed;
        if (buttonView == saveReplayView) {
            if (isGroupLive) {
                // Group lives can't change replay here: the switch goes back to the stored level
                // and a toast explains it.
                saveReplayView.setChecked(liveInfo.recordSeenLevel == 0);
                ToastUtils2.show(StringResIds.dt_live_setting_only_before_live);
            } else {
                liveInfo.recordSeenLevel = isChecked ? 0 : 1;
            }
        } else if (buttonView == allowLinkMicView) {
            PraiseTracker.track("AllowAudienceLink");
            // The lock check comes before the commerce check, so a locked group live gets the
            // toast rather than the upgrade flow.
            if (isGroupLive && isLinkMicDisabledBeforeLive()) {
                allowLinkMicView.setChecked(false);
                ToastUtils2.show(StringResIds.dt_live_setting_only_before_live);
                return;
            } else if (isLinkMicAllowed()) {
                liveInfo.liveInteractionSetting.allowAudienceLinkMic = isChecked;
                allowLinkMicView.setChecked(isChecked);
            } else {
                liveInfo.liveInteractionSetting.allowAudienceLinkMic = false;
                allowLinkMicView.setChecked(false);
                // The switch is forced off and the flag cleared before navigating, so a live
                // without permission never stores link-mic on.
                if (newCommerceMode) {
                    LiveNavigator.openUpgradeDialog(buttonView.getContext(), getCommerceJumpUrl(), null);
                } else {
                    LiveNavigator.openUpgradePage(buttonView.getContext(), getCommerceJumpUrl());
                }
                PraiseTracker.track("AllowAudienceLink-ToUpgrade");
                return;
            }
        } else if (buttonView == disablePraiseView) {
            liveInfo.liveInteractionSetting.disableThumbup = !isChecked;
            disablePraiseView.setChecked(isChecked);
        } else if (buttonView == commentView) {
            liveInfo.liveInteractionSetting.disableComment = !isChecked;
            commentView.setChecked(isChecked);
            if (liveInfo.liveInteractionSetting.disableComment) {
                commentSyncView.setChecked(false);
            } else {
                commentSyncView.setChecked(!liveInfo.liveInteractionSetting.disableSyncGroupMsg);
            }
        } else if (buttonView == commentSyncView) {
            // While comments are disabled, sync stays off and disableSyncGroupMsg is left
            // unchanged.
            if (liveInfo.liveInteractionSetting.disableComment) {
                commentSyncView.setChecked(false);
                return;
            }
            liveInfo.liveInteractionSetting.disableSyncGroupMsg = !isChecked;
            commentSyncView.setChecked(isChecked);
        } else if (buttonView == waterMaskView) {
            // With the global watermark on, isChecked is forced true, so the code after this block
            // stores and shows on.
            if (globalWatermarkEnabled) {
                ToastUtils2.show(StringResIds.dt_live_already_enable_global_water_mask);
                isChecked = true;
            } else {
                if (newCommerceMode) {
                    if (CommerceUtils.isWaterMaskAllowed(commerceAbility)) {
                        liveInfo.liveInteractionSetting.enableWaterMask = isChecked;
                        waterMaskView.setChecked(isChecked);
                        return;
                    }
                    this.waterMaskView.setChecked(false);
                    reportWaterMaskClick(buttonView, "Watermark-ToUpgrade");

                    return;
                }
                // isAllowed ends true when commerceAbility is null or disallows watermark. That
                // case turns the switch off and opens the upgrade page; false falls through and
                // stores the user's choice.
                if (commerceAbility != null && commerceAbility.allowWaterMask) {
                    isAllowed = false;
                } else {
                    isAllowed = true;
                }
                if (isAllowed == true) {
                    this.waterMaskView.setChecked(false);
                    LiveNavigator.openUpgradePage(buttonView.getContext(), getCommerceJumpUrl());
                    PraiseTracker.track("Watermark-ToUpgrade");
                    return;
                }

            }
            liveInfo.liveInteractionSetting.enableWaterMask = isChecked;
            waterMaskView.setChecked(isChecked);
        }
    }

    /**
     * Acts only for the watermark view; other views are ignored.
     */
    public final void reportWaterMaskClick(@NonNull View v, @Nullable String action) {
        if (v == waterMaskView) {
            CommerceUtils.showUpgradeGuide(v.getContext(), "live_watermark", commerceAbility, action);
        }
    }

    /**
     * Passes the field as is, which is null before bindData or when bindData received a null
     * ability.
     */
    public final boolean isLinkMicAllowed() {
        return CommerceAbilityObject.allowLinkMic(commerceAbility);
    }

    public final String getCommerceJumpUrl() {
        return CommerceAbilityObject.commerceJumpUrl(commerceAbility);
    }

    public final void updateCommerceItem() {
        // The rights item shows only when the feature is on, ownerOrgInfo is present with
        // enableGetOrgCommerce, and the scene is not "create". In new mode the right text is
        // blanked. Otherwise version 0, 1 and 2 map to basic, time and enterprise text, and any
        // other version is logged and hides the item.
        if (LiveFeatures.isCommerceAnchorRightsEnabled() && ownerOrgInfo != null && ownerOrgInfo.enableGetOrgCommerce && !TextUtils.equals(liveScene, "create")) {
            liveRightsView.setVisibility(View.VISIBLE);
            if (newCommerceMode) {
                liveRightsView.setRightText("");
                return;
            }
            int textId;
            int version = ownerOrgInfo.version;
            switch (version) {
                case 0:
                    textId = StringResIds.dt_live_commerce_version_basic;
                    break;
                case 1:
                    textId = StringResIds.dt_live_commerce_version_time;
                    break;
                case 2:
                    textId = StringResIds.dt_live_commerce_version_enterprise;
                    break;
                default:
                    OneLiveLogger.warn("UniformSettingStrategy-updateCommerceItem unknown version=", version);
                    liveRightsView.setVisibility(View.GONE);
                    return;
            }
            liveRightsView.setRightText(ResourceUtils.getString(textId));
        } else {
            liveRightsView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the rights view is wired to this listener in initView; the id check still limits
        // navigation to it.
        int id = view.getId();
        if (id == LiveResIds.view_live_rights) {
            LiveNavigator.openLiveRights(view.getContext(), liveInfo.liveUuid);
        }
    }

    /**
     * 控件 title 的点击事件
     *
     * @param view 控件
     */
    @Override
    public void onItemClickListener(View view) {
        // Handles title taps. New mode shows the watermark guide when global watermark is off and
        // not allowed, or an upgrade dialog for link-mic without allowance. Old mode opens one
        // upgrade page for either case and tracks the event of the view that was tapped.
        boolean allowLinkMicUpgrade;
        boolean waterMaskUpgrade;
        if (newCommerceMode) {
            if (view == waterMaskView) {
                if (!globalWatermarkEnabled && !CommerceUtils.isWaterMaskAllowed(commerceAbility)) {
                    reportWaterMaskClick(view, "Watermark-ToUpgrade");
                }
            } else if (view == allowLinkMicView && !isLinkMicAllowed()) {
                LiveNavigator.openUpgradeDialog(view.getContext(), getCommerceJumpUrl(), null);
                PraiseTracker.track("AllowAudienceLink-ToUpgrade");
            }
        } else {
            allowLinkMicUpgrade = view == allowLinkMicView && !isLinkMicAllowed();
            if (view == waterMaskView && !globalWatermarkEnabled && (commerceAbility == null || !commerceAbility.allowWaterMask)) {
                waterMaskUpgrade = true;
            } else {
                waterMaskUpgrade = false;
            }
            if (allowLinkMicUpgrade || waterMaskUpgrade) {
                LiveNavigator.openUpgradePage(view.getContext(), getCommerceJumpUrl());
                if (view == allowLinkMicView) {
                    PraiseTracker.track("AllowAudienceLink-ToUpgrade");
                } else if (view == waterMaskView) {
                    PraiseTracker.track("Watermark-ToUpgrade");
                }
            }
        }
    }


    @Override
    public void onShareChanged(int publicType, List<Long> orgIdList) {
        // Stores the share view's choice in liveInfo; liveInfo must already be bound.
        liveInfo.publicType = publicType;
        liveInfo.orgIdList = orgIdList;
    }
}
