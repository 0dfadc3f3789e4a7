/*
 * Binds a list of shop records to list rows, reusing each inflated row through a ViewHolder kept
 * in the row's tag. Each row shows the shop name, the address, a label chosen from the activity
 * type, and an image loaded with Glide. Tapping the left area opens the detail screen for the
 * record's id. Tapping the location area passes the address to map(), which launches the first
 * navigation intent that some installed app can handle.
 */
package com.example.memoryproject.jiapu.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.memoryproject.R;
import com.example.memoryproject.jiapu.activity.YpshopDetailActivity;
import com.example.memoryproject.jiapu.bean.YpshopBean;
import com.example.memoryproject.utils.Util;

import java.net.URISyntaxException;
import java.text.NumberFormat;
import java.util.ArrayList;

public class YpshopAdapter extends BaseAdapter {

    private LayoutInflater layoutInflator;
    private ArrayList<YpshopBean> models;
    private Activity activity = null;
    Dialog bottomDialog;
    int pos = 0;
    NumberFormat ddf1;

    public YpshopAdapter(Activity activity, ArrayList<YpshopBean> models) {
        this.activity = activity;
        this.layoutInflator = LayoutInflater.from(activity);
        this.models = models;
        ddf1 = NumberFormat.getNumberInstance();
        ddf1.setMaximumFractionDigits(2);
        ddf1.setGroupingUsed(false);
    }

    /**
     * A null list counts as empty, so the adapter view asks for no rows.
     */
    public int getCount() {
        if (models == null){
            return 0;
        }
        return models.size();
    }

    public Object getItem(int position) {
        return models.get(position);
    }

    /**
     * The row id is only the position, so ids shift whenever the list changes.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches the row's child views, so a recycled row skips the findViewById lookups.
     */
    class ViewHolder{
        TextView tv_type;
        LinearLayout ll_left;
        TextView tv_name;
        ImageView iv_1;
        LinearLayout ll_location;
        TextView tv_address;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();

            convertView = layoutInflator.inflate(R.layout.ypshop_item, null);

            viewHolder.tv_type = convertView.findViewById(R.id.tv_type);
            viewHolder.tv_name = convertView.findViewById(R.id.tv_name);
            viewHolder.tv_address = convertView.findViewById(R.id.tv_address);
            viewHolder.iv_1 = convertView.findViewById(R.id.iv_1);
            viewHolder.ll_location = convertView.findViewById(R.id.ll_location);
            viewHolder.ll_left = convertView.findViewById(R.id.ll_left);
            convertView.setTag(viewHolder);

        } else {
            // A recycled row already carries the holder that was attached when it was first
            // inflated.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tv_name.setText(models.get(position).getShop_name());
        viewHolder.tv_address.setText("地址："+models.get(position).getShop_address());
        // Types 1, 2 and 3 select the discount, buy-and-deliver and spend-and-save labels. Any
        // other value clears the text, because a recycled row could otherwise keep the previous
        // shop's label.
        if (models.get(position).getHd_type()==1){
            viewHolder.tv_type.setText("(折扣优惠)");
        }else if (models.get(position).getHd_type()==2){
            viewHolder.tv_type.setText("(即买即送)");
        }else if (models.get(position).getHd_type()==3){
            viewHolder.tv_type.setText("(满减活动)");
        }else {
            viewHolder.tv_type.setText("");
        }

        // The image path is appended straight after the host's trailing slash, so a path that
        // starts with a slash produces a double slash. Passing the activity ties the load to that
        // activity's lifecycle.
        Glide.with(activity).load("https://test.shop-host.example/"+models.get(position).getShop_img())
                .into(viewHolder.iv_1);
        // Listeners are replaced on every bind, so a recycled row's clicks use the position
        // captured for its current record.
        viewHolder.ll_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, YpshopDetailActivity.class);
                intent.putExtra("id",models.get(position).getId());
                activity.startActivity(intent);

            }
        });

        viewHolder.ll_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only building the map intent URI can throw here. The error is printed, and the
                // tap then does nothing more.
                try {
                    map(models.get(position).getShop_address());
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
        return convertView;
    }

    //跳转地图导航：依次尝试高德、百度、腾讯地图，都没有则打开应用市场
    public void map(String str) throws URISyntaxException {
        // The address is encoded once and reused in every candidate URI, so spaces or '&' in it
        // stay inside the one query value.
        str = Uri.encode(str);
        Intent i = new Intent();
        i.setAction("android.intent.action.VIEW");
        i.addCategory("android.intent.category.DEFAULT");
        // This generic VIEW intent is built first but used only as the third choice, and only when
        // some installed app resolves it.
        String url = "qqmap://map/routeplan?type=drive&to="+str+"&tocoord=,";
        //url为路线
        i.setData(Uri.parse(url));
        // The packages are checked in order, and the first installed match wins. Then any resolver
        // of the generic route intent is tried, and finally the app market page.
        if (Util.isAvilible(activity, "com.autonavi.minimap")) {
            Intent gaodeIntent = new Intent("android.intent.action.VIEW",
                    Uri.parse("androidamap://keywordNavi?sourceApplication=softname&keyword="+str+"&style=2"));
            gaodeIntent.setPackage("com.autonavi.minimap");
            gaodeIntent.addCategory(Intent.CATEGORY_DEFAULT);
            activity.startActivity(gaodeIntent);
        } else if (Util.isAvilible(activity, "com.baidu.BaiduMap")) {//传入指定应用包名
            // Intent.getIntent reads the scheme and package from the #Intent fragment. A malformed
            // string throws URISyntaxException to the caller.
            Intent bdintent = Intent.getIntent("intent://map/direction?destination="+str+"&mode=driving&&src=appname#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
            activity.startActivity(bdintent);
        } else if (i.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(i);
        } else {
            // With no map app found, a toast is shown and the market listing for the first package
            // is opened.
            Toast.makeText(activity, "您尚未安装地图", Toast.LENGTH_SHORT).show();
            Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }
}
