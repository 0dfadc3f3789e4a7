/*
 * Second step of the home screen guide: a note centred above the bottom tab bar, shifted by the
 * offsets given at construction (dp).
 */
package com.example.memoryproject.design;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.binioter.guideview.Component;

public class SecondComponent implements Component {

    private final int xOffset;
    private final int yOffset;

    public SecondComponent(int xOffset, int yOffset) {
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        TextView textView = new TextView(inflater.getContext());
        textView.setText("点击任意位置关闭引导");
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(16);
        return textView;
    }

    @Override
    public int getAnchor() {
        return Component.ANCHOR_TOP;
    }

    @Override
    public int getFitPosition() {
        return Component.FIT_CENTER;
    }

    @Override
    public int getXOffset() {
        return xOffset;
    }

    @Override
    public int getYOffset() {
        return yOffset;
    }
}
