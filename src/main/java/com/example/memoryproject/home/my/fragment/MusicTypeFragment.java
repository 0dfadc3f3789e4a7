/*
 * Lists the music tracks of one type in pages and plays a preview of a tapped track with a single
 * MediaPlayer. It also lets the user collect a track, and hands a chosen track's path back to the
 * host activity. initVIew reads name and type from the arguments, sends the first query, and wires
 * refresh, load-more and item clicks; query posts params as JSON and fills musicBeans, which the
 * adapter shows. Playback state is shared across clicks through player, isRelease and flag; the
 * fragment pauses playback in onPause and releases the player in onDestroyView. A chosen track is
 * stored under "music_url" and the activity is finished, so the caller reads the choice from
 * storage.
 */
package com.example.memoryproject.home.my.fragment;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.MusicItemAdapater;
import com.example.memoryproject.model.MusicBean;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.TianQiPage;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MusicTypeFragment extends Fragment {
    private Unbinder bind;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.recycler_select)
    RecyclerView recyclerSelect;
    @BindView(R.id.swipeRefresh_select)
    SwipeRefreshLayout swipeRefreshSelect;
    private Context mContext;
    private MusicItemAdapater musicItemAdapater;
    private List<MusicBean> musicBeans;
    /**
     * Request body for query: type_id is set once from the arguments, and page is written by
     * refresh and load-more before each query call.
     */
    private Map<String, Object> params;
    private int currentPage = 1;
    private boolean isLoaded = false;
    /**
     * Current player. It is replaced by a new instance whenever a different track starts, because
     * a released player, or one that already has a data source, cannot accept another data source.
     */
    private MediaPlayer player;
    /**
     * True while player has no data source in use: at the start, and after closeMusic has released
     * it. It becomes false once a source has been set.
     */
    private boolean isRelease = true;
    /**
     * Adapter position of the track whose source is loaded in player; it tells resuming the same
     * track apart from switching to another one.
     */
    private int flag = 0;
    private String token;
    //缓冲完成后开始播放；已离开页面则不再播放
    private final MediaPlayer.OnPreparedListener startWhenPrepared = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // Preparation is asynchronous and can finish after onPause, which pauses only a player
            // that is already running; this check keeps such a late track silent.
            if (isResumed()) {
                mp.start();
            }
        }
    };

    public MusicTypeFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_music_type, container, false);
        bind = ButterKnife.bind(this, view);
        initVIew();
        return view;
    }


    private void initVIew() {
        player = new MediaPlayer();
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        mContext = getActivity();
        musicBeans = new ArrayList<>();
        params = new HashMap<>();
        Bundle arguments = getArguments();
        // arguments is used without a null check, so this fragment must be created with a bundle
        // holding "name" and "type".
        String name = arguments.getString("name");
        int type = arguments.getInt("type");
        tvTips.setText(name);
        params.put("type_id", type);
        // params holds only type_id at this point, so the first request carries no page field. Its
        // callback runs later on the main thread, by which time musicItemAdapater has been
        // assigned below.
        query(true);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerSelect.setLayoutManager(manager);
        musicItemAdapater = new MusicItemAdapater(musicBeans, mContext, 1);
        recyclerSelect.setAdapter(musicItemAdapater);
        musicItemAdapater.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances the page before the check; a failed load-more query rolls this back.
                currentPage += 1;
                params.put("page", currentPage);
                if (!isLoaded) {
                    query(false);
                } else {
                    musicItemAdapater.getLoadMoreModule().loadMoreEnd();
                }
            }
        });

        swipeRefreshSelect.setColorSchemeResources(R.color.blue);
        swipeRefreshSelect.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                params.put("page", currentPage);
                query(true);
                musicItemAdapater.getLoadMoreModule().loadMoreComplete();
                swipeRefreshSelect.setRefreshing(false);
            }
        });

        musicItemAdapater.addChildClickViewIds(R.id.tv_collect, R.id.tv_select_function, R.id.layout_content, R.id.shiyong_music);
        musicItemAdapater.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                MusicBean musicBean = (MusicBean) adapter.getItem(position);
                // These lookups search only the clicked view and its children, so they find views
                // only when the click lands on a container such as layout_content; the other cases
                // do not use them.
                TextView mSiYong = view.findViewById(R.id.shiyong_music);
                ImageView mCollect = view.findViewById(R.id.tv_collect);
                ImageView ivBF = view.findViewById(R.id.music_bfj);
                switch (view.getId()) {
                    case R.id.tv_collect:
                        // view is the clicked tv_collect child, whose image the collect callback
                        // replaces on success.
                        collect(musicBean.getId(), (ImageView) view);
                        break;
                    case R.id.tv_select_function:
                        // The select and use buttons both store the track path under "music_url"
                        // and close the host activity, handing the choice back through storage.
                        DataHelper.setStringSF(mContext, "music_url", musicBean.getMusic_gequ());
                        getActivity().finish();
                        break;
                    case R.id.shiyong_music:
                        DataHelper.setStringSF(mContext, "music_url", musicBean.getMusic_gequ());
                        getActivity().finish();
                        break;
                    case R.id.layout_content: //音乐路径
                        musicItemAdapater.clearSelection(position);
                        // count works as a per-track play toggle. At 0 (stopped or paused), a tap
                        // shows the collect and use buttons, switches the icon to music_zt and
                        // plays. At 1 (playing), a tap hides them, switches back to music_bf and
                        // pauses.
                        if (musicBean.getCount() == 0) {
                            mCollect.setVisibility(View.VISIBLE);
                            mSiYong.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load(R.drawable.music_zt).into(ivBF);
                            musicBean.setCount(1);
                            //创建一个全新的媒体播放器
                            if (isRelease && !TextUtils.isEmpty(musicBean.getMusic_gequ())) {
                                // With no source in use, the track's relative path is joined to
                                // the server base, looping is turned on, and preparation starts
                                // asynchronously; startWhenPrepared starts playback once buffering
                                // is done.
                                try {
                                    player.setDataSource("https://app-backend.example/" + musicBean.getMusic_gequ());
                                    // isRelease is cleared only after setDataSource succeeds, so a
                                    // failing path leaves it true and the next tap tries again.
                                    isRelease = false;
                                    player.setLooping(true);//循环播放
                                    player.setOnPreparedListener(startWhenPrepared);
                                    player.prepareAsync();
                                    flag = position;
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    Toast.makeText(mContext, "不支持您的音频", Toast.LENGTH_LONG).show();
                                }
                            } else {
                                // With a source already loaded, tapping the same position resumes
                                // the paused player without buffering again. For example: play row
                                // 2, tap to pause, tap again; flag is 2, so start is called.
                                if (flag == position) {
                                    //判断为上一首歌曲,则继续播放该歌曲
                                    player.start();
                                } else {
                                    try {
                                        //重新创造一个player,否则IllegalStateException
                                        closeMusic();
                                        // closeMusic releases the old player first, then a new
                                        // instance is created for the other track; flag moves to
                                        // the new position only after prepareAsync is issued.
                                        player = new MediaPlayer();
                                        player.setDataSource("https://app-backend.example/" + musicBean.getMusic_gequ());
                                        isRelease = false;
                                        player.setLooping(true);//循环播放
                                        player.setOnPreparedListener(startWhenPrepared);
                                        player.prepareAsync();
                                        flag = position;
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        Toast.makeText(mContext, "不支持您的音频", Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        } else if (musicBean.getCount() == 1) {
                            mCollect.setVisibility(View.GONE);
                            mSiYong.setVisibility(View.GONE);
                            Glide.with(mContext).load(R.drawable.music_bf).into(ivBF);
                            musicBean.setCount(0);
                            // pause keeps the source loaded, so a later tap on this row takes the
                            // resume path.
                            player.pause();
                        }
                        // Rebinds every row after the count and selection changes above.
                        musicItemAdapater.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback when the fragment leaves the foreground; the loaded source is kept so
        // playback can resume.
        if (player != null) player.pause();
    }

    /**
     * Posts the track id as music_id; only a response code of 200 swaps the icon to the collected
     * image, and any other response leaves it unchanged.
     */
    private void collect(int dial_id, ImageView view) {
        OkGo.<String>post("https://app-backend.example/index.php/api/Collect/addCollect")
                .tag(this)
                .headers("token", token)
                .params("music_id", dial_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject jsonObject = JSONObject.parseObject(response.body());
                        if (jsonObject.getIntValue("code") == 200) {
                            view.setImageResource(R.mipmap.tab_tianqi_shoucang);
                        }
                    }
                });
    }

    /**
     * isCurrent true means a refresh or the first load, so the list is cleared before the page is
     * added. false means load-more: on success the spinner completes; on a non-200 code or a
     * network error, currentPage is decremented and loadMoreFail is shown, so a retry asks for the
     * same page. For example, if page 3 fails, currentPage returns to 2 and the next load-more
     * requests 3 again.
     */
    private void query(boolean isCurrent) {
        // fastjson turns params into a JSON object for the request body.
        JSONObject object = JSONObject.parseObject(JSON.toJSONString(params));
        OkGo.<String>post("https://app-backend.example/index.php/api/music/selMusic")
                .tag(this)
                .headers("token", token)
                .upJson(object.toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSONObject.parseObject(response.body());
                        if (jsonObject.getIntValue("code") == 200) {
                            JSONObject obj = jsonObject.getJSONObject("data");
                            List<MusicBean> musicList = JSONObject.parseArray(obj.getJSONArray("data").toJSONString(), MusicBean.class);
                            if (isCurrent) musicBeans.clear();
                            // Same TianQiPage check as in LineageFragment; a true result makes the
                            // next load-more end paging instead of querying.
                            isLoaded = TianQiPage.getInstance().pageIsLoaded(obj.getIntValue("last_page"), obj.getString("current_page"));
                            musicBeans.addAll(musicList);
                            musicItemAdapater.notifyDataSetChanged();
                            if (!isCurrent) {
                                musicItemAdapater.getLoadMoreModule().loadMoreComplete();
                            }
                        } else if (!isCurrent) {
                            currentPage--;
                            musicItemAdapater.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (!isCurrent) {
                            currentPage--;
                            musicItemAdapater.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    /**
     * Calling it twice is harmless: reset and release run only while isRelease is false, so a
     * second call, or a call before any playback, does nothing.
     */
    public void closeMusic() {
        if (!isRelease && player != null) {
            player.reset();
            player.release();
            isRelease = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bind.unbind();
        // Releases the player when the view goes away; onPause has already paused it.
        closeMusic();

    }
}
