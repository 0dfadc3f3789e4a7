/*
 * Creation hub screen where two layout rows and a drafts icon each open another activity. This
 * activity is the single click listener shared by all three views. initViewAndData looks up the
 * views after setContentView and registers the listener on each.
 */
package com.example.memoryproject.home.my.keep.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.example.memoryproject.R;
import com.example.memoryproject.utils.StatusbarUtil;

public class KeepCreationActivity extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout tw_line;
    private LinearLayout tw_line1;
    /**
     * Drafts icon; clicking it opens DraftActivity.
     */
    private ImageView caogaoxiang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusbarUtil.initBlackLight(this);
        setContentView(R.layout.activity_keep_creation);
        initViewAndData();
    }

    private void initViewAndData() {
        tw_line = (LinearLayout) findViewById(R.id.tw_line);
        tw_line1 = (LinearLayout) findViewById(R.id.tw_line1);
        caogaoxiang = (ImageView) findViewById(R.id.caogaoxiang);
        tw_line.setOnClickListener(this);
        tw_line1.setOnClickListener(this);
        caogaoxiang.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each case starts a new activity without finishing this one, so back returns here. Clicks
        // on any other view fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.caogaoxiang:
                startActivity(new Intent(this, DraftActivity.class));
                break;
            case R.id.tw_line:
                startActivity(new Intent(this, PublicImageTextActivity.class));
                break;
            case R.id.tw_line1:
                startActivity(new Intent(this, TheAudioDiaryActivity.class));
                break;
        }
    }
}
