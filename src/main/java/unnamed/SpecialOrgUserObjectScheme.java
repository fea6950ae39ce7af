package unnamed;

import com.alibaba.android.dingtalk.userbase.model.SpecialOrgUserObject;

/** The scheme of SpecialOrgUserObject: its public fields, read and written as ReflectiveScheme does. */
public class SpecialOrgUserObjectScheme extends ReflectiveScheme {
    public SpecialOrgUserObjectScheme() {
        super(SpecialOrgUserObject.class);
    }
}
