/*
 * Plays a video in an embedded YouTube player. onCreate starts the player's asynchronous
 * initialization with the configured API key and this activity as listener, and the library then
 * reports back through one of the two callbacks. On success the video id is read from the
 * launching intent. On failure a toast is shown and the player stays empty.
 */
package taltaria.post.agro.com.taltaria.Activity;

import taltaria.post.agro.com.taltaria.R;
import taltaria.post.agro.com.taltaria.Utility.UtilityMethods;
import taltaria.post.agro.com.taltaria.Utility.YouTubeConfig;

import android.os.Bundle;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

/**
 * Plays the YouTube video whose id the intent's "video" extra names.
 */
public class YoutubeActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube);
        YouTubePlayerView youTubePlayerView = findViewById(R.id.youtube_player);
        youTubePlayerView.initialize(YouTubeConfig.getApiKey(), this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        String video = getIntent().getStringExtra("video");
        // "error" stands for a link whose id could not be read.
        if (!wasRestored && video != null && !video.equals("error")) {
            // A restored player already holds its earlier state, so loading again is skipped then.
            // A missing extra leaves the player idle.
            player.loadVideo(video);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        UtilityMethods.showToast(this, getString(R.string.video_not_available));
    }
}
