/*
 * BaseVo carrying a likes list that starts as an empty ArrayList, so getLikes is non-null unless
 * setLikes receives null.
 */
package com.cytedex.workit.rcprequest.domain.vo;

import com.cytedex.rest.domain.core.BaseVo;

import java.util.ArrayList;
import java.util.List;

public class MomentsLikeVo extends BaseVo {

    private List<MomentsWorkerLikeVo> likes = new ArrayList<>();

    public List<MomentsWorkerLikeVo> getLikes() {
        return likes;
    }

    public void setLikes(List<MomentsWorkerLikeVo> likes) {
        this.likes = likes;
    }
}
