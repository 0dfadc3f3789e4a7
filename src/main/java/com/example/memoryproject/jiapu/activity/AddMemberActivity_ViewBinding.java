/*
 * Wires an AddMemberActivity to its layout. Each required view is looked up by id and stored in
 * the activity's fields, and clicks on the birthday, death-time and add-button views go to the
 * activity's single onClick handler. The constructor must run after the activity's content view is
 * set, because the lookups search the given root view. unbind reverses this work and may run only
 * once. The held target reference doubles as the flag that bindings are still live.
 */
package com.example.memoryproject.jiapu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;
import com.example.memoryproject.jiapu.widget.MoreEditView;
import com.example.memoryproject.jiapu.widget.SortCheckBoxView;
import com.example.memoryproject.jiapu.widget.SwitchView;
import com.hjq.bar.TitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddMemberActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields this binding fills; unbind sets it to null, so a non-null value means
     * the bindings are still in place.
     */
    private AddMemberActivity target;

    /**
     * Kept so unbind can detach the listener from the birthday view; clickView2 and clickView3 do
     * the same for the death-time view and the add button.
     */
    private View clickView;

    private View clickView2;

    private View clickView3;

    /**
     * Uses the window's decor view as the search root, so every lookup below searches the whole
     * activity window.
     */
    public AddMemberActivity_ViewBinding(AddMemberActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddMemberActivity_ViewBinding(final AddMemberActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws with the quoted field name if the id is missing or the view
        // has the wrong type, so the layout and these field types must agree.
        target.dieStatusView = Utils.findRequiredViewAsType(source, R.id.swv_add_live, "field 'dieStatusView'", SwitchView.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_add_title, "field 'mTitleBar'", TitleBar.class);
        target.unLiveLayout = Utils.findRequiredViewAsType(source, R.id.ll_add_not_live, "field 'unLiveLayout'", LinearLayout.class);
        target.liveLayout = Utils.findRequiredViewAsType(source, R.id.ll_add_live, "field 'liveLayout'", LinearLayout.class);
        target.surEditView = Utils.findRequiredViewAsType(source, R.id.et_add_family_surname, "field 'surEditView'", EditText.class);
        target.namesEditView = Utils.findRequiredViewAsType(source, R.id.et_add_family_names, "field 'namesEditView'", EditText.class);
        target.sexView = Utils.findRequiredViewAsType(source, R.id.swv_add_sex, "field 'sexView'", SwitchView.class);
        target.seniorityView = Utils.findRequiredViewAsType(source, R.id.mev_add_family_seniority, "field 'seniorityView'", MoreEditView.class);
        target.sortView = Utils.findRequiredViewAsType(source, R.id.mev_add_family_sort, "field 'sortView'", SortCheckBoxView.class);
        target.placeView = Utils.findRequiredViewAsType(source, R.id.mev_add_family_native_place, "field 'placeView'", MoreEditView.class);
        // Fetched as a plain View first, so the same instance can be cast into the field and also
        // kept in clickView for listener cleanup.
        view = Utils.findRequiredView(source, R.id.mev_add_family_birthday, "field 'birthdayView' and method 'onClick'");
        target.birthdayView = Utils.castView(view, R.id.mev_add_family_birthday, "field 'birthdayView'", MoreEditView.class);
        clickView = view;
        // The debouncing listener ignores rapid repeat taps. All three clickable views share
        // target.onClick, which receives the clicked view so it can tell them apart.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.phoneView = Utils.findRequiredViewAsType(source, R.id.me_phone, "field 'phoneView'", MoreEditView.class);
        // Same pattern as the birthday view: cast into dieTimeView, kept as clickView2, and routed
        // to onClick.
        view = Utils.findRequiredView(source, R.id.mev_add_family_die_time, "field 'dieTimeView' and method 'onClick'");
        target.dieTimeView = Utils.castView(view, R.id.mev_add_family_die_time, "field 'dieTimeView'", MoreEditView.class);
        clickView2 = view;
        clickView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.burialSiteView = Utils.findRequiredViewAsType(source, R.id.mev_add_family_burial_site, "field 'burialSiteView'", MoreEditView.class);
        target.addWhoTextView = Utils.findRequiredViewAsType(source, R.id.tv_add_who, "field 'addWhoTextView'", TextView.class);
        target.avatarView = Utils.findRequiredViewAsType(source, R.id.civ_add_avatar, "field 'avatarView'", CircleImageView.class);
        // The add button follows the same pattern and is kept as clickView3.
        view = Utils.findRequiredView(source, R.id.bt_add_family, "field 'button' and method 'onClick'");
        target.button = Utils.castView(view, R.id.bt_add_family, "field 'button'", Button.class);
        clickView3 = view;
        clickView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the rest of the method still has the
        // activity while this binding already counts as unbound.
        AddMemberActivity target = this.target;
        // A second call to unbind fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the view references, so the activity no longer holds its
        // old view hierarchy.
        target.dieStatusView = null;
        target.mTitleBar = null;
        target.unLiveLayout = null;
        target.liveLayout = null;
        target.surEditView = null;
        target.namesEditView = null;
        target.sexView = null;
        target.seniorityView = null;
        target.sortView = null;
        target.placeView = null;
        target.birthdayView = null;
        target.phoneView = null;
        target.dieTimeView = null;
        target.burialSiteView = null;
        target.addWhoTextView = null;
        target.avatarView = null;
        target.button = null;

        // Listeners are removed because each anonymous listener captures target, which would
        // otherwise stay reachable through the views.
        clickView.setOnClickListener(null);
        clickView = null;
        clickView2.setOnClickListener(null);
        clickView2 = null;
        clickView3.setOnClickListener(null);
        clickView3 = null;
    }
}
