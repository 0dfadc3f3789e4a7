/*
 * Lets the user pick up to nine images from the gallery or camera and shows them in a three-column
 * grid. It then uploads each image and publishes a post with the typed text, the clan id and the
 * uploaded image references. selectList is the one list shared by the grid adapter, the picker
 * result handler and the upload loop; thums collects one server reference per finished upload. The
 * "common" button starts one asynchronous upload per selected image, and only the response that
 * brings thums up to the size of selectList sends the final JSON post. A response code of 200 from
 * that post closes the screen; any other code shows the server's message.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.FullyGridLayoutManager;
import com.example.memoryproject.home.my.adapter.GridImageAdapter;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.StatusbarUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddNewMoneyActivity extends AppCompatActivity {

    @BindView(R.id.pd_back)
    ImageView pd_back;
    @BindView(R.id.rv_images)
    RecyclerView rvImages;
    @BindView(R.id.common)
    Button common;
    @BindView(R.id.quick)
    Button quick;
    @BindView(R.id.pd_public)
    EditText pd_public;
    /**
     * Renders selectList in the grid; its add-picture callback opens the camera/album popup.
     */
    private GridImageAdapter adapter;
    /**
     * Current selection; onActivityResult clears and refills this same instance and then hands it
     * to the adapter again, and the gallery receives it as the preselected media.
     */
    private List<LocalMedia> selectList;
    /**
     * Cap applied both to the adapter and to the gallery picker, so the two agree on nine images.
     */
    private int maxSelectNum = 9;
    private PopupWindow popupWindow;
    /**
     * Read once in initViewAndData; clan_id goes into the post body and token into the publish
     * request's header.
     */
    private int clan_id;
    private String token;
    List<String> mSelect;
    /**
     * Server references returned by the image uploads, in the order the responses arrive rather
     * than selection order; it is cleared at the start of each publish.
     */
    private List<String> thums = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusbarUtil.initBlackLight(this);
        setContentView(R.layout.activity_add_new_money);
        ButterKnife.bind(this);
        initViewAndData();
    }

    /**
     * For pd_back the binding class calls this method and then onClick, so one tap reaches both
     * handlers, and each of them finishes the activity.
     */
    @OnClick(R.id.pd_back)
    public void onClck(View view) {
        switch (view.getId()) {
            case R.id.pd_back:
                finish();
                break;
        }
    }

    /**
     * Must run after ButterKnife.bind because it uses rvImages.
     */
    private void initViewAndData() {
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        clan_id = DataHelper.getIntergerSF(MyApp.getInstance(), "clan_id");
        selectList = new ArrayList<>();
        FullyGridLayoutManager manager = new FullyGridLayoutManager(AddNewMoneyActivity.this,
                3, GridLayoutManager.VERTICAL, false);
        rvImages.setLayoutManager(manager);
        // onAddPicClickListener is a field initializer, so it already exists when onCreate reaches
        // this line.
        adapter = new GridImageAdapter(AddNewMoneyActivity.this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        rvImages.setAdapter(adapter);


    }


    /**
     * Builds a new bottom popup on every call, replacing the previous popupWindow reference, and
     * dims the activity window until the popup is dismissed.
     */
    private void showPopueWindow() {
        // 加载popupWindow的布局文件
        View contentView = View.inflate(AddNewMoneyActivity.this, R.layout.popupwindow_camera_need, null);
        Button btn_camera = contentView.findViewById(R.id.btn_pop_camera);
        Button btn_photo = contentView.findViewById(R.id.btn_pop_album);
        Button btn_cancel = contentView.findViewById(R.id.btn_pop_cancel);
        int w = getResources().getDisplayMetrics().widthPixels;
        // Integer arithmetic: on a 1920-pixel-tall screen this gives 1920 * 1 / 3 = 640 pixels.
        int h = getResources().getDisplayMetrics().heightPixels * 1 / 3;
        popupWindow = new PopupWindow(contentView, w, h);
        // Focusable plus outside-touchable lets a tap outside the popup or the back key dismiss
        // it, which runs the alpha-restoring listener below.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        // The gallery request uses code 188, which onActivityResult treats as a full replacement
        // of the selection, because the current selection is passed in as preselected media.
        btn_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // 进入相册
                PictureSelector.create(AddNewMoneyActivity.this)
                        .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll() 照片.ofImage() 视频.ofVideo() 音频.ofAudio()
                        .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                        .selectionMedia(selectList)// 已选图片
                        .minSelectNum(1)// 最小选择数量 int
                        .imageSpanCount(3)// 每行显示个数 int
                        .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                        .previewImage(true)// 是否可预览图片 true or false
                        .isCamera(true)// 是否显示拍照按钮 true or false
                        .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                        .enableCrop(false)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .glideOverride(100, 100)// glide 加载宽高
                        .withAspectRatio(1, 1)// 裁剪比例
                        .rotateEnabled(false) // 裁剪是否可旋转图片
                        .forResult(188);
                popupWindow.dismiss();

            }

        });
        // The camera request returns only the new photo, so onActivityResult appends it to the
        // existing selection instead of replacing it.
        btn_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 进入相机
                PictureSelector.create(AddNewMoneyActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .forResult(PictureConfig.REQUEST_CAMERA);
                popupWindow.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();

            }
        });
        // Restoring alpha in the dismiss listener covers every way the popup closes: the three
        // buttons, outside taps and the publish button.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            // 在dismiss中恢复透明度
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        // 在执行弹出Popupwindow时，背景半透明

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the whole activity window to half opacity while the popup is showing.
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        // 控制popupWindow显示的位置
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);

    }


    /**
     * The adapter calls this when its add-picture action is used; it only opens the popup.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {

        @Override
        public void onAddPicClick() {
            showPopueWindow();
        }
    };

    /**
     * Handles the back, publish ("common") and "quick" taps routed here by the binding class.
     */
    @OnClick({R.id.pd_back, R.id.common, R.id.quick})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pd_back:
                finish();
                break;
            case R.id.common:
                // With no images selected nothing is uploaded or posted; the button then only
                // closes any open popup.
                if (selectList.size() != 0) {
                    // Starts a fresh count so the size comparison in the upload callback counts
                    // this round only.
                    thums.clear();
                    for (int i = 0; i < selectList.size(); i++) {
                        // Each call returns at once; the uploads run concurrently and answer in
                        // any order.
                        uploadMultiFile(selectList.get(i).getPath(), System.currentTimeMillis() + ".jpg");
                    }
                }
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                break;
            case R.id.quick:
                break;
        }
    }

    /**
     * Merges picker results into selectList; a result code other than RESULT_OK, such as a
     * cancelled picker, leaves the selection unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            switch (requestCode) {

                case PictureConfig.REQUEST_CAMERA:
                case 188:

                    // 图片选择结果回调
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    // The gallery returns the whole selection, including what was passed in as
                    // preselected, so clearing first avoids doubling it; a camera result only adds
                    // its one photo.
                    if (requestCode == 188) {
                        selectList.clear();
                    }
                    // Example: two gallery images plus one camera shot give three; reopening the
                    // gallery and confirming four images replaces all three with those four.
                    selectList.addAll(images);

                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;


            }

        }

    }

    /**
     * Sends one image as multipart form data to the upload endpoint and records the returned
     * reference; the response that completes the set also sends the final publish request.
     */
    private void uploadMultiFile(String path, String name) {
        //1创建File对象，读取本地图片
        File file = new File(path);
        //2创建RequestBody对象，显示文件类型，jpg\png\jpeg等
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        //3创建MultipartBody对象，封装文件数据，多个文件时，需要多个requestBody创建文件数据
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file_name", name, requestBody)
                .addFormDataPart("imagetype", "multipart/form-data")
                .build();
        //4创建Request对象
        Request request = new Request.Builder()
                .url("https://api.memoryproject.example/api/Upload")
                .post(multipartBody)
                .build();
        //5创建Call对象,发送请求
        OkHttpClient client = new OkHttpClient.Builder().build();
        // enqueue returns at once and both callbacks run on an OkHttp background thread, which is
        // why the toasts and the JSON handling go through runOnUiThread.
        Call call = client.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                AddNewMoneyActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(AddNewMoneyActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body is read here, on the background thread, because reading it performs
                // network I/O and the body can be consumed only once.
                final String body = response.body().string();
                AddNewMoneyActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String string = body;
                            JSONObject jsonObject = new JSONObject(string);
                            // getString throws JSONException when "data" is absent, which lands in
                            // the catch below and shows the publish-failed toast.
                            String data = jsonObject.getString("data");
                            thums.add(data);
                            JSONObject jsnobj = new JSONObject();
                            // The text is read when the last upload answers, so edits made while
                            // the uploads run are included.
                            jsnobj.put("content", pd_public.getText().toString());
                            jsnobj.put("clan_id", clan_id);
                            MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
                            String[] img = new String[thums.size()];
                            JSONArray jsonAry = new JSONArray();
                            // Only the completing response continues: with three images, the first
                            // two responses add their reference and return here, and the third
                            // builds and sends the post.
                            if (thums.size() != selectList.size()) {
                                return;
                            }
                            for (int i = 0; i < thums.size(); i++) {
                                jsonAry.put(thums.get(i));
                            }
                            if (thums.size() != jsonAry.length()) {
                                return;
                            }
                            jsnobj.put("img", jsonAry);
                            // The body is the JSON object with keys content, clan_id and img,
                            // where img holds every collected upload reference.
                            RequestBody requestBodys = RequestBody.create(jsonType, String.valueOf(jsnobj));
                            // Publishes with the stored token sent in a "token" header.
                            OkGo.<String>post("https://test.memoryproject.example/index.php/api/dynamic/add")
                                    .tag(this)
                                    .headers("token", token)
                                    .upRequestBody(requestBodys)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                                            com.alibaba.fastjson.JSONObject result = com.alibaba.fastjson.JSON.parseObject(response.body());
                                            // Any code other than 200 keeps the screen open and
                                            // shows the server's "msg" text.
                                            if (result.getIntValue("code") != 200) {
                                                Toast.makeText(AddNewMoneyActivity.this, result.getString("msg"), Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                            finish();
                                        }
                                    });
                        } catch (JSONException e) {
                            // A JSON error while reading the upload response or building the body
                            // shows the publish-failed toast, and no post is sent.
                            e.printStackTrace();
                            Toast.makeText(AddNewMoneyActivity.this, "发布失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });



        }
    }
