/*
 * Declares SMS-code and email sending for a worker, mostly by mobile number; each send reports
 * success as a boolean. Unlike the other interfaces here, it carries no b_2 annotation.
 */
package com.cytedex.workit.rcprequest.api;

import com.cytedex.rest.domain.vo.WorkSmsVo;

import java.util.Map;

public interface SendCodeApi {

    boolean send(String mobile, String worker, String name, String project);

    boolean sendActivationCode(String mobile, String worker, String name, String organization);

    boolean sendRegisterCode(String mobile, String worker, String method);

    boolean sendLoginCode(String mobile, String worker, String method);

    boolean sendForgetCode(String mobile, String worker, String method);

    /**
     * Returns a map of WorkSmsVo entries keyed by string for a single worker, instead of a
     * boolean.
     */
    Map<String, WorkSmsVo> getVcode(String worker);

    boolean sendEmail(String worker, String email, String cell, String loginCell);
}
