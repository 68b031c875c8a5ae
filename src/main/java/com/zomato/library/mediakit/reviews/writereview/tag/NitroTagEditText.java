/*
 * An editable text field that turns '@' mentions into bold, coloured user tags and reports what is
 * typed after the '@'. TagTextWatcher tracks mentionStart, the index of the active '@', sends the
 * typed query to TagQueryListener and keeps tagRect at that line's bounds. setTag then replaces
 * the query with the chosen name and records the name's StyleSpan against the user id in tagMap.
 * Tags act as single units: the first edit touching one is undone and the whole tag selected, and
 * a second edit over that selection deletes it with its spans. Every programmatic rewrite detaches
 * the watcher and reattaches it afterwards, so the watcher never reacts to its own changes.
 */
package com.zomato.library.mediakit.reviews.writereview.tag;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Layout;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.mediakit.MediaKitR;
import com.zomato.library.mediakit.MediaTextUtils;
import com.zomato.library.mediakit.model.MediaItem;
import com.zomato.library.mediakit.model.UserProfile;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.util.UiUtils;

import java.util.HashMap;

public class NitroTagEditText extends ZEditTextFinal {

	/**
	 * Maps each tag's StyleSpan to the tagged user id; it is created on the first setTag and
	 * replaced by setReviewText.
	 */
	private HashMap<StyleSpan, Integer> tagMap;
	/**
	 * Index of the '@' of the mention being typed, or -1 when there is none.
	 */
	private int mentionStart = -1;
	private Rect tagRect = new Rect();
	private TagQueryListener queryListener;
	private CharacterCountListener countListener;
	private TextWatcher tagWatcher;

	public interface CharacterCountListener {
		void onCountChanged(int count);
	}

	public interface TagQueryListener {
		void onQueryChanged(String query);
	}

	private class TagTextWatcher implements TextWatcher {

		/**
		 * pendingText is a copy of the text from before an edit that touched a tag and is used to
		 * undo it. activeTagSpan is the tag last selected this way. spansToRemove holds spans to
		 * strip once a whole tag has been replaced.
		 */
		private SpannableStringBuilder pendingText;
		private StyleSpan activeTagSpan;
		private boolean tagChanged = false;
		private Object[] spansToRemove;

		@Override
		public void beforeTextChanged(CharSequence text, int start, int count, int after) {
			// Any StyleSpan counts as a tag. A cursor strictly inside a tag finds it. On a
			// deletion, a tag ending exactly at the cursor is found too, so a backspace right
			// after a tag reaches it.
			StyleSpan span = findTagSpanAt(getSelectionEnd());
			if (span == null && after < count) {
				span = findTagSpanEndingAtSelection();
			}

			if (span != null) {
				pendingText = new SpannableStringBuilder(text);
				// Example: tag "Alice" spans 4 to 9 and the cursor is at 9. The first backspace
				// (start 8, count 1) meets a new span, so tagChanged is set and the edit is undone
				// with 4 to 9 selected. The next backspace (start 4, count 5) meets the same span
				// with its full length, so tagChanged stays false and the deletion goes through.
				if (span != activeTagSpan
						|| count != pendingText.getSpanEnd(span) - pendingText.getSpanStart(span)) {
					activeTagSpan = span;
					tagChanged = true;
				} else {
					tagChanged = false;
				}
			} else {
				tagChanged = false;
			}

			if (activeTagSpan != null) {

				SpannableStringBuilder builder = (SpannableStringBuilder) getEditableText();

				int tagStart = builder.getSpanStart(activeTagSpan);
				int tagEnd = builder.getSpanEnd(activeTagSpan);

				// Spans are queued for removal only when the edit replaces exactly the tag's
				// range, as with the second backspace in the example.
				if (tagStart == start && tagEnd == start + count) {
					spansToRemove = builder.getSpans(tagStart, tagEnd, Object.class);
				}
			}
		}

		private StyleSpan findTagSpanAt(int position) {
			SpannableStringBuilder editable = (SpannableStringBuilder) getEditableText();

			int textLength = editable.length();

			StyleSpan[] boldSpans = editable.getSpans(0, textLength, StyleSpan.class);
			for (int i = 0; i < boldSpans.length; i++) {
				StyleSpan boldSpan = boldSpans[i];
				int spanEnd = editable.getSpanEnd(boldSpan);
				if (position > editable.getSpanStart(boldSpan) && position < spanEnd) {
					return boldSpan;
				}
			}

			return null;
		}

