/*
 * Runs in-game purchases from request to reward. send decides whether to show a payment chooser
 * (SelectPay) or go straight to sendPayway, which locks further requests, builds an order id,
 * optionally reports the request to statistics and hands the id to GMain.payInter. The platform
 * side then calls sendSuccess or sendFail; both read the shared payIndex set by sendPayway.
 * sendSuccess grants rewards into MyData.gameData, refreshes the menu or ranking screen, shows a
 * result message and saves; either call releases the isCanSend lock and hides the overlay. The
 * static PP_ ids index parallel tables of names, texts and prices.
 */
package com.sg.synefen.core.util;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.MyMount;
import com.sg.synefen.gameLogic.MyRole;
import com.sg.synefen.gameLogic.scene.MyMainMenu;
import com.sg.synefen.gameLogic.scene.MyRank;
import com.sg.synefen.gameLogic.scene.MySwitch;

import java.util.Calendar;
import java.util.HashMap;

/*   
 * 计费发送与结果处理类    
 *   
 */ 
public class GMessage {
	/**
	 * confirm holds the dialog from ChargeConfirmation(boolean) and stGroup the payment chooser
	 * from SelectPay; keeping them lets a new dialog remove the old one before building its own.
	 */
	static GGroupEx confirm,stGroup;
	private static AndroidMessage message;
	
	private static int cost;
	
