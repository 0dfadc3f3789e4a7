/*
 * Singleton holding UI and parsing helpers: page-bound checks, server time parsing, a photo source
 * popup, date and area pickers that write the chosen value into a given TextView, image upload,
 * grid pixel positions, a view animation and card number tails. The only shared state is type and
 * imageView, which upload's callback reads when the server replies, not when upload is called, so
 * setType and setImageView must run before that reply arrives. The popups dim or restore the
 * passed Activity's window and need a live Activity or Context.
 */
package com.example.memoryproject.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.example.memoryproject.R;
import com.example.memoryproject.base.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopupext.listener.CityPickerListener;
import com.lxj.xpopupext.listener.TimePickerListener;
import com.lxj.xpopupext.popup.CityPickerPopup;
import com.lxj.xpopupext.popup.TimePickerPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class TianQiPage {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and every caller
     * shares the same type and imageView.
     */
    private static TianQiPage instance = new TianQiPage();

    private TianQiPage() {
    }

    public static TianQiPage getInstance() {
        return instance;
    }

    /**
     * Used as the key under which upload stores the returned image path; it stays null until
     * setType is called.
     */
    private String type;

    //判断页数是否越界
    public boolean pageIsLoaded(int number, String isLoaded) {
        // isLoaded must hold a decimal integer, or parseInt throws NumberFormatException; for
        // example number 3 with "5" gives true, and 6 with "5" gives false.
        int i = Integer.parseInt(isLoaded);
        return number <= i;
    }


    public void setType(String type) {
        this.type = type;
    }


    //解析服务器时间
    public Date parseServerTime(String serverTime, String format) {

        // A null or empty format falls back to the pattern below, so callers may pass either.
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss";
        }

        Date sourceTime = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.CHINESE);
        // The text is read as GMT+8 wall time whatever the device zone is, so the returned Date is
        // the same instant on every device.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        try {
            sourceTime = simpleDateFormat.parse(serverTime);
        } catch (Exception e) {
            // On a parse failure the exception is only logged and null is returned, so callers
            // must check for null.
            Logger.e(e.toString());
        }
        return sourceTime;
    }
    //获取相册样式
    public PictureParameterStyle getStyle() {

        // Builds a new style on each call, so changing the fields of one result never affects
        // another caller.
        PictureParameterStyle pictureParameterStyle = new PictureParameterStyle();
        // 主要以下几颗按钮和顶部bar的属性自定义
        //当用户点击具体的图片item，右上角出现的样式
        pictureParameterStyle.isChangeStatusBarFontColor = false;
        //是否开启右下角已完成(0/9)风格
        pictureParameterStyle.isOpenCompletedNumStyle = false;
        //是否开启类似QQ相册带数字选择风格
        pictureParameterStyle.isOpenCheckNumStyle = false;
        // 状态栏背景色
        pictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e");
        // 相册列表标题栏背景色
        pictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");

        return pictureParameterStyle;
    }

    //打开相册
    public void showPopueWindow(Context context , Activity act , int maxNum , boolean isCanCut){
        View view = View.inflate(context, R.layout.popupwindow_camera_need, null);

        //获取屏幕的宽高
        int width = act.getResources().getDisplayMetrics().widthPixels;
        // The popup covers the full screen width and a third of its height; for example a 1920 px
        // tall screen gives a 640 px popup.
        int height = act.getResources().getDisplayMetrics().heightPixels / 3;

        //new一个popWindow
        final PopupWindow popWindow = new PopupWindow(view,width,height);

        //设置获取焦点
        popWindow.setFocusable(true);
        //设置点击外部是否响应
        popWindow.setOutsideTouchable(true);

        //给popwindow添加按钮的点击事件
        Button btnAlbum = view.findViewById(R.id.btn_pop_album);
        Button btnCamera = view.findViewById(R.id.btn_pop_camera);
        Button btnCancel = view.findViewById(R.id.btn_pop_cancel);
        //实现Button的点击事件
        btnAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 188 returns the picked images to act's onActivityResult, which has
                // to check for 188; maxNum caps the selection, and with isCanCut every image is
                // cropped 1:1 without rotation.
                PictureSelector.create(act)
                        .openGallery(PictureMimeType.ofImage())//全部显示为PictureMimeType.ofAll(),仅照片为ofImage()
                        .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                        .maxSelectNum(maxNum)// 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .imageSpanCount(3)// 每行显示个数
                        .selectionMode(2)// 多选 or 单选
                        .isPreviewImage(true)// 是否可预览图片
                        .isCamera(true)// 是否显示拍照按钮
                        .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                        .isEnableCrop(isCanCut)// 是否裁剪
                        .isCompress(true)// 是否压缩
                        .withAspectRatio(1,1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .rotateEnabled(false)//裁剪是否可旋转图片
                        .forResult(188);

                //dismiss弹出样式
                popWindow.dismiss();
            }
        });

        //拍照
        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the camera, compressing the shot as the album does, and does not dismiss
                // the popup, so it stays visible until the user closes it.
                PictureSelector.create(act)
                        .openCamera(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                        .isCompress(true)// 是否压缩
                        .forResult(188);
            }
        });
        //关闭
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });

        //监听popwindow的消失
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //屏幕不透明
                WindowManager.LayoutParams params = act.getWindow().getAttributes();
                // Restores full opacity however the popup closes (album pick, cancel or an outside
                // touch), undoing the dimming set further down.
                params.alpha = 1.0f;
                act.getWindow().setAttributes(params);
            }
        });
        //产生背景变暗效果
        WindowManager.LayoutParams params = act.getWindow().getAttributes();
        // The window is dimmed before showAtLocation so the background is already darkened when
        // the popup appears.
        params.alpha = 0.5f;
        act.getWindow().setAttributes(params);

        popWindow.showAtLocation(view, Gravity.BOTTOM,0,0);



    }

    //时间选择器
    public  void setPopTime(TextView textView , Context context){
        Calendar curr = Calendar.getInstance();
        curr.set(2000,5,1);

        Calendar next = Calendar.getInstance();
        next.set(2020,5,1);

       TimePickerPopup  timePickerPopup = new TimePickerPopup(context)
                .setMode(TimePickerPopup.Mode.YMDH)

                .setTimePickerListener(new TimePickerListener() {
                    @Override
                    public void onTimeConfirm(Date date, View view) {
                       // The minutes are replaced by a literal "00", so a confirmed time always
                       // shows the start of the chosen hour.
                       String time = TimeUtils.date2String(date, "yyyy-MM-dd HH:00");
                        textView.setText(time);
                    }

                    @Override
                    public void onTimeChanged(Date date) {
                        //选择的时间变化时回调
                    }
                });

        // XPopup shows the picker on its own; only the confirm callback changes textView.
        new XPopup.Builder(context)
                .asCustom(timePickerPopup)
                .show();

    }

    //时间选择器
    public  void setPopTimeTwo(TextView textView, Context context){
        Calendar curr = Calendar.getInstance();
        curr.set(2000,5,1);

        Calendar next = Calendar.getInstance();
        next.set(2020,5,1);

        TimePickerPopup  timePickerPopup = new TimePickerPopup(context)
                .setMode(TimePickerPopup.Mode.YMD)

                .setTimePickerListener(new TimePickerListener() {
                    @Override
                    public void onTimeConfirm(Date date, View view) {
                        // Date-only variant: the picker runs in YMD mode and the text is formatted
                        // without a time.
                        String time = TimeUtils.date2String(date, "yyyy-MM-dd");
                        textView.setText(time);
                    }

                    @Override
                    public void onTimeChanged(Date date) {
                        //选择的时间变化时回调
                    }
                });

        new XPopup.Builder(context)
                .asCustom(timePickerPopup)
                .show();

    }
    //地区选择
    public  void setPopArea(TextView textView , Context context){
        CityPickerPopup cityPickerPopup = new CityPickerPopup(context);
        cityPickerPopup.setCityPickerListener(new CityPickerListener() {
            @Override
            public void onCityConfirm(String province, String city, String area, View view) {
                Log.e("tag", province + " - " + city + " - " + area);
               // textView gets the province, city and area joined by " - "; onCityChange only logs
               // and changes nothing.
               textView.setText(province+" - "+city+" - "+area);

            }

            @Override
            public void onCityChange(String province, String city, String area) {
                Log.e("tag", province + " - " + city + " - " + area);
            }
        });
        new XPopup.Builder(context).asCustom(cityPickerPopup).show();
    }



    //上传图片
    public void upload(String filePath ,Context  context ,String token ,Map<String,String> map){

        //普通上传
        File file = new File(filePath);
        //上传
        PostRequest<String> request = OkGo.<String>post("https://test.app.example/index.php/api/upload/index")
                .tag(this).headers("token",token)
                .params("file_name", file)
                .isMultipart(true);
        // The request runs asynchronously: upload returns at once, and the callback below runs
        // later on success.
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                String body = response.body();
                // The body must be a JSON object with an integer "code"; only code 200 is handled,
                // and any other code is ignored without a message.
                JSONObject jsonObject = JSON.parseObject(body);
                int code = jsonObject.getIntValue("code");

                if (code == 200){
                    // "data" holds a path relative to the server root; it is stored as it is and
                    // only prefixed with the host when it is loaded.
                    String  accessUrl  = jsonObject.getString("data");

                    Logger.i(accessUrl);

                    // type is read at reply time, so a setType call made between sending and reply
                    // decides the key; a put under an existing key replaces the earlier path.
                    map.put(type,accessUrl);

                    //添加图片

                    Glide.with(context).load("https://test.app.example/" + accessUrl).into(imageView);
                }

            }
        });
    }


    //根据屏幕的宽高设置每个格子的所在X轴的位置
    public int getMyX(Context context , int xPoint){
        //所有的格子是9列
        int width = Utils_Wy.getScreenPxWidth(context)/ 9;//每列宽度
        // The screen is split into 9 equal columns using integer division; for example a 1000 px
        // wide screen gives 111 px per column, so xPoint 2 maps to 222.
        return width * xPoint;
    }

    private ImageView imageView ;

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    //根据屏幕的宽高设置每个格子的所在Y轴的位置
    public int getMyY(Context context ,  int yPoint){

        // A 50 dp strip is taken off the height before it is split into 16 rows; for example 1920
        // px minus 150 px is 1770, divided by 16 gives 110, so yPoint 4 maps to 440.
        int height = (Utils_Wy.getScreenPxHeight(context) - Utils_Wy.dip2px(context,50))/ 16;
        return height * yPoint;
    }

    //动画效果
    public Animation getAnimation(Context context, int index ) {

        //按index选取对应的动画资源
        int[] anims = {
                R.anim.tianqi_shake_y,
                R.anim.tianqi_out_to_down,
                R.anim.tianqi_out_to_up,
                R.anim.tianqi_out_to_left,
                R.anim.tianqi_out_to_right,
                R.anim.tianqi_fade_in_anim,
                R.anim.tianqi_alpha_scale_anim,
                R.anim.tianqi_rotate_to_y_anim,
                R.anim.tianqi_shake_y,
                R.anim.tianqi_shake_y,
                R.anim.tianqi_shake_y,
                R.anim.tianqi_shake_y
        };

        //加载对应的动画资源文件
        Animation animation = AnimationUtils.loadAnimation(context,anims[index]);
        //设置保留动画停止时的位置
        animation.setFillAfter(true);
        //返回给ImageView使用
        return animation;
    }
    //获取卡号的后四位
    public String getCardTailNum(String cardNum){
        // A null cardNum gives an empty string instead of throwing.
        StringBuffer sb = new StringBuffer();
        if(cardNum != null){
            int length = cardNum.length();
            // Walks back from the last character over at most four, and Math.max keeps shorter
            // strings in range; for "1234567890" it appends 0, 9, 8, 7.
            for(int i = length - 1 ; i >= Math.max(0, length - 4) ; i--){
                sb.append(cardNum.charAt(i));
            }
            // Reversing restores the original order, so "0987" becomes "7890", and "12" comes back
            // as "12".
            sb.reverse();
        }
        return sb.toString();
    }
}
