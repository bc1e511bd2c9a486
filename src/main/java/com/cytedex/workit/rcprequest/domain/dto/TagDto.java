/*
 * Carries a user id and its tag strings.
 */
package com.cytedex.workit.rcprequest.domain.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TagDto implements Serializable {

    /**
     * tags starts as an empty list, so getTags returns null only after setTags(null). The setter
     * stores the given list rather than a copy.
     */
    private Long uid;private List<String> tags = new ArrayList<>();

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
