/*
 * Runs the management screen for one entity, identified by the "id" intent extra. initView runs
 * once after binding. It records the id in shared preferences under manager_id and reads the saved
 * token. On every onResume, query fetches the entity and refills the avatar, balance and
 * member-count views. When the server answers with code 200, query also overwrites zqid with the
 * id it returns. The click handler then passes zqid as an extra to the editing and management
 * screens it opens. Requests are tagged with the activity so that onDestroy can cancel any that
 * are still pending.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.model.ClanRelatives;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.StatusbarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class BusinessAdministrationActivity extends AppCompatActivity {

    private Context mContext;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_common_save)
    TextView tvCommonSave;
    @BindView(R.id.bus_dynamic)
    RelativeLayout mBusDynamic;
    @BindView(R.id.bus_events)
    RelativeLayout mBusEvents;
    @BindView(R.id.bus_notice)
    RelativeLayout mBusNotice;
    @BindView(R.id.bus_edit)
    RelativeLayout mBusEdit;
    @BindView(R.id.bus_parental)
    RelativeLayout mBusParental;
    @BindView(R.id.bus_zan)
    RelativeLayout mBusZan;
    @BindView(R.id.bus_migrate)
    RelativeLayout mBusMigrate;
    @BindView(R.id.bus_resume)
    RelativeLayout mBusResume;
    /**
     * Comes from the "id" extra, and is 0 when the extra is absent. That 0 is still stored in
     * preferences and sent to the server.
     */
    private int id;
    private String token;
    @BindView(R.id.promotion)
    LinearLayout promotion;//宗族推广
    @BindView(R.id.administration)
    LinearLayout administration;//成员管理
    @BindView(R.id.cost)
    LinearLayout cost;//收费设置
    @BindView(R.id.data)
    LinearLayout data;//账户资料
    @BindView(R.id.bus_head)
    ImageView bus_head;
    @BindView(R.id.bus_money)//余额
            TextView bus_money;
    @BindView(R.id.rh_number)
    TextView rh_number;
    /**
     * Starts equal to id and is replaced by the server's id after a successful query. A tap before
     * the first response arrives passes on the intent's id.
     */
    private int zqid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusbarUtil.initBlackLight(this);
        setContentView(R.layout.activity_business_administration);
        // Must follow setContentView, because binding searches the decor view. The @BindView
        // fields are null until this line, and initView uses them right after it.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mContext = this;
        Intent intent = getIntent();
        id = intent.getIntExtra("id", 0);
        zqid = id;

        // Persists the intent id under the key manager_id before any request is made.
        DataHelper.setIntergerSF(mContext, "manager_id", id);
        tvCommonSave.setVisibility(View.GONE);
        tvCommonTitle.setText(intent.getStringExtra("name"));
        ivCommonBack.setImageResource(R.mipmap.white_back);
        tvCommonTitle.setTextColor(Color.WHITE);
        // Read once here. Every later query sends this same value as its token header.
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to the foreground, not only at creation. The header is refetched,
        // for example, after coming back from a screen opened in onClick.
        query(id);
    }

    @Override
    protected void onDestroy() {
        // Cancels every request tagged with this activity. Without it, a late response could reach
        // views of a destroyed activity; it runs before super.onDestroy.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    private void query(int id) {
        // Sends a GET request with the token header and the id parameter. Only onSuccess is
        // overridden, so a failed request leaves the header views as they were.
        OkGo.<String>get("https://api.clan.example/index.php/api/clan/selClanintro")
                .tag(this)
                .headers("token", token)
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        // A body whose code is not 200 is ignored, and the views and zqid keep
                        // their previous values.
                        if (jsonObject.getIntValue("code") == 200) {
                            ClanRelatives data = jsonObject.getJSONObject("data").toJavaObject(ClanRelatives.class);
                            // The avatar is a relative path that is appended to the fixed host
                            // before Glide loads it into bus_head.
                            Glide.with(mContext).load("https://api.clan.example/"+data.getAvatar()).into(bus_head);
                            bus_money.setText(data.getClan_money());
                            // Wrapped in String.valueOf so the count is shown as text;
                            // TextView.setText with an int would treat a numeric value as a string
                            // resource id.
                            rh_number.setText(String.valueOf(data.getUser_num()));
                            zqid=data.getId();
                        }
                    }
                });
    }

    /**
     * Lists every view whose clicks reach this method. The switch below tells them apart by view
     * id.
     */
    @OnClick({R.id.ll_common_back,R.id.promotion, R.id.administration, R.id.cost,R.id.bus_resume, R.id.bus_dynamic, R.id.bus_events, R.id.bus_notice, R.id.data, R.id.bus_edit, R.id.bus_parental, R.id.bus_zan, R.id.bus_migrate, R.id.bus_money})
    public void onClick(View view) {
        // Shared by the cases that call setClass on it. The other cases build their own Intent or
        // open nothing.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.promotion://宗族推广
                Toast.makeText(mContext, "暂无开通", Toast.LENGTH_SHORT).show();
                break;
            case R.id.administration://成员管理
                startActivity(new Intent(this, ManagementSetActivity.class));
                break;
            case R.id.cost://收费设置
                intent.setClass(this, QiTaSheZhiActivity.class);
                // This screen receives zqid under the key "zid", together with a fixed "qy"
                // marker.
                intent.putExtra("zid",zqid);
                intent.putExtra("qy","企业");
                startActivity(intent);
                break;
            case R.id.data://账户资料
                intent.setClass(this, AccountModificationActivity.class);
                intent.putExtra("title","企业账户资料");
                startActivity(intent);
                break;
            case R.id.bus_dynamic:
                //企业动态
                startActivity(new Intent(this,DynamicManagementActivity.class));
                break;
            case R.id.bus_events:
                //活动管理
                startActivity(new Intent(this, ActivityManagement.class));
                break;
            case R.id.bus_notice:
                //通告管理
                startActivity(new Intent(this,NoticeManagentActivity.class));
                break;
            case R.id.bus_edit:
                //姓氏源流
                intent.setClass(this, AddHtmlActivity.class);
                intent.putExtra("title", "编写姓氏源流");
                intent.putExtra("dbname", "xing_filiation");
                intent.putExtra("zqid", zqid);
                startActivity(intent);
                break;
            case R.id.bus_parental:
                //家规家训
                intent.setClass(this, AddHtmlActivity.class);
                intent.putExtra("title", "编辑家训家规");
                intent.putExtra("dbname", "jia_lecture");
                intent.putExtra("zqid", zqid);
                startActivity(intent);
                break;
            case R.id.bus_zan:
                //祖宗像赞
                intent.setClass(this, AddHtmlActivity.class);
                intent.putExtra("title", "编写祖宗像赞");
                intent.putExtra("dbname", "like_praise");
                intent.putExtra("zqid", zqid);
                startActivity(intent);
                break;
            case R.id.bus_migrate:
                //家族迁徙
                intent.setClass(this, AddHtmlActivity.class);
                intent.putExtra("title", "编辑家族迁徙");
                intent.putExtra("dbname", "jia_migrate");
                intent.putExtra("zqid", zqid);
                startActivity(intent);
                break;
            case R.id.bus_resume:
                //宗族简历
                Intent intent1 = new Intent(this, BriefEditActivity.class);
                intent1.putExtra("zqid", zqid);
                startActivity(intent1);
                break;
            case R.id.ll_common_back:
                finish();
                break;
        }
    }

}
