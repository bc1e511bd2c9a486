/*
 * Holds a name, an integer state and an amount; a new instance holds null and zeros until they are
 * assigned.
 */
package com.cytedex.workit.model;

public class EleBean {
    // 名称
    public String nameElement;
    // 状态
    public int state;
    public double valueEmpmoney;// 金额
}
