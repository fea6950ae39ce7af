/*
 * Shows a chat message's file card. bind stores the file and refresh then updates the container
 * and both text views from it, so bind must run before refresh for each new file.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo;
import com.alibaba.wukong.im.Message;

/** The sent file's card: its name, and its kind with its size; hidden for a message without a file. */
public class SpaceCardHelper {
    private final View container;
    private final TextView primaryView;
    private final TextView secondaryView;
    /**
     * Null until bind runs; refresh treats null as no file.
     */
    private SpaceDo spaceDo;

    public SpaceCardHelper(Context context, View container, TextView primaryView, TextView secondaryView) {
        this.container = container;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }

    public void bind(Context context, Message message, SpaceDo spaceDo) {
        this.spaceDo = spaceDo;
    }

    public void refresh() {
        // Visibility is still set when a text view is missing, so a null view only skips the text
        // update.
        if (container != null) {
            container.setVisibility(spaceDo == null ? View.GONE : View.VISIBLE);
        }
        if (spaceDo == null || primaryView == null || secondaryView == null) {
            return;
        }
        primaryView.setText(spaceDo.fileName);
        // A negative fileSize counts as unknown and gives no size text.
        String size = spaceDo.fileSize >= 0 ? ActivityUtils.formatFileSize(spaceDo.fileSize) : null;
        // Type and size text s join as "pdf · s"; with only one, that one stands alone; with
        // neither, the text is null.
        secondaryView.setText(spaceDo.fileType == null ? size : size == null ? spaceDo.fileType : spaceDo.fileType + " \u00b7 " + size);
        // The line is made visible even when its text ended up null.
        secondaryView.setVisibility(View.VISIBLE);
    }
}
