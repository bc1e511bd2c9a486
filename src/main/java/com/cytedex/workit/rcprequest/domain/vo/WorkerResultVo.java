/*
 * Result wrapper holding worker groups per letter plus a list of the letter strings. The
 * constructor makes both lists empty and sets error code 200. Nothing here ties letters to
 * workers, so callers fill both lists.
 */
package com.cytedex.workit.rcprequest.domain.vo;

import com.cytedex.rest.domain.core.BaseVo;

import java.util.ArrayList;
import java.util.List;

public class WorkerResultVo extends BaseVo {
	private List<WorkerLetterVo> workers;
	private List<String> letters;
	
	public WorkerResultVo() {
		this.workers = new ArrayList<>();
		this.letters = new ArrayList<>();
		this.setErrorCode(200); // 设置成功
	}

	public List<String> getLetters() {
		return letters;
	}

	public List<WorkerLetterVo> getWorkers() {
		return workers;
	}

	public void setLetters(List<String> letters) {
		this.letters = letters;
	}

	public void setWorkers(List<WorkerLetterVo> workers) {
		this.workers = workers;
	}
	
	
}
