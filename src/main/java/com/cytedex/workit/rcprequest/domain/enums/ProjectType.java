/*
 * Three project kinds; name() and valueOf() use these lowercase spellings exactly.
 */
package com.cytedex.workit.rcprequest.domain.enums;

public enum ProjectType {
    workinghours,
    money,
    priority
}
