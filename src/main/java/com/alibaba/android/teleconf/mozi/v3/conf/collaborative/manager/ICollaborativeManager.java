package com.alibaba.android.teleconf.mozi.v3.conf.collaborative.manager;

import unnamed.ConfMemberNode;

/** The meeting's collaboration: which member's node leads it. */
public interface ICollaborativeManager {
    /** Hears the collaboration move from one member's node to another (null: none). */
    interface CollaborativeChangedListener {
        void onColChanged(ConfMemberNode before, ConfMemberNode after);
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
