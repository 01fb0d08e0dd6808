package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.sg.client.HttpClient;
import com.sg.client.request.RegisterRequest;
import com.sg.client.request.SubmitRequest;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GClipGroup;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GRes;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.scene.spine.Player;

/**
 * Main menu screen. Much of its state is static and outlives one instance, so dispose() resets
 * those statics itself (isGo, hintGroup, menuBar, teach, the roleFlash sprites, petRole,
 * xunbaoAtlas).
 */
public class MyMainMenu extends GScreen {
	
	/**
	 * Points to the live menu screen; dispose() sets it back to null as its last step.
	 */
	public static MyMainMenu me;
	
	// 该图片用来弹出框的背景图
	public static GShapeSprite mengbanX;
	public static Color mengBanColor;
	/**
	 * Passing true builds a new full-size overlay on the top layer each time; passing false takes
	 * the current one off the stage.
	 */
	public static void initMengBan(boolean isMengBan){
		if(isMengBan) {
			mengbanX = new GShapeSprite();
			mengbanX.createRectangle(true, 0, 0, 848, 480);
			// The overlay takes whatever mengBanColor holds at the moment of the call, so set the
			// colour before calling.
			mengbanX.setColor(mengBanColor);
			GStage.addToLayer(GLayer.top, mengbanX);
		}else {
			// The reference is kept after removal, so a later call with false removes the same
			// sprite again.
			if(mengbanX != null)GStage.removeActor(GLayer.top, mengbanX);
		}
	}
	
	public static int modelType;
	
	public static boolean isGo = false;

	private static GGroupEx hintGroup;
	
	public static GGroupEx menuBar;
	public static TextureAtlas petRole;
	public static Group teach;
	public static TextureAtlas xunbaoAtlas;
	private static GParticleSprite roleFlash1;
	private static GParticleSprite roleFlash2;
	private static GParticleSprite roleFlash3;
	
