/*
 * Writes this process's logcat lines to a timestamped file. One shared collector picks the log
 * directory and records the pid; startCapture launches a LogcatReader thread that runs logcat and
 * appends matching lines to its own new file, and stopCapture asks it to finish and drops it.
 */
package com.common.base.util;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Date;

public class LogCollector {
	/**
	 * 日志文件路径
	 */
	private static String logDir;
	/**
	 * 只能创建一个LogCollector对象
	 */
	private static LogCollector instance;
	/**
	 * 主程序的pid，这样只抓取该程序的log
	 */
	private int pid;
	private LogcatReader logcatReader;

	/**
	 * Lazily created without locking; the context is used only on the first call, later calls
	 * ignore theirs.
	 */
	public static LogCollector getInstance(Context context) {
		if (instance == null) {
			instance = new LogCollector(context);
		}
		return instance;
	}

	/**
	 * 如果SD卡已挂载，则log存放在外部存储的dCloud目录下，否则存放在应用files目录下的dCloud目录中
	 */
	public void initDirectory(Context context) {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			logDir = Environment.getExternalStorageDirectory().getAbsolutePath()
					+ File.separator + "dCloud";
		} else {
			logDir = context.getFilesDir().getAbsolutePath() + File.separator
					+ "dCloud";
		}

		File fileDir = new File(logDir);

		if (!fileDir.exists()) {
			fileDir.mkdir();
		}
	}

	private LogCollector(Context context) {
		initDirectory(context);
		pid = android.os.Process.myPid();// 获取当前应用程序的PID
	}

	public void startCapture() {
		if (null == logcatReader) {
			logcatReader = new LogcatReader(String.valueOf(pid), logDir);
			logcatReader.start();
		}else if (logcatReader.getState() == Thread.State.NEW) {
			logcatReader.start();
		}
	}

	public void stopCapture() {
		if (null != logcatReader) {
			// Only sets a flag: run checks it after readLine returns, so the thread ends once the
			// next line arrives or the stream closes, then cleans up in its finally block.
			logcatReader.stopReading();
			logcatReader = null;
		}

	}

	private class LogcatReader extends Thread {
		private BufferedReader reader = null;
		private boolean running = true;
		String command = null;// 命令
		private String pidTag;
		private FileOutputStream output = null;
		private Process process;

		public LogcatReader(String pid, String dir) {
			pidTag = pid;

			try {
				// Names the file "Setp-" plus Date.toString(); if opening fails, output stays null
				// and run writes nothing.
				output = new FileOutputStream(new File(dir, "Setp-"
						+ new Date() + ".log"));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}

			command = "logcat *:e *:i | grep \"(" + pidTag + ")\"";
		}

		public void stopReading() {
			running = false;
		}

		@Override
		public void run() {

			try {
				process = Runtime.getRuntime().exec(command);
				reader = new BufferedReader(new InputStreamReader(
						process.getInputStream()), 1024);

				String line = null;

				while (running && (line = reader.readLine()) != null) {

					if (!running) {
						break;
					}

					if (line.length() == 0) {
						continue;
					}

					Date date = new Date();

					// Lines are kept by substring match, so with pid 123 any line containing "123"
					// anywhere is written, each prefixed with the current date.
					if (null != output
							&& line.contains(pidTag)) {
						line = date + "  " + line + "\n";
						output.write(line.getBytes());
					}
				}

			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (null != process) {
					process.destroy();
					process = null;
				}
				if (null != reader) {
					try {
						reader.close();
						reader = null;
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (null != output) {
					try {
						output.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
					output = null;
				}
			}
		}
	}
}
