/*
 * Shows a rich-text editor for one kind of clan content, preloads the saved content from the
 * server and posts the edited HTML back. onCreate binds the views, then initView reads the title,
 * dbname and zqid extras and the stored token and manager id, picks one of four load methods by
 * title, and builds a six-button formatting toolbar. The image button opens a gallery picker; the
 * pick returns through onActivityResult, which uploads the file and inserts the returned path as
 * an image. The save button calls addCont, which sends the params map with the content and closes
 * the screen on success.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.example.memoryproject.base.GlideEngine;
import com.example.memoryproject.home.my.adapter.EditToolAdapter;
import com.example.memoryproject.model.ChooseDialogData;
import com.example.memoryproject.model.WebInfo;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.StatusbarUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.rex.editor.view.RichEditorNew;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddHtmlActivity extends AppCompatActivity {

    private Context mContext;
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
    @BindView(R.id.richEditor)
    RichEditorNew richEditor;
    @BindView(R.id.rv_btn_group)
    RecyclerView rvBtnGroup;

    private EditToolAdapter editToolAdapter;
    /**
     * Toolbar entries. The flag number, not the grid position, selects the action in the click
     * handler, so the image button (flag 5) can sit third in the grid.
     */
    private List<ChooseDialogData> mList = new ArrayList<>();
    /**
     * Size applied on every other font-size tap, as driven by isClick below.
     */
    private int fontSize = 3;
    private boolean isClick = true;
    private String token;
    /**
     * Manager id read from shared preferences and sent as clan_id when saving.
     */
    private int manage_id;
    /**
     * Clan id from the intent, or 1 when the extra is absent; every load sends it as clan_id.
     */
    private int zqid;
    /**
     * Request body for the save. dbname goes in during initView and addCont adds clan_id and
     * content, so repeated saves overwrite the same keys.
     */
    private Map<String, Object> params = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_notice);
        // Binding must follow setContentView because the lookups search the window's decor view.
        ButterKnife.bind(this);
        StatusbarUtil.initBlackLight(this);
        initView();
    }

    private void initView() {
        mContext = this;
        Intent intent = getIntent();
        String dbname = intent.getStringExtra("title");
        String dbname1 = intent.getStringExtra("dbname");
        zqid = intent.getIntExtra("zqid", 1);
        params.put("dbname", dbname1);
        tvCommonTitle.setText(dbname);
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        manage_id = DataHelper.getIntergerSF(MyApp.getInstance(), "manager_id");
        // The title extra picks which endpoint preloads the editor. A title that matches none of
        // the four strings leaves the editor empty.
        if (dbname.equals("编写姓氏源流")) {
            query();
        }
        if (dbname.equals("编辑家训家规")) {
            query1();
        }
        if (dbname.equals("编写祖宗像赞")) {
            query2();
        }
        if (dbname.equals("编辑家族迁徙")) {
            query3();
        }
        richEditor.setHint("请输入内容");//设置输入框提示信息
        richEditor.setPadding(10, 10, 10, 10);//设置输入框内边距
        // Six columns fit all six toolbar buttons on one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
        rvBtnGroup.setLayoutManager(gridLayoutManager);
        mList.add(new ChooseDialogData("加粗", R.mipmap.tianqi_bold, 1));
        mList.add(new ChooseDialogData("下划线", R.mipmap.tianqi_underline, 2));
        mList.add(new ChooseDialogData("图片", R.mipmap.tianqi_insert_img, 5));
        mList.add(new ChooseDialogData("有序", R.mipmap.tianqi_ordered_list, 3));
        mList.add(new ChooseDialogData("无序", R.mipmap.tianqi_unordered_list, 4));
        mList.add(new ChooseDialogData("字号", R.mipmap.tianqi_font_size, 6));
        editToolAdapter = new EditToolAdapter(mList);
        rvBtnGroup.setAdapter(editToolAdapter);
        editToolAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ChooseDialogData item = (ChooseDialogData) adapter.getItem(position);
                // Flags map to actions: 1 bold, 2 underline, 3 numbered list, 4 bullets, 5 image
                // picker, 6 font-size toggle. Any other flag does nothing.
                switch (item.getFlag()) {
                    case 1:
                        //加粗
                        richEditor.setBold();
                        break;
                    case 2:
                        //下划线
                        richEditor.setUnderline();
                        break;
                    case 5:
                        //图片
                        setImage();
                        break;
                    case 3:
                        richEditor.setNumbers();//编号
                        break;
                    case 4:
                        richEditor.setBullets();//项目符号
                        break;
                    case 6:
                        // The size alternates. For example, the first tap applies fontSize 3 and
                        // clears isClick, the second applies 2 and sets it again, and the third
                        // applies 3.
                        if (isClick) {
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

    /**
     * Same flow as query, against the Jia_Migrate sel endpoint.
     */
    private void query3() {
        Log.d("祖宗4", "query: ");
        OkGo.<String>get("https://test.clanapp.example/index.php/api/Jia_Migrate/sel")
                .headers("token",token)
                .params("clan_id",zqid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        int code = jsonObject.getIntValue("code");
                        if(code == 200){
                            JSONObject data = jsonObject.getJSONObject("data");
                            WebInfo webInfo = data.toJavaObject(WebInfo.class);
                            richEditor.loadRichEditorCode(webInfo.getContent());
                        }
                    }
                });
    }

    /**
     * Same flow as query, against the Like_Praise sel endpoint.
     */
    private void query2() {
        Log.d("祖宗3", "query: ");
        OkGo.<String>get("https://test.clanapp.example/index.php/api/Like_Praise/sel")
                .headers("token",token)
                .params("clan_id",zqid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        int code = jsonObject.getIntValue("code");
                        if(code == 200){
                            JSONObject data = jsonObject.getJSONObject("data");
                            WebInfo webInfo = data.toJavaObject(WebInfo.class);
                            richEditor.loadRichEditorCode(webInfo.getContent());
                        }
                    }
                });
    }

    /**
     * Same flow as query, against the Jia_Lecture sel endpoint.
     */
    private void query1() {
        Log.d("祖宗2", "query: ");
        OkGo.<String>get("https://test.clanapp.example/index.php/api/Jia_Lecture/sel")
                .headers("token",token)
                .params("clan_id",zqid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        int code = jsonObject.getIntValue("code");
                        if(code == 200){
                            JSONObject data = jsonObject.getJSONObject("data");
                            WebInfo webInfo = data.toJavaObject(WebInfo.class);
                            richEditor.loadRichEditorCode(webInfo.getContent());
                        }
                    }
                });
    }

    /**
     * Sends a GET with the token header and clan_id set to zqid. On response code 200 the data
     * object is mapped to WebInfo and its content is loaded into the editor, replacing what it
     * showed. Any other code leaves the editor unchanged and shows nothing.
     */
    private void query() {
        Log.d("祖宗1", "query: ");
        OkGo.<String>get("https://test.clanapp.example/index.php/api/Xing_Filiation/sel")
                .headers("token",token)
                .params("clan_id",zqid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        int code = jsonObject.getIntValue("code");
                        if(code == 200){
                            JSONObject data = jsonObject.getJSONObject("data");
                            WebInfo webInfo = data.toJavaObject(WebInfo.class);
                            richEditor.loadRichEditorCode(webInfo.getContent());
                        }
                    }
                });
    }

    /**
     * 给HTML文本加样式
     */
    private String getHtmlData(String htmlData) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, " +
                "initial-scale=1.0, user-scalable=no\"> " +
                "<style>html{padding:15px;} body{word-wrap:break-word;font-size:13px;padding:0px;margin:0px} " +
                "p{padding:0px;margin:0px;font-size:13px;color:#222222;line-height:1.3;} " +
                "img{padding:0px,margin:0px;max-width:100%; width:auto; height:auto;}" +
                "</style>" +
                "</head><body>";
        String foot = "</body></html>";
        return head + htmlData + foot;
    }

    /**
     * Opens a single-image gallery picker with a three-column grid. Request code 188 is the value
     * onActivityResult checks to handle the pick.
     */
    private void setImage() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(3)
                .selectionMode(PictureConfig.SINGLE)
                .forResult(188);
    }

    /**
     * 处理选择好的图片
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                //选择图片后返回
                List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                // Each returned file is uploaded separately and inserted only when its own upload
                // succeeds.
                for (LocalMedia localMedia : localMediaList) {
                    upload(localMedia.getRealPath());
                }
            }
        }
    }

    /**
     * Posts the file as a multipart field named file_name with the token header. The request is
     * tagged with this activity so it can be cancelled by tag. On code 200 the returned data
     * string is appended to the server's base address and inserted into the editor as an image;
     * other codes insert nothing.
     */
    private void upload(String path) {
        File file = new File(path);
        OkGo.<String>post("https://test.clanapp.example/index.php/api/upload/index")
                .tag(this)
                .headers("token",token)
                .params("file_name",file)
                .isMultipart(true)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        int code = jsonObject.getIntValue("code");
                        if (code == 200) {
                            String data = jsonObject.getString("data");
                            richEditor.insertImage("https://test.clanapp.example/" + data);
                        }
                    }
                });
    }

    /**
     * Adds clan_id and the editor's current HTML to params and posts the result as a JSON body
     * with the token header. Only code 200 shows the success toast and closes the screen.
     * Otherwise the user stays in the editor with no message.
     */
    private void addCont() {
        params.put("clan_id",manage_id);
        params.put("content",richEditor.getHtml());
        // Serializing the map and parsing it back gives a JSONObject whose text becomes the body.
        JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(JSON.toJSONString(params));
        OkGo.<String>post("https://test.clanapp.example/index.php/api/Xing_Filiation/add")
                .tag(this)
                .headers("token",token)
                .upJson(jsonObject.toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(response.body());
                        int code = jsonObject.getIntValue("code");
                        if (code == 200) {
                            ToastUtils.showShort("添加成功");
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
                addCont();

                break;
            default:
                break;
        }
    }
}
