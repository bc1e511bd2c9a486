/*
 * Copies the completion percentage typed on a task page into the ProjectItemVo at the pager's
 * current page, on every text change. It does nothing while the text is not a whole number.
 */
package com.cytedex.workit.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.cytedex.rest.domain.vo.ProjectItemVo;
import com.cytedex.workit.view.LthjEditText;

//百分比文本被改变的监听器，就是那个完成度
class PercentageTextWatcher implements TextWatcher{
    final LthjEditText  textField;
    final TaskItemPagerAdapter owner;
    PercentageTextWatcher(TaskItemPagerAdapter adapter, LthjEditText field){
        super();
        this.owner=adapter;
        this.textField=field;
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int perc;
        try {
            // Reads the field itself rather than s. There is no range check, so "150" stores 150
            // and "-5" stores -5.
            perc= Integer.parseInt(textField.getText().toString());
        } catch (NumberFormatException e) {
            //输入为空或不是整数时不更新
            return;
        }
        //更新百分比
        owner.items.get(owner.pager.getCurrentItem()).setPercentage(perc);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
