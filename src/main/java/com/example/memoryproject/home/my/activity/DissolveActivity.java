/*
 * Shows a screen titled for dissolving an activity with the save button hidden, where the back
 * control closes the screen. View binding starts in onCreate and ends in onDestroy.
 */
package com.example.memoryproject.home.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.memoryproject.R;
import com.example.memoryproject.utils.StatusbarUtil;

public class DissolveActivity extends AppCompatActivity {

    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusbarUtil.initBlackLight(this);
        setContentView(R.layout.activity_dissolve);
        // Binding searches the decor view, so it has to follow setContentView. The returned
        // Unbinder is kept for onDestroy.
        bind = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The shared header layout includes a save button that this screen does not use.
        tv_common_save.setVisibility(View.GONE);
        tv_common_title.setText("解散活动");
    }

    @OnClick({R.id.ll_common_back})
    public void onClick(View view) {
        // Only the back id is bound to this handler, so no other case is needed.
        switch (view.getId()){
            case R.id.ll_common_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the field and listener references. Calling unbind a second time on the same
        // binding would throw.
        bind.unbind();
    }
}
