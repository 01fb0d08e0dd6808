package com.sg.synefen.gameLogic.scene;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyNumber;
import com.sg.synefen.gameLogic.TimeCount;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MyMainMenu extends GScreen {
	
	/*
	 * 顶部菜单条
	 */
	private TextureAtlas  menuBarAtlas;   //顶部菜单条集  
	private TextureAtlas pkRoomAtlas;
	private MyImage colon;                //冒号
	private MyNumber zeroTimeNumber;      //0
	private MyNumber timeM;              //计时器(分)
	private MyNumber timeS;              //计时器(秒)
	private int minute;                 //分钟数
	private int second;                 //秒数
	private MyImage maxPower;           //max
	private MyNumber addPower;         //体力值
	public int  goldNumber;           //金币数
	public	int keyId;
	public MyImage mainQuestPoint;
	private Actor map;
	private int diamondNumber;         //钻石数量
	private MyNumber goldNum;          //金币数
	private MyNumber diamondNum;       //钻石数
	private MyImgButton menuback;      //返回键
	public static TimeCount timeCount;
	public static int modelType;
	public static int rankId;
	public static boolean isChaseHongbao;
	//粒子
	private GParticleSystem particle_add;
	private GParticleSprite particle_add1;
	private GParticleSprite particle_add2;
	private GParticleSprite particle_add3;
	private GParticleSystem particle_fanhui;
	private GParticleSprite fanhuianniu;
	private GParticleSystem particle_goldLight;
	private GParticleSystem particle_pebbleLight;
	private GParticleSprite goldLight;
	private GParticleSystem ui_renwu_book;
	private GParticleSprite pebbleLight;
	
	//组
	public static GGroupEx menuBar;
	private GGroupEx shop; //商城组
	private GGroupEx powerGGroupEx;
	private static boolean isBuyMenu = false;
	
	
	/**
	 * 初始化顶部菜单条
	 */
	public void initMenuBar(){
		
		// Reads the countdown that initTimeCount left running in the static timeCount, so that
		// method must run before this one.
		minute = timeCount.getTime().getMin();
		second = timeCount.getTime().getSecond();
		goldNumber = MyData.gameData.getGold();
		diamondNumber = MyData.gameData.getDiamond();
		//顶部菜单条组
		powerGGroupEx = new GGroupEx();
		menuBar = new GGroupEx();
		// menuBar is static and is replaced on every call, so other code reaching it through the
		// class sees only the latest bar.
		menuBar.setPosition(0, -6);
		//菜单条背景
		MyImage base = new MyImage(menuBarAtlas.findRegion("009"),0,0,0);
		
		//金币数
		goldNum = new MyNumber(menuBarAtlas.findRegion("011"),376,22, 2,-1, goldNumber, 10);
		//钻石数量
		diamondNum = new MyNumber(menuBarAtlas.findRegion("011"),575, 22, 2,-1, diamondNumber, 10);
		//计数器：分
		timeM = new MyNumber(menuBarAtlas.findRegion("001"),103,25,2,0, minute, 10);
		//计数器：冒号
		colon = new MyImage(menuBarAtlas.findRegion("013"),113,24,0);
		//计数器：秒
		timeS = new MyNumber(menuBarAtlas.findRegion("001"),133,25,2, -1, second, 10);
		//计数器: 0
		zeroTimeNumber = new MyNumber(menuBarAtlas.findRegion("001"),121,25,2, 0,0, 10);
		//体力值
		maxPower = new MyImage(menuBarAtlas.findRegion("MAX"),92,36,4);
		// Negative stored power shows as 0; the stored value itself is left as it is.
		addPower = new MyNumber(menuBarAtlas.findRegion("011"),55,23,0,0,Math.max(0, MyData.gameData.getPower()),10);
	
		//体力加号按钮
		MyImgButton poweradd  = new  MyImgButton(menuBarAtlas.findRegion("008"),menuBarAtlas.findRegion("008"),143,16,"poweradd",0);
		// This invisible actor spans the whole power area, so a tap anywhere on it opens the shop,
		// not just a tap on the small plus button.
		Actor powerActor = new Actor();
		powerActor.setBounds(7, 2, 159, 49);
		powerActor.setName("poweradd");
		//金币加号按钮
		MyImgButton goldadd = new  MyImgButton(menuBarAtlas.findRegion("008"),menuBarAtlas.findRegion("008"),394,16,"goldadd",0);
		Actor goldActor = new Actor();
		goldActor.setBounds(172, 2, 250, 49);
		goldActor.setName("goldadd");
		//钻石加号按钮
		MyImgButton diamonddd =  new  MyImgButton(menuBarAtlas.findRegion("008"),menuBarAtlas.findRegion("008"),593,16,"diamonddd",0);
		Actor diamondActor = new Actor();
		diamondActor.setBounds(425, 2, 192, 49);
		diamondActor.setName("diamonddd");
		//主线任务按钮
		MyImgButton mainQuset = new  MyImgButton(menuBarAtlas.findRegion("003"),menuBarAtlas.findRegion("003"),678,10,"mainQuset",0);
		mainQuestPoint = new MyImage(pkRoomAtlas.findRegion("1"),740,22,4);
		//返回键
		menuback = new  MyImgButton(menuBarAtlas.findRegion("010"),menuBarAtlas.findRegion("010"),766,8,"back",0);
		
		menuBar.addActor(base);
		menuBar.addActor(colon);
		menuBar.addActor(goldNum);
		menuBar.addActor(diamondNum);
		menuBar.addActor(timeM);
		menuBar.addActor(timeS);
		menuBar.addActor(maxPower);
		menuBar.addActor(addPower);
		menuBar.addActor(poweradd);
		menuBar.addActor(goldadd);
		menuBar.addActor(diamonddd);
		menuBar.addActor(mainQuset);
		//主线任务按钮上的粒子
		ui_renwu_book.create(mainQuset.getX()+mainQuset.getWidth()/2, mainQuset.getY()+mainQuset.getHeight()/2, menuBar);
		
		//添加点击按钮
		menuBar.addActor(powerActor);
		menuBar.addActor(goldActor);
		menuBar.addActor(diamondActor);
		menuBar.addActor(menuback);
		//主线任务提示红点
		menuBar.addActor(mainQuestPoint);
		
		
		if(MyMainQuestGroup.isFinishMainQuest()){
			mainQuestPoint.setVisible(true);
		}else{
			mainQuestPoint.setVisible(false);
		}
		
		//返回粒子
		fanhuianniu = particle_fanhui.create(menuback.getX()+50, menuback.getY()+27, menuBar);
		
		//加号粒子
		particle_add1 = particle_add.create(157,29, menuBar);
		particle_add2 = particle_add.create(410,29, menuBar);
		particle_add3 = particle_add.create(608,30, menuBar);
		
		//购买背景光粒子
		goldLight = particle_goldLight.create(218,32, menuBar);
		pebbleLight = particle_pebbleLight.create(466,31, menuBar);
		
		
		// Below 5 the refill countdown shows and MAX is hidden. At exactly 5 MAX shows and the
		// countdown is hidden. Above 5 both are hidden.
		if(MyData.gameData.getPower() < 5){
			maxPower.setVisible(false);
		}
		else if(MyData.gameData.getPower()==5)
		{
			timeM.setVisible(false);
			colon.setVisible(false);
			timeS.setVisible(false);
			zeroTimeNumber.setVisible(false);
		}else{
			timeM.setVisible(false);
			colon.setVisible(false);
			timeS.setVisible(false);
			zeroTimeNumber.setVisible(false);
			maxPower.setVisible(false);
		}
		
		//体力值组
		powerGGroupEx.addActor(zeroTimeNumber);
		powerGGroupEx.addActor(maxPower);
		//添加体力组
		menuBar.addActor(powerGGroupEx);
		
		menuBar.addListener(new InputListener(){            		
			public boolean touchDown(InputEvent event, float x,
					float y, int pointer, int button) {
				Actor actor = event.getTarget();
				// Returning true only for these targets is what makes scene2d deliver touchUp for
				// them. Taps on other actors are ignored.
				return (actor instanceof MyImgButton || actor.getName().equals("poweradd") || actor.getName().equals("goldadd") || actor.getName().equals("diamonddd")
						|| actor.getName().equals("mainQuset"));
			}
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// Only the first finger acts, so a second simultaneous touch cannot start a second
				// transition.
				if(event.getPointer()==0){
					//获取场景监听到的对象
					Actor actor = event.getTarget();
					if(actor.getName().equals("back")){
						backListener();
					}

					if(actor.getName().equals("mainQuset")){
						MyMainQuestGroup  mainQuestGroup = new MyMainQuestGroup();
						mainQuestGroup.initAssets();
						// The quest panel starts 400 below and slides up to y = 0 in 0.3 s.
						mainQuestGroup.setPosition(0, -400);
						mainQuestGroup.addAction(Actions.moveBy(0, 400, 0.3f,Interpolation.pow3Out));
						GStage.addToLayer(GLayer.top, mainQuestGroup);
					}
					if(actor.getName().equals("goldadd") || actor.getName().equals("goldadd") )
					{
						GSound.playSound("u_btn_click.ogg");
						// With the shop already open, only its strip is shifted to the page for
						// this currency (gold -390, diamond -780, power 0). No scene is rebuilt.
						if(isBuyMenu){
							shop.setPosition(-390, 0);
							return;
						}
						// The 0.3 s delay lets the current screen's exit animation, started by the
						// change...() call below, finish before the map and sprite layers are
						// cleared and the shop is built.
						Action action1 = Actions.delay(0.3f);
						Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface(){
							public boolean run(float delta, Actor actor) {
								GStage.clearLayer(GLayer.map);
								GStage.clearLayer(GLayer.sprite);
								shop(true,0);
								return true;
							}
						});
						Action action = Actions.sequence(action1,action2);
						if(keyId==0){
							changeLeftAddition();
							changeItemAction();
							menuBar.addAction(action);
						}
						if(keyId==1){
							if(modelType==1){
								if(rankId==0){
									changeBeginBottom();
									// This screen's exit needs only 0.1 s, so the shorter delay
									// runs straight into the shop.
									menuBar.addAction(Actions.sequence(Actions.delay(0.1f), action2));
								}else{
									changeRightAddition();
									menuBar.addAction(action);
								}
							}else{
								changeMedalAction();
								menuBar.addAction(action);
							}
						}
						//马匹装扮
						if(keyId==2){
							changeMountChoiceAction();
							menuBar.addAction(action);
						}

						//角色装扮
						if(keyId==3){
							changRoleChoiceAction();
							menuBar.addAction(action);
						}	
						//宠物装扮
						if(keyId==4){
							changePetAction();
							menuBar.addAction(action);
						}
						//活动
						if(keyId==5){
							changeAtiveAction();
							menuBar.addAction(action);
						}
						//成就
						if(keyId==6){
							changeMedalAction();
							menuBar.addAction(action);
						}
						//道具
						if(keyId==7){
							changeItemAction();
							changeLeftAddition();
							menuBar.addAction(action);
						}
						//设置
						if(keyId==8){
							changeSetAction();
							menuBar.addAction(action);
						}
						//pk房
						if(keyId==9){
							changePkRoomAction();
							menuBar.addAction(action);
						}
						//抽奖
						if(keyId==10){
							changeLuckDrawAction();
							menuBar.addAction(action);
						}
						if(keyId==11){
							changePwsAction();
							menuBar.addAction(action);
						}
					}
					
					
					//钻石监听
					if(actor.getName().equals("diamonddd") || actor.getName().equals("diamonddd") )
					{
						GSound.playSound("u_btn_click.ogg");
					
						if(isBuyMenu){
							shop.setPosition(-780, 0);
							return;
						}
						Action action1 = Actions.delay(0.3f);
						Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface(){
							public boolean run(float delta, Actor actor) {
								GStage.clearLayer(GLayer.map);
								GStage.clearLayer(GLayer.sprite);
								shop(true,1);
								return true;
							}
						});
						Action action = Actions.sequence(action1,action2);
						if(keyId==0){
							changeLeftAddition();
							changeItemAction();
							menuBar.addAction(action);
						}
						if(keyId==1){
							if(modelType==1){
								if(rankId==0){
									changeBeginBottom();
									menuBar.addAction(Actions.sequence(Actions.delay(0.1f), action2));
								}else{
									changeRightAddition();
									menuBar.addAction(action);
								}
							}else{
								changeMedalAction();
								menuBar.addAction(action);
							}
						}
						//马匹装扮
						if(keyId==2){
							changeMountChoiceAction();
							menuBar.addAction(action);
						}

						//角色装扮
						if(keyId==3){
							changRoleChoiceAction();
							menuBar.addAction(action);
						}	
						//宠物装扮
						if(keyId==4){
							changePetAction();
							menuBar.addAction(action);
						}
						//活动
						if(keyId==5){
							changeAtiveAction();
							menuBar.addAction(action);
						}
						//成就
						if(keyId==6){
							changeMedalAction();
							menuBar.addAction(action);
						}
						//道具
						if(keyId==7){
							changeItemAction();
							changeLeftAddition();
							menuBar.addAction(action);
						}
						//设置
						if(keyId==8){
							changeSetAction();
							menuBar.addAction(action);
						}
						//pk房
						if(keyId==9){
							changePkRoomAction();
							menuBar.addAction(action);
						}
						//抽奖
						if(keyId==10){
							changeLuckDrawAction();
							menuBar.addAction(action);
						}
						if(keyId==11){
							changePwsAction();
							menuBar.addAction(action);
						}
					}
					//体力监听
					if(actor.getName().equals("poweradd") || actor.getName().equals("poweradd"))
					{
						GSound.playSound("u_btn_click.ogg");
					
						if(isBuyMenu){
							shop.setPosition(0, 0);
							return;
						}
						Action action1 = Actions.delay(0.3f);
						Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface(){
							public boolean run(float delta, Actor actor) {
								GStage.clearLayer(GLayer.map);
								GStage.clearLayer(GLayer.sprite);
								shop(true,2);
								return true;
							}
						});
						Action action = Actions.sequence(action1,action2);
						if(keyId==0){
							changeLeftAddition();
							changeItemAction();
							menuBar.addAction(action);
						}
						if(keyId==1){
							if(modelType==1){
								if(rankId==0){
									changeBeginBottom();
									menuBar.addAction(Actions.sequence(Actions.delay(0.1f), action2));
								}else{
									changeRightAddition();
									menuBar.addAction(action);
								}
							}else{
								changeMedalAction();
								menuBar.addAction(action);
							}
						}
						//马匹装扮
						if(keyId==2){
							changeMountChoiceAction();
							menuBar.addAction(action);
						}

						//角色装扮
						if(keyId==3){
							changRoleChoiceAction();
							menuBar.addAction(action);
						}	
						//宠物装扮
						if(keyId==4){
							changePetAction();
							menuBar.addAction(action);
						}
						//活动
						if(keyId==5){
							changeAtiveAction();
							menuBar.addAction(action);
						}
						//成就
						if(keyId==6){
							changeMedalAction();
							menuBar.addAction(action);
						}
						//道具
						if(keyId==7){
							changeItemAction();
							changeLeftAddition();
							menuBar.addAction(action);
						}
						//设置
						if(keyId==8){
							changeSetAction();
							menuBar.addAction(action);
						}
						//pk房
						if(keyId==9){
							changePkRoomAction();
							menuBar.addAction(action);
						}
						//抽奖
						if(keyId==10){
							changeLuckDrawAction();
							menuBar.addAction(action);
						}
						if(keyId==11){
							changePwsAction();
							menuBar.addAction(action);
						}
					}
				}
			}
		});		
		
		GStage.addToLayer(GLayer.ui,menuBar);
	}

	private void changeBuyMenuBack()
	{
		// Plays the shop's exit animation first.
		Action changeMenu = GSimpleAction.simpleAction(new GSimpleAction.GActInterface(){
			public boolean run(float delta, Actor actor) {
		
				changeShopAction();
				return true;
			}
		});
		Action init = GSimpleAction.simpleAction(new GSimpleAction.GActInterface(){
			public boolean run(float delta, Actor actor) {
		
				GStage.clearLayer(GLayer.map);
				// Rebuilds the screen the shop was opened from. keyId 5 and 6 have no case here,
				// so for them only the map layer is cleared.
				switch (keyId) {
				case 0:
					leftAddition();
					initItem();
					break;
				case 1:
					if(rankId!=0){
						rightAddition(rankId);
					}else{
						initBeginBottom(true);
					}
					break;
				case 2:
					initMountChoice(true);
					break;
				case 3:
					if(isChaseHongbao){
						initRoleChoice(true);
					}else{
						initRoleChoice(false);
					}
					break;
				case 4:
					initPetChoice(true);
					break;
				case 7:
					leftAddition();
					initItem();
					break;
				case 8:
					initSet(false);
					break;
				case 9:
					initPkRoom();
					break;
				case 10:
					initLuckDraw();
					break;
				case 11:
					initPws();
					break;
				}
				
				return true;
			}
		});
		final Action delayaction = Actions.delay(0.3f);
		menuBar.addAction(Actions.sequence(changeMenu,delayaction,init));
		// The flag clears at once, before the queued actions run, so a tap during the 0.3 s delay
		// already takes the full transition path.
		isBuyMenu = false;
		
	}
	
	private void initTimeCount(){  //启动线程，初始化计时器
	
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String now = sdf.format(date);
		// costSecond is the number of seconds from the saved timestamp to now.
		int costSecond = getDistanceTimes(MyData.gameData.getLastYear()+"-"+MyData.gameData.getLastMonth()+"-"+MyData.gameData.getLastDay()+" "+
				 MyData.gameData.getLastHour()+":"+MyData.gameData.getLastMin()+":"+MyData.gameData.getLastSecond(), now);
		// One power point is restored per full 600 s (10 min) that has passed.
		int powerAddNum = costSecond/600;
		int lastTime = MyData.gameData.getTimeM()*60+MyData.gameData.getTimeS();
		// If the saved countdown ran out within the leftover part of the gap, that is one more
		// point. Example: a gap of 1500 s gives 2 points with 300 s left over; a saved countdown
		// of 4:00 (240 s) is under 300, so 3 points.
		if(lastTime < costSecond%600){
			powerAddNum++;
		}
		if(MyData.gameData.getPower() < 5){
			// Refill only tops up to 5. A stored value already at or above 5 is not lowered.
			MyData.gameData.setPower(Math.min(MyData.gameData.getPower()+powerAddNum, 5));
		}
		TimeCount.Clock clock;
		if(MyData.gameData.getPower() >= 5){
			// At full power the clock is reset to a fresh 10:00.
			clock = new TimeCount.Clock(10,0);
		}else{
			// Resumes with what remains of the saved countdown. Example: 7:00 saved (420 s) minus
			// 300 s elapsed gives 2:00.
			clock = new TimeCount.Clock((lastTime-costSecond%600)/60%10,(lastTime-costSecond%600)%60);
		}
		// 600 matches the 600 s refill period used above.
		timeCount = new TimeCount(clock, 600L);
		// The countdown runs on its own thread, apart from the render loop.
		new Thread(timeCount).start();  //启动计时器	
		// The clock is paused only at exactly 5. Above 5 it keeps running.
		if(MyData.gameData.getPower() == 5){
			timeCount.setStop(true);
		}
	}  
}
