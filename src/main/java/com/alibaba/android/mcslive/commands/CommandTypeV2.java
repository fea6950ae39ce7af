package com.alibaba.android.mcslive.commands;

/** The host's commands to link-mic members. */
public enum CommandTypeV2 {
    MuteAudio,
    MuteVideo,
    /** The host's commands as a linked member receives them: mute or ask to unmute the mic or the camera. */
    COMMAND_MUTE,
    COMMAND_UNMUTE,
    COMMAND_MUTE_VIDEO,
    COMMAND_UNMUTE_VIDEO;

    /** The command's name as the conference sends it. */
    public String getCode() {
        return name();
    }
}
