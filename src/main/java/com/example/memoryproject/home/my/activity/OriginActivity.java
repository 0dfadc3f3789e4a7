/*
 * Lets the user write text, pick up to six images from the gallery or camera, and post them as a
 * dynamic for the clan stored under "clan_id". The picker opens from a bottom popup and returns
 * through onActivityResult with request code 188; results are appended to originList and shown
 * three per row by OriginAdapter. Saving uploads each image separately with OkHttp, and each
 * upload response adds its "data" value to originthums. Only the callback that brings originthums
 * up to originList's size builds the JSON body and posts it with OkGo, and the activity finishes
 * when that post returns code 200. originthums is cleared at the start of each save and shared by
 * all upload callbacks.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.FullyGridLayoutManager;
import com.example.memoryproject.home.my.adapter.OriginAdapter;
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

public class OriginActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView origin_back;
    private TextView origin_baocun;
    private EditText origin_public;
    private ImageView iv_picter;
    private RecyclerView rv_origin;
    /**
     * Selected media shared with the adapter; onActivityResult keeps it at or below maxSelectNum.
     */
    private List<LocalMedia> originList;

    private OriginAdapter adapter;
    /**
     * Limits both the picker and the adapter to six images.
     */
    private int maxSelectNum = 6;
    /**
     * Values returned by the upload endpoint, added in the order the responses arrive, which need
     * not match the order of originList.
     */
    private List<String> originthums = new ArrayList<>();
    private String token;
    private int clan_id;
    /**
     * Kept as a field so the popup's button listeners can dismiss it.
     */
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusbarUtil.initBlackLight(this);
        setContentView(R.layout.activity_origin);
        origin_back = (ImageView) findViewById(R.id.origin_back);
        origin_baocun = (TextView) findViewById(R.id.origin_baocun);
        origin_public = (EditText) findViewById(R.id.origin_public);
        iv_picter = (ImageView) findViewById(R.id.iv_picter);
        rv_origin = (RecyclerView) findViewById(R.id.rv_origin);
        origin_back.setOnClickListener(this);
        origin_baocun.setOnClickListener(this);
        origin_public.setOnClickListener(this);
        iv_picter.setOnClickListener(this);
        rv_origin.setOnClickListener(this);
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        clan_id = DataHelper.getIntergerSF(MyApp.getInstance(), "clan_id");
        initViewAndData();

    }

    private void initViewAndData() {

        originList = new ArrayList<>();
        // Three columns laid out vertically.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(OriginActivity.this, 3, GridLayoutManager.VERTICAL, false);
        rv_origin.setLayoutManager(manager);
        adapter = new OriginAdapter(OriginActivity.this);
        adapter.setList(originList);
        adapter.setSelectMax(maxSelectNum);
        rv_origin.setAdapter(adapter);


        adapter.setOnItemClickListener(new OriginAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View v) {
            }
        });

    }

    private void showPopueWindow() {
        View popuView = View.inflate(this, R.layout.popupwindow_camera_need, null);

        Button btn_pop_album = (Button) popuView.findViewById(R.id.btn_pop_album);
        Button btn_pop_camera = (Button) popuView.findViewById(R.id.btn_pop_camera);
        Button btn_pop_cancel = (Button) popuView.findViewById(R.id.btn_pop_cancel);
        //屏幕宽度
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        //屏幕高度的三分之一
        int screenHeight = getResources().getDisplayMetrics().heightPixels * 1 / 3;
        popupWindow = new PopupWindow(popuView, screenWidth, screenHeight);

        //是否获取焦点
        popupWindow.setFocusable(true);
        //点击外部是否消失
        popupWindow.setOutsideTouchable(true);
        //监听
        btn_pop_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //相册
                PictureSelector.create(OriginActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(maxSelectNum)
                        .minSelectNum(1)
                        .imageSpanCount(3)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .enableCrop(false)
                        .compress(true)
                        .glideOverride(100, 100)
                        .withAspectRatio(1, 1)
                        .rotateEnabled(false)
                        .forResult(188);
                popupWindow.dismiss();
            }
        });
        btn_pop_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureSelector.create(OriginActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .forResult(188);
                popupWindow.dismiss();
            }
        });
        btn_pop_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        //弹窗关闭时恢复背景透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the dimming set below whenever the popup closes, whether by a button or
                // an outside touch.
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        //popupwindow弹窗的时候背景半透明
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Dims the activity window while the popup is shown.
        params.alpha = 0.5f;
        getWindow().setAttributes(params);

        //相对于父控件的位置
        popupWindow.showAtLocation(popuView, Gravity.BOTTOM, 0, 0);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_picter:
                showPopueWindow();
                break;
            case R.id.origin_back:
                finish();
                break;
            case R.id.origin_baocun:
                // With no images selected, save does nothing, so text alone is never posted.
                if (originList.size() != 0) {
                    originthums.clear();
                    for (int i = 0; i < originList.size(); i++) {
                        // One upload is started per image, all at once; the post happens only
                        // after all of them succeed.
                        uploadMultiFile(originList.get(i).getPath(), System.currentTimeMillis() + ".jpg");
                    }

                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == 188) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : selectList) {
                // Stops at the cap: with four images already chosen and five picked, only two are
                // added, for six in total.
                if (originList.size() >= maxSelectNum) {
                    break;
                }
                originList.add(media);
            }
            adapter.setList(originList);
            adapter.notifyDataSetChanged();
        }

    }

    private void uploadMultiFile(String filePath, String fileName) {
        File file = new File(filePath);
        // Each part is labeled image/jpg, whatever the file's actual format.
        RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), file);

        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file_name", fileName, body)
                .addFormDataPart("imagetype", MultipartBody.FORM + "")
                .build();
        Request request = new Request.Builder()
                //上传上去的接口地址
                .url("https://api.server.example/api/Upload")
                .post(requestBody)
                .build();
        //创建网络请求
        OkHttpClient client = new OkHttpClient.Builder()
                .build();
        Call call = client.newCall(request);
        //请求队列（将请求加入队列，并说明请求成功或失败的回调信息）
        call.enqueue(new Callback() {
            //请求失败的回调
            @Override
            public void onFailure(Call call, IOException e) {
                // Toasts must run on the UI thread; a failed upload leaves originthums short, so
                // the post for this save is never sent.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(OriginActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            //请求成功的回调
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the callback's background thread, and only the resulting
                // string is passed to the Runnable.
                final String responseBody = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The upload response's "data" field is kept as the image reference
                            // sent in the post.
                            String data = new JSONObject(responseBody).getString("data");
                            originthums.add(data);
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("content",origin_public.getText().toString());
                            jsonObject.put("clan_id",clan_id);
                            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
                            String ss[] = new String[originthums.size()];
                            JSONArray jsonArray = new JSONArray();
                            // Gate for the final post: with three images, the first two callbacks
                            // return here and the third builds the request. All of them run on the
                            // UI thread, so the adds never overlap.
                            if (originthums.size() != originList.size()) {
                                return;
                            }
                            for (int i = 0; i < originthums.size(); i++) {
                                jsonArray.put(originthums.get(i));
                            }
                            if (originthums.size() != jsonArray.length()) {
                                return;
                            }
                            jsonObject.put("img",jsonArray);

                            // The post body is JSON with content, clan_id and the img array.
                            RequestBody requestBody1 = RequestBody.create(mediaType, String.valueOf(jsonObject));
                            OkGo.<String>post("https://test.server.example/index.php/api/dynamic/add")
                                    .tag(this)
                                    .headers("token",token)
                                    .upRequestBody(requestBody1)
                                    .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                                        com.alibaba.fastjson.JSONObject result = com.alibaba.fastjson.JSON.parseObject(response.body());
                                        // A non-200 result shows the server's msg and keeps the
                                        // screen open; the next save clears originthums and
                                        // uploads every image again.
                                        if (result.getIntValue("code") != 200) {
                                            Toast.makeText(OriginActivity.this, result.getString("msg"), Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        finish();
                                    }
                                });
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(OriginActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
            }
        });

    }

}
