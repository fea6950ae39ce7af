package unnamed;

import com.alibaba.android.dingtalk.userbase.model.MarkObject;

/** The scheme of MarkObject: its public fields, read and written as ReflectiveScheme does. */
public class MarkObjectScheme extends ReflectiveScheme {
    public MarkObjectScheme() {
        super(MarkObject.class);
    }
}
