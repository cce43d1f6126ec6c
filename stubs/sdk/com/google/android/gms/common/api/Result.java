// Stand-in for Google sign-in (Play services, a sign-in service, not rebuilt): plain, only the
// members the project calls.
package com.google.android.gms.common.api;

public interface Result {
}
