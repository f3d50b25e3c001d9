/*
 * Connects one PlayerView to its player and child views. One object listens for player events,
 * layout changes of a TextureView and clicks, and forwards each to PlayerView methods. Player
 * events update subtitles, video sizing, shutter and image visibility, and the controller. Track
 * changes decide whether p(false) refreshes the view by comparing a remembered period uid with the
 * current item. The window and periodUid fields are its only state, and only e() uses them.
 */
package app.player.ui;

import a2.g1_2;
import a2.j1_2;
import a2.y0_2;

import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import androidx.media3.common.BasePlayer;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;
import androidx.media3.ui.SubtitleView;
import player.VideoPlayer;

public final class PlayerViewListener implements Player.Listener, View.OnLayoutChangeListener, View.OnClickListener, PlaybackCallback, ControllerCallback {
    public final PlayerView playerView;

    public PlayerViewListener(PlayerView playerView) {
        this.playerView = playerView;
        window = new a2.w0_2();
    }

    /**
     * Scratch object passed to each timeline.g call in e(); its b and c fields are read back from
     * the result.
     */
    public final a2.w0_2 window;
    /**
     * Uid of the remembered period. It is null when the timeline is empty or when the remembered
     * period is no longer current.
     */
    public Object periodUid;

    @Override
    public final void G(c2.c_2 cueGroup) {
        SubtitleView subtitleView = playerView.k;
        // Cues are dropped when the view has no subtitle view.
        if (subtitleView != null) {
            subtitleView.setCues(cueGroup.a);
        }
    }

    @Override
    public final void J(j1_2 videoSize) {
        // Sizes equal to j1_2.e are skipped. Any other size calls l(), and only when a player
        // exists whose C() is not 1.
        if (!videoSize.equals(j1_2.e)) {
            PlayerView playerView = this.playerView;
            Player player = playerView.u;
            if (player != null && ((VideoPlayer) player).C() != 1) {
                playerView.l();
            }
        }
    }

    @Override
    public final void d(int reason, a2.t0_2 oldPosition, a2.t0_2 newPosition) {
        int unused = PlayerView.I;
        PlayerView playerView = this.playerView;
        // The controller's g() runs only when f() and F are both true; otherwise the event is
        // ignored.
        if (!playerView.f() || !playerView.F) {
            return;
        }
        PlayerControls controls = playerView.n;
        if (controls != null) {
            controls.g();
        }
    }

    @Override
    public final void e(g1_2 tracks) {
        PlayerView playerView = this.playerView;
        Player player = playerView.u;
        player.getClass();
        BasePlayer basePlayer = (BasePlayer) player;
        // The timeline comes from the player only when isCommandAvailable(17) is true. Otherwise y0_2.a is used.
        y0_2 timeline = basePlayer.isCommandAvailable(17) ? ((VideoPlayer) player).y() : y0_2.a;
        if (timeline.q()) {
            this.periodUid = null;
        } else {
            boolean hasTracksCommand = basePlayer.isCommandAvailable(30);
            a2.w0_2 period = this.window;
            // With command 30 available and a non-empty z().a, the uid is taken from the period at
            // index v(), and p(false) follows.
            if (hasTracksCommand && !((VideoPlayer) player).z().a.isEmpty()) {
                this.periodUid = timeline.g(((VideoPlayer) player).v(), period, true).b;
            } else {
                // Otherwise a remembered uid survives only if the timeline still contains it (b()
                // is not -1) and that period's c equals u(); in that case the method returns
                // without p(false). A mismatch clears the uid, and p(false) runs whether or not a
                // uid existed.
                Object uid = this.periodUid;
                if (uid != null) {
                    int index = timeline.b(uid);
                    if (index != -1) {
                        if (((VideoPlayer) player).u() == timeline.g(index, period, false).c) {
                            return;
                        }
                    }
                    this.periodUid = null;
                }
            }
        }
        playerView.p(false);
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        int unused = PlayerView.I;
        PlayerView playerView = this.playerView;
        // Every state change runs m() and then o() before the controller is handled.
        playerView.m();
        playerView.o();
        if (playerView.f() && playerView.F) {
            PlayerControls controls = playerView.n;
            if (controls != null) {
                controls.g();
            }
        } else {
            playerView.g(false);
        }
    }

    @Override
    public final void o(int width, int height) {
        // Acts only when the static d2.c0_2.a_5 equals 34 and the view's f is a SurfaceView. It
        // then hands q, that surface and an i.o_2 callback to the helper's b().
        if (d2.c0_2.a_5 == 34) {
            PlayerView playerView = this.playerView;
            if (playerView.f instanceof SurfaceView) {
                SurfaceRenderHelper surfaceRenderHelper = playerView.h;
                surfaceRenderHelper.getClass();
                surfaceRenderHelper.b(playerView.q, (SurfaceView) playerView.f, new i.o_2(playerView, 18));
            }
        }
    }

    @Override
    public final void onClick(View view) {
        int unused = PlayerView.I;
        playerView.k();
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The changed view is cast to TextureView, so this listener must only be registered on
        // one. The view is passed with H to the static PlayerView.b.
        PlayerView.b((TextureView) view, playerView.H);
    }

    @Override
    public final void onRenderedFirstFrame() {
        PlayerView playerView = this.playerView;
        View shutterView = playerView.e;
        if (shutterView != null) {
            // When c() is true the image view is hidden too; otherwise e() runs.
            shutterView.setVisibility(View.INVISIBLE);
            if (playerView.c()) {
                ImageView imageView = playerView.i;
                if (imageView != null) {
                    imageView.setVisibility(View.INVISIBLE);
                }
            } else {
                playerView.e();
            }
        }
    }

    @Override
    public final void t(int reason, boolean playWhenReady) {
        int unused = PlayerView.I;
        PlayerView playerView = this.playerView;
        // Unlike onPlaybackStateChanged, this path does not call o().
        playerView.m();
        if (playerView.f() && playerView.F) {
            PlayerControls controls = playerView.n;
            if (controls != null) {
                controls.g();
            }
        } else {
            playerView.g(false);
        }
    }

}
