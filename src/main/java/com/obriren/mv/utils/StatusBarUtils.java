/*
 * Status-bar helpers used through the INSTANCE singleton. setTransparentStatusBar lets content
 * draw behind a transparent bar with dark icons. setLightStatusBar toggles only the dark-icon
 * flag, and getStatusBarHeight reads the platform dimension. Both setters do nothing below API 23.
 */
package com.obriren.mv.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import kotlin.jvm.internal.Intrinsics;

public final class StatusBarUtils {
    public static final StatusBarUtils INSTANCE = new StatusBarUtils();

    public final void setTransparentStatusBar(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
        // Replaces every existing system UI flag: layout goes full screen and stable, and dark
        // icons are requested. Content then needs its own top inset, for example from
        // getStatusBarHeight.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // The bar background is drawn by the app only with this flag set and the translucent flag
        // cleared; then the transparent colour below takes effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public final int getStatusBarHeight(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Looks up the platform's own status_bar_height dimension; a missing resource gives
        // identifier 0 and height 0.
        int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getDimension returns pixels as a float, truncated here; for example, 24dp at density
        // 2.75 gives 66.
        return (int) (identifier > 0 ? context.getResources().getDimension(identifier) : 0.0f);
    }

    public final void setLightStatusBar(Activity activity, boolean darkFont) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
        int systemUiVisibility = decorView.getSystemUiVisibility();
        // Other flags are kept; for example, darkFont false clears only the light-status-bar bit.
        decorView.setSystemUiVisibility(darkFont ? systemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : systemUiVisibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
