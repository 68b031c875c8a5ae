// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer2; only 2.14 and later are served, with
// another API). The media engine is not rebuilt: the media structure a player reports.
package com.google.android.exoplayer2;

public abstract class Timeline {
    public abstract int getWindowCount();
}
