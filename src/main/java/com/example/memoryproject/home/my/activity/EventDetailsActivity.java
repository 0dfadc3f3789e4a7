/*
 * Shows an event's detail screen: two swipeable pages (participants, then event details) under
 * tabs whose label turns bold when selected, a back button, and a "more" menu. onCreate applies
 * StatusbarUtil.initBlackLight, inflates the layout and binds the views through ButterKnife before
 * initViewAndData runs, because that method uses the bound tab and pager views. initViewAndData
 * fills the fragment and title lists that the pager adapter reads by position. Clicks on the back
 * and "more" views reach onClick through the binding. The "more" view opens a popup that leads to
 * three other screens.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.memoryproject.R;
import com.example.memoryproject.home.my.fragment.ActivityDetailsFragment;
import com.example.memoryproject.home.my.fragment.ParticipantFragment;
import com.example.memoryproject.utils.StatusbarUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动详情
 */
public class EventDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.ed_brack)
    ImageView mEdBrack;
    @BindView(R.id.ed_tab)
    TabLayout mEdTab;
    @BindView(R.id.ed_vp)
    ViewPager mEdVp;
    @BindView(R.id.ed_more)
    TextView mEdMore;
    /**
     * list and title are parallel lists, so the title at index i labels the fragment at index i.
     * Add to both in the same order and count, or getPageTitle will mislabel a page or throw for a
     * missing index.
     */
    private List<Fragment> list = new ArrayList<>();
    private List<String> title = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusbarUtil.initBlackLight(this);
        setContentView(R.layout.activity_event_details);
        ButterKnife.bind(this);
        initViewAndData();
    }

    private void initViewAndData() {
        //Fragment
        ParticipantFragment participantFragment = new ParticipantFragment();//参与人员
        ActivityDetailsFragment activityDetailsFragment = new ActivityDetailsFragment();//活动详情
        list.add(participantFragment);
        list.add(activityDetailsFragment);
        title.add("参与人员");
        title.add("活动详情");

        // Both lists are filled before the adapter is set, so getCount already returns 2 when the
        // pager first asks. FragmentPagerAdapter keeps each fragment it creates in the fragment
        // manager, so getItem is normally called only once per position.
        mEdVp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return list.get(position);
            }

            @Override
            public int getCount() {
                return list.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return title.get(position);
            }
        });
        // Styling is applied lazily. A tab gets the custom text layout the first time it is
        // selected or unselected, so a tab that has never been through either keeps the
        // TabLayout's default look.
        mEdTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom layout is attached only when missing, so the tab's text1 view exists
                // before it is styled and an existing custom view is not replaced.
                if (tab.getCustomView() == null) {
                    //获取自定义Tab布局
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                //获取文字显示控件
                TextView tabTextView = tab.getCustomView().findViewById(android.R.id.text1);
                //设置选中文字颜色和大小
                tabTextView.setTextColor(mEdTab.getTabTextColors());
                tabTextView.setTypeface(Typeface.DEFAULT_BOLD);      //加粗
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    //获取自定义Tab布局
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                //获取文字显示控件
                TextView tabTextView = tab.getCustomView().findViewById(android.R.id.text1);
                // Only the typeface is reset here; the colour list set on selection stays and
                // already reflects the unselected state.
                tabTextView.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Linking comes last so the TabLayout builds one tab per adapter page, labelled by
        // getPageTitle: "参与人员" first, then "活动详情".
        mEdTab.setupWithViewPager(mEdVp);
    }

    /**
     * The ButterKnife binding is what connects both ids to this method; this class never calls
     * setOnClickListener with itself, so implementing the interface alone wires nothing.
     */
    @OnClick({R.id.ed_brack, R.id.ed_more})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ed_brack:
                finish();
                break;
            case R.id.ed_more:
                // The view is inflated with no parent, so its root's layout parameters are not
                // applied; the popup's size is set to wrap content further down instead.
                View view=LayoutInflater.from(this).inflate(R.layout.moreitem,null);
                LinearLayout more_sc=view.findViewById(R.id.more_sc);
                LinearLayout more_js=view.findViewById(R.id.more_js);
                LinearLayout more_hf=view.findViewById(R.id.more_hf);
                // A new popup and new listeners are built on every tap of "more". Choosing an
                // entry dismisses the popup and starts the target screen.
                final PopupWindow popupWindow=new PopupWindow(this);
                popupWindow.setContentView(view);
                popupWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
                popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
                more_hf.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        startActivity(new Intent(EventDetailsActivity.this,SumUpActivity.class).putExtra("id", getIntent().getIntExtra("id", 0)));
                    }
                });
                more_sc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        startActivity(new Intent(EventDetailsActivity.this,BillNoteActivity.class).putExtra("id", getIntent().getIntExtra("id", 0)));
                    }
                });
                more_js.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        startActivity(new Intent(EventDetailsActivity.this,DissolveActivity.class));
                    }
                });
                popupWindow.setBackgroundDrawable(new BitmapDrawable());//为PopuWindow设置背景,可用于点击PopuWindow其他地方PopuWindow消失
                popupWindow.setOutsideTouchable(true);
                // The popup is placed in the window that holds mEdMore, using right gravity. The
                // offsets 20 and -725 are raw pixels from that gravity position, so where it lands
                // varies with screen size and density.
                popupWindow.showAtLocation(mEdMore, Gravity.RIGHT, 20, -725);
                break;
            default:
                break;
        }
    }
}
