/*
 * Extends LetterSimple with an ObjectSimple list that starts empty and grows through add in call
 * order.
 */
package com.cytedex.workit.rcprequest.domain.vo;

import com.cytedex.workit.rcprequest.domain.simple.LetterSimple;
import com.cytedex.workit.rcprequest.domain.simple.ObjectSimple;

import java.util.ArrayList;
import java.util.List;

public class LetterObjectVo extends LetterSimple {

    private List<ObjectSimple> list = new ArrayList<>();

    public LetterObjectVo() {
    }

    public void add(ObjectSimple simple){
        list.add(simple);
    }

    public List<ObjectSimple> getList() {
        return list;
    }

    public void setList(List<ObjectSimple> list) {
        this.list = list;
    }

    /**
     * The implicit super() runs first, and then the flag is set through the inherited setter.
     */
    public LetterObjectVo(String flag) {
        super.setFlag(flag);
    }
}
