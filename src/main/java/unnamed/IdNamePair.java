/*
 * Value object pairing a long id with a name, equal when both id and name match, with
 * TextUtils.equals treating two null names as equal.
 */
package unnamed;

import android.text.TextUtils;

public class IdNamePair {
    public long id;
    public String name;

    public IdNamePair(long id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IdNamePair)) {
            return false;
        }
        return this.id == ((IdNamePair)obj).id && TextUtils.equals(this.name, ((IdNamePair)obj).name);
    }

    @Override
    public int hashCode() {
        // A null name hashes as 0, matching equals for null names.
        return (name == null ? 0 : name.hashCode()) * 31 + Long.valueOf(id).hashCode();
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
