/*
 * Holds an id and a worker value, set together by the one constructor.
 */
package com.cytedex.workit.model.ecosph;

public class DetailUpBean {
    public int id;
    public int worker;

    public DetailUpBean(int id, int worker) {
        this.id = id;
        this.worker = worker;
    }
}
