// Stand-in for the Nest wave card module's (outside code) space (conversation, doc, ...) of cards.
package com.dingtalk.nest.wave_card;

public class WaveCardSpaceInfo {
    public final String spaceId;
    public final String spaceTypeCode;

    public WaveCardSpaceInfo(String spaceId, String spaceTypeCode) {
        this.spaceId = spaceId;
        this.spaceTypeCode = spaceTypeCode;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public String getSpaceTypeCode() {
        return spaceTypeCode;
    }
}
