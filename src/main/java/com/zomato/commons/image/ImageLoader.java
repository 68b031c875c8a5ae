package com.zomato.commons.image;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.BitmapTransitionFactory;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.zomato.commons.R;
import com.zomato.commons.logging.CrashlyticsLogger;

import java.io.File;
import java.util.concurrent.ExecutionException;

public class ImageLoader {

    /**
     * Type codes steer optionsFor and thumbnailTransform: 5, 6 and 7 are named here, 0 to 4 are
     * passed as bare ints, and any other value gets the grey placeholder options with no custom
     * transition.
     */
    public static final int TRANSPARENT = 5;
    private static final int MEMORY_NO_TRANSFORM = 6;
    public static final int MEMORY = 7;
    /**
     * Besides its use as a size, this value is passed to DrawableCrossFadeFactory.Builder, whose
     * argument is a duration in milliseconds, so transform400 and CrossFadeFactory fade over 400
     * ms.
     */
    public final static int DEFAULT_IMAGE_SIZE = 400;

    // Marks a width or height that was not given
    private static final int SIZE_UNSET = Integer.MIN_VALUE + 1;

    /**
     * Transitions built on first use by their same-named getters and then shared by every later
     * request.
     */
    private static BitmapTransitionOptions defaultTransform = null;
    private static BitmapTransitionOptions transform400 = null;
    private static BitmapTransitionOptions transform800 = null;
    /**
     * Set only by init; clearMemory, loadBitmapBlocking, loadScaled, loadWithCallback and the
     * deprecated preload read it, so they depend on init having run first.
     */
    private static Context appContext = null;

    /**
     * Glide keeps each view's request under this tag id, which leaves the view's plain tag free
     * for other code; call once, before any image is loaded into a view.
     */
    public static void init(Context context) {

        ViewTarget.setTagId(R.id.glide_tag);
        appContext = context;
    }

    public static void clearMemory() {
        Glide.get(appContext).clearMemory();
    }

    /**
     * Each of these helpers returns a new RequestOptions, which matters because buildOptions and
     * applyScaleType change the options in place. A fallback of null means a null model shows no
     * image.
     */
    @NonNull
    private static RequestOptions greyPlaceholderOptions() {
        return new RequestOptions().placeholder(R.color.color_light_grey).error(R.color.color_light_grey).fallback((Drawable) null);
    }

    @NonNull
    private static RequestOptions transparentOptions() {
        return new RequestOptions().error(R.color.color_transparent).fallback((Drawable) null);
    }

    @NonNull
    private static RequestOptions noPlaceholderOptions() {
        return new RequestOptions().placeholder((Drawable) null).fallback((Drawable) null);
    }

    @NonNull
    private static RequestOptions greyOptions() {
        return new RequestOptions().error(R.color.color_light_grey).fallback((Drawable) null);
    }

    /**
     * The boolean returned from this overload becomes onResourceReady's return value, so true
     * tells Glide the listener has handled the bitmap and the view is not set; the two-argument
     * onLoadingComplete is not called for these listeners.
     */
    public interface ExtendedLoadingListener extends ImageLoadingListener {
        boolean onLoadingComplete(@Nullable View view, Bitmap loadedImage, boolean fromRemote);
    }

    /**
     * Callbacks come from ImageRequestListener; for preloads the view argument is null because no
     * view is involved.
     */
    public interface ImageLoadingListener {
        void onLoadingStarted(@Nullable View view);

        void onLoadingComplete(@Nullable View view, Bitmap loadedImage);

        void onLoadingFailed(@Nullable View imageView);
    }

    /**
     * The short overloads fill in type 0, no ProgressBar, no listener and SIZE_UNSET for both
     * sides.
     */
    public static void load(ImageView imageView, String url) {
        load(imageView, null, url, 0, null, SIZE_UNSET, SIZE_UNSET);
    }

    public static void load(ImageView imageView, int resId) {
        load(imageView, null, resId, 0, null, SIZE_UNSET, SIZE_UNSET);
    }

