/*
 * Writes a note field's text into its fragment's note list each time the field loses focus.
 */
package com.cytedex.workit.fragment;

import android.view.View;

import com.cytedex.workit.view.LthjEditText;

class NoteFocusListener
    implements View.OnFocusChangeListener
{

    final NoteListFragment noteListFragment;
    final LthjEditText editText;
    /**
     * Fixed when the listener is made; it addresses whatever entry sits at that index in notes
     * when focus leaves.
     */
    final Integer position;

    NoteFocusListener(NoteListFragment notelistfragment, LthjEditText lthjedittext, Integer integer)
    {
        noteListFragment = notelistfragment;
        editText = lthjedittext;
        position = integer;
    }

    public void onFocusChange(View view, boolean flag)
    {
        // 失去焦点时保存输入的内容
        if(!flag)
        {
            noteListFragment.notes.get(position.intValue()).setNote(editText.getText().toString());
        }
    }
}
