package unnamed;

import java.util.Map;

/** An alarm of a module: its code, message and arguments. */
public class AlarmEvent2 {
    public String module;
    public int code;
    public String message;
    public Map<String, String> args;

    /** The alarm's kind, what it says and the values that describe it. */
    public int subtype;
    public String desc;
    public java.util.Map<String, String> params;
}
