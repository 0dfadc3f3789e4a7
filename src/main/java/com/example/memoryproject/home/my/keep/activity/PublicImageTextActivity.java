/*
 * Lets a user compose a post from text, up to nine images, a background template and background
 * music, then publish it to the server. Picked images are shown locally in a grid and each one is
 * uploaded straight away; the server paths that come back collect in imgPaths. Background
 * templates load from the server into a popup strip, and choosing one stores its id in shared
 * preferences under type_id, which the save action reads back. Music comes either from an uploaded
 * file or from a music_url preference that onResume reads each time the screen returns to the
 * foreground. Request fields accumulate in paramsMap, and saving sends them as an album when the
 * intent type is "1" or as a notepad entry otherwise.
 */
package com.example.memoryproject.home.my.keep.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.base.GlideEngine;
import com.example.memoryproject.home.my.activity.MyMusicActivity;
import com.example.memoryproject.home.my.adapter.FullyGridLayoutManager;
import com.example.memoryproject.home.my.adapter.GridImageAdapter;
import com.example.memoryproject.home.my.adapter.ImageListAdapter;
import com.example.memoryproject.home.my.adapter.OneLineAdapter;
import com.example.memoryproject.home.my.bean.Notepad_TemplateBean;
import com.example.memoryproject.home.my.bean.SuiJiBJTBean;
import com.example.memoryproject.model.PhotoTempBean;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.StatusbarUtil;
import com.example.memoryproject.utils.TianQiPage;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;

/**
 * 公共编辑界面
 */
public class PublicImageTextActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ImageListAdapter.onClickImageView {

    /**
     * Text body sent as "content" on the notepad path; it is hidden and not read when the intent
     * type is "1".
     */
    @BindView(R.id.public_edit)
    EditText public_edit;
    @BindView(R.id.public_rv)
    RecyclerView public_rv;
    /**
     * Upper bound on selected images; it goes to the grid adapter, and the gallery picker asks
     * only for the remainder.
     */
    private int maxSelectNum = 9;
    private PictureParameterStyle mPictureParameterStyle;
    /**
     * Local media shown in the image grid and used for previews; picker results are appended to
     * it, and its size drives the remaining-selection count.
     */
    private List<LocalMedia> selectList;

    private GridImageAdapter adapter;
    /**
     * Shared request body, filled piecemeal by onClick, onResume and uploadAudio and serialized
     * whole by publish or publish1, so keys set earlier stay in it.
     */
    private Map<String, Object> paramsMap;
    /**
     * Belongs to the background popup and is assigned only when that popup is opened; query()
     * fills it once its response arrives.
     */
    private RecyclerView keep_rv;
    private ImageListAdapter adapterKeep;
    private OneLineAdapter oneLineAdapter;

