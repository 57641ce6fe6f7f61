/*
 * Holds the consent screen's seven views as final fields that a subclass constructor passes in.
 * The binding component, root and local field count go to ViewDataBinding first, and then each
 * view is stored. This class has no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Consent screen views: title, intro text, the permission list, the two document links and the
 * agree and disagree buttons.
 */
public abstract class JurisdictionBinding extends ViewDataBinding {

    public final TextView title;
    public final TextView content;
    public final RecyclerView recyclerView;
    public final TextView userAgreement;
    public final TextView privacyPolicy;
    public final TextView agree;
    public final TextView disagree;

    /**
     * The seven views must arrive in this parameter order, and each one is stored exactly as
     * passed, without any check.
     */
    public JurisdictionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, TextView content, RecyclerView recyclerView, TextView userAgreement, TextView privacyPolicy, TextView agree, TextView disagree) {
        super(_bindingComponent, _root, _localFieldCount);

        this.title = title;
        this.content = content;
        this.recyclerView = recyclerView;
        this.userAgreement = userAgreement;
        this.privacyPolicy = privacyPolicy;
        this.agree = agree;
        this.disagree = disagree;
    }

}
