/*
 * A DefaultExoCreator whose renderers come from ZRendererFactory, so the players it builds use the
 * software-preferring video codec selector.
 */
package com.library.zomato.ordering.video.ztorohelper;

import android.support.annotation.NonNull;

import com.google.android.exoplayer2.RenderersFactory;
import com.library.zomato.ordering.video.toro.exoplayer.Config;
import com.library.zomato.ordering.video.toro.exoplayer.DefaultExoCreator;
import com.library.zomato.ordering.video.toro.exoplayer.ToroExo;

public class ZDefaultExoCreator extends DefaultExoCreator {

    ZDefaultExoCreator(ToroExo toro, Config config) {
        super(toro, config);
    }

    @NonNull
    @Override
    public RenderersFactory createRenderersFactory(Config config) {
        // The config argument is ignored; only the creator's context reaches the factory.
        return new ZRendererFactory(getContext());
    }
}
