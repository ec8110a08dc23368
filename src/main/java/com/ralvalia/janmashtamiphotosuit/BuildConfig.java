package com.ralvalia.janmashtamiphotosuit;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  // Fields from default config.
  public static final boolean DEBUG = Boolean.parseBoolean("true");
}
