/*
 * Plan entry: start and end as long values, week number text, a day index and a contains string.
 */
package com.cytedex.workit.model.plan;

public class AddPlanBean {
    public long endTime;
    public String weekNum;
    public int indexDay;
    public String contains;

    public long startTime;
}
