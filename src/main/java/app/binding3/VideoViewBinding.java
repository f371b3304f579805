/*
 * Holds a FrameLayout root and the VideoView inside it. getRoot() returns the frame, so callers
 * attach the whole layout while reaching the video view directly.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.viewbinding.ViewBinding;

public final class VideoViewBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final VideoView videoView;

    public VideoViewBinding(FrameLayout rootView, VideoView videoView) {
        this.rootView = rootView;
        this.videoView = videoView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
