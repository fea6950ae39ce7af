package unnamed;

import android.content.Context;

import com.alibaba.android.dingtalkui.actionsheet.DtActionSheetItemBuilder;
import com.alibaba.android.rimet.R;

/** An action-sheet entry drawn in grey: one that tells something rather than one to tap. */
public class RecallStyle implements DtActionSheetItemBuilder.ItemStyle {
    @Override
    public int getTextColor(Context context) {
        return context.getColor(R.color.conf_action_sheet_recall_text);
    }
}
