/*
 * Serializable pair of a Long uid and a list of tag strings.
 */
package com.cytedex.rest.domain.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TagDto implements Serializable {
    private List<String> tags ;
    private Long uid;

    /**
     * Tags start as an empty list, so getTags returns non-null unless setTags is later called with
     * null.
     */
    public TagDto() {
        this.tags = new ArrayList<String>();
    }

    public List<String> getTags() {
        return tags;
    }

    public Long getUid() {
        return uid;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }
}
