package com.cytedex.workit.rcprequest.domain.vo;

import java.io.Serializable;

/**
 * 会议文件: one file of a meeting as the file list shows it. fileDownUrl is the path the server
 * names it by (and the tag of its download); filePath the file on the phone once it is there.
 * fileType is "img", "pdf", "word", "ppt", "excel" or another type; empty for the "add" item.
 */
public class FileMeetingBean implements Serializable {

    private String fileName;
    private String fileType;
    private String fileDownUrl;
    private String filePath;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileDownUrl() {
        return fileDownUrl;
    }

    public void setFileDownUrl(String fileDownUrl) {
        this.fileDownUrl = fileDownUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
