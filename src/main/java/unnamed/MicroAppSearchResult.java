/*
 * Holds one page of micro-app search results in Gson-exposed fields, built from the SDK search
 * result by a single static factory that converts its list and parses its count and has-more flag.
 */
package unnamed;

import com.alibaba.android.search.model.idl.models.SearchMicroAppResult;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.google.gson.annotations.Expose;

import java.util.List;

public final class MicroAppSearchResult {
    private static transient IpChange $ipChange;

    @Expose
    public List<MicroAppModel> microAppModels;
    @Expose
    public int totalCount;
    @Expose
    public String nextCursor;
    @Expose
    public String logMap;
    @Expose
    public boolean hasMore;

    /**
     * Returns null for a null SDK result. Otherwise it copies the cursor and log map as they are,
     * and it converts the model list through MicroAppModel and totalCount and hasMore through
     * NumberParser into the primitive fields.
     */
    public static MicroAppSearchResult fromSearchResult(SearchMicroAppResult sdkResult) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1190433050")) {
            return (MicroAppSearchResult) change.ipc$dispatch("1190433050", new Object[]{sdkResult});
        }
        if (sdkResult == null) {
            return null;
        }
        MicroAppSearchResult result = new MicroAppSearchResult();
        result.microAppModels = MicroAppModel.fromModels(sdkResult.microAppModelList);
        result.totalCount = NumberParser.toInt(sdkResult.totalCount);
        result.nextCursor = sdkResult.nextCursor;
        result.logMap = sdkResult.logMap;
        result.hasMore = NumberParser.toBoolean(sdkResult.hasMore);
        return result;
    }
}
