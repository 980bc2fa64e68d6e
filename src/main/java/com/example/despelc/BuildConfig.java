package com.example.despelc;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
