package unnamed;

import com.alibaba.android.user.namecard.base.TypeFactory;

/** An org suggested for the user's name card. */
public class OrgSuggestModel {
    public String orgName;

    /** The view type that the factory gives this item. */
    public int type(TypeFactory factory) {
        return factory.type(this);
    }
}
