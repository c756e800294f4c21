/*
 * Formats phone input into groups of 3, 4 and 4 digits while the user types, and gives back the
 * bare digits. A TextWatcher rewrites the Editable after each change by stripping non-digits and
 * reinserting spaces, then puts the cursor back behind the same count of digits; getPhone removes
 * the spaces again.
 */
package com.video.pets.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 手机号输入框：输入时自动按 3-4-4 加空格显示（138 1234 5678），getPhone() 取不带空格的号码。
 */
public class PhoneTextView extends AppCompatEditText {

    public PhoneTextView(Context context) {
        this(context, null);
    }

    public PhoneTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PhoneTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_PHONE);
        addTextChangedListener(new TextWatcher() {
            // Set while the watcher replaces the text itself, so the afterTextChanged call that
            // the replace triggers returns at once instead of formatting again.
            private boolean formatting;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                String formatted = format(s.toString());
                if (!formatted.equals(s.toString())) {
                    // Keep the cursor behind the same number of digits as before.
                    int end = Math.max(0, getSelectionEnd());
                    // Counts only the digits left of the cursor; e.g. typing 4 after "138" gives
                    // "1384" with the cursor at 4, so digitsBefore is 4, the text becomes "138 4"
                    // and the cursor is placed at 5.
                    int digitsBefore = s.subSequence(0, Math.min(end, s.length())).toString().replaceAll("\\D", "").length();
                    // Filters (e.g. a maxLength counting digits only) must not cut the spaces.
                    InputFilter[] filters = s.getFilters();
                    s.setFilters(new InputFilter[0]);
                    formatting = true;
                    s.replace(0, s.length(), formatted);
                    formatting = false;
                    // Filters are restored after the replace so later typing is limited by them
                    // again.
                    s.setFilters(filters);
                    setSelection(cursorAfterDigits(formatted, digitsBefore));
                }
            }
        });
    }

    /** "13812345678" gives "138 1234 5678"; anything but digits is dropped. */
    private static String format(String text) {
        String digits = text.replaceAll("\\D", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // A space goes before the 4th and the 8th digit only; digits past the 11th are
            // appended with no further spaces.
            if (i == 3 || i == 7) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
        }
        return sb.toString();
    }

    /**
     * Returns the index right after the given count of digits, before any space that follows; e.g.
     * "138 1234" with 3 digits gives 3. Zero digits gives 0, and asking for more digits than the
     * text holds gives its length.
     */
    private static int cursorAfterDigits(String formatted, int digits) {
        int seen = 0;
        for (int i = 0; i < formatted.length(); i++) {
            if (seen == digits) {
                return i;
            }
            if (Character.isDigit(formatted.charAt(i))) {
                seen++;
            }
        }
        return formatted.length();
    }

    /** The number without spaces, e.g. "13812345678". */
    public String getPhone() {
        return getText() == null ? "" : getText().toString().replace(" ", "");
    }
}
