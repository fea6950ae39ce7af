/*
 * Builds a vertical layout in code with the subject, the sender and a WebView that fills the rest
 * of the screen, then asks the mail server service for the mail. When the answer comes it fills
 * the views unless the screen is closing. Every link tapped in the body goes to
 * MailSecurityUtils.handleUrlJump with the mailbox name, and that call's answer decides whether
 * the WebView loads the link itself.
 */
package com.alibaba.alimei.mail.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.alimei.idl.service.MailServerIService;
import com.alibaba.alimei.sdk.model.MailDetailModel;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.selrovel.idl.client.RequestHandler;
import com.uc.webview.export.WebView;
import com.uc.webview.export.WebViewClient;

import unnamed.MailSecurityUtils;
import unnamed.ServiceLocator;

/**
 * Reads one mail of a mailbox (extras "account_name" and "server_id"): its subject, sender and body.
 * A link tapped in the body goes through the mail's safe-link gate, which opens a trusted site at
 * once and asks before an outside one.
 */
public class MailDetailActivity extends DingtalkBaseActivity {
    /**
     * Public, so code outside the class can reach the views after onCreate.
     */
    public TextView subjectText;
    public TextView fromText;
    public WebView bodyView;
    public String accountName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the WebView client is set, because that client passes it along with every
        // link.
        accountName = getIntent().getStringExtra("account_name");
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        subjectText = new TextView(this);
        // The plain-float setTextSize counts in scaled pixels, so the subject grows with the
        // user's font setting.
        subjectText.setTextSize(20);
        fromText = new TextView(this);
        bodyView = new WebView(this);
        bodyView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A true answer keeps the WebView from loading the url itself, and false lets it
                // load the url in place.
                return MailSecurityUtils.handleUrlJump(MailDetailActivity.this, accountName, Uri.parse(url));
            }
        });
        content.addView(subjectText);
        content.addView(fromText);
        // A height of zero with weight one makes the body take all the height the two text views
        // leave.
        content.addView(bodyView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(content);
        // A missing "server_id" extra is passed on as null.
        ServiceLocator.get(MailServerIService.class).queryMailDetail(accountName, getIntent().getStringExtra("server_id"),
                new RequestHandler<MailDetailModel>() {
                    @Override
                    public void onSuccess(MailDetailModel mail) {
                        // A null mail, or an answer that arrives after the screen began to finish,
                        // leaves the views blank.
                        if (mail != null && !isFinishing()) {
                            subjectText.setText(mail.subject);
                            fromText.setText(mail.from);
                            // A null body is shown as an empty page, and a null base url means
                            // relative links in the body resolve against nothing.
                            bodyView.loadDataWithBaseURL(null, mail.body == null ? "" : mail.body, "text/html", "utf-8", null);
                        }
                    }

                    @Override
                    public void onException(String code, String reason) {
                        // A failed request only shows the error, and the screen stays open and
                        // empty.
                        unnamed.ActivityUtils.showError(code, reason);
                    }
                });
    }
}
