/*
 * Holder with final fields that pairs a TargetInfo with an enabled flag and a LinkedList of Long
 * items. The list reference is stored as given, so later changes by its owner show through
 * getItems.
 */
package unnamed;

import java.util.LinkedList;

public class QueuedTarget
{
    public final boolean enabled;
    public final LinkedList<Long> items;
    public final TargetInfo target;
    
    public QueuedTarget(final boolean enabled, final TargetInfo target, final LinkedList<Long> items) {
        this.enabled = enabled;
        this.target = target;
        this.items = items;
    }
    
    public boolean isEnabled() {
        return this.enabled;
    }
    
    public LinkedList<Long> getItems() {
        return this.items;
    }
    
    public TargetInfo getTarget() {
        return this.target;
    }
}
