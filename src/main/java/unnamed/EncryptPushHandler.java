/*
 * Receives pushed notice lists, decodes each notice's content bytes into an encryption model, and
 * stores the resulting keys. onReceived runs deserialize on each notice's raw content, converts
 * any EncryptionModel into a CryptoKey and hands it to the shared KeyStore. A string builder
 * collects a short status line that is logged in the finally block once handling ends. The ack
 * callback reports success or failure for the whole list, not per notice.
 */
package unnamed;

import com.alibaba.android.dingtalkbase.models.dos.idl.NoticeListModel;
import com.alibaba.android.dingtalkbase.models.dos.idl.NoticeModel;
import com.alibaba.android.dingtalkim.models.idl.EncryptionModel;
import com.alibaba.doraemon.performance.DDStringBuilder;
import com.alibaba.doraemon.performance.DDStringBuilderProxy;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.selrovel.idl.client.push.ReceiverMessageHandler;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * 接收推送的加密密钥并保存
 */
public class EncryptPushHandler extends ReceiverMessageHandler<NoticeListModel> {
    /** The push topic that the server hands out encryption keys on. */
    public static final String TOPIC = "crypto.key";
    private static transient IpChange $ipChange;

    /**
     * Binds the handler to the given service name, with NoticeListModel as the payload type passed
     * to the superclass.
     */
    public EncryptPushHandler(String serviceName) {
        super(serviceName, NoticeListModel.class);
    }

    /**
     * Decodes data into an instance of clazz through StreamUnpackInput, WireReader and WireCodec;
     * any exception is printed and null is returned, so callers must type-check the result.
     */
    public final Object deserialize(Class<?> clazz, byte[] data) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1065689912")) {
            return change.ipc$dispatch("-1065689912", new Object[]{this, clazz, data});
        }
        Object result = null;
        ByteArrayInputStream in = new ByteArrayInputStream(data);
        try {
            // The reader chain is built fresh on every call, so deserialize keeps no state between
            // notices.
            StreamUnpackInput input = new StreamUnpackInput(in, data.length);
            WireReader reader = new WireReader(input);
            result = WireCodec.read(clazz, reader.read());
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the stream whether decoding succeeded or threw.
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    public void onReceived(NoticeListModel noticeListModel, AckCallback ackCallback) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1877869676")) {
            change.ipc$dispatch("1877869676", new Object[]{this, noticeListModel, ackCallback});
            return;
        }
        DDStringBuilder sb = DDStringBuilderProxy.getDDStringBuilder();
        try {
            sb.append("push key ");
            // A null list or a null notice array counts as a failed push and is acknowledged as
            // failed.
            if(noticeListModel != null && noticeListModel.noticeModels != null){
                for (NoticeModel noticeModel : noticeListModel.noticeModels) {
                    Object object = deserialize(EncryptionModel.class, noticeModel.content);
                    // instanceof also rejects the null that deserialize returns on failure, so a
                    // bad notice is skipped without stopping the loop.
                    if (object instanceof EncryptionModel) {
                        CryptoKey cryptoKey = CryptoKey.fromModel((EncryptionModel) object);
                        // CryptoKey.fromModel can yield null, and such keys are dropped rather
                        // than saved.
                        if (cryptoKey != null) {
                            KeyStore.getInstance().save(cryptoKey);
                        }
                    }
                }
                // Success is reported once the loop ends, even if some notices produced no key.
                sb.append("success");
                ackCallback.success();
            }else{
                sb.append("failed");
                ackCallback.failed("");
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }finally {
            ImLogger2.log("crypto","EncryptPush",sb.toString());
        }

    }

}
