/*
 * Fills the title and secondary line of a cloud-space card from a message. The two text views are
 * looked up once, at create. bind then reads the message's space content: a SpaceLinkDo gives a
 * formatted kind string, a SpaceDo its raw file type. Any other content clears both lines.
 */
package com.alibaba.android.dingtalkim.adapters;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo;
import com.alibaba.android.dingtalkbase.models.dos.space.SpaceLinkDo;
import com.alibaba.android.rimet.R;
import com.alibaba.wukong.im.Message;

import unnamed.MessageContentHelper;

/**
 * Fills a cloud-space card: its primary line is the file's name, its secondary line the file's
 * kind, marked as a link for a space link message.
 */
public class SpaceCardBinder {
    /** What the card shows beside the file. */
    public static class BindOptions {
        /**
         * Shows the secondary line by default.
         */
        public boolean showKind = true;
    }

    public final TextView primaryView;
    public final TextView secondaryView;
    public final int cardStyle;

    private SpaceCardBinder(View baseView, int cardStyle) {
        primaryView = baseView.findViewById(R.id.tv_space_title);
        secondaryView = baseView.findViewById(R.id.tv_space_secondary);
        this.cardStyle = cardStyle;
    }

    public static SpaceCardBinder create(View baseView, int cardStyle) {
        return new SpaceCardBinder(baseView, cardStyle);
    }

    public void bind(Activity activity, Message message, BindOptions options) {
        Object content = MessageContentHelper.getSpaceContent(message);
        String name = null;
        String kind = null;
        if (content instanceof SpaceLinkDo) {
            name = ((SpaceLinkDo) content).fileName;
            // The link's file type is passed as text into the dt_space_link_kind string resource.
            kind = activity.getString(R.string.dt_space_link_kind, String.valueOf(((SpaceLinkDo) content).fileType));
        } else if (content instanceof SpaceDo) {
            name = ((SpaceDo) content).fileName;
            kind = ((SpaceDo) content).fileType;
        }
        // When the content is neither class, both lines are set to null and cleared.
        primaryView.setText(name);
        secondaryView.setText(kind);
        // The secondary line is hidden when the option is off or there is no kind.
        secondaryView.setVisibility(options.showKind && kind != null ? View.VISIBLE : View.GONE);
    }
}
