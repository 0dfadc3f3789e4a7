/*
 * Hosts the main screen: a pager of four fragments tied to a TabLayout whose tabs switch between
 * bold primary-colored and gray styling with matching icons. onCreate builds it all in
 * initViewAndData, which may first open the update dialog and, without a stored guide_lead entry,
 * queues a two-step guide over the tabs. Each onResume fetches the user's record and, when no
 * surname comes back, opens a full-screen popup whose confirm posts the surname, saves it and
 * tells the fragment at index 1 to reload. Back presses go to a two-press exit, and onDestroy
 * cancels this activity's tagged requests.
 */
package com.example.memoryproject.home.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.design.SecondComponent;
import com.example.memoryproject.design.SimpleComponent;
import com.example.memoryproject.home.fragment.HomeFragment;
import com.example.memoryproject.home.fragment.JiapuFragment;
import com.example.memoryproject.home.fragment.LineagetabFragment;
import com.example.memoryproject.home.fragment.MyNewFragment;
import com.example.memoryproject.home.my.bean.UserInfo;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.MyViewPager;
import com.example.memoryproject.utils.StatusbarUtil;
import com.example.memoryproject.utils.Utils_Wy;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.tools.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listener.Md5CheckResultListener;
import listener.UpdateDownloadListener;

import model.UiConfig;
import model.UpdateConfig;

import update.UpdateAppUtils;

public class HomeActivity extends AppCompatActivity {

