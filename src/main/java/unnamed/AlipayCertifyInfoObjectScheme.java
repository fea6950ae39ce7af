package unnamed;

import com.alibaba.android.dingtalk.userbase.model.AlipayCertifyInfoObject;

/** The scheme of AlipayCertifyInfoObject: its public fields, read and written as ReflectiveScheme does. */
public class AlipayCertifyInfoObjectScheme extends ReflectiveScheme {
    public AlipayCertifyInfoObjectScheme() {
        super(AlipayCertifyInfoObject.class);
    }
}
