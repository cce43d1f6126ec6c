/*
 * Holds one trade order as plain strings, with setters so a parser can fill it field by field, and
 * is Serializable so a record can be passed or stored whole. Only status, amount, orderId,
 * createAt and productName can be read back; the other five fields have setters only.
 */
package com.galvolin.entity;

import java.io.Serializable;

/**
 * One order of the user's trade records, as the server lists it.
 */
public class TradeRecord implements Serializable{
	/**
	 * Setters store the text as given, without parsing or checking, so an amount such as "6.00"
	 * stays a string and any format rules belong to the caller.
	 */
	private String amount;//金额
	private String finishAt;//完成时间
	private String count;//数量
	private String productDescription;//商品描述
	private String userId;//用户ID
	private String orderId;//订单号
	private String createAt;//创建时间
	private String gameCoinAmount;//游戏币数量
	private String productName;//商品名
	private String status;//状态
	
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getAmount() {
		return amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public String getOrderId() {
		return orderId;
	}
	public void setFinishAt(String finishAt) {
		this.finishAt = finishAt;
	}
	public String getCreateAt() {
		return createAt;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductDescription(String productDescription) {
		this.productDescription = productDescription;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public void setCreateAt(String createAt) {
		this.createAt = createAt;
	}
	public void setGameCoinAmount(String gameCoinAmount) {
		this.gameCoinAmount = gameCoinAmount;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
}
