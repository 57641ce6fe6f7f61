// Stand-in for com.shuyu.gsyvideoplayer.model.GSYVideoModel from the GSYVideoPlayer library (outside code
// no registry serves): one entry of a play list, a url and its title.
package com.shuyu.gsyvideoplayer.model;

public class GSYVideoModel {

    private final String url;
    private final String title;

    public GSYVideoModel(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
