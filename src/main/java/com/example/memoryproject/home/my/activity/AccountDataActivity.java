/*
 * Opens the account data screen: it inflates its layout and applies StatusbarUtil.initBlackLight,
 * with no further logic.
 */
package com.example.memoryproject.home.my.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.memoryproject.R;
import com.example.memoryproject.utils.StatusbarUtil;

public class AccountDataActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_data);
        StatusbarUtil.initBlackLight(this);
    }

}
