/*
 * Shows a feed type's title, subtitle and color from a FeedTypeData through a data binding.
 * bindViews installs an empty FeedTypeViewModel at construction, and setData swaps its data in and
 * forces the binding to refresh at once.
 */
package com.zomato.ui.android.snippets.feed;

import android.content.Context;
import android.databinding.BaseObservable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.binding.FeedTypeViewBinding;

public class FeedTypeView extends LinearLayout {

    FeedTypeViewBinding binding;
    FeedTypeViewModel viewModel;

    public FeedTypeView(Context context) {
        super(context);
        bindViews(context);
    }

    public FeedTypeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        bindViews(context);
    }

    public FeedTypeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindViews(context);
    }

    private void bindViews(Context context) {
        binding = FeedTypeViewBinding.inflate(LayoutInflater.from(context), this, true);
        setViewModel(new FeedTypeViewModel());
    }

    private void setViewModel(FeedTypeViewModel model) {
        viewModel = model;

        binding.setViewModel(viewModel);
    }

    /**
     * Setting the same view model again makes the binding re-read the getters.
     * executePendingBindings applies the result synchronously instead of on the next frame, so the
     * view is current when setData returns.
     */
    public void setData(FeedTypeData data) {
        viewModel.setData(data);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();

    }

    /**
     * Getters resolve the wrapped FeedType's fields through ResourceUtils. They fall back to null,
     * or 0 for getCount, when either the FeedTypeData or its FeedType is missing.
     */
    public static class FeedTypeViewModel extends BaseObservable {

        FeedTypeData data;

        public FeedTypeViewModel() {}

        public String getTitle() {
            if(data == null)
                return null;
            else if(data.data != null)
                return ResourceUtils.getString(data.data.title);

            return null;
        }

        public String getSubtitle() {
            if(data == null)
                return null;
            else if(data.data != null)
                return ResourceUtils.getString(data.data.subtitle);

            return null;
        }

        /**
         * Returns ResourceUtils.getColor of the FeedType's color field, or 0 without data.
         */
        public int getCount() {
            if(data == null)
                return 0;
            else if(data.data != null)
                return ResourceUtils.getColor(data.data.color);

            return 0;
        }

        public void setData(FeedTypeData data) {
            this.data = data;
        }

    }

    public static class FeedTypeData {

        FeedType data;

        public FeedTypeData(FeedType data) {
            this.data = data;
        }

        public FeedType getData() {
            return data;
        }

    }
}
