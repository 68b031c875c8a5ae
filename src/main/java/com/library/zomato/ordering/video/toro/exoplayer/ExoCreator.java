package com.library.zomato.ordering.video.toro.exoplayer;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.exoplayer2.SimpleExoPlayer;

/** Builds the ExoPlayer instances and the Playables (a player bound to one video) of a ToroExo. */
public interface ExoCreator {

    @NonNull
    Context getContext();

    @NonNull
    SimpleExoPlayer createPlayer();

    /** A Playable for the video at uri; fileExt, when given, names its container format. */
    @NonNull
    Playable createPlayable(@NonNull Uri uri, @Nullable String fileExt);
}
