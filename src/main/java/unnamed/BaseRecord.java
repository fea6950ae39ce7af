package unnamed;

import java.util.regex.Pattern;

/**
 * A monitor record; its type letter names the kind. The patterns split a call name into its class
 * and method, with or without an argument list.
 */
public abstract class BaseRecord {
    public static final Pattern parenPattern = Pattern.compile("^(.*)\\.([^.(]+)\\(.*$");
    public static final Pattern plainPattern = Pattern.compile("^(.*)\\.([^.]+)$");

    public abstract String getType();
}
