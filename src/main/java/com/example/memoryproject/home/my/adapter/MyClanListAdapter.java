/*
 * Lists the user's clans by name and edition, and sends the row button to a management screen
 * chosen by clan type. Before it starts that screen, it saves the clan id under the "manage_id"
 * key through DataHelper. The id therefore travels through that stored value and not as an intent
 * extra.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.activity.BusinessAdministrationActivity;
import com.example.memoryproject.home.my.activity.ManageWelcomeRHActivity;
import com.example.memoryproject.home.my.bean.MyClanListBean;
import com.example.memoryproject.utils.DataHelper;

import java.util.ArrayList;

public class MyClanListAdapter extends RecyclerView.Adapter<MyClanListAdapter.ViewHolder> {

    private ArrayList<MyClanListBean> list;
    private Context context;
    public MyClanListAdapter(Context context , ArrayList<MyClanListBean> list) {
        this.context = context;
        this.list = list;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.relatives_item, null);
        ViewHolder viewHolder  = new ViewHolder(view);
        return viewHolder;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    MyClanListBean myClanListBean = list.get(position);
        holder.relatives_name.setText(myClanListBean.getClan_name());
        // Type 0 is labelled as the personal edition and opens ManageWelcomeRHActivity, and type 1
        // is labelled as the enterprise edition and opens BusinessAdministrationActivity.
        if (myClanListBean.getClan_type() == 0){
            holder.relatives_type.setText("个人版");
            holder.relatives_butt.setOnClickListener(view -> {
                // The clan id is stored first and the screen starts after it, so the new screen
                // can read the value for this row.
                DataHelper.setIntergerSF(MyApp.getInstance(),"manage_id",myClanListBean.getId());
                context.startActivity(new Intent(context, ManageWelcomeRHActivity.class));
            });
        }else if (myClanListBean.getClan_type() ==1){
            holder.relatives_type.setText("企业版");
            holder.relatives_butt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DataHelper.setIntergerSF(MyApp.getInstance(),"manage_id",myClanListBean.getId());
                    context.startActivity(new Intent(context, BusinessAdministrationActivity.class));
                }
            });
        }

    }
    @Override
    public int getItemCount() {
        return list.size();
    }
    public class ViewHolder extends  RecyclerView.ViewHolder{

        private TextView relatives_name,relatives_type,relatives_butt;

        public ViewHolder(View itemView) {
            super(itemView);
            relatives_name = itemView.findViewById(R.id.relatives_name);
            relatives_type = itemView.findViewById(R.id.relatives_type);
            relatives_butt = itemView.findViewById(R.id.relatives_butt);
        }
    }
}
