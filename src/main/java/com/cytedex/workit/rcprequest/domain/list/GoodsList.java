package com.cytedex.workit.rcprequest.domain.list;

import com.cytedex.workit.rcprequest.domain.core.BaseVo;

import java.io.Serializable;
import java.util.List;

/**
 * 物品列表: the goods that can be borrowed, each with the worker who manages it.
 */
public class GoodsList extends BaseVo {

	/**
	 * 物品
	 */
	private List<ListBean> list;

	public List<ListBean> getList() {
		return list;
	}

	public static class ListBean implements Serializable {
		/**
		 * 编号
		 */
		private int id;
		/**
		 * 物品名称
		 */
		private String goodsName;
		/**
		 * 管理员编号
		 */
		private int workerId;
		/**
		 * 管理员姓名
		 */
		private String name;
		/**
		 * 管理员头像
		 */
		private String avatar;

		public int getId() {
			return id;
		}
		public String getGoodsName() {
			return goodsName;
		}
		public int getWorkerId() {
			return workerId;
		}
		public String getName() {
			return name;
		}
		public String getAvatar() {
			return avatar;
		}
	}
}
