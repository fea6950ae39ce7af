/*
 * Loads paged content for each category tab and hands it to IProfessionCircleView. fetchContents
 * keeps one ProfessionTabRequest per categoryId in requests and uses it to choose between a
 * cache-only read, a first-page refresh and a load-more that continues from the stored cursor.
 * requestContents sends the network call through CategoryContentDataSource. Its listener stores
 * hasMore and nextCursor, passes contents or errors to the view while the view is active, and
 * clears the tab's requesting flag. fetchFromCache uses a separate cache-requesting flag, so a
 * cache read never blocks a network fetch. Every request model comes from createRequestModel, with
 * a page size of 20 and this category's request id from CardEventSender.
 */
package com.alibaba.android.dingtalk.circle.profession.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalk.circle.idl.model.category.ContentCategoryObject;
import com.alibaba.android.dingtalk.circle.profession.idl.model.FetchCategoryContentsRequestModel;
import com.alibaba.android.dingtalk.circle.profession.idl.model.FetchContentSpecialTopModel;
import com.alibaba.android.dingtalk.circle.profession.idl.object.CCPopWindowObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentDisplayStyleObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.FetchCategoryContentsResponseObject;
import com.alibaba.android.dingtalkbase.bizframework.presenter.BasePresenter;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppLogger;
import unnamed.CacheApiEventListener;
import unnamed.CardEventSender;
import unnamed.CategoryContentDataSource;

/**
 * 职业圈分类tab页内容的控制器
 */
public class ProfessionCirclePresenter implements BasePresenter{
    /**
     * When AndroidInstantRuntime.support accepts this object for a method's id, that method passes
     * its arguments to ipc$dispatch and skips its own body. The same check opens the other methods
     * in this class.
     */
    private static transient IpChange $ipChange;
    /**
     * The callbacks check this for null and isActive before they deliver results. The no-more path
     * in fetchContents checks only for null.
     */
    public IProfessionCircleView view;
    /**
     * Holds one ProfessionTabRequest per categoryId, created by fetchContents the first time a tab
     * is fetched. The listeners in requestContents look up this entry and use it without a null
     * check, so the entry must exist before a request is sent.
     */
    public Map<String, ProfessionTabRequest> requests = new HashMap<>(16);

