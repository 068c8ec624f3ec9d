package com.Pelbevia.GuitarTuner;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
