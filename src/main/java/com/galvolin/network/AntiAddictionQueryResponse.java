/*
 * Turns the server's result code for an anti-addiction query into callbacks on the originating
 * request: code 0 calls onQuerySuccess, and non-zero codes are reported through onQueryError or
 * onQueryFailed with a message from NetworkUtil.getCommonErrorMessage.
 */
package com.galvolin.network;

class AntiAddictionQueryResponse implements Response {
    final AntiAddictionQueryRequest request;

    AntiAddictionQueryResponse(AntiAddictionQueryRequest request) {
        this.request = request;
    }

    @Override
    public void onResponse(Result result) {
        int code = result.getCode();
        switch (code) {
            case -213:
                request.onQueryError(code, NetworkUtil.getCommonErrorMessage(code));
                break;

            // -212 returns at once, so the generic check below does not report this failure a
            // second time.
            case -212:
                request.onQueryFailed(code, NetworkUtil.getCommonErrorMessage(code));
                return;
        }

        if (code == 0)
            request.onQuerySuccess();
        else
            request.onQueryFailed(code, NetworkUtil.getCommonErrorMessage(code));
    }
}
