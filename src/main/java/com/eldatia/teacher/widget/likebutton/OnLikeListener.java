package com.eldatia.teacher.widget.likebutton;

/**
 * Told when a tap on a LikeButton likes or unlikes.
 */
public interface OnLikeListener {
    /**
     * The button is passed in, so one listener can serve several buttons.
     */
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
