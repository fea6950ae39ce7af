/*
 * Shows one circle post in a detail screen. onCreate reads the post from intent extras or, failing
 * that, from the data URI query, then checks whether any org has the circle open, and only then
 * hosts a CircleDetailFragment built from the parsed fields. The fragment reports back through
 * onPostDataReceived, setShieldVisibility and onDelete, which update the stored post and the
 * single options menu item, or finish the activity. getBackMode chooses one of three menu actions
 * from fromFeed, orgRestricted, notFromFeed and source, so it depends on the readers and
 * isOrgCircleRequired having run first. Each method first asks AndroidInstantRuntime whether its
 * key is supported and, if so, hands the whole call to the IpChange dispatcher and returns its
 * result.
 */
package com.alibaba.android.dingtalk.circle.work.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;

import com.alibaba.android.dingtalk.circle.work.fragment.CircleDetailFragment;
import com.alibaba.android.dingtalk.circlebase.CircleInterface;
import com.alibaba.android.dingtalk.feedscore.idl.objects.SNCommentObject;
import com.alibaba.android.dingtalk.feedscore.idl.objects.SNPostObject;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.IntentRewriter;
import com.alibaba.doraemon.navigator.Navigator;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.Map;

import unnamed.AppLog;
import unnamed.StringResources;
import unnamed.CircleUtils;
import unnamed.DrawableUtils;
import unnamed.ResourceUtils;
import unnamed.ActivityUtils;
import unnamed.LayoutResources;
import unnamed.OrgUtils;
import unnamed.ResIds;
import unnamed.NumberParser;
import unnamed.PostNavigator;
import unnamed.ParamMapFactory;
import unnamed.OrgManager;
import unnamed.CircleStateManager;
import unnamed.PhotoBrowserLauncher;

public class CircleDetailActivity extends DingtalkBaseActivity implements CircleDetailFragment.CircleDetailListener {
    private static transient IpChange $ipChange;
    /**
     * -1 means no id was supplied; both readers write it, and onOptionsItemSelected uses it only
     * when it is positive.
     */
    public long postId;
    /**
     * May stay null when only an id was passed; onPostDataReceived later replaces it with the
     * loaded post.
     */
    public SNPostObject post;
    public SNCommentObject comment;
    /**
     * Created once, on the first onCreateOptionsMenu call; the later callbacks check it for null
     * because the fragment can report before the menu exists.
     */
    public MenuItem optionsMenuItem;
    public boolean showKeyboard;

    public CircleDetailFragment detailFragment;
    public boolean isEssential;
    public boolean fromFeed;
    /**
     * Set only inside isOrgCircleRequired, so it is false until that check has run.
     */
    public boolean orgRestricted;
    /**
     * Set only on the URI path; the value "1" turns on share handling in isOrgCircleRequired,
     * getBackMode and onDestroy.
     */
    public String source;
    /**
     * Derived only in readPostFromUri as !fromFeed, so on the extras path it stays false and
     * getBackMode cannot return 1 there.
     */
    public boolean notFromFeed;


    /**
     * Fallback reader, used only when readPostFromExtras fails; it succeeds only when the postId
     * query parameter parses to something other than -1. The essential and fromFeed flags are only
     * ever raised on the exact text "true" and are never cleared here.
     */
    public final boolean readPostFromUri(Intent intent) {
        IpChange change = $ipChange;
        boolean result = false;
        String queryParameter;
        if (AndroidInstantRuntime.support(change, "1603516935")) {
            return ((Boolean) change.ipc$dispatch("1603516935", new Object[]{this, intent})).booleanValue();
        }

        if (intent == null) {
            return false;
        }

        Uri uri = intent.getData();

        if (uri == null) {
            return false;
        }

        queryParameter = "";

        // Uri.getQueryParameter throws UnsupportedOperationException on a non-hierarchical URI; in
        // that case queryParameter stays empty and the flags stay unchanged. The method also
        // returns null when postId is absent.
        try {
            queryParameter = uri.getQueryParameter("postId");

            if (TextUtils.equals("true", uri.getQueryParameter("essential"))) {
                this.isEssential = true;
            }
            if (TextUtils.equals("true", uri.getQueryParameter("fromFeed"))) {
                this.fromFeed = true;
            }
        } catch (UnsupportedOperationException e) {
            AppLog.i(e.toString());
        }

        // Example: "postId=123" gives 123 and a true result. A missing or unparsable value falls
        // back to -1, which counts as no post.
        postId = NumberParser.parseLong(queryParameter, -1L);
        notFromFeed = !fromFeed;
        source = CircleUtils.getSource(intent);
        if (postId != -1L) {
            result = true;
        }

        return result;
    }

