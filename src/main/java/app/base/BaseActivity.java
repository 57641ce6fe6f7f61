/*
 * Wraps every subclass screen in the shared base_view layout, which has a toolbar with a back
 * button, a title and a right-hand menu strip. onCreate sets the orientation and that layout, then
 * picks the status bar mode from whether a toolbar color is configured. It then stores the context
 * and inflater, styles the toolbar and adds the view from createContentView to the content frame.
 * Last, it calls onPreInit and onPostInit. Subclasses steer the toolbar and orientation through
 * isShowToolbar, isShowBack and isPortrait.
 */
package app.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import com.obriren.shuangying.R;

import config.AppConfig;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import util.DimenUtil;

import com.obriren.mv.utils.StatusBarUtils;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Each Lazy runs findViewById on its first getValue and keeps that result, so none may be read
     * before setContentView in onCreate.
     */
    public final Lazy mContentView = LazyKt.lazy(() -> findViewById(R.id.fl_content_view));
    public final Lazy tv_title = LazyKt.lazy(() -> findViewById(R.id.tv_title));
    public final Lazy toolbar = LazyKt.lazy(() -> findViewById(R.id.toolbar));
    public final Lazy tv_back = LazyKt.lazy(() -> findViewById(R.id.tv_back));
    public final Lazy ll_menu_right = LazyKt.lazy(() -> findViewById(R.id.ll_menu_right));
    public final Lazy ll_menu_left = LazyKt.lazy(() -> findViewById(R.id.ll_menu_left));
    /**
     * Called once per onCreate by initContentView, after the inflater is set, so getInflater is
     * usable inside it.
     */
    public abstract View createContentView();

    public final LinearLayout getLlMenuRight() {
        return (LinearLayout) ll_menu_right.getValue();
    }

    public final FrameLayout getContentView() {
        return (FrameLayout) mContentView.getValue();
    }

    public Context context;
    public final Context getAppContext() {
        return context;
    }
    public LayoutInflater inflater;

    /**
     * inflate layout
     */
    public final LayoutInflater getInflater() {
        return inflater;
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
    public final void initContentView() {
        getContentView().addView(createContentView());
    }
    /**
     * With the toolbar hidden, the back listener and color styling are both skipped. An empty
     * toolbar color keeps the layout's own styling, and any other value goes to Color.parseColor,
     * which throws IllegalArgumentException for a string it cannot parse.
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
            if (!Intrinsics.areEqual(appConfig.getToolbarColor(),"")){
                getToolbar().setBackgroundColor(Color.parseColor(appConfig.getToolbarColor()));
                getTvBack().setTextColor(getResources().getColor(R.color.toolbar_text));
                getTvTitle().setTextColor(getResources().getColor(R.color.toolbar_text));
                Drawable drawable = getResources().getDrawable(R.drawable.ic_back);
                // setCompoundDrawables draws with the bounds as given, so they are first set to a
                // 20 dp square, converted to pixels by DimenUtil.
                drawable.setBounds(0, 0, DimenUtil.dpToPx(20), DimenUtil.dpToPx(20));
                getTvBack().setCompoundDrawables(drawable, null, null, null);
            }
        }

    }
    /**
     * Goes through onBackPressed, so a subclass override of back handling also applies to the
     * toolbar button.
     */
    private void onBackClick(View v) {
        onBackPressed();
    }
   public void onPreInit(){

   }
   public void onPostInit(){

   }
    public boolean isShowBack() {
        return true;
    }

    public boolean isShowToolbar() {
        return true;
    }

    public boolean isPortrait() {
        return true;
    }
    public final void setContext(Context context) {
        this.context = context;
    }

    public final void setInflater(LayoutInflater inflater) {
        this.inflater = inflater;
    }
    /**
     * Each call appends another inflated group to the right menu strip, using the strip only for
     * layout params while inflating. Each direct child of a ViewGroup root reports its own index,
     * so a root with three children calls itemClick with 0, 1 or 2. A root that is not a group
     * reports 0, and nested children get no listener.
     */
    public void addMenu(int xml, Function1<? super Integer,Unit> itemClick){

        View view = getInflater().inflate(xml,getLlMenuRight(), false);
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
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(isPortrait() ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.base_view);
        if (!Intrinsics.areEqual(AppConfig.INSTANCE.getToolbarColor(),"")){
            StatusBarUtils.INSTANCE.setLightStatusBar(this, false);
        }else {
            StatusBarUtils.INSTANCE.setLightStatusBar(this, true);
        }
        // context and inflater are set before initToolbar and initContentView, so
        // createContentView can use getAppContext and getInflater.
        setContext(this);
        setInflater(LayoutInflater.from(getAppContext()));
        initToolbar();
        initContentView();
        onPreInit();
        onPostInit();
    }
    public final void setTitleText(@NonNull String title){
        getTvTitle().setText(title);
        getTvTitle().requestFocus();
    }
}
