/*
 * Serializable meeting file record; Lombok @Data generates its accessors, equality and toString.
 */
package com.cytedex.workit.model.meeting;

import java.io.Serializable;

import lombok.Data;

@Data
public class MeetingFile implements Serializable {
    private String id;
    private String name;
    private String type;
    private String fileUrl;
}
