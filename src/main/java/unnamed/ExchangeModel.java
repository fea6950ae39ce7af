package unnamed;

import com.alibaba.android.user.namecard.base.TypeFactory;

/** A user with whom the user exchanges name cards. */
public class ExchangeModel {
    public String nick;

    /** The view type that the factory gives this item. */
    public int type(TypeFactory factory) {
        return factory.type(this);
    }
}
