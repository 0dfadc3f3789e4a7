// Stand-in for XPopupExt (com.lxj.xpopupext.popup.CityPickerPopup): province/city/area wheels over a short built-in list.
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.lxj.xpopupext.listener.CityPickerListener;

import java.util.LinkedHashSet;
import java.util.Set;

public class CityPickerPopup extends PickerPopup {
    /** province|city|areas: a handful of places, not the full list the library ships. */
    private static final String[] PLACES = {
            "北京市|北京市|东城区,西城区,朝阳区,海淀区",
            "上海市|上海市|黄浦区,徐汇区,浦东新区",
            "广东省|广州市|越秀区,天河区,海珠区",
            "广东省|深圳市|福田区,南山区,罗湖区",
            "浙江省|杭州市|上城区,西湖区,滨江区",
            "浙江省|宁波市|海曙区,江北区,鄞州区",
            "江苏省|南京市|玄武区,秦淮区,鼓楼区",
            "江苏省|苏州市|姑苏区,吴中区,相城区",
            "山东省|济南市|历下区,市中区,槐荫区",
            "山东省|青岛市|市南区,市北区,黄岛区",
    };

    private CityPickerListener listener;
    private NumberPicker province, city, area;

    public CityPickerPopup(Context context) {
        super(context);
    }

    public CityPickerPopup setCityPickerListener(CityPickerListener listener) {
        this.listener = listener;
        return this;
    }

    /** Distinct values of field `field` among the places that start with `prefix`. */
    private static String[] choices(int field, String prefix) {
        Set<String> out = new LinkedHashSet<>();
        for (String place : PLACES) {
            if (!place.startsWith(prefix)) continue;
            String[] parts = place.split("\\|");
            if (field < 2) {
                out.add(parts[field]);
            } else {
                for (String a : parts[2].split(",")) out.add(a);
            }
        }
        return out.toArray(new String[0]);
    }

    @Override
    protected void addWheels() {
        province = wheel(null);
        city = wheel(null);
        area = wheel(null);
        setValues(province, choices(0, ""));
        setValues(city, choices(1, selected(province) + "|"));
        setValues(area, choices(2, selected(province) + "|" + selected(city) + "|"));
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (picker == province) setValues(city, choices(1, selected(province) + "|"));
        if (picker != area) setValues(area, choices(2, selected(province) + "|" + selected(city) + "|"));
        if (listener != null) listener.onCityChange(selected(province), selected(city), selected(area));
    }

    @Override
    protected void onConfirm(View confirm) {
        if (listener != null) listener.onCityConfirm(selected(province), selected(city), selected(area), confirm);
    }
}
