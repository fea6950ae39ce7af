package unnamed;

/** The phone-book matching switch as the device last knew it. */
public final class PhonebookMatchSettings {
    static final String KEY = "pref_key_phonebook_match_enabled";

    private PhonebookMatchSettings() {
    }

    public static void setPhonebookMatchEnabled(boolean enabled) {
        KeyValueStore.putBoolean(KEY, enabled);
    }

    /** Turns matching off, here and on the server. */
    public static void disablePhonebookMatch() {
        setPhonebookMatchEnabled(false);
        PhonebookMatchManager.getInstance().updatePhonebookMatch(false, null);
    }
}
