/*
 * Feeds a RecyclerView of virtual-background cards from one static list, picking a view holder for
 * each card type. Icon-font cards (none, add) go into one shared layout and picture cards
 * (built-in, user-custom) into another. Each bound item view carries its card and position as
 * tags, and the click listeners set up at inflation read those tags back to tell the item-click or
 * card-remove listener which card was hit. The mutators below change the list and then notify the
 * adapter so rows rebind. Most methods first ask AndroidInstantRuntime whether $ipChange should
 * take the call; when it does, the arguments go to ipc$dispatch and the local body is skipped.
 */
package com.alibaba.android.teleconf.mozi.v3.video.vbackground;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.teleconf.mozi.v3.video.vbackground.model.TeleVBCardType;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.image.ImageMagician;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AddMenuCard;
import unnamed.ColorResIds;
import unnamed.IconFontCard;
import unnamed.InnerCard;
import unnamed.LayoutResIds;
import unnamed.NoneCard;
import unnamed.NormalCard;
import unnamed.VBCard;
import unnamed.VBCardInfo;
import unnamed.ViewIdResIds;

public class TeleVBAdapter extends RecyclerView.Adapter<TeleVBAdapter.AbsViewHolder> {
    private static transient IpChange $ipChange;
    /**
     * Looked up once per adapter from Doraemon under the "IMAGE" key and used to load user-custom
     * pictures from file in NormalCardViewHolder.bind.
     */
    public final ImageMagician imageMagician = (ImageMagician) Doraemon.getArtifact("IMAGE");
    /**
     * Both listeners may stay null; every click handler checks before calling them.
     */
    public OnCardRemoveListener cardRemoveListener;
    public OnItemClickListener itemClickListener;
    /**
     * Static, so every adapter instance reads and writes this same list and it outlives any one
     * adapter; each position RecyclerView hands in is an index into it.
     */
    public static final List<VBCard> cards = new ArrayList<>();

    public static abstract class AbsViewHolder<T> extends RecyclerView.ViewHolder {
        public AbsViewHolder(@NonNull ViewGroup parent, int layoutId) {
            // The layout is inflated without attaching it to the parent. initViews runs here,
            // before subclass constructors finish, so a field initializer added to a subclass
            // would run afterwards and overwrite whatever initViews stored there.
            super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
            initViews(this.itemView);
        }

        public abstract void initViews(View view);
    }

    /**
     * Reuses the icon-font layout and set-up unchanged; onBindViewHolder passes it a NoneCard.
     */
    public class NoneCardViewHolder extends IconFontViewHolder {
        private static transient IpChange $ipChange;

        public NoneCardViewHolder(@NonNull ViewGroup viewGroup) {
            super(viewGroup);
        }
    }

    public class AddMenuViewHolder extends IconFontViewHolder {
        private static transient IpChange $ipChange;

        public AddMenuViewHolder(@NonNull ViewGroup viewGroup) {
            super(viewGroup);
        }

