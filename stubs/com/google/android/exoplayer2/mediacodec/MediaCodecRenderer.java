// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer2; only 2.14 and later are served, with
// another API). The media engine is not rebuilt: a renderer that decodes with a MediaCodec.
package com.google.android.exoplayer2.mediacodec;

import com.google.android.exoplayer2.Renderer;

public abstract class MediaCodecRenderer implements Renderer {
    private final int trackType;
    protected final MediaCodecSelector mediaCodecSelector;

    protected MediaCodecRenderer(int trackType, MediaCodecSelector mediaCodecSelector) {
        this.trackType = trackType;
        this.mediaCodecSelector = mediaCodecSelector;
    }

    @Override
    public int getTrackType() {
        return trackType;
    }

    public static class DecoderInitializationException extends Exception {
        public final String mimeType;
        public final String decoderName;

        public DecoderInitializationException(String message, Throwable cause, String mimeType, String decoderName) {
            super(message, cause);
            this.mimeType = mimeType;
            this.decoderName = decoderName;
        }
    }
}
