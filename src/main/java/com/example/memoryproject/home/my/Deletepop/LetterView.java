/*
 * A vertical index bar of 27 evenly spaced entries. onDraw splits the height into equal slots and
 * highlights selectIndex. onTouchEvent maps the touch y to a slot, reports each newly entered
 * letter once and reports the release. setLetterDialog connects the bar to an ExpandableListView
 * and to a centered popup that shows the current letter.
 */
package com.example.memoryproject.home.my.Deletepop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 右侧 A–Z 字母索引条：按住或滑过某个字母时回调 OnTouchAssortListener，松手时回调 onTouchAssortUP
 */
public class LetterView extends View {
    /**
     * "#" is the last entry. It matches the "#" key that SelectorAdapter gives members without a
     * nickname.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means nothing is highlighted. It is shared by onDraw and onTouchEvent.
     */
    private int selectIndex = -1;
    private OnTouchAssortListener onTouchAssortListener;

    public interface OnTouchAssortListener {
        //按到的字母
        void onTouchAssortListener(String letter);

        //松开手指
        void onTouchAssortUP();
    }

    public LetterView(Context context) {
        this(context, null);
    }

    public LetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12sp is converted to pixels for this display.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setOnTouchAssortListener(OnTouchAssortListener onTouchAssortListener) {
        this.onTouchAssortListener = onTouchAssortListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For example, a height of 540 gives slots of 20px.
        float itemHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == selectIndex ? Color.parseColor("#3399FF") : Color.parseColor("#666666"));
            // ascent is negative, so this centers the glyphs vertically in slot i. With a 20px
            // slot, ascent -9 and descent 3, y is 20*i + 13.
            float y = itemHeight * i + (itemHeight - paint.ascent() - paint.descent()) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With a height of 540, y=100 gives 5, which is "F". The int cast truncates toward zero,
        // so a y slightly above the top still gives 0. A y past the bottom gives an index that the
        // check below ignores.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The index != selectIndex test makes sliding inside one slot fire the listener
                // only once.
                if (index >= 0 && index < LETTERS.length && index != selectIndex) {
                    selectIndex = index;
                    invalidate();
                    if (onTouchAssortListener != null) {
                        onTouchAssortListener.onTouchAssortListener(LETTERS[index]);
                    }
                }
                break;
            // Up, cancel and any other action clear the highlight and report the release.
            default:
                selectIndex = -1;
                invalidate();
                if (onTouchAssortListener != null) {
                    onTouchAssortListener.onTouchAssortUP();
                }
                break;
        }
        // Always consuming the event keeps the move and up events coming to this view.
        return true;
    }

    //按字母时在屏幕中间显示该字母，并把列表滚到对应分组
    public static void setLetterDialog(Activity activity, LetterView letterView, final ExpandableListView listView, final SelectorAdapter adapter) {
        // The popup is an 80dp square.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, activity.getResources().getDisplayMetrics());
        final TextView textView = new TextView(activity);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
        textView.setBackgroundColor(Color.parseColor("#99000000"));
        // The last argument makes the popup non-focusable, so it does not take focus from the
        // touch in progress.
        final PopupWindow popupWindow = new PopupWindow(textView, size, size, false);
        letterView.setOnTouchAssortListener(new OnTouchAssortListener() {
            @Override
            public void onTouchAssortListener(String letter) {
                // A letter with no group does not scroll the list but is still shown in the popup.
                int index = adapter.indexOfKey(letter);
                if (index != -1) {
                    listView.setSelectedGroup(index);
                }
                textView.setText(letter);
                // The popup is shown once per gesture. Later letters only change its text.
                if (!popupWindow.isShowing()) {
                    popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                }
            }

            @Override
            public void onTouchAssortUP() {
                popupWindow.dismiss();
            }
        });
    }
}
