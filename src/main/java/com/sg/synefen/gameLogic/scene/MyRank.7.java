package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyMapBackground;
import com.sg.synefen.gameLogic.MyNumber;
import com.sg.synefen.gameLogic.MyPetSprite;
import com.sg.synefen.gameLogic.MyPoolSprite;

/**
 * Screen that runs one rank: it moves the HUD bars, marks goals as met with a tick, and plays the
 * boss death sequence. Most state is static, so it is shared by every instance.
 */
public class MyRank extends GScreen {

	
	public static GGroupEx itemTitle;
	public static Label itemLabel;
	public static MyImage itemIcon;
	public static MyImage itemTitleBase;
	
	public static int huaFeiKaNum = 0;
	private static int bossHongbaoNum = 0;
	
	public static int mapType;
	public static int power = 0;
	public static int distance = 0;
	public static boolean slow = false;
	public static boolean isRankOver = false;
	private static float tempRankScorllSpeed = 0;

	public static TextureAtlas mapObjectsAtlas;
	public static MyData.Task task;
	
	public static int taskNum;
	
	public static GNumSprite socreNumber;
	public static GNumSprite taskNumber;
	private MyNumber hongbaoNumber;
	
	private MyImage huaFeiKaBar;
	private MyNumber huaFeiNum;
	
	private MyImage bossHpBase;
	private MyImage bossHpBar;
	public static MyPetSprite boss;
	
	/*动画*************start*************/
	private	GParticleSystem bossdeath;	
	private GParticleSystem bossjisha;
	private GParticleSystem bossjisha2;
	/*动画*************end***************/
	private static MyMapBackground mapbg;

	private MyNumber numberPer;

	private MyImage powerBar;
	public static GGroupEx group_UI;
	private GGroupEx mengbanEx;
	public static GEffectGroup group_particle1_stop;
	/**
	 * Latched once the boss dies. After that the HP bar is no longer clipped and the death
	 * sequence cannot run again.
	 */
	public static boolean isBossBeKill = false;
	/**
	 * Each flag makes its goal tick appear and its sound play only once.
	 */
	boolean isAddYes1 = false;
	boolean isAddYes2 = false;
	private MyNumber distanceLast;
	private MyImage distancePar;
	private MyImage roleHead;
	private int scoreGoal;
	private int taskGoal;
	
