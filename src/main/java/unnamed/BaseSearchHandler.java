package unnamed;

import androidx.annotation.NonNull;

import com.alibaba.android.search.model.BaseModel;
import com.alibaba.android.search.model.SearchQueryLogModel;
import com.alibaba.android.search.model.idl.objects.MessageObjectList;
import com.alibaba.android.search.presenter.BaseSearchContract;
import com.alibaba.android.search.presenter.next.ISearchProcessor;

import java.util.List;

/**
 * Turns a page of the server's search answer into row models for a search presenter (whose keyword
 * and query log it was asked with): whether more pages follow, and the listener that hears the rows.
 */
public abstract class BaseSearchHandler {
    public final BaseSearchContract.Presenter presenter;
    public final ISearchProcessor.ISearchProcessorListener listener;
    public boolean hasMore;

    public BaseSearchHandler(@NonNull BaseSearchContract.Presenter presenter,
                             @NonNull ISearchProcessor.ISearchProcessorListener listener) {
        this.presenter = presenter;
        this.listener = listener;
    }

    public abstract void handleResult(MessageObjectList result);

    public String getKeyword() {
        return presenter.getKeyWord();
    }

    public SearchQueryLogModel getQueryLogModel() {
        return presenter.getQueryLog();
    }

    public void notifyResult(List<BaseModel> models) {
        listener.onResult(models, hasMore);
    }

    public NarrowHelper getNarrowHelper() {
        return new NarrowHelper(presenter);
    }
}
