package com.alibaba.android.dingtalkim.activities.creategroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.dingtalkim.adapters.chooseorgholder.model.BaseChooseOrgItem;
import com.alibaba.android.dingtalkim.models.GroupOrgsChooseObject;
import com.alibaba.android.rimet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The owning-org sheet of a new group: rows by org kind, and a choice that counts only on confirm. */
@RunWith(RobolectricTestRunner.class)
public class BelongToDialogFragmentTest {

    private static GroupOrgsChooseObject.GroupOrgItem org(String name, boolean master, boolean sub, boolean clickable) {
        GroupOrgsChooseObject.GroupOrgItem item = new GroupOrgsChooseObject.GroupOrgItem();
        item.name = name;
        item.isMasterOrg = master;
        item.isSubOrg = sub;
        item.clickable = clickable;
        item.orgType = sub ? BaseChooseOrgItem.OrgType.SUB : BaseChooseOrgItem.OrgType.MASTER;
        return item;
    }

    private static RecyclerView open(BelongToDialogFragment sheet, List<BaseChooseOrgItem> items, int selected, List<Object> chosen) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        sheet.setData(items, selected, (item, position) -> chosen.add(position + ":" + ((GroupOrgsChooseObject.GroupOrgItem) item).name));
        sheet.show(host.getSupportFragmentManager(), "belong_to");
        ShadowLooper.idleMainLooper();
        RecyclerView list = sheet.getView().findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void aTappedOrgReachesTheListenerOnlyOnConfirm() {
        List<BaseChooseOrgItem> items = new ArrayList<>(Arrays.asList(org("Head office", true, false, true),
                org("Branch", false, true, true), org("Partner", false, false, false)));
        List<Object> chosen = new ArrayList<>();
        BelongToDialogFragment sheet = BelongToDialogFragment.newInstance();
        RecyclerView list = open(sheet, items, 0, chosen);
        assertEquals(3, list.getChildCount());

        View master = list.getChildAt(0);
        assertEquals(View.VISIBLE, master.findViewById(R.id.ll_tips_container).getVisibility());
        assertEquals(View.VISIBLE, master.findViewById(R.id.is_selected).getVisibility());
        View partner = list.getChildAt(2);
        assertEquals(View.GONE, partner.findViewById(R.id.ll_tips_container).getVisibility());
        assertEquals(View.VISIBLE, partner.findViewById(R.id.icon_desc_warning).getVisibility());
        assertEquals(sheet.getString(R.string.dt_im_create_group_belong_to_dialog_external),
                ((TextView) partner.findViewById(R.id.tv_desc)).getText().toString());

        // a row that may not be chosen takes no tap
        partner.findViewById(R.id.ll_container).performClick();
        assertEquals(0, sheet.selectedIndex);
        list.getChildAt(1).findViewById(R.id.ll_container).performClick();
        assertEquals(1, sheet.selectedIndex);
        assertTrue(chosen.isEmpty());

        sheet.getView().findViewById(R.id.tv_select_confirm).performClick();
        assertEquals(Arrays.asList((Object) "1:Branch"), chosen);
    }

    @Test
    public void confirmingTheStartingChoiceOrGoingBackTellsNobody() {
        List<BaseChooseOrgItem> items = new ArrayList<>(Arrays.asList(org("Head office", true, false, true),
                org("Branch", false, true, true)));
        List<Object> chosen = new ArrayList<>();
        BelongToDialogFragment sheet = BelongToDialogFragment.newInstance();
        RecyclerView list = open(sheet, items, 1, chosen);
        list.getChildAt(1).findViewById(R.id.ll_container).performClick();
        sheet.getView().findViewById(R.id.tv_select_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(chosen.isEmpty());
        assertNull(sheet.getDialog());

        BelongToDialogFragment other = BelongToDialogFragment.newInstance();
        RecyclerView again = open(other, items, 1, chosen);
        again.getChildAt(0).findViewById(R.id.ll_container).performClick();
        other.getView().findViewById(R.id.tv_back).performClick();
        assertTrue(chosen.isEmpty());
    }
}