        @Override
        public void initViews(View view) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "2102760150")) {
                ipChange.ipc$dispatch("2102760150", new Object[]{this, view});
                return;
            }
            super.initViews(view);
            // Runs after the shared set-up, so the add card shows no card background behind its
            // icon.
            this.container.setBackgroundResource(ColorResIds.conf_transparent);
        }
    }

    public class InnerCardViewHolder extends NormalCardViewHolder {
        private static transient IpChange $ipChange;

        public InnerCardViewHolder(@NonNull ViewGroup viewGroup) {
            super(viewGroup);
        }

        @Override
        public void initViews(View view) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "-1499878468")) {
                ipChange.ipc$dispatch("-1499878468", new Object[]{this, view});
                return;
            }
            super.initViews(view);
            // Holds only until the first bind, which sets the delete icon again from
            // card.deletable.
            this.deleteIcon.setVisibility(View.GONE);
        }
    }

    public class UserCustomViewHolder extends NormalCardViewHolder {
        private static transient IpChange $ipChange;

        public UserCustomViewHolder(@NonNull ViewGroup viewGroup) {
            super(viewGroup);
        }

        @Override
        public void initViews(final View view) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "-221546546")) {
                ipChange.ipc$dispatch("-221546546", new Object[]{this, view});
                return;
            }
            super.initViews(view);
            // As with the inner card, bind later overrides this from card.deletable; the click
            // listener is what only this holder adds.
            this.deleteIcon.setVisibility(View.VISIBLE);
            this.deleteIcon.setOnClickListener(new View.OnClickListener() {
                private static transient IpChange $ipChange;

                @Override
                public void onClick(View clickedView) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-1704651779")) {
                        ipChange.ipc$dispatch("-1704651779", new Object[]{this, clickedView});
                        return;
                    }
                    // Card and position are stored on the item view, not on the clicked icon
                    VBCard vBCard = (VBCard) view.getTag();
                    // The tag is the position at the last bind; removeCard rebinds the rows after
                    // a removal so this value stays in step with the list.
                    int intValue = ((Integer) view.getTag(ViewIdResIds.tele_vb_card_pos_tag_key)).intValue();
                    // Only VBCardInfo cards are reported for removal; a tap on any other card type
                    // does nothing.
                    if ((vBCard instanceof VBCardInfo) && TeleVBAdapter.this.cardRemoveListener != null) {
                        TeleVBAdapter.this.cardRemoveListener.onRemove(intValue, (VBCardInfo) vBCard);
                    }
                }
            });
        }
    }

    public abstract class IconFontViewHolder extends AbsViewHolder<IconFontCard> {
        private static transient IpChange $ipChange;
        public RelativeLayout container;
        public TextView imageView;

        public IconFontViewHolder(@NonNull ViewGroup viewGroup) {
            // All icon-font cards share this layout; the subclasses differ only in what their
            // initViews changes afterwards.
            super(viewGroup, LayoutResIds.tele_layout_vg_iconfont_card_item);
        }

        @Override
        public void initViews(final View view) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "1323245978")) {
                ipChange.ipc$dispatch("1323245978", new Object[]{this, view});
                return;
            }
            this.imageView = (TextView) view.findViewById(ViewIdResIds.vg_card_center_iconfont);
            this.container = (RelativeLayout) view.findViewById(ViewIdResIds.iconfont_card_container);
            // The listener sits on the container, not on the whole item view.
            this.container.setOnClickListener(new View.OnClickListener() {
                private static transient IpChange $ipChange;

                @Override
                public void onClick(View clickedView) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-1060723791")) {
                        ipChange.ipc$dispatch("-1060723791", new Object[]{this, clickedView});
                        return;
                    }
                    // The item view tag is the card set by the last bind, so a recycled holder
                    // reports the card it now shows.
                    VBCard vBCard = (VBCard) view.getTag();
                    if (TeleVBAdapter.this.itemClickListener != null) {
                        TeleVBAdapter.this.itemClickListener.onItemClick(vBCard);
                    }
                }
            });
        }

        /**
         * Marks the container selected to draw the chosen state, stores card and position on the
         * item view for the click handlers, and shows card.iconText as the icon glyph.
         */
        public void bind(IconFontCard card, int position) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "-1253402928")) {
                ipChange.ipc$dispatch("-1253402928", new Object[]{this, card, Integer.valueOf(position)});
                return;
            }
            this.container.setSelected(card.selected);
            this.itemView.setTag(card);
            this.itemView.setTag(ViewIdResIds.tele_vb_card_pos_tag_key, Integer.valueOf(position));
            this.imageView.setText(card.iconText);
        }
    }

    public abstract class NormalCardViewHolder extends AbsViewHolder<NormalCard> {
        private static transient IpChange $ipChange;
        public ImageView bgIcon;
        public RelativeLayout container;
        public View deleteIcon;
        public View downloadIcon;
        public View loadingView;
        public View maskLayout;

        public NormalCardViewHolder(@NonNull ViewGroup viewGroup) {
            super(viewGroup, LayoutResIds.tele_layout_vg_normal_card_item);
        }

        @Override
        public void initViews(final View view) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "-1993134199")) {
                ipChange.ipc$dispatch("-1993134199", new Object[]{this, view});
                return;
            }
            this.deleteIcon = view.findViewById(ViewIdResIds.delete_icon);
            this.bgIcon = (ImageView) view.findViewById(ViewIdResIds.bg_icon);
            this.container = (RelativeLayout) view.findViewById(ViewIdResIds.normal_card_container);
            // Same pattern as the icon-font holder: the card comes from the item view tag at click
            // time.
            this.container.setOnClickListener(new View.OnClickListener() {
                private static transient IpChange $ipChange;

                @Override
                public void onClick(View clickedView) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-789294174")) {
                        ipChange.ipc$dispatch("-789294174", new Object[]{this, clickedView});
                        return;
                    }
                    VBCard vBCard = (VBCard) view.getTag();
                    if (TeleVBAdapter.this.itemClickListener != null) {
                        TeleVBAdapter.this.itemClickListener.onItemClick(vBCard);
                    }
                }
            });
            // These three views only matter for built-in cards that are not downloaded yet; see
            // the InnerCard branch of bind and showLoading.
            this.maskLayout = view.findViewById(ViewIdResIds.mask_layout);
            this.loadingView = view.findViewById(ViewIdResIds.loading);
            this.downloadIcon = view.findViewById(ViewIdResIds.download_icon);
        }

        public void bind(NormalCard card, int position) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "1115957216")) {
                ipChange.ipc$dispatch("1115957216", new Object[]{this, card, Integer.valueOf(position)});
                return;
            }
            this.container.setSelected(card.selected);
            this.itemView.setTag(card);
            this.itemView.setTag(ViewIdResIds.tele_vb_card_pos_tag_key, Integer.valueOf(position));
            // Hidden first because the holder may be recycled from a card that needed the mask.
            this.maskLayout.setVisibility(View.GONE);
            // Built-in pictures come from a drawable resource; until downloaded, the mask covers
            // the picture and showLoading picks spinner or download icon. For example downloaded
            // false and downloading true shows the mask and the spinner and hides the download
            // icon.
            if (card instanceof InnerCard) {
                InnerCard innerCard = (InnerCard) card;
                this.bgIcon.setImageResource(innerCard.iconResId);
                if (!innerCard.downloaded) {
                    this.maskLayout.setVisibility(View.VISIBLE);
                    showLoading(innerCard.downloading);
                }
            } else if (card instanceof VBCardInfo) {
                TeleVBAdapter.this.imageMagician.fillImage2Cache("", "");
                TeleVBAdapter.this.imageMagician.setImageDrawable(this.bgIcon, Uri.fromFile(new File(card.getPath())).toString(), null);
            }
            // The delete icon follows card.deletable on every bind, replacing whatever initViews
            // set.
            if (card.deletable) {
                this.deleteIcon.setVisibility(View.VISIBLE);
            } else {
                this.deleteIcon.setVisibility(View.GONE);
            }
        }

        /**
         * Exactly one of spinner and download icon is visible afterwards; bind shows the mask
         * before calling this.
         */
        public void showLoading(boolean loading) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "1787327655")) {
                ipChange.ipc$dispatch("1787327655", new Object[]{this, Boolean.valueOf(loading)});
            } else if (loading) {
                this.loadingView.setVisibility(View.VISIBLE);
                this.downloadIcon.setVisibility(View.GONE);
            } else {
                this.loadingView.setVisibility(View.GONE);
                this.downloadIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Inflates a dividing-line layout and wires nothing to it; onBindViewHolder has no branch for
     * this type, so the row shows the layout as inflated.
     */
    public static class DividingViewHolder extends AbsViewHolder<IconFontCard> {
        private static transient IpChange $ipChange;

        public DividingViewHolder(@NonNull ViewGroup viewGroup) {
            super(viewGroup, LayoutResIds.tele_layout_vg_dividing_line_card_item);
        }

        @Override
        public void initViews(View view) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "1423677096")) {
                ipChange.ipc$dispatch("1423677096", new Object[]{this, view});
            }
        }
    }

    /**
     * Receives the position tag of the tapped row and its card; the adapter itself removes nothing
     * on this call.
     */
    public interface OnCardRemoveListener {
        void onRemove(int position, VBCardInfo card);
    }

    public interface OnItemClickListener {
        void onItemClick(VBCard card);
    }

    @Override
    public void onBindViewHolder(AbsViewHolder holder, int position) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-957024472")) {
            ipChange.ipc$dispatch("-957024472", new Object[]{this, holder, Integer.valueOf(position)});
        } else if (getItemViewType(position) == TeleVBCardType.NONE.getTypeId()) {
            ((NoneCardViewHolder) holder).bind((NoneCard) cards.get(position), position);
        } else if (getItemViewType(position) == TeleVBCardType.ADD_MENU.getTypeId()) {
            ((AddMenuViewHolder) holder).bind((AddMenuCard) cards.get(position), position);
        } else if (getItemViewType(position) == TeleVBCardType.USER_CUSTOM_PIC.getTypeId()) {
            ((NormalCardViewHolder) holder).bind((NormalCard) cards.get(position), position);
        } else if (getItemViewType(position) == TeleVBCardType.INNER_PIC.getTypeId()) {
            ((NormalCardViewHolder) holder).bind((NormalCard) cards.get(position), position);
        }
    }

    @Override
    public AbsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1266557234")) {
            return (AbsViewHolder) ipChange.ipc$dispatch("-1266557234", new Object[]{this, viewGroup, Integer.valueOf(viewType)});
        } else if (viewType == TeleVBCardType.NONE.getTypeId()) {
            return new NoneCardViewHolder(viewGroup);
        } else {
            if (viewType == TeleVBCardType.ADD_MENU.getTypeId()) {
                return new AddMenuViewHolder(viewGroup);
            }
            if (viewType == TeleVBCardType.USER_CUSTOM_PIC.getTypeId()) {
                return new UserCustomViewHolder(viewGroup);
            }
            if (viewType == TeleVBCardType.DIVIDING_LINE.getTypeId()) {
                return new DividingViewHolder(viewGroup);
            }
            return new InnerCardViewHolder(viewGroup);
        }
    }

    @Override
    public int getItemCount() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1627760427")) {
            return ((Integer) ipChange.ipc$dispatch("1627760427", new Object[]{this})).intValue();
        }
        // Counts the static list, so rows reflect changes made through any adapter instance.
        return cards.size();
    }

    @Override
    public int getItemViewType(int position) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-866839470")) {
            return ((Integer) ipChange.ipc$dispatch("-866839470", new Object[]{this, Integer.valueOf(position)})).intValue();
        }
        // The type id comes from the card itself, so each card's type decides both the holder
        // class and the bind branch.
        return cards.get(position).getCardType().getTypeId();
    }

    /** Whether the virtual background's set-up has answered. */
    public boolean initFinished;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnCardRemoveListener(OnCardRemoveListener listener) {
        this.cardRemoveListener = listener;
    }

    /**
     * Redraws every row whether or not the flag changed.
     */
    public void setInitFinished(boolean initFinished) {
        this.initFinished = initFinished;
        notifyDataSetChanged();
    }

    /** Selects the card and clears the others; false when it was selected already. */
    public boolean selectCard(VBCard card) {
        // The loop compares by identity, so card must be the same object held in the list; an
        // equal copy would clear every selection. With [A, B, C] and A selected, selectCard(C)
        // sets A and B false, C true and returns true.
        if (card == null || card.selected) {
            return false;
        }
        for (VBCard each : cards) {
            each.selected = each == card;
        }
        notifyDataSetChanged();
        return true;
    }

    public int getCardCount() {
        // Same value as getItemCount, without the dispatch check.
        return cards.size();
    }

    public void setCards(java.util.List<VBCard> list) {
        // Copies the items of list into the shared static list; a null list leaves it empty.
        cards.clear();
        if (list != null) {
            cards.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** Adds the cards at the end; the list is redrawn when notify is true. */
    public void addCards(java.util.List<VBCard> list, boolean notify) {
        // list must not be null, since addAll throws on null, unlike setCards. Callers adding in
        // several steps can pass notify false and redraw once at the end.
        cards.addAll(list);
        if (notify) {
            notifyDataSetChanged();
        }
    }

    /** Adds a card that the user just added, as the chosen one (it is applied at once). */
    public void addCard(VBCard card) {
        // Clears every selection first so only the new card ends up selected; card must not be
        // null.
        for (VBCard each : cards) {
            each.selected = false;
        }
        card.selected = true;
        cards.add(card);
        notifyDataSetChanged();
    }

    public void removeCard(int position) {
        // An out-of-range position is ignored and nothing is notified.
        if (position >= 0 && position < cards.size()) {
            cards.remove(position);
            notifyItemRemoved(position);
            // The cards after it move up: rebinding them keeps their position tags current.
            notifyItemRangeChanged(position, cards.size() - position);
        }
    }

    /** An emptied list gets its cards that are always there back: none and add. */
    public void resetCards() {
        // Builds a new TeleVBViewModel just to read its default cards and replaces the whole list
        // with them through setCards, which also redraws.
        setCards(new com.alibaba.android.teleconf.mozi.v3.video.vbackground.model.TeleVBViewModel().getDefaultCards());
    }
}
