/*
 * Lets a clan manager compose an activity announcement from a name, an address, a price, a
 * participant limit, four date-time fields picked through popups, and rich-text content formatted
 * with a toolbar grid. onCreate binds the views and calls initView, which reads the stored token
 * and manager id and wires up the toolbar. Tapping save calls add, which copies every field into
 * the shared params map and posts it as a JSON body. A response code of 200 closes the screen, and
 * any other code shows the server message. Requests are tagged with the activity so onDestroy can
 * cancel any still in flight before the views are unbound.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.EditToolAdapter;
import com.example.memoryproject.model.ChooseDialogData;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.StatusbarUtil;
import com.example.memoryproject.utils.TianQiPage;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.rex.editor.view.RichEditorNew;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublishActivity extends AppCompatActivity {

    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy; the view fields below
     * are only valid between those two calls.
     */
    private Unbinder bind;
    private Context mContext;
    @BindView(R.id.tv_common_save)
    TextView tvCommonSave;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.richEditor)
    RichEditorNew richEditor;
    @BindView(R.id.rv_btn_group)
    RecyclerView rvBtnGroup;
    @BindView(R.id.et_activity_name)
    EditText et_activity_name;
    @BindView(R.id.tv_begin_sign)
    TextView tv_begin_sign;
    @BindView(R.id.tv_stop_sign)
    TextView tv_stop_sign;
    @BindView(R.id.tv_begin_activity)
    TextView tv_begin_activity;
    @BindView(R.id.tv_stop_activity)
    TextView tv_stop_activity;
    @BindView(R.id.et_address_act)
    EditText et_address_act;
    @BindView(R.id.et_price_act)
    EditText et_price_act;
    @BindView(R.id.et_cjrs)
    EditText et_cjrs;

    private EditToolAdapter editToolAdapter;
    /**
     * Toolbar entries shown by editToolAdapter; each carries a flag that the click listener
     * switches on, independent of its position in the list.
     */
    private List<ChooseDialogData> mList = new ArrayList<>();
    /**
     * Size applied on the first press of the font-size tool; the alternate press falls back to
     * size 2.
     */
    private int fontSize = 3;
    /**
     * Flips on every font-size press: true applies fontSize and becomes false, false applies 2 and
     * becomes true, so presses alternate 3, 2, 3, 2.
     */
    private boolean isClick = true;
    private int manage_id;
    private String token;
    /**
     * Kept across calls to add; each call puts the same ten keys, so a later publish overwrites
     * every earlier value rather than adding to them.
     */
    private Map<String, Object> params = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusbarUtil.initBlackLight(this);
        setContentView(R.layout.activity_publish);
        bind = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mContext = this;
        // Both values are read once here; the token goes into the request header and the manager
        // id is sent as clan_id.
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        manage_id = DataHelper.getIntergerSF(MyApp.getInstance(), "manager_id");

        tvCommonSave.setText("发布");
        tvCommonTitle.setText("发布活动");
        richEditor.setHint("请输入内容");
        richEditor.setPadding(10, 10, 10, 10);
        // Six columns, so the six tools below fit in one row.
        GridLayoutManager toolGridLayoutManager = new GridLayoutManager(this, 6);
        rvBtnGroup.setLayoutManager(toolGridLayoutManager);
        mList.add(new ChooseDialogData("加粗", R.mipmap.tianqi_bold, 1));
        mList.add(new ChooseDialogData("居中", R.mipmap.justify_center, 2));
        mList.add(new ChooseDialogData("倾斜", R.mipmap.tianqi_italic, 5));
        mList.add(new ChooseDialogData("有序", R.mipmap.tianqi_ordered_list, 3));
        mList.add(new ChooseDialogData("无序", R.mipmap.tianqi_unordered_list, 4));
        mList.add(new ChooseDialogData("字号", R.mipmap.tianqi_font_size, 6));
        editToolAdapter = new EditToolAdapter(mList);
        rvBtnGroup.setAdapter(editToolAdapter);
        editToolAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Dispatch goes by flag, not position: for example position 2 holds the italic
                // entry with flag 5, so it reaches case 5 and calls setItalic.
                int flag = ((ChooseDialogData) adapter.getItem(position)).getFlag();
                switch (flag) {
                    case 1:
                        richEditor.setBold();
                        break;
                    case 2:
                        richEditor.setAlignCenter();
                        break;
                    case 3:
                        richEditor.setNumbers();
                        break;
                    case 4:
                        richEditor.setBullets();
                        break;
                    case 5:
                        richEditor.setItalic();
                        break;
                    case 6:
                        if (isClick) {
                            richEditor.setFontSize(fontSize);
                            isClick = false;
                        } else {
                            richEditor.setFontSize(2);
                            isClick = true;
                        }
                        break;

                }
            }
        });
    }

    /**
     * 添加活动
     */
    private void add() {
        // Values are sent as the raw text shown, including the four date labels filled by the time
        // popups; no field is checked for being empty here.
        params.put("clan_id", manage_id);
        params.put("title", et_activity_name.getText().toString());
        params.put("site", et_address_act.getText().toString());
        params.put("money", et_price_act.getText().toString());
        params.put("b_create_time", tv_begin_sign.getText().toString());
        params.put("b_stop_time", tv_stop_sign.getText().toString());
        params.put("create_time", tv_begin_activity.getText().toString());
        params.put("stop_time", tv_stop_activity.getText().toString());
        params.put("ren_num_xz", et_cjrs.getText().toString());
        // The editor's HTML is sent as the content, so formatting applied through the toolbar
        // travels with it.
        params.put("content", richEditor.getHtml());

        // Round-trips the map through a JSON string to get a JSONObject, whose string form is both
        // logged and used as the request body.
        JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(params));
        Logger.i(jsonObject.toJSONString());
        // The tag lets onDestroy cancel this request, so the callback will not toast or call
        // finish on a screen already being torn down.
        OkGo.<String>post("https://test.memory-api.example/index.php/api/activity/activityAdd")
                .tag(this)
                .headers("token", token)
                .upJson(jsonObject.toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject obj = JSONObject.parseObject(response.body());
                        // The body is expected to be a JSON object with an integer code and, on
                        // failure, a msg string shown as a toast.
                        if (obj.getIntValue("code") == 200) {
                            ToastUtils.showShort("添加成功");
                            finish();
                        } else {
                            ToastUtils.showShort(obj.getString("msg"));
                        }
                    }
                });
    }

    @OnClick({R.id.ll_common_back, R.id.tv_begin_sign, R.id.tv_stop_sign, R.id.tv_begin_activity, R.id.tv_common_save, R.id.tv_stop_activity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_begin_sign:
                // Each of the four date labels opens the same time popup bound to its own
                // TextView, which receives the chosen time for add to read later.
                TianQiPage.getInstance().setPopTime(tv_begin_sign, mContext);
                break;
            case R.id.tv_stop_sign:
                TianQiPage.getInstance().setPopTime(tv_stop_sign, mContext);
                break;
            case R.id.tv_begin_activity:
                TianQiPage.getInstance().setPopTime(tv_begin_activity, mContext);
                break;
            case R.id.tv_stop_activity:
                TianQiPage.getInstance().setPopTime(tv_stop_activity, mContext);
                break;
            case R.id.tv_common_save:
                add();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelled first so no response for this screen is delivered after it is destroyed.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
        bind.unbind();
    }
}
