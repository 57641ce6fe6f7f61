package app.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obriren.mv.base.BaseViewModel;
import com.obriren.mv.utils.ToastUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import com.obriren.shuangying.R;

import config.AppConfig;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import com.afollestad.materialdialogs.MaterialDialog;

import event.UiMessage;

import com.afollestad.materialdialogs.lifecycle.LifecycleExtKt;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;

import util.DimenUtil;

public abstract class BaseFragment<VM extends BaseViewModel,DB extends ViewDataBinding> extends Fragment {

        /**
         * tryLoadData clears this after the first onFirstLoad, and nothing here sets it back to
         * true, so a view recreated on the same instance does not load again.
         */
        public boolean isFirstLoad = true;
        public VM viewModel;
        public DB binding;
        public View rootView;
        public Context context;
        public LayoutInflater inflater;
        @LayoutRes
        public abstract int getLayoutId();
        /**
         * Runs from the first tryLoadData call that finds the lifecycle exactly STARTED. When that
         * call is the one in onViewCreated, it comes before initViewModel, so on a first creation
         * getViewModel is still null. When it comes from onResume, the view model and observers
         * are in place.
         */
        public void onFirstLoad(){}

        /**
         * Built on the first showLoading that has a context, then reused, and dismissLoading only
         * hides it.
         */
        public MaterialDialog loadingDialog;

        /**
         * 如果为false 则默认使用自己的viewmodel
         */
        public boolean isShareViewModel() {
            return false;
        }

        /**
         * This is called from onViewCreated and again from onResume. If the state is not STARTED at view
         * creation, the first load waits for a later onResume call.
         */
        public final void tryLoadData() {
            // This is an exact match, so CREATED or RESUMED never trigger the load.
            if (getLifecycle().getCurrentState()== Lifecycle.State.STARTED){
                if (isFirstLoad) {
                    onFirstLoad();
                    isFirstLoad =false;
                }
            }
        }


        /**
         * These read rootView, so they must not be used before onCreateView sets it. Each resolves once per
         * fragment instance, and a later rootView is not re-read.
         */
        public final Lazy fl_content_view = LazyKt.lazy(() ->rootView.findViewById(R.id.fl_content_view));
        public final Lazy toolbar = LazyKt.lazy(() ->rootView.findViewById(R.id.toolbar));
        public final Lazy tv_back = LazyKt.lazy(() ->rootView.findViewById(R.id.tv_back));
        public final Lazy tv_title = LazyKt.lazy(() ->rootView.findViewById(R.id.tv_title));
        public final Lazy ll_menu_right = LazyKt.lazy(() ->rootView.findViewById(R.id.ll_menu_right));
        public final Lazy ll_menu_left = LazyKt.lazy(() ->rootView.findViewById(R.id.ll_menu_left));

        public final LinearLayout getLlMenuRight() {
            return (LinearLayout) ll_menu_right.getValue();
        }

        public final FrameLayout getFlContentView() {
            return (FrameLayout) fl_content_view.getValue();
        }

        public final Context getAppContext() {
            return context;
        }
        public final DB getBinding() {
            return binding;
        }
        public final LayoutInflater getInflater() {
            return inflater;
        }
        public final View getRootView() {
            return rootView;
        }
        public final VM getViewModel() {
            return viewModel;
        }
        public final Toolbar getToolbar() {
            return (Toolbar) toolbar.getValue();
        }
        public final TextView getTvBack() {
            return (TextView) tv_back.getValue();
        }
        public final TextView getTvTitle() {
            return (TextView) tv_title.getValue();
        }

