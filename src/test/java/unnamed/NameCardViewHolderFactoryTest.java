/*
 * Tests NameCardViewHolderFactory, which maps a row type to both a layout id and a holder built
 * over that layout. holderFor inflates the type's layout from the Robolectric application and
 * hands the view to createViewHolder, so a type must have a layout before it can get a holder.
 * Each model reports its own type through the factory, and binding a holder fills the row's text
 * views, which the assertions read back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.user.namecard.base.BaseViewHolder;
import com.alibaba.android.user.namecard.create.viewholder.NameCardOrgsItemViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The name card rows (job 12): each model's type picks its layout and holder. */
@RunWith(RobolectricTestRunner.class)
public class NameCardViewHolderFactoryTest {
    private final NameCardViewHolderFactory factory = new NameCardViewHolderFactory();

    @SuppressWarnings("unchecked")
    private BaseViewHolder<Object> holderFor(int type) {
        // For an unknown type getLayoutId gives -1, which cannot be inflated, so type 7 is checked
        // without this helper.
        View row = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(factory.getLayoutId(type), null);
        return factory.createViewHolder(type, row);
    }

    @Test
    public void eachModelIsShownByTheHolderOfItsType() {
        OrgItemModel org = new OrgItemModel();
        org.orgName = "Acme";
        BaseViewHolder<Object> orgRow = holderFor(org.type(factory));
        orgRow.bindViewData(org);
        // The cast goes through Object because the generic BaseViewHolder<Object> cannot be cast
        // straight to the concrete holder class.
        assertEquals("Acme", ((NameCardOrgsItemViewHolder) (Object) orgRow).nameView.getText().toString());

        OrgSuggestModel suggest = new OrgSuggestModel();
        suggest.orgName = "Beta Labs";
        BaseViewHolder<Object> suggestRow = holderFor(suggest.type(factory));
        suggestRow.bindViewData(suggest);
        assertEquals("Beta Labs", ((TextView) suggestRow.itemView.findViewById(com.alibaba.android.rimet.R.id.name_card_suggest_org_name)).getText().toString());

        ExchangeModel exchange = new ExchangeModel();
        exchange.nick = "Wang Fang";
        BaseViewHolder<Object> exchangeRow = holderFor(exchange.type(factory));
        exchangeRow.bindViewData(exchange);
        assertEquals("Wang Fang", ((TextView) exchangeRow.itemView.findViewById(com.alibaba.android.rimet.R.id.name_card_exchange_nick)).getText().toString());
    }

    @Test
    public void theInformationRowHasALayoutButNoHolderAndUnknownTypesHaveNeither() {
        // Type 4 has a layout that inflates, but createViewHolder still returns null for it.
        assertNull(holderFor(4));
        assertEquals(-1, factory.getLayoutId(7));
        // Type 7 has no layout, so a plain View stands in for the inflated row.
        assertNull(factory.createViewHolder(7, new View(RuntimeEnvironment.getApplication())));
    }
}
