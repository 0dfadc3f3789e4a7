/*
 * Screen for building a photo album from server-supplied page templates, shown one page at a time
 * in a snapping RecyclerView. On creation it fetches the template pages into mList. Tapping a
 * page's background button opens an image gallery, and each chosen image is uploaded and its
 * returned path written into the remembered selectedItem. Background music comes from a stored
 * "music_url" preference read on every resume, or from an uploaded audio file, and loops through
 * one MediaPlayer guarded by the isRelease flag. Extra pages come back from AddNewActivity under
 * request code 10, and publishing posts mList, the music path and an entered name as JSON, while
 * closeMusic stops playback and clears the stored choice on back, exit and destroy.
 */
package com.example.memoryproject.home.my.photo.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.base.GlideEngine;
import com.example.memoryproject.home.my.activity.MyMusicActivity;
import com.example.memoryproject.home.my.adapter.PhotoTempAdapter;
import com.example.memoryproject.model.PhotoTempBean;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.PhotoListPopup;
import com.example.memoryproject.utils.StatusbarUtil;
import com.example.memoryproject.utils.inter.PopupClick;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddActivity extends AppCompatActivity {

    /**
     * The bound views below are filled by ButterKnife.bind in onCreate and set back to null by
     * unbind in onDestroy, so they are only usable between those two calls.
     */
    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.iv_select_group)
    ImageView iv_select_group;
    @BindView(R.id.iv_common_back)
    ImageView iv_common_back;
    @BindView(R.id.iv_common_back_two)
    ImageView iv_common_back_two;
    @BindView(R.id.iv_photo_cover_all)
    ImageView iv_photo_cover_all;
    @BindView(R.id.ll_group_btn)
    LinearLayout ll_group_btn;
    @BindView(R.id.rv_photo_box)
    RecyclerView rv_photo_box;
    @BindView(R.id.td_add_page)
    Button td_add_page;

    private Context mContext;
    private Unbinder bind;
    /**
     * Popup opened by the reorder button, kept so the callback pc can dismiss it.
     */
    private BasePopupView bpView;
    private LinearLayoutManager layoutManager;
    private PhotoTempAdapter photoTempAdapter;
    /**
     * Pages shown by the adapter; the code never reassigns this list, only mutates it in place and
     * then notifies the adapter, which was built from this reference.
     */
    private List<PhotoTempBean> mList = new ArrayList<>();
    /**
     * token is sent as the "token" header on every request. audioUrl is the server-relative music
     * path from an upload or the preference, sent as "music" by publish, and stays null if no
     * music was chosen.
     */
    private String token, audioUrl;
    /**
     * Page whose background button was tapped last; every type-1 upload response writes its
     * picture path into this item.
     */
    private PhotoTempBean selectedItem;
    private MediaPlayer player;
    /**
     * isRelease is true while the player has no data source loaded; it turns false once a source
     * is set, so no second source is set, and closeMusic turns it true again.
     */
    private boolean isRelease = true, isPlay = true;
    /**
     * Publish body; the name dialog puts "name" before publish adds "data" and "music", and the
     * map is kept, so a later publish overwrites the same keys.
     */
    private Map<String, Object> paramsMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusbarUtil.initBlackLight(this);
        setContentView(R.layout.activity_add);
        // Binding must come after setContentView and before initViewAndData, which touches the
        // bound views at once.
        bind = ButterKnife.bind(this);
        initViewAndData();
    }

    private void initViewAndData() {
        mContext = this;
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        // Read before query(), which sends the token as a header.
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        tv_common_save.setVisibility(View.GONE);
        tv_common_title.setVisibility(View.GONE);
        iv_common_back.setVisibility(View.GONE);
        iv_select_group.setVisibility(View.VISIBLE);
        iv_common_back_two.setVisibility(View.VISIBLE);
        iv_select_group.setImageResource(R.mipmap.tianqi_music_btn);
        Glide.with(mContext).load(R.mipmap.zhizuoxc).into(iv_photo_cover_all);
        layoutManager = new LinearLayoutManager(mContext);
        rv_photo_box.setLayoutManager(layoutManager);
        // Makes a fling settle on exactly one page instead of stopping between pages.
        new PagerSnapHelper().attachToRecyclerView(rv_photo_box);
        photoTempAdapter = new PhotoTempAdapter(mList, mContext, 1);
        rv_photo_box.setAdapter(photoTempAdapter);
        // Asynchronous; the list stays empty until the response arrives.
        query();
        // The child click listener below fires only for ids registered here.
        photoTempAdapter.addChildClickViewIds(R.id.iv_update_bg);
        photoTempAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PhotoTempBean item = (PhotoTempBean) adapter.getItem(position);
                // Remembered before opening the gallery because the picked image comes back later,
                // first through onActivityResult and then through the asynchronous upload
                // callback.
                selectedItem = item;
                openPic();
            }
        });
    }

    /**
     * Click handler given to PhotoListPopup. The add-page id opens AddNewActivity with request
     * code 10, exactly like the td_add_page button; any other id closes the popup and redraws the
     * list.
     */
    private PopupClick pc = new PopupClick() {
        @Override
        public void onClick(int v) {
            if (v == R.id.tv_add_new_page) {
                Intent intent = new Intent(mContext, AddNewActivity.class);
                Bundle bundle = new Bundle();
                // The list travels as a serialized extra, so AddNewActivity gets a copy and the
                // new page only reaches mList through the code-10 result.
                bundle.putSerializable("allInfo", (Serializable) mList);
                intent.putExtras(bundle);
                startActivityForResult(intent, 10);
            } else {
                bpView.dismiss();
                photoTempAdapter.notifyDataSetChanged();
            }
        }
    };

    private void openPic() {
        // Image-only gallery in three columns with compression on; the selection is delivered to
        // onActivityResult under request code 188.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(3)
                .selectionMode(1)
                .isCompress(true)
                .forResult(188);
    }

    /**
     * Uploads the file at url as multipart field "file_name". On code 200 the response's "data"
     * string is the stored path. Type 1 makes it selectedItem's picture. Any other type treats it
     * as audio: it always replaces audioUrl, but it starts playback only when no source is loaded.
     * For example, uploading a second track while the first plays leaves the first playing, yet
     * publish sends the second path.
     */
    private void upload(String url, int type) {
        File file = new File(url);
        OkGo.<String>post("https://app-server.example/index.php/api/upload/index")
                .tag(this).headers("token", token)
                .params("file_name", file).isMultipart(true)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Responses whose code is not 200 are dropped without any message.
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        int code = jsonObject.getIntValue("code");
                        if (code == 200) {
                            String picUrl = jsonObject.getString("data");
                            Logger.i(picUrl);
                            if (type == 1) {
                                selectedItem.setPic(picUrl);
                                photoTempAdapter.notifyDataSetChanged();
                            } else {
                                audioUrl = picUrl;
                                if (isRelease) {
                                    try {
                                        // The returned relative path is appended to the server
                                        // base to form the stream address.
                                        player.setDataSource("https://app-server.example/" + audioUrl);
                                        // Cleared before prepare, so even if prepare throws, later
                                        // uploads and resumes set no other source until closeMusic
                                        // resets the flag.
                                        isRelease = false;
                                        // Asynchronous prepare; the prepared listener starts
                                        // playback once the stream is ready, and looping is set
                                        // before start.
                                        player.setLooping(true);
                                        player.prepareAsync();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        Toast.makeText(mContext, "不支持您的音频", Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Also runs when MyMusicActivity or a picker returns. If a "music_url" preference exists it
     * becomes audioUrl, and playback starts only when nothing is loaded and the value is not
     * empty.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (DataHelper.contains(this, "music_url")) {
            String playUrl = DataHelper.getStringSF(this, "music_url");
            // Assigned even when playback is skipped, so publish still sends the stored choice.
            audioUrl = playUrl;
            if (isRelease && !TextUtils.isEmpty(playUrl)) {
                try {
                    player.setDataSource("https://app-server.example/" + playUrl);
                    isRelease = false;
                    player.setLooping(true);
                    player.prepareAsync();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, "不支持您的音频", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Turns a Uri into a file path. A null Uri gives null. No scheme or the file scheme returns
     * the path part. The content scheme reads the media DATA column of the first row. Any other
     * scheme, a null cursor, an empty result or a missing column gives null.
     */
    public static String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                // Closed whenever a cursor was returned, whether or not a row was read.
                cursor.close();
            }
        }
        return data;
    }

    //滑动到指定位置
    public static void MoveToPosition(LinearLayoutManager manager, int n) {
        // Puts item n at the top edge with no offset, then lays items out from the end. For
        // example, after a fourth page is added it is called with n = 3.
        manager.scrollToPositionWithOffset(n, 0);
        manager.setStackFromEnd(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or AddNewActivity returns another result code and changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10:
                    // The new page arrives under "returnData" and is appended. With three pages it
                    // becomes index 3, the count 4 goes to the adapter, and the view scrolls to
                    // position 3.
                    PhotoTempBean returnData = (PhotoTempBean) data.getSerializableExtra("returnData");
                    mList.add(returnData);
                    photoTempAdapter.notifyDataSetChanged();
                    photoTempAdapter.setTqCount(mList.size());
                    MoveToPosition(layoutManager, (mList.size() - 1));
                    break;
                case 17:
                    // Audio from pickFile; a path is needed because upload builds a File from it.
                    Uri uri = data.getData();
                    String realPath = getRealFilePath(mContext, uri);
                    if (null != realPath) {
                        upload(realPath, 2);
                    } else {
                        // No path could be resolved, so the user is told to move the file into a
                        // folder such as Music or Download.
                        Toast.makeText(mContext, "请把文件放到目录下（如：Music或Download）", Toast.LENGTH_LONG).show();
                    }
                    break;
                case 188:
                    // Each selected image is uploaded separately, and each response writes into
                    // the same selectedItem.
                    List<LocalMedia> selected = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia localMedia : selected) {
                        String url;
                        // The compressed copy is preferred, since openPic turns compression on.
                        if (localMedia.isCompressed()) {
                            url = localMedia.getCompressPath();
                        } else {
                            url = localMedia.getRealPath();
                        }
                        upload(url,1);
                    }
                    break;
            }
        }
    }

    /**
     * Fetches the template pages for t_id 3. On code 200 it replaces the list contents wholesale,
     * so a repeated call does not duplicate pages. Any other code leaves the list unchanged.
     */
    private void query() {
        OkGo.<String>get("https://app-server.example/index.php/api/Album_Template_Pic/selList")
                .tag(this).headers("token", token)
                .params("t_id", 3)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        int code = jsonObject.getIntValue("code");
                        if (code == 200) {
                            JSONArray data = jsonObject.getJSONArray("data");
                            List<PhotoTempBean> photoList = JSONArray.parseArray(data.toJSONString(), PhotoTempBean.class);
                            mList.clear();
                            mList.addAll(photoList);
                            Logger.i(mList.toString());
                            photoTempAdapter.notifyDataSetChanged();
                            photoTempAdapter.setTqCount(mList.size());
                        }
                    }
                });
    }

    private void publish() {
        // The page beans and music path join the name set by the input dialog; music may be null.
        paramsMap.put("data", mList);
        paramsMap.put("music", audioUrl);
        // Round-tripping the map through a JSON string turns the bean list into plain JSON objects
        // before upJson sends it.
        JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(paramsMap));
        OkGo.<String>post("https://app-server.example/index.php/api/Album/addAlbum")
                .tag(this).headers("token", token)
                .upJson(jsonObject.toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        int code = jsonObject.getIntValue("code");
                        // On success the server's "data" text is shown and the screen finishes;
                        // onDestroy then runs closeMusic.
                        if (code == 200) {
                            ToastUtils.showShort(jsonObject.getString("data"));
                            finish();
                        }
                    }
                });
    }

    /**
     * One handler for all bound buttons, chosen by view id.
     */
    @OnClick({R.id.ll_common_back, R.id.tv_begin_option, R.id.td_add_music, R.id.ll_publish_photo,
            R.id.td_order_by, R.id.td_add_page})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_begin_option:
                // The start button swaps the cover image for the page list and shows the add-page
                // and group controls.
                td_add_page.setVisibility(View.VISIBLE);
                ll_group_btn.setVisibility(View.VISIBLE);
                iv_photo_cover_all.setVisibility(View.GONE);
                rv_photo_box.setVisibility(View.VISIBLE);
                photoTempAdapter.notifyDataSetChanged();
                break;
            case R.id.ll_common_back:
                // Music is stopped and its preference cleared before leaving.
                closeMusic();
                finish();
                break;
            case R.id.td_add_music:
                new XPopup.Builder(mContext)
                        .asBottomList("请选择", new String[]{"系统音乐", "自定义音乐"},
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        // "System music" opens MyMusicActivity, and the music_url
                                        // check in onResume runs when it returns; "custom music"
                                        // first asks for storage permission.
                                        if (position == 0) {
                                            Intent intent = new Intent(mContext, MyMusicActivity.class);
                                            startActivity(intent);
                                        } else {
                                            catchPower();
                                        }
                                    }
                                })
                        .show();
                break;
            case R.id.td_add_page:
                Intent intent = new Intent(mContext, AddNewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("allInfo", (Serializable) mList);
                intent.putExtras(bundle);
                startActivityForResult(intent, 10);
                break;
            case R.id.td_order_by:
                // The popup gets mList and pc, and is kept in bpView so pc can dismiss it.
                bpView = new XPopup.Builder(mContext).enableDrag(false)
                        .asCustom(new PhotoListPopup(mContext, pc, mList))
                        .show();
                break;
            case R.id.ll_publish_photo:
                new XPopup.Builder(mContext)
                        .asInputConfirm("请输入相册名称", null, new OnInputConfirmListener() {
                            @Override
                            public void onConfirm(String text) {
                                paramsMap.put("name", text);
                                publish();
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * Asks for storage read and write; the picker opens only if the combined request is granted,
     * otherwise a refusal toast is shown.
     */
    private void catchPower() {
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            pickFile();
                        } else {
                            Toast.makeText(mContext, "拒绝", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    public void pickFile() {
        // Opens any openable audio document; the result returns under request code 17.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("audio/*");
        startActivityForResult(intent, 17);
    }

    /**
     * Resets and releases the player only if a source was loaded, then removes "music_url" so the
     * next resume of this screen does not start the old track again.
     */
    private void closeMusic() {
        if (!isRelease) {
            player.reset();
            player.release();
            isRelease = true;
        }
        if (DataHelper.contains(this, "music_url")) {
            DataHelper.removeSF(MyApp.getInstance(), "music_url");
        }
    }

    @Override
    public void onBackPressed() {
        // Finishing comes first; onDestroy calls closeMusic again later, which then does nothing
        // because isRelease is true and the preference is gone.
        super.onBackPressed();
        closeMusic();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
        closeMusic();
        player.release();
        // Unbind must come last and only once; a second unbind throws.
        bind.unbind();
    }
}
