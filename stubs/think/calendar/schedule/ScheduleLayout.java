package think.calendar.schedule;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the calendar module's ScheduleLayout (think.calendar, not served here): only a
 * field type in EverydayHealthFragment_ViewBinding; no code calls it, so it is a plain container.
 */
public class ScheduleLayout extends FrameLayout {

    public ScheduleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
