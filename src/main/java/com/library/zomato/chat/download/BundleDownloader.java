/*
 * Downloads a gzip-compressed chat JS bundle through the chat Retrofit API and inflates it into a
 * temporary file in app-private storage. When enabled, it checks the file's MD5 against an
 * expected hex string, then copies it to the named target file. The constructor stores the URL,
 * target name and callback. setVerifyChecksum and setChecksum must be called before download(),
 * because saveBundle reads those fields only when the response arrives. Results go to the callback
 * as onSuccess with the target file's path, or onError with a message.
 */
package com.library.zomato.chat.download;

import android.content.Context;

import com.library.zomato.chat.ChatAPIService;
import com.library.zomato.chat.ChatPreferences;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;

import retrofit2.Call;
import retrofit2.Response;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.zip.GZIPInputStream;

import okhttp3.ResponseBody;

public class BundleDownloader {

	private String url;
	private String checksum;
	/**
	 * Read when the response arrives, not when download() is called.
	 */
	private boolean verifyChecksum;
	private Callback callback;
	private int priority;
	private String fileName;
	private Context context;

	public BundleDownloader(Context context,
							String url,
							String fileName,
							Callback callback) {
		this(context, url, fileName, 1, callback);
	}

	public BundleDownloader(Context context,
							String url,
							String fileName,
							int priority,
							Callback callback) {
		init(context, url, fileName, priority, callback);
	}

	private void init(Context context,
					  String url, String fileName,
					  int priority,
					  Callback callback) {
		this.url = url;
		this.callback = callback;
		this.priority = priority;
		this.fileName = fileName;
		// Keeps only the application context, so the downloader holds no reference to an activity.
		this.context = context.getApplicationContext();
	}

	public void download() {
		ChatAPIService chatAPIService = RetrofitProvider.createService(ChatAPIService.class); // the bundle streams (@Streaming) through the app's usual client
		Call<ResponseBody> call = chatAPIService.downloadFileUrl(this.url);
		call.enqueue(new LoggingCallback<ResponseBody>() {
			@Override
			public void onResponseImpl(Call<ResponseBody> call, Response<ResponseBody> response) {
				// saveBundle runs inside the Retrofit callback, so inflating and file writes
				// happen on the thread that delivers it.
				if (response.isSuccessful()) {
					saveBundle(
							response.body().byteStream(),
							callback,
							verifyChecksum,
							checksum,
							fileName);
				} else {
					// Non-2xx replies are reported with a fixed message and the body is not read.
					callback.onError("server contact failed");
				}
			}

			@Override
			public void onFailureImpl(Call<ResponseBody> call, Throwable t) {
				callback.onError(t.getMessage());
			}
		});
	}

	public void setVerifyChecksum(boolean verifyChecksum) {
		this.verifyChecksum = verifyChecksum;
	}

	public void setChecksum(String checksum) {
		this.checksum = checksum;
	}

	/**
	 * Copies in 4096-byte chunks. FileOutputStream truncates the target, so an older bundle with
	 * the same name is overwritten.
	 */
	private void copyFile(File inputFile, File outputFile) throws IOException {
		try (InputStream in = new FileInputStream(inputFile);
			 OutputStream out1 = new FileOutputStream(outputFile)) {
			byte[] buf = new byte[4096];
			int len;
			while ((len = in.read(buf)) > 0) {
				out1.write(buf, 0, len);
			}
		}
	}

	private boolean saveBundle(
			InputStream responseBody,
			Callback callback,
			boolean verifyChecksum,
			String checksum,
			String fileName) {

		// Decompress into a temp file first, then verify and copy to the target file
		File tempFile = new File(context.getFilesDir() + File.separator + System.currentTimeMillis() + ".jsbundle");
		// A body that is not gzip throws an IOException while reading; the outer catch reports it
		// through onError and removes the temp file.
		try (GZIPInputStream in = new GZIPInputStream(responseBody);
			 FileOutputStream out = context.openFileOutput(tempFile.getName(), Context.MODE_PRIVATE)) {

			byte[] unCompressData = new byte[4096];
			int i;
			while ((i = in.read(unCompressData)) != -1) {
				out.write(unCompressData, 0, i);
			}
			// Flushed before the digest reopens the same file through a new stream.
			out.flush();
			if (verifyChecksum) {
				// computeMd5 returns uppercase hex, so the expected checksum may be either case.
				// It must be non-null when verifying: a NullPointerException here is not an
				// IOException and escapes the catch below.
				if (!checksum.equalsIgnoreCase(
						computeMd5(
								context.openFileInput(tempFile.getName())))) {
					if (callback != null) {
						callback.onError("CheckSum not correct");
					}
					if (tempFile.exists()) {
						tempFile.delete();
					}
					return false;
				} else {
					// With verification on and a null callback, nothing is copied and only the
					// temp file is removed.
					if (callback != null) {
						try {
							copyFile(tempFile, new File(context.getFilesDir() + File.separator + fileName));
							callback.onSuccess(context.getFilesDir() + File.separator + fileName);
						} catch (IOException e) {
							// A failed copy deletes the partial target and writes the default
							// version back, which is the value ChatSdk.configureBundle compares
							// against when it chooses the bundle.
							new File(context.getFilesDir() + File.separator + fileName).delete();
							ChatPreferences.setChatVersion("1.2.2");
							callback.onError("Couldn't copy temp file to android.jsbundle");
							tempFile.delete();
							return false;
						}
					}
				}
			} else {
				// Without verification, a copy failure falls through to the outer IOException
				// handler.
				copyFile(tempFile, new File(context.getFilesDir() + File.separator + fileName));
				if (callback != null) {
					callback.onSuccess(context.getFilesDir() + File.separator + fileName);
				}
			}
			if (tempFile.exists()) {
				tempFile.delete();
			}
			return true;
		} catch (IOException e) {
			if (callback != null) {
				callback.onError(e.getMessage());
			}
			if (tempFile.exists()) {
				tempFile.delete();
			}
			return false;
		}
	}

	/**
	 * Reads the stream in 1024-byte chunks until read returns -1, then closes it. Returns the
	 * digest as uppercase hex, or an empty string when anything throws.
	 */
	public static String computeMd5(FileInputStream fileInputStream) {
		String md5 = "";
		try {
			byte[] bytes = new byte[1024];
			MessageDigest digest = MessageDigest.getInstance("MD5");
			int readCount = 0;
			while (readCount != -1) {
				if ((readCount = fileInputStream.read(bytes)) > 0) {
					digest.update(bytes, 0, readCount);
				}
			}

			fileInputStream.close();
			byte[] md5Bytes = digest.digest();
			StringBuilder md5Builder = new StringBuilder();
			for (int i = 0; i < md5Bytes.length; i++) {
				// Adding 0x100 forces three hex digits and substring(1) keeps the last two. A byte
				// of 0x0a becomes "10a", then "0a", so the 16 digest bytes always give 32
				// characters.
				md5Builder.append(
						Integer.toString((md5Bytes[i] & 0xff) + 0x100, 16).substring(1));
			}
			md5 = md5Builder.toString();
		} catch (Throwable t) {
			t.printStackTrace();
		}
		return md5.toUpperCase();
	}

	/**
	 * onSuccess receives the target file's full path, and onError receives a message.
	 */
	public interface Callback {
		void onSuccess(String temp_path);
		void onError(String s);
	}

}
