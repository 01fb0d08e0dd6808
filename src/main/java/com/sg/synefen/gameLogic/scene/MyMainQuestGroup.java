/*
 * Builds and runs the main-quest panel: a dim backdrop with a card showing the current quest's
 * text, progress count and bar, gold and item rewards, and claim, VIP-claim and go buttons.
 * initAssets must be called first; it loads the effects and font, stores the instance in me, adds
 * the backdrop and calls init, which looks up the quest in MyData.MainQuestData by the saved quest
 * id. mainQuestTypeMap recalculates the saved progress count from game state and writes the
 * record, and isFinishMainQuest and init call it before reading that count. A claim plays an
 * effect, waits three seconds, lets getReward pay out and advance to the next quest, then calls
 * init to build a fresh card. exitGroup slides the panel away and ends in the backToMenu hook.
 */
package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GRes;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;

/**
 * 主线任务分组
 */
public class MyMainQuestGroup extends Group {
	
	/**
	 * Points to the most recently set-up panel; initAssets assigns it, so it stays null until that
	 * runs.
	 */
	public static MyMainQuestGroup me;
	
	/**
	 * Quest id the current card was built for, clamped to at least 1 by init; getReward saves id+1
	 * as the next quest.
	 */
	int id;

	/**
	 * Must run before the panel is used: it creates the particle systems and the font that init
	 * and the claim effect rely on, then adds an 848x960 rectangle tinted with the menu's dim
	 * colour before the card, so it is drawn beneath it, and finally builds the card.
	 */
	@SuppressWarnings("static-access")
	public void initAssets() {
		ui_anniu_lingqu = new GParticleSystem("ui_anniu_lingqu.px", "particle.pack", 5, 20);
		ui_renwushuaxin = new GParticleSystem("UI_renwushuaxin.px", "particle.pack", 5, 20);
		me = this;
		mainQuestFont = GRes.loadFont("medal.fnt");
		/** 遮罩 */
		GShapeSprite matte = new GShapeSprite();
		matte.createRectangle(true, 0, 0, 848, 960);
		matte.setColor(MyMainMenu.mengBanColor);
		this.addActor(matte);
		init();
	}

	/**
	 * Refreshes the saved progress through mainQuestTypeMap, which also writes the record, then
	 * compares it with the target by integer division: with a target of 5, a count of 3 gives 0
	 * (not done) and 7 gives 1 (done). Types 1 and 15 use a target of 1, so any count of at least
	 * 1 completes them.
	 */
	public static boolean isFinishMainQuest() {
		boolean finished = true;
		mainQuestTypeMap(Math.max(1, MyData.gameData.getMainQusetId()));
		MyMainQuest mainQuest = MyData.MainQuestData.get(Math.max(1, MyData.gameData.getMainQusetId()));
		int numTotal = mainQuest.getTarget();
		int numFinish = MyData.gameData.getMainQusetFinishNum();
		switch (mainQuest.getType()) {
		case 1:
		case 15:
			numTotal = 1;
			break;
		}
		if (numFinish/numTotal >= 1) {
			finished = true;
		}else {
			finished = false;
		}
		return finished;
	}
	
	private BitmapFont mainQuestFont;

	
	private GParticleSystem ui_anniu_lingqu;
	private GParticleSystem ui_renwushuaxin;
	
