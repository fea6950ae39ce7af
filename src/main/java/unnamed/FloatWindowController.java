/*
 * Holds a live's float-window content and window settings: a lazily made frame that holds either
 * the video kit's render view or a projection note, plus overlay layout params. It also records
 * the conversation and live ids it is given, whether an end message arrived, and whether content
 * was put in the frame. release empties the frame and drops the video kit but leaves the end flag
 * as it was.
 */
package unnamed;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.dingtalk.videokit.base.IVideoKit;
import com.alibaba.android.dingtalk.videokit.base.listener.IVideoStatusListener;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.Message;

/** The live's float window: its view (the player's render view, or the projection note) and the window's layout. */
public class FloatWindowController implements ConversationStatusListener, IVideoStatusListener {
    private FrameLayout view;
    private IVideoKit videoKit;
    private String cid;
    private String liveUuid;
    private boolean showing;
    private boolean ended;

    public View getView() {
        // The frame is made on first use from the application context and reused by every later
        // call.
        if (view == null) {
            Context context = AppContextHolder.getInstance().getContext();
            view = new FrameLayout(context);
        }
        return view;
    }

    public WindowManager.LayoutParams getLayoutParams() {
        // From Android O on, a window drawn over other apps must use the overlay type; earlier
        // versions use the phone type.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        // The window is 90 by 160 dp and never takes focus, so key input stays with whatever is
        // beneath it.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                ActivityUtils.dpToPx(null, 90f), ActivityUtils.dpToPx(null, 160f), type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.END;
        return params;
    }

    public void setVideoKit(IVideoKit videoKit) {
        this.videoKit = videoKit;
    }

    /** Shows the player's render view in the window. */
    public void show() {
        FrameLayout root = (FrameLayout) getView();
        root.removeAllViews();
        // A view can have only one parent, so the render view is added only while it is detached;
        // showing is set true even when nothing was added.
        if (videoKit != null && videoKit.getView() != null && videoKit.getView().getParent() == null) {
            root.addView(videoKit.getView());
        }
        showing = true;
    }

    /** While the live is on a TV the window shows a note instead of the video. */
    public void showProjectionMode() {
        FrameLayout root = (FrameLayout) getView();
        root.removeAllViews();
        TextView note = new TextView(root.getContext());
        note.setText(StringResIds.dt_lv_projection_running_tip);
        root.addView(note);
        showing = true;
    }

    @Override
    public void setConversation(String cid, String liveUuid) {
        this.cid = cid;
        this.liveUuid = liveUuid;
    }

    @Override
    public void onConversationStatus(Conversation.ConversationStatus status) {
    }

    @Override
    public void onEndMessage(String action, Message message) {
        ended = true;
    }

    @Override
    public boolean isEnded() {
        return ended;
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public void release() {
        if (view != null) {
            view.removeAllViews();
        }
        showing = false;
        videoKit = null;
    }
}
