/*
 * Shows a profile form with a round-cropped head image, three text fields whose hints are drawn at
 * a fixed small size, and a pair of image toggles for gender. onCreate sets the status bar style
 * and layout, then initViewAndData finds the views, styles the hints and registers the activity as
 * the click listener. onClick swaps the two toggle images so the tapped one shows radiobutton1 and
 * the other radiobutton2.
 */
package com.example.memoryproject.home.my.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.memoryproject.R;
import com.example.memoryproject.utils.StatusbarUtil;

public class MyDataActivity extends AppCompatActivity implements View.OnClickListener{

    private ImageView mydata_head;
    private EditText mydata_familyname,mydata_name,mydata_jiguan;
    private Button mydata_jump;
    /**
     * girl and boy work as a two-way choice whose selected state lives only in the image resource
     * each one shows, not in a separate field.
     */
    private ImageView girl;
    private ImageView boy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusbarUtil.initBlackLight(this);
        setContentView(R.layout.activity_my_data);
        initViewAndData();
    }

    private void initViewAndData() {
        mydata_head = this.findViewById(R.id.mydata_head);
        mydata_familyname = this.findViewById(R.id.mydata_familyname);
        mydata_name = this.findViewById(R.id.mydata_name);
        mydata_jiguan = this.findViewById(R.id.mydata_jiguan);
        mydata_jump = this.findViewById(R.id.mydata_jump);


        // CircleCrop trims the loaded image to a circle before Glide sets it on the head view.
        Glide.with(this).load(R.drawable.meinv).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mydata_head);
        SpannableString span1 = new SpannableString("姓氏");
        // The true flag makes 12 a dp value rather than pixels, so the hint size scales with
        // screen density; at density 2.0 it renders at 24 px.
        AbsoluteSizeSpan size1 = new AbsoluteSizeSpan(12, true);
        // The span runs from index 0 to the hint's length, so every character of the hint gets the
        // small size.
        span1.setSpan(size1, 0, span1.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        mydata_familyname.setHint(new SpannedString(span1));

        // Same styling as the first hint, repeated with its own span object because one span
        // instance is attached to one text.
        SpannableString span2 = new SpannableString("名字");
        AbsoluteSizeSpan size2 = new AbsoluteSizeSpan(12, true);
        span2.setSpan(size2, 0, span2.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        mydata_name.setHint(new SpannedString(span2));

        SpannableString span3 = new SpannableString("籍贯");
        AbsoluteSizeSpan size3 = new AbsoluteSizeSpan(12, true);
        span3.setSpan(size3, 0, span3.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        mydata_jiguan.setHint(new SpannedString(span3));
        girl = this.findViewById(R.id.girl);
          boy = this.findViewById(R.id.boy);
        // The two toggles and the jump button all share this activity's onClick, which tells them
        // apart by view id.
        girl.setOnClickListener(this);
        boy.setOnClickListener(this);
        mydata_jump.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Each case sets both images so only one toggle looks selected at a time; any other id
        // falls to default with no effect.
        switch (view.getId()){
            case R.id.boy:
                boy.setImageResource(R.drawable.radiobutton1);
                girl.setImageResource(R.drawable.radiobutton2);
                break;
            case R.id.girl:
                girl.setImageResource(R.drawable.radiobutton1);
                boy.setImageResource(R.drawable.radiobutton2);
                break;
            default:
                break;
        }

    }
}
