package unnamed;

import com.alibaba.android.dingtalk.userbase.model.OrgEmployeeObject;

/** The scheme of OrgEmployeeObject: its public fields, read and written as ReflectiveScheme does. */
public class EmployeeObjectScheme extends ReflectiveScheme {
    public EmployeeObjectScheme() {
        super(OrgEmployeeObject.class);
    }
}
