package com.selrovel.protocol.media;

/** A media id that can't be turned into a link. */
public class MediaIdEncodingException extends Exception {
    public MediaIdEncodingException(String message) {
        super(message);
    }
}
