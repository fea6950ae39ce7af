/*
 * Opens file-space entries in the photo viewer and decides whether a document may be previewed
 * locally. navToPreviewV1 starts an entry load whose result goes to DentryLoadListener. That
 * listener may first look up a conversation, and then calls navToPreview. navToPreview builds the
 * viewer bundle and asks getPhotoObject for the image-specific PhotoObject. canPreviewLocally
 * stands apart: it is an ordered chain of gates, each logging why it refuses.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import cn.wps.moffice.open.sdk.Assembly;

import com.alibaba.alimei.cspace.model.DentryModel;
import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.config.base.constant.GaeaConfigKey;
import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.rimet.realm.RealmInterface;
import com.alibaba.dingtalk.launcherbase.MainModuleInterface;
import com.alibaba.doraemon.performance.DDStringBuilderProxy;
import com.alibaba.android.dingtalk.photoui.PhotoUIInterface;
import com.alibaba.laiwang.photokit.browser.PhotoObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class DentryPreviewHelper {
    /**
     * Checked together through PermissionUtils.hasPermissions before a local preview can go ahead.
     */
    public static final String[] storagePermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Returns null for a null model and for any entry that is not an image. An entry counts as an
     * image by its extension or by a content type of "image".
     */
    public static PhotoObject getPhotoObject(DentryModel dentryModel, String transferSrc, PreviewImagesParam previewImagesParam) {
        if (dentryModel == null) {
            return null;
        }
        if (previewImagesParam == null) {
            previewImagesParam = new PreviewImagesParam(new ArrayList(), 0);
            CSpaceLogger.d("getPhotoObject: previewImagesParam is null");
        }
        // Only image entries get a PhotoObject, built with the caller's image list so the viewer
        // can page through it.
        if (DentryTypeUtils.isImage(dentryModel.getExtension()) || TextUtils.equals(dentryModel.getContentType(), "image")) {
            PhotoObject photoObject = DentryPhotoConverter.toPhotoObject(dentryModel, transferSrc, previewImagesParam.getImageList());
            // The extension map may arrive null from the converter, so it is created before any
            // flags are put in.
            if (photoObject.extension == null) {
                photoObject.extension = new HashMap();
            }
            photoObject.extension.put("favorite_enter_hide", "true");
            photoObject.extension.put("space_transfer_src", transferSrc);
            if (GaeaConfigInterface.getInstance().getBoolean(GaeaConfigKey.PREVIEW_SUPPORT_MENU_ENTER_CONFIG_ENABLE, false)) {
                PhotoMenuHelper.applyMenuEnters(photoObject, previewImagesParam);
            }
            if (DentryStateUtils.isExpired(dentryModel)) {
                photoObject.extension.put("is_expired", String.valueOf(Boolean.TRUE));
            }
            // Conversation and message ids are attached only together: a cid without a non-zero
            // message id adds neither.
            if (!TextUtils.isEmpty(dentryModel.getCid()) && dentryModel.getMessageId() != 0) {
                photoObject.extension.put("conversation_id", dentryModel.getCid());
                photoObject.extension.put("message_id", String.valueOf(dentryModel.getMessageId()));
            }
            return photoObject;
        }
        return null;
    }

    /**
     * Loads the entry from cache without forcing a refresh. When lite load is enabled, it skips
     * the extra, detail, status and permission info. The transfer source is read from the bundle,
     * or "" when there is no bundle. The dentryModel itself is not null-checked.
     */
    public static void navToPreviewV1(Activity activity, DentryModel dentryModel, Bundle bundle, PreviewImagesParam previewImagesParam) {
        if (previewImagesParam == null) {
            previewImagesParam = new PreviewImagesParam(new ArrayList(), 0);
            CSpaceLogger.d("navToPreviewImageV1: previewImagesParam is null");
        }
        DentryLoader.loadDentry(DentryLoader.DentryLoaderBuilder.newBuilder().spaceId(dentryModel.getSpaceId()).dentryId(dentryModel.getServerId()).needExtraInfo(!FileFeatureFlags.isLiteLoadEnabled()).needDetailInfo(!FileFeatureFlags.isLiteLoadEnabled()).needStatusInfo(!FileFeatureFlags.isLiteLoadEnabled()).needPermissionInfo(!FileFeatureFlags.isLiteLoadEnabled()).useCache(true).forceRefresh(false).imageList(previewImagesParam.getImageList()), new DentryLoadListener(bundle, activity, bundle != null ? bundle.getString("space_transfer_src") : "", previewImagesParam));
    }

    public static void navToPreview(Activity activity, DentryModel dentryModel, boolean readOnly, boolean showWaterMark, boolean isAdmin, String transferSrc, boolean forbidScreenShot, PreviewImagesParam previewImagesParam) {
        if (dentryModel == null) {
            return;
        }
        if (previewImagesParam == null) {
            previewImagesParam = new PreviewImagesParam(new ArrayList(), 0);
            CSpaceLogger.d("navToPreviewImage: previewImagesParam is null");
        }
        // The PhotoObject must be obtained before setType below changes the model.
        PhotoObject photoObject = getPhotoObject(dentryModel, transferSrc, previewImagesParam);
        // This mutates the caller's model, and it runs before toDentryParcelable so the parcelled
        // entry carries the "file" type.
        if (photoObject != null) {
            dentryModel.setType("file");
        }
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(DentryPhotoConverter.toDentryParcelable(dentryModel));
        boolean isExpired = DentryStateUtils.isExpired(dentryModel);
        Bundle bundle = new Bundle();
        bundle.putBoolean("hide_list_button", true);
        bundle.putParcelableArrayList("dentry_list", arrayList);
        bundle.putBoolean("is_space_admin", isAdmin);
        // An expired entry is treated like a read-only one for saving and menu entries, but it
        // does not get a watermark.
        bundle.putBoolean("is_disable_save", readOnly || isExpired);
        bundle.putBoolean("all_enters_hide", readOnly || isExpired);
        bundle.putBoolean("show_water_mark", showWaterMark);
        if (forbidScreenShot) {
            bundle.putBoolean("k_forbiden_screen_shot", true);
        }
        PhotoUIInterface.getInstance().openPhotos(activity, new PhotoObject[]{photoObject}, photoObject, true, bundle);
    }

    /**
     * The gates run from global switches to per-file checks, and the first failing gate returns
     * false. For example, on a large-screen device the method refuses before it even looks at the
     * model.
     */
    public static boolean canPreviewLocally(Context context, DentryModel dentryModel, boolean readOnly, boolean isHistoryVersion) {
        if (!ConfigSwitch.getBoolean(ResourceKeys.is_support_local_preview, true)) {
            CSpaceLogger.d("[local preview]flavor not support");
            return false;
        } else if (!FileFeatureFlags.isLocalPreviewEnabled()) {
            CSpaceLogger.d("[local preview]switch off");
            return false;
        } else if (isHistoryVersion) {
            CSpaceLogger.d("[local preview]history version");
            return false;
        } else if (DeviceUtils2.isLargeScreen(context)) {
            CSpaceLogger.d("[local preview]is pad");
            return false;
        } else if (dentryModel == null) {
            CSpaceLogger.d("[local preview]dentryModel is null");
            return false;
        } else {
            // The support lists are matched against the extension with a leading dot, so "docx"
            // becomes ".docx".
            String sb = DDStringBuilderProxy.getDDStringBuilder().append(".").append(dentryModel.getExtension()).toString();
            // Extensions supported by the PDF assembly are refused here, ahead of the general type
            // check below.
            if (Arrays.asList(Assembly.PDF.getSupport()).contains(sb)) {
                return false;
            }
            if (Arrays.asList(Assembly.Writer.getSupport()).contains(sb) || Arrays.asList(Assembly.Excel.getSupport()).contains(sb) || Arrays.asList(Assembly.PDF.getSupport()).contains(sb) || Arrays.asList(Assembly.PPT.getSupport()).contains(sb)) {
                if (DentryStateUtils.isLocalPreviewFailed(dentryModel)) {
                    CSpaceLogger.d("[local preview]has failed");
                    return false;
                } else if (!PermissionUtils.hasPermissions(context, storagePermissions)) {
                    CSpaceLogger.d("[local preview]no external storage permission");
                    return false;
                } else if (FileTypeUtils.exists(DentryStateUtils.getLocalPath(dentryModel))) {
                    return true;
                } else {
                    if (dentryModel.getSize() <= 0) {
                        CSpaceLogger.d("[local preview]size <= 0");
                        return false;
                    } else if (readOnly) {
                        CSpaceLogger.d("[local preview]readonly file");
                        return false;
                    } else {
                        // Download is refused only when realm is enabled and its "file_download"
                        // setting, which defaults to true, is false.
                        boolean isRealmUser = RealmInterface.getInstance().isRealmEnabled();
                        boolean canDownload = RealmInterface.getInstance().getBooleanSetting("file_download", true);
                        if (isRealmUser && !canDownload) {
                            CSpaceLogger.d("[local preview]isRealmUser=%b,canDownload=%b", Boolean.valueOf(isRealmUser), Boolean.valueOf(canDownload));
                            return false;
                        } else if (dentryModel.isCrypt()) {
                            return true;
                        } else {
                            CSpaceLogger.d("spaceId=%s, dentryId=%s, size=%d, extension=%s, isWifi: %b", dentryModel.getSpaceId(), dentryModel.getServerId(), Long.valueOf(dentryModel.getSize()), dentryModel.getExtension(), Boolean.valueOf(ActivityUtils.isWifiConnected(AppContextHolder.getInstance().getContext())));
                            // Larger files are allowed on Wi-Fi than on other networks
                            long sizeLimit = ActivityUtils.isWifiConnected(AppContextHolder.getInstance().getContext()) ? 6164480L : 2465792L;
                            // The limit is exclusive: a file whose size equals the limit is
                            // refused.
                            if (dentryModel.getSize() >= sizeLimit) {
                                return false;
                            }
                            return true;
                        }
                    }
                }
            } else {
                CSpaceLogger.d("[local preview]file type not support: %s", dentryModel.getExtension());
                return false;
            }
        }
    }
}
