/*
 * Shows two groups of three check boxes and opens a dialog when the third box of either group is
 * clicked. In each group a click passes the whole group to CommonUtil.unCheck and then checks the
 * clicked box.
 */
package com.example.memoryproject.home.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.memoryproject.R;
import com.example.memoryproject.utils.CommonUtil;

import java.util.List;

public class GeneralizActivity extends AppCompatActivity {

    @BindViews({R.id.radio1, R.id.radio2, R.id.radio3})
    List<CheckBox> radios;

    @BindViews({R.id.radio4, R.id.radio5, R.id.radio6})
    List<CheckBox> radios1;

    private PopupWindow popupWindow;

    /**
     * The CheckBox has already toggled itself before this runs, so clicking a checked box would
     * leave it unchecked; setChecked(true) makes the clicked box end up checked whatever unCheck
     * did.
     */
    @OnClick({R.id.radio1, R.id.radio2, R.id.radio3})
    void changeRadios(CheckBox checkBox) {
        CommonUtil.unCheck(radios);
        checkBox.setChecked(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generaliz);
        ButterKnife.bind(this);
    }

    /**
     * radio3 and radio6 are also handled by the group methods. radio1, radio2, radio4 and radio5
     * have no case and do nothing here.
     */
    @OnClick({R.id.radio1, R.id.radio2, R.id.radio3, R.id.radio4, R.id.radio5, R.id.radio6})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.radio3:
            case R.id.radio6:
                //提示框
                View contentView = View.inflate(this, R.layout.dialog, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setView(contentView);
                builder.show();
                break;
        }
    }

    @OnClick({R.id.radio4, R.id.radio5, R.id.radio6})
    void changeRadios1(CheckBox checkBox) {
        CommonUtil.unCheck(radios1);
        checkBox.setChecked(true);
    }
}
