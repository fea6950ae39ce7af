package unnamed;

/** Masks a mail address for the log: the first character of the name stays, the rest becomes stars. */
public final class EmailMasker {
    private EmailMasker() {
    }

    public static String mask(String address) {
        if (address == null || address.isEmpty()) {
            return address;
        }
        int at = address.indexOf('@');
        int end = at < 0 ? address.length() : at;
        StringBuilder builder = new StringBuilder(address.length());
        for (int i = 0; i < address.length(); i++) {
            builder.append(i > 0 && i < end ? '*' : address.charAt(i));
        }
        return builder.toString();
    }
}
