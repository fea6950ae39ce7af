/*
 * Uses the same page flow as the other presenters, with one difference on success: it skips
 * finish() and gives the view's two-argument update the server's total along with a copy of the
 * rows. Errors still go through fail(), which shows the rows through the base's one-argument
 * update. Both constructors register the presenter with its view, so the view needs no separate
 * wiring. The three-argument constructor passes limit 0, which means paging by 20.
 */
package com.alibaba.android.search.presenter;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.search.model.ExternalOrgModel;
import com.alibaba.android.search.model.idl.objects.ExternalOrgObject;
import com.alibaba.android.search.model.idl.objects.ExternalOrgSearchResult;
import com.alibaba.android.search.model.idl.services.ExternalOrgSearchIService;
import com.selrovel.idl.client.RequestHandler;

import java.util.ArrayList;

import unnamed.NumberParser;
import unnamed.ServiceLocator;

/**
 * Searches the external organizations of an org on the server: up to the limit given (the All
 * page's few), or page by page of 20 when no limit is given; loading more appends the next page.
 */
public class ExternalContactOrgSearchPresenter extends BaseSearchPresenter<ExternalContactOrgSearchContract.View> implements ExternalContactOrgSearchContract.Presenter {
    static final int PAGE_SIZE = 20;

    private final long orgId;
    private final int limit;

    public ExternalContactOrgSearchPresenter(DingtalkBaseActivity activity, ExternalContactOrgSearchContract.View view, long orgId) {
        this(activity, view, orgId, 0);
    }

    public ExternalContactOrgSearchPresenter(DingtalkBaseActivity activity, ExternalContactOrgSearchContract.View view, long orgId, int limit) {
        super(view);
        this.orgId = orgId;
        this.limit = limit;
        view.setPresenter(this);
    }

    @Override
    protected void search(int seq, boolean loadMore) {
        // Limit 5 asks for 5 rows; a limit of 0 or less asks for 20.
        final int size = limit > 0 ? limit : PAGE_SIZE;
        ServiceLocator.get(ExternalOrgSearchIService.class).searchExternalOrg(orgId, keyword, offset, size,
                new RequestHandler<ExternalOrgSearchResult>() {
                    @Override
                    public void onSuccess(ExternalOrgSearchResult result) {
                        // The answer is dropped if a newer search or a clear has bumped searchSeq
                        // since this call was made.
                        if (seq != searchSeq) {
                            return;
                        }
                        if (result != null && result.orgList != null) {
                            for (ExternalOrgObject org : result.orgList) {
                                dataList.add(new ExternalOrgModel(org));
                            }
                        }
                        totalCount = result == null ? 0 : NumberParser.toInt(result.totalCount);
                        offset += size;
                        // A limited search never offers more. With no limit and totalCount 30, the
                        // first page gives 20<30, so more; the second gives 30<30 and stops.
                        hasMore = limit <= 0 && dataList.size() < totalCount;
                        // Loading is cleared even when the view is no longer active, so a later
                        // load-more is not blocked. The view gets a copy, so later pages appended
                        // to dataList do not change the list it holds.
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
