// Stand-in for the vendor WebRTC fork (outside code, an encoder): one encoded video frame.
package org.webrtc.mozi;

public class EncodedImage {
}
