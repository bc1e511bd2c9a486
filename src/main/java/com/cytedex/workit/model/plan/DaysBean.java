/*
 * One worker's day entry: worker id, star and end longs, week number and note.
 */
package com.cytedex.workit.model.plan;

public class DaysBean {
    public int workerid;
    public long star;
    public long end;

    public String weekNum;
    public String note;
}
