/*
 * Fixed two-entry list used as the sex picker's rows; GenderSelectListener maps the picked index
 * back to one of these strings.
 */
package com.cytedex.workit.activity.me;

import java.util.ArrayList;

class GenderOptionList
        extends ArrayList<String>
{

    GenderOptionList(InformationActivity informationactivity)
    {
        super();
        activity = informationactivity;
        add("\u7537");
        add("\u5973");
    }

    final InformationActivity activity;
}
