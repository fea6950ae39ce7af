/*
 * Shows a list of organisations, each as a system two-line row with the name above and the status
 * text below. The adapter reads straight from the caller's list and keeps no copy.
 */
package com.alibaba.alimei.mail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/** The organisations of the org mail dialog: each name, with its mail status under it. */
public class OrgMailAdapter extends BaseAdapter {
    /** An organisation of the list, with the status text that its mail state gives. */
    public static class OrgMailItem {
        public final long orgId;
        public final String orgName;
        /**
         * Not final, so a caller can change the text and then call notifyDataSetChanged to show
         * it.
         */
        public String statusText;

        public OrgMailItem(long orgId, String orgName, String statusText) {
            this.orgId = orgId;
            this.orgName = orgName;
            this.statusText = statusText;
        }
    }

    private final Context context;
    private final List<OrgMailItem> items;

    public OrgMailAdapter(Context context, List<OrgMailItem> items) {
        this.context = context;
        // The list is kept by reference, so any change the caller makes to it shows up after
        // notifyDataSetChanged.
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public OrgMailItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The org id serves as the row id, so it stays stable as rows move.
        return items.get(position).orgId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, since every row comes from the same system layout.
        View view = convertView != null ? convertView
                : android.view.LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        OrgMailItem item = items.get(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(item.orgName);
        ((TextView) view.findViewById(android.R.id.text2)).setText(item.statusText);
        return view;
    }
}
