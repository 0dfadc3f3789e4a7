/*
 * Lets the user pick up to six images, show them in a three-column grid, and on save publish them
 * with the typed text as a post. Picked items go from the picker result into migrateList, which
 * the adapter shares. Saving uploads each file on its own. Every upload response adds its returned
 * URL to migratethums. The response that brings migratethums to the same size as migrateList
 * builds the JSON post and sends it with the token header. The screen finishes when that post
 * succeeds.
 */
package com.example.memoryproject.home.my.activity;

import android.app.Activity;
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

/**
 * Holds the picked media, the grid adapter and the uploaded URLs as instance state. Async
 * callbacks read and write this state on the UI thread.
 */
public class MigrateActivity extends AppCompatActivity implements View.OnClickListener{

    private ImageView migrate_back;
    private TextView migrate_baocun;
    private EditText migrate_public;
    private PopupWindow popupWindow;
    private ImageView iv_picter;
    private RecyclerView rv_migrate;
    private List<LocalMedia> migrateList;
    private OriginAdapter adapter;
    /**
     * Caps both the picker's multi-select count and the adapter's displayed maximum, so the two
     * limits stay equal.
     */
    private int maxSelectNum =6;
    /**
     * Collects one server URL per finished upload, in the order the responses arrive rather than
     * the order of selection. It is cleared when a save starts.
     */
    private List<String> migratethums=new ArrayList<>();
    private int uploadBatch;
    private String token;
    private int clan_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusbarUtil.initBlackLight(this);
        setContentView(R.layout.activity_migrate);
        migrate_back= findViewById(R.id.migrate_back);
        migrate_baocun= findViewById(R.id.migrate_baocun);
        migrate_public = findViewById(R.id.migrate_public);
        iv_picter =findViewById(R.id.iv_picter);
        rv_migrate = findViewById(R.id.rv_migrate);
        migrate_back.setOnClickListener(this);
        migrate_baocun.setOnClickListener(this);
        migrate_public.setOnClickListener(this);
        iv_picter.setOnClickListener(this);
        rv_migrate.setOnClickListener(this);
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        clan_id = DataHelper.getIntergerSF(MyApp.getInstance(), "clan_id");
        // Must run after the findViewById calls, because it attaches the layout manager and
        // adapter to rv_migrate.
        initViewAndData();
    }

    /**
     * The adapter is given the same list object that onActivityResult later appends to, so
     * notifying the adapter is enough to show new picks.
     */
    private void initViewAndData() {
        migrateList=new ArrayList<>();
        // Three columns per row, matching the picker's imageSpanCount of 3.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rv_migrate.setLayoutManager(manager);
        adapter = new OriginAdapter(this);
        adapter.setList(migrateList);
        adapter.setSelectMax(maxSelectNum);
        rv_migrate.setAdapter(adapter);
        adapter.setOnItemClickListener(new OriginAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {

            }
        });
    }


    //弹出popupwindow,指示用户选择
    private void showPopueWindow() {
        View popupView = View.inflate(this,R.layout.popupwindow_camera_need,null);
        Button  btn_pop_album = popupView.findViewById(R.id.btn_pop_album);
        Button  btn_pop_camera = popupView.findViewById(R.id.btn_pop_camera);
        Button btn_pop_cancel = popupView.findViewById(R.id.btn_pop_cancel);
        //获取屏幕宽度
        int width = getResources().getDisplayMetrics().widthPixels;
        // Integer arithmetic takes one third of the screen height, so a 1920 px tall display gives
        // a 640 px popup.
        int height = getResources().getDisplayMetrics().heightPixels*1/3;
        popupWindow = new PopupWindow(popupView,width,height);
        // Focus is needed so the popup takes touches and can be closed by tapping outside it.
        popupWindow.setFocusable(true);// 取得焦点
        //注意  要是点击外部空白处弹框消息  must   设置此参数
        popupWindow.setOutsideTouchable(true);
        btn_pop_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens multi-select for images only, requiring between 1 and maxSelectNum picks,
                // with compression on and cropping off. The result comes back through
                // onActivityResult with request code 188.
                PictureSelector.create(MigrateActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(maxSelectNum)// 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .imageSpanCount(3)// 每行显示个数 int
                        .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                        .previewImage(true)// 是否可预览图片 true or false
                        .isCamera(true)// 是否显示拍照按钮 ture or false
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .enableCrop(false)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .glideOverride(100, 100)// int glide 加载宽高
                        .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .rotateEnabled(false)// 裁剪是否可旋转图片 true or false
                        .forResult(188);//结果回调onActivityResult code
                popupWindow.dismiss();
            }
        });
        btn_pop_camera .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureSelector.create(MigrateActivity.this)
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
        //设置背景颜色变暗
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha=1.0f;
                getWindow().setAttributes(lp);
            }
        });
        // Dims the activity window to half opacity behind the popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha=0.5f;
        getWindow().setAttributes(lp);
        popupWindow.showAtLocation(popupView,Gravity.BOTTOM,0,0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_picter:
                showPopueWindow();
                break;
            case R.id.migrate_back:
                finish();
                break;
            case R.id.migrate_baocun:
                // Starts one upload per picked item, each named from the current time in
                // milliseconds plus ".jpg". With an empty list nothing is sent.
                if (migrateList.size() != 0) {
                    uploadBatch++;
                    migratethums.clear();
                    for (int i = 0; i < migrateList.size(); i++) {
                        uploadMultiFile(migrateList.get(i).getPath(), System.currentTimeMillis() + ".jpg");
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode== Activity.RESULT_OK)//处理成功
        {
            // Only results whose request code equals PictureConfig.CHOOSE_REQUEST are accepted.
            // Anything else, including a cancelled picker, leaves the list unchanged.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Appends rather than replaces, up to maxSelectNum items, so picking twice adds both
                // batches and can add the same image again.
                for (LocalMedia media : selectList) {
                    if (migrateList.size() >= maxSelectNum) {
                        break;
                    }
                    migrateList.add(media);
                }
                adapter.setList(migrateList);
                adapter.notifyDataSetChanged();
            }
        }
    }



    /**
     * Sends one file as a multipart form on OkHttp's background thread. The file goes in the
     * "file_name" part and a fixed "imagetype" text field goes beside it.
     */
    private void uploadMultiFile(String  path,String fileName) {
        File file = new File(path);
        final int batch = uploadBatch;
        RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), file);
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)//表单类型
                .addFormDataPart("file_name",fileName,body)
                .addFormDataPart("imagetype", "multipart/form-data")
                .build();
        Request request = new Request.Builder()
                .url("https://api.memory.example/api/Upload")
                .post(requestBody)
                .build();
        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
        // Failed requests show a message; that image's URL is never added and the size check below
        // never passes for this batch.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(MigrateActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String result;
                try {
                    result = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                // Handling moves to the UI thread because it touches views, the shared lists and
                // finish().
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (batch != uploadBatch) {
                            return;
                        }
                        try {
                            // The response is expected to be a JSON object whose "data" string is
                            // a relative path, kept as it is (the viewers add the host).
                            JSONObject jsonObject = new JSONObject(result);
                            String data = jsonObject.getString("data");
                            migratethums.add(data);
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("content", migrate_public.getText().toString());
                            jsonObject1.put("clan_id", clan_id);
                            MediaType JSON =MediaType.parse("application/json; charset=utf-8");
                            String[] img = new String[migratethums.size()];
                            JSONArray jsonArray = new JSONArray();
                            // Every response except the last one for the batch stops here. For
                            // example, with 3 picks the first two responses add URLs and return,
                            // and the third finds 3 == 3 and goes on to build the post.
                            if (migratethums.size() != migrateList.size()) {
                                return;
                            }
                            for (int j = 0; j < migratethums.size(); j++) {
                                jsonArray.put(migratethums.get(j));
                            }
                            if (migratethums.size() != jsonArray.length()) {
                                return;
                            }
                            // The post body has the text from migrate_public, clan_id, and img as
                            // the array of every collected URL.
                            jsonObject1.put("img", jsonArray);
                            RequestBody body = RequestBody.create(JSON, String.valueOf(jsonObject1));
                            // The request is tagged with the runnable object and carries the token
                            // header. Only a success closes the screen; an error response leaves
                            // it open.
                            OkGo.<String>post("https://test.memory.example/index.php/api/dynamic/add")
                             .tag(this)
                             .headers("token", token)
                             .upRequestBody(body)
                             .execute(new StringCallback() {
                                @Override
                                public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                                 com.alibaba.fastjson.JSONObject result = com.alibaba.fastjson.JSON.parseObject(response.body());
                                 if (result.getIntValue("code") != 200) {
                                     Toast.makeText(MigrateActivity.this, result.getString("msg"), Toast.LENGTH_SHORT).show();
                                     return;
                                 }
                                 finish();
                                }
                             });
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(MigrateActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }
}
