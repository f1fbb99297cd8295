/*
 * Layout helpers for fixed-height list and grid views, manual measurement, detaching views, and
 * scaling sizes from a 720x1080 design to the current screen. The scaling path runs adaptViewTree,
 * then adaptView, then the setAdapt* setters, and each setter converts design values through
 * autoAdaptSize and computeScaledSize using the smaller of the width and height ratios. The
 * setters read a view's current values and write scaled ones back, so applying them twice to the
 * same views scales twice. UNSET_SIZE marks a dimension the setters must leave untouched.
 */
package com.common.base.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class ViewSizeUtils {

    /**
     * Sentinel for "do not change"; adaptView maps WRAP_CONTENT and MATCH_PARENT to it so those
     * negative markers are never scaled.
     */
    public final static int UNSET_SIZE = Integer.MIN_VALUE;

    /**
     * 计算listview或gridview的高度
     *
     * @param globalView
     */
    public static int calculateListViewHeight(AbsListView globalView,int numColumn,int horizontalSpacing) {
        int totalHeight = 0;

        // Both specs are UNSPECIFIED so the view and each row report their natural heights with no
        // width or height limit.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        globalView.measure(widthMeasureSpec, heightMeasureSpec);

        ListAdapter adapter = globalView.getAdapter();
        // Without an adapter there are no rows to measure, so the height is 0.
        if (adapter == null) {
            return 0;

        }
        int count = adapter.getCount();
        // Rows are built fresh with getView(i, null, ...) and their heights summed, then count-1
        // dividers are added; e.g. three 50px rows with 1px dividers give 152.
        if (globalView instanceof ListView) {
            for (int i = 0; i < count; i++) {
                View child = adapter.getView(i, null, globalView);
                child.measure(widthMeasureSpec, heightMeasureSpec);
                totalHeight += child.getMeasuredHeight();
            }

            if(count!=0) {
                ListView absListView = (ListView) globalView;
                totalHeight += absListView.getDividerHeight() * (count - 1);
            } else {
                // 没有条目时返回传入的间距值
                totalHeight = horizontalSpacing;
            }
        }else if (globalView instanceof GridView){
            // For grids only the first item is measured and every row is assumed to be that tall;
            // rows = ceil(count/numColumn), with the spacing added between rows. E.g. 7 items in 3
            // columns, 100px items and 10px spacing give 3 rows: 300 + 20 = 320. numColumn must be
            // non-zero.
            int horizontalItem = count%numColumn==0?0:1;
            if(adapter.getCount()!=0) {
                View size = adapter.getView(0,null, globalView);
                size.measure(widthMeasureSpec, heightMeasureSpec);
                totalHeight = size.getMeasuredHeight()*(count%numColumn==0?(count/numColumn):(count/numColumn+horizontalItem));
                totalHeight +=horizontalSpacing*(count%numColumn==0?((count/numColumn)-1):(count/numColumn+horizontalItem-1));
            } else {
                // 没有条目时返回传入的间距值
                totalHeight = horizontalSpacing;
            }
        }
        // Any other AbsListView subclass falls through both branches and gets 0.
        return totalHeight;
    }

    /**
     * Applies the computed height and clears all margins; the layout params must already exist and
     * be MarginLayoutParams, or the cast fails.
     */
    public static void setListViewHeightBasedOnChildren(AbsListView listView,int numColumn,int horizontalSpacing) {
        int height = calculateListViewHeight(listView,numColumn,horizontalSpacing);

        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        layoutParams.height = height;
        ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(0, 0, 0, 0);
        listView.setLayoutParams(layoutParams);
    }

    /**
     * 自定义控件获取子控件的宽高信息
     *
     * @param child
     */
    @SuppressWarnings("deprecation")
    public static void measureView(View child) {
        // A view with no layout params is measured as if it were match-width and wrap-height.
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // With a zero parent spec, a fixed width of zero or more becomes an exact spec, while
        // match or wrap widths are measured unbounded.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        // Only a positive fixed height is exact; zero, wrap and match heights are measured
        // unbounded.
        if (lpHeight > 0) {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(lpHeight, View.MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    /**
     * 将某个控件从父容器中移除
     *
     * @param v View
     */
    public static void removeFromParent(View v) {
        ViewParent viewParent = v.getParent();
        // Does nothing for a detached view or for one whose parent is not a ViewGroup.
        if (viewParent != null && viewParent instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) viewParent;
            parent.removeView(v);
        }
    }

    /**
     * 按应用设计尺寸标注（宽720，高1080）自动适应各种屏幕。
     *
     * @param context bContext
     * @param size    按设计时的出来的大小（用于指定设计的大小）.
     * @return 进过自适应计算后的真实像素.
     */
    public static int autoAdaptSize(Context context, float size) {
        // Uses the raw pixel size of the display taken from the context's resources.
        DisplayMetrics displayMetrics = getDisplayMetrics(context);
        int innerW = displayMetrics.widthPixels;
        int innerH = displayMetrics.heightPixels;
        return computeScaledSize(innerW, innerH, size);
    }

    /**
     * 获取DisplayMetrics, context为空时使用系统资源
     *
     * @param context context
     * @return DisplayMetrics
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        Resources resources;
        // A null context falls back to system resources, so scaling still works without one.
        if (context == null) {
            resources = Resources.getSystem();
        } else {
            resources = context.getResources();
        }
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm;
    }


    /**
     * 按720x1080的设计尺寸缩放
     *
     * @param deviceWidth
     * @param deviceHeight
     * @param size
     * @return
     */
    public static int computeScaledSize(int deviceWidth, int deviceHeight, float size) {
        // Zero short-circuits to 0; other sizes get round(size*ratio + 0.5), which adds half a
        // pixel before rounding. E.g. 1080x1920 gives ratios 1.5 and 1.78, so the ratio is 1.5 and
        // size 20 becomes round(30.5) = 31.
        if (size == 0) {
            return 0;
        }
        float mRatio = 1;
        float mRatioWidth = deviceWidth / 720f;
        float mRatioHeight = deviceHeight / 1080f;
        try {
            mRatio = Math.min(mRatioWidth, mRatioHeight);
        } catch (Exception e) {
        }

        return Math.round((size * mRatio) + 0.5f);
    }

    /**
     * The group itself is adapted first, then each child; nested groups recurse, so every view in
     * the tree is rescaled once per call.
     */
    public static void adaptViewTree(ViewGroup viewTree) {

        adaptView(viewTree);
        if (viewTree.getChildCount() > 0) {
            for (int i = 0; i < viewTree.getChildCount(); i++) {
                if (viewTree.getChildAt(i) instanceof ViewGroup) {
                    adaptViewTree((ViewGroup) viewTree.getChildAt(i));
                } else {
                    adaptView(viewTree.getChildAt(i));
                }
            }
        }
    }

    public static void adaptView(View view) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // getTextSize is already in pixels, so it is scaled and written back in pixel units.
            setAdaptTextSizeInPx(textView, textView.getTextSize());
        }
        // Width and height are scaled only when they are concrete sizes, and padding is scaled
        // only for views that have layout params.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (null != layoutParams) {
            setAdaptSize(view,
                    layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT
                            || layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT ? UNSET_SIZE : layoutParams.width,
                    layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT
                            || layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT ? UNSET_SIZE : layoutParams.height);
            setAdaptPadding(view, view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(),
                    view.getPaddingBottom());
        }
        // Margins are scaled only when the params carry margins.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            if (null != marginLayoutParams) {
                setAdaptMargin(view, marginLayoutParams.leftMargin, marginLayoutParams.topMargin,
                        marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
            }
        }

    }

    public static void setAdaptTextSize(TextView textView, float textSize) {
        // This overload treats the scaled number as sp, so the font scale is applied on top of it,
        // unlike setAdaptTextSizeInPx.
        textView.setTextSize(autoAdaptSize(textView.getContext(), textSize));
    }

    public static void setAdaptTextSizeInPx(TextView textView, float textSize) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, autoAdaptSize(textView.getContext(), textSize));
    }

    /**
     * Paint text sizes are in pixels, so the scaled value applies directly.
     */
    public static void setTextPaintSize(Context context, TextPaint textPaint, float textSize) {
        textPaint.setTextSize(autoAdaptSize(context, textSize));
    }

    public static void setPaintSize(Context context, Paint paint, float textSize) {
        paint.setTextSize(autoAdaptSize(context, textSize));
    }

    public static void setAdaptSize(View view, int width, int height) {
        // Both values are scaled even when they are UNSET_SIZE, but only the set ones are written;
        // the view must have layout params for anything to change.
        int widthAdapt = autoAdaptSize(view.getContext(), width);
        int heightAdapt = autoAdaptSize(view.getContext(), height);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (null != layoutParams) {
            if (width != UNSET_SIZE) {
                layoutParams.width = widthAdapt;
            }
            if (height != UNSET_SIZE) {
                layoutParams.height = heightAdapt;
            }
            view.setLayoutParams(layoutParams);
        }
    }

    public static void setAdaptPadding(View view, int left, int top, int right, int bottom) {
        // Padding has no UNSET_SIZE check, so all four sides are always scaled.
        view.setPadding(autoAdaptSize(view.getContext(), left), autoAdaptSize(view.getContext(), top),
                autoAdaptSize(view.getContext(), right), autoAdaptSize(view.getContext(), bottom));
    }

    public static void setAdaptMargin(View view, int left, int top, int right, int bottom) {
        int leftAdapt = autoAdaptSize(view.getContext(), left);
        int topAdapt = autoAdaptSize(view.getContext(), top);
        int rightAdapt = autoAdaptSize(view.getContext(), right);
        int bottomAdapt = autoAdaptSize(view.getContext(), bottom);
        // Each side marked UNSET_SIZE keeps its current margin; layout params without margins
        // leave the view untouched.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            if (null != layoutParams) {
                if (left != UNSET_SIZE) {
                    layoutParams.leftMargin = leftAdapt;
                }
                if (right != UNSET_SIZE) {
                    layoutParams.rightMargin = rightAdapt;
                }
                if (top != UNSET_SIZE) {
                    layoutParams.topMargin = topAdapt;
                }
                if (bottom != UNSET_SIZE) {
                    layoutParams.bottomMargin = bottomAdapt;
                }
                view.setLayoutParams(layoutParams);
            }
        }

    }
}
