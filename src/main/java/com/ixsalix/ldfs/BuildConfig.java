package com.ixsalix.ldfs;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
