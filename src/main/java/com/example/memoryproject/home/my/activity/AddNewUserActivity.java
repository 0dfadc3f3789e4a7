/*
 * Shows a hidden panel, rl_biangeng, when rl_found is tapped and hides it on the next tap, using
 * cod to record the state (1 shown, 0 hidden). Tapping the panel hides it, resets cod and opens
 * AddNewMoneyActivity; user_brack closes the screen.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.example.memoryproject.R;
import com.example.memoryproject.utils.StatusbarUtil;

public class AddNewUserActivity extends AppCompatActivity implements View.OnClickListener {

    RelativeLayout rl_biangeng;
    RelativeLayout rl_found;
    ImageView user_brack;
    /**
     * Only the two listeners in initViewAndData change this value.
     */
    private int cod = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusbarUtil.initBlackLight(this);
        setContentView(R.layout.activity_add_new_user);
        ButterKnife.bind(this);
        rl_biangeng = findViewById(R.id.rl_biangeng);
        rl_found = findViewById(R.id.rl_found);
        user_brack = findViewById(R.id.user_brack);
        // This listener is replaced by the toggle in initViewAndData, so the activity's own
        // onClick only ever handles user_brack.
        rl_found.setOnClickListener(this);
        user_brack.setOnClickListener(this);
        initViewAndData();
    }

    private void initViewAndData() {
        rl_biangeng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resetting cod keeps the toggle in step with the now-hidden panel, so the next
                // rl_found tap shows it again.
                cod=0;
                rl_biangeng.setVisibility(View.GONE);
                startActivity(new Intent(AddNewUserActivity.this,AddNewMoneyActivity.class));
            }
        });
        rl_found.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: starting at 0, taps on rl_found give shown/1, then hidden/0, then
                // shown/1.
                if (cod==0){
                    rl_biangeng.setVisibility(View.VISIBLE);
                    cod=1;
                }else if (cod==1){
                    rl_biangeng.setVisibility(View.GONE);
                    cod=0;
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.user_brack:
                finish();
                break;
        }
    }
}
