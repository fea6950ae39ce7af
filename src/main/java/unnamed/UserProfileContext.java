package unnamed;

/** What a profile page's components are rendered for. */
public class UserProfileContext implements java.io.Serializable {
    /** The page's extra data by key (DynamicDataKeys). */
    public java.util.Map<String, com.alibaba.android.user.profile.dynamic.repository.model.DynamicExtraData> extraDataMap;
}
