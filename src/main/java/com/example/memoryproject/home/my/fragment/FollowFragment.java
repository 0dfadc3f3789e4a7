/*
 * Lists users fetched once when the view is created, with the stored token sent as a header and
 * caching off. Each element of the response's top-level data array becomes an AttentionListBean,
 * and the list then feeds a new FansListAdapter. The request is tagged with this fragment so that
 * onDestroyView can cancel it before the views are unbound.
 */
package com.example.memoryproject.home.my.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.FansListAdapter;
import com.example.memoryproject.home.my.bean.AttentionListBean;
import com.example.memoryproject.utils.DataHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FollowFragment extends Fragment {
    private Unbinder bind;
    @BindView(R.id.follow_rv)
    RecyclerView follow_rv;
    private ArrayList<AttentionListBean> list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_follow, container, false);
        bind = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        list = new ArrayList<>();
        String token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        OkGo.<String>get("https://test.memoryproject.example/index.php/api/user/fansList")
                .tag(this)
                .headers("token", token)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject object = new JSONObject(response.body());
                            // Here data is read directly as an array, with no nested object. If it
                            // is missing, a JSONException is printed and no adapter is set.
                            JSONArray array = object.getJSONArray("data");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object1 = array.getJSONObject(i);
                                // Every element needs area, nickname, avatar and id; one bad
                                // element leaves the whole list unshown.
                                String area = object1.getString("area");
                                String nickname = object1.getString("nickname");
                                String avatar = object1.getString("avatar");

                                int id = object1.getInt("id");
                                list.add(new AttentionListBean(id, avatar, nickname, area));
                            }
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                            follow_rv.setLayoutManager(layoutManager);
                            FansListAdapter attentionAdapter = new FansListAdapter(getActivity(), list);
                            follow_rv.setAdapter(attentionAdapter);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling first stops a late response from using follow_rv after unbind clears it.
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
    }
}
