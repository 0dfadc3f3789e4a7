/*
 * Shows the user's stored invitation code and a QR image of a fixed share link, and lets the user
 * copy the code, share the link, or submit another person's code to the server. onCreate does the
 * setup in order: it inflates the layout, binds the views through ButterKnife, reads the token and
 * invitation code from DataHelper storage, draws the QR bitmap and attaches the click handlers.
 * The fields token and mycode are read once there and then used by helpCode, the share handler and
 * copy. onDestroy releases the view bindings.
 */
package com.example.memoryproject.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.ShareUtils;
import com.example.memoryproject.utils.StatusbarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class YQMActivity extends AppCompatActivity {

    /**
     * Unbinder returned by ButterKnife.bind in onCreate; onDestroy calls unbind on it, which sets
     * every bound view field back to null.
     */
    private Unbinder bind;

    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.iv_yq)
    ImageView iv_yq;
    @BindView(R.id.tv_mycode)
    TextView tv_mycode;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.iv_ewm)
    ImageView iv_ewm;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.ll_copy)
    LinearLayout ll_copy;

    /**
     * Sent as the "token" header by helpCode; it is read once per activity instance, so a token
     * changed elsewhere is only picked up by a new instance.
     */
    String token;
    /**
     * Invitation code shown in tv_mycode, placed in the share description and copied by copy();
     * all three use the value read in onCreate.
     */
    String mycode;
    ClipboardManager clip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusbarUtil.initBlackLight(this);
        setContentView(R.layout.yqm);
         // Must follow setContentView, because the bindings look up ids in the inflated layout;
         // before this line every @BindView field is null.
         bind = ButterKnife.bind(this);
        clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Both values come from DataHelper.getStringSF by key; the token goes through the
        // application instance and the code through this activity as the context.
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        mycode = DataHelper.getStringSF(YQMActivity.this, "invitationCode");
        tv_mycode.setText("我的邀请码："+mycode);

        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        // Encodes the share link as a 300 by 300 pixel QR bitmap with the launcher icon as its
        // centre logo.
        Bitmap mBitmap = CodeUtils.createImage("https://a.app.qq.com/dom/micro/open.jsp?pkgname=com.example.memoryproject", 300, 300, logo);
        iv_ewm.setImageBitmap(mBitmap);

        tv_common_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is trimmed before both the check and the send, so whitespace-only
                // input counts as empty and only shows a toast; for example " AB12 " is sent as
                // "AB12".
                if(TextUtils.isEmpty(et_code.getText().toString().trim())){
                    ToastUtils.showShort("请输入邀请码");
                }else {
                    helpCode( et_code.getText().toString().trim());
                }
            }
        });

        iv_yq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the same link that the QR image encodes, with the user's own code put
                // into the description text.
                ShareUtils.shareWebWithDialog(YQMActivity.this,"https://a.app.qq.com/dom/micro/open.jsp?pkgname=com.example.memoryproject","你我有谱","邀请码："+mycode,"",
                        R.mipmap.ic_launcher);
            }
        });

        ll_back.setOnClickListener(v -> finish());
        ll_copy.setOnClickListener(v -> copy());

    }

    @Override
    protected void onDestroy() {
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
        // After this call the view fields are null, so any callback that touches a view must not
        // run past this point.
        bind.unbind();
    }

    private void helpCode(String code) {
        // Posts the entered code as the form parameter "code" with the token header; tag(this)
        // marks the request with this activity so OkGo can look it up by that tag; the callback
        // runs later with the raw response body.
        OkGo.<String>post("https://test.invite-api.example/index.php/api/Invite_Caozuo/addCaozuo")
                .tag(this)
                .headers("token", token)
                .params("code", code)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        // Success only when the body's "code" field equals 200; any other value,
                        // including a missing field, shows the server's "msg" text instead.
                        if (jsonObject.getIntValue("code") == 200) {
                            ToastUtils.showShort("助力成功");
                        } else ToastUtils.showShort(jsonObject.getString("msg"));
                    }
                });
    }

    private void copy(){
        // Replaces the system's primary clip with mycode as plain text under a null label; the
        // confirmation toast is always shown afterwards.
        ClipData clipData = ClipData.newPlainText(null, mycode);
            clip.setPrimaryClip(clipData);
        Toast.makeText(YQMActivity.this, "复制成功", Toast.LENGTH_SHORT).show();

    }
}
