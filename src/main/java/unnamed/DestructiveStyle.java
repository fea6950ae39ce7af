package unnamed;

import android.content.Context;

import com.alibaba.android.dingtalkui.actionsheet.DtActionSheetItemBuilder;
import com.alibaba.android.rimet.R;

/** An action-sheet entry that removes or undoes something, drawn in red. */
public class DestructiveStyle implements DtActionSheetItemBuilder.ItemStyle {
    @Override
    public int getTextColor(Context context) {
        return context.getColor(R.color.cards_action_sheet_destructive_text);
    }
}
