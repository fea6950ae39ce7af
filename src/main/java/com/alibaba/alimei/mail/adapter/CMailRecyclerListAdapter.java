package com.alibaba.alimei.mail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.alimei.mail.widget.recyclerview.base.ViewHelperHolder;
import com.alibaba.alimei.sdk.model.MailSnippetModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.IdRes;
import unnamed.MailLayoutRes;

/**
 * The rows of a mail list: sender, subject and an unread dot; each row carries its mail under
 * IdRes.mail_data. The search status names what the rows show (the mailbox whose mails are listed);
 * it is empty while no list has loaded.
 */
public class CMailRecyclerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<MailSnippetModel> items = new ArrayList<>();
    private String searchStatus;

    public void setItems(String searchStatus, List<MailSnippetModel> mails) {
        this.searchStatus = searchStatus;
        items.clear();
        if (mails != null) {
            items.addAll(mails);
        }
        notifyDataSetChanged();
    }

    public String getSearchStatus() {
        return searchStatus;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHelperHolder(LayoutInflater.from(parent.getContext()).inflate(MailLayoutRes.item_cmail_snippet, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHelperHolder row = (ViewHelperHolder) holder;
        MailSnippetModel mail = items.get(position);
        row.setData(IdRes.mail_data, mail);
        ((TextView) row.getView(IdRes.mail_from)).setText(mail.from);
        ((TextView) row.getView(IdRes.mail_subject)).setText(mail.subject);
        row.getView(IdRes.unread_dot).setVisibility(mail.isRead ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
