package com.mellator.cameralocker;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
