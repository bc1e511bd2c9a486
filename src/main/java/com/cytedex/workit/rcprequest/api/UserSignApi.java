package com.cytedex.workit.rcprequest.api;

import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.dto.SignDto;
import com.cytedex.rest.domain.page.SerialSignRankPageVo;
import com.cytedex.rest.domain.page.SignProjectPageVo;
import com.cytedex.rest.domain.page.TodaySignRankPageVo;
import com.cytedex.rest.domain.page.UserSignPageVo;
import com.cytedex.rest.domain.vo.SignDisplayVo;

import d.l.a.b_2;

/**
 * The record queries key on workerId while userProjects keys on accountId. Both ranking lists page
 * with pageNo and pageSize.
 */
@b_2(value = "UserSignApi", api = UserSignApi.class)
public interface UserSignApi {

    /**
     * 获取打卡展示信息
     * @param workerId 用户ID
     * @return SignDisplayVo 打卡展示信息
     */
    SignDisplayVo display(Long workerId);

    /**
     * 获取某天打卡记录
     * @param workerId 用户ID
     * @param date 查询记录时间(14位时间戳)
     * @return UserSignPageVo 打卡记录信息
     */
    UserSignPageVo signRecord(Long workerId, Long date);

    /**
     * 根据关键字分页查询打卡项目
     * @param accountId 用户ID
     * @param keyword 搜索关键字(可选)
     * @return SignProjectPageVo 可供打卡使用的项目列表
     */
    SignProjectPageVo userProjects(Long accountId, String keyword,
            Integer pageNo, Integer pageSize);

    /**
     * Records one sign-in built from the DTO and returns the outcome as a BaseVo.
     */
    BaseVo sign(SignDto signDto);

    /**
     * 获取今日打卡排行
     */
    TodaySignRankPageVo todaySignRank(Long workerId, Integer pageNo, Integer pageSize);

    /**
     * 获取连续打卡排行
     */
    SerialSignRankPageVo serialSignRank(Long workerId, Integer pageNo, Integer pageSize);
}
