/*
 * Shows the detail of either an activity or a notice, picked by the "title" extra, and loads
 * rich-text content from the server URL mapped to that title. For a notice the top-right button
 * deletes it; otherwise it opens a menu leading to the bill, participant, fee-summary and
 * fund-application screens. The menu shrinks to the bill entry when fromEventsFragment is true.
 * The id extra goes with each request and with each screen opened.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.StatusbarUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.rex.editor.view.RichEditorNew;

import java.util.HashMap;
import java.util.Map;

public class VariousDetailsActivity extends AppCompatActivity {

    private Context mContext;
    @BindView(R.id.tv_title_various)
    TextView tv_title_various;
    @BindView(R.id.tv_content_various)
    RichEditorNew tvContentVarious;
    @BindView(R.id.iv_select_group)
    ImageView ivSelectGroup;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_common_save)
    TextView tvCommonSave;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.rl_common)
    RelativeLayout rlCommon;

    /**
     * Serves both as the bar title and as the key into urlMap, so it must match one of the two
     * keys exactly.
     */
    private String title;
    private boolean isNotice;
    /**
     * Menu labels; their order must line up with the icon array and the cases in popup's onSelect.
     */
    private String[] popCont;
    private int id;
    private String token;

    /**
     * Maps the title extra to its detail endpoint, filled in initView before query runs.
     */
    private Map<String, String> urlMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_various_details);
        ButterKnife.bind(this);
        StatusbarUtil.initBlackLight(this);
        initView();
    }

    /**
     * Set in initView and forwarded to BillNoteActivity as "fromVarious".
     */
    private boolean isEvents = false;

    private void initView() {
        mContext = this;

        urlMap.put("活动详情", "https://server.example/index.php/api/activity/activityInfo");
        urlMap.put("公告", "https://server.example/index.php/api/notice/details");

        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        Intent intent = getIntent();

        tvContentVarious.setPadding(10, 10, 10, 10);

        title = intent.getStringExtra("title");

        // TextUtils.equals accepts null, so a missing title counts as not a notice.
        isNotice = TextUtils.equals(title, "公告");
        // The same button deletes a notice and opens the menu for an activity; onClick branches on
        // isNotice to match.
        tvCommonSave.setText(isNotice ? "删除" : "更多");

        // Defaults to true, so the button stays visible unless the caller passes false.
        boolean selfRelease = intent.getBooleanExtra("isSelf", true);

        if (!selfRelease) {
            tvCommonSave.setVisibility(View.GONE);
        }
        boolean isEvent = intent.getBooleanExtra("fromEventsFragment", false);

        if (isEvent) {
            isEvents = true;
            // Only the bill entry is offered here, so positions 1 to 3 cannot be selected.
            popCont = new String[]{"票     据"};
        } else {
            isEvents = false;
            popCont = new String[]{"票     据", "参与人员", "群费汇总", "申请经费"};
        }

        // Falls back to 0 when the caller sends no id.
        id = intent.getIntExtra("id", 0);

        tvCommonTitle.setText(title);

        query();
    }

    /**
     * 查询
     */
    private void query() {
        // GET to the endpoint for the current title, with the id as a query parameter.
        GetRequest<String> sList = OkGo.<String>get(urlMap.get(title)).tag(this)
                .headers("token", token)
                .params("id", id);

        sList.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = JSON.parseObject(response.body());
                int code = jsonObject.getIntValue("code");
                if (code == 200) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    // The content field is rendered as rich text; only activities also show their
                    // own title in the separate view, since a notice's bar already reads "公告".
                    tvContentVarious.loadRichEditorCode(data.getString("content"));
                    if (!isNotice) {
                        tv_title_various.setText(data.getString("title"));
                        tv_title_various.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }


    /**
     * Reachable only for notices; on code 200 it confirms and closes the screen, and any other
     * code leaves the screen unchanged.
     */
    private void delete() {
        PostRequest<String> ss = OkGo.<String>post("https://server.example/index.php/api/notice/del").tag(this)
                .headers("token", token).params("id", id);
        ss.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject dataBean = JSON.parseObject(response.body());
                int code = dataBean.getIntValue("code");
                if (code == 200) {
                    ToastUtils.showShort("删除成功");
                    finish();
                }
            }
        });
    }

    private void popup(View view) {
        new XPopup.Builder(mContext).atView(view).asAttachList(popCont,
                new int[]{R.mipmap.tianqi_piaoju,R.mipmap.tianqi_canyurenyuan,
                        R.mipmap.tianqi_huifei,R.mipmap.tianqi_shenqin},
                new OnSelectListener() {
            @Override
            public void onSelect(int position, String s) {
                Intent intent = new Intent();
                // Each case opens the screen for the matching popCont entry and passes the same id
                // along.
                switch (position) {
                    case 0:
                        intent.setClass(mContext, BillNoteActivity.class);
                        intent.putExtra("id",id);
                        intent.putExtra("fromVarious",isEvents);
                        startActivity(intent);
                        break;
                    case 1:
                        intent.setClass(mContext, EnterForActivity.class);
                        intent.putExtra("id",id);
                        startActivity(intent);
                        break;
                    case 2:
                        intent.setClass(mContext, SumUpActivity.class);
                        intent.putExtra("id",id);
                        startActivity(intent);
                        break;
                    case 3:
                        intent.setClass(mContext, ApplyFundsActivity.class);
                        intent.putExtra("id",id);
                        startActivity(intent);
                        break;

                }
            }
        }).show();
    }

    @OnClick({R.id.ll_common_back, R.id.tv_common_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_common_save:
                // isNotice was fixed in initView from the title extra and matches the button text
                // set there.
                if (isNotice) {
                    delete();
                }else {
                    popup(view);
                }
                
                break;
        }
    }
    
}
