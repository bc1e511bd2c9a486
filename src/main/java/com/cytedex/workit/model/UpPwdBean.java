/*
 * Stores the four values of a password reset as String properties that start null, and each setter
 * keeps exactly the string it is given.
 */
package com.cytedex.workit.model;

/**
 * A password reset (rest/worker/backpassword.htm): the phone, the code sent to it and the new
 * password twice.
 */
public class UpPwdBean {

    private String phone;
    private String vcode;
    private String password;
    private String confirmPassword;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getVcode() {
        return vcode;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }

    /**
     * password and confirmPassword are separate fields, and setting one leaves the other
     * unchanged.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }
}
