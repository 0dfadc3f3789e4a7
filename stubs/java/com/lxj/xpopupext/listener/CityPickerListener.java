// Stand-in for XPopupExt (com.lxj.xpopupext.listener.CityPickerListener): the picked province, city and area.
package com.lxj.xpopupext.listener;

import android.view.View;

public interface CityPickerListener {
    void onCityConfirm(String province, String city, String area, View view);

    void onCityChange(String province, String city, String area);
}
