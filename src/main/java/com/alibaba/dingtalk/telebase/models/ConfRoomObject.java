package com.alibaba.dingtalk.telebase.models;

/** A meeting room of the org; free while no meeting uses it. */
public class ConfRoomObject {
    public String roomId;
    public String name;
    public boolean free;
}
