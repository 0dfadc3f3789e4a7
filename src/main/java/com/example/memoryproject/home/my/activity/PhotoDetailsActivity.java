/*
 * Shows one album's detail screen. On every resume it posts the album id from the launching intent
 * to the album info endpoint. The reply fills the title, the like and comment counts, a snapping
 * list of photos and, once only, a looping background track. A single MediaPlayer is shared by
 * resume, the music button, the comment button and teardown: isPlay tracks whether playback is
 * paused, and isRelease tracks whether a track is loaded and not yet released. The like button
 * flips its local state first, then sends the shared params map with a status flag and shows the
 * count the server returns.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.PhotoTempAdapter;
import com.example.memoryproject.model.PDBean;
import com.example.memoryproject.model.PhotoTempBean;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.StatusbarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoDetailsActivity extends AppCompatActivity {
    /**
     * Set to this in initView; used for the adapter, toasts and intents.
     */
    private Context mContext;
    private String id;
    private String token;
    private MediaPlayer player;
    /**
     * True while no track is loaded or after closeMusic released the player. query loads music
     * only while this is true, and closeMusic releases only while it is false, so each load is
     * released at most once.
     */
    private boolean isRelease = true;
    /**
     * Starts true even though nothing plays until a track loads. The music button, the comment
     * button and onResume flip it to keep the icon and the player in step.
     */
    private boolean isPlay = true;
    private Animation rotateAnimation;
    /**
     * Taken from the server's status on each query (1 means liked), then flipped locally on every
     * like tap.
     */
    private boolean isFavor = false;
    /**
     * Holds z_id from initView. favor adds p_type and onClick adds status, and the map is reused,
     * so each tap overwrites the same keys.
     */
    private Map<String, Object> params = new HashMap<>();//存放参数信息
    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<PhotoTempBean> mList = new ArrayList<>();
    private PhotoTempAdapter photoTempAdapter;
    private Unbinder bind;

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
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.tv_talk_num)
    TextView tvTalkNum;
    @BindView(R.id.rv_photo_box)
    RecyclerView rv_photo_box;

    @BindColor(R.color.my_need_color_small)
    int my_need_color_small;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_details);
        //黑色状态栏
        StatusbarUtil.initBlackLight(this);
        // Binding must follow setContentView so the views exist; initView then reads the bound
        // fields.
        bind = ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        mContext = this;

        // Created here without a source; it gets one only after a successful query that carries a
        // music path.
        player = new MediaPlayer();
        // Sent as the token header on both the info request and the like request.
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");

        tv_common_save.setVisibility(View.GONE);
        tv_common_title.setText("");
        tv_common_title.setTextColor(my_need_color_small);
        iv_common_back.setVisibility(View.VISIBLE);
        iv_select_group.setVisibility(View.VISIBLE);
        iv_common_back_two.setVisibility(View.GONE);

        //旋转动画、匀速
        rotateAnimation = AnimationUtils.loadAnimation(PhotoDetailsActivity.this, R.anim.rotate_anim);
        LinearInterpolator interpolator = new LinearInterpolator();
        rotateAnimation.setInterpolator(interpolator);
        // The disc icon starts spinning at once, before any music has loaded.
        iv_select_group.startAnimation(rotateAnimation);
        iv_select_group.setImageResource(R.mipmap.tianqi_music_btn);

        // The same id is sent as the info request's id and as z_id in like requests and the
        // comment intent.
        id = getIntent().getStringExtra("id");
        params.put("z_id", id);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rv_photo_box.setLayoutManager(linearLayoutManager);
        //使rv实现viewpager的snap效果（会自动居中）
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(rv_photo_box);

        photoTempAdapter = new PhotoTempAdapter(mList, mContext, 2);
        rv_photo_box.setAdapter(photoTempAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-querying on each resume refreshes the counts after returning from another screen,
        // such as the comment screen.
        query();
        // Any pause that left isPlay false, whether from the music button or the comment button,
        // is undone here.
        if (!isPlay) {
            iv_select_group.setImageResource(R.mipmap.tianqi_music_btn);
            iv_select_group.startAnimation(rotateAnimation);
            player.start();
            isPlay = true;
        }
    }

    private void query() {
        OkGo.<String>post("https://test.memory-album.example/index.php/api/album/albumInfo")
                .tag(this)
                .headers("token", token)
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        // Replies whose code is not 200 are ignored and leave the screen
                        // unchanged.
                        if (jsonObject.getIntValue("code") == 200) {
                            PDBean data = jsonObject.getJSONObject("data").toJavaObject(PDBean.class);
                            Logger.i(data.toString());
                            tv_common_title.setText(data.getName());
                            tvLikeNum.setText("" + data.getZan());
                            tvTalkNum.setText("" + data.getPing_lun());
                            // Clearing first replaces the photos instead of appending duplicates
                            // on each resume.
                            mList.clear();
                            mList.addAll(data.getImgs());
                            photoTempAdapter.notifyDataSetChanged();

                            //是否播放过音乐
                            if (isRelease && !TextUtils.isEmpty(data.getMusic())) {
                                try {
                                    // The music path from the reply is appended to the server base
                                    // address.
                                    player.setDataSource("https://test.memory-album.example/" + data.getMusic());
                                    // Cleared before prepare so that, even if prepare throws,
                                    // closeMusic still resets and releases the player.
                                    isRelease = false;
                                    // prepareAsync() returns at once; playback starts when the
                                    // stream is ready to play.
                                    player.setLooping(true);
                                    player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                        @Override
                                        public void onPrepared(MediaPlayer mp) {
                                            if (isPlay) {
                                                mp.start();
                                            }
                                        }
                                    });
                                    player.prepareAsync();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    Toast.makeText(mContext, "不支持您的音频", Toast.LENGTH_LONG).show();
                                }
                            }

                            //设置是否点赞
                            if (data.getStatus() == 1) {
                                tvLikeNum.setSelected(true);
                                isFavor = true;
                            } else {
                                tvLikeNum.setSelected(false);
                                isFavor = false;
                            }

                        }
                    }

                });
    }

    /**
     * 关闭音频文件
     */
    private void closeMusic() {
        // The guard stops a second release, since onBackPressed, the back button and onDestroy can
        // all reach here.
        if (!isRelease) {
            player.reset();
            player.release();
            isRelease = true;
        }
    }

    //点赞的网络请求
    private void favor() {
        // The whole map, with z_id, status and this p_type, is turned into JSON and sent as the
        // request body.
        params.put("p_type", 1);
        JSONObject object = JSONObject.parseObject(JSON.toJSONString(params));

        OkGo.<String>post("https://test.memory-album.example/index.php/api/Praise/editPraise")
                .tag(this)
                .headers("token", token)
                .upJson(object.toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject obj = JSONObject.parseObject(response.body());
                        if (obj.getIntValue("code") == 200) {
                            // The reply's data field holds the updated like count, which replaces
                            // the displayed number.
                            tvLikeNum.setText(String.valueOf(obj.getIntValue("data")));
                        }
                    }
                });
    }

    /**
     * Wired through the generated binding, whose listeners drop rapid repeat clicks.
     */
    @OnClick({R.id.ll_common_back, R.id.iv_select_group, R.id.rl_opt_one, R.id.rl_opt_two, R.id.rl_opt_three})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                // The player is released before finishing so the music stops with the screen.
                closeMusic();
                finish();
                break;
            case R.id.iv_select_group:
                // Tapping while playing pauses and stops the spin; tapping again restores the
                // icon, the spin and playback.
                if (isPlay) {
                    iv_select_group.setImageResource(R.mipmap.stopmusict);
                    iv_select_group.clearAnimation();
                    player.pause();
                    isPlay = false;
                } else {
                    iv_select_group.setImageResource(R.mipmap.tianqi_music_btn);
                    iv_select_group.startAnimation(rotateAnimation);
                    player.start();
                    isPlay = true;
                }
                break;
            case R.id.rl_opt_one:
                if (isFavor) {//点击后取消赞
                    tvLikeNum.setSelected(false);
                    isFavor = false;
                    // status 0 removes the like and 1 adds it. The selected state changes before
                    // the request and is not reverted if it fails; only the count comes from the
                    // reply.
                    params.put("status", 0);
                } else {
                    tvLikeNum.setSelected(true);
                    isFavor = true;
                    params.put("status", 1);
                }
                favor();
                break;

            case R.id.rl_opt_two:
                Logger.i("评论");
                // Passes the album id as z_id and a status of "1" to the comment screen.
                Intent intent = new Intent(mContext, CommentOnActivity.class);
                intent.putExtra("z_id", id);
                intent.putExtra("status", "1");
                startActivity(intent);
                // Playback pauses while the comment screen is shown, and onResume restarts it on
                // return because isPlay is false.
                player.pause();
                isPlay = false;
                break;
            case R.id.rl_opt_three:
                Logger.i("转发");
                ToastUtils.showShort("暂未开通");
                break;
            default:

                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the superclass call has started finishing; the isRelease guard makes it
        // harmless if onDestroy releases again.
        closeMusic();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
        closeMusic();
        // Unbinding nulls the bound view fields and detaches the click listeners, so nothing may
        // touch the views afterwards.
        bind.unbind();
    }
}
