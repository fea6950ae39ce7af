/*
 * Handles sync pushes of conference models registered under 10007. onReceived acknowledges the
 * batch, handleModels walks the list, and handlePushModel drops stale pushes and routes each by
 * pushType to a handler. Staleness is tracked per key of uuid, conference id and push type in an
 * LRU cache, so only a strictly newer syncVersion gets through. Each typed handler logs receipt,
 * ignores a null sub-model and otherwise dispatches it on LinkMicEventBus under its own event key.
 * Every method except the constructor first hands the call to $ipChange when AndroidInstantRuntime
 * reports support for its key.
 */
package unnamed;

import android.text.TextUtils;
import android.util.LruCache;

import androidx.annotation.Nullable;

import com.alibaba.android.dingtalk.live.rpc.models.push.LinkMicApplyMemberPushModel;
import com.alibaba.android.dingtalk.live.rpc.models.push.LinkMicConfInfoChangePushModel;
import com.alibaba.android.dingtalk.live.rpc.models.push.LinkMicConfMemberCommandPushModel;
import com.alibaba.android.dingtalk.live.rpc.models.push.LinkMicConfPushModel;
import com.alibaba.android.dingtalk.live.rpc.models.push.LinkMicInvitePushModel;
import com.alibaba.android.dingtalk.live.rpc.models.push.LinkMicMemberStatusPushModel;
import com.alibaba.android.dingtalk.live.rpc.models.push.LinkMicStopRingingPushModel;
import com.alibaba.doraemon.performance.DDStringBuilderProxy;
import com.alibaba.wukong.sync.SyncAck;
import com.alibaba.wukong.sync.SyncDataHandler;
import com.alibaba.wukong.sync.SyncType;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.List;

public class LinkMicConfPushHandler extends SyncDataHandler<LinkMicConfPushModel> {
    private static transient IpChange $ipChange;
    /**
     * Highest accepted syncVersion per key. The cache keeps 100 keys and evicts the least recently
     * used one, after which an older version for an evicted key would pass again.
     */
    public final LruCache<String, Long> lastVersions = new LruCache<>(100);

    public LinkMicConfPushHandler() {
        // Registers for SyncType.SYNC_A with the values "10" and 10007, parsing payloads as
        // LinkMicConfPushModel.
        super(SyncType.SYNC_A, "10", 10007, LinkMicConfPushModel.class);
    }

