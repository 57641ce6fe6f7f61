/*
 * Abstract data binding base for a result list item; it holds the final source text view and the
 * current JxfMyResult, which subclasses set through setMyResult.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obriren.shuangying.bean.JxfMyResult;

public abstract class MyResultItemBaseBinding extends ViewDataBinding {

    public final TextView sourceText;
    public JxfMyResult myResult;

    public MyResultItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView sourceText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.sourceText = sourceText;
    }

    public abstract void setMyResult(JxfMyResult myResult);

}
