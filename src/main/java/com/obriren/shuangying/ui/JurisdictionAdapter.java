/*
 * List adapter for the permission rows. It inflates layout_jurrisdiction_list_item for each row
 * and gives the JurisdictionBean to the row's data binding, so the layout's binding expressions
 * decide what each row shows.
 */
package com.obriren.shuangying.ui;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.obriren.shuangying.R;
import com.obriren.shuangying.bean.JurisdictionBean;

import app.databinding.JurisdictionItemBaseBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class JurisdictionAdapter extends BaseQuickAdapter<JurisdictionBean, BaseDataBindingHolder<JurisdictionItemBaseBinding>> {
    public JurisdictionAdapter() {
        super(R.layout.layout_jurrisdiction_list_item);
    }

    @Override
    public void convert(BaseDataBindingHolder<JurisdictionItemBaseBinding> holder, JurisdictionBean item) {
        JurisdictionItemBaseBinding binding = holder.getDataBinding();
        // When the row has no data binding, it is left unfilled instead of throwing.
        if (binding != null) {
            binding.setJurisdiction(item);
        }

    }
}
