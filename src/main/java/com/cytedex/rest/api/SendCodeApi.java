package com.cytedex.rest.api;

import com.cytedex.rest.domain.vo.WorkSmsVo;

import java.util.Map;

/**
 * 发送验证码、短信接口类
 *
 */
public interface SendCodeApi {

    /**
     * 发送短信验证码——注册/登录
     *
     * @param sms      所需发送验证码对象
     * @param type     验证码或短信内容
     * @param template 验证码模板ID
     * @param sign     签名
     * @return
     */
    boolean send(String sms, String type, String template,String sign);

    /**
     * 发送注册验证码——注册/登录
     *
     * @param phone    用户注册手机号
     * @param vcode    用户注册验证码
     * @param workName 名字前缀，默认为用户姓名
     * @return 打印日志输出结果
     */
    boolean sendRegisterCode(String phone, String vcode, String workName);

    /**
     * 发送登录验证码——注册/登录
     *
     * @param phone    用户登录手机号
     * @param vcode    用户登录验证码
     * @param workName 名字前缀，默认为用户姓名
     * @return 打印日志输出结果
     */
    boolean sendLoginCode(String phone, String vcode, String workName);

    /**
     * 发送找回密码验证码——注册/登录
     *
     * @param phone    用户登录手机号
     * @param vcode    用户登录验证码
     * @param workName 名字前缀，默认为用户姓名
     * @return 打印日志输出结果
     */
    boolean sendForgetCode(String phone, String vcode, String workName);

    /**
     * 发送邮件——注册/登录
     *
     * @param email      所需发送验证码对象
     * @param template   邮箱模板ID
     * @param code       验证码
     * @param signaturer 签名
     * @return 日志输出结果
     */
    boolean sendEmail(String email, String template, String code, String signaturer);

    /**
     * 获取工作助手短信Vcode
     * @param key   key
     * @return
     */
    Map<String, WorkSmsVo> getVcode(String key);
}
