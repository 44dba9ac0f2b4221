package com.eldatia.teacher.mvp.ui.holder;

import android.view.View;

import com.eldatia.teacher.widget.videoplayer.controller.ListViewVideoController;
import com.eldatia.teacher.widget.videoplayer.player.PlayerConfig;

/**
 * Row holder of the personal-home feed: one video controller and one player config per row, kept
 * across rebinds.
 */
public class PersonalHomeDynamicallyHolder extends ImageLoaderHolder {

    /**
     * Created with the holder and reused when the row is rebound, so any state it holds carries
     * over to the next item shown in this row.
     */
    private final ListViewVideoController mVideoController;
    /**
     * Uses the builder's default settings.
     */
    private final PlayerConfig mPlayerConfig = new PlayerConfig.Builder().build();

    public PersonalHomeDynamicallyHolder(View view) {
        super(view);
        mVideoController = new ListViewVideoController(view.getContext());
    }

    public ListViewVideoController getVideoController() {
        return mVideoController;
    }

    public PlayerConfig getPlayerConfig() {
        return mPlayerConfig;
    }
}
