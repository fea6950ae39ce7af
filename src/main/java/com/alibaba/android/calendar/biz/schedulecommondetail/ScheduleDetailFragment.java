/*
 * onCreateView builds the subject, time and More views, with More off. onViewCreated reads the
 * occurrence's key from the arguments and asks the server for the occurrences at its start; the
 * success handler picks the match and passes it to show, which fills the views and turns More on.
 */
package com.alibaba.android.calendar.biz.schedulecommondetail;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.android.calendar.data.idl.CalendarIService;
import com.alibaba.android.calendar.data.object.InstanceShowObject;
import com.alibaba.android.calendar.util.CalendarEventUtil;
import com.alibaba.android.rimet.R;
import com.selrovel.idl.client.RequestHandler;

import java.util.List;

import unnamed.DraggableCalendarEvent;
import unnamed.ServiceLocator;

/**
 * An event's detail page: its title and time, read from the calendar server by the occurrence's
 * folder, unique id and start; "More" opens the event's menu (cancel for a shared event the user
 * organizes, else delete, with the scope menu of a repeating event).
 */
public class ScheduleDetailFragment extends Fragment {
    public TextView subjectText;
    public TextView timeText;
    public Button moreButton;
    public InstanceShowObject instance;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        subjectText = new TextView(requireContext());
        subjectText.setTextSize(20);
        timeText = new TextView(requireContext());
        moreButton = new Button(requireContext());
        moreButton.setText(R.string.dt_calendar_event_more);
        // Stays off until show stores a matched instance, so the menu never gets a null one.
        moreButton.setEnabled(false);
        moreButton.setOnClickListener(v -> CalendarEventUtil.showEventMenu(this, new DraggableCalendarEvent(instance)));
        content.addView(subjectText);
        content.addView(timeText);
        content.addView(moreButton);
        return content;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = requireArguments();
        final String folderId = args.getString("folderId");
        final String uniqueId = args.getString("uniqueId");
        // The recurrence id arrives as a long; without that extra it reads 0.
        final long start = args.getLong("recurrenceId");
        // A moved occurrence keeps its recurrence id but starts elsewhere: the range is taken at its start.
        final long startTime = args.getLong("startTime", start);
        // User 0 is the signed-in user; the range is the single millisecond at startTime, so only
        // occurrences overlapping that instant come back.
        ServiceLocator.get(CalendarIService.class).listInstances(0L, startTime, startTime + 1, new RequestHandler<List<InstanceShowObject>>() {
            @Override
            public void onSuccess(List<InstanceShowObject> result) {
                for (InstanceShowObject item : result) {
                    // An occurrence matches on folder, unique id and a recurrence id (or start)
                    // equal to the one asked; every match is shown, so the last one wins.
                    if (item.folderId.equals(folderId) && item.uniqueId.equals(uniqueId) && item.getRecurrenceIdOrStartTime() == start) {
                        show(item);
                    }
                }
            }

            @Override
            public void onException(String code, String reason) {
                unnamed.ActivityUtils.showError(code, reason);
            }
        });
    }

    private void show(InstanceShowObject item) {
        // The answer can arrive after the fragment is detached, when requireContext would throw.
        if (!isAdded()) {
            return;
        }
        instance = item;
        subjectText.setText(item.subject);
        // The end is raised to the start when it is earlier, so a range of 10:00 to 09:00 prints
        // as 10:00 alone.
        timeText.setText(DateUtils.formatDateRange(requireContext(), item.startTimeMillis,
                Math.max(item.endTimeMillis, item.startTimeMillis), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME));
        moreButton.setEnabled(true);
    }
}
