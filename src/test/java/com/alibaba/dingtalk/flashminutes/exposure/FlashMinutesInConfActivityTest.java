package com.alibaba.dingtalk.flashminutes.exposure;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLinkModel;
import com.alibaba.dingtalk.flashminutes.idl.model.PortalTaskModel;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** What the conference asks of the module, from the launcher: the minutes recorded in it, their document and its own. */
@RunWith(RobolectricTestRunner.class)
public class FlashMinutesInConfActivityTest {

    @Before
    @After
    public void freshServer() {
        LocalServer.getInstance().reset();
    }

    private static List<String> rows() {
        Activity page = LauncherTest.open("Flash minutes: minutes in a conference");
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper();
        ViewGroup rows = page.findViewById(android.R.id.content);
        rows = (ViewGroup) rows.getChildAt(0);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            texts.add(((TextView) rows.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    @Test
    public void theConferenceGetsItsMinutesTheirDocumentAndItsOwnDocument() {
        LocalServer server = LocalServer.getInstance();
        PortalTaskModel record = new PortalTaskModel();
        record.uuid = "m1";
        record.title = "Design review";
        MinutesLinkModel doc = new MinutesLinkModel();
        doc.title = "Design review minutes";
        doc.ownerNick = "Ann";
        doc.url = "https://docs.example/minutes/m1";
        record.docDetail = doc;
        server.table("minutes").put("m1", record);
        server.table("conf_minutes").put("conf-1", "m1");
        server.table("minutes_size").put("m1", 2560L);

        assertEquals(Arrays.asList("Design review (2 KB)", "https://docs.example/conference/conf-1",
                "Design review minutes · Ann · https://docs.example/minutes/m1"), rows());
    }

    @Test
    public void aConferenceWithoutMinutesGetsTheServersErrorAndStillItsDocument() {
        assertEquals(Arrays.asList("404: no minutes in this room", "https://docs.example/conference/conf-1"), rows());
    }
}
