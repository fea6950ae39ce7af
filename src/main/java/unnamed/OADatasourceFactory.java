/*
 * Caches the workbench's org list and personal space fetched from OAIService, along with unread
 * counts by conversation and shortcuts by org. reload sends both requests at once and counts their
 * answers down on a latch. Off the main thread it waits up to ten seconds and then loads retail
 * data for each org; on the main thread it returns at once, and the fields fill in when the
 * callbacks run. The lazy getters reload only off the main thread and only while their field is
 * still null, so main-thread callers may get an empty list or a null space. Shortcuts are kept
 * both in memory and in preferences as JSON.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.oa.datasource.OADatasource;
import com.alibaba.android.oa.idl.OAIService;
import com.alibaba.dingtalk.oabase.models.MicroAPPObject;
import com.alibaba.dingtalk.oabase.models.OrgMicroAPPObject;
import com.alibaba.dingtalk.oabase.models.ShortcutObject;
import com.alibaba.dingtalk.oabase.models.UserSpaceObject;
import com.alibaba.fastjson.JSON;
import com.selrovel.idl.client.RequestHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The workbench's data from the server (OAIService): the user's orgs, the personal space and the
 * OA conversations. Off the main thread a read loads them first; on the main thread it answers
 * from what is loaded.
 */
public final class OADatasourceFactory implements OADatasource {
    private static final OADatasourceFactory INSTANCE = new OADatasourceFactory();
    /**
     * Written inside the request callbacks and read by callers without a lock, hence volatile;
     * null means not loaded yet.
     */
    private volatile List<OrgMicroAPPObject> orgs;
    private volatile UserSpaceObject userSpace;
    private final Map<String, Integer> unreadCounts = new ConcurrentHashMap<>();
    private final Map<Long, ShortcutObject> shortcuts = new ConcurrentHashMap<>();

    private OADatasourceFactory() {
    }

    public static OADatasourceFactory getInstance() {
        return INSTANCE;
    }

    /** Reads the orgs and the personal space from the server again; waits for them off the main thread. */
    public void reload() {
        // One count for each request; each callback counts down on success and failure alike, so
        // the wait ends once both have answered or the timeout passes.
        final CountDownLatch done = new CountDownLatch(2);
        ServiceLocator.get(OAIService.class).listOrgs(new RequestHandler<List<OrgMicroAPPObject>>() {
            @Override
            public void onSuccess(List<OrgMicroAPPObject> result) {
                // Stores a copy of the result; a null result becomes an empty list, which is
                // non-null, so orgs() no longer triggers a reload.
                orgs = result == null ? new ArrayList<OrgMicroAPPObject>() : new ArrayList<>(result);
                done.countDown();
            }

            @Override
            public void onException(String code, String reason) {
                AppLogger2.log("[OADatasource] listOrgs failed: ", code, " ", reason);
                done.countDown();
            }
        });
        ServiceLocator.get(OAIService.class).getUserSpace(new RequestHandler<UserSpaceObject>() {
            @Override
            public void onSuccess(UserSpaceObject result) {
                userSpace = result;
                done.countDown();
            }

            @Override
            public void onException(String code, String reason) {
                done.countDown();
            }
        });
        // The wait happens only off the main thread; on the main thread the method returns right
        // after sending the requests.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            try {
                // The await result is ignored, so after a timeout the loop runs over whatever orgs
                // holds, possibly nothing.
                done.await(10, TimeUnit.SECONDS);
                for (OrgMicroAPPObject org : orgs == null ? new ArrayList<OrgMicroAPPObject>() : orgs) {
                    NewRetailHelper.load(org.orgId);
                }
            } catch (InterruptedException e) {
                // Restores the interrupt flag so that callers can still see it; the retail loading
                // is skipped.
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Example: with orgs still null, a call from a worker thread reloads and waits, while the same
     * call on the main thread returns an empty list.
     */
    private List<OrgMicroAPPObject> orgs() {
        if (orgs == null && Looper.myLooper() != Looper.getMainLooper()) {
            reload();
        }
        return orgs == null ? new ArrayList<OrgMicroAPPObject>() : orgs;
    }

    @Override
    public OrgMicroAPPObject fetchOAData(long orgId) {
        List<OrgMicroAPPObject> all = orgs();
        for (OrgMicroAPPObject org : all) {
            if (org.orgId == orgId) {
                return org;
            }
        }
        // An unknown id falls back to the first org, and no orgs gives null; getCurrentOrgId
        // passes -1 to get that first org.
        return all.isEmpty() ? null : all.get(0);
    }

    @Override
    public long getCurrentOrgId(Context context) {
        // A saved id above 0 wins; otherwise the first loaded org's id is used, or -1 when no org
        // is known.
        long saved = PreferenceStore.getLong("oa_current_org_id");
        if (saved > 0) {
            return saved;
        }
        OrgMicroAPPObject first = fetchOAData(-1);
        return first == null ? -1 : first.orgId;
    }

    public void saveCurrentOrgID(Context context, long orgId) {
        PreferenceStore.putLong("oa_current_org_id", orgId);
    }

    @Override
    public boolean isMicroAppShowUpdate(MicroAPPObject microApp) {
        // Example: a hintVersion of 3 against a stored 2 shows the update mark; an app with no
        // stored version compares with 0.
        return microApp.hintVersion > PreferenceStore.getInt(StringUtils4.concat("micro_app_show_update", String.valueOf(microApp.appId)), 0);
    }

    /** Apps that want the user's position ready when they open (a remote list of app ids). */
    public boolean isPreLocation(MicroAPPObject microApp) {
        // Each comma-separated entry is trimmed and compared with the app id as text, so "12, 34"
        // matches apps 12 and 34.
        String ids = GaeaConfigInterface.getInstance().getString("oa", "pre_location_apps", "");
        for (String id : ids.split(",")) {
            if (id.trim().equals(String.valueOf(microApp.appId))) {
                return true;
            }
        }
        return false;
    }

    public UserSpaceObject getUserSpaceModel() {
        if (userSpace == null && Looper.myLooper() != Looper.getMainLooper()) {
            reload();
        }
        return userSpace;
    }

    /** A conversation of an org's micro app (the server names them "oa:<agent>"). */
    public boolean isOAConversation(String conversationId) {
        return conversationId != null && conversationId.startsWith("oa:");
    }

    public void setOAConversationUnreadCount(String conversationId, int count) {
        unreadCounts.put(conversationId, count);
    }

    public int getOAConversationUnreadCount(String conversationId) {
        Integer count = unreadCounts.get(conversationId);
        return count == null ? 0 : count;
    }

    public ShortcutObject getShortcut(long orgId) {
        ShortcutObject shortcut = shortcuts.get(orgId);
        String saved = PreferenceStore.getString("oa_shortcut_" + orgId);
        // The in-memory shortcut wins; otherwise the JSON saved under the org's key is parsed, and
        // null is returned when neither exists.
        return shortcut != null || saved == null ? shortcut : JSON.parseObject(saved, ShortcutObject.class);
    }

    public void saveShortcut(ShortcutObject shortcut) {
        // Writes to both the map and preferences, so getShortcut still finds the shortcut once the
        // map is empty again.
        shortcuts.put(shortcut.orgId, shortcut);
        PreferenceStore.putString("oa_shortcut_" + shortcut.orgId, JSON.toJSONString(shortcut));
    }
}
