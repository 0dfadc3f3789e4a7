/*
 * Applies StatusbarUtil.initBlackLight to the activity before setting the activity_generalize
 * layout, with no further logic.
 */
package com.example.memoryproject.home.my.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.memoryproject.R;
import com.example.memoryproject.utils.StatusbarUtil;

public class GeneralizeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusbarUtil.initBlackLight(this);
        setContentView(R.layout.activity_generalize);
    }
}
