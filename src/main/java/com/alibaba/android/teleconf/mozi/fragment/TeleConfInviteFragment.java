/*
 * Gives the invite page a phone-number row: a field that takes the width left over and an add
 * button. A click on the button turns the typed number into a user that has only a mobile set,
 * appends it to the page's model, empties the field and redraws the list.
 */
package com.alibaba.android.teleconf.mozi.fragment;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject;

import unnamed.TeleConfStringResources;

/** The invite page where phone numbers are typed in and added one by one. */
public class TeleConfInviteFragment extends TeleConfInviteBaseFragment {
    public EditText numberInput;
    public TextView addButton;

    @Override
    protected View createInput(LinearLayout page) {
        LinearLayout row = new LinearLayout(getContext());
        numberInput = new EditText(getContext());
        numberInput.setInputType(InputType.TYPE_CLASS_PHONE);
        numberInput.setHint(TeleConfStringResources.tele_conf_invite_input_number);
        row.addView(numberInput, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        addButton = new TextView(getContext());
        addButton.setText(TeleConfStringResources.tele_conf_invite_add);
        addButton.setPadding(24, 24, 24, 24);
        addButton.setTextColor(0xFF3296FA);
        addButton.setOnClickListener(v -> {
            // Spaces around the number are trimmed first, so " 138 " adds 138 and input made only
            // of spaces adds nothing. The same number typed twice is added twice, since the model
            // does not check for repeats.
            String number = numberInput.getText().toString().trim();
            if (!TextUtils.isEmpty(number)) {
                UserIdentityObject user = new UserIdentityObject();
                user.mobile = number;
                getInviteModel().addInvitee(user);
                numberInput.setText("");
                refresh();
            }
        });
        row.addView(addButton);
        return row;
    }
}
