package com.galvolin.network;

/**
 * Maps the anti-addiction query result onto success, failure or error callbacks.
 */
class CodeResponseHandler implements Response {
    final AntiAddictionQueryRequest callback;

    CodeResponseHandler(AntiAddictionQueryRequest callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Result result) {
        int code = result.getCode();
        switch (code) {
            // -213 calls onQueryError and then falls through to the check below, so onQueryFailed
            // is also called for the same result.
            case -213:
                callback.onQueryError(code, NetworkUtil.getCommonErrorMessage(code));
                break;

            // -212 returns straight away, so it is reported exactly once.
            case -212:
                callback.onQueryFailed(code, NetworkUtil.getCommonErrorMessage(code));
                return;
        }

        if (code == 0)
            callback.onQuerySuccess();
        else
            callback.onQueryFailed(code, NetworkUtil.getCommonErrorMessage(code));
    }
}
