package unnamed;

import com.alibaba.android.dingtalk.userbase.model.MixFollowObject;

/** The scheme of MixFollowObject: its public fields, read and written as ReflectiveScheme does. */
public class MixFollowObjectScheme extends ReflectiveScheme {
    public MixFollowObjectScheme() {
        super(MixFollowObject.class);
    }
}
