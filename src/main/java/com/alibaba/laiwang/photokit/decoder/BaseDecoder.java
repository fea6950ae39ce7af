package com.alibaba.laiwang.photokit.decoder;

/**
 * Decodes picker thumbnails; getDimensionPx gives the spacing around the one at a position.
 */
public abstract class BaseDecoder {
    public abstract float getDimensionPx(int position);
}
