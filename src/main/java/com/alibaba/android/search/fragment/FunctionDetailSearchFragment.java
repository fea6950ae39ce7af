/*
 * Drives the function-search detail screen, a version of the function search fragment with
 * filtering and section mode turned on that owns its own presenter. On first setup,
 * onActivityCreated builds a FunctionSearchPresenter wired to contractView. It then sets the
 * choose mode, query log and log model on that presenter and starts a search for the current
 * keyword. If a presenter already exists, its current list is simply drawn again. From then on,
 * loading and result callbacks come back through contractView into setLoadingVisibility and
 * showDataList.
 */
package com.alibaba.android.search.fragment;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.search.model.BaseModel;
import com.alibaba.android.search.model.SearchQueryLogModel;
import com.alibaba.android.search.presenter.FunctionSearchContract;
import com.alibaba.android.search.presenter.FunctionSearchPresenter;
import com.alibaba.android.search.utils.log.SearchLogConsts;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.List;

import unnamed.ActivityUtils;
import unnamed.SearchLogModel;

public class FunctionDetailSearchFragment extends FunctionSearchFragment {
    /**
     * Patch hook shared by the methods of this class: whenever AndroidInstantRuntime.support
     * reports a replacement for a method's id, the call is sent to ipc$dispatch and the body
     * written below it is skipped.
     */
    private static transient IpChange $ipChange;

    /**
     * A non-null presenter means an earlier pass already created one, so its list is redrawn and
     * no new query is sent; otherwise a presenter is built and configured, and the search starts.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        IpChange patch = $ipChange;
        if (AndroidInstantRuntime.support(patch, "1599708177")) {
            patch.ipc$dispatch("1599708177", new Object[]{this, savedInstanceState});
            return;
        }
        super.onActivityCreated(savedInstanceState);
        if(presenter != null){
            showDataList(presenter.getDataList());
        }else{
            // the presenter registers itself through contractView.setPresenter
            new FunctionSearchPresenter((DingtalkBaseActivity) getActivity(), contractView);
            // Every call from here on uses this.presenter, so it depends on the constructor call
            // above having already stored the presenter through setPresenter; calling these first
            // would dereference null.
            this.presenter.setChooseMode(chooseMode);
            // The query log is tagged with the local search source, together with the keyword and
            // the value of the search entry.
            this.presenter.setQueryLog(new SearchQueryLogModel(keyword, searchEntry.getValue(),
                    SearchLogConsts.SearchSource.SOURCE_LOCAL.getValue()));
            // The log model takes the UUID of the query log set just above, so both log records of
            // this search share one id; the query log must therefore be set first.
            this.presenter.setSearchLogModel(new SearchLogModel(logEntry, keyword, this.presenter.getQueryLog().getUUID()));
            // The search starts only after choose mode and both log models are attached, so the
            // first query already carries them.
            this.presenter.onSearch(keyword, false);
        }
    }

    /**
     * After the base class has set up its state, tab logging is started with the function tab code
     * and the function type code.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        IpChange patch = $ipChange;
        if (AndroidInstantRuntime.support(patch, "-423293342")) {
            patch.ipc$dispatch("-423293342", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        initTabLog(true, SearchLogConsts.SearchTabCode.FUNCTION.getValue(), SearchLogConsts.SearchTypeCode.FUNCTION.getValue());
    }

    /**
     * Callback object the presenter uses to drive this fragment; as a field initializer it exists
     * as soon as the fragment is constructed, so it is ready before onActivityCreated hands it to
     * the presenter.
     */
    public FunctionSearchContract.View contractView = new FunctionSearchContract.View() {
        private static transient IpChange $ipChange;

        @Override
        public void setPresenter(FunctionSearchContract.Presenter presenter) {
            IpChange patch = $ipChange;
            if (AndroidInstantRuntime.support(patch, "-266765724")) {
                patch.ipc$dispatch("-266765724", new Object[]{this, presenter});
                return;
            }
            // Writes into the fragment's own presenter field, which is what makes the setup calls
            // after construction in onActivityCreated work.
            FunctionDetailSearchFragment.this.presenter = presenter;
            // The forward-only flag comes from the fragment arguments; when there are no
            // arguments, setForwardOnly is not called and the presenter keeps whatever value it
            // already had.
            if (getArguments() != null) {
                presenter.setForwardOnly(getArguments().getBoolean("intent_key_function_forward_only"));
            }
        }

        @Override
        public void showLoading() {
            IpChange patch = $ipChange;
            if (AndroidInstantRuntime.support(patch, "673532427")) {
                patch.ipc$dispatch("673532427", new Object[]{this});
                return;
            }
            // The loading indicator is shown through the fragment's setLoadingVisibility, so any
            // override of that method also applies here.
            setLoadingVisibility(View.VISIBLE);
        }

        @Override
        public void update(List<BaseModel> dataList) {
            IpChange patch = $ipChange;
            if (AndroidInstantRuntime.support(patch, "-267779736")) {
                patch.ipc$dispatch("-267779736", new Object[]{this, dataList});
                return;
            }
            // New results from the presenter go through the fragment's showDataList, the same path
            // used when an existing presenter's list is redrawn.
            showDataList(dataList);
        }

        @Override
        public void dismissLoading() {
            IpChange patch = $ipChange;
            if (AndroidInstantRuntime.support(patch, "1137553486")) {
                patch.ipc$dispatch("1137553486", new Object[]{this});
                return;
            }
            setLoadingVisibility(View.GONE);
        }

        @Override
        public void showError(String type, String tips) {
            IpChange patch = $ipChange;
            if (AndroidInstantRuntime.support(patch, "183337939")) {
                patch.ipc$dispatch("183337939", new Object[]{this, type, tips});
                return;
            }

        }

        // Reports whether the host activity is still alive, as judged by ActivityUtils.isAlive, so
        // the presenter can check before it touches this view.
        @Override
        public boolean isActive() {
            IpChange patch = $ipChange;
            if (AndroidInstantRuntime.support(patch, "-815347116")) {
                return (Boolean) patch.ipc$dispatch("-815347116", new Object[]{this});
            }
            return ActivityUtils.isAlive(getActivity());
        }
    };

    /**
     * Turns filtering on for the detail screen, while the parent FunctionSearchFragment returns
     * false.
     */
    @Override
    public boolean isFilterEnabled() {
        IpChange patch = $ipChange;
        if (AndroidInstantRuntime.support(patch, "-683744935")) {
            return (Boolean) patch.ipc$dispatch("-683744935", new Object[]{this});
        }
        return true;
    }

    @Override
    public int getRequestCode() {
        IpChange patch = $ipChange;
        if (AndroidInstantRuntime.support(patch, "983099041")) {
            return (Integer) patch.ipc$dispatch("983099041", new Object[]{this});
        }
        return 204;
    }

    /**
     * Adds only a patch point; the list is drawn by the parent class.
     */
    @Override
    public void showDataList(List<BaseModel> list) {
        IpChange patch = $ipChange;
        if (AndroidInstantRuntime.support(patch, "-329408530")) {
            patch.ipc$dispatch("-329408530", new Object[]{this, list});
            return;
        }
        super.showDataList(list);
    }

    @Override
    public void onDestroy() {
        IpChange patch = $ipChange;
        if (AndroidInstantRuntime.support(patch, "-2081342430")) {
            patch.ipc$dispatch("-2081342430", new Object[]{this});
            return;
        }
        super.onDestroy();
    }

    /**
     * Section mode is on here and off in the parent; this method has no patch hook.
     */
    @Override
    public boolean isSectionMode() {
        return true;
    }
}
