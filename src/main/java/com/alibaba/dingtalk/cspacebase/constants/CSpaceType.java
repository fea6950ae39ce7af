package com.alibaba.dingtalk.cspacebase.constants;

/** The kinds of cloud space, and which of them can take a saved copy. */
public final class CSpaceType {
    public static final String PERSONAL = "personal";
    public static final String ORG = "org";
    public static final String GROUP = "group";

    private CSpaceType() {
    }

    /** Files of the personal, org and group spaces can be saved to another space. */
    public static boolean isSaveSupported(String spaceType) {
        return PERSONAL.equals(spaceType) || ORG.equals(spaceType) || GROUP.equals(spaceType);
    }

    /** The number of a kind of space: 1 personal, 2 org, 3 group; 0 for another. */
    public static int fromValue(String spaceType) {
        return PERSONAL.equals(spaceType) ? 1 : ORG.equals(spaceType) ? 2 : GROUP.equals(spaceType) ? 3 : 0;
    }
}
