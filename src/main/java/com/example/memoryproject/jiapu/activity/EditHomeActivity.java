/*
 * Hosts one family tree inside HomeLeftFragment, built from the intent's id and type. Trees that
 * are not the user's own also get a report button that opens ReportActivity with the same id.
 */
package com.example.memoryproject.jiapu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.memoryproject.R;
import com.example.memoryproject.jiapu.fragment.HomeLeftFragment;
import com.example.memoryproject.utils.StatusbarUtil;

/**
 * One family tree from a list: extras id (tree id), name (title), type (0: a tree I created,
 * where members can be added; otherwise the tree can be reported).
 */
public class EditHomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_home);
        StatusbarUtil.initBlackLight(this);
        // Callers pass id either as an int or as a string; String.valueOf turns both into text, so
        // an int 12 becomes "12".
        String id = String.valueOf(getIntent().getExtras().get("id"));
        // Callers that pass no type get -1, so the report button is shown.
        int type = getIntent().getIntExtra("type", -1);
        ((TextView) findViewById(R.id.tv_common_title)).setText(getIntent().getStringExtra("name"));
        findViewById(R.id.ll_common_back).setOnClickListener(v -> finish());
        if (type != 0) {
            View report = findViewById(R.id.tv_common_save);
            report.setVisibility(View.VISIBLE);
            report.setOnClickListener(v -> startActivity(new Intent(this, ReportActivity.class).putExtra("id", id)));
        }
        // Added only on first creation; after a recreation the fragment manager restores the
        // fragment itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_edit_home, HomeLeftFragment.newInstance(id, type))
                    .commit();
        }
    }
}
