/*
 * A TextView that shifts its whole drawing so that a left compound drawable and the text sit
 * together in the horizontal center. The constructor pins the content to the start when a left
 * drawable exists. onDraw then translates the canvas right by half of the unused width.
 */
package com.example.memoryproject.design;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 带左侧图标的文字按钮：图标和文字作为一个整体在控件里水平居中
 */
public class TextDrawable extends AppCompatTextView {

    public TextDrawable(Context context) {
        this(context, null);
    }

    public TextDrawable(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only drawables present at construction, such as those from XML attributes, switch the
        // gravity. Drawables set later do not.
        if (getCompoundDrawables()[0] != null) {
            setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        if (left != null) {
            // For example, a 24px icon, 8px of padding and 100px of text give 132. With a width of
            // 300 and 10px padding on each side, space is 158 and the shift is 79. The text is
            // measured as a single line.
            float bodyWidth = left.getIntrinsicWidth() + getCompoundDrawablePadding() + getPaint().measureText(getText().toString());
            float space = getWidth() - getPaddingLeft() - getPaddingRight() - bodyWidth;
            canvas.save();
            // The shift is clamped at 0, so content wider than the view is never moved left.
            canvas.translate(Math.max(0, space / 2), 0);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
