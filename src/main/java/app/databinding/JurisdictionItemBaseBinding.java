/*
 * Abstract data binding base for a list item bound to a JurisdictionBean; it keeps the current
 * bean in a public field that subclasses fill through setJurisdiction.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obriren.shuangying.bean.JurisdictionBean;

public abstract class JurisdictionItemBaseBinding extends ViewDataBinding {

    public JurisdictionBean jurisdiction;

    public JurisdictionItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    public abstract void setJurisdiction(JurisdictionBean Jurisdiction);

}
