package com.alibaba.android.avbase.powermsg.msg;

/** A message of the live's push channel: its topic (the live uuid), its type and its body. */
public class PowerMessage {
    public String topic;
    public int type;
    public byte[] data;
}
