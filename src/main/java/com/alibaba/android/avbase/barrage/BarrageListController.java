/*
 * Makes the adapter own its RecyclerView: constructing one sets it as that view's adapter, so rows
 * added to it show there at once.
 */
package com.alibaba.android.avbase.barrage;

import androidx.recyclerview.widget.RecyclerView;

/** A comment list bound to its RecyclerView. */
public class BarrageListController extends BarrageAdapter {
    public final RecyclerView recyclerView;

    public BarrageListController(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setAdapter(this);
    }
}
