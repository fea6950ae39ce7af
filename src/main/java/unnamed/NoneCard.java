package unnamed;

import com.alibaba.android.teleconf.mozi.v3.video.vbackground.model.TeleVBCardType;

/** The card that turns the virtual background off. */
public class NoneCard extends IconFontCard {
    @Override
    public TeleVBCardType getCardType() {
        return TeleVBCardType.NONE;
    }
}