    /**
     * Intent extra; "1" selects the album flow (no text box, publish1), and any other value,
     * including null, selects the notepad flow.
     */
    private String type;
    @BindView(R.id.bg_dui)
    ImageView bg_dui;
    @BindView(R.id.ivBg)
    ImageView ivBg;
    private ArrayList<String> tabText;
    /**
     * Template thumbnails for the selected tab, cleared and refilled by each query() response.
     */
    private ArrayList<Notepad_TemplateBean> imgList;
    private EditText public_title;
    /**
     * Read once during setup and sent as the "token" header on every request this screen makes.
     */
    private String token;
    /**
     * Template id from querybj, used as t_id unless a type_id preference overrides it at save
     * time.
     */
    private int id;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_common_save)
    TextView tvCommonSave;
    @BindView(R.id.tv_audio_path)
    TextView tvAudioPath;
    @BindView(R.id.button_bg)
    RelativeLayout button_bg;
    /**
     * Last server path returned by uploadAudio, whether the upload was music or an image.
     */
    private String audioPath;
    /**
     * Sent as "chakan"; starts at 1 and flips between 1 and 0 on each tap of ivShowORhide.
     */
    private int seeStatus = 1;

    /**
     * Server paths of uploaded images, appended in the order the uploads finish, which need not
     * match the grid order.
     */
    private List<String> imgPaths = new ArrayList<>();
    /**
     * Rebuilt from imgPaths on every publish1 call and sent as the "data" array.
     */
    private List<PhotoTempBean> mList = new ArrayList<>();

    @BindView(R.id.iv_showORhide)
    ImageView ivShowORhide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusbarUtil.initBlackLight(this);
        setContentView(R.layout.activity_public_image_text);
        // Must run after setContentView and before initViewAndData, because the @BindView fields
        // stay null until it binds them.
        ButterKnife.bind(this);

        initViewAndData();
    }
    /**
     * Starts as an empty bean so it is non-null before querybj's response replaces it.
     */
    private SuiJiBJTBean.DataBean dataBeans = new SuiJiBJTBean.DataBean();
    private void initViewAndData() {
        type = getIntent().getStringExtra("type");
        if ("1".equals(type)) {
            public_edit.setVisibility(View.GONE);
        } else {
            public_edit.setVisibility(View.VISIBLE);

        }
        // Shared style, reused later by the image preview.
        mPictureParameterStyle = TianQiPage.getInstance().getStyle();

        tvCommonTitle.setText("");
        tvCommonSave.setText("发布");

        paramsMap = new HashMap<>();
        imgList = new ArrayList<>();

        // Read before querybj so that request carries the token header.
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");

        // Asynchronous; ivBg and id are only set when the response arrives, after setup has
        // finished.
        querybj();

        selectList = new ArrayList<>();
        // Three-column grid for the picked images.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);

        public_rv.setLayoutManager(manager);
        // The add-tile callback is given at construction so the adapter can start the permission
        // and picker flow.
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        public_rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Guards against taps when nothing has been picked yet.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getMimeType();
                    int mediaType = PictureMimeType.getMimeType(pictureType);
                    // Only media type 1 opens the full-screen preview; any other type does nothing
                    // on tap.
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(PublicImageTextActivity.this)
                                    .themeStyle(R.style.picture_default_style)
                                    .setPictureStyle(mPictureParameterStyle)
                                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                    .isNotPreviewDownload(true)
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .openExternalPreview(position, selectList);
                            break;
                    }
                }
            }
        });

    }

    // 查背景图接口
    private void querybj() {
        // Loads the default background template; a non-200 code is ignored, and no error handler
        // is overridden.
        OkGo.<String>get("https://test.app-host.example/index.php/api/Notepad_Template/templateOne")
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(response.body());
                        int code = jsonObject.getIntValue("code");
                        if (code == 200) {
                            dataBeans = jsonObject.getObject("data", SuiJiBJTBean.DataBean.class);
                            String thumb = dataBeans.getThumb();
                            // The returned thumb is relative, so the host prefix is added before
                            // Glide loads it into ivBg.
                            Glide.with(PublicImageTextActivity.this).load("https://test.app-host.example/" + thumb).into(ivBg);

                            // Becomes the fallback t_id when the user never picks a template from
                            // the popup.
                            id = dataBeans.getId();
                        }

                    }
                });
    }

    /**
     * dp转像素
     */
    public int dip2px(Context context, float dipValue) {
        // Rounds to the nearest pixel by adding 0.5 before truncating; at density 2.0, 60 dp gives
        // 120.5, which becomes 120.
        float m = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * m + 0.5f);
    }

    /**
     * One handler serves all of these views; ButterKnife wires them from the ids, and the switch
     * routes by view id.
     */
    @OnClick({R.id.ll_common_back, R.id.tv_common_save, R.id.public_line, R.id.ll_select_bg, R.id.button_bg,R.id.iv_showORhide})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_bg:
            case R.id.ll_select_bg:
                // The tick marker stays selected while the popup is open and is cleared by the
                // dismiss listener.
                bg_dui.setSelected(true);
                //弹出底部pop
                View contentView = View.inflate(this, R.layout.keep_bg, null);
                PopupWindow window = new PopupWindow(contentView,
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                //设置window属性
                window.setFocusable(true);
                window.setOutsideTouchable(true);
                // Anchored to the bottom of the window and raised 120 pixels so it sits above the
                // bottom bar.
                window.showAtLocation(public_rv, Gravity.BOTTOM, 0, 120);
                window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        bg_dui.setSelected(false);
                    }
                });

                GridView gridview = contentView.findViewById(R.id.keep_grid);
                keep_rv = contentView.findViewById(R.id.keep_rv);

                window.update();

                // A tab's index is what query() sends as type_id, so the order of these entries
                // fixes the category mapping.
                tabText = new ArrayList<>();
                tabText.add("全部");
                tabText.add("清新");
                tabText.add("卡通");
                tabText.add("中国风");
                tabText.add("自然");
                tabText.add("节日");

                int oneW = dip2px(this, 60);
                int oneH = dip2px(this, 5);
                int size = tabText.size();
                // Sizes the grid as one row wide enough for every tab; at density 2.0, oneW is 120
                // and oneH is 10, giving 6 × 130 = 780 pixels.
                gridview.setLayoutParams(new LinearLayout.LayoutParams(size * (oneW + oneH), LinearLayout.LayoutParams.MATCH_PARENT));//设置GirdView布局参数,横向布局的关键
                gridview.setColumnWidth(oneW);//设置列表项宽
                gridview.setHorizontalSpacing(oneH);    //设置列表项水平间距
                gridview.setStretchMode(GridView.NO_STRETCH);
                gridview.setNumColumns(size); //设置列数量=列表集合数

                oneLineAdapter = new OneLineAdapter(this, tabText);
                gridview.setAdapter(oneLineAdapter);
                gridview.setOnItemClickListener(clickGrid);
                // Simulates a tap on the first tab so clickGrid highlights it and query(0) fills
                // the strip as soon as the popup opens.
                gridview.performItemClick(gridview.getAdapter().getView(0, null, null), 0, gridview.getAdapter().getItemId(0));

                break;
            case R.id.iv_showORhide:
                 // Each tap toggles between 1 and 0, and the toast appears only when switching to
                 // 0.
                 if(seeStatus==1){
                     ivShowORhide.setSelected(true);
                     Toast.makeText(this, "已选择匿名发布 ", Toast.LENGTH_SHORT).show();
                     seeStatus=0;
                 }else {
                     ivShowORhide.setSelected(false);
                     seeStatus=1;
                 }
                break;
            case R.id.ll_common_back:
                //删除背景音乐本地缓存
                if (DataHelper.contains(PublicImageTextActivity.this, "music_url")) {
                    DataHelper.removeSF(MyApp.getInstance(), "music_url");
                }
                finish();
                break;
            case R.id.public_line:
                new XPopup.Builder(this)
                        .asBottomList("请选择", new String[]{"系统音乐", "自定义音乐"},
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        // Position 0 opens the in-app music list; any other
                                        // position asks for storage permissions and then the
                                        // system file picker.
                                        if(position ==0){
                                            Intent intent = new Intent(PublicImageTextActivity.this, MyMusicActivity.class);
                                            startActivity(intent);
                                        }else {
                                            //申请读取手机本地存储权限
                                            catchPower();
                                        }

                                    }
                                })
                        .show();
                break;
            case R.id.tv_common_save:

                // -1 is treated as "no template chosen", so the id from querybj is kept.
                int intergerSF = DataHelper.getIntergerSF(MyApp.getInstance(), "type_id");
                if (intergerSF != -1) {
                    id = intergerSF;
                }
                // "name" is always sent as an empty string from this screen.
                paramsMap.put("name", "");
                if ("1".equals(type)) {
                    publish1();
                } else {
                    paramsMap.put("content", public_edit.getText().toString());

                    // bj_img is the image path list serialized to a JSON string, so the server
                    // receives a string value rather than a nested array.
                    paramsMap.put("bj_img", JSON.toJSONString(imgPaths));
                    paramsMap.put("t_id", id);
                    // Sends the anonymity flag; seeStatus becomes 0 after the user toggles it on.
                    paramsMap.put("chakan", seeStatus);
                    publish();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        //删除背景音乐本地缓存
        if (DataHelper.contains(PublicImageTextActivity.this, "music_url")) {
            // Mirrors the back-button path so the stored music choice is cleared whichever way the
            // user leaves.
            DataHelper.removeSF(MyApp.getInstance(), "music_url");
        }
        finish();
    }

    // 选择图片
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Picking images requires write access to storage; if the user denies it, only a toast
            // is shown.
            RxPermissions rxPermissions = new RxPermissions(PublicImageTextActivity.this);
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    if (aBoolean) {
                        //申请成功
                        showPopueWindow();


                    } else {
                        Toast.makeText(PublicImageTextActivity.this, "拒绝", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    };

    // 自定图片或者相册
    private void showPopueWindow() {
        // Bottom sheet offering gallery, camera or cancel; the window is dimmed while it is shown.
        View view = View.inflate(this, R.layout.popupwindow_camera_need, null);

        Button btn_pop_album = view.findViewById(R.id.btn_pop_album);
        Button btn_pop_camera = view.findViewById(R.id.btn_pop_camera);
        Button btn_pop_cancel = view.findViewById(R.id.btn_pop_cancel);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int mScreenWidth = dm.widthPixels;
        // The sheet spans the full width and a third of the height; a 1920-pixel-tall screen gives
        // 640.
        int mScreenHeight = dm.heightPixels * 1 / 3;
        final PopupWindow popupWindow = new PopupWindow(view,
                mScreenWidth, mScreenHeight);

        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        //点击相册
        btn_pop_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureSelector.create(PublicImageTextActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(maxSelectNum - selectList.size())
                        .minSelectNum(1)
                        .imageSpanCount(3)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .isPreviewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .isEnableCrop(true)
                        .isCompress(true)
                        .withAspectRatio(2, 3)
                        .rotateEnabled(false)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                // Dismissing the sheet here runs the dismiss listener, which restores full window
                // opacity.
                popupWindow.dismiss();

            }
        });

        //点击拍照按钮
        btn_pop_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureSelector.create(PublicImageTextActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .forResult(PictureConfig.CHOOSE_REQUEST);//调用相机
                popupWindow.dismiss();
            }
        });

        //点击关闭
        btn_pop_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //弹窗关闭时，恢复背景不透明
                WindowManager.LayoutParams params = getWindow().getAttributes();
                // Undoes the 0.5 dimming applied just before the sheet was shown.
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });
        // 设置好参数之后再show
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

    }

    // 背景图片
    private AdapterView.OnItemClickListener clickGrid = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Highlight first, then fetch, so the tab shows as selected while its request is still
            // in flight.
            oneLineAdapter.setSelectPosition(position);

            query(position);
        }
    };

    //    按分类查询背景图的接口
    private void query(int position) {

        // Fetches the templates for one category; the tab index is sent directly as type_id.
        OkGo.<String>get("https://test.app-host.example/index.php/api/notepad_template/templateType")
                .tag(this)
                .headers("token", token)
                .params("type_id", position)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            org.json.JSONObject jsonObject = new org.json.JSONObject(response.body());
                            JSONArray dataArray = jsonObject.getJSONArray("data");
                            Logger.i(dataArray.toString());

                            // Cleared before refilling so an earlier tab's thumbnails do not mix
                            // in.
                            imgList.clear();
                            for (int i = 0; i < dataArray.length(); i++) {
                                org.json.JSONObject idObj = dataArray.getJSONObject(i);
                                String url = idObj.getString("thumb");
                                int idKeep = idObj.getInt("id");
                                //加入处理添加条目
                                if (!TextUtils.isEmpty(url)) {
                                    imgList.add(new Notepad_TemplateBean("https://test.app-host.example/" + url, idKeep));
                                }
                            }
                            // A new layout manager and adapter are created on every response
                            // instead of updating the old ones.
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PublicImageTextActivity.this);
                            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            keep_rv.setLayoutManager(linearLayoutManager);
                            adapterKeep = new ImageListAdapter(PublicImageTextActivity.this, imgList);
                            keep_rv.setAdapter(adapterKeep);

                            // Taps on a thumbnail reach setPosition on this activity.
                            adapterKeep.setOnClickListener(PublicImageTextActivity.this);

                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                        // Failures are only logged; the strip is left unchanged.
                        Log.d("请求失败", "onError: ");
                    }
                });
    }

    public void catchPower() {
        RxPermissions rxPermissions = new RxPermissions(PublicImageTextActivity.this);
        // Asks for write and read storage access; the consumer gets true only when both are
        // granted, and only then opens the picker.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    //申请成功 //从系统获取BGM
                    pickFile();


                } else {
                    Toast.makeText(PublicImageTextActivity.this, "拒绝", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //选择mp3
    public void pickFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("audio/*"); //选择音频
        // Request code 0x11 is what onActivityResult matches to recognise the music pick.
        startActivityForResult(intent, 0x11);
    }

    // 文件上传接口
    public void uploadAudio(String audio, int type) {
        File file = new File(audio);

        OkGo.<String>post("https://test.app-host.example/index.php/api/upload/index")
                .tag(this)
                .headers("token", token)
                .params("file_name", file)
                .isMultipart(true)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(response.body());
                        // A non-200 code or an empty data field ends the call silently, so nothing
                        // is displayed or recorded.
                        if (jsonObject.getIntValue("code") != 200 || TextUtils.isEmpty(jsonObject.getString("data"))) {
                            return;
                        }
                        audioPath = jsonObject.getString("data");
                        if(type==1){
                            tvAudioPath.setText("背景音乐（" + audioPath + "）");
                            // A later onResume overwrites this key with music_url whenever that
                            // preference exists.
                            paramsMap.put("music", audioPath);
                        }else {
                             //添加图片部分
                            imgPaths.add(audioPath);
                            Logger.i(imgPaths.toString());
                        }
                    }
                });
    }

    /**
     * Turns a Uri into a filesystem path: a null Uri gives null, no scheme or a file scheme gives
     * the Uri's path, and a content scheme is looked up in MediaStore. Any other scheme gives
     * null.
     */
    public static String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri) {
            return null;
        }
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                // An empty cursor, or a missing DATA column, leaves the result null.
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was read.
                cursor.close();
            }
        }
        return data;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including coming back from the music list, so a
        // stored music_url is shown and put into the request.
        if (DataHelper.contains(PublicImageTextActivity.this, "music_url")) {
            String music_url = DataHelper.getStringSF(this, "music_url");
            tvAudioPath.setText("背景音乐（" + music_url + "）");
            paramsMap.put("music", music_url);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Returns before the result code is checked, so a cancelled pick with no data is dropped
        // here.
        if (data == null) return;

        if (resultCode == RESULT_OK) {
            //选择BGM
            if (requestCode == 0x11) {
                Uri uri = data.getData();//获取文件
                String path = getRealFilePath(this, uri);
                //上传------音频
                if (path != null) {
                    uploadAudio(path,1);
                } else {
                    Toast.makeText(this, "请把文件放到目录下（如：Music或Download）", Toast.LENGTH_LONG).show();
                }
            } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (int i=0;i<selectList.size();i++){
                    LocalMedia media = selectList.get(i);
                    // Uploads the compressed file when compression ran, otherwise the original
                    // file, with type 2 so each returned path lands in imgPaths.
                    uploadAudio(media.isCompressed() ? media.getCompressPath() : media.getRealPath(), 2);
                }
                // The grid shows the local files at once, whether or not their uploads have
                // finished.
                this.selectList.addAll(selectList);
                adapter.setList(this.selectList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    //发布信息文件图片
    private void publish1() {
        // Rebuilt from scratch so repeated saves do not duplicate entries.
        mList.clear();
        for (int i = 0; i < imgPaths.size(); i++) {
            PhotoTempBean p = new PhotoTempBean();
            p.setPic(imgPaths.get(i));
            mList.add(p);
        }

        paramsMap.put("data", mList);
        // If no music was set by an upload or by onResume, the stored preference value is used
        // instead.
        if (!paramsMap.containsKey("music")) {
            String aurio = DataHelper.getStringSF(this, "music_url");
            paramsMap.put("music", aurio);
        }


        // The round trip through fastjson turns the map, including its bean list, into a plain
        // JSON object whose string form becomes the body.
        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(JSON.toJSONString(paramsMap));
        OkGo.<String>post("https://test.app-host.example/index.php/api/Album/addAlbum")
                .tag(this)
                .headers("token", token)
                .upJson(jsonObject.toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());

                        com.alibaba.fastjson.JSONObject jsonObject1 = com.alibaba.fastjson.JSONObject.parseObject(response.body());


                        int code = jsonObject1.getIntValue("code");

                        if (code == 200) {
                            // On success the server's data field is shown as a toast and the
                            // screen closes; any other code leaves the screen open.
                            ToastUtils.showShort(jsonObject1.getString("data"));
                            finish();
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    //发布信息文件
    private void publish() {
        // Sends paramsMap as it stands when save is tapped, including only those image paths whose
        // uploads have finished.
        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(JSON.toJSONString(paramsMap));
        OkGo.<String>post("https://test.app-host.example/index.php/api/notepad/add")
                .tag(this)
                .headers("token", token)
                .upJson(jsonObject.toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());

                        com.alibaba.fastjson.JSONObject jsonObject1 = com.alibaba.fastjson.JSONObject.parseObject(response.body());
                        int code = jsonObject1.getIntValue("code");
                        if (code == 200) {
                            // The template choice and the music choice are cleared only on
                            // success, so a failed post keeps them for the next try.
                            DataHelper.removeSF(MyApp.getInstance(),"type_id");
                            DataHelper.removeSF(MyApp.getInstance(),"music_url");
                            finish();
                        }
                    }
                });
    }

    //多文件上传
    private void uploadMultiFile(String audioUrl, String filePath) {

        File file = new File(audioUrl);
        RequestBody image = RequestBody.create(MediaType.parse("image/jpg"), file);

        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file_name", filePath, image)//filename是服务器端保存的名字
                .addFormDataPart("imagetype", "multipart/form-data")// 设置类型
                .build();
        final Request request = new Request.Builder()
                .url("https://api.app-host.example/api/Upload")//请求的url
                .post(multipartBody)
                .build();
        // A fresh client is built for each call, rather than the OkGo client used elsewhere.
        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
        OkHttpClient okHttpClient = httpBuilder.build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp runs this callback off the main thread, so the toast is posted to the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(PublicImageTextActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, final okhttp3.Response response) throws IOException {
                // The body is read here, on the callback thread, because the UI runnable must not
                // perform network reads.
                final String body = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        List<String> list = new ArrayList<>();
                        try {
                            int intergerSF = DataHelper.getIntergerSF(MyApp.getInstance(), "type_id");

                            org.json.JSONObject responseJson = new org.json.JSONObject(body);
                            String url = responseJson.getString("data");
                            list.add(url);
                            org.json.JSONObject bodyJson = new org.json.JSONObject();
                            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                            String[] strings = new String[list.size()];
                            JSONArray jsonArray = new JSONArray();
                            // The list holds exactly one URL, so the entry is posted only when
                            // exactly one image is selected.
                            if (list.size() == selectList.size()) {
                                for (int i = 0; i < list.size(); i++) {
                                    jsonArray.put(list.get(i));
                                }
                                if (list.size() == jsonArray.length()) {
                                    bodyJson.put("bj_img", jsonArray);//数组
                                    bodyJson.put("name", public_title.getText().toString());
                                    bodyJson.put("content", public_edit.getText().toString());
                                    // t_id comes straight from the preference and can be -1 when
                                    // no template was chosen.
                                    bodyJson.put("t_id", intergerSF);
                                    RequestBody bodyjson = RequestBody.create(JSON, String.valueOf(bodyJson));
                                    OkGo.<String>post("https://test.app-host.example/index.php/api/notepad/add")
                                            .tag(this)
                                            .headers("token", token)
                                            .upRequestBody(bodyjson)
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onSuccess(Response<String> response) {
                                                    // This checks the HTTP status, not the "code" field
                                                    // in the JSON that the other requests check.
                                                    if (response.code() == 200) {
                                                        finish();
                                                    }

                                                }
                                            });
                                }
                            }

                        } catch (org.json.JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });

            }
        });


    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


    }

    @Override
    public void setPosition(String url, int id) {
        DataHelper.setIntergerSF(MyApp.getInstance(), "type_id", id);
        Glide.with(PublicImageTextActivity.this)
                .load(url)
                .into(ivBg);

    }
}
