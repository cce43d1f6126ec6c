package com.galvolin.network;

import org.json.JSONObject;

/**
 * Receives a request's result on the request's worker thread.
 */
public interface Response {
	/**
	 * Runs on the worker thread, so an implementation that touches views must post to the main
	 * thread.
	 */
	void onResponse(Result result);

	/**
	 * The server's ret, or a client code: -1 no network, 2 timed out, 4 bad HTTP status, 5 I/O
	 * error, 6 a body that is not the platform's JSON (then data holds it under "data").
	 */
	class Result {
		private final int code;
		private final JSONObject data;

		public Result(int code, JSONObject data) {
			this.code = code;
			this.data = data;
		}

		/**
		 * Server and client codes share this value; 0 is the success code the handlers test for.
		 */
		public int getCode() {
			return code;
		}

		public JSONObject getData() {
			return data;
		}
	}
}
