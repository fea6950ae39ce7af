/*
 * Shows one incoming or sent friend request and lets the user accept it, send it again, or message
 * the person once they are a friend. initialize() must run in its order: readIntentExtras() fills
 * the shared fields from the launching intent, initView() binds views and may auto-accept,
 * registerNoteReceiver() adapts the screen to requestStatus, and the last two calls start the
 * reply view and card-link loading. The presenter reports back through refreshUI,
 * showFriendSetting, showTags, acceptRequestSuccess and the revert callbacks. Remarks, alias,
 * picture and tags edited in a mini app come back as a local broadcast and change the same fields
 * that the accept click sends.
 */
package com.alibaba.android.user.contact.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.dingtalk.userbase.model.FriendObject;
import com.alibaba.android.dingtalk.userbase.model.FriendRequestAcceptObject;
import com.alibaba.android.dingtalk.userbase.model.FriendRequestObject;
import com.alibaba.android.dingtalk.userbase.model.FriendSettingObject;
import com.alibaba.android.dingtalk.userbase.model.NewRequestObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.dingtalkbase.mvp.core.BaseMvpActivity;
import com.alibaba.android.dingtalkbase.widgets.AvatarImageView;
import com.alibaba.android.dingtalkui.grouplist.DtCommonListItemView;
import com.alibaba.android.dingtalkui.widget.DtSwitchView;
import com.alibaba.android.user.api.SimpleEventListener;
import com.alibaba.android.user.contact.activities.contract.AcceptFriendContract;
import com.alibaba.android.user.contact.utils.UserUtils;
import com.alibaba.android.user.friend.FriendReplyView;
import com.alibaba.android.user.friend.FriendReportView;
import com.alibaba.android.user.idl.models.QueryAddFriendConfigRequest;
import com.alibaba.android.user.idl.models.QueryAddFriendConfigResponse;
import com.alibaba.android.user.idl.services.CardMessageIService;
import com.alibaba.android.user.interconnect.model.IInterconnectConfig;
import com.alibaba.dingtalk.runtimebase.web.WebViewInterface;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.impl.statistics.ut.DoraemonUT;
import com.alibaba.doraemon.navigator.IntentRewriter;
import com.alibaba.doraemon.navigator.Navigator;
import com.alibaba.doraemon.performance.DDStringBuilder;
import com.alibaba.doraemon.performance.DDStringBuilderProxy;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.AcceptFriendPresenter;
import unnamed.ColorRes;
import unnamed.ContactIdRes;
import unnamed.ConfigHelper;
import unnamed.CollectionUtils4;
import unnamed.InterconnectManager;
import unnamed.ItemTypes;
import unnamed.JsonParser;
import unnamed.ActivityUtils;
import unnamed.AppContextHolder;
import unnamed.Log2;
import unnamed.LoadCallback;
import unnamed.PreferenceStore;
import unnamed.ProfileNavigator;
import unnamed.ProfileUtils;
import unnamed.ResourceUtils;
import unnamed.ServiceLocator;
import unnamed.StringIds;
import unnamed.StringUtils4;
import unnamed.ViewUtils;

public class AcceptFriendActivity extends BaseMvpActivity<AcceptFriendPresenter> implements View.OnClickListener,AcceptFriendContract.View {
    /**
     * Request passed in the launching intent; stays null if the extra is missing or of another
     * type, and accepting is then refused in onClick.
     */
    public  NewRequestObject newRequest;
    /**
     * Set when a returned alias changes the display name, so onResume redraws the header once.
     */
    public boolean needsRefresh;
    public   UserProfileObject userProfile;
    public  BroadcastReceiver noteReceiver;
    /**
     * Read from the intent; when true, initView simulates a tap on the next button as soon as its
     * listener is set.
     */
    public boolean autoAccept;
    public   long friendUid;
    /**
     * Compared against FriendRequestStatus values and picks the button action; it becomes ACCEPTED
     * after a successful accept, so later taps send a message instead.
     */
    public   int requestStatus;
    public   String picUrl;
    /**
     * Header name; may differ from alias because it falls back through nick, alias and real name.
     */
    public  String displayName;
    public   String alias;
    public  String remark;
    public  String avatarMediaId;
    public   String orgName;
    public  String jobPosition;
    /**
     * Tags held locally until accept, or pushed at once via updateFriend if the request is already
     * accepted.
     */
    public  List<String> tags;
    public  AvatarImageView avatarView;
    public  TextView nameView;
    public  DtCommonListItemView remarkItem;
    public   DtCommonListItemView seePhoneItem;
    public   DtCommonListItemView requestSourceItem;
    public  TextView nextButton;
    public  FriendReportView reportView;
    public TextView seeCardView;
    public  FriendReplyView replyView;
    public TextView sourceText;
    public   TextView detailsHintView;
    public   View detailsHintLayout;

