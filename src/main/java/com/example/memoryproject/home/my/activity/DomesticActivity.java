/*
 * Lets the user write text, pick up to six images from the gallery or camera, and publish them as
 * a post for the clan stored in preferences. Picked images gather in originList and appear in a
 * three-column grid. On save, each image is uploaded in its own request. Every server path that
 * comes back is added to originthums, and only when that count equals the number of selected
 * images are the text, clan id and paths sent as JSON with the stored token. The upload callbacks
 * run on a background thread and move all work, including the shared-list updates, onto the UI
 * thread.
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
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.DomesticAdapter;
import com.example.memoryproject.home.my.adapter.FullyGridLayoutManager;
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

public class DomesticActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView domestic_back;
    private TextView domestic_baocun;
    private EditText domestic_public;
    private ImageView iv_picter;
    private RecyclerView rv_domestic;
    private DomesticAdapter adapter;
    /**
     * Holds the images the user picked, in pick order. It is handed to the adapter again after
     * each picker result.
     */
    private List<LocalMedia> originList;
    /**
     * One cap that both the picker limit and the trimming in onActivityResult use.
     */
    private int maxSelectNum = 6;
    private PopupWindow popupWindow;
    private String token;
    private int clan_id;
    /**
     * Server paths returned by the uploads for the current save. Comparing its size with
     * originList tells when every upload has answered.
     */
    private List<String>originthums = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusbarUtil.initBlackLight(this);
        setContentView(R.layout.activity_domestic);
        domestic_back = findViewById(R.id.domestic_back);
        domestic_baocun = findViewById(R.id.domestic_baocun);
        domestic_public = findViewById(R.id.domestic_public);
        iv_picter = findViewById(R.id.iv_picter);
        rv_domestic = findViewById(R.id.rv_domestic);
        domestic_back.setOnClickListener(this);
        domestic_baocun.setOnClickListener(this);
        domestic_public.setOnClickListener(this);
        iv_picter.setOnClickListener(this);
        rv_domestic.setOnClickListener(this);

        // Token and clan id are read before the grid is set up and are used later by the publish
        // request.
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        clan_id = DataHelper.getIntergerSF(MyApp.getInstance(), "clan_id");
        initViewAndData();
    }

    private void initViewAndData() {
        originList = new ArrayList<>();
        // Three columns; the same span is used for the picker's imageSpanCount.
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this, 3, OrientationHelper.VERTICAL, false);
        rv_domestic.setLayoutManager(gridLayoutManager);
        adapter = new DomesticAdapter(this);
        adapter.setList(originList);
        adapter.setSelectMax(maxSelectNum);
        rv_domestic.setAdapter(adapter);
        adapter.setOnItemClickListener(new DomesticAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View v) {

            }
        });
    }

    /**
     * Builds a bottom sheet with album, camera and cancel choices. While it is open, the activity
     * window is dimmed to half alpha, and the dismiss listener restores full alpha however the
     * sheet closes.
     */
    private void showPopueWindow() {
        View inflate = View.inflate(this, R.layout.popupwindow_camera_need, null);
        /*布局*/
        Button btn_pop_album = inflate.findViewById(R.id.btn_pop_album);
        Button btn_pop_camera = inflate.findViewById(R.id.btn_pop_camera);
        Button btn_pop_cancel = inflate.findViewById(R.id.btn_pop_cancel);
        int wight = getResources().getDisplayMetrics().widthPixels; /*弹出窗口的长*/
        // Integer math truncates: with heightPixels of 2340, 2340*1/3 gives 780 px.
        int height = getResources().getDisplayMetrics().heightPixels *1/3;  /*弹出窗口的高*/
        popupWindow = new PopupWindow(inflate, wight, height);
        popupWindow.setFocusable(true); /*设置焦点*/
        popupWindow.setOutsideTouchable(true);  /*设置触摸dialog外部消失*/
        btn_pop_album.setOnClickListener(new View.OnClickListener() {   /*从相册多选图片*/
            @Override
            public void onClick(View v) {
                // Both picker paths use request code 188, which onActivityResult matches.
                PictureSelector.create(DomesticActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(maxSelectNum)                 // 最大图片选择数量
                        .minSelectNum(1)                            // 最小选择数量
                        .imageSpanCount(3)                          // 每行显示个数
                        .selectionMode(PictureConfig.MULTIPLE)      // 多选
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .enableCrop(false)
                        .compress(true)
                        .glideOverride(100, 100)
                        .withAspectRatio(1, 1)
                        .rotateEnabled(false)
                        .forResult(188);
                // Dismissing here also runs the dismiss listener that restores the window alpha.
                popupWindow.dismiss();
            }
        });
        btn_pop_camera.setOnClickListener(new View.OnClickListener() {  /*以默认设置打开相机*/
            @Override
            public void onClick(View v) {
                PictureSelector.create(DomesticActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .forResult(188);
                popupWindow.dismiss();
            }
        });
        btn_pop_cancel.setOnClickListener(new View.OnClickListener() {  /*取消弹出窗口*/
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f; // 0.0-1.0
        getWindow().setAttributes(lp);
        popupWindow.showAtLocation(inflate, Gravity.BOTTOM,0,0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_picter:
                showPopueWindow();
                break;
            case R.id.domestic_back:
                finish();
                break;
            case R.id.domestic_baocun:
                // With no images selected, save does nothing, so no text-only post is sent.
                if (originList.size()==0){
                    return;
                }else{
                    // Clearing first makes the completion count start from zero for this save.
                    originthums.clear();
                    for (int i = 0; i < originList.size(); i++) {
                        // Each upload's name comes from the current time in milliseconds plus
                        // .jpg.
                        String filename = System.currentTimeMillis() + ".jpg";
                        uploadMultiFile(originList.get(i).getPath(),filename);
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker result leaves the selection as it was.
        if (resultCode==RESULT_OK){

            switch (requestCode) {
                // 图片选择结果回调
                case 188:
                    List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : localMediaList) {
                        // Keeps the total at six or fewer. With 4 already selected and 5 new
                        // results, only the first 2 are added.
                        if (originList.size() < maxSelectNum) {
                            originList.add(media);
                        }
                    }
                    adapter.setList(originList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Sends one image as a multipart form. The file goes in the part named file_name, and
     * imagetype carries MultipartBody.FORM's string form. Each call builds its own OkHttpClient.
     */
    private void uploadMultiFile(String imgPath , String filename) {
        File file = new File(imgPath);
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file_name", filename, fileBody)
                .addFormDataPart("imagetype", MultipartBody.FORM + "")
                .build();

        Request request = new Request.Builder().url("https://api.sample-host.example/api/Upload")
                .post(multipartBody)
                .build();
        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
        // enqueue returns right away. Several uploads can be in flight at once, and their
        // responses can arrive in any order.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                DomesticActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed upload adds no path, so the count never reaches the selection
                        // size and this save posts nothing.
                        Toast.makeText(DomesticActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the network thread before moving to the UI thread, because
                // reading it is blocking I/O and can be done only once.
                final String body = response.body().string();
                DomesticActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            String data = jsonObject.getString("data");
                            // A missing data key makes getString throw. The catch below then logs
                            // it, and this path never counts toward completion.
                            originthums.add(data);

                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("content",domestic_public.getText().toString());
                            jsonObject1.put("clan_id",clan_id);
                            MediaType mediaType  = MediaType.parse("application/json; charset=utf-8");
                            String [] strings = new String[originthums.size()];

                            JSONArray jsonArray = new JSONArray();
                            // 所有图片上传完成后才提交动态
                            if (originthums.size()!=originList.size()){
                                return;
                            }

                            // Paths are added in the order the responses arrived, which may differ
                            // from the order the images were picked.
                            for (int i = 0; i < originthums.size();i++){
                                jsonArray.put(originthums.get(i));
                            }
                            if (originthums.size()!=jsonArray.length()){
                                return;
                            }

                            jsonObject1.put("img",jsonArray);

                            // The body is the JSON object with content, clan_id and the img array,
                            // sent as UTF-8 JSON.
                            RequestBody param  = RequestBody.create(mediaType, String.valueOf(jsonObject1));
                            // The stored token goes in a header. The request is tagged with the
                            // Runnable, which is the object this refers to here.
                            OkGo.<String>post("https://test.sample-host.example/index.php/api/dynamic/add").tag(this)
                                    .headers("token", token)
                                    .upRequestBody(param)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                                            com.alibaba.fastjson.JSONObject result = com.alibaba.fastjson.JSON.parseObject(response.body());
                                            // Any code other than 200 shows the server's msg and
                                            // keeps the screen open so the user can save again.
                                            if (result.getIntValue("code") != 200) {
                                                Toast.makeText(DomesticActivity.this, result.getString("msg"), Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                            finish();
                                        }
                                    });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });

            }
        });

    }
}