    private MyViewPager main_vp;
    private TabLayout main_tab;
    /**
     * Pages in pager order; index 1 must stay the LineagetabFragment because confirm() casts
     * list.get(1) to that type.
     */
    private List<Fragment> list = new ArrayList<>();
    /**
     * Tab titles, parallel to list by index; getPageTitle reads them, and the tab listener
     * compares the label text against them to pick each icon.
     */
    private List<String> title = new ArrayList<>();
    private Context mContext;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; it starts at 0, so
     * the first press always shows the toast.
     */
    private long exitTime;
    /**
     * Used both as the download source given to UpdateAppUtils and as the data URI of the view
     * intent in installApk.
     */
    private String apkUrl ="https://download.genealogy.example/one/app-release.apk";
    private String updateTitle = "发现新版本V1.05";
    private String updateContent = "1.界面优化，给您带来更好的体验    2.修复已知bug    3.宗亲部分功能开通";
    /**
     * Process-wide cache filled lazily by getVersion(); it stays null and is retried on the next
     * call if the package lookup fails.
     */
    private static String sVersion;
    /**
     * Kept so showPopueWindow can skip opening a second popup while one is still showing.
     */
    PopupWindow popupWindow;
    /**
     * Surname typed in the popup; set by the confirm click and read both when confirm() builds the
     * request body and when its success callback saves it.
     */
    private String xing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        StatusbarUtil.initWhiteLight(this);
        UpdateAppUtils.init(HomeActivity.this);
        // The only checked exception comes from the package lookup at the start of
        // initViewAndData; it is printed rather than rethrown.
        try {
            initViewAndData();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Selecting tabs 1, 2, 3 and then 0 drives the listener added in initViewAndData through
        // every tab: each selection styles the new tab as selected and the previous one as
        // unselected, creating custom views on the way, so all four tabs end with custom views and
        // tab 0 ends highlighted.
        main_tab.selectTab(main_tab.getTabAt(1));
        main_tab.selectTab(main_tab.getTabAt(2));
        main_tab.selectTab(main_tab.getTabAt(3));
        main_tab.selectTab(main_tab.getTabAt(0));
        // Icons set directly on each tab, with only tab 0 using its selected-state image and the
        // others their unselected images.
        main_tab.getTabAt(0).setIcon(R.mipmap.jiapu1);
        main_tab.getTabAt(1).setIcon(R.mipmap.zongqin2);
        main_tab.getTabAt(2).setIcon(R.mipmap.gushi2);
        main_tab.getTabAt(3).setIcon(R.mipmap.my2);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here without calling super, so the key goes to exit() instead of the
        // default back handling that would finish the activity.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A press more than 2000 ms after the recorded time shows a toast and records the new time; a
     * press within 2000 ms sends a home-screen intent, which moves the app to the background
     * without calling finish(). For example, presses at 10000 and 11500 ms differ by 1500, so the
     * second opens the home screen; a second press at 12500 would toast again.
     */
    private void exit() {
        if (System.currentTimeMillis() - exitTime > 2000) {
            Toast.makeText(HomeActivity.this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        }
    }



    /**
     * 判断版本是否需要更新
     *
     * @param version 版本号
     * @return true 已是最新版本，无需更新  false 不是最新版本，需要更新
     */
    public static boolean isLatest(String version) {
        // Empty input returns true before the installed version is even read.
        if (TextUtils.isEmpty(version)) {
            return true;
        }
        // Versions are compared as exact strings, not by numeric parts: "1.05" against "1.05"
        // gives true, while "1.5" against "1.05" gives false and counts as needing an update.
        String curVersion = getVersion();
        if (TextUtils.isEmpty(curVersion)) {
            // 本地默认为最新，不做更新
            return true;
        } else {
            // 当前版本与需要比较的版本号相同，即为最新版本，无需更新
            return curVersion.equals(version) ? true : false;
        }
    }

    /**
     * Runs once from onCreate and fills main_vp, main_tab, list and title, which onCreate uses
     * right after this returns.
     */
    private void initViewAndData() throws PackageManager.NameNotFoundException {
        mContext = this;
        //检查版本更新
        if (!isLatest(getPackageManager().getPackageInfo(getPackageName(), 0).versionName)) {
            updateAPP();
        }
        main_vp = (MyViewPager) findViewById(R.id.main_vp);
        main_tab = (TabLayout) findViewById(R.id.main_tab);
        // Posting defers the guide until after onCreate returns instead of building it while the
        // view hierarchy is still being set up; the guide_lead check lets showGuideView2 keep it
        // from appearing again once that key is written.
        if (!DataHelper.contains(mContext, "guide_lead")) main_tab.post(this::showGuideView);
        HomeFragment homeFragment = new HomeFragment();
        JiapuFragment jiapuFragment = new JiapuFragment();
        LineagetabFragment lineagetabFragment = new LineagetabFragment();
        MyNewFragment myNewFragment = new MyNewFragment();
        // The order here sets each fragment's page index and must match the order of title below.
        list.add(jiapuFragment);
        list.add(lineagetabFragment);
        list.add(homeFragment);
        list.add(myNewFragment);

        title.add("家谱");
        title.add("宗亲");
        title.add("故事");
        title.add("我的");
        // getItem returns the fragments prebuilt in list, so the adapter hands out these four
        // instances rather than creating new ones per position.
        main_vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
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
        // Listener shared by every tab: both callbacks attach custom_tab_layout_text the first
        // time a tab is touched, then style its text1 label and iv_tab image.
        main_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab has no custom view until it is first selected or unselected, so one is
                // created here before the lookups below.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                textView.setTypeface(Typeface.DEFAULT_BOLD);

                ImageView tabIcon = tab.getCustomView().findViewById(R.id.iv_tab);

                // The icon is chosen by label text, so renaming a title in initViewAndData without
                // changing these strings sends that tab to the final else branch and its my1 icon.
                if (textView.getText().toString().equals("家谱")) {
                    tabIcon.setBackgroundResource(R.mipmap.jiapu1);
                } else if (textView.getText().toString().equals("宗亲")) {
                    tabIcon.setBackgroundResource(R.mipmap.zongqin1);
                } else if (textView.getText().toString().equals("有铺")) {
                    tabIcon.setBackgroundResource(R.mipmap.youpu1);
                } else if (textView.getText().toString().equals("故事")) {
                    tabIcon.setBackgroundResource(R.mipmap.gushi1);
                } else {
                    tabIcon.setBackgroundResource(R.mipmap.my1);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Same lazy creation as in onTabSelected, since a tab can be unselected before it
                // was ever selected, as tab 0 is during onCreate.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTypeface(Typeface.DEFAULT);
                textView.setTextColor(getResources().getColor(R.color.gray_text));

                ImageView tabIcon = tab.getCustomView().findViewById(R.id.iv_tab);
                // Mirrors the selected branch with the unselected images; any unmatched label
                // falls to my2.
                if (textView.getText().toString().equals("家谱")) {
                    tabIcon.setBackgroundResource(R.mipmap.jiapu2);
                } else if (textView.getText().toString().equals("宗亲")) {
                    tabIcon.setBackgroundResource(R.mipmap.zongqin2);
                } else if (textView.getText().toString().equals("有铺")) {
                    tabIcon.setBackgroundResource(R.mipmap.youpu2);
                } else if (textView.getText().toString().equals("故事")) {
                    tabIcon.setBackgroundResource(R.mipmap.gushi2);
                } else {
                    tabIcon.setBackgroundResource(R.mipmap.my2);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //让tab绑定上pager
        main_tab.setupWithViewPager(main_vp);


    }

    /**
     * 自定义选择更新
     */
    private void updateAPP() {
        //个性化配置下载
        UpdateConfig updateConfig = new UpdateConfig();
        // Options set on UpdateConfig before it is passed to UpdateAppUtils; how the wifi, MD5 and
        // always-show flags act is up to that library.
        updateConfig.setCheckWifi(true);
        updateConfig.setNeedCheckMd5(true);
        updateConfig.setNotifyImgRes(R.drawable.xin_icon);
        updateConfig.setAlwaysShowDownLoadDialog(true);
        //更新弹窗界面配置
        UiConfig uiConfig = new UiConfig();
        // Dialog look: the PLENTIFUL UI type, a logo image, and a button color given as a hex
        // string that Color.parseColor turns into an ARGB int.
        uiConfig.setUiType("PLENTIFUL");
        uiConfig.setUpdateLogoImgRes(R.drawable.gengxint);
        uiConfig.setUpdateBtnBgColor(Color.parseColor("#9A876A"));

        //显示新版本
        UpdateAppUtils
                .getInstance()
                .apkUrl(apkUrl)
                .updateTitle(updateTitle)
                .updateContent(updateContent)
                .uiConfig(uiConfig)
                .updateConfig(updateConfig)
                .setMd5CheckResultListener(new Md5CheckResultListener() {
                    // The MD5 result is not acted on here; only the download's finish leads to
                    // further work.
                    @Override
                    public void onResult(boolean result) {

                    }
                })
                .setUpdateDownloadListener(new UpdateDownloadListener() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onDownload(int progress) {

                    }

                    @Override
                    public void onFinish() {
                        // When the download finishes, installation is handed to installApk.
                        installApk();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                })
                .update();
    }

    /**
     * Opens apkUrl with an ACTION_VIEW intent under request code 0, so whichever activity the
     * system resolves for that URL handles it.
     */
    private void installApk() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(apkUrl));
        startActivityForResult(intent, 0);

    }

    /**
     * First guide step: dims the screen with alpha 150, outlines main_tab with padding 10 and
     * corner 20, and places a SimpleComponent at half the width and half the height that Utils_Wy
     * reports; dismissing it starts showGuideView2.
     */
    public void showGuideView() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(main_tab)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setOverlayTarget(true)
                .setHighTargetPadding(10);

        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                //第一步引导结束后，显示第二步引导
                showGuideView2();
            }
        });
        int x = Utils_Wy.getScreenDpWidth(mContext)/2;
        int y = Utils_Wy.getScreenDpHeight(mContext)/2;
        builder.addComponent(new SimpleComponent(x,y));
        Guide guide = builder.createGuide();
        guide.show(this);
    }

    /**
     * Second guide step over the same tab bar, with a SecondComponent at 0,0; its dismissal writes
     * the guide_lead key that initViewAndData checks before posting the guide again.
     */
    public void showGuideView2() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(main_tab)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setOverlayTarget(true)
                .setHighTargetPadding(10);

        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                // The stored value is not read in this file; only the key's presence matters to
                // the check in initViewAndData.
                DataHelper.setStringSF(mContext,"guide_lead","张三");
            }
        });
        builder.addComponent(new SecondComponent(0,0));
        Guide guide = builder.createGuide();
        guide.show(this);
    }

    /**
     * 获取当前App versionName
     *
     * @return App versionName
     */
    public static String getVersion() {
        // Cached after the first successful read; reads through MyApp.myApp so this static method
        // works without an activity context.
        if (TextUtils.isEmpty(sVersion)) {
            try {
                PackageManager manager = MyApp.myApp.getPackageManager();
                PackageInfo info = manager.getPackageInfo(MyApp.myApp.getPackageName(), 0);
                sVersion = info.versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sVersion;
    }

    /**
     * Called from every onResume: posts to selMsg with the stored token and, on reply code 200,
     * checks the returned record for a surname. A null data object or an empty xing both open the
     * surname popup; other codes do nothing.
     */
    private void displayInfo(){
        String url = "https://test.genealogy.example/index.php/api/Genealogy/selMsg";
        String token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        // Tagged with this activity so onDestroy can cancel it.
        OkGo.<String>post(url)
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        com.alibaba.fastjson.JSONObject object = JSONObject.parseObject(response.body());
                        if (object.getIntValue("code") == 200){
                            com.alibaba.fastjson.JSONObject data = object.getJSONObject("data");
                            if(data != null){
                                UserInfo userInfo = new UserInfo(data.getIntValue("id"),data.getString("uname"),data.getString("xing"),
                                        data.getString("shengri"),data.getString("zi_bei"),data.getIntValue("sex"),data.getIntValue("jie_hun"),
                                        data.getString("ji_guan"),data.getString("phone"),data.getIntValue("name_auth"),data.getString("nhom"),
                                        data.getString("content"),data.getString("money"),data.getIntValue("chakan_status"),data.getIntValue("pai_hang"));
                                String xing = userInfo.getXing();
                                if(TextUtils.isEmpty(xing)){
                                    showPopueWindow();
                                }
                            }else {
                                showPopueWindow();
                            }
                        }
                    }
                });
    }

    private void showPopueWindow() {
        // Stops a second popup when onResume runs displayInfo again while the first is still open.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        View view = View.inflate(this, R.layout.popupwindow_xing, null);
        EditText et_xing = view.findViewById(R.id.et_xing);
        LinearLayout ll_sure = view.findViewById(R.id.ll_sure);
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        // Sized to the display's full pixel width and height, focusable so the EditText can take
        // input, and not dismissed by touches outside it.
        popupWindow = new PopupWindow(view,width,height);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);

        ll_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only input only shows a toast and leaves the popup open;
                // otherwise the trimmed surname goes into xing before confirm() reads it.
                if(TextUtils.isEmpty(et_xing.getText().toString().trim())){
                    ToastUtils.s(HomeActivity.this,"请填写姓氏");
                }else {
                    xing = et_xing.getText().toString().trim();
                    confirm();
                    popupWindow.dismiss();
                }

            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full window opacity whenever the popup closes, undoing the 0.5 dimming
                // applied below.
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });
        //添加窗口透明度背景颜色
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Dims the activity window to half opacity behind the popup.
        params.alpha = 0.5f;
        getWindow().setAttributes(params);

        popupWindow.showAtLocation(view, Gravity.BOTTOM,0,0);
    }

    /**
     * The map is serialized with JSON.toJSONString and parsed back into a JSONObject, so a surname
     * of Li gives the body {"xing":"Li"}. On code 200 the surname is saved under the xing key and
     * the fragment at list index 1 is asked to query surnames; any other code shows the server's
     * msg as a toast.
     */
    public void confirm() {
        Map<String,Object> map=new HashMap<>();
        map.put("xing",xing);
        com.alibaba.fastjson.JSONObject object = (com.alibaba.fastjson.JSONObject) JSONObject.parseObject(JSON.toJSONString(map));
        OkGo.<String>post("https://test.genealogy.example/index.php/api/Genealogy/editXing_one").tag(this)
                .headers("token", DataHelper.getStringSF(MyApp.getInstance(), "token"))
                .upJson(object.toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        com.alibaba.fastjson.JSONObject object = JSONObject.parseObject(response.body());
                        if (object.getIntValue("code") == 200) {
                            // xing is read when the response arrives, so it holds the value from
                            // the latest confirm click.
                            DataHelper.setStringSF(mContext,"xing",xing);
                            ((LineagetabFragment) list.get(1)).querySurname();
                        }else {
                            com.blankj.utilcode.util.ToastUtils.showShort(object.getString("msg"));
                        }

                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the activity, so the surname check repeats each time the screen
        // comes back.
        displayInfo();
    }

    @Override
    protected void onDestroy() {
        // Cancels the requests tagged with this activity in displayInfo and confirm before super
        // tears the activity down.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
