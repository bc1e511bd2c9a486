package com.cytedex.workit.model.ecosph;

import com.cytedex.workit.rcprequest.domain.core.BaseVo;

import java.util.List;

/**
 * The moment messages of a worker (rest/moments/messagelist.htm): likes, comments and mentions
 * on the moments they take part in.
 */
public class MessageListBean extends BaseVo {

    public List<MegBean> list;

    /**
     * One message: who sent it and what, the moment it is about (mid) and that moment's first
     * image, if any.
     */
    public static class MegBean {

        private int mid;
        private String sender;
        private String avatar;
        private String contents;
        private String img;
        private String friendlyDate;

        public int getMid() {
            return mid;
        }

        public void setMid(int mid) {
            this.mid = mid;
        }

        public String getSender() {
            return sender;
        }

        public void setSender(String sender) {
            this.sender = sender;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getContents() {
            return contents;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getFriendlyDate() {
            return friendlyDate;
        }

        public void setFriendlyDate(String friendlyDate) {
            this.friendlyDate = friendlyDate;
        }
    }
}
