package com.alibaba.android.search.model.idl.objects;

import java.io.Serializable;

/** The rights "message box" of the message search, as the server sends it: a title, a text and an action. */
public class UserRightsVOObject implements Serializable {
    public String title;
    public String content;
    public String actionTitle;
    public String actionUrl;
}
