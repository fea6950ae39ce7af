/*
 * Renders the profile header card. The layout and the bottom extension menus are built at
 * construction with the card hidden, and bindProfile then fills in the avatar, nicknames, hints,
 * status, tags, QR entry and menu state from a ProfileModel before showing the card. Child views
 * are looked up lazily through findOrBindView and kept in fields, so later binds reuse them.
 * Organization info arrives asynchronously from the interconnect loader; when there is no
 * interconnect extension or the load fails, the authorized organization is shown instead. The
 * nickname is a chain of spans (gender, star, role-title image, AI tag), and because the role icon
 * can load asynchronously, the text is set only in the completion callback.
 */
package com.alibaba.android.user.profile.namecard.v5.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.dingtalk.extension.action.MenuObject;
import com.alibaba.android.dingtalk.userbase.AccountInterface;
import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.extensionpoint.EpIProfileHeaderMenu;
import com.alibaba.android.dingtalk.userbase.extensionpoint.ProfileEntryObject;
import com.alibaba.android.dingtalk.userbase.model.AlipayCertifyInfoObject;
import com.alibaba.android.dingtalk.userbase.model.AuthOrgObject;
import com.alibaba.android.dingtalk.userbase.model.PersonStatusLinkObject;
import com.alibaba.android.dingtalk.userbase.model.PersonStatusObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView;
import com.alibaba.android.dingtalkbase.widgets.AvatarImageView;
import com.alibaba.android.dingtalkbase.widgets.DecorationRelativeLayout;
import com.alibaba.android.dingtalkbase.widgets.PersonStatusView;
import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;
import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.android.dingtalkim.base.model.PersonStatusShowParamObject;
import com.alibaba.android.dingtalkim.base.model.PersonStatusUrlClickListener;
import com.alibaba.android.user.api.SimpleEventListener;
import com.alibaba.android.user.contact.tags.OrgTagObject;
import com.alibaba.android.user.contact.tags.OrgTagHelper;
import com.alibaba.android.user.contact.utils.UserUtils;
import com.alibaba.android.user.interconnect.model.IInterconnectConfig;
import com.alibaba.android.user.interconnect.model.InterconnectExtensionModel;
import com.alibaba.android.user.orgauth.AutoLineLayoutV2;
import com.alibaba.android.user.orgauth.RoundTagView;
import com.alibaba.android.user.profile.v2.UserInfoItemObjectUtil;
import com.alibaba.android.user.settings.dingtalkx.framework.model.StatisticsModel;
import com.alibaba.dingtalk.runtimebase.web.WebViewInterface;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.image.ImageMagician;
import com.selrovel.protocol.media.MediaIdEncodingException;
import com.selrovel.protocol.media.MediaIdManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import unnamed.ActivityUtils;
import unnamed.AiAgentTagSpan;
import unnamed.AppContextHolder;
import unnamed.CallbackWrapper;
import unnamed.CenteredImageSpan;
import unnamed.ClipboardUtils;
import unnamed.ColorIds;
import unnamed.CollectionUtils4;
import unnamed.CollectionUtils5;
import unnamed.ConfigHelper;
import unnamed.ContactIdRes;
import unnamed.DialogStringIds;
import unnamed.DimenIds;
import unnamed.DrawableIds;
import unnamed.InterconnectManager;
import unnamed.ItemTypes;
import unnamed.LinkMovementHelper;
import unnamed.Log2;
import unnamed.OrgContactRouter;
import unnamed.OrgUtils;
import unnamed.PersonStatusProvider;
import unnamed.ProfileMenuRegistry;
import unnamed.ProfileMenuSorter;
import unnamed.ProfileModel;
import unnamed.ResourceUtils;
import unnamed.StarManager;
import unnamed.StringIds;
import unnamed.StringUtils4;
import unnamed.UrlNavigation;
import unnamed.ViewUtils;

/**
 * 个人详情页名片控件
 *
 */
public class NameCardView extends FrameLayout {

    /**
     * Last model passed to bindProfile. bindExtensionMenuData and bindQrCode read this field
     * rather than an argument, so bindProfile assigns it before calling them.
     */
    public ProfileModel profileModel;
    /**
     * This and the view fields below stay null until the bind method that first needs them looks
     * them up in contentView through findOrBindView.
     */
    public AvatarImageView avatarView;
    public TextView nickView, bizNickView, groupNickView, logoutHintView, realNameHintView;
    public View contentView;
    public LinearLayout bottomExtensionContainer;
    /**
     * May be null; every click handler that forwards to it checks first.
     */
    public OnItemClickListener itemClickListener;
    /**
     * One inflated item view per extension menu, keyed by the menu's class name, in the sorted
     * menu order.
     */
    public LinkedHashMap<String, View> extensionViews;
    /**
     * Keyed the same way as extensionViews, so two menus of the same class share one key.
     */
    public LinkedHashMap<String, EpIProfileHeaderMenu> extensionMenus;
    public OrgTagHelper orgTagHelper; // 组织标签业务代理
    /**
     * 企业名称和标签块
     */
    public AutoLineLayoutV2 orgInfoContainer;
    public TextView orgNameView;
    public PersonStatusView personStatusView;
    public AutoLineLayoutV2 tagsContainer;
    public View qrCodeView;
    /**
     * Created on the first bindPersonStatus call and reused by later binds.
     */
    public PersonStatusUrlClickListener statusUrlClickListener;
    /**
     * Looked up only when avatar decoration is enabled for the account.
     */
    public DecorationRelativeLayout avatarDecoration;
    public View interconnectLogoContainer;
    public TextView interconnectLogoText;
    public ImageView interconnectLogoView;

