/*
 * Screen for assigning clan members to roles. On each resume it fetches the clan's roles into
 * mList, which backs the GroupAdapter. Tapping a role's select view toggles a single selection,
 * then loads that role's members from the local FriendDaoImpl store, or from the server when the
 * store has none, and hands them to the adapter. The adapter reports role changes through tqClick.
 * setUserRole posts the change, then updates the local record and the role's count. Tagged
 * requests are cancelled and bindings released in onDestroy.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Context;
import android.content.Intent;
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
import com.example.memoryproject.home.activity.NewMemberActivity;
import com.example.memoryproject.home.my.adapter.GroupAdapter;
import com.example.memoryproject.model.FriendBean;
import com.example.memoryproject.model.GroupBean;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.StatusbarUtil;
import com.example.memoryproject.utils.inter.FriendDaoImpl;
import com.example.memoryproject.utils.inter.MyClickInter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManagementSetActivity extends AppCompatActivity {
    @BindView(R.id.rv_grouping)
    RecyclerView rv_grouping;
    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    private Unbinder bind;
    private Context mContext;
    private GroupAdapter groupAdapter;

    /**
     * Backing list of the adapter; query refills this same list object so the adapter's reference
     * stays valid.
     */
    private List<GroupBean> mList = new ArrayList<>();
    /**
     * Holds at most one role: a tap either removes the tapped role or clears the list before
     * adding it, so its size is always 0 or 1.
     */
    private List<GroupBean> tempList = new ArrayList<>();
    /**
     * Members from the most recent server fetch, cleared and refilled for each fetch.
     */
    private List<FriendBean> fdList = new ArrayList<>();
    private String token;
    /**
     * Read from the shared-preferences key "manager_id" and sent as clan_id on every request.
     */
    private int clan_id;
    /**
     * Shared request body: each tap sets js_id, and queryFriend adds clan_id before serializing
     * it.
     */
    private final Map<String, Object> params = new HashMap<>();
    private FriendDaoImpl friendDao;
    /**
     * Passed to the adapter with each member list; user_id is unboxed when setUserRole is called,
     * so a null value would throw NullPointerException.
     */
    private final MyClickInter tqClick = new MyClickInter() {
        @Override
        public void reqData(Integer user_id, int juese_id) {
            setUserRole(user_id,juese_id);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusbarUtil.initBlackLight(this);
        setContentView(R.layout.activity_management_set);
        // Binding must come before initData, which writes to the bound title, save button and
        // RecyclerView.
        bind = ButterKnife.bind(this);

        initData();

    }

    private void initData() {
        mContext = this;
        friendDao = new FriendDaoImpl();
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        // clan_id holds the integer stored under the "manager_id" key; the token read above is
        // sent as a header on every request.
        clan_id = DataHelper.getIntergerSF(MyApp.getInstance(), "manager_id");

        tv_common_title.setText("管理权设置");
        tv_common_save.setText("职位设置");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_grouping.setLayoutManager(manager);
        groupAdapter = new GroupAdapter(mList, mContext);
        rv_grouping.setAdapter(groupAdapter);

        // Only clicks on tv_select_group inside a row reach the listener below.
        groupAdapter.addChildClickViewIds(R.id.tv_select_group);
        groupAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GroupBean item = (GroupBean) adapter.getItem(position);
                // Trace: tapping role A with nothing selected gives [A] and selects the view;
                // tapping A again removes it; tapping B while A is held gives [B].
                if (tempList.contains(item)) {
                    view.setSelected(false);
                    tempList.remove(item);
                } else {
                    view.setSelected(true);
                    tempList.clear();
                    tempList.add(item);
                }
                // Runs for selection and deselection alike, so the member lookup below always
                // happens and the adapter receives the selected state separately.
                params.put("js_id", item.getId());

                try {
                    // The local store is tried first; the network is used only when it returns no
                    // members for this role id.
                    List<FriendBean> typeUser = friendDao.getTypeUser(item.getId());
                    // Copies the result into a fresh list, so the adapter gets a list separate
                    // from the one the DAO returned.
                    List<FriendBean> list = new ArrayList<>();
                    list.addAll(typeUser);
                    if (list.size() > 0) {
                        groupAdapter.setSelectGroup(item, tempList.contains(item), list, mList, tqClick);
                    } else {
                        queryFriend(item);
                    }
                } catch (SQLException e) {
                    // On a database error the exception is only printed, and the adapter is not
                    // updated for this tap.
                    e.printStackTrace();
                }
            }
        });
    }

    private void queryFriend(final GroupBean item) {
        // The body sent also carries the js_id from the latest tap, which selects the role whose
        // members are listed.
        params.put("clan_id", clan_id);
        // Converts the map to a JSON string and back so it can be uploaded as a JSON body.
        JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(params));
        // Tagged with this activity, so cancelTag in onDestroy cancels it if it is still running.
        OkGo.<String>post("https://api.server.example/index.php/api/User_Clan/userList").tag(this).headers("token", token).upJson(jsonObject.toString()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.i(response.body());
                JSONObject json = JSON.parseObject(response.body());
                int code = json.getIntValue("code");
                // Any code other than 200 is ignored, leaving the adapter unchanged.
                if (code == 200) {
                    String data = json.getJSONArray("data").toJSONString();
                    //反序列化集合
                    List<FriendBean> list = JSONArray.parseArray(data, FriendBean.class);
                    for (FriendBean bean: list) {
                        // Stamps each member with the role id, so a later getTypeUser for this
                        // role finds them and skips the network.
                        bean.setJobType(item.getId());
                    }
                    fdList.clear();
                    fdList.addAll(list);
                    try {
                        friendDao.insert(fdList);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    // The selected flag is read again when the response arrives, so a role
                    // deselected in the meantime is passed as false.
                    groupAdapter.setSelectGroup(item, tempList.contains(item), fdList, mList, tqClick);
                }
            }
        });
    }

    /**
     * 设置权限角色
     * @param juese_id 角色id
     * @param user_id user_id
     */
    private void setUserRole(final int user_id, final int juese_id) {
        // Sends the role change as form parameters; local state changes only after the server
        // answers with code 200.
        OkGo.<String>post("https://api.server.example/index.php/api/User_Clan/jueseEdit")
                .tag(this)
                .headers("token", token)
                .params("clan_id", clan_id)
                .params("user_id", user_id)
                .params("juese_id", juese_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        int code = jsonObject.getIntValue("code");
                        if (code == 200) {
                            String data = jsonObject.getString("data");
                            Logger.i(data);
                            ToastUtils.showShort(data);
                            try {
                                // The local record is updated only after the server confirms,
                                // which keeps the store in line with the server.
                                friendDao.updateUserAsync(user_id, juese_id);
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                            // Calls addNum on every group whose id equals the new role id.
                            for (GroupBean bean: mList) {
                                if (bean.getId() == juese_id) {
                                    groupAdapter.addNum(bean);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the roles on every resume, so the list reflects changes made while other screens
        // were open.
        query();
    }

    private void query() {
        OkGo.<String>get("https://api.server.example/index.php/api/Clan_Juese/jsList")
                .headers("token", token)
                .params("clan_id", clan_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject json = JSON.parseObject(response.body());
                        int code = json.getIntValue("code");
                        if (code == 200) {
                            String data = json.getJSONArray("data").toJSONString();
                            //反序列化集合
                            List<GroupBean> list = JSONArray.parseArray(data, GroupBean.class);
                            // Replaces the contents in place and then notifies the adapter, which
                            // still holds the same mList reference.
                            mList.clear();
                            mList.addAll(list);
                            groupAdapter.notifyDataSetChanged();
                        }
                    }
                });

    }

    @OnClick({R.id.ll_common_back, R.id.tv_new_show, R.id.ll_hide, R.id.tv_common_save})
    public void onClick(View view) {
        // The binding class routes all four clickable views here, and the view id decides the
        // action.
        switch (view.getId()) {
            case R.id.tv_new_show:
                //新成员查看
                startActivity(new Intent(mContext, NewMemberActivity.class));

                break;
            case R.id.ll_hide:
                //群组隐藏设置
                Intent intent = new Intent(mContext, SelectMemberActivity.class);
                Bundle bundle = new Bundle();
                // The cast succeeds because mList is an ArrayList; the receiving screen reads it
                // back under the key "typeList".
                bundle.putSerializable("typeList", (Serializable) mList);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_common_save:
                //职位设置
                startActivity(new Intent(mContext, PositionEditActivity.class));
                break;
            case R.id.ll_common_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels tagged requests before unbinding, so their callbacks do not run against cleared
        // views.
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
        tempList.clear();
        // friendDao is null only if initData never ran.
        if (null != friendDao) {
            friendDao.closeRealm();
        }
    }
}
