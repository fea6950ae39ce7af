/*
 * Turns a tap in the image viewer's options dialog into the action for the chosen item's menu id,
 * using the photo, space file, save directory and position captured at construction. onClick reads
 * the PicMenuItem from the adapter and runs one branch of an if/else chain keyed on menuId; an id
 * that matches no branch does nothing. Most branches read the owning PicViewActivity's state
 * through its static accessors: current message, org id, browser fragment and plugin manager.
 * Actions that need storage access check permission first, and if it is missing, pass a handler
 * that repeats the same fetch on grant.
 */
package com.alibaba.android.dingtalk.photoui.activitys;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.dingtalk.photoui.plugin.ClassroomPlugin;
import com.alibaba.android.dingtalk.userbase.UserEngineInterface;
import com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkbase.tools.DingtalkMenuAdapter;
import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.android.dingtalkim.base.model.MessageForwardObject;
import com.alibaba.dingtalk.cmailbase.mail.MailInterface;
import com.alibaba.dingtalk.cspacebase.space.SpaceInterface;
import com.alibaba.dingtalk.scanbase.QRCodeInterface;
import com.alibaba.laiwang.photokit.browser.BaseBrowserFragment;
import com.alibaba.laiwang.photokit.browser.PhotoObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityUtils;
import unnamed.AppContextHolder;
import unnamed.CallbackWrapper;
import unnamed.CommonResIds;
import unnamed.FeatureSwitch3;
import unnamed.FileNameValidator;
import unnamed.FileUtils2;
import unnamed.ImLogger2;
import unnamed.LocalImageHelper;
import unnamed.MessageUtils;
import unnamed.PicMenuItem;
import unnamed.PermissionUtils;
import unnamed.PreferenceStore;
import unnamed.StringUtils4;

