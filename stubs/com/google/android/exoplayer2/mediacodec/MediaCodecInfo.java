// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer2; only 2.14 and later are served, with
// another API). The media engine is not rebuilt: a decoder.
package com.google.android.exoplayer2.mediacodec;

public final class MediaCodecInfo {
    public final String name;
    public final String mimeType;
    public final boolean passthrough;

    private MediaCodecInfo(String name, String mimeType, boolean passthrough) {
        this.name = name;
        this.mimeType = mimeType;
        this.passthrough = passthrough;
    }

    public static MediaCodecInfo newPassthroughInstance(String name) {
        return new MediaCodecInfo(name, null, true);
    }

    public static MediaCodecInfo newInstance(String name, String mimeType) {
        return new MediaCodecInfo(name, mimeType, false);
    }
}
