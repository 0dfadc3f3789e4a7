/*
 * Hosts the home screen: a two-page pager holding a recommend page and a follow page, tab labels
 * that switch between them, a search entry, a one-time tip image and a dialog offered after a
 * server check. onCreateView binds the views and calls initData. initData shows the tip on the
 * first launch only, starts the popxrlb request and fills list, which the inner pager adapter
 * reads. popxrlb keeps its dialog in the dialog field, so lingququery can dismiss it after its own
 * request succeeds. onResume restyles the tabs for the current page, and onDestroyView cancels
 * requests tagged with this fragment before unbinding.
 */
package com.example.memoryproject.home.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.home.activity.SearchActivity;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.NoScrollViewPager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class HomeFragment extends Fragment {

    @BindView(R.id.home_recommend)
    TextView home_recommend;
    @BindView(R.id.home_attention)
    TextView home_attention;
    @BindView(R.id.home_vp)
    NoScrollViewPager home_vp;
    @BindView(R.id.home_rg)
    RadioGroup home_rg;
    @BindView(R.id.home_strach)
    ImageView home_strach;
    @BindView(R.id.ll_img_wrap_home)
    LinearLayout ll_img_wrap_home;
    @BindView(R.id.iv_tip)
    ImageView iv_tip;
    private Unbinder bind;

    /**
     * Page fragments in pager order, index 0 recommend and 1 follow; MyPagerAdapter serves them by
     * position.
     */
    private ArrayList<Fragment> list = new ArrayList<>();
    /**
     * Set only when popxrlb shows its dialog; the dialog is dismissed by its close image or after
     * lingququery gets code 200.
     */
    private AlertDialog dialog;
    private String token;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_home, container, false);
        bind = ButterKnife.bind(this, inflate);
        initData();
        return inflate;


    }

    private void initData() {
        token = DataHelper.getStringSF(MyApp.getInstance(),"token");
        // An empty "first2" value marks the first run, and "1" is written at once. For example, on
        // the first open the value is empty, so "1" is saved and the tip shows; on the next open
        // it reads "1" and the tip is hidden.
        String string = DataHelper.getStringSF(getActivity(), "first2");
        if(TextUtils.isEmpty(string)) {
            DataHelper.setStringSF(getActivity(),"first2","1");
            iv_tip.setVisibility(View.VISIBLE);
        }else {
            iv_tip.setVisibility(View.GONE);

        }
        // token is read above before this call, because popxrlb sends it as a header.
        popxrlb();
        HomeRecommendFragment homeRecommendFragment = new HomeRecommendFragment();
        HomeFollowFragment homeFollowFragment = new HomeFollowFragment();
        // Cleared before adding, so a recreated view does not append a second pair of pages to the
        // same list.
        list.clear();
        list.add(homeRecommendFragment);
        list.add(homeFollowFragment);

        // With only two pages, a limit of 2 keeps both alive, so switching tabs does not destroy
        // and rebuild either page.
        home_vp.setOffscreenPageLimit(2);
        home_vp.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        home_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        home_rg.check(R.id.home_recommend);
                        break;
                    case 1:
                        home_rg.check(R.id.home_attention);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tapping the tip only hides it; the "first2" flag was already saved above.
        iv_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_tip.setVisibility(View.GONE);
            }
        });


    }

    private void popxrlb() {
        OkGo.<String>get("https://test.server.example/index.php/api/Wallet/is_start")
                .tag(this)
                .headers("token",token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSONObject.parseObject(response.body());
                        int code = jsonObject.getIntValue("code");
                        if(code == 200) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            Integer is_start = data.getInteger("is_start");
                            Integer is_receive = data.getInteger("is_receive");
                            // The dialog is built only when both flags equal 1; any other code or
                            // flag value shows nothing.
                            if(is_start == 1 && is_receive == 1) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

                                View view = View.inflate(getContext(), R.layout.xinrenlb, null);
                                builder.setView(view);
                                // Neither back nor an outside touch closes it, so it goes away
                                // only through the close image or a successful claim.
                                builder.setCancelable(false);
                                dialog = builder.create();
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.getWindow().setDimAmount(0.48f);
                                dialog.show();
                                ImageView bj_xrlb = (ImageView) view.findViewById(R.id.bj_xrlb);
                                ImageView xrlb_sx = (ImageView) view.findViewById(R.id.xrlb_sx);
                                ImageView xrlb_gb = (ImageView) view.findViewById(R.id.xrlb_gb);
                                String bg_img = data.getString("bg_img");
                                String lingqu = data.getString("lingqu");
                                String guanbi = data.getString("guanbi");


                                // Image paths from the response are joined to the server base
                                // before loading, so the response supplies only the part after it.
                                Glide.with(getContext()).load("https://test.server.example/"+bg_img).into(bj_xrlb);
                                Glide.with(getContext()).load("https://test.server.example/"+lingqu).into(xrlb_sx);
                                Glide.with(getContext()).load("https://test.server.example/"+guanbi).into(xrlb_gb);
                                xrlb_sx.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Tapping the claim image sends the claim request; the
                                        // dialog stays open unless that request returns code 200.
                                        lingququery();
                                    }
                                });
                                xrlb_gb.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });



                            }
                        }
                    }
                });
    }

    private void lingququery() {
        // Sent with the same token header and tag as popxrlb, so onDestroyView cancels it too.
        OkGo.<String>get("https://test.server.example/index.php/api/Wallet/givePudou")
                .tag(this)
                .headers("token",token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        int code = jsonObject.getIntValue("code");
                        if(code == 200) {
                            // Shows a short toast, then closes the dialog that popxrlb created.
                            ToastUtils.showShort("领取成功");
                            dialog.dismiss();
                        }
                    }
                });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Restyles the tabs from the pager's current item, so the highlighted tab matches the page
        // when the screen returns.
        setBtnStyle(home_vp.getCurrentItem());
    }


    /**
     * Position 0 marks recommend as selected: both labels white, recommend 18sp bold, attention
     * 14sp normal, white search icon. Any other position turns both labels black, swaps the sizes
     * and weights, and uses the other icon.
     */
    private void setBtnStyle(int position) {
        switch (position) {
            case 0:
                home_recommend.setTextColor(Color.WHITE);
                home_attention.setTextColor(Color.WHITE);
                home_recommend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                home_attention.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                home_recommend.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                home_attention.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                home_strach.setImageResource(R.mipmap.white_strach);
                break;
            default:
                home_recommend.setTextColor(Color.BLACK);
                home_attention.setTextColor(Color.BLACK);
                home_recommend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                home_attention.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                home_attention.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                home_recommend.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                home_strach.setImageResource(R.mipmap.tab_tianqi_search);
                break;
        }
    }

    @OnClick({R.id.home_recommend, R.id.home_attention, R.id.home_strach, R.id.ll_img_wrap_home})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_recommend:
                home_attention.setTextSize(14);
                home_recommend.setTextSize(18);
                // The style is applied before the page is switched; the page listener then checks
                // the matching radio button.
                setBtnStyle(0);
                home_vp.setCurrentItem(0);
                break;
            case R.id.home_attention:
                home_attention.setTextSize(18);
                home_recommend.setTextSize(14);
                setBtnStyle(1);
                home_vp.setCurrentItem(1);
                break;
            // The search icon and its wrapper both open the search screen.
            case R.id.home_strach:
            case R.id.ll_img_wrap_home:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            default:
                break;
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending requests tagged with this fragment before the bound views are cleared.
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
    }

    //适配器
    class MyPagerAdapter extends FragmentPagerAdapter {


        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Returns the shared instance from list, so the pager reuses the fragments created in
         * initData.
         */
        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        /**
         * Follows the size of list, which is 2 after initData.
         */
        @Override
        public int getCount() {
            return list.size();
        }

    }

}
