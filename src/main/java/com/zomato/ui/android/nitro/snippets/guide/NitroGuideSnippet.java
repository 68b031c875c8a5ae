/*
 * Shows a guide card by inflating a data-bound layout and handing it a single GuideSnippetData
 * model. The XML-attribute constructor copies the tag text, title and image URL into that model
 * before inflating, so the first bind already sees them. After that, the getters and setters read
 * and write the same model directly. The setters never rebind or call executePendingBindings.
 */
package com.zomato.ui.android.nitro.snippets.guide;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.zomato.ui.android.R;
import com.zomato.ui.android.binding.NitroGuideSnippetBinding;
import com.zomato.ui.android.nitro.snippets.guide.model.GuideSnippetData;

public class NitroGuideSnippet extends FrameLayout {

    /**
     * Final, so the binding set up in inflate and every getter and setter share this one instance
     * for the view's lifetime.
     */
    private final GuideSnippetData guideData;

    public NitroGuideSnippet(Context context) {
        super(context);
        guideData = new GuideSnippetData();
        inflate(context);
    }

    public NitroGuideSnippet(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        guideData = new GuideSnippetData();
        // Style attribute and style resource are both 0, so values come only from the XML attrs
        // and the theme. An attribute left out of the XML makes getString return null.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NitroGuideSnippet, 0, 0);

        try {
            guideData.setTagText(a.getString(R.styleable.NitroGuideSnippet_ngs_tag_text));
            guideData.setTitleText(a.getString(R.styleable.NitroGuideSnippet_ngs_title_text));
            guideData.setImageUrl(a.getString(R.styleable.NitroGuideSnippet_ngs_image_url));
        } finally {
            // In finally, so the TypedArray is recycled even if a setter throws.
            a.recycle();
        }

        // Runs after the attribute values are copied in, so the initial binding is built from
        // filled fields rather than empty ones.
        inflate(context);
    }

    public String getTagText() {
        return guideData.getTagText();
    }

    public String getTitleText() {
        return guideData.getTitleText();
    }

    public String getImageUrl() {
        return guideData.getImageUrl();
    }

    public void setTagText(String tagText) {
        guideData.setTagText(tagText);
    }

    public void setTitleText(String titleText) {
        guideData.setTitleText(titleText);
    }

    public void setImageUrl(String imageUrl) {
        guideData.setImageUrl(imageUrl);
    }

    private void inflate(Context context) {
        // Passing true attaches the inflated layout as a child of this FrameLayout. No reference
        // to the binding is kept after the model is set.
        NitroGuideSnippetBinding binding = NitroGuideSnippetBinding.inflate(LayoutInflater.from(context), this, true);
        binding.setData(guideData);
    }
}
