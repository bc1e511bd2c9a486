/*
 * Wraps a list of meeting sign-in records on top of the BaseVo fields.
 */
package com.cytedex.workit.model.meeting;

import com.cytedex.workit.rcprequest.domain.core.BaseVo;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class JoinMeetingListBean extends BaseVo {

    private List<JoinMeetingBean> list;


}
