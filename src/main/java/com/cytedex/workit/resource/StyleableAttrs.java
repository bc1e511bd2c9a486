package com.cytedex.workit.resource;

import com.cytedex.workit.R;

/**
 * The attribute sets that the app's own views read from their layouts.
 */
public final class StyleableAttrs {

    /** ClearEditText: index 0 is the delete icon. */
    public static final int[] ETWithDelete = R.styleable.ETWithDelete;

    /** Widget_Item: 0 hide bottom line, 1 title colour, 2 icon, 3 icon height, 4 icon width, 5 hide right view, 6 title. */
    public static final int[] ItemWidget = R.styleable.ItemWidget;

    private StyleableAttrs() {
    }
}
