package unnamed;

import com.alibaba.android.dingtalk.userbase.model.LabelObject;

/** The scheme of LabelObject: its public fields, read and written as ReflectiveScheme does. */
public class LabelObjectScheme extends ReflectiveScheme {
    public LabelObjectScheme() {
        super(LabelObject.class);
    }
}
