/*
 * Lets the user pick an audio file with the system picker, resolves it to a file path and uploads
 * it as a multipart file. On success, the returned data string is stored under music_url in shared
 * preferences, the same key the search page writes, and the host activity closes. The flow runs in
 * order: the picker result arrives in onActivityResult, the path is shown, then the upload
 * callback decides whether to save and close or to show an error.
 */
package com.example.memoryproject.home.my.keep.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.keep.activity.PublicImageTextActivity;
import com.example.memoryproject.utils.DataHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;

/**
 * 上传本地音乐，上传后的路径写入 music_url 作为背景音乐
 */
public class UploadingMusicFragment extends Fragment {

    /**
     * Request code matched in onActivityResult to recognise this picker's result.
     */
    private static final int PICK_AUDIO = 0x11;
    private TextView tv_music_path;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_uploading_music, container, false);
        tv_music_path = view.findViewById(R.id.tv_music_path);
        view.findViewById(R.id.tv_pick_music).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("audio/*");
            startActivityForResult(intent, PICK_AUDIO);
        });
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other requests, a cancelled picker and a missing result intent, so data.getData
        // below is reached only for a real pick.
        if (requestCode != PICK_AUDIO || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // The upload needs a File, so the content URI is turned into a file path; when
        // PublicImageTextActivity.getRealFilePath returns null, the hint asks the user to move the
        // file into a folder such as Music or Download.
        String path = PublicImageTextActivity.getRealFilePath(getActivity(), data.getData());
        if (path == null) {
            ToastUtils.showShort("请把文件放到目录下（如：Music或Download）");
            return;
        }
        // The path shows before the upload finishes, so it is visible even if the upload then
        // fails.
        tv_music_path.setText(path);
        OkGo.<String>post("https://test.app-host.example/index.php/api/upload/index")
                .tag(this)
                .headers("token", DataHelper.getStringSF(MyApp.getInstance(), "token"))
                .params("file_name", new File(path))
                .isMultipart(true)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if (jsonObject.getIntValue("code") == 200) {
                            // Overwrites any earlier choice under music_url, including one saved
                            // from the search page.
                            DataHelper.setStringSF(MyApp.getInstance(), "music_url", jsonObject.getString("data"));
                            ToastUtils.showShort("上传成功");
                            // The response can arrive after the fragment has left its activity,
                            // when getActivity returns null, so the null check avoids a crash
                            // there.
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        } else {
                            ToastUtils.showShort(jsonObject.getString("msg"));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network or HTTP failures show a fixed message and keep the page open, so
                        // the user can pick again.
                        ToastUtils.showShort("上传失败");
                    }
                });
    }
}
