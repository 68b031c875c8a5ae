// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer2; only 2.14 and later are served, with
// another API). The media engine is not rebuilt: a renderer of one kind of track.
package com.google.android.exoplayer2;

public interface Renderer {
    int getTrackType();
}
