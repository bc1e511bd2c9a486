/*
 * Group of WorkerSimpleVo entries under a LetterSimple flag. Both constructors start an empty
 * list, and one also sets the flag. add appends to the list, and the accessors expose it under the
 * name workers.
 */
package com.cytedex.workit.rcprequest.domain.vo;

import com.cytedex.workit.rcprequest.domain.simple.LetterSimple;

import java.util.ArrayList;
import java.util.List;

public class WorkerLetterVo  extends LetterSimple{
	private List<WorkerSimpleVo> list;

	public WorkerLetterVo() {
		this.list = new ArrayList<>();
	}

	public WorkerLetterVo(String flag) {
		this.list = new ArrayList<>();
		this.setFlag(flag);
	}

	public void add(WorkerSimpleVo obj) {
		list.add(obj);
	}

	public List<WorkerSimpleVo> getWorkers() {
		return list;
	}

	public void setWorkers(List<WorkerSimpleVo> list) {
		this.list = list;
	}
}
