package unnamed;

import com.alibaba.android.rimet.R;

/** Style ids of the live module, under their resource names. */
public final class StyleResIds {
    public static final int LiveVideoEffectSettingDialog = R.style.LiveVideoEffectSettingDialog;

    private StyleResIds() {
    }
}
