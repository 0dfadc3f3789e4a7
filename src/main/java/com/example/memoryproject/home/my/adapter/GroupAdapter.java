/*
 * Shows one row per friend group, each with a name-and-count label and a nested friend list that
 * stays hidden until the group is opened. convert records each group's label and nested list in
 * two maps. setSelectGroup and addNum later look those views up by the same GroupBean, so a group
 * must be bound before either is called. Opening a group expands only its list and clears the
 * selection of other labels. Unless the group's status is 1, a friend can then be moved to another
 * group through a bottom menu, and the choice is handed to the MyClickInter callback.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.FriendBean;
import com.example.memoryproject.model.GroupBean;
import com.example.memoryproject.utils.inter.MyClickInter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//我的好友分组适配器
public class GroupAdapter extends BaseQuickAdapter<GroupBean, BaseViewHolder> {
    /**
     * Nested friend list last bound for each group; the keys rely on GroupBean's equals and
     * hashCode.
     */
    private Map<GroupBean, RecyclerView> map = new HashMap<>();
    /**
     * Count label last bound for each group, used to refresh the "(n)" count after moves.
     */
    private Map<GroupBean, TextView> map2 = new HashMap<>();
    private Context mContext;

    public GroupAdapter(List<GroupBean> list, Context context) {
        super(R.layout.item_grouping_list, list);
        mContext = context;
    }

    /**
     * Expands or collapses the given group; list supplies the friends shown inside it, and mList
     * holds all groups, whose order fixes the menu indices.
     */
    public void setSelectGroup(GroupBean group, boolean isChecked, List<FriendBean> list, List<GroupBean> mList,MyClickInter click) {
        List list2=new ArrayList();
        for (GroupBean item:mList){
            list2.add(item.getJs_name());
        }
        // Menu entries are in the same order as mList, so the index i passed to onSelect picks
        // mList.get(i).
        String[] arr= (String[]) list2.toArray(new String[list2.size()]);
        RecyclerView rv = map.get(group);
        TextView tv = map2.get(group);
        if (isChecked) {
            rv.setVisibility(View.VISIBLE);
            for (RecyclerView value : map.values()) {
                if (value != rv) {
                    value.setVisibility(View.GONE);
                }
            }
            for (TextView value : map2.values()) {
                if (value != tv) {
                    value.setSelected(false);
                }
            }
            // A new FriendAdapter is built on every expand, so a click listener from an earlier
            // expand goes away with the old adapter.
            FriendAdapter friendAdapter = new FriendAdapter(list, mContext);
            rv.setAdapter(friendAdapter);
            //更换职位：status 为 1 的分组不能更换，点击头像弹出更换职位弹窗
            if (group.getStatus() != 1) {
                friendAdapter.setOnItemClickListener((adapter, view, position) -> {
                    FriendBean friendBean = (FriendBean) adapter.getItem(position);
                    //选择职位
                    new XPopup.Builder(mContext)
                            .asBottomList("请选择职位", arr, new OnSelectListener() {
                                @Override
                                public void onSelect(int i, String name) {
                                    // Targets with status 1 are refused, the same rule that blocks
                                    // moving friends out of such a group.
                                    if (mList.get(i).getStatus() == 1) {
                                        ToastUtils.showShort(mList.get(i).getJs_name() + "不能再添加");
                                    } else {
                                        // Compares the friend's jobType to the target group id, so
                                        // choosing the current group only warns.
                                        if (friendBean.getJobType() == mList.get(i).getId()) {
                                            ToastUtils.showShort("已经是该职位了");
                                        } else {
                                            //修改原集合人数
                                            group.setRen_num(group.getRen_num() - 1);
                                            // Example: a group with ren_num 5 now shows its name
                                            // followed by (4); the friend leaves the visible list
                                            // only after the callback is issued.
                                            tv.setText(group.getJs_name() + "(" + group.getRen_num() + ")");
                                            //添加到新集合
                                            click.reqData(friendBean.getId(),mList.get(i).getId());
                                            //不显示原职位
                                            friendAdapter.remove(friendBean);
                                        }
                                    }
                                }
                            })
                            .show();


                });
            } else {
                // Shown when a status-1 group is opened, since its friends get no click handler.
                ToastUtils.showShort("不允许修改");
            }
        } else {
            // Collapsing only hides this group's list; other groups and labels keep their state.
            rv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupBean item) {
        //职位名称
        holder.setText(R.id.tv_select_group, item.getJs_name() + "(" + item.getRen_num() + ")");

        // Selection is reset on every bind, so a recycled label never keeps an earlier highlight.
        TextView tv_select = holder.getView(R.id.tv_select_group);
        tv_select.setSelected(false);
        map2.put(item, tv_select);
        RecyclerView rv_list = holder.getView(R.id.rv_each_group);
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        rv_list.setVisibility(View.GONE);
        // Registering here overwrites any older view for the same group when it is bound again.
        map.put(item, rv_list);
    }

    //添加后也需要修改人数
    public void addNum(GroupBean group) {
        // Counterpart of the decrement in setSelectGroup; tv is null if this group has not been
        // bound yet.
        TextView tv = map2.get(group);
        group.setRen_num(group.getRen_num() + 1);
        tv.setText(group.getJs_name() + "(" + group.getRen_num() + ")");
    }

}
