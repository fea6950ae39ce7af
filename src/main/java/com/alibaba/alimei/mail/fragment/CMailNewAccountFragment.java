package com.alibaba.alimei.mail.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.alimei.mail.activity.MultiMailListActivity;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.rimet.R;

import unnamed.ActivityUtils;
import unnamed.LoginModel;
import unnamed.MailLoginUtils;

/**
 * The fragment that adds a first mailbox: the mail home shows it while no mailbox is signed in. The
 * address and password go to the mail sign-in (the agent check of the address's domain first); the
 * list replaces it once one is signed in.
 */
public class CMailNewAccountFragment extends MailBaseFragment {
    public EditText addressInput;
    public EditText passwordInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cmail_new_account, container, false);
        addressInput = view.findViewById(R.id.mail_login_address);
        passwordInput = view.findViewById(R.id.mail_login_password);
        view.findViewById(R.id.mail_login_button).setOnClickListener(v -> login());
        return view;
    }

    public void login() {
        LoginModel model = new LoginModel();
        model.accountName = addressInput.getText().toString().trim();
        model.password = passwordInput.getText().toString();
        model.isSwitchAccount = true;
        ApiEventListener<Integer> listener = new ApiEventListener<Integer>() {
            @Override
            public void onDataReceived(Integer result) {
                if (isAdded() && getActivity() instanceof MultiMailListActivity) {
                    MultiMailListActivity host = (MultiMailListActivity) getActivity();
                    host.refreshView();
                    host.newAccountFragment = null;
                    ((CMailMainFragment) host.currentFragment).load();
                }
            }

            @Override
            public void onException(String code, String reason) {
                if (isAdded()) {
                    ActivityUtils.showToastText(getString(R.string.dt_mail_login_failed, code));
                }
            }
        };
        MailLoginUtils.loginAfterAgentCheck(model, listener, listener);
    }
}