    public static void load(ImageView imageView, @Nullable ProgressBar progressBar, String url) {
        load(imageView, progressBar, url, 0, null, SIZE_UNSET, SIZE_UNSET);
    }

    /**
     * @deprecated
     * Use load(ImageView imageView, @Nullable ProgressBar progressBar, String url) instead
     * Calls the above method internally.
     */
    @Deprecated
    public static void load(ImageView imageView, @Nullable ProgressBar progressBar, String url, boolean doSlideInImage) {
        // doSlideInImage is ignored.
        load(imageView, progressBar, url);
    }

    public static void load(ImageView imageView, ProgressBar progressBar, String url, int width, int height) {
        load(imageView, progressBar, url, 0, null, width, height);
    }

    public static void load(ImageView imageView, ProgressBar progressBar, String url, int type) {
        load(imageView, progressBar, url, type, null, SIZE_UNSET, SIZE_UNSET);
    }

    public static void load(ImageView imageView, ProgressBar progressBar, String url, int type, int width, int height) {
        load(imageView, progressBar, url, type, null, width, height);
    }

    public static void load(ImageView imageView, ProgressBar progressBar, String url, int type, ImageLoadingListener listener) {
        load(imageView, progressBar, url, type, listener, SIZE_UNSET, SIZE_UNSET);
    }

    public static void load(ImageView imageView, @DrawableRes int drawableId, ImageLoadingListener listener) {
        load(imageView, null, drawableId, 0, listener, SIZE_UNSET, SIZE_UNSET);
    }

    /**
     * Loads a drawable resource; nothing happens, not even onLoadingStarted, when the view is null
     * or its host can no longer load.
     */
    public static void load(ImageView imageView, ProgressBar progressBar, @DrawableRes int drawableId, int type, ImageLoadingListener listener, int width, int height) {
        if (shouldSkip(imageView)) {
            return;
        }
        RequestBuilder<Bitmap> request = buildResourceRequest(imageView, drawableId, type, listener, progressBar, width, height);
        startLoading(listener, progressBar, imageView, request);
    }

    public static void load(ImageView imageView, ProgressBar progressBar, String url, int type, ImageLoadingListener listener, int width, int height) {
        if (shouldSkip(imageView)) {
            return;
        }

        // A vector resource is set directly, so no listener or ProgressBar callback fires for it.
        if (loadVectorResource(url, imageView)) { return; }
        if (loadDrawableResource(imageView, progressBar, url, type, listener, width, height)) { return; }

        RequestBuilder<Bitmap> request = buildUrlRequest(imageView, url, type, listener, progressBar, width, height);
        startLoading(listener, progressBar, imageView, request);
    }

    /**
     * onLoadingStarted runs before the request starts, so it always precedes the completion or
     * failure callback for this load.
     */
    private static void startLoading(ImageLoadingListener listener, ProgressBar progressBar, ImageView imageView, RequestBuilder<Bitmap> request) {
        if (listener != null) {
            listener.onLoadingStarted(imageView);
        }

        // ImageRequestListener hides this bar again on success or failure.
        if (progressBar != null && progressBar.getVisibility() != View.VISIBLE) {
            progressBar.setVisibility(View.VISIBLE);
        }

        // into cancels any earlier request held by this view before starting this one.
        request.into(imageView);
    }

