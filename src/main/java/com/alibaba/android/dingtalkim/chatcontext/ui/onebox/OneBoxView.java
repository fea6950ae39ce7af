/*
 * Keeps one card holder and one box object per box id, in the order updateBoxes receives them, in
 * a vertical container with a text toggle below it. updateBoxes rebuilds the container and reuses
 * holders by id. setStatus then decides which cards show and what the toggle says. A tap on the
 * toggle calls setStatus with notify, so listeners hear the new state. refresh, handleException
 * and removeBox work on the same two maps, which always hold the same keys.
 */
package com.alibaba.android.dingtalkim.chatcontext.ui.onebox;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.dingtalkim.chatcontext.object.TopInteractionBoxObject;
import com.alibaba.android.dingtalkim.chatcontext.ui.onebox.holder.OneBoxCardHolder;
import com.alibaba.android.rimet.R;
import com.alibaba.wukong.im.Conversation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.BoxManager;

/**
 * The pinned boxes at the top of a chat: a card a box (OneBoxCardHolder), and a toggle under them that folds them to
 * the first box or unfolds them all; its listeners hear the new state.
 */
public class OneBoxView extends LinearLayout {
    /** Hears that the boxes were folded or unfolded. */
    public interface OneBoxChangeListener {
        void onChange(OneBoxStatus status);
    }

    /**
     * Keyed by box id; LinkedHashMap keeps the display order, which getBoxIds returns.
     */
    private final Map<String, OneBoxCardHolder> holders = new LinkedHashMap<>();
    private final Map<String, TopInteractionBoxObject> boxes = new LinkedHashMap<>();
    private final List<OneBoxChangeListener> listeners = new ArrayList<>();
    private final LinearLayout boxContainer;
    public final TextView foldToggle;
    private OneBoxStatus status = OneBoxStatus.FOLD;
    private Conversation conversation;

    public OneBoxView(Context context) {
        this(context, null);
    }

    public OneBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        boxContainer = new LinearLayout(context);
        boxContainer.setOrientation(VERTICAL);
        addView(boxContainer);
        foldToggle = new TextView(context);
        // A tap flips between the two states and notifies listeners, unlike the calls from
        // updateBoxes and removeBox.
        foldToggle.setOnClickListener(v -> setStatus(status == OneBoxStatus.FOLD ? OneBoxStatus.FULLY_UNFOLD : OneBoxStatus.FOLD, true));
        addView(foldToggle);
        // Hidden until updateBoxes finds at least one box with a card.
        setVisibility(GONE);
    }

    public void setConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public void addChangeListener(OneBoxChangeListener listener) {
        // A listener added twice is held once, so it hears each change once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeChangeListener(OneBoxChangeListener listener) {
        listeners.remove(listener);
    }

    /** Shows the boxes that carry a card, in their order, unfolded or folded to the first; a box kept its card view. */
    public void updateBoxes(Collection<TopInteractionBoxObject> newBoxes, boolean unfolded) {
        // Last call's holders are set aside by id, so a box that stays keeps its card view instead
        // of inflating a new one; holders not claimed below are dropped.
        Map<String, OneBoxCardHolder> kept = new LinkedHashMap<>(holders);
        holders.clear();
        boxes.clear();
        boxContainer.removeAllViews();
        for (TopInteractionBoxObject box : newBoxes) {
            // A null box, or one with no data or no id, gets no card.
            if (box == null || box.boxData == null || box.boxId == null) {
                continue;
            }
            OneBoxCardHolder holder = kept.remove(box.boxId);
            if (holder == null) {
                holder = new OneBoxCardHolder(LayoutInflater.from(getContext()).inflate(R.layout.im_one_box_card_item, boxContainer, false));
            }
            holders.put(box.boxId, holder);
            boxes.put(box.boxId, box);
            boxContainer.addView(holder.itemView);
            holder.bindBox(box);
        }
        setVisibility(holders.isEmpty() ? GONE : VISIBLE);
        // notify is false, so an update from data never reaches the change listeners.
        setStatus(unfolded ? OneBoxStatus.FULLY_UNFOLD : OneBoxStatus.FOLD, false);
    }

    private void setStatus(OneBoxStatus newStatus, boolean notify) {
        status = newStatus;
        // Folded shows only child 0, unfolded shows all; three cards folded leave card 0 visible
        // and cards 1 and 2 gone.
        for (int i = 0; i < boxContainer.getChildCount(); i++) {
            boxContainer.getChildAt(i).setVisibility(i == 0 || status == OneBoxStatus.FULLY_UNFOLD ? VISIBLE : GONE);
        }
        int count = boxContainer.getChildCount();
        // A single card needs no toggle; with three cards folded, the unfold text is formatted
        // with 3.
        foldToggle.setVisibility(count > 1 ? VISIBLE : GONE);
        foldToggle.setText(status == OneBoxStatus.FOLD ? getResources().getString(R.string.im_one_box_unfold, count)
                : getResources().getString(R.string.im_one_box_fold));
        if (notify) {
            // Iterates a copy so a listener may remove itself inside onChange.
            for (OneBoxChangeListener listener : new ArrayList<>(listeners)) {
                listener.onChange(status);
            }
        }
    }

    public OneBoxStatus getOneBoxStatus() {
        return status;
    }

    /** The cards are drawn again (e.g. for a new screen size). */
    public void onConfigurationChanged() {
        refresh();
    }

    public void refresh() {
        for (Map.Entry<String, OneBoxCardHolder> entry : holders.entrySet()) {
            entry.getValue().bindBox(boxes.get(entry.getKey()));
        }
    }

    /** A box's card failed: its first failure is retried (true), a later one is left to the caller (false). */
    public boolean handleException(String boxId) {
        OneBoxCardHolder holder = boxId == null ? null : holders.get(boxId);
        BoxManager manager = BoxManager.from(getContext());
        // Gives up when the id is unknown, no manager is found, or the manager counts more than
        // one failure for the box; a count of 0 or 1 binds the card again.
        if (holder == null || manager == null || manager.getExceptionCount(boxId) > 1) {
            return false;
        }
        holder.bindBox(boxes.get(boxId));
        return true;
    }

    public void removeBox(String boxId) {
        OneBoxCardHolder holder = holders.remove(boxId);
        boxes.remove(boxId);
        if (holder != null) {
            boxContainer.removeView(holder.itemView);
            // Reapplies the current state so the new first card shows and the toggle follows the
            // smaller count: removing the first of two folded cards shows the other and hides the
            // toggle.
            setStatus(status, false);
        }
    }

    public boolean isEmpty() {
        return holders.isEmpty();
    }

    /** The ids of the boxes shown, in their order. */
    public List<String> getBoxIds() {
        // A copy, so callers cannot change the view's maps through it.
        return new ArrayList<>(holders.keySet());
    }

    public OneBoxCardHolder getHolder(String boxId) {
        // A null or empty id gives null.
        return TextUtils.isEmpty(boxId) ? null : holders.get(boxId);
    }
}
