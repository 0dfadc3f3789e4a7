/*
 * Search screen for public family trees. The keyboard's search action hides the keyboard and asks
 * HomeRigPresenter for the first page of trees whose title matches the typed text. The answer
 * arrives through HomeRigView.onSuccess and replaces the two-column grid. Tapping a result opens
 * EditHomeActivity for that tree.
 */
package com.example.memoryproject.jiapu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.KeyboardUtils;
import com.example.memoryproject.R;
import com.example.memoryproject.jiapu.adapter.HomeRightAdapter;
import com.example.memoryproject.jiapu.base.BaseResponse;
import com.example.memoryproject.jiapu.bean.JpsjListDataBean;
import com.example.memoryproject.jiapu.entity.ListRequest;
import com.example.memoryproject.jiapu.modle.HomeRigView;
import com.example.memoryproject.jiapu.presenter.HomeRigPresenter;
import com.example.memoryproject.utils.StatusbarUtil;

import java.util.List;

/**
 * Searches the public family trees by title (keyboard search key); a hit opens the tree.
 */
public class SearchActivity extends AppCompatActivity implements HomeRigView {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.edit_text)
    EditText mEditText;

    private Unbinder bind;
    private HomeRigPresenter mPresenter;
    private HomeRightAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiapu_search);
        StatusbarUtil.initBlackLight(this);
        bind = ButterKnife.bind(this);
        mPresenter = new HomeRigPresenter(this);
        findViewById(R.id.ll_common_back).setOnClickListener(v -> finish());
        // Results are laid out two per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Starts empty until the first search answers.
        mAdapter = new HomeRightAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            JpsjListDataBean item = mAdapter.getItem(i);
            Intent intent = new Intent(this, EditHomeActivity.class);
            // No type extra is passed, so EditHomeActivity treats the tree as not the user's own
            // and shows the report button.
            intent.putExtra("id", item.getId());
            intent.putExtra("name", item.getTitle());
            startActivity(intent);
        });
        mEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Other editor actions are not consumed and keep their default behaviour.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            KeyboardUtils.hideSoftInput(mEditText);
            ListRequest request = new ListRequest();
            // Every search starts again at page 1, and only that page is requested.
            request.page = 1;
            request.title = mEditText.getText().toString().trim();
            mPresenter.getList(request);
            return true;
        });
    }

    @Override
    public void onSuccess(List<JpsjListDataBean> list) {
        // Replaces the grid with the new results instead of appending them.
        mAdapter.setNewInstance(list);
    }

    /**
     * On a failed search the previous results stay on screen.
     */
    @Override
    public void onFailure(BaseResponse baseResponse) {
    }

    @Override
    public void onError() {
    }

    @Override
    public void onHomeSuccess(List<JpsjListDataBean> list) {
    }

    @Override
    public void onEditZhidingSuccess(String msg) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }
}
