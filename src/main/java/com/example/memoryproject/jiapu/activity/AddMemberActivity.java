/*
 * Screen for adding one relative to a family tree. The two switches drive both the form and the
 * request: the sex switch swaps the avatar, and the life-status switch swaps which block of fields
 * is visible and which of them add() sends. Tapping a date row opens a date picker that fills that
 * row. The button checks the name, builds a form map and posts it through ApiService.addMember. On
 * success it shows the server message, posts InitFamilyDataEventbus so listeners can reload the
 * tree, and closes.
 */
package com.example.memoryproject.jiapu.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.example.memoryproject.R;
import com.example.memoryproject.jiapu.api.ApiRetrofit;
import com.example.memoryproject.jiapu.api.SubscriberCallBack;
import com.example.memoryproject.jiapu.entity.evbus.InitFamilyDataEventbus;
import com.example.memoryproject.jiapu.widget.MoreEditView;
import com.example.memoryproject.jiapu.widget.SortCheckBoxView;
import com.example.memoryproject.jiapu.widget.SwitchView;
import com.hjq.bar.TitleBar;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Adds a relative to a family tree. Extras: list_id (tree id, null for my own tree), member_id
 * and name (the member it is added to), relation (1 parent, 2 spouse, 3 child, 4 sibling).
 */
public class AddMemberActivity extends AppCompatActivity {

    /** Offered by HomeLeftFragment on a long press; extra relation is index + 1. */
    public static final String[] RELATIONS = {"父母", "配偶", "子女", "兄弟姐妹"};

    /**
     * Checked means deceased: shows the die-time and burial-site block and makes add() send
     * die_status 2 with those two fields instead of a phone.
     */
    @BindView(R.id.swv_add_live)
    SwitchView dieStatusView;
    @BindView(R.id.tb_add_title)
    TitleBar mTitleBar;
    @BindView(R.id.ll_add_not_live)
    LinearLayout unLiveLayout;
    @BindView(R.id.ll_add_live)
    LinearLayout liveLayout;
    @BindView(R.id.et_add_family_surname)
    EditText surEditView;
    @BindView(R.id.et_add_family_names)
    EditText namesEditView;
    /**
     * Checked means female: shows the female avatar and sends sex "2"; unchecked sends "1".
     */
    @BindView(R.id.swv_add_sex)
    SwitchView sexView;
    @BindView(R.id.mev_add_family_seniority)
    MoreEditView seniorityView;
    /**
     * Sent as pai_hang 1 when checked, 0 otherwise.
     */
    @BindView(R.id.mev_add_family_sort)
    SortCheckBoxView sortView;
    @BindView(R.id.mev_add_family_native_place)
    MoreEditView placeView;
    @BindView(R.id.mev_add_family_birthday)
    MoreEditView birthdayView;
    @BindView(R.id.me_phone)
    MoreEditView phoneView;
    @BindView(R.id.mev_add_family_die_time)
    MoreEditView dieTimeView;
    @BindView(R.id.mev_add_family_burial_site)
    MoreEditView burialSiteView;
    @BindView(R.id.tv_add_who)
    TextView addWhoTextView;
    @BindView(R.id.civ_add_avatar)
    CircleImageView avatarView;
    @BindView(R.id.bt_add_family)
    Button button;

    private Unbinder bind;
    /**
     * Relation code 1 to 4 from the intent; sent as is and used as RELATIONS index plus one.
     */
    private int relation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_member);
        bind = ButterKnife.bind(this);
        // A missing extra falls back to 1, the parent relation.
        relation = getIntent().getIntExtra("relation", 1);
        // Relation 3 reads RELATIONS[2], the child label; a value outside 1 to 4 throws here
        // before the screen appears.
        addWhoTextView.setText("为 " + getIntent().getStringExtra("name") + " 添加" + RELATIONS[relation - 1]);
        // Matches the unchecked sex switch, which add() sends as male.
        avatarView.setImageResource(R.drawable.ic_avatar_male);
        sexView.setOnCheckedChangeListener((v, female) ->
                avatarView.setImageResource(female ? R.drawable.ic_avatar_female : R.drawable.ic_avatar_male));
        // Only visibility changes: text typed in the hidden block stays, but add() reads only the
        // block that matches the switch.
        dieStatusView.setOnCheckedChangeListener((v, dead) -> {
            liveLayout.setVisibility(dead ? View.GONE : View.VISIBLE);
            unLiveLayout.setVisibility(dead ? View.VISIBLE : View.GONE);
        });
    }

    @OnClick({R.id.mev_add_family_birthday, R.id.mev_add_family_die_time, R.id.bt_add_family})
    public void onClick(View view) {
        if (view.getId() == R.id.bt_add_family) {
            add();
        } else {
            // Only the two date rows reach this branch, and both are MoreEditView.
            MoreEditView dateView = (MoreEditView) view;
            Calendar c = Calendar.getInstance();
            // The picker opens on today; its month is zero-based, so m 0 is written as 01 with
            // two-digit padding.
            new DatePickerDialog(this, (picker, y, m, d) ->
                    dateView.setText(String.format(Locale.CHINA, "%d-%02d-%02d", y, m + 1, d)),
                    c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
        }
    }

    private void add() {
        String surname = surEditView.getText().toString().trim();
        String names = namesEditView.getText().toString().trim();
        // Both surname and given names are required; every other field may go out empty.
        if (TextUtils.isEmpty(surname) || TextUtils.isEmpty(names)) {
            ToastUtils.showShort("请输入姓名");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // A missing or empty id is left out of the map rather than sent as an empty value.
        for (String key : new String[]{"list_id", "member_id"}) {
            String value = getIntent().getStringExtra(key);
            if (!TextUtils.isEmpty(value)) {
                params.put(key, value);
            }
        }
        params.put("relation", relation);
        params.put("surname", surname);
        params.put("names", names);
        params.put("sex", sexView.isChecked() ? "2" : "1");
        params.put("zi_bei", seniorityView.getText().toString().trim());
        params.put("pai_hang", sortView.isChecked() ? 1 : 0);
        params.put("ji_guan", placeView.getText().toString().trim());
        // Birthday text comes from the picker and is empty when no date was chosen.
        params.put("shengri", birthdayView.getText().toString());
        params.put("die_status", dieStatusView.isChecked() ? 2 : 1);
        // Exactly one group is sent: death time and burial site for the deceased, phone for the
        // living.
        if (dieStatusView.isChecked()) {
            params.put("die_time", dieTimeView.getText().toString());
            params.put("burial_site", burialSiteView.getText().toString().trim());
        } else {
            params.put("phone", phoneView.getText().toString().trim());
        }
        ApiRetrofit.subscribe(ApiRetrofit.getApiService().addMember(params), new SubscriberCallBack<String>() {
            @Override
            protected void onError() {
            }

            @Override
            protected void onSuccess(String data) {
                ToastUtils.showShort(data);
                EventBus.getDefault().post(new InitFamilyDataEventbus());
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }
}