public class MenuClickListener implements DialogInterface.OnClickListener {
    /**
     * Index of the shown image in the browser fragment, used for fetchImageFile, getImageUrl and
     * invokeSaveToAlbum.
     */
    public final int position;
    public final PicViewActivity owner;
    public final DingtalkMenuAdapter adapter;
    public final PhotoObject photo;
    /**
     * Space file driving the save, forward, email, rename, move, delete and send-to-self actions.
     * The code treats it as possibly null and may write a resolved org id back into it.
     */
    public final SpaceDo space;
    public final String saveDir;
    /**
     * Separate space file used only by print, comments and like; each of those branches does
     * nothing when it is null.
     */
    public final SpaceDo spaceFile;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dialog button ids are negative (BUTTON_POSITIVE is -1), so this range check keeps
        // getItem from being called outside the adapter and returns silently.
        if (which < 0 || which >= this.adapter.getCount()) return;
        PicMenuItem picMenuItem = (PicMenuItem)this.adapter.getItem(which);
        int i = position;
        // The bundle is created for every click, but only the forward and rename branches fill it.
        SpaceInterface spaceInterface = SpaceInterface.getInstance();
        Bundle bundle = new Bundle();
        if (picMenuItem.menuId == CommonResIds.chat_menu_forward) {

            CallbackWrapper.getTracker().ctrlClicked("chat_image_view_transmit");
            // Crypto images are forwarded with choose_mode 1 and all others with 0.
            if(PicViewActivity.invokeIsCryptoImage(owner, photo)){
                bundle.putInt("choose_mode", 1);
            } else {
                bundle.putInt("choose_mode", 0);
            }
            // The menu seed comes from the launching intent and defaults to 0 when absent.
            bundle.putLong("intent_key_menu_seed", owner.getIntent().getLongExtra("intent_key_menu_seed", 0L));
            // With a null photo the click is still tracked but no page opens. Otherwise the photo
            // id goes as the page name, with conversation_id only when the extension has it.
            if (photo != null) {
                if(photo.extension != null && photo.extension.containsKey("conversation_id")) {
                    bundle.putString("conversation_id", photo.extension.get("conversation_id"));
                }
                IMInterface.getInstance().openPageWithName(owner, String.valueOf(photo.id), bundle);
            }

        } else if (picMenuItem.menuId == CommonResIds.save_to_phone) {
            CallbackWrapper.getTracker().ctrlClicked("img_view_menu_save");
            // The plugin route is taken only when all five conditions hold: feature switch on,
            // tangle mark not disabled, mark preview menu disabled in the plugin manager, a
            // current message, and that message downloaded. Any failed condition falls back to the
            // local helper or the plain album save.
            if (FeatureSwitch3.isEnabled() && !PicViewActivity.isTangleMarkDisabled(owner) && PicViewActivity.getPluginManager(owner).isMarkPreviewMenuDisabled()
                    && PicViewActivity.getCurrentMessage(owner) !=null && MessageUtils.isDownloaded(PicViewActivity.getCurrentMessage(owner))){
                // SaveImageCallback performs the album save once the plugin reports success.
                PicViewActivity.getPluginManager(owner).showImageMenu(PicViewActivity.getCurrentMessage(owner), owner, PicViewActivity.getBrowserFragment(owner), new SaveImageCallback(MenuClickListener.this), null);
            } else {
                // The local helper takes the photo only when it is available and can handle it;
                // otherwise the image at this position is saved to the album.
                if (LocalImageHelper.isAvailable() && LocalImageHelper.canHandle(photo)) {
                    LocalImageHelper.openLocalImage(owner, photo);
                } else {
                    PicViewActivity.invokeSaveToAlbum(owner, i);
                }
            }
        }
        else if (picMenuItem.menuId == CommonResIds.dt_photo_edit) {
            CallbackWrapper.getTracker().ctrlClicked("img_view_menu_edit");
            // Request code 1041 is shared by the edit, mark and extract branches. The handler
            // repeats the direct fetch below once permission is granted.
            if (!PermissionUtils.hasPermission(owner, PicViewActivity.getStoragePermissions())) {
                PermissionUtils.requestPermissions(owner, 1041, PicViewActivity.getStoragePermissions(), new EditPermissionHandler(MenuClickListener.this));
            } else {
                PicViewActivity.getBrowserFragment(owner).fetchImageFile(i, false, PicViewActivity.getDownloadCallback(owner, photo));
            }
        } else if (picMenuItem.menuId == CommonResIds.dt_collaborative_image_mark) {
            CallbackWrapper.getTracker().ctrlClicked("img_view_menu_mark_together");
            // The flag is cleared before the permission check, so it stays cleared even if
            // permission is then denied.
            PreferenceStore.putBoolean("k_point_tangle_mark_img_txt", false);
            if (!PermissionUtils.hasPermission(owner, PicViewActivity.getStoragePermissions())) {
                PermissionUtils.requestPermissions(owner, 1041, PicViewActivity.getStoragePermissions(), new MarkPermissionHandler(MenuClickListener.this));
            } else {
                PicViewActivity.getBrowserFragment(owner).fetchImageFile(i, false, PicViewActivity.getPluginManager(owner).createImagePathCallback(owner, PicViewActivity.getCurrentMessage(owner)));
            }
        } else if (picMenuItem.menuId == CommonResIds.chat_menu_barcode_identity) {
            CallbackWrapper.getTracker().ctrlClicked("img_view_menu_extract_QRCode");
            // The item's own content is what gets recognized, not the fetched image file.
            QRCodeInterface.getInstance().recognizeImage(this.owner, picMenuItem.content, true, null);
        } else if (picMenuItem.menuId == CommonResIds.user_favorite) {
            if (PicViewActivity.getCurrentMessage(owner) != null) {
                // Encrypted and secret messages only get a toast and are never tagged. Without a
                // current message, the click is just logged.
                if(MessageUtils.isEncryptedMessage(PicViewActivity.getCurrentMessage(owner)) || MessageUtils.isSecretMessage(PicViewActivity.getCurrentMessage(owner))){
                    ActivityUtils.showToast(owner.getString(CommonResIds.dt_encrypt_message_can_not_favorite));
                } else {
                    PicViewActivity.invokeAddGlobalTag(owner, PicViewActivity.getCurrentMessage(owner));
                }
            } else {
                ImLogger2.info("im", "PicView", "tryShowMenuDialog onDataReceived success.");
            }
        } else if (picMenuItem.menuId == CommonResIds.space_save) {
            Map<String, String> log = new HashMap<String, String>();
            // Type "3" is attached to the tracked click as given.
            log.put("type", "3");
            CallbackWrapper.getTracker().ctrlClicked("chat_image_save_to_space", log);
            final String srcFileName;
            // An existing space file is saved straight from the space. Only a photo goes through
            // the local-path naming and validation below.
            if (space != null) {
                spaceInterface.saveSpaceFileToSpace(owner, space, 0L);
            } else {
                String imgPath = MessageUtils.getLocalPath(photo);
                // Only a non-null local path is renamed with saveDir and the photo's filename; a
                // remote URL passes through unchanged. The result, including a null path, must
                // pass FileNameValidator, or the branch stops after a toast.
                if (imgPath != null && !FileUtils2.isRemoteUrl(imgPath)) {
                    imgPath = MessageUtils.buildSaveName(imgPath, saveDir, photo.filename);
                }
                srcFileName = imgPath;
                if (!FileNameValidator.isValid(srcFileName)) {
                    ActivityUtils.showToastById(CommonResIds.cmail_err_file_name_illegal);
                    return;
                }
                if(PicViewActivity.isShowMenuOnly(owner)){
                    CallbackWrapper.getTracker().ctrlClicked("mail_attachments_saveto_space_click");
                }
                // An activity org id of 0 means the personal space of the current user; any other
                // value targets that org's space with the space API's save option.
                if (PicViewActivity.getOrgId(owner) == 0L) {
                    spaceInterface.saveToPersonalSpace(owner, UserEngineInterface.getInstance().getCurrentUid(), null, srcFileName);
                } else {
                    spaceInterface.saveToOrgSpace(this.owner, PicViewActivity.getOrgId(owner), null, srcFileName, spaceInterface.getSaveOption());
                }
            }
        } else if (picMenuItem.menuId == CommonResIds.cspace_menu_forward_email) {
            if (space != null) {
                // The email forward sends a one-element list and does nothing without a space
                // file.
                List<SpaceDo> files = new ArrayList<>(1);
                files.add(space);
                MailInterface.getInstance().forwardFilesByMail(owner, PicViewActivity.getOrgId(owner), files, null);
            }
        } else if (picMenuItem.menuId == CommonResIds.space_file_forward) {
            if (space != null) {
                long orgId2;
                // Org id resolution: an empty or "0" orgId is looked up by spaceId and written
                // back into space only when positive. A nonzero activity org id then wins;
                // otherwise space.orgId is parsed, falling back to 0 when empty or not numeric.
                // Example: activity org 0 and a lookup of 123 give space.orgId "123" and orgId2
                // 123; a lookup of 0 leaves "0" and yields 0.
                if (TextUtils.isEmpty(space.orgId) || "0".equals(space.orgId)) {
                    long orgId = SpaceInterface.getInstance().getOrgIdBySpaceId(space.spaceId);
                    if (orgId > 0L) {
                        space.orgId = Long.toString(orgId);
                    }
                }
                if (PicViewActivity.getOrgId(owner) == 0L) {
                    try {
                        if (!TextUtils.isEmpty(space.orgId)) {
                            orgId2 = Long.parseLong(space.orgId);
                        } else {
                            orgId2 = 0L;
                        }
                    } catch (NumberFormatException e) {
                        orgId2 = 0L;
                        e.printStackTrace();
                    }
                } else {
                    orgId2 = PicViewActivity.getOrgId(owner);
                }
                List<SpaceDo> datas = new ArrayList<>();
                datas.add(space);

                Bundle extraArgs = new Bundle();
                // photo.orientation is read here, so this path expects a non-null photo together
                // with the space file.
                extraArgs.putInt("com.workapp.choose.pictire.orientation", photo.orientation);
                extraArgs.putSerializable("message", PicViewActivity.getCurrentMessage(owner));
                spaceInterface.forwardFiles(owner, orgId2, datas, extraArgs);
            } else if(PicViewActivity.isShowMenuOnly(owner)){
                String url = PicViewActivity.getBrowserFragment(owner).getImageUrl(i);
                if(!TextUtils.isEmpty(url)){
                    Bundle space_transfer_src = new Bundle();
                    space_transfer_src.putString("space_transfer_src", "mail");
                    spaceInterface.forwardUrlFile(owner, PicViewActivity.getFileName(owner), url, space_transfer_src);
                }
            }
        } else if (picMenuItem.menuId == CommonResIds.space_file_rename) {
            if (space != null) {
                // Rename, move and delete all finish the activity before calling the space API.
                // Each parses space.orgId and keeps 0 when it is empty or not numeric.
                owner.finish();
                long orgId = 0L;
                bundle.putParcelable("data", space);
                try {
                    if (!TextUtils.isEmpty(space.orgId)) {
                        orgId = Long.parseLong(space.orgId);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                spaceInterface.renameFile(owner, orgId, bundle, null);
            }
        } else if (picMenuItem.menuId == CommonResIds.space_file_move) {
            if (space != null) {
                owner.finish();
                List<SpaceDo> files = new ArrayList<>();
                files.add(space);
                long orgId = 0L;
                try {
                    if (!TextUtils.isEmpty(space.orgId)) {
                        orgId = Long.parseLong(space.orgId);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                // The space file is moved from its own spaceId as a one-element list; the
                // remaining arguments are passed exactly as written.
                spaceInterface.moveFiles(owner, orgId, 4, space.spaceId, null, null, files, null,
                        true, true, null, null, 4, false);
            }
        } else if (picMenuItem.menuId == CommonResIds.space_file_delete) {
            if (space != null) {
                owner.finish();
                List<SpaceDo> files = new ArrayList<>();
                files.add(space);
                long orgId = 0L;
                try {
                    if (!TextUtils.isEmpty(space.orgId)) {
                        orgId = Long.parseLong(space.orgId);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                // Deletion runs against the org space resolved from the parsed org id, which is 0
                // when parsing failed.
                spaceInterface.deleteFiles(spaceInterface.getOrgSpace(orgId), files);
            }
        } else if (picMenuItem.menuId == CommonResIds.preview_menu_delete) {
            // The fragment's current photo is used here, not the photo captured at construction.
            this.owner.collectRemovedImage(PicViewActivity.getBrowserFragment(owner).getCurrentPhoto());
        } else if (picMenuItem.menuId == CommonResIds.dt_im_find_in_chat) {
            CallbackWrapper.getTracker().ctrlClicked("img_view_menu_locate_in_chat");
            String conversationId2 = null;
            // The assignment inside the condition runs only after the extension is known to be
            // non-null. The branch returns unless the photo exists, has a non-empty
            // conversation_id and has a positive id.
            if ((this.photo == null) || ((this.photo.extension == null) || (TextUtils.isEmpty((conversationId2 = (String) this.photo.extension.get("conversation_id")))) || (this.photo.id <= 0L))) {
                return;
            }
            // The conversation is opened by id, and the rewriter adds the photo id as the anchor
            // plus the display flags.
            IMInterface.getInstance().openUrlRewritten(this.owner, conversationId2, new FindInChatIntentRewriter(MenuClickListener.this));
        } else if (picMenuItem.menuId == CommonResIds.dt_cspace_action_print) {
            // A space file is printed by space and file id with its encryption flag. Otherwise a
            // URL is taken from the photo, and a null photo prints nothing.
            final ApiEventListener callback = PicViewActivity.createPrintCallbackFor(owner);
            if (spaceFile != null) {
                SpaceInterface spaceApi = SpaceInterface.getInstance();
                SpaceDo fileDo = this.spaceFile;
                spaceApi.printSpaceFile(fileDo.spaceId,fileDo.fileId,fileDo.isEncrypt(), "a2o5v.12290095.1.MorePrint", callback);

            } else {
                if(photo!=null){
                    // The first non-empty of originUrl, url, bigUrl and smallUrl wins. If all four
                    // are empty, that empty or null value still goes to buildPrintUrl.
                    String path = photo.originUrl;
                    if (TextUtils.isEmpty(path)) {
                        path = photo.url;
                    }
                    if (TextUtils.isEmpty(path)) {
                        path = photo.bigUrl;
                    }
                    if (TextUtils.isEmpty(path)) {
                        path = photo.smallUrl;
                    }

                    if(!TextUtils.isEmpty(path)){
                        // strip the query string
                        int cursor = path.indexOf("?");
                        // cursor > 0 keeps a '?' at index 0; for example, "a.jpg?w=1" becomes
                        // "a.jpg".
                        if (cursor > 0) {
                            path = path.substring(0, cursor);
                        }
                    }

                    SpaceInterface.getInstance().printImageUrl(MessageUtils.buildPrintUrl(path), "a2o5v.12290095.1.MorePrint", callback);
                }
            }
        } else if (picMenuItem.menuId == CommonResIds.dt_common_comments) {
            if (spaceFile != null) {
                SpaceInterface spaceApi = SpaceInterface.getInstance();
                // Comments open with the file id, space id, 0 and the file title.
                spaceApi.openComments(owner, spaceFile.fileId, spaceFile.spaceId, 0, spaceFile.title);
            }
        } else if (picMenuItem.menuId == CommonResIds.dt_cspace_file_like) {
            if(spaceFile!=null){
                // The like action is handed entirely to the activity's encrypt-flag loader.
                PicViewActivity.invokeLoadEncryptFlag(owner, spaceFile);
            }
        } else if (picMenuItem.menuId == CommonResIds.extract_img_txt) {
            BaseBrowserFragment fragment = PicViewActivity.getBrowserFragment(owner);
            // A null fragment skips everything, including clearing the flag and tracking.
            if (fragment != null) {
                PreferenceStore.putBoolean("k_point_extract_img_txt", false);
                CallbackWrapper.getTracker().uploadClickPropsWithSpmD("extractingPicturetext");
                if (!PermissionUtils.hasPermission(owner, PicViewActivity.getStoragePermissions())) {
                    PermissionUtils.requestPermissions(owner, 1041, PicViewActivity.getStoragePermissions(),
                            new ExtractTextPermissionHandler(MenuClickListener.this));
                } else {
                    // The print callback field receives the fetched file, the same one
                    // ExtractTextPermissionHandler uses after a grant.
                    fragment.fetchImageFile(i, false, PicViewActivity.getPrintCallbackField(owner));
                }
            }
        } else if (picMenuItem.menuId == CommonResIds.dt_me_chat_send_myself) {
            CallbackWrapper.getTracker().ctrlClicked("img_view_menu_send_to_myself");
            long parsedOrgId;
            long signInUid = AppContextHolder.getInstance().getUserContext().getCurrentUid();
            // The self conversation key pairs the signed-in uid with itself.
            String conversationIdToSelf = MessageUtils.buildUidKey(signInUid, signInUid);
            if (space != null) {
                if (TextUtils.isEmpty(space.orgId) || "0".equals(space.orgId)) {
                    long orgId = SpaceInterface.getInstance().getOrgIdBySpaceId(space.spaceId);
                    if (orgId > 0L) {
                        space.orgId = Long.toString(orgId);
                    }
                }
                // Org resolution matches the forward branch, except that a nonzero activity org id
                // is also written into space.orgId.
                if (PicViewActivity.getOrgId(owner) == 0L) {
                    try {
                        if (!TextUtils.isEmpty(space.orgId)) {
                            parsedOrgId = Long.parseLong(space.orgId);
                        } else {
                            parsedOrgId = 0L;
                        }
                    } catch (NumberFormatException e) {
                        parsedOrgId = 0L;
                        e.printStackTrace();
                    }
                } else {
                    parsedOrgId = PicViewActivity.getOrgId(owner);
                    space.orgId = Long.toString(parsedOrgId);
                }

                MessageForwardObject spaceToSelfItem = new MessageForwardObject(
                        conversationIdToSelf, parsedOrgId, space, photo.orientation);
                spaceToSelfItem.setMessage(PicViewActivity.getCurrentMessage(owner));
                IMInterface.getInstance().forwardInActivity(owner, spaceToSelfItem);
            } else if (photo != null && photo.id > 0L) {
                String conversationId = null;
                if (photo.extension != null && photo.extension.containsKey("conversation_id")) {
                    conversationId = photo.extension.get("conversation_id");
                }
                MessageForwardObject pictureToSelfItem = new MessageForwardObject(
                        conversationId, conversationIdToSelf, photo.id, owner.getIntent().getLongExtra("intent_key_menu_seed", 0L));
                IMInterface.getInstance().forwardInActivity(owner, pictureToSelfItem);
            } else {
                // Neither source applies, so only the spaceFile and photo values are logged.
                ImLogger2.info("im", "PicView", StringUtils4.join("dt_me_chat_send_myself:fail:",String.valueOf(spaceFile),":", String.valueOf(photo)));
            }
        }
        else if(picMenuItem.menuId == CommonResIds.dt_classroom_alias_video_tutorial) {
            // The flag is cleared, and the classroom plugin is launched with the owner and its
            // current message.
            PreferenceStore.putBoolean("k_point_online_class", false);
            CallbackWrapper.getTracker().ctrlClicked("classroom_image_preview_popup_create_classroom");
            ClassroomPlugin plugin = new ClassroomPlugin();
            plugin.launch(new ClassroomPlugin.ClassroomParams(owner, PicViewActivity.getCurrentMessage(owner)));
        }
    }

    /**
     * paramList becomes space and paramSpaceDo becomes spaceFile; onClick treats both as possibly
     * null.
     */
    public MenuClickListener(PicViewActivity activity, DingtalkMenuAdapter paramAdapter, PhotoObject paramPhotoObject, int paramInt, SpaceDo paramList, String paramString, SpaceDo paramSpaceDo) {
        this.owner = activity;
        this.adapter = paramAdapter;
        this.photo = paramPhotoObject;
        this.position = paramInt;
        this.space = paramList;
        this.saveDir = paramString;
        this.spaceFile = paramSpaceDo;
    }
}
