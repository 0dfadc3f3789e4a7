/*
 * Builds eight pages and eight titles in matching order and keeps the ViewPager and a 4-column
 * topic grid in sync both ways. Tapping a topic moves the pager, and changing the page moves the
 * grid highlight.
 */
package com.example.memoryproject.home.my.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.memoryproject.R;
import com.example.memoryproject.home.my.adapter.ClanTabApaper;
import com.example.memoryproject.home.my.adapter.TopicAdapter;
import com.example.memoryproject.home.my.fragment.AnnouncementFragment;
import com.example.memoryproject.home.my.fragment.BriefFragment;
import com.example.memoryproject.home.my.fragment.DynamicFragment;
import com.example.memoryproject.home.my.fragment.EventsFragment;
import com.example.memoryproject.home.my.fragment.MigrateFragment;
import com.example.memoryproject.home.my.fragment.OriginFragment;
import com.example.memoryproject.home.my.fragment.ParentalFragment;
import com.example.memoryproject.model.TopicBean;
import com.example.memoryproject.utils.StatusbarUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 宗亲主页：上方栏目格子，下方分页；页面读取调用方写好的 clan_id
 */
public class ClanRelativesActivtity extends AppCompatActivity {

    //ParentalFragment 以栏目名（tianqi_type）选择接口：像赞、家训
    private static final String[] TITLES = {"简介", "公告", "动态", "活动", "像赞", "家训", "源流", "迁徙"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id looked up below.
        setContentView(R.layout.activity_clan_relatives);
        StatusbarUtil.initBlackLight(this);
        findViewById(R.id.ll_clan_back).setOnClickListener(v -> finish());
        // Falls back to the default title when the extra is absent.
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.tv_clan_title)).setText(title == null ? "宗亲" : title);
        // Defaults to true when the caller passed no isSelf. The value is handed to ClanTabApaper.
        boolean isSelf = getIntent().getBooleanExtra("isSelf", true);

        // Position i here must match TITLES[i]. The two ParentalFragment instances are at
        // positions 4 and 5.
        List<Fragment> pages = Arrays.asList(new BriefFragment(), new AnnouncementFragment(), new DynamicFragment(),
                new EventsFragment(), new ParentalFragment(), new ParentalFragment(), new OriginFragment(), new MigrateFragment());
        List<TopicBean> topics = new ArrayList<>();
        for (String t : TITLES) {
            TopicBean bean = new TopicBean();
            bean.setTitle(t);
            topics.add(bean);
        }
        ViewPager vp = findViewById(R.id.vp_clan);
        // A limit of 8 keeps every page alive, so switching pages does not recreate them.
        vp.setOffscreenPageLimit(pages.size());
        vp.setAdapter(new ClanTabApaper(getSupportFragmentManager(), pages, topics, isSelf));

        TopicAdapter topicAdapter = new TopicAdapter(this, topics);
        // Matches the pager's starting page, 0.
        topicAdapter.setSelectTitle(TITLES[0]);
        // indexOf finds the tapped bean's position, which is also its page, because each title has
        // its own bean.
        topicAdapter.setOnItemClickListener(bean -> vp.setCurrentItem(topics.indexOf(bean)));
        RecyclerView rv = findViewById(R.id.rv_clan_topic);
        // With 4 columns, the eight topics fill two rows.
        rv.setLayoutManager(new GridLayoutManager(this, 4));
        rv.setAdapter(topicAdapter);
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The page position indexes TITLES, and the whole grid is refreshed to move the
                // highlight.
                topicAdapter.setSelectTitle(TITLES[position]);
                topicAdapter.notifyDataSetChanged();
            }
        });
    }
}
