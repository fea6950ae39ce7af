// Stand-in for the privacy-API wrapper SDK (outside code): hands on to java.io.File.
package com.alibaba.wireless.security.aopsdk.replace.java.io;

public final class File {
    private File() {
    }

    public static boolean delete(java.io.File file) {
        return file.delete();
    }
}
