/*
 * Wraps the Universal Image Loader singleton. The first getInstance call initialises it with the
 * application context and a disk cache in the image directory capped at 100 MB, falling back to an
 * unlimited cache if the LRU cache cannot be opened. It also sets weak-reference memory caching
 * and last-in-first-out task order. Two shared option sets are built: memoryCacheOptions, with
 * placeholders and memory caching, used by displayImage; and diskOnlyOptions, without
 * placeholders, used by the listener variant. Both display methods skip a view already loading the
 * same URL. The remaining methods pass straight through to the loader.
 */
package com.norrotix.android.show.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.norrotix.android.show.R;
import com.norrotix.android.show.app.CachePaths;

import java.io.File;
import java.io.IOException;

public final class ImageLoaderHelper {

	private static ImageLoaderHelper instance;

	private static final Object lock = new Object();

	private final String storagePath = CachePaths.imageDir;

	private ImageLoader imageLoader;

	private ImageLoaderConfiguration loaderConfig;

	private File cacheFolder;

	/**
	 * Stays null until the first getInstance call builds both option sets.
	 */
	public static DisplayImageOptions memoryCacheOptions;

	public static DisplayImageOptions diskOnlyOptions;

	private ImageLoaderHelper(Context context) {
		imageLoader = ImageLoader.getInstance();

		cacheFolder = StorageUtil.getInstance().getDir(storagePath);

		memoryCacheOptions = buildOptions(true);
		diskOnlyOptions = buildOptions(false);

		DiskCache diskCache;
		try {
			// 100 * 1024 * 1024 = 104,857,600 bytes. If the LRU cache cannot open its folder, it
			// throws IOException and the uncapped cache is used.
			diskCache = new LruDiskCache(cacheFolder, new Md5FileNameGenerator(), 100 * 1024 * 1024);
		} catch (IOException e) {
			diskCache = new UnlimitedDiskCache(cacheFolder);
		}

		// Priority NORM_PRIORITY - 2 = 3 keeps decoding threads below the UI thread. Bitmaps kept
		// in memory are at most 480x800, only one size per URI is cached, and LIFO loads the most
		// recently requested image first.
		loaderConfig = new ImageLoaderConfiguration.Builder(context).threadPriority(Thread.NORM_PRIORITY - 2)
				.memoryCacheExtraOptions(480, 800).denyCacheImageMultipleSizesInMemory()
				.memoryCache(new WeakMemoryCache()).diskCache(diskCache)
				.tasksProcessingOrder(QueueProcessingType.LIFO).build();
		imageLoader.init(loaderConfig);
	}

	public static ImageLoaderHelper getInstance(Context context) {
		// 双重检查锁定
		if (instance == null) {
			synchronized (lock) {
				if (instance == null)
					instance = new ImageLoaderHelper(context.getApplicationContext());
			}
		}
		return instance;
	}

	private String getLoadingUri(ImageView imageView) {
		return imageLoader.getLoadingUriForView(imageView);
	}

	public void displayImage(String url, ImageView imageView) {
		// Skips the load if this view is already loading the same URL, so rebinding a list row
		// does not restart it. A null URL always goes through.
		if (url != null && TextUtils.equals(url, getLoadingUri(imageView))) {
			return;
		}
		imageLoader.displayImage(url, imageView, memoryCacheOptions);
	}

	public void displayImageWithListeners(String url, ImageView imageView, ImageLoadingListener listener,
			ImageLoadingProgressListener progressListener) {
		if (url != null && TextUtils.equals(url, getLoadingUri(imageView))) {
			return;
		}
		imageLoader.displayImage(url, imageView, diskOnlyOptions, listener, progressListener);
	}

	/**
	 * RGB_565 uses 2 bytes per pixel instead of 4, with no alpha. Disk caching is on for both
	 * option sets.
	 */
	private static DisplayImageOptions buildOptions(boolean memory) {
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder().cacheInMemory(memory).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565);
		if (memory) {
			// 加载失败、加载中、空地址时的占位图
			builder.showImageOnFail(R.drawable.photo_fail);
			builder.showImageOnLoading(R.drawable.photo_loading);
			builder.showImageForEmptyUri(R.drawable.photo_empty);
			builder.showImageOnLoading(R.drawable.photo_loading);
		}
		return builder.build();
	}

	public Bitmap loadImageSync(final String uri) {
		return imageLoader.loadImageSync(uri);
	}

	public void clearMemoryCache() {
		imageLoader.clearMemoryCache();
	}

	public void resume() {
		imageLoader.resume();
	}

	public void pause() {
		imageLoader.pause();
	}
}
