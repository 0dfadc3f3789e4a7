/*
 * Shows a search box with a sized hint and a list of users fetched once when the view is created.
 * The request is tagged with this fragment so that onDestroyView can cancel it. Each element of
 * the response's data.data array becomes an AttentionListBean, and the list then feeds a new
 * AttentionAdapter.
 */
package com.example.memoryproject.home.my.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.AttentionAdapter;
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

public class FansFragment extends Fragment {
    private Unbinder bind;
    @BindView(R.id.fans_rv)
    RecyclerView fans_rv;
    @BindView(R.id.fans_edit)
    EditText fans_edit;
    private ArrayList<AttentionListBean> list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fans, container, false);
        bind = ButterKnife.bind(this, view);
        initViewAndData();
        return view;
    }

    private void initViewAndData() {
        list = new ArrayList<>();
        // An AbsoluteSizeSpan of 14 dip over the whole hint sizes the hint independently of the
        // EditText's own text size.
        SpannableString nima = new SpannableString("搜索用户备注或名字");
        AbsoluteSizeSpan aSizeSpan = new AbsoluteSizeSpan(14, true);
        nima.setSpan(aSizeSpan, 0, nima.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        fans_edit.setHint(new SpannedString(nima));
        String token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        // With caching off, every view creation goes to the network, sending the stored token as a
        // header.
        OkGo.<String>get("https://test.memoryproject.example/index.php/api/user/attentionList")
                .tag(this)
                .headers("token", token)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject object = null;
                        try {
                            object = new JSONObject(response.body());
                            // Expects a nested shape: a data object holding a data array. A
                            // missing key or wrong type throws JSONException, which is only
                            // printed, so no adapter is set.
                            JSONArray array = object.getJSONObject("data").getJSONArray("data");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object1 = array.getJSONObject(i);
                                // Each element needs area, nickname, avatar and id. One bad
                                // element stops the loop, and the adapter is then never attached.
                                String area = object1.getString("area");
                                String nickname = object1.getString("nickname");
                                String avatar = object1.getString("avatar");

                                int id = object1.getInt("id");
                                list.add(new AttentionListBean(id, avatar, nickname, area));
                            }
                            // The layout manager and adapter are attached only after parsing, so
                            // the list stays blank until the response arrives.
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                            fans_rv.setLayoutManager(layoutManager);
                            AttentionAdapter attentionAdapter = new AttentionAdapter(getActivity(), list);
                            fans_rv.setAdapter(attentionAdapter);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the tagged request before unbinding stops a late response from reaching
        // fans_rv after it has been cleared.
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
    }
}
