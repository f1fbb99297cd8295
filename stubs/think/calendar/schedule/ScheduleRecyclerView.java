package think.calendar.schedule;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Stand-in for the calendar module's ScheduleRecyclerView (think.calendar, not served here): only a
 * field type in EverydayHealthFragment_ViewBinding; a plain RecyclerView.
 */
public class ScheduleRecyclerView extends RecyclerView {

    public ScheduleRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
