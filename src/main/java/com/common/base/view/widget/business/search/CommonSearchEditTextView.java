/*
 * A compound search bar that inflates its own layout and reports search, back, clear and text
 * changes to an OnSearchEditListener. A text watcher keeps the trimmed input in keyword and
 * switches between the clear and voice buttons. On a real change it asks an attached
 * CommonSearchHintListView for suggestions or, when none is attached, notifies an
 * OnKeywordChangedListener. Searches start from the search button or the keyboard action, and both
 * hide the keyboard. Voice results are appended to the current text, and releaseVoice destroys the
 * recognizer helper created during setup.
 */
package com.common.base.view.widget.business.search;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.R;
import com.common.base.util.TextViewUtils;
import com.common.base.util.speech.SpeechRecognizerHelper;
import com.galbetra.android.lib.util.KeyboardUtils;

public class CommonSearchEditTextView extends FrameLayout {

    /**
     * Last trimmed input seen by the watcher or taken on a search tap. New text is compared
     * against it so the same hint request is not sent twice.
     */
    private String keyword = "";

    EditText editText;

    ImageView voiceButton;

    ImageView clearButton;

    ImageView searchIcon;

    LinearLayout searchLayout;

    LinearLayout cancelLayout;

    LinearLayout editLayout;

    LinearLayout searchBackground;

    View backView;

    TextView rightTextView;

    /**
     * Created once in initViews with insertKeyword as its result callback.
     */
    private SpeechRecognizerHelper voiceHelper;

    public interface OnSearchEditListener {

        void onSearch(String keyword);

        void onBackClicked();

        void onAfterTextChanged(CharSequence s);

        void onClearClicked();
    }

    /**
     * setRightText replaces this as well, so whichever of the two setters runs last wins.
     */
    private OnSearchEditListener searchListener;

    private CommonSearchHintListView hintListView;

    public CommonSearchEditTextView(Context context) {
        this(context, null);
    }

    public CommonSearchEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonSearchEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflating with this as the root attaches the layout directly to this FrameLayout, so
     * parentView is this view.
     */
    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View parentView = inflater.inflate(R.layout.common_search_layout_search_input, this);
        searchBackground = parentView.findViewById(R.id.ll_search_background);
        editText = parentView.findViewById(R.id.et_search);
        voiceButton = parentView.findViewById(R.id.iv_voice);
        clearButton = parentView.findViewById(R.id.iv_clear);
        searchIcon = parentView.findViewById(R.id.iv_search_icon);

        searchLayout = parentView.findViewById(R.id.ll_search);
        cancelLayout = parentView.findViewById(R.id.ll_cancel);

        editLayout = parentView.findViewById(R.id.ll_edit);
        backView = parentView.findViewById(R.id.iv_back);

        rightTextView = parentView.findViewById(R.id.tv_search_right_text);

