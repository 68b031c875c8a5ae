// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer2; only 2.14 and later are served, with
// another API). The media engine is not rebuilt: the decoders come from the platform's
// MediaCodecList.
package com.google.android.exoplayer2.mediacodec;

import android.media.MediaCodecList;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the decoders for a MIME type by scanning the platform's MediaCodecList on every call. The
 * secure flag is ignored here, while ExoPlayer uses it to pick secure decoders and caches its
 * results.
 */
public final class MediaCodecUtil {
    private static final MediaCodecInfo PASSTHROUGH_DECODER_INFO =
            MediaCodecInfo.newPassthroughInstance("OMX.google.raw.decoder");

    private MediaCodecUtil() {
    }

    public static class DecoderQueryException extends Exception {
        public DecoderQueryException(Throwable cause) {
            super("Failed to query underlying media codecs", cause);
        }
    }

    public static MediaCodecInfo getPassthroughDecoderInfo() {
        return PASSTHROUGH_DECODER_INFO;
    }

    public static synchronized List<MediaCodecInfo> getDecoderInfos(String mimeType, boolean secure)
            throws DecoderQueryException {
        List<MediaCodecInfo> decoders = new ArrayList<>();
        try {
            for (android.media.MediaCodecInfo codec : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
                if (codec.isEncoder()) {
                    continue;
                }
                for (String type : codec.getSupportedTypes()) {
                    if (type.equalsIgnoreCase(mimeType)) {
                        decoders.add(MediaCodecInfo.newInstance(codec.getName(), mimeType));
                    }
                }
            }
        } catch (RuntimeException e) {
            throw new DecoderQueryException(e);
        }
        return decoders;
    }
}
