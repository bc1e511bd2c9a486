package com.cytedex.rest.api;

import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.list.WorkerList;
import com.cytedex.rest.domain.page.WorkerPageVo;
import com.cytedex.rest.domain.request.WorkerFlowRequest;
import com.cytedex.rest.domain.request.WorkerSearchRequest;
import com.cytedex.rest.domain.vo.TokenVo;
import com.cytedex.rest.domain.vo.WorkLoginVo;
import com.cytedex.rest.domain.vo.WorkRegisterVo;

import d.l.a.b_2;

/**
 * 用户登录、注册、密码修改接口类
 */
@b_2(api = WorkApi.class, value = "WorkApi")
public interface WorkApi {
    /**
     * 用户注册
     *
     * @param address   行政区域
     * @param phone     手机号
     * @param password  密码
     * @param name      姓名
     * @param vcode     验证码
     * @param nickname  昵称
     * @return
     */
    WorkRegisterVo register(Integer address,
                            String phone,
                            String password,
                            String name,
                            String vcode,
                            String nickname) throws Exception;

    /**
     * 获取短信验证码,注册
     *
     * @param phone 手机号
     * @return 申请结果
     */
    BaseVo sendRegisterCode(String phone);

    /**
     * 根据用户ID获取用户信息
     *
     * @param userId 用户ID
     * @return
     */
    WorkLoginVo findById(Long userId);

    /**
     * 获取短信验证码，登录
     *
     * @param phone 手机号
     * @return 申请结果
     */
    BaseVo sendLoginCode(String phone);

    /**
     * 使用密码登录
     *
     * @param phone    手机号
     * @param password 密码
     * @return 申请结果
     */
    WorkLoginVo loginByPassword(String phone, String password);

    /**
     * 使用验证码登录
     *
     * @param phone 手机号
     * @param vcode 验证码
     * @return 申请结果
     */
    WorkLoginVo loginByVcode(String phone, String vcode);

    /**
     * 获取短信验证码，忘记密码
     *
     * @param phone 手机号
     * @return 申请结果
     */
    BaseVo sendForgetCode(String phone);

    /**
     * 校验忘记密码验证码
     *
     * @param phone 手机号
     * @param vcode 验证码
     * @return 申请结果
     */
    TokenVo checkForgetCode(String phone, String vcode);

    /**
     * 通过token修改密码
     *
     * @param password 密码
     * @param token    token
     * @return 申请结果
     */
    BaseVo modifyPasswordByToken(String password, String token);

    /**
     * 根据用户ID修改
     *
     * @param oldPassword 原密码
     * @param newPassword 新密码
     * @param userId      登录用户ID
     * @return 申请结果
     */
    BaseVo modifyPassword(Long userId, String oldPassword, String newPassword);

    /**
     * Sets the user's channel string. The result comes back as BaseVo, with no updated user
     * record. Arguments go user Id first, the same as updateDepartment.
     */
    BaseVo updateChannel(Long userId, String channel);

    /**
     * Department Id is an Integer while user Ids are Long, matching the Integer deptId used by
     * pageByOrg and pageForOrganization.
     */
    BaseVo updateDepartment(Long userId, Integer departmentId);

    /**
     * 用户信息修改
     *
     * @param userId userId
     * @param phone  手机号
     * @param photo  头像
     * @return
     */
    BaseVo update(Long userId, String phone, String photo);

    /**
     * 用户信息模糊搜索
     */
    WorkerPageVo search(WorkerSearchRequest workerSearchRequest);

    /***
     * 分页查询公司用户
     * @param pageNum
     * @param pageSize
     * @return
     */
    WorkerPageVo page(Long userId,
                      Integer pageNum,
                      Integer pageSize);

    /***
     *  根据组织ID分页查询员工
     * @param userId    用户id
     * @param deptId    部门id
     * @param pageNum   页码
     * @param pageSize  每页显示条目数
     * @return
     */
    WorkerPageVo pageByOrg(Long userId,
                           Integer deptId, Integer pageNum,
                           Integer pageSize);

    /***
     *  根据组织ID分页查询员工
     * @param deptId    部门id
     * @param pageNum   页码
     * @param pageSize  每页显示条目数
     * @return
     */
    WorkerPageVo pageForOrganization(Integer deptId, Integer pageNum,
                                     Integer pageSize);

    /***
     * 查询职员及对应部门信息
     * @param orgId
     * @return
     */
    WorkerPageVo pageForCompany(Long orgId);

    /**
     * Takes a request object and returns a WorkerList rather than a WorkerPageVo, so unlike the
     * other worker queries here there are no page number or page size arguments.
     */
    WorkerList flow(WorkerFlowRequest workerFlowRequest);
}
