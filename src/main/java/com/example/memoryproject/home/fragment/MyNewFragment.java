/*
 * Builds the user's own profile page: a header with avatar, nickname, number and background image,
 * a four-entry tag cloud, and a three-tab pager of child fragments. initView wires the views once,
 * and onResume refreshes the header from two backend requests each time the page shows, both
 * sending the token read in initView. Tapping the background opens a single-image picker; the
 * result comes back through onActivityResult, is uploaded, and the returned path is saved by a
 * second request before the image is reloaded. Two popup menus dim the whole activity window while
 * open and restore it when dismissed.
 */
package com.example.memoryproject.home.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.androidkun.xtablayout.XTabLayout;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.base.GlideEngine;
import com.example.memoryproject.design.TextDrawable;
import com.example.memoryproject.home.activity.InfoActivity;
import com.example.memoryproject.home.my.activity.CreateClanActivity;
import com.example.memoryproject.home.my.activity.EditDataActivity;
import com.example.memoryproject.home.my.activity.FansActivity;
import com.example.memoryproject.home.my.activity.FeedbackAndHelpActivity;
import com.example.memoryproject.home.my.activity.LineageActivity;
import com.example.memoryproject.home.my.activity.MyLikeActivity;
import com.example.memoryproject.home.my.activity.SetActivity;
import com.example.memoryproject.home.my.activity.WalletActivity;
import com.example.memoryproject.home.my.fragment.KeepFragment;
import com.example.memoryproject.home.my.fragment.PhotoFragment;
import com.example.memoryproject.home.my.keep.activity.PublicImageTextActivity;
import com.example.memoryproject.jiapu.fragment.HomeMeFragment;
import com.example.memoryproject.main.YQMActivity;
import com.example.memoryproject.model.PersonalDataBean;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.ShareUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.next.tagview.TagCloudView;

/**
 * 我的页面
 */

public class MyNewFragment extends Fragment implements TagCloudView.OnTagClickListener {

