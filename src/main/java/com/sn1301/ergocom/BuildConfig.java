package com.sn1301.ergocom;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
