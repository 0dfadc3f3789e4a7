/*
 * Shows one post passed in the Intent as a serialized LifeTrendsBean: author avatar and nickname,
 * formatted creation time, text, and an image grid. Tapping an image opens a full-screen viewer
 * over the same images with the host prefix added. When the post's type_id is 1, the header's save
 * button becomes a delete action. It asks for confirmation, then posts the id with the stored
 * token, and it closes the screen when the server answers code 200.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.draggable.library.extension.ImageViewerHelper;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.SimpleAdapter;
import com.example.memoryproject.model.LifeTrendsBean;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.StatusbarUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DynamicDetailActivity extends AppCompatActivity {

    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_common_save)
    TextView tvCommonSave;
    @BindView(R.id.detail_img)
    CircleImageView mDetailImg;
    @BindView(R.id.detail_name)
    TextView mDetailName;
    @BindView(R.id.details_date)
    TextView mDetailsDate;
    @BindView(R.id.details_list)
    RecyclerView details_list;
    @BindView(R.id.details_content)
    TextView details_content;
    private Context mContext;
    private String token;
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusbarUtil.initBlackLight(this);
        setContentView(R.layout.activity_dynamic_detail);
        ButterKnife.bind(this);
        StatusbarUtil.initBlackLight(this);
        initData();
    }

    private void initData() {
        mContext = this;
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        tvCommonTitle.setText("详情");
        Intent intent = getIntent();
        // The extra must be present. If it is missing, the next line fails with a
        // NullPointerException.
        LifeTrendsBean listBean = (LifeTrendsBean) intent.getSerializableExtra("Dynamic_listBean");
        // Only type_id 1 shows the delete action. Any other value hides the button.
        if (listBean.getType_id()==1) {
            tvCommonSave.setText("删除");
        }else {

            tvCommonSave.setVisibility(View.GONE);
        }
        // Kept for deldt, which sends it as the id to delete.
        id = listBean.getId();
        Glide.with(this).load(listBean.getAvatar()).into(mDetailImg);
        mDetailName.setText(listBean.getNickname());
        String data = listBean.getCreate_time();
        // create_time is a decimal string of seconds, multiplied by 1000 for Date's milliseconds;
        // "120" becomes 120000. A non-numeric value throws NumberFormatException.
        Long aLong = Long.parseLong(data) * 1000;
        // SimpleDateFormat uses the device's default time zone and locale, so the same post can
        // show different times on different devices.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        String add_time = simpleDateFormat.format(new Date(aLong));
        mDetailsDate.setText(add_time);
        details_content.setText(listBean.getContent());

        details_list.setLayoutManager(new GridLayoutManager(this, 3));

        // img holds a JSON array of relative paths. A null result falls back to an empty list, so
        // the grid and viewer show nothing.
        List<String> parseArray = JSONObject.parseArray(listBean.getImg(), String.class);
        if (parseArray == null) parseArray = new ArrayList<>();
        List<String> photoList = new ArrayList<>();
        for (String str : parseArray) {
            // The viewer needs full URLs while the adapter gets the relative paths. Both lists
            // keep the same order, so a tapped position i points at the same image in each.
            photoList.add("https://test.sample-host.example/" + str);
        }

        SimpleAdapter simpleAdapter = new SimpleAdapter(parseArray, mContext);
        details_list.setAdapter(simpleAdapter);
        // Only taps on the rv_item child view reach the listener below.
        simpleAdapter.addChildClickViewIds(R.id.rv_item);
        simpleAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                ImageViewerHelper.INSTANCE.showImages(mContext, photoList, i, true);
            }
        });
    }

    @OnClick({R.id.ll_common_back, R.id.tv_common_save})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_common_save:
                // The first dialog button cancels with a toast. Only confirming calls deldt.
                new XPopup.Builder(this).asConfirm( "", "是否删除", "取消",
                        "删除", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                deldt();
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                ToastUtils.showShort("取消成功");
                            }
                        }, false).show();
                break;
        }
    }

    /**
     * Posts the stored id as a form field with the token header and logs the raw response.
     */
    private void deldt() {
        Log.d("删除的id", "deldt: " + id);
        OkGo.<String>post("https://test.sample-host.example/index.php/api/dynamic/del").tag(this)
                .headers("token", token)
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(response.body());
                        int code = jsonObject.getIntValue("code");
                        // A non-200 code is ignored with no message, and the screen stays open. On
                        // 200, the server's data string is shown and the screen closes.
                        if (code == 200) {
                            String data = jsonObject.getString("data");
                            ToastUtils.showShort(data);
                            finish();
                        }
                    }
                });
    }
}
