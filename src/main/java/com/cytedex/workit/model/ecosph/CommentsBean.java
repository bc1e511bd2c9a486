package com.cytedex.workit.model.ecosph;

import java.io.Serializable;

/**
 * A comment on a moment: user1 wrote it (worker userid1), user2 is the one it answers, or empty
 * when it answers the moment itself.
 */
public class CommentsBean implements Serializable {

    private int id;
    private int userid1;
    private String user1;
    private String user2;
    private String contents;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserid1() {
        return userid1;
    }

    public void setUserid1(int userid1) {
        this.userid1 = userid1;
    }

    public String getUser1() {
        return user1;
    }

    public void setUser1(String user1) {
        this.user1 = user1;
    }

    public String getUser2() {
        return user2;
    }

    public void setUser2(String user2) {
        this.user2 = user2;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }
}
