package unnamed;

/** The signed-in user's kind: 0 an org member, the kind the account service knows. */
public final class LoginState {
    private static final LoginState INSTANCE = new LoginState();

    public static LoginState getInstance() {
        return INSTANCE;
    }

    public int getUserType() {
        return 0;
    }
}
