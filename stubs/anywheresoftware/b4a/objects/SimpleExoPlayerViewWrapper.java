// Replacement of the B4A ExoPlayer library's SimpleExoPlayerView: a wrapper of ExoPlayer 2.14.2's
// PlayerView (com.google.android.exoplayer2.ui), as loaded from a layout.
package anywheresoftware.b4a.objects;

import com.google.android.exoplayer2.ui.PlayerView;

public class SimpleExoPlayerViewWrapper extends ViewWrapper<PlayerView> {
    /** Shows the video of that player and gives its controls to it. */
    public void setPlayer(SimpleExoPlayerWrapper player) {
        getObject().setPlayer(player.player);
    }

    public void setUseController(boolean useController) {
        getObject().setUseController(useController);
    }
}
