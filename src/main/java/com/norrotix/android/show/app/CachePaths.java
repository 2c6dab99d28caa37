/*
 * Plain folder names without separators, one per cache: images, share, product and split files.
 */
package com.norrotix.android.show.app;

/**
 * 缓存目录名，交给 StorageUtil.getDir 使用。
 */
public final class CachePaths {
	public static final String imageDir = "image";
	public static final String shareCacheDir = "share";
	public static final String productCacheDir = "product";
	public static final String splitCacheDir = "split";
}
