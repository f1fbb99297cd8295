package think.calendar.month;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for the calendar module's MonthCalendarView (think.calendar, not served here): only a field type in
 * EverydayHealthFragment_ViewBinding; no code calls it, so it is a plain container.
 */
public class MonthCalendarView extends LinearLayout {

    public MonthCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
