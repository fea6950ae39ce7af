package unnamed;

import com.alibaba.android.dingtalk.userbase.model.OrgRelationObject;

/** The scheme of OrgRelationObject: its public fields, read and written as ReflectiveScheme does. */
public class OrgRelationObjectScheme extends ReflectiveScheme {
    public OrgRelationObjectScheme() {
        super(OrgRelationObject.class);
    }
}
