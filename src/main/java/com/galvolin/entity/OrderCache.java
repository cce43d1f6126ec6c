package com.galvolin.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * The orders of this run by order id; each is stored as a copy.
 */
public final class OrderCache {
	private static final OrderCache instance = new OrderCache();
	private final Map<String, Order> orders = new HashMap<>();

	public static OrderCache getInstance() {
		return instance;
	}

	public synchronized void saveOrder(Order order) {
		orders.put(order.getOrderId(), new Order(order));
	}

	public synchronized Order getOrder(String orderId) {
		return orders.get(orderId);
	}
}
