/*
 * Ties a screen to a view model whose UI-change events drive what the user sees. Show and dismiss
 * events open and close one loading dialog, which is built on first use and then reused. Toast
 * events go to onRequestError. The viewModel field is set inside onPostInit before any hook runs.
 * finishSmartRefresh lets subclasses stop a refresh layout's spinners after a load.
 */
package app.base;

import android.app.Dialog;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.obriren.mv.base.BaseViewModel;
import com.obriren.mv.utils.ToastUtils;
import com.obriren.shuangying.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base screen with a view model and a data binding. DB is inflated from getLayoutId() into
 * base_view's content frame; VM is resolved from the first type argument, as BaseFragment does.
 * After set-up the hooks run in this order: initTitle, initView, initData, loadData.
 */
public abstract class BaseViewModelActivity<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseActivity {
    public DB binding;
    public VM viewModel;
    public Dialog loadingDialog;

    public abstract int getLayoutId();

    public DB getBinding() {
        return binding;
    }

    public VM getViewModel() {
        return viewModel;
    }

    @Override
    public View createContentView() {
        binding = DataBindingUtil.inflate(getInflater(), getLayoutId(), getContentView(), false);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onPostInit() {
        super.onPostInit();
        // initViewModel runs first because the observers below dereference viewModel and would
        // throw on a null field.
        initViewModel();
        viewModel.getUiChange().getShowLoadingEvent().observe(this, it -> showLoading());
        viewModel.getUiChange().getDismissLoadingEvent().observe(this, it -> dismissLoading());
        viewModel.getUiChange().getToastEvent().observe(this, this::onRequestError);
        initTitle();
        initView();
        initData();
        loadData();
    }

    @SuppressWarnings("unchecked")
    public final void initViewModel() {
        // Only the first type argument of the direct superclass is read. For Foo extends
        // BaseViewModelActivity<FooViewModel, FooBinding> the result is FooViewModel. A subclass
        // of such a subclass sees a plain Class here, so it falls back to BaseViewModel.
        Type type = getClass().getGenericSuperclass();
        Class vmClazz = BaseViewModel.class;
        if (type instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (arg instanceof Class) vmClazz = (Class) arg;
        }
        viewModel = (VM) new ViewModelProvider(getViewModelStore(), new ViewModelFactory()).get(vmClazz);
        // Registered as a lifecycle observer so the view model receives this activity's lifecycle
        // events.
        getLifecycle().addObserver(viewModel);
    }

    public void initTitle() {
    }

    public void initView() {
    }

    public void initData() {
    }

    public void loadData() {
    }

    public boolean isSwipeBackEnabled() {
        return true;
    }

    public void showToast(String msg) {
        ToastUtils.INSTANCE.showToast(msg);
    }

    /**
     * A failed request's message arrives here; the base shows it.
     */
    public void onRequestError(String msg) {
        showToast(msg);
    }

    public final void finishSmartRefresh(SmartRefreshLayout smartRefresh) {
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
    }

    public final void showLoading() {
        if (loadingDialog == null) {
            // Built once and kept in the field. It is non-cancelable, so only dismissLoading
            // closes it.
            loadingDialog = new Dialog(this, R.style.loading_dialog);
            loadingDialog.setContentView(R.layout.dialog_loading);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public final void dismissLoading() {
        // The null check covers a dismiss event that arrives before any show.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
