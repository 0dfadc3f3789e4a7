/*
 * Shows a three-page full-screen guide in a ViewPager, with two ways into MainActivity. The login
 * button is visible only while the third page is selected, but the skip text works on any page.
 * Both start MainActivity in the same way.
 */
package com.example.memoryproject.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.memoryproject.R;

import java.util.ArrayList;

public class DaoHang1Activity extends AppCompatActivity {
    private ViewPager viewPager;
    private Button login;
    private TextView textView;
    private ArrayList<Fragment> list = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Full screen hides the status bar. The translucent-navigation flag and the transparent
        // color then let the content show through beneath the navigation bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Window window = getWindow();

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        //需要设置这个才能设置系统栏颜色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(Color.TRANSPARENT);

        setContentView(R.layout.activity_dao_hang1);
        initView();
    }

    private void initView() {
        login = (Button)findViewById( R.id.qidonglog);
        textView = (TextView)findViewById(R.id.tiaoguo1);
        viewPager = (ViewPager)findViewById( R.id.daohang_vp);

        // Pages appear in the order of this list, so index 2 in onPageSelected is
        // daohangfragment3.
        list.add(new daohangfragment1());
        list.add(new daohangfragment2());
        list.add(new daohangfragment3());
        DaoHangFragmentAdpter daoHangFragmentAdpter = new DaoHangFragmentAdpter(getSupportFragmentManager(),list);
        viewPager.setAdapter(daoHangFragmentAdpter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The listener fires only when the page changes, so on the first page the button
                // keeps whatever visibility the layout declares.
                if(i == 2){
                    login.setVisibility(View.VISIBLE);
                }else{
                    login.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        //        点击跳转主界面
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DaoHang1Activity.this,MainActivity.class);
                // CLEAR_TOP removes activities above an existing MainActivity. If MainActivity is
                // not already below this activity, this one is not finished and stays on the back
                // stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The skip path is the same as the login path, so the guide can be left from any
                // page.
                Intent intent = new Intent(DaoHang1Activity.this,MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

    }
}
