// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer2; only 2.14 and later are served, with
// another API). The media engine is not rebuilt: picks a decoder.
package com.google.android.exoplayer2.mediacodec;

import java.util.List;

public interface MediaCodecSelector {
    MediaCodecSelector DEFAULT = new MediaCodecSelector() {
        @Override
        public MediaCodecInfo getDecoderInfo(String mimeType, boolean requiresSecureDecoder)
                throws MediaCodecUtil.DecoderQueryException {
            List<MediaCodecInfo> decoders = MediaCodecUtil.getDecoderInfos(mimeType, requiresSecureDecoder);
            return decoders.isEmpty() ? null : decoders.get(0);
        }

        @Override
        public MediaCodecInfo getPassthroughDecoderInfo() {
            return MediaCodecUtil.getPassthroughDecoderInfo();
        }
    };

    MediaCodecInfo getDecoderInfo(String mimeType, boolean requiresSecureDecoder)
            throws MediaCodecUtil.DecoderQueryException;

    MediaCodecInfo getPassthroughDecoderInfo() throws MediaCodecUtil.DecoderQueryException;
}
