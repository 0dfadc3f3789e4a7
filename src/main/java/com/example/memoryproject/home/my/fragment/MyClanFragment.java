/*
 * Loads the signed-in user's clans with a token-authenticated GET and parses each element of the
 * response's "data" array into a ClanBean. The rows are then shown in a vertical RecyclerView.
 * Tapping a row saves that clan's id under the "clan_id" preference and starts ClanAllActivity.
 * The request is tagged with the fragment, and onDestroyView cancels that tag before releasing the
 * view bindings, so a late response cannot reach a cleared view.
 */
package com.example.memoryproject.home.my.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.activity.ClanAllActivity;
import com.example.memoryproject.home.my.adapter.MyClanAdapter;
import com.example.memoryproject.home.my.bean.ClanBean;
import com.example.memoryproject.utils.DataHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyClanFragment extends Fragment {
    @BindView(R.id.clan_rv)
    RecyclerView clan_rv;
    private Unbinder bind;
    /**
     * Backing rows for the adapter, recreated on every view creation; the click listener indexes
     * into this same list by adapter position, so it must stay the list the adapter was given.
     */
    private ArrayList<ClanBean> list;
    private MyClanAdapter adapter;
    /**
     * After a successful load this holds the id of the last element in the response array; it
     * stays 0 if the array is empty or no load has finished.
     */
    private int indexId=0;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_clan,container,false);
        // Binding has to happen before initViewAndData because the success callback writes to
        // clan_rv.
        bind = ButterKnife.bind(this, view);
        initViewAndData();
        return view;
    }

    private void initViewAndData() {
        list = new ArrayList<>();
        String token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        // The tag ties this request to the fragment so the cancelTag call in onDestroyView can
        // drop it.
        OkGo.<String>get("https://api.clanbook.example/index.php/api/clan/myClan")
                .tag(this)
                .headers("token",token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Any parse failure lands in the catch and shows a toast instead of
                        // crashing, such as a missing "data" key, a missing field or a wrong type;
                        // rows parsed before the failure stay in list, but no adapter is attached.
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            JSONArray data = jsonObject.getJSONArray("data");
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject object = data.getJSONObject(i);
                                String avatar = object.getString("avatar");
                                String clan_name = object.getString("clan_name");
                                String clan_num = object.getString("clan_num");
                                int user_num = object.getInt("user_num");
                                int id = object.getInt("id");
                                indexId = id;
                                list.add(new ClanBean(avatar,clan_name,clan_num,user_num,id));
                            }
                            // Adapter, layout manager and click listener are set only after the
                            // whole array parsed, so an empty array still yields a working, empty
                            // list.
                            adapter = new MyClanAdapter(getActivity(), list);
                            clan_rv.setAdapter(adapter);
                            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                            clan_rv.setLayoutManager(manager);
                            adapter.setClanOnclickListenst(new MyClanAdapter.ClanOnclickListenst() {
                                @Override
                                public void onClick(int index) {
                                    // index is the adapter position of the tapped row; the id is
                                    // written to preferences before startActivity, so the stored
                                    // value is already updated when ClanAllActivity is launched.
                                    ClanBean clanBean = list.get(index);
                                    int id = clanBean.getId();
                                    DataHelper.setIntergerSF(getActivity(), "clan_id", id);
                                    startActivity(new Intent(getActivity(),ClanAllActivity.class));
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            // getActivity() returns null once the fragment is detached, and the
                            // toast is skipped in that case.
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });



    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling before unbind keeps a pending onSuccess from later touching clan_rv after
        // unbind has set it to null.
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
    }
}
