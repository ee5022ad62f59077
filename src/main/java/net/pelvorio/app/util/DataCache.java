/*
 * A keyed file cache where each key is stored as one file, named by the key's hash code, inside a
 * cache directory. Optional expiry is written as a text header in front of the bytes. Instances
 * are shared per directory and process id through a static map. The inner DiskCache keeps running
 * totals of size and file count plus a map of last-access times, evicts the least recently used
 * file when a limit would be exceeded, and is filled by a background scan at construction. Objects
 * are turned into bytes by Java serialization and then follow the same putBytes and getBytes path.
 */
package net.pelvorio.app.util;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 缓存的核心类
 */

public class DataCache {
	private static Map<String, DataCache> instances = new HashMap<String, DataCache>();

	public static DataCache getInstance(Context context) {
		return getInstanceNamed(context, "ACache");
	}

	public static DataCache getInstanceNamed(Context context, String name) {
		File f = new File(context.getCacheDir(), name);
		// Default limits are 50,000,000 bytes and effectively no count limit.
		return getInstanceAt(f, 50000000L, Integer.MAX_VALUE);//50M
	}

	public static DataCache getInstanceAt(File file, long max_size, int max_count) {
		DataCache manager = instances.get(file.getAbsoluteFile() + processSuffix());
		if (manager == null) {
			manager = new DataCache(file, max_size, max_count);
			instances.put(file.getAbsolutePath() + processSuffix(), manager);
		}
		return manager;
	}

	/**
	 * Appending the process id, for example "_1234", gives each process its own instance for the
	 * same directory.
	 */
	private static String processSuffix() {
		return "_" + android.os.Process.myPid();
	}

	private DiskCache diskCache;

	private DataCache(File dir, long max_size, int max_count) {
		// Fails fast when the directory cannot be created, because every later file operation
		// assumes it exists.
		if (!dir.exists() && !dir.mkdirs()) {
			throw new RuntimeException("can't make dirs in " + dir.getAbsolutePath());
		}
		diskCache = new DiskCache(dir, max_size, max_count);
	}

	/**
	 * Tracks the cache files and enforces the size and count limits
	 */
	public class DiskCache {
		private final AtomicLong totalSize;
		private final AtomicInteger fileCount;
		private final long maxSize;//缓存大小最大容量
		private final int maxCount;//缓存文件数量最大容量
		protected File cacheDir;//缓存路径地址
		private final Map<File, Long> lastModifiedMap =
				Collections.synchronizedMap(new HashMap<File, Long>());

		private DiskCache(File dir, long max_size, int max_count) {
			cacheDir = dir;
			maxSize = max_size;
			maxCount = max_count;
			totalSize = new AtomicLong();
			fileCount = new AtomicInteger();
			//初始化文件大小和数量，并记录上次修改时间
			calculateInitialSize();
		}

		private void calculateInitialSize() {
			// The scan runs on a new thread, so totalSize and fileCount stay zero until it
			// finishes, and its set calls then replace whatever was added in the meantime.
			new Thread(new Runnable() {
				@Override
				public void run() {
					//获得父目录下的所有文件数组
					File[] files = cacheDir.listFiles();
					if (files != null) {
						int count = 0, total = 0;
						for (File file : files) {
							//给定文件的字节数量，以及文件的总量totalSize
							total += fileSize(file);
							count += 1;
							//Map记录，当前文件对应的修改时间
							lastModifiedMap.put(file, file.lastModified());
						}
						totalSize.set(total);
						fileCount.set(count);
					}
				}
			}).start();
		}

		//强制限制缓存的文件大小阈值
		private void enforceLimits(File newFile) {//传入的是刚写入的文件
			//文件的总数量限制
			int count = fileCount.get();
			// Count limit: with maxCount 3 and 3 files present, 3+1>3 evicts one file, the count
			// drops to 2 and the new file brings it back to 3.
			while (count + 1 > maxCount) {//当前文件数量+新文件超过最大限制时
				long size = evictOldest();
				totalSize.addAndGet(-size);
				count = fileCount.addAndGet(-1);
			}
			fileCount.addAndGet(1);//记录新增的文件

			//文件的总字节大小限制
			long updatedTotal;
			long size = fileSize(newFile);
			long total = totalSize.get();
			// Size limit: with maxSize 100, total 90 and a new file of 20, the oldest files are
			// evicted until the total is at most 80. The empty-map check ends the loop when
			// nothing is left to evict. The new file is not yet in the map, so it cannot evict
			// itself.
			while (total + size > maxSize && !lastModifiedMap.isEmpty()) {
				long evicted = evictOldest();
				updatedTotal = totalSize.addAndGet(-evicted);
				total = updatedTotal;
			}
			totalSize.addAndGet(size);
			// The new file is stamped after eviction, which makes it the most recent entry.
			Long now = System.currentTimeMillis();
			//修改最后的操作时间，即last-modified;
			newFile.setLastModified(now);
			//将修改时间Map，进行重置一下
			lastModifiedMap.put(newFile, now);
		}

