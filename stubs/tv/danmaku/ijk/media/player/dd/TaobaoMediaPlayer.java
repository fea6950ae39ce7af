// Stand-in for the player SDK's ijk media player (outside code, a video decoder: not rebuilt). The
// player stand-in (MediaPlayCenter) is none, so nothing here decodes; it only says whether its
// decoder is the hardware one.
package tv.danmaku.ijk.media.player.dd;

public class TaobaoMediaPlayer {
    private boolean hardwareDecode;

    public boolean isHardwareDecode() {
        return hardwareDecode;
    }
}
