package unnamed;

/** What a profile page's components are rendered for. */
public class UserProfileContext implements java.io.Serializable {
}
