/*
 * Describes the signed-in worker as a mutable bean that extends BaseVo, so it also carries
 * whatever fields BaseVo declares. Primitive and boxed types are mixed. id, uid and companyid read
 * 0 when unset, while organizationId, state, authentication and showPhone read null. Each accessor
 * reads or writes its field directly.
 */
package com.cytedex.workit.model;

import com.cytedex.rest.domain.vo.WorkerTagVo;
import com.cytedex.workit.rcprequest.domain.core.BaseVo;

import java.util.List;

/**
 * The signed-in worker as the REST calls return it (login, worker info): who they are, their
 * company and department, and state 1 when a pay password is set.
 */
public class WorkLoginVo extends BaseVo {

    /**
     * id and uid are separate longs, and the bean never derives one from the other.
     */
    private long id;
    private long uid;
    private String token;
    private String name;
    private String avatar;
    private String mobile;
    private String phone;
    private String email;
    private String idCardNo;
    private String job;
    private String sex;
    private String department;
    private String company;
    /**
     * companyid is a primitive int, but organizationId is a nullable Integer, so only
     * organizationId can show that no value was set.
     */
    private int companyid;
    private Integer organizationId;
    /**
     * state is an Integer, so `1 == state` unboxes it and throws NullPointerException when state
     * is null. `Integer.valueOf(1).equals(state)` yields false in that case instead.
     */
    private Integer state;
    private Integer authentication;
    /**
     * authentication and showPhone are nullable Integers too, and the same unboxing rule applies
     * when they are read into an int.
     */
    private Integer showPhone;
    /**
     * tags is null until set. setTags keeps the list reference it receives, so later changes to
     * that list show through getTags.
     */
    private List<WorkerTagVo> tags;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public int getCompanyid() {
        return companyid;
    }

    public void setCompanyid(int companyid) {
        this.companyid = companyid;
    }

    public Integer getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Integer organizationId) {
        this.organizationId = organizationId;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Integer getAuthentication() {
        return authentication;
    }

    public void setAuthentication(Integer authentication) {
        this.authentication = authentication;
    }

    public Integer getShowPhone() {
        return showPhone;
    }

    public void setShowPhone(Integer showPhone) {
        this.showPhone = showPhone;
    }

    public List<WorkerTagVo> getTags() {
        return tags;
    }

    public void setTags(List<WorkerTagVo> tags) {
        this.tags = tags;
    }
}