	private GGroupEx act7;
	private GGroupEx ative;
	private GParticleSprite beginanniu;
	private GGroupEx bigMap;
	private GGroupEx bigMap1;
	private GGroupEx bigMap2;
	private GGroupEx bigMap3;
	private GGroupEx bigMapButton;
	private GGroupEx bigMapParticle;
	private GGroupEx bigMapStep;
	private TextureAtlas bigMapTexture;
	private GGroupEx bigRankSuo;
	protected TextureAtlas buyItemAtlas;
	private int buyOpenWishNumChall;
	private int buyOpenWishNumRank;
	private GParticleSprite chonghwudan;
	private GGroupEx exp;
	private GGroupEx expGroup;
	private GParticleSprite fanhuianniu;
	private TextureAtlas giftAtlas;
	private MyImage giftNumBase;
	private GParticleSprite goldLight;
	private Group group_ChoiceHead;
	private Group group_left;
	private GGroupEx group_leftUp;
	private GGroupEx group_right;
	private GParticleSprite haohualibaoSprite;
	private GParticleSprite haohualibaoSprite1;
	private TextureAtlas helpAtlas;
	private GParticleSprite jieSuanVS;
	private GParticleSprite juqing;
	private Group leftHint;
	private GParticleSprite libao1;
	private GParticleSprite libao2;
	private GParticleSprite libaoShangCheng;
	private GParticleSprite lijigoumai;
	private TextureAtlas loginAwardAtlas;
	private TextureAtlas mapObject;
	private GParticleSprite mapSuo;
	private GGroupEx medal;
	private TextureAtlas medalAtlas;
	private TextureAtlas menuBarAtlas;
	private GParticleSprite particleChoice;
	private GParticleSprite particle_add1;
	private GParticleSprite particle_add2;
	private GParticleSprite particle_add3;
	private GParticleSprite pebbleLight;
	private Group petChoice;
	private GClipGroup petChoiceArea;
	private TextureAtlas petChoiceAtlas;
	private Group petChoiceBase;
	private GGroupEx petEggGroup;
	private GGroupEx petInfoGroup;
	private GParticleSprite petbg;
	private GParticleSprite petbg1;
	private TextureAtlas pkRoomAtlas;
	private GParticleSprite pkShengli1;
	private GParticleSprite pkShengli2;
	private Group pkTitle;
	private GParticleSprite pkmoshi;
	private GParticleSprite pkxinxi;
	private GParticleSprite pointhelo;
	private GGroupEx powerGGroupEx;
	private Player qmpkPlayer1;
	private GParticleSprite quanMingPk;
	private GParticleSprite quanS1;
	private GParticleSprite quanS2;
	private GGroupEx rightHint;
	protected TextureAtlas roleChoiceAtlas;
	private GParticleSprite roleImgParticleSprite;
	private GParticleSprite saleLibao;
	private GParticleSprite saleZheKou;
	private GGroupEx set;
	private GGroupEx setupButtonDD;
	private GGroupEx shop;
	private TextureAtlas shopAtlas;
	private Group shopBase;
	private GParticleSprite starFall;
	private GParticleSprite suo;
	private GParticleSprite tiYanLibao;
	private GParticleSprite tiaozhan;
	private TextureAtlas timeSaleAtlas;
	private GGroupEx titlePageGroup;
	private GParticleSprite tuhaochang;
	private GParticleSprite xianshiSale;
	private GParticleSprite xinshou;
	private GParticleSprite xinzuoP1;
	private GParticleSprite xinzuoP2;
	private GParticleSprite xinzuoP3;
	private GParticleSprite xinzuoP4;
	private GGroupEx xunbaoL;
	private GGroupEx xunbaoR;
	private GParticleSprite xunbaopsSprite;
	private GParticleSprite yun_daiji1;
	private GParticleSprite yun_daiji2;
	private GParticleSprite yun_daiji3;
	private GParticleSprite yun_daiji4;
	private GParticleSprite yun_daiji5;
	private GParticleSprite yunsankai;
	
	@Override
	public void run() {
		runTimeCount();
		runTimeSale();
		runUpdataPws();
		runGotoPws();
		runGoToHistoryPws();
	}
	
	@Override
	public void dispose() {
		
		// Only the counter for the current mode is cleared. Mode 1 clears the rank counter and
		// every other mode clears the challenge counter.
		if (modelType == 1) {
			buyOpenWishNumRank = 0;
		}else {
			buyOpenWishNumChall = 0;
		}
		
		// Saved before anything is released.
		saveTime();
		// Each particle sprite is freed before the layers are cleared and before
		// GParticleSystem.freeAll below.
		disposeGParticleSprite();
			
		GStage.clearAllLayers();
		GSound.stopMusic();
		MyData.achievementData.clear();
		MyData.bigMapPlace.clear();
		MyData.openWish.clear();
		isTitle = false;
		isGo = false;
		
	
		// Groups are removed before their atlases are unloaded in unLoadTexture, so no actor left
		// on stage still refers to a released atlas.
		disposeGroup();
		GParticleSystem.freeAll();
		unLoadTexture();
		// Record slot 0 is written after the achievement, map-place and wish lists were cleared;
		// those lists are not part of gameData.
		GRecord.writeRecord(0,MyData.gameData);
		unLoadParticle();
		clearSound();
		// Cleared last, so code reached through MyMainMenu.me during teardown still finds this
		// instance.
		me = null;
	}
	