		private StyleSpan findTagSpanEndingAtSelection() {
			int selectionEnd = getSelectionEnd();

			SpannableStringBuilder editable = (SpannableStringBuilder) getEditableText();

			int textLength = editable.length();

			StyleSpan[] boldSpans = editable.getSpans(0, textLength, StyleSpan.class);
			for (int i = 0; i < boldSpans.length; i++) {
				StyleSpan boldSpan = boldSpans[i];
				int spanEnd = editable.getSpanEnd(boldSpan);
				if (spanEnd == selectionEnd) {
					return boldSpan;
				}
			}

			return null;
		}

		@Override
		public void onTextChanged(CharSequence text, int start, int before, int count) {
			int currentCursorPosition = getSelectionEnd() - 1;

			if (text.length() < 1 || currentCursorPosition == -1) {
				mentionStart = -1;
			} else if (text.length() >= currentCursorPosition
					&& text.charAt(currentCursorPosition) == '@') {
				mentionStart = currentCursorPosition;
			} else if (mentionStart != -1 && count < before) {
				if (currentCursorPosition <= mentionStart) {
					mentionStart = -1;
				}
			} else if (text.length() >= currentCursorPosition
					&& text.charAt(currentCursorPosition) == '\n') {
				mentionStart = -1;
				if (queryListener != null) {
					queryListener.onQueryChanged("");
				}
			}
		}

		@Override
		public void afterTextChanged(Editable s) {

			if (tagChanged) {

				removeTextWatcher();

				// Restores the pre-edit copy, which carries the tag span, so activeTagSpan still
				// gives the range to select.
				setFormattedText(pendingText, TextView.BufferType.SPANNABLE);
				int tagStart = pendingText.getSpanStart(activeTagSpan);
				int tagEnd = pendingText.getSpanEnd(activeTagSpan);
				setSelectionRange(tagStart, tagEnd);
				setTextWatcher(tagWatcher);
			} else if (mentionStart == -1) {
				int currentCursorPosition = getSelectionEnd() - 1;
				if (s.length() >= currentCursorPosition && currentCursorPosition != -1
						&& s.charAt(currentCursorPosition) != '\n') {
					mentionStart = findMentionStart(currentCursorPosition);
				}
			}

			// Keeps mentionStart + 1 no greater than the cursor for the query subSequence below.
			if (mentionStart >= getSelectionEnd()) {
				mentionStart = -1;
			}

			ViewGroup.LayoutParams params = getLayoutParams();
			if (!tagChanged && mentionStart >= 0) {

				Layout layout = getLayout();

				// tagRect takes the bounds of the line holding the '@', with bottom replaced by
				// that line's baseline minus its ascent; callers read it through getTagRectBounds.
				int textLine = layout.getLineForOffset(mentionStart);

				layout.getLineBounds(textLine, tagRect);
				float textLineHeight = layout.getLineBaseline(textLine) - layout.getLineAscent(textLine);
				tagRect.bottom = (int) textLineHeight;

				setLayoutParams(params);

				// The query is the trimmed text between the '@' and the cursor: for "hi @jo" with
				// the cursor at 6 and mentionStart 3, it is "jo".
				String query = s.subSequence(mentionStart + 1, getSelectionEnd()).toString().trim();
				if (queryListener != null) {
					queryListener.onQueryChanged(query);
				}
			}

			if (countListener != null) {
				countListener.onCountChanged(countCharacters(s));
			}

			// Spans are removed only after the edit has gone through. The text is then rewritten
			// without the watcher, and the cursor is put back.
			if (spansToRemove != null) {
				int currentSelection = getSelectionEnd();
				int spansLength = spansToRemove.length;
				SpannableStringBuilder builder = (SpannableStringBuilder) getEditableText();
				for (int i = 0; i < spansLength; i++) {
					builder.removeSpan(spansToRemove[i]);
				}
				removeTextWatcher();
				setFormattedText(builder, TextView.BufferType.SPANNABLE);
				setSelection(currentSelection);
				setTextWatcher(tagWatcher);
				spansToRemove = null;
			}
		}
	}

	public NitroTagEditText(@NonNull Context context) {
		super(context);
		init();
	}

	public NitroTagEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public NitroTagEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	public NitroTagEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
			int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	private void init() {
		tagWatcher = new TagTextWatcher();
		setTextWatcher(tagWatcher);
		setEditTextFontFace(1);
	}

	public void setOnQueryChangeListener(TagQueryListener listener) {
		queryListener = listener;
	}

