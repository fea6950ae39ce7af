package unnamed;

/** What a user enters to sign in a mailbox, and how the sign-in should go on. */
public class LoginModel {
    public String accountName;
    public String password;
    public String authCode;
    public String accessToken;
    public String refreshToken;
    public String clientId;
    public String username;
    public boolean isSwitchAccount;
    public int agentConfigType;
}
