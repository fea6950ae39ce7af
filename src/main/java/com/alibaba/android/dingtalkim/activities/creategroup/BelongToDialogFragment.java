/*
 * Bottom sheet where the user picks one organization from a list and confirms it. setData must run
 * before the view is built, because initView creates the BelongToAdapter from items and
 * selectedIndex. The adapter reports taps back through onItemClick, which moves selectedIndex and
 * redraws the list. Confirm notifies chooseListener only if the choice differs from the one given
 * to setData; back and confirm both dismiss the sheet.
 */
package com.alibaba.android.dingtalkim.activities.creategroup;

import android.content.res.Configuration;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.dingtalkim.adapters.chooseorgholder.model.BaseChooseOrgItem;
import com.alibaba.android.dingtalkim.org.OnChooseOrgItemClickerListener;
import com.alibaba.android.dingtalkim.views.IMBottomSheetDialogFragment;

import java.util.List;

import unnamed.CardViewIds;
import unnamed.ChatItemLayouts;
import unnamed.ImLogger;

@Deprecated
public class BelongToDialogFragment extends IMBottomSheetDialogFragment implements BelongToAdapter.OnItemClickerListener {
    public BelongToAdapter adapter;
    public int selectedIndex;
    /**
     * The index given to setData, kept unchanged so confirm can tell whether the user changed the
     * selection.
     */
    public int initialIndex;
    public List<BaseChooseOrgItem> items;
    public OnChooseOrgItemClickerListener chooseListener;

    public static BelongToDialogFragment newInstance() {
        return new BelongToDialogFragment();
    }

    @Override
    public int getLayoutId() {
        return ChatItemLayouts.fragment_create_group_belong_to;
    }

    @Override
    public void initView(View view) {
        adapter = new BelongToAdapter(getContext(), items, selectedIndex);
        adapter.setOnItemClickListener(this);
        RecyclerView recyclerView = view.findViewById(CardViewIds.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Places the initial selection a third of the sheet's height below the top; for example, a
        // height of 900 gives an offset of 300.
        layoutManager.scrollToPositionWithOffset(initialIndex, getHeight() * 1 / 3);
        recyclerView.setAdapter(adapter);

        view.findViewById(CardViewIds.tv_back).setOnClickListener((v)->{
            onBackClicked(v);
        });

        view.findViewById(CardViewIds.tv_select_confirm).setOnClickListener(v -> {
            onConfirmClicked(v);
        });
    }

    public void setData(List<BaseChooseOrgItem> items, int selectedIndex, OnChooseOrgItemClickerListener chooseListener) {
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.initialIndex = selectedIndex;
        this.chooseListener = chooseListener;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the current height after a configuration change such as rotation.
        setHeight(getHeight());
    }

    private void onBackClicked(View v) {
        dismiss();
    }

    private void onConfirmClicked(View view) {
        if (chooseListener != null && initialIndex != selectedIndex) {
            // Reports the item at the last tapped index, not the one at the initial index.
            chooseListener.onItemClick(items.get(selectedIndex), selectedIndex);
        }
        dismiss();
    }


    @Override
    public void onItemClick(Object item, int position) {
        // Tapping the current row again does nothing; otherwise every row is rebound, so both the
        // old and the new row update their check.
        if (position == selectedIndex) {
            return;
        }
        selectedIndex = position;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Any exception from showing is logged with its message and swallowed, so callers never
        // see a failed show.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            ImLogger.error("BelongToDialogFragment", "show BelongToDialogFragment exception = ", e.getMessage());
        }
    }


}
