/*
 * The contract for starting a payment. requestPay takes the current activity, a PaymentRequest
 * describing the product, price, server and game role, and a PaymentHandler that receives the
 * outcome. notifyActivityPayResult lets a payment page report its result back by code and order
 * id, with the result text alongside. PaymentRequest is a mutable bean whose fields start at null
 * or zero until set.
 */
package com.galvolin.manager;

import android.app.Activity;

import com.galvolin.event.handler.PaymentHandler;

import java.io.Serializable;
import java.util.HashMap;

public interface PaymentManager {
	/**
	 * The outcome reaches the handler as a PaymentEvent, which PaymentHandler decodes into its six
	 * callbacks by result code.
	 */
	void requestPay(Activity activity, PaymentRequest request, PaymentHandler handler);

	/** The result a payment page reports: 0 paid, 1 failed, 2 cancelled, 4 processing. */
	void notifyActivityPayResult(int code, String orderId, String result);

	/**
	 * Serializable, so it can go into an Intent or Bundle extra. This holds because every field is
	 * a String, a primitive or a HashMap of strings, all of which serialize.
	 */
	public static class PaymentRequest implements Serializable {
		private String productId;
		private String productName;
		private String productDescription;
		private String currency;
		private String serverId;
		private String serverName;
		private String gameUserId;
		private String gameUsername;
		private String gameExtra;
		private float amount;
		private int count;
		private float gameCoinAmount;
		/** Extra order data, sent as the order's extra_data (read by name). */
		private HashMap<String, String> extraMap;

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

		public String getGameExtra() {
			return gameExtra;
		}

		public void setGameExtra(String gameExtra) {
			this.gameExtra = gameExtra;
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

		public float getGameCoinAmount() {
			return gameCoinAmount;
		}
	}
}
