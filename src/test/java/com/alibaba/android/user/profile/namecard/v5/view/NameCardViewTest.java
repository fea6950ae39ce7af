/*
 * Robolectric tests of NameCardView, which binds a ProfileModel into the nick line, certified
 * name, tag list, status, logout notice and QR code entry. The first test seeds the image cache
 * with a small PNG under the role icon's URL. It then binds a fully filled profile of another user
 * on a bare Activity and rebinds it as a closed account. The second test stores a bare profile on
 * the local server, signs in as that user and reads the card of the profile page opened from the
 * launcher. signOut drops the signed-in profile and resets the server after each test.
 */
package com.alibaba.android.user.profile.namecard.v5.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.idl.UserProfileModel;
import com.alibaba.android.dingtalk.userbase.model.AlipayCertifyInfoObject;
import com.alibaba.android.dingtalk.userbase.model.MarkObject;
import com.alibaba.android.dingtalk.userbase.model.PersonStatusObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.android.rimet.R;
import com.alibaba.android.user.profile.UserProfileActivity;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.image.ImageMagician;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import unnamed.ProfileModel;

/**
 * The profile's name card: a user's nick with its icons, certified name, tags and status, and a closed account (on a
 * plain activity, as the server's profiles carry none of these); one's own card on the profile page from the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class NameCardViewTest {
    @After
    public void signOut() {
        // Only the second test signs in and writes user_profiles, but both are undone after every
        // test so neither leaks into later ones.
        UserContext.getInstance().saveProfileExtension(null);
        LocalServer.getInstance().reset();
    }

    /**
     * Another user's profile with every part the card shows filled in: certified, two tags, one
     * status and a roleTitleIcon extension.
     */
    private static UserProfileExtensionObject alice() {
        UserProfileExtensionObject profile = new UserProfileExtensionObject();
        profile.uid = 424242L;
        profile.nick = "Alice";
        profile.gender = "F";
        profile.isActive = true;
        profile.dingTalkId = "alice01";
        profile.alipayCertifyInfoObject = new AlipayCertifyInfoObject();
        profile.alipayCertifyInfoObject.isCertified = true;
        profile.alipayCertifyInfoObject.certName = "Alice Wang";
        profile.markObject = new MarkObject();
        profile.markObject.tags = Arrays.asList("Partner", "Supplier");
        PersonStatusObject status = new PersonStatusObject();
        status.status = "In a meeting";
        profile.personStatus = Collections.singletonList(status);
        profile.extensionMap = new HashMap<>();
        // The extension value is a JSON string holding the icon URL and a link URL with a
        // placeholder where the user's id goes.
        profile.extensionMap.put("roleTitleIcon",
                "{\"iconMediaId\":\"https://img.example/role.png\",\"linkUrl\":\"https://h5.example/role?id=__DINGTALKID__\"}");
        return profile;
    }

    @Test
    public void aUsersCardShowsTheNickWithItsRoleIconCertifiedNameTagsAndStatus() throws Exception {
        // Writes a 6 by 2 pixel PNG to a temp file and registers it in the image cache under the
        // role icon URL, so the card's icon request is answered from the cache.
        File png = File.createTempFile("role", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(6, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ((ImageMagician) Doraemon.getArtifact("IMAGE")).fillImage2Cache("https://img.example/role.png", png.getPath());

        // A plain activity is enough as the card's context; setup takes it through create, start
        // and resume.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NameCardView card = new NameCardView(activity);
        ProfileModel model = new ProfileModel();
        model.userObject = alice();
        model.uid = 424242L;
        card.bindProfile(model);
        // Idling after the bind runs any work the card posted to the main thread, such as placing
        // the icon, before the checks.
        ShadowLooper.idleMainLooper();

        assertEquals(View.VISIBLE, card.contentView.getVisibility());
        TextView nick = card.findViewById(R.id.tv_nick);
        String nickText = nick.getText().toString();
        // The nick is followed by the female sign (U+2640) and then more content, so only the
        // prefix is compared; the whole text is the failure message.
        assertTrue(nickText, nickText.startsWith("Alice \u2640"));
        // The tag holds the bare nick, apart from the decorated text.
        assertEquals("Alice", nick.getTag());
        TextView realName = card.findViewById(R.id.tv_real_name_hint);
        assertEquals("Verified name: Alice Wang", realName.getText().toString());
        ViewGroup tags = card.findViewById(R.id.rl_tags_desc);
        assertEquals(View.VISIBLE, tags.getVisibility());
        // One child view per tag, in list order.
        assertEquals(2, tags.getChildCount());
        assertEquals("Partner", ((TextView) tags.getChildAt(0)).getText().toString());
        TextView status = card.findViewById(R.id.v_person_status);
        assertEquals("In a meeting", status.getText().toString());
        assertEquals(View.GONE, card.findViewById(R.id.user_has_logout).getVisibility());
        // The QR code entry is hidden on another user's card; the second test shows it on one's
        // own.
        assertEquals(View.GONE, card.findViewById(R.id.layout_ic_qrcode).getVisibility());

        // the role icon links to its page, with the user's id in place of the placeholder
        RoleIconLinkSpan[] links = ((Spanned) nick.getText()).getSpans(0, nick.length(), RoleIconLinkSpan.class);
        // The single roleTitleIcon entry yields exactly one link span in the nick text.
        assertEquals(1, links.length);
        // Calling onClick directly starts an activity whose data is linkUrl with the placeholder
        // replaced by dingTalkId alice01.
        links[0].onClick(nick);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://h5.example/role?id=alice01", opened.getDataString());

        // a closed account says so
        model.userObject.status = 3;
        // Rebinding the same card after setting status 3 shows the logout view, and no looper idle
        // is needed first.
        card.bindProfile(model);
        assertEquals(View.VISIBLE, card.findViewById(R.id.user_has_logout).getVisibility());
    }

    @Test
    public void onesOwnCardOnTheProfilePagePromptsForAStatusAndShowsTheQrCodeButNoTags() {
        // The server's entry for uid 10001 holds only uid and nick, and the signed-in extension
        // has the same uid, so the page shows the user's own card.
        UserProfileModel user = new UserProfileModel();
        user.uid = 10001L;
        user.nick = "Li Lei";
        LocalServer.getInstance().table("user_profiles").put(10001L, user);
        UserProfileExtensionObject me = new UserProfileExtensionObject();
        me.uid = 10001L;
        UserContext.getInstance().saveProfileExtension(me);

        // nameCard is the page's card; idling lets the profile load from the local server be bound
        // before the reads.
        NameCardView card = ((UserProfileActivity) LauncherTest.open("User: profile page")).nameCard;
        ShadowLooper.idleMainLooper();

        TextView nick = card.findViewById(R.id.tv_nick);
        assertTrue(nick.getText().toString().startsWith("Li Lei"));
        // This profile has no roleTitleIcon, so the nick carries no link span.
        assertEquals(0, ((Spanned) nick.getText()).getSpans(0, nick.length(), RoleIconLinkSpan.class).length);
        TextView status = card.findViewById(R.id.v_person_status);
        assertEquals(View.VISIBLE, status.getVisibility());
        // With no status set, one's own card keeps the status view visible and fills it with a
        // prompt.
        assertEquals("What are you up to?", status.getText().toString());
        assertEquals(View.VISIBLE, card.findViewById(R.id.layout_ic_qrcode).getVisibility());
        // No tags are set, so the tag row is gone.
        assertEquals(View.GONE, card.findViewById(R.id.rl_tags_desc).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.user_has_logout).getVisibility());
    }
}