    private static boolean loadVectorResource(String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url) && url.startsWith("vector://")) {
            // a) Drawable has to be decoded from vector
            String resId = url.replaceAll("vector://", "");
            try {
                int vectorId = Integer.parseInt(resId);
                // Clearing first stops a pending Glide request for this view from later
                // overwriting the resource set below.
                Glide.with(imageView).clear(imageView);
                imageView.setImageResource(vectorId);
            } catch (NumberFormatException e) {
                CrashlyticsLogger.logException(e);
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern as loadVectorResource, but the resource goes through Glide with the caller's
     * type, listener, ProgressBar and size.
     */
    private static boolean loadDrawableResource(ImageView imageView, ProgressBar progressBar, String url, int type, ImageLoadingListener listener, int width, int height) {
        if (!TextUtils.isEmpty(url) && url.startsWith("drawable://")) {
            // b) Drawable has a resource ID
            String resId = url.replaceAll("drawable://", "");
            try {
                load(imageView, progressBar, Integer.parseInt(resId), type, listener, width, height);
            } catch (NumberFormatException e) {
                CrashlyticsLogger.logException(e);
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Builds the bitmap request for a URL; options come from buildOptions and the listener ties
     * the result to this view's listener and ProgressBar.
     */
    private static RequestBuilder<Bitmap> buildUrlRequest(ImageView imageView, String url, int type, ImageLoadingListener listener, ProgressBar progressBar, int width, int height) {
        RequestOptions options = buildOptions(imageView, type, width, height);

        RequestBuilder<Bitmap> request =
                Glide.with(imageView).asBitmap()
                        .load(url)
                        .apply(options)
                        .listener(new ImageRequestListener(listener, progressBar, imageView));

        // For MEMORY the same URL with the same options is also attached as a thumbnail request.
        if (type == MEMORY) {
            request.thumbnail(
                    Glide.with(imageView).asBitmap()
                            .apply(options)
                            .load(url));
        }

        // Sets the cross-fade transition for the type, if it has one; MEMORY has none.
        applyThumbnail(type, request);

        return request;
    }

    /**
     * Mirrors buildUrlRequest for a resource id, without the MEMORY thumbnail.
     */
    private static RequestBuilder<Bitmap> buildResourceRequest(ImageView imageView, int drawableId, int type, ImageLoadingListener listener, ProgressBar progressBar, int width, int height) {
        RequestOptions options = buildOptions(imageView, type, width, height);

        RequestBuilder<Bitmap> request =
                Glide.with(imageView).asBitmap()
                        .load(drawableId)
                        .apply(options)
                        .listener(new ImageRequestListener(listener, progressBar, imageView));

        applyThumbnail(type, request);

        return request;
    }

    /**
     * Sizes are resolved in this order: the type's options, then explicit sizes, then the layout
     * check, each later step replacing an earlier override.
     */
    @NonNull
    private static RequestOptions buildOptions(ImageView imageView, int type, int width, int height) {
        RequestOptions options = optionsFor(type);

        // A missing side becomes SIZE_ORIGINAL; for example width 200 with height unset gives
        // override(200, SIZE_ORIGINAL). SIZE_UNSET differs from Glide's SIZE_ORIGINAL, so callers
        // can still pass SIZE_ORIGINAL on purpose.
        if (width != SIZE_UNSET || height != SIZE_UNSET) {
            options.override(width != SIZE_UNSET ? width : Target.SIZE_ORIGINAL,
                    height != SIZE_UNSET ? height : Target.SIZE_ORIGINAL);
        }
        if (imageView.getLayoutParams() != null) {
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            // When the view wraps content in both directions the image is loaded at its original
            // size, replacing any width and height passed in, so the override(200, ...) above
            // would be discarded.
            if (params.height == ViewGroup.LayoutParams.WRAP_CONTENT && params.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                options.override(Target.SIZE_ORIGINAL);
            }
        }
        return options;
    }

    private static void applyThumbnail(int type, RequestBuilder<Bitmap> request) {
        BitmapTransitionOptions transition = thumbnailTransform(type);
        if (transition != null) {
            request.transition(transition);
        }
    }

    /**
     * Types 1 and 2 fade over 400 ms, 3 and 4 over 800 ms, MEMORY_NO_TRANSFORM uses
     * CrossFadeFactory, and every other type gets null, leaving Glide's default transition in
     * place.
     */
    private static BitmapTransitionOptions thumbnailTransform(int type) {
        switch (type) {
            case 1:
            case 2:
                return transform400();
            case 3:
            case 4:
                return transform800();
            case MEMORY_NO_TRANSFORM:
                return defaultTransform();
        }
        return null;
    }

    /**
     * Each of the three getters creates its transition once and caches it in the matching static
     * field.
     */
    private static BitmapTransitionOptions defaultTransform() {
        if (defaultTransform == null) {
            defaultTransform = BitmapTransitionOptions.with(new CrossFadeFactory());
        }
        return defaultTransform;
    }

    private static BitmapTransitionOptions transform400() {
        if (transform400 == null) {
            transform400 = BitmapTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(DEFAULT_IMAGE_SIZE).setCrossFadeEnabled(true).build());
        }
        return transform400;
    }

    private static BitmapTransitionOptions transform800() {
        if (transform800 == null) {
            transform800 = BitmapTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(800).setCrossFadeEnabled(true).build());
        }
        return transform800;
    }

    /**
     * Warms Glide's caches for the URL with type 0 options; submit loads at original size and the
     * result is dropped, with no callbacks.
     */
    public static void preload(Context context, String url) {
        if (isContextInvalid(context)) {
            return;
        }
        Glide.with(context).load(url).apply(optionsFor(0)).submit();
    }

    public static void preload(Context context, String url, ImageLoadingListener loadingListener) {
        if (isContextInvalid(context)) {
            return;
        }
        // No view exists, so onLoadingStarted gets null and the one-argument ImageRequestListener
        // reports a null view as well.
        if (loadingListener != null) {
            loadingListener.onLoadingStarted(null);
        }

        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(optionsFor(0))
                .listener(new ImageRequestListener(loadingListener))
                .submit();
    }

    public static void preload(Context context, String url, int type, ImageLoadingListener loadingListener) {
        if (isContextInvalid(context)) {
            return;
        }
        if (loadingListener != null) {
            loadingListener.onLoadingStarted(null);
        }
        // For MEMORY both the main and the thumbnail request carry a listener, so loadingListener
        // can be called by either of them.
        if (type == MEMORY) {
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .apply(optionsFor(type))
                    .listener(new ImageRequestListener(loadingListener))
                    .thumbnail(Glide.with(context).asBitmap()
                            .load(url).apply(optionsFor(type))
                            .listener(new ImageRequestListener(loadingListener)))
                    .submit();
        } else {
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .apply(optionsFor(type))
                    .listener(new ImageRequestListener(loadingListener))
                    .submit();
        }
    }

    /**
     * submit(width, height) fixes the decoded size instead of using the original.
     */
    public static void preload(Context context, @DrawableRes int drawableId, int width, int height, ImageLoadingListener loadingListener) {
        if (isContextInvalid(context)) {
            return;
        }
        if (loadingListener != null) {
            loadingListener.onLoadingStarted(null);
        }
        Glide.with(context)
                .asBitmap()
                .load(drawableId)
                .apply(optionsFor(0))
                .listener(new ImageRequestListener(loadingListener))
                .submit(width, height);
    }

    public static void preload(Context context, String url, int width, int height, ImageLoadingListener loadingListener) {
        if (isContextInvalid(context)) {
            return;
        }
        if (loadingListener != null) {
            loadingListener.onLoadingStarted(null);
        }
        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(optionsFor(0))
                .listener(new ImageRequestListener(loadingListener))
                .submit(width, height);
    }

    /**
     * Goes through appContext; if init has not run, appContext is null and isContextInvalid makes
     * this return without loading or calling the listener.
     */
    @Deprecated
    public static void preload(String url, int width, int height, ImageLoadingListener loadingListener) {
        preload(appContext, url, width, height, loadingListener);
    }

    public static void loadFile(String filePath, ImageView ivTest) {
        final String decode = Uri.decode(Uri.fromFile(new File(filePath)).toString());
        load(ivTest, decode);
    }

    /**
     * Resumes, or below pauses, the requests of the RequestManager Glide picks for this view;
     * PauseOnScrollListener calls both.
     */
    public static void resumeRequests(View view) {
        if (shouldSkip(view)) {
            return;
        }
        Glide.with(view).resumeRequests();
    }

    public static void pauseRequests(View view) {
        if (shouldSkip(view)) {
            return;
        }
        Glide.with(view).pauseRequests();
    }

    /**
     * Returns true when the view is missing or its context can no longer be used for loading.
     */
    private static boolean shouldSkip(View view) {
        if (view == null) {
            return true;
        }

        return isContextInvalid(view.getContext());
    }

    /**
     * An Application is always usable; any other context is unwrapped to an Activity, and a
     * context that wraps none, such as a Service, counts as invalid.
     */
    private static boolean isContextInvalid(final Context context) {
        if (context == null) {
            return true;
        }
        if (context instanceof Application) {
            return false;
        }
        final Activity activity = findActivity(context);

        // A finishing Activity is rejected as well as a destroyed one.
        return null == activity || activity.isDestroyed() || activity.isFinishing();
    }

    /**
     * Walks the ContextWrapper chain through getBaseContext until it reaches an Activity,
     * returning null when the chain ends without one.
     */
    private static Activity findActivity(final Context context) {
        if (context == null) {
            return null;
        }

        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            final Context baseContext = ((ContextWrapper) context).getBaseContext();
            if (null != baseContext) {
                return findActivity(baseContext);
            }
        }
        return null;
    }

    /**
     * Pauses on both touch scroll and fling, resumes when idle, and forwards every event to
     * customListener when it is not null.
     */
    public static AbsListView.OnScrollListener pauseOnScroll(AbsListView.OnScrollListener customListener) {
        return new PauseOnScrollListener(true, true, customListener);
    }

    /**
     * Types 0 and 1 and unknown values get a grey placeholder and error colour; 2, 4 and
     * MEMORY_NO_TRANSFORM get no placeholder; 3 is grey on error only; TRANSPARENT is transparent
     * on error; MEMORY is grey and loads at original size.
     */
    private static RequestOptions optionsFor(int type) {
        RequestOptions options;
        switch (type) {
            case 0:
            case 1:
                options = greyPlaceholderOptions();
                break;
            case 2:
            case MEMORY_NO_TRANSFORM:
                options = noPlaceholderOptions();
                break;
            case 3:
                options = greyOptions();
                break;
            case 4:
                options = noPlaceholderOptions();
                break;
            case TRANSPARENT:
                options = transparentOptions();
                break;
            case MEMORY:
                options = greyPlaceholderOptions().override(Target.SIZE_ORIGINAL);
                break;
            default:
                options = greyPlaceholderOptions();
                break;
        }
        return options;
    }

    // Method to blocking load bitmap, by using FutureTarget
    // Important - Should not be called on the Android main thread (UI), use AsyncTask
    @Nullable
    @WorkerThread
    public static Bitmap loadBitmapBlocking(String url) {
        // get blocks until Glide finishes, so the @WorkerThread rule must hold; submit with no
        // size decodes the bitmap at its original size.
        try {
            return Glide.with(appContext).asBitmap().load(url).submit().get();
        } catch (InterruptedException | ExecutionException e) {
            // Interruption and load failure both end here, and the method then returns null.
            CrashlyticsLogger.logException(e);
        }
        return null;
    }

    /**
     * Preloads the URL into Glide's caches with the type's options plus a transformation matching
     * scaleType; nothing is displayed or reported.
     */
    public static void loadScaled(String url, int type, ImageView.ScaleType scaleType) {
        RequestOptions options = optionsFor(type);
        applyScaleType(options, scaleType);
        Glide.with(appContext).asBitmap()
                .load(url)
                .apply(options)
                .preload();
    }

    private static void applyScaleType(@NonNull RequestOptions options, ImageView.ScaleType scaleType) {
        // A scale type is applied only when the options carry no transformation yet and still
        // allow one; CENTER, MATRIX and null leave them unchanged, and the optional variants skip
        // resources they cannot transform instead of failing.
        if (!options.isTransformationSet() && options.isTransformationAllowed() && scaleType != null) {
            switch (scaleType) {
                case CENTER_CROP:
                    options.optionalCenterCrop();
                    break;
                case CENTER_INSIDE:
                    options.optionalCenterInside();
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    options.optionalFitCenter();
                    break;
                case FIT_XY:
                    options.optionalCenterInside();
                    break;
            }
        }
    }

    /**
     * Bridges a Glide bitmap request to an ImageLoadingListener and an optional ProgressBar; any
     * of the three fields may be null, and preloads leave the view and bar null.
     */
    private static class ImageRequestListener implements RequestListener<Bitmap> {
        private ImageLoadingListener listener = null;
        private ProgressBar progressBar = null;
        private ImageView imageView = null;

        public ImageRequestListener(ImageLoadingListener listener) {
            this.listener = listener;
        }

        ImageRequestListener(ImageLoadingListener listener, ProgressBar progressBar, ImageView imageView) {
            this.listener = listener;
            this.progressBar = progressBar;
            this.imageView = imageView;
        }

        /**
         * The listener is told first, then the bar is hidden, then an IMAGE_LOADING_FAILED event
         * with the exception message and the model as url is logged when the model is not null; an
         * IllegalArgumentException from that logging is logged and swallowed. Returning false lets
         * Glide go on to show the error drawable.
         */
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
            if (listener != null) {
                listener.onLoadingFailed(imageView);
            }

            if (progressBar != null && progressBar.getVisibility() != View.GONE) {
                progressBar.setVisibility(View.GONE);
            }

            if(model != null) {
                try {
                    CustomEvent event = new CustomEvent("IMAGE_LOADING_FAILED");
                    event.putCustomAttribute("Reason", e ==null? "null" : e.getMessage());
                    event.putCustomAttribute("url", String.valueOf(model));
                    Answers.getInstance().logCustom( event);
                } catch (IllegalArgumentException exception) {
                    CrashlyticsLogger.logException(exception);
                }
            }
            return false;
        }

        @Override
        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
            // Stays false unless an ExtendedLoadingListener returns true, so a plain listener
            // never stops Glide from setting the bitmap.
            boolean doSlideInImage = false;

            if (listener != null) {
                if (listener instanceof ExtendedLoadingListener) {
                    // fromRemote is true only for DataSource.REMOTE; cached and local results pass
                    // false.
                    doSlideInImage = ((ExtendedLoadingListener) listener).onLoadingComplete(imageView, resource, dataSource == DataSource.REMOTE);
                } else {
                    listener.onLoadingComplete(imageView, resource);
                }
            }

            if (progressBar != null && progressBar.getVisibility() != View.GONE) {
                progressBar.setVisibility(View.GONE);
            }
            return doSlideInImage;
        }
    }

    /**
     * Skips the fade for bitmaps from the memory cache; any other source gets a 400 ms cross-fade,
     * built anew for each result.
     */
    private static class CrossFadeFactory implements TransitionFactory<Bitmap> {
        @Override
        public Transition<Bitmap> build(DataSource dataSource, boolean isFirstResource) {
            if (dataSource == DataSource.MEMORY_CACHE) {
                return NoTransition.get();
            }
            return new BitmapTransitionFactory(new DrawableCrossFadeFactory.Builder(DEFAULT_IMAGE_SIZE).setCrossFadeEnabled(true).build()).build(dataSource, isFirstResource);
        }
    }

    /**
     * Receives true when the load succeeded and false when it failed.
     */
    public interface ResultCallback2 {
        void onResult(boolean result);
    }

    /**
     * Checks whether imagePath can be loaded: skipMemoryCache makes the result come from the disk
     * cache or the source, the drawable itself is dropped, and callback gets the outcome. Both
     * handlers return false so Glide's normal handling continues. Uses appContext, so init must
     * have run.
     */
    public static void loadWithCallback(@NonNull String imagePath, @NonNull final ResultCallback2 callback) {
        Glide.with(appContext)
                .load(imagePath)
                .apply(new RequestOptions().skipMemoryCache(true))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        callback.onResult(false);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        callback.onResult(true);
                        return false;
                    }
                })
                .submit();
    }
}
