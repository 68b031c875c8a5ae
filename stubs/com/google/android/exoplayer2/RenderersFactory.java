// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer2; only 2.14 and later are served, with
// another API). The media engine is not rebuilt: makes the renderers of a player.
package com.google.android.exoplayer2;

import android.os.Handler;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public interface RenderersFactory {
    Renderer[] createRenderers(Handler eventHandler, VideoRendererEventListener videoRendererEventListener,
            AudioRendererEventListener audioRendererEventListener, TextOutput textRendererOutput,
            MetadataOutput metadataRendererOutput, DrmSessionManager<FrameworkMediaCrypto> drmSessionManager);
}
