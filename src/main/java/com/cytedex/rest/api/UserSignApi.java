package com.cytedex.rest.api;

import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.dto.SignDto;
import com.cytedex.rest.domain.page.SerialSignRankPageVo;
import com.cytedex.rest.domain.page.SignProjectPageVo;
import com.cytedex.rest.domain.page.TodaySignRankPageVo;
import com.cytedex.rest.domain.page.UserSignPageVo;
import com.cytedex.rest.domain.vo.SignDisplayVo;

import d.l.a.b_2;

/**
 * 签到接口类
 */
@b_2(api = UserSignApi.class, value = "UserSignApi")
public interface UserSignApi {
    /**
     * 签到模块-签到接口
     *
     * @param signDto signDto
     * @return 申请结果
     */
    BaseVo sign(SignDto signDto);

    /**
     * 用户签到记录分页列表
     *
     * @param userId 用户ID
     * @param day    签到时间 当前天数0点时间戳
     * @return
     */
    UserSignPageVo signRecord(Long userId,
                              Long day);

    /**
     * 签到模块-展示页接口
     *
     * @param userId 用户ID
     * @return 申请结果
     */
    SignDisplayVo display(Long userId);

    /**
     * 今日签到榜分页列表
     *
     * @param userId   用户ID
     * @param pageNum  页码
     * @param pageSize 每页数量
     * @return
     */
    TodaySignRankPageVo todaySignRank(Long userId,
                                      Integer pageNum,
                                      Integer pageSize);

    /**
     * 连续签到排行榜分页列表
     *
     * @param userId   用户ID
     * @param pageNum  页码
     * @param pageSize 每页数量
     * @return
     */
    SerialSignRankPageVo serialSignRank(Long userId,
                                        Integer pageNum,
                                        Integer pageSize);

    /**
     * 获取当前登录用户的项目信息分页
     *
     * @param userId   用户ID
     * @param keyword  关键字
     * @param pageNum  页码
     * @param pageSize 每页条数
     * @return
     */
    SignProjectPageVo userProjects(Long userId,
                                   String keyword,
                                   Integer pageNum,
                                   Integer pageSize);
}
