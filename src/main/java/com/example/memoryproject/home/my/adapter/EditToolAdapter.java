/*
 * Shows edit-tool choices in item_gv_edit, with convert filling each cell from a
 * ChooseDialogData's description text and icon resource.
 */
package com.example.memoryproject.home.my.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.ChooseDialogData;

import java.util.List;

/**
 * 编辑多功能adapter
 */
public class EditToolAdapter extends BaseQuickAdapter<ChooseDialogData, BaseViewHolder> {
    public EditToolAdapter(@Nullable List<ChooseDialogData> data) {
        super(R.layout.item_gv_edit, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ChooseDialogData item) {
        // getIconId is used as a drawable resource id, so it must name an existing resource.
        helper.setText(R.id.tvDes, item.getDes())
                .setImageResource(R.id.ivIcon, item.getIconId());
    }
}
