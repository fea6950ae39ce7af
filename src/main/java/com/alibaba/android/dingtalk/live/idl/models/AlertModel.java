package com.alibaba.android.dingtalk.live.idl.models;

import java.util.List;

/** A question of the server to the user: its title, text and the answers offered. */
public class AlertModel implements java.io.Serializable {
    public String title;
    public String text;
    public List<ActionButton> actionButtons;
}
