/*
 * Drafts screen whose only behavior is a back image that closes it.
 */
package com.example.memoryproject.home.my.keep.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.memoryproject.R;
import com.example.memoryproject.utils.StatusbarUtil;

public class DraftActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView draft_brack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusbarUtil.initBlackLight(this);
        setContentView(R.layout.activity_draft);
        initViewAndData();
    }

    private void initViewAndData() {
        // The cast assumes draft_brack is an ImageView in activity_draft. This must run after
        // setContentView, or findViewById finds nothing.
        draft_brack = (ImageView) findViewById(R.id.draft_brack);
        draft_brack.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // The id check lets this one listener serve other views later; clicks with any other id
        // are ignored.
        if (view.getId() == R.id.draft_brack){
            this.finish();
        }
    }
}