    /**
     * A null ack is skipped, but the models are still handled.
     */
    @Override
    public void onReceived(List<LinkMicConfPushModel> list, SyncAck ack) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "452861130")) {
            ipChange.ipc$dispatch("452861130", new Object[]{this, list, ack});
            return;
        }
        // The ack is sent before any model is examined, whatever the models contain.
        if(ack != null){
            ack.success();
        }
        handleModels(list);
    }

    public final void handleModels(@Nullable List<LinkMicConfPushModel> models){
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-166683723")) {
            ipChange.ipc$dispatch("-166683723", new Object[]{this, models});
            return;
        }
        // A null or empty list is only logged.
        if(CollectionChecks.isEmpty(models)){
            LinkMicLogger.log("list = null for 10007");
            return;
        }
        // Each model is handled on its own, so a dropped one does not stop the rest.
        for(LinkMicConfPushModel model: models){
            handlePushModel(model);
        }
    }

    public final void handlePushModel(@Nullable LinkMicConfPushModel pushModel){
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "195657594")) {
            ipChange.ipc$dispatch("195657594", new Object[]{this, pushModel});
            return;
        }
        // Models without a conference id are dropped before the version check, so they never touch
        // lastVersions.
        if(pushModel == null || TextUtils.isEmpty(pushModel.conferenceId)){
            LinkMicLogger.log("process pushModel = null");
            return;
        }
        String conferenceId = pushModel.conferenceId;
        int pushType = SafeValueUtils.toInt(pushModel.pushType);
        // The key joins the parts with no separator: uuid "u1", conference "c9" and push type 3
        // give "u1c93".
        String key = DDStringBuilderProxy.getDDStringBuilder().append(pushModel.uuid).append(pushModel.conferenceId).append(pushType).toString();
        long oVersion = SafeValueUtils.toLong(lastVersions.get(key));
        long nVersion = SafeValueUtils.toLong(pushModel.syncVersion);
        // Equal versions count as stale: with 5 stored, an incoming 5 is dropped and a 6 is
        // accepted and stored.
        if(oVersion >= nVersion){
            LinkMicLogger.log("old version is bigger than newVersion");
            return;
        }
        // The version is recorded before dispatch, so it advances even when the push type is
        // unknown or its sub-model is null.
        lastVersions.put(key, nVersion);

        // Types 1 to 6 each pick their own sub-model field; any other value is only logged.
        switch (pushType){
            case 1: //invite
                handleInvite(pushModel.conferenceId, pushModel.invitePushModel);
                break;
            case 2: //mem status
                handleMemberStatus(conferenceId, pushModel.memberStatusPushModel);
                break;
            case 3: //mem cmd
                handleMemberCommand(conferenceId, pushModel.memberCommandPushModel);
                break;
            case 4: //stop ring
                handleStopRinging(conferenceId, pushModel.stopRingingPushModel);
                break;
            case 5: //apply mem
                handleApplyMember(conferenceId, pushModel.applyMemberPushModel);
                break;
            case 6: //info change
                handleConfInfoChange(conferenceId, pushModel.confInfoChangePushModel);
                break;
            default:
                LinkMicLogger.log("unknown push type");
        }
    }

    /**
     * Logs receipt with the conference id, returns on a null sub-model, and otherwise dispatches
     * it on LinkMicEventBus under INVITE; the handlers below follow the same steps with their own
     * event key.
     */
    public final void handleInvite(String confId, @Nullable LinkMicInvitePushModel pushModel){
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1272698720")) {
            ipChange.ipc$dispatch("1272698720", new Object[]{this, confId, pushModel});
            return;
        }
        LinkMicLogger.log("[mcs] rcv invite, confId = ", confId);
        if(pushModel == null){
            LinkMicLogger.log("invitePushModel = null, while confId = ", confId);
            return;
        }
        LinkMicEventBus.dispatch(pushModel, LinkMicEventBus.INVITE, "invitePushMode = null");
    }

    public final void handleMemberStatus(String confId, @Nullable LinkMicMemberStatusPushModel pushModel){
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2008112624")) {
            ipChange.ipc$dispatch("2008112624", new Object[]{this, confId, pushModel});
            return;
        }
        LinkMicLogger.log("[mcs] rcv member status changed, confId = ", confId);
        if(pushModel == null){
            LinkMicLogger.log("memberStatus = null while confId = ", confId);
            return;
        }
        LinkMicEventBus.dispatch(pushModel, LinkMicEventBus.MEMBER_STATUS, "memberStatusModel = null");
    }

    public final void handleMemberCommand(String confId, @Nullable LinkMicConfMemberCommandPushModel pushModel){
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1473573418")) {
            ipChange.ipc$dispatch("1473573418", new Object[]{this, confId, pushModel});
            return;
        }
        LinkMicLogger.log("[mcs] rcv member cmd, confId = ", confId);
        if(pushModel == null){
            LinkMicLogger.log("memberCommand = null while confId = ", confId);
            return;
        }
        LinkMicEventBus.dispatch(pushModel, LinkMicEventBus.MEMBER_COMMAND, "confMemberCommandPushModel = null");
    }

    public final void handleStopRinging(String confId, @Nullable LinkMicStopRingingPushModel pushModel){
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "996990964")) {
            ipChange.ipc$dispatch("996990964", new Object[]{this, confId, pushModel});
            return;
        }
        LinkMicLogger.log("[mcs] rcv stopRing, confId = ", confId);
        if(pushModel == null){
            LinkMicLogger.log("stopRing = null while confId = ", confId);
            return;
        }

        LinkMicEventBus.dispatch(pushModel, LinkMicEventBus.STOP_RINGING, "stopRingPushModel = null");
    }

    public final void handleApplyMember(String confId, @Nullable LinkMicApplyMemberPushModel pushModel){
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1368247844")) {
            ipChange.ipc$dispatch("-1368247844", new Object[]{this, confId, pushModel});
            return;
        }
        LinkMicLogger.log("[mcs] rcv apply member, confId = ", confId);
        if(pushModel == null){
            LinkMicLogger.log("applyMember = null while confId = ", confId);
            return;
        }
        LinkMicEventBus.dispatch(pushModel, LinkMicEventBus.APPLY_MEMBER, "applyMemberPushModel = null");
    }

    public final void handleConfInfoChange(String confId, @Nullable LinkMicConfInfoChangePushModel pushModel){
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2075064512")) {
            ipChange.ipc$dispatch("2075064512", new Object[]{this, confId, pushModel});
            return;
        }
        LinkMicLogger.log("[mcs] rcv conf info change, confId = ", confId);
        if(pushModel == null){
            LinkMicLogger.log("confInfoChangePushModel = null while confId = ", confId);
            return;
        }

        LinkMicEventBus.dispatch(pushModel, LinkMicEventBus.CONF_INFO_CHANGE, "confInfoChangePushModel = null");
    }
}
