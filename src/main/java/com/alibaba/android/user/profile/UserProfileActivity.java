/*
 * onCreate settles the uid, builds a scrolling column of name card, org rows and components, then
 * fetches the profile. When the profile arrives, showProfile binds the card and org rows and asks
 * the server for the page's dynamic config. Success and failure both build the plugins; only
 * success passes the server's components. showComponents starts the plugins, adds their views and
 * keeps them in plugins. onDestroy walks that list to release each plugin in its matching way.
 */
package com.alibaba.android.user.profile;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.idl.UserProfilePageRequest;
import com.alibaba.android.dingtalk.userbase.idl.UserProfilePageResponse;
import com.alibaba.android.dingtalk.userbase.model.OrgEmployeeExtensionObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.user.idl.services.UserMixIService;
import com.alibaba.android.user.profile.dynamic.render.DynamicCmpEntryData;
import com.alibaba.android.user.profile.dynamic.render.DynamicContext;
import com.alibaba.android.user.profile.dynamic.render.plugins.DynamicBasePlugin;
import com.alibaba.android.user.profile.dynamic.render.plugins.DynamicPluginBase;
import com.alibaba.android.user.profile.namecard.v5.view.NameCardView;
import com.selrovel.idl.client.RequestHandler;

import java.util.ArrayList;
import java.util.List;

import unnamed.NameCardViewHolderFactory;
import unnamed.OrgItemModel;
import unnamed.ProfileData;
import unnamed.ProfileModel;
import unnamed.ProfileMoreInfoPlugins;
import unnamed.ServiceLocator;

/**
 * A user's profile page (its URL https://qr.example/user/profile.html?uid=..., or the extra "uid"):
 * the name card of the user's profile, the orgs that one's own card can show (its org rows), then
 * the components of the page's dynamic config from the server (getProfileUI) and the fixed "more
 * info" columns.
 */
public class UserProfileActivity extends DingtalkBaseActivity {
    public NameCardView nameCard;
    public LinearLayout components;
    public LinearLayout orgRows;
    /**
     * Every plugin built is kept here, shown or not, so onDestroy can release each one.
     */
    public final List<DynamicBasePlugin> plugins = new ArrayList<>();
    /**
     * 0 when neither the query nor the extra gives a uid.
     */
    private long uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();
        String uidParam = data == null ? null : data.getQueryParameter("uid");
        uid = getIntent().getLongExtra("uid", 0L);
        // The query's uid wins over the extra. Example: "?uid=42" with extra 7 gives 42, while
        // "?uid=abc" keeps 7.
        if (uidParam != null) {
            try {
                uid = Long.parseLong(uidParam);
            } catch (NumberFormatException e) {
                // keep the extra's uid
            }
        }
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        nameCard = new NameCardView(this);
        page.addView(nameCard);
        orgRows = new LinearLayout(this);
        orgRows.setOrientation(LinearLayout.VERTICAL);
        page.addView(orgRows);
        components = new LinearLayout(this);
        components.setOrientation(LinearLayout.VERTICAL);
        page.addView(components);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(page);
        setContentView(scroll);
        // The profile is fetched before any row exists; everything below the card is built only
        // after it arrives.
        ContactInterface.getInstance().fetchProfileExtension(uid, 0, new ApiEventListener<UserProfileExtensionObject>() {
            @Override
            public void onDataReceived(UserProfileExtensionObject profile) {
                // Arrivals after the page began closing are dropped, so no views are bound on a
                // finishing page.
                if (!isFinishing()) {
                    showProfile(profile);
                }
            }

            @Override
            public void onException(String code, String reason) {
                // A failed fetch only shows the reason; the page stays empty.
                Toast.makeText(UserProfileActivity.this, reason, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showProfile(final UserProfileExtensionObject profile) {
        ProfileModel model = new ProfileModel();
        model.userObject = profile;
        model.uid = uid;
        model.currentUserObject = UserContext.getInstance().getUserProfile();
        // Viewing oneself is decided by comparing with the current uid, so uid 0 is never self
        // unless the current uid is 0.
        model.isSelf = uid == UserContext.getInstance().getCurrentUid();
        nameCard.bindProfile(model);
        // On one's own page the org rows come from the stored current profile instead of the
        // fetched one.
        showOrgRows(model.isSelf ? model.currentUserObject : profile);
        UserProfilePageRequest request = new UserProfilePageRequest();
        request.uid = uid;
        ServiceLocator.get(UserMixIService.class).getProfileUI(request, new RequestHandler<UserProfilePageResponse>() {
            @Override
            public void onSuccess(UserProfilePageResponse result) {
                ProfileData profileData = new ProfileData();
                profileData.profileExtension = profile;
                profileData.components = result.components;
                // Only this path passes the server's components, so the dynamic parts appear only
                // after a successful config.
                showComponents(new ProfileMoreInfoPlugins().buildPlugins(profileData, null, null, null));
            }

            @Override
            public void onException(String code, String reason) {
                // On failure the plugins are still built without components, so the fixed columns
                // still show.
                ProfileData profileData = new ProfileData();
                profileData.profileExtension = profile;
                showComponents(new ProfileMoreInfoPlugins().buildPlugins(profileData, null, null, null));
            }
        });
    }

    /** The orgs that the user's name card can show, as its org rows (NameCardViewHolderFactory). */
    @SuppressWarnings("unchecked")
    private void showOrgRows(UserProfileExtensionObject profile) {
        if (profile == null || profile.orgEmployees == null) {
            return;
        }
        NameCardViewHolderFactory factory = new NameCardViewHolderFactory();
        for (OrgEmployeeExtensionObject employee : profile.orgEmployees) {
            OrgItemModel item = new OrgItemModel();
            item.orgId = employee.orgId;
            item.orgName = employee.orgName;
            // The item's view type, obtained through the factory, picks both the layout to inflate
            // and the holder that binds it.
            int type = item.type(factory);
            // Inflated without attaching, so the row takes its layout params from orgRows and is
            // added just below.
            View row = LayoutInflater.from(this).inflate(factory.getLayoutId(type), orgRows, false);
            factory.createViewHolder(type, row).bindViewData(item);
            orgRows.addView(row);
        }
    }

    private void showComponents(List<DynamicBasePlugin> built) {
        // Config answers arriving after the page began closing start no plugins.
        if (isFinishing()) {
            return;
        }
        // All components share one empty entry data object.
        DynamicCmpEntryData entryData = new DynamicCmpEntryData();
        for (DynamicBasePlugin plugin : built) {
            if (plugin instanceof DynamicPluginBase) {
                DynamicPluginBase component = (DynamicPluginBase) plugin;
                // Components go through init, start and resume before their data is bound, in that
                // order.
                component.onInit(new DynamicContext(this));
                component.onStart();
                component.onResume();
                component.bindData(entryData);
            } else {
                // Other plugins are attached to this activity instead of the component lifecycle.
                plugin.attach(this);
            }
            // Kept before its view is checked, so a hidden or disabled plugin is still released
            // later.
            plugins.add(plugin);
            // Only a plugin that is enabled, visible and has a view adds a row.
            View view = plugin.isEnabled() && plugin.isVisible() ? plugin.getView() : null;
            if (view != null) {
                components.addView(view);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Each plugin is released the way it was started: components through onRelease, others
        // through destroy, before the activity itself is torn down.
        for (DynamicBasePlugin plugin : plugins) {
            if (plugin instanceof DynamicPluginBase) {
                ((DynamicPluginBase) plugin).onRelease();
            } else {
                plugin.destroy();
            }
        }
        super.onDestroy();
    }
}
