/*
 * Input filter that accepts an edit only when the whole resulting text parses as an integer inside
 * a range.
 */
package com.Mideno.Anglo;

import android.text.InputFilter;
import android.text.Spanned;

public class RangeInputFilter implements InputFilter {
    private int mStart, mEnd;

    public RangeInputFilter(String min, String max) {
        // A min or max that is not an integer makes the constructor throw NumberFormatException.
        mStart = Integer.parseInt(min);
        mEnd = Integer.parseInt(max);
    }

    private boolean isInRange(int a, int b, int value) {
        // The bounds may be given in either order, and both ends are included.
        return b > a ? value >= a && value <= b : value >= b && value <= a;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Builds the text as it would be after the edit; with a range of 1 to 12, typing "5"
            // after "1" gives "15", which is rejected, while "2" gives "12", which is accepted.
            int input = Integer.parseInt(dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length()));
            if (isInRange(mStart, mEnd, input))
                return null;
        } catch (NumberFormatException nfe) { }
        // Returning "" discards the typed input, and so does any text that does not parse.
        return "";
    }
}
