package com.alibaba.android.teleconf.mozi.v3.conf.collaborative.manager;

import unnamed.ConfMemberNode;

/** The meeting's collaboration: who leads it (a member's node, null while none) and its mode, with their listeners. */
public interface ICollaborativeManager {
    /** Hears the collaboration's leader change (null: no collaboration). */
    interface CollaborativeChangedListener {
        void onColChanged(ConfMemberNode oldNode, ConfMemberNode newNode);
    }

    /** Hears the collaboration's mode change. */
    interface ModeChangeListener {
        void onModeChange(int newMode);
    }

    boolean isCollaborating();

    void addListener(CollaborativeChangedListener listener);

    void removeListener(CollaborativeChangedListener listener);

    void addModeChangeListener(ModeChangeListener listener);

    void removeModeChangeListener(ModeChangeListener listener);
}
