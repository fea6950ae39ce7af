/*
 * Wraps a render view bound to the live session's own member. create builds and binds it, getView
 * hands it out for a layout, and start and stop switch its rendering on and off.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.alibaba.android.mcslive.ILiveSession;
import com.alibaba.android.mcslive.render.LiveMemberRenderView;

/** The camera preview of an RTMP push: the user's render view of the session, rendering while started. */
public class RtmpPreviewer {
    private final LiveMemberRenderView view;

    /**
     * The constructor is private, so instances come only from create.
     */
    private RtmpPreviewer(LiveMemberRenderView view) {
        this.view = view;
    }

    public static RtmpPreviewer create(Context context, ILiveSession session) {
        LiveMemberRenderView view = new LiveMemberRenderView(context);
        view.setLiveSession(session);
        // With a null session the view is still given the null session, but no member is bound to
        // it.
        if (session != null) {
            view.bindMember(session.getSelf(), null);
        }
        return new RtmpPreviewer(view);
    }

    public View getView() {
        return view;
    }

    public void start() {
        view.startRender();
    }

    public void stop() {
        view.stopRender();
    }
}
