/*
 * Adds a likes list to MomentsVo; unlike MomentsLikeVo's list, it stays null until setLikes is
 * called.
 */
package com.cytedex.workit.rcprequest.domain.vo;

import java.util.List;

public class MomentsInfoVo extends MomentsVo {

    private List<MomentsWorkerLikeVo> likes;

    public List<MomentsWorkerLikeVo> getLikes() {
        return likes;
    }

    public void setLikes(List<MomentsWorkerLikeVo> likes) {
        this.likes = likes;
    }
}
