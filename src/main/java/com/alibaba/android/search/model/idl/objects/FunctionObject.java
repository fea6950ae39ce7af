package com.alibaba.android.search.model.idl.objects;

import java.io.Serializable;

/** A function of the app as the server's search sends it: its name, and whether it takes a forwarded message. */
public class FunctionObject implements Serializable {
    public Long id;
    public String name;
    public Boolean forwardable;
}
