/*
 * Lets the user attach up to nine images and an amount to the activity whose id came in the
 * launching intent, then post them as a bill. Tapping the add cell of the image grid opens a
 * multi-select picker, and its results go to MyResultCallback together with the adapter and the
 * myImages map. On save, the adapter's items are turned into a list of values looked up in
 * myImages. That list is sent with the amount and activity id as form parameters, and a response
 * code of 200 closes the screen.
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
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublishBillActivity extends AppCompatActivity {
    private Unbinder bind;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.et_price_act)
    EditText et_price_act;

    private Context mContext;
    private String token;
    private GridImageAdapter myAdapter;
    /**
     * Shared with MyResultCallback, which is given this map each time the picker opens; onClick
     * reads it back keyed by MyResultCallback.imageKey of each adapter item.
     */
    private Map<String, String> myImages = new HashMap<>();
    /**
     * Activity id from the "id" intent extra, 0 when the extra is absent, sent as hd_id.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_bill);
        StatusbarUtil.initBlackLight(this);
        bind = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mContext = this;
        id = getIntent().getIntExtra("id", 0);
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");

        tv_common_title.setText("上传");
        // Four columns with 8 dp gaps between cells.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, RecyclerView.VERTICAL
                , false);
        recycler.setLayoutManager(manager);
        recycler.addItemDecoration(new GridSpacingItemDecoration(4,
                ScreenUtils.dip2px(this, 8), false));
        // The listener field below is created with the instance, before onCreate, so it is
        // non-null here; it reads myAdapter, token and mContext only when a click happens, after
        // initView has set them.
        myAdapter = new GridImageAdapter(mContext, onAddPicClickListener);
        recycler.setAdapter(myAdapter);

    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // A new MyResultCallback is made on each opening, but all of them share the same
            // adapter and myImages map, so results from repeated picks collect in one place.
            PictureSelector.create(PublishBillActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .maxSelectNum(9)
                    .minSelectNum(1)
                    .imageSpanCount(3)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isPreviewImage(true)//是否可预览图片 true or false
                    .isCamera(true)//是否显示拍照按钮 true or false
                    .isZoomAnim(true)//图片列表点击 缩放效果
                    .isEnableCrop(false)// 是否裁剪 true or false
                    .isCompress(true)// 是否压缩 true or false
                    .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .rotateEnabled(false)// 裁剪是否可旋转图片 true or false
                    .forResult(new MyResultCallback(myAdapter, token, myImages, mContext));
        }
    };

    @OnClick({R.id.ll_common_back, R.id.tv_common_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_common_save:
                // Walks the adapter's items in display order, so the paths keep the order shown in
                // the grid; an item with no entry in myImages contributes null.
                List<LocalMedia> data = myAdapter.getData();
                List<String> path = new ArrayList<>();
                for (LocalMedia media : data) {
                    path.add(myImages.get(MyResultCallback.imageKey(media)));
                }
                Logger.i(path.toString());
                addBill(path);
                break;
        }
    }

    /**
     * 上传piaoju
     */
    private void addBill(List<String> pathList) {
        // Sent as form parameters rather than a JSON body; imgs carries the path list serialized
        // as a JSON array string.
        OkGo.<String>post("https://test.memory-api.example/index.php/api/piao_ju/piaojuAdd")
                .tag(this)
                .headers("token",token)
                .params("hd_id",id)
                .params("money",et_price_act.getText().toString())
                .params("imgs",JSON.toJSONString(pathList))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject obj = JSONObject.parseObject(response.body());
                        // Any other code leaves the screen open without a message.
                        if(obj.getIntValue("code") == 200) {
                            ToastUtils.showShort("添加成功");
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the request tagged in addBill so its callback does not finish an already
        // destroyed screen.
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
    }
}
