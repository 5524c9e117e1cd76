package org.bratato;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
