// Stand-in for the vendor WebRTC fork (outside code, an engine): loads a native library by name.
package org.webrtc.mozi;

public interface NativeLibraryLoader {
    boolean load(String name);
}
