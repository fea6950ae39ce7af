package com.alibaba.laiwang.photokit.picker;

import java.io.Serializable;

/** A picture picked in the photo picker: its (maybe compressed) file, its original, and its name. */
public class PhotoPickResult implements Serializable {
    private static final long serialVersionUID = 1L;

    public String url;
    public String originUrl;
    public String fileName;
    public boolean isCompressed;
}
