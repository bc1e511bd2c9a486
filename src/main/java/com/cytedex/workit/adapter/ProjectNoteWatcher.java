/*
 * Copies the text of a note field into the note of the pager item currently shown, on every text
 * change, so the item list holds the latest typed note.
 */
package com.cytedex.workit.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.cytedex.rest.domain.vo.ProjectItemVo;
import com.cytedex.workit.view.LthjEditText;

class ProjectNoteWatcher implements TextWatcher {
    final TaskItemPagerAdapter owner;
    final LthjEditText editText;

    ProjectNoteWatcher(TaskItemPagerAdapter owner, LthjEditText editText) {
        this.owner = owner;
        this.editText = editText;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the whole editText rather than s. The pager's current page must be the one that
        // owns editText.
        String content = editText.getText().toString();
        // Throws if the pager's current index falls outside owner.items.
        owner.items.get(owner.pager.getCurrentItem()).setNote(content);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