	/**清除粒子*/
	private void disposeGParticleSprite() {
		// Each sprite is freed and then nulled, so a second call skips it. The static roleFlash
		// sprites are reset here as well.
		if (petbg != null) {
			petbg.free();
			petbg = null;
		}

		if (petbg1 != null) {
			petbg1.free();
			petbg1 = null;
		}

		if (starFall != null) {
			starFall.free();
			starFall = null;
		}
		
		if (goldLight != null) {
			goldLight.free();
			goldLight = null;
		}

		if (pebbleLight != null) {
			pebbleLight.free();
			pebbleLight = null;
		}

		if (roleImgParticleSprite != null) {
			roleImgParticleSprite.free();
			roleImgParticleSprite = null;
		}

		if (particleChoice != null) {
			particleChoice.free();
			particleChoice = null;
		}

		if (particle_add1 != null) {
			particle_add1.free();
			particle_add1 = null;
		}

		if (particle_add2 != null) {
			particle_add2.free();
			particle_add2 = null;
		}

		if (particle_add3 != null) {
			particle_add3.free();
			particle_add3 = null;
		}
		
		if(chonghwudan != null){
			chonghwudan.free();
			chonghwudan = null;
		}
		
		if(beginanniu != null){
			beginanniu.free();
			beginanniu = null;
		}
		
	if(fanhuianniu != null){
			fanhuianniu.free();
			fanhuianniu = null;
	   }

		if (roleFlash1 != null) {
			roleFlash1.free();
			roleFlash1 = null;
		}

		if (roleFlash2 != null) {
			roleFlash2.free();
			roleFlash2 = null;
		}

		if (roleFlash3 != null) {
			roleFlash3.free();
			roleFlash3 = null;
		}

		if (pointhelo != null) {
			pointhelo.free();
			pointhelo = null;
		}

		if (juqing != null) {
			juqing.free();
			juqing = null;
		}
		
		if (tiaozhan != null) {
			tiaozhan.free();
			tiaozhan = null;
		}
		
		if (pkmoshi != null) {
			pkmoshi.free();
			pkmoshi = null;
		}
		
		if (quanMingPk != null) {
			quanMingPk.free();
			quanMingPk = null;
		}
		if (mapSuo != null) {
			mapSuo.free();
			mapSuo = null;
		}
		
		if (libao1 != null) {
			libao1.free();
			libao1 = null;
		}
		
		if (libao2 != null) {
			libao2.free();
			libao2 = null;
		}
		
		if (haohualibaoSprite1 != null) {
			haohualibaoSprite1.free();
			haohualibaoSprite1 = null;
		}
		
		if (haohualibaoSprite != null) {
			haohualibaoSprite.free();
			haohualibaoSprite = null;
		}

		
		if (xinshou != null) {
			xinshou.free();
			xinshou = null;
		}
		
		if (yun_daiji1 != null) {
			yun_daiji1.free();
			yun_daiji1 = null;
		}
		
		if (yun_daiji2 != null) {
			yun_daiji2.free();
			yun_daiji2 = null;
		}
		
		if (yun_daiji3 != null) {
			yun_daiji3.free();
			yun_daiji3 = null;
		}
		
		if (yun_daiji4 != null) {
			yun_daiji4.free();
			yun_daiji4 = null;
		}
		
		if (yun_daiji5 != null) {
			yun_daiji5.free();
			yun_daiji5 = null;
		}
		
		if (yunsankai != null) {
			yunsankai.free();
			yunsankai = null;
		}
		
		if (xinzuoP1 != null) {
			xinzuoP1.free();
			xinzuoP1 = null;
		}
		if (xinzuoP2 != null) {
			xinzuoP2.free();
			xinzuoP2 = null;
		}
		if (xinzuoP3 != null) {
			xinzuoP3.free();
			xinzuoP3 = null;
		}
		if (xinzuoP4 != null) {
			xinzuoP4.free();
			xinzuoP4 = null;
		}
		if (tiYanLibao != null) {
			tiYanLibao.free();
			tiYanLibao = null;
		}
		if (libaoShangCheng != null) {
			libaoShangCheng.free();
			libaoShangCheng = null;
		}
		if (saleZheKou != null) {
			saleZheKou.free();
			saleZheKou = null;
		}
		
		if (xianshiSale != null) {
			xianshiSale.free();
			xianshiSale = null;
		}
		
		if (saleLibao != null) {
			saleLibao.free();
			saleLibao = null;
		}
		if (tuhaochang != null) {
			tuhaochang.free();
			tuhaochang = null;
		}
		
		if (pkShengli1 != null) {
			pkShengli1.free();
			pkShengli1 = null;
		}

		if (pkShengli2 != null) {
			pkShengli2.free();
			pkShengli2 = null;
		}
		
		if (quanS2 != null) {
			quanS2.free();
			quanS2 = null;
		}
		if (quanS1 != null) {
			quanS1.free();
			quanS1 = null;
		}
		if (pkxinxi != null) {//pk信息
			pkxinxi.free();
			pkxinxi = null;
		}
		
		if (jieSuanVS != null) {//结算
			jieSuanVS.free();
			jieSuanVS = null;
		}
		
		if (suo != null) {
			suo.free();
			suo = null;
		}
		
		if (xunbaopsSprite != null) {
			xunbaopsSprite.free();
			xunbaopsSprite = null;
		}
		
		if (lijigoumai != null) {
			lijigoumai.free();
			lijigoumai = null;
		}
		
	}

	
	
