package unnamed;

/** What the message search's presenter knows of its last search. */
public class MsgSearchContext {

    private com.alibaba.android.search.model.idl.objects.ProfessionalGuideObject professionalGuide;

    private com.alibaba.android.dingtalk.search.base.idl.object.SearchTipsObject searchTipsModel;

    /** The server's guide to the professional edition; null when it sent none. */
    public com.alibaba.android.search.model.idl.objects.ProfessionalGuideObject getProfessionalGuide() {
        return professionalGuide;
    }

    public void setProfessionalGuide(com.alibaba.android.search.model.idl.objects.ProfessionalGuideObject professionalGuide) {
        this.professionalGuide = professionalGuide;
    }

    /** The tip of the last search; null when there is none. */
    public com.alibaba.android.dingtalk.search.base.idl.object.SearchTipsObject getSearchTipsModel() {
        return searchTipsModel;
    }

    public void setSearchTipsModel(com.alibaba.android.dingtalk.search.base.idl.object.SearchTipsObject searchTipsModel) {
        this.searchTipsModel = searchTipsModel;
    }
}
