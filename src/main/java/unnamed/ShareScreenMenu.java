/*
 * Builds the share-screen entry of the conference menu. With the share-menu-state switch off it
 * always shows the plain share title. Otherwise it picks a share, restart or red
 * collaborative-stop title from the local member's publish state, the share lock and whether the
 * local member is the current sharer. The entry is always available, and tapping it hands off to
 * ShareLauncher.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.teleconf.mozi.panel.menu.ConfMenu;
import com.alibaba.android.teleconf.widget.AbstractTeleConfView;

public class ShareScreenMenu extends BaseConfMenuItem {

    @Override
    public ConfMenuData getData(IConfSession session) {
        if (!TeleConfSwitches.isShareMenuStateEnabled()) {
            return new ConfMenuData.Builder().menu(ConfMenu.Menu.Share).icon(CommonStringResources.TL_share_screen_start_24).title(CommonStringResources.dt_conf_device_share).build();
        }
        // Collaborative means the local member is publishing a screen; a null session or self
        // counts as not.
        boolean isCollaborative = session != null && session.getSelf() != null && session.getSelf().getPublishState() == ConfMember.PublishState.ScreenPublished;
        ShareController shareController = ShareController.of(session);
        boolean selfSharing = shareController != null && isSelfSharing(shareController.getShareInfo());
        int titleColor = 0;
        int title;
        // Locked or not publishing shows share only when also not self-sharing, else restart;
        // unlocked and publishing shows the stop title in red, and the other titles keep color 0.
        if (ConfirmDialogs.isShareLocked(session) || !isCollaborative) {
            title = !selfSharing && !isCollaborative ? CommonStringResources.dt_conf_device_share : CommonStringResources.dt_conf_restart_screencast;
        } else {
            title = CommonStringResources.dt_conf_video_collaborative_stop_share;
            titleColor = ResourceUtils.getColor(ColorResources.ui_common_red1_color);
        }
        return new ConfMenuData.Builder().menu(ConfMenu.Menu.Share).icon(CommonStringResources.TL_share_screen_start_24).title(title).titleColor(titleColor).build();
    }

    public final boolean isSelfSharing(ShareInfo p) {
        // A null info or sharer counts as not sharing.
        if ( p != null && p.getSharer()!=null&&p.getSharer().isSelf() ) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean available(IConfSession session) {
        return true;
    }

    @Override
    public void handleAction(IConfSession session, Context ctx, AbstractTeleConfView.InitContext hostViewContext) {
        ShareLauncher.launch(ctx, hostViewContext.getViewHost(), session, hostViewContext);
    }
}
