/*
 * Shows a list of settings rows whose visible set depends on the qy extra, and opens a different
 * screen for each row tapped, passing the group id along. initView reads the extras once, and
 * onClick relies on zid and avtor as set there.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.memoryproject.R;
import com.example.memoryproject.home.my.Deletepop.SelectorActivity;
import com.example.memoryproject.utils.StatusbarUtil;

public class QiTaSheZhiActivity extends AppCompatActivity {

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.qt_sjqyb)
    RelativeLayout qt_sjqyb;
    @BindView(R.id.qt_liaotianshisz)
    RelativeLayout qt_liaotianshisz;
    @BindView(R.id.qt_srzd)
    RelativeLayout qt_srzd;
    @BindView(R.id.qt_ychy)
    RelativeLayout qt_ychy;
    @BindView(R.id.qt_jinqunmoney)
    RelativeLayout qt_jinqunmoney;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_common_save)
    TextView tvCommonSave;
    /**
     * avtor is read from the intent only in the 个人 case and stays null otherwise; zid falls back
     * to 1 when its extra is missing, and stays 0 when qy matches neither label.
     */
    private String avtor;
    private int zid;
    private String qy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusbarUtil.initBlackLight(this);
        setContentView(R.layout.activity_qi_ta_she_zhi);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvCommonSave.setVisibility(View.GONE);
        tvCommonTitle.setText("更多设置");

        Intent intent=getIntent();
        qy=intent.getStringExtra("qy");

        // 企业 hides the upgrade row, and 个人 hides the join-fee, chat-room and income rows; any
        // other value hides nothing.
        if (qy.equals("企业")){
            zid=intent.getIntExtra("zid",1);
            qt_sjqyb.setVisibility(View.GONE);
        }
        if (qy.equals("个人")){
            zid=intent.getIntExtra("zid",1);
            avtor=intent.getStringExtra("avtor");
            qt_jinqunmoney.setVisibility(View.GONE);
            qt_liaotianshisz.setVisibility(View.GONE);
            qt_srzd.setVisibility(View.GONE);
        }

    }

    /**
     * Extra keys differ by target: zid for the chat-room and join-way screens, zqid for the income
     * list and SelectorActivity, and avtors for the upgrade screen.
     */
    @OnClick({R.id.qt_sjqyb,R.id.qt_liaotianshisz,R.id.qt_srzd,R.id.qt_ychy,R.id.qt_jinqunmoney,R.id.ll_common_back})
    public void onClick(View v) {
        // This one Intent is used only by the two cases that call setClass; the other cases build
        // their own.
        Intent intent=new Intent();
        switch (v.getId()) {
            case R.id.qt_sjqyb:
                Intent intent2=new Intent(this,UpgradeFirmActivity.class);
                intent2.putExtra("avtors",avtor);
                startActivity(intent2);
                break;
            case R.id.qt_liaotianshisz:
                intent.setClass(this,LiaoTianShiXuanZeActivity.class);
                intent.putExtra("zid",zid);
                startActivity(intent);
                break;
            case R.id.qt_srzd:
                Intent intent1=new Intent(this,ShouRuListActivity.class);
                intent1.putExtra("zqid",zid);
                startActivity(intent1);
                break;
            case R.id.qt_ychy:
                Intent intent3=new Intent(this,SelectorActivity.class);
                intent3.putExtra("zqid",zid);
                startActivity(intent3);
                break;
            case R.id.qt_jinqunmoney:
                intent.setClass(this,AddGroupWayActivity.class);
                intent.putExtra("zid",zid);
                startActivity(intent);
                break;
            // The back row only closes this screen.
            case R.id.ll_common_back:
                finish();
                break;

        }
    }
}
