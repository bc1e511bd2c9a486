/*
 * Click handler for one card's edit control. It opens AddEmployeeCardActivity_ from the adapter's
 * host activity and passes the tapped card through withSimple, so the form starts filled with that
 * card.
 */
package com.cytedex.workit.activity.me;

import android.view.View;

import com.cytedex.rest.domain.vo.WorkCardSimple;

class EditCardClickListener implements View.OnClickListener
{
    final WorkCardSimple card;

    final EmployeeCardAdapter adapter;

    EditCardClickListener(EmployeeCardAdapter adapter, WorkCardSimple card)
    {
        this.adapter = adapter;
        this.card = card;
    }

    @Override
    public void onClick(View view) {
        AddEmployeeCardActivity_.builder(adapter.activity).withSimple(card).start();
    }

}
