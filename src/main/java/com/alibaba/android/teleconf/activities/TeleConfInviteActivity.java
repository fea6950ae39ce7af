/*
 * Hosts a two-page invite screen: a number-entry fragment at position 0 and a contact-search
 * fragment at position 1, shown in a pager that cannot be swiped and is driven by a TabLayout.
 * onCreate reads preselected conference user ids from the launch intent, then setupTabs builds or
 * restores the fragments and wires up the tabs. A touch listener on each tab stops a switch while
 * the page being left still holds invitees, and asks whether to discard them first. Results come
 * back through onNewIntent into the matching fragment, and sendChosenUsers broadcasts the final
 * selection locally and closes the activity.
 */
package com.alibaba.android.teleconf.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.dingtalkui.dialog.DtAlertDialogFragment;
import com.alibaba.android.teleconf.mozi.fragment.TeleConfInviteBaseFragment;
import com.alibaba.android.teleconf.mozi.fragment.TeleConfInviteFragment;
import com.alibaba.android.teleconf.mozi.fragment.TeleConfSearchInviteFragment;
import com.alibaba.android.teleconf.widget.TeleCustomViewPager;
import com.alibaba.android.teleconf.widget.TeleInviteTabView;
import com.google.android.material.tabs.TabLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.Analytics;
import unnamed.R_id;
import unnamed.TeleConfStringResources;
import unnamed.TraceLogger;
import unnamed.CollectionHelper;
import unnamed.LayoutResources;

/**
 * 通过输入电话号码或搜索联系人邀请成员加入会议
 */
public class TeleConfInviteActivity extends DingtalkBaseActivity {
    public TabLayout tabLayout;
    /**
     * Tag of the visible tab. It starts as "tele_invite" because tab 0 is selected before the
     * selection listener is attached, so the listener never records that first choice.
     */
    public String currentTag = "tele_invite";
    public TeleConfInviteFragment inviteFragment;
    public TeleConfSearchInviteFragment searchInviteFragment;
    /**
     * Non-null only while a discard prompt is pending. Both buttons reset it to null, which lets
     * the next tab touch build a fresh dialog.
     */
    public DtAlertDialogFragment.Builder alertDialog;
    /**
     * 已选中的会议成员 userId
     */
    public List<Long> confUserIds;


