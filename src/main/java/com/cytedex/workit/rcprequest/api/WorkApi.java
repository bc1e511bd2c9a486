/*
 * Declares worker account operations: lookups and paged searches by organization or company, login
 * by password or SMS code, registration, forgotten and changed passwords, profile updates, and
 * exchanges of WeChat phone-number data and user info. Each SMS flow pairs a send*Code method,
 * which returns BaseVo, with a method that takes the received vcode. Some results are raw Map
 * types, so callers must know the key layout.
 */
package com.cytedex.workit.rcprequest.api;

import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.list.WorkerList;
import com.cytedex.rest.domain.page.WorkerPageVo;
import com.cytedex.rest.domain.request.WorkerFlowRequest;
import com.cytedex.rest.domain.request.WorkerSearchRequest;
import com.cytedex.rest.domain.vo.TokenVo;
import com.cytedex.rest.domain.vo.WorkLoginVo;
import com.cytedex.rest.domain.vo.WorkRegisterVo;
import com.cytedex.rest.domain.vo.WorkerVo;
import com.cytedex.workit.rcprequest.domain.core.PersonResponse;
import com.cytedex.workit.rcprequest.domain.request.SearchRequest;
import com.cytedex.workit.rcprequest.domain.vo.PersonPhoneNumberRequest;
import com.cytedex.workit.rcprequest.domain.vo.WorkerResultVo;

import d.l.a.b_2;

import java.util.Map;

@b_2(value = "WorkApi", api = WorkApi.class)
public interface WorkApi {

    WorkLoginVo findById(Long workerId);

    WorkerPageVo page(Long name, Integer pageNum, Integer pageSize);

    WorkerPageVo search(WorkerSearchRequest search);

    WorkerPageVo pageForOrganization(Integer organizationId, Integer pageNum, Integer pageSize);

    WorkerPageVo pageForCompany(Long company);

    WorkerPageVo pageByOrg(Long organizationId, Integer pageNum, Integer pageSize, Integer org);

    // 手机验证码部分

    BaseVo sendLoginCode(String phone);

    WorkLoginVo loginAndSendActivation(String phone, String password);

    WorkLoginVo loginByPassword(String phone, String password);

    /**
     * Expects the code that was sent through sendLoginCode for the same phone.
     */
    WorkLoginVo loginByVcode(String phone, String vcode);


    // 注册部分

    BaseVo sendRegisterCode(String phone);

    /**
     * Declared to throw Exception, so every caller must handle or propagate a checked exception.
     * The vcode is the one that sendRegisterCode sent.
     */
    WorkRegisterVo register(Integer type, String phone, String name, String password, String vcode, String inviteCode) throws Exception;


    // 忘记密码部分

    BaseVo sendForgetCode(String phone);

    /**
     * Checks the code from sendForgetCode and returns a TokenVo rather than a BaseVo.
     */
    TokenVo checkForgetCode(String phone, String vcode);


    // 修改密码部分

    BaseVo modifyPassword(Long workerId, String oldPassword, String newPassword);

    /**
     * Identifies the account by an access token, whereas modifyPassword needs a worker id and the
     * old password.
     */
    BaseVo modifyPasswordByToken(String accessToken, String newPassword);

    // 执行修改信息接口时，可能会有修改手机号码的情况，此时需要额外调用下面的手机码激活接口
    BaseVo activation(String phone, Long workerId, String vcode);

    // 修改个人信息部分
    BaseVo update(Long workerId, String name, String phone);

    BaseVo updateChannel(Long workerId, String flag);

    BaseVo updateDepartment(Long workerId, Integer departmentId);

    BaseVo updateUserInfo(WorkerVo user);

    WorkerList flow(WorkerFlowRequest request);

    /**
     * 通过前端Code换取手机号码
     *
     * @param accessToken 调用接口凭证
     * @param unionId     喵记宝数据ID
     * @param code        微信手机号加密数据
     */
    Map personPhoneNumber(String accessToken, String unionId, String code);

    /**
     * 获取邀请码接口
     *
     * @param accessToken 调用接口凭证
     * @param unionId     喵记宝数据ID
     */
    Map resultUserInfo(String accessToken, String unionId);

    /**
     * 获取手机号码接口
     *
     * @param phoneNumberBySecret 请求数据锦囊
     */
    PersonResponse resultOpenId(PersonPhoneNumberRequest phoneNumberBySecret);

    /**
     * 中台提供人员查询
     *
     * @param request 搜索实体
     */
    WorkerResultVo search2(SearchRequest request);
}
