package com.alibaba.dingtalk.cspace.menus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.alimei.cspace.model.DentryModel;
import com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo;
import com.alibaba.dingtalk.cspace.activity.SpaceFileDownloadActivity;
import com.alibaba.dingtalk.cspacebase.space.SpaceInterface;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.ActivityUtils;

/**
 * What each bottom-menu item of a space file does, by the item's id: download (10, 50) opens the
 * file's download page, forward (200, 210) the forward page with the file, share link (1030) hands
 * the file's share link to the item. An item whose id has no
 * handler is not shown.
 */
public final class SpaceMenuHandlerFactory {
    /** Acts on the file for a tapped menu item. */
    public interface SpaceMenuHandler {
        void handle(Context context, Object target, unnamed.SpaceMenuItem item);
    }

    private static final Map<Integer, SpaceMenuHandler> HANDLERS = new ConcurrentHashMap<>();

    static {
        SpaceMenuHandler download = (context, target, item) -> {
            DentryModel dentry = (DentryModel) target;
            context.startActivity(new Intent(context, SpaceFileDownloadActivity.class).putExtra("space_id", dentry.getSpaceId())
                    .putExtra("file_id", dentry.getServerId()).putExtra("file_name", dentry.getName()));
        };
        HANDLERS.put(10, download);
        HANDLERS.put(50, download);
        SpaceMenuHandler forward = (context, target, item) -> {
            DentryModel dentry = (DentryModel) target;
            SpaceDo file = new SpaceDo();
            file.spaceId = dentry.getSpaceId();
            file.fileId = dentry.getServerId();
            file.fileName = dentry.getName();
            Activity activity = ActivityUtils.getActivity(context);
            SpaceInterface.getInstance().forwardFiles(activity, SpaceInterface.getInstance().getOrgIdBySpaceId(file.spaceId),
                    Collections.singletonList(file), null);
        };
        HANDLERS.put(200, forward);
        HANDLERS.put(210, forward);
        // the file's share link from the server, handed to the item (the plugin shares it to an app)
        SpaceMenuHandler shareLink = (context, target, item) -> {
            DentryModel dentry = (DentryModel) target;
            unnamed.ServiceLocator.get(com.alibaba.dingtalk.cspace.idl.service.CSpaceIService.class).createShareLink(dentry.getSpaceId(),
                    dentry.getServerId(), new com.selrovel.idl.client.RequestHandler<com.alibaba.dingtalk.cspace.model.SpaceLinkShareModel>() {
                        @Override
                        public void onSuccess(com.alibaba.dingtalk.cspace.model.SpaceLinkShareModel link) {
                            SpaceMenuParamModel param = new SpaceMenuParamModel();
                            param.linkShareModel = link;
                            item.onClick(context, param, dentry);
                        }

                        @Override
                        public void onException(String code, String reason) {
                            ActivityUtils.showError(code, reason);
                        }
                    });
        };
        HANDLERS.put(1030, shareLink);
    }

    private SpaceMenuHandlerFactory() {
    }

    public static SpaceMenuHandler getHandler(int menuId) {
        return HANDLERS.get(menuId);
    }
}
