/*
 * Backs a list of shops with a plain BaseAdapter: each row shows the name, address, activity type
 * and image, and has two click targets. Tapping the left area opens EditStoreComeingActivity with
 * the shop id. Tapping the location area passes the shop address to map, which launches a
 * navigation app. Rows are recycled through a ViewHolder kept in the view tag, so every bind
 * rewrites the text and listeners for the current position.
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
import com.example.memoryproject.home.my.activity.EditStoreComeingActivity;
import com.example.memoryproject.jiapu.bean.YpshopBean;
import com.example.memoryproject.utils.Util;

import java.net.URISyntaxException;
import java.text.NumberFormat;
import java.util.ArrayList;

public class MyshopAdapter extends BaseAdapter {
    private Activity activity = null;
    /**
     * Held by reference, so changes the caller makes to this list appear after
     * notifyDataSetChanged.
     */
    private ArrayList<YpshopBean> models;
    int pos = 0;
    Dialog bottomDialog;

    private LayoutInflater layoutInflator;
    NumberFormat ddf1;

    public MyshopAdapter(Activity activity, ArrayList<YpshopBean> models) {
        this.activity = activity;
        this.layoutInflator = LayoutInflater.from(activity);
        this.models = models;
        // Default-locale number format limited to two fraction digits without grouping, so
        // 1234.567 would print as 1234.57.
        ddf1 = NumberFormat.getNumberInstance();
        ddf1.setMaximumFractionDigits(2);
        ddf1.setGroupingUsed(false);
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the list shows no rows.
        return (models == null) ? 0 : models.size();
    }

    @Override
    public Object getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they do not stay attached to a shop when the list
        // changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = null;
        final ViewHolder holder;
        // Inflates and caches the child views only for a new row; a recycled row reuses the holder
        // stored in its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            view = layoutInflator.inflate(R.layout.myshop_item, null);
            holder.tv_type = view.findViewById(R.id.tv_type);
            holder.tv_name = view.findViewById(R.id.tv_name);
            holder.tv_address = view.findViewById(R.id.tv_address);
            holder.iv_1 = view.findViewById(R.id.iv_1);
            holder.ll_location = view.findViewById(R.id.ll_location);
            holder.ll_left = view.findViewById(R.id.ll_left);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        holder.tv_name.setText(models.get(position).getShop_name());
        holder.tv_address.setText("地址：" + models.get(position).getShop_address());
        // hd_type values 1, 2 and 3 map to the discount, buy-and-deliver and spend-and-save
        // labels; any other value clears tv_type.
        if (models.get(position).getHd_type() == 1) {
            holder.tv_type.setText("(折扣优惠)");
        } else if (models.get(position).getHd_type() == 2) {
            holder.tv_type.setText("(即买即送)");
        } else if (models.get(position).getHd_type() == 3) {
            holder.tv_type.setText("(满减活动)");
        } else {
            holder.tv_type.setText("");
        }
        // shop_img is a relative path that is appended to the server base.
        Glide.with(activity).load("https://test.shop.example/" + models.get(position).getShop_img()).into(holder.iv_1);

        // Listeners are attached again on every bind, so a recycled row acts on the shop at its
        // current position.
        holder.ll_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, EditStoreComeingActivity.class);
                intent.putExtra("id", models.get(position).getId());
                activity.startActivity(intent);
            }
        });
        holder.ll_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    map(models.get(position).getShop_address());
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
        return view;
    }

    /**
     * Makes the same navigation choice as the detail screen's map: the first package, then the
     * second, then any handler of the route-plan URI, otherwise a toast and a market page. All
     * launches go through the adapter's activity.
     */
    public void map(String address) throws URISyntaxException {
        address = Uri.encode(address);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // 腾讯地图路径规划url
        intent.setData(Uri.parse("qqmap://map/routeplan?type=drive"
                + "&to=" + address
                + "&tocoord=,"));
        if (Util.isAvilible(activity, "com.autonavi.minimap")) {
            Intent intent3 = new Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("androidamap://keywordNavi?sourceApplication=softname&keyword="
                            + address + "&style=2"));
            intent3.setPackage("com.autonavi.minimap");
            intent3.addCategory("android.intent.category.DEFAULT");
            activity.startActivity(intent3); // 启动调用
        } else if (Util.isAvilible(activity, "com.baidu.BaiduMap")) {
            // 手机安装了百度地图
            Intent intent2 = Intent.getIntent("intent://map/direction?" +
                    "destination=" + address + "&" +
                    "mode=driving&" +
                    "&src=appname" +
                    "#Intent;" +
                    "scheme=bdapp;" +
                    "package=com.baidu.BaiduMap;" +
                    "end");
            activity.startActivity(intent2); // 启动调用
        } else if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "您尚未安装地图", Toast.LENGTH_SHORT).show();
            Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(it);
        }
    }


    /**
     * Caches the row's child views so findViewById runs only once per inflated row.
     */
    class ViewHolder {

        TextView tv_type;
        TextView tv_name;
        TextView tv_address;
        ImageView iv_1;
        LinearLayout ll_location;
        LinearLayout ll_left;
    }
}
