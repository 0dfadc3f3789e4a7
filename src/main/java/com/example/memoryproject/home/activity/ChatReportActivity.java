/*
 * Screen for reporting another user: it collects a report type from a popup list, a text
 * description and one to nine gallery or camera images, then posts them as JSON with the stored
 * token in a header. The shared params map gathers fields from three places: the popup writes
 * jubao_type, the send click writes imgs, and add writes jubao_id and content just before posting.
 * Picked images go to MyResultCallback, which receives the adapter, token and myImages map; on
 * send the map is read once per adapter item to build the image list.
 */
package com.example.memoryproject.home.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import com.example.memoryproject.utils.MyResultCallback;
import com.example.memoryproject.utils.StatusbarUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatReportActivity extends AppCompatActivity {

    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.tv_report_type)
    TextView tv_report_type;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.et_cont_desc)
    EditText et_cont_desc;

    private Context mContext;

    /**
     * Handed to MyResultCallback and read on send, keyed by MyResultCallback.imageKey of each
     * adapter item.
     */
    private Map<String, String> myImages = new HashMap<>();
    /**
     * Lives as long as the activity, so a second send reuses and overwrites the same keys rather
     * than starting empty.
     */
    private Map<String, Object> params=new HashMap<>();
    private Unbinder bind;
    private GridImageAdapter myAdapter;
    private String token;
    private int receive_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_report);
        StatusbarUtil.initBlackLight(this);
        bind = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tv_common_title.setText("举报");
        tv_common_save.setText("发送");
        // Defaults to 0 when the launching intent carries no receive_id; sent as jubao_id.
        receive_id = getIntent().getIntExtra("receive_id",0);
        mContext=this;
        // Read once here; the same token goes to the image callback and to the report request
        // header.
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        // Four columns, with 8dp spacing between cells and none at the edges.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(ChatReportActivity.this,
                4, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        recycler.addItemDecoration(new GridSpacingItemDecoration
                (4, ScreenUtils.dip2px(ChatReportActivity.this, 8), false));
        myAdapter = new GridImageAdapter(mContext,onAddPicClickListener);
        recycler.setAdapter(myAdapter);

    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Selects 1 to 9 images with the camera allowed, compressed and not cropped; the
            // result goes to MyResultCallback instead of onActivityResult.
            PictureSelector.create(ChatReportActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .maxSelectNum(9)
                    .minSelectNum(1)
                    .imageSpanCount(3)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isPreviewImage(true)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .isEnableCrop(false)
                    .isCompress(true)
                    .withAspectRatio(1, 1)
                    .rotateEnabled(false)
                    .forResult(new MyResultCallback(myAdapter, token, myImages, mContext));
        }
    };

    private void add() {
        params.put("jubao_id",receive_id);
        params.put("content", et_cont_desc.getText().toString());
        // Round-trips the map through a JSON string to get a JSONObject for upJson, e.g.
        // {jubao_id:5, content:"...", imgs:"[...]", jubao_type:2}; imgs arrives as a string
        // holding a JSON array because it was serialized separately.
        JSONObject objectParams = JSONObject.parseObject(JSON.toJSONString(params));
        OkGo.<String>post("https://test.memory.example/index.php/api/Report/addReport")
                .tag(this)
                .headers("token", token)
                .upJson(objectParams.toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject objectBody = JSONObject.parseObject(response.body());
                        // Only code 200 shows the server's data text and closes the screen; any
                        // other code leaves the screen open with no message.
                        if (objectBody.getIntValue("code") == 200) {
                            ToastUtils.showShort(objectBody.getString("data"));
                            finish();
                        }
                    }
                });
    }

    @OnClick({R.id.ll_common_back, R.id.tv_common_save,R.id.tv_report_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_common_save:
                // Builds imgs in adapter order before calling add(); the put must come first
                // because add() serializes params right away.
                List<LocalMedia> data = myAdapter.getData();
                List<String> images=new ArrayList<>();
                for (LocalMedia localMedia : data) {
                    images.add(myImages.get(MyResultCallback.imageKey(localMedia)));
                }
                params.put("imgs", JSON.toJSONString(images));
                add();
                break;
            case R.id.tv_report_type:
                new XPopup.Builder(mContext).asCenterList("请选择一项", new String[]{"色情", "政治敏感", "违法暴力", "恐怖", "自杀自残"}, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        tv_report_type.setText(text);
                        // Stores a 1-based index: the first entry sends 1 and the fifth sends 5,
                        // while the label shows the chosen text.
                        params.put("jubao_type",position+1);
                    }
                }).show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings; the bound view fields are null afterwards.
        bind.unbind();
    }
}
