package com.alibaba.alimei.mail.widget.recyclerview.base;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list row that finds its views by id and carries data by id. */
public class ViewHelperHolder extends RecyclerView.ViewHolder {
    private final SparseArray<Object> data = new SparseArray<>();

    public ViewHelperHolder(View itemView) {
        super(itemView);
    }

    public View getView(int id) {
        return itemView.findViewById(id);
    }

    public Object getData(int id) {
        return data.get(id);
    }

    public void setData(int id, Object value) {
        data.put(id, value);
    }
}
