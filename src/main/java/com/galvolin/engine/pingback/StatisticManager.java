package com.galvolin.engine.pingback;

import com.galvolin.engine.GalvolinRunConfig;
import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.engine.manager.Lifecycle;
import com.galvolin.network.GalvolinRequest;
import com.galvolin.network.NetworkUtil;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sends statistics actions (2 is the app being opened) to the platform's server, oldest first,
 * one at a time; an entry stays queued until the server's answer lets it go.
 */
public class StatisticManager implements Lifecycle {
	/**
	 * Oldest entry at index 0. Copy-on-write lets entries be added and the head be read on
	 * different threads without locking.
	 */
	final List<PingbackEntry> pingbackDatabase = new CopyOnWriteArrayList<>();
	final SendTask pingbackSender = new SendTask();

	@Override
	public void init(GalvolinRunConfig config) {
		GalvolinController.getInstance().getEventManager().registerEventHandler(new StatisticEventHandler(this));
	}

	@Override
	public void release() {
	}

	public void sendAction(int action, Map<String, String> values) {
		pingbackDatabase.add(new PingbackEntry(action, values));
		// Posting once per action is harmless: flush returns at once while a send is running.
		GalvolinController.getInstance().post2MainThread(new PingbackFlushTask(this));
	}

	/** Sends the first queued entry; its answer sets the delay before the next send. */
	class SendTask {
		final StatisticManager statisticManager = StatisticManager.this;
		/**
		 * Set by the response handler from the server's answer; 0 until then.
		 */
		long nextDelay;
		private boolean sending;

		synchronized void flush() {
			// At most one request in flight; a call while sending, or with nothing queued, does
			// nothing.
			if (sending || pingbackDatabase.isEmpty()) {
				return;
			}
			sending = true;
			// The head is only read, not removed; the response handler decides whether it leaves
			// the queue.
			PingbackEntry entry = pingbackDatabase.get(0);
			GalvolinRequest request = new GalvolinRequest();
			request.setRequestAddress(NetworkUtil.getBaseUrl() + "/api/statistic/pingback");
			request.enableProgressDialog(false);
			request.addParam("action", String.valueOf(entry.action));
			request.addParam("time", String.valueOf(entry.time));
			if (entry.values != null) {
				for (Map.Entry<String, String> value : entry.values.entrySet()) {
					request.addParam(value.getKey(), value.getValue());
				}
			}
			PingbackResponseHandler handler = new PingbackResponseHandler(this, entry, request);
			// The handler runs before sent(), so nextDelay and any removal are in place before the
			// next flush is scheduled.
			request.setResponse(result -> {
				handler.onResponse(result);
				sent();
			});
			request.connect();
		}

		private synchronized void sent() {
			sending = false;
			// Posted even when the queue is now empty; that flush then returns at once.
			GalvolinController.getInstance().post2MainThreadDelayed(new PingbackFlushTask(statisticManager), nextDelay);
		}
	}
}
