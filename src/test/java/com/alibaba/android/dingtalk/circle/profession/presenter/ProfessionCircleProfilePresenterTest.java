/*
 * Checks that a cropped picture becomes the circle profile page's avatar only when it was cropped
 * for that page. The test opens the page through the launcher, writes a three-byte file and sends
 * crop broadcasts over LocalBroadcastManager, using the page's hashCode as the activity_identify.
 * A broadcast with another identify leaves avatarView's tag null. A matching one uploads the file
 * and sets the tag to a URL whose media id finds those bytes in "media.files". tearDown clears the
 * profile and the server.
 */
package com.alibaba.android.dingtalk.circle.profession.presenter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.dingtalk.circle.profession.ProfessionCircleProfileActivity;
import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.rimet.LauncherTest;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

import unnamed.MediaUrlResolver;

/** The circle profile's avatar: a picture cropped for this page (its identify) is uploaded and shown; one cropped for another page is not. */
@RunWith(RobolectricTestRunner.class)
public class ProfessionCircleProfilePresenterTest {

    @Before
    public void signIn() {
        // A signed-in profile, uid 7, is in place while the page runs.
        UserProfileExtensionObject me = new UserProfileExtensionObject();
        me.uid = 7L;
        UserContext.getInstance().saveProfileExtension(me);
    }

    @After
    public void tearDown() {
        UserContext.getInstance().saveProfileExtension(null);
        LocalServer.getInstance().reset();
    }

    private static void crop(ProfessionCircleProfileActivity page, int identify, String path) {
        // The page's receiver matches this action string exactly as written.
        LocalBroadcastManager.getInstance(page).sendBroadcast(new Intent("com.workapp.choose.pictire.from.crop")
                .putExtra("activity_identify", identify).putExtra("choose_picture_ids", path));
        // Lets the receiver's posted work and any upload finish before the assertions.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aPictureCroppedForThePageBecomesItsAvatar() throws Exception {
        ProfessionCircleProfileActivity page = (ProfessionCircleProfileActivity) LauncherTest.open("IM: profession circle profile");
        File picture = new File(page.getCacheDir(), "avatar.png");
        Files.write(picture.toPath(), new byte[]{4, 5, 6});

        // hashCode + 1 can never equal the page's own identify, so this crop is ignored.
        crop(page, page.hashCode() + 1, picture.getPath());
        assertNull(page.avatarView.getTag());

        crop(page, page.hashCode(), picture.getPath());
        // The tag holds the avatar URL; toMediaId turns it back into the key under which the
        // uploaded bytes are stored.
        String mediaId = MediaUrlResolver.toMediaId((String) page.avatarView.getTag());
        assertArrayEquals(new byte[]{4, 5, 6}, (byte[]) LocalServer.getInstance().table("media.files").get(mediaId));
    }
}
