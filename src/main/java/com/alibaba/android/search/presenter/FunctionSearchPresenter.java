/*
 * Makes one server call per keyword and turns each returned function into a FunctionModel row.
 * There is no paging: hasMore stays false after reset(), so the base onSearch ignores load-more.
 * The forward-only flag is read when the call is sent, so set it before searching.
 */
package com.alibaba.android.search.presenter;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.search.model.FunctionModel;
import com.alibaba.android.search.model.idl.objects.FunctionObject;
import com.alibaba.android.search.model.idl.services.FunctionSearchIService;
import com.selrovel.idl.client.RequestHandler;

import java.util.List;

import unnamed.ServiceLocator;

/**
 * Searches the app's functions on the server by name, all in one list; only those that take a
 * forwarded message when forward-only.
 */
public class FunctionSearchPresenter extends BaseSearchPresenter<FunctionSearchContract.View> implements FunctionSearchContract.Presenter {
    private boolean forwardOnly;

    public FunctionSearchPresenter(DingtalkBaseActivity activity, FunctionSearchContract.View view) {
        super(view);
        view.setPresenter(this);
    }

    @Override
    protected void search(int seq, boolean loadMore) {
        // loadMore is not passed on, because the call takes no offset or cursor.
        ServiceLocator.get(FunctionSearchIService.class).searchFunction(keyword, forwardOnly,
                new RequestHandler<List<FunctionObject>>() {
                    @Override
                    public void onSuccess(List<FunctionObject> result) {
                        // The answer is dropped if reset() has moved searchSeq on since this call
                        // was made.
                        if (seq != searchSeq) {
                            return;
                        }
                        if (result != null) {
                            for (FunctionObject function : result) {
                                dataList.add(new FunctionModel(function));
                            }
                        }
                        // The total is just the number of rows received: 7 functions gives 7, and
                        // a null list gives 0.
                        totalCount = dataList.size();
                        finish();
                    }

                    @Override
                    public void onException(String code, String reason) {
                        fail(seq, code, reason);
                    }
                });
    }

    @Override
    public void setForwardOnly(boolean forwardOnly) {
        this.forwardOnly = forwardOnly;
    }
}
