/*
 * Shows a video inside a frame layout and lets taps start playback, move the player into the root
 * view as fullscreen, or open the video URI in another activity. The player is a nested frame that
 * stacks the video with a sound icon, a bottom progress bar and a centered loading spinner. On
 * each tap, the click handler reads the fullscreen flags, fullScreenView and hostContext to choose
 * a path.
 */
package com.mbridge.msdk.nativex.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

public class MBMediaView extends FrameLayout {
    boolean isFullScreen;
    /**
     * Fullscreen stays allowed until setAllowFullScreen(false) is called.
     */
    boolean canShowFullScreen = true;
    View fullScreenView;
    Context hostContext;
    final PlayerView playerView;
    Uri videoUri;

    public MBMediaView(Context context) {
        super(context);
        playerView = new PlayerView(context);
        addView(playerView);
        playerView.setOnClickListener(new MediaViewClickHandler(this));
    }

    public void setVideoURI(Uri uri) {
        // Kept so openVideo can pass the same URI to an external viewer.
        videoUri = uri;
        playerView.video.setVideoURI(uri);
    }

    public void setAllowFullScreen(boolean allow) {
        canShowFullScreen = allow;
    }

    public void setHostContext(Context context) {
        hostContext = context;
    }

    static void startVideo(MBMediaView view) {
        view.playerView.video.start();
    }

    static void enterFullScreen(MBMediaView view) {
        // The player must leave this view first, since a view can have only one parent when it is
        // added to the root.
        view.removeView(view.playerView);
        ((ViewGroup) view.getRootView()).addView(view.playerView);
        // Set together with isFullScreen, so showFullScreenUI, which the click handler calls only
        // while isFullScreen is true, finds it non-null.
        view.fullScreenView = view.playerView;
        view.isFullScreen = true;
    }

    static void showFullScreenUI(MBMediaView view) {
        view.fullScreenView.bringToFront();
    }

    static void openVideo(MBMediaView view, Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, view.videoUri));
    }

    static final class PlayerView extends FrameLayout {
        final VideoView video;
        private final ImageView soundIndicator;
        private final ProgressBar progressView, halfLoadingView;

        PlayerView(Context context) {
            super(context);
            video = new VideoView(context);
            soundIndicator = new ImageView(context);
            soundIndicator.setImageResource(android.R.drawable.ic_lock_silent_mode_off);
            progressView = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            halfLoadingView = new ProgressBar(context);
            addView(video);
            addView(soundIndicator, new LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
            addView(progressView, new LayoutParams(-1, -2, Gravity.BOTTOM));
            addView(halfLoadingView, new LayoutParams(-2, -2, Gravity.CENTER));
            showSoundIndicator(false);
            showProgressView(false);
            // Hiding the spinner once the video is prepared lets a later tap enter fullscreen.
            video.setOnPreparedListener(player -> halfLoadingView.setVisibility(GONE));
        }

        void showSoundIndicator(boolean show) {
            soundIndicator.setVisibility(show ? VISIBLE : GONE);
        }

        void showProgressView(boolean show) {
            progressView.setVisibility(show ? VISIBLE : GONE);
            // Duration and position are read once per call, so the bar shows the state at the time
            // of the tap.
            progressView.setMax(video.getDuration());
            progressView.setProgress(video.getCurrentPosition());
        }

        boolean halfLoadingViewisVisible() {
            return halfLoadingView.getVisibility() == VISIBLE;
        }

        boolean isPlaying() {
            return video.isPlaying();
        }
    }
}
