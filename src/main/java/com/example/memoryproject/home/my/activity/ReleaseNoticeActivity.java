/*
 * Lets a manager write a notice in a rich text editor and post it as HTML. initViewAndData reads
 * the token and the manager id from stored preferences, labels the header and fills a six-column
 * toolbar whose items each carry a flag. Tapping an item maps that flag to one editor command. The
 * save button posts the editor's HTML with the clan id and token, then closes the screen once
 * onSuccess runs.
 */
package com.example.memoryproject.home.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.EditToolAdapter;
import com.example.memoryproject.model.ChooseDialogData;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.StatusbarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.rex.editor.view.RichEditorNew;

import java.util.ArrayList;
import java.util.List;

public class ReleaseNoticeActivity extends AppCompatActivity {

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.iv_select_group)
    ImageView ivSelectGroup;
    @BindView(R.id.tv_common_save)
    TextView tvCommonSave;
    @BindView(R.id.rl_common)
    RelativeLayout rlCommon;
    @BindView(R.id.richEditor)
    RichEditorNew richEditor;
    @BindView(R.id.rv_btn_group)
    RecyclerView rvBtnGroup;
    /**
     * Toolbar items in display order; each item's flag, not its position, decides which editor
     * command runs.
     */
    private List<ChooseDialogData> mList = new ArrayList<>();
    private EditToolAdapter editToolAdapter;
    /**
     * The larger size applied by the font-size tool; it is never changed, so the tool only
     * switches between this and 2.
     */
    private int fontSize = 3;
    /**
     * True means the next font-size tap applies fontSize; each tap flips it.
     */
    private boolean isClick = true;
    private String token;
    /**
     * Read once from the "manager_id" preference and sent as clan_id when the notice is posted.
     */
    private int manage_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusbarUtil.initBlackLight(this);
        setContentView(R.layout.activity_release_notice);
        ButterKnife.bind(this);
        initViewAndData();
    }

    private void initViewAndData() {
        token= DataHelper.getStringSF(MyApp.getInstance(),"token");
        manage_id=DataHelper.getIntergerSF(MyApp.getInstance(),"manager_id");
        tvCommonSave.setText("发布");
        tvCommonTitle.setText("发布公告");
        richEditor.setHint("请输入内容");
        richEditor.setPadding(10, 10, 10, 10);
        // Six columns, so all six tools fit in a single row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
        rvBtnGroup.setLayoutManager(gridLayoutManager);
        mList.add(new ChooseDialogData("加粗", R.mipmap.tianqi_bold, 1));
        mList.add(new ChooseDialogData("下划线", R.mipmap.tianqi_underline, 2));
        // Italic carries flag 5 although it is listed third; the switch in the listener goes by
        // flag, so the order can change freely.
        mList.add(new ChooseDialogData("倾斜", R.mipmap.tianqi_italic, 5));
        mList.add(new ChooseDialogData("有序", R.mipmap.tianqi_ordered_list, 3));
        mList.add(new ChooseDialogData("无序", R.mipmap.tianqi_unordered_list, 4));
        mList.add(new ChooseDialogData("字号", R.mipmap.tianqi_font_size, 6));
        editToolAdapter = new EditToolAdapter(mList);
        rvBtnGroup.setAdapter(editToolAdapter);
        editToolAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // The adapter item at the tapped position supplies the flag; a flag outside 1–6
                // falls through the switch and does nothing.
                ChooseDialogData data= (ChooseDialogData) baseQuickAdapter.getItem(position);
                int flag=data.getFlag();
                switch (flag) {
                    case 1:
                        richEditor.setBold();
                        break;
                    case 2:
                        richEditor.setUnderline();
                        break;
                    case 3:
                        richEditor.setNumbers();
                        break;
                    case 4:
                        richEditor.setBullets();
                        break;
                    case 5:
                        richEditor.setItalic();
                        break;
                    case 6:
                        // toggles between the larger size and size 2
                        if (isClick) {
                            // Traced: the first tap sets size 3 and clears isClick, the second
                            // sets 2 and restores it, and the third sets 3 again.
                            richEditor.setFontSize(fontSize);
                            isClick = false;
                        } else {
                            richEditor.setFontSize(2);
                            isClick = true;
                        }
                        break;
                }
            }
        });
    }

    @OnClick({R.id.ll_common_back, R.id.tv_common_save})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_common_save:
                // The whole editor content as HTML, including the formatting applied through the
                // toolbar.
                String content=richEditor.getHtml();
                // Uses the token and manage_id read at start-up, so values stored after this
                // screen opened are not used.
                OkGo.<String>post("https://memory.example/index.php/api/notice/add")
                        .tag(this)
                        .headers("token",token)
                        .params("clan_id",manage_id)
                        .params("content",content)
                        .execute(new StringCallback() {
                            // A refusal shows the server's message and keeps the screen and its text.
                            @Override
                            public void onSuccess(Response<String> response) {
                                JSONObject result = JSON.parseObject(response.body());
                                if (result.getIntValue("code") == 200) {
                                    ToastUtils.showShort("添加成功");
                                    finish();
                                } else {
                                    ToastUtils.showShort(result.getString("msg"));
                                }
                            }
                        });


                break;
        }
    }
}