	/**清除Group*/
	private void disposeGroup() {
		// This group is released with free() rather than clear() and remove() like the others.
		if (powerGGroupEx != null) {
			powerGGroupEx.free();
			powerGGroupEx = null;
		}
		if (shop != null) {
			shop.remove();
			shop.clear();
			shop = null;
		}
		
		if(hintGroup != null){
			hintGroup.remove();
			hintGroup.clear();
			hintGroup = null;
			
		}
		
		if (teach != null) {
			teach.remove();
			teach.clear();
			teach = null;
		}

		if (shopBase != null) {
			shopBase.remove();
			shopBase.clear();
			shopBase = null;
		}

		if (act7 != null) {
			act7.clear();
			act7.remove();
			act7 = null;
		}

		if (set != null) {
			set.clear();
			set.remove();
			set = null;
		}

		if (menuBar != null) {
			menuBar.clear();
			menuBar.remove();
			menuBar = null;
		}

		if (medal != null) {
			medal.clear();
			medal.remove();
			medal = null;
		}

		if (ative != null) {
			ative.clear();
			ative.remove();
			ative = null;
		}

		if (bigMapParticle != null) {
			bigMapParticle.clear();
			bigMapParticle.remove();
			bigMapParticle = null;
		}

		if (bigMapButton != null) {
			bigMapButton.clear();
			bigMapButton.remove();
			bigMapButton = null;
		}

		if (bigMap3 != null) {
			bigMap3.clear();
			bigMap3.remove();
			bigMap3 = null;
		}

		if (bigMap2 != null) {
			bigMap2.clear();
			bigMap2.remove();
			bigMap2 = null;
		}

		if (bigMap1 != null) {
			bigMap1.clear();
			bigMap1.remove();
			bigMap1 = null;
		}

		if (bigMap != null) {
			bigMap.clear();
			bigMap.remove();
			bigMap = null;
		}

		if (bigMapStep != null) {
			bigMapStep.clear();
			bigMapStep.remove();
			bigMapStep = null;
		}

		if (petChoiceBase != null) {
			petChoiceBase.clear();
			petChoiceBase.remove();
			petChoiceBase = null;
		}

		if (petEggGroup != null) {
			petEggGroup.clear();
			petEggGroup.remove();
			petEggGroup = null;
		}

		if (petChoice != null) {
			petChoice.clear();
			petChoice.remove();
			petChoice = null;
		}

		if (petEggGroup != null) {
			petEggGroup.clear();
			petEggGroup.remove();
			petEggGroup = null;
		}

		if (group_left != null) {
			group_left.clear();
			group_left.remove();
			group_left = null;
		}

		if (group_right != null) {
			group_right.clear();
			group_right.remove();
			group_right = null;
		}

		if (group_leftUp != null) {
			group_leftUp.clear();
			group_leftUp.remove();
			group_leftUp = null;
		}

		if (itemBuy != null) {
			itemBuy.clear();
			itemBuy.remove();
			itemBuy = null;
		}

		if (giftNumBase != null) {
			giftNumBase.clear();
			giftNumBase.remove();
			giftNumBase = null;
		}

		if (leftHint != null) {
			leftHint.clear();
			leftHint.remove();
			leftHint = null;
		}

		if (rightHint != null) {
			rightHint.clear();
			rightHint.remove();
			rightHint = null;
		}

		if (titlePageGroup != null) {
			titlePageGroup.clear();
			titlePageGroup.remove();
			titlePageGroup = null;
		}

		if (setupButtonDD != null) {
			setupButtonDD.clear();
			setupButtonDD.remove();
			setupButtonDD = null;
		}

		if (bigRankSuo != null) {
			bigRankSuo.clear();
			bigRankSuo.remove();
			bigRankSuo = null;
		}

		if (exp != null) {
			exp.clear();
			exp.remove();
			exp = null;
		}

		if (expGroup != null) {
			expGroup.clear();
			expGroup.remove();
			expGroup = null;
		}

		if (group_ChoiceHead != null) {
			group_ChoiceHead.clear();
			group_ChoiceHead.remove();
			group_ChoiceHead = null;
		}

		if (petChoiceArea != null) {
			petChoiceArea.clear();
			petChoiceArea.remove();
			petChoiceArea = null;
		}

		if (petInfoGroup != null) {
			petInfoGroup.clear();
			petInfoGroup.remove();
			petInfoGroup = null;
		}

		if (pkTitle != null) {
			pkTitle.clear();
			pkTitle.remove();
			pkTitle = null;
		}

		if(xunbaoL != null){
			xunbaoL.clear();
			xunbaoL.remove();
			xunbaoL = null;
		}

		if(xunbaoR != null){
			xunbaoR.clear();
			xunbaoR.remove();
			xunbaoR = null;
		}

	
	}
	
