package com.alibaba.laiwang.photokit.browser;

import java.io.Serializable;
import java.util.HashMap;

/** A picture as the photo browser shows it: its link, file name, size in bytes, rotation and extension. */
public class PhotoObject implements Serializable {
    public String url;
    public String filename;
    public long picSize;
    /** The EXIF orientation (1 upright, 6 and 8 turned a quarter, ...). */
    public int orientation;
    public HashMap<String, String> extension = new HashMap<>();
    /** Headers for the original picture's link, such as its cookie. */
    public HashMap<String, String> originUrlHeader = new HashMap<>();
    /** The message that carries the picture, or 0. */
    public long id;
    public String originUrl;
    public String bigUrl;
    public String smallUrl;
    /** When the picture was sent, in milliseconds; older than the file's expiry time means expired. */
    public long data;

    /** How the viewer treats the picture (1: a picture shown for preview only). */
    public int picFlag;
}
