/*
 * Pairs a mid string with a list of integer copy ids.
 */
package com.cytedex.workit.model.meeting;

import java.util.List;

import lombok.Data;

@Data
public class UpCopy {

    private String mid;
    private List<Integer> copyIds;

}