    @Override
    public void initialize() {
        // Must run before initView(), because initView reads autoAccept, and its onClick reads
        // requestStatus and newRequest.
        hideToolbarDivide();
        readIntentExtras();
        initView();
        registerNoteReceiver();
        refreshReplyView();
        loadAddFriendConfig();
    }


    @Override
    public String getPageName() {
        return "Page_friend_accept_request";
    }

    @Override
    public String getPageSpmCnt() {
        return "a213l2.b57283318";
    }

    @Override
    public int getLayoutId() {
        return ItemTypes.activity_accept_friend;
    }

    public final void updateNameText() {
        // The avatar text prefers the profile nick whenever a profile exists, even if displayName
        // was set from an alias.
        String avatarName = this.userProfile != null ? this.userProfile.nick : this.displayName;
        this.avatarView.showAvatar(avatarName, this.avatarMediaId);
        // The view is cleared before appending, so repeated calls rebuild the text instead of
        // adding to it.
        this.nameView.setText("");
        if (!TextUtils.isEmpty(this.displayName)) {
            SpannableString nameText = new SpannableString(this.displayName);
            ForegroundColorSpan foregroundnamespan = new ForegroundColorSpan(ContextCompat.getColor(AcceptFriendActivity.this, ColorRes.ui_common_level1_base_color));
            StyleSpan stylespan = new StyleSpan(Typeface.BOLD);
            nameText.setSpan(foregroundnamespan, 0, this.displayName.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            nameText.setSpan(stylespan, 0, this.displayName.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            this.nameView.append(nameText);
        }
        if (!TextUtils.isEmpty(this.orgName)) {
            // A newline is added only when something is already shown. For example, an empty name,
            // no org and job "Engineer" gives just "Engineer", while name "Ann" gives
            // "Ann\nEngineer".
            if (!TextUtils.isEmpty(this.nameView.getText())) {
                this.nameView.append("\n");
            }
            SpannableString orgText = new SpannableString(this.orgName);
            // Org and job lines are drawn at 80% of the name's text size.
            orgText.setSpan(new RelativeSizeSpan(0.8F), 0, this.orgName.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            this.nameView.append(orgText);
        }
        if (!TextUtils.isEmpty(this.jobPosition)) {
            if (!TextUtils.isEmpty(this.nameView.getText())) {
                this.nameView.append("\n");
            }
            SpannableString jobText = new SpannableString(this.jobPosition);
            jobText.setSpan(new RelativeSizeSpan(0.8F), 0, this.jobPosition.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            this.nameView.append(jobText);
        }
    }

    @Override
    public void acceptRequestSuccess() {
        this.nextButton.setText(this.getString(StringIds.dt_contact_business_send_message));
        // Updating the status here also makes later phone-toggle changes go to the server.
        this.requestStatus = FriendRequestObject.FriendRequestStatus.ACCEPTED.getValue();
    }

    public final void initView() {
        this.avatarView = (AvatarImageView) this.findViewById(ContactIdRes.accept_friend_avatar);
        this.nameView = (TextView) this.findViewById(ContactIdRes.accept_friend_name);
        RelativeLayout profileLayout = (RelativeLayout) this.findViewById(ContactIdRes.accept_friend_profile);
        this.remarkItem = (DtCommonListItemView) this.findViewById(ContactIdRes.item_accept_friend_remark);
        this.seePhoneItem = (DtCommonListItemView) this.findViewById(ContactIdRes.item_can_see_phone);
        this.requestSourceItem = (DtCommonListItemView) this.findViewById(ContactIdRes.item_request_source);
        this.reportView = (FriendReportView) this.findViewById(ContactIdRes.view_report);
        // Runs before the switch listener below is attached, so restoring the saved value does not
        // trigger a server update.
        this.initPhoneToggle();
        this.nextButton = (TextView) this.findViewById(ContactIdRes.view_next);
        this.seeCardView = (TextView) this.findViewById(ContactIdRes.text_see_card);
        this.sourceText = new TextView(this);
        // The source text is right-aligned in the row's end slot.
        this.sourceText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0F);
        this.sourceText.setTextColor(ResourceUtils.getColor(ColorRes.ui_common_level2_base_color));
        this.sourceText.setGravity(Gravity.RIGHT);
        this.sourceText.setSingleLine(true);
        this.requestSourceItem.setEndView(this.sourceText);
        this.replyView = (FriendReplyView) this.findViewById(ContactIdRes.view_reply);
        remarkItem.getEndDivider().setVisibility(View.VISIBLE);
        profileLayout.setOnClickListener(this);
        remarkItem.setOnClickListener(this);
        seePhoneItem.getSwitch().setOnCheckedChangeListener(new DtSwitchView.OnCheckedChangeListener() {
            @Override
            public void onCheckChanged(View view, boolean isChecked) {
                // The choice is always saved as the default for the next request. Before
                // acceptance it is only sent with the accept call in onClick.
                PreferenceStore.putBoolean("pre_key_see_phone_status", isChecked);
                if (requestStatus == FriendRequestObject.FriendRequestStatus.ACCEPTED.getValue()) {
                    presenter.updateIsShowMobile(friendUid, isChecked);
                }
            }
        });
        nextButton.setOnClickListener(this);
        if (autoAccept) {
            // Needs newRequest and requestStatus already read from the intent; it runs before
            // registerNoteReceiver sets the button text.
            onClick(nextButton);
        }
        this.loadInterconnectHint();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == ContactIdRes.view_next) {
            // The same button has three roles chosen by requestStatus: message an accepted friend,
            // open the send-request page again for a request this user sent, or accept.
            if (requestStatus == FriendRequestObject.FriendRequestStatus.ACCEPTED.getValue()) {
                presenter.sendMessage(friendUid);
                return;
            } else if (this.isSent()) {
                ((Navigator) Doraemon.getArtifact("NAVIGATOR")).
                        from(AcceptFriendActivity.this).
                        to("https://qr.dingtalk.com/page/sendfriendrequest", new IntentRewriter() {
                            @Override
                            public Intent onIntentRewrite(Intent intent) {
                                // The target page gets the friend's uid and the source value
                                // marking this add button.
                                intent.putExtra("user_id", friendUid);
                                intent.putExtra(
                                        "fr_source",
                                        FriendRequestObject.FriendRequestSource.NEW_FRIEND_INTRODUCE_ADD_BUTTON.getValue()
                                );
                                return intent;
                            }
                        });
            } else {
                DoraemonUT.uploadClickPropsWithSpmD(view, "accept_request", null, "accept_request");
                if (this.newRequest != null) {
                    FriendRequestAcceptObject requestAccept = new FriendRequestAcceptObject();
                    // The accept payload takes the switch's state at tap time and the remark,
                    // alias and tags as last edited in the mini app, or as read from the intent.
                    requestAccept.isShowMobile = ViewUtils.isChecked(this.seePhoneItem);
                    requestAccept.remark = this.remark;
                    requestAccept.alias = this.alias;
                    requestAccept.tags = this.tags;
                    presenter.acceptFriendRequestV3(this.friendUid, this.newRequest.userProfileObject, this.newRequest.showMobile, false, requestAccept);
                } else {
                    // Without a request object nothing is sent and the button stays as it is.
                    Log2.warn("mNewRequestObject null");
                    return;
                }
            }
        } else if (viewId == ContactIdRes.accept_friend_profile) {
            DoraemonUT.uploadClickPropsWithSpmD(view, "profile_detail", null, "profile_detail");
            Bundle bundle = new Bundle();
            bundle.putLong("user_id", this.friendUid);
            ProfileNavigator.open(AcceptFriendActivity.this, bundle);
        } else if (viewId == ContactIdRes.item_accept_friend_remark) {
            DoraemonUT.uploadClickPropsWithSpmD(view, "remark_and_tag", null, "remark_and_tag");
            // Builds the mini-app query. Empty tags, alias and remark become empty strings. picUrl
            // and exchangeDate are formatted as they are, so a null prints as "null". For example,
            // tags [a,b], alias "Bo", uid 42 give
            // "tags=a,b&alias=Bo&remark=&type=SINGLE&picUrl=...&exchangeDate=...&uid=42".
            String params = StringUtils4.concat(String.format("tags=%s&alias=%s&remark=%s&type=%s&picUrl=%s&exchangeDate=%s",
                    (!CollectionUtils4.isEmpty(tags) ? joinTags(tags) : ""), (!TextUtils.isEmpty(this.alias) ? this.alias : ""),
                    !TextUtils.isEmpty(this.remark) ? this.remark : "", "SINGLE", this.picUrl, this.presenter.getExchangeDate()),
                    "&uid=", String.valueOf(this.friendUid));
            UserUtils.openMiniApp(this, params, "pages/notelabel/notelabel");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is null if registerNoteReceiver never ran, and unregistering is skipped.
        if (noteReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(noteReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Done here rather than in the broadcast handler, so the header is redrawn once when this
        // screen is visible again.
        if (needsRefresh) {
            updateNameText();
            needsRefresh = false;
        }
    }

    public final void refreshReplyView() {
        String userName = "";
        // With no request or profile, the reply view gets an empty user name.
        if (newRequest != null && newRequest.userProfileObject != null) {
            userName = ProfileUtils.getDisplayName(this.newRequest.userProfileObject);
        }
        replyView.bindData(friendUid, userName, isSent(), remark, requestStatus);
    }

    public final void onNoteLabelResult(Intent intent) {
        if (intent == null) {
            return;
        }
        // The toast is shown for any non-null intent, before the action is checked.
        ActivityUtils.showToast(StringIds.concern_setting_success);
        if (TextUtils.equals(intent.getAction(), "SET_FRIEND_NOTE_AND_LABEL")) {
            String data = intent.getStringExtra("data");
            if (!TextUtils.isEmpty(data)) {
                JSONObject json = JsonParser.parseObject(data);
                if (json != null) {
                    // The remark is always overwritten, so a payload without it clears the local
                    // remark.
                    remark = json.getString("remark");
                    if (json.containsKey("alias")) {
                        String newAlias = json.getString("alias");
                        // Only a changed alias sets needsRefresh; it also replaces displayName, so
                        // the header shows the new alias.
                        if (!TextUtils.equals(newAlias, alias)) {
                            needsRefresh = true;
                            alias = newAlias;
                            displayName = newAlias;
                        }
                    }
                    // picUrl is overwritten and passed to the presenter even when it is absent
                    // from the payload.
                    picUrl = json.getString("picUrl");
                    presenter.updatePicUrl(picUrl);
                    JSONArray natureTags = json.getJSONArray("tags");
                    // An absent or empty tag array leaves the old tags in place. Entries that are
                    // not strings are dropped, so ["a", 3, "b"] becomes [a, b].
                    if (natureTags != null && natureTags.size() > 0) {
                        List<String> tagList = new ArrayList<>();
                        for (int i = 0; i < natureTags.size(); i++) {
                            Object tag = natureTags.get(i);
                            if (tag instanceof String) {
                                tagList.add((String) tag);
                            }
                        }
                        tags = tagList;
                    }
                    // Before acceptance the edits are only kept here and are sent with the accept
                    // call.
                    if (requestStatus == FriendRequestObject.FriendRequestStatus.ACCEPTED.getValue()) {
                        presenter.updateFriend(friendUid, alias, remark, tags);
                    }
                }
            }
        }
    }

    @Override
    public void refreshUI(FriendObject object) {
        if (object == null) {
            return;
        }
        // The friend's alias is used first for both the alias and the display name. Empty values
        // then fall back to the profile.
        alias = object.alias;
        displayName = object.alias;
        picUrl = object.picUrl;
        if(object.userProfileObject != null) {
            // A profile from the intent is kept when the friend object has none.
            userProfile = object.userProfileObject;
        }
        if (userProfile != null) {
            if (TextUtils.isEmpty(alias)) {
                alias = userProfile.alias;
            }
            // Display name order: friend alias, profile nick, profile alias, then real name; the
            // first non-empty one wins. For example, alias "" and nick "Li" gives "Li".
            if (TextUtils.isEmpty(displayName)) {
                displayName = userProfile.nick;
            }
            if (TextUtils.isEmpty(displayName)) {
                displayName = userProfile.alias;
            }
            if (TextUtils.isEmpty(displayName)) {
                displayName = userProfile.realName;
            }
            jobPosition = userProfile.jobPosition;
        }
        // The card title fills in the job only when the profile gave none, while the org always
        // comes from the card when there is one.
        if (object.card != null && TextUtils.isEmpty(jobPosition)) {
            jobPosition = object.card.title;
        }
        if (object.card != null) {
            orgName = object.card.orgName;
        }
        // Tags and remark are replaced as they are, including with null.
        tags = object.tags;
        remark = object.remark;
        updateNameText();
    }

    @Override
    public void revertPhoneChecked() {
        // Flips the switch and the saved preference back to the opposite of the current state,
        // undoing the last toggle.
        boolean isChecked = ViewUtils.isChecked(this.seePhoneItem);
        ViewUtils.setChecked(this.seePhoneItem, !isChecked);
        PreferenceStore.putBoolean("pre_key_see_phone_status", !isChecked);

        DDStringBuilder builder = DDStringBuilderProxy.getDDStringBuilder();
        builder.append("[revertPhoneChecked]SeePhone=").append(!isChecked);
        Log2.d("revertPhoneChecked", builder.toString());
    }

    @Override
    public void revertConnectionChecked() {
    }

    /**
     * Joins with commas and no spaces, so [a, b, c] gives "a,b,c". A null or empty list gives "".
     */
    public String joinTags(List<String> list) {
        String result = "";
        if (list != null && !list.isEmpty()) {
            int iTagsSize = list.size();
            String headTag = list.get(0);
            if (iTagsSize > 1) {
                for (int i = 1; i < iTagsSize; i++) {
                    headTag = StringUtils4.concat(headTag, ",", list.get(i));
                }
            }
            result = headTag;
        }
        return result;
    }

    @Override
    public void showFriendSetting(FriendSettingObject object) {
        if (object == null) {
            return;
        }
        // Only the switch is set from the server value; the saved default preference is left
        // unchanged. isHide is logged but not shown.
        ViewUtils.setChecked(this.seePhoneItem, object.isShowMobile);
        DDStringBuilder builder = DDStringBuilderProxy.getDDStringBuilder();
        builder.append("[showFriendSetting]SeePhone=").append(object.isShowMobile).append(" CannotSeeConnection=").append(object.isHide);
        Log2.d("showFriendSetting", builder.toString());
    }

    @Override
    public void showTags(List<String> tags) {
        this.tags = tags;
    }

    public final void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            // Every field, including user_name and the auto-accept flag, is read only when the
            // request extra is present. Otherwise the defaults stay: uid 0, status 0, auto-accept
            // false.
            if (intent.hasExtra("intent_key_new_request")) {
                Serializable s = intent.getSerializableExtra("intent_key_new_request");
                if (s instanceof NewRequestObject) {
                    this.newRequest = (NewRequestObject) s;
                }
                if (this.newRequest != null) {
                    this.friendUid = this.newRequest.id;
                    UserProfileObject profile = this.newRequest.userProfileObject;
                    if (profile != null) {
                        this.userProfile = profile;
                        this.alias = this.userProfile.alias;
                        this.avatarMediaId = this.userProfile.avatarMediaId;
                        this.jobPosition = profile.jobPosition;
                    }
                    // As in refreshUI, the card title is used only when the profile had no job
                    // position.
                    if (this.newRequest.card != null) {
                        if (TextUtils.isEmpty(this.jobPosition)) {
                            this.jobPosition = this.newRequest.card.title;
                        }
                        this.orgName = this.newRequest.card.orgName;
                    }
                    this.remark = this.newRequest.remark;
                    this.requestStatus = this.newRequest.status;
                }
                // An explicit user_name extra wins; the request's userName is the fallback when it
                // is empty.
                this.displayName = intent.getStringExtra("user_name");
                if (TextUtils.isEmpty(this.displayName) && this.newRequest != null) {
                    this.displayName = this.newRequest.userName;
                }
                this.autoAccept = intent.getBooleanExtra("intent_key_auto_accept", false);
            }
        }
    }

    public final void loadInterconnectHint() {
        this.detailsHintView = (TextView) this.findViewById(ContactIdRes.tv_details_hint);
        this.detailsHintLayout = this.findViewById(ContactIdRes.ll_details_hint);
        // Without a profile no config is loaded and the hint stays as in the layout.
        if (this.newRequest != null && this.newRequest.userProfileObject != null) {
            InterconnectManager.getInstance().loadConfig(this.newRequest.userProfileObject, new SimpleEventListener<IInterconnectConfig>() {
                @Override
                public void onDataReceived(IInterconnectConfig config) {
                    // The callback may arrive after the screen is closed, so views are touched
                    // only while the activity is alive.
                    if (!ActivityUtils.isActivityAlive(AcceptFriendActivity.this)) {
                        return;
                    }
                    if (config != null) {
                        if (!TextUtils.isEmpty(config.getName())) {
                            AcceptFriendActivity.this.detailsHintLayout.setVisibility(View.VISIBLE);
                            // The config name fills both placeholders of the hint string.
                            detailsHintView.setText(getString(StringIds.dt_interconnect_send_friend_request_hint, config.getName(), config.getName()));
                        }
                        // Any non-null config hides the phone toggle, even when there is no name
                        // and so no hint is shown.
                        seePhoneItem.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onException(String errorCode, String errorMsg) {
                }
            });
        }
    }

    public final void initPhoneToggle() {
        // Restores the last saved choice, false when never set. The connection preference is only
        // logged, not applied.
        ViewUtils.setChecked(this.seePhoneItem, PreferenceStore.getBoolean("pre_key_see_phone_status", false));

        DDStringBuilder builder = DDStringBuilderProxy.getDDStringBuilder();
        builder.append("[initToggleButtonStatus]SeePhone=").append(PreferenceStore.getBoolean("pre_key_see_phone_status", false))
                .append(" CannotSeeConnection=").append(PreferenceStore.getBoolean("pre_key_see_connection_status", false));
        Log2.d("initToggleButtonStatus", builder.toString());
    }

    public final boolean isToAccept() {
        return FriendRequestObject.FriendRequestStatus.TO_ACCEPT.getValue() == this.requestStatus;
    }

    public final boolean isSent() {
        return FriendRequestObject.FriendRequestStatus.SENT.getValue() == this.requestStatus;
    }

    public final void loadAddFriendConfig() {
        // The card link is queried only when both config switches are on and the request still
        // waits for this user's answer; in every other case it is hidden.
        if (!ConfigHelper.isFriendSearchEnabled() || !ConfigHelper.isFriendRequestEnabled() || !this.isToAccept()) {
            this.seeCardView.setVisibility(View.GONE);
        } else {
            QueryAddFriendConfigRequest request = new QueryAddFriendConfigRequest();
            // Asks about a request received by the current account from friendUid.
            request.scene = "receive";
            request.receiverUid = AppContextHolder.get().getAccount().getCurrentUid();
            request.senderUid = this.friendUid;
            LoadCallback<QueryAddFriendConfigResponse> callback = new LoadCallback<QueryAddFriendConfigResponse>() {
                @Override
                public void onLoadSuccess(final QueryAddFriendConfigResponse response) {
                    if (response != null && ActivityUtils.isActivityAlive(AcceptFriendActivity.this)) {
                        // A null canView counts as false, and a link is shown only with a
                        // non-empty cardUrl.
                        boolean canView = response.canView != null && response.canView.booleanValue();
                        if (canView && !TextUtils.isEmpty(response.cardUrl)) {
                            AcceptFriendActivity.this.seeCardView.setVisibility(View.VISIBLE);
                            AcceptFriendActivity.this.seeCardView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    WebViewInterface.getInstance().openUrl(AcceptFriendActivity.this, response.cardUrl, null);
                                }
                            });
                        } else {
                            AcceptFriendActivity.this.seeCardView.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onException(String errorCode, String errorMsg, Throwable throwable) {
                    Log2.d("AcceptFriendActivity", StringUtils4.concat("queryAddFriendConfig: ", "errorCode = ", errorCode, " errorMsg = ", errorMsg));
                    // The error path hides the link without checking if the activity is alive.
                    AcceptFriendActivity.this.seeCardView.setVisibility(View.GONE);
                }
            };
            ServiceLocator.getService(CardMessageIService.class).queryAddFriendConfig(request, callback);
        }
    }

    public final void registerNoteReceiver() {
        // Besides registering, this draws the header and sets up the screen for the current
        // status, so it needs the views from initView.
        this.updateNameText();
        if (this.requestStatus == FriendRequestObject.FriendRequestStatus.ACCEPTED.getValue()) {
            // For an accepted request, the friend data and settings are fetched; the presenter
            // answers through refreshUI and showFriendSetting.
            presenter.getFriend(this.friendUid);
            this.nextButton.setText(this.getString(StringIds.dt_contact_business_send_message));
            presenter.getFriendSetting(this.friendUid);
        }
        if (this.isSent()) {
            this.nextButton.setText(StringIds.dt_contact_friendRequest_send_again);
            // A sent request gets a resend button, and the phone toggle is hidden because there is
            // nothing to accept.
            ViewUtils.setVisibility(this.seePhoneItem, View.GONE);
        }
        if (FriendRequestObject.FriendRequestStatus.TO_ACCEPT.getValue() == requestStatus) {
            reportView.setUid(friendUid);
            ViewUtils.setVisibility(reportView, View.VISIBLE);
        }
        // The source row is shown only when the request carries a non-empty source description.
        if (this.newRequest != null && this.newRequest.friendRequestSourceObject != null && !TextUtils.isEmpty(this.newRequest.friendRequestSourceObject.getSourceDesc())) {
            ViewUtils.setVisibility(this.requestSourceItem, View.VISIBLE);
            this.sourceText.setText(this.newRequest.friendRequestSourceObject.getSourceDesc());
        } else {
            ViewUtils.setVisibility(this.requestSourceItem, View.GONE);
        }

        this.noteReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Broadcasts that arrive after the activity is no longer alive are dropped before
                // any field changes.
                if (!ActivityUtils.isActivityAlive(AcceptFriendActivity.this)) {
                    return;
                }
                UserUtils.onFriendNoteChanged();
                AcceptFriendActivity.this.onNoteLabelResult(intent);
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction("SET_FRIEND_NOTE_AND_LABEL");
        // Registered with the local manager, so it receives the note-and-label action only from
        // inside this app; onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(this.noteReceiver, filter);
    }
}
