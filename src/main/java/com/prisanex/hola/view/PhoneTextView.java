/*
 * An edit box that keeps a typed phone number in 3-4-4 groups, rebuilding the text on every change
 * and returning it without dashes through getPhone().
 */
package com.prisanex.hola.view;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class PhoneTextView extends AppCompatEditText {

    private final char CUT = '-';

    public PhoneTextView(Context context) {
        super(context);
    }

    public PhoneTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhoneTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        if (text == null || text.length() == 0)
            return;
        // Drops dashes except ones at text positions 3 and 8, and puts a dash before a non-dash
        // character that makes the result 4 or 9 long; '13812345678' becomes '138-1234-5678'.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {//去掉-,重新加-
            if (i == 3 || i == 8 || text.charAt(i) != CUT) {
                sb.append(text.charAt(i));
                if (sb.length() == 4 || sb.length() == 9) {
                    if (sb.charAt(sb.length() - 1) != CUT) {
                        sb.insert(sb.length() - 1, CUT);
                    }
                }
            }
        }
        if (!sb.toString().equals(text.toString())) {//需要重新添加-
            // When the rebuilt character at the edit start is a dash, the caret moves one further
            // on a deletion and one back otherwise; elsewhere a one-character insert leaves it at
            // start.
            int index = start + 1;
            if (start < sb.length() && sb.charAt(start) == CUT) {//修改处是-,调整光标位置
                if (lengthAfter == 0) {
                    index += 1;
                } else {
                    index -= 1;
                }
            } else {
                if (lengthAfter == 1) {
                    index -= 1;
                }
            }
            setText(sb.toString());
            setSelection(index);
        } else if (text.subSequence(text.length() - 1, text.length()).toString().equals(String.valueOf(CUT))) {//末尾是-时删掉
            // When the text already matches but ends in a dash, as '138-' after deleting the digit
            // that followed it, the dash is removed too and the caret goes to the end.
            sb.deleteCharAt(text.subSequence(0, text.length() - 1).length());
            setText(sb.toString());
            setSelection(sb.length());
        }
    }

    @Override
    public Editable getText() {
        return super.getText();
    }

    public String getPhone() {
        String s = getText().toString();
        if (s == null || s.isEmpty())
            return "";
        // Strips the dashes, so '138-1234-5678' gives '13812345678'.
        return s.replace(String.valueOf(CUT), "");
    }
}