        public final void initBinding() {
            // The layout is inflated with the content frame only for layout params, and its root
            // is added after the binding is stored, so each call adds one more root to the frame.
            DB dataBinding = DataBindingUtil.inflate(getInflater(), getLayoutId(), getFlContentView(), false);
            setBinding(dataBinding);
            getFlContentView().addView(getBinding().getRoot());
        }
        public void onMessage(@NonNull UiMessage msg) {}
        /**
         * Styling matches the activity's toolbar, but isShowToolbar and isShowBack return false
         * here by default, so a subclass that overrides neither gets a hidden toolbar.
         */
        public final void initToolbar() {
            if (!isShowToolbar()) {
                getToolbar().setVisibility(View.GONE);
            } else {
                if (isShowBack()) {
                    getTvBack().setOnClickListener(this::onBackClick);
                } else {
                    getTvBack().setVisibility(View.GONE);
                }
                AppConfig appConfig = AppConfig.INSTANCE;
                // An empty color keeps the layout's styling, and any other string must parse with
                // Color.parseColor or it throws IllegalArgumentException.
                if (!Intrinsics.areEqual(appConfig.getToolbarColor(),"")){
                    getToolbar().setBackgroundColor(Color.parseColor(appConfig.getToolbarColor()));
                    getTvBack().setTextColor(getResources().getColor(R.color.toolbar_text));
                    getTvTitle().setTextColor(getResources().getColor(R.color.toolbar_text));
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_back);
                    drawable.setBounds(0, 0, DimenUtil.dpToPx(20), DimenUtil.dpToPx(20));
                    getTvBack().setCompoundDrawables(drawable, null, null, null);
                }
            }

        }

        public void onInit(@Nullable Bundle savedInstanceState) {

        }

        public boolean isShowToolbar() {
            return false;
        }

        public boolean isShowBack() {
            return false;
        }

        /**
         * Finishes the Activity returned by getActivity(), and does nothing if it is null.
         */
        private void onBackClick(View v) {
          Activity activity =  getActivity();
          if (activity!=null){
              activity.finish();
          }
        }

        public final void setContext(@NonNull Context context) {
            this.context = context;
        }
        public final void setBinding(@NonNull DB binding) {
            this.binding = binding;
        }
        public final void setInflater(@NonNull LayoutInflater inflater) {
            this.inflater = inflater;
        }
        public final void setRootView(@NonNull View rootView) {
            this.rootView = rootView;
        }
        public final void setViewModel(@NonNull VM viewModel) {
            this.viewModel = viewModel;
        }
        @Override
        public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // initToolbar and initBinding rely on rootView from onCreateView. observeData and the addObserver call
            // need the view model that initViewModel sets.
            initToolbar();
            initBinding();
            tryLoadData();
            initViewModel();
            // This uses the fragment's lifecycle, not the view's. When the view is recreated the
            // same view model is added again, and LifecycleRegistry ignores an observer it already
            // holds.
            getLifecycle().addObserver(getViewModel());
            observeData();
            onInit(savedInstanceState);
        }

        public final void initViewModel() {
            // Only the direct superclass is read. For a subclass declared as extending
            // BaseFragment<MyVm, MyBinding> the class is MyVm. A subclass of that subclass has a
            // superclass that is not parameterized, so nothing is set. A type argument that is not
            // a plain Class falls back to BaseViewModel.
            Type type = this.getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                Class vmClazz = arg instanceof Class ? (Class) arg : null;
                if (vmClazz == null) vmClazz = BaseViewModel.class;
                // A shared store comes from getActivity() and throws NullPointerException if that is null.
                // ViewModelProvider returns the existing instance for the same store and class, so
                // a fresh factory only matters on first creation.
                ViewModelStore viewModelStore = isShareViewModel()? Objects.requireNonNull(getActivity()).getViewModelStore():getViewModelStore();
                setViewModel((VM)(new ViewModelProvider(viewModelStore,new ViewModelFactory())).get(vmClazz));
            }
        }

        /**
         * The event's string is ignored, and every show event just shows the one shared dialog.
         */
        public void onLoadingChanged(String it) {
            showLoading();
        }

        public void onDismissChanged(Void aVoid) {
            dismissLoading();
        }

        /**
         * The toast is shown first, then onToast gets the same text for extra handling in
         * subclasses.
         */
        public void onToastChanged(String msg) {
            ToastUtils.INSTANCE.showToast( msg);
            onToast(msg);
        }

        public void onToast(String msg){}

        public void onMessageChanged(UiMessage it) {
            onMessage(it);
        }

        /**
         * Observers are tied to getViewLifecycleOwner, so they are dropped when the view is
         * destroyed and registered afresh on the next onViewCreated without piling up.
         */
        public final void observeData() {
            getViewModel().getUiChange().getShowLoadingEvent().observe(getViewLifecycleOwner(),(Observer<String>) this::onLoadingChanged);
            getViewModel().getUiChange().getDismissLoadingEvent().observe(getViewLifecycleOwner(),(Observer<Void>) this::onDismissChanged);
            getViewModel().getUiChange().getToastEvent().observe(getViewLifecycleOwner(),(Observer<String>) this::onToastChanged);
            getViewModel().getUiChange().getMessageEvent().observe(getViewLifecycleOwner(),(Observer<UiMessage>) this::onMessageChanged);
        }

        /**
         * Ends both the refresh and the load-more state, so the caller need not know which one was
         * running.
         */
        public final void finishSmartRefresh(@NonNull SmartRefreshLayout smartRefresh){
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }

        @Override
        public void onResume() {
            super.onResume();
            tryLoadData();
        }

        /**
         * This works like the activity's addMenu, with a child's index or 0 passed to itemClick
         * and one group appended per call. It reads the inflater and rootView, so it is usable
         * only after onCreateView.
         */
        public void addMenu(int xml, Function1<? super Integer,Unit> itemClick){
            View view = getInflater().inflate(xml, getLlMenuRight(), false);
            getLlMenuRight().setVisibility(View.VISIBLE);
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                int count = viewGroup.getChildCount();
                if (count > 0) {
                    for (int i = 0; i < count; i++) {
                        View temp = viewGroup.getChildAt(i);
                        int finalI = i;
                        temp.setOnClickListener(v -> itemClick.invoke(finalI));
                    }
                }
            } else {
                view.setOnClickListener(v -> itemClick.invoke(0));
            }

            getLlMenuRight().addView(view);
        }

        public void setTitleText(@NonNull String title){
            getTvTitle().setText(title);
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // requireNonNull throws NullPointerException if the fragment has no context. The three
            // fields are set here because the lazy view lookups, initToolbar and initBinding all
            // read them.
            setContext(Objects.requireNonNull(getContext()));
            setInflater( inflater);
            // The view is inflated without attaching, and the fragment framework adds the returned
            // view to the container itself.
            setRootView(inflater.inflate(R.layout.base_view, container, false));

            return rootView;
        }


        public final void showLoading(){

            // The dialog is built once and reused. If getContext() is null, nothing is shown and building
            // is retried on the next call.
            if (loadingDialog==null){
                Context context = getContext();
                // The dialog cannot be cancelled by the user, has a corner radius of 8, shows the
                // dialog_loading layout, is bound to this fragment as lifecycle owner, and has its
                // width capped by the loading_dialog dimension.
                loadingDialog = context==null?null:LifecycleExtKt.lifecycleOwner(DialogCustomViewExtKt.customView(new MaterialDialog(context,MaterialDialog.getDEFAULT_BEHAVIOR()).cancelable(false).cornerRadius(8f,null), R.layout.dialog_loading,null,false,true,false,false), this).maxWidth(R.dimen.loading_dialog,null);
            }
            if (loadingDialog!=null){
                loadingDialog.show();
            }
        }

        public final void dismissLoading(){
            // The null and isShowing checks make a dismiss event do nothing if no dialog was built
            // or it is already hidden.
            if (loadingDialog!=null&&loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
        }
}
