package unnamed;

import com.alibaba.android.dingtalk.userbase.model.AuthOrgObject;

/** The scheme of AuthOrgObject: its public fields, read and written as ReflectiveScheme does. */
public class AuthOrgObjectScheme extends ReflectiveScheme {
    public AuthOrgObjectScheme() {
        super(AuthOrgObject.class);
    }
}
