package com.library.zomato.ordering.video.toro.exoplayer;

import com.google.android.exoplayer2.DefaultRenderersFactory;

/**
 * How the players of an ExoCreator are built: the extension renderer mode (whether extension
 * decoders are used). Equal configs share one creator.
 */
public final class Config {

    private final int extensionMode;

    public Config() {
        this(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF);
    }

    public Config(int extensionMode) {
        this.extensionMode = extensionMode;
    }

    public int getExtensionMode() {
        return extensionMode;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof Config && ((Config) o).extensionMode == extensionMode);
    }

    @Override
    public int hashCode() {
        return extensionMode;
    }
}
