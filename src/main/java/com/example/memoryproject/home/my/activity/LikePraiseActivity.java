/*
 * Composes a post of text plus up to six images for the user's clan and publishes it. Images come
 * from the gallery or camera through a bottom popup, return in onActivityResult and fill
 * likepraiseList, which OriginAdapter shows in a three-column grid. Saving uploads each image on
 * its own OkHttp call, and every response adds the returned address to likepraisethums. Only the
 * response that makes that list as long as likepraiseList sends the post with the text, clan_id
 * and image array, closing the screen on code 200.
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
import com.lzy.okgo.request.PostRequest;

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

public class LikePraiseActivity extends AppCompatActivity implements View.OnClickListener{

    private ImageView likepraise_back;
    private TextView likepraise_baocun;
    private EditText likepraise_public;
    private ImageView iv_picter;
    private RecyclerView rv_likepraise;
    private PopupWindow popupWindow;
    private List<LocalMedia> likepraiseList;
    private OriginAdapter adapter;
    /**
     * Cap shared by the adapter, the gallery picker and the merge loop in onActivityResult.
     */
    private int maxSelectNum = 6;
    private String token;
    private int clan_id;
    /**
     * Server addresses of uploaded images, filled as responses arrive and cleared at the start of
     * each save.
     */
    private List<String> likepraisethums = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusbarUtil.initBlackLight(this);
        setContentView(R.layout.activity_like_praise);
        likepraise_back = (ImageView) findViewById(R.id.likepraise_back);
        likepraise_baocun = (TextView) findViewById(R.id.likepraise_baocun);
        likepraise_public = (EditText) findViewById(R.id.likepraise_public);
        iv_picter = (ImageView) findViewById(R.id.iv_picter);
        rv_likepraise = (RecyclerView) findViewById(R.id.rv_likepraise);
        likepraise_back.setOnClickListener(this);
        likepraise_baocun.setOnClickListener(this);
        likepraise_public.setOnClickListener(this);
        iv_picter.setOnClickListener(this);
        rv_likepraise.setOnClickListener(this);
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        // clan_id comes from shared preferences here, not from the intent.
        clan_id = DataHelper.getIntergerSF(MyApp.getInstance(), "clan_id");
        initViewAndData();
    }
    private void initViewAndData(){
        likepraiseList = new ArrayList<>();
        FullyGridLayoutManager manager = new FullyGridLayoutManager(LikePraiseActivity.this, 3, GridLayoutManager.VERTICAL, false);
        rv_likepraise.setLayoutManager(manager);
        adapter = new OriginAdapter(LikePraiseActivity.this);
        // The adapter is given likepraiseList itself, so entries added in onActivityResult show
        // after a notify.
        adapter.setList(likepraiseList);
        adapter.setSelectMax(maxSelectNum);
        rv_likepraise.setAdapter(adapter);
        adapter.setOnItemClickListener(new OriginAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
            }
        });

    }
    private void showPopueWindow() {
        View view = View.inflate(this, R.layout.popupwindow_camera_need, null);
        Button btn_pop_photo = (Button) view.findViewById(R.id.btn_pop_album);
        Button btn_pop_select = (Button) view.findViewById(R.id.btn_pop_camera);
        Button btn_pop_cancel = (Button) view.findViewById(R.id.btn_pop_cancel);//取消按钮

        //获取屏幕的宽度,设置成窗体宽度
        int width = (int) getResources().getDisplayMetrics().widthPixels;
        int height = (int) getResources().getDisplayMetrics().heightPixels;
        // The popup spans the screen width and one third of its height with integer division; a
        // 1080 by 2340 screen gives 1080 by 780.
        popupWindow = new PopupWindow(view, width, height * 1 / 3);
        //设置获取焦点
        popupWindow.setFocusable(true);
        //设置点击窗体外围，窗体消失
        popupWindow.setOutsideTouchable(true);

        // Album opens a multi-select gallery of 1 to maxSelectNum images with a camera shortcut,
        // compression on and cropping off, returning under request code 188.
        btn_pop_photo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                PictureSelector.create(LikePraiseActivity.this)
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
        // The camera result returns under the same request code 188, so onActivityResult handles
        // both paths alike.
        btn_pop_select.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                PictureSelector.create(LikePraiseActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .forResult(188);
                popupWindow.dismiss();
            }

        });
