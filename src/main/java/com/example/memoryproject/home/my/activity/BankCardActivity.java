/*
 * Shows the user's saved bank cards, lets them add one, and hands a tapped card back to the screen
 * that opened this one. intView binds the list to banklist and calls querybank, which refills that
 * shared list from the server. The add row opens pop; its confirm button calls query, and query's
 * callback calls querybank again so the new card appears. Bank names and numeric yh_type codes are
 * mapped by hand in both directions, with codes 1 to 4 following the order of list. Tapping a row
 * puts the bank name and card number into a result Intent and closes the screen.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.BankListAdapter;
import com.example.memoryproject.home.my.bean.BankLisitBean;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.StatusbarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class BankCardActivity extends AppCompatActivity {
    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.mybank_recy)
    RecyclerView myban;
    @BindView(R.id.myban_add)
    LinearLayout addbank;

    private BankListAdapter bankListAdapter;
    /**
     * Backing list owned by this activity and shared with bankListAdapter; querybank clears and
     * refills this same instance in place, so the adapter must keep pointing at it.
     */
    private ArrayList<BankLisitBean.DataBean> banklist = new ArrayList<>();

    /**
     * Read once when the activity object is constructed, so a token saved later is only picked up
     * by a new instance; every request sends it as the token header.
     */
    String token = DataHelper.getStringSF(MyApp.getInstance(), "token");
    /**
     * Spinner choices; position plus one is the yh_type code used by the server, e.g. 中国工商银行 at
     * index 2 is type 3.
     */
    private static final String[] list = {"中国银行","中国农业银行","中国工商银行","中国建设银行"};
    private ArrayAdapter<String> adapter;
    private String kname;
    private Unbinder bind;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card);
        StatusbarUtil.initBlackLight(this);
         // Must run after setContentView so the annotated views exist; the returned Unbinder is
         // released in onDestroy.
         bind = ButterKnife.bind(this);
        intView();
    }

    private void intView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        myban.setLayoutManager(manager);
        bankListAdapter = new BankListAdapter(banklist, this);
        myban.setAdapter(bankListAdapter);
        tv_common_save.setVisibility(View.GONE);
        tv_common_title.setText("银行卡");

        querybank();

        addbank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop();

            }
        });

        //item的点击跳转
        bankListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
              Intent intent = new Intent();
                // Maps the row's yh_type back to a display name, the reverse of the mapping in
                // query; e.g. yh_type 2 gives 中国农业银行.
                int yh_type = banklist.get(i).getYh_type();
                if (yh_type == 1){
                    kname = "中国银行";
                }
                if (yh_type == 2){
                    kname = "中国农业银行";
                }
                if (yh_type == 3){
                    kname = "中国工商银行";
                }
                if (yh_type == 4){
                    kname = "中国建设银行";
                }
                String yh_num = banklist.get(i).getYh_num();
                intent.putExtra("name",kname);
                intent.putExtra("kh",yh_num);
                // The caller that started this screen for a result receives RESULT_OK with the
                // extras name and kh.
                setResult(RESULT_OK,intent);
              finish();
            }
        });




    }


    //查询银行列表
    private void querybank() {
        // Cleared before the request is sent; rows reappear only when the response arrives, and
        // the adapter is notified only on a 200 code.
        banklist.clear();
        OkGo.<String>get("https://api.host.example/index.php/api/bank_card/selBankCard")
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if (jsonObject.getIntValue("code") == 200) {
                            JSONArray data = jsonObject.getJSONArray("data");
                            // Re-serialises the data array and maps each element to a DataBean
                            // before appending.
                            List<BankLisitBean.DataBean> ban = JSONObject.parseArray(data.toJSONString(), BankLisitBean.DataBean.class);
                            banklist.addAll(ban);
                            bankListAdapter.notifyDataSetChanged();
                        }

                    }
                });

    }


    //弹出添加银行卡的页
    private void pop() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(getApplication(), R.layout.banklist, null);
        builder.setView(view);
        // Back presses and outside touches are both disabled, so the dialog closes only through
        // the cancel view or the confirm button.
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shapebank);
        dialog.getWindow().setDimAmount(0.48f);
        dialog.show();
        // This local Spinner shadows the banklist field; inside pop and its listeners, banklist
        // means the spinner, not the card list.
        final Spinner banklist = (Spinner) view.findViewById(R.id.xuanze_bank);
        final EditText kahao = (EditText) view.findViewById(R.id.xuanze_kahao);
        Button button = (Button) view.findViewById(R.id.xuanze_queding);
        final EditText ckrname = (EditText) view.findViewById(R.id.xuanze_name);
        TextView cancelview = (TextView) view.findViewById(R.id.xuanze_quxiao);

        //下拉框
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        banklist.setAdapter(adapter);
        cancelview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String bankname = banklist.getSelectedItem().toString();
                String cardnum = kahao.getText().toString();
                String username = ckrname.getText().toString();
                // Only the length is checked: a 10-character entry shows the toast, and an
                // 11-character one is submitted. The dialog is dismissed either way, so a rejected
                // number must be typed again in a new dialog.
                if (cardnum.length()<=10){
                    ToastUtils.showShort("请输入正确的银行卡号");
                }else{
                    query(bankname, cardnum, username);
                }
                dialog.dismiss();

            }
        });
    }

    //添加新的银行卡
    private void query(String bankname, String cardnum, String username) {
        // The name always comes from list, so exactly one branch sets type; the field is then sent
        // as yh_type.
        if (bankname.equals("中国银行")){
            type = 1;
        }
        if (bankname.equals("中国农业银行")){
            type = 2;
        }
        if (bankname.equals("中国工商银行")){
            type = 3;
        }
        if (bankname.equals("中国建设银行")){
            type = 4;
        }
        OkGo.<String>post("https://api.host.example/index.php/api/bank_card/addBankCard")
                .tag(this)
                .headers("token",token)
                .params("user_name",username)
                .params("yh_num",cardnum)
                .params("yh_type",type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        int code = jsonObject.getIntValue("code");
                        // Shows 添加成功 on code 200, otherwise the server's msg; the list is reloaded
                        // in both cases.
                        Toast.makeText(BankCardActivity.this, code == 200 ? "添加成功" : jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        querybank();

                    }
                });
    }


    /**
     * Wired through the binding class to the shared back button.
     */
    @OnClick({R.id.ll_common_back})
    public void onClick(View v){
        if (v.getId() == R.id.ll_common_back){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the views and the back listener set up by ButterKnife.bind.
        bind.unbind();
    }
}
