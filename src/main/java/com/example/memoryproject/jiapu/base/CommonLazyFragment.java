package com.example.memoryproject.jiapu.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

/**
 * MVP base fragment: inflates getLayoutId(), binds ButterKnife fields and makes the presenter.
 * Subclasses call initView() and initData() themselves from onViewCreated.
 */
public abstract class CommonLazyFragment<P> extends Fragment {

    protected P mPresenter;

    private Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mPresenter = createPresenter();
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    protected void registerEventBus(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    protected void unregisterEventBus(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    protected abstract P createPresenter();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract int getLayoutId();

    /** Id of the page's own title bar view, 0 when it has none. */
    protected abstract int getTitleBarId();
}
