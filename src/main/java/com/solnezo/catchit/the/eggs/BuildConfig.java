package com.solnezo.catchit.the.eggs;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
