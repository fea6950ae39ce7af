package unnamed;

import com.alibaba.android.dingtalk.userbase.model.MixCrmCustomerObject;

/** The scheme of MixCrmCustomerObject: its public fields, read and written as ReflectiveScheme does. */
public class MixCrmCustomerObjectScheme extends ReflectiveScheme {
    public MixCrmCustomerObjectScheme() {
        super(MixCrmCustomerObject.class);
    }
}
