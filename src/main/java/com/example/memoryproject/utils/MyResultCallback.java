/*
 * Handles the pictures picked in PictureSelector: each picked item starts its own upload, and then
 * all of them are appended to the grid adapter. Uploads run asynchronously through OkGo, tagged
 * with the context, and each successful one stores the server path in the caller's images map
 * under imageKey(media). The map is filled after onResult returns, so code reading it must allow
 * for uploads that are still running or that failed, which leave no entry.
 */
package com.example.memoryproject.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.example.memoryproject.home.my.adapter.GridImageAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * PictureSelector 选图结果：把选中的图片加进九宫格，并逐张上传，
 * 上传成功后把服务器返回的路径以压缩图路径（未压缩时为原图路径）为 key 放进 images，发布时按 key 取出。
 */
public class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
    private GridImageAdapter adapter;
    private String token;
    private Map<String, String> images;
    private Context context;

    public MyResultCallback(GridImageAdapter adapter, String token, Map<String, String> images, Context context) {
        this.adapter = adapter;
        this.token = token;
        this.images = images;
        this.context = context;
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        // Uploads start before the grid changes; the grid shows every picked picture whether or
        // not its upload succeeds.
        for (LocalMedia media : result) {
            upload(media);
        }
        // Appends to the adapter's own list, so earlier picks stay and a picture picked twice
        // appears twice.
        adapter.getData().addAll(result);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCancel() {
    }

    /**
     * The key images holds a picture's uploaded path under: its compressed path, or its real path
     * when uncompressed.
     */
    public static String imageKey(LocalMedia media) {
        return media.isCompressed() ? media.getCompressPath() : media.getRealPath();
    }

    //上传图片
    private void upload(LocalMedia media) {
        // The same key names the file that is sent and the map entry, so the publish step must
        // derive the key the same way to find the path.
        final String key = imageKey(media);
        File file = new File(key);
        OkGo.<String>post("https://test.app.example/index.php/api/upload/index")
                .tag(context)
                .headers("token", token)
                .params("file_name", file)
                .isMultipart(true)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        // Only code 200 records the path; any other code shows the server's msg
                        // and leaves no entry.
                        if (jsonObject.getIntValue("code") == 200) {
                            images.put(key, jsonObject.getString("data"));
                        } else {
                            ToastUtils.showShort(jsonObject.getString("msg"));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.e("upload failed: " + file.getName());
                        ToastUtils.showShort("图片上传失败");
                    }
                });
    }
}
