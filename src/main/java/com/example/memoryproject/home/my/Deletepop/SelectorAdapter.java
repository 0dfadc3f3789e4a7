/*
 * A two-level list adapter that groups members by the first letter of their nickname. sort
 * rebuilds the HashList from list on construction and on every notifyDataSetChanged, then orders
 * the groups with LanguageComparator_EN. Each child's checkbox writes xuanze on its member and
 * reports that member's index in list.
 */
package com.example.memoryproject.home.my.Deletepop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.example.memoryproject.R;

import java.util.List;

/**
 * 成员列表按昵称拼音首字母分组，每个成员一个勾选框，勾选状态记在成员的 xuanze 上（1 为选中）
 */
public class SelectorAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * The source of the groups. It is also searched by the click callback to report an index.
     */
    private List<TxlDataBean.DataBean.DataBeanX> list;
    private final AssortPinyinList assort = new AssortPinyinList();
    /**
     * Derived from list and rebuilt entirely by sort.
     */
    private final HashList<String, TxlDataBean.DataBean.DataBeanX> hashList;
    private OnAdapterClick onAdapterClick;

    public interface OnAdapterClick {
        //勾选或取消勾选了 list 中的第 i 个成员
        void onClicks(int i);
    }

    public SelectorAdapter(Context context, List<TxlDataBean.DataBean.DataBeanX> list) {
        this.context = context;
        this.list = list;
        hashList = new HashList<>(new KeySort<String, TxlDataBean.DataBean.DataBeanX>() {
            @Override
            public String getKey(TxlDataBean.DataBean.DataBeanX v) {
                String nickname = v.getNickname();
                // A null or empty nickname goes to the "#" group. Otherwise the key is
                // AssortPinyinList's first character.
                return nickname == null || nickname.isEmpty() ? "#" : assort.getFirstChar(nickname);
            }
        });
        // Groups must exist before the list first asks for getGroupCount.
        sort();
    }

    public void setOnAdapterClick(OnAdapterClick onAdapterClick) {
        this.onAdapterClick = onAdapterClick;
    }

    //换一份成员数据并刷新
    public void updateData(List<TxlDataBean.DataBean.DataBeanX> list) {
        // The overridden notifyDataSetChanged does the regrouping.
        this.list = list;
        notifyDataSetChanged();
    }

    //换一份成员数据（如搜索结果），刷新后展开全部分组
    public void updateStrList(ExpandableListView listView, List<TxlDataBean.DataBean.DataBeanX> list) {
        updateData(list);
        // Runs after regrouping, because the group count may have changed.
        for (int i = 0; i < getGroupCount(); i++) {
            listView.expandGroup(i);
        }
    }

    //首字母所在的分组，没有时为 -1
    public int indexOfKey(String key) {
        return hashList.indexOfKey(key);
    }

    //成员有增删时重新分组
    @Override
    public void notifyDataSetChanged() {
        // Groups are rebuilt before super, so the list reads the new groups.
        sort();
        super.notifyDataSetChanged();
    }

    private void sort() {
        // Clearing first keeps members from being added twice across rebuilds.
        hashList.clear();
        for (TxlDataBean.DataBean.DataBeanX bean : list) {
            hashList.add(bean);
        }
        // Groups follow the comparator, and members inside a group keep the order of list.
        hashList.sortKeyComparator(new LanguageComparator_EN());
    }

    @Override
    public int getGroupCount() {
        return hashList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return hashList.getValueListIndex(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return hashList.getValueListIndex(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return hashList.getValueIndex(groupPosition, childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions, which shift on regrouping, so hasStableIds returns false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.util_item_selector_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.util_tv_group)).setText(hashList.getKeyIndex(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.util_item_selector_child, parent, false);
        }
        // convertView may be recycled from another member, so everything below is set again for
        // this member.
        final TxlDataBean.DataBean.DataBeanX bean = hashList.getValueIndex(groupPosition, childPosition);
        CheckBox checkBox = convertView.findViewById(R.id.util_cb_member);
        checkBox.setText(bean.getNickname());
        // The checked state comes from the member, not from the recycled view.
        checkBox.setChecked(bean.getXuanze() == 1);
        // A click listener is used instead of a checked-change listener, so the setChecked above
        // does not trigger it.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setXuanze(((CheckBox) v).isChecked() ? 1 : 0);
                if (onAdapterClick != null) {
                    // DataBeanX does not override equals, so indexOf finds this exact object. It
                    // gives -1 if the object is not in list.
                    onAdapterClick.onClicks(list.indexOf(bean));
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
