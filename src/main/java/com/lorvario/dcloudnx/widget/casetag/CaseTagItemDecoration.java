/*
 * Adds a horizontal gap between the two columns of a two-column tag grid by insetting the right
 * edge of each left-column item.
 */
package com.lorvario.dcloudnx.widget.casetag;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galbetra.android.lib.util.DensityUtil;

public class CaseTagItemDecoration extends RecyclerView.ItemDecoration {
    private Context context;

    public CaseTagItemDecoration(Context context) {
        this.context = context;
        // The gap is 17 dp, converted to pixels once when the decoration is built.
        itemOffset = DensityUtil.dp2px(context, 17.0F);
        verticalSpacing = DensityUtil.dp2px(context, 10.0F);
    }


    private int itemOffset;
    private int verticalSpacing;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // For position 4, 4 % 2 is 0, so the item gets the right gap; position 5 gets none.
        // NO_POSITION (-1) gives -1 % 2 = -1, so it also gets none.
        int position = parent.getChildLayoutPosition(view);
        // 偶数位置（左列）的右侧留出间隙
        outRect.set(0, 0, position % 2 == 0 ? itemOffset : 0, 0);
    }
}
