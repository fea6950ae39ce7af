/*
 * Shows a screen saying that the given phone number has no invitation. It reads the area code and
 * phone number from the launching intent, builds one sentence around them, and picks an icon by
 * locale. All of this happens once in onCreate, after the layout is set.
 */
package com.alibaba.android.user.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.user.UserBaseActivity;

import unnamed.ItemTypes;
import unnamed.ContactIdRes;
import unnamed.ActivityUtils;
import unnamed.StringIds;
import unnamed.DrawableIds;

public class NotInvitationsActivity extends UserBaseActivity{

    public String areaCode;
    public String phone;
    public TextView phoneTextView;
    public ImageView iconView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ItemTypes.activity_not_invitations);

        Intent intent = getIntent();
        if (intent!=null){
            areaCode = intent.getStringExtra("areaCode");
            phone = intent.getStringExtra("phone");
        }

        phoneTextView = (TextView) findViewById(ContactIdRes.iv_not_invitation_txt_phone);
        // The number sits between the two string resources, with one space between code and
        // number; for area code "+1" and phone "5550100" the middle reads "+15550100" framed as
        // "+1 5550100".
        String text = getString(StringIds.not_invitation_text_moblie)+areaCode+" "+phone+ getString(StringIds.not_invitation_text_tips);

        phoneTextView.setText(text);

        iconView = (ImageView) findViewById(ContactIdRes.iv_not_invitation_icon);
        // Chinese and English variants of the icon
        if (ActivityUtils.isChineseLocale()){
            iconView.setBackgroundResource(DrawableIds.not_invitation_icon);
        } else {
            iconView.setBackgroundResource(DrawableIds.not_invitation_icon_en);
        }
    }
}
