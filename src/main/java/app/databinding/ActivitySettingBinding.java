/*
 * Declares the settings screen's views as final fields that a subclass fills through the
 * constructor. Callers can hold this abstract type while ActivitySettingBindingImpl finds the
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Settings screen rows: account, password, cancel account, push switch, update check,
 * the two documents and exit.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {

    public final TextView checkUpdate;
    public final TextView pushHint;
    public final ImageView pushSwitch;
    public final TextView userAgreement;
    public final TextView privacyPolicy;
    public final TextView exit;
    public final TextView account;
    public final TextView resetPassword;
    public final TextView checkPassword;

    /**
     * Arguments are stored in parameter order, so a subclass must pass the views in this order.
     * Two swapped TextViews still compile but land in the wrong fields.
     */
    public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView checkUpdate, TextView pushHint, ImageView pushSwitch, TextView userAgreement, TextView privacyPolicy, TextView exit, TextView account, TextView resetPassword, TextView checkPassword) {
        super(_bindingComponent, _root, _localFieldCount);

        this.checkUpdate = checkUpdate;
        this.pushHint = pushHint;
        this.pushSwitch = pushSwitch;
        this.userAgreement = userAgreement;
        this.privacyPolicy = privacyPolicy;
        this.exit = exit;
        this.account = account;
        this.resetPassword = resetPassword;
        this.checkPassword = checkPassword;
    }

}
