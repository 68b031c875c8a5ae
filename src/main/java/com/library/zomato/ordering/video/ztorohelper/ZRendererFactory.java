/*
 * Builds ExoPlayer video renderers that prefer software decoders. buildVideoRenderers adds one
 * MediaCodecVideoRenderer backed by SoftwareVideoCodecSelector. Unless extension renderers are
 * off, it then tries to load the VP9 extension renderer by reflection and inserts it before or
 * after that renderer, depending on the mode. Renderers of other kinds are built by
 * DefaultRenderersFactory as usual.
 */
package com.library.zomato.ordering.video.ztorohelper;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.Nullable;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.video.MediaCodecVideoRenderer;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.zomato.commons.logging.CrashlyticsLogger;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public class ZRendererFactory extends DefaultRenderersFactory {

    public ZRendererFactory(Context context) {
        super(context);
    }

    public ZRendererFactory(Context context, @Nullable DrmSessionManager<FrameworkMediaCrypto> drmSessionManager) {
        super(context, drmSessionManager);
    }

    public ZRendererFactory(Context context, @Nullable DrmSessionManager<FrameworkMediaCrypto> drmSessionManager, int extensionRendererMode) {
        super(context, drmSessionManager, extensionRendererMode);
    }

    public ZRendererFactory(Context context, @Nullable DrmSessionManager<FrameworkMediaCrypto> drmSessionManager, int extensionRendererMode, long allowedVideoJoiningTimeMs) {
        super(context, drmSessionManager, extensionRendererMode, allowedVideoJoiningTimeMs);
    }

    @Override
    protected void buildVideoRenderers(Context context, @Nullable DrmSessionManager<FrameworkMediaCrypto> drmSessionManager, long allowedVideoJoiningTimeMs, Handler eventHandler, VideoRendererEventListener eventListener, int extensionRendererMode, ArrayList<Renderer> out) {
        // Uses the software-preferring selector below in place of the library's default codec
        // selector.
        MediaCodecVideoRenderer mediaCodecVideoRenderer = new MediaCodecVideoRenderer(context, SoftwareVideoCodecSelector.VIDEO_DEFAULT, allowedVideoJoiningTimeMs,
                drmSessionManager, false, eventHandler, eventListener, MAX_DROPPED_VIDEO_FRAME_COUNT_TO_NOTIFY);
        out.add(mediaCodecVideoRenderer);

        if (extensionRendererMode == EXTENSION_RENDERER_MODE_OFF) {
            return;
        }
        // The index is taken after the codec renderer was added. With PREFER it is decremented so
        // the extension goes just ahead of that renderer; otherwise it goes at the end. Example:
        // if out is empty on entry, size is 1, and PREFER gives index 0, so the VP9 renderer comes
        // first.
        int extensionRendererIndex = out.size();
        if (extensionRendererMode == EXTENSION_RENDERER_MODE_PREFER) {
            extensionRendererIndex--;
        }

        try {
            // Loading the class by name lets the app build without the extension. The constructor
            // lookup must match the extension's parameter list exactly, or it fails and ends in
            // the generic catch.
            Class<?> clazz = Class.forName("com.google.android.exoplayer2.ext.vp9.LibvpxVideoRenderer");
            Constructor<?> constructor = clazz.getConstructor(boolean.class, long.class, android.os.Handler.class, com.google.android.exoplayer2.video.VideoRendererEventListener.class, int.class);
            Renderer renderer = (Renderer) constructor.newInstance(true, allowedVideoJoiningTimeMs, eventHandler, eventListener, MAX_DROPPED_VIDEO_FRAME_COUNT_TO_NOTIFY);
            out.add(extensionRendererIndex, renderer);

        } catch (ClassNotFoundException e) {
            // Expected if the app was built without the extension.
            CrashlyticsLogger.logException(e);
        } catch (Exception e) {
            // The extension is present, but instantiation failed.
            CrashlyticsLogger.logException(e);
            // Any failure other than a missing class is logged and rethrown wrapped, which aborts
            // renderer building. A missing class is only logged, and the list keeps just the codec
            // renderer.
            throw new RuntimeException("Error instantiating VP9 extension", e);
        }
    }

    /**
     * The selector is kept as a single shared instance on a private interface, so only this
     * factory uses it.
     */
    private interface SoftwareVideoCodecSelector extends MediaCodecSelector {
        //This selector will choose software decoder if possible
        SoftwareVideoCodecSelector VIDEO_DEFAULT = new SoftwareVideoCodecSelector() {
            @Override
            public MediaCodecInfo getDecoderInfo(String mimeType, boolean requiresSecureDecoder)
                    throws MediaCodecUtil.DecoderQueryException {
                // Decoders come from MediaCodecUtil in its own order. An empty list returns null,
                // meaning there is no decoder for this type.
                List<MediaCodecInfo> softwareDecoders = MediaCodecUtil.getDecoderInfos
                        (mimeType, requiresSecureDecoder);

                if (softwareDecoders.isEmpty()) {
                    return null;
                }

                // The first decoder whose name contains "OMX.google" wins; otherwise the first
                // listed decoder is used. Example: for a list [A, OMX.google.B] the result is the
                // second entry, and for [A, C] it is A.
                for (MediaCodecInfo softwareDecoder : softwareDecoders) {
                    if (softwareDecoder.name.contains("OMX.google")) {
                        return softwareDecoder;
                    }
                }

                return softwareDecoders.get(0);
            }

            @Override
            public MediaCodecInfo getPassthroughDecoderInfo() throws MediaCodecUtil.DecoderQueryException {
                // Passthrough decoding is left exactly as MediaCodecUtil reports it.
                return MediaCodecUtil.getPassthroughDecoderInfo();
            }
        };
    }
}
