package unnamed;

/**
 * A kind of group chat, named by a string resource.
 */
public abstract class GroupTypeBase {
    /** The string resource that names the group type. */
    public abstract int getTypeId();
}
