package unnamed;

import com.alibaba.android.dingtalk.userbase.model.CrmContactObject;

/** The scheme of CrmContactObject: its public fields, read and written as ReflectiveScheme does. */
public class CrmContactObjectScheme extends ReflectiveScheme {
    public CrmContactObjectScheme() {
        super(CrmContactObject.class);
    }
}
