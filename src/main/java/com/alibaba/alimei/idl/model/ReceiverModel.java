package com.alibaba.alimei.idl.model;

/** The mail address that receives a conversation's mail. */
public class ReceiverModel {
    public String email;
}
