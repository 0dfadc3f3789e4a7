// Stand-in for XPopupExt (com.lxj.xpopupext.popup.TimePickerPopup): year/month[/day[/hour]] wheels.
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.lxj.xpopupext.listener.TimePickerListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerPopup extends PickerPopup {
    public enum Mode { YM, YMD, YMDH }

    private Mode mode = Mode.YMD;
    private TimePickerListener listener;
    private NumberPicker year, month, day, hour;

    public TimePickerPopup(Context context) {
        super(context);
    }

    public TimePickerPopup setMode(Mode mode) {
        this.mode = mode;
        return this;
    }

    public TimePickerPopup setTimePickerListener(TimePickerListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void addWheels() {
        Calendar now = Calendar.getInstance();
        year = wheel("年");
        setRange(year, 1900, 2100, now.get(Calendar.YEAR));
        month = wheel("月");
        setRange(month, 1, 12, now.get(Calendar.MONTH) + 1);
        if (mode != Mode.YM) {
            day = wheel("日");
            setRange(day, 1, now.getActualMaximum(Calendar.DAY_OF_MONTH), now.get(Calendar.DAY_OF_MONTH));
        }
        if (mode == Mode.YMDH) {
            hour = wheel("时");
            setRange(hour, 0, 23, now.get(Calendar.HOUR_OF_DAY));
        }
    }

    /** The picked time; fields the mode leaves out are at their start (day 1, hour 0). */
    private Date date() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, day == null ? 1 : day.getValue(), hour == null ? 0 : hour.getValue(), 0);
        return c.getTime();
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (day != null && (picker == year || picker == month)) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year.getValue(), month.getValue() - 1, 1);
            day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
        if (listener != null) listener.onTimeChanged(date());
    }

    @Override
    protected void onConfirm(View confirm) {
        if (listener != null) listener.onTimeConfirm(date(), confirm);
    }
}
