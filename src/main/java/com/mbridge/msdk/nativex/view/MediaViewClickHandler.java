/*
 * Handles taps on the media view: unless fullscreen, startVideo runs first, then sound and
 * progress indicators are shown and one of three outcomes is picked.
 */
package com.mbridge.msdk.nativex.view;

import android.view.View;

import com.mbridge.msdk.foundation.tools.LogUtil;
import com.mbridge.msdk.widget.ViewClickHandler;

final class MediaViewClickHandler extends ViewClickHandler {
    final MBMediaView mediaView;

    /**
     * Keeps the media view, so each click reads its current flags.
     */
    MediaViewClickHandler(MBMediaView mediaView) {
        this.mediaView = mediaView;
    }

    @Override
    protected final void onViewClick(View view) {
        try {
            if (!mediaView.isFullScreen) {
                MBMediaView.startVideo(mediaView);
            }

            mediaView.playerView.showSoundIndicator(true);
            mediaView.playerView.showProgressView(true);
            // Anything other than a playing, not yet expanded video falls through to the fullscreen or context path
            if (!mediaView.canShowFullScreen || mediaView.isFullScreen || mediaView.fullScreenView != null && mediaView.fullScreenView.getParent() != null) {
                if (mediaView.isFullScreen) {
                    LogUtil.d("MBMediaView", "fullScreenShowUI");
                    MBMediaView.showFullScreenUI(mediaView);
                    return;
                }

                // hostContext is preferred over the tapped view's own context whenever it is set.
                if (mediaView.hostContext != null) {
                    MBMediaView.openVideo(mediaView, mediaView.hostContext);
                } else {
                    MBMediaView.openVideo(mediaView, view.getContext());
                }

                return;
            }

            // Reached only when fullscreen is allowed, not active, and no fullScreenView is
            // attached; enterFullScreen runs only during playback with the half-loading view hidden.
            if (!mediaView.playerView.halfLoadingViewisVisible() && mediaView.playerView.isPlaying()) {
                MBMediaView.enterFullScreen(mediaView);
                return;
            }

            LogUtil.d("MBMediaView", "is loading or no playing return;");
        } catch (Throwable e) {
            LogUtil.e("MBMediaView", e.getMessage(), e);
        }

    }
}
