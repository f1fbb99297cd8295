/*
 * Keeps the plain title apart from the text that is shown. refreshText builds the shown text from
 * the title and adds one character that carries both an ImageSpan of the tag view, drawn into a
 * bitmap, and a ClickableSpan. onTouchEvent finds that span under the finger itself, so other
 * touches stay with the parent.
 */
package com.common.base.view.widget.tags;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * A title with a tag view drawn inline: in front of the title for a top item, after it otherwise.
 * Tapping the tag runs the tag listener. Set the title with setText, the tag with setTagLayout
 * (and setTop), then call refreshText to draw them.
 */
public class TagText extends TextView {

    public interface OnTagClickListener {
        void onTagClick();
    }

    /**
     * Set by setText, also while TextView's constructor runs, so it has no initializer.
     */
    private CharSequence title;
    private View tagLayout;
    private boolean top;
    /**
     * True only while refreshText sets its built text, so that setText does not take the decorated
     * text as the new title.
     */
    private boolean refreshing;
    private OnTagClickListener tagClickListener;

    public TagText(Context context) {
        this(context, null);
    }

    public TagText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only a touch on the tag is taken; any other touch goes on to the parent, so a tap on the
     * title still clicks the card that holds it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Layout layout = getLayout();
        if (layout != null && getText() instanceof Spanned) {
            // Converts the touch into the layout's coordinates by removing the padding and adding
            // the scroll.
            int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
            int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
            int line = layout.getLineForVertical(y);
            // getOffsetForHorizontal returns the nearest offset even past the end of a line, so
            // touches beside the text are ruled out first.
            if (x >= layout.getLineLeft(line) && x <= layout.getLineRight(line)) {
                int offset = layout.getOffsetForHorizontal(line, x);
                ClickableSpan[] spans = ((Spanned) getText()).getSpans(offset, offset, ClickableSpan.class);
                if (spans.length > 0) {
                    // DOWN and MOVE over the tag are claimed too, so the UP that clicks the tag
                    // arrives here.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        spans[0].onClick(this);
                    }
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!refreshing) {
            title = text;
        }
        super.setText(text, type);
    }

    /**
     * A new tag is not a top tag until setTop(true) says so.
     */
    public void setTagLayout(View tagLayout) {
        this.tagLayout = tagLayout;
        this.top = false;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public void setTagClickListener(OnTagClickListener listener) {
        this.tagClickListener = listener;
    }

    public void refreshText() {
        // The text is built from title every time, so calling refreshText again never stacks a
        // second tag.
        SpannableStringBuilder builder = new SpannableStringBuilder(title == null ? "" : title);
        BitmapDrawable tag = drawTag();
        if (tag != null) {
            // One placeholder character, replaced by the tag's picture, set off by a space.
            if (top) {
                builder.insert(0, "T ");
            } else {
                builder.append(" T");
            }
            // For the title "Hello", the text becomes "T Hello" with the tag at offset 0 when top,
            // and otherwise "Hello T" with the tag at offset 6.
            int at = top ? 0 : builder.length() - 1;
            builder.setSpan(new ImageSpan(tag), at, at + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (tagClickListener != null) {
                        tagClickListener.onTagClick();
                    }
                }
            }, at, at + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        refreshing = true;
        setText(builder);
        refreshing = false;
    }

    private BitmapDrawable drawTag() {
        if (tagLayout == null) {
            return null;
        }
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Unspecified specs let the tag take its natural size. It is measured and laid out here so
        // it can be drawn to a bitmap at that size.
        tagLayout.measure(unspecified, unspecified);
        int width = tagLayout.getMeasuredWidth();
        int height = tagLayout.getMeasuredHeight();
        if (width <= 0 || height <= 0) {
            // A tag with no size is left out, and the title shows alone.
            return null;
        }
        tagLayout.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The bitmap is a snapshot, so later changes to the tag view show only after another
        // refreshText.
        tagLayout.draw(new Canvas(bitmap));
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        // ImageSpan sizes the tag by these bounds.
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }
}
