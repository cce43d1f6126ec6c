/*
 * Serializable payment order, made empty, from a game's payment request, or copied from another
 * order, then filled in through setters. Times are stored as int seconds and turned into text on
 * demand.
 */
package com.galvolin.entity;

import com.galvolin.manager.PaymentManager;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A payment order; paymentType 1 is Google Play, 3 a web payment, the times are epoch seconds.
 */
public class Order implements Serializable {
	private String orderId;
	private String payWay;
	private String productId;
	private String productName;
	private String productDescription;
	private String currency;
	private String serverId;
	private String serverName;
	private String gameUserId;
	private String gameUsername;
	private int paymentType;
	/**
	 * paySum is a double and amount a float; the request supplies amount, while paySum is set only
	 * through its setter.
	 */
	private double paySum;
	private float amount;
	private int count;
	/**
	 * An unset time stays 0 and formats as the epoch instant in the device's time zone.
	 */
	private int createdAt;
	private int updatedAt;

	public Order() {
	}

	/**
	 * Copies only the product, server, game user, amount and count of the request; order id, pay
	 * way, payment type, pay sum and both times keep their defaults until set.
	 */
	public Order(PaymentManager.PaymentRequest request) {
		productId = request.getProductId();
		productName = request.getProductName();
		productDescription = request.getProductDescription();
		currency = request.getCurrency();
		serverId = request.getServerId();
		serverName = request.getServerName();
		gameUserId = request.getGameUserId();
		gameUsername = request.getGameUsername();
		amount = request.getAmount();
		count = request.getCount();
	}

	/**
	 * Copies all sixteen fields; the strings are shared references.
	 */
	Order(Order order) {
		orderId = order.orderId;
		payWay = order.payWay;
		productId = order.productId;
		productName = order.productName;
		productDescription = order.productDescription;
		currency = order.currency;
		serverId = order.serverId;
		serverName = order.serverName;
		gameUserId = order.gameUserId;
		gameUsername = order.gameUsername;
		paymentType = order.paymentType;
		paySum = order.paySum;
		amount = order.amount;
		count = order.count;
		createdAt = order.createdAt;
		updatedAt = order.updatedAt;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getPayWay() {
		return payWay;
	}

	public void setPayWay(String payWay) {
		this.payWay = payWay;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductDescription() {
		return productDescription;
	}

	public void setProductDescription(String productDescription) {
		this.productDescription = productDescription;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getGameUserId() {
		return gameUserId;
	}

	public void setGameUserId(String gameUserId) {
		this.gameUserId = gameUserId;
	}

	public String getGameUsername() {
		return gameUsername;
	}

	public void setGameUsername(String gameUsername) {
		this.gameUsername = gameUsername;
	}

	public int getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(int paymentType) {
		this.paymentType = paymentType;
	}

	public double getPaySum() {
		return paySum;
	}

	public void setPaySum(double paySum) {
		this.paySum = paySum;
	}

	public float getAmount() {
		return amount;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(int createdAt) {
		this.createdAt = createdAt;
	}

	public int getUpdatedAt() {
		return updatedAt;
	}

	public void setUpdatedAt(int updatedAt) {
		this.updatedAt = updatedAt;
	}

	/**
	 * An unset creation time gives the text of the epoch instant, not null.
	 */
	public String getCreatedDate() {
		return format(createdAt);
	}

	public String getUpdatedDate() {
		return format(updatedAt);
	}

	private static String format(int seconds) {
		// Widening to long before multiplying keeps the milliseconds from overflowing int:
		// 2000000000 seconds times 1000L gives 2000000000000, which an int product would wrap. The
		// pattern names no zone, so the device's default time zone is used. A new formatter per
		// call means no SimpleDateFormat, which is not thread-safe, is ever shared between
		// threads.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(seconds * 1000L));
	}
}
