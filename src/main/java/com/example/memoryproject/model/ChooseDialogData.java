/*
 * Data for one choice in a dialog: description text, icon id and a flag, held in public fields
 * that also have getters and setters. No value is checked, and flag carries no meaning inside this
 * class.
 */
package com.example.memoryproject.model;

public class ChooseDialogData {
    public String des;//显示的描述
    public int iconId;//图标
    /**
     * Read only by callers; nothing in this class branches on it.
     */
    public int flag;//表示标志

    public ChooseDialogData() {} //构造方法

    public ChooseDialogData(String des, int iconId, int flag) { //构造方法
        this.des = des;
        this.iconId = iconId;
        this.flag = flag;
    }

    @Override
    public String toString() {
        return "ChooseDialogData{" +
                "des='" + des + '\'' +
                ", iconId=" + iconId +
                ", flag=" + flag +
                '}';
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
