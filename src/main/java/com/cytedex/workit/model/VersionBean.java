/*
 * Carries the version check result described in its comment, extending BaseVo. Plain getters and
 * setters expose each field, with no logic of their own.
 */
package com.cytedex.workit.model;

import com.cytedex.workit.rcprequest.domain.core.BaseVo;

/**
 * 检测当前版本号
 */
public class VersionBean extends BaseVo {
    /**
     * "versionCode": "2",
     * "versionName": "v1.1",
     * "downUrl": "string",
     * "note": "string",
     * "updates": "string",
     * "packageName": "string",
     * "counts": 0
     */

    private String versionName;
    private String downUrl;
    private String note;
    private String updates;
    private String packageName;
    /**
     * Stored as an int while versionName holds the display form, such as "v1.1" in the sample; if
     * a field is never set, ints stay 0 and strings stay null.
     */
    private int versionCode;
    /**
     * The sample shows 0. Nothing here reads or changes the value beyond its getter and setter.
     */
    private int counts;

    public int getCounts() {
        return counts;
    }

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

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setCounts(int counts) {
        this.counts = counts;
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

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
