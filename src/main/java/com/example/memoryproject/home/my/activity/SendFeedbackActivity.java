/*
 * Collects feedback text and up to nine images and posts them to the server. The add tile of a
 * four-column image grid opens the picker, whose result goes to MyResultCallback together with the
 * adapter, the token and the myImages map. On send, each image in the adapter is looked up in
 * myImages by its compressed path (its real path when uncompressed), and the resulting list is
 * posted as JSON along with the text. The screen closes when the server answers with code 200.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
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
import com.example.memoryproject.utils.MyResultCallback;
import com.example.memoryproject.utils.StatusbarUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 反馈意见
 */
public class SendFeedbackActivity extends AppCompatActivity {

    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.et_cont_desc)
    EditText et_cont_desc;
    private Unbinder bind;
    private Context mContext;
    private GridImageAdapter myAdapter;
    /**
     * The picker builder reads myAdapter, token, myImages and mContext when a tap fires, not when
     * this field is initialised. By that point initView has set them, even though some are
     * declared further down.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(SendFeedbackActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .maxSelectNum(9)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(3)// 每行显示个数
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                    .isPreviewImage(true)// 是否可预览图片
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .isEnableCrop(false)// 是否裁剪
                    .isCompress(true)// 是否压缩
                    .withAspectRatio(1, 1)
                    .rotateEnabled(false) // 裁剪是否可旋转图片
                    .forResult(new MyResultCallback(myAdapter, token, myImages, mContext));
        }
    };
    private String token;
    /**
     * Keyed by each image's compressed local path. It is handed to MyResultCallback and read on
     * send to turn each selected image into the value posted in imgs.
     */
    private Map<String, String> myImages = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_feedback);
        StatusbarUtil.initBlackLight(this);
        bind = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tv_common_save.setText("发送");
        tv_common_title.setText("反馈意见");
        mContext = this;
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        // The grid uses four columns here and in the spacing decoration below, with an 8 dp gap
        // converted to pixels for this screen.
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this, 4, RecyclerView.VERTICAL, false);
        recycler.setLayoutManager(gridLayoutManager);
        recycler.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));
        myAdapter = new GridImageAdapter(mContext, onAddPicClickListener);
        recycler.setAdapter(myAdapter);
    }

    /**
     * Posts the typed text as entered, untrimmed and possibly empty, with the image list sent as a
     * JSON array string; for example, two entries a and b give ["a","b"]. Only a code 200 reply
     * shows its data as a toast and closes the screen, and any other reply leaves it open.
     */
    private void addFeed(List<String> imgs) {
        OkGo.<String>post("https://api.example/index.php/api/feedback/addFeedback").tag(this).headers("token", token)
                .params("content", et_cont_desc.getText().toString())
                .params("imgs", JSON.toJSONString(imgs))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSONObject.parseObject(response.body());
                        if (jsonObject.getIntValue("code") == 200) {
                            ToastUtils.showShort(jsonObject.getString("data"));
                            finish();
                        }
                    }
                });
    }

    @OnClick({R.id.ll_common_back, R.id.tv_common_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_common_save:
                // Images are sent in the adapter's order. A path with no entry in myImages adds a
                // null to the list.
                List<LocalMedia> alldata = myAdapter.getData();
                List<String> imgs = new ArrayList<>();
                for (LocalMedia localMedia : alldata) {
                    imgs.add(myImages.get(MyResultCallback.imageKey(localMedia)));
                }
                addFeed(imgs);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
    }
}
