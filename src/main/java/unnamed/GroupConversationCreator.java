/*
 * Creates a group conversation through a chain of asynchronous callbacks. createConversation
 * builds the member uid list, then loadOrgsFromUids starts OrgsCallback, which picks an
 * organization. IntelligentEntranceCallback picks a scene-group template, and loadUserProfiles
 * starts UserProfilesCallback. That callback generates an icon through GroupIconCallback, which
 * finally calls createGroupConversation to fill CreateConversationParams and report the result to
 * the listener. Each callback carries the earlier stages' data in final fields. An error in the
 * organization or template stage falls back to null values and continues, producing an ordinary
 * group.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalk.userbase.UserEngineInterface;
import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkim.adapters.chooseorgholder.model.BaseChooseOrgItem;
import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.android.dingtalkim.base.model.CreateConvParam;
import com.alibaba.android.dingtalkim.models.SceneGroupTemplateV2Object;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.CreateConversationParams;
import com.alibaba.wukong.im.GroupIconObject;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 群会话创建
 */
public class GroupConversationCreator {
    public GroupConversationCreator() {
    }

    public void createConversation(CreateConvParam param, ApiEventListener<Conversation> listener) {
        // Returns silently in these cases, so the listener is never called.
        if (param == null || CollectionUtils4.isEmpty(param.objectList) || listener == null) {
            return;
        }

        List<Long> uidList = new ArrayList<>();
        for (UserIdentityObject identityObject : param.objectList) {
            uidList.add(identityObject.uid);
        }
        // The current user is inserted at index 0 only when absent. Object uids [7, 9] with
        // current uid 5 become [5, 7, 9].
        if (!uidList.contains(UserEngineInterface.getInstance().getCurrentUid())) {
            uidList.add(0, UserEngineInterface.getInstance().getCurrentUid());
        }

        loadOrgsFromUids(uidList, param, listener);
    }

    // 将OrgType转成字段解析
    public final BaseChooseOrgItem.OrgType parseOrgType(String orgType) {
        // Any other value, including null, maps to MASTER.
        if ("individuGroup".equals(orgType)) {
            return BaseChooseOrgItem.OrgType.INDIVIDUAL;
        } else if ("externalGroup".equals(orgType)) {
            return BaseChooseOrgItem.OrgType.SUB;
        }
        return BaseChooseOrgItem.OrgType.MASTER;
    }

    /**
     * Takes one of two paths. The scene-group path runs only when a template with a non-empty code
     * and an org item are both present. Otherwise an ordinary group is built with a generated
     * name, a names-based icon and a system message.
     */
    public final void createGroupConversation(String title, String icon,
                                         List<Long> chooseSelectedOpenIds, List<UserProfileObject> userProfileObjects,
                                         BaseChooseOrgItem chooseOrgItem, SceneGroupTemplateV2Object sceneGroupTemplate,
                                         Map<String, String> ext,
                                         @NonNull ApiEventListener<Conversation> listener) {
        CreateConversationParams params = new CreateConversationParams();
        params.setOpenIds(chooseSelectedOpenIds);
        params.setTypeMask(2);
        params.setShowHistoryType(1);
        // A new random UUID is generated on every call.
        params.setUuid(UUID.randomUUID().toString());

        if (ext == null) {
            // A fresh map is needed because the ordinary path may put the org "id" into it. A
            // caller-supplied map is modified in place.
            ext = new HashMap<>();
        }
        Message systemMessage = null;
        // The tag stays 2 only on the scene-group path with a non-SUB org. Every other path sets
        // it to 0.
        int tag = 2;
        if (!TextUtils.isEmpty(title)) {
            // A whitespace-only title trims to empty. The ordinary path then replaces it with a
            // generated name, while the scene-group path sends it empty.
            title = title.trim();
        }
        if (sceneGroupTemplate != null && !TextUtils.isEmpty(sceneGroupTemplate.sceneGroupCode) && chooseOrgItem != null) {
            params.setSceneGroup(true);
            params.setSceneGroupCode(sceneGroupTemplate.sceneGroupCode);
            params.setExternalGroup(BaseChooseOrgItem.OrgType.SUB == chooseOrgItem.orgType);
            params.setMasterOrgId(chooseOrgItem.masterOrgId);
            params.setOrgId(chooseOrgItem.orgId);
            params.setSubOrgName(chooseOrgItem.subOrgName);
            params.setGroupType(chooseOrgItem.orgType.typeValue());
            params.setIcon(icon);
            // External (SUB) scene groups get no system message. The others get a message built
            // with type 11.
            if (BaseChooseOrgItem.OrgType.SUB == chooseOrgItem.orgType) {
                tag = 0;
            } else {
                systemMessage = IMInterface.getInstance().createMessage(userProfileObjects, 11);
            }
        } else {
            if (TextUtils.isEmpty(title)) {
                // An empty title is replaced with a name built from the member profiles.
                title = IMInterface.getInstance().buildNameString(userProfileObjects, true);
            }
            // 默认群头像
            String namesWithNewLine = IMInterface.getInstance().buildNameList(userProfileObjects, true);
            // The icon field carries the newline-joined member names. A supplied icon is sent
            // separately through the GroupIconObject below.
            params.setIcon(namesWithNewLine);
            // 如果创建的时候带有群头像，透传下去
            if (!TextUtils.isEmpty(icon)) {
                GroupIconObject groupIconObject = new GroupIconObject();
                groupIconObject.groupIconType = Conversation.GroupIconType.AUTOMATIC.typeValue();
                groupIconObject.groupIcon = icon;
                params.setGroupIconObject(groupIconObject);
            }

            // A positive org id selects system message type 11 and records the id in the
            // extension. Otherwise type 10 is used.
            if (chooseOrgItem != null && chooseOrgItem.orgId > 0L) {
                systemMessage = IMInterface.getInstance().createMessage(userProfileObjects, 11);
                ext.put("id", String.valueOf(chooseOrgItem.orgId));
            } else {
                systemMessage = IMInterface.getInstance().createMessage(userProfileObjects, 10);
            }
            tag = 0;
        }
        params.setTitle(title);
        params.setMessage(systemMessage);

        params.setTag(tag);
        params.setExtension(ext);
        IMEngine.getIMService(ConversationService.class)
                .createConversationV2(new ConversationCallback<Conversation>() {
                    @Override
                    public void onSuccess(Conversation conversation) {
                        listener.onDataReceived(conversation);
                    }

                    @Override
                    public void onException(String errorCode, String errorMsg) {
                        listener.onException(errorCode, errorMsg);
                    }
                }, params);
    }

    /**
     * 根据uid列表获取用户详情
     */
    public final void loadUserProfiles(@NonNull List<Long> uids, BaseChooseOrgItem chooseOrgItem, SceneGroupTemplateV2Object sceneGroupTemplate,
                                  @NonNull CreateConvParam param, @NonNull ApiEventListener<Conversation> listener) {
        // The same uid list is later used both to build the icon and as the conversation's open
        // ids.
        ContactInterface.getInstance().getUserProfiles(uids, new UserProfilesCallback(this, uids, param, chooseOrgItem, sceneGroupTemplate, listener));
    }

    /**
     * 根据uid列表获取所在组织
     */
    public final void loadOrgsFromUids(@NonNull List<Long> uids, @NonNull CreateConvParam param, @NonNull ApiEventListener<Conversation> listener) {
        // Its result goes to OrgsCallback, which always continues the chain, even on error.
        OrgRemoteService.getInstance().getOrgsFromUids(uids, "default", new OrgsCallback(this, uids, param, listener));
    }
}