	/**
	 * Holds the auto-closing result popup from ChargeConfirmation(boolean, String), so a later
	 * result first removes and clears the previous popup.
	 */
	static GGroupEx tsGroup;		
	//价格类型id
	public static final byte PP_TYGIFTS=0;
	/**
	 * The PP_ ids, starting with PP_TYGIFTS at 0 and running to PP_MXLB at 35, are indexes into
	 * BUY_NAME, BUY_INFO, BUY_INFO2, BUY_PRICE and BUY_PRICE_UUC, which each hold 36 entries; for
	 * example PP_DIAMOND5 = 5 picks price 68 and 6800.
	 */
	public static final byte PP_DIAMOND1=1;
	public static final byte PP_DIAMOND2=2;
	public static final byte PP_DIAMOND3=3;
	public static final byte PP_DIAMOND4=4;
	public static final byte PP_DIAMOND5=5;
	public static final byte PP_DIAMOND6=6;
	/**
	 * The trailing numbers on these ids match their BUY_PRICE entries, e.g. PP_GIFTSone at index 7
	 * has price 25.
	 */
	public static final byte PP_GIFTSone=7;    		  //25  	
	public static final byte PP_GIFTStwo=8;    		  //30
	public static final byte PP_GIFTSoneRANK=9;       //25
	public static final byte PP_GIFTStwoRank=10;      //30
	public static final byte PP_GIFTSoneGG=11;        //25
	public static final byte PP_GIFTStwoGG=12;        //30
	public static final byte PP_ROLEMAXmbys=13;       //30
	public static final byte PP_ROLEMAXsl=14;         //30
	public static final byte PP_ROLEMAXbly=15;        //30
	public static final byte PP_ZUOJIMAXytds=16;      //30
	public static final byte PP_ZUOJIMAXgttq=17;      //30
	public static final byte PP_ZUOJIMAXlosw=18;      //30
	public static final byte PP_ROLEMAXRANK=19;       //30
	/**
	 * The three special-gift ids share one reward branch in sendSuccess; the id only decides which
	 * screen is refreshed afterwards.
	 */
	public static final byte PP_TeHuiLibao=20;        //10元
	public static final byte PP_TeHuiLibaoRANK=21;    //10元
	public static final byte PP_TeHuiLibaoGG=22;    //10元
	/**
	 * Ids 23 to 26 reward diamonds and spendRMB only, with no screen refresh in sendSuccess.
	 */
	public static final byte PP_DiamondCompensation1=23;
	public static final byte PP_DiamondCompensation2=24;
	public static final byte PP_DiamondCompensation3=25;
	public static final byte PP_DiamondCompensation4=26;
	public static final byte pp_TYLBCompensation=27;
	public static final byte PP_TYGIFTSGG=28;   //体验礼包神秘礼包
	public static final byte PP_TYGIFTSRank=29;   //体验礼包神秘礼包
	public static final byte PP_WeiXinLiBao=30; //微信礼包
	public static final byte PP_GGHuoDongLiBao=31; //广告的活动礼包
	public static final byte PP_GGVIP=32;         //广告的vip特权
	public static final byte PP_GGRoles=33;       //广告的角色
	public static final byte PP_GGMounts=34;      //广告的坐骑
	public static final byte PP_MXLB=35;		  //明星大礼包
	/**
	 * Short reward text shown after a successful purchase; sendSuccess appends the item name held
	 * in addHnit, such as a role or mount granted for the first time.
	 */
	public static final String[] BUY_INFO={ 
			                       "20钻,5000金币,灵魂燃烧x1,护盾x1,生命接力x1",
		                           "获得20钻石","获得65钻石","获得180钻石","获得255钻石","获得900钻石","获得2480钻石",
		                           "200钻,8888金,10能量10灵魂燃烧10护盾5生命接力",
		                           "钻石x400",
		                           "200钻,8888金,10能量10灵魂燃烧10护盾5生命接力",
		                           "钻石x400",
		                           "200钻,8888金,10能量10灵魂燃烧10护盾5生命接力",
		                           "钻石x400",
		                           "升20级！获得3000金币！",
		                           "升20级！获得3000金币！",
		                           "升20级！获得3000金币！",
		                           "升20级！获得3000金币！",
		                           "升20级！获得3000金币！",
		                           "升20级！获得3000金币！",
		                           "升20级！获得3000金币！",
		                           "100钻,3000金币,能量x5",
		                           "100钻,3000金币,能量x5",
		                           "100钻,3000金币,能量x5",
		                           "获得20钻石","获得65钻石","获得180钻石","获得255钻石",
		                           "20钻,5000金币,灵魂燃烧x1,护盾x1,生命接力x1",
			                       "20钻,5000金币,灵魂燃烧x1,护盾x1,生命接力x1",
			                       "20钻,5000金币,灵魂燃烧x1,护盾x1,生命接力x1",
			                       "100钻,3000金币,5能量",
			                       "200钻,8888金,10能量10灵魂燃烧10护盾5生命接力",
			                       "开通VIP特权!","获得奥特曼大礼包！","获得坐骑大礼包！","120钻,6888金,5灵魂燃烧,5护盾,2生命接力"};
	/**
	 * Item names sent with the charge request and recorded in the success event map.
	 */
	public static final String[] BUY_NAME={"体验礼包","钻石x20","钻石x65","钻石x180","钻石x255","钻石x900","钻石x2480",
			                     "超值礼包","豪华礼包","超值礼包","豪华礼包","超值礼包","豪华礼包","强力升级","强力升级","强力升级","强力升级","强力升级","强力升级",
			                     "强力升级","特惠礼包","特惠礼包","特惠礼包","钻石x20","钻石x65","钻石x180","钻石x255","体验礼包","体验礼包","体验礼包",
			                     "微信礼包","超值礼包","VIP特权","奥特曼大礼包","坐骑大礼包","明星大礼包"};
	/**
	 * Price in whole units per id; sendPayway reports it with currency "CNY", and sendSuccess adds
	 * it to dayPay for every id.
	 */
	public static final int[] BUY_PRICE={1,2,6,15,20,68,168,25,30,25,30,25,30,30,30,30,30,30,30,30,10,10,10,2,6,15,20,1,1,1,6,25,6,20,15,8};
	/**
	 * Each entry is exactly 100 times the BUY_PRICE entry at the same index, e.g. index 6: 168
	 * becomes 16800.
	 */
	public static final int[] BUY_PRICE_UUC={100,200,600,1500,2000,6800,16800,2500,3000,2500,3000,2500,3000,3000,3000,3000,3000,3000,3000,3000,1000,1000,1000,200,600,1500,2000,100,100,100,600,2500,600,2000,1500,800};
	/**
	 * Longer sentence form of the same rewards, indexed the same way as BUY_INFO.
	 */
	public static final String[] BUY_INFO2={
                                        "获得钻石x20,金币x5000,灵魂燃烧x1,护盾x1,生命接力x1。",
                                        "获得20钻石。","获得65钻石。","获得180钻石。","获得255钻石。","获得900钻石。","获得2480钻石。",
			                             "获得钻石x200,金币x8888,能量x10,灵魂燃烧x10,护盾x10,生命接力x5。","获得钻石x400。",
			                             "获得钻石x200,金币x8888,能量x10,灵魂燃烧x10,护盾x10,生命接力x5。","获得钻石x400。",
			                             "获得钻石x200,金币x8888,能量x10,灵魂燃烧x10,护盾x10,生命接力x5。","获得钻石x400。",
			                             "升20级！获得3000金币！",
			                             "升20级！获得3000金币！",
			                             "升20级！获得3000金币！",
			                             "升20级！获得3000金币！",
			                             "升20级！获得3000金币！",
			                             "升20级！获得3000金币！",
			                             "升20级！获得3000金币！",
			                             "获得钻石x100,金币x3000,能量x5。",
			                             "获得钻石x100,金币x3000,能量x5。",
			                             "获得钻石x100,金币x3000,能量x5。",
			                             "获得20钻石。","获得65钻石。","获得180钻石。","获得255钻石。",
			                             "获得钻石x20,金币x5000,灵魂燃烧x1,护盾x1,生命接力x1。",
		                                 "获得钻石x20,金币x5000,灵魂燃烧x1,护盾x1,生命接力x1。",
		                                 "获得钻石x20,金币x5000,灵魂燃烧x1,护盾x1,生命接力x1。",
		                                 "获得钻石x100,金币x3000,能量x5。",
		                                 "获得钻石x200,金币x8888,能量x10,灵魂燃烧x10,护盾x10,生命接力x5。",
		                                 "开通VIP特权!","获得奥特曼大礼包！","获得坐骑大礼包！","获得明星大礼包"};
	/**
	 * One-request lock: sendPayway clears it and only sendSuccess and sendFail set it back, so
	 * until the platform reports a result, later sendPayway calls do not reach payInter.
	 */
	public static boolean  isCanSend=true;
	/**
	 * Countdown digits of the newest result popup; the action from getCountAction writes to
	 * whatever sprite this field holds when it runs.
	 */
	private static GNumSprite timeNum;
	/**
	 * Built once per request in sendPayway and passed again to onChargeSuccess, so both statistics
	 * events carry the same order id.
	 */
	public static String orderId;
	public static boolean isShowPayCg=true;
	public static boolean isShowPay=false;

	
	public static boolean judgeAB=false;
	/**
	 * Id of the latest request given to sendPayway; sendSuccess and sendFail read it to pick
	 * rewards and failure handling.
	 */
	public static int payIndex;
	/**
	 * Set by the SelectPay buttons: false after dxButton, true after SDKButton.
	 */
	public static boolean isJinli=false;
	/**
	 * Single-method callback that platform code registers through setMessage.
	 */
	public interface AndroidMessage {
		void send();
	}

	/**
	 * Keeps only the latest callback; a second call replaces the first.
	 */
	public static void setMessage(AndroidMessage androidMessage) {
		message = androidMessage;
	}

	public static int getCost() {
		return cost;
	}

