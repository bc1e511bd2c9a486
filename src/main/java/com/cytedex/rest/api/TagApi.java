package com.cytedex.rest.api;

import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.dto.TagDto;

import d.l.a.b_2;

/**
 * 标签接口类
 */
@b_2(api = TagApi.class, value = "TagApi")
public interface TagApi {

    /**
     * 添加标签接口
     *
     * @param tagDto tagDto
     * @return
     */
    BaseVo add(TagDto tagDto);

    /**
     * 删除标签接口
     *
     * @param userId 用户ID
     * @param tagId  标签ID
     * @return
     */
    BaseVo delete(Long userId,
                       Long tagId);
}
