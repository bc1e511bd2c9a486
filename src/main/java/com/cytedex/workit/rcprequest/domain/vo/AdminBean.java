/*
 * Public-field bean describing an admin account, from identity and contact strings to organization
 * and login data, with a toString that renders every field by name. Code reads and writes the
 * fields directly, so no value is checked or normalized.
 */
package com.cytedex.workit.rcprequest.domain.vo;

import java.util.List;

public class AdminBean {

    public String authentication;
    public String avatar;
    public String catalog;
    public String code;
    public String company;
    public String department;
    public String email;
    /**
     * id, uid, state and loginSize are primitive ints, so an unassigned one reads as 0 and cannot
     * be told apart from a real zero.
     */
    public int id;
    public String ip;
    public String job;
    public String mobile;
    public String name;
    public String nickName;
    public String organizationId;
    public String phone;
    public String rank;
    public String sex;
    public String showPhone;
    public String token;
    public int uid;
    public String uuid;
    public String headChar;
    public int state;
    public String password;
    public int loginSize;
    /**
     * The wildcard element type lets any list be assigned, but code holding it can read elements
     * only as Object and can add nothing except null.
     */
    public List<?> tags;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, and a null one prints as 'null'; ints and
        // tags appear bare, with tags rendered by the list's own toString.
        return "AdminBean{" +
                "authentication='" + authentication + '\'' +
                ", avatar='" + avatar + '\'' +
                ", catalog='" + catalog + '\'' +
                ", code='" + code + '\'' +
                ", company='" + company + '\'' +
                ", department='" + department + '\'' +
                ", email='" + email + '\'' +
                ", id=" + id +
                ", ip='" + ip + '\'' +
                ", job='" + job + '\'' +
                ", mobile='" + mobile + '\'' +
                ", name='" + name + '\'' +
                ", nickName='" + nickName + '\'' +
                ", organizationId='" + organizationId + '\'' +
                ", phone='" + phone + '\'' +
                ", rank='" + rank + '\'' +
                ", sex='" + sex + '\'' +
                ", showPhone='" + showPhone + '\'' +
                ", token='" + token + '\'' +
                ", uid=" + uid +
                ", uuid='" + uuid + '\'' +
                ", headChar='" + headChar + '\'' +
                ", state=" + state +
                ", password='" + password + '\'' +
                ", loginSize=" + loginSize +
                ", tags=" + tags +
                '}';
    }
}
