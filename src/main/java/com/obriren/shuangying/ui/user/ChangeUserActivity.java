/*
 * Lets the logged-in user change nickname and password: the nickname field is filled from
 * LoginManager's current user, and the commit menu sends both fields to updateUser. Every toast
 * the view model then posts is shown, loginOk is posted on LiveDataBus with an empty string, and
 * the screen closes.
 */
package com.obriren.shuangying.ui.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.base.BaseViewModelActivity;
import app.databinding.ActivityChangeUserBinding;

import com.obriren.mv.utils.LiveDataBus;
import com.obriren.shuangying.R;
import com.obriren.shuangying.http.DataViewModel;

import app.login.LoginManager;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.obriren.mv.utils.ToastUtils;

public final class ChangeUserActivity extends BaseViewModelActivity<DataViewModel, ActivityChangeUserBinding> {
    public static final Launcher Companion = new Launcher(null);

    public static final void onUserUpdated(ChangeUserActivity activity, String it) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        ToastUtils.INSTANCE.showToast(it);
        // Posts to loginOk before finishing, so observers of that channel are notified after the
        // update.
        LiveDataBus.getInstance().getChannel("loginOk").postValue("");
        activity.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_user;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("修改用户信息");
        ActivityChangeUserBinding binding = getBinding();
        // Only the nickname is filled in; the password field starts as the layout leaves it.
        binding.nicknameEdit.setText(LoginManager.INSTANCE.currentUser().getNickName());
        // The menu callback ignores the clicked id; the Integer overload unwraps it and returns
        // Unit.
        addMenu(R.layout.menu_commit, new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer num) {
                invoke(num.intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(int it) {
                // Neither field is trimmed, so a nickname of only spaces passes the empty check;
                // an empty password is sent to updateUser unchanged.
                String nickname = String.valueOf(ChangeUserActivity.this.getBinding().nicknameEdit.getText());
                String pwd = String.valueOf(ChangeUserActivity.this.getBinding().pwdEdit.getText());
                if (TextUtils.isEmpty(nickname)) {
                    ToastUtils.INSTANCE.showToast("昵称不能为空");
                } else {
                    ChangeUserActivity.this.getViewModel().updateUser(nickname, pwd);
                }
            }
        });
        getViewModel().getToastLive().observe(this, it -> onUserUpdated(this, it));
    }

    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, ChangeUserActivity.class);
            context.startActivity(intent);
        }
    }
}
