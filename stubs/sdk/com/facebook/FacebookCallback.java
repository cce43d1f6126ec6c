// Stand-in for the Facebook SDK (a sign-in and sharing service, not rebuilt): plain, only the
// members the project calls.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
