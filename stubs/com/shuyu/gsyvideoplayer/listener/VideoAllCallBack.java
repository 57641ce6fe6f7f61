// Stand-in for com.shuyu.gsyvideoplayer.listener.VideoAllCallBack from the GSYVideoPlayer library (outside
// code no registry serves). The app only ever clears it (passes null), so it declares no callbacks.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
}
