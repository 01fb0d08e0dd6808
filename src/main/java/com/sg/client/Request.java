/*
 * Builds a request's path and query string once, at construction, and leaves reply parsing to
 * subclasses. HttpClient reads the package-private query field, and rows helps subclasses split
 * reply lines into tab-separated fields.
 */
package com.sg.client;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * 请求的基类：路径和参数在构造时拼好，回复（每行一条，字段用 tab 隔开）由子类解析
 */
public abstract class Request {
	final String query;

	protected Request(String path, Object... params) {
		StringBuilder sb = new StringBuilder(path);
		// params alternate name and value, and an odd count throws ArrayIndexOutOfBoundsException.
		// Only values are URL-encoded, e.g. ("login", "user", 7) gives login?user=7.
		for (int i = 0; i < params.length; i += 2) {
			sb.append(i == 0 ? '?' : '&').append(params[i]).append('=')
					.append(URLEncoder.encode(String.valueOf(params[i + 1]), StandardCharsets.UTF_8));
		}
		query = sb.toString();
	}

	/** 失败：code 为 HTTP 状态码，连不上或超时为 -1 */
	public abstract void failed(int code);

	/** 在网络线程解析回复，返回在游戏线程调用 responseHandle 的任务 */
	protected abstract Runnable parse(String[] lines);

	protected static String[][] rows(String[] lines, int from) {
		String[][] rows = new String[Math.max(0, lines.length - from)][];
		for (int i = 0; i < rows.length; i++) {
			// The -1 limit keeps trailing empty fields, so "a\t\t" gives three fields. A from past
			// the end yields an empty array.
			rows[i] = lines[from + i].split("\t", -1);
		}
		return rows;
	}
}
