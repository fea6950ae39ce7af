/*
 * Tracks which other members are asking for speaker permission while the local user is host, and
 * publishes that list to the session's local extension. Binding a session subscribes to role
 * changes of the self member, and updateHostState turns each host/non-host transition into
 * onHostStateChange. Becoming host registers the permission listener and seeds the list from
 * current permissions; losing host unregisters it and clears the list. Each speaker permission
 * change is passed to handleSpeakerPermission, which edits the list and then writes the list, an
 * add or remove message type, and the pending count, in that order.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.conf.service.PermissionService;
import com.alibaba.android.mozisdk.utils.DDLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ApplySpeakBehavior extends ConfBehavior {

    private static final String TAG = "ApplySpeakBehavior";
    private static final String SPEAKER_PERMISSION_KEY = "dingtalk_speaker_permission";
    private static final String MEETING_K_APPLY_SPEAK_MSG_TYPE = "k_apply_speak_msg_type";
    private static final String MEETING_V_APPLY_SPEAK_MSG_ADD = "v_apply_speak_msg_add";
    private static final String MEETING_V_APPLY_SPEAK_MSG_REMOVE = "v_apply_speak_msg_remove";
    private static final String MEETING_K_APPLY_SPEAK_MSG = "k_apply_speak_msg";
    private static final String MEETING_K_APPLY_SPEAK_LIST = "k_apply_speak_list";

    public IConfSession session;
    public PermissionService permissionService;
    public ConfMember selfMember;
    /**
     * Last known host flag of the local user; it starts false, so only a change to true registers
     * the permission listener.
     */
    public boolean host;
    /**
     * Replaced by the fetched list on becoming host and set to null on losing host; null and empty
     * both mean no pending requests.
     */
    public List<ConfMember> applyMembers = Collections.emptyList();

    @Override
    public void bindSession(@NonNull IConfSession session) {
        super.bindSession(session);
        this.session = session;
        // With no session nothing is looked up or registered, so later callbacks stop at their
        // session null checks.
        if (session == null) {
            return;
        }
        permissionService = session.getAPI(PermissionService.class);
        selfMember = this.session.getSelf();
        if (null != selfMember) {
            selfMember.addStateChangeListener(stateChangeListener);
            // Because host starts false, a self member who is already host fires
            // onHostStateChange(true) here, loading any pending requests.
            updateHostState(selfMember.isHost(true));
        }
    }

    @Override
    public void unbindSession() {
        super.unbindSession();
        // Both listeners are detached on unbind; the permission listener is removed even if host
        // was never reached.
        if (selfMember != null) {
            selfMember.removeStateChangeListener(stateChangeListener);
        }
        if (permissionService != null) {
            permissionService.removePermissionListener(permissionListener);
        }
    }

    public ConfMember.StateChangeListener stateChangeListener = new ConfMember.StateChangeListener() {
        @Override
        public void onStateChange(ConfMember.StateChangeEvent stateChange) {
            if (isDestroyed() || session == null) {
                DDLog.e(TAG, "onStateChange failed: destroyed");
                return;
            }
            // Only role changes of the self member captured at bind matter, compared by reference.
            if (stateChange.getMember() == selfMember && stateChange.getStateType() == ConfMember.StateType.Role) {
                updateHostState(selfMember.isHost(true));
            }
        }
    };

    /**
     * Saves the list before writing the type and count, so a reader of the message finds the list
     * already updated; with 3 pending members the count written is "3".
     */
    public final void addApplyMessage() {
        DDLog.e(TAG, "ApplySpeakBehavior add msg");
        saveApplyList();
        session.getLocalExtension().putString(MEETING_K_APPLY_SPEAK_MSG_TYPE, MEETING_V_APPLY_SPEAK_MSG_ADD);
        session.getLocalExtension().putString(MEETING_K_APPLY_SPEAK_MSG, String.valueOf(applyMembers.size()));
    }

    public final void removeApplyMessage() {
        DDLog.e(TAG, "ApplySpeakBehavior remove msg");
        saveApplyList();
        session.getLocalExtension().putString(MEETING_K_APPLY_SPEAK_MSG_TYPE, MEETING_V_APPLY_SPEAK_MSG_REMOVE);
        // applyMembers is null after losing host, and then the count written is "0".
        session.getLocalExtension().putString(MEETING_K_APPLY_SPEAK_MSG, String.valueOf(applyMembers != null ? applyMembers.size() : 0));
    }

    public final void saveApplyList() {

        // Reuses the ArrayList already stored under the list key by clearing and refilling it, so
        // anyone holding that instance sees the new contents.
        ArrayList<ConfMember> memberArrayList = (ArrayList<ConfMember>) session.getLocalExtension().getObject(MEETING_K_APPLY_SPEAK_LIST);
        if (memberArrayList == null) {
            memberArrayList = new ArrayList<>();
        } else {
            memberArrayList.clear();
        }
        if (!CollectionHelper.isEmpty(applyMembers)) {
            memberArrayList.addAll(applyMembers);
        }
        session.getLocalExtension().putObject(MEETING_K_APPLY_SPEAK_LIST, memberArrayList);
    }

    public PermissionService.PermissionListener permissionListener = new PermissionService.PermissionListener() {
        @Override
        public void onMemberPermissionChange(ConfMember confMember, String name, SpeakPermission old, SpeakPermission permission) {
            // Changes arriving while not host, or carrying no permission, are dropped.
            if (!host || permission == null) {
                DDLog.e(TAG, "onMemberPermissionChange failed:not host");
                return;
            }
            // Both the event name and the permission's own key must be the speaker key.
            if (TextUtils.equals(name, SPEAKER_PERMISSION_KEY) && SPEAKER_PERMISSION_KEY.equals(permission.key)) {
                handleSpeakerPermission(confMember, permission);
            }
        }
    };

    public final void handleSpeakerPermission(ConfMember member, SpeakPermission permission) {
        if (session == null || isDestroyed()) {
            DDLog.e(TAG, "handleSpeakerPermission failed: destroyed");
            return;
        }
        if (member == null) {
            DDLog.e(TAG, "handleSpeakerPermission failed: member null");
            return;
        }
        if (member.isSelf()) {
            DDLog.e(TAG, "handleSpeakerPermission failed: member is self");
            return;
        }
        // A request counts as pending only for a non-host, actively attending member who is
        // requesting; any other change, such as a withdrawn request or a member leaving, is
        // handled as a removal.
        if (!member.isHost(true) && member.getAttendState() == ConfMember.AttendState.Active && permission.isRequesting()) {
            //新增
            DDLog.e(TAG, "handleSpeakerPermission new request");
            if (applyMembers == null) {
                applyMembers = new ArrayList<>();
            }
            // The contains check keeps a member from being listed twice or announced twice.
            if (!applyMembers.contains(member)) {
                applyMembers.add(member);
                addApplyMessage();
            }
        } else {
            //移除
            if (applyMembers != null) {
                DDLog.e(TAG, "handleSpeakerPermission remove request");
                applyMembers.remove(member);
                // A remove message is written even when the member was not listed, so the count is
                // refreshed on every removal.
                removeApplyMessage();
            } else {
                removeApplyMessage();
                DDLog.print(TAG, "handleSpeakerPermission remove request failed:null");
            }
        }
    }

    public final void onHostStateChange(boolean host) {
        if (isDestroyed() || session == null) {
            DDLog.e(TAG, "[onHostStateChange] failed: destroyed");
            return;
        }
        if (host) {
            if (null != permissionService) {
                DDLog.e(TAG, "[onHostStateChange] addListener");
                permissionService.addPermissionListener(permissionListener);
            }
            // Rebuilds the list from members currently holding the speaker permission key; an add
            // message goes out only if at least one is found.
            applyMembers = ConfPermissionUtils.getMembersWithPermission(session, SPEAKER_PERMISSION_KEY);
            if (applyMembers != null && applyMembers.size() > 0) {
                addApplyMessage();
            }
        } else {
            if (null != permissionService) {
                DDLog.e(TAG, "[onHostStateChange] removeListener");
                permissionService.removePermissionListener(permissionListener);
            }
            // Clearing the list before the remove message makes the published count "0".
            applyMembers = null;
            removeApplyMessage();
        }
    }

    /**
     * 更新主持人状态
     *
     * @param host true-主持人
     * @return true 有变化
     */
    public final boolean updateHostState(boolean host) {
        // Only real transitions reach onHostStateChange, so the listener is not added or removed
        // twice for the same state.
        if (host != this.host) {
            this.host = host;
            onHostStateChange(host);
            return true;
        } else {
            return false;
        }
    }

}
