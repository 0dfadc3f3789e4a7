/*
 * Connects the activity's @BindView fields and its @OnClick method to the layout. The constructor
 * finds each view by id under the source root, casts it to the field's type, and gives the seven
 * click targets a DebouncingOnClickListener that calls target.onClick. Those click targets are
 * also kept in fields so unbind can detach their listeners later. unbind clears every bound field
 * and throws if called a second time.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class PublicAdvertisingActivity_ViewBinding implements Unbinder {
    private PublicAdvertisingActivity target;

    /**
     * Each of these holds one clickable view only so unbind can remove its listener.
     */
    private View view7f0a04c4;

    private View view7f0a0627;

    private View view7f0a05f4;

    private View view7f0a060d;

    private View view7f0a0384;

    private View view7f0a0383;

    private View view7f0a0616;

    @UiThread
    public PublicAdvertisingActivity_ViewBinding(PublicAdvertisingActivity target) {
        // Uses the window's decor view as the root, so ids anywhere in the activity's layout can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublicAdvertisingActivity_ViewBinding(final PublicAdvertisingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is absent or of another type; the description
        // string names the field in that error.
        target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
        target.tvCommonSave = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tvCommonSave'", TextView.class);
        // A view that is both a field and a click target is looked up once and then cast, so the
        // same View is stored and given the listener.
        view = Utils.findRequiredView(source, R.id.tv_show_img, "field 'tvShowImg' and method 'onClick'");
        target.tvShowImg = Utils.castView(view, R.id.tv_show_img, "field 'tvShowImg'", TextView.class);
        view7f0a04c4 = view;
        // The debouncing listener filters repeated clicks before forwarding to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.radioGroupButton0 = Utils.findRequiredViewAsType(source, R.id.radioGroupButton0, "field 'radioGroupButton0'", RadioButton.class);
        target.radioGroupButton3 = Utils.findRequiredViewAsType(source, R.id.radioGroupButton3, "field 'radioGroupButton3'", RadioButton.class);
        target.rgBox = Utils.findRequiredViewAsType(source, R.id.rg_box, "field 'rgBox'", RadioGroup.class);
        target.etWebUrl = Utils.findRequiredViewAsType(source, R.id.et_web_url, "field 'etWebUrl'", EditText.class);
        target.tvIsShow = Utils.findRequiredViewAsType(source, R.id.tv_is_show, "field 'tvIsShow'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_img_url, "field 'tvImgUrl' and method 'onClick'");
        target.tvImgUrl = Utils.castView(view, R.id.tv_img_url, "field 'tvImgUrl'", TextView.class);
        view7f0a0616 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_show_days, "field 'tvShowDays' and method 'onClick'");
        target.tvShowDays = Utils.castView(view, R.id.tv_show_days, "field 'tvShowDays'", TextView.class);
        view7f0a060d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvComputer = Utils.findRequiredViewAsType(source, R.id.tv_computer, "field 'tvComputer'", TextView.class);
        target.tvIsInvoice = Utils.findRequiredViewAsType(source, R.id.tv_is_invoice, "field 'tvIsInvoice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_btn_sub, "field 'tvBtnSub' and method 'onClick'");
        target.tvBtnSub = Utils.castView(view, R.id.tv_btn_sub, "field 'tvBtnSub'", TextView.class);
        view7f0a05f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.text12 = Utils.findRequiredViewAsType(source, R.id.text12, "field 'text12'", TextView.class);
        target.rlWeb = Utils.findRequiredViewAsType(source, R.id.rl_web, "field 'rlWeb'", RelativeLayout.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.iv_hide_local = Utils.findRequiredViewAsType(source, R.id.iv_hide_local, "field 'iv_hide_local'", ImageView.class);
        // These three click targets have no field in the activity and are kept only here, for
        // unbind.
        view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
        view7f0a0384 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_click_two, "method 'onClick'");
        view7f0a0627 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_click_one, "method 'onClick'");
        view7f0a0383 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PublicAdvertisingActivity target = this.target;
        // Clearing target before nulling the fields makes a second unbind throw instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCommonTitle = null;
        target.tvCommonSave = null;
        target.tvShowImg = null;
        target.radioGroupButton0 = null;
        target.radioGroupButton3 = null;
        target.rgBox = null;
        target.etWebUrl = null;
        target.tvIsShow = null;
        target.tvImgUrl = null;
        target.tvShowDays = null;
        target.tvComputer = null;
        target.tvIsInvoice = null;
        target.tvBtnSub = null;
        target.text12 = null;
        target.rlWeb = null;
        target.tvPrice = null;
        target.iv_hide_local = null;

        // Detaching the listeners removes the anonymous classes' references to the activity.
        view7f0a04c4.setOnClickListener(null);
        view7f0a04c4 = null;
        view7f0a0616.setOnClickListener(null);
        view7f0a0616 = null;
        view7f0a060d.setOnClickListener(null);
        view7f0a060d = null;
        view7f0a05f4.setOnClickListener(null);
        view7f0a05f4 = null;
        view7f0a0384.setOnClickListener(null);
        view7f0a0384 = null;
        view7f0a0627.setOnClickListener(null);
        view7f0a0627 = null;
        view7f0a0383.setOnClickListener(null);
        view7f0a0383 = null;
    }
}