    /**
     * All three constructors end in initView, so contentView and the extension menus exist before
     * any bind call.
     */
    public NameCardView(@NonNull Context context) {
        super(context);
        initView();
    }

    public NameCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NameCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    public final void initView() {
        orgTagHelper = new OrgTagHelper();
        // Inflated with a null root, so the layout params in the XML root are not applied; addView
        // below gives it default FrameLayout params.
        contentView = LayoutInflater.from(getContext()).inflate(ItemTypes.layout_profile_view_name_card, null,false);
        // 名片默认隐藏，绑定数据后再设置成可见
        contentView.setVisibility(View.GONE);
        // Must come after inflation, because initExtensionMenus looks up the bottom container
        // inside contentView.
        initExtensionMenus();
        addView(contentView);
    }

    public final boolean isSelfProfile(UserProfileExtensionObject profile) {
        // The current account's uid is read before the null check; a null profile then yields
        // false.
        long myUid = AppContextHolder.getInstance().getAccount().getCurrentUid();
        if (profile == null) {
            return false;
        }
        return profile.uid == myUid;
    }

    /**
     * 根据profile管理绑定视图数据，交给View内部处理
     *
     * @param model
     */
    public void bindProfile(ProfileModel model) {
        // A null model leaves the previous binding and the card's visibility unchanged.
        if (model == null) {
            return;
        }

        // Stored first, because bindQrCode and bindExtensionMenuData read the field instead of a
        // parameter.
        profileModel = model;
        bindAvatar(model, profileModel.userObject);
        // Starts an asynchronous load, so the organization area may be filled after the card is
        // already visible.
        bindInterconnect(profileModel.userObject);
        bindNick(profileModel);
        bindGroupNick(profileModel.groupNick);
        bindRealNameHint(profileModel.userObject);
        bindLogoutHint(profileModel.userObject);
        bindPersonStatus(profileModel.userObject);
        bindTags(profileModel);
        bindQrCode();
        bindExtensionMenuData(profileModel);
        // The card stays GONE until a non-null model has been bound.
        contentView.setVisibility(View.VISIBLE);
    }

    public final void bindExtensionMenuData(ProfileModel model) {
        // bottomExtensionContainer stays null when the menu registry returned no menus, which ends
        // binding here.
        if (extensionViews == null || extensionMenus == null || bottomExtensionContainer == null || model == null) {
            return;
        }

        // Snapshot of the current profileModel field handed to every menu. Menus read relationship
        // flags from it, not from the model directly.
        ProfileEntryObject profileEntryObject = new ProfileEntryObject();
        profileEntryObject.isSelf = profileModel.isSelf;
        profileEntryObject.isFriend = profileModel.isFriend();
        // Counts as interconnect only when interconnectInfo is non-null.
        profileEntryObject.isInterconnect = (profileModel.interconnectInfo != null);
        profileEntryObject.uid = profileModel.uid;
        profileEntryObject.mobile = profileModel.mobile;
        profileEntryObject.userObject = profileModel.userObject;
        profileEntryObject.forbiddenAddFriend = profileModel.forbiddenAddFriend;
        profileEntryObject.friendRequestSource = profileModel.friendRequestSource;
        profileEntryObject.needNavHome = profileModel.needNavHome;
        profileEntryObject.nick = profileModel.nick;
        profileEntryObject.sourceTitle = profileModel.sourceTitle;
        profileEntryObject.addCustomer = profileModel.addCustomer;
        profileEntryObject.currentUserObject = profileModel.currentUserObject;
        profileEntryObject.orgId = profileModel.orgId;
        profileEntryObject.corpId = profileModel.corpId;
        profileEntryObject.relationComingCid = profileModel.relationComingCid;
        profileEntryObject.uidCipher = profileModel.uidCipher;
        profileEntryObject.hideActionIfStranger = profileModel.hideActionIfStranger;
        profileEntryObject.isLocalContact = profileModel.isLocalContact;
        profileEntryObject.localName = profileModel.localName;
        profileEntryObject.isExternal = profileModel.isExternal;
        profileEntryObject.isCustomer = profileModel.isCustomer;
        profileEntryObject.fromContactNickV2 = profileModel.isFromContactNickV2();
        profileEntryObject.hideRightBarButtonIfStranger = profileModel.hideRightBarButtonIfStranger;
        profileEntryObject.hideKanKanIfStranger = profileModel.hideKanKanIfStranger;
        profileEntryObject.isOrgColleague = profileModel.isOrgColleague();

        // Walks menus in insertion order, which is the sorted order from initExtensionMenus.
        for (EpIProfileHeaderMenu menu : extensionMenus.values()) {
            if (menu == null) {
                continue;
            }
            // Item views are found by the same class-name key used when they were inflated.
            View extensionMenuView = extensionViews.get(menu.getClass().getName());
            if (extensionMenuView == null) {
                // A menu without a view ends the whole loop, so menus after it are not bound in
                // this pass.
                return;
            }

            // bindData runs before isEnabled, so the enabled state reflects the data just bound.
            menu.bindData(profileEntryObject);
            extensionMenuView.setEnabled(menu.isEnabled());
        }
    }

