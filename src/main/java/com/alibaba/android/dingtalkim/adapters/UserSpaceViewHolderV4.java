package com.alibaba.android.dingtalkim.adapters;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo;
import com.alibaba.android.dingtalkbase.models.dos.space.SpaceLinkDo;
import com.alibaba.android.rimet.R;
import com.alibaba.wukong.im.Message;

import unnamed.MessageContentHelper;
import unnamed.MessageStatusFlags;

/**
 * The card of a cloud-space file or link message (new layout): the file's name, and an "open"
 * hint while the file waits to be opened. Subclasses name the card's layout and side, and fill
 * their own views (bindView, fillContent).
 */
public abstract class UserSpaceViewHolderV4 extends AbsUserMsgHolder {
    public TextView titleView;
    public TextView statusView;

    public UserSpaceViewHolderV4(boolean isMine) {
        super(isMine);
    }

    /** The side of the row (ChatLayoutStyles). */
    public abstract int getLayoutStyle();

    public abstract int getItemLayoutRes();

    public abstract void bindView(View baseView);

    public abstract void fillContent(Activity activity, Message message, int position);

    @Override
    public int getContentLayoutId() {
        return getItemLayoutRes();
    }

    @Override
    public void bindViews(Activity activity, View rootView) {
        cardStyle = getLayoutStyle();
        titleView = contentView.findViewById(R.id.tv_space_title);
        statusView = contentView.findViewById(R.id.tv_space_status);
        bindView(contentView);
    }

    @Override
    public void bindMessage(Activity activity, Message message, int position) {
        Object content = MessageContentHelper.getSpaceContent(message);
        titleView.setText(content instanceof SpaceLinkDo ? ((SpaceLinkDo) content).fileName
                : content instanceof SpaceDo ? ((SpaceDo) content).fileName : null);
        MessageStatusFlags flags = new MessageStatusFlags();
        clearPendingFlag(flags);
        statusView.setVisibility(flags.pending ? View.VISIBLE : View.GONE);
        fillContent(activity, message, position);
    }
}
