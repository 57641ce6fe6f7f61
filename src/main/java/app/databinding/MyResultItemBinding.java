/*
 * Binds one JxfMyResult to an item layout with an avatar, description, image grid, time and source
 * text. setMyResult, or setVariable with id 6, stores the result, sets dirty bit 0 and requests a
 * rebind. executeBindings takes a snapshot of the flags and clears them, reads the fields, builds
 * the source line from the linked news title, and applies all five values through the binding
 * adapters. No id map is used, so the six views are located by the layout's binding tags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.obriren.shuangying.adapter.BindingAdapter;
import com.obriren.shuangying.bean.JxfMyResult;
import com.obriren.shuangying.bean.JxfNewsBean;
import com.obriren.shuangying.view.MultiImageView;

public class MyResultItemBinding extends MyResultItemBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    public final LinearLayout rootLayout;
    // bit 0: result changed, bit 1: everything invalidated
    public long mDirtyFlags = -1L;

    public MyResultItemBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public MyResultItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the source text and goes to the base class, which is why its tag is cleared
        // later through the inherited field. Slots 0, 1, 3, 4 and 5 are the root, avatar,
        // description, image grid and time.
        super(bindingComponent, root, 0, (TextView) bindings[2]);


        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.descText = (TextView) bindings[3];
        this.descText.setTag(null);
        this.imagesView = (MultiImageView) bindings[4];
        this.imagesView.setTag(null);
        this.timeText = (TextView) bindings[5];
        this.timeText.setTag(null);
        this.sourceText.setTag(null);
        setRootTag(root);

        resetDirty();
    }

    public final ImageView avatarImage;
    public final TextView descText;
    public final MultiImageView imagesView;
    public final TextView timeText;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void setMyResult(JxfMyResult MyResult) {
        this.myResult = MyResult;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        JxfMyResult myResult = this.myResult;
        String myResultTimeStr = null;
        JxfNewsBean myResultJrNews = null;
        String myResultJrNewsTitle = null;
        String myResultHeadPic = null;
        String myResultImages = null;
        String myResultDesInfo = null;
        String jrNewsString = null;

        // There is only one variable, so bit 0 from a new result and bit 1 from resetDirty both
        // cause the whole item to be rewritten.
        if ((dirtyFlags & 0x3L) != 0) {

            if (myResult != null) {
                // read myResult.createTime
                myResultTimeStr = myResult.getCreateTime();
                // read myResult.jrNews
                myResultJrNews = myResult.getJrNews();
                // read myResult.headPic
                myResultHeadPic = myResult.getHeadPic();
                // read myResult.images
                myResultImages = myResult.getImages();
                // read myResult.desInfo
                myResultDesInfo = myResult.getDesInfo();
            }


            // The nested title is read only when both the result and its news are present;
            // otherwise it stays null.
            if (myResultJrNews != null) {
                // read myResult.jrNews.title
                myResultJrNewsTitle = myResultJrNews.getTitle();
            }


            // read ("灵感来源:") + (myResult.jrNews.title)
            jrNewsString = ("灵感来源:") + (myResultJrNewsTitle);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The avatar call passes true as the third argument, while the icon and cover bindings
            // in this package pass false; what that flag does is defined in
            // BindingAdapter.bindImageUrl.
            BindingAdapter.bindImageUrl(this.avatarImage, myResultHeadPic, true, 0);
            TextViewBindingAdapter.setText(this.descText, myResultDesInfo);
            BindingAdapter.multiImageView(this.imagesView, myResultImages);
            TextViewBindingAdapter.setText(this.timeText, myResultTimeStr);
            TextViewBindingAdapter.setText(this.sourceText, jrNewsString);
        }
    }

    public void resetDirty() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        resetDirty();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 6) {
            setMyResult((JxfMyResult) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
