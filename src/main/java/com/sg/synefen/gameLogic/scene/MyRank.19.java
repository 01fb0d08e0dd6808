package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.MyNumber;

public class MyRank extends GScreen{

	public static TextureAtlas mapObjectsAtlas;
	private TextureAtlas plotBattlefieldAtlas;

	private int opScore, opLenght, topScore;
	private boolean isPkWin;
	private float alpha=0.5f;	
	private GGroupEx group_success;
	private MyImage baoxiang1, baoxiang2, baoxiang3;
	public static int distance=0;
	public static boolean isChangRanking ;
	public static int lastJourney;
	public static boolean isBossBeKill = false;	
	//当前关卡完成的主线任务数量
	public static int questFinishNum;	
	//每日任务Bean
	public static MyData.Task task;
	//每日任务目标
	public static int taskNum;
	
	private GParticleSystem boxopen_s; //开宝箱粒子
	public static int baoXiangNum = 0;
	
	private GParticleSprite JieSuanVS;
	private GParticleSystem pk_JieSuan;
	
	private GParticleSystem pk_quanL;
	
	/**
	 * Shows three chest slots with 0 to baoXiangNum of them filled. Invisible actors act as named
	 * hit regions, and the two button actions start only after every filled chest is opened, or
	 * after 1.5 s when there are none.
	 */
	private void addFromBaoXiang(final MyImgButton ima1,final MyImgButton ima2,final Action act1,final Action act2) {
		//设置区域检测
		final Actor actor1 = new Actor();
		final Actor actor2 = new Actor();
		final Actor actor3 = new Actor();
		//宝箱震动
		Action ac1 = Actions.repeat(-1, Actions.sequence(
				Actions.rotateBy(-10, 0.075f),
				Actions.rotateBy(20, 0.15f),
				Actions.rotateBy(-20, 0.15f),
				Actions.rotateBy(10, 0.075f),
					Actions.delay(1.5f)
				));
		Action ac2 = Actions.repeat(-1, Actions.sequence(
				Actions.rotateBy(-10, 0.075f),
				Actions.rotateBy(20, 0.15f),
				Actions.rotateBy(-20, 0.15f),
				Actions.rotateBy(10, 0.075f),
					Actions.delay(1.5f)
				));
		Action ac3 = Actions.repeat(-1, Actions.sequence(
				Actions.rotateBy(-10, 0.075f),
				Actions.rotateBy(20, 0.15f),
				Actions.rotateBy(-20, 0.15f),
				Actions.rotateBy(10, 0.075f),
					Actions.delay(1.5f)
				));
		
		// There are only three slots, so any larger count is clamped to 3 before the branches
		// below.
		if (baoXiangNum>3) {
			baoXiangNum=3;
		}
		
		//显示宝箱
		if (baoXiangNum==3) {
			baoXiangNum = 3;
			baoxiang3 = new MyImage(mapObjectsAtlas.findRegion("bao3"), 688, 410, 5);
			baoxiang2 = new MyImage(mapObjectsAtlas.findRegion("bao2"), 414, 410, 5);
			baoxiang1 = new MyImage(mapObjectsAtlas.findRegion("bao1"), 168, 410, 5);
			baoxiang3.addAction(ac3);
			baoxiang2.addAction(ac2);
			baoxiang1.addAction(ac1);
			actor1.setName("baoxiang1");			
			actor2.setName("baoxiang2");			
			actor3.setName("baoxiang3");	
		}else if (baoXiangNum==2) {
			baoXiangNum = 2;
			baoxiang3 = new MyImage(plotBattlefieldAtlas.findRegion("58"), 688, 410, 5);
			baoxiang2 = new MyImage(mapObjectsAtlas.findRegion("bao2"), 414, 410, 5);
			baoxiang1 = new MyImage(mapObjectsAtlas.findRegion("bao1"), 168, 410, 5);
			baoxiang2.addAction(ac2);
			baoxiang1.addAction(ac1);
			actor1.setName("baoxiang1");			
			actor2.setName("baoxiang2");		
			actor3.setName("nobaoxiang3");
		}else if (baoXiangNum==1) {
			baoXiangNum = 1;
			baoxiang3 = new MyImage(plotBattlefieldAtlas.findRegion("58"), 688, 410, 5);
			baoxiang2 = new MyImage(plotBattlefieldAtlas.findRegion("58"), 414, 410, 5);
			baoxiang1 = new MyImage(mapObjectsAtlas.findRegion("bao1"), 168, 410, 5);
			baoxiang1.addAction(ac1);
			actor1.setName("baoxiang1");			
			actor2.setName("nobaoxiang2");		
			actor3.setName("nobaoxiang3");
		}else {
			 baoxiang3 = new MyImage(plotBattlefieldAtlas.findRegion("58"), 688, 410, 5);
			 baoxiang2 = new MyImage(plotBattlefieldAtlas.findRegion("58"), 414, 410, 5);
			 baoxiang1 = new MyImage(plotBattlefieldAtlas.findRegion("57"), 168, 410, 5);
			//指定点击区域
			actor1.setName("nobaoxiang1");			
			actor2.setName("nobaoxiang2");			
			actor3.setName("nobaoxiang3");
		}
				
		// The hit regions are separate from the chest images. Their bounds sit below the images
		// and are not derived from them, so moving a chest needs a matching change here.
		actor1.setBounds(100, 290, 163, 102);
		actor2.setBounds(298, 300, 220, 98);
		actor3.setBounds(564, 300, 170, 90);

		group_success.addActor(baoxiang3);
		group_success.addActor(baoxiang2);
		group_success.addActor(baoxiang1);
		
		// These are added after the images, so scene2d hit testing, which checks later children
		// first, reaches these named actors rather than the chest images.
		group_success.addActor(actor1);
		group_success.addActor(actor2);
		group_success.addActor(actor3);
			
		// The origin is centred so the shake rotation and the 0.75 scale pivot about the middle of
		// each chest.
		baoxiang1.setOrigin(baoxiang1.getWidth()/2, baoxiang1.getHeight()/2);
		baoxiang2.setOrigin(baoxiang2.getWidth()/2, baoxiang2.getHeight()/2);
		baoxiang3.setOrigin(baoxiang3.getWidth()/2, baoxiang3.getHeight()/2);	
		
		baoxiang3.setScale(0.75f);
		baoxiang2.setScale(0.75f);
		baoxiang1.setScale(0.75f);
		
		//没有宝箱时延迟执行按钮动作
		if (baoXiangNum == 0) {
			ima1.addAction(Actions.sequence(Actions.delay(1.5f, act1)));
			ima2.addAction(Actions.sequence(Actions.delay(1.5f, act2)));
		}		
	
		group_success.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor target = event.getTarget();
				// Only the six named regions return true. Only those presses get a touchUp, so the
				// name checks below never see a null name.
				if (target.getName()==null) {
					return false;					
				}
				if (target.getName().equals("baoxiang1") || 
						target.getName().equals("baoxiang2") ||
						target.getName().equals("baoxiang3") ||
						target.getName().equals("nobaoxiang1") || 
						target.getName().equals("nobaoxiang2") ||
						target.getName().equals("nobaoxiang3")) {
					return true;
				}
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				//响应第一个触点时才执行以下操作
				if (event.getPointer() ==0) {
					Actor target = event.getTarget();
					GSound.playSound("getbox.ogg");
					if (target.getName().equals("baoxiang1")) {
						// The count drops once per filled chest. Removing its hit region means the
						// same chest cannot be opened or counted twice.
						--baoXiangNum;
						addOpenBaoXiangAction(baoxiang1, 1);
						group_success.removeActor(actor1);
					}
					if (target.getName().equals("baoxiang2")) {
						--baoXiangNum;
						addOpenBaoXiangAction(baoxiang2, 2);
						group_success.removeActor(actor2);
					}
					if (target.getName().equals("baoxiang3")) {
						--baoXiangNum;
						addOpenBaoXiangAction(baoxiang3, 3);
						group_success.removeActor(actor3);
					}  
					if (target.getName().equals("nobaoxiang3") || 
							target.getName().equals("nobaoxiang2")|| 
							target.getName().equals("nobaoxiang1")) {
						// An empty slot only shows the hint and leaves the chest count unchanged.
						MyMainMenu.hint("奔跑越远越有机会获得更好的宝箱！", MyMainMenu.buyFont, new Color(1,1,1,1), 60);
					}

					//宝箱全部打开后执行按钮动作
					if (baoXiangNum == 0) {
						ima1.addAction(act1);
						ima2.addAction(act2);						
					}
				}
			}
		});
	}
	//开宝箱
	private void addOpenBaoXiangAction(final MyImage baoXiang, final int id) {
		// Opens one chest in three steps: swap to the open sprite and burst particles, wait 1 s,
		// then fade the chest over 0.25 s while showing its reward.
		Action ac1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {						
			@Override
			public boolean run(float delta, Actor actor) {
				GEffectGroup gg = new GEffectGroup();
				GStage.addToLayer(GLayer.most, gg);
				// This stops the endless shake. The rotation is reset because the shake may have
				// left the chest tilted.
				baoXiang.clearActions();	
				baoXiang.setRotation(0);
				baoXiang.setOrigin(baoXiang.getWidth()/2, baoXiang.getHeight());
				// id+58 is integer addition before the string join, so id 2 looks up region "60",
				// not "258".
				baoXiang.setTextureRegion(plotBattlefieldAtlas.findRegion(id+58+""));
				// The open sprite's own size is applied so the image is not stretched to the
				// closed chest's size.
				baoXiang.setWidth(plotBattlefieldAtlas.findRegion(id+58+"").getRegionWidth());
				baoXiang.setHeight(plotBattlefieldAtlas.findRegion(id+58+"").getRegionHeight());
				baoXiang.setScale(0.75f);
				boxopen_s.create(baoXiang.getX(), 
						baoXiang.getY()-baoXiang.getHeight()/2*0.75f, 
						gg);
				return true;
			}
		});
		Action ac2 = Actions.delay(1f);
		Action ac3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			@Override
			public boolean run(float delta, Actor actor) {
				Action act = Actions.alpha(0f,0.25f);
				baoXiang.addAction(act);
				showForg(id);
				return true;
			}
		});
		
		// The sequence runs on the group, not the chest, so clearActions on the chest in the first
		// step does not cancel it.
		group_success.addAction(Actions.sequence(ac1,ac2,ac3));
	}
	
	/**
	 * Grants one random character's fragments for chest baoXIangId and shows them in that chest's
	 * column.
	 */
	private void showForg(int baoXIangId) {
		MyImage giftImage = null;
		Label everyLabel = null;
		int forgId = GTools.getRandom(1, 3);
		String forgImgName = null;
		String forgName = null;
		switch (forgId) {
		case 1:
			forgImgName = "86";
			forgName = "疾风少年碎片";
			// Chest id n grants 2n-1 fragments: 1, 3 or 5 for chests 1, 2 and 3.
			MyData.gameData.setRoleFrag0(MyData.gameData.getRoleFrag0()+(2*baoXIangId-1));
			break;
		case 2:
			forgImgName = "89";
			forgName = "活力宝贝碎片";
			MyData.gameData.setRoleFrag1(MyData.gameData.getRoleFrag1()+(2*baoXIangId-1));
			break;
		case 3:
			forgImgName = "90";
			forgName = "百花女王碎片";
			MyData.gameData.setRoleFrag2(MyData.gameData.getRoleFrag2()+(2*baoXIangId-1));
			break;
		case 4:
			forgImgName = "87";
			forgName = "艾美拉娜公主碎片";
			MyData.gameData.setRoleFrag3(MyData.gameData.getRoleFrag3()+(2*baoXIangId-1));
			break;
		case 5:
			forgImgName = "88";
			forgName = "银河碎片";
			MyData.gameData.setRoleFrag4(MyData.gameData.getRoleFrag4()+(2*baoXIangId-1));
			break;
		default:
			break;
		}
		everyLabel = new Label(forgName, 
				new Label.LabelStyle(MyMainMenu.buyFont, new Color(0xffcc00ff)));
		everyLabel.setOrigin(everyLabel.getWidth()/2, everyLabel.getHeight()/2);
		everyLabel.setFontScale(0.75f);
		// Columns are 260 apart starting at x 147: 147, 407 and 667. Half the width is scaled by
		// 0.75 to match the font scale when centring.
		everyLabel.setPosition((baoXIangId-1)*260+147 - everyLabel.getWidth()/2*0.75f, 302);
		giftImage = new MyImage(MyMainMenu.publicAtlas.findRegion(forgImgName), 
				(baoXIangId-1)*260+147,
				353,
				4);
		
		// The count sprite sits 49 to the right of the fragment image, showing the same 2n-1
		// amount.
		GNumSprite giftMyNumber = new GNumSprite(mapObjectsAtlas.findRegion("063"),(2*baoXIangId-1),"/",0,0);
		giftMyNumber.setPosition((baoXIangId-1)*260+196, 355);		
		MyImage x =new MyImage(plotBattlefieldAtlas.findRegion("x"),(baoXIangId-1)*260+196, 355,2);
				
		group_success.addActor(giftMyNumber);
		group_success.addActor(giftImage);
		group_success.addActor(everyLabel);	
		group_success.addActor(x);	
	}
	
	/**
	 * 主线任务类型判定
	 * @param id 主线任务id
	*/
	public void mainQuestTypeRank(int id){
		// Computes progress for quest id and always writes it back. Most types keep the larger of
		// stored and this run's value, so progress does not drop. Type 13 adds one per run, and
		// type 23 is overwritten with 0 or 1 every time.
		MyMainQuest mq = MyData.MainQuestData.get(id);
		int mainQuestNum = MyData.gameData.getMainQusetFinishNum();
		switch (mq.getType()) {	
		case 2:
			if (MyData.gameData.isTakePet()) {
				mainQuestNum = 1;
			}
			break;
		case 4:
			if (!MyData.gameData.isTakePet()&&!MyData.gameData.isTakeMount()) {
				mainQuestNum = 1;	
			}
			break;
		case 7:
			if (MyMainMenu.modelType == 1) {
				if (distance+lastJourney > mainQuestNum) {
					mainQuestNum = distance+lastJourney;
				}
			}
			break;
		case 8:
			if (MyMainMenu.modelType == 2 && !MyMainMenu.isPkMode) {
				if (distance+lastJourney > mainQuestNum) {
					mainQuestNum = distance+lastJourney;
				}
			}
			break;
		case 10:
			if (questFinishNum > mainQuestNum) {
				mainQuestNum = questFinishNum;
			}
			break;
		case 12:
			if (MyMainMenu.modelType == 2 && !MyMainMenu.isPkMode ) {
				mainQuestNum = 1;
			}
			break;
		case 13:
			mainQuestNum ++;
			break;
		case 14:
			if (questFinishNum > mainQuestNum) {
				mainQuestNum = questFinishNum;
			}
			break;
		case 15:
			if (MyMainMenu.modelType == 1 && isBossBeKill ) {
				if (MyMainMenu.rankId==mq.getTarget()) {
					mainQuestNum = 1;
				}
			}
			break;
		case 16:
			if (questFinishNum > mainQuestNum) {
				mainQuestNum = questFinishNum;
			}
			break;
		case 17:
			if (questFinishNum > mainQuestNum) {
				mainQuestNum = questFinishNum;
			}
			break;
		case 18:
			// task must be non-null whenever a type 18 quest is checked in mode 1.
			if (MyMainMenu.modelType == 1 && task.getType() == 8) {
				mainQuestNum = taskNum;
			}
			break;
		case 21:
			if (questFinishNum > mainQuestNum) {
				mainQuestNum = questFinishNum;
			}
			break;
		case 22:
			if (questFinishNum > mainQuestNum) {
				mainQuestNum = questFinishNum;
			}
			break;
		//当前关卡是否达到3星
		case 23:
			// rankId is 1-based here, so it must be at least 1.
			if (MyData.gameData.getRankStar()[MyMainMenu.rankId-1]==3) {
				mainQuestNum = 1;
			}else {
				mainQuestNum = 0;
			}
			break;
		case 24:
			if (questFinishNum > mainQuestNum) {
				mainQuestNum = questFinishNum;
			}
			break;
		default:
			break;
		}
		MyData.gameData.setMainQusetFinishNum(mainQuestNum);
	}
	
	/**
	 * Derives the opponent's score and length from topScore and returns w. When isPkWin is false,
	 * w is always true. Otherwise w is true only with the listed odds, and a pkCostType other than
	 * 0 or 1 leaves it false.
	 */
	private boolean isPkWait() {

		isPkWin = judgePk();

		boolean w = false;
		if (isPkWin) {
			if (Math.random()>0.05) {// 胜利 (95%/概率)
				if (MyMainMenu.opponentTakeMount) {
					// Example: topScore 1000 and a roll of 80 give opScore 800 and opLenght
					// (int)(800*0.27/12) = 18.
					opScore = (int) (topScore*GTools.getRandom(61, 95)/100f);
					opLenght = (int) (opScore*0.27f/12f);
					switch (MyMainMenu.pkCostType) {
					case 0:
						if (Math.random()>0.3) {
							w = false;
						}else {
							w = true;
						}
						break;
					case 1:
						if (Math.random()>0.25) {
							w = false;
						}else {
							w = true;
						}
						break;
					}
				}else {
					opScore = (int) (topScore*GTools.getRandom(41, 75)/100f);
					opLenght = (int) (opScore*0.45f/12f);
					switch (MyMainMenu.pkCostType) {
					case 0:
						if (Math.random()>0.4) {
							w = false;
						}else {
							w = true;
						}
						break;
					case 1:
						if (Math.random()>0.3) {
							w = false;
						}else {
							w = true;
						}
						break;
					}
				}
			}else {
				// In about 5% of wins the opponent gets a score and length of 0.
				w = false;
				opScore = 0;
				opLenght = 0;

			}
		}else {
			w = true;
			if (MyMainMenu.opponentTakeMount) {
				// On a loss the opponent scores 111% to 145% of topScore, so it ends above the
				// player.
				opScore = (int) (topScore*GTools.getRandom(121, 145)/100f);
				opLenght = (int) (opScore*0.27f/12f);
			}else {
				opScore = (int) (topScore*GTools.getRandom(111, 136)/100f);
				opLenght = (int) (opScore*0.5f/12f);
			}
		}
		return w;
	}

	private void initPkWait() {
		Group g = new Group();

		// Add order is draw order: mask, ring particles, both players, then the VS image on top.
		g.addActor(MyMainMenu.getMengBan());

		pk_quanL.create(424, 218, g);

		g.addActor(MyMainMenu.plyer);
		g.addActor(MyMainMenu.opponent);

		MyImage vsImg = new MyImage(MyMainMenu.publicAtlas.findRegion("vs"), 424, 218, 4);
		g.addActor(vsImg);

		MyNumber opScore1 = new MyNumber(MyMainMenu.publicAtlas.findRegion("041"),
				424, 294, 0, 0f, topScore, 10);
		// This replaces the constructor position and centres the number on x 240.
		opScore1.setPosition(240-opScore1.getNumImageWidth()/2, 400);

		// The VS effect is kept in a field so the confirm handler can free it.
		JieSuanVS = MyMainMenu.pk_JieSuanVS.create(vsImg.getX(), vsImg.getY(), g);
		
		pk_JieSuan.create(640, 410, g);
		MyImage title = new MyImage(plotBattlefieldAtlas.findRegion("50"), 424, 462, 4);

		MyImgButton ok = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("051"),
				MyMainMenu.anniuAtlas.findRegion("051"), 356, 390, "queding", 0);

		g.addActor(opScore1);
		g.addActor(title);
		g.addActor(ok);

		//确定按钮监听
		ok.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer1, int button) {
				GAssetsManager.unloadTextureAtlas("statistics.pack");
				// The effect is freed once and then nulled, so a second tap does not free it
				// again.
				if (JieSuanVS != null) {
					JieSuanVS.free();
					JieSuanVS = null;
				}
				if (isChangRanking) {
					// When the ranking changed, the ranking list is shown first and the screen
					// switches only when it goes back to the menu.
					RankingListGroup group_rank = new RankingListGroup() {
						@Override
						public void backToMenu() {
							super.backToMenu();
							MyRank.this.setScreen(GMain.loadMenu);
						}
					};
					group_rank.initZiYuan();
					GStage.addToLayer(GLayer.top, group_rank);
				}else {	
					MyRank.this.setScreen(GMain.loadMenu);
				}
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return false;
			}
		});
		GStage.addToLayer(GLayer.map, g);
	}
	
}
