package unnamed;

import android.text.TextUtils;

/** A user's name as a conversation shows it; valid once a name was found. */
public class RegularCard {
    private final long uid;
    private final String name;

    public RegularCard(long uid, String name) {
        this.uid = uid;
        this.name = name;
    }

    public boolean isValid() {
        return uid > 0 && !TextUtils.isEmpty(name);
    }

    public String getName() {
        return name;
    }
}
