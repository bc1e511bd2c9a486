/*
 * Result wrapper holding industries as ObjectSimple items, companies grouped under letters, and
 * the letters array. The constructor makes all three empty rather than null and sets error code
 * 200.
 */
package com.cytedex.workit.rcprequest.domain.vo;

import com.cytedex.rest.domain.core.BaseVo;
import com.cytedex.workit.rcprequest.domain.simple.ObjectSimple;

import java.util.ArrayList;
import java.util.List;

public class OrganizationResultVo extends BaseVo {
	private List<ObjectSimple>  industry;
	private List<LetterObjectVo> company;
	private String[] letters;
	
	public OrganizationResultVo() {
		this.industry = new ArrayList<>();
		this.company = new ArrayList<>();
		this.letters = new String[]{};
		this.setErrorCode(200); // 设置成功
	}
	/**
	 * 创建指定字母的分组并放入给定对象（不加入 company 列表）
	 * @param letter 分组字母
	 * @param obj 放入分组的对象
	 * @return 新建的分组
	 */
	public LetterObjectVo addCompany(String letter, ObjectSimple obj){
		// Each call builds a fresh group, even for a letter already used, so two calls with "A"
		// give two distinct group objects.
		LetterObjectVo lo = new LetterObjectVo(letter);
		lo.add(obj);
		return lo;
	}

	public List<LetterObjectVo> getCompany() {
		return company;
	}

	public List<ObjectSimple> getIndustry() {
		return industry;
	}

	public String[] getLetters() {
		return letters;
	}

	
	public void setCompany(List<LetterObjectVo> company) {
		this.company = company;
	}

	public void setIndustry(List<ObjectSimple> industry) {
		this.industry = industry;
	}

	public void setLetters(String[] letters) {
		this.letters = letters;
	}
	
	
}
