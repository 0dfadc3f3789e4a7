/*
 * Text-only pull-to-refresh header. The swipe layout drives it through its prepare, move, refresh,
 * complete and reset callbacks, and each callback swaps the hint shown.
 */
package com.example.memoryproject.utils.refreshdata;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.aspsine.swipetoloadlayout.SwipeRefreshTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;

/**
 * SwipeToLoadLayout 的下拉刷新头：按下拉距离和刷新状态显示提示文字
 */
public class RefreshHeaderView extends AppCompatTextView implements SwipeRefreshTrigger, SwipeTrigger {

    public RefreshHeaderView(Context context) {
        // Chains to the two-argument constructor so that centring and the grey text apply either
        // way.
        this(context, null);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.parseColor("#999999"));
    }

    @Override
    public void onRefresh() {
        setText("正在刷新…");
    }

    @Override
    public void onPrepare() {
        setText("下拉刷新");
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        // While isComplete is true, moves leave the finished text in place.
        if (!isComplete) {
            // Once the pull y reaches the header's own height, the hint switches; for example,
            // with a 100 px header, y 120 shows the release text and y 60 the pull text.
            setText(y >= getHeight() ? "释放立即刷新" : "下拉刷新");
        }
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onComplete() {
        setText("刷新完成");
    }

    @Override
    public void onReset() {
        setText("");
    }
}
