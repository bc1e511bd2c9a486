package com.cytedex.workit.rcprequest.api;

import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.page.WorkerFriendSearchPageVo;

import d.l.a.b_2;

/**
 * checked is a primitive int, so callers must always supply it. searchFriend's type is a Long
 * carrying the numbered search kinds 1 to 4.
 */
@b_2(value = "WorkerFriendApi", api = WorkerFriendApi.class)
public interface WorkerFriendApi {

    /**
     * 添加到好友表中
     *
     * @param worker 需要添加好友的用户ID
     * @param friend 被添加的好友
     * @return BaseVo 请求结果
     */
    BaseVo addToFriendList(Long worker, Long friend, int checked);

    /**
     * 从好友表中移除
     *
     * @param worker 需要移除好友的用户ID
     * @param friend 被移除的好友ID
     * @return BaseVo 请求结果
     */
    BaseVo deleteFromFriendList(Long worker, Long friend);

    /**
     * 搜索好友信息
     *
     * @param type 搜索类型(1：喵记宝号搜索、2：所在地区搜索、3：手机版号搜索、4：微喵号搜索
     * @param key  搜索关键字
     * @return WorkerFriendSearchPageVo 搜索结果
     */
    WorkerFriendSearchPageVo searchFriend(Long type, String key);

}
