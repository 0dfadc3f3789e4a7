/*
 * Management page for one clan association whose id and display name arrive in the launching
 * Intent. initViewAndData stores the id, also saves it to shared preferences under "manager_id",
 * styles the header white, reads the token and calls query. onResume calls query again, so the
 * avatar, clan money and member count are fetched afresh each time the page returns to the front,
 * including after editors opened from here. onClick sends the many bound rows to editor and
 * management activities, passing the clan id under differing extra keys ("zqid" or "zid") or not
 * at all. generateOrderSN builds a string from one random digit and the current millisecond time.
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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.activity.NewMemberActivity;
import com.example.memoryproject.model.ClanRelatives;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.StatusbarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import de.hdodenhof.circleimageview.CircleImageView;

/*
宗亲会管理 界面
 */
public class ManageWelcomeRHActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.likepraise_rl)
    RelativeLayout likepraise_rl;
    @BindView(R.id.migrate_rl)
    RelativeLayout migrate_rl;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.rh_head)
    CircleImageView rhHead;
    @BindView(R.id.rh_money)
    TextView rh_money;
    @BindView(R.id.rh_number)
    TextView rh_number;
    @BindView(R.id.gr_gdsz)
    LinearLayout gr_gdsz;
    @BindView(R.id.rh_text1)
    TextView mRhText1;
    @BindView(R.id.rh_text4)
    TextView mRhText4;
    @BindView(R.id.rh_text5)
    TextView mRhText5;
    @BindView(R.id.rh_text6)
    RelativeLayout mRhText6;
    @BindView(R.id.rh_text7)
    LinearLayout mRhText7;
    @BindView(R.id.rl_origin)//姓氏源流
            RelativeLayout rl_origin;

    private Context mContext;
    /**
     * Clan id from the Intent; 0 when the extra is absent, and 0 is then saved and sent to the
     * server unchanged.
     */
    private int id;
    private String token;
    /**
     * Full avatar address from the latest successful query; null until then, so the other-settings
     * screen receives null if opened before the first response.
     */
    private String avtorlj;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusbarUtil.initBlackLight(this);
        setContentView(R.layout.activity_manage_welcome_rh);
        ButterKnife.bind(this);
        initViewAndData();
    }


    private void initViewAndData() {
        mContext = this;
        Intent intent = getIntent();
        // Defaults to 0 when the "id" extra is missing.
        id = intent.getIntExtra("id", 0);
        // Persisted so the id outlives this activity; any earlier value under "manager_id" is
        // overwritten.
        DataHelper.setIntergerSF(mContext, "manager_id", id);
        String name = intent.getStringExtra("name");
        tvCommonTitle.setText(name);
        // The back icon and the title are switched to white variants.
        ivCommonBack.setImageResource(R.mipmap.white_back);
        tvCommonTitle.setTextColor(Color.WHITE);
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        query(id);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches whenever the activity resumes; on first launch this is the second call, after
        // the one in initViewAndData.
        query(id);
    }

    @Override
    protected void onDestroy() {
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    /**
     * The parameter shadows the field of the same name; both calls pass the field.
     */
    private void query(int id) {
        OkGo.<String>get("https://api.example/index.php/api/clan/selClanintro")
                .tag(this)
                .headers("token", token)
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        int code = jsonObject.getIntValue("code");
                        // Responses with any other code leave the previous avatar and numbers on
                        // screen.
                        if (code == 200) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            // The data object is mapped onto ClanRelatives by fastjson.
                            ClanRelatives clanRelatives = data.toJavaObject(ClanRelatives.class);
                            // The relative avatar path is prefixed with the server base address,
                            // and the result is kept for the other-settings screen.
                            avtorlj = "https://api.example/" + clanRelatives.getAvatar();
                            Glide.with(mContext).load(avtorlj).into(rhHead);

                            rh_money.setText(clanRelatives.getClan_money());
                            // Passed through String.valueOf so the count is shown as text.
                            rh_number.setText(String.valueOf(clanRelatives.getUser_num()));
                        }
                    }
                });
    }

    /**
     * Ids that have no field of their own (rl_domestic, rn_data, rl_gonggao_mg, rl_huodong,
     * xinchengyuan) must still exist in the layout, since ButterKnife looks up each click target
     * as a required view when binding.
     */
    @OnClick({R.id.ll_common_back, R.id.likepraise_rl, R.id.migrate_rl, R.id.rh_text4, R.id.rl_domestic
            , R.id.rn_data, R.id.rh_text6, R.id.rh_text7, R.id.rh_text5, R.id.gr_gdsz,R.id.rl_origin
            ,R.id.rl_gonggao_mg,R.id.rl_huodong,R.id.xinchengyuan})
    public void onClick(View view) {
        // Shared by the branches that call setClass; the other branches build their own Intent, so
        // the extras set here never leak into them.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            // The four AddHtmlActivity branches differ only in title and in the dbname that
            // selects the content edited, and all pass the clan id as "zqid".
            case R.id.likepraise_rl://编写祖宗像赞
                intent.setClass(ManageWelcomeRHActivity.this, AddHtmlActivity.class);
                intent.putExtra("title", "编写祖宗像赞");
                intent.putExtra("dbname", "like_praise");
                intent.putExtra("zqid", id);
                startActivity(intent);
                break;
            case R.id.migrate_rl://编辑家族迁徙
                intent.setClass(ManageWelcomeRHActivity.this, AddHtmlActivity.class);
                intent.putExtra("title", "编辑家族迁徙");
                intent.putExtra("dbname", "jia_migrate");
                intent.putExtra("zqid", id);
                startActivity(intent);
                break;
            case R.id.rl_domestic://编辑家训家规
                intent.setClass(ManageWelcomeRHActivity.this, AddHtmlActivity.class);
                intent.putExtra("title", "编辑家训家规");
                intent.putExtra("dbname", "jia_lecture");
                intent.putExtra("zqid", id);
                startActivity(intent);
                break;
            case R.id.rh_text4://简介编辑
                // The brief editor also receives the clan id under "zqid".
                Intent intent1 = new Intent(this, BriefEditActivity.class);
                intent1.putExtra("zqid", id);
                startActivity(intent1);
                break;
            case R.id.rn_data:
                // Opens account details with a title only; no clan id is passed.
                intent.setClass(ManageWelcomeRHActivity.this, AccountModificationActivity.class);
                intent.putExtra("title", "账户资料");
                startActivity(intent);
                break;
            case R.id.rh_text6://动态管理
                startActivity(new Intent(ManageWelcomeRHActivity.this, DynamicManagementActivity.class));
                break;
            case R.id.rh_text7:
                // Only shows a short "not yet available" toast.
                Toast.makeText(mContext, "暂无开通", Toast.LENGTH_SHORT).show();
                break;
            case R.id.rh_text5:
                // Has no action yet, although it is registered for clicks.
                break;
            case R.id.gr_gdsz:
                intent.setClass(ManageWelcomeRHActivity.this, QiTaSheZhiActivity.class);
                // Here the clan id goes under "zid" rather than "zqid", together with the avatar
                // address and the "qy" marker.
                intent.putExtra("zid", id);
                intent.putExtra("avtor",avtorlj);
                intent.putExtra("qy", "个人");
                startActivity(intent);
                break;
            case R.id.rl_origin:
                intent.setClass(ManageWelcomeRHActivity.this, AddHtmlActivity.class);
                intent.putExtra("title", "编写姓氏源流");
                intent.putExtra("dbname", "xing_filiation");
                intent.putExtra("zqid", id);
                startActivity(intent);
                break;
            case  R.id.rl_gonggao_mg://公告管理
                // Notice, activity and new-member screens are opened without extras.
                startActivity(new Intent(ManageWelcomeRHActivity.this,NoticeManagentActivity.class));
                break;
            case R.id.rl_huodong://活动管理
                startActivity(new Intent(ManageWelcomeRHActivity.this,ActivityManagement.class));
                break;

            case R.id.xinchengyuan://新成员

                startActivity(new Intent(ManageWelcomeRHActivity.this, NewMemberActivity.class));
                break;
        }
    }

    /**
     * 订单编号：一位随机数加当前时间戳
     */
    public String generateOrderSN() {
        // Math.random() lies in [0, 1), so after truncation num is a single digit from 0 to 9; for
        // example, 0.73 gives 7, and a time of 123456 gives "7123456". Two calls in the same
        // millisecond can repeat a value.
        int num = (int) (Math.random() * 10);
        long time = System.currentTimeMillis();
        return num + "" + time;
    }

}
