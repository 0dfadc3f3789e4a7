/*
 * First step of the home screen guide: a note placed above the bottom tab bar, shifted by the
 * offsets given at construction (dp).
 */
package com.example.memoryproject.design;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.binioter.guideview.Component;

/**
 * A guideview Component with its text, fit position and offsets fixed at construction. The anchor
 * is always the top, so the note sits above the highlighted target.
 */
public class SimpleComponent implements Component {

    /**
     * The offsets are returned to guideview unchanged.
     */
    private final int xOffset;
    private final int yOffset;
    private final String text;
    private final int fitPosition;

    /**
     * The public constructor supplies the tab-bar text and FIT_START. The protected one lets
     * subclasses choose their own text and fit.
     */
    public SimpleComponent(int xOffset, int yOffset) {
        this(xOffset, yOffset, "点击底部标签，切换家谱、宗亲、故事和我的页面", Component.FIT_START);
    }

    protected SimpleComponent(int xOffset, int yOffset, String text, int fitPosition) {
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        this.text = text;
        this.fitPosition = fitPosition;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // A fresh white TextView is built on each call. setTextSize(16) is in sp.
        TextView textView = new TextView(inflater.getContext());
        textView.setText(text);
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
        return fitPosition;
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
