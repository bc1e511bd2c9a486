/*
 * A list of leave types, each an id and a name, carried on the rcprequest BaseVo.
 */
package com.cytedex.workit.model.leave;

import com.cytedex.workit.rcprequest.domain.core.BaseVo;

import java.util.List;

public class LeaveTypeBean extends BaseVo {

    public List<TypeBean> list;

    public static class TypeBean {

        public int id;
        public String name;
    }
}
