package com.eldatia.teacher.widget.videoplayer.player;

/**
 * Playback options for IjkVideoView, made with {@link Builder}.
 */
public class PlayerConfig {

    /**
     * Read directly by IjkVideoView; false unless setLooping() was called.
     */
    final boolean looping;

    private PlayerConfig(Builder builder) {
        looping = builder.looping;
    }

    public static class Builder {

        private boolean looping;

        /** Starts the video over when it ends. */
        public Builder setLooping() {
            looping = true;
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
