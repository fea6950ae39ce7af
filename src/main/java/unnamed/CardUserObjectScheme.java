package unnamed;

import com.alibaba.android.dingtalk.userbase.model.CardUserObject;

/** The scheme of CardUserObject: its public fields, read and written as ReflectiveScheme does. */
public class CardUserObjectScheme extends ReflectiveScheme {
    public CardUserObjectScheme() {
        super(CardUserObject.class);
    }
}
