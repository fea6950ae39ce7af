/*
 * An action-sheet item style whose text colour comes from the cards_action_sheet_default_text
 * resource through Context.getColor, resolved against the context's theme.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.dingtalkui.actionsheet.DtActionSheetItemBuilder;
import com.alibaba.android.rimet.R;

/** An ordinary action-sheet entry. */
public class DefaultStyle implements DtActionSheetItemBuilder.ItemStyle {
    @Override
    public int getTextColor(Context context) {
        return context.getColor(R.color.cards_action_sheet_default_text);
    }
}
