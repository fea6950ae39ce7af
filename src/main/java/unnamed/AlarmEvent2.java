package unnamed;

import java.util.Map;

/** An alarm of a module: its code, message and arguments. */
public class AlarmEvent2 {
    public String module;
    public int code;
    public String message;
    public Map<String, String> args;
}
