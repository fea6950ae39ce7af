package unnamed;

import com.alibaba.android.user.namecard.base.TypeFactory;

/** An org that the user's name card can show. */
public class OrgItemModel {
    public long orgId;
    public String orgName;

    /** The view type that the factory gives this item. */
    public int type(TypeFactory factory) {
        return factory.type(this);
    }
}
