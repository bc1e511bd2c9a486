/*
 * Notifications for a user, paged, with an overload that adds an Integer type; readNotification
 * takes one notification id.
 */
package com.cytedex.workit.rcprequest.api;

import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.page.NotificationPageVo;

import d.l.a.b_2;

@b_2(api = NotificationApi.class, value = "NotificationApi")
public interface NotificationApi {

    NotificationPageVo findNotificationsByUserId(Long userId, Integer page, Integer size);

    BaseVo readNotification(Long id);

    /**
     * A four-argument call always binds here, even with a null type, since the overloads differ in
     * argument count.
     */
    NotificationPageVo findNotificationsByUserId(Long userId, Integer page, Integer size, Integer type);

}
