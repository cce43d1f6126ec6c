/*
 * Static, mutable settings: server host and IP, flags that control whether init starts the engine
 * service and binds the stat service, proxy and analytics switches, and the permissions required.
 */
package com.galvolin.engine.controller;

import android.Manifest;

public class AppConfig {
	/**
	 * 服务器域名
	 */
	public static String serverHost = "platform.example";
	
	/**
	 * 服务器IP地址
	 */
	public static String serverIp = "203.0.113.10";
	
	/**
	 * 是否启用引擎服务
	 */
	public static boolean galvolinServiceEnabled = true;
	
	/**
	 * 是否启用统计服务
	 */
	public static boolean statServiceEnabled = false;
	
	//SDK 所依赖的权限
	public static String[] requiredPermissions = new String[]{

		Manifest.permission.READ_PHONE_STATE,
		Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
	};
	
	/**
	 * 是否启用默认代理服务器
	 */
	public static boolean proxyEnabled = false;
	
	/**
	 * 是否启用统计分析
	 */
	public static boolean analyticsEnabled = true;
}
