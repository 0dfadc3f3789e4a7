/*
 * Shows one record fetched from the server by the id in the launching Intent. onCreate binds the
 * views, and initView sets up a spinning music icon, a skeleton placeholder, a three-column image
 * grid and a MediaPlayer. Each onResume then calls query, which fills the text, counts, images,
 * background and like state, starts looping music on the first reply with a track, and hides the
 * skeleton. Clicks toggle music, toggle the like and send it through favor, or open comments, and
 * closeMusic frees the player on exit. The flags isRelease, isPlay and isFavor carry player and
 * like state between these methods.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.draggable.library.extension.ImageViewerHelper;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.ImageSingleAdapter;
import com.example.memoryproject.home.my.bean.NodeModel;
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

public class RecordDetailsActivity extends AppCompatActivity {

    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.iv_music_status)
    ImageView ivMusicStatus;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.tv_talk_num)
    TextView tvTalkNum;
    @BindView(R.id.tv_year_box)
    TextView tvYearBox;
    @BindView(R.id.tv_time_box)
    TextView tvTimeBox;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.recycler_imgs)
    RecyclerView recyclerImgs;
    @BindView(R.id.rootView)
    RelativeLayout rootView;


    /**
     * Loaded once in initView and restarted on the same icon whenever music resumes, so the spin
     * always uses the same interpolator.
     */
    private Animation rotateAnimation;
    private List<NodeModel> models;
    private ImageSingleAdapter imageSingleAdapter;
    private Context mContext;
    /**
     * Holds z_id from initView, and onClick and favor add status and p_type to it; the same map is
     * reused, so those keys stay set across later like clicks.
     */
    private Map<String,Object> params;
    private SkeletonScreen skeletonScreen;
    private MediaPlayer player;
    /**
     * True while the player has no data source or has been released. query sets a source only when
     * this is true, and closeMusic releases only when it is false, so each happens at most once
     * per source.
     */
    private boolean isRelease=true;
    /**
     * Starts true because query starts the track itself; it is false after the icon pauses music.
     */
    private boolean isPlay=true;
    /**
     * True while music that should be playing is held paused because this screen is not in front.
     */
    private boolean isPausedOnLeave=false;
    private String z_id;
    /**
     * Like state, set from the server's status in query and flipped locally in onClick before
     * favor is sent.
     */
    private boolean isFavor=false;
    /**
     * Full image URLs in the same order as models, because both lists are filled in one loop; the
     * grid position can therefore index this list directly.
     */
    private List<String> imgUrls=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_details);
        StatusbarUtil.initBlackLight(this);
        ButterKnife.bind(this);
        initView();

    }

    /**
     * Runs after onCreate and again on every return to this screen, so counts and content are
     * fetched again each time, for example after leaving the comments screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        query(z_id);
        // Restarts music that was paused when leaving this screen; the icon image and animation
        // are not touched here.
        if(isPausedOnLeave){
            player.start();
            isPausedOnLeave=false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseOnLeave();
    }

    private void pauseOnLeave(){
        if(isPlay && !isRelease && player.isPlaying()){
            player.pause();
            isPausedOnLeave=true;
        }
    }

    private void initView() {

        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
        ivMusicStatus.startAnimation(rotateAnimation);
        // Covers rootView until a successful query calls hide; if the request fails or code is not
        // 200, the placeholder stays.
        skeletonScreen = Skeleton.bind(rootView)
                .load(R.layout.activity_record_details_skeleton)
                .color(R.color.shimmer_color)//骨架屏颜色
                .shimmer(true)//显示闪光效果
                .angle(10)//闪光角度
                .duration(500)//闪光速度
                .show();

        params=new HashMap<>();
        mContext = this;
        models=new ArrayList<>();
        // The same id goes into params for favor and into z_id for query and the comments screen.
        String id=getIntent().getStringExtra("id");
        params.put("z_id",id);
        z_id=id;
        GridLayoutManager manager=new GridLayoutManager(mContext,3);
        recyclerImgs.setLayoutManager(manager);
        imageSingleAdapter=new ImageSingleAdapter(models,mContext);
        recyclerImgs.setAdapter(imageSingleAdapter);
        // Created empty; its data source is set only later in query, once the reply names a track.
        player=new MediaPlayer();
        imageSingleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                Logger.i(((NodeModel)baseQuickAdapter.getItem(position)).toString());
                // position comes from the grid and indexes imgUrls, which holds entries in the
                // same order as the adapter's models.
                ImageViewerHelper.INSTANCE.showImages(mContext, imgUrls, position, true);
            }
        });
    }
    /**
     * Posts the id with the stored token header and tags the request with this activity. Only a
     * reply whose code is 200 changes the screen; any other code leaves the fields and skeleton as
     * they were.
     */
    public void query(String z_id){
        String token= DataHelper.getStringSF(MyApp.getInstance(),"token");
        OkGo.<String>post("https://memory.example/index.php/api/notepad/sel")
                .tag(this)
                .headers("token",token)
                .params("id",z_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject object= JSON.parseObject(response.body());
                        int code=object.getIntValue("code");
                        if(code==200){
                            JSONObject jsonObject=object.getJSONObject("data");
                            tvContent.setText(jsonObject.getString("body"));
                            tvYearBox.setText(jsonObject.getString("create_time1"));
                            // Joins two parts with a slash, so a reply with create_time3 "12" and
                            // create_time2 "05" shows "12/05".
                            tvTimeBox.setText(jsonObject.getString("create_time3")+"/"+jsonObject.getString("create_time2"));
                            // The int is turned into a string before setText, because setText(int)
                            // would treat the count as a resource id; getIntValue gives 0 when the
                            // key is absent.
                            tvLikeNum.setText(jsonObject.getIntValue("zan")+"");
                            tvTalkNum.setText(jsonObject.getIntValue("ping_lun")+"");

                            JSONArray jsonArray=jsonObject.getJSONArray("bj_img");
                            // Cleared first because query runs on every onResume; without this the
                            // grid would gain a duplicate set of images on each return.
                            models.clear();
                            imgUrls.clear();
                            for(int i=0;i<jsonArray.size();i++){
                                models.add(new  NodeModel((String) jsonArray.get(i)));
                                imgUrls.add("https://memory.example/"+(String) jsonArray.get(i));
                            }
                            imageSingleAdapter.notifyDataSetChanged();
                            // MediaPlayer accepts setDataSource only in its idle state, so the
                            // flag keeps later queries from setting a second source on a player
                            // that already has one.
                            if(isRelease==true){
                                if(!TextUtils.isEmpty(jsonObject.getString("music"))) {
                                    try {
                                        player.setDataSource("https://memory.example/" + jsonObject.getString("music"));
                                        // Set before prepare, so closeMusic will still reset and
                                        // release the player if prepare throws.
                                        isRelease = false;
                                        // prepareAsync returns at once, so looping and start run
                                        // in the listener once the stream is ready.
                                        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                            @Override
                                            public void onPrepared(MediaPlayer mp) {
                                                mp.setLooping(true);
                                                if(!isPlay){
                                                    return;
                                                }
                                                if(getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)){
                                                    mp.start();
                                                }else{
                                                    isPausedOnLeave=true;
                                                }
                                            }
                                        });
                                        player.prepareAsync();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        Toast.makeText(mContext, "不支持您的音频", Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                            Glide.with(mContext).load("https://memory.example/"+jsonObject.getString("thumb")).into(ivBackground);

                            // A color_type of 0 switches the text and divider to black; any other
                            // value keeps the layout's colors.
                            if (jsonObject.getIntValue("color_type") == 0) {
                                tvContent.setTextColor(Color.BLACK);
                                tvYearBox.setTextColor(Color.BLACK);
                                tvTimeBox.setTextColor(Color.BLACK);
                                viewLine.setBackgroundColor(Color.parseColor("#000000"));
                            }
                            Logger.i(""+jsonObject.getIntValue("status"));
                            // A status of 1 marks the like as active and selects the count view;
                            // any other value clears it, so the next tap sends the opposite
                            // status.
                            if(jsonObject.getIntValue("status")==1){
                                tvLikeNum.setSelected(true);
                                isFavor=true;
                            }else{
                                tvLikeNum.setSelected(false);
                                isFavor=false;
                            }

                            skeletonScreen.hide();

                        }
                    }
                });
    }

    /**
     * Sends the params map as a JSON body: z_id from initView, status set just before by onClick,
     * and p_type 2. A reply with code 200 puts the count from data into the like view.
     */
    private void favor(){
        params.put("p_type",2);
        // Round-trips the map through a JSON string to get a JSONObject, whose toString becomes
        // the upJson body.
        JSONObject jsonRoot= JSONObject.parseObject(JSON.toJSONString(params));
        final String token= DataHelper.getStringSF(MyApp.getInstance(),"token");
        OkGo.<String>post("https://memory.example/index.php/api/Praise/editPraise")
                .tag(this)
                .headers("token",token)
                .upJson(jsonRoot.toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject object= JSONObject.parseObject(response.body());
                        int code=object.getIntValue("code");
                        if(code==200){
                            tvLikeNum.setText(String.valueOf(object.getIntValue("data")));
                        }
                    }
                });
    }

    /**
     * A single handler for five views, dispatched by view id; the binding class routes every one
     * of these clicks here.
     */
    @OnClick({R.id.iv_back_btn, R.id.iv_music_status, R.id.rl_opt_one, R.id.rl_opt_two, R.id.rl_opt_three})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_btn:
                // Frees the player before finishing, so the track stops at once instead of when
                // onDestroy runs.
                closeMusic();
                finish();
                break;
            case R.id.iv_music_status:
                // Flips between pause and play and keeps the icon image, the spin and isPlay in
                // step with the player.
                if(isPlay){
                    ivMusicStatus.setImageResource(R.mipmap.stopmusict);
                    ivMusicStatus.clearAnimation();
                    player.pause();
                    isPlay=false;
                }else{
                    ivMusicStatus.setImageResource(R.mipmap.tianqi_music_btn);
                    ivMusicStatus.startAnimation(rotateAnimation);
                    player.start();
                    isPlay=true;
                }
                break;
            case R.id.rl_opt_one:
                // Updates the view and isFavor before the request, then favor sends the new
                // status; the reply only replaces the count text.
                if(!isFavor) {
                    tvLikeNum.setSelected(true);
                    isFavor=true;
                    params.put("status", 1);
                }else{
                    tvLikeNum.setSelected(false);
                    isFavor=false;
                    params.put("status", 0);
                }
                favor();
                break;
            case R.id.rl_opt_two:
                Logger.i("评论");
                Intent intent=new Intent(mContext, CommentOnActivity.class);
                intent.putExtra("z_id",z_id);
                intent.putExtra("status","2");

                startActivity(intent);
                // Music pauses while the comments screen is shown, and onResume restarts it on
                // return.
                pauseOnLeave();
                break;
            case R.id.rl_opt_three:
                Logger.i("转发");

                // Shows a short toast only; nothing else happens for this option.
                ToastUtils.showShort("暂未开通");
                break;
        }
    }


    /**
     * The isRelease guard makes repeat calls do nothing. That matters because leaving by back runs
     * this from onBackPressed and again from onDestroy.
     */
    private  void closeMusic(){
        if(isRelease==false){
            player.reset();
            player.release();
            isRelease=true;
        }
    }

    /**
     * The call to super finishes the activity, then closeMusic frees the player; the later
     * onDestroy call hits the guard.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        closeMusic();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
        closeMusic();
    }
}
