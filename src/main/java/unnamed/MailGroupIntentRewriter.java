/*
 * Fills the intent that opens the mail-list participant page with values read from its
 * MailGroupLoginListener. Account name, address list, mail name and the ding flag are always
 * added. The snippet model is added only when present, and the server id only when includeServerId
 * is set. The intent is changed in place and returned.
 */
package unnamed;

import android.content.Intent;

import com.alibaba.doraemon.navigator.IntentRewriter;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class MailGroupIntentRewriter implements IntentRewriter {
    private static transient IpChange $ipChange;
    public final MailGroupLoginListener loginListener;

    @Override
    public Intent onIntentRewrite(Intent intent) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-289380399")) {
            return (Intent) change.ipc$dispatch("-289380399", new Object[]{this, intent});
        }
        intent.putExtra("account_name", this.loginListener.accountName);
        intent.putExtra("mail_address_list", this.loginListener.addressList);
        intent.putExtra("mail_name", this.loginListener.mailName);
        intent.putExtra("mail_ding_available", this.loginListener.dingAvailable);
        // The snippet extra is skipped when null, so in that case the intent has no
        // intent_key_simple_model entry at all.
        if (this.loginListener.snippetModel != null) {
            intent.putExtra("intent_key_simple_model", this.loginListener.snippetModel);
        }
        if (this.loginListener.includeServerId) {
            intent.putExtra("mail_server_id", this.loginListener.serverId);
        }
        return intent;
    }

    public MailGroupIntentRewriter(MailGroupLoginListener loginListener) {
        this.loginListener = loginListener;
    }
}
