/*
 * Groups three ints, no, size and worker, into public fields set by the constructor.
 */
package com.cytedex.workit.model;

public class EcosBean {
    public int no;
    public int size;
    public int worker;

    public EcosBean(int no, int size, int worker) {
        this.no = no;
        this.size = size;
        this.worker = worker;
    }
}
