package com.alibaba.android.dingtalkim.i18n.mutualtranslate.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;

/**
 * The sheet that a hint "someone did not understand your message" opens: it shows the message
 * (argument "intent_key_message") whose translation is in question.
 */
public class MutualTranslateNotUnderstandFragment extends DialogFragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle state) {
        TextView view = new TextView(inflater.getContext());
        view.setPadding(32, 32, 32, 32);
        Message message = getArguments() == null ? null : (Message) getArguments().getSerializable("intent_key_message");
        MessageContent content = message == null ? null : message.messageContent();
        view.setText(content instanceof MessageContent.TextContent ? ((MessageContent.TextContent) content).text() : "");
        return view;
    }
}
