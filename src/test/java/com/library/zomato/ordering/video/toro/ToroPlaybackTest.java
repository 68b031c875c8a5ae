/*
 * Runs under Robolectric so that views and the application context exist without a device. One
 * test gives two fake players with orders 0 and 1 to the PlayerSelector constants. The other
 * builds an ExoPlayable through DefaultExoCreator and takes it through prepare, play, release and
 * a second prepare. It checks that the PlaybackInfo and volume stored on the playable outlast the
 * released player. player(int) builds the fakes.
 */
package com.library.zomato.ordering.video.toro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import com.library.zomato.ordering.video.toro.exoplayer.Config;
import com.library.zomato.ordering.video.toro.exoplayer.DefaultExoCreator;
import com.library.zomato.ordering.video.toro.exoplayer.ExoPlayable;
import com.library.zomato.ordering.video.toro.exoplayer.ToroExo;
import com.library.zomato.ordering.video.toro.media.PlaybackInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** Where a list video is left, which list player plays, and a playable keeping its place. */
@RunWith(RobolectricTestRunner.class)
public class ToroPlaybackTest {

    @Test
    public void selectorsPickFirstLastOrNone() {
        ToroPlayer a = player(0);
        ToroPlayer b = player(1);
        List<ToroPlayer> both = Arrays.asList(a, b);
        // The container argument is null and both lists hold a then b, so DEFAULT giving only a
        // shows it takes the first candidate, and its reverse giving only b shows it takes the
        // last.
        Collection<ToroPlayer> first = PlayerSelector.DEFAULT.select(null, both);
        assertEquals(Collections.singletonList(a), first);
        assertEquals(Collections.singletonList(b), PlayerSelector.DEFAULT.reverse().select(null, both));
        assertTrue(PlayerSelector.NONE.select(null, both).isEmpty());
        // NONE's reverse must be the very same instance, which assertSame checks by reference.
        assertSame(PlayerSelector.NONE, PlayerSelector.NONE.reverse());
        // An empty candidate list must give an empty selection rather than an error.
        assertTrue(PlayerSelector.DEFAULT.select(null, Collections.<ToroPlayer>emptyList()).isEmpty());
    }

    @Test
    public void playableResumesWhereItWasLeftAcrossRelease() {
        Context context = RuntimeEnvironment.application;
        // ToroExo is subclassed with an empty body so it can be built straight from the test
        // application context.
        ToroExo toro = new ToroExo(context) {
        };
        ExoPlayable playable = (ExoPlayable) new DefaultExoCreator(toro, new Config())
                .createPlayable(Uri.parse("https://example.invalid/video.mp4"), null);
        // The resume position of 3000 ms is set before prepare, so the player that prepare builds
        // should start there.
        playable.setPlaybackInfo(new PlaybackInfo(0, 3000L));
        playable.prepare(false);
        // After prepare the playable is not yet playing; only play starts it.
        assertFalse(playable.isPlaying());
        playable.play();
        assertTrue(playable.isPlaying());
        assertEquals(3000L, playable.getPlaybackInfo().getResumePosition());
        // Volume 0 is set before release so the later check shows that volume, like the position,
        // is kept on the playable and not on the discarded player.
        playable.setVolume(0f);
        playable.release();
        assertFalse(playable.isPlaying());
        // Release drops the player, so getPlayer is null, while getPlaybackInfo still equals the
        // info set earlier.
        assertNull(playable.getPlayer());
        assertEquals(new PlaybackInfo(0, 3000L), playable.getPlaybackInfo());
        playable.prepare(false);
        // The second prepare builds a new player, which must already sit at the kept 3000 ms.
        assertEquals(3000L, playable.getPlayer().getCurrentPosition());
        assertEquals(0f, playable.getVolume(), 0f);
        // A fresh Config must resolve to the same creator instance that getDefaultCreator returns.
        assertSame(toro.getDefaultCreator(), toro.getCreator(new Config()));
    }

    /**
     * Builds a ToroPlayer that always wants to play and never reports playing, with lifecycle
     * methods that do nothing. The players differ only in getPlayerOrder, so a selector can decide
     * only by that order or by list position.
     */
    private static ToroPlayer player(final int order) {
        return new ToroPlayer() {
            @Override
            public android.view.View getPlayerView() {
                return new android.view.View(RuntimeEnvironment.application);
            }

            @Override
            public PlaybackInfo getCurrentPlaybackInfo() {
                return new PlaybackInfo();
            }

            @Override
            public void initialize(com.library.zomato.ordering.video.toro.widget.Container container, PlaybackInfo playbackInfo) {
            }

            @Override
            public void play() {
            }

            @Override
            public void pause() {
            }

            @Override
            public boolean isPlaying() {
                return false;
            }

            @Override
            public void release() {
            }

            @Override
            public boolean wantsToPlay() {
                return true;
            }

            @Override
            public int getPlayerOrder() {
                return order;
            }

            @Override
            public void onSettled(com.library.zomato.ordering.video.toro.widget.Container container) {
            }
        };
    }
}
