package unnamed;

/** The signed-in account, for the conference module. */
public final class Account2 {
    private Account2() {
    }

    public static long getOrgId() {
        return Account.getCurrentOrgId();
    }
}
