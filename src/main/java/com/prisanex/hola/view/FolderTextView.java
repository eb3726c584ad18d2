/*
 * Folds long text when it is measured. setText keeps the whole text in fullText; onMeasure lays it
 * out and, when it runs past FOLD_LINE lines, swaps in a shortened copy built by fold and measures
 * again. setInnerText marks these swaps so setText does not overwrite fullText or reset folded.
 * foldedWidth lets a measure at another width restore the whole text and fold it anew, and
 * onTouchEvent uses folded to catch taps on the last characters.
 */
package com.prisanex.hola.view;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that shows at most FOLD_LINE lines; longer text is cut and ends with "...更多".
 * Tapping "更多" calls the FolderMoreClick instead of the view's own click listener.
 */
public class FolderTextView extends AppCompatTextView {
    private static final int FOLD_LINE = 2;
    private static final String ELLIPSIS = "...";
    private static final String MORE = "更多";
    private static final int MORE_COLOR = 0xFFE94E77;

    private CharSequence fullText;
    private boolean folded;
    private boolean settingInnerText;
    private int foldedWidth;
    private FolderMoreClick folderMoreClick;

    public interface FolderMoreClick {
        void onMoreClick();
    }

    public FolderTextView(Context context) {
        super(context);
    }

    public FolderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FolderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFolderMoreClick(FolderMoreClick folderMoreClick) {
        this.folderMoreClick = folderMoreClick;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!settingInnerText) {
            // A null text is kept as empty, and any text set from outside stays unfolded until the
            // next measure.
            fullText = text == null ? "" : text;
            folded = false;
        }
        super.setText(text, type);
    }

    private void setInnerText(CharSequence text) {
        settingInnerText = true;
        setText(text);
        settingInnerText = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (folded && getMeasuredWidth() != foldedWidth) {
            // measured at another width: fold again from the whole text
            setInnerText(fullText);
            folded = false;
            // Measuring again gives a layout of the whole text at the new width for the check
            // below.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
        Layout layout = getLayout();
        // Folding happens only when the layout is longer than FOLD_LINE lines, e.g. text that
        // wraps to three lines at the current width.
        if (!folded && fullText != null && layout != null && layout.getLineCount() > FOLD_LINE) {
            setInnerText(fold(layout));
            folded = true;
            foldedWidth = getMeasuredWidth();
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private CharSequence fold(Layout layout) {
        // The cut is made on the last line kept: characters are dropped from its end, trailing
        // newlines included, until the line fits next to "...更多".
        int start = layout.getLineStart(FOLD_LINE - 1);
        int end = layout.getLineEnd(FOLD_LINE - 1);
        float available = layout.getWidth() - getPaint().measureText(ELLIPSIS + MORE);
        // E.g. if the second line spans characters 40..80 and only 30 of them fit beside the
        // suffix, end drops to 70 and the text keeps characters 0..69.
        while (end > start && (fullText.charAt(end - 1) == '\n'
                || getPaint().measureText(fullText, start, end) > available)) {
            end--;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(fullText, 0, end).append(ELLIPSIS);
        int moreStart = builder.length();
        builder.append(MORE);
        builder.setSpan(new ForegroundColorSpan(MORE_COLOR), moreStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap counts as "更多" when its character offset falls on the last MORE.length()
        // characters of the shown text, and returning true keeps the normal click from firing.
        if (folded && folderMoreClick != null && event.getAction() == MotionEvent.ACTION_UP
                && getOffsetForPosition(event.getX(), event.getY()) >= getText().length() - MORE.length()) {
            setPressed(false);
            folderMoreClick.onMoreClick();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
