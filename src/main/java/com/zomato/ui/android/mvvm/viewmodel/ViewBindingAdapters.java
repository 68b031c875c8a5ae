/*
 * Static helpers that push view-model values onto Android views: text and colors, ImageLoader
 * images, margins, sizes and padding, backgrounds and outline clipping, animations, and list,
 * pager and refresh setup. The class holds no state, and most methods are one call on the view or
 * a shared utility. The main exception is bindListItemViews, which reuses a ViewGroup's existing
 * children as item rows through data binding. Many helpers treat 0, empty or null input as "leave
 * the view as it is" rather than as a value to apply.
 */
package com.zomato.ui.android.mvvm.viewmodel;

import android.databinding.BaseObservable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v4.view.ViewPager;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.commons.image.ImageLoader;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.logging.DebugLogger;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;
import com.zomato.ui.android.BR;
import com.zomato.ui.android.CollectionViews.ZPhotoRow;
import com.zomato.ui.android.ImageViews.ZImageView;
import com.zomato.ui.android.customViewGroups.MeasurableLayoutCallback;
import com.zomato.ui.android.customViewGroups.MeasurableLinearLayout;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel2;
import com.zomato.ui.android.mvvm.viewmodel.list.RecyclerViewSetup;
import com.zomato.ui.android.nitro.TextViewNew.NitroIconFontTextView;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.snippets.ReviewTextSnippetForList;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.util.ViewUtils;
import com.zomato.zdatakit.interfaces.ItemClickListener;
import com.zomato.zdatakit.interfaces.ValueListener;
import com.zomato.zdatakit.interfaces.ViewVisibilityListener;
import com.zomato.zdatakit.restaurantModals.Photo;
import com.zomato.zdatakit.restaurantModals.Review;

import java.util.ArrayList;
import java.util.List;

public class ViewBindingAdapters {

    public static void bindRecyclerView(RecyclerView recyclerView, RecyclerViewSetup recyclerViewSetup) {
        recyclerViewSetup.setupRecyclerView(recyclerView);
    }

    public static void bindOnRefresh(SwipeRefreshLayout swipeLayout, SwipeRefreshLayout.OnRefreshListener l) {
        swipeLayout.setOnRefreshListener(l);
    }

    public static void bindRefreshing(SwipeRefreshLayout swipeLayout, boolean isRefreshing) {
        swipeLayout.setRefreshing(isRefreshing);
    }

    /**
     * The boolean turns the swipe gesture on or off; it does not show or hide the refresh spinner.
     */
    public static void bindRefreshEnabled(SwipeRefreshLayout swipeLayout, boolean isRefreshing) {
        swipeLayout.setEnabled(isRefreshing);
    }

    public static void bindReviewData(ReviewTextSnippetForList textSnippet, Review review, ValueListener valueListener) {
        textSnippet.bindReview(review, valueListener);
    }

    /**
     * Sets the data in reviewsnippet
     *
     * @param textSnippet snippet instance
     * @param photosArray Array of photos to be set
     * @param reviewText  String containing review text
     */
    public static void bindReviewSnippet(ReviewTextSnippetForList textSnippet, ArrayList<Photo> photosArray, String reviewText, @Nullable ValueListener valueListener, @Nullable ViewVisibilityListener viewVisibilityListener, @Nullable ItemClickListener itemClickListener) {
        // Forwards the photos, text and the three optional listeners unchanged; the snippet
        // decides how they are shown.
        textSnippet.bindPhotos(photosArray, reviewText, valueListener, viewVisibilityListener, itemClickListener);
    }

    public static void bindPhotoRowStrings(ZPhotoRow photoRow, List<String> urlList, int maxPhotos) {
        photoRow.setPhotoUrls(urlList, maxPhotos);
    }

    public static void bindPhotoRowItems(ZPhotoRow photoRow, List<Photo> urlList, int maxPhotos) {
        photoRow.setPhotos(urlList, maxPhotos);
    }

    public static final void bindReviewImageClickListener(ReviewTextSnippetForList snippetForList, ItemClickListener itemClickListenerBindingAdapter) {
        snippetForList.setOnReviewImageClickListeners(itemClickListenerBindingAdapter);
    }

