/*
 * Gathers the media kit's Android resource ids into nested holder classes so the rest of the kit
 * can refer to them by group. There are no methods and no shared mutable state apart from the
 * styleable arrays. Every field is a public static final copy of one field of the module's R
 * class, set once when its nested class is first initialized. Some resources appear in more than
 * one group, for example nitro_side_padding, review_start_margin_big, preview_review, share_review
 * and most ReviewSnippet attributes. Those copies read the same R field, so they hold equal values
 * and either group can be used.
 */
package com.zomato.library.mediakit;

/**
 * The media kit's resource ids under the group names its code uses (several groups for one resource
 * type). Each value is the app's R id of the same name, so the two always agree.
 */
public final class MediaKitR {
    /**
     * Two colour ids of the R.color type, the same type as MediaKitColors; which of the two groups
     * a colour sits in changes nothing about its value.
     */
    public static final class ColorResources {
        public static final int color_absolute_black = R.color.color_absolute_black;
        public static final int color_light_grey = R.color.color_light_grey;
    }
    /**
     * The only drawable id in the kit's groups; it is an R.drawable id, not a Drawable, so it
     * still has to be resolved through resources before use.
     */
    public static final class DrawableResources {
        public static final int universal_foreground_ripple = R.drawable.universal_foreground_ripple;
    }
    /**
     * View ids for findViewById; neither entry is repeated in MediaKitIds or in the lowercase id
     * group, so these two are reachable only through this class.
     */
    public static final class IdResources {
        public static final int overlay_viewholder = R.id.overlay_viewholder;
        public static final int photo_recylerview = R.id.photo_recylerview;
    }
    /**
     * Layout ids, used for inflating or setContentView rather than for looking views up; each
     * copies the R.layout field of the same name.
     */
    public static final class LayoutResources {
        public static final int activity_preview_review = R.layout.activity_preview_review;
        public static final int comment_list_header = R.layout.comment_list_header;
        public static final int fragment_photo = R.layout.fragment_photo;
        public static final int fragment_reviews = R.layout.fragment_reviews;
        public static final int item_loading = R.layout.item_loading;
        public static final int item_nitrotextview = R.layout.item_nitrotextview;
        public static final int item_tag_user = R.layout.item_tag_user;
        public static final int page_header_layout = R.layout.page_header_layout;
        public static final int progress_footer = R.layout.progress_footer;
        public static final int review_comment = R.layout.review_comment;
        public static final int review_count_item = R.layout.review_count_item;
        public static final int review_item = R.layout.review_item;
        public static final int review_item_reply = R.layout.review_item_reply;
    }
    /**
     * A single colour id kept apart from ColorResources; it is still an R.color id and needs
     * resolving through resources to become a colour value.
     */
    public static final class MediaKitColors {
        public static final int z_color_green = R.color.z_color_green;
    }
    /**
     * Dimension ids, not pixel sizes: a caller must resolve each through Resources to get a
     * length. nitro_side_padding and review_start_margin_big are repeated in the lowercase dimen
     * group with equal values.
     */
    public static final class MediaKitDimens {
        public static final int corner_radius_small = R.dimen.corner_radius_small;
        public static final int half_dp = R.dimen.half_dp;
        public static final int internal_textview_thirty_six = R.dimen.internal_textview_thirty_six;
        public static final int nitro_between_padding = R.dimen.nitro_between_padding;
        public static final int nitro_dummy_bottom_space = R.dimen.nitro_dummy_bottom_space;
        public static final int nitro_side_padding = R.dimen.nitro_side_padding;
        public static final int nitro_vertical_padding_12 = R.dimen.nitro_vertical_padding_12;
        public static final int nitro_vertical_padding_20 = R.dimen.nitro_vertical_padding_20;
        public static final int padding_bit_small = R.dimen.padding_bit_small;
        public static final int photo_album_top_placeholder_image_height_large = R.dimen.photo_album_top_placeholder_image_height_large;
        public static final int review_start_margin_big = R.dimen.review_start_margin_big;
        public static final int textview_bodysubtext = R.dimen.textview_bodysubtext;
    }
    /**
     * View ids that partly overlap the lowercase id group: nitro_user_snippet, review_text_snippet
     * and social_snippet appear in both, while snippet_bottom_separator here and
     * snippet_top_separator there are two different ids.
     */
    public static final class MediaKitIds {
        public static final int nitro_user_snippet = R.id.nitro_user_snippet;
        public static final int review_text_snippet = R.id.review_text_snippet;
        public static final int snippet_bottom_separator = R.id.snippet_bottom_separator;
        public static final int social_snippet = R.id.social_snippet;
        public static final int user_restaurant_separator = R.id.user_restaurant_separator;
        public static final int zreview_user = R.id.zreview_user;
    }
    /**
     * String ids, several of them in one-or-many pairs: one_photo_selected and
     * multiple_photos_selected, single_album and num_of_albums, single_photo_all_caps and
     * num_of_photos_all_caps, and the singular and plural subtitles. They are plain R.string
     * entries, not plurals resources, so the caller picks which member of a pair to use.
     */
    public static final class MediaKitStrings {
        public static final int all_photos = R.string.all_photos;
        public static final int done_lowercase = R.string.done_lowercase;
        public static final int limit_exceeded = R.string.limit_exceeded;
        public static final int multiple_photos_selected = R.string.multiple_photos_selected;
        public static final int no_user_reviews = R.string.no_user_reviews;
        public static final int num_of_albums = R.string.num_of_albums;
        public static final int num_of_photos_all_caps = R.string.num_of_photos_all_caps;
        public static final int one_photo_selected = R.string.one_photo_selected;
        public static final int order_add_your_review = R.string.order_add_your_review;
        public static final int order_my_reviews = R.string.order_my_reviews;
        /**
         * The same id that TextViewHolder formats with the grid's photo count.
         */
        public static final int photos_count = R.string.photos_count;
        /**
         * Equal to StringResources.preview_review, since both copy R.string.preview_review.
         */
        public static final int preview_review = R.string.preview_review;
        public static final int review_not_long_enough = R.string.review_not_long_enough;
        public static final int review_provide_rating = R.string.review_provide_rating;
        public static final int review_write_hint = R.string.review_write_hint;
        public static final int save = R.string.save;
        public static final int select_restaurant = R.string.select_restaurant;
        public static final int selected_media_preview = R.string.selected_media_preview;
        public static final int selected_media_preview_subtitle_posting_plural = R.string.selected_media_preview_subtitle_posting_plural;
        public static final int selected_media_preview_subtitle_posting_singular = R.string.selected_media_preview_subtitle_posting_singular;
        public static final int selected_media_preview_subtitle_uploading_plural = R.string.selected_media_preview_subtitle_uploading_plural;
        public static final int selected_media_preview_subtitle_uploading_singular = R.string.selected_media_preview_subtitle_uploading_singular;
        /**
         * Equal to the lowercase string.share_review; both read R.string.share_review.
         */
        public static final int share_review = R.string.share_review;
        public static final int single_album = R.string.single_album;
        public static final int single_photo_all_caps = R.string.single_photo_all_caps;
        public static final int upload_photo = R.string.upload_photo;
        public static final int upload_photos = R.string.upload_photos;
        public static final int user_snippet_follow = R.string.user_snippet_follow;
    }
    /**
     * Attributes of the ReviewSnippet declare-styleable. The int[] is the attribute set passed to
     * obtainStyledAttributes, and each ReviewSnippet_ int is an index into the TypedArray that
     * call returns. This group has nine indexes, eight of which are also in the lowercase
     * styleable group.
     */
    public static final class MediaKitStyleables {
        /**
         * Holds the same array object as R.styleable.ReviewSnippet and styleable.ReviewSnippet,
         * not a copy, so a change to its elements is seen through all three names.
         */
        public static final int[] ReviewSnippet = R.styleable.ReviewSnippet;
        public static final int ReviewSnippet_hideAllSocialActions = R.styleable.ReviewSnippet_hideAllSocialActions;
        public static final int ReviewSnippet_hideRestaurantSocialActions = R.styleable.ReviewSnippet_hideRestaurantSocialActions;
        public static final int ReviewSnippet_hideReviewSocialActions = R.styleable.ReviewSnippet_hideReviewSocialActions;
        public static final int ReviewSnippet_hideUserSocialActions = R.styleable.ReviewSnippet_hideUserSocialActions;
        public static final int ReviewSnippet_setRestaurantSnippetInvisible = R.styleable.ReviewSnippet_setRestaurantSnippetInvisible;
        public static final int ReviewSnippet_setReviewPhotosInvisible = R.styleable.ReviewSnippet_setReviewPhotosInvisible;
        public static final int ReviewSnippet_setUserSnippetInvisible = R.styleable.ReviewSnippet_setUserSnippetInvisible;
        /**
         * Only this group carries showSnippetBottomSeparator; the lowercase styleable group has no
         * such index.
         */
        public static final int ReviewSnippet_showSnippetBottomSeparator = R.styleable.ReviewSnippet_showSnippetBottomSeparator;
        public static final int ReviewSnippet_truncateReviewText = R.styleable.ReviewSnippet_truncateReviewText;
    }
    /**
     * More string ids of the same R.string type as MediaKitStrings; preview_review here holds the
     * same value as MediaKitStrings.preview_review.
     */
    public static final class StringResources {
        public static final int error_fetching_tags = R.string.error_fetching_tags;
        public static final int fetching_tags = R.string.fetching_tags;
        public static final int no_users_found = R.string.no_users_found;
        public static final int preview_review = R.string.preview_review;
        public static final int preview_review_desc = R.string.preview_review_desc;
        public static final int save_to_drafts = R.string.save_to_drafts;
        public static final int share_review_social_media = R.string.share_review_social_media;
        public static final int submit_review = R.string.submit_review;
    }
    /**
     * The lowercase groups (dimen, id, string, styleable) are named like R's own inner classes, so
     * MediaKitR.dimen.padding_medium is written the same way as R.dimen.padding_medium;
     * padding_medium is the one entry here that MediaKitDimens lacks.
     */
    public static final class dimen {
        public static final int nitro_side_padding = R.dimen.nitro_side_padding;
        public static final int padding_medium = R.dimen.padding_medium;
        public static final int review_start_margin_big = R.dimen.review_start_margin_big;
    }
    /**
     * management_message_layout and snippet_top_separator are found only in this group; the other
     * three entries repeat MediaKitIds.
     */
    public static final class id {
        public static final int management_message_layout = R.id.management_message_layout;
        public static final int nitro_user_snippet = R.id.nitro_user_snippet;
        public static final int review_text_snippet = R.id.review_text_snippet;
        public static final int snippet_top_separator = R.id.snippet_top_separator;
        public static final int social_snippet = R.id.social_snippet;
    }
    /**
     * Again paired strings: order_view_one_comment with order_view_more_comments,
     * order_view_one_reply with order_view_more_replies, and user_comment_header_text_single with
     * user_comment_header_text, chosen between by the caller.
     */
    public static final class string {
        public static final int management_reply = R.string.management_reply;
        public static final int order_view_more_comments = R.string.order_view_more_comments;
        public static final int order_view_more_replies = R.string.order_view_more_replies;
        public static final int order_view_one_comment = R.string.order_view_one_comment;
        public static final int order_view_one_reply = R.string.order_view_one_reply;
        public static final int share_review = R.string.share_review;
        public static final int user_comment_header_text = R.string.user_comment_header_text;
        public static final int user_comment_header_text_single = R.string.user_comment_header_text_single;
    }
    /**
     * The larger set of ReviewSnippet indexes: it adds hideRestaurantSeparator, hideUserSeparator
     * and socialSnippetPadding to those in MediaKitStyleables but lacks
     * showSnippetBottomSeparator. An index only means something against a TypedArray obtained with
     * the ReviewSnippet array.
     */
    public static final class styleable {
        public static final int[] ReviewSnippet = R.styleable.ReviewSnippet;
        public static final int ReviewSnippet_hideAllSocialActions = R.styleable.ReviewSnippet_hideAllSocialActions;
        public static final int ReviewSnippet_hideRestaurantSeparator = R.styleable.ReviewSnippet_hideRestaurantSeparator;
        public static final int ReviewSnippet_hideRestaurantSocialActions = R.styleable.ReviewSnippet_hideRestaurantSocialActions;
        public static final int ReviewSnippet_hideReviewSocialActions = R.styleable.ReviewSnippet_hideReviewSocialActions;
        public static final int ReviewSnippet_hideUserSeparator = R.styleable.ReviewSnippet_hideUserSeparator;
        public static final int ReviewSnippet_hideUserSocialActions = R.styleable.ReviewSnippet_hideUserSocialActions;
        public static final int ReviewSnippet_setRestaurantSnippetInvisible = R.styleable.ReviewSnippet_setRestaurantSnippetInvisible;
        public static final int ReviewSnippet_setReviewPhotosInvisible = R.styleable.ReviewSnippet_setReviewPhotosInvisible;
        public static final int ReviewSnippet_setUserSnippetInvisible = R.styleable.ReviewSnippet_setUserSnippetInvisible;
        public static final int ReviewSnippet_socialSnippetPadding = R.styleable.ReviewSnippet_socialSnippetPadding;
        public static final int ReviewSnippet_truncateReviewText = R.styleable.ReviewSnippet_truncateReviewText;
    }
}