    /**
     * 构造拉取分类内容的请求参数
     */
    public static FetchCategoryContentsRequestModel createRequestModel(ContentCategoryObject category, String nextCursor, FetchContentSpecialTopModel specialTopModel, String pageParam) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1622534588")) {
            return (FetchCategoryContentsRequestModel) change.ipc$dispatch("1622534588", new Object[]{category, nextCursor, specialTopModel, pageParam});
        } else if (category == null) {
            // A null category gives a null model; requestContents then returns false and sends
            // nothing.
            return null;
        } else {
            FetchCategoryContentsRequestModel requestModel = new FetchCategoryContentsRequestModel();
            requestModel.categoryId = category.categoryId;
            requestModel.cursor = nextCursor;
            requestModel.categoryTenant = category.tenant;
            requestModel.categoryTenantBizId = category.tenantBizId;
            // Every page asks for 20 items, whether it is a refresh or a load-more.
            requestModel.size = 20;
            requestModel.specialTopModel = specialTopModel;
            requestModel.displayStyle = ContentDisplayStyleObject.fromObject(category.displayStyle);
            requestModel.pageParams = pageParam;
            // The request id is set only when CardEventSender has a non-empty one for this
            // category. fetchContents calls resetRequestId before building any first-page model,
            // so a refresh reads the id after that reset.
            String requestId = CardEventSender.getInstance().getRequestId(category.categoryId);
            if (!TextUtils.isEmpty(requestId)) {
                requestModel.requestId = requestId;
            }
            return requestModel;
        }
    }

    /**
     * Same as createRequestModel with no page params.
     */
    public static FetchCategoryContentsRequestModel createDefaultRequestModel(ContentCategoryObject category, String nextCursor, FetchContentSpecialTopModel specialTopModel) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "435467270")) {
            return (FetchCategoryContentsRequestModel) change.ipc$dispatch("435467270", new Object[]{category, nextCursor, specialTopModel});
        } else {
            return createRequestModel(category, nextCursor, specialTopModel, null);
        }
    }

    public ProfessionCirclePresenter(@NonNull IProfessionCircleView view) {
        this.view = view;
    }

    /**
     * For example, a first call with isCache false and isLoadMore false creates the tab entry with
     * newRequest true, sets requesting, resets the request id and sends cursor "0". If a later
     * load-more arrives while that call is still running, it is dropped by the requesting flag. If
     * it arrives after the response stored nextCursor, it sends that cursor instead.
     */
    public void fetchContents(final ContentCategoryObject category, boolean isLoadMore, FetchContentSpecialTopModel specialTop) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1306661233")) {
            change.ipc$dispatch("1306661233", new Object[]{this, category, isLoadMore, specialTop});
            return;
        } else if (category == null || TextUtils.isEmpty(category.categoryId)) {
            return;
        }

        AppLogger.e("PCirclePresenter, fetch contents for category, load more?" + isLoadMore);
        ProfessionTabRequest request = requests.get(category.categoryId);
        boolean newRequest = false;
        // newRequest is true only on the first fetch for a tab and is passed on to
        // fetchCategoryContents as its last argument.
        if (request == null) {
            request = new ProfessionTabRequest();
            request.setCategoryId(category.categoryId);
            requests.put(category.categoryId, request);
            //设置为一个新请求标志位置为true
            newRequest = true;
        }
        //如果要显示缓存，并且不是加载更多，就直接从缓存拉取
        if (!category.isCache || isLoadMore) {
            // getAndSetRequesting returns the previous value. If a fetch for this tab is already
            // in flight, the call does nothing and the view gets no callback. Every path that sets
            // the flag must clear it again, either here when nothing is sent or in the listener.
            if (!request.getAndSetRequesting(true)) {
                //加载更多数据的操作
                if (isLoadMore) {
                    //如果已经没有更多了，就不再加载更多了
                    if (!request.isHasMore()) {
                        // With nothing left to load, the view still gets a callback, with null
                        // contents and pop window, so it sees that the load-more ended.
                        if (this.view != null) {
                            this.view.showCategoryContents(category.categoryId, null, null, isLoadMore, false);
                        }
                        request.setRequesting(false);
                        return;
                    }
                    //利用上一次返回的cursor来请求更多的数据
                    String nextCursor = request.getNextCursor();
                    // Example: with hasMore true but no stored cursor, the load-more becomes a
                    // page-one load with cursor "0". isLoadMore false then reaches the view
                    // callbacks, so the view treats the result as a refresh.
                    if (TextUtils.isEmpty(nextCursor)) {
                        //当 nextCursor 为空时，就从头开始加载第一页数据
                        isLoadMore = false;
                        nextCursor = "0";
                        CardEventSender.getInstance().resetRequestId(category.categoryId);
                    }
                    FetchCategoryContentsRequestModel requestModel = createDefaultRequestModel(category, nextCursor, specialTop);
                    if (!requestContents(category, requestModel, isLoadMore, newRequest)) {
                        //requestContents 返回false说明请求没有发出，需要在这里把 requesting 置为false
                        request.setRequesting(false);
                    }
                } else {//刷新数据的操作
                    // A refresh always restarts at cursor "0" with a freshly reset request id.
                    CardEventSender.getInstance().resetRequestId(category.categoryId);
                    FetchCategoryContentsRequestModel requestModel = createDefaultRequestModel(category, "0", specialTop);
                    if (!requestContents(category, requestModel, isLoadMore, newRequest)) {
                        //requestContents 返回false说明请求没有发出，需要在这里把 requesting 置为false
                        request.setRequesting(false);
                    }
                }
            }
        } else {
            // Cache-only path: the page-one model is used only as a key for the cached read. The
            // requesting flag, hasMore and nextCursor are left untouched.
            FetchCategoryContentsRequestModel requestModel = createDefaultRequestModel(category, "0", specialTop);
            fetchFromCache(category, requestModel, request);
        }
    }

    /**
     * 表明 categoryId 对应的tab页面是否还可以继续加载数据
     */
    public boolean hasMore(String categoryId) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "499261345")) {
            return ((Boolean) change.ipc$dispatch("499261345", new Object[]{this, categoryId})).booleanValue();
        }
        if (TextUtils.isEmpty(categoryId)) {
            return true;
        } else {
            ProfessionTabRequest request = this.requests.get(categoryId);
            return request != null ? request.isHasMore() : true;
        }
    }

    /**
     * Returns true as soon as the call is handed to the data source, whatever its outcome. It
     * returns false only for a null category or model, and then no listener will ever clear the
     * requesting flag.
     */
    public final boolean requestContents(final ContentCategoryObject category, final FetchCategoryContentsRequestModel requestModel, final boolean isLoadMore, boolean isNewRequest) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-25602376")) {
            return ((Boolean) change.ipc$dispatch("-25602376", new Object[]{this, category, requestModel, isLoadMore, isNewRequest})).booleanValue();
        } else if (category == null || requestModel == null) {
            return false;
        } else {
            CategoryContentDataSource.getInstance().fetchCategoryContents(requestModel, new CacheApiEventListener<FetchCategoryContentsResponseObject>() {
                private static transient IpChange $ipChange;

                @Override
                public void onProgress(Object data, int progress) {
                    IpChange change = $ipChange;
                    if (AndroidInstantRuntime.support(change, "-542959528")) {
                        change.ipc$dispatch("-542959528", new Object[]{this, data, progress});
                    }
                }

                @Override
                public void onDataReceived(FetchCategoryContentsResponseObject contentsResponseObject) {
                    IpChange change = $ipChange;
                    if (AndroidInstantRuntime.support(change, "378865624")) {
                        change.ipc$dispatch("378865624", new Object[]{this, contentsResponseObject});
                    } else {
                        // A null response leaves hasMore and nextCursor as they were. The flag is
                        // cleared even when the view is inactive or gone. It is cleared only after
                        // showCategoryContents, so a fetchContents for this category made from
                        // inside that view call is ignored.
                        ProfessionTabRequest request = (ProfessionTabRequest) ProfessionCirclePresenter.this.requests.get(category.categoryId);
                        if (contentsResponseObject != null) {
                            request.setHasMore(contentsResponseObject.hasMore);
                            request.setNextCursor(contentsResponseObject.nextCursor);
                        }
                        if (ProfessionCirclePresenter.this.view != null && ProfessionCirclePresenter.this.view.isActive() && contentsResponseObject != null) {
                            ProfessionCirclePresenter.this.view.showCategoryContents(category.categoryId, contentsResponseObject.contents, contentsResponseObject.popWindow, isLoadMore, false);
                        }
                        request.setRequesting(false);
                    }
                }

                @Override
                public void onException(String code, String msg) {
                    IpChange change = $ipChange;
                    if (AndroidInstantRuntime.support(change, "-857521293")) {
                        change.ipc$dispatch("-857521293", new Object[]{this, code, msg});
                    } else {
                        ProfessionTabRequest request = (ProfessionTabRequest) ProfessionCirclePresenter.this.requests.get(category.categoryId);
                        // The flag is cleared before the view is told, so the view may retry from
                        // getCategoryContentsError.
                        request.setRequesting(false);
                        if (ProfessionCirclePresenter.this.view != null && ProfessionCirclePresenter.this.view.isActive()) {
                            ProfessionCirclePresenter.this.view.getCategoryContentsError(category.categoryId, code, msg, isLoadMore, false);
                        }

                        AppLogger.e("PCirclePresenter, ", "fetchContentsForCategory failed errorCode ", code, ", errorMsg ", msg);
                    }
                }

                @Override
                public void onCacheReceived(FetchCategoryContentsResponseObject contentsResponseObject) {
                    IpChange change = $ipChange;
                    if (AndroidInstantRuntime.support(change, "-88410338")) {
                        change.ipc$dispatch("-88410338", new Object[]{this, contentsResponseObject});
                    } else {
                        // Cached data from the same call is shown without a pop window, with
                        // fromCache true. It does not change the cursor, hasMore or the requesting
                        // flag, so the network response can still follow.
                        if (ProfessionCirclePresenter.this.view != null && ProfessionCirclePresenter.this.view.isActive() && contentsResponseObject != null) {
                            ProfessionCirclePresenter.this.view.showCategoryContents(category.categoryId, contentsResponseObject.contents, null, isLoadMore, true);
                        }

                    }
                }
            }, isNewRequest);
            return true;
        }
    }

    /**
     * Overlapping cache reads for one tab are dropped by the cache-requesting flag. The callback
     * clears that flag before handing the result on.
     */
    public final void fetchFromCache(final ContentCategoryObject category, final FetchCategoryContentsRequestModel requestModel, ProfessionTabRequest request) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1789063959")) {
            change.ipc$dispatch("1789063959", new Object[]{this, category, requestModel, request});
            return;
        } else if (category == null || requestModel == null) {
            return;
        }

        if (!request.getAndSetCacheRequesting(true)) {
            CategoryContentDataSource.getInstance().fetchCachedCategoryContents(requestModel, result -> {
                request.getAndSetCacheRequesting(false);
                onCacheContentsReceived(category, result);
            });
        }
    }

    /**
     * Cached results are always shown as a first page, with isLoadMore false and fromCache true. A
     * null result is ignored.
     */
    private void onCacheContentsReceived(ContentCategoryObject category, FetchCategoryContentsResponseObject result) {
        if (this.view != null && this.view.isActive() && result != null) {
            this.view.showCategoryContents(category.categoryId, result.contents, null, false, true);
        }
    }

    @Override
    public void pause() {
        // None of the lifecycle hooks does anything beyond the dispatch check. requests and view
        // are kept as they are.
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "999282060")) {
            change.ipc$dispatch("999282060", new Object[]{this});
        }
    }

    @Override
    public void resume() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1734208005")) {
            change.ipc$dispatch("-1734208005", new Object[]{this});
        }
    }

    @Override
    public void destroy() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-202363448")) {
            change.ipc$dispatch("-202363448", new Object[]{this});
        }
    }

    /**
     * showCategoryContents may get null contents, when a load-more finds nothing left. fromCache
     * tells cached data apart from the network result.
     */
    public interface IProfessionCircleView extends IBaseProfessionView {
        void showCategoryContents(String categoryId, List<ContentObject> contents, CCPopWindowObject popWindowObject, boolean isLoadMore, boolean fromCache);

        void getCategoryContentsError(String categoryId, String errorCode, String errorMsg, boolean isLoadMore, boolean fromCache);
    }
}
