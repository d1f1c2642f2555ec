// Replacement of the B4A ExoPlayer library's SimpleExoPlayer: hands on to ExoPlayer 2.14.2
// (SimpleExoPlayer) and raises <event>_ready and <event>_error(message).
package anywheresoftware.b4a.objects;

import android.net.Uri;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import anywheresoftware.b4a.BA;

public class SimpleExoPlayerWrapper {
    /** The ExoPlayer itself; the app reaches it through JavaObject.GetField("player"). */
    public SimpleExoPlayer player;
    private BA ba;

    /** Creates the player; its events go to the subs named eventName_ready and eventName_error. */
    public void Initialize(final BA ba, String eventName) {
        this.ba = ba;
        final String event = eventName.toLowerCase(BA.cul);
        player = new SimpleExoPlayer.Builder(ba.context).build();
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_READY)
                    ba.raiseEvent(SimpleExoPlayerWrapper.this, event + "_ready");
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                StringBuilder message = new StringBuilder(error.toString());
                for (Throwable cause = error.getCause(); cause != null; cause = cause.getCause())
                    message.append(", caused by ").append(cause);
                ba.raiseEvent(SimpleExoPlayerWrapper.this, event + "_error", message.toString());
            }
        });
    }

    private DataSource.Factory dataSourceFactory() {
        return new DefaultDataSourceFactory(ba.context);
    }

    /** A source for a file of any progressive format (mp3, mp4...) at that URI. */
    public MediaSource CreateUriSource(String uri) {
        return new ProgressiveMediaSource.Factory(dataSourceFactory()).createMediaSource(MediaItem.fromUri(Uri.parse(uri)));
    }

    /** A source for an HLS stream (m3u8). */
    public MediaSource CreateHLSSource(String uri) {
        return new HlsMediaSource.Factory(dataSourceFactory()).createMediaSource(MediaItem.fromUri(Uri.parse(uri)));
    }

    /** A source for a DASH stream (mpd). */
    public MediaSource CreateDashSource(String uri) {
        return new DashMediaSource.Factory(dataSourceFactory()).createMediaSource(MediaItem.fromUri(Uri.parse(uri)));
    }

    /** Gives the player the source (one of the Create*Source results, or any MediaSource) and prepares it. */
    public void Prepare(Object source) {
        player.setMediaSource((MediaSource) source);
        player.prepare();
    }

    public void Play() {
        player.setPlayWhenReady(true);
    }

    public void Pause() {
        player.setPlayWhenReady(false);
    }

    /** The playback position in milliseconds. */
    public long getPosition() {
        return player.getCurrentPosition();
    }

    public void Release() {
        player.release();
    }
}
