// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer2; only 2.14 and later are served, with
// another API). The media engine is not rebuilt: the selected tracks.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
    public final int length = 0;
}
