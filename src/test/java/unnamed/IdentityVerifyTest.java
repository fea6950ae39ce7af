/*
 * Runs three direct checks on small adapters. The app-info adapter reports a fixed name and device
 * type and no token. The verify listener turns each result into an ok flag and code for its
 * callback. The picture-card processor maps a card's render parameters and draw map into picture
 * data, or returns null when it cannot.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alipay.mobile.verifyidentity.data.VerifyIdentityResult;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app info handed to identity verification, and verification results handed to the bank listener. */
@RunWith(RobolectricTestRunner.class)
public class IdentityVerifyTest {

    @Test
    public void appInfoComesFromTheAppWithoutSecurityTokens() {
        AppInfoAdapter info = new AppInfoAdapter();
        assertEquals("Work", info.getAppName());
        assertEquals("android", info.getDeviceType());
        assertNull(info.getApdidToken());
    }

    @Test
    public void verifyResultsBecomeSuccessOrFailure() {
        List<String> results = new ArrayList<>();
        // The callback records only the ok flag and the code; the message is dropped, so each
        // entry reads as "flag code".
        IdentityVerifyListener listener = new IdentityVerifyListener((ok, code, message) -> results.add(ok + " " + code));
        listener.onVerifyResult("v1", "u", "pay", new VerifyIdentityResult("1000", "ok"));
        listener.onVerifyResult("v2", "u", "pay", new VerifyIdentityResult("2002", "cancelled"));
        // A null result still reaches the callback, as a failure with a null code, rather than
        // being ignored.
        listener.onVerifyResult("v3", "u", "pay", null);
        // In these cases code 1000 maps to true and 2002 to false, in the order the results were
        // given.
        assertEquals(List.of("true 1000", "false 2002", "false null"), results);
    }

    @Test
    public void ucdpPictureCardsBecomePictureData() {
        PicDataProcessor processor = new PicDataProcessor(new com.antfortune.wealth.ls.core.container.card.LSCardContainer());
        com.alipay.android.phone.businesscommon.ucdp.data.model.UcdpCardModel card =
                new com.alipay.android.phone.businesscommon.ucdp.data.model.UcdpCardModel();
        card.creativeInfo = new com.alipay.android.phone.businesscommon.ucdp.data.model.CreativeInfo();
        card.creativeInfo.renderParams = java.util.Map.of("url", "u", "picHeight", "100", "picWidth", "50");
        card.extInfo = java.util.Map.of("drawMap", java.util.Map.of("k", "v"));
        // The string heights "100" and "50" come back as ints, and drawMap is taken from extInfo
        // rather than from renderParams.
        CardPicData data = processor.convertToBean(card);
        assertEquals("u", data.url);
        assertEquals(100, data.picHeight);
        assertEquals(50, data.picWidth);
        assertEquals(java.util.Map.of("k", "v"), data.drawMap);
        // A card of another model type yields null instead of picture data.
        assertNull(processor.convertToBean(new com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertCardModel()));
        // With its render parameters emptied, the same card also yields null, so a card without a
        // url and sizes gives no data.
        card.creativeInfo.renderParams = java.util.Map.of();
        assertNull(processor.convertToBean(card));
    }
}