	public void setOnCharacterCountChangeListener(CharacterCountListener listener) {
		countListener = listener;
	}

	public void setTag(UserProfile tag) {

		if (tag == null) {
			return;
		}

		SpannableStringBuilder text = (SpannableStringBuilder) getEditableText();

		// Needs an active mention. The text from mentionStart up to the cursor is replaced by the
		// name and a space. For "hi @jo" with the cursor at 6 and the name "John", the text
		// becomes "hi John " plus whatever followed, and the cursor lands at 3 + 4 + 1 = 8.
		SpannableStringBuilder beforeTag = (SpannableStringBuilder) text.subSequence(0, mentionStart);
		SpannableStringBuilder afterTagQuery = (SpannableStringBuilder) text.subSequence(
				getSelectionEnd(), text.length());

		SpannableString name = new SpannableString(tag.getName());
		name.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(MediaKitR.ColorResources.color_absolute_black)), 0,
				name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		name.setSpan(new StyleSpan(Typeface.BOLD), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		SpannedString resultText = (SpannedString) TextUtils.concat(beforeTag, name, " ", afterTagQuery);

		// The StyleSpan just set on name becomes the key for this user id.
		StyleSpan[] spans = name.getSpans(0, name.length(), StyleSpan.class);
		if (tagMap == null) {
			tagMap = new HashMap<>();
		}
		tagMap.put(spans[0], tag.getUserId());

		removeTextWatcher();
		setFormattedText(resultText, TextView.BufferType.SPANNABLE);
		setSelection(mentionStart + name.length() + 1);

		mentionStart = -1;

		setTextWatcher(tagWatcher);
	}

	@Override
	public void setFormattedText(CharSequence text, TextView.BufferType type) {
		// Reports the count for every text set through here, including the watcher's own rewrites
		// and setReviewText.
		if (countListener != null) {
			countListener.onCountChanged(countCharacters(text));
		}
		super.setFormattedText(text, type);
	}

	public HashMap<StyleSpan, Integer> getTagMap() {
		return tagMap;
	}

	// Looks back up to 20 characters for an '@' that is not part of an existing tag
	private int findMentionStart(int position) {
		if (position < 0) {
			return -1;
		}

		int index = -1;
		String text = getText();
		if (TextUtils.isEmpty(text)) {
			return -1;
		}
		// Searches at most 21 characters, from position - 20 up to and including position, and
		// only after the last newline among them.
		int start = position - 20;
		start = start < 0 ? 0 : start;
		int end = position + 1;
		String segment = text.substring(start, end);
		int newLineStart = segment.lastIndexOf("\n");
		newLineStart = newLineStart == -1 ? 0 : newLineStart;

		SpannableStringBuilder builder = (SpannableStringBuilder) getEditableText();


		StyleSpan[] spans = builder.getSpans(0, builder.length(), StyleSpan.class);
		// Moves the search start past the end of any tag that lies wholly beyond that point, so an
		// '@' inside an earlier tag is not taken. Example: a window starting at 5 with a tag from
		// 10 to 14 gives a segment start of 14 - 5 = 9.
		for (int i = 0; i < spans.length; i++) {
			StyleSpan span = spans[i];
			int spanEnd = builder.getSpanEnd(span);
			int spanStart = builder.getSpanStart(span);
			if (spanStart >= start + newLineStart && spanEnd <= end) {
				newLineStart = spanEnd - start;
			}
		}

		segment = segment.substring(newLineStart);
		int pos = segment.lastIndexOf("@");
		if (pos != -1) {
			index = pos + start + newLineStart;
		}

		return index;
	}

	public void setReviewText(MediaItem reviewItem) {
		if (reviewItem == null) {
			return;
		}

		SpannableStringBuilder spannableText = UiUtils.parseUserMentions(
				reviewItem.getTitle(), reviewItem.getLabels(), false, null);

		// Existing mentions are parsed into spans, and tagMap is rebuilt from them, replacing any
		// earlier entries.
		tagMap = MediaTextUtils.mapSpansToIds(spannableText, reviewItem.getLabels());

		setFormattedText(spannableText, TextView.BufferType.SPANNABLE);
		setSelection(spannableText.length());
	}

	public Rect getTagRectBounds() {
		return tagRect;
	}

	public void clearMentionStart() {
		mentionStart = -1;
	}

	/**
	 * Trims the ends and collapses runs of spaces before counting, so "  a   b " counts as 3.
	 */
	private int countCharacters(CharSequence text) {
		return text.toString().trim().replaceAll(" +", " ").length();
	}
}
