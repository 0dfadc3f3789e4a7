/*
 * Shows a card screen whose back icon closes it and whose other icon opens SodalityChatActivity;
 * ButterKnife binds both icons in onCreate and routes their clicks to onClick.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.memoryproject.R;
import com.example.memoryproject.utils.StatusbarUtil;

public class EditE_CardActivity extends AppCompatActivity {

    @BindView(R.id.card_back)
    ImageView card_back;
    @BindView(R.id.card_jump)
    ImageView card_jump;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_e__card);
        ButterKnife.bind(this);
        StatusbarUtil.initBlackLight(this);
    }
    @OnClick({R.id.card_back,R.id.card_jump})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card_back:
                finish();
                break;
            case R.id.card_jump:
                // Opens the chat screen on top without finishing this one, so going back returns
                // here.
                Intent intoNext = new Intent(this, SodalityChatActivity.class);
                startActivity(intoNext);
                break;
                default:
                    break;
        }
    }
}
