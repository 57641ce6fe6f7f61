package com.obriren.shuangying.ui;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.obriren.shuangying.R;
import com.obriren.shuangying.bean.JurisdictionBean;

import app.databinding.JurisdictionItemBaseBinding;

import q3.a_2;

public final class JurisdictionAdapter extends a_2<JurisdictionBean, BaseDataBindingHolder<JurisdictionItemBaseBinding>> {
    public JurisdictionAdapter() {
        super(R.layout.layout_jurrisdiction_list_item, null, 2, null);
    }

    /**
     * Binds one permission row. If the binding is null, the row is left unbound and nothing fails.
     */
    @Override
    public void g(BaseDataBindingHolder<JurisdictionItemBaseBinding> holder, JurisdictionBean item) {
        JurisdictionItemBaseBinding binding = holder.a();
        if (binding != null) {
            binding.setJurisdiction(item);
        }

    }
}
