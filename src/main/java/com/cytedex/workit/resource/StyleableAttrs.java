package com.cytedex.workit.resource;

import com.cytedex.workit.R;

/**
 * The attribute sets that the app's own views read from their layouts.
 */
public final class StyleableAttrs {

    /** ClearEditText: index 0 is the delete icon. */
    public static final int[] ETWithDelete = R.styleable.ETWithDelete;

    private StyleableAttrs() {
    }
}