		/**
		 * Marks a key as just used so LRU eviction keeps it longer; getBytes calls it on every
		 * read of an existing file.
		 */
		private File touchFile(String key) {
			File file = getFile(key);
			Long now = System.currentTimeMillis();
			//文件操作，即修改文件时间
			file.setLastModified(now);
			//记录修改时间
			lastModifiedMap.put(file, now);
			return file;
		}

		/**
		 * Keys are reduced to String.hashCode, so two keys with equal hash codes share one file.
		 */
		private File getFile(String key) {
			//根据key的hash获取文件
			return new File(cacheDir, "" + key.hashCode());
		}

		private boolean deleteFile(String key) {
			File file = getFile(key);
			long size = fileSize(file);
			boolean deleted = file.delete();
			// Totals drop only when the file was both deleted and tracked, so removing a missing
			// or untracked key leaves the counts unchanged.
			if (deleted && lastModifiedMap.remove(file) != null) {
				totalSize.addAndGet(-size);
				fileCount.addAndGet(-1);
			}
			return deleted;
		}

		//查询缓存文件中访问时间最早的那个文件
		private long evictOldest() {
			// With nothing tracked it returns 0, so callers subtract nothing.
			if (lastModifiedMap.isEmpty()) {
				return 0;
			}

			Set<Map.Entry<File, Long>> entries = lastModifiedMap.entrySet();
			// Iterating a synchronizedMap's entry set requires holding the map's own lock, which
			// is why this block exists.
			synchronized (lastModifiedMap) {
				File leastRecentFile = null;
				Long leastRecentTimestamp = null;
				for (Map.Entry<File, Long> entry : entries) {
					if (leastRecentFile == null) {
						leastRecentFile = entry.getKey();
						leastRecentTimestamp = entry.getValue();
					} else {
						Long timestamp = entry.getValue();
						if (timestamp < leastRecentTimestamp) {
							leastRecentFile = entry.getKey();
							leastRecentTimestamp = timestamp;
						}
					}
				}

				//删除最早访问时间的文件
				long fileSize = fileSize(leastRecentFile);
				// The size is read before deletion because length() is 0 once the file is gone. If
				// delete fails, the entry stays tracked but its size is still returned.
				if (leastRecentFile.delete()) {
					lastModifiedMap.remove(leastRecentFile);
				}
				return fileSize;
			}
		}

		//给定文件的字节数量
		private long fileSize(File file) {
			return file.length();
		}
	}

