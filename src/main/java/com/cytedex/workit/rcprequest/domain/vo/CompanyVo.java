/*
 * Groups one industry entry with a list of child ObjectSimple entries.
 */
package com.cytedex.workit.rcprequest.domain.vo;

import com.cytedex.workit.rcprequest.domain.simple.ObjectSimple;

import java.util.ArrayList;
import java.util.List;

public class CompanyVo {

    /**
     * children starts as an empty ArrayList, so getChildren is non-null unless setChildren is
     * passed null; industry starts null.
     */
    private List<ObjectSimple> children = new ArrayList<>();
    private ObjectSimple industry;

    public List<ObjectSimple> getChildren() {
        return children;
    }

    public ObjectSimple getIndustry() {
        return industry;
    }

    public void setChildren(List<ObjectSimple> children) {
        this.children = children;
    }

    public void setIndustry(ObjectSimple industry) {
        this.industry = industry;
    }
}
