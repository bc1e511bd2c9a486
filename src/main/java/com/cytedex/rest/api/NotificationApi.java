package com.cytedex.rest.api;

import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.page.NotificationPageVo;

import d.l.a.b_2;

/**
 * 通知公告接口
 */
@b_2(api = NotificationApi.class, value = "NotificationApi")
public interface NotificationApi {

    /**
     * 通过用户ID查找通知
     *
     * @param userId   当前用户ID
     * @param pageNum  页码
     * @param pageSize 每页数量
     */
    NotificationPageVo findNotificationsByUserId(Long userId,
                                                 Integer pageNum,
                                                 Integer pageSize);

    /**
     * 通过用户ID查找通知
     *
     * @param userId   当前用户ID
     * @param pageNum  页码
     * @param pageSize 每页数量
     * @param type     通知类型
     */
    NotificationPageVo findNotificationsByUserId(Long userId,
                                                 Integer pageNum,
                                                 Integer pageSize,
                                                 Integer type);

    /**
     * 读取通知
     *
     * @param notificationId 通知Id
     * @return
     */
    BaseVo readNotification(Long notificationId);
}
