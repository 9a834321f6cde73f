/*
 * Creates a GlideLoader on the first getLoader call and returns that same instance afterwards.
 */
package com.cytedex.decibel.sleep.imageloader;

/**
 * Hands out the app's one image loader.
 */
public class ILFactory {
    private static ILoader loader;

    public static ILoader getLoader() {
        if (loader == null) {
            loader = new GlideLoader();
        }
        return loader;
    }
}
