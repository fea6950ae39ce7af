package com.alibaba.android.mozisdk.conf;

/** How the user's mic is switched: why, and the switches that go with it. */
public class MicStateOption {
    public final ConfMember.StateCause cause;
    public final boolean silent;
    public final boolean byHost;
    public final Boolean keepSpeaker;

    public MicStateOption(ConfMember.StateCause cause, boolean silent, boolean byHost, Boolean keepSpeaker) {
        this.cause = cause;
        this.silent = silent;
        this.byHost = byHost;
        this.keepSpeaker = keepSpeaker;
    }

    public static MicStateOption createDefault() {
        return new MicStateOption(ConfMember.StateCause.Default, false, false, Boolean.FALSE);
    }
}