    /**
     * Returns true, meaning the detail must not be shown, only when no open org ids are recorded,
     * orgRestricted holds, and the source is not "1". Example: source "1" with no open orgs still
     * returns false, so shared links open. It also records orgRestricted for getBackMode and
     * raises the opened-from-share flag, which onDestroy lowers again.
     */
    public final boolean isOrgCircleRequired() {
        IpChange change = $ipChange;
        boolean result = false;

        if (AndroidInstantRuntime.support(change, "1946962495")) {
            return ((Boolean) change.ipc$dispatch("1946962495", new Object[]{this})).booleanValue();
        }

        // Restricted when the CircleInterface isCircleEnabled() check fails or when OrgUtils.isEmpty accepts the
        // current OrgManager value.
        this.orgRestricted = !CircleInterface.getInstance().isCircleEnabled() || OrgUtils.isEmpty(OrgManager.getInstance().getCircleOrgIds());
        boolean circleStateCheck = OrgUtils.isEmpty(CircleStateManager.getInstance().getOpenOrgIds());

        boolean fromSourceOne = "1".equals(this.source);
        if (fromSourceOne) {
            CircleStateManager.getInstance().setOpenedFromShare(true);
        }

        if (circleStateCheck && this.orgRestricted && !fromSourceOne) {
            result = true;
        }
        return result;
    }

