/*
 * Holds global configuration as public static fields: boolean switches that choose which screens,
 * notices and integrations are active, plus text values such as the about-screen string and a byte
 * channel number. There are no methods, so each value is its class-load default until some code
 * assigns it, and any code can change it at run time.
 */
package com.sg.synefen.gameLogic.scene;

import java.util.Map;

/**
 * Only static members; no instance is needed to read or set any switch.
 */
public class MySwitch {

	/** 游戏统计接口map*/
	public static Map<String, String> mapTalkingData;
	/** 游戏面板运营商图标 */
	public static boolean isOperatorsLOGO = false;
	/** 游戏面板公司图标 */
	public static boolean isCompanyLOGO = true;
	/** 游戏是否用360 */
	public static boolean is360 = false;
	/** 是否购买体验礼包 */
	public static boolean isBuyTiYanLiBao = true;
	/** 关于游戏界面 */
	public static String aboutString = "游戏名称：男生女生上高原（正版酷跑）\n游戏类型：跑酷类\n开发公司：示例工作室\n客服电话：000-00000000\n客服邮箱：service@mail.example";
	/** 更多游戏接口 */
	public static boolean isMoreGame = false;
	/** 退出游戏界面 */
	public static boolean isExitGame = false;
	/** 暂停游戏界面 */
	public static boolean isPauseGame = false;
	/** 游戏是否播放背景音乐 */
	public static boolean isMusic = false;
	/** 是否使用设置界面音乐开关 */
	public static boolean isMusicSet = false;
	/** 是否是平台广告 */
	public static boolean isAdvertisement = false;
	/** 是否界面直接跳过，播放图片界面 */
	public static boolean isLoading = false;
	/** 是否使用AG统计 */
	public static boolean isStatistics = false;
	/** AGSDK 排行榜*/
	public static boolean isSDKRanking = false;
	/** 斗象sdk */
	public static boolean isDXSDK = false;
	/** 移动计费界面 */
	public static boolean isYDUser = false;
	/** 达人界面 */
	public static boolean isYDjd = false;
	/** 判断是否退出游戏界面 */
	public static boolean isCloseGameBack = false;
	/** 是否游戏需要保存接口 */
	public static boolean isCompensation = false;
	/** 豌豆荚sdk */
	public static boolean isWDJ = false;
	/** 是否激活礼包 */
	public static boolean isActiveLiBao = false;
	/** 是否公告礼包显示 */
	public static boolean isGGLiBaoShow = false;
	/** 是否显示公告 */
	public static boolean isNotice = true;
	/** AGSDK接口 */
	public static boolean isAGSDK = false;
	/** MMSDK接口 */
	public static boolean isMMSDK = true;
	/** 游信Sdk */
	public static boolean is4Sdk = false;
	/** 是否是小米sKD */
	public static boolean isXiaoMi = false;
	/** 小米 接官方单机 */
	public static boolean isXiaoMiJD = false;
	/** OPPOsdk */
	public static boolean isOppo = false;
	/** 是否是公告二类型 */
	public static boolean isNotice2 = false;
	/** 百度联运 */
	public static boolean isBaidu = false;
	/** 提交积分  */
	public static boolean isRanking =false;
	
	/** 安卓 鉴权接口 */
	public static String tmDevice = "aaa";
	/**
	 * Starts with the same text as tmDevice; both are plain public strings that other code may
	 * overwrite.
	 */
	public static String tmSerial = "aaa";
	/** 渠道号 */
	public static byte channel = 1;
	
	
	/**
	 * Network flag defaults to true, whereas most switches here start as false.
	 */
	public static boolean isNetwork = true;
	/** 二次确认界面 */
	public static boolean isSecondConfirm = false;
	/** 立即购买 IOS*/
	public static boolean islijigoumai = false;
	/** 商店界面，ios无赠送 */
	public static boolean isShopNoGift = false;
	/** 小米游戏标题 */
	public static boolean isXiaomiTitle = false;
	/** 360游戏标题 */
	public static boolean isQihuTitle = false;
	/** 小米登陆 */
	public static boolean isXiaoMi2 = false;
	/** 商店购买次数判定-加钱 */
	public static boolean judgeBuyNumber = false;
	/** 独家sdk 特用 */
	public static boolean isDXmubao = false;
	
}
