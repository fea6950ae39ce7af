package com.alibaba.laiwang.photokit.browser;

import java.util.HashMap;

/** A picture as the photo browser shows it: its link, file name, size in bytes, rotation and extension. */
public class PhotoObject {
    public String url;
    public String filename;
    public long picSize;
    /** The EXIF orientation (1 upright, 6 and 8 turned a quarter, ...). */
    public int orientation;
    public HashMap<String, String> extension = new HashMap<>();

    /** How the viewer treats the picture (1: a picture shown for preview only). */
    public int picFlag;
}
