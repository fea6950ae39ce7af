package unnamed;

/** Texts of the mail settings rows. */
public final class SettingTextUtils {
    /** The preference of the inner picture setting: 0 always shows pictures, 1 only on Wi-Fi, 2 never. */
    public static final String KEY_INNER_PIC = "pref_key_mail_inner_pic";

    private SettingTextUtils() {
    }

    public static String getInnerPicSettingLabel() {
        int[] labels = {AppResources.dt_mail_inner_pic_always, AppResources.dt_mail_inner_pic_wifi, AppResources.dt_mail_inner_pic_never};
        int value = NumberParser.parseInt(PreferenceStore.getString(KEY_INNER_PIC, "0"), 0);
        return AppContextHolder.getInstance().getContext().getString(labels[value >= 0 && value < labels.length ? value : 0]);
    }
}