	/**
	 * Routes a purchase: with MySwitch.judgeBuyNumber on, gift ids 7 to 12 show the payment
	 * chooser until three purchases have succeeded, e.g. successBuyNum 2 and id 9 opens SelectPay,
	 * while successBuyNum 3 goes straight to sendPayway; every other id, or any id with the switch
	 * off, goes directly.
	 */
	public static void send(int id) {
		System.out.println("jnli2222");
		if(MySwitch.judgeBuyNumber){
		    if(id==7||id==8||id==9||id==10||id==11||id==12){
				// successBuyNum is only incremented by sendSuccess while judgeBuyNumber is on, so
				// this count covers purchases made with the switch active.
				if(MyData.gameData.getSuccessBuyNum()>=3){
					sendPayway(id);
				}else{
					System.out.println("jnli");
					SelectPay(id);
				}
		    }else{
		    	sendPayway(id);
		    }
	    }else{
			sendPayway(id);
		}
	}

	/**
	 * Starts a payment for id: the overlay is shown and payIndex is set on every call, while the
	 * order id, statistics and platform call happen only when isCanSend allows.
	 */
	public static void sendPayway(int id) {
		// The overlay stays up until sendSuccess or sendFail calls initMengBan(false).
		MyMainMenu.initMengBan(true);
		payIndex=id;
		if (isCanSend) {
			// The lock is taken before the order id is built; the id concatenates player name,
			// year, month plus one (Calendar months start at 0), day, hour, minute, second and
			// Math.random() with no separators or zero padding, so month 3 and day 5 add "35".
			isCanSend = false;
           // 订单号：玩家名+当前时间+随机数
           orderId=MyData.gameData.getPlayerName()+Calendar.getInstance().get(Calendar.YEAR)+""+(Calendar.getInstance().get(Calendar.MONTH)+1)+""+Calendar.getInstance().get(Calendar.DAY_OF_MONTH)+""+""+Calendar.getInstance().get(Calendar.HOUR_OF_DAY)+""+Calendar.getInstance().get(Calendar.MINUTE)+""+Calendar.getInstance().get(Calendar.SECOND)+""+Math.random();
           if(MySwitch.isStatistics){
			   // BUY_PRICE is passed both as the real-currency amount and as the second amount
			   // argument, with item name from BUY_NAME.
			   GMain.payInter.onChargeRequest(orderId, BUY_NAME[id], BUY_PRICE[id],"CNY" ,BUY_PRICE[id], "xxx");
           }
           // Hands the id to the platform; the result comes back later through sendSuccess or
           // sendFail, not as a return value.
           GMain.payInter.send(id);
		}
	}

