package unnamed;

import com.alibaba.android.dingtalk.userbase.model.UserOverageObject;

/** The scheme of UserOverageObject: its public fields, read and written as ReflectiveScheme does. */
public class UserOverageObjectScheme extends ReflectiveScheme {
    public UserOverageObjectScheme() {
        super(UserOverageObject.class);
    }
}
