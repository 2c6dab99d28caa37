/*
 * Hands out directories and files under one root folder on external storage, creating them on
 * demand; the single instance fixes the root when it is constructed.
 */
package com.norrotix.android.show.util;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * 应用在外部存储上的缓存目录。
 */
public final class StorageUtil {

	private static StorageUtil instance;

	private static final Object lock = new Object();

	private final File root;

	public static StorageUtil getInstance() {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null)
					instance = new StorageUtil();
			}
		}
		return instance;
	}

	private StorageUtil() {
		root = new File(Environment.getExternalStorageDirectory(), "norrotix_show");
	}

	/**
	 * 取（必要时建）根目录下的子目录。
	 */
	public File getDir(String name) {
		File dir = new File(root, name);
		// The mkdirs result is ignored, so an existing directory and one that could not be made
		// are returned alike.
		dir.mkdirs();
		return dir;
	}

	/**
	 * 在根目录下建文件，path 可带子目录；失败时返回 null。
	 */
	public File createFile(String path) {
		return createFileIn(root, path);
	}

	public File createFileIn(File dir, String name) {
		File file = new File(dir, name);
		file.getParentFile().mkdirs();
		try {
			// createNewFile leaves an existing file alone, and that file is returned too; only an
			// IOException gives null.
			file.createNewFile();
			return file;
		} catch (IOException e) {
			return null;
		}
	}
}