	/*
	 * 卸载纹理
	 */
	private void unLoadTexture() {
		// These atlases and the two fonts are unloaded without checking whether they are loaded.
		GAssetsManager.unloadTextureAtlas("timesale.pack");
		GAssetsManager.unloadTextureAtlas("pkroom.pack");

		GAssetsManager.unloadTextureAtlas("buyItem.pack");
		GAssetsManager.unloadTextureAtlas("menuBar.pack");
		GAssetsManager.unloadTextureAtlas("petChoice.pack");
		GAssetsManager.unloadTextureAtlas("shop.pack");
		GAssetsManager.unloadTextureAtlas("help.pack");
		GAssetsManager.unloadTextureAtlas("gift.pack");
		GAssetsManager.unloadTextureAtlas("medal.pack");
		GAssetsManager.unloadTextureAtlas("roleChoice.pack");
		GAssetsManager.unloadTextureAtlas("bigMap.pack");
		GAssetsManager.unloadTextureAtlas("task.pack");
		
		GAssetsManager.unloadTextureAtlas("xunbao.pack");
		
		GAssetsManager.unloadTextureAtlas("activitycenter.pack");
		
		GAssetsManager.unloadFont("help.fnt");
		GAssetsManager.unloadFont("petIntroduce.fnt");
		
		// The next three atlases are unloaded only if loaded, so this menu runs whether or not
		// they were ever loaded.
		if (GAssetsManager.isLoaded(GRes.getTexturePath("mainQuest.pack"))) {
			GAssetsManager.unloadTextureAtlas("mainQuest.pack");
		}
		if (GAssetsManager.isLoaded(GRes.getTexturePath("loginAward.pack"))) {
			GAssetsManager.unloadTextureAtlas("loginAward.pack");
		}
		if (GAssetsManager.isLoaded(GRes.getTexturePath("roleSkill.pack"))) {
			GAssetsManager.unloadTextureAtlas("roleSkill.pack");
		}
		// The player is freed here, next to the atlases, rather than in disposeGParticleSprite.
		if(qmpkPlayer1!=null){
			qmpkPlayer1.free();
			qmpkPlayer1 = null;
		}
		// The atlas and font fields are nulled after unloading, so a stale field cannot hand out a
		// released texture. The static petRole and xunbaoAtlas are cleared too.
		loginAwardAtlas = null;
		bigMapTexture = null;
		mapObject = null;
		petRole = null;
		menuBarAtlas = null;
		buyItemAtlas = null;
		roleChoiceAtlas = null;
		petChoiceAtlas = null;
		shopAtlas = null;
		helpAtlas = null;
		giftAtlas = null;
		medalAtlas = null;
		petIntroduce = null;
		helpFont = null;
		pkRoomAtlas = null;
		timeSaleAtlas = null;
		xunbaoAtlas = null;
		
		
		isItem = false;
	}
	
