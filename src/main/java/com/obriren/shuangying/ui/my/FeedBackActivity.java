/*
 * Collects feedback from a description field and a content field and sends both through the view
 * model. The commit menu item calls submit. submit requires a non-empty description before it
 * calls feedBack. Any message that the view model posts to its toast LiveData is shown and then
 * closes the screen, whichever call produced it.
 */
package com.obriren.shuangying.ui.my;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.obriren.shuangying.R;
import com.obriren.shuangying.http.DataViewModel;

import app.base.BaseViewModelActivity;
import app.databinding.EditContentBaseBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.obriren.mv.utils.ToastUtils;

/**
 * 意见反馈
 */
public final class FeedBackActivity extends BaseViewModelActivity<DataViewModel, EditContentBaseBinding> {


    public static final Launcher Companion = new Launcher(null);

    public FeedBackActivity() {
        super();
    }

    public static final void callSubmit(FeedBackActivity activity) {
        activity.submit();
    }

    /**
     * Shows the view model's message and finishes the activity; it does not check whether the
     * message reports success or failure.
     */
    public static final void onFeedBackResult(FeedBackActivity activity, String message) {
        ToastUtils.INSTANCE.showToast(message);
        activity.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }


    @Override
    public void initView() {
        super.initView();
        this.setTitleText("意见反馈");
        // The menu callback gets the clicked item's id boxed as a Number; the id is not checked,
        // so every click submits.
        this.addMenu(R.layout.menu_commit, new Function1() {
            public final void onMenuClick(int it) {
                FeedBackActivity.callSubmit(FeedBackActivity.this);
            }

            @Override
            public Object invoke(Object value) {
                // Unboxes the id, and returns Unit because that is the result the Function1
                // contract expects.
                this.onMenuClick(((Number) value).intValue());
                return Unit.INSTANCE;
            }
        });
        this.getViewModel().getToastLive().observe(this, message -> onFeedBackResult(this, message));
    }

    public final void submit() {
        CharSequence text = this.getBinding().etDescription.getText();
        String description = String.valueOf(text);
        text = this.getBinding().etContent.getText();
        String content = String.valueOf(text);
        // Only the description is required. An empty content field is still sent, as an empty
        // string.
        if (TextUtils.isEmpty(description)) {
            ToastUtils.INSTANCE.showToast("意见内容不能为空");
        } else {
            // The result comes back through getToastLive, observed in initView, which then closes
            // the screen.
            this.getViewModel().feedBack(description, content);
        }
    }

    public static final class Launcher {

        /**
         * Takes no extras, so each launch opens a blank form.
         */
        public final void start(Context context) {
            Intent intent = new Intent(context, FeedBackActivity.class);
            context.startActivity(intent);
        }

        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
