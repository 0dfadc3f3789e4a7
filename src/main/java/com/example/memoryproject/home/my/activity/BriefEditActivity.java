/*
 * Loads a clan introduction into an editor and saves the edited text back to the server. The load
 * request sends the zqid extra as id. The save request sends the manager_id stored in preferences
 * as id, so the two ids come from different places. A save that returns code 200 closes the
 * screen; any other code shows the server's msg.
 */
package com.example.memoryproject.home.my.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.StatusbarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

//简介编辑
public class BriefEditActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.iv_select_group)
    ImageView ivSelectGroup;
    @BindView(R.id.tv_common_save)
    TextView tvCommonSave;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.rl_common)
    RelativeLayout rlCommon;
    @BindView(R.id.edit_content)
    EditText edit_content;
    @BindView(R.id.edit_wc)
    TextView edit_wc;

    /**
     * Taken from the zqid extra, or 1 when the extra is missing; used only to load the text.
     */
    private int zqid;
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusbarUtil.initBlackLight(this);
        setContentView(R.layout.activity_brief_edit);
        ButterKnife.bind(this);
        initViewAndData();
    }

    private void initViewAndData() {
        zqid = getIntent().getIntExtra("zqid", 1);
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        tvCommonSave.setVisibility(View.GONE);
        tvCommonTitle.setText("简介编辑");
        query();
    }

    private void query() {
        OkGo.<String>post("https://api.host.example/index.php/api/clan/selIntro")
                .tag(this)
                .headers("token", token)
                .params("id", zqid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // org.json throws JSONException both for a body that is not JSON and for a
                        // missing data key, so either case lands in the catch.
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response.body());
                            String data = jsonObject.getString("data");
                            edit_content.setText(data);


                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Disables edit_wc, the save control, so taps no longer trigger a save
                            // after the introduction fails to load.
                            edit_wc.setEnabled(false);
                            Toast.makeText(BriefEditActivity.this, "简介加载失败", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    /**
     * Registered both through ButterKnife and through the View.OnClickListener interface; the
     * switch on the view id picks the action.
     */
    @OnClick({R.id.ll_common_back, R.id.edit_wc})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.edit_wc:
                // Read from shared preferences at tap time, not from the intent, and sent as the
                // id of the clan to update.
                int clan_id = DataHelper.getIntergerSF(MyApp.getInstance(), "manager_id");
                OkGo.<String>post("https://api.host.example/index.php/api/clan/editIntro")
                        .tag(this)
                        .headers("token", token)
                        .params("id", clan_id)
                        .params("clan_intro",edit_content.getText().toString())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {

                                JSONObject object = null;
                                try {
                                    object = new JSONObject(response.body());
                                    Log.e("简介编辑",object.toString());
                                    // optInt returns 0 when code is missing, so such a response
                                    // falls to the toast branch; optString then gives an empty
                                    // msg.
                                    if (object.optInt("code") == 200) {
                                        finish();
                                    } else {
                                        Toast.makeText(BriefEditActivity.this, object.optString("msg"), Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException e) {
                                    // A body that is not JSON is only logged, so the screen stays
                                    // open with no message.
                                    e.printStackTrace();
                                }

                            }
                        });
                break;
        }

    }
}
