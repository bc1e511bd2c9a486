/*
 * Serializable summary of one borrow record: an id, jyStatus and status strings, userName,
 * commpanyName and goodsName, and two Date values, yjghDate and sjghData. Accessors read and write
 * the fields directly with no checks.
 */
package com.cytedex.workit.rcprequest.domain.simple;

import java.io.Serializable;
import java.util.Date;

public class BorrowSimple implements Serializable {

    /**
     * The field is named Id but its accessors are getId and setId, so the bean property is id.
     */
    private Long Id;
    private String jyStatus;
    private String status;
    private String userName;
    private String commpanyName;
    private String goodsName;
    /**
     * Getters return the stored Date objects themselves, so a caller who calls setTime on one also
     * changes this record.
     */
    private Date yjghDate;
    private Date sjghData;

    public String getCommpanyName() {
        return commpanyName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public Long getId() {
        return Id;
    }

    public String getJyStatus() {
        return jyStatus;
    }

    public Date getSjghData() {
        return sjghData;
    }

    public String getStatus() {
        return status;
    }

    public String getUserName() {
        return userName;
    }

    public Date getYjghDate() {
        return yjghDate;
    }

    public void setCommpanyName(String commpanyName) {
        this.commpanyName = commpanyName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setId(Long id) {
        Id = id;
    }

    public void setJyStatus(String jyStatus) {
        this.jyStatus = jyStatus;
    }

    public void setSjghData(Date sjghData) {
        this.sjghData = sjghData;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setYjghDate(Date yjghDate) {
        this.yjghDate = yjghDate;
    }
}
