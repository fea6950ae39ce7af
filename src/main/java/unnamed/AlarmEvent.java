package unnamed;

import java.util.HashMap;
import java.util.Map;

/** An alarm of a module: its kind and the values that describe it. */
public class AlarmEvent {
    public String module;
    public int subtype;
    public Map<String, String> params = new HashMap<>();
}
