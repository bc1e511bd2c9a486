/*
 * Declares adding tags from a TagDto and deleting one by owner uid and id, both returning BaseVo.
 */
package com.cytedex.workit.rcprequest.api;

import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.rest.domain.dto.TagDto;

import d.l.a.b_2;

@b_2(value = "TagApi", api = TagApi.class)
public interface TagApi {

    BaseVo add(TagDto dto);

    BaseVo delete(Long uid, Long id);
}
