package com.cytedex.workit.model.ecosph;

import com.cytedex.workit.rcprequest.domain.core.BaseVo;

import java.util.List;

/**
 * One moment with its likes and comments (rest/moments/info.htm); data is null when the server
 * sends none.
 */
public class DetailBean extends BaseVo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The moment as a list shows it, plus who liked it.
     */
    public static class DataBean extends EcospbBean {

        private List<LikesBean> likes;

        public List<LikesBean> getLikes() {
            return likes;
        }

        public void setLikes(List<LikesBean> likes) {
            this.likes = likes;
        }
    }
}
