package mabbas007.tagsedittext;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for the project's fork of TagsEditText (mabbas007, not served here): a text field whose
 * text starts with the tags, each marked by a span, followed by what the user is typing. Editing
 * into a tag drops that whole tag; the listeners hear of the removed tag and the remaining list.
 * Typed text becomes a tag at the editor action (or at a space, unless spaces are allowed in tags),
 * except when a TagActionListener is set: then the action goes to it, and its getSelectedTags is
 * the tag list the field checks its chips against. While the field rewrites its
 * own text, mIsAfterTextWatcherEnabled is false so callers' watchers can skip it.
 */
public class TagsEditText extends AutoCompleteTextView {

    private static final String SEPARATOR = " ";

    public boolean mIsAfterTextWatcherEnabled = true;
    private boolean tagsWithSpacesEnabled;
    private final List<String> tags = new ArrayList<>();
    private TagsEditListener tagsEditListener;
    private TagsChangedListener tagsChangedListener;
    private TagActionListener tagActionListener;

    public TagsEditText(Context context) {
        this(context, null);
    }

    public TagsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mIsAfterTextWatcherEnabled) {
                    onEdited(s);
                }
            }
        });
    }

    public void setTags(List<String> tags) {
        this.tags.clear();
        if (tags != null) {
            this.tags.addAll(tags);
        }
        render("");
    }

    public void setTagsWithSpacesEnabled(boolean enabled) {
        this.tagsWithSpacesEnabled = enabled;
    }

    public void setTagsListener(TagsEditListener listener) {
        this.tagsEditListener = listener;
    }

    public void setTagsListener(TagsChangedListener listener) {
        this.tagsChangedListener = listener;
    }

    public void setTagActionListener(TagActionListener listener) {
        this.tagActionListener = listener;
    }

    @Override
    public void onEditorAction(int actionCode) {
        super.onEditorAction(actionCode);
        if (tagActionListener != null) {
            tagActionListener.onAction();
        } else {
            addTypedTag();
        }
        if (tagsEditListener != null) {
            tagsEditListener.onEditingFinished();
        }
    }

    private void addTypedTag() {
        String typed = typedText().trim();
        if (typed.isEmpty()) {
            return;
        }
        tags.add(typed);
        render("");
        notifyTagsChanged();
    }

    /** Writes the tags as marked chips, then the typed text. */
    private void render(String typed) {
        mIsAfterTextWatcherEnabled = false;
        SpannableStringBuilder text = new SpannableStringBuilder();
        for (String tag : tags) {
            int start = text.length();
            text.append(tag);
            text.setSpan(new TagSpan(tag), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.append(SEPARATOR);
        }
        text.append(typed);
        setText(text);
        setSelection(text.length());
        mIsAfterTextWatcherEnabled = true;
    }

    private void onEdited(Editable text) {
        TagSpan[] spans = text.getSpans(0, text.length(), TagSpan.class);
        List<String> kept = new ArrayList<>();
        int removed = -1;
        int index = 0;
        List<String> known = tagActionListener != null && tagActionListener.getSelectedTags() != null
                ? new ArrayList<>(tagActionListener.getSelectedTags()) : new ArrayList<>(tags);
        for (String tag : known) {
            TagSpan span = index < spans.length ? spans[index] : null;
            String shown = span == null ? null
                    : text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
            if (span != null && span.tag.equals(tag) && tag.equals(shown)) {
                kept.add(tag);
                index++;
            } else {
                if (span != null && span.tag.equals(tag)) {
                    index++;
                }
                if (removed < 0) {
                    removed = kept.size();
                }
            }
        }
        if (removed >= 0) {
            String typed = typedText();
            tags.clear();
            tags.addAll(kept);
            render(typed);
            if (tagsEditListener != null) {
                tagsEditListener.onTagRemoved(removed);
            }
            notifyTagsChanged();
            return;
        }
        String typed = typedText();
        if (text.length() == 0 && tagActionListener != null) {
            tagActionListener.onClear();
        } else if (!tagsWithSpacesEnabled && typed.endsWith(SEPARATOR)) {
            addTypedTag();
        }
    }

    /** The text after the last tag. */
    private String typedText() {
        Spannable text = getText();
        TagSpan[] spans = text.getSpans(0, text.length(), TagSpan.class);
        int end = 0;
        for (TagSpan span : spans) {
            end = Math.max(end, text.getSpanEnd(span) + SEPARATOR.length());
        }
        return end >= text.length() ? "" : text.subSequence(end, text.length()).toString();
    }

    private void notifyTagsChanged() {
        List<String> current = new ArrayList<>(tags);
        if (tagsEditListener != null) {
            tagsEditListener.onTagsChanged(current);
        }
        if (tagsChangedListener != null) {
            tagsChangedListener.onTagsChanged(current);
            tagsChangedListener.onTagsSizeChanged();
        }
        if (tagActionListener != null) {
            tagActionListener.onTagsChanged(current);
        }
    }

    /**
     * Only a background colour marks a tag here, while the public mabbas007 TagsEditText draws
     * each tag as an image chip.
     */
    private static final class TagSpan extends BackgroundColorSpan {
        final String tag;

        TagSpan(String tag) {
            super(Color.parseColor("#E9F6F4"));
            this.tag = tag;
        }
    }

    /** Hears of tag changes and removals. */
    public interface TagsEditListener {
        void onTagsChanged(Collection<String> tags);

        void onEditingFinished();

        void onTagRemoved(int position);
    }

    /** A TagsEditListener whose methods do nothing, to override the ones needed. */
    public static class TagsEditListenerAdapter implements TagsEditListener {
        @Override
        public void onTagsChanged(Collection<String> tags) {
        }

        @Override
        public void onEditingFinished() {
        }

        @Override
        public void onTagRemoved(int position) {
        }
    }

    /** Hears of tag changes and of the tag count changing the field's size. */
    public interface TagsChangedListener {
        void onTagsChanged(Collection<String> tags);

        void onTagsSizeChanged();
    }

    /**
     * Takes over the editor action (a search, say) and hears when tags are removed or the text is
     * cleared; getSelectedTags gives the caller's tag list.
     */
    public interface TagActionListener {
        List<String> getSelectedTags();

        void onAction();

        void onTagsChanged(List<String> tags);

        void onClear();
    }
}
