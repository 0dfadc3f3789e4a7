/*
 * Shows two family-tree pages, HomeLeftFragment and HomeRightFragment, in a pager under two header
 * areas, rl_1 and rl_2. Tapping a header calls changeRadioButton to check the matching radio
 * button, color its text and show its underline, and then jumps the pager to that page. onResume
 * always goes back to the first page. The fragment list is built in onCreateView and read by both
 * adapter classes.
 */
package com.example.memoryproject.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.memoryproject.R;
import com.example.memoryproject.home.home.adapter.MyFragmentPagerAdapter;
import com.example.memoryproject.jiapu.fragment.HomeLeftFragment;
import com.example.memoryproject.jiapu.fragment.HomeRightFragment;
import com.example.memoryproject.utils.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class JiapuFragment extends Fragment implements View.OnClickListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.viewpager)
    MyViewPager viewpager;
    /**
     * Binding handle, released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.rl_1)
    RelativeLayout rl_1;
    @BindView(R.id.rl_2)
    RelativeLayout rl_2;
    @BindView(R.id.rb_1)
    RadioButton rb_1;
    @BindView(R.id.rb_2)
    RadioButton rb_2;
    @BindView(R.id.line1)
    ImageView line1;
    @BindView(R.id.line2)
    ImageView line2;

    /**
     * Page titles, matched by index to fragments. They are read only by
     * SimpleFragmentPagerAdapter.getPageTitle.
     */
    private List<String> labList;

    /**
     * Page list whose order fixes the page index: 0 is HomeLeftFragment and 1 is
     * HomeRightFragment.
     */
    private final List<Fragment> fragments =new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jiapu_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        labList = new ArrayList<>();
        labList.add("个人家谱");
        labList.add("家谱世家");

        fragments.clear();
        fragments.add(new HomeLeftFragment());
        fragments.add(new HomeRightFragment());
        viewpager.setAdapter(new SimpleFragmentPagerAdapter(getChildFragmentManager()));
        rl_1.setOnClickListener(this);
        rl_2.setOnClickListener(this);
        MyFragmentPagerAdapter myAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(),fragments);
        // This call replaces the adapter set above, so pages come from MyFragmentPagerAdapter over
        // the same fragments list.
        viewpager.setAdapter(myAdapter);
        viewpager.addOnPageChangeListener(this);
        return view;
    }

    @Override
    public void onResume() {
        // Each time the fragment resumes, the headers and the pager both return to page 0 without
        // animation.
        super.onResume();
        changeRadioButton(0);
        viewpager.setCurrentItem(0, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onPageSelected(int position) {
        changeRadioButton(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }


    /**
     * Reads the outer fragments and labList, so both lists must have the same length for a
     * position to be valid.
     */
    class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {
        public SimpleFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return labList.get(position);
        }
    }

    /**
     * Only positions 0 and 1 are handled; any other value leaves the headers unchanged.
     */
    private void changeRadioButton(int position) {
        switch (position) {
            case 0:
                rb_1.setChecked(true);
                rb_2.setChecked(false);
                rb_1.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                rb_2.setTextColor(getResources().getColor(R.color.black));
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.INVISIBLE);
                break;
            case 1:
                rb_1.setChecked(false);
                rb_2.setChecked(true);
                rb_1.setTextColor(getResources().getColor(R.color.black));
                rb_2.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                line1.setVisibility(View.INVISIBLE);
                line2.setVisibility(View.VISIBLE);
                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_1:
                changeRadioButton(0);
                viewpager.setCurrentItem(0, false);
                break;
            case R.id.rl_2:
                changeRadioButton(1);
                viewpager.setCurrentItem(1, false);
                break;

            default:
                break;
        }
    }


}
