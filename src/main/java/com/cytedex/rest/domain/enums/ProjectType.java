/*
 * Kinds of project measure: working hours, money and priority.
 */
package com.cytedex.rest.domain.enums;

public enum ProjectType {
    /**
     * 工时
     */
    workinghours,
    /**
     * 金额
     */
    money,
    /**
     * 重要程度
     */
    priority
}
