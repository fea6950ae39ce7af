package unnamed;

/** Where a mention of a group role stands in a text: [start, end) and the role's id. */
public class CustomRoleRange {
    public final int start;
    public final int end;
    public final long roleId;

    public CustomRoleRange(int start, int end, long roleId) {
        this.start = start;
        this.end = end;
        this.roleId = roleId;
    }
}
