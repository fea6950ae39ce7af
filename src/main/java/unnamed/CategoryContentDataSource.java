package unnamed;

import com.alibaba.android.dingtalk.circle.profession.idl.model.FetchCategoryContentsRequestModel;
import com.alibaba.android.dingtalk.circle.profession.idl.object.FetchCategoryContentsResponseObject;
import com.alibaba.wukong.CallbackUtils;
import com.selrovel.idl.client.RequestHandler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

/**
 * The feed tabs' contents: pages from the server, and the first page of each tab kept in memory,
 * which a new request shows first while the server answers.
 */
public final class CategoryContentDataSource {
    private static final CategoryContentDataSource INSTANCE = new CategoryContentDataSource();
    private final Map<String, FetchCategoryContentsResponseObject> firstPages = new ConcurrentHashMap<>();

    private CategoryContentDataSource() {
    }

    public static CategoryContentDataSource getInstance() {
        return INSTANCE;
    }

    /** Fetches the page; a new request gets the tab's kept first page before the server's answer. */
    public void fetchCategoryContents(final FetchCategoryContentsRequestModel request,
                                      final CacheApiEventListener<FetchCategoryContentsResponseObject> listener, boolean isNewRequest) {
        final FetchCategoryContentsResponseObject cached = firstPages.get(request.categoryId);
        if (isNewRequest && cached != null) {
            CallbackUtils.post(() -> listener.onCacheReceived(cached));
        }
        ServiceLocator.get(CircleIService.class).fetchCategoryContents(request, new RequestHandler<FetchCategoryContentsResponseObject>() {
            @Override
            public void onSuccess(FetchCategoryContentsResponseObject result) {
                if (result != null && "0".equals(request.cursor)) {
                    firstPages.put(request.categoryId, result);
                }
                listener.onDataReceived(result);
            }

            @Override
            public void onException(String code, String reason) {
                listener.onException(code, reason);
            }
        });
    }

    /** The tab's kept first page, or null. */
    public void fetchCachedCategoryContents(FetchCategoryContentsRequestModel request, Consumer<FetchCategoryContentsResponseObject> callback) {
        final FetchCategoryContentsResponseObject cached = firstPages.get(request.categoryId);
        CallbackUtils.post(() -> callback.accept(cached));
    }
}