    /**
     * Background image at the top of the header; tapping it starts the picker, and query and
     * editBjimg load into it.
     */
    @BindView(R.id.iv_lunbo)
    ImageView ivLunbo;
    @BindView(R.id.xl_toolbar)
    Toolbar xlToolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.my_tab)
    XTabLayout myTab;
    @BindView(R.id.my_vp)
    ViewPager myVp;
    /**
     * Opens the bottom action popup built by showPopueWindow.
     */
    @BindView(R.id.my_cz)
    ImageView my_cz;
    @BindView(R.id.my_human_being_icon)
    CircleImageView myHumanBeingIcon;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.td_follow)
    TextDrawable tdFollow;
    @BindView(R.id.td_chat)
    TextDrawable tdChat;
    @BindView(R.id.ll_editinfo)
    LinearLayout ll_editinfo;
    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    /**
     * Holds four tags whose positions matter: query overwrites indices 0 to 2, and onTagClick
     * dispatches by index.
     */
    @BindView(R.id.tag_cloud_view_0)
    TagCloudView tagCloudView0;

    /**
     * Set to the host activity in initView and used by the network callbacks for Glide and shared
     * preferences.
     */
    private Context mContext;
    /**
     * Uses the same image as placeholder, fallback and error, so a missing or failed image always
     * shows the default background.
     */
    private RequestOptions options;
    /**
     * Read only once, in initView, so every request here sends the token that was stored when the
     * view was created.
     */
    private String token;
    private Unbinder bind;
    /**
     * Tab titles; their order must match the fragment list built in initView, because getPageTitle
     * and getItem use the same position.
     */
    private ArrayList<String> title;
    /**
     * data holds the invitation code read just before sharing; getSurname is filled by
     * querySurname and stays null until that response arrives.
     */
    private String data, getSurname;
    /**
     * A new window is created on each showPopueWindow call, and the button listeners dismiss it
     * through this field.
     */
    PopupWindow popupWindow;
    PopupWindow popupWindow1;
    private List<String> tags;
    /**
     * Status from the profile response; 1 lets td_chat open the lineage screen, and any other
     * value, including the default 0 before a response, shows the edit prompt instead.
     */
    private int isHaveInfo;
    private int id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_my_new, container, false);
        // Kept so onDestroyView can unbind; after that the bound fields are null, which is why
        // later network callbacks check them before touching views.
        bind = ButterKnife.bind(this, inflate);
        initView();

        return inflate;
    }

    private void initView() {
        tvNickname.getPaint().setFakeBoldText(true);
        options = new RequestOptions()
                .placeholder(R.mipmap.zhuyebjt)
                .fallback(R.mipmap.zhuyebjt)
                .error(R.mipmap.zhuyebjt);

        // The token must be read here, before getCode below sends it as a header.
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        // mContext must be set before the DataHelper.contains check below, which reads preferences
        // through it.
        mContext = getActivity();
        // Tag order is native place, follows, likes, messages; query replaces the first three
        // labels with live values.
        tags = new ArrayList<>();
        tags.add("籍贯");
        tags.add("关注");
        tags.add("赞过");
        tags.add("消息");
        tagCloudView0.setTags(tags);
        tagCloudView0.setOnTagClickListener(this);

        //vp
        List<Fragment> list = new ArrayList<>();
        // Tabs read album, journal and family tree, in the same order as the three fragments added
        // below.
        title = new ArrayList<>();
        title.add("相册");
        title.add("日志");
        title.add("家谱");
        PhotoFragment photo = new PhotoFragment();
        KeepFragment keep = new KeepFragment();
        list.add(photo);
        list.add(keep);
        list.add(new HomeMeFragment());

        // Uses the child fragment manager so the pages are nested inside this fragment; getItem
        // hands back the instances built above, for positions 0 to 2.
        myVp.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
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

        // Tab labels come from the adapter's getPageTitle.
        myTab.setupWithViewPager(myVp);
        // The invitation code is requested only while none is stored; getCode saves it on success,
        // so later view creations skip the request.
        if (!DataHelper.contains(mContext, "invitationCode")) {
            getCode();
        }

        ll_editinfo.setOnClickListener(new View.OnClickListener() {        //编辑资料按钮
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), EditDataActivity.class));
            }
        });
        my_cz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopueWindow();
            }
        });
    }

    //操作弹框
    private void showPopueWindow() {
        // Bottom sheet with album, journal and cancel buttons, sized to full screen width and one
        // third of the height, e.g. 1080 by 2340 pixels gives 1080 by 780.
        View view = View.inflate(getActivity(), R.layout.popupwindow_mycz, null);
        Button btn_pop_album = (Button) view.findViewById(R.id.btn_pop_album);
        Button btn_pop_rizhi = (Button) view.findViewById(R.id.btn_pop_rizhi);
        Button btn_pop_cancel = (Button) view.findViewById(R.id.btn_pop_cancel);
        //宽度
        int width = getResources().getDisplayMetrics().widthPixels;
        //高度
        int height = (int) ((getResources().getDisplayMetrics().heightPixels * 1) / 3);

        popupWindow = new PopupWindow(view, width, height);
        // Focusable and outside-touchable let a tap outside or the back key dismiss it, which runs
        // the dismiss listener that restores the window alpha.
        popupWindow.setFocusable(true);//获取焦点
        popupWindow.setOutsideTouchable(true);

        //设置点击事件
        btn_pop_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The album button only shows an "under optimization" toast and closes the sheet.
                ToastUtils.showShort("功能优化中");
                popupWindow.dismiss();
            }
        });
        btn_pop_rizhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PublicImageTextActivity.class);
                // Passes the extra "type" as the string "2", which PublicImageTextActivity reads.
                intent.putExtra("type", "2");
                startActivity(intent);

                popupWindow.dismiss();
            }
        });
        btn_pop_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        //让popupwindow下的背景点发生改变
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //取消恢复默认
                WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
                layoutParams.alpha = 1.0f;
                getActivity().getWindow().setAttributes(layoutParams);
            }
        });

        //设置背景透明度
        WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
        // Dims the entire activity window, not only the area behind the popup.
        layoutParams.alpha = 0.5f;
        getActivity().getWindow().setAttributes(layoutParams);

        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        /**
         * 第一个参数，popupWindow（展示界面）的父控件
         * 第二个参数，所在位置
         * 第三个参数，x位移
         * 第四个参数，y位移
         */
    }

    /**
     * Side menu with eight rows, sized to two fifths of the width and 0.54 of the height, e.g.
     * 1080 by 2340 pixels gives 432 by 1263.
     */
    private void showPopueWindow1() {
        View view = View.inflate(getActivity(), R.layout.popitem, null);
        RelativeLayout my_share = (RelativeLayout) view.findViewById(R.id.my_share);
        RelativeLayout my_zongqin = (RelativeLayout) view.findViewById(R.id.my_zongqin);
        RelativeLayout my_store = (RelativeLayout) view.findViewById(R.id.my_store);
        RelativeLayout my_guanlian = (RelativeLayout) view.findViewById(R.id.my_guanlian);
        RelativeLayout my_qianbao = (RelativeLayout) view.findViewById(R.id.my_qianbao);
        RelativeLayout my_yqm = (RelativeLayout) view.findViewById(R.id.my_yqm);
        RelativeLayout my_fankui = (RelativeLayout) view.findViewById(R.id.my_fankui);
        RelativeLayout my_shezhi = (RelativeLayout) view.findViewById(R.id.my_shezhi);
        //宽度
        int width = (int) ((getResources().getDisplayMetrics().widthPixels*2)/5);
        //高度
        int height = (int) ((getResources().getDisplayMetrics().heightPixels) * 0.54);

        popupWindow1 = new PopupWindow(view, width, height);
        popupWindow1.setFocusable(true);//获取焦点
        popupWindow1.setOutsideTouchable(true);

        //设置点击事件
        my_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the invitation code at click time, so a code saved by getCode after the
                // page opened is still used.
                data = DataHelper.getStringSF(mContext, "invitationCode");
                ShareUtils.shareWebWithDialog(
                        getActivity(),
                        "https://a.app.qq.com/dom/micro/open.jsp?pkgname=com.example.memoryproject",
                        "你我有谱",
                        "邀请码：" + data,
                        "",
                        R.mipmap.ic_launcher);

                popupWindow1.dismiss();
            }
        });
        my_zongqin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CreateClanActivity.class);
                startActivity(intent);

                popupWindow1.dismiss();
            }
        });
        my_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store and linked-user rows only show a "not yet available" toast.
                ToastUtils.showShort("功能暂未开通");

                popupWindow1.dismiss();
            }
        });
        my_guanlian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort("功能暂未开通");
                popupWindow1.dismiss();
            }
        });
        my_qianbao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WalletActivity.class);
                startActivity(intent);

                popupWindow1.dismiss();
            }
        });
        my_yqm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), YQMActivity.class);
                startActivity(intent);

                popupWindow1.dismiss();
            }
        });
        my_fankui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, FeedbackAndHelpActivity.class);
                startActivity(intent);

                popupWindow1.dismiss();
            }
        });
        my_shezhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SetActivity.class);
                startActivity(intent);

                popupWindow1.dismiss();
            }
        });

        //让popupwindow下的背景点发生改变
        popupWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //取消恢复默认
                WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
                layoutParams.alpha = 1.0f;
                getActivity().getWindow().setAttributes(layoutParams);
            }
        });

        //设置背景透明度
        WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
        layoutParams.alpha = 0.5f;
        getActivity().getWindow().setAttributes(layoutParams);

        // Anchored at the top right, moved 20 pixels in from the right edge and 100 pixels down
        // from the top.
        popupWindow1.showAtLocation(view, Gravity.TOP | Gravity.RIGHT, 20, 100);
        /**
         * 第一个参数，popupWindow（展示界面）的父控件
         * 第二个参数，所在位置
         * 第三个参数，x位移
         * 第四个参数，y位移
         */
    }

    /**
     * Both requests run every time the page becomes visible, so returning from EditDataActivity
     * refreshes the header; their responses can arrive in either order.
     */
    @Override
    public void onResume() {
        super.onResume();
        //我的家族信息（宗亲）
        querySurname();

        //详细信息
        query();
    }

    /**
     * Fetches the profile; only a response with code 200 is handled, and anything else leaves the
     * header as it was.
     */
    private void query() {
        OkGo.<String>post("https://api.backend.example/index.php/api/genealogy/userInfo")
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if (jsonObject.getIntValue("code") == 200) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            PersonalDataBean personalDataBean = data.toJavaObject(PersonalDataBean.class);
                            // Status and user id are stored before the view check, so they update
                            // even when the view has already been destroyed.
                            isHaveInfo = personalDataBean.getStatus();
                            DataHelper.setIntergerSF(mContext, "tq_app_user_id", personalDataBean.getId());
                            // Stops here if the view was destroyed while the request was running.
                            if (tvNickname == null || tvSign == null || tagCloudView0 == null || mContext == null) {
                                return;
                            }
                            tvNickname.setText(personalDataBean.getNickname());
                            tvSign.setText("谱号：" + personalDataBean.getYp_num());
                            // An empty native place shows "not set" in the first tag.
                            if (TextUtils.isEmpty(personalDataBean.getJi_guan()))
                                tags.set(0, "未设置");
                            else {
                                tags.set(0, personalDataBean.getJi_guan());
                            }
                            id = personalDataBean.getId();
                            // A zero count shows only the label, e.g. follow 0 gives "关注" and
                            // follow 12 gives "关注12".
                            tags.set(1, "关注" + (personalDataBean.getFollow() == 0 ? "" : personalDataBean.getFollow()));
                            tags.set(2, "赞过" + (personalDataBean.getZan() == 0 ? "" : personalDataBean.getZan()));
                            // Set again because the list was changed in place, and the view
                            // redraws only on setTags.
                            tagCloudView0.setTags(tags);

                            Glide.with(mContext).load(personalDataBean.getAvatar()).apply(options).into(myHumanBeingIcon);
                            // The background comes back as a relative path and is prefixed with
                            // the server base; the avatar is loaded exactly as returned.
                            Glide.with(mContext).load("https://api.backend.example/" + personalDataBean.getBj_img()).apply(options).into(ivLunbo);
                        }
                    }
                });
    }

    //姓氏
    private void querySurname() {
        // Stores the clan surname from the "xing" field for nextPage to pass on.
        OkGo.<String>get("https://api.backend.example/index.php/api/clan/clanHomepage")
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if (jsonObject.getIntValue("code") == 200) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            getSurname = data.getString("xing");
                        }
                    }
                });
    }

    private void nextPage() {
        Intent intent = new Intent(getActivity(), LineageActivity.class);
        // Sends null if td_chat is tapped before querySurname has answered.
        intent.putExtra("surname", getSurname);
        startActivity(intent);
    }

    /**
     * ButterKnife routes clicks on these four ids here; ids without a case below do nothing.
     */
    @OnClick({R.id.ll_opt_group, R.id.iv_lunbo, R.id.td_chat, R.id.td_follow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.td_chat:
                // Status 1 opens the lineage screen; any other status asks the user to edit their
                // profile first.
                if (isHaveInfo == 1){
                    nextPage();
                }else{
                    editInfo();
                }
                break;
            case R.id.iv_lunbo:
                // Single-image gallery pick, three thumbnails per row; the request code 188 must
                // match the check in onActivityResult.
                PictureSelector.create(MyNewFragment.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .imageSpanCount(3)// 每行显示个数
                        .selectionMode(PictureConfig.SINGLE)
                        .forResult(188);
                break;
            case R.id.ll_opt_group:
                showPopueWindow1();
                break;
        }
    }

    private void editInfo() {
        // A confirm dialog; confirming opens EditDataActivity, and cancelling only closes it.
        new XPopup.Builder(getContext()).
                asConfirm("是否编辑信息", "请先编辑个人信息", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                startActivity(new Intent(getActivity(), EditDataActivity.class));
            }
        }).show();
    }

    /**
     * First step of the background change: a multipart upload under the field file_name, whose 200
     * response data is handed to editBjimg.
     */
    private void upload(String path) {
        File file = new File(path);
        OkGo.<String>post("https://api.backend.example/index.php/api/upload/index")
                .tag(this)
                .headers("token", token)
                .params("file_name", file)
                .isMultipart(true)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if (jsonObject.getIntValue("code") == 200) {
                            String data = jsonObject.getString("data");
                            editBjimg(data);
                        }
                    }
                });

    }

    /**
     * Second step: saves the uploaded path as the user's background, then loads the path the
     * server returns, prefixed with the server base.
     */
    private void editBjimg(String img) {
        OkGo.<String>post("https://api.backend.example/index.php/api/user/editBjimg")
                .tag(this)
                .headers("token", token)
                .params("img", img)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if (jsonObject.getIntValue("code") == 200) {
                            String imgUrl = jsonObject.getString("data");
                            // Skips loading if the view was destroyed during the request.
                            if (ivLunbo == null) {
                                return;
                            }
                            Glide.with(mContext).load("https://api.backend.example/" + imgUrl).apply(options).into(ivLunbo);
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful picks with request code 188 are handled; each selected item is uploaded,
        // which in single mode is one file.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 188) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia localMedia : selectList) {
                    upload(localMedia.getRealPath());
                }
            }
        }
    }

    private void popup(View view) {
        // Attach list shown next to the given view; the handler switches on the chosen label text,
        // so labels and cases must match exactly.
        new XPopup.Builder(mContext)
                .atView(view)  // 依附于所点击的View，内部会自动判断在上方或者下方显示
                .asAttachList(new String[]{"分享主页", "我的宗亲", "我的店铺", "关联用户", "钱包", "邀请码", "反馈与帮助", "设置"},
                        new int[]{R.mipmap.tianqi_my_group1, R.mipmap.tianqi_my_group2, R.mipmap.my_store, R.mipmap.tianqi_my_group3, R.mipmap.tianqi_my_group4, R.mipmap.tianqi_my_group7, R.mipmap.tianqi_my_group5, R.mipmap.tianqi_my_group6},
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                Intent intent = new Intent();
                                switch (text) {
                                    case "钱包":
                                        intent.setClass(mContext, WalletActivity.class);
                                        startActivity(intent);
                                        break;
                                    case "我的宗亲":
                                        intent.setClass(mContext, CreateClanActivity.class);
                                        startActivity(intent);
                                        break;
                                    case "分享主页":
                                        data = DataHelper.getStringSF(mContext, "invitationCode");
                                        ShareUtils.shareWebWithDialog(
                                                getActivity(),
                                                "https://a.app.qq.com/dom/micro/open.jsp?pkgname=com.example.memoryproject",
                                                "你我有谱",
                                                "邀请码：" + data,
                                                "",
                                                R.mipmap.ic_launcher);
                                        break;
                                    case "反馈与帮助":
                                        intent.setClass(mContext, FeedbackAndHelpActivity.class);
                                        startActivity(intent);
                                        break;
                                    case "设置":
                                        intent.setClass(mContext, SetActivity.class);
                                        startActivity(intent);
                                        break;
                                    case "关联用户":
                                        ToastUtils.showShort("功能暂未开通");
                                        break;
                                    case "邀请码":
                                        data = DataHelper.getStringSF(mContext, "invitationCode");
                                        Intent intent1 = new Intent(getActivity(), YQMActivity.class);
                                        startActivity(intent1);
                                        break;
                                    case "我的店铺":
                                        ToastUtils.showShort("功能暂未开通");
                                        break;
                                }

                            }
                        })
                .show();
    }

    /**
     * Sends an invitation code; on code 200 it shows a success toast, otherwise it shows the
     * server's msg field.
     */
    private void helpCode(String code) {
        OkGo.<String>post("https://api.backend.example/index.php/api/Invite_Caozuo/addCaozuo")
                .tag(this)
                .headers("token", token)
                .params("code", code)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if (jsonObject.getIntValue("code") == 200) {
                            ToastUtils.showShort("助力成功");
                        } else {
                            ToastUtils.showShort(jsonObject.getString("msg"));
                        }
                    }
                });
    }

    /**
     * Requests an invitation code and, on code 200, stores its data under "invitationCode", the
     * key that the share and invite actions read.
     */
    private void getCode() {
        OkGo.<String>get("https://api.backend.example/index.php/api/Invitation_Code/addCode")
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if (jsonObject.getIntValue("code") == 200) {
                            //生成邀请码
                            String data = jsonObject.getString("data");
                            DataHelper.setStringSF(mContext, "invitationCode", data);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, which sets the bound view fields to null.
        bind.unbind();
    }

    @Override
    public void onTagClick(int position) {
        // Positions 1 to 3 open follows, likes and messages; position 0, the native place tag,
        // opens nothing.
        if (position == 1) {
            startActivity(new Intent(getContext(), FansActivity.class));
        } else if (position == 2) {
            startActivity(new Intent(getContext(), MyLikeActivity.class));
        } else if (position == 3) {
            startActivity(new Intent(getActivity(), InfoActivity.class));
        }
    }
}
