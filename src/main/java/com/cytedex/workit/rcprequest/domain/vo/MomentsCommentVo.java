/*
 * BaseVo holding a comment list that starts as an empty ArrayList; add appends in call order.
 */
package com.cytedex.workit.rcprequest.domain.vo;

import com.cytedex.rest.domain.core.BaseVo;

import java.util.ArrayList;
import java.util.List;

public class MomentsCommentVo extends BaseVo {

    private List<MomentsCommentSimple> comments = new ArrayList<>();

    public void add(MomentsCommentSimple simple) {
        comments.add(simple);
    }

    public List<MomentsCommentSimple> getComments() {
        return comments;
    }

    /**
     * Replaces the list that add writes to; passing null makes the next add throw
     * NullPointerException.
     */
    public void setComments(List<MomentsCommentSimple> comments) {
        this.comments = comments;
    }
}
