package com.zenlavex.marbelketupat;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
