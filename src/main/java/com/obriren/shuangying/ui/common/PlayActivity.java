/*
 * Full-screen video player screen built on GSYVideoPlayer. initView reads the "TRANSITION" flag,
 * then setupPlayer configures the player, thumbnail, rotation and buttons, and finally
 * prepareEnterTransition. That step starts playback at once, or leaves the start to the end of the
 * shared-element enter transition. Resume and pause are forwarded to the player. Back first leaves
 * landscape full screen, then releases all players and closes either through the reverse
 * transition or after a short delayed fade.
 */
package com.obriren.shuangying.ui.common;

import android.annotation.TargetApi;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Handler;
import android.transition.Transition;
import android.view.View;
import android.widget.ImageView;

import app.base.BaseViewModelActivity;

import com.obriren.mv.base.NoViewModel;
import com.obriren.mv.utils.StatusBarUtils;
import com.obriren.shuangying.R;

import app.databinding.ActivityPlay2Binding;

import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import app.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import com.shuyu.gsyvideoplayer.model.GSYVideoModel;

public class PlayActivity extends BaseViewModelActivity<NoViewModel, ActivityPlay2Binding>  {

    /**
     * Created in setupPlayer; onBackPressed calls it without a null check, while onDestroy checks.
     */
    public OrientationUtils orientationUtils;

    /**
     * Set from the intent before setupPlayer runs, because prepareEnterTransition and
     * onBackPressed branch on it.
     */
    public boolean transitionEnabled;
    public Transition sharedElementTransition;

    public final void setupPlayer() {
        //增加title
        GSYVideoModel menuModel = new GSYVideoModel("title", "");
        List<GSYVideoModel> urls = new ArrayList<>();
        urls.add(menuModel);
        binding.videoPlayer.setUp(urls, true,"title");

        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.getInstance().load("menuVideo.getImageUrl()", imageView);

        binding.videoPlayer.setThumbImageView(imageView);
        binding.videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        binding.videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        //设置旋转
        orientationUtils = new OrientationUtils(this, binding.videoPlayer);
        //设置全屏按键功能
        binding.videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
            }
        });
        //是否可以滑动调整
        binding.videoPlayer.setIsTouchWiget(true);
        //设置返回按键功能
        binding.videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // Runs last, so playback starts only after the player, thumbnail and buttons are
        // configured.
        prepareEnterTransition();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_play2;
    }

    @Override
    public void initView() {
        super.initView();
        // Must come before setupPlayer, which reads the flag through prepareEnterTransition.
        transitionEnabled = getIntent().getBooleanExtra("TRANSITION", false);
        setupPlayer();
        StatusBarUtils.INSTANCE.setTransparentStatusBar(this);
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final boolean listenSharedElementTransition() {
        sharedElementTransition = getWindow().getSharedElementEnterTransition();
        if (sharedElementTransition != null) {
            sharedElementTransition.addListener(new Transition.TransitionListener() {

                @Override
                public void onTransitionEnd(Transition transition) {
                    //开启播放
                    binding.videoPlayer.startPlayLogic();
                    // Removed after the first end so later transitions on this window do not start
                    // playback again.
                    transition.removeListener(this);
                }

                @Override
                public void onTransitionCancel(Transition transition) {
                }

                @Override
                public void onTransitionStart(Transition transition) {
                }

                @Override
                public void onTransitionPause(Transition transition) {
                }

                @Override
                public void onTransitionResume(Transition transition) {
                }
            });
            return true;
        }
        return false;
    }

    public final void prepareEnterTransition() {
        if (transitionEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Entry is postponed while the transition name and listener are set up, then released
            // right away.
            postponeEnterTransition();
            // The shared-element transition pairs views by this name.
            androidx.core.view.ViewCompat.setTransitionName(binding.videoPlayer, "IMG_TRANSITION");
            listenSharedElementTransition();
            startPostponedEnterTransition();
        } else {
            //开启播放
            binding.videoPlayer.startPlayLogic();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.videoPlayer.onVideoResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.videoPlayer.onVideoPause();
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            binding.videoPlayer.getFullscreenButton().performClick();
            return;
        }


        // Callbacks are cleared before release so the player does not report events while it is
        // torn down.
        binding.videoPlayer.setVideoAllCallBack(null);
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
        // With transitions on, the default back runs the reverse shared-element transition.
        if (transitionEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            super.onBackPressed();
        } else {
            //延时退出
            Handler handler = new Handler();
            // Without transitions the screen closes after 500 ms with a fade in place of the
            // default animation.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                    overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
                }
            }, 500);
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void onDestroy() {
        super.onDestroy();
        // Guards the case where the screen is destroyed before setupPlayer created the helper.
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }
}
