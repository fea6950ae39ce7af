package com.alibaba.selrovel.photokit.picker;

import java.io.Serializable;

/** A picture that the album hands back: its original file. */
public class PhotoPickResult implements Serializable {
    public String originUrl;
}
