/*
 * Abstract data binding base that holds final references to the content and description edit texts
 * of an edit layout; a concrete subclass supplies both through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obriren.mv.view.MyEditText;

public abstract class EditContentBaseBinding extends ViewDataBinding {

    public final MyEditText etContent;
    public final MyEditText etDescription;

    public EditContentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, MyEditText etContent, MyEditText etDescription) {
        super(_bindingComponent, _root, _localFieldCount);

        this.etContent = etContent;
        this.etDescription = etDescription;
    }

}
