/*
 * Callback that receives the family member who was tapped.
 */
package com.example.memoryproject.jiapu.listener;

import com.example.memoryproject.jiapu.bean.FamilyBean;

public interface OnFamilyClickListener {
    void onFamilyClick(FamilyBean family);
}
