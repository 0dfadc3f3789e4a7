/*
 * Shows a fixed list of help questions for the category named by the "title" intent extra, and
 * opens the page for the tapped question in CommonWebActivity. The questions live in an in-memory
 * map keyed by category title and built when the view is set up. Views are injected by ButterKnife
 * after the layout is set, and released again in onDestroy.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.memoryproject.R;
import com.example.memoryproject.home.activity.CommonWebActivity;
import com.example.memoryproject.home.my.adapter.MixtedAdapter;
import com.example.memoryproject.model.MixtedBean;
import com.example.memoryproject.utils.StatusbarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MixedActivity extends AppCompatActivity {

    @BindView(R.id.rv_mixted)
    RecyclerView rv_mixted;
    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    private Unbinder bind;
    private Context mContext;
    /**
     * Maps a category title to its question list. The intent's "title" must match one of the three
     * keys exactly to get a list.
     */
    private Map<String,List<MixtedBean>> map = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mixted);
        StatusbarUtil.initBlackLight(this);

        // Binding must follow setContentView, because the bound views are looked up in the
        // inflated layout. The returned Unbinder is kept for onDestroy.
        bind = ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        // Runs before the title is read, so the map is filled when map.get(title) picks the
        // adapter's data.
        makeData();
        mContext = this;
        String title = getIntent().getStringExtra("title");
        tv_common_save.setVisibility(View.GONE);
        tv_common_title.setText(title);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rv_mixted.setLayoutManager(manager);
        // The same title string both labels the screen and selects the data set.
        MixtedAdapter adapter = new MixtedAdapter(map.get(title));
        rv_mixted.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MixtedBean item = (MixtedBean) adapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(mContext, CommonWebActivity.class);
                // Passes the question's URL under the "web_url" key for the web screen to load.
                intent.putExtra("web_url",item.getUrl());
                startActivity(intent);
            }
        });
    }
    private void makeData() {
        List<MixtedBean> homelist = new ArrayList<>();
        homelist.add(new MixtedBean(1,"如何创建家谱?","https://www.memory.example/nous3.html"));
        homelist.add(new MixtedBean(2,"可以查看家谱里人物的真实信息吗？","https://www.memory.example/nous4.html"));
        homelist.add(new MixtedBean(3,"家谱的其他注意事项","https://www.memory.example/nous5.html"));
        map.put("家谱问题",homelist);
        List<MixtedBean> clanlist = new ArrayList<>();
        clanlist.add(new MixtedBean(1,"如何创建宗亲联谊群？","https://www.memory.example/nous7.html"));
        clanlist.add(new MixtedBean(2,"个人/企业宗亲联谊群的区别？","https://www.memory.example/nous8.html"));
        clanlist.add(new MixtedBean(3,"发布动态消息?","https://www.memory.example/nous6.html"));
        clanlist.add(new MixtedBean(4,"联谊群内发布广告规则 ","https://www.memory.example/nous9.html"));
        clanlist.add(new MixtedBean(5,"发布活动问题？ ","https://www.memory.example/nous10.html"));
        map.put("宗亲问题",clanlist);
        List<MixtedBean> myaccinfo = new ArrayList<>();
        myaccinfo.add(new MixtedBean(1,"如何为逝者创建账户？","https://www.memory.example/nous11.html"));
        myaccinfo.add(new MixtedBean(2,"生者账户和逝者账户的区别是什么？","https://www.memory.example/nous12.html"));
        myaccinfo.add(new MixtedBean(3,"可以让家人共同管理我创建的逝者账户吗？","https://www.memory.example/nous13.html"));
        myaccinfo.add(new MixtedBean(4,"用户去世了，可以把ta的账户改为逝者账户吗？","https://www.memory.example/nous14.html"));
        map.put("账户问题",myaccinfo);
    }
    @OnClick(R.id.ll_common_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the injected fields and the back-button listener when the activity is destroyed.
        bind.unbind();
    }
}
