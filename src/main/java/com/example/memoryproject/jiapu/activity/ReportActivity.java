/*
 * Screen for reporting a family tree with a text and at most one picture. Picking a picture shows
 * it and uploads it at once; the server path from that upload is kept in imgPath, while the
 * uploading flag blocks sending until the upload ends. Send checks the text and the flag, then
 * posts the tree id, the text and the path list through ApiService.addReport and closes on
 * success.
 */
package com.example.memoryproject.jiapu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.memoryproject.R;
import com.example.memoryproject.base.GlideEngine;
import com.example.memoryproject.jiapu.api.ApiRetrofit;
import com.example.memoryproject.jiapu.api.SubscriberCallBack;
import com.example.memoryproject.jiapu.base.BaseResponse;
import com.example.memoryproject.jiapu.widget.RoundImageView;
import com.example.memoryproject.utils.StatusbarUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Reports a family tree (extra id) with a text and an optional picture.
 */
public class ReportActivity extends AppCompatActivity {
    @BindView(R.id.select)
    RoundImageView roundImageView;
    @BindView(R.id.et_text)
    EditText et_text;

    private Unbinder bind;
    /** Server path of the uploaded picture, null until one is uploaded. */
    private String imgPath;
    /** True while the selected picture is being uploaded. */
    private boolean uploading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiapu_report);
        StatusbarUtil.initBlackLight(this);
        bind = ButterKnife.bind(this);
        findViewById(R.id.ll_common_back).setOnClickListener(v -> finish());
    }

    @OnClick({R.id.select, R.id.send})
    public void onClick(View view) {
        if (view.getId() == R.id.select) {
            // Single image from the gallery, compressed before it is returned.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .selectionMode(PictureConfig.SINGLE)
                    .isCompress(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else if (view.getId() == R.id.send) {
            send();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results of other requests are ignored.
        if (requestCode != PictureConfig.CHOOSE_REQUEST || resultCode != RESULT_OK) {
            return;
        }
        List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
        if (result.isEmpty()) {
            return;
        }
        LocalMedia media = result.get(0);
        // The compressed file is used when compression ran, otherwise the original.
        File file = new File(media.isCompressed() ? media.getCompressPath() : media.getRealPath());
        // The preview appears before the upload finishes.
        Glide.with(this).load(file).into(roundImageView);
        // Clearing the old path first means a failed upload sends no picture rather than the
        // previous one.
        imgPath = null;
        uploading = true;
        // The server expects the file under form field file_name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file_name", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        ApiRetrofit.subscribe(ApiRetrofit.getApiService().upload(part), new SubscriberCallBack<String>() {
            @Override
            protected void onError() {
                // Clearing the flag lets the report go out without a picture.
                uploading = false;
                ToastUtils.showShort("图片上传失败");
            }

            @Override
            protected void onSuccess(String data) {
                // The server answers with the stored path, which send() puts in imgs.
                imgPath = data;
                uploading = false;
            }

            @Override
            protected void onFailure(BaseResponse response) {
                // The server refused the upload: base handling runs, then the flag is cleared as
                // in onError.
                super.onFailure(response);
                uploading = false;
            }
        });
    }

    private void send() {
        String content = et_text.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("请输入举报内容");
            return;
        }
        // Stops a report from going out before the picture's path is known.
        if (uploading) {
            ToastUtils.showShort("图片上传中，请稍候");
            return;
        }
        List<String> imgs = new ArrayList<>();
        if (imgPath != null) {
            imgs.add(imgPath);
        }
        Map<String, Object> params = new HashMap<>();
        // The id extra is read as a string; EditHomeActivity passes it that way.
        params.put("jubao_id", getIntent().getStringExtra("id"));
        params.put("content", content);
        // The list goes out as JSON text: one uploaded path gives a one-element array, no picture
        // gives [].
        params.put("imgs", JSON.toJSONString(imgs));
        ApiRetrofit.subscribe(ApiRetrofit.getApiService().addReport(params), new SubscriberCallBack<String>() {
            @Override
            protected void onError() {
            }

            @Override
            protected void onSuccess(String data) {
                ToastUtils.showShort(data);
                // On failure the screen stays open with the text kept.
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }
}
