/*
 * Shows the wallet screen: a header with two balances from one request, and a paged,
 * pull-to-refresh list of wallet records from another. Each row can be deleted, or all rows
 * cleared at once. onResume reloads both, so the list restarts at page one whenever the screen
 * returns to the front. Refresh, load-more and the query callback share the paging state in
 * currentPage and isLoaded. mList is handed to the adapter at construction and is only changed in
 * place, followed by a notify. Every request is tagged with the activity and carries the stored
 * token header.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.EquivalenceAdapter;
import com.example.memoryproject.model.EquivalenceBean;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.StatusbarUtil;
import com.example.memoryproject.utils.TianQiPage;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WalletActivity extends AppCompatActivity {

  @BindView(R.id.tv_common_save)
  TextView tv_common_save;
  @BindView(R.id.tv_common_title)
  TextView tv_common_title;
  @BindView(R.id.wallet_loose)
  LinearLayout wallet_loose;
  Unbinder bind;
  @BindView(R.id.sp_wallet)
  SwipeRefreshLayout sp_wallet;
  @BindView(R.id.rv_wallet)
  RecyclerView rv_wallet;
  @BindView(R.id.tv_make_money)
  TextView tv_make_money;
  @BindView(R.id.tv_storage_money)
  TextView tv_storage_money;


  private Context mContext;
  private String token;
  private int currentPage = 1;
  /**
   * Set from the last query response; once true, load-more reports the end instead of fetching.
   */
  private boolean isLoaded = false;
  private List<EquivalenceBean> mList = new ArrayList<>();
  private EquivalenceAdapter equivalenceAdapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StatusbarUtil.initBlackLight(this);
    setContentView(R.layout.activity_wallet);

    bind = ButterKnife.bind(this);

    intView();
  }


  private void intView() {
    mContext = this;

    token = DataHelper.getStringSF(MyApp.getInstance(), "token");

    tv_common_save.setText("清空");
    tv_common_title.setText("钱包");

    LinearLayoutManager manager = new LinearLayoutManager(mContext);
    rv_wallet.setLayoutManager(manager);

    sp_wallet.setColorSchemeResources(R.color.blue);
    equivalenceAdapter = new EquivalenceAdapter(mList, mContext);
    rv_wallet.setAdapter(equivalenceAdapter);
    sp_wallet.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // The page is reset before query(true) so that page 1 is fetched and, when it arrives,
        // replaces the list. The spinner is stopped at once, before the response arrives.
        currentPage = 1;
        query(true);
        equivalenceAdapter.getLoadMoreModule().loadMoreComplete();
        sp_wallet.setRefreshing(false);
      }
    });
    equivalenceAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore() {
        // The page is bumped before the check, so it advances even when isLoaded ends paging. For
        // example, after page 1 with more pages left, currentPage becomes 2 and query(false)
        // appends page 2 to mList.
        currentPage++;
        if (!isLoaded) {
          query(false);
        } else {
          equivalenceAdapter.getLoadMoreModule().loadMoreEnd();
        }
      }
    });
    equivalenceAdapter.addChildClickViewIds(R.id.tv_select_function);
    equivalenceAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is taken from the adapter at the clicked position and is removed from the list
        // only after the server confirms the delete.
        EquivalenceBean item = (EquivalenceBean) adapter.getItem(position);
        delete(item);
      }
    });
  }

  // A null item clears the whole list
  private void delete(EquivalenceBean item) {
    // With a null item the map stays empty and the body sent is {}, which is how the clear-all
    // request is expressed.
    Map<String, Object> map = new HashMap<>();
    if (item != null) {
      map.put("id", item.getId());
    }
    JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(map));
    OkGo.<String>post("https://api.example/index.php/api/wallet_caozuo/delInfo").tag(this)
      .headers("token", token)
      .upJson(jsonObject.toString())
      .execute(new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
          Logger.i(response.body());
          JSONObject object = JSON.parseObject(response.body());
          int code = object.getIntValue("code");
          // Any code other than 200 leaves the list unchanged and shows no message.
          if (code == 200) {
            if (item != null) {
              equivalenceAdapter.remove(item);
            } else {
              mList.clear();
              equivalenceAdapter.notifyDataSetChanged();
            }
            ToastUtils.showShort("删除成功");
          }
        }
      });
  }

  private void getInfo() {
    OkGo.<String>get("https://api.example/index.php/api/wallet/selInfo").tag(this)
      .headers("token", token)
      .execute(new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
          Logger.i(response.body());
          JSONObject object = JSON.parseObject(response.body());
          int code = object.getIntValue("code");
          if (code == 200) {
            JSONObject jData = object.getJSONObject("data");
            // pu_dou is read as an int and money as a string, which is shown with the ￥ prefix.
            int pu_dou = jData.getIntValue("pu_dou");
            String money = jData.getString("money");
            tv_make_money.setText(String.valueOf(pu_dou));
            tv_storage_money.setText("￥"+money);
          }
        }
      });
  }

  @Override
  protected void onResume() {
    super.onResume();
    getInfo();

    // Paging restarts on each resume; query(true) clears mList only in its callback, so the old
    // rows stay visible until page 1 arrives.
    currentPage = 1;
    query(true);
  }

  private void query(boolean isRefresh) {
    OkGo.<String>post("https://api.example/index.php/api/wallet_caozuo/selInfo").tag(this)
      .headers("token", token)
      .params("page", currentPage)
      .execute(new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
          Logger.i(response.body());
          JSONObject object = JSON.parseObject(response.body());
          int code = object.getIntValue("code");
          if (code == 200) {
            JSONObject jobject = object.getJSONObject("data");
            // The records sit in data.data, next to the last_page and current_page values used for
            // paging.
            String alldata = jobject.getJSONArray("data").toJSONString();
            List<EquivalenceBean> list = JSONArray.parseArray(alldata, EquivalenceBean.class);
            // Clearing happens here, after a successful response, so a refresh that fails keeps
            // the previous rows.
            if (isRefresh) {
              mList.clear();
            }
            int last_page = jobject.getIntValue("last_page");
            String current_page = jobject.getString("current_page");
            // isLoaded is decided from last_page and the current_page the server returned, not
            // from the local currentPage.
            isLoaded = TianQiPage.getInstance().pageIsLoaded(last_page, current_page);
            mList.addAll(list);
            equivalenceAdapter.notifyDataSetChanged();
            if (!isRefresh) {
              equivalenceAdapter.getLoadMoreModule().loadMoreComplete();
            }
          } else if (!isRefresh) {
            currentPage--;
            equivalenceAdapter.getLoadMoreModule().loadMoreFail();
          }
        }

        @Override
        public void onError(Response<String> response) {
          super.onError(response);
          if (!isRefresh) {
            currentPage--;
            equivalenceAdapter.getLoadMoreModule().loadMoreFail();
          }
        }
      });
  }

  @OnClick({R.id.ll_common_back, R.id.tv_common_save, R.id.wallet_loose})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ll_common_back:  //返回
        finish();
        break;
      case R.id.tv_common_save:  //清空
        // delete(null) sends the clear-all request; on success the whole list is emptied and the
        // adapter notified.
        delete(null);
        break;
      case R.id.wallet_loose: //提现
        String string = tv_storage_money.getText().toString();
        Intent intent = new Intent(this, WithdrawActivity.class);
        startActivity(intent);
        break;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    OkGo.getInstance().cancelTag(this);
    // Releases the bindings made in onCreate; a second call would throw.
    bind.unbind();
  }
}
