package com.daldevia.tangwang;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
