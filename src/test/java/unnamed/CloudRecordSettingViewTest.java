/*
 * Drives the cloud recording row of the meeting's more-settings sheet opened through the launcher,
 * then checks the row's labels and marks, the dialogs it opens and the RecordService state of the
 * current session. openRow finds the sheet fragment by its tag and takes the status text's parent
 * as the row; action and string read the row's action label and app strings for comparison. One
 * test covers a session with the CloudRecord function starting a recording and then stopping it
 * after a confirmation. The other covers the purchase guide shown without that function, and the
 * network-error toast shown when a start is answered with a stop.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.conf.record.RecordService;
import com.alibaba.android.mozisdk.conf.record.RecordServiceImpl;
import com.alibaba.android.rimet.LauncherTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The cloud recording's row of the meeting's "more settings" sheet, opened from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class CloudRecordSettingViewTest {

    @After
    public void tearDown() {
        // The session is made by the launcher screen, so ending it here keeps its recording state
        // out of the next test.
        ConfEngine.getInstance().endSession();
    }

    private static View openRow() {
        AppCompatActivity screen = (AppCompatActivity) LauncherTest.open("Teleconf: more settings of the meeting");
        // Runs the posted fragment transaction so the sheet exists before it is looked up by tag.
        ShadowLooper.idleMainLooper();
        DialogFragment sheet = (DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("MoziVideoConfRunningMoreSettingContainerFragment");
        assertNotNull(sheet);
        TextView status = sheet.getDialog().findViewById(R_id.setting_item_status);
        // The row is the status text's direct parent; clicks and the other view lookups go through
        // it.
        return (View) status.getParent();
    }

    private static String action(View row) {
        return ((TextView) row.findViewById(R_id.setting_item_action)).getText().toString();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void hostStartsAndAfterConfirmingStopsThePaidRecording() {
        View row = openRow();
        IConfSession session = ConfEngine.getInstance().getCurrentSession();
        // The function is added to the live session's info after the sheet opens, and the first
        // click below then starts a recording; without it, as in the second test, a click shows
        // the purchase guide instead.
        session.getConfInfo().enabledFunctions.add("CloudRecord");
        RecordService record = session.getAPI(RecordService.class);
        assertEquals(string(ConfLimitStringResources.dt_conf_start_cloud_record), action(row));
        assertEquals(View.VISIBLE, row.findViewById(R_id.setting_item_new_mark).getVisibility());

        // After this first click and an idle, the state is Recording, the new mark is hidden and
        // the guide-shown flag is stored.
        row.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(RecordService.CloudRecordState.Recording, record.getCloudRecordStatus().state);
        assertEquals(View.GONE, row.findViewById(R_id.setting_item_new_mark).getVisibility());
        assertTrue(ForceFollowPrefs.isCloudRecordGuideShown());

        // A click while recording does not stop at once; it opens a confirm dialog, and only its
        // positive button stops the recording.
        row.performClick();
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(string(ConfLimitStringResources.dt_conf_cloud_record_end_message),
                ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(RecordService.CloudRecordState.Stopped, record.getCloudRecordStatus().state);
    }

    @Test
    public void withoutThePaidFunctionTheGuideShowsAndAStartThatFailsIsTold() {
        View row = openRow();
        IConfSession session = ConfEngine.getInstance().getCurrentSession();
        RecordServiceImpl record = (RecordServiceImpl) session.getAPI(RecordService.class);
        // Without the paid function the row shows its decor text.
        assertEquals(View.VISIBLE, row.findViewById(R_id.decor_text).getVisibility());

        // This click shows the purchase guide and starts nothing, so the state stays Stopped and
        // the guide flag is not stored.
        row.performClick();
        ShadowLooper.idleMainLooper();
        androidx.appcompat.app.AlertDialog guide = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(string(com.alibaba.android.rimet.R.string.dt_conf_function_purchase_guide),
                ((TextView) guide.findViewById(android.R.id.message)).getText().toString());
        assertEquals(RecordService.CloudRecordState.Stopped, record.getCloudRecordStatus().state);
        assertFalse(ForceFollowPrefs.isCloudRecordGuideShown());

        // the server answers a start with a stop: the user hears that the network failed
        record.onRecordStatusPush(RecordService.CloudRecordState.Starting, null);
        // Both pushes go straight to RecordServiceImpl, which is why this test casts the service
        // to the implementation; null is passed as the second argument each time.
        record.onRecordStatusPush(RecordService.CloudRecordState.Stopped, null);
        assertEquals(string(ConfLimitStringResources.conf_txt_timeout_warn_network_error), ShadowToast.getTextOfLatestToast());
    }
}
