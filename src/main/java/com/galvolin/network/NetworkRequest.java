/*
 * Holds one HTTP call's address, method, parameters and response handler, plus three status flags
 * that the client sets as the call runs. connect hands the request to the controller's client,
 * startProcessing and finish bracket doRequest, and interrupt marks the call so the client drops
 * its result.
 */
package com.galvolin.network;

import com.galvolin.engine.controller.GalvolinController;

import java.util.HashMap;
import java.util.Map;

public class NetworkRequest {

    /**
     * The flags are volatile because they are written on the worker thread and may be read or set
     * from other threads.
     */
    protected volatile boolean interrupted = false;

    protected volatile boolean finished = false;

    protected volatile boolean processing = false;

    protected Response response;

    /**
     * This is a HashMap, so the order of parameters in the encoded body is not fixed.
     */
    protected Map<String, String> paramMap = new HashMap<String, String>();


    protected String requestAddress;

    protected String requestMethod = "POST";

    protected void finish() {
        this.processing = false;
        this.finished = true;
    }

    public NetworkRequest addParam(String key, String value) {
        this.paramMap.put(key, value);
        return this;
    }

    protected void startProcessing() {
        this.processing = true;
    }

    public void connect() {
        GalvolinController.getInstance().getClient().execute(this);
    }

    public Map<String, String> getParamMap() {
        return paramMap;
    }


    public String getRequestAddress() {
        return requestAddress;
    }

    public String getRequestMethod() {
        return requestMethod;
    }

    public Response getResponse() {
        return response;
    }

    /**
     * This only sets the flag. URLConnectionClient checks it before and after opening the response
     * stream and again before delivering, so an interrupted call produces no callback.
     */
    public void interrupt() {
        this.interrupted = true;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isInterrupted() {
        return interrupted;
    }

    public boolean isProcessing() {
        return processing;
    }

    /**
     * Clears all three flags so the same request object can be run again.
     */
    public void reset() {
        this.interrupted = false;
        this.finished = false;
        this.processing = false;
    }


    public NetworkRequest setRequestAddress(String requestAddress) {
        this.requestAddress = requestAddress;
        return this;
    }

    public NetworkRequest setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
        return this;
    }

    public NetworkRequest setResponse(Response response) {
        this.response = response;
        return this;
    }

}
