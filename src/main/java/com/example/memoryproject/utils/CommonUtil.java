/*
 * Static helper that unchecks every CheckBox in a given list.
 */
package com.example.memoryproject.utils;

import android.widget.CheckBox;

import java.util.List;

public class CommonUtil {

    //取消一组 CheckBox 的选中状态
    public static void unCheck(List<CheckBox> checkBoxes) {
        // An empty list does nothing.
        for (CheckBox checkBox : checkBoxes) {
            checkBox.setChecked(false);
        }
    }
}
