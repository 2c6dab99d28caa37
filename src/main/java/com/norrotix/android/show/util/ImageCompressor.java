/*
 * Shrinks photos that are too wide. Each image wider than the limit (1080 px, or a smaller limit
 * that is given) is decoded with subsampling, scaled to the limit width with ThumbnailUtils, and
 * written as an 80-quality JPEG into the product cache directory. compressAll runs compress on
 * every existing file in a list; compress picks a timestamped name and delegates to compressFile.
 * A failure, a missing cache directory or an out-of-memory error returns the source file instead,
 * and only a null source yields null.
 */
package com.norrotix.android.show.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.text.TextUtils;

import com.norrotix.android.show.app.CachePaths;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public final class ImageCompressor {
	
	public static List compressAll(List images){
		List result = new ArrayList();
		if (images == null || images.size() == 0) {
			return result;
		}
		
        File file = null;
        // Elements must be File objects. Missing files are skipped, so the result can be shorter
        // than the input, though it keeps the input's order.
        for (Object o : images) {
            file = (File) o;
            if(file.exists()) {
                result.add(compress(file));
            }
        }
        System.gc();
        return result;
        
	}
			
	public static File compress(File image) {
		// Two calls within the same millisecond produce the same file name.
		String fileName = "cache_" + System.currentTimeMillis() + ".jpg";
		int maxWidth = 1080;
		return compressFile(image,
				TextUtils.isEmpty(fileName) ? "cache_" + System.currentTimeMillis() + ".jpg" : fileName,maxWidth);
	}
	
	/**
	 * 压缩图片(直接从文件输入流中读取)
	 * 
	 * @return 压缩后图片的File，无需压缩或压缩失败时返回原文件
	 */
	public static File compressFile(File srcFile, String saveFileName,int maxWidth) {
		if (TextUtils.isEmpty(saveFileName)) {
			saveFileName = "cache_" + System.currentTimeMillis() + ".jpg";
		}
		// 表示大小参数无效
		if (maxWidth <= 0 || maxWidth > 1080) {
			// For example, 0 or 2000 both become 1080; 720 is kept.
			maxWidth = 1080;
		}
		// 源文件不存在
		if (srcFile == null) {
			return null;
		}
		File file = srcFile;
		try {
			float realWidth;// 实际宽度
			float realHeight;// 实际高度
			/*
			 * BitmapFactory.Options 类是BitmapFactory工厂类的一个内部类，当你使用BitmapFactory
			 * 把一个一个图片读入内存时，有时候需要在读入前知道图片的相关信息比如图片的宽高或MimeType，
			 * 这时候不可能真的把这图片加载到内存，只需要使用一个标志位（
			 * BitmapFactory.Options.inJustDecodeBounds=true）就ok 了，
			 * 返回时Options已经获得数据，decodeFile返回的是空
			 */
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(srcFile.getAbsolutePath(), opts);
			// 上面得到图片的实际高度和宽度
			realWidth = opts.outWidth;
			realHeight = opts.outHeight;
			// 只有宽度超过设定的最大宽度时才压缩，压缩后的宽度等于最大宽度
			if (realWidth > maxWidth) {
				float swith = realWidth / maxWidth;
				// 指定图片的inJustDecodeBounds=false;
				BitmapFactory.Options opts2 = new BitmapFactory.Options();
				opts2.inJustDecodeBounds = false;
				// 指定图片大小
				opts2.outWidth = maxWidth;
				int realOutWidth = opts2.outWidth;
				// 指定编码格式
				opts2.inPreferredConfig = Bitmap.Config.RGB_565;
				// 指定高度
				opts2.outHeight = (int) (realHeight / swith);
				int realOutHeight = opts2.outHeight;
				opts2.inTempStorage = new byte[12 * 1024];

				/*
				 * 采样率 inSampleSize = 2 图片宽度和图片高度为宽、高的1/2，图片大小约为原来的1/4。
				 * inSampleSize = 4 图片宽度和图片高度为宽、高的1/4，图片大小就约为原来的1/16
				 */
				opts2.inSampleSize = (int) swith;

				try {
					// 调用此方法得到输入 流 从输入流读到图片的编码
					FileInputStream fileInputStream = new FileInputStream(
							srcFile);
					/*
					 * 可以有输入流得到图片资源位图 根据提供的位图信息,原始数据，原始偏移量，图片长度，Options类实例
					 * 对象根据提供的参数解析出原始的图片资源
					 */
					Bitmap bitmap = null;
					Bitmap btp;
					try {
						bitmap = BitmapFactory.decodeFileDescriptor(
								fileInputStream.getFD(), null, opts2);
						btp = ThumbnailUtils.extractThumbnail(bitmap,
								realOutWidth, realOutHeight);
					} finally {
						// 关闭输入流
						fileInputStream.close();
					}
					// 得到路径
					File fileCacheDir = StorageUtil.getInstance().getDir(
							CachePaths.productCacheDir);
					// Without a cache directory both bitmaps are freed and the source file is
					// returned.
					if (fileCacheDir != null && fileCacheDir.exists()) {
						File compressedFile = null;
						FileOutputStream fos = null;
						try {
							// 根据文件夹和名字创建一个文件
							compressedFile = StorageUtil.getInstance().createFileIn(
									fileCacheDir, saveFileName);
							// 指定压缩路径
							fos = new FileOutputStream(compressedFile);
							// 保存图片到SD卡上，80表示画质，这里是0-100
							btp.compress(Bitmap.CompressFormat.JPEG, 80,
									fos);
							fos.flush();
							fos.close();
							if (bitmap != null) {
								bitmap.recycle();
							}
							if (btp != null) {
								btp.recycle();
							}
							// The result switches to the compressed copy only after the JPEG is
							// fully written and closed.
							file = compressedFile;
						} catch (Exception e) {
							if (fos != null) {
								try {
									fos.close();
								} catch (Exception ignored) {
								}
							}
							// A partly written output file is deleted, so a failed attempt leaves
							// no broken JPEG behind.
							if (compressedFile != null) {
								compressedFile.delete();
							}
							if (bitmap != null) {
								bitmap.recycle();
							}
							if (btp != null) {
								btp.recycle();
							}
						}
					} else {
						// 缓存目录不存在
						if (bitmap != null) {
							bitmap.recycle();
						}
						if (btp != null) {
							btp.recycle();
						}
					}
				} catch (Exception e) {
				}
			}
		} catch (OutOfMemoryError e) {
		}
		return file;
	}
}
