/*
 * Shows a checkbox that starts ticked and a text view listing the @ recipients as "@ " followed by
 * each alias, or the address when there is no alias. Adding skips any address already in the list,
 * ignoring case. updateRecipients keeps only the entries still found among the new recipients.
 * Each change re-renders the text. getAtList hands out a copy, so callers cannot change the list
 * held here.
 */
package com.alibaba.alimei.cmail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.alimei.sdk.model.AddressModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The bar above the body that reminds recipients in chat: a switch, and the recipients to remind
 * (the @ list), which stays within the mail's recipients.
 */
public class NotifyMailToolBar extends LinearLayout {
    private final CheckBox notifySwitch;
    private final TextView recipientView;
    /**
     * Insertion-ordered; an address already present, compared ignoring case, is not added twice.
     */
    private final List<AddressModel> atList = new ArrayList<>();

    public NotifyMailToolBar(Context context) {
        this(context, null);
    }

    public NotifyMailToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        notifySwitch = new CheckBox(context);
        notifySwitch.setChecked(true);
        addView(notifySwitch);
        recipientView = new TextView(context);
        recipientView.setPadding(12, 12, 12, 12);
        addView(recipientView);
        render();
    }

    public void setRecipientViewClickListener(View.OnClickListener listener) {
        recipientView.setOnClickListener(listener);
    }

    public void addAtList(List<AddressModel> list) {
        if (list != null) {
            for (AddressModel model : list) {
                if (indexOf(atList, model.address) < 0) {
                    atList.add(model);
                }
            }
        }
        render();
    }

    public void setAtList(List<AddressModel> list) {
        // Clearing first turns addAtList into a replace that still drops duplicates within the
        // given list.
        atList.clear();
        addAtList(list);
    }

    /** The recipients changed: whom they no longer hold is not reminded. */
    public void updateRecipients(List<AddressModel> recipients) {
        // Filling a new list and copying it back keeps the order of the entries left; a null
        // recipients list empties the @ list.
        List<AddressModel> kept = new ArrayList<>();
        for (AddressModel model : atList) {
            if (recipients != null && indexOf(recipients, model.address) >= 0) {
                kept.add(model);
            }
        }
        atList.clear();
        atList.addAll(kept);
        render();
    }

    public List<AddressModel> getAtList() {
        return new ArrayList<>(atList);
    }

    /** Whether the recipients are to be reminded in chat. */
    public boolean isAtEnabled() {
        return notifySwitch.isChecked();
    }

    /**
     * Case-insensitive linear search; entries with a null address never match; -1 when none does.
     */
    private static int indexOf(List<AddressModel> list, String address) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).address != null && list.get(i).address.equalsIgnoreCase(address)) {
                return i;
            }
        }
        return -1;
    }

    private void render() {
        StringBuilder text = new StringBuilder("@ ");
        for (AddressModel model : atList) {
            text.append(model.alias != null ? model.alias : model.address).append(' ');
        }
        // trim drops the trailing space, so aliases Ann and Bo give "@ Ann Bo" and an empty list
        // gives "@".
        recipientView.setText(text.toString().trim());
    }
}
