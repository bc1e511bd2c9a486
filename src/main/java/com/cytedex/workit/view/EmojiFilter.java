/*
 * Filters typed or pasted text for the edit text by dropping listed chars and returning what is
 * left. Spans are kept only when nothing was removed.
 */
package com.cytedex.workit.view;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

class EmojiFilter implements InputFilter {
    final LthjEditText editText;

    EmojiFilter(LthjEditText editText) {
        this.editText = editText;
    }

    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuffer buffer = new StringBuffer();
        for (int i = start; i < end; i++) {
            char codePoint = source.charAt(i);
            // A match drops that char and also skips the one after it. With X a listed char,
            // "aXbc" comes out as "ac".
            if (codePoint == 55356 || codePoint == 55357 || codePoint == 10060 || codePoint == 9749 || codePoint == 9917 || codePoint == 10067 || codePoint == 10024 || codePoint == 11088 || codePoint == 9889 || codePoint == 9729 || codePoint == 11093 || codePoint == 9924) {
                i++;
            } else {
                buffer.append(codePoint);
            }
        }
        // Spans are copied so that styled input keeps them when nothing was removed.
        if (source instanceof Spanned && buffer.length() == end - start) {
            SpannableString sp = new SpannableString(buffer);
            TextUtils.copySpansFrom((Spanned) source, start, end, null, sp, 0);
            return sp;
        }
        // Plain input, and Spanned input that lost chars, comes back as the unstyled buffer, which
        // takes the place of the typed range.
        return buffer;
    }
}
