package com.jess.arms.http.imageloader;

import android.widget.ImageView;

/**
 * Stand-in for MVPArms' ImageConfig (com.jess.arms), written for this project from how the app
 * calls it: the base of the app's image request config (ImageConfigImpl).
 */
public class ImageConfig {
    protected String url;
    protected ImageView imageView;
    protected int errorPic;

    public String getUrl() {
        return url;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public int getErrorPic() {
        return errorPic;
    }
}
