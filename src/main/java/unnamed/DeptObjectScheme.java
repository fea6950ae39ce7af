package unnamed;

import com.alibaba.android.dingtalk.userbase.model.OrgDeptObject;

/** The scheme of OrgDeptObject: its public fields, read and written as ReflectiveScheme does. */
public class DeptObjectScheme extends ReflectiveScheme {
    public DeptObjectScheme() {
        super(OrgDeptObject.class);
    }
}
