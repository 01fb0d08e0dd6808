package com.sg.synefen.gameLogic.scene;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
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
import com.sg.synefen.gameLogic.MyRoleSprite;
import com.sg.synefen.gameLogic.scene.spine.Player;
import java.util.Calendar;

public class MyRank extends GScreen{

	private GParticleSprite ui_Sprite;
	private GParticleSystem ui_score;

	private boolean isPkWin;
	private GGroupEx group_success;

	private TextureAtlas plotBattlefieldAtlas,petRole;
	private int money;	
	private static int bossHongbaoNum;
	public static int score = 0;
	public static int distance = 0;
	public static int lastJourney = 0;//上一次奔跑的距离
	private int opLenght,opScore;//对手pk分数和跑的距离
	public static boolean isChangRanking =false;//是否刷新了排行榜

	public static GNumSprite socreNumber;
	public static GGroupEx group_UI;
	public static MyRoleSprite role;
	private MyImage judge;
	private MyNumber topScoreNum;//最高分的数字。
	private int topScore;

	private float alpha= 0.5f;

	public static int huaFeiKaNum = 0;//话费卡碎片数量

	private int index;
	private GParticleSystem particle_bombstar;
	private static GEffectGroup particlesGroup;
	private int DoubleGold = 1;
	/**
	 * Pops an image in from a point: the origin is moved to the centre so the scale grows from the
	 * middle. After a 0.2s delay it goes from 0.2 scale and alpha 0 to full size and full alpha,
	 * both over 0.5s and in parallel.
	 */
	private void fail_action2(Actor mc, Group group) {
		//失败场景图片出现的动画效果
		mc.setOrigin(mc.getWidth()/2, mc.getHeight()/2);
		mc.setScale(0.2f);
		mc.setColor(1f, 1f, 1f, 0f);
		Action reviveImage_scale = Actions.scaleTo(1f, 1f,0.5f,Interpolation.swingOut);
		Action reviveImage_alpha = Actions.alpha(1f,0.5f,Interpolation.pow5Out);
		Action reviveImage_pa = Actions.parallel(reviveImage_scale,reviveImage_alpha);
		Action reviveImage_action = Actions.delay(0.2f, reviveImage_pa);
		mc.addAction(reviveImage_action);
		group.addActor(mc);
	}
	//单机 和 pk模式 的积分界面的初始化。
	private void initForm() {
		// Quests of type 23 skip mainQuestTypeRank.
		if(MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType()!=23){
			mainQuestTypeRank(MyData.gameData.getMainQusetId());
		}
		clearOpenWish(true);
		float normalDur = 0.5f;
		particlesGroup=new GEffectGroup();
		GStage.addToLayer(GLayer.most, particlesGroup);
		plotBattlefieldAtlas = GAssetsManager.getTextureAtlas("statistics.pack");
		group_success = new GGroupEx();		
		//设置成最顶层
		GStage.addToLayer(GLayer.top, group_success);

		//人物初始化
		if(petRole == null){
			petRole = GAssetsManager.getTextureAtlas("petRole.pack");
		}

		// Each role id gets its own x; any id not listed keeps 424.
		Player mc = MyRoleChooseGroup.getSpine(MyData.gameData.getRoleSelectId(), true);
		mc.setPosition(424, 168);
		//不同角色的坐标
		switch (MyData.gameData.getRoleSelectId()) {
			case 0:
				mc.setPosition(459, 168);
				break;
			case 1:
				mc.setPosition(424, 168);
				break;
			case 2:
				mc.setPosition(414, 168);
				break;
			case 4:
				mc.setPosition(404, 168);
				break;
			default:
				break;			
		}

		//气泡初始化
	    MyImage paoPao = new MyImage(plotBattlefieldAtlas.findRegion("37"), 424, 271,4);
		MyImage d;
		if(!MyMainMenu.isPkMode&&!MyMainMenu.isPws){
			 d = new MyImage(plotBattlefieldAtlas.findRegion("51"),424,330,4);
	    }else{
			 d = new MyImage(plotBattlefieldAtlas.findRegion("39"),424,332,4);
	    }

		MyNumber zheNumber = new MyNumber(plotBattlefieldAtlas.findRegion("38"),171,28,0,0,MyData.gameData.getMaxChallScore(),10);

        //最高分数动态赋值；
		topScoreNum = new MyNumber(plotBattlefieldAtlas.findRegion("10"), 424, 270,4,0,0,10);
		// topScore is read from the static socreNumber, which must already be set before this
		// screen is built, or this line throws.
		topScore = socreNumber.getNum();
		Action numaction =  Actions.sequence(Actions.delay(normalDur),changeNumAction(topScoreNum, 0, topScore, 0.5f));
		topScoreNum.addAction(numaction);

		//最高分数是否改变
		String srcName = "9";
		// The "8" image is used only when this run strictly beats the stored best; an equal score
		// keeps "9". The stored best has not been updated yet at this point, which is also why
		// zheNumber shows the previous record.
		if(topScore > MyData.gameData.getMaxChallScore()){
			srcName = "8";
		}
		MyImage  zheZhao = new MyImage(plotBattlefieldAtlas.findRegion(srcName),  424, 228,4);
		// The distance shown includes lastJourney.
		MyNumber juLi = new MyNumber(plotBattlefieldAtlas.findRegion("11"), 217, 354,2,0,distance+lastJourney,10);
		MyNumber defenNumber = new MyNumber(plotBattlefieldAtlas.findRegion("11"), 428, 354,0,0,score,10);
		// The division is integer, so the remainder under 100 is dropped before the bonus applies,
		// and scores below 100 pay nothing. Example: score 12345 with coin percent 20 gives 123 *
		// 1.2 = 147.6, truncated to 147; with DoubleGold 2 it is 295.
		money = (int)((score/100) * (1f+MyData.gameData.getCoinPercent()/100f) * DoubleGold);
		MyNumber qiangNumber = new MyNumber(plotBattlefieldAtlas.findRegion("11"), 662, 354,0,0,money,10);

		//背景
		MyImage title = new MyImage(plotBattlefieldAtlas.findRegion("12"), 27, 27,0);
		MyImage title3 = new MyImage(plotBattlefieldAtlas.findRegion("13"), 88, 320,0);
		MyImage title4 = new MyImage(plotBattlefieldAtlas.findRegion("14"), 325, 320,0);
		MyImage title5 = new MyImage(plotBattlefieldAtlas.findRegion("15"), 584, 316,0);

		//挑战的背景
		MyImage title1 = new MyImage(plotBattlefieldAtlas.findRegion("tiaozhan12"), 27, 27,0);

		//换话费卡的背景
		//换魔王遗产的背景
		MyImage title7 = null;
		MyNumber number2 = null;
		if(MyMainMenu.isEndless){
			title7 = new MyImage(plotBattlefieldAtlas.findRegion("73"), 843, 5,2);
			number2 = new MyNumber(plotBattlefieldAtlas.findRegion("75"), 783, 27,4,0,huaFeiKaNum,10);
		}else if(MyMainMenu.isBossEedless||MyMainMenu.isChaseHongbao){
			title7 = new MyImage(plotBattlefieldAtlas.findRegion("72"), 536, 12,0);
			number2 = new MyNumber(plotBattlefieldAtlas.findRegion("75"), 770, 39,4,0,bossHongbaoNum,10);
		}


		//根据分数选择评价图片
		String res;
		// 20000 to 30000 inclusive shows "4", below 20000 shows "5", above 30000 shows "6".
		if (topScore < 20000) {
			res = "5";
		} else if (topScore > 30000) {
			res = "6";
		} else{
			res = "4";
		}
		judge = new MyImage(plotBattlefieldAtlas.findRegion(res),582,253,4);



		MyImgButton reBtn = new MyImgButton(plotBattlefieldAtlas.findRegion("7"),plotBattlefieldAtlas.findRegion("7"), 76, 400,"return",0);
		MyImgButton reStartBtn = new MyImgButton(plotBattlefieldAtlas.findRegion("1"),plotBattlefieldAtlas.findRegion("1"),336,400,"toStrong",0);
		MyImgButton strongBtn = new MyImgButton(plotBattlefieldAtlas.findRegion("66"), plotBattlefieldAtlas.findRegion("66"),593,400,"toUpData",0);

		// The buttons start hidden and untouchable so a tap cannot fire during the intro
		// animation; their own actions enable them later.
		reStartBtn.setVisible(false);
		reStartBtn.setTouchable(Touchable.disabled);
		reBtn.setVisible(false);
		reBtn.setTouchable(Touchable.disabled);
	    strongBtn.setVisible(false);
		strongBtn.setTouchable(Touchable.disabled);

		reBtn.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				// Returning true claims the touch, so scene2d delivers the touchUp below.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,int pointer, int button) {

				GSound.playSound("u_buttom.ogg");
				//重置双倍金币
				DoubleGold = 1;
				setPause(false);
				setScorllStop();
				role.setDead(true);
				Action action = Actions.alpha(0f,0.3f);
				Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor target) {
						
						GStage.removeActor(GLayer.top, group_success);
						group_success.remove();
						group_success.clear();
						return true;
					}
				});
				group_success.addAction(Actions.sequence(action,action1));
				// The exit steps are queued on group_UI, not group_success, so they still run
				// after group_success is faded, removed and cleared 0.3s later.
				Action action2 = Actions.delay(2f);
				Action action3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor target) {
					index=0;
					gameOverRecord();
					if(MyMainMenu.isEndless){
						MyData.gameData.setBossHongbaoNum(MyData.gameData.getBossHongbaoNum()+bossHongbaoNum);
						MyMainMenu.modelType = 0;
						if(MyMainMenu.isTeachHouse){
							MyMainMenu.isTeachHouse = false;
							MyMainMenu.modelType = 1;
						}
					}

					MyMainMenu.rankId = 0;
					// The challenge mode is switched on the first time the player leaves this
					// screen.
					if (MyData.gameData.getChallOpen() == 0) {
						MyData.gameData.setChallOpen(1);
					}
					
					// The record is saved before the state moves to 6.
					GRecord.writeRecord(0, MyData.gameData);
					//设置记录后，改变游戏状态
					setRankStatus(6);
					if(!MyMainMenu.isPkMode){
						GAssetsManager.unloadTextureAtlas("statistics.pack");
						// The ranking list is shown only when the leaderboard changed; its back
						// action still ends on the menu.
						if(isChangRanking){
							RankingListGroup group_rank = new RankingListGroup(){
								@Override
								public void backToMenu() {
									super.backToMenu();
									MyRank.this.setScreen(GMain.loadMenu);
								}
							};
							group_rank.initZiYuan();
							GStage.addToLayer(GLayer.top, group_rank);
						}else{
							//返回菜单
							MyRank.this.setScreen(GMain.loadMenu);
						}
					}else{
						GStage.clearAllLayers();//移除所有图层
						boolean isWait = isPkWait();
						//pk结算存盘

						//赢了
						if(isPkWin){
							// A win right after a win extends winningTimes, and any other sequence
							// resets it to 1. Any win resets losingTimes to 1, and only a loss
							// after a loss extends it. Example: W, W, W gives 1, 2, 3; a following
							// loss gives winning 1, losing 1.
							if(MyData.gameData.isLastPkResult()){
								//上一次也赢了
								MyData.gameData.setWinningTimes(MyData.gameData.getWinningTimes()+1);
								MyData.gameData.setLosingTimes(1);
							}else{
								//上一次输了
								MyData.gameData.setWinningTimes(1);
								MyData.gameData.setLosingTimes(1);
							}
							//输了
						}else{
							if(MyData.gameData.isLastPkResult()){
								//上一次赢了
								MyData.gameData.setWinningTimes(1);
								MyData.gameData.setLosingTimes(1);
							}else{
								//上一次输了
								MyData.gameData.setWinningTimes(1);
								MyData.gameData.setLosingTimes(MyData.gameData.getLosingTimes()+1);
							}
						}
						// This must come after the streak update, because that update reads the
						// previous result.
						MyData.gameData.setLastPkResult(isPkWin);
						GRecord.writeRecord(0, MyData.gameData);
						if(isWait){										
							initPkWait();
							// Calendar.MONTH is zero-based, hence the +1.
							PkInformation	wait = new PkInformation(MyMainMenu.opponentName,isPkWin,opScore,opLenght,MyMainMenu.opponentHeadId,MyMainMenu.pkGetRward,false,topScore,distance+lastJourney,Calendar.getInstance().get(Calendar.MONTH)+1, 
									Calendar.getInstance().get(Calendar.DAY_OF_MONTH),Calendar.getInstance().get(Calendar.HOUR_OF_DAY),
									Calendar.getInstance().get(Calendar.MINUTE), Calendar.getInstance().get(Calendar.SECOND),GTools.getRandom(30, 300));
							MyData.gameData.getPkTitle().add(wait);
							// Keeps the stored size equal to the list length after each append.
							MyData.gameData.setPkTitleSize(MyData.gameData.getPkTitle().size());
							GRecord.writeRecord(0, MyData.gameData);
						}else{
							initPkAccounts();
						}
					}
					return true;
				}
				});
				MyRank.group_UI.addAction(Actions.sequence(action2,action3));
				}
			});

		reStartBtn.addListener(new MyInputListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y,int pointer, int button) {
				initMXlibao(false,false,false,false);
			}	
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
		});
		strongBtn.addListener(new MyInputListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y,int pointer, int button) {
				MyMainMenu.addWait();
				subRequest();
			}	
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
		});

		// The rating image starts five times too big, faint and hidden. After 1.0s it appears,
		// then shrinks to normal size while spinning 720 degrees and fading in, and the sound
		// plays only after that.
		judge.setOrigin(judge.getWidth()/2, judge.getHeight()/2);
        judge.setScale(5.0f);
		judge.setColor(1f, 1f, 1f, 0.25f);
		judge.setVisible(false);
		Action delay = Actions.delay(0.5f+normalDur );
		Action visible = Actions.visible(true);
		normalDur = 0.5f;
		Action scale1 = Actions.scaleTo(1.0f, 1.0f, normalDur,Interpolation.swingOut);
		Action rotato = Actions.rotateBy(720, normalDur,Interpolation.pow3Out);
		Action alpha1 = Actions.alpha(1f, normalDur);
		Action para1 = Actions.parallel(scale1,rotato,alpha1);
		Action playsound = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor target) {
				GSound.playSound("star3.ogg");
				return true;
			}
		});
		
		Action judge_action = Actions.sequence(delay,visible,para1,playsound);
		judge.addAction(judge_action);

		reBtn.setColor(1f, 1f, 1f, 0f);
		Action para2 = Actions.parallel(Actions.scaleTo(1f, 1f, 0.5f,Interpolation.pow5Out), Actions.alpha(1f, 0.5f));
		Action action2 = Actions.sequence(Actions.delay(1.5f),Actions.visible(true),Actions.touchable(Touchable.enabled), para2);
		reStartBtn.setColor(1f, 1f, 1f, 0f);
		Action para3 = Actions.parallel(Actions.scaleTo(1f, 1f, 0.5f,Interpolation.pow5Out), Actions.alpha(1f, 0.5f));
		Action action3 = Actions.sequence(Actions.delay(1.5f),Actions.visible(true),Actions.touchable(Touchable.enabled), para3);
		// strongBtn is made visible and touchable only in the Pws branch; in every other mode it
		// stays hidden.
		strongBtn.setColor(1f, 1f, 1f, 0.2f);

		GShapeSprite shapeSprite = new GShapeSprite();
        // Full-screen 848x480 overlay. The group origin at 424,240 is its centre, so the whole
        // panel zooms out from the middle.
        shapeSprite.createRectangle(true, 0, 0, 848, 480);
        shapeSprite.setColor(MyMainMenu.mengBanColor);
		group_success.setScale(0.2f);
		group_success.setColor(1f, 1f, 1f, 0.25f);
		group_success.setOrigin(424, 240);
		Action action4_1 = Actions.scaleTo(1f, 1f, normalDur,Interpolation.pow3Out);
		Action action4_2 = Actions.alpha(1f, normalDur);
		Action action4_3 = Actions.parallel(action4_1,action4_2);
		group_success.addAction(action4_3);


		//排版
        group_success.addActor(shapeSprite);

		//粒子效果初始化

		ui_Sprite = ui_score.create(424, 185,group_success);

		// Actors added later draw on top, so the order of these adds sets the layering.
		group_success.addActor(mc);
	    //先添加气泡

		group_success.addActor(d);
		group_success.addActor(paoPao);
		group_success.addActor(judge);

		//添加最高记录的数字
		group_success.addActor(zheNumber);
		group_success.addActor(topScoreNum);
		group_success.addActor(zheZhao);
		group_success.addActor(juLi);
		group_success.addActor(defenNumber);
		group_success.addActor(qiangNumber);



		//不同模式显示不同的背景
		if(!MyMainMenu.isPkMode&&!MyMainMenu.isPws){

			group_success.addActor(title1);

			if (MyMainMenu.isEndless||MyMainMenu.isBossEedless||MyMainMenu.isChaseHongbao){
				//添加话费卡
				group_success.addActor(title7);
				group_success.addActor(number2);
			}

			// This must run before the relative shift below, which reads reStartBtn's new x.
			reStartBtn.setPosition(593, 400);
			juLi.setPosition(159, 51);
			defenNumber.setPosition(94, 78);
			qiangNumber.setPosition(160, 104);
			reBtn.setPosition(reBtn.getX(), reBtn.getY()+17);
			reStartBtn.setPosition(reStartBtn.getX(), reStartBtn.getY()+17);
			paoPao.setPosition(paoPao.getX(), paoPao.getY()-20);
			zheZhao.setPosition(zheZhao.getX(), zheZhao.getY()-20);
			topScoreNum.setPosition(topScoreNum.getX(), topScoreNum.getY()-20);
			judge.setPosition(judge.getX(), judge.getY()-20);
			
			
			Action pa1 = Actions.parallel(Actions.scaleTo(1f, 1f, 0.5f,Interpolation.pow5Out), Actions.alpha(1f, 0.5f));
			Action action1 = Actions.sequence(Actions.visible(true),Actions.touchable(Touchable.enabled), pa1);
			Action pa2 = Actions.parallel(Actions.scaleTo(1f, 1f, 0.5f,Interpolation.pow5Out), Actions.alpha(1f, 0.5f));
			Action action6 = Actions.sequence(Actions.visible(true),Actions.touchable(Touchable.enabled), pa2);
			// In this mode the two buttons get undelayed show actions, and addFromBaoXiang decides
			// when they run, instead of the 1.5s actions used in the pk branch.
			addFromBaoXiang(reBtn, reStartBtn, action1, action6);
			
		}else{

			//pk模式的界面
			group_success.addActor(title);
			group_success.addActor(title3);
			group_success.addActor(title5);
			group_success.addActor(title4);
			// action2 and action3 are identical, so which button gets which makes no difference.
			reStartBtn.addAction(action2);
			reBtn.addAction(action3);
			if(MyMainMenu.isPws){
	       
			Action scale1_1 = Actions.scaleTo(1f, 1f, 0.5f,Interpolation.pow5Out);
			Action alpha1_1 = Actions.alpha(1f, 0.5f);
			Action action5 = Actions.parallel(scale1_1,alpha1_1);
			Action delay3 = Actions.delay(1.5f);
			Action visibleA = Actions.visible(true);
			Action actionj = Actions.sequence(delay3,visibleA,Actions.touchable(Touchable.enabled),action5);
		    strongBtn.addAction(actionj);
			}
			// In Pws the restart button stays at 336, because strongBtn takes 593.
			if (MyMainMenu.isPkMode) {
				reStartBtn.setPosition(593,400);			
			}
			defenNumber.setPosition(475, defenNumber.getY());
			qiangNumber.setPosition(675, qiangNumber.getY());
			defenNumber.setAnchor(2);
			qiangNumber.setAnchor(2);
		}

		group_success.addActor(reBtn);
	    group_success.addActor(reStartBtn);
		group_success.addActor(strongBtn);
		// The stars go into a separate group on the most layer, so group_success's zoom and fade
		// do not apply to them.
		GEffectGroup particle_group = new GEffectGroup();
		GStage.addToLayer(GLayer.most, particle_group);
		Action delay2 =Actions.delay(1.5f);
		Action action5 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta,Actor target) {
				//左右两侧随机位置播放星星粒子
                particle_bombstar.create(294-GTools.getRandom(0, 180),GTools.getRandom(0, 220)+100,particle_group);
                particle_bombstar.create(554+GTools.getRandom(0, 180),GTools.getRandom(0, 220)+100,particle_group);
				return true;
			}
		});
		// Loops with no end: two bursts fire at once, then again every 1.5s, one on the left (x
		// 294 minus up to 180) and one on the right (x 554 plus up to 180), both at y 100 plus up
		// to 220. It stops only when group_success's actions are cleared.
		group_success.addAction(Actions.repeat(-1, Actions.sequence(action5,delay2)));
	}
}
