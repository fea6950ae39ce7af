package unnamed;

import android.content.Context;

import com.alibaba.android.teleconf.mozi.biz.groupphoto.GroupPhotoManager;

/** The group photo's pages: a retake drops the group photo and has the members' photos collected again. */
public final class GroupPhotoRouter {
    private GroupPhotoRouter() {
    }

    public static void startRetake(Context context, GroupPhotoManager manager) {
        if (manager != null) {
            manager.retake();
        }
    }
}
