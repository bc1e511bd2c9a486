/*
 * Comment-sending request built on MomentsRequest that adds the comment text and the id of the
 * comment it replies to.
 */
package com.cytedex.workit.rcprequest.domain.request;

/**
 * @FileName MomentsSendCommentRequest
 * @Description 发送评论请求
 */
public class MomentsSendCommentRequest extends MomentsRequest{
    /**
     * 内容
     */
    private String contents;

    /**
     * 回复的评论id
     */
    private long pid;

    public String getContents() {
        return contents;
    }

    /**
     * pid is a primitive long, so an unset reply target reads as 0 rather than null.
     */
    public long getPid() {
        return pid;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }
}