	public void init() {

		// The saved id may be 0 before any quest has been stored; clamping makes quest 1 the first
		// one shown.
		id = Math.max(1, MyData.gameData.getMainQusetId());
		
		// Recomputes the stored count first so the progress figures read just below reflect
		// current game state.
		mainQuestTypeMap(id);
		
		MyMainQuest mainQuest = MyData.MainQuestData.get(id);
		
		final int rewardType = mainQuest.getRewardsType();
		final int goldNum =  mainQuest.getGoldNum();
		final int rewardNum = mainQuest.getRewardsNum();
		int numTotal = mainQuest.getTarget();
		int numFinish = MyData.gameData.getMainQusetFinishNum();
		// Same target override as isFinishMainQuest, so the "done/total" text and the bar agree
		// with the completion check.
		switch (mainQuest.getType()) {
		case 1:
		case 15:
			numTotal = 1;
			break;
		}
		
		final Group taskgGroup = new Group();

		final MyImage backGroundImage = new MyImage(
				MyMainMenu.me.mainQuestTextureAtlas.findRegion("1"), 424,
				240, 4);
		// Same actor under a second name; the claim listener places its effect with this one, the
		// VIP listener with the original, so both land on the same spot.
		final MyImage backGroundImage2 = backGroundImage;
		MyImage titleImage = new MyImage(
				MyMainMenu.me.mainQuestTextureAtlas.findRegion("2"), 424,
				109, 4);
		GNumSprite number_finish = new GNumSprite(
				MyMainMenu.me.mainQuestTextureAtlas.findRegion("12"), numFinish
						+ "/" + numTotal, "/", 0, 0);
		number_finish.setPosition(320, 285);
		MyImage progressBarFinishImg = new MyImage(
				MyMainMenu.me.mainQuestTextureAtlas.findRegion("11"), 244,
				312, 0);
		
		/** 完成进度 */
		int clipX_finish = MyMainMenu.me.mainQuestTextureAtlas.findRegion("11")
				.getRegionX();
		int clipHeight_finish = MyMainMenu.me.mainQuestTextureAtlas
				.findRegion("11").getRegionHeight();
		int clipY_finish = MyMainMenu.me.mainQuestTextureAtlas.findRegion("11")
				.getRegionY()
				- clipHeight_finish;
		int regionWidth_finish = MyMainMenu.me.mainQuestTextureAtlas.findRegion("11")
				.getRegionWidth();
		// Bar width scales with progress and is capped at the full region: for a 200-pixel region,
		// 3 of 4 gives 600/4 = 150, while 6 of 4 would give 300 and is capped to 200.
		int clipWidth_finish = Math.min(regionWidth_finish, regionWidth_finish
				* numFinish / numTotal);
		progressBarFinishImg.setClipArea(clipX_finish, clipY_finish,clipWidth_finish, clipHeight_finish);
		

		/** 金币图片 */
		MyImage jinBiImage = new MyImage(
				MyMainMenu.xunbaoAtlas.findRegion("20"), 485, 222, 4);
		GNumSprite number_jinbi = new GNumSprite(
				MyMainMenu.me.mainQuestTextureAtlas.findRegion("13"),
				"x" + goldNum, "x", 0, 4);
		number_jinbi.setPosition(475, 244);
		
		/** 奖励图片 */
		String wardsString = "20";
		// Picks the reward icon region by type; types outside 1 to 5 keep region "20", the same
		// image as the gold icon, and getReward pays only gold for them.
		switch (rewardType) {
		case 1:
			wardsString = "21";
			break;

		case 2:
			wardsString = "19";
			break;

		case 3:
			wardsString = "16";
			break;

		case 4:
			wardsString = "22";
			break;

		case 5:
			wardsString = "18";
			break;
		}
		MyImage wardsImage = new MyImage(
				MyMainMenu.xunbaoAtlas.findRegion(wardsString), 560,
				222, 4);
		GNumSprite number_wards = new GNumSprite(
				MyMainMenu.me.mainQuestTextureAtlas.findRegion("13"), "x"
						+ rewardNum, "x", 0, 4);
		number_wards.setPosition(545, 244);

		/** 字体说明 */
		String info = mainQuest.getInfo();
		String taskInfString;
		// Long descriptions get a single line break after the ninth character: a 14-character text
		// becomes 9 then 5 characters, text shorter than 9 stays on one line, and no second break
		// is ever added.
		int count = 9;
		if(info.length() < count){
			taskInfString = info;
		}else {
			taskInfString = info.substring(0, count) +"\n"+info.substring(count);
		}
		
		Label infoLabel = new Label(taskInfString,
				new Label.LabelStyle(mainQuestFont, new Color(0xFFFCB9FF)));
		infoLabel.setPosition(244, 194);

		/** 创建按钮*/
		MyImgButton getButton = new MyImgButton(
				MyMainMenu.me.mainQuestTextureAtlas.findRegion("16"),
				MyMainMenu.me.mainQuestTextureAtlas.findRegion("16"), 522, backGroundImage.getY()+96,"getButton",0);
		final MyImgButton goButton = new MyImgButton(
				MyMainMenu.anniuAtlas.findRegion("05"),
				MyMainMenu.anniuAtlas.findRegion("05"), backGroundImage.getX() + 182, backGroundImage.getY() - 174,"goButton",0);
		final MyImgButton vipGetButton = new MyImgButton(
				MyMainMenu.me.mainQuestTextureAtlas.findRegion("15"),
				MyMainMenu.me.mainQuestTextureAtlas.findRegion("15"), backGroundImage.getX()+20, backGroundImage.getY() + 28,"goButton",0);

		/** 分组里加入*/
		taskgGroup.addActor(backGroundImage);
		taskgGroup.addActor(titleImage);
		taskgGroup.addActor(infoLabel);
		taskgGroup.addActor(number_finish);
		taskgGroup.addActor(progressBarFinishImg);
		
		jinBiImage.setScale(0.7f);
		wardsImage.setScale(0.7f);
		taskgGroup.addActor(jinBiImage);
		taskgGroup.addActor(number_jinbi);
		taskgGroup.addActor(wardsImage);
		taskgGroup.addActor(number_wards);
		taskgGroup.addActor(getButton);
		taskgGroup.addActor(goButton);
		taskgGroup.addActor(vipGetButton);
		
		/** 判断是否完成 */
		if (!MyMainQuestGroup.isFinishMainQuest()) {
			getButton.setColor(0.8f, 0.8f, 0.8f, 1f);
			getButton.setTouchable(Touchable.disabled);
			vipGetButton.setColor(0.8f, 0.8f, 0.8f, 1f);
			vipGetButton.setTouchable(Touchable.disabled);
		}else {
			vipGetButton.standOut(1.15f);
		}

		this.addActor(taskgGroup);
		
		// Touch blocker: in scene2d an actor with bounds and default touchability receives hits,
		// so while it sits on the top layer it catches taps in the 848x480 area during the claim
		// animation.
		final Actor mengban = new Actor();
		mengban.setBounds(0, 0, 848, 480);
		// Claim at the normal rate: the action sequence plays the refresh effect on the card and
		// raises the blocker, waits three seconds, then pays out and rebuilds.
		getButton.addListener(new MyInputListener() {
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				/** 包含其他动作 */
				Action shuaxin = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						ui_renwushuaxin.create(backGroundImage2.getX(), backGroundImage2.getY(), taskgGroup);
						GStage.addToLayer(GLayer.top, mengban);
						return true;
					}
				});
				Action delay = Actions.delay(3f);
				Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						// Order matters: getReward advances the saved id and resets the count
						// before init builds the replacement card, so the new card shows the next
						// quest; the old card is detached before that and emptied after. The
						// reward values are the ones captured when this card was built.
						getReward(1, rewardType, goldNum, rewardNum);
						GStage.removeActor(GLayer.top, mengban);
						taskgGroup.remove();
						init();
						taskgGroup.clear();
						return true;
					}
				});
				Action act = Actions.sequence(shuaxin, delay, remove);
				taskgGroup.addAction(act);
			}
			// Returning true makes scene2d deliver the matching touchUp to this listener.
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}
		});
		
		// Same claim flow at double rate for VIP players, so 100 gold and 3 items pay out 200 and
		// 6; non-VIP players are sent to the VIP screen instead.
		vipGetButton.addListener(new MyInputListener() {
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				if (MyData.gameData.isVIP()) {
					/** 包含其他动作 */
					Action shuaxin = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							ui_renwushuaxin.create(backGroundImage.getX(), backGroundImage.getY(), taskgGroup);
							GStage.addToLayer(GLayer.top, mengban);
							return true;
						}
					});
					Action delay = Actions.delay(3f);
					Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							getReward(2, rewardType, goldNum, rewardNum);
							GStage.removeActor(GLayer.top, mengban);
							taskgGroup.remove();
							init();
							taskgGroup.clear();
							return true;
						}
					});
					Action act = Actions.sequence(shuaxin, delay, remove);
					taskgGroup.addAction(act);
				}else {
					MyMainMenu.initVIP();
				}
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}
		});
		
		goButton.addListener(new MyInputListener() {
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// Slides the panel out, then sets the menu's quest marker from a fresh completion
				// check, which also rewrites the record.
				MyMainQuestGroup.this.exitGroup();
				if (MyMainQuestGroup.isFinishMainQuest()) {
					MyMainMenu.me.mainQuestPoint.setVisible(true);
				}else {
					MyMainMenu.me.mainQuestPoint.setVisible(false);
				}
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}
		});
	}



	/**
	 * 获取奖励
	 * @param multiple  倍数
	 * @param rewardType 奖励类型 1钻石 2灵魂燃烧 3防护盾 4能量 5生命接力，其他只有金币
	 * @param goldNum
	 * @param rewardNum
	 */
	private void getReward(int multiple,int rewardType, int goldNum, int rewardNum){
		// Each case adds rewardNum times multiple to one counter and, when the matching main-menu
		// widgets exist, updates their number and makes them visible; string_gift supplies the
		// item part of the hint text.
		String string_gift = "";
		switch (rewardType) {
		case 1:
			string_gift = ",钻石x";
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+rewardNum*multiple);
			break;
		case 2:
			MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+rewardNum*multiple);
			if (MyMainMenu.me.propsSoul != null && MyMainMenu.me.propsNumBase5 != null) {
				MyMainMenu.me.propsSoul.setNum(MyData.gameData.getOpenDeathFly());
				MyMainMenu.me.propsNumBase5.setVisible(true);
				MyMainMenu.me.propsSoul.setVisible(true);
			}
			string_gift = ",灵魂燃烧x";
			break;
		case 3:
			MyData.gameData.setShield(MyData.gameData.getShield()+rewardNum*multiple);
			if (MyMainMenu.me.propsShield != null && MyMainMenu.me.propsNumBase4 != null) {
				MyMainMenu.me.propsShield.setNum(MyData.gameData.getShield());
				MyMainMenu.me.propsNumBase4.setVisible(true);
				MyMainMenu.me.propsShield.setVisible(true);
			}
			if (MyMainMenu.me.propsShield != null) {
				MyMainMenu.me.propsShield.setNum(MyData.gameData.getShield());
			}
			string_gift = ",防护盾x";
			break;
		case 4:
			MyData.gameData.setPower(MyData.gameData.getPower()+rewardNum*multiple);
			string_gift = ",能量x";
			break;
		case 5:
			MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+rewardNum*multiple);
			if (MyMainMenu.me.propsRelay != null && MyMainMenu.me.propsNumBase6 != null) {
				MyMainMenu.me.propsRelay.setNum(MyData.gameData.getOpenRelay());
				MyMainMenu.me.propsNumBase6.setVisible(true);
				MyMainMenu.me.propsRelay.setVisible(true);
			}
			string_gift = ",生命接力x";
			break;
		}
		
		// Gold is paid for every type. Then the quest advances to id+1 with its count reset to 0,
		// the menu bar is removed and rebuilt so it shows the new totals, and record slot 0 is
		// written.
		MyData.gameData.setGold(MyData.gameData.getGold()+goldNum*multiple);
		MyMainMenu.hint("金币x"+goldNum*multiple+string_gift+rewardNum*multiple, MyMainMenu.buyFont, new Color(1f,1f,1f,1f), 25);
		MyData.gameData.setMainQusetId(id+1);
		MyData.gameData.setMainQusetFinishNum(0);
		GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
		MyMainMenu.me.initMenuBar();
		GRecord.writeRecord(0, MyData.gameData);
		// This check already concerns the next quest: mainQuestTypeMap may derive a non-zero count
		// for it from game state, so the marker can light again at once.
		if (isFinishMainQuest()) {
			MyMainMenu.me.mainQuestPoint.setVisible(true);
		}else {
			MyMainMenu.me.mainQuestPoint.setVisible(false);
		}
	}
	
	/**
	 * 任务映射
	 * @param id
	 */
	public static void mainQuestTypeMap(int id){
		// Derives progress from game state for types 1, 3, 5, 6, 11, 19 and 20; every other type
		// keeps the stored count as it is. The result is stored back and record slot 0 is written
		// on every call.
		MyMainQuest mainQuest = MyData.MainQuestData.get(Math.max(1, id));
		int numFinish =MyData.gameData.getMainQusetFinishNum();
		switch (mainQuest.getType()) {
		case 1:
			// Type 1 reads the rank-open entry at the index given by the quest's target value.
			numFinish = MyData.gameData.getRankOpen()[mainQuest.getTarget()];
			break;
		case 3://收集宠物*只
			numFinish = MyData.gameData.getGetPetNum();
			break;
		case 5://任意*角色到达*级
			// Starts from the stored count and keeps the highest of five role levels, so this case
			// never lowers the count: a stored 2 with levels 4, 7, 1, 0, 3 gives 7.
			if (MyData.gameData.getRoleLev_0()>numFinish) {numFinish = MyData.gameData.getRoleLev_0();}
			if (MyData.gameData.getRoleLev_1()>numFinish) {numFinish = MyData.gameData.getRoleLev_1();}
			if (MyData.gameData.getRoleLev_2()>numFinish) {numFinish = MyData.gameData.getRoleLev_2();}
			if (MyData.gameData.getRoleLev_3()>numFinish) {numFinish = MyData.gameData.getRoleLev_3();}
			if (MyData.gameData.getRoleLev_4()>numFinish) {numFinish = MyData.gameData.getRoleLev_4();}
			break;
		case 6://任意*飞行器到达*级
			// Same running maximum, over four mount levels.
			if (MyData.gameData.getMountLev_0()>numFinish) {numFinish = MyData.gameData.getMountLev_0();}
			if (MyData.gameData.getMountLev_1()>numFinish) {numFinish = MyData.gameData.getMountLev_1();}
			if (MyData.gameData.getMountLev_2()>numFinish) {numFinish = MyData.gameData.getMountLev_2();}
			if (MyData.gameData.getMountLev_3()>numFinish) {numFinish = MyData.gameData.getMountLev_3();}
			break;
		case 11://排行赛星数合计
			numFinish = 0;
			for (int i = 0; i < MyData.gameData.getRankStar().length; i++) {
				numFinish += MyData.gameData.getRankStar()[i];
			}
			break;
		case 19:
			// A yes/no goal expressed as 1 or 0 so it fits the count-over-target check.
			if (MyData.gameData.isMountPurchased_0()) {numFinish = 1;}else {numFinish = 0;}
			break;
		case 20://拥有*个金币
			numFinish = MyData.gameData.getGold();
			break;
		}
		MyData.gameData.setMainQusetFinishNum(numFinish);
		GRecord.writeRecord(0, MyData.gameData);
	}
	
	/**
	 * Slides the panel 500 pixels down over 0.2 seconds, then empties the top layer, which also
	 * drops any blocker still there, and calls backToMenu.
	 */
	public void exitGroup() {
		final Action action_clear = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				GStage.clearLayer(GLayer.top);
				MyMainQuestGroup.this.backToMenu();
				return true;
			}
		});
		addAction(Actions.sequence(Actions.sequence(Actions.moveBy(0, -500, 0.2f)), action_clear));
 	}
	
	/**
	 * Empty hook run after the exit animation; a subclass or anonymous instance can override it.
	 */
	public void backToMenu() {};

}
