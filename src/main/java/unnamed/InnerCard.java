package unnamed;

import com.alibaba.android.teleconf.mozi.v3.video.vbackground.model.TeleVBCardType;

/** A background that comes with the app: its preview, and whether its picture is downloaded or downloading. */
public class InnerCard extends NormalCard {
    public int iconResId;
    public boolean downloaded;
    public boolean downloading;

    @Override
    public TeleVBCardType getCardType() {
        return TeleVBCardType.INNER_PIC;
    }
}
