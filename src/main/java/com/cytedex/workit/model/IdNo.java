/*
 * Pairs an int id with an ID card number string; a new instance holds 0 and null.
 */
package com.cytedex.workit.model;

public class IdNo {
    public int id;// 工资分id
    public String idCardNo;// 身份证号
}
