/*
 * Shows a family tree fetched through TreePresenter and refetches it whenever the centred member
 * changes or an InitFamilyDataEventbus arrives. onViewCreated finds the views, then initView reads
 * listId and wires the listeners. Only after that does initData ask for the tree, so the request
 * carries the right list id. The reply comes back through onTreeSuccess, which draws the tree or
 * shows the empty text. listId and memberId are shared state: a tap stores memberId and refetches,
 * and a long press passes the member to chooseRelation, which opens AddMemberActivity.
 */
package com.example.memoryproject.jiapu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.memoryproject.R;
import com.example.memoryproject.jiapu.activity.AddMemberActivity;
import com.example.memoryproject.jiapu.base.CommonLazyFragment;
import com.example.memoryproject.jiapu.bean.FamilyBean;
import com.example.memoryproject.jiapu.bean.TreeBean;
import com.example.memoryproject.jiapu.entity.evbus.InitFamilyDataEventbus;
import com.example.memoryproject.jiapu.presenter.TreePresenter;
import com.example.memoryproject.jiapu.widget.FamilyTreeView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The family-tree diagram. Without arguments it shows my own tree ("个人家谱"); with arguments
 * id (tree id) and type (0: a tree I created) it shows that tree. Tapping a member centres the
 * tree on them; in my own trees a long press adds a relative of that member.
 */
public class HomeLeftFragment extends CommonLazyFragment<TreePresenter> implements TreePresenter.TreeView {

    private FamilyTreeView mTreeView;
    private TextView mEmptyView;

    private String listId;
    private String memberId;

    /**
     * Both values go into the fragment arguments, so they survive re-creation, and initView reads
     * them back.
     */
    public static HomeLeftFragment newInstance(String id, int type) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putInt("type", type);
        HomeLeftFragment fragment = new HomeLeftFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTreeView = view.findViewById(R.id.ftv_home_left);
        mEmptyView = view.findViewById(R.id.tv_home_left_empty);
        initView();
        initData();
    }

    @Override
    protected TreePresenter createPresenter() {
        return new TreePresenter(this);
    }

    @Override
    protected void initView() {
        // This is paired with unregisterEventBus in onDestroy rather than in onDestroyView.
        registerEventBus(this);
        Bundle args = getArguments();
        // With no arguments listId stays null, and TreePresenter then leaves list_id out of the
        // request.
        listId = args == null ? null : args.getString("id");
        mTreeView.setOnFamilyClickListener(bean -> {
            memberId = bean.getId();
            // memberId is kept, so later refreshes, including those from the event, stay centred
            // on the last tapped member.
            initData();
        });
        // getInt defaults to -1, so arguments without a type get no long press. No arguments at
        // all does enable it.
        if (args == null || args.getInt("type", -1) == 0) {
            mTreeView.setOnFamilyLongClickListener(this::chooseRelation);
        }
    }

    @Override
    protected void initData() {
        mPresenter.getTree(listId, memberId);
    }

    @Override
    public void onTreeSuccess(TreeBean tree) {
        // mTreeView is nulled in onDestroyView, and a reply can still arrive after that. Without
        // this check the draw call would throw.
        if (mTreeView == null) {
            return;
        }
        boolean empty = tree == null || tree.getMy() == null;
        mEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (empty) {
            mTreeView.destroyView();
        } else {
            mTreeView.drawFamilyTree(tree);
        }
    }

    private void chooseRelation(FamilyBean bean) {
        // This is plain concatenation, so a null surname or null names shows as "null" in the
        // title.
        String name = bean.getSurname() + bean.getNames();
        new AlertDialog.Builder(getActivity())
                .setTitle("为 " + name + " 添加")
                .setItems(AddMemberActivity.RELATIONS, (dialog, which) -> {
                    Intent intent = new Intent(getActivity(), AddMemberActivity.class);
                    intent.putExtra("list_id", listId);
                    intent.putExtra("member_id", bean.getId());
                    intent.putExtra("name", name);
                    // which is the 0-based index into RELATIONS, so the activity receives 1 for
                    // the first entry, 2 for the second, and so on.
                    intent.putExtra("relation", which + 1);
                    startActivity(intent);
                })
                .show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initFamilyData(InitFamilyDataEventbus eventbus) {
        // The event is delivered on the main thread, so the refetch starts from the UI thread just
        // as a tap does. It keeps the current listId and memberId.
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_left;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    public void onDestroyView() {
        // The view is released and nulled before super, so replies that come later stop at the
        // guard in onTreeSuccess.
        mTreeView.destroyView();
        mTreeView = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
    }
}
