/*
 * ListVo of WorkerSimple elements; declares no members, only fixing the type.
 */
package com.cytedex.rest.domain.list;

import com.cytedex.rest.domain.core.ListVo;
import com.cytedex.rest.domain.vo.WorkerSimple;

public class WorkerList extends ListVo<WorkerSimple> {
}