//取消按钮监听
        btn_pop_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // Restoring alpha on dismiss covers every way the popup closes, including outside touches,
        // after it is dimmed to 0.5 below.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

        //设置PopupWindow显示方式
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity behind the popup while it is shown.
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);


        //设置在底部显示
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_picter:
                showPopueWindow();
                break;

            case R.id.likepraise_back:
                finish();
                break;
            case R.id.likepraise_baocun:
                // Nothing is sent when no image is selected, so a text-only post is never
                // published.
                if (likepraiseList.size() != 0) {
                    // Clearing first makes the count check in the upload callbacks start from zero
                    // on each save.
                    likepraisethums.clear();
                    for (int i = 0; i < likepraiseList.size(); i++) {
//                file相当于图片
                        uploadMultiFile(likepraiseList.get(i).getPath(), System.currentTimeMillis() + ".jpg");
                    }
                }
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with request code 188 are merged; a cancelled picker leaves the
        // list as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188://相册选取图片回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                    for (LocalMedia media : selectList) {
                        // The merge stops at maxSelectNum: with 4 images already held and 3 new
                        // ones chosen, 2 are added and the third is dropped.
                        if (likepraiseList.size() < maxSelectNum) {
                            likepraiseList.add(media);
                        }
                    }
                    adapter.setList(likepraiseList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }
    /**
     * Uploads one image as multipart form data on a new OkHttpClient; the response callback may
     * then trigger the publish request.
     */
    private void uploadMultiFile(String fileurl, String fileName) {
//        file相当于图片
        File file = new File(fileurl);

        // Every file is labeled image/jpg, matching the .jpg name built in onClick.
        MediaType MEDIA_TYPE_PNG = MediaType.parse("image/jpg");
        // The file part is named file_name and carries the given name; imagetype is sent as an
        // extra text field.
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file_name", fileName, RequestBody.create(MEDIA_TYPE_PNG, file))
                .addFormDataPart("imagetype", "multipart/form-data")//其余参数提交
                .build();

        Request request = new Request.Builder().url("https://api.memoryproject.example/api/Upload").post(requestBody).build();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        OkHttpClient okHttpClient = builder.build();
        Call call = okHttpClient.newCall(request);
        // enqueue runs the call on OkHttp's worker threads, so both callbacks post their UI work
        // with runOnUiThread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(LikePraiseActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
//成功
                final String body = response.body().string();

                // The body was read into a string above, on the callback thread, so the network
                // read stays off the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            // data holds the uploaded image's address; a missing key throws
                            // JSONException and ends in the failure toast.
                            String data = jsonObject.getString("data");

                            likepraisethums.add(data);


                            JSONObject json = new JSONObject();
                            // Text and clan_id are set on every response, but only the last one
                            // sends them.
                            json.put("content", likepraise_public.getText().toString());
                            json.put("clan_id", clan_id);

                            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                            String[] stringArr = new String[likepraisethums.size()];
                            JSONArray jsonArray = new JSONArray();

                            // Only the last upload to finish passes this check. With 3 images, the
                            // first two responses return here and the third builds the img array,
                            // in arrival order rather than selection order.
                            if (likepraisethums.size() == likepraiseList.size()) {
                                for (int i = 0; i < likepraisethums.size(); i++) {
                                    jsonArray.put(likepraisethums.get(i));
                                }
                                if (likepraisethums.size() == jsonArray.length()) {
                                    json.put("img", jsonArray);
                                }else {
                                    return;
                                }
                            }else {
                                return;
                            }



                            // The post body is the org.json object serialized as JSON text.
                            RequestBody requestBody = RequestBody.create(JSON, String.valueOf(json));
                            PostRequest<String> stringPostRequest = OkGo.<String>post("https://test.memoryproject.example/index.php/api/dynamic/add")
                                    .tag(this)
                                    .headers("token", token)
                                    .upRequestBody(requestBody);
                            stringPostRequest.execute(new StringCallback() {
                                @Override
                                public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                                    com.alibaba.fastjson.JSONObject result = com.alibaba.fastjson.JSON.parseObject(response.body());
                                    // A non-200 code shows the server's msg and keeps the screen
                                    // open; 200 finishes the activity.
                                    if (result.getIntValue("code") != 200) {
                                        Toast.makeText(LikePraiseActivity.this, result.getString("msg"), Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    finish();
                                }
                            });




                        } catch (JSONException e) {
                            // Any JSON error while reading the upload reply or building the post
                            // ends in the failure toast.
                            e.printStackTrace();
                            Toast.makeText(LikePraiseActivity.this, "发布失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });


            }
        });
    }
}
