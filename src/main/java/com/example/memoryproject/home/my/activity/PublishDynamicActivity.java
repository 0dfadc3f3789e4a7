/*
 * Builds and sends a post made of text plus up to nine pictures. Tapping the grid's add cell asks
 * for storage permission and, once it is granted, opens a chooser popup. Each picked item comes
 * back through onActivityResult, where its compressed file is uploaded at once and the item is
 * appended to the grid. Each upload's reply adds a server path to imgPaths, and the publish button
 * sends the text, those paths and the stored clan_id as one JSON body. The token read at start
 * goes as a header on every request, and a reply code of 200 closes the screen.
 */
package com.example.memoryproject.home.my.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.base.GlideEngine;
import com.example.memoryproject.home.my.adapter.FullyGridLayoutManager;
import com.example.memoryproject.home.my.adapter.GridImageAdapter;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.StatusbarUtil;
import com.example.memoryproject.utils.TianQiPage;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布动态
 */

public class PublishDynamicActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_common_save)
    TextView tvCommonSave;
    @BindView(R.id.iv_select_group)
    ImageView ivSelectGroup;
    @BindView(R.id.rl_common)
    RelativeLayout rlCommon;
    @BindView(R.id.pd_public)
    EditText pdPublic;
    @BindView(R.id.rv_images)
    RecyclerView rvImages;

    private PopupWindow popupWindow;
    Unbinder unbinder;
    /**
     * Backs both the image grid and the full-screen preview; it is given to the adapter by
     * reference, and this class appends to it and drops a picture whose upload fails.
     */
    private List<LocalMedia> selectList;
    private PictureParameterStyle mPictureParameterStyle;
    private Activity act;
    private Context mContext;
    private String token;
    private int clan_id;
    private GridImageAdapter adapter;
    /**
     * Passed to the adapter as the most pictures the grid will accept.
     */
    private int maxSelectNum = 9;
    private List<String> thums = new ArrayList<>();
    /**
     * Server paths of finished uploads, in the order the replies arrive rather than the order the
     * pictures were picked; publish sends this once no upload is still awaiting its reply.
     */
    private List<String> imgPaths = new ArrayList<>();
    private int pendingUploads = 0;

    /**
     * Holds the request body. clan_id is put once at start, while content and img are overwritten
     * on each publish, so a second tap resends the same three keys.
     */
    private Map<String, Object> paramsMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusbarUtil.initBlackLight(this);
        setContentView(R.layout.activity_publish_dynamic);
        // Binds the annotated fields and click handlers to the inflated layout; it must run after
        // setContentView, and initViewAndData relies on those fields being set.
        unbinder = ButterKnife.bind(this);
        initViewAndData();
    }

    private void initViewAndData() {

        // act and mContext must be set before any tap, because the add-picture listener and the
        // preview both use them.
        mContext = this;
        act = this;
        mPictureParameterStyle = TianQiPage.getInstance().getStyle();

        // The token is reused as a header by every upload and by publish; clan_id goes into the
        // body now and is kept for every publish.
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        clan_id = DataHelper.getIntergerSF(MyApp.getInstance(), "clan_id");
        paramsMap.put("clan_id", clan_id);

        tvCommonTitle.setText("发布动态");
        tvCommonSave.setText("发布");

        selectList = new ArrayList<>();
        // Three-column vertical grid for the picked pictures.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rvImages.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        rvImages.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // position indexes selectList, so the guard skips the lookup when nothing has been
                // picked. Only items whose MIME type maps to an image open the preview; other
                // types do nothing.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getMimeType();
                    int mediaType = PictureMimeType.getMimeType(pictureType);
                    switch (mediaType) {
                        case PictureConfig.TYPE_IMAGE:
                            // 预览图片
                            PictureSelector.create(act)
                                    .themeStyle(R.style.picture_default_style)
                                    .setPictureStyle(mPictureParameterStyle)
                                    .setRequestedOrientation(-1)
                                    .isNotPreviewDownload(true)
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .openExternalPreview(position, selectList);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Bound to both the back row and the publish text; the back row just closes the screen.
     */
    @OnClick({R.id.ll_common_back, R.id.tv_common_save})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:  //返回
                finish();
                break;
            case R.id.tv_common_save:  //发布
                publish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result is handled; a cancelled pick leaves the grid and imgPaths
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    // Every item in the batch starts its own upload before it is added to the
                    // grid, so picking three pictures starts three independent requests whose
                    // replies may arrive in any order.
                    for (LocalMedia localMedia : list) {
                        uploadAudio(localMedia.getCompressPath());
                    }
                    // Appended rather than replaced, so earlier picks stay; setList and
                    // notifyDataSetChanged then redraw the grid with the grown list.
                    selectList.addAll(list);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    //上传图片
    private void uploadAudio(String audioPath) {
        // Sends one file as the multipart field file_name and, on success, takes the data field of
        // the JSON reply as the stored path. A failed upload adds nothing to imgPaths; its picture
        // is dropped from the grid and the user is told.
        File file = new File(audioPath);
        pendingUploads++;
        OkGo.<String>post("https://test.app.example/index.php/api/upload/index").tag(this)
                .headers("token", token)
                .params("file_name", file)
                .isMultipart(true)//强制使用multipart/form-data表单上传
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        //上传成功
                        JSONObject obj = JSONObject.parseObject(response.body());
                        if (obj.getIntValue("code") != 200) {
                            onError(response);
                            return;
                        }
                        imgPaths.add(obj.getString("data"));
                        Logger.i(imgPaths.toString());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        for (int i = 0; i < selectList.size(); i++) {
                            if (audioPath.equals(selectList.get(i).getCompressPath())) {
                                selectList.remove(i);
                                break;
                            }
                        }
                        adapter.notifyDataSetChanged();
                        ToastUtils.showShort("图片上传失败，请重新选择");
                    }

                    @Override
                    public void onFinish() {
                        pendingUploads--;
                    }
                });
    }

    //发布动态
    private void publish() {
        if (pendingUploads > 0) {
            ToastUtils.showShort("图片上传中，请稍后发布");
            return;
        }
        tvCommonSave.setEnabled(false);
        // img is JSON text nested inside the JSON body: with imgPaths holding a and b, the img
        // value is the string ["a","b"] rather than a JSON array.
        paramsMap.put("content", pdPublic.getText().toString());
        paramsMap.put("img", JSON.toJSONString(imgPaths));

        // The map is serialised and parsed back into a JSONObject so that upJson receives one JSON
        // text holding clan_id, content and img.
        JSONObject object = JSONObject.parseObject(JSON.toJSONString(paramsMap));

        OkGo.<String>post("https://test.app.example/index.php/api/dynamic/add")
                .tag(this)
                .headers("token", token)
                .upJson(object.toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        // Only code 200 shows the review notice and closes the screen; any other
                        // code is just logged above, and the screen stays open.
                        int code = JSONObject.parseObject(response.body()).getIntValue("code");
                        if (code == 200) {
                            ToastUtils.showShort("已发布，等待管理员审核方可展示");
                            finish();
                        } else {
                            tvCommonSave.setEnabled(true);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        tvCommonSave.setEnabled(true);
                    }
                });
    }

    /**
     * Set up as a field initialiser, which runs before onCreate, so it already exists when
     * initViewAndData hands it to the adapter; it runs when the grid's add cell is tapped.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {

        @Override
        public void onAddPicClick() {
            // Permission is requested on every tap. When it is granted, the chooser popup from
            // TianQiPage opens, and picks returned under CHOOSE_REQUEST are handled in
            // onActivityResult; when it is refused, only a short toast is shown.
            new RxPermissions(act)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean pass) throws Exception {
                            if (pass) {
                                //设置弹窗
                                TianQiPage.getInstance().showPopueWindow(mContext, act, 3, false);
                            } else {
                                Toast.makeText(mContext, "拒绝", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    };
}
