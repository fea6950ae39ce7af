/*
 * Mutable holder for an enabled flag, one id and a list of ids.
 */
package unnamed;

import java.util.List;

public class ValueHolder {
    public  boolean      enabled;
    public long     id;
    public List<Long> ids;
}