    @Override
    public void finish() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "103842663")) {
            change.ipc$dispatch("103842663", new Object[]{this});
            return;
        }

        // Every exit reports RESULT_OK, including finishing for missing parameters or after
        // onDelete.
        setResult(RESULT_OK);
        super.finish();
    }

    /**
     * Target for back mode 2. A corpId is appended only when the post has a non-empty bizId, which
     * is parsed to a long and mapped through CircleUtils.getCorpId.
     */
    public final String buildHomeUrl() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1507721395")) {
            return (String) change.ipc$dispatch("1507721395", new Object[]{this});
        }

        Uri.Builder buildUpon = Uri.parse("app://client.example/page/work_circle_home").buildUpon();
        buildUpon.appendQueryParameter("pc_slide", "true");
        buildUpon.appendQueryParameter("dtaction", "os");
        buildUpon.appendQueryParameter("channel", "1");

        SNPostObject sNPostObject = this.post;
        if (sNPostObject != null) {
            String bizId = sNPostObject.bizId;
            if (!TextUtils.isEmpty(bizId)) {
                buildUpon.appendQueryParameter("corpId", CircleUtils.getCorpId(NumberParser.parseLong(bizId)));
            }
        }
        return buildUpon.toString();
    }

    @Override
    public Map<String, String> getPageArgs() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1718862301")) {
            return (Map) change.ipc$dispatch("-1718862301", new Object[]{this});
        }
        // Each key falls back when data is missing: feed_type and channel become "0", and org_id
        // becomes the current org id while no post is loaded.
        Map<String, String> args = ParamMapFactory.create();
        SNPostObject sNPostObject = this.post;
        args.put("feed_type", sNPostObject != null ? String.valueOf(sNPostObject.feedType) : "0");
        args.put("channel", !TextUtils.isEmpty(this.source) ? this.source : "0");
        args.put("org_id", sNPostObject != null ? sNPostObject.bizId : String.valueOf(OrgManager.getInstance().getCurrentOrgId()));
        return args;
    }

    /**
     * Mode of the options menu item: 0 more/shield action, 1 back to homepage, 2 back to org feed.
     */
    public final int getBackMode() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1971664247")) {
            return ((Integer) change.ipc$dispatch("-1971664247", new Object[]{this})).intValue();
        }

        // The checks run in priority order. fromFeed always gives 0. Otherwise orgRestricted or
        // source "1" gives 2; for example, source "1" with unrestricted orgs still gives 2. A URI
        // launch outside the feed gives 1. The extras path leaves notFromFeed false and so gives
        // 0.
        int i = 0;
        if (fromFeed) {
            i = 0;
        } else if (orgRestricted || "1".equals(source)) {
            i = 2;
        } else if (notFromFeed) {
            i = 1;
        }
        return i;
    }



    /**
     * Primary reader. It succeeds when either a post object or an id is present. If extras exist
     * but hold neither, the fields are still overwritten with defaults before the URI reader runs.
     */
    public final boolean readPostFromExtras(Intent intent) {
        IpChange change = $ipChange;
        boolean result = false;

        if (AndroidInstantRuntime.support(change, "-995641993")) {
            return ((Boolean) change.ipc$dispatch("-995641993", new Object[]{this, intent})).booleanValue();
        }

        if (intent == null) {
            return false;
        }

        Bundle extras = intent.getExtras();
        if (extras == null) {
            return false;
        }

        this.postId = extras.getLong("extra_post_id", -1L);
        this.post = (SNPostObject) extras.getSerializable("extra_post_object");
        this.showKeyboard = extras.getBoolean("extra_is_show_keyboard", false);
        this.isEssential = extras.getBoolean("extra_is_from_essential", false);
        this.comment = (SNCommentObject) extras.getSerializable("extra_comment_object");
        this.fromFeed = extras.getBoolean("extra_from_feed", false);

        if (!(this.post == null && this.postId == -1L)) {
            result = true;
        }
        return result;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1901538421")) {
            change.ipc$dispatch("1901538421", new Object[]{this, bundle});
            return;
        }

        super.onCreate(bundle);

        // Extras take precedence; the URI is parsed only when the extras yield no post, so URI
        // flags can add to but never undo extras values.
        if (!readPostFromExtras(getIntent()) && !readPostFromUri(getIntent())) {
            AppLog.warn("don't have post param");
            finish();
        } else if (isOrgCircleRequired()) {
            AppLog.warn("don't have any org open circle");
            finish();
            // After finishing, opens a fixed web page through PhotoBrowserLauncher instead of the
            // detail.
            PhotoBrowserLauncher.openUrl(this, "", "https://tms.example/markets/circle/gzq");
        } else {
            setContentView(LayoutResources.activity_circle_detail);

            setTitle(StringResources.dt_circle_title_detail);

            this.detailFragment = CircleDetailFragment.newInstance(false, this.post, this.postId, this.showKeyboard, this.comment);
            this.detailFragment.setCircleDetailListener(this);
            // commitAllowingStateLoss lets the transaction commit even after state was saved,
            // instead of throwing IllegalStateException; the cost is that the transaction can be
            // lost on restore.
            getSupportFragmentManager().beginTransaction().replace(ResIds.fragment_container, this.detailFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "88232078")) {
            return ((Boolean) change.ipc$dispatch("88232078", new Object[]{this, menu})).booleanValue();
        }

        // The item id 2 is the id onOptionsItemSelected matches, and setShowAsAction(2) is
        // SHOW_AS_ACTION_ALWAYS. Modes 0 and 2 start hidden and are revealed later by
        // setShieldVisibility and onPostDataReceived respectively.
        if (this.optionsMenuItem == null) {
            this.optionsMenuItem = menu.add(0, 2, 0, "");
            this.optionsMenuItem.setShowAsAction(2);

            switch (getBackMode()) {
                case 1:
                    this.optionsMenuItem.setTitle(ResourceUtils.getString(StringResources.dt_back_to_homepage));
                    this.optionsMenuItem.setVisible(true);
                    break;
                case 2:
                    this.optionsMenuItem.setTitle("");
                    this.optionsMenuItem.setVisible(false);
                    break;
                default:
                    this.optionsMenuItem.setIcon(DrawableUtils.getIconDrawable(StringResources.icon_more));
                    this.optionsMenuItem.setVisible(false);
                    break;
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "220186869")) {
            change.ipc$dispatch("220186869", new Object[]{this});
            return;
        }
        super.onDestroy();
        // Undoes the opened-from-share flag that isOrgCircleRequired raised for the same source.
        if ("1".equals(this.source)) {
            CircleStateManager.getInstance().setOpenedFromShare(false);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        IpChange change = $ipChange;
        long targetPostId;
        if (AndroidInstantRuntime.support(change, "-1979746234")) {
            return ((Boolean) change.ipc$dispatch("-1979746234", new Object[]{this, menuItem})).booleanValue();
        }

        // Reacts only to the item created in onCreateOptionsMenu, and only while ActivityUtils
        // reports the activity as valid; the super call runs in every case.
        if (menuItem != null && menuItem.getItemId() == 2 && ActivityUtils.isActivityValid(this)) {
            switch (getBackMode()) {
                case 1:
                    CircleInterface.getInstance().openCircleHome(this);
                    finish();
                    break;
                case 2:
                    ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(this).to(buildHomeUrl(), new IntentRewriter() {
                        private static transient IpChange $ipChange;

                        @Override
                        public Intent onIntentRewrite(Intent intent) {
                            IpChange change = $ipChange;
                            if (AndroidInstantRuntime.support(change, "383072074")) {
                                return (Intent) change.ipc$dispatch("383072074", new Object[]{this, intent});
                            }
                            return intent;
                        }
                    });

                    break;
                default:
                    CircleDetailFragment circleDetailFragment = this.detailFragment;
                    if (circleDetailFragment != null) {
                        circleDetailFragment.hideKeyboard();
                    }

                    // Chooses the id in this order: a positive postId field, then the loaded
                    // post's postId, else -1. Example: a launch with only a post object leaves the
                    // field at -1, so post.postId is used.
                    if (this.postId > 0L) {
                        targetPostId = this.postId;
                    } else {
                        SNPostObject sNPostObject = this.post;
                        if (sNPostObject != null) {
                            targetPostId = sNPostObject.postId;
                        } else {
                            targetPostId = -1L;
                        }
                    }
                    SNPostObject sNPostObject2 = this.post;
                    // Passes an empty bizId when no post is loaded.
                    PostNavigator.v(targetPostId, sNPostObject2 != null ? sNPostObject2.bizId : "");
                    break;
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPostDataReceived(SNPostObject sNPostObject) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1969241025")) {
            change.ipc$dispatch("-1969241025", new Object[]{this, sNPostObject});
        } else if (sNPostObject != null) {
            this.post = sNPostObject;
            if (2 == getBackMode() && this.optionsMenuItem != null) {
                this.optionsMenuItem.setTitle(ResourceUtils.getString(StringResources.dt_back_to_org_feed));
                this.optionsMenuItem.setVisible(true);
            }
        }
    }

    @Override
    public void setShieldVisibility(boolean visible) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-369260543")) {
            change.ipc$dispatch("-369260543", new Object[]{this, Boolean.valueOf(visible)});
        } else if (getBackMode() == 0 && this.optionsMenuItem != null) {
            this.optionsMenuItem.setVisible(visible);
        }
    }

    @Override
    public String getPageName() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-928636768")) {
            return (String) change.ipc$dispatch("-928636768", new Object[]{this});
        }
        // isEssential picks both the page name here and the spm value in getPageSpmCnt.
        return this.isEssential ? "Feed_EssentialDetail" : "Feed_detail";
    }

    @Override
    public String getPageSpmCnt() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1600124462")) {
            return (String) change.ipc$dispatch("1600124462", new Object[]{this});
        }
        return this.isEssential ? "a2q1d.12567327" : "a2q1d.12476151";
    }

    @Override
    public void onDelete(SNPostObject sNPostObject) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-875128321")) {
            change.ipc$dispatch("-875128321", new Object[]{this, sNPostObject});
        } else {
            finish();
        }
    }
}
