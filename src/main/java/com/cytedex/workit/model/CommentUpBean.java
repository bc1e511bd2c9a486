/*
 * Bundles four values, id, worker, contents text and pid, in public fields the constructor sets in
 * one call.
 */
package com.cytedex.workit.model;

public class CommentUpBean {
    public int id;
    public int worker;
    public String contents;
    public int pid;

    public CommentUpBean(int id, int worker, String contents, int pid) {
        this.id = id;
        this.worker = worker;
        this.contents = contents;
        this.pid = pid;
    }
}
