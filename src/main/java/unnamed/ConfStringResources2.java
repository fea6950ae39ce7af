/*
 * Constants carrying R.string ids of the conference module under their resource names. They cover
 * the notice that the user's co-host role was cancelled, the acknowledge label, and six mute and
 * microphone icon strings in fill and line forms.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** Resource ids of the conference module, under their resource names. */
public final class ConfStringResources2 {

    private ConfStringResources2() {
    }
    public static final int dt_conf_your_cohost_is_cancelled = R.string.dt_conf_your_cohost_is_cancelled;
    /**
     * Holds the same id as ConfStrings.dt_common_i_know, since both are read from
     * R.string.dt_common_i_know.
     */
    public static final int dt_common_i_know = R.string.dt_common_i_know;
    public static final int icon_mute_fill = R.string.icon_mute_fill;
    public static final int icon_muteoff_fill = R.string.icon_muteoff_fill;
    public static final int TL_mic__24 = R.string.TL_mic__24;
    public static final int icon_unmute_line = R.string.icon_unmute_line;
    public static final int TL_mic2__off_24 = R.string.TL_mic2__off_24;
    public static final int icon_mute_line = R.string.icon_mute_line;
}
