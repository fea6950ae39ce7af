package com.alibaba.android.mcslive;

/** Watches a live session's members come and go. */
public final class LiveMemberWatcher {
    private LiveMemberWatcher() {
    }

    /** Hears a member join or leave the session. */
    public interface LiveMemberListener {
        void onLiveMemberAdd(LiveMember liveMember);

        void onLiveMemberRemove(LiveMember liveMember);
    }
}
