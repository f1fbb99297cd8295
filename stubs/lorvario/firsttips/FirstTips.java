package lorvario.firsttips;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the in-house FirstTips first-use guide: it takes the views to point at; the guide
 * overlay itself is not drawn.
 */
public class FirstTips {
    public FirstTips(Context context, int style) {
    }

    public FirstTips addTarget(View target, int tipIndex, int gravity) {
        return this;
    }

    public void show(int delayMillis) {
    }
}
