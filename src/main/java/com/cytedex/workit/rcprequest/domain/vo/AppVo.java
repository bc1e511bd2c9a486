/*
 * Carries app release details: a download link, package name, update text, note, versionCode and
 * versionName. Each is stored and returned exactly as set and is null by default.
 */
package com.cytedex.workit.rcprequest.domain.vo;

import com.cytedex.rest.domain.core.BaseVo;

/**
 * Extends the com.cytedex.rest BaseVo. Nothing here ties versionCode to versionName.
 */
public class AppVo extends BaseVo {

    /**
     * downUrl is kept as a plain string; no format check happens on set.
     */
    private String downUrl;
    private String note;
    private String packageName;
    private String updates;
    /**
     * Integer wrapper: null means unset, and comparing two codes with == checks object identity,
     * so equal values outside the boxing cache can compare unequal.
     */
    private Integer versionCode;
    private String versionName;

    public String getDownUrl() {
        return downUrl;
    }

    public String getNote() {
        return note;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getUpdates() {
        return updates;
    }

    public Integer getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setUpdates(String updates) {
        this.updates = updates;
    }

    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