    /**
     * 切换 tab 前若当前页已有输入内容，先弹窗确认是否放弃
     */
    public View.OnTouchListener tabTouchListener = new View.OnTouchListener() {

        // Returning false lets the touch reach the tab and switch pages, while returning true
        // swallows it so the tab stays put. Touching the tab already shown, or leaving a page with
        // no invitees, passes straight through.
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (!(v.getTag() instanceof String)) {
                return false;
            }
            String tag = (String) v.getTag();
            if (currentTag.equals(tag)) {
                return false;
            }
            // The fragment chosen is the one being left, and tabIndex is the target. Touching
            // "tele_invite" from the search page checks searchInviteFragment and targets tab 0;
            // touching "search_invite" checks inviteFragment and targets tab 1.
            final TeleConfInviteBaseFragment selectedFragment;
            final int tabIndex;
            if ("tele_invite".equals(tag)) {
                selectedFragment = searchInviteFragment;
                tabIndex = 0;
            } else if ("search_invite".equals(tag)) {
                selectedFragment = inviteFragment;
                tabIndex = 1;
            } else {
                selectedFragment = inviteFragment;
                tabIndex = 0;
            }
            if (CollectionHelper.isEmpty(selectedFragment.getInviteModel().getInvitees())) {
                return false;
            }
            // Prevents a second prompt from stacking on one that is still up; the touch is still
            // consumed.
            if (alertDialog != null && alertDialog.isShowing()) {
                return true;
            }
            alertDialog = new DtAlertDialogFragment.Builder(getApplicationContext(), getSupportFragmentManager());
            alertDialog.setTitle(TeleConfStringResources.tele_conf_invite_dialog_title).setCancelable(false)
                    .setPositiveButton(TeleConfStringResources.tele_conf_invite_dialog_continue, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Keeping the invitees leaves the current tab selected; only the
                            // dialog reference is cleared.
                            alertDialog = null;
                        }
                    }).setNegativeButton(TeleConfStringResources.tele_conf_invite_dialog_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Discarding clears the invitees of the page being left, then selects the
                    // target tab in code, which runs onTabSelected and so updates currentTag.
                    selectedFragment.getInviteModel().clearInvitees();
                    tabLayout.getTabAt(tabIndex).select();
                    alertDialog = null;

                }
            });
            alertDialog.show();
            return true;
        }
    };

    /**
     * Returns the pager's pages in position order, which must match the tab order: index 0 is the
     * number-entry fragment and index 1 is the search fragment. After a restart, instances saved
     * by onSaveInstanceState under the same keys are reused, and any not found are created fresh.
     */
    @NotNull
    public final List<Fragment> createFragments(Bundle savedInstanceState) {
        List<Fragment> fragments = new ArrayList<>();
        if (null != savedInstanceState) {
            inviteFragment = (TeleConfInviteFragment) getSupportFragmentManager().getFragment(savedInstanceState, "TeleConfInviteFragment");
            searchInviteFragment = (TeleConfSearchInviteFragment) getSupportFragmentManager().getFragment(savedInstanceState, "TeleConfSearchInviteFragment");
        }
        if (null == inviteFragment) {
            inviteFragment = new TeleConfInviteFragment();
        }
        if (null == searchInviteFragment) {
            searchInviteFragment = new TeleConfSearchInviteFragment();
        }
        fragments.add(inviteFragment);
        fragments.add(searchInviteFragment);
        return fragments;
    }

    public final void initRequestParams() {
        // If the extra is missing or is not a List, confUserIds stays null. The cast does not
        // check element types.
        Serializable sed = getIntent().getSerializableExtra("selected_conf_user_id");
        if (null != sed && sed instanceof List) {
            confUserIds = (List<Long>) sed;
            TraceLogger.log("tele_invite_pstn", "TeleConfInviteActivity", "initRequestParams()... mConfUserIds = " + confUserIds);
        }
    }

    public final void setupTabs(Bundle savedInstanceState) {
        final List<Fragment> fragments = createFragments(savedInstanceState);
        TeleCustomViewPager viewPager = (TeleCustomViewPager) findViewById(R_id.tele_invite_container);
        // Swiping is off, so pages change only through tab selection, and that selection passes
        // through tabTouchListener.
        viewPager.setCanScroll(false);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // With two pages, a limit of 2 keeps both fragments alive, so input on the page that is
        // not shown is kept while switching.
        viewPager.setOffscreenPageLimit(Math.min(2, fragments.size()));
        tabLayout = (TabLayout) findViewById(R_id.tele_invite_tab_layout);

        TeleInviteTabView inputTitleTV = new TeleInviteTabView(this);
        inputTitleTV.setTabTitle(getString(TeleConfStringResources.tele_conf_invite_input_number));
        TabLayout.Tab searchTab = tabLayout.newTab().setCustomView(inputTitleTV);

        TeleInviteTabView searchTitleTV = new TeleInviteTabView(this);
        searchTitleTV.setTabTitle(getString(TeleConfStringResources.tele_conf_invite_search_dd_contact));
        TabLayout.Tab conferenceLink = tabLayout.newTab().setCustomView(searchTitleTV);

        tabLayout.addTab(searchTab, false);
        tabLayout.addTab(conferenceLink, false);


        // The tag and touch listener go on the custom view's parent, the tab's own view. That is
        // the view that receives the touch, and its tag is what onTabSelected reads back.
        View tabParent = (View) searchTab.getCustomView().getParent();
        tabParent.setTag("tele_invite");
        tabParent.setOnTouchListener(tabTouchListener);

        View conferenceParent = (View) conferenceLink.getCustomView().getParent();
        conferenceParent.setTag("search_invite");
        conferenceParent.setOnTouchListener(tabTouchListener);
        // Selecting before addOnTabSelectedListener means no callback fires for the first tab. Its
        // selected look is therefore applied by hand on the next line, and no analytics event is
        // sent for it.
        tabLayout.getTabAt(0).select();
        inputTitleTV.showSelected();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() instanceof TeleInviteTabView) {
                    ((TeleInviteTabView) tab.getCustomView()).showSelected();
                    // Passing false jumps to the page without a scroll animation.
                    viewPager.setCurrentItem(tab.getPosition(), false);

                    View tabParent = (View) tab.getCustomView().getParent();
                    // currentTag updates here for both user and in-code selections, and it is the
                    // value the touch listener compares against.
                    currentTag = (String) tabParent.getTag();
                    if ("tele_invite".equals(currentTag)) {
                        Analytics.sendEvent("enterTeleNumber");
                    } else if ("search_invite".equals(currentTag)) {
                        Analytics.sendEvent("searchContacts");
                    }

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() instanceof TeleInviteTabView) {
                    ((TeleInviteTabView) tab.getCustomView()).showUnselected();
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }


    /**
     * 广播已选择的人员并关闭页面
     */
    public void sendChosenUsers(List<UserIdentityObject> userData) {
        // userData must be an ArrayList at runtime because of the cast below. The action and the
        // activity_identify extra tag the broadcast with its source so that receivers can match
        // it.
        Intent callUserDataEvent = new Intent("com.workapp.choose.people.from.contact");
        callUserDataEvent.putExtra("activity_identify", "mozi_conf_invite_member");
        callUserDataEvent.putParcelableArrayListExtra("choose_user_identities", (ArrayList) userData);
        LocalBroadcastManager.getInstance(this).sendBroadcast(callUserDataEvent);
        TraceLogger.log("tele_invite_pstn", "TeleConfInviteActivity", "setCallUserData(), userData = " + userData);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setupTabs, which looks up the pager and the tab layout by
        // id.
        setContentView(LayoutResources.activity_tele_conf_invite);
        mActionBar.setTitle(TeleConfStringResources.title_tele_conf_invite);
        hideToolbarDivide();
        initRequestParams();
        setupTabs(savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        TraceLogger.log("tele_invite_pstn", "TeleConfInviteActivity", "onNewIntent(), "
                + "SearchUserData=" + intent.getSerializableExtra("search_invite") + ", "
                + "TeleUserData=" + intent.getSerializableExtra("tele_invite") + ", "
                + "mSearchFragment=" + searchInviteFragment + ", mTeleFragment=" + inviteFragment);
        // Only one extra is applied per intent: a "search_invite" list wins over a "tele_invite"
        // list. Each list goes to its own fragment, and only if that fragment exists.
        if (null != intent.getSerializableExtra("search_invite")) {
            if (null != searchInviteFragment) {
                searchInviteFragment.updateUserData((List) intent.getSerializableExtra("search_invite"));
            }
        } else if (null != intent.getSerializableExtra("tele_invite")) {
            if (null != inviteFragment) {
                inviteFragment.updateUserData((List) intent.getSerializableExtra("tele_invite"));
            }
        }
    }

    @Override
    public String getPageName() {
        return "Meetings_Room_TeleAdd";
    }

    @Override
    public String getPageSpmCnt() {
        return "a21hs.b69795766";
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only fragments currently attached are saved, since putFragment needs the fragment to be
        // in this manager. createFragments recreates any that were not saved.
        if (inviteFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, "TeleConfInviteFragment", inviteFragment);
        }
        if (searchInviteFragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, "TeleConfSearchInviteFragment", searchInviteFragment);
        }
    }

    /**
     * May return null when the launch intent carried no list.
     */
    public List<Long> getConfUserIds() {
        return confUserIds;
    }
}
