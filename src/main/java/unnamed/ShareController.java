package unnamed;

import com.alibaba.android.mozisdk.conf.IConfSession;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The document that a meeting shares, and who leads it: the sharer, and whether the others must
 * follow the sharer's page (force follow). One controller a meeting.
 */
public final class ShareController implements com.alibaba.android.teleconf.mozi.v3.conf.collaborative.manager.ICollaborativeManager {
    private static final Map<IConfSession, ShareController> CONTROLLERS = new WeakHashMap<>();

    private SharingDoc sharingDoc;
    private boolean selfSharer;
    private boolean forceFollow;
    private int revision;

    private ShareController() {
    }

    /** The meeting's controller, or null without a meeting. */
    public static synchronized ShareController getInstance(IConfSession session) {
        if (session == null) {
            return null;
        }
        ShareController controller = CONTROLLERS.get(session);
        if (controller == null) {
            controller = new ShareController();
            CONTROLLERS.put(session, controller);
        }
        return controller;
    }

    /** Starts sharing a document in the meeting; another member shares it unless the user does. */
    public synchronized void share(SharingDoc doc, boolean bySelf) {
        sharingDoc = doc;
        selfSharer = bySelf;
        forceFollow = false;
    }

    public synchronized SharingDoc getSharingDoc() {
        return sharingDoc;
    }

    public synchronized boolean isSelfSharer() {
        return selfSharer;
    }

    public synchronized boolean isForceFollow() {
        return forceFollow;
    }

    /** The sharer makes the others follow, or lets them go. */
    public synchronized void switchForceFollow() {
        if (selfSharer) {
            forceFollow = !forceFollow;
        }
    }

    /** The user takes the lead of the shared document. */
    public synchronized void becomeSharer() {
        if (sharingDoc != null) {
            selfSharer = true;
        }
    }

    /** Loads the shared document again. */
    public synchronized void refresh() {
        if (sharingDoc != null) {
            revision++;
        }
    }

    public synchronized int getRevision() {
        return revision;
    }

    /** A shared document: its title. */
    public static class SharingDoc {
        private final String title;

        public SharingDoc(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }

    private java.lang.ref.WeakReference<IConfSession> sessionRef;

    /** The meeting's controller (as getInstance), which also knows its meeting's members. */
    public static synchronized ShareController of(IConfSession session) {
        ShareController controller = getInstance(session);
        if (controller != null) {
            controller.sessionRef = new java.lang.ref.WeakReference<>(session);
        }
        return controller;
    }

    /** Who shares a screen in the meeting now, or null while nobody does. */
    public synchronized ShareInfo getShareInfo() {
        IConfSession session = sessionRef == null ? null : sessionRef.get();
        if (session == null) {
            return null;
        }
        for (com.alibaba.android.mozisdk.conf.ConfMember member : session.getMemberList(null)) {
            if (member.getPublishState() == com.alibaba.android.mozisdk.conf.ConfMember.PublishState.ScreenPublished) {
                return new ShareInfo(member);
            }
        }
        return null;
    }

    private final java.util.List<com.alibaba.android.teleconf.mozi.v3.conf.collaborative.manager.ICollaborativeManager.CollaborativeChangedListener> changedListeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void addChangedListener(com.alibaba.android.teleconf.mozi.v3.conf.collaborative.manager.ICollaborativeManager.CollaborativeChangedListener listener) {
        if (listener != null && !changedListeners.contains(listener)) {
            changedListeners.add(listener);
        }
    }

    public void removeChangedListener(com.alibaba.android.teleconf.mozi.v3.conf.collaborative.manager.ICollaborativeManager.CollaborativeChangedListener listener) {
        changedListeners.remove(listener);
    }

    private final java.util.List<ModeChangeListener> modeListeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    private ConfMemberNode collaborativeNode;
    private int mode;

    /** A member leads a collaboration now (null: it ended); the listeners hear of a change. */
    public void setCollaborativeNode(ConfMemberNode node) {
        ConfMemberNode old;
        synchronized (this) {
            old = collaborativeNode;
            collaborativeNode = node;
        }
        if (old != node) {
            for (CollaborativeChangedListener listener : changedListeners) {
                listener.onColChanged(old, node);
            }
        }
    }

    public synchronized ConfMemberNode getCollaborativeNode() {
        return collaborativeNode;
    }

    /** The collaboration's mode changes; the listeners hear of it. */
    public void setMode(int newMode) {
        synchronized (this) {
            if (mode == newMode) {
                return;
            }
            mode = newMode;
        }
        for (ModeChangeListener listener : modeListeners) {
            listener.onModeChange(newMode);
        }
    }

    @Override
    public synchronized boolean isCollaborating() {
        return collaborativeNode != null;
    }

    @Override
    public void addListener(CollaborativeChangedListener listener) {
        addChangedListener(listener);
    }

    @Override
    public void removeListener(CollaborativeChangedListener listener) {
        removeChangedListener(listener);
    }

    @Override
    public void addModeChangeListener(ModeChangeListener listener) {
        if (!modeListeners.contains(listener)) {
            modeListeners.add(listener);
        }
    }

    @Override
    public void removeModeChangeListener(ModeChangeListener listener) {
        modeListeners.remove(listener);
    }

    private volatile Runnable displayCallback;
    private volatile Runnable pauseCallback;

    /** Runs when the shared content is shown anew (null: none). */
    public void setDisplayCallback(Runnable callback) {
        displayCallback = callback;
    }

    /** Runs when the sharing pauses (null: none). */
    public void setPauseCallback(Runnable callback) {
        pauseCallback = callback;
    }
}
