package com.lordedor.decision;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