    public void bindAvatar(ProfileModel model, UserProfileExtensionObject profile) {
        if (profile == null) {
            return;
        }
        final String displayName;
        // The contact nickname wins only when the model comes from the contact-nick path and that
        // nickname is non-empty. Example: contact nick "Amy" with that flag set gives "Amy";
        // otherwise profile.nick is used.
        if (model.isFromContactNickV2() && !TextUtils.isEmpty(model.getContactNick())) {
            displayName = model.getContactNick();
        } else {
            displayName = profile.nick;
        }
        // The listener is set on every bind, so the click handler reports the profile and display
        // name of the latest bind.
        avatarView = findOrBindView(avatarView, ContactIdRes.iv_biz_card_avatar, null);
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onAvatarClick(v, profile.avatarMediaId, displayName);
                }
            }
        });

        // Draws the inactive mask when UserUtils reports the account as inactive.
        avatarView.setShowInactiveMask(UserUtils.isInactive(profile));
        avatarView.setAvatar(displayName, profile.avatarMediaId);

        // 流光处理
        if (!AccountInterface.getInstance().isAvatarDecorationEnabled()) {
            return;
        }
        // When decoration is disabled this lookup never happens, and the decoration view keeps its
        // layout visibility.
        avatarDecoration = findOrBindView(avatarDecoration, ContactIdRes.decoration_for_avatar, null);
        String streamingLightUrl = ContactInterface.getInstance().getAvatarDecorationUrl(profile);
        avatarDecoration.setDecoration(streamingLightUrl, null);
        // 0 is View.VISIBLE.
        ViewUtils.setVisibility(avatarDecoration, 0);
    }

    /**
     * 绑定互联通用模块
     * @param profile
     */
    public final void bindInterconnect(UserProfileExtensionObject profile) {
        // A null profile leaves the organization area as it was.
        if (profile == null) {
            return;
        }
        // All five views are resolved before the load starts, because the asynchronous callback
        // and bindOrgName use these fields.
        orgInfoContainer = findOrBindView(orgInfoContainer, ContactIdRes.ll_biz_car_org_info_container, null);
        orgNameView = findOrBindView(orgNameView, ContactIdRes.tv_org_name,null);
        interconnectLogoContainer = findOrBindView(interconnectLogoContainer, ContactIdRes.ll_profile_org_interconnect_logo, null);
        interconnectLogoView = findOrBindView(interconnectLogoView, ContactIdRes.iv_profile_org_interconnect_logo, null);
        interconnectLogoText = findOrBindView(interconnectLogoText, ContactIdRes.tv_profile_org_interconnect_logo, null);
        InterconnectManager.getInstance().loadExtension(profile, new SimpleEventListener<InterconnectExtensionModel>() {
            @Override
            public void onDataReceived(InterconnectExtensionModel extensionModel) {
                // Drops the result if the hosting activity is no longer alive; a non-activity
                // context always proceeds.
                if ((getContext() instanceof Activity) && !ActivityUtils.isAlive((Activity) getContext())) {
                    return;
                }
                if (extensionModel != null) {
                    //互联图标相关操作开始
                    ViewUtils.setVisibility(orgInfoContainer, View.VISIBLE);
                    // Interconnect org names pass no corpId and share flags of false, so they get
                    // the plain color and no click handler.
                    bindOrgName(extensionModel.orgName, null,false, false);
                    IInterconnectConfig config = InterconnectManager.getInstance().getConfig(extensionModel.domain);
                    if (config == null) {
                        // Without a config the org name is still shown, but the logo container
                        // keeps its previous visibility.
                        return;
                    }
                    ViewUtils.setVisibility(interconnectLogoContainer, View.VISIBLE);
                    // Pill background: a 50-pixel corner radius, filled with the color string from
                    // the config parsed by Color.parseColor.
                    GradientDrawable shape = new GradientDrawable();
                    shape.setCornerRadius(50);
                    shape.setColor(Color.parseColor(config.getColor()));
                    interconnectLogoContainer.setBackgroundDrawable(shape);
                    try {
                        ImageMagician magician = (ImageMagician) Doraemon.getArtifact("IMAGE");
                        // The icon is a media id converted to an HTTP url; if conversion fails,
                        // only the image is skipped and the logo text is still set.
                        String url = MediaIdManager.transferToHttpUrl(config.getIcon());
                        magician.setImageDrawable(interconnectLogoView, url, null);
                    } catch (MediaIdEncodingException e) {
                        e.printStackTrace();
                    }
                    interconnectLogoText.setText(config.getName());
                } else {
                    ViewUtils.setVisibility(interconnectLogoContainer, View.GONE);
                    // No extension model: the logo is hidden and the authorized organization from
                    // the profile is shown instead.
                    bindOrgInfo(profile);
                }
            }

            @Override
            public void onException(String error, String reason) {
                if ((getContext() instanceof Activity) && !ActivityUtils.isAlive((Activity) getContext())) {
                    return;
                }
                // On a load error the authorized organization is shown, and the logo container's
                // visibility is left untouched.
                bindOrgInfo(profile);
            }
        });
    }

    public void bindNick(ProfileModel model) {
        if (model == null) {
            return;
        }

        nickView = findOrBindView(nickView, ContactIdRes.tv_nick, null);
        // The copy action copies the view's tag, not its styled text, so the callback below sets
        // the tag to the plain nickname.
        setCanCopy(nickView);

        final String nickText = model.getDisplayNick();

        SpannableStringBuilder spannableString = new SpannableStringBuilder(nickText);
        // Gender and star icons are appended synchronously. The role icon may arrive later, so
        // everything after it happens in the callback.
        appendGenderIcon(model.userObject, spannableString);
        appendStarIcon(model.userObject, spannableString);
        appendRoleTitleIcon(model.userObject, spannableString, new RoleTitleIconLoadCallback() {
            @Override
            public void onLoadCompleted(SpannableStringBuilder builder, boolean containsLink) {
                // 先加AI图标，再设置文本
                if (model.userObject != null) {
                    // Appended inside the callback, so the AI tag always follows the role icon
                    // when both are present.
                    appendAiAgentTag(model.userObject, builder);
                }
                if (containsLink) {
                    // A link movement method is needed for the clickable role-icon span to receive
                    // taps.
                    nickView.setMovementMethod(LinkMovementHelper.getInstance());
                }
                nickView.setText(builder);
                // The tag holds the contact nickname when that path applies, otherwise the display
                // nick, so copying yields plain text without icons.
                if (model.isFromContactNickV2() && !TextUtils.isEmpty(model.getContactNick())) {
                    nickView.setTag(model.getContactNick());
                } else {
                    nickView.setTag(nickText);
                }
            }
        });

        //组织昵称
        final String bizNick = model.getOrgNick();
        bizNickView = findOrBindView(bizNickView, ContactIdRes.tv_biz_user_nick, null);
        // The second line is hidden when there is no user nick or when it equals the org nick.
        // Example: org nick "Lee" and user nick "Lee" hide it.
        if(
                model.userObject == null ||
                TextUtils.isEmpty(model.userObject.nick) ||
                TextUtils.equals(bizNick, model.userObject.nick)) {
            ViewUtils.setVisibility(bizNickView, View.GONE);
        } else {
            ViewUtils.setVisibility(bizNickView, View.VISIBLE);
            //钉钉昵称
            String dingNick;
            // A config switch chooses between the raw nick field and getNickV2.
            if (ConfigHelper.useOriginalNick()) {
                dingNick = model.userObject.nick;
            } else {
                dingNick = model.userObject.getNickV2();
            }
            // The chosen nick is inserted into the contact_ding_nick format string; the tag keeps
            // the bare nick for copying.
            bizNickView.setText(String.format(getContext().getString(StringIds.contact_ding_nick), dingNick));
            bizNickView.setTag(dingNick);
            setCanCopy(bizNickView);
        }
    }

    public void bindGroupNick(String groupNick) {
        groupNickView = findOrBindView(groupNickView, ContactIdRes.tv_group_nick, null);

        // A null or empty group nick hides the view.
        if (!TextUtils.isEmpty(groupNick)) {
            groupNickView.setVisibility(View.VISIBLE);
            //群昵称
            String textStr = String.format(ResourceUtils.getString(StringIds.dt_profile_group_nick_title_at), groupNick);
            groupNickView.setText(textStr);
            // The tag keeps only the group nick, so copying leaves out the formatted title around
            // it.
            groupNickView.setTag(groupNick);
            setCanCopy(groupNickView);
        } else {
            ViewUtils.setVisibility(groupNickView, View.GONE);
        }
    }

    public void bindRealNameHint(UserProfileExtensionObject profile) {
        realNameHintView = findOrBindView(realNameHintView, ContactIdRes.tv_real_name_hint, null);
        // Three states: no certification info hides the view, a certified profile shows the
        // certified name with a green icon, and an uncertified one shows a fixed label with a grey
        // icon.
        AlipayCertifyInfoObject certifyInfo = (profile != null) ? profile.alipayCertifyInfoObject : null;
        if (certifyInfo != null) {
            realNameHintView.setVisibility(View.VISIBLE);
            if (certifyInfo.isCertified) {
                realNameHintView.setText(StringUtils4.format(ResourceUtils.getString(StringIds.dt_biz_card_real_name_hint), certifyInfo.certName));
                Drawable drawable = ViewUtils.getTintedIcon(StringIds.authentication_fill, ColorIds.ui_common_green1_color, DimenIds.dp14, DimenIds.dp14);
                // The icon goes in the right compound slot, after the text, with 4dp of padding
                // between them.
                realNameHintView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                realNameHintView.setCompoundDrawablePadding(ActivityUtils.dp2px(getContext(), 4f));
            } else {
                realNameHintView.setText(ResourceUtils.getString(StringIds.dt_biz_card_not_real_name_tag));
                Drawable drawable = ViewUtils.getTintedIcon(StringIds.Unauthenticated_fill, ColorIds.ui_common_level4_base_color, DimenIds.dp14, DimenIds.dp14);
                realNameHintView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                realNameHintView.setCompoundDrawablePadding(ActivityUtils.dp2px(getContext(), 4f));
            }
        } else {
            ViewUtils.setVisibility(realNameHintView, View.GONE);
        }
    }

    public void bindTags(final ProfileModel profile) {
        tagsContainer = findOrBindView(tagsContainer, ContactIdRes.rl_tags_desc, null);
        // Tags are never shown on one's own profile or for a null model.
        if (profile == null || profile.isMyProfile()) {
            ViewUtils.setVisibility(tagsContainer, View.GONE);
            return;
        }
        List<String> tagsList = new ArrayList<>();
        // The customer label comes first, then the mark tags in their stored order. Example: a
        // customer marked [A, B] gives [customer label, A, B].
        if (profile.userObject != null && profile.userObject.mixCrmCustomerObject != null && profile.userObject.mixCrmCustomerObject.isCustomer) {
            tagsList.add(ResourceUtils.getString(StringIds.txt_custom_name));
        }
        if (profile.userObject != null && profile.userObject.markObject != null && !CollectionUtils5.isEmpty(profile.userObject.markObject.tags)) {
            tagsList.addAll(profile.userObject.markObject.tags);
        }
        if (CollectionUtils5.isEmpty(tagsList)) {
            ViewUtils.setVisibility(tagsContainer, View.GONE);
            return;
        }

        ViewUtils.setVisibility(tagsContainer, View.VISIBLE);
        // Clears the old chips so a rebind does not duplicate them.
        tagsContainer.removeAllViews();
        for (String tagText : tagsList) {
            RoundTagView tagView = new RoundTagView(getContext());
            tagView.setBackgroundResource(DrawableIds.bg_corner_round_tag_line_bg);
            tagView.setTextColor(ResourceUtils.getColor(ColorIds.ui_common_level2_base_color));
            tagView.setIconVisible(false);
            tagView.setText(tagText);
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Requires the chip's context to be an Activity for the cast.
                    Activity activity = (Activity) view.getContext();
                    OrgContactRouter.openUserTagEdit(activity, profile.userObject, profile.localName, profile.uidCipher);
                }
            });
            tagsContainer.addView(tagView);
        }
    }

    public void bindQrCode() {
        if (profileModel == null) {
            return;
        }
        // The click listener is attached only on the first lookup; later binds reuse the
        // already-wired view.
        qrCodeView = findOrBindView(qrCodeView, ContactIdRes.layout_ic_qrcode, new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onQrcodeClick(view);
                }
            }
        });
        // The QR entry shows only on one's own profile.
        qrCodeView.setVisibility(profileModel.isMyProfile() ? VISIBLE : GONE);
    }

    public void bindPersonStatus(UserProfileExtensionObject profile) {
        if (profile == null) {
            return;
        }
        personStatusView = findOrBindView(personStatusView, ContactIdRes.v_person_status, null);
        if (statusUrlClickListener == null) {
            statusUrlClickListener = new PersonStatusUrlClickListener() {

                @Override
                public void onUrlClick(PersonStatusLinkObject personStatusLinkObject) {
                    // Only records the link click under a control name; this listener does not
                    // open the link itself.
                    CallbackWrapper.getInstance().ctrlClicked("Button-Profile_Status_link");
                }
            };
        }

        PersonStatusObject personStatusObject;
        boolean isSelf = isSelfProfile(profile);
        // Your own status comes from the provider's current-user status; anyone else's is derived
        // from the profile.
        if (isSelf) {
            personStatusObject = PersonStatusProvider.getMyStatus();
        } else {
            personStatusObject = PersonStatusProvider.getStatus(profile);
        }

        // An empty status invites you to type one on your own profile, without icons and on one
        // line; for others the view is hidden.
        if (personStatusObject == null || TextUtils.isEmpty(personStatusObject.status)) {
            if (isSelf) {
                // 自己且状态为空时，展示状态输入提示
                ViewUtils.setVisibility(personStatusView, View.VISIBLE);
                personStatusView.setCompoundDrawables(null, null, null, null);
                personStatusView.setMaxLines(1);
                personStatusView.setText(StringIds.dt_ownness_input);
            } else {
                ViewUtils.setVisibility(personStatusView, View.GONE);
            }
        } else {
            PersonStatusShowParamObject paramObject = PersonStatusShowParamObject.toParamObject(
                personStatusObject, statusUrlClickListener);
            // Rendering of a non-empty status is delegated to IMInterface with the shared url
            // listener.
            IMInterface.getInstance().showStatusView(personStatusView, paramObject);
            // When full text is enabled, ellipsizing is removed and the line cap lifted so the
            // whole status shows.
            if (ConfigHelper.isStatusFullTextEnabled()) {
                personStatusView.setEllipsize(null);
                personStatusView.setMaxLines(Integer.MAX_VALUE);
            }
        }

        // Only your own status is clickable, and it opens the status setting only when the context
        // is an Activity.
        if (isSelf) {
            // 自己能点击
            personStatusView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getContext() instanceof Activity) {
                        StatisticsModel model = new StatisticsModel("", "ownness");
                        Log2.trackClick(view, model);
                        OrgContactRouter.openOwnnessSetting((Activity) getContext());
                    }
                }
            });
        } else if (personStatusView != null) {
            // Clears a handler left by an earlier self bind when the view is reused for another
            // user.
            personStatusView.setOnClickListener(null);
        }
    }

    public final void bindLogoutHint(UserProfileExtensionObject profile) {
        logoutHintView = findOrBindView(logoutHintView, ContactIdRes.user_has_logout, null);
        // 状态3：账号已注销
        boolean isLogout = profile != null && profile.status == 3;
        ViewUtils.applyVisibility(isLogout ? View.VISIBLE : View.GONE, logoutHintView);
    }

    /**
     * 如果是AI员工，则在名字后面加标签
     * @param profile
     * @param spannableStringBuilder
     */
    public final void appendAiAgentTag(@NonNull UserProfileExtensionObject profile, @NonNull SpannableStringBuilder spannableStringBuilder) {
        // All three must hold: the config switch is on, tagCodes is non-empty, and it contains
        // "ai_worker".
        if (ConfigHelper.isAiWorkerTagEnabled() && !CollectionUtils4.isEmpty(profile.tagCodes) && profile.tagCodes.contains("ai_worker")) {
            // Colors come from resources, and the dp and sp sizes are converted to pixels for the
            // current display.
            AiAgentTagSpan aiAgentTagSpan = new AiAgentTagSpan(getContext(), ResourceUtils.getColor(ColorIds.ui_common_purple2_color), ResourceUtils.getColor(ColorIds.ui_common_purple1_color),
                    ActivityUtils.dp2px(getContext(), 4f), ActivityUtils.dp2px(getContext(), 6f), ActivityUtils.sp2px(getContext(), 10), ActivityUtils.dp2px(getContext(), 4f));
            aiAgentTagSpan.setHeight(ActivityUtils.dp2px(getContext(), 16));
            SpannableString spannableString = new SpannableString(getResources().getString(StringIds.dt_digit_agent_tag));
            // The span covers the whole label string, so the label text is drawn by the tag span.
            spannableString.setSpan(aiAgentTagSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(spannableString);
        }
    }

    public final void appendGenderIcon(UserProfileExtensionObject profile, SpannableStringBuilder spannableStringBuilder) {
        if (profile == null) {
            return;
        }

        Drawable genderIcon = null;
        // Female and male map to a tinted icon and color. Any other gender leaves both ids at 0,
        // and a span is added only if getTintedIcon still returns a drawable.
        UserInfoItemObjectUtil.GenderType genderType = UserInfoItemObjectUtil.getGenderType(profile);

        int iconId = 0;
        int colorId = 0;
        if (genderType == UserInfoItemObjectUtil.GenderType.FEMALE) {
            iconId = StringIds.icon_female_fill;
            colorId = ColorIds.ui_common_pink2_color;
        } else if (genderType == UserInfoItemObjectUtil.GenderType.MALE) {
            iconId = StringIds.icon_male_fill;
            colorId = ColorIds.ui_common_blue2_color;
        }
        genderIcon = ViewUtils.getTintedIcon(iconId, colorId, DimenIds.dp15, DimenIds.dp15);

        int dp16 = ActivityUtils.dp2px(getContext(), 16f);
        if (genderIcon != null) {
            // Forced to 16dp square, so it lines up with the other 16dp-high icons in the
            // nickname.
            genderIcon.setBounds(0, 0, dp16, dp16);
            CenteredImageSpan centeredImageSpan = new CenteredImageSpan(genderIcon, 0, 0);
            // The icon's own string resource is the placeholder text the image span covers.
            String source = getContext().getString(iconId);
            SpannableString spannableString = new SpannableString(source);
            spannableString.setSpan(centeredImageSpan, 0, source.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A space separates the icon from the preceding text.
            spannableStringBuilder.append(" ");
            spannableStringBuilder.append(spannableString);
        }
    }

    /**
     * Receives the nickname builder once role-icon handling ends. containsLink is true only when
     * an image span with a link url was appended.
     */
    public interface RoleTitleIconLoadCallback {
        void onLoadCompleted(SpannableStringBuilder builder, boolean containsLink);
    }

    /**
     * 通过角色加载角色对应的icon
     *
     * @param profile
     * @param spannableStringBuilder
     */
    public final void appendRoleTitleIcon(UserProfileExtensionObject profile, SpannableStringBuilder spannableStringBuilder, @NonNull RoleTitleIconLoadCallback callback) {
        if (profile == null) {
            // Every early exit completes synchronously with the builder unchanged and no link.
            callback.onLoadCompleted(spannableStringBuilder, false);
            return;
        }

        UserContext.RoleTitleIcon roleTitleIcon = ContactInterface.getInstance().getRoleTitleIcon(profile);
        // No role icon, or one without a media id, adds nothing.
        if (roleTitleIcon == null || TextUtils.isEmpty(roleTitleIcon.iconMediaId)) {
            callback.onLoadCompleted(spannableStringBuilder, false);
            return;
        }

        ImageMagician imageMagician = (ImageMagician) Doraemon.getArtifact("IMAGE");
        try {
            String url = MediaIdManager.transferToHttpUrl(roleTitleIcon.iconMediaId);
            // Loaded asynchronously. RoleTitleIconDrawableCallback appends the span and completes
            // the callback on both success and error.
            imageMagician.loadImageDrawable(url, 0, false, null, null, new RoleTitleIconDrawableCallback(this, roleTitleIcon, profile, spannableStringBuilder, callback));
        } catch (MediaIdEncodingException e) {
            // A media id that cannot be converted to a url completes without an icon.
            callback.onLoadCompleted(spannableStringBuilder, false);
        }
    }

    public final void appendStarIcon(UserProfileExtensionObject profile, SpannableStringBuilder spannableStringBuilder) {
        // Starred status is looked up by uid; a null profile never gets a star.
        boolean appendStar = profile != null && StarManager.getInstance().isStarred(profile.uid);
        if (appendStar) {
            int iconId = StringIds.icon_star_fill;
            Drawable sign = ViewUtils.getTintedIcon(iconId, ColorIds.ui_common_orange1_color, DimenIds.dp15, DimenIds.dp15);
            int dp16 = ActivityUtils.dp2px(getContext(), 16f);
            if (sign != null) {
                // Same 16dp bounds and leading space as the gender icon.
                sign.setBounds(0, 0, dp16, dp16);
                CenteredImageSpan centeredImageSpan = new CenteredImageSpan(sign, 0, 0);
                String source = getContext().getString(iconId);
                SpannableString spannableString = new SpannableString(source);
                spannableString.setSpan(centeredImageSpan, 0, source.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append(" ");
                spannableStringBuilder.append(spannableString);
            }
        }
    }

    public final void bindOrgInfo(@NotNull UserProfileExtensionObject profile) {
        AuthOrgObject orgObject = UserUtils.getAuthOrg(profile);
        // Without an authorized organization or its name, the org area keeps its current state.
        if (orgObject == null || TextUtils.isEmpty(orgObject.orgName)) {
            return;
        }
        // isMiniAppOrg is passed as both flags, so the name is clickable exactly when the org is a
        // mini-app org, and then it takes the mini-app route.
        bindOrgName(orgObject.orgName, orgObject.corpId, UserUtils.isMiniAppOrg(orgObject), UserUtils.isMiniAppOrg(orgObject));
        bindOrgTags(orgObject);
    }

    public final void bindOrgName(String orgName, String corpId, boolean miniAppShare, boolean isMiniApp) {
        // An empty name hides both the name and its container.
        if (!TextUtils.isEmpty(orgName)) {
            orgNameView.setText(orgName);
            ViewUtils.setVisibility(orgNameView, View.VISIBLE);
            ViewUtils.setVisibility(orgInfoContainer, View.VISIBLE);
            if (miniAppShare) {
                orgNameView.setTextColor(ResourceUtils.getColor(ColorIds.ui_common_link_color));
                orgNameView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(isMiniApp) {
                            // The mini-app page is opened with the org's corpId and a fixed source
                            // marker.
                            Map<String, String> params = new HashMap<>();
                            params.put("corpId", corpId);
                            params.put("fromAuthCode", "profile");
                            new UrlNavigation("YOUR_MINI_APP_ID")
                                    .setPage("pages/index/index", params)
                                    .build()
                                    .setForce(true)
                                    .open(getContext());
                        } else {
                            // The web route needs a corpId, which is formatted into the page's
                            // query; without one the click does nothing.
                            if (!TextUtils.isEmpty(corpId)) {
                                String realUrl = String.format("https://h5.service.example/customer-service/link-service.html?source=profile&corpId=%s#/sw-org-home", corpId);
                                WebViewInterface.getInstance().openUrl(v.getContext(), realUrl, null);
                            }
                        }
                    }
                });
            } else {
                orgNameView.setTextColor(ResourceUtils.getColor(ColorIds.ui_common_level2_base_color));
                // Removes any link handler from an earlier bind, since the view is reused.
                orgNameView.setOnClickListener(null);
            }
        } else {
            ViewUtils.setVisibility(orgNameView, View.GONE);
            ViewUtils.setVisibility(orgInfoContainer, View.GONE);
        }
    }

    public final void bindOrgTags(AuthOrgObject orgObject) {
        if (orgObject == null) {
            return;
        }
        // Tags appear only for a positive original org id that OrgUtils reports as supported.
        if (orgObject.originalOrgId <= 0 || !OrgUtils.isOrgTagSupported(orgObject.originalOrgId)) {
            return;
        }
        OrgTagObject orgTagObject = new OrgTagObject(OrgTagObject.BizScene.SCENE_USER_PROFILE, orgObject);
        AutoLineLayoutV2 viewContainer = orgInfoContainer;
        List<View> tagViews = orgTagHelper.createTagViews(getContext(), orgTagObject);
        // No tag views leaves any existing tags in the container untouched.
        if (CollectionUtils5.isEmpty(tagViews)) {
            return;
        }
        // Removes earlier tag views before adding new ones. i is stepped back after each removal
        // because later children shift down. Example: [name, tagA, tagB] removes tagA at i=1, then
        // tagB, now also at 1.
        for (int i = 0; i < viewContainer.getChildCount(); i++) {
            View child = viewContainer.getChildAt(i);
            if (orgTagHelper.isTagView(child) || orgTagHelper.isTagGroupView(child)) {
                viewContainer.removeView(child);
                i--;
            }
        }
        for (View view : tagViews) {
            // Each tag is wrapped so it can carry a 2dp top margin inside the auto-wrapping
            // container.
            FrameLayout wrapper = new FrameLayout(this.getContext());
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = ActivityUtils.dp2px(this.getContext(), 2.0f);
            wrapper.addView(view, params);
            viewContainer.addView(wrapper);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * The first call finds the view in contentView and attaches the listener. Later calls return
     * the cached view unchanged and ignore the listener argument.
     */
    public final <T extends View> T findOrBindView(T view, @IdRes int resId, OnClickListener clickListener) {
        if (view == null) {
            view = contentView.findViewById(resId);
            if (clickListener != null) {
                view.setOnClickListener(clickListener);
            }
        }
        return view;
    }

    /**
     * 给view设置长按文本拷贝功能
     */
    public void setCanCopy(final TextView tagTextView) {

        if (tagTextView == null) {
            return;
        }
        tagTextView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(final View view) {
                DDAppCompatAlertDialog.Builder builder = new DDAppCompatAlertDialog.Builder(view.getContext());
                builder.setCancelable(true)
                    .setItems(DialogStringIds.copy_to_clipboard, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {
                            String data = String.valueOf(tagTextView.getTag());
                            ClipboardUtils.copy(view.getContext(), data, ResourceUtils.getString(StringIds.chat_copy_is_success));

                        }
                    });
                builder.show().setCanceledOnTouchOutside(true);

                // Returning true consumes the long press, so it is not also handled as a click.
                return true;
            }
        });
    }

    public final void initExtensionMenus() {
        // The maps are created before the empty check, so they are never null even when no menus
        // are registered.
        extensionViews = new LinkedHashMap<>();
        extensionMenus = new LinkedHashMap<>();
        List<EpIProfileHeaderMenu> playMenus = ProfileMenuRegistry.getInstance().getMenus();
        if (CollectionUtils5.isEmpty(playMenus)) {
            // With no menus the container is never looked up and stays null.
            return;
        }

        // 菜单排序
        playMenus = ProfileMenuSorter.sort(playMenus);
        int count = playMenus.size();
        bottomExtensionContainer = findOrBindView(bottomExtensionContainer, ContactIdRes.ll_bottom_extension, null);
        // Cleared so that each inflated item view belongs to a menu in this list.
        bottomExtensionContainer.removeAllViews();
        for (int i = 0; i < count; i++) {
            final EpIProfileHeaderMenu menu = playMenus.get(i);
            // Menus that are null or have no menu object are skipped, but i still counts them.
            if (menu == null || menu.getMenuObject() == null) {
                continue;
            }

            final String menuKey = menu.getClass().getName();
            extensionMenus.put(menuKey, menu);

            // Context handed to each menu. It resolves views only inside that menu's own item and
            // asks the card to re-layout the bar through refreshVisible.
            menu.setHeaderContext(new EpIProfileHeaderMenu.ProfileHeaderContext() {
                @Override
                public <T extends View> T findViewById(int id) {
                    // Returns null until the item view is stored under this key further down.
                    View extensionMenuView = extensionViews.get(menuKey);
                    if (extensionMenuView != null) {
                        return extensionMenuView.findViewById(id);
                    }
                    return null;
                }

                @Override
                public Activity getActivity() {
                    // Assumes the card's context is an Activity.
                    return (Activity) getContext();
                }

                @Override
                public void refreshUnRead() {
                    // stub
                }

                @Override
                public void refreshVisible() {
                    refreshBottomExtensions();
                }
            });

            View extensionMenuView = LayoutInflater.from(getContext()).inflate(ItemTypes.layout_profile_view_custom_item, null);
            bottomExtensionContainer.addView(extensionMenuView);
            // Every item except the one at the last sorted index gets weight 1 and fills the row.
            // The cast relies on addView having assigned the container's default LinearLayout
            // params to a view inflated with a null root.
            if (i < count - 1) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) extensionMenuView.getLayoutParams();
                params.weight = 1;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                extensionMenuView.setLayoutParams(params);
            }
            // Each menu is itself the click listener of its item view.
            extensionMenuView.setOnClickListener(menu);
            extensionViews.put(menuKey, extensionMenuView);
            // Called after the view is stored, so findViewById through the header context already
            // works.
            menu.onViewCreated();
        }
    }

    public final void refreshBottomExtensions() {
        List<MenuObject> menuObjects = new ArrayList<>();
        // Visible menus keep their click listener and contribute their menu object, in order;
        // hidden menus lose their listener.
        for (Map.Entry<String, EpIProfileHeaderMenu> entry : extensionMenus.entrySet()) {
            String key = entry.getKey();
            EpIProfileHeaderMenu menu = entry.getValue();
            View extensionMenuView = null;
            if (!TextUtils.isEmpty(key)) {
                extensionMenuView = extensionViews.get(key);
            }
            if (menu != null && menu.isVisible()) {
                menuObjects.add(menu.getMenuObject());
                if (extensionMenuView != null) {
                    extensionMenuView.setOnClickListener(menu);
                }
            } else if (extensionMenuView != null) {
                extensionMenuView.setOnClickListener(null);
            }
        }

        // When no menu is visible, the whole bar is hidden.
        if (CollectionUtils5.isEmpty(menuObjects)) {
            bottomExtensionContainer.setVisibility(GONE);
            return;
        }
        bottomExtensionContainer.setVisibility(VISIBLE);

        // Titles and icons are filled by position: the i-th visible menu's data goes into the i-th
        // child of the container.
        for (int i = 0; i < menuObjects.size(); i++) {
            MenuObject menuObject = menuObjects.get(i);
            View child = bottomExtensionContainer.getChildAt(i);
            if (child == null) {
                // Skips positions beyond the number of inflated children.
                continue;
            }

            TextView titleView = child.findViewById(ContactIdRes.tv_title);
            titleView.setText(menuObject.title);
            IconFontTextView iconView = child.findViewById(ContactIdRes.tv_icon);
            // The icon is an icon-font glyph taken from the menu object's string resource.
            iconView.setText(ResourceUtils.getString(menuObject.iconfont.textResId));
        }
    }



    public interface OnItemClickListener {
        /**
         * Raised when the QR entry is tapped; it is shown only on one's own profile.
         */
        void onQrcodeClick(View qrcode);
        /**
         * mediaId and displayName are those chosen in bindAvatar at the latest bind.
         */
        void onAvatarClick(View avatar, String mediaId, String displayName);
    }


}
