/*
 * Fetches external contacts 20 at a time. Each successful page goes to the view's two-argument
 * update with the server total, and finish() is not called; failures go through the base fail().
 * The org and the exact-match flag are fixed when the presenter is built, and the constructor
 * registers the presenter with its view.
 */
package com.alibaba.android.search.presenter;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.search.model.ExternalContactModel;
import com.alibaba.android.search.model.idl.objects.ExternalContactObject;
import com.alibaba.android.search.model.idl.objects.ExternalContactSearchResult;
import com.alibaba.android.search.model.idl.services.ExternalContactSearchIService;
import com.selrovel.idl.client.RequestHandler;

import java.util.ArrayList;

import unnamed.NumberParser;
import unnamed.ServiceLocator;

/**
 * Searches the external contacts of an org on the server by name (the whole name when exactly),
 * page by page of 20; loading more appends the next page.
 */
public class ExternalContactSearchPresenter extends BaseSearchPresenter<ExternalContactSearchContract.View> implements ExternalContactSearchContract.Presenter {
    static final int PAGE_SIZE = 20;

    private final long orgId;
    private final boolean exactly;

    public ExternalContactSearchPresenter(DingtalkBaseActivity activity, long orgId, boolean exactly, ExternalContactSearchContract.View view) {
        super(view);
        this.orgId = orgId;
        this.exactly = exactly;
        view.setPresenter(this);
    }

    @Override
    protected void search(int seq, boolean loadMore) {
        // There is no limit here: every page asks for PAGE_SIZE, so only the server total ends the
        // paging.
        final int size = PAGE_SIZE;
        ServiceLocator.get(ExternalContactSearchIService.class).searchExternalContact(orgId, keyword, exactly, offset, size,
                new RequestHandler<ExternalContactSearchResult>() {
                    @Override
                    public void onSuccess(ExternalContactSearchResult result) {
                        // The answer of a search that a newer search or a clear replaced is
                        // dropped by this seq check.
                        if (seq != searchSeq) {
                            return;
                        }
                        if (result != null && result.contactList != null) {
                            for (ExternalContactObject contact : result.contactList) {
                                dataList.add(new ExternalContactModel(contact));
                            }
                        }
                        totalCount = result == null ? 0 : NumberParser.toInt(result.totalCount);
                        offset += size;
                        // Example with totalCount 25: the first page gives 20 rows and 20<25, so
                        // more; the second gives 5 rows and 25<25 stops. If the server sends fewer
                        // rows than asked, offset still moves by 20.
                        hasMore = dataList.size() < totalCount;
                        // Loading is cleared before the active check so that load-more still works
                        // after the view returns.
                        loading = false;
                        if (view.isActive()) {
                            view.update(totalCount, new ArrayList<>(dataList));
                            view.dismissLoading();
                        }
                    }

                    @Override
                    public void onException(String code, String reason) {
                        fail(seq, code, reason);
                    }
                });
    }
}
