/*
 * Keeps orders by id in a memory map backed by SharedPreferences, each entry serialized with Java
 * object streams and stored as Base64 text. saveOrder writes both the map and the preferences,
 * while getOrder reads the map first and, on a miss, restores the saved entry and caches it. Both
 * methods lock the single shared instance, so a save and a lookup never interleave.
 */
package com.galvolin.entity;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.utils.Debug;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The orders by order id, each stored as a copy and kept across starts, so an order finished or
 * failed later is still found.
 */
public final class OrderCache {
	private static final OrderCache instance = new OrderCache();
	private final Map<String, Order> orders = new HashMap<>();

	public static OrderCache getInstance() {
		return instance;
	}

	public synchronized void saveOrder(Order order) {
		// The map and the preferences hold the object built by new Order(order), so later changes
		// the caller makes to its own argument do not reach the cache.
		Order copy = new Order(order);
		orders.put(order.getOrderId(), copy);
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
				out.writeObject(copy);
			}
			// apply writes to disk in the background. If serialization fails, the error is only
			// logged and the memory entry still stands.
			prefs().edit().putString(order.getOrderId(), Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
		} catch (IOException e) {
			Debug.w(e);
		}
	}

	public synchronized Order getOrder(String orderId) {
		Order order = orders.get(orderId);
		// A null id is answered from the map alone and never touches the preferences.
		if (order != null || orderId == null) {
			return order;
		}
		String saved = prefs().getString(orderId, null);
		if (saved == null) {
			return null;
		}
		// When decoding fails, null is returned and nothing is cached, so the next call for the
		// same id tries the saved text again.
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(saved, Base64.NO_WRAP)))) {
			order = (Order) in.readObject();
			orders.put(orderId, order);
		} catch (IOException | ClassNotFoundException e) {
			Debug.w(e);
		}
		return order;
	}

	private static SharedPreferences prefs() {
		return GalvolinController.getInstance().getContext().getSharedPreferences("GAVEGAME_ORDERS", Context.MODE_PRIVATE);
	}
}
