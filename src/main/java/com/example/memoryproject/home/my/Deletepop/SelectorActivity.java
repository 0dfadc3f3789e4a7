/*
 * Screen for removing clan members: it loads the member list from the server, shows it in a
 * grouped, letter-indexed list, filters it by nickname as the user types, and deletes the selected
 * members when the save button is pressed. The shared members list is filled by the query
 * callback, searched by the text watcher and trimmed by the delete callbacks, and the adapter is
 * refreshed from it or from a filtered copy. The clan id and token read in onCreate are sent with
 * both server requests.
 */
package com.example.memoryproject.home.my.Deletepop;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.StatusbarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SelectorActivity extends AppCompatActivity {
    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    private EditText city_etext;
    private ExpandableListView city_elist;
    private LetterView city_eassort;
    private SelectorAdapter selectorAdapter;
    Unbinder bind;
    /**
     * Shared list behind the screen; search results are copies filtered from it, and deletions
     * remove entries from it.
     */
    private List<TxlDataBean.DataBean.DataBeanX> members = new ArrayList<>();
private int zqid;
private String token;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selector);
        StatusbarUtil.initBlackLight(this);
        bind = ButterKnife.bind(this);
        tv_common_save.setText("删除");
        tv_common_title.setText("清除会员");
        // Falls back to clan id 1 when the launching intent carries no zqid extra.
        zqid = getIntent().getIntExtra("zqid",1);
        token= DataHelper.getStringSF(MyApp.getInstance(), "token");
        // Only starts the request; members is still empty when the adapter is built below, so the
        // list is filled later by the callback's updateStrList.
        query();
        city_etext = (EditText) findViewById(R.id.city_etext);
        city_etext.addTextChangedListener(new EditChangedListener());
        city_elist = (ExpandableListView) findViewById(R.id.city_elist);
        city_eassort = (LetterView) findViewById(R.id.city_eassort);
        selectorAdapter = new SelectorAdapter(SelectorActivity.this, members);
        city_elist.setAdapter(selectorAdapter);
        int groupCount = selectorAdapter.getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            city_elist.expandGroup(i);
        }

        LetterView.setLetterDialog(SelectorActivity.this, city_eassort, city_elist, selectorAdapter);

        city_elist.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                selectorAdapter.getChild(groupPosition, childPosition).toString();
                return true;
            }
        });
        selectorAdapter.setOnAdapterClick(new SelectorAdapter.OnAdapterClick() {
            @Override
            public void onClicks(int i) {
                // Reloads the full member list into the adapter regardless of the index passed in
                // or of any active search filter.
                selectorAdapter.updateData(members);
            }
        });
    }
    private void query() {
        // Requests only page 1 of the clan's members; entries are appended to members, so running
        // it again would add them a second time.
        OkGo.<String>get("https://test.clanapp.example/index.php/api/user_clan/clanUser")
                .tag(this)
                .headers("token", token)//这里需要加上token
                .params("clan_id", zqid)
                .params("page",1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        int code = jsonObject.getIntValue("code");
                        // Any other code leaves members unchanged and shows nothing to the user.
                        if(code==200){
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            JSONArray datas = dataObject.getJSONArray("data");
                            for (int i = 0; i < datas.size(); i++) {
                                JSONObject dataJSONObject = datas.getJSONObject(i);
                                // getInteger returns a boxed value, so an entry without an id
                                // throws when unboxed to int.
                                int id = dataJSONObject.getInteger("id");
                                String avatar = dataJSONObject.getString("avatar");
                                String nickname = dataJSONObject.getString("nickname");
                                Log.d("成员数据", "onSuccess: "+dataJSONObject.toString());
                                members.add(new TxlDataBean.DataBean.DataBeanX(id,avatar,nickname));
                            }
                            Log.d("成员数据2", "onSuccess: "+members.toString());
                            selectorAdapter.updateStrList(city_elist, members);
                        }


                    }
                });
    }

    /**
     * Re-filters the list on every keystroke; only onTextChanged affects the display.
     */
    private class EditChangedListener implements TextWatcher {

        private CharSequence temp = "";

        private int editStart;

        private int editEnd;

        private final int charMaxNum = 140;

        boolean DEBUG = false;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (DEBUG)
                Log.i("aaaa", "输入文本之前的状态");
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (DEBUG)
                Log.i("aaaa", "输入文字中的状态，count是一次性输入字符数");
            String str = s.toString();
            // Clearing the field restores the full list; any other text replaces the shown list
            // with matches from search.
            if (str == null || "".equals(str)) {
                selectorAdapter.updateStrList(city_elist, members);
            } else {
                List<TxlDataBean.DataBean.DataBeanX> list = search(str);
                Log.i("aaaa", "=================" + list.size());
                selectorAdapter.updateStrList(city_elist, list);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (DEBUG)
                Log.i("aaaa", "输入文字后的状态");
            try {
                temp.length();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns members whose nickname contains str as a case-sensitive substring anywhere, in
     * members' order; e.g. "明" matches both "小明" and "明月". A null nickname makes matcher throw.
     */
    public List<TxlDataBean.DataBean.DataBeanX> search(String str) {
        List<TxlDataBean.DataBean.DataBeanX> filterList = new ArrayList<TxlDataBean.DataBean.DataBeanX>();
        // 按字面文本匹配，避免输入的特殊字符被当作正则解析
        Pattern p = Pattern.compile(Pattern.quote(str));

        for (int i = 0; i < members.size(); i++) {
            Matcher m = p.matcher(members.get(i).getNickname());
            if (m.find()) {
                filterList.add(members.get(i));
            }
        }
        return filterList;
    }

    @OnClick({R.id.ll_common_back,R.id.tv_common_save})
    public void onClick(View view) {
        // Both ids are bound through the @OnClick annotation; back closes the screen, save deletes
        // the selected members.
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_common_save:
                deletcy();
                break;
        }
    }
    /**
     * Sends one POST per member whose getXuanze() is 1; requests run independently, so some may
     * succeed while others fail, and a non-200 reply leaves that member in place silently.
     */
    private void deletcy(){
        for(int i = 0 ;i<members.size();i++){
            if(members.get(i).getXuanze()==1){
                // The member is captured by reference so the callback removes that exact object,
                // even if earlier removals have shifted indices.
                final TxlDataBean.DataBean.DataBeanX member = members.get(i);
                OkGo.<String>post("https://test.clanapp.example/index.php/api/user_clan/qingClan")
                        .tag(this)
                        .headers("token", token)//这里需要加上token
                        .params("clan_id",zqid)
                        .params("u_id",member.getId())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                JSONObject jsonObject = JSON.parseObject(response.body());
                                if (jsonObject.getIntValue("code") == 200) {
                                    ToastUtils.showShort("删除成功");
                                    members.remove(member);
                                    // Refreshes the adapter after each successful deletion, with
                                    // one toast per deleted member.
                                    selectorAdapter.notifyDataSetChanged();
                                }
                            }
                        });
            }
        }
    }
}
