/*
 * Adds a save-to-space entry to the photo viewer menu and runs the save when it is tapped.
 * createMenuObject first asks canSaveToSpace, which checks the current item, the space service
 * state and the lock and restriction flags, and returns null when the entry should be hidden. The
 * item's label and icon depend on the knowledge-library config switch. onClick first tries a
 * knowledge-library save from the photo's extension map. If that does not return, it saves the
 * file itself to personal or org space: a space entry, a video url or a local path. Both config
 * switches are read from GaeaConfigInterface on each call.
 */
package unnamed;

import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.photoui.moban.PicViewMenuPlugin;
import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo;
import com.alibaba.dingtalk.cspacebase.space.SpaceInterface;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.PluginCacheType;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;
import com.alibaba.wukong.im.Message;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RegisterPlugin(value = "im_chat_photo_browser_saveToDingDrive", cacheType = PluginCacheType.NO_CACHE)
public class SaveToDriveMenuPlugin implements PicViewMenuPlugin {
    private static transient IpChange $ipChange;

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public boolean canSaveToSpace(PicMenuContext menuContext) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-609110560")) {
            return (Boolean) change.ipc$dispatch("-609110560", new Object[]{this, menuContext});
        } else if (menuContext == null || menuContext.fragment == null) {
            return false;
        } else {
            Object savedObject = menuContext.fragment.getCurrentMessageObject();
            if (MessageUtils.isMessage(savedObject)) {
                Message savedMessage = (Message) savedObject;
                SpaceDo spaceDo = MessageUtils.getSpaceDo(savedMessage);
                SpaceInterface spaceServiceInterface = SpaceInterface.getInstance();
                boolean isRestrict = MessageUtils.isRestricted(menuContext.photoObject);
                // For a message, the space type must equal 6 unless the knowledge-library switch
                // is on, and the space must also be enabled, unlocked and unrestricted.
                if (spaceDo == null || !(isKnowledgeLibSaveEnabled() || spaceServiceInterface.getSpaceType(spaceDo.spaceId) == 6) || !spaceServiceInterface.isSpaceEnabled() || menuContext.isLocked || isRestrict) {
                    return false;
                }
                return true;
            } else if (menuContext.isSpecial) {
                return false;
            } else {
                boolean isRestrict = MessageUtils.isRestricted(menuContext.photoObject);
                int pos = menuContext.fragment.getCurrentIndex();
                // When pos is past the end of the list or the slot is null, only the service
                // state, the lock and the restriction decide. For example, a dentryList of size 2
                // with pos 2 takes this path.
                if (menuContext.dentryList == null || menuContext.dentryList.size() <= pos || menuContext.dentryList.get(pos) == null) {
                    if (!SpaceInterface.getInstance().isSpaceEnabled() || menuContext.isLocked || isRestrict) {
                        return false;
                    }
                    return true;
                }
                SpaceInterface spaceServiceInterface = SpaceInterface.getInstance();
                // Once an entry exists, the type check reads menuContext.dentry, and a null space
                // hides the entry.
                if (menuContext.dentry == null || !(isKnowledgeLibSaveEnabled() || spaceServiceInterface.getSpaceType(menuContext.dentry.spaceId) == 6) || !spaceServiceInterface.isSpaceEnabled() || menuContext.isLocked || isRestrict) {
                    return false;
                }
                return true;
            }
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public List<PicMenuItem> createMenuObject(PicMenuContext menuContext) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1869499657")) {
            return (List) change.ipc$dispatch("-1869499657", new Object[]{this, menuContext});
        } else if (!canSaveToSpace(menuContext)) {
            return null;
        } else {
            List<PicMenuItem> spaceItemList = new ArrayList<>();
            // With the knowledge-library switch on, the label changes to add-to and a different
            // cloud icon is used; the item id stays the same.
            if (isKnowledgeLibSaveEnabled()) {
                spaceItemList.add(new PicMenuItem(CommonResIds.space_save, CommonResIds.dt_space_msg_card_add_to, CommonResIds.icon_todingcloud, false));
            } else {
                spaceItemList.add(new PicMenuItem(CommonResIds.space_save, CommonResIds.space_save, CommonResIds.icon_saveto_cloud, false));
            }
            return spaceItemList;
        }
    }

    @Override
    public void onClick(PicMenuItem mItem, PicMenuContext menunContext) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-2067696869")) {
            change.ipc$dispatch("-2067696869", new Object[]{this, mItem, menunContext});
        } else if (mItem != null && menunContext != null && CommonResIds.space_save == mItem.menuId) {
            SpaceInterface spaceService = SpaceInterface.getInstance();
            FragmentActivity activity = menunContext.fragment.getActivity();
            // The knowledge-library path needs the switch on, an extension map with
            // conversation_id, and either the markdown switch or a valid message_id.
            if (isKnowledgeLibSaveEnabled()) {
                if (menunContext.photoObject != null) {
                    if (menunContext.photoObject.extension != null && menunContext.photoObject.extension.get("conversation_id") != null
                            && (isMarkdownKnowledgeLibSaveEnabled() || StringUtils4.isValid(menunContext.photoObject.extension.get("message_id")))) {
                        String conversationId = menunContext.photoObject.extension.get("conversation_id");
                        String relationMsgId = menunContext.photoObject.extension.get("message_id");
                        // A message id takes priority, and that single message is saved to the
                        // library; Long.parseLong throws NumberFormatException on a non-numeric
                        // id, and this method does not catch it.
                        if (!StringUtils4.isEmpty(relationMsgId)) {
                            CallbackWrapper.getInstance().ctrlClicked("chat_image_save_to_knowledgeLib");
                            KnowledgeSaveRequest saveRequest = new KnowledgeSaveRequest();
                            saveRequest.setConversationId(conversationId);
                            saveRequest.setMessageIds(Collections.singletonList(Long.valueOf(Long.parseLong(relationMsgId))));
                            spaceService.saveMessagesToKnowledgeLib(activity, saveRequest, null);
                            return;
                        }
                        // Without a message id, both media_id and relation_msg_id are needed; if
                        // either is missing, control falls through to the plain file save below.
                        String relationMediaId = menunContext.photoObject.extension.get("media_id");
                        String relationMediaMessageId = menunContext.photoObject.extension.get("relation_msg_id");
                        if (!StringUtils4.isEmpty(relationMediaId) && !StringUtils4.isEmpty(relationMediaMessageId)) {
                            SpaceSaveRequest mediaSaveRequest = new SpaceSaveRequest();
                            mediaSaveRequest.setConversationId(conversationId);
                            mediaSaveRequest.setMessageIds(Collections.singletonList(NumberParser.parseLong(relationMediaMessageId)));
                            mediaSaveRequest.setMediaIds(Collections.singletonList(relationMediaId));
                            spaceService.saveMediaToKnowledgeLib(activity, mediaSaveRequest, null);
                            return;
                        }
                    }
                }
            }
            // Plain save path, reached whenever the knowledge-library branch did not return.
            Map<String, String> args = new HashMap<>();
            args.put("type", "3");
            CallbackWrapper.getInstance().ctrlClicked("chat_image_save_to_space", args);
            // An existing space entry is copied within space, and no file path is built.
            if (menunContext.dentry != null) {
                spaceService.saveSpaceFileToSpace(activity, menunContext.dentry, 0L);
                return;
            }
            String filePath = MessageUtils.getLocalPath(menunContext.photoObject);
            // For supported videos, the extension's video_url replaces the local path.
            if (LocalImageHelper.isVideoSupported() && LocalImageHelper.isVideo(menunContext.photoObject) && menunContext.photoObject.extension != null) {
                filePath = menunContext.photoObject.extension.get("video_url");
            }
            // A non-local path is turned into a save name from the cookie and the photo's
            // filename.
            if (filePath != null && !FileUtils2.isLocalFile(filePath)) {
                filePath = MessageUtils.buildSaveName(filePath, menunContext.cookie, menunContext.photoObject.filename);
            }
            // An invalid name stops the save and shows a toast instead.
            if (!FileNameValidator.isValid(filePath)) {
                ActivityUtils.showToast(CommonResIds.cmail_err_file_name_illegal);
            } else if (menunContext.showMenuOnly) {
                CallbackWrapper.getInstance().ctrlClicked("mail_attachments_saveto_space_click");
                if (menunContext.orgId == 0) {
                    spaceService.saveToPersonalSpace(activity, UserContext.getInstance().getUid(), null, filePath);
                } else {
                    spaceService.saveToOrgSpace(activity, menunContext.orgId, null, filePath, spaceService.getSaveOption());
                }
            } else {
                if (menunContext.orgId == 0) {
                    spaceService.saveToPersonalSpace(activity, UserContext.getInstance().getUid(), null, filePath);
                } else {
                    spaceService.saveToOrgSpace(activity, menunContext.orgId, null, filePath, spaceService.getSaveOption());
                }
            }
        }
    }

    public final boolean isKnowledgeLibSaveEnabled() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "658067044")) {
            return (Boolean) change.ipc$dispatch("658067044", new Object[]{this});
        }
        // Reads the im-namespace switch with false as the default; it decides the menu visibility
        // check, the label and the click path.
        return GaeaConfigInterface.getInstance().getBooleanConfig("im", "enable_save_to_knowledge_lib_for_wk_pic_detail_android", false, false);
    }

    public final boolean isMarkdownKnowledgeLibSaveEnabled() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "470575649")) {
            return (Boolean) change.ipc$dispatch("470575649", new Object[]{this});
        }
        // Markdown switch with a false default; when it is on, the knowledge-library branch is
        // entered without a valid message_id.
        return GaeaConfigInterface.getInstance().getBooleanConfig("im", "enable_save_to_knowledge_lib_for_markdown_image_android", false, false);
    }
}
