package unnamed;

import com.alibaba.android.teleconf.mozi.setting.data.item.EnhanceNoiseType;

/** The noise suppression that the user picked for the meeting; weak until picked. */
public class EnhanceNoiseMusicModeData {
    public EnhanceNoiseType noiseType = EnhanceNoiseType.WEAK;

    public EnhanceNoiseType getNoiseType() {
        return noiseType;
    }

    public void setNoiseType(EnhanceNoiseType noiseType) {
        this.noiseType = noiseType;
    }
}
