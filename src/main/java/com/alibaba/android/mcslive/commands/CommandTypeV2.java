package com.alibaba.android.mcslive.commands;

/** The host's commands to link-mic members. */
public enum CommandTypeV2 {
    MuteAudio,
    MuteVideo
}
