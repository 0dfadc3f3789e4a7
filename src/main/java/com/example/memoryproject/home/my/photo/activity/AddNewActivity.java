/*
 * Presents a list of animation choices, each with a preview image, a play button and a text label,
 * and hands the chosen one back to the screen that started this activity. onCreate inflates the
 * layout, binds the views through ButterKnife and then calls initViewAndData, which ends in dhdata
 * attaching the listeners. A play button animates its image and changes its label, and a label
 * builds a PhotoTempBean, puts it in the shared result Intent under "returnData", sets RESULT_OK
 * and finishes. The back control finishes without setting a result, and the bindings are released
 * in onDestroy.
 */
package com.example.memoryproject.home.my.photo.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.model.PhotoTempBean;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.StatusbarUtil;
import com.example.memoryproject.utils.TianQiPage;

import java.util.ArrayList;
import java.util.List;

public class AddNewActivity extends AppCompatActivity {

    private Context mContext;
    private String token;
    /**
     * One Intent is created in initViewAndData and reused by every label handler as the result;
     * each handler finishes right after setResult, so a visit normally returns a single bean.
     */
    private Intent intent;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.yxxs)
    ImageView yxxs;
    @BindView(R.id.bfyxxs)
    ImageView bfyxxs;
    @BindView(R.id.txtyxxs)
    TextView txtyxxs;
    @BindView(R.id.ysxx)
    ImageView ysxx;
    @BindView(R.id.bfysxx)
    ImageView bfysxx;
    @BindView(R.id.txtysxx)
    TextView txtysxx;
    @BindView(R.id.yzxy)
    ImageView yzxy;
    @BindView(R.id.bfyzxy)
    ImageView bfyzxy;
    @BindView(R.id.txtyzxy)
    TextView txtyzxy;
    @BindView(R.id.yyxz)
    ImageView yyxz;
    @BindView(R.id.bfyyxz)
    ImageView bfyyxz;
    @BindView(R.id.txtyyxz)
    TextView txtyyxz;
    @BindView(R.id.yyxj)
    ImageView yyxj;
    @BindView(R.id.bfyyxj)
    ImageView bfyyxj;
    @BindView(R.id.txtyyxj)
    TextView txtyyxj;
    @BindView(R.id.yjxy)
    ImageView yjxy;
    @BindView(R.id.bfyjxy)
    ImageView bfyjxy;
    @BindView(R.id.txtyjxy)
    TextView txtyjxy;

    @BindView(R.id.xuanz)//旋转
            ImageView xuanz;
    @BindView(R.id.bfxuanz)
    ImageView bfxuanz;
    @BindView(R.id.txtxuanz)
    TextView txtxuanz;

    /**
     * This label has no paired image or play button; tapping it commits its choice directly.
     */
    @BindView(R.id.wuxiaoguo)
    TextView wuxiaoguo;

    private Unbinder bind;
    /**
     * Starts as an empty list but is replaced in initViewAndData by the "allInfo" extra, so it
     * becomes null when the starting Intent carries no such extra.
     */
    private List<PhotoTempBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusbarUtil.initBlackLight(this);
        setContentView(R.layout.activity_add_new);
        // Binding must come after setContentView, because views are looked up in the inflated
        // layout, and before initViewAndData, which reads the bound fields; the Unbinder is kept
        // for onDestroy.
        bind = ButterKnife.bind(this);
        initViewAndData();
    }

    private void initViewAndData() {
        mContext = this;
        // The shared title bar's save action is hidden; a choice is committed here by tapping a
        // label instead.
        tv_common_save.setVisibility(View.GONE);
        tv_common_title.setText("添加新页");
        token = DataHelper.getStringSF(MyApp.getInstance(),"token");
        intent = new Intent();
        // The extra is cast to a list of PhotoTempBean without a check.
        mList = (List<PhotoTempBean>) getIntent().getSerializableExtra("allInfo");
        dhdata();
    }

    /**
     * Eight choices follow one pattern: seven have a play-button handler that previews the
     * animation and relabels the paired text, and every choice has a label handler that commits
     * it. The label handlers are installed up front, so a label can be tapped without any preview
     * first.
     */
    private void dhdata() {
        //动画
        //上 translationY 0 -100 0 0
        bfyxxs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Four evenly spaced keyframes over 2000 ms give three legs of about 667 ms each:
                // 0 to -100 px moves the image up, -100 to 0 brings it back, and the final 0 to 0
                // is a hold.
                ObjectAnimator odHeight1 = ObjectAnimator.ofFloat(yxxs, "translationY", 0, -100, 0, 0);
                odHeight1.setDuration(2000);
                // A repeat count of 1 plays the animation twice, about 4000 ms in all, and RESTART
                // makes the second run jump back to the first keyframe instead of running in
                // reverse.
                odHeight1.setRepeatCount(1);
                odHeight1.setRepeatMode(ObjectAnimator.RESTART);
                odHeight1.start();
                // Its click handler is already attached, so changing the text only signals that
                // the choice can now be committed.
                txtyxxs.setText("添加");
            }
        });
        txtyxxs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first and tenth constructor arguments both carry this choice's number, 1
                // here, rising to 8 for the no-effect label; the image path and all other
                // arguments are the same for every choice.
                PhotoTempBean photoTempBean = new PhotoTempBean(1, "uploads/attachment/20201209/13a76a47e43a98ef81122b682b446eb9.png", "", 0, 0, 0, 0, 0, 0, 1, 0, "", "");
                Bundle bundle = new Bundle();
                bundle.putSerializable("returnData", photoTempBean);
                intent.putExtras(bundle);
                // The result must be set before finish so that the starting activity receives
                // RESULT_OK with the bean under "returnData".
                setResult(RESULT_OK, intent);
                ToastUtils.showShort("添加成功,请点击左下方进行排序");
                finish();
            }
        });
        //上下 translationY 0 100 -100 0
        bfysxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Keyframes 0, 100, -100, 0 move the image down 100 px, then up past its start to
                // -100, then back to rest, each leg about 667 ms of the 2000 ms run.
                ObjectAnimator odHeight1 = ObjectAnimator.ofFloat(ysxx, "translationY", 0, 100, -100, 0);
                odHeight1.setDuration(2000);
                odHeight1.setRepeatCount(1);
                odHeight1.setRepeatMode(ObjectAnimator.RESTART);
                odHeight1.start();
                txtysxx.setText("添加");
            }
        });
        txtysxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoTempBean photoTempBean = new PhotoTempBean(2, "uploads/attachment/20201209/13a76a47e43a98ef81122b682b446eb9.png", "", 0, 0, 0, 0, 0, 0, 2, 0, "", "");
                Bundle bundle = new Bundle();
                bundle.putSerializable("returnData", photoTempBean);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                ToastUtils.showShort("添加成功,请点击左下方进行排序");
                finish();
            }
        });
        //左右  translationX 0 100 -100 0
        bfyzxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same shape on the X axis: right 100 px, left to -100, then back to rest.
                ObjectAnimator odHeight1 = ObjectAnimator.ofFloat(yzxy, "translationX", 0, 100, -100, 0);
                odHeight1.setDuration(2000);
                odHeight1.setRepeatCount(1);
                odHeight1.setRepeatMode(ObjectAnimator.RESTART);
                odHeight1.start();
                txtyzxy.setText("添加");
            }
        });
        txtyzxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoTempBean photoTempBean = new PhotoTempBean(3, "uploads/attachment/20201209/13a76a47e43a98ef81122b682b446eb9.png", "", 0, 0, 0, 0, 0, 0, 3, 0, "", "");
                Bundle bundle = new Bundle();
                bundle.putSerializable("returnData", photoTempBean);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                ToastUtils.showShort("添加成功,请点击左下方进行排序");
                finish();
            }
        });
        //右 左
        bfyyxz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors the first choice on X: left 100 px, back to 0, then a hold for the last
                // third of the run.
                ObjectAnimator odHeight1 = ObjectAnimator.ofFloat(yyxz, "translationX", 0, -100, 0, 0);
                odHeight1.setDuration(2000);
                odHeight1.setRepeatCount(1);
                odHeight1.setRepeatMode(ObjectAnimator.RESTART);
                odHeight1.start();
                txtyyxz.setText("添加");
            }
        });
        txtyyxz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoTempBean photoTempBean = new PhotoTempBean(4, "uploads/attachment/20201209/13a76a47e43a98ef81122b682b446eb9.png", "", 0, 0, 0, 0, 0, 0, 4, 0, "", "");
                Bundle bundle = new Bundle();
                bundle.putSerializable("returnData", photoTempBean);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                ToastUtils.showShort("添加成功,请点击左下方进行排序");
                finish();
            }
        });
        bfyyxj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This choice and the rotation choice get a view Animation from TianQiPage by
                // index (5 here, 7 for rotation) and start it with startAnimation rather than
                // building an ObjectAnimator.
                Animation anim = TianQiPage.getInstance().getAnimation(mContext, 5);
                yyxj.startAnimation(anim);
                txtyyxj.setText("添加");
            }
        });
        txtyyxj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoTempBean photoTempBean = new PhotoTempBean(5, "uploads/attachment/20201209/13a76a47e43a98ef81122b682b446eb9.png", "", 0, 0, 0, 0, 0, 0, 5, 0, "", "");
                Bundle bundle = new Bundle();
                bundle.putSerializable("returnData", photoTempBean);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                ToastUtils.showShort("添加成功,请点击左下方进行排序");
                finish();
            }
        });
        //缩放 0.5--1
        //scaleX scaleY 0.5 1 1 1
        bfyjxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Two animators scale X and Y together, from half size to full size over the first
                // third of 2000 ms, then held at 1 for the remaining two legs.
                ObjectAnimator odHeight2 = ObjectAnimator.ofFloat(yjxy, "scaleX", 0.5f, 1, 1, 1);
                ObjectAnimator odHeight3 = ObjectAnimator.ofFloat(yjxy, "scaleY", 0.5f, 1, 1, 1);
                odHeight2.setDuration(2000);
                odHeight2.setRepeatCount(1);
                odHeight3.setDuration(2000);
                odHeight3.setRepeatCount(1);
                // Each animator keeps its own duration and repeat settings, and both start back to
                // back so that the two axes stay in step.
                odHeight2.setRepeatMode(ObjectAnimator.RESTART);
                odHeight2.start();
                odHeight3.setRepeatMode(ObjectAnimator.RESTART);
                odHeight3.start();
                txtyjxy.setText("添加");
            }
        });
        txtyjxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoTempBean photoTempBean = new PhotoTempBean(6, "uploads/attachment/20201209/13a76a47e43a98ef81122b682b446eb9.png", "", 0, 0, 0, 0, 0, 0, 6, 0, "", "");
                Bundle bundle = new Bundle();
                bundle.putSerializable("returnData", photoTempBean);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                ToastUtils.showShort("添加成功,请点击左下方进行排序");
                finish();
            }
        });
        //旋转
        bfxuanz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation anim = TianQiPage.getInstance().getAnimation(mContext, 7);
                xuanz.startAnimation(anim);
                txtxuanz.setText("添加");
            }
        });
        txtxuanz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoTempBean photoTempBean = new PhotoTempBean(7, "uploads/attachment/20201209/13a76a47e43a98ef81122b682b446eb9.png", "", 0, 0, 0, 0, 0, 0, 7, 0, "", "");
                Bundle bundle = new Bundle();
                bundle.putSerializable("returnData", photoTempBean);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                ToastUtils.showShort("添加成功,请点击左下方进行排序");
                finish();
            }
        });
        //无效果
        wuxiaoguo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The no-effect label commits number 8 and has no preview step.
                PhotoTempBean photoTempBean = new PhotoTempBean(8, "uploads/attachment/20201209/13a76a47e43a98ef81122b682b446eb9.png", "", 0, 0, 0, 0, 0, 0, 8, 0, "", "");
                Bundle bundle = new Bundle();
                bundle.putSerializable("returnData", photoTempBean);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                ToastUtils.showShort("添加成功,请点击左下方进行排序");
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears every bound field and the back control's listener, so no code may touch
        // those views after this point.
        bind.unbind();
    }

    /**
     * The binding class wires this handler to ll_common_back. Finishing without setResult leaves
     * the caller with RESULT_CANCELED and no data.
     */
    @OnClick({R.id.ll_common_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
        }
    }
}
