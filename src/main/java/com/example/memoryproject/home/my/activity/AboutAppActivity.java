/*
 * Shows the app's about screen. onCreate binds the views, and initView reads the installed version
 * name into versions and displays it. onClick routes each tap by view id: it closes the screen,
 * opens a web page in CommonWebActivity through the "web_url" extra, opens YingYeZZActivity, or
 * runs genxin. genxin asks isLatest whether versions matches the cached result of getVersion. If
 * it does, it shows a toast; otherwise it hands the download address, dialog text and UI settings
 * to UpdateAppUtils, and a passed MD5 check then leads to installApk.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.activity.CommonWebActivity;
import com.example.memoryproject.utils.StatusbarUtil;

import listener.Md5CheckResultListener;
import listener.UpdateDownloadListener;

import model.UiConfig;
import model.UpdateConfig;

import update.UpdateAppUtils;

public class AboutAppActivity extends AppCompatActivity {

    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.gengxin_bbh)
    TextView gengxin_bbh;
    /**
     * Set in initView before the version lookup, so it is non-null even when that lookup throws;
     * onClick uses it for every intent it builds.
     */
    private Context mContext;
    private Unbinder bind;
    /**
     * Used twice: as the download source given to UpdateAppUtils, and as the URI that installApk
     * asks the system to view.
     */
    private String apkUrl = "https://download.familytree.example/one/app-release.apk";
    /**
     * Title and body text shown in the update dialog that genxin builds.
     */
    private String updateTitle = "发现新版本V1.04";
    private String updateContent = "1.界面优化，给您带来更好的体验    2.修复已知bug    3.宗亲部分功能开通";
    @BindView(R.id.rl_guanwang)
    RelativeLayout rl_guanwang;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app);
        StatusbarUtil.initBlackLight(this);
        bind = ButterKnife.bind(this);
        // A missing package entry is only logged. The screen still opens, but versions stays null
        // and the version label keeps its layout text.
        try {
            initView();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    private void initView() throws PackageManager.NameNotFoundException {
        tv_common_save.setVisibility(View.GONE);
        tv_common_title.setText("关于你我有谱");
        mContext=this;
        // Flag 0 asks for no extra package details; only versionName is read.
        versions=getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        gengxin_bbh.setText(versions);
    }

    @OnClick({R.id.ll_common_back, R.id.privacy_policy, R.id.service_agreement, R.id.gengxinbb,R.id.yingyezz,R.id.rl_guanwang})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.privacy_policy:
                intent.setClass(mContext, CommonWebActivity.class);
                intent.putExtra("web_url", "https://www.familytree.example/nous1.html");
                startActivity(intent);
                break;
            case R.id.service_agreement:
                intent.setClass(mContext, CommonWebActivity.class);
                intent.putExtra("web_url", "https://www.familytree.example/nous2.html");

                startActivity(intent);
                break;
            case R.id.rl_guanwang:
                intent.setClass(mContext, CommonWebActivity.class);
                intent.putExtra("web_url", "https://www.familytree.example");
                startActivity(intent);
                break;
            case R.id.yingyezz:
                intent.setClass(mContext, YingYeZZActivity.class);
                startActivity(intent);
                break;
            // The update check runs directly on the click thread, and its declared exception is
            // only logged.
            case R.id.gengxinbb:
                try {
                    genxin();
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Static cache shared by every instance and by the static helpers; getVersion fills it lazily.
     */
    private static String sVersion;
    /**
     * Installed version name set in initView; it stays null if the package lookup failed.
     */
    private String versions;


    /**
     * 是否是最新版本
     *
     * @param version 下发的最新版本号
     * @return true-是最新版本，false-非最新版本
     */
    public static boolean isLatest(String version) {
        // Three cases count as up to date: an empty offered version, an unknown current version,
        // or an exact string match. The check is plain equality, not ordering. For example,
        // current "1.0.3" against offered "1.0.4" gives false, and so does "1.0.5" against
        // "1.0.4".
        if (TextUtils.isEmpty(version)) {
            return true;
        }

        String curVersion = getVersion();
        if (TextUtils.isEmpty(curVersion)) {
            return true;
        }

        if (curVersion.equals(version)) {
            return true;
        }

        return false;
    }

    private void genxin() throws PackageManager.NameNotFoundException {
        // When versions is null because the lookup in initView failed, isLatest returns true and
        // only the toast appears.
        boolean b = AboutAppActivity.isLatest(versions);
        //如果不是最新版本
        if (!b){
        //默认设置
        UpdateConfig updateConfig = new UpdateConfig();
        // These UpdateConfig flags and the UiConfig values below take effect only through the
        // updateConfig and uiConfig calls in the builder chain.
        updateConfig.setCheckWifi(true);
        updateConfig.setNeedCheckMd5(true);
        updateConfig.setNotifyImgRes(R.drawable.xin_icon);
        updateConfig.setAlwaysShowDownLoadDialog(true);
        //界面设置
        UiConfig uiConfig = new UiConfig();
        uiConfig.setUiType("PLENTIFUL");
        uiConfig.setUpdateLogoImgRes(R.drawable.gengxint);
        uiConfig.setUpdateBtnBgColor(Color.parseColor("#9A876A"));
        UpdateAppUtils
                .getInstance()
                //设置更新的APK路径
                .apkUrl(apkUrl)
                //设置更新的标题
                .updateTitle(updateTitle)
                //设置更新的内容
                .updateContent(updateContent)
                .uiConfig(uiConfig)
                .updateConfig(updateConfig)
                .setMd5CheckResultListener(new Md5CheckResultListener() {
                    @Override
                    public void onResult(boolean result) {
                        // installApk runs only when the library reports that the downloaded file
                        // passed its MD5 check; a false result does nothing here.
                        if (result) {
                            installApk();
                        }
                    }
                })
                .setUpdateDownloadListener(new UpdateDownloadListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onDownload(int i) {
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }
                })
                .update();
    }else {
            // Reached whenever isLatest returns true, including both empty-version cases.
            ToastUtils.showShort("已经是最新版本");
        }
    }

    /**
     * Passes the remote APK address, not a local file, to any activity that handles ACTION_VIEW
     * for that URI, using request code 0.
     */
    private void installApk() {
        Intent install = new Intent();
        install.setAction(Intent.ACTION_VIEW);
        install.setData(Uri.parse(apkUrl));
        startActivityForResult(install, 0);
    }

    /**
     * 获取版本号
     *
     * @return 版本号字串
     */
    public static String getVersion() {

        // The package info is read only while the cache is empty, so a failed lookup is retried on
        // the next call. After an exception the method returns whatever sVersion holds, which may
        // be null. It uses MyApp.myApp rather than an activity, so it can be called statically.
        if (TextUtils.isEmpty(sVersion)) {
            try {
                sVersion = MyApp.myApp.getPackageManager().
                        getPackageInfo(MyApp.myApp.getPackageName(), 0)
                        .versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sVersion;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bindings made in onCreate; the binding object throws if unbind is called a
        // second time.
        bind.unbind();
    }
}
