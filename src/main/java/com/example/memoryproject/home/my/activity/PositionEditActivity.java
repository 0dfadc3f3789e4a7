/*
 * Shows a clan's positions in a list and lets the user add, rename or delete them through dialogs,
 * each change being sent to the server and followed by a full reload. onResume calls query, which
 * fetches the list and refills mList in place for the adapter. The add dialog from onClick and the
 * rename and delete dialogs from the row child listener all fill the shared params map and call
 * addOrUp. addOrUp appends clan_id, posts the map as JSON and calls query again on success. token
 * and clan_id must be read in initView before any request runs, which onCreate ensures by calling
 * initView before onResume can fire.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.AddGroupAdapter;
import com.example.memoryproject.model.GroupBean;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.StatusbarUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PositionEditActivity extends AppCompatActivity {

    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.rv_add_group)
    RecyclerView rv_add_group;
    private Context mContext;
    /**
     * This is the same list instance handed to the adapter in initView, so the adapter only needs
     * notifyDataSetChanged after its contents change and is never given a new list.
     */
    private List<GroupBean> mList=new ArrayList<>();
    private AddGroupAdapter addGroupAdapter;
    private Unbinder bind;
    private String token;
    private int clan_id;//族群ID
    /**
     * The request body shared by every dialog. Keys stay in the map between requests, so each path
     * sets id, and js_name when renaming or adding, before calling addOrUp, which always adds
     * clan_id.
     */
    private final Map<String, Object> params = new HashMap<>();

    /**
     * 编辑职位界面
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_position_edit);

        StatusbarUtil.initBlackLight(this);
        bind = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mContext=this;
        token= DataHelper.getStringSF(MyApp.getInstance(),"token");
        // The clan id is read from the stored value under "manager_id". Both it and token are read
        // once per creation and are sent with every request.
        clan_id= DataHelper.getIntergerSF(MyApp.getInstance(),"manager_id");

        tv_common_title.setText("编辑职位");
        // The save button of the shared title bar is hidden here because every change is sent as
        // soon as its dialog is confirmed.
        tv_common_save.setVisibility(View.GONE);

        LinearLayoutManager manager =new LinearLayoutManager(this);
        rv_add_group.setLayoutManager(manager);
        addGroupAdapter=new AddGroupAdapter(mList,mContext);
        rv_add_group.setAdapter(addGroupAdapter);

        // Child clicks are only delivered for ids registered here. iv_minus reaches the else
        // branch below, which treats any registered id other than tv_select_group as a delete.
        addGroupAdapter.addChildClickViewIds(R.id.iv_minus,R.id.tv_select_group);
        addGroupAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // item is captured by the dialog listeners, so the request uses the row that was
                // tapped even if the list is reloaded before the dialog is confirmed.
                GroupBean item = (GroupBean) adapter.getItem(position);
                if (view.getId()==R.id.tv_select_group){
                    new XPopup.Builder(mContext)
                            .asInputConfirm("修改职位", "请输入职位名称。",
                                    new OnInputConfirmListener() {
                                        @Override
                                        public void onConfirm(String text) {
                                            // For renaming, entering "X" for a row with id 5 posts
                                            // a body with id 5, js_name "X" and the current
                                            // clan_id to jsEdit.
                                            params.put("id",item.getId());
                                            params.put("js_name",text);
                                            addOrUp("https://api.clan-app.example/index.php/api/Clan_Juese/jsEdit");
                                        }
                                    })
                            .show();
                }else {
                    new XPopup.Builder(mContext)
                            .asConfirm("删除职位", "删除职位后，成员将分配到默认职位",
                                    new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {// id,clan_id
                                            // A row whose getDeng_ji() is 1 is refused on the
                                            // client with a toast, and no request is sent. Any
                                            // other value goes to jsDel with only id and clan_id
                                            // set by this path.
                                            if (item.getDeng_ji()==1){
                                                ToastUtils.showShort("默认职位不能删除");
                                            }else {
                                                params.put("id",item.getId());
                                                addOrUp("https://api.clan-app.example/index.php/api/Clan_Juese/jsDel");
                                            }
                                        }
                                    })
                            .show();
                }
            }
        });

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate refreshes the list on first display and every
        // time the screen comes back to the foreground, for example after another screen changed
        // positions.
        query();
    }

    /**
     * Fetches the positions for clan_id with the token header. Only a response whose code is 200
     * changes the list; any other code, or a request that never reaches onSuccess, leaves the
     * current rows as they are.
     */
    private void query() {
        OkGo.<String>get("https://api.clan-app.example/index.php/api/Clan_Juese/jsList")//
                .headers("token",token)
                .params("clan_id",clan_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        int code = jsonObject.getIntValue("code");

                        if (code==200){
                            JSONArray array = jsonObject.getJSONArray("data");
                            // The data array is re-serialised and parsed into GroupBean objects.
                            // The whole content is then replaced rather than merged, so rows
                            // removed on the server also disappear here.
                            List<GroupBean> temp_group_lists = JSONArray.parseArray(array.toJSONString(),GroupBean.class);
                            mList.clear();
                            mList.addAll(temp_group_lists);
                            addGroupAdapter.notifyDataSetChanged();
                        }
                    }

                });

    }
    /**
     * This is the shared sender for add, rename and delete. The caller picks the endpoint URL and
     * has already put its own keys into params.
     */
    private void addOrUp(String urls) {
        params.put("clan_id",clan_id);
        // The map is turned into JSON text and parsed back into a JSONObject, whose string form
        // becomes the request body.
        JSONObject param= JSONObject.parseObject(JSON.toJSONString(params));
        OkGo.<String>post(urls)//
                .headers("token",token)
                .upJson(param.toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject jsonObject = JSONObject.parseObject(response.body());
                        int code=jsonObject.getIntValue("code");
                        // On code 200 the server's data field is shown as a toast and the list is
                        // fetched again so the screen reflects the change. Other codes show
                        // nothing and leave the list as it was.
                        if (code==200){
                            ToastUtils.showShort(jsonObject.get("data").toString());
                            query();
                        }
                    }
                });
    }

    @OnClick({R.id.ll_add_group,R.id.ll_common_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back://返回
                finish();
                break;

            case R.id.ll_add_group://添加职位

                new XPopup.Builder(mContext)
                        .asInputConfirm("添加职位", "请输入职位名称。",
                                new OnInputConfirmListener() {
                                    @Override
                                    public void onConfirm(String text) {
                                        params.put("js_name",text);
                                        // Adding uses the same jsEdit endpoint as renaming.
                                        // Setting id here overwrites any id left in params by an
                                        // earlier rename or delete.
                                        params.put("id","");
                                        addOrUp("https://api.clan-app.example/index.php/api/Clan_Juese/jsEdit");
                                    }
                                })
                        .show();
            break;

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view bindings made in onCreate; the bound view fields are null afterwards.
        bind.unbind();
    }
}
