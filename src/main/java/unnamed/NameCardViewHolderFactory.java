/*
 * Maps name-card list item models to numeric view types, then turns those types into view holders
 * and layout values. The three type() overloads return fixed codes (18 for OrgItemModel, 21 for
 * OrgSuggestModel, 19 for ExchangeModel), which createViewHolder and getLayoutId then switch on.
 */
package unnamed;

import android.view.View;

import com.alibaba.android.user.namecard.base.BaseViewHolder;
import com.alibaba.android.user.namecard.base.TypeFactory;
import com.alibaba.android.user.namecard.create.viewholder.NameCardOrgsItemViewHolder;
import com.alibaba.android.user.namecard.create.viewholder.NameCardOrgsSuggestItemViewHolder;
import com.alibaba.android.user.namecard.exchange.viewholder.NameCardExchangeViewHolder;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class NameCardViewHolderFactory implements TypeFactory {
    /**
     * Consulted first in each method other than the constructor; a supported id routes the call
     * through ipc$dispatch.
     */
    private static transient IpChange $ipChange;

    public NameCardViewHolderFactory() {
    }

    @Override
    public BaseViewHolder createViewHolder(int itemType, View itemView) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1708814630")) {
            BaseViewHolder baseViewHolder = (BaseViewHolder) change.ipc$dispatch("-1708814630", new Object[]{this, itemType, itemView});
            return baseViewHolder;
        } else {
            BaseViewHolder baseViewHolder;
            // Only types 18, 21 and 19 build a holder; any other type, including 4, which
            // getLayoutId does know, yields null.
            switch(itemType) {
                case 18:
                    baseViewHolder = new NameCardOrgsItemViewHolder(itemView);
                    break;
                case 21:
                    baseViewHolder = new NameCardOrgsSuggestItemViewHolder(itemView);
                    break;
                case 19:
                    baseViewHolder = new NameCardExchangeViewHolder(itemView);
                    break;
                default:
                    baseViewHolder = null;
            }

            return baseViewHolder;
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1462059389")) {
            Integer result = (Integer) change.ipc$dispatch("1462059389", new Object[]{this, viewType});
            return result;
        } else {
            // Unknown view types fall through to -1; type 4 has a layout value here, but no type()
            // overload in this class returns 4.
            Integer resId = -1;
            switch(viewType) {
                case 4:
                    resId = ItemTypes.view_name_card_create_information;
                    break;
                case 18:
                    resId = ItemTypes.view_name_card_orgs_item;
                    break;
                case 21:
                    resId = ItemTypes.view_name_card_orgs_suggest_item;
                    break;
                case 19:
                    resId = ItemTypes.view_name_card_exchange_avatar;
            }

            return resId;
        }
    }

    @Override
    public int type(OrgItemModel item) {
        IpChange change = $ipChange;
        // Returns 18, which createViewHolder maps to NameCardOrgsItemViewHolder and getLayoutId to
        // view_name_card_orgs_item.
        return AndroidInstantRuntime.support(change, "-1679804684") ? ((Integer) change.ipc$dispatch("-1679804684", new Object[]{this, item})).intValue() : 18;
    }

    @Override
    public int type(OrgSuggestModel item) {
        IpChange change = $ipChange;
        // Returns 21, which maps to NameCardOrgsSuggestItemViewHolder and
        // view_name_card_orgs_suggest_item.
        return AndroidInstantRuntime.support(change, "2138908760") ? ((Integer) change.ipc$dispatch("2138908760", new Object[]{this, item})).intValue() : 21;
    }

    @Override
    public int type(ExchangeModel item) {
        IpChange change = $ipChange;
        // Returns 19, which maps to NameCardExchangeViewHolder and view_name_card_exchange_avatar.
        return AndroidInstantRuntime.support(change, "230094547") ? ((Integer) change.ipc$dispatch("230094547", new Object[]{this, item})).intValue() : 19;
    }
}