	public void putBytes(String key, byte[] bytes) {
		File file = diskCache.getFile(key);
		// Deleting first takes the old entry out of the totals, so rewriting a key does not count
		// its size twice.
		diskCache.deleteFile(key);
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
			fos.write(bytes);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.flush();
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// This runs in finally, so limits are applied and the file is tracked even when the
			// write failed.
			diskCache.enforceLimits(file);
		}
	}

	/**
	 * time is the number of seconds to live, stored in a header that getBytes checks.
	 */
	public void putBytesWithExpiry(String key, byte[] bytes, int time) {
		putBytes(key, DataFormat.addHeader(time, bytes));
	}

	public byte[] getBytes(String key) {
		RandomAccessFile accessFile = null;
		boolean removeFile = false;
		try {
			File file = diskCache.getFile(key);
			if (!file.exists()) return null;
			// Touching happens before reading, so the timestamp is refreshed even when the entry
			// turns out to be expired.
			diskCache.touchFile(key);
			accessFile = new RandomAccessFile(file, "r");
			// The whole file is read into memory, and the header is removed only after the expiry
			// check.
			byte[] byteArray = new byte[(int) accessFile.length()];
			accessFile.read(byteArray);

			if (DataFormat.isExpired(byteArray)) {
				removeFile = true;
				return null;
			} else {
				byteArray = DataFormat.stripHeader(byteArray);
			}

			return byteArray;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (accessFile != null) {
				try {
					accessFile.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			//过期的缓存在关闭文件后删除
			if (removeFile) {
				// Removal waits until the file is closed.
				remove(key);
			}
		}
	}

	public void putObject(String key, Serializable value) {
		putObjectWithExpiry(key, value, -1);
	}

	public void putObjectWithExpiry(String key, Serializable value, int secondToLive) {
		ObjectOutputStream oos = null;
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			oos = new ObjectOutputStream(baos);
			oos.writeObject(value);
			byte[] data = baos.toByteArray();
			// -1 means no expiry. Any other value, including 0, writes a header.
			if (secondToLive != -1) {
				putBytesWithExpiry(key, data, secondToLive);
			} else {
				putBytes(key, data);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				oos.close();
			} catch (IOException e) {
			}
		}
	}

	public Object getObject(String key) {
		byte[] data = getBytes(key);
		if (data != null) {
			ByteArrayInputStream bais = null;
			ObjectInputStream ois = null;
			try {
				bais = new ByteArrayInputStream(data);
				ois = new ObjectInputStream(bais);
				return ois.readObject();
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			} finally {
				if (bais != null) {
					try {
						bais.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (ois != null) {
					try {
						ois.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		} else {
			return null;
		}
	}

	public boolean remove(String key) {
		return diskCache.deleteFile(key);
	}

	private static class DataFormat {
		/**
		 * The header is "created-ttl " with created in milliseconds. For example, created C with
		 * ttl 60 expires once the current time exceeds C + 60000. Data without a header never
		 * expires.
		 */
		private static boolean isExpired(byte[] data) {
			String[] times = parseHeader(data);
			if (times != null && times.length == 2) {
				String timeValue = times[0];
				while (timeValue.startsWith("0")) {
					timeValue = timeValue.substring(1, timeValue.length());
				}
				long created = Long.valueOf(timeValue);
				long ttl = Long.valueOf(times[1]);
				long now = System.currentTimeMillis();
				if (now > created + ttl * 1000) {
					return true;
				}
			} else {
				return false;
			}
			return false;
		}

		private static byte[] addHeader(int second, byte[] data) {
			String head = createDateHeader(second);
			byte[] headData = head.getBytes();
			byte[] newData = new byte[headData.length + data.length];
			System.arraycopy(headData, 0, newData, 0, headData.length);
			System.arraycopy(data, 0, newData, headData.length, data.length);
			return newData;
		}

		private static byte[] stripHeader(byte[] data) {
			if (hasHeader(data)) {
				// Drops everything up to and including the first space.
				return copyRange(data, indexOfByte(data, ' ') + 1, data.length);
			} else {
				return data;
			}
		}

		private static boolean hasHeader(byte[] data) {
			// A header is recognized by a '-' at index 13 and the first space after index 14, so
			// at least one ttl digit sits in between. For example, ttl 30 gives the time at 0 to
			// 12, '-' at 13, "30" at 14 and 15, and the space at 16.
			return data != null && data.length > 15 && data[13] == '-' && indexOfByte(data, ' ') > 14;
		}

		private static String[] parseHeader(byte[] data) {
			if (hasHeader(data)) {
				// Indexes 0 to 12 hold the creation time, and index 14 up to the space holds the
				// ttl.
				return new String[]{new String(copyRange(data, 0, 13)), new String(copyRange(data, 14, indexOfByte(data, ' ')))};
			} else {
				return null;
			}
		}

		private static int indexOfByte(byte[] data, char target) {
			for (int x = 0; x < data.length; x++) {
				if (data[x] == target) return x;
			}
			return -1;
		}

		/**
		 * Copies the range [from, to) and zero-pads when to runs past the end of original.
		 */
		private static byte[] copyRange(byte[] original, int from, int to) {
			int newLength = to - from;
			if (newLength < 0)
				throw new IllegalArgumentException(from + " > " + to);
			byte[] copy = new byte[newLength];
			System.arraycopy(original, from, copy, 0,
					Math.min(original.length - from, newLength));
			return copy;
		}

		private static String createDateHeader(int second) {
			// Left-padding to 13 digits keeps the '-' at index 13, which hasHeader relies on.
			String header = System.currentTimeMillis() + "";
			while (header.length() < 13) header = "0" + header;
			return header + "-" + second + " ";
		}
	}
}
