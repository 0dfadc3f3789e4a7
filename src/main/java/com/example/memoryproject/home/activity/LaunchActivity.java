/*
 * Splash screen that fetches banner images, shows the first one, waits about a second and then
 * opens the next screen. onCreate requests the banner list; a 200 reply fills imgPath with full
 * image URLs and goes through mHandler, which loads the first image and calls initView. A non-200
 * code or a request error skips the image and calls initView directly. initView sleeps on a worker
 * thread, then operation picks the next activity from the stored token, the stored "type" and the
 * "isfirst" flag in the "daohang" preferences, and finishes this screen.
 */
package com.example.memoryproject.home.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.bean.BannerListBean;
import com.example.memoryproject.main.DaoHang1Activity;
import com.example.memoryproject.main.MainActivity;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.StatusbarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.logger.Logger;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 启动页Activity
 */

public class LaunchActivity extends AppCompatActivity {
    /**
     * Full image URLs built by querybanner from the banner data; only the first entry is ever
     * displayed.
     */
    private ArrayList<String> imgPath = new ArrayList<>();
    private Context mContext;

    ImageView launch_img;
    /**
     * Runs only when querybanner calls handleMessage on it directly, so the code runs on the
     * thread of that callback rather than going through the message queue.
     */
    private Handler mHandler = new Handler() {

        @Override

        public void handleMessage(Message msg) {

            if (msg.what == 1) {
                // An empty banner list shows no image, but the delay and navigation below still
                // run.
                if (imgPath.size() != 0) {
                    Glide.with(mContext).load(imgPath.get(0)).into(launch_img);
                }
                //广告图片展示开始
                initView();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_launch);
        StatusbarUtil.initBlackLight(this);
        // Must be set before querybanner, since the callbacks, the handler and operation all use
        // mContext.
        mContext = this;
        launch_img = (ImageView) findViewById(R.id.launch_img);

        // initView is reached after a 200 reply, another code or a request error, so navigation
        // does not depend on the banner loading.
        querybanner();
    }

    /**
     * Keeps the splash visible for about 1000 ms on a plain background thread, then runs operation
     * there; any exception is only printed.
     */
    private void initView() {

        new Thread() {
            public void run() {
                try {
                    sleep(1000);
                    operation();
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        }.start();

    }

    /**
     * With a token and a stored type other than "1", opens HomeActivity. Otherwise (type "1" or no
     * token) the "isfirst" flag decides: for example, a fresh install with no token reads "",
     * writes "1" and opens DaoHang1Activity, while the next launch reads "1" and opens
     * MainActivity.
     */
    private void operation() {
        if (DataHelper.contains(mContext, "token")) {
            if (!DataHelper.getStringSF(MyApp.getInstance(), "type").equals("1")) {
                startActivity(new Intent(mContext, HomeActivity.class));
            } else {
                SharedPreferences sp = getSharedPreferences("daohang", MODE_PRIVATE);
                String isfirst = sp.getString("isfirst", "");
                // Any stored value other than exactly "1", including the empty default, counts as
                // a first open.
                if (isfirst.trim().isEmpty() || !isfirst.equals("1")) {
                    //记录打开过此APP
                    SharedPreferences.Editor editor = getSharedPreferences("daohang", MODE_PRIVATE).edit();
                    editor.putString("isfirst", "1");
                    //一定要提交
                    editor.commit();
                    Intent intent = new Intent(mContext, DaoHang1Activity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        } else {
            // This branch repeats the first-open check used for type "1", for users without a
            // token.
            SharedPreferences sp = getSharedPreferences("daohang", MODE_PRIVATE);
            String isfirst = sp.getString("isfirst", "");
            if (isfirst.trim().isEmpty() || !isfirst.equals("1")) {
                //记录打开过此APP
                SharedPreferences.Editor editor = getSharedPreferences("daohang", MODE_PRIVATE).edit();
                editor.putString("isfirst", "1");
                //一定要提交
                editor.commit();
                Intent intent = new Intent(mContext, DaoHang1Activity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }

        // Runs after every branch, so the splash screen is not left on the back stack.
        finish();
    }

    /**
     * GETs the banner list with type 7, tagged with this activity. It expects JSON with "code" and
     * a "data" array of BannerListBean.DataBean, whose img field is appended to the server base
     * address.
     */
    private void querybanner() {
        GetRequest<String> getRequest = OkGo.<String>get("https://test.app.example/index.php/api/banner/index");
        getRequest.tag(this)
                .params("type", 7)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        Logger.i(result);

                        JSONObject jsonObject = JSON.parseObject(response.body());
                        // getIntValue yields 0 when "code" is missing, so such replies take the
                        // else branch.
                        if (jsonObject.getIntValue("code") == 200) {
                            //获取data中的json数组
                            JSONArray item = jsonObject.getJSONArray("data");
                            List<BannerListBean.DataBean> beanList = JSONObject.parseArray(item.toString(), BannerListBean.DataBean.class);
                            for (int i = 0; i < beanList.size(); i++) {
                                imgPath.add("https://test.app.example/" + beanList.get(i).getImg());
                            }
                            Message msg = new Message();
                            msg.what = 1;
                            mHandler.handleMessage(msg);//需要更新图片则需要调用此方法
                        } else {
                            initView();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        initView();
                    }
                });
    }

    /**
     * Opens the URL's content as a stream on the calling thread and decodes it into a Drawable.
     * Any exception is printed and null is returned.
     */
    private Drawable LoadImageFromWebOperations(String url) {
        try {
            InputStream is = (InputStream) new URL(url).getContent();
            Drawable d = Drawable.createFromStream(is, "src name");
            return d;
        } catch (Exception e) {
            System.out.println("Exc=" + e);
            return null;
        }
    }

}