	//提交分数
	private void kill(){
		// zhuce sends only when refresh is 0 and updata only when it is 2. Because zhuce sets
		// refresh to 1 before sending, a single call starts at most one new request.
		zhuce();
		updata();
	}
	

	/**
	 * Parallel arrays read at the same index i by zhuce and updata; i runs from 0 and stops at 19.
	 */
	String [] name;
	int [] score;
	int [] headId;
	private int i = 0;
	/**
	 * Request state shared by zhuce and updata: 0 means idle, 1 means a register request is in
	 * flight, 2 means registered with the score still to submit.
	 */
	private byte refresh = 0;
	/**
	 * 注册接口
	 */
	private void zhuce(){
		// Once 19 entries have been handled, nothing more is sent.
		if(i == 19) return;
		
		if(refresh == 0){	
			// Set before sending, so calls made while the reply is pending do not register the
			// same entry twice.
			refresh = 1;	
			HttpClient.sendRequest(new RegisterRequest(name[i], headId[i],"aa", "aa", (byte)1) {
				@Override
				public void responseHandle(int userId, long sessionId) {
					// The reply is stored in the static userID and sessionID, which updata then
					// reads.
					MyMainMenu.userID = userId;
					MyMainMenu.sessionID = sessionId;
					refresh = 2;
				}

				// A failure leaves refresh at 1, so no further register or submit request is sent.
				@Override
				public void failed(int paramInt) {
				}
			}, "203.0.113.10:9999",10000);
		}		
		
	}
	
	/**
	 * -1 until the first register reply arrives.
	 */
	public static long sessionID = -1;
	public static int userID;
	
	/**
	 * 更新分数
	 */
	private void updata(){
		// Same end bound as zhuce, so both stop at the same entry.
		if(i == 19) return;
		
		if(refresh == 2){
			HttpClient.sendRequest(new SubmitRequest(userID, sessionID,score[i]) {
				
				@Override
				public void responseHandle(int ranking, long serverTime) {
					// Returning refresh to 0 lets the next zhuce call register entry i + 1.
					refresh = 0;
					// i advances before the print, so the printed name, head id and score belong
					// to the next entry, while the ranking belongs to the one just submitted.
					++i;
					System.out.println(name[i]+"name----"+headId[i]+"headID----"+score[i]+"score[i]----"+ranking+"ranking");
				}
				
				// A failure leaves refresh at 2, so the next updata call submits the same score
				// again.
				@Override
				public void failed(int paramInt) {
				}
			}, "203.0.113.10:9999",10000);
		}		
	
	}
	
	
	private BitmapFont helpFont;
	private BitmapFont petIntroduce;
	
	/*
	 * buy 购买项 group
	 */
	private Group itemBuy;
	public boolean isItem;
	
	
	private boolean isTitle;

}
