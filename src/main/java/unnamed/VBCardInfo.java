package unnamed;

import com.alibaba.android.teleconf.mozi.v3.video.vbackground.model.TeleVBCardType;

/** A background picture that the user added: its file. */
public class VBCardInfo extends NormalCard {
    public String path;

    @Override
    public TeleVBCardType getCardType() {
        return TeleVBCardType.USER_CUSTOM_PIC;
    }

    @Override
    public String getPath() {
        return path;
    }
}
