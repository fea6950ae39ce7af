/*
 * Backs a result section's list with the adapter's own copy of the models. setList replaces that
 * copy and redraws. getView inflates a row only when there is no view to recycle, and fills just
 * the title. The other setters store state for the section, and release drops the rows together
 * with the listener and host callback.
 */
package com.alibaba.android.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject;
import com.alibaba.android.search.listener.FragmentListener;
import com.alibaba.android.search.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.ParentTracker;
import unnamed.SearchIds;
import unnamed.SearchLayouts;

/** The rows of a result section: one row a model, showing its title. */
public class SearchAdapter extends BaseAdapter {
    private final Context context;
    private final int mode;
    private final int style;
    private final Object config;
    private final List<BaseModel> list = new ArrayList<>();
    private ParentTracker parentTracker;
    private FragmentListener fragmentListener;
    private Object option;
    private Object hostCallback;
    /**
     * Stays -1 until setTabIndex is called.
     */
    private int tabIndex = -1;

    public SearchAdapter(Context context, int mode, int style, Object config) {
        this.context = context;
        this.mode = mode;
        this.style = style;
        this.config = config;
    }

    /**
     * The copy is taken before list is cleared. Without it, passing in the adapter's own list
     * would empty it before addAll. A null argument gives no rows.
     */
    public void setList(List<BaseModel> models) {
        List<BaseModel> copy = models == null ? new ArrayList<>() : new ArrayList<>(models);
        list.clear();
        list.addAll(copy);
        notifyDataSetChanged();
    }

    public void setParentTracker(ParentTracker parentTracker) {
        this.parentTracker = parentTracker;
    }

    public void setFragmentListener(FragmentListener fragmentListener) {
        this.fragmentListener = fragmentListener;
    }

    public void setOption(Object option) {
        this.option = option;
    }

    public void setHostCallback(Object hostCallback) {
        this.hostCallback = hostCallback;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    /** Lets go of the rows and the host. */
    public void release() {
        // Clears without calling notifyDataSetChanged. The tracker and option stay set.
        list.clear();
        fragmentListener = null;
        hostCallback = null;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public BaseModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not stay with a model across setList.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its old content except the title, which is set again for every
        // position. The layout must contain tv_search_result_title.
        View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(SearchLayouts.item_search_result, parent, false);
        ((TextView) row.findViewById(SearchIds.tv_search_result_title)).setText(getItem(position).getTitle());
        return row;
    }

    private List<UserIdentityObject> selectedUsers = new ArrayList<>();
    private List<UserIdentityObject> selectedOrgs = new ArrayList<>();

    /** The people and orgs already chosen in a choose page. */
    public void setSelectedUsers(List<UserIdentityObject> users) {
        // Unlike setList, the caller's list is kept by reference. Null becomes an empty list.
        selectedUsers = users == null ? new ArrayList<>() : users;
    }

    public void setSelectedOrgs(List<UserIdentityObject> orgs) {
        selectedOrgs = orgs == null ? new ArrayList<>() : orgs;
    }

    private boolean deptFolded = true;

    /** Whether the rows of departments are folded. */
    public void setDeptFolded(boolean deptFolded) {
        // Redraws at once so the rows follow the new folding.
        this.deptFolded = deptFolded;
        notifyDataSetChanged();
    }
}