        voiceHelper = SpeechRecognizerHelper.create(getContext(), this::insertKeyword);
        SearchClickListener clickListener = new SearchClickListener();
        searchLayout.setOnClickListener(clickListener);
        cancelLayout.setOnClickListener(clickListener);
        voiceButton.setOnClickListener(clickListener);
        clearButton.setOnClickListener(clickListener);
        backView.setOnClickListener(clickListener);
        SearchTextWatcher textWatcher = new SearchTextWatcher();
        editText.addTextChangedListener(textWatcher);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // For the two accepted action ids it searches with the stored keyword, which the
                // watcher keeps equal to the trimmed text, then hides the keyboard and consumes
                // the event. Any other action falls through to default handling.
                if (actionId == 3 || actionId == 0) {
                    if (searchListener != null) {
                        searchListener.onSearch(keyword);
                    }
                    KeyboardUtils.hideKeyboard(editText, getContext());
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Appends instead of replacing: old text "hea" plus the result "rt" gives "heart", and the
     * cursor moves to the end. Setting the text fires the watcher, so hints are requested just as
     * for typing.
     */
    private void insertKeyword(String keyword) {
        if (editText != null) {
            String oldText = editText.getText().toString();
            String newText = "%s%s";
            editText.setText(String.format(newText, oldText, keyword));
            Editable editText1 = editText.getText();
            editText.setSelection(editText1.length());
        }
    }

    public EditText getEditText() {
        return editText;
    }


    public void setHintListView(CommonSearchHintListView hintListView) {
        this.hintListView = hintListView;
    }

    public void setOnSearEditTextListener(OnSearchEditListener onSearchEditTextListener) {
        this.searchListener = onSearchEditTextListener;
    }

    /**
     * 设置文字，关闭搜索提示请求
     **/
    private boolean searchRequestEnabled = true;

    /**
     * Trims the text, then sets it with searchRequestEnabled off. For non-empty text the watcher
     * still updates keyword and the buttons but sends no hint request or keyword callback. The
     * flag can be restored right after because TextView calls the watcher synchronously inside
     * setText. Null input is ignored.
     */
    public void setTextSkipRequest(String text) {
        if (text == null) {
            return;
        }
        text = text.trim();
        searchRequestEnabled = false;
        editText.setText(text);
        searchRequestEnabled = true;
        // Uses the trimmed length, which matches the text just set.
        editText.setSelection(text.length());
    }

    public void clearInputFocus() {
        editText.clearFocus();
    }

    public void requestInputFocus() {
        editText.requestFocus();
    }

    public void setBackVisible(int visibility) {
        backView.setVisibility(visibility);
    }

    public void setSearchVisible(int visibility) {
        searchLayout.setVisibility(visibility);
    }

    public void setCancelVisible(int visible) {
        cancelLayout.setVisibility(visible);
    }

    public void setSearchIconVisible(int visibility) {
        searchIcon.setVisibility(visibility);
    }

    public void setEditBackground(int resId) {
        editLayout.setBackgroundResource(resId);
    }

    /**
     * Takes a color resource id, not a color value, and applies it to the inner background layout
     * rather than to this view.
     */
    @SuppressWarnings("deprecation")
    public void setBackground(int color) {
        searchBackground.setBackgroundColor(getResources().getColor(color));
    }

    public void releaseVoice() {
        if (voiceHelper != null) {
            voiceHelper.destroy();
        }
    }

    /**
     * Sets the right-side label and replaces any listener given to setOnSearEditTextListener.
     */
    public void setRightText(String rightText, OnSearchEditListener listener) {
        TextViewUtils.setTextOrEmpty(rightTextView, rightText);
        this.searchListener = listener;
    }

    public void setOnTextWatcher(OnKeywordChangedListener listener) {
        this.textChangedListener = listener;
    }

    private OnKeywordChangedListener textChangedListener;

    public interface OnKeywordChangedListener {
        void onKeywordChanged(String keyword);
    }

    /**
     * Back and cancel both report onBackClicked. Only the search button refreshes keyword from the
     * current trimmed text before calling onSearch.
     */
    private class SearchClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_voice) {
                voiceHelper.startListening();
            } else if (id == R.id.iv_clear) {
                // Clearing fires the watcher, which resets keyword and, if a hint list is
                // attached, hides it before onClearClicked runs.
                editText.setText("");
                if (searchListener != null) {
                    searchListener.onClearClicked();
                }
            } else if (id == R.id.ll_search) {
                keyword = editText.getText().toString().trim();
                if (searchListener != null) {
                    searchListener.onSearch(keyword);
                }
                KeyboardUtils.hideKeyboard(editText, getContext());
            } else if (id == R.id.iv_back) {
                if (searchListener != null) {
                    searchListener.onBackClicked();
                }
            } else if (id == R.id.ll_cancel) {
                if (searchListener != null) {
                    searchListener.onBackClicked();
                }
            }
        }
    }

    private class SearchTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s == null) {
                return;
            }
            String str = s.toString().trim();
            // Empty input always shows the voice button, resets keyword and clears the hint list,
            // even while requests are disabled.
            if (TextUtils.isEmpty(str)) {
                clearButton.setVisibility(View.GONE);
                voiceButton.setVisibility(View.VISIBLE);
                keyword = str;
                if (hintListView != null) {
                    hintListView.setKeywordAndRequest(keyword);
                }
                return;
            } else {
                clearButton.setVisibility(View.VISIBLE);
                voiceButton.setVisibility(View.GONE);
            }
            // Skips values that have not changed after trimming. For example, typing a trailing
            // space after "cold" trims back to "cold" and sends nothing.
            if (keyword.equals(str)) {
                return;
            }
            keyword = str;
            // An attached hint list takes precedence; textChangedListener is told only when no
            // hint list is set.
            if (searchRequestEnabled) {
                if (hintListView != null) {
                    hintListView.setKeywordAndRequest(keyword);
                } else {
                    if (textChangedListener != null) {
                        textChangedListener.onKeywordChanged(keyword);
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs for every edit, including those made by setTextSkipRequest, and passes the
            // untrimmed text.
            if (searchListener != null) {
                searchListener.onAfterTextChanged(s);
            }
        }
    }

}
