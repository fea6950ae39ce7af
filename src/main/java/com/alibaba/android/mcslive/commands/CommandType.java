package com.alibaba.android.mcslive.commands;

/** The host's mute commands to the members of a link-mic conference, by their codes. */
public enum CommandType {
    COMMAND_UNKNOWN(0),
    COMMAND_MUTE(1),
    COMMAND_UNMUTE(2),
    COMMAND_MUTE_ALL(3),
    COMMAND_UNMUTE_ALL(4);

    public final int code;

    CommandType(int code) {
        this.code = code;
    }

    public static CommandType getCommandType(int code) {
        for (CommandType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return COMMAND_UNKNOWN;
    }
}
