package com.cytedex.workit.model;

import com.cytedex.workit.rcprequest.domain.core.BaseVo;

import java.util.List;

/**
 * The ads of the office page (rest/ad/findlist.htm); adList is null until the server sends it.
 */
public class AdBean extends BaseVo {

    private List<AdListBean> adList;

    public List<AdListBean> getAdList() {
        return adList;
    }

    public void setAdList(List<AdListBean> adList) {
        this.adList = adList;
    }

    /**
     * One ad: path is the image address, relative to the server unless it is a full URL.
     */
    public static class AdListBean {

        private String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
