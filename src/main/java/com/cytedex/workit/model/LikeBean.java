/*
 * Carries an id and a worker value, both ints, set by the constructor and still publicly writable.
 */
package com.cytedex.workit.model;

public class LikeBean {
    public int id;
    public int worker;

    public LikeBean(int id, int worker) {
        this.id = id;
        this.worker = worker;
    }
}
