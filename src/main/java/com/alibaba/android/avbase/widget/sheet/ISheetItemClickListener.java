/*
 * Told which row of a sheet was tapped, with its view and position.
 */
package com.alibaba.android.avbase.widget.sheet;

public interface ISheetItemClickListener {
    void onSheetItemClick(android.view.View view, int position);
}
