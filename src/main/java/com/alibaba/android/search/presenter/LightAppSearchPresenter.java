/*
 * Pages by cursor instead of offset. The first call sends an empty cursor, each answer stores the
 * server's next cursor and hasMore, and a load-more sends the stored cursor back. The server
 * result is converted by MicroAppSearchResult before any rows are built.
 */
package com.alibaba.android.search.presenter;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.search.model.LightAppModel;
import com.alibaba.android.search.model.idl.models.SearchMicroAppResult;
import com.alibaba.android.search.model.idl.services.MicroAppSearchIService;
import com.selrovel.idl.client.RequestHandler;

import unnamed.MicroAppModel;
import unnamed.MicroAppSearchResult;
import unnamed.ServiceLocator;

/**
 * Searches the mini apps on the server, a page of 210 at a time (the app detail page's page
 * size); loading more asks for the page after the last cursor and appends it.
 */
public class LightAppSearchPresenter extends BaseSearchPresenter<LightAppSearchContract.View> implements LightAppSearchContract.Presenter {
    static final int PAGE_SIZE = 210;

    private String nextCursor;

    public LightAppSearchPresenter(DingtalkBaseActivity activity, LightAppSearchContract.View view) {
        super(view);
        view.setPresenter(this);
    }

    @Override
    protected void search(int seq, boolean loadMore) {
        // A new search sends the empty cursor to get the first page; only a load-more reuses
        // nextCursor.
        ServiceLocator.get(MicroAppSearchIService.class).searchMicroApp(keyword, loadMore ? nextCursor : "", PAGE_SIZE,
                new RequestHandler<SearchMicroAppResult>() {
                    @Override
                    public void onSuccess(SearchMicroAppResult result) {
                        // The answer is dropped if a newer search or a clear has bumped searchSeq
                        // since this call was made.
                        if (seq != searchSeq) {
                            return;
                        }
                        MicroAppSearchResult page = MicroAppSearchResult.fromSearchResult(result);
                        // When the conversion gives null, no rows are added and the total, cursor
                        // and hasMore keep their earlier values, but finish() still ends the
                        // loading.
                        if (page != null) {
                            if (page.microAppModels != null) {
                                for (MicroAppModel app : page.microAppModels) {
                                    dataList.add(new LightAppModel(app));
                                }
                            }
                            totalCount = page.totalCount;
                            nextCursor = page.nextCursor;
                            hasMore = page.hasMore;
                        }
                        finish();
                    }

                    @Override
                    public void onException(String code, String reason) {
                        fail(seq, code, reason);
                    }
                });
    }

    @Override
    protected void reset() {
        super.reset();
        // The cursor is cleared along with the base state, so a load-more for a new keyword cannot
        // continue the pages of an earlier one.
        nextCursor = null;
    }
}
