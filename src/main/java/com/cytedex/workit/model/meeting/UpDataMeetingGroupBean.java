/*
 * Lombok's @Data generates accessors for a meeting group's name, id and list of worker ids.
 */
package com.cytedex.workit.model.meeting;

import java.util.List;

import lombok.Data;

@Data
public class UpDataMeetingGroupBean {

    private String name;
    private int id;
    private List<Integer> workerId;

}