	/**
	 * Shows a banner that slides in, holds, slides out and then clears itself. Type 0 shows the
	 * selected wish for the current mode. Type 1 shows the item picked up.
	 */
	public static void addItemTitle(int type, final MyPoolSprite s) {
		// Clears the previous banner so a new pickup replaces it instead of stacking over it.
		if (itemTitle != null) {
			itemTitle.clear();
		}

		itemTitleBase = new MyImage(MyMainMenu.publicAtlas.findRegion("026"), 640, 230, 0);
		switch (type) {
		case 0:
			if(MyMainMenu.modelType == 1)
			{
				itemLabel = new Label(MyMainMenu.wishRank.getName(), new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(Color.WHITE)));
				itemIcon = new MyImage(MyMainMenu.publicAtlas.findRegion(MyMainMenu.wishRank.getImgName()), 676,
						240, 4);
				itemLabel.setPosition(itemIcon.getX()+itemIcon.getWidth()-33, 244);
			}
			else
			{
				itemLabel = new Label(MyMainMenu.wishChall.getName(),  new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(Color.WHITE)));
				itemIcon = new MyImage(MyMainMenu.publicAtlas.findRegion(MyMainMenu.wishChall.getImgName()), 676,
						240, 4);
				itemLabel.setPosition(itemIcon.getX()+itemIcon.getWidth()-33, 244);
			}
			break;
		case 1:
			switch (s.getFlag()) {

			case 10:
			case 11:
			case 16:
				// Each "item" and its "flyitem" twin share a label. item8 and item9 have no fly
				// variant.
				if (s.getName().equals("item1") || s.getName().equals("flyitem1")) {
					itemLabel = new Label("飞行冲刺", new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(Color.WHITE)));
					itemIcon = new MyImage(MyMainMenu.publicAtlas.findRegion("micon02"), 676, 240, 4);
					itemLabel.setPosition(itemIcon.getX()+itemIcon.getWidth()-33, 244);
				}
				if (s.getName().equals("item2") || s.getName().equals("flyitem2")) {
					itemLabel = new Label("飞行冲刺", new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(Color.WHITE)));
					itemIcon = new MyImage(MyMainMenu.publicAtlas.findRegion("micon14"), 676, 240, 4);
					itemLabel.setPosition(itemIcon.getX()+itemIcon.getWidth()-33, 244);
				}
				if (s.getName().equals("item3") || s.getName().equals("flyitem3")) {
					itemLabel = new Label("金币磁石", new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(Color.WHITE)));
					itemIcon = new MyImage(MyMainMenu.publicAtlas.findRegion("micon15"), 676, 240, 4);
					itemLabel.setPosition(itemIcon.getX()+itemIcon.getWidth()-33, 244);
				}
				if (s.getName().equals("item4") || s.getName().equals("flyitem4")) {
					itemLabel = new Label("浮梯", new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(Color.WHITE)));
					itemIcon = new MyImage(MyMainMenu.publicAtlas.findRegion("micon18"), 676, 240, 4);
					itemLabel.setPosition(itemIcon.getX()+itemIcon.getWidth()-33, 244);
				}
				if (s.getName().equals("item5") || s.getName().equals("flyitem5")) {
					itemLabel = new Label("防护盾", new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(Color.WHITE)));
					itemIcon = new MyImage(MyMainMenu.publicAtlas.findRegion("micon05"), 676, 240, 4);
					itemLabel.setPosition(itemIcon.getX()+itemIcon.getWidth()-33, 244);
				}
				if (s.getName().equals("item6") || s.getName().equals("flyitem6")) {
					itemLabel = new Label("点石成金", new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(Color.WHITE)));
					itemIcon = new MyImage(MyMainMenu.publicAtlas.findRegion("micon16"), 676, 240, 4);
					itemLabel.setPosition(itemIcon.getX()+itemIcon.getWidth()-33, 244);
				}
				if (s.getName().equals("item7") || s.getName().equals("flyitem7")) {
					itemLabel = new Label("巨大胶囊", new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(Color.WHITE)));
					itemIcon = new MyImage(MyMainMenu.publicAtlas.findRegion("micon17"), 676, 240, 4);
					itemLabel.setPosition(itemIcon.getX()+itemIcon.getWidth()-33, 244);
				}
				if (s.getName().equals("item8")) {
					itemLabel = new Label("强力锤", new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(Color.WHITE)));
					itemIcon = new MyImage(MyMainMenu.publicAtlas.findRegion("micon20"), 676, 240, 4);
					itemLabel.setPosition(itemIcon.getX()+itemIcon.getWidth()-33, 244);
				}
				if (s.getName().equals("item9")) {
					itemLabel = new Label("超级水枪", new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(Color.WHITE)));
					itemIcon = new MyImage(MyMainMenu.publicAtlas.findRegion("micon19"), 676, 240, 4);
					itemLabel.setPosition(itemIcon.getX()+itemIcon.getWidth()-33, 244);
				}
				break;
			}
			break;
		}

		itemTitle.addActor(itemTitleBase);
		itemTitle.addActor(itemLabel);
		itemTitle.addActor(itemIcon);

		itemTitle.setPosition(250, 0);	
		
		
		// Slides in from x 250 to 0 for the wish or 65 for items in 0.2s, holds 1.5s and slides
		// out in 0.15s. It is visible for about 1.85s in total.
		Action action1 = Actions.moveTo(type==0?0:65, 0, 0.2f);
		Action action2 = Actions.delay(1.5f);
		Action action3 = Actions.moveTo(250, 0, 0.15f);
		Action action4 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			public boolean run(float delta, Actor actor) {
				itemTitle.clear();
				return true;
			}
		});
		Action action = Actions.sequence(action1, action2, action3, action4);
		itemTitle.addAction(action);
		
	}
	
	/**
	 * The role bonus panel and its gold and score percentages slide in over 0.3s, hold 5s and
	 * slide out over 0.5s. Each actor then removes itself from group_UI, about 5.8s after it was
	 * added.
	 */
	private void addRoleAddition()
	{
		final MyImage roleAddition = new MyImage(mapObjectsAtlas.findRegion("roleAddition"), 1070, 135, 2);
		final GNumSprite goldAddition = new GNumSprite(mapObjectsAtlas.findRegion("coinPercentNum"), MyData.gameData.getCoinPercent()+"",".",-7,6);
		final GNumSprite scoreAddition = new GNumSprite(mapObjectsAtlas.findRegion("coinPercentNum"), MyData.gameData.getScorePercent()+"",".",-7,6);
		goldAddition.setPosition(1052, 185);
		scoreAddition.setPosition(1052, 155);
		Action action1 = Actions.moveTo(840, 135, 0.3f,  Interpolation.pow2Out);
		Action action2 = Actions.moveTo(812, 185, 0.3f,  Interpolation.pow2Out);
		Action action3 = Actions.moveTo(812, 155, 0.3f,  Interpolation.pow2Out);
		Action action4 = Actions.delay(5);
		Action action5 = Actions.delay(5);
		Action action6 = Actions.delay(5);
		Action action7 = Actions.moveTo(1000, 135, 0.5f);
		Action action8 = Actions.moveTo(1052, 185, 0.5f);
		Action action9 = Actions.moveTo(1052, 155, 0.5f);
		Action action10 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			public boolean run(float delta, Actor actor) {
				group_UI.removeActor(roleAddition);
				return true;
			}
		});
		Action action11 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			public boolean run(float delta, Actor actor) {
				group_UI.removeActor(goldAddition);
				return true;
			}
		});
		Action action12 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			public boolean run(float delta, Actor actor) {
				group_UI.removeActor(scoreAddition);
				return true;
			}
		});
		Action action_1 = Actions.sequence(action1,action4,action7,action10);
		Action action_2 = Actions.sequence(action2,action5,action8,action11);
		Action action_3 = Actions.sequence(action3,action6,action9,action12);
		
		roleAddition.addAction(action_1);
		goldAddition.addAction(action_2);
		scoreAddition.addAction(action_3);
		
		group_UI.addActor(roleAddition);
		group_UI.addActor(goldAddition);
		group_UI.addActor(scoreAddition);
	}

	
	private void runUI()
	{
		// The tutorial step runs before the bars are updated on each frame.
		if(MyMainMenu.isTeach)
		{
			this.teach();
		}
		runHuaFeiKaBar();
		runbossHongbaoNum();
		if(MyMainMenu.modelType == 1){
			if(distancePar!=null&&roleHead!=null&&distanceLast!=null){
				distancePar.setClipArea(
						mapObjectsAtlas.findRegion("39").getRegionX(), // region x坐标
						mapObjectsAtlas.findRegion("39").getRegionY()-mapObjectsAtlas.findRegion("39").getRegionHeight()
						, (float)distance/(task.getLength()-11)*mapObjectsAtlas.findRegion("39").getRegionWidth(),
						mapObjectsAtlas.findRegion("39").getRegionHeight());
				// Progress is distance/(length-11). With length 111 and distance 50, the bar and
				// head sit at half width and 50 is shown as remaining. Remaining is clamped at 0
				// once distance passes the end.
				roleHead.setPosition(distancePar.getX()+(float)distance/(task.getLength()-11)*mapObjectsAtlas.findRegion("39").getRegionWidth()-distancePar.getWidth()/2, distancePar.getY());
				distanceLast.setNum(Math.max(0,task.getLength() - 11 - distance));
			}
		   
		   //任务评定后
		   if(task.getType()!=12){
			   if(taskNumber.getNum()>=taskGoal&&!isAddYes1){
				   final MyImage gouImage = new MyImage(mapObjectsAtlas.findRegion("118"), 600, 13,0);
				   group_UI.addActor(gouImage);
				   gouImage.setOrigin(gouImage.getWidth()/2, gouImage.getHeight()/2);
				   gouImage.setScale(3f);
					// Shrinks from 3x to 1x while spinning 3600 degrees, which is ten turns in
					// 0.5s.
					Action action = Actions.parallel(Actions.scaleTo(1f, 1f, 0.5f,  Interpolation.pow2Out),Actions.rotateBy(3600, 0.5f, Interpolation.pow3Out));
					gouImage.addAction(action);
				   isAddYes1 = true; 
				   GSound.playSound("misstion.ogg");
			   }
		   }
		   else
		   {
			   if(taskNumber.getNum() < taskGoal&&!isAddYes1&&isRankOver){
				   final MyImage gouImage = new MyImage(mapObjectsAtlas.findRegion("118"), 600, 13,0);
				   group_UI.addActor(gouImage);
				   gouImage.setOrigin(gouImage.getWidth()/2, gouImage.getHeight()/2);
				   gouImage.setScale(3f);
					Action action = Actions.parallel(Actions.scaleTo(1f, 1f, 0.5f,  Interpolation.pow2Out),Actions.rotateBy(3600, 0.5f, Interpolation.pow3Out));
					gouImage.addAction(action);
				   isAddYes1 = true; 
				   GSound.playSound("misstion.ogg");
			   }
		   }
		   //评分后
		   if(socreNumber.getNum()>=scoreGoal&&!isAddYes2){
			   final  MyImage gouImage = new MyImage(mapObjectsAtlas.findRegion("118"), 290, 13,0);
			   group_UI.addActor(gouImage);
			   gouImage.setOrigin(gouImage.getWidth()/2, gouImage.getHeight()/2);
			   gouImage.setScale(3f);
				Action action = Actions.parallel(Actions.scaleTo(1f, 1f, 0.5f,  Interpolation.pow2Out),Actions.rotateBy(3600, 0.5f, Interpolation.pow3Out));
				gouImage.addAction(action);
			   isAddYes2 = true;
			   GSound.playSound("misstion.ogg");
		   }
		   
		   // Every fifth rank (5, 10, 15…) is a boss rank. The HP bar is clipped to blood/max of
		   // its width, so 30/120 shows a quarter bar.
		   if (MyMainMenu.rankId % 5 == 0&&!isRankOver)// BOSS血槽
			{
				if(!isBossBeKill)
				{
					bossHpBar.setClipArea(
							mapObjectsAtlas.findRegion("bosshp2").getRegionX(), // region
																				// x坐标
							mapObjectsAtlas.findRegion("bosshp2").getRegionY()
									- mapObjectsAtlas.findRegion("bosshp2").getRegionHeight(),
							(float) boss.getBossBlood() / boss.getBossMaxHP() * bossHpBar.getWidth(), bossHpBar.getHeight());
				}
				if(boss != null)
				{
					// Runs on the first frame the boss reaches zero blood. Setting isBossBeKill
					// below keeps it from running on later frames.
					if (boss.getBossBlood() <= 0&&!isBossBeKill) {

						// 遮罩层
						final GShapeSprite mengban = new GShapeSprite();
						mengban.createRectangle(true, 0, 0, 848, 480);
						mengban.setColor(1f, 0F, 0, 1f);
						mengbanEx.addActor(mengban);
						
						// slow and the GStage counters are set here and set again in
						// bossDisappear, so the slowdown lasts only for the kill window.
						slow = true;
						GStage.bossDeathDelta = 0;
						GStage.delayTime = 0;
						
						/***************场景闪烁**************/
						Action aphleAction1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
							public boolean run(float delta, Actor actor) {
								mengban.setColor(1f, 0F, 0, 1f);
								return true;
							}
						});
						Action aphleAction2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
							public boolean run(float delta, Actor actor) {
								mengban.setColor(1f, 1F, 1, 1f);
								return true;
							}
						});
						Action delayAphle1 = Actions.delay(0.05f);
						Action delayAphle2 = Actions.delay(0.05f);
						// Three red/white flashes of 0.05s + 0.05s take 0.3s, which ends before
						// the 0.4s delay that removes the overlay.
						mapbg.addAction(Actions.repeat(3, Actions.sequence(aphleAction1, delayAphle1, aphleAction2,
								delayAphle2)));
						/**************************************/
						
						// 动画
						bossdeath.create(boss.getX(), boss.getY() - boss.getHeight(), group_particle1_stop);
						clearBossKill();
						
						isBossBeKill = true;
						MyMainMenu.saveMedalData(2, 1);
						// Killing the boss counts as the rank's task, so the task count is forced
						// to 1.
						taskNumber.setNum(1);
						taskNum = 1;
						setRankStatus(3);
						// Scrolls at 1.5 during the 0.4s kill window, then bossDisappear restores
						// tempRankScorllSpeed.
						setScorllSpeed(1.5f, false, false);
						
						Action delay = Actions.delay(0.4f);
						
						Action bossDisappear = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
							public boolean run(float delta, Actor actor) {
								
								// The boss, its HP bar and the overlay are removed only after the
								// delay, so the flashes and particles play over them first.
								setScorllSpeed(tempRankScorllSpeed, false, false);
								
								bossjisha.create(424, 240, group_particle1_stop);
								bossjisha2.create(424, 240, group_UI);
								boss.free();
								GStage.removeActor(GLayer.sprite,boss);
								group_UI.removeActor(bossHpBar);
								group_UI.removeActor(bossHpBase);
								
								setRankStatus(1);
								
								mengbanEx.removeActor(mengban);
								mengban.remove();
								mengban.clear();
								
								slow = false;
								GStage.bossDeathDelta = 0;
								GStage.delayTime = 0;
							
								return true;
							}
						});
						
						Action bossKillAction = Actions.sequence(delay, bossDisappear);
						
						group_UI.addAction(bossKillAction);
						
					}
				}		
			}
		}
		
		if (MyMainMenu.modelType == 2) {
			if(mapType == 1)
			{
				// In this map the bar drains by 4 per frame while power is positive. The label
				// shows power/8 capped at 100, but the bar width uses power/7. At power 350 the
				// bar is half full.
				if (power > 0) {
					numberPer.setNum(Math.min(100, power / 8));
					power -= 4;
					powerBar.setClipArea(
							mapObjectsAtlas.findRegion("070").getRegionX(), // region
																				// x坐标
							mapObjectsAtlas.findRegion("070").getRegionY()
									- mapObjectsAtlas.findRegion("070").getRegionHeight(),
							((float) power / 7) / (float) 100 * mapObjectsAtlas.findRegion("070").getRegionWidth(),
							mapObjectsAtlas.findRegion("070").getRegionHeight());
				}
			}
			else
			{
				if(MyData.gameData.isFastGoSky())
				{
					// The cap is 600 with fast-go-sky and 800 without. At 800, power/8 gives 100
					// and a full bar. At 600 both the label and the bar stop at 75.
					if(power >= 600){
						power = 600;
					}
				}
				else
				{
					if(power >= 800){
						power = 800;
					}
				}
				numberPer.setNum(Math.min(100, power / 8));
				powerBar.setClipArea(
						mapObjectsAtlas.findRegion("070").getRegionX(), // region
																			// x坐标
						mapObjectsAtlas.findRegion("070").getRegionY()
								- mapObjectsAtlas.findRegion("070").getRegionHeight(),
						((float) power / 8) / (float) 100 * mapObjectsAtlas.findRegion("070").getRegionWidth(),
						mapObjectsAtlas.findRegion("070").getRegionHeight());
			}

		}
	}
	
	private void runHuaFeiKaBar()
	{
		if(MyMainMenu.isEndless)
		{
			// The bar fills at 100 cards, so 40 gives 40% of its width. The number shown is capped
			// at 99.
			huaFeiKaBar.setClipArea(
					mapObjectsAtlas.findRegion("210").getRegionX(), 
					mapObjectsAtlas.findRegion("210").getRegionY()
							- mapObjectsAtlas.findRegion("210").getRegionHeight(),
					(float)huaFeiKaNum / 100f * huaFeiKaBar.getWidth(), huaFeiKaBar.getHeight());
			huaFeiNum.setNum(Math.min(99, huaFeiKaNum));
		}	
	}
	
	private void runbossHongbaoNum()
	{
		if(MyMainMenu.isBossEedless||MyMainMenu.isChaseHongbao)
		{
			hongbaoNumber.setNum(bossHongbaoNum);
		}
	}
}
