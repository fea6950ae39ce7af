package unnamed;

import com.alibaba.android.dingtalk.userbase.model.OrganizationSelectObject;

/** The scheme of OrganizationSelectObject: its public fields, read and written as ReflectiveScheme does. */
public class OrganizationSelectObjectScheme extends ReflectiveScheme {
    public OrganizationSelectObjectScheme() {
        super(OrganizationSelectObject.class);
    }
}