    /**
     * Children are matched to items by position and reused only when their tag holds the same
     * layout id. For example, three children tagged with layoutId and a two-item list give two
     * rebound visible rows, while the third stays GONE for later reuse. A zero layout id or an
     * empty list clears all children instead.
     */
    public static <T> void bindListItemViews(ViewGroup parent, List<T> list, int layoutId) {
        int viewTag = R.id.view_tag;
        if (layoutId == 0 || ListUtils.isNullOrEmpty(list)) {
            parent.removeAllViews();
        } else {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

            // Every child is hidden first, so any child past the end of the list stays GONE.
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                child.setVisibility(View.GONE);
            }

            for (int i = 0; i < list.size(); i++) {
                View child = parent.getChildAt(i);
                Object viewLayoutId = null;
                if (child != null) {
                    viewLayoutId = child.getTag(viewTag);
                }
                T item = list.get(i);
                if (viewLayoutId != null && viewLayoutId instanceof Integer && (int) viewLayoutId == layoutId) {
                    DebugLogger.info("view_test", "View present");
                    ViewDataBinding binding = DataBindingUtil.getBinding(child);
                    child.setVisibility(View.VISIBLE);
                    if (binding != null) {
                        binding.setVariable(BR.data, item);
                    }
                } else {
                    DebugLogger.info("view_test", "View not present");
                    // A mismatched child is removed before a fresh one is added at the same index,
                    // so positions stay aligned with the list.
                    if (child != null) {
                        parent.removeViewAt(i);
                    }
                    ViewDataBinding binding = inflateItemBinding(layoutInflater, parent, layoutId, item);
                    // Tags the new root with its layout id so the next call can recognise it and
                    // reuse it.
                    binding.getRoot().setTag(viewTag, layoutId);
                    parent.addView(binding.getRoot(), i);
                }
            }
        }
    }

    private static ViewDataBinding inflateItemBinding(LayoutInflater layoutInflater, ViewGroup parent, int layoutId, Object item) {
        // attachToRoot is false so that the caller can insert the root at a chosen index.
        ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, layoutId, parent, false);
        // setVariable returns false when the layout declares no 'data' variable; the row is still
        // returned and shown, just without data.
        if (!binding.setVariable(BR.data, item)) {
            DebugLogger.info(parent.getResources().getResourceEntryName(layoutId), "There is no variable 'data' in layout ");
        }
        return binding;
    }

    public static void bindLinkMovement(TextView textView, BaseObservable viewModel) {
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void bindLinkMovementIf(NitroTextView nitroTextView, boolean isLinkMovement) {
        if (isLinkMovement) {
            nitroTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public static void bindTextColorResource(TextView textView, int textColorRes) {
        // Zero means no color resource and leaves the text color unchanged; any failure resolving
        // the resource is logged and also leaves the color unchanged.
        if (textColorRes != 0) {
            try {
                textView.setTextColor(ResourceUtils.getColor(textColorRes));
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
            }
        }
    }

    public static void bindTopMargin(View view, float topMargin) {
        // The view's layout params must be MarginLayoutParams, or the cast throws. The float is
        // rounded, so 7.6 becomes an 8 px top margin.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, Math.round(topMargin), layoutParams.rightMargin, layoutParams.bottomMargin);
        view.setLayoutParams(layoutParams);
    }

    public static void bindBottomMargin(View view, float bottomMargin) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, Math.round(bottomMargin));
        view.setLayoutParams(layoutParams);
    }

    public static void bindScrollPosition(final RecyclerView recyclerView, final int position) {
        // Position 0 or below does nothing. Scrolling is posted to the view's queue so it runs
        // after the current pending work.
        if (position > 0) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    recyclerView.smoothScrollToPosition(position);
                }
            });
        }
    }

    public static void bindImageWithVisibility(ImageView imageView, String imageUrl, ImageLoader.ImageLoadingListener imageLoadingListener) {
        // An empty url or a null listener hides the view. A successful load here does not make it
        // visible again.
        if (!TextUtils.isEmpty(imageUrl) && imageLoadingListener != null) {
            ImageLoader.load(imageView, null, imageUrl, 0, imageLoadingListener);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    public static void bindViewPagerOffset(final ViewPager viewPager, final int offset, final boolean smoothScroll) {
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                if (viewPager.getAdapter() != null) {
                    // The offset is relative to the current page: for example, page 2 with offset
                    // -1 goes to page 1. A target outside 0 to count-1 is ignored, as is a pager
                    // without an adapter when the runnable runs.
                    int targetItem = viewPager.getCurrentItem() + offset;
                    if (viewPager.getAdapter().getCount() > 0 && targetItem >= 0 && targetItem < viewPager.getAdapter().getCount()) {
                        viewPager.setCurrentItem(targetItem, smoothScroll);
                    }
                }
            }
        });
    }

    public static void bindViewStyle(View view, int value) {
        ViewUtils.setViewStyle(view, value);
    }

    public static void bindViewDimension(View view, int value) {
        bindViewSize(view, value);
    }

    public static void bindTextColorType(NitroTextView nitroTextView, int textColorType) {
        nitroTextView.setTextColorType(textColorType);
    }

    public static void bindImageNoCallback(final ImageView imageView, String imageUrl, int placeHolderResId) {
        // An empty url loads nothing and leaves the image as it is; the listener exists only to
        // fill ImageLoader's parameter.
        if (!TextUtils.isEmpty(imageUrl)) {
            DebugLogger.info("image_test", imageUrl);
            ImageLoader.load(imageView, null, imageUrl, placeHolderResId, new ImageLoader.ImageLoadingListener() {
                @Override
                public void onLoadingStarted(View imageView) {

                }

                @Override
                public void onLoadingFailed(View imageView) {

                }

                @Override
                public void onLoadingComplete(View imageView, Bitmap loadedImage) {

                }
            });
        }
    }

    /**
     * Loads the image with one of ImageLoader's display types (ImageLoader.TRANSPARENT...).
     */
    public static void loadImageWithOptions(ImageView imageView, String imageUrl, int displayImageOptions) {
        ImageLoader.load(imageView, null, imageUrl, displayImageOptions);
    }

    public static void bindImageWithListener(ImageView imageView, String imageUrl, int placeHolderResId, ImageLoader.ImageLoadingListener imageLoadingListener) {
        // An empty url skips the load, so the listener is never called.
        if (!TextUtils.isEmpty(imageUrl)) {
            DebugLogger.info("image_test", imageUrl);
            ImageLoader.load(imageView, null, imageUrl, placeHolderResId, imageLoadingListener);
        }
    }

    public static void bindTextWithBufferType(NitroTextView nitroTextView, CharSequence text, TextView.BufferType bufferType) {
        // A null buffer type falls back to NORMAL, and empty text hides the view.
        nitroTextView.setText(text, bufferType == null ? TextView.BufferType.NORMAL : bufferType);
        nitroTextView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public static void bindTextWithAction(NitroTextView nitroTextView, CharSequence text, CharSequence actionText, int actionColor, String actionUrl, final View.OnClickListener clickListener, boolean plainText) {
        // When plainText is set, the action text, color, url and listener are all ignored.
        if (plainText) {
            nitroTextView.setText(text);
        } else {
            nitroTextView.setTextWithAction(text, actionText, actionColor, actionUrl, clickListener);
        }
    }

    /**
     * Shows the text cut at charCount characters with the read-more action after it, or the whole
     * text when showReadMore is off. A null ellipsis is "...".
     */
    public static void setReadMoreText(NitroTextView nitroTextView, CharSequence text, String readMore, int charCount,
            String ellipsis, View.OnClickListener listener, boolean showReadMore) {
        if (showReadMore) {
            nitroTextView.setTextWithReadMore(text, readMore, charCount, ellipsis == null ? "..." : ellipsis, listener);
        } else {
            nitroTextView.setText(text);
        }
    }

    public static void bindTextColor(TextView nitroTextView, @ColorInt int textColor) {
        // This exact value leaves the current text color as it is; any other value, including 0,
        // is applied.
        if (textColor == -2147483647) {
            return;
        }
        nitroTextView.setTextColor(textColor);
    }

    public static void bindImageDimensions(ImageView view, String imageUrl, String imageTemplate, float ratio) {
        // Placeholders in the template become measured sizes. For example, width 300 with ratio 2
        // and height 200 turns image_width into "600.0" (a float) and image_height into "200",
        // after which the template is appended after "?". Sizes are read at bind time, so a view
        // that has not yet been laid out gives 0. A ratio of 0 is treated as 1.
        if (!TextUtils.isEmpty(imageTemplate)) {
            if (ratio == 0) ratio = 1;
            imageUrl = imageUrl + "?" + imageTemplate.replaceAll("image_width", String.valueOf(view.getWidth() * ratio)).replaceAll("image_height", String.valueOf(view.getHeight()));
        }
        ImageLoader.load(view, null, imageUrl, 0, null, R.drawable.icon_ads_place_holder, R.drawable.icon_ads_place_holder);
    }

    public static void bindImagePlaceholder(final ImageView imageView, String imageUrl) {
        bindImageResource(imageView, imageUrl, R.drawable.icon_ads_place_holder);
    }

    public static void bindImageResource(final ImageView imageView, String imageUrl, int placeHolderDrawableResId) {
        ImageLoader.load(imageView, null, imageUrl, 0, null, -2147483647, placeHolderDrawableResId);
    }

    public static void bindCountryFlag(ImageView imageView, String imageUrl, int flagId) {
        // A flag id of 0 or below loads the url with the ad placeholder. A positive id is applied
        // only to a ZImageView; any other ImageView is left unchanged.
        if (flagId <= 0) {

            bindImagePlaceholder(imageView, imageUrl);
        } else {
            if (imageView instanceof ZImageView) {
                ZImageView zImageView = (ZImageView) imageView;
                zImageView.setCountryFlag(flagId);
            }
        }
    }

    public static void bindAnimation(final View view, Animation animationObject) {
        if (animationObject != null) {
            // Clearing first stops any earlier animation before the new one is attached and
            // started; a null animation only clears.
            view.clearAnimation();
            view.setAnimation(animationObject);
            animationObject.start();
        } else {
            view.clearAnimation();
        }
    }

    public static void bindRecyclerViewConfig(final RecyclerView rvView, BaseViewModel2 viewModel2) {
        if (viewModel2 != null)
            viewModel2.setupRecyclerView(rvView);
    }

    public static void bindOnTouchListener(View view, View.OnTouchListener touchListener) {
        view.setOnTouchListener(touchListener);
    }

    public static void bindViewSize(View view, int viewSize) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Width and height both take the same value, so the view becomes square.
        params.width = viewSize;
        params.height = viewSize;
        view.setLayoutParams(params);
    }

    public static void bindViewBorder(View view, float radius, int strokeColor, int backgroundColor, float strokeWidth) {
        // A stroke width of 0 falls back to the dpi_1 dimension; any other width is truncated, so
        // 2.7 becomes 2 px.
        int tempStrokeWidth = (int) (strokeWidth == 0 ? ResourceUtils.getDimensionSize(R.dimen.dpi_1) : strokeWidth);
        ViewUtils.setBorderBackgroundWithWidth(view, strokeColor, radius, backgroundColor, tempStrokeWidth);
    }

    public static void animateVisibility(final View view, final boolean isVisible) {

        // The early returns skip the animation when the view is already in the target state. An
        // INVISIBLE view asked to hide still animates and ends up GONE.
        if (view.getVisibility() == View.GONE && !isVisible)
            return;
        if (view.getVisibility() == View.VISIBLE && isVisible)
            return;
        int dummyBottomSpace = ResourceUtils.getDimensionOffset(R.dimen.nitro_dummy_bottom_space);
        // Showing slides the view up from nitro_dummy_bottom_space below its place to 0; hiding
        // runs the same path in reverse.
        float fromYDelta = isVisible ? dummyBottomSpace : 0;
        float toYDelta = isVisible ? 0 : dummyBottomSpace;

        ///Set inverted parmas if it is to be hidden
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, fromYDelta, toYDelta);
        translateAnimation.setDuration(200);
        translateAnimation.setInterpolator(new FastOutSlowInInterpolator());
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The view is made visible at the start so that a hiding slide can be seen, and it
                // only takes its final visibility in onAnimationEnd.
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(translateAnimation);
    }

    public static void bindRecyclerTouchListener(RecyclerView recyclerView, View.OnTouchListener recyclerTouchListener) {
        // A null listener is ignored, so it never clears a listener set earlier.
        if (recyclerView != null && recyclerTouchListener != null) {
            recyclerView.setOnTouchListener(recyclerTouchListener);
        }
    }

    public static void bindTextWatcher(ZEditTextFinal zEditTextFinal, TextWatcher textWatcher) {
        zEditTextFinal.setTextWatcher(textWatcher, true);
    }

    public static void bindMarginEnd(View target, int newValue) {
        // Unlike bindTopMargin, layout params that are not MarginLayoutParams are skipped silently
        // instead of throwing.
        if (!(target.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) return;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) target.getLayoutParams();
        layoutParams.setMarginEnd(newValue);
        target.setLayoutParams(layoutParams);
    }

    public static void bindMarginStart(View target, int newValue) {
        if (!(target.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) return;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) target.getLayoutParams();
        layoutParams.setMarginStart(newValue);
        target.setLayoutParams(layoutParams);
    }

    public static void bindLayoutWidth(View target, int newValue) {
        ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
        // A view with no layout params yet is left unchanged.
        if (layoutParams == null) return;
        layoutParams.width = newValue;
        target.setLayoutParams(layoutParams);
    }

    public static void bindLayoutHeight(View target, int newValue) {
        ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
        if (layoutParams == null) return;
        layoutParams.height = newValue;
        target.setLayoutParams(layoutParams);
    }

    public static void bindCornerRadius(RoundedImageView roundedImageView, float radius) {
        roundedImageView.setCornerRadius(radius);
    }

    public static void bindViewRadii(View view, float[] radii, int fillColor) {
        ViewUtils.setRoundedBackground(view, fillColor, radii);
    }

    public static void bindIconFontText(NitroIconFontTextView nitroIconFontTextView, CharSequence text, String[] typefaces, int[] colors, float[] newSizes, boolean isSpannable) {
        if (isSpannable) {
            nitroIconFontTextView.setSpannableIconFontText(text, typefaces, colors, newSizes);
        } else {
            nitroIconFontTextView.setIconFontText(text, typefaces, colors, newSizes);
        }
    }

    public static void bindBackgroundColor(View currentView, int color) {
        // A color of 0 is ignored, so this cannot set a transparent background. A RoundedImageView
        // keeps its own corner radius; other views get square corners.
        if (currentView == null || color == 0) {
            return;
        }
        currentView.setBackground(ViewUtils.createRoundedDrawable(color, currentView instanceof RoundedImageView ? ((RoundedImageView) currentView).getCornerRadius() : 0));
    }

    public static void bindBackgroundCorner(View currentView, int color, float borderRadius) {

        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        if (borderRadius > 0) {
            drawable.setCornerRadius(borderRadius);
        }

        // The background applied is the drawable from ViewUtils.createRoundedDrawable, built from
        // the same color and radius.
        ViewUtils.setBackgroundCompat(currentView, ViewUtils.createRoundedDrawable(color, borderRadius));
    }

    public static void bindCircleClip(final View view, boolean clipToCircle) {
        if (clipToCircle) {
            view.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // The oval is sized from the view each time the outline is requested, so it
                    // follows resizes.
                    outline.setOval(0, 0, view.getWidth(), view.getHeight());
                }
            });
            view.setClipToOutline(true);
        } else {
            // Turning clipping off leaves any outline provider already set on the view.
            view.setClipToOutline(false);
        }
    }

    public static void bindRoundRectClip(View view, final float radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }

    public static void bindRoundRectClipOffset(View view, final float radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline extends radius pixels below the view, which pushes the bottom
                // corners out of sight so only the top corners look rounded. For example, height
                // 100 with radius 16 gives a 116 px rect.
                outline.setRoundRect(0, 0, view.getWidth(), (int) (view.getHeight() + radius), radius);
            }
        });
        view.setClipToOutline(true);
    }

    public static void bindMeasurableCallback(MeasurableLinearLayout measurableLinearLayout, MeasurableLayoutCallback measurableLayoutCallBack) {
        measurableLinearLayout.setMeasurableLayoutCallBack(measurableLayoutCallBack);
    }

    public static void bindGuidePercent(Guideline guideline, float percent) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) guideline.getLayoutParams();
        // guidePercent is a fraction of the parent, for example 0.5 for the middle; the cast
        // requires a ConstraintLayout parent.
        layoutParams.guidePercent = percent;
        guideline.setLayoutParams(layoutParams);
    }

    public static void bindViewRange(View view, int backgroundColor, float[] radii, int strokeColor, int strokeWidth) {
        ViewUtils.setStrokedRoundedBackground(view, backgroundColor, radii, strokeColor, strokeWidth);
    }


    public static void bindDimensionRatio(View view, @Nullable String dimensionRatio) {
        // A null ratio, or a view outside a ConstraintLayout, leaves the layout unchanged.
        if (dimensionRatio != null) {
            if (view.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.dimensionRatio = dimensionRatio;
                }
            }
        }
    }

    /**
     * Bottom padding in pixels; the other sides keep theirs.
     */
    public static void setBottomPadding(View view, float bottomPadding) {
        // The float is truncated rather than rounded, so 7.9 becomes 7 px.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), (int) bottomPadding);
    }

    /** The same padding, in pixels, on all four sides. */
    public static void bindPadding(View view, float padding) {
        // Each side is truncated to whole pixels.
        view.setPadding((int) padding, (int) padding, (int) padding, (int) padding);
    }

    /**
     * A section's tag is the url of its badge image, shown when set; a rank alone shows no image.
     */
    public static void setTagOrRankImage(ImageView imageView, String tag, int rank) {
        // The rank is not read; the tag alone is passed as the url.
        ImageBindingAdapter.loadImage(imageView, tag);
    }

    /**
     * Two-way text: tells the listener (the binding's inverse listener) when the text changes.
     */
    public static void bindTextView(TextView textView, final android.databinding.InverseBindingListener textAttrChanged) {
        // With no inverse listener there is nothing to notify, so no watcher is added. Each call
        // with a listener adds a new watcher, and earlier ones stay attached.
        if (textAttrChanged == null) {
            return;
        }
        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // The listener is told only after each edit completes; the binding then reads the
                // new text back.
                textAttrChanged.onChange();
            }
        });
    }
}
