/*
 * Second step of the home screen guide: a note centred above the bottom tab bar, shifted by the
 * offsets given at construction (dp).
 */
package com.example.memoryproject.design;

import com.binioter.guideview.Component;

public class SecondComponent extends SimpleComponent {

    public SecondComponent(int xOffset, int yOffset) {
        super(xOffset, yOffset, "点击任意位置关闭引导", Component.FIT_CENTER);
    }
}
