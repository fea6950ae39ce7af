/*
 * Each search makes one server call through the base presenter's flow. onSearch resets the state
 * and calls search(), and the answer appends ContactModel rows, advances offset, sets hasMore and
 * ends in finish(), or in fail() on error. The setters only store the org, the left-only flag and
 * other options, and the next call reads them when it is sent. Set them before onSearch, because a
 * request already sent keeps the org and flag it was sent with.
 */
package com.alibaba.android.search.presenter;

import com.alibaba.android.search.model.ContactModel;
import com.alibaba.android.search.model.idl.models.FilterCombineParam;
import com.alibaba.android.search.model.idl.objects.ContactSearchObject;
import com.alibaba.android.search.model.idl.objects.ContactSearchResult;
import com.alibaba.android.search.model.idl.services.ContactSearchIService;
import com.selrovel.idl.client.RequestHandler;

import unnamed.NumberParser;
import unnamed.ServiceLocator;

/**
 * Searches the people of the chosen org (every org when none is chosen) on the server by name:
 * those who stay, or only those who left; up to the limit given (the All page's few), or page by
 * page of 20 when no limit is given; loading more appends the next page.
 */
public class ContactSearchPresenter extends BaseSearchPresenter<ContactSearchContract.View> implements ContactSearchContract.Presenter {
    static final int PAGE_SIZE = 20;

    private final int limit;
    private long chooseOid;
    private boolean onlyLeave;
    private int searchKindFlag;
    private FilterCombineParam filterCombineParam;

    public ContactSearchPresenter(ContactSearchContract.View view, int limit) {
        super(view);
        this.limit = limit;
    }

    @Override
    protected void search(int seq, boolean loadMore) {
        // A positive limit asks for exactly that many rows; zero or less asks for PAGE_SIZE. For
        // example, limit 3 asks for 3 and limit 0 asks for 20.
        final int size = limit > 0 ? limit : PAGE_SIZE;
        ServiceLocator.get(ContactSearchIService.class).searchContact(chooseOid, keyword, onlyLeave, offset, size,
                new RequestHandler<ContactSearchResult>() {
                    @Override
                    public void onSuccess(ContactSearchResult result) {
                        // A new search or a clear runs reset(), which bumps searchSeq after this
                        // seq was captured, so their answers are dropped here; a load-more reuses
                        // the same seq and is kept.
                        if (seq != searchSeq) {
                            return;
                        }
                        if (result != null && result.contactList != null) {
                            for (ContactSearchObject contact : result.contactList) {
                                dataList.add(new ContactModel(contact));
                            }
                        }
                        totalCount = result == null ? 0 : NumberParser.toInt(result.totalCount);
                        // Offset moves by the size asked, not by the number of rows that came
                        // back.
                        offset += size;
                        // A limited search never pages. With no limit and totalCount 45: 20 rows
                        // gives 20<45, so more; 40<45, so more; 45<45 stops. A null result gives
                        // totalCount 0 and no further pages.
                        hasMore = limit <= 0 && dataList.size() < totalCount;
                        finish();
                    }

                    @Override
                    public void onException(String code, String reason) {
                        fail(seq, code, reason);
                    }
                });
    }

    @Override
    public void setSearchKindFlag(int searchKindFlag) {
        this.searchKindFlag = searchKindFlag;
    }

    @Override
    public void setChooseOid(long chooseOid) {
        this.chooseOid = chooseOid;
    }

    @Override
    public void setOnlyLeave(boolean onlyLeave) {
        this.onlyLeave = onlyLeave;
    }

    @Override
    public void setSearchFilterCombineParam(FilterCombineParam filterCombineParam) {
        this.filterCombineParam = filterCombineParam;
    }

    @Override
    public Object getSearchTipsObject() {
        return null;
    }
}
