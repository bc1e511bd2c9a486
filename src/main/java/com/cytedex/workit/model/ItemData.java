package com.cytedex.workit.model;

/**
 * Names one moment or comment (id) for the worker who acts on it, e.g. to delete it.
 */
public class ItemData {
    public int id;
    public int worker;

    public ItemData(int id, int worker) {
        this.id = id;
        this.worker = worker;
    }
}
