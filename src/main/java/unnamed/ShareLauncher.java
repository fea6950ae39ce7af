package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.teleconf.mozi.panel.control.MoziVideoConfShareTabContainerFragment;
import com.alibaba.android.teleconf.widget.AbstractTeleConfView;
import com.alibaba.laiwang.tide.share.business.BaseShareUnit;

/** Opens the meeting's share sheet, and shares text to other apps. */
public final class ShareLauncher {
    public static final String SHARE_SHEET_TAG = "conf_share_sheet";

    private ShareLauncher() {
    }

    /**
     * Opens the share sheet over the screen that hosts the menu (the sheet asks that screen for
     * the meeting's context), else over the context's fragment manager.
     */
    public static void launch(Context context, Object viewHost, IConfSession session, AbstractTeleConfView.InitContext initContext) {
        FragmentManager manager = viewHost instanceof Fragment ? ((Fragment) viewHost).getChildFragmentManager()
                : initContext != null ? initContext.fragmentManager : null;
        if (manager == null || manager.isStateSaved() || session == null) {
            return;
        }
        new MoziVideoConfShareTabContainerFragment().show(manager, SHARE_SHEET_TAG);
    }

    /** WeChat's share target; null, as no WeChat share SDK is in this build. */
    public static BaseShareUnit getWeixinShareUnit(Activity activity) {
        return null;
    }

    /** Shares the text to another app through the system's share sheet. */
    public static void shareText(Activity activity, String title, String text, boolean newTask) {
        if (activity == null || text == null) {
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        if (title != null) {
            send.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        Intent chooser = Intent.createChooser(send, title);
        if (newTask) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(chooser);
    }

    /** Shares an image file (through the app's file provider) or the title to another app. */
    public static void share(Activity activity, ShareParams params) {
        if (activity == null || params == null) {
            return;
        }
        String title = params.useTitleInfo && params.titleInfo != null ? params.titleInfo.title : null;
        if (!params.isImage || params.filePath == null) {
            shareText(activity, title, title, false);
            return;
        }
        android.net.Uri uri = androidx.core.content.FileProvider.getUriForFile(activity,
                activity.getPackageName() + ".fileprovider", new java.io.File(params.filePath));
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (title != null) {
            send.putExtra(Intent.EXTRA_SUBJECT, title);
            send.putExtra(Intent.EXTRA_TEXT, params.titleInfo.subTitle);
        }
        activity.startActivity(Intent.createChooser(send, title));
    }
}
