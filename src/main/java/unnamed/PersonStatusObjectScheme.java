package unnamed;

import com.alibaba.android.dingtalk.userbase.model.PersonStatusObject;

/** The scheme of PersonStatusObject: its public fields, read and written as ReflectiveScheme does. */
public class PersonStatusObjectScheme extends ReflectiveScheme {
    public PersonStatusObjectScheme() {
        super(PersonStatusObject.class);
    }
}
