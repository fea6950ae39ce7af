package unnamed;

/** Maps corp ids to org ids through the sign-in session's cache (OrgCorpIdCache). */
public final class CorpIdMapper {
    private static final CorpIdMapper INSTANCE = new CorpIdMapper();

    private CorpIdMapper() {
    }

    public static CorpIdMapper getInstance() {
        return INSTANCE;
    }

    /** The org of that corp id, or 0. */
    public long toOrgId(String corpId) {
        return OrgCorpIdCache.getInstance().getOrgId(corpId);
    }
}
