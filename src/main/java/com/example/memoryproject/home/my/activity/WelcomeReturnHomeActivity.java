/*
 * Shows a three-page clan screen. The fragments are created up front, but the pager and tabs are
 * wired only after a request for the clan homepage returns the user's surname. That surname goes
 * into the first two tab titles and is saved through DataHelper. Clicks on the back and manage
 * views go through the activity's own onClick. If the response cannot be parsed or lacks the
 * fields, the exception is printed and the pager is left without an adapter, so no pages show.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.fragment.ClanRankingFragment;
import com.example.memoryproject.home.my.fragment.MyClanFragment;
import com.example.memoryproject.home.my.fragment.OtherClanFragment;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.StatusbarUtil;
import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class WelcomeReturnHomeActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView welcome_back;
    private TextView welcome_guanli;
    private TabLayout welcome_tab;
    private ViewPager welcome_vp;
    /**
     * list and title are matched by index: page 0 is OtherClanFragment, page 1 ClanRankingFragment
     * and page 2 MyClanFragment, titled in that order.
     */
    private List<Fragment> list = new ArrayList<>();
    private List<String> title = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusbarUtil.initBlackLight(this);
       setContentView(R.layout.activity_welcome_return_home);
       initViewAndData();

    }

    private void initViewAndData() {
        welcome_back = (ImageView) findViewById(R.id.welcome_back);
        welcome_guanli = (TextView) findViewById(R.id.welcome_guanli);
        welcome_vp = (ViewPager) findViewById(R.id.welcome_vp);
        welcome_tab = (TabLayout) findViewById(R.id.welcome_tab);

        //添加数据 
        OtherClanFragment otherClanFragment = new OtherClanFragment();
        ClanRankingFragment clanRankingFragment = new ClanRankingFragment();
        MyClanFragment myClanFragment = new MyClanFragment();

        list.add(otherClanFragment);
        list.add(clanRankingFragment);
        list.add(myClanFragment);

        String token = DataHelper.getStringSF(MyApp.getInstance(), "token");

        // The request is tagged with the activity and sends the stored token as a header. The body
        // is parsed with org.json, whose getters throw on missing keys; the catch below handles
        // that.
        OkGo.<String>get("https://api.example/index.php/api/clan/clanHomepage")
                .tag(this)
                .headers("token",token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        try {
                            JSONObject j = new JSONObject(response.body());
                            JSONObject data = j.getJSONObject("data");
                            String xing = data.getString("xing");

                            // The first two titles attach the surname to a fixed suffix and the
                            // third title is fixed. They are added once per successful response,
                            // giving three entries to match the three fragments.
                            title.add(xing + "姓宗亲");
                            title.add(xing + "姓排名");
                            title.add("我的宗亲");

                            // Saved under the key surname before the adapter is set.
                            DataHelper.setStringSF(MyApp.getInstance(), "surname",xing);
                            // OtherClanFragment reads the surname from its arguments.
                            Bundle args = new Bundle();
                            args.putString("surname", xing);
                            otherClanFragment.setArguments(args);

                            // The adapter is created inside the callback, so tabs and pages exist
                            // only after a successful response. getCount follows the size of list,
                            // so title must hold at least as many entries for getPageTitle to
                            // work.
                            welcome_vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                                @Override
                                public Fragment getItem(int position) {
                                    return list.get(position);
                                }

                                @Override
                                public int getCount() {
                                    return list.size();
                                }

                                @Override
                                public CharSequence getPageTitle(int position) {
                                    return title.get(position);
                                }
                            });

                            // The tabs are filled from the page titles the adapter returns.
                            welcome_tab.setupWithViewPager(welcome_vp);

                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                });

        welcome_back.setOnClickListener(this);
        welcome_guanli.setOnClickListener(this);



    }

    @Override
    public void onClick(View v) {
        // welcome_back closes the screen and welcome_guanli opens MyClanRelativesListActivity;
        // other ids are ignored.
        switch (v.getId()){
            case R.id.welcome_back:
                WelcomeReturnHomeActivity.this.finish();
                break;
            case R.id.welcome_guanli:
                startActivity(new Intent(WelcomeReturnHomeActivity.this,MyClanRelativesListActivity.class));
                break;
        }
    }
}