	/**
	 * Applies a confirmed purchase for payIndex: counts it, records spend and statistics, grants
	 * the rewards through the switch below, then plays a sound, shows the result, saves the record
	 * and releases the lock and overlay.
	 */
	public static void sendSuccess() {
		if(MySwitch.judgeBuyNumber){
			// This counter is what send compares with 3 to decide whether to show the chooser.
			MyData.gameData.setSuccessBuyNum(MyData.gameData.getSuccessBuyNum()+1);
		}
		System.out.println("2----getSuccessBuyNum:"+MyData.gameData.getSuccessBuyNum());
		System.out.println("2----getPayMethod:"+MyData.gameData.getPayMethod());
		// dayPay grows by the list price for every id, including ids the switch below has no case
		// for.
		MyData.gameData.setDayPay(MyData.gameData.getDayPay()+BUY_PRICE[payIndex]);
		// Filled by some branches with a comma and the name of a role or mount granted for the
		// first time, then appended to the result text.
		String addHnit = "";
		if(MySwitch.isStatistics){
             GMain.payInter.onChargeSuccess(orderId);
             // A fresh map is built on each success and holds only the item name under one key.
             MySwitch.mapTalkingData = new HashMap<String, String>();
			 MySwitch.mapTalkingData.put("计费点名称", BUY_NAME[payIndex]+"");
			 GMain.payInter.updateGameData("计费点", MySwitch.mapTalkingData);
		}
		// Ids 13 to 18 and 30 have no case here, so for them only dayPay, statistics, the result
		// message and the save take place.
		switch(payIndex){
		// Special gift: 10 spend, 100 diamonds, 3000 gold, 5 power and role 1, shared by the menu,
		// ranking and GG variants.
		case 20:
		case 21:
		case 22:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+10);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 100);
			MyData.gameData.setGold(MyData.gameData.getGold() + 3000);
			MyData.gameData.setPower(MyData.gameData.getPower() + 5);
			MyData.gameData.setRolePurchased_1(true);
			// The ranking variant 21 marks role 1 owned without calling buyRoleSuccess on the
			// menu.
			if (payIndex != 21) {
				MyMainMenu.me.buyRoleSuccess(new MyRole(1, 1, 0));
			}
			MyMainMenu.saveMedalData(14, 0);
			MyMainMenu.saveMedalData(9, 0);
			// Variant 21 notifies the ranking screen and variant 20 rebuilds the menu bar; variant
			// 22 does neither.
			if (payIndex == 21) {
				MyRank.me.buyLibaoSuccess();
			} else if (payIndex == 20) {
				GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
				MyMainMenu.me.initMenuBar();
			}
			break;
		// Experience gift from the menu: resources plus mount 0, selected and ridden, but only if
		// mount 0 is not owned yet, so repeats give resources only.
		case 0:
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 20);
			MyData.gameData.setGold(MyData.gameData.getGold() + 5000);
			MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+1);
			MyData.gameData.setShield(MyData.gameData.getShield()+1);
			MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+1);
			if (!MyData.gameData.isMountPurchased_0()) {
				MyMainMenu.me.buyMount(new MyMount(0, 1));
				MyMainMenu.saveMedalData(18, 0);
				MyData.gameData.setMountPurchased_0(true);
				MyData.gameData.setMountSelectId(0);
				MyData.gameData.setTakeMount(true);
				addHnit = ",超黄蜂";
			}
			MyData.gameData.setBuyTiYanLiBao(true);
			// This branch saves immediately and clears the top layer before rebuilding the menu
			// bar; the record is written again after the switch.
			GRecord.writeRecord(0, MyData.gameData);
			GStage.clearLayer(GLayer.top);
			GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
			MyMainMenu.me.initMenuBar();
			break;
		// Same resources as id 0, with no screen refresh.
		case 27:
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 20);
			MyData.gameData.setGold(MyData.gameData.getGold() + 5000);
			MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+1);
			MyData.gameData.setShield(MyData.gameData.getShield()+1);
			MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+1);
			MyData.gameData.setBuyTiYanLiBao(true);
			// Mount 0 is only granted for the YD user flags; otherwise the gift is resources only.
			if (MySwitch.isYDUser || MySwitch.isYDjd) {
				if (!MyData.gameData.isMountPurchased_0()) {
					MyMainMenu.me.buyMount(new MyMount(0, 1));
					MyMainMenu.saveMedalData(18, 0);
					MyData.gameData.setMountPurchased_0(true);
					MyData.gameData.setMountSelectId(0);
					MyData.gameData.setTakeMount(true);
					addHnit = ",超黄蜂";
				}
			}
			break;
		// GG variant: same grant as id 0, but clears the top layer without rebuilding the menu
		// bar.
		case 28:
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 20);
			MyData.gameData.setGold(MyData.gameData.getGold() + 5000);
			MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+1);
			MyData.gameData.setShield(MyData.gameData.getShield()+1);
			MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+1);
			if (!MyData.gameData.isMountPurchased_0()) {
				MyMainMenu.me.buyMount(new MyMount(0, 1));
				MyMainMenu.saveMedalData(18, 0);
				MyData.gameData.setMountPurchased_0(true);
				MyData.gameData.setMountSelectId(0);
				MyData.gameData.setTakeMount(true);
				addHnit = ",超黄蜂";
			}
			MyData.gameData.setBuyTiYanLiBao(true);
			GStage.clearLayer(GLayer.top);
			break;
		// Ranking variant: same resources, then the ranking screen is told of success.
		case 29:
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 20);
			MyData.gameData.setGold(MyData.gameData.getGold() + 5000);
			MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+1);
			MyData.gameData.setShield(MyData.gameData.getShield()+1);
			MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+1);
			MyData.gameData.setBuyTiYanLiBao(true);
			// For YD users the mount is only marked owned with its medal; it is not selected or
			// passed to buyMount.
			if (MySwitch.isYDUser) {
				if (!MyData.gameData.isMountPurchased_0()) {
					MyMainMenu.saveMedalData(18, 0);
					MyData.gameData.setMountPurchased_0(true); 
					addHnit = ",超黄蜂";
				}
			}
			MyRank.me.buyLibaoSuccess();
			break;
		// Event gift: resources like PP_GIFTSone plus 25 spend; which role it adds depends on
		// whether this gift was bought before.
		case 31:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+25);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 200);
			MyData.gameData.setGold(MyData.gameData.getGold() + 8888);
			MyData.gameData.setPower(MyData.gameData.getPower() + 10);
			MyData.gameData.setShield(MyData.gameData.getShield() + 10);
			MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 5);
			MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 10);
			// First purchase: role 1 if not owned, otherwise role 2; then the one-time flag is set
			// so later purchases take the else branch.
			if (!MyData.gameData.isBuyGGHDLibao()) {
				if (!MyData.gameData.isRolePurchased_1()) {
					MyData.gameData.setRolePurchased_1(true);
					MyMainMenu.me.buyRoleSuccess(new MyRole(1, 1, 0));
					MyMainMenu.saveMedalData(14, 0);
					MyData.gameData.setRoleSelectId(1);
					addHnit = ",活力宝贝";
				} else if (!MyData.gameData.isRolePurchased_2()) {
					MyData.gameData.setRolePurchased_2(true);
					MyMainMenu.saveMedalData(16, 0);
					MyData.gameData.setRoleSelectId(2);
					addHnit = ",百花女王";
					if (MyMainMenu.saleID == 4) {
						MyMainMenu.me.clearSale();
					}
				}
				MyData.gameData.setisBuyGGHDLibao(true);
			}else{
				if (!MyData.gameData.isRolePurchased_2()) {
					MyData.gameData.setRolePurchased_2(true);
					MyMainMenu.saveMedalData(16, 0);
					MyData.gameData.setRoleSelectId(2);
					addHnit = ",百花女王";
					if (MyMainMenu.saleID == 4) {
						MyMainMenu.me.clearSale();
					}
				}
			}
			MyMainMenu.saveMedalData(9, 0);
			break;
		// VIP: sets the flag and rebuilds the VIP panel only when it is currently shown.
		case 32:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB()+6);
			MyData.gameData.setVIP(true);
			if (MyMainMenu.vipEx != null) {
				GStage.removeActor(GLayer.top, MyMainMenu.vipEx);
				MyMainMenu.initVIP();
			}
			break;
		// Role bundle marks roles 1 to 4 owned at once and closes the gift panel if it is open.
		case 33:
			MyData.gameData.setRolePurchased_1(true);
			MyData.gameData.setRolePurchased_2(true);
			MyData.gameData.setRolePurchased_3(true);
			MyData.gameData.setRolePurchased_4(true);
			MyMainMenu.saveMedalData(14, 0);
			MyMainMenu.saveMedalData(16, 0);
			if (MyMainMenu.roleOrMountgift != null) {
				GStage.removeActor(GLayer.top, MyMainMenu.roleOrMountgift);
			}
			// saleID 4 goes with role 2 and saleID 5 with mount 2 throughout this switch, so
			// owning the item ends its sale.
			if (MyMainMenu.saleID == 4) {
				MyMainMenu.me.clearSale();
			}
			break;
		// Mount bundle marks mounts 0 to 3 owned with medals 18, 20 and 22.
		case 34:
			MyData.gameData.setMountPurchased_0(true);
			MyData.gameData.setMountPurchased_1(true);
			MyData.gameData.setMountPurchased_2(true);
			MyData.gameData.setMountPurchased_3(true);
			MyMainMenu.saveMedalData(18, 0);
			MyMainMenu.saveMedalData(20, 0);
			MyMainMenu.saveMedalData(22, 0);
			if (MyMainMenu.roleOrMountgift != null) {
				GStage.removeActor(GLayer.top, MyMainMenu.roleOrMountgift);
			}
			if (MyMainMenu.saleID == 5) {
				MyMainMenu.me.clearSale();
			}
			break;
		// Smallest diamond pack is also sold on the ranking screen, so it refreshes the menu bar
		// only outside ranking in case A and otherwise notifies MyRank.
		case PP_DIAMOND1:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 2);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 20);
	        if(!MySwitch.isRanking&&MyMainMenu.isCaseA){
		        GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
		        MyMainMenu.me.initMenuBar();
        	 }else{
         		MyRank.me.buyLibaoSuccess();
         	}
			break;
		case PP_DIAMOND2:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 6);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 65);
			GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
			MyMainMenu.me.initMenuBar();
			break;
		// Compensation ids only add spend and diamonds; no screen is refreshed.
		case PP_DiamondCompensation1:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 2);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 20);
			break;
		case PP_DiamondCompensation2:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 6);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 60);
			break;
		case PP_DiamondCompensation3:
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 180);
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 15);
			break;
		case PP_DiamondCompensation4:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 20);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 255);
			break;
		case PP_DIAMOND3:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 15);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 180);
			GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
			MyMainMenu.me.initMenuBar();
			break;
		case PP_DIAMOND4:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 20);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 255);
			GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
			MyMainMenu.me.initMenuBar();
			break;
		case PP_DIAMOND5:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 68);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 900);
			GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
			MyMainMenu.me.initMenuBar();
			break;
		case PP_DIAMOND6:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 168);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 2480);
			GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
			MyMainMenu.me.initMenuBar();
			break;
		// Value gift from the menu: fixed resources, then the first missing of role 1 and role 2;
		// if both are owned, only resources are added.
		case PP_GIFTSone:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 25);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 200);
			MyData.gameData.setGold(MyData.gameData.getGold() + 8888);
			MyData.gameData.setPower(MyData.gameData.getPower() + 10);
			MyData.gameData.setShield(MyData.gameData.getShield() + 10);
			MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 5);
			MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 10);
			MyMainMenu.saveMedalData(9, 0);
			if (!MyData.gameData.isRolePurchased_1()) {
				MyData.gameData.setRolePurchased_1(true);
				MyMainMenu.me.buyRoleSuccess(new MyRole(1, 1, 0));
				MyMainMenu.saveMedalData(14, 0);
				MyData.gameData.setRoleSelectId(1);
				addHnit = ",活力宝贝";
				if (MyMainMenu.me.libaoTop!=null) {
					GStage.removeActor(GLayer.top, MyMainMenu.me.libaoTop);
				}
				// Menu action is restarted only when an item view is active and the layout is not
				// case A.
				if (MyMainMenu.me.isItem&&(!MyMainMenu.isCaseA)) {
					MyMainMenu.me.beginAction(false);
				}
			} else if (!MyData.gameData.isRolePurchased_2()) {
				MyData.gameData.setRolePurchased_2(true);
				MyMainMenu.me.buyRoleSuccess(new MyRole(2, 1, 0));
				MyMainMenu.saveMedalData(16, 0);
				MyData.gameData.setRoleSelectId(2);
				addHnit = ",百花女王";
				if (MyMainMenu.me.libaoTop!=null) {
					GStage.removeActor(GLayer.top, MyMainMenu.me.libaoTop);
				}
				if (MyMainMenu.saleID == 4) {
					MyMainMenu.me.clearSale();
				}
			}
			GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
			MyMainMenu.me.initMenuBar();
			break;
		// Ranking variant: same resources and role order, but roles are only marked owned, with no
		// buyRoleSuccess or selection change.
		case PP_GIFTSoneRANK:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 25);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 200);
			MyData.gameData.setGold(MyData.gameData.getGold() + 8888);
			MyData.gameData.setPower(MyData.gameData.getPower() + 10);
			MyData.gameData.setShield(MyData.gameData.getShield() + 10);
			MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 5);
			MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 10);
			MyMainMenu.saveMedalData(9, 0);
			if (!MyData.gameData.isRolePurchased_1()) {
				MyData.gameData.setRolePurchased_1(true);
				MyMainMenu.saveMedalData(14, 0);
				addHnit = ",活力宝贝";
			} else if (!MyData.gameData.isRolePurchased_2()) {
				MyData.gameData.setRolePurchased_2(true);
				MyMainMenu.saveMedalData(16, 0);
				addHnit = ",百花女王";
				// After role 2 is granted, the menu sale switches to mount 2 (saleID 5) if that
				// mount is still missing, or is turned off with 0.
				if (!MyData.gameData.isMountPurchased_2()) {
					MyMainMenu.saleID = 5;
				} else {
					MyMainMenu.saleID = 0;
				}
			}
			MyRank.me.buyLibaoSuccess();
			break;
		// Premium gift: 400 diamonds plus the first missing of mount 1 and mount 2, which is also
		// selected and ridden.
		case PP_GIFTStwo:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 30);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 400);
			if (!MyData.gameData.isMountPurchased_1()) {
				MyMainMenu.me.buyMount(new MyMount(1, 1));
				MyMainMenu.saveMedalData(20, 0);
				MyData.gameData.setMountPurchased_1(true);
				MyData.gameData.setMountSelectId(1);
				MyData.gameData.setTakeMount(true);
				addHnit = ",紫焰战车";
				if (MyMainMenu.me.libaoTop!=null) {
					GStage.removeActor(GLayer.top, MyMainMenu.me.libaoTop);
				}
			} else if (!MyData.gameData.isMountPurchased_2()) {
				MyMainMenu.me.buyMount(new MyMount(2, 1));
				MyMainMenu.saveMedalData(22, 0);
				MyData.gameData.setMountPurchased_2(true);
				MyData.gameData.setMountSelectId(2);
				MyData.gameData.setTakeMount(true);
				addHnit = ",烈火赤翼";
				if (MyMainMenu.me.libaoTop!=null) {
					GStage.removeActor(GLayer.top, MyMainMenu.me.libaoTop);
				}
				if (MyMainMenu.saleID == 5) {
					MyMainMenu.me.clearSale();
				}
			}
			GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
			MyMainMenu.me.initMenuBar();
			break;
		// Ranking variant of the premium gift; mounts are only marked owned, not selected.
		case PP_GIFTStwoRank:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 30);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 400);
			if (!MyData.gameData.isMountPurchased_1()) {
				MyMainMenu.saveMedalData(20, 0);
				MyData.gameData.setMountPurchased_1(true);
				addHnit = ",紫焰战车";
			} else if (!MyData.gameData.isMountPurchased_2()) {
				MyMainMenu.saveMedalData(22, 0);
				MyData.gameData.setMountPurchased_2(true);
				addHnit = ",烈火赤翼";
				// Mirrors the role case: after mount 2, the sale moves to role 2 (saleID 4) if
				// missing, or is turned off.
				if (!MyData.gameData.isRolePurchased_2()) {
					MyMainMenu.saleID = 4;
				} else {
					MyMainMenu.saleID = 0;
				}
			}
			MyRank.me.buyLibaoSuccess();
			break;
		// GG variant of the value gift; the gift panel is rebuilt by initLibao1(false) unless
		// isDXSDK, in which case the open panel is removed.
		case PP_GIFTSoneGG:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 25);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 200);
			MyData.gameData.setGold(MyData.gameData.getGold() + 8888);
			MyData.gameData.setPower(MyData.gameData.getPower() + 10);
			MyData.gameData.setShield(MyData.gameData.getShield() + 10);
			MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 5);
			MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 10);
			if (!MyData.gameData.isRolePurchased_1()) {
				MyData.gameData.setRolePurchased_1(true);
				MyMainMenu.me.buyRoleSuccess(new MyRole(1, 1, 0));
				MyMainMenu.saveMedalData(14, 0);
				MyData.gameData.setRoleSelectId(1);
				addHnit = ",活力宝贝";
				if (!MySwitch.isDXSDK) {
					MyMainMenu.me.initLibao1(false); 
				}else{
					if (MyMainMenu.me.libaoTop!=null) {
						GStage.removeActor(GLayer.top, MyMainMenu.me.libaoTop);
					}
				}
			} else if (!MyData.gameData.isRolePurchased_2()) {
				MyData.gameData.setRolePurchased_2(true);
				MyMainMenu.me.buyRoleSuccess(new MyRole(2, 1, 0));
				MyMainMenu.saveMedalData(16, 0);
				MyData.gameData.setRoleSelectId(2);
				addHnit = ",百花女王";
				if (!MySwitch.isDXSDK) {
					MyMainMenu.me.initLibao1(false); 
				}else{
					if (MyMainMenu.me.libaoTop!=null) {
						GStage.removeActor(GLayer.top, MyMainMenu.me.libaoTop);
					}
				}
				if (MyMainMenu.saleID == 4) {
					MyMainMenu.me.clearSale();
				}
			}
			MyMainMenu.saveMedalData(9, 0);
			break;
		// GG variant of the premium gift, refreshing the panel through initLibao2(false) or
		// removing it under isDXSDK.
		case PP_GIFTStwoGG:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 30);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 400);
			if (!MyData.gameData.isMountPurchased_1()) {
				MyMainMenu.me.buyMount(new MyMount(1, 1));
				MyMainMenu.saveMedalData(20, 0);
				MyData.gameData.setMountPurchased_1(true);
				MyData.gameData.setMountSelectId(1);
				MyData.gameData.setTakeMount(true);
				addHnit = ",紫焰战车";
				if (!MySwitch.isDXSDK) {
					MyMainMenu.me.initLibao2(false); 
				}else{
					if (MyMainMenu.me.libaoTop!=null) {
						GStage.removeActor(GLayer.top, MyMainMenu.me.libaoTop);
					}
				}
			} else if (!MyData.gameData.isMountPurchased_2()) {
				MyMainMenu.me.buyMount(new MyMount(2, 1));
				MyMainMenu.saveMedalData(22, 0);
				MyData.gameData.setMountPurchased_2(true);
				MyData.gameData.setMountSelectId(2);
				MyData.gameData.setTakeMount(true);
				addHnit = ",烈火赤翼";
				if (!MySwitch.isDXSDK) {
					MyMainMenu.me.initLibao2(false); 
				}else{
					if (MyMainMenu.me.libaoTop!=null) {
						GStage.removeActor(GLayer.top, MyMainMenu.me.libaoTop);
					}
				}
				if (MyMainMenu.saleID == 5) {
					MyMainMenu.me.clearSale();
				}
			}
			break;
		// Level boost for the selected role, plus activity, 3000 gold and level medals.
		case PP_ROLEMAXRANK:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 30);
			// Each role has its own cap: role 0 at 80, role 1 at 100, role 2 at 120; role 1 at
			// level 90 ends at min(100, 110) = 100. Other role ids get no level change.
			switch (MyData.gameData.getRoleSelectId()) {
			case 0:
				MyData.gameData.setRoleLev_0(Math.min(80, MyData.gameData.getRoleLev_0() + 20));
				break;
			case 1:
				MyData.gameData.setRoleLev_1(Math.min(100, MyData.gameData.getRoleLev_1() + 20));
				break;
			case 2:
				MyData.gameData.setRoleLev_2(Math.min(120, MyData.gameData.getRoleLev_2() + 20));
				break;
			default:
				break;
			}
			// One gift is added only while activity is below 600 before the boost; activity then
			// rises by 100 up to 600, so 550 gives a gift and ends at 600.
			if (MyData.gameData.getActiveValue() < 600) {
				MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() + 1);
			}
			MyData.gameData.setActiveValue(Math.min(MyData.gameData.getActiveValue() + 100, 600));
			MyMainMenu.saveMedalData(13, 0);
			MyMainMenu.saveMedalData(15, 0);
			MyMainMenu.saveMedalData(17, 0);
			MyData.gameData.setGold(MyData.gameData.getGold() + 3000);
			break;
		// Star gift; the menu bar is rebuilt only outside ranking and when the menu instance
		// exists, and ranking gets its own success call.
		case PP_MXLB:
			MyData.gameData.setSpendRMB(MyData.gameData.getSpendRMB() + 8);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 120);
			MyData.gameData.setGold(MyData.gameData.getGold() + 6888);
			MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+5);
			MyData.gameData.setShield(MyData.gameData.getShield()+5);
			MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+2);
			if(MyMainMenu.me!=null){
				if(!MySwitch.isRanking){
	             	GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
	             	MyMainMenu.me.initMenuBar();
	        	}
			}
			if(MySwitch.isRanking)MyRank.me.buyLibaoSuccess();
			break;
		default:
			break;
		}
		// Shared tail for every id, run after the rewards so the message and save include them.
		GSound.playSound("u_shoping.ogg");
		// Case A shows a floating hint; otherwise a popup that closes itself after a countdown.
		if (MyMainMenu.isCaseA) {
			MyMainMenu.hint(BUY_INFO[payIndex]+addHnit, MyMainMenu.buyFont, new Color(1, 1, 1, 1), 60);
		} else {
			ChargeConfirmation(MyMainMenu.isCaseA, BUY_INFO[payIndex]+addHnit);
		}
		// Saving before the lock is released keeps the rewards on record before another purchase
		// can start.
		GRecord.writeRecord(0, MyData.gameData);
		isCanSend = true;
		MyMainMenu.initMengBan(false);
	}

	/**
	 * Builds the result popup with the reward text, a countdown and a button that closes it;
	 * nothing is shown in case A, though any previous popup is still removed.
	 */
	public static void ChargeConfirmation(boolean isCaseA,String countent) {// 显示确认界面
		// A second result replaces the first instead of stacking two popups.
		if (tsGroup != null) {
			tsGroup.remove();
			tsGroup.clear();
		}
		if (!isCaseA) {
			tsGroup = new GGroupEx();//实例化group
			tsGroup.setPosition(194, 380);
			tsGroup.setSize(460, 100);
			GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setPosition(0, 0);
			mengban.setColor(new Color(469216));
			MyImage base = new MyImage(MyMainMenu.publicAtlas.findRegion("tishi"), 230, 50, 4);
			MyImgButton qdButton = new MyImgButton(MyMainMenu.publicAtlas.findRegion("jineng"), MyMainMenu.publicAtlas.findRegion("jineng"), 344, 54, "no", 0);
			Label content = new Label(countent,new Label.LabelStyle(GAssetsManager.getBitmapFont("buy.fnt"),Color.ORANGE));
			// Centering uses the width measured before setFontScale(0.78f) is applied.
			content.setPosition(278-content.getWidth()/2, 12);
			content.setFontScale(0.78f);
			timeNum = new GNumSprite(MyMainMenu.publicAtlas.findRegion("041"), 5,-3);
			// The countdown is bound to this new tsGroup and removes it when it reaches zero, e.g.
			// 5 gives a five-step countdown.
			timeNum.addAction(getCountAction(5, tsGroup));
			timeNum.setColor(Color.ORANGE);
			// Digits are centered on their own image width, offset left of the "seconds" label.
			timeNum.setPosition(424-timeNum.getNumImageWidth()/2-190, 71);
			// Fixed multi-line help text shown under the reward line.
			Label kefu = new Label("如有任何疑问请联系客服\n客服电话：010-55501234\n详见主菜单客服",
					new Label.LabelStyle(GAssetsManager.getBitmapFont("zx1.fnt"),Color.WHITE));
			kefu.setPosition(154-kefu.getWidth()/2, 24);
			kefu.setFontScale(0.75f);
			Label zi = new Label("秒后消失",
					new Label.LabelStyle(GAssetsManager.getBitmapFont("zx1.fnt"),Color.ORANGE));
			zi.setPosition(424-zi.getWidth()/2-140, 74);
			tsGroup.addActor(timeNum);
			tsGroup.addActor(base);
			tsGroup.addActor(qdButton);
			tsGroup.addActor(content);
			tsGroup.addActor(kefu);
			tsGroup.addActor(zi);
			tsGroup.addActor(timeNum);
			GStage.addToLayer(GLayer.most, tsGroup);
			// Pressing the button removes the popup from the most layer before the countdown ends.
			qdButton.addListener(new MyInputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					return false;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer,
						int button) {
					GStage.removeActor(GLayer.most, tsGroup);
				}
			});
		}
	}

	/**
	 * Returns an action that counts time*100 run calls, showing repeat/100 in timeNum and removing
	 * group when it shows 0; delta is not used, so one step is one call rather than elapsed time.
	 */
	public static Action getCountAction(int time,final Group group) {
		Action timeAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					int repeat = time * 100;
					@Override
					public boolean run(float delta, final Actor actor) {
						// With time 5 the first call gives repeat 499 and shows 4; the display
						// reaches 0 on call 401, when repeat is 99.
						repeat--;
						boolean finished = false;
						int count = repeat / 100;
						timeNum.setNum(count);
						// Returning true ends the action, so it stops once the popup is removed; a
						// null group just ends the count.
						if (count == 0) {
							if (group != null) {
								group.remove();// 倒计时结束移除弹框
							}
							finished = true;
						}
						return finished;
					}
				});
		return timeAction;
	}
	/**
	 * Simpler confirmation dialog with one yes button that removes it; like the popup version, it
	 * builds nothing in case A.
	 */
	public static void ChargeConfirmation(boolean isCaseA) {// 显示确认界面
		if (confirm != null)
			confirm.remove();
		if (!isCaseA) {
			boolean isRanking = MySwitch.isRanking;
			confirm = new GGroupEx();//实例化group
			confirm.setPosition(424, 280);
			confirm.setSize(380, 480);
			MyImage base = new MyImage(MyMainMenu.publicAtlas.findRegion("tishi"), 0, 0, 4);
			MyImgButton yes = new MyImgButton(MyMainMenu.publicAtlas.findRegion("jineng"), MyMainMenu.publicAtlas.findRegion("jineng"), 0, 32, "yes", 4);
			yes.addListener(new MyInputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					return false;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer,
						int button) {
					confirm.remove();
				}
			});
			confirm.addActor(base);
			confirm.addActor(yes);
			GStage.addToLayer(GLayer.most, confirm);
		}
	}

	/**
	 * Handles a failed or cancelled payment: ranking-originated ids tell MyRank so it can undo its
	 * pending state; then the lock and overlay are released so a new purchase can start.
	 */
	public static void sendFail() {
		switch (payIndex) {
		// Diamond packs 1 to 4 only notify ranking when the ranking screen is active outside case
		// A.
		case PP_DIAMOND1:
        case PP_DIAMOND2:
        case PP_DIAMOND3:
        case PP_DIAMOND4:
        	if(MySwitch.isRanking && !MyMainMenu.isCaseA)MyRank.me.buyLiBaoFail();
			break;
        // These ids are only requested from the ranking screen, so MyRank is told without checking
        // the switch.
        case PP_GIFTSoneRANK:
        case PP_GIFTStwoRank:
        case PP_TeHuiLibaoRANK:
        case PP_TYGIFTSRank:
        	MyRank.me.buyLiBaoFail();
			break;
        // The star gift can come from either screen, so only the ranking case is notified.
        case PP_MXLB:
           if (MySwitch.isRanking) MyRank.me.buyLiBaoFail();
       		break;
        default:
        	break;
		}
		isCanSend = true;
		MyMainMenu.initMengBan(false);
	}
	/**
	 * Shows a full-screen payment chooser for id with two buttons; either button closes it, sets
	 * isJinli and continues with sendPayway(id).
	 */
	public static void SelectPay(final int id){
		// Removes any chooser still open before a new one is built, so a double call leaves a
		// single one.
		if (stGroup != null) {
			stGroup.remove();
			stGroup.clear();
		}
		System.out.println("---------xuanze");
		stGroup = new GGroupEx();//实例化group
		stGroup.setPosition(0, 0);
			GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setPosition(0, 0);
			mengban.setColor(new Color(469216));
			MyImage base = new MyImage(MyMainMenu.publicAtlas.findRegion("2"), 424, 240, 4);
			MyImage select = new MyImage(MyMainMenu.anniuAtlas.findRegion("zf0"), 424, 170, 4);
			// dxButton and SDKButton are the two payment paths, told apart afterwards only by
			// isJinli and the payMethod count.
			MyImgButton dxButton = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("dxzf"), MyMainMenu.anniuAtlas.findRegion("dxzf"), 224, 240, "yes", 0);
			MyImgButton SDKButton = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("qtzf"), MyMainMenu.anniuAtlas.findRegion("qtzf"), 454, 240, "no", 0);
			stGroup.addActor(mengban);
			stGroup.addActor(base);
			stGroup.addActor(select);
			stGroup.addActor(dxButton);
			stGroup.addActor(SDKButton);
			GStage.addToLayer(GLayer.most, stGroup);
			dxButton.addListener(new MyInputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					return false;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer,
						int button) {
					stGroup.remove();
					stGroup.clear();
					GStage.removeActor(GLayer.most, stGroup);
					// Both branches below continue with sendPayway(id) for this path.
					isJinli = false;
					if(MyData.gameData.getSuccessBuyNum()==3){
						MyData.gameData.setPayMethod(MyData.gameData.getPayMethod());
					    sendPayway(id);
					}else{
						sendPayway(id);
					}
				}
			});
			SDKButton.addListener(new MyInputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					return false;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer,
						int button) {
					stGroup.remove();
					stGroup.clear();
					GStage.removeActor(GLayer.most, stGroup);
					isJinli = true;
					// payMethod is incremented only when this path is chosen with exactly two
					// successful purchases so far.
					if(MyData.gameData.getSuccessBuyNum()==2){
						MyData.gameData.setPayMethod(MyData.gameData.getPayMethod()+1);
						System.out.println("1----getPayMethod:"+MyData.gameData.getPayMethod());
					    sendPayway(id);
					}else{
						sendPayway(id);
					}
				}
			});
	    }
}
