// Stand-in for the vendor WebRTC fork (outside code, an engine): an event of the media engine.
package org.webrtc.mozi;

public class McsEvent {
}
