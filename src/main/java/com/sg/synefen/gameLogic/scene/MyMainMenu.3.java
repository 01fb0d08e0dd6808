package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.client.HttpClient;
import com.sg.client.request.LoginRequest;
import com.sg.client.request.RegisterRequest;
import com.sg.client.request.ToptenzRequest;
import com.sg.synefen.GMain;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GClipGroup;
import com.sg.synefen.core.util.GDevice;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.MyNumber;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MyMainMenu extends GScreen{
	public static TextureAtlas publicAtlas;
	private static GGroupEx mengban;
	public static TextureAtlas pkheadAtlas;
	private TextureAtlas pwsAtlas;
	public static int modelType=0;
	public static boolean isCaseA = true;
	public static boolean isPws = false;
	public static long sessionID = -1;
	private long pwsTime;
	public static Color mengBanColor;
	public static TextureAtlas anniuAtlas;
	public static BitmapFont buyFont;
	private BitmapFont helpFont;
	private GParticleSystem particle_petbj;
	private boolean isBackToPws = false;
	private GShapeSprite gShapeSprite;
	private GGroupEx historyPwsGroup;
	private GGroupEx historyGroupEx;
	private String[][] historyPwsList;
	private float medalY;
	private float medalOY;
	private float medalChoiceY;
	private boolean isBeginDragged;
	private int myPwsRanking;
	private byte isUpDataPws;
	private int isZhuceOrLogin;
	private int i;


	/**
	 * 排位赛排行榜
	 */
	private void initHistoryPws(){
		historyPwsGroup=new GGroupEx();
		TextureAtlas rankListAtlas=GAssetsManager.getTextureAtlas("rankList.pack");
		gShapeSprite=new GShapeSprite();
		gShapeSprite.createRectangle(true,0,0,848,480);
		gShapeSprite.setColor(mengBanColor);
		MyImage title_pws=new MyImage(pwsAtlas.findRegion("11"),48.5f,3,0);
		MyImgButton reward=new MyImgButton(pwsAtlas.findRegion("20"),pwsAtlas.findRegion("20"),638,65,"quit",0);
		MyImgButton quitButton = new MyImgButton(publicAtlas.findRegion("039"), publicAtlas.findRegion("039"), 750, 10,
				"quit", 0);
		MyImage bg = new MyImage(rankListAtlas.findRegion("1"), 439, 280, 4);
		MyImage title = new MyImage(pwsAtlas.findRegion("09"), 449, 446, 4);
		
		quitButton.addListener(new MyInputListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Removes the group from the top layer and from its parent, then drops its
				// children. Reopening the leaderboard builds a new group.
				GStage.removeActor(GLayer.top,historyPwsGroup);
				historyPwsGroup.remove();
				historyPwsGroup.clear();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return false;
			}
	    });
		
		reward.addListener(new MyInputListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				initPwsReward();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return false;
			}
	    });
		
		Group baseGroupEx=new Group();
		baseGroupEx.addActor(gShapeSprite);
		baseGroupEx.addActor(title_pws);
		baseGroupEx.addActor(quitButton);
		baseGroupEx.addActor(reward);
		baseGroupEx.addActor(bg);
		
		historyPwsGroup.addActor(baseGroupEx);
		
		historyGroupEx=new GGroupEx();
		GClipGroup pwsListClipGroup=new GClipGroup();
		// Rows live in historyGroupEx inside this clip area, so scrolling never draws outside the
		// panel.
		pwsListClipGroup.setClipArea(112, 107,655,325);
		pwsListClipGroup.addActor(historyGroupEx);
		historyPwsGroup.addActor(pwsListClipGroup);
		
		GGroupEx titleGroupEx=new GGroupEx();
		titleGroupEx.addActor(title);
		historyPwsGroup.addActor(titleGroupEx);
		
		// Each row of historyPwsList holds [0] user id, [1] name, [2] head region suffix and [3]
		// score. The score goes through Integer.parseInt, so a non-numeric value throws. Rows sit
		// 46 px apart; row 3 starts at y = 3 * 46 + 110 = 248.
		for(int i=0;i<historyPwsList.length;i++){
			MyImage eachBgImage=new MyImage(rankListAtlas.findRegion("10"),120,i * 46 + 110,0,true);
			MyNumber rankListMyNumber=new MyNumber(rankListAtlas.findRegion("11"),190,i * 46 + 138,4,-2,i+1,10);
			
			Label nameLabel=new Label(historyPwsList[i][1],new Label.LabelStyle(helpFont, new Color(255,255,0,1)));
			nameLabel.setPosition(315, i * 46 + 124);
			
			// Mask the middle of the user id, keeping the first and last two characters
			String userIdString = historyPwsList[i][0];
			// Needs an id of at least two characters, or substring throws. For example, "12345678"
			// becomes "12****78"; with two or three characters the kept ends overlap, so "abc"
			// becomes "ab****bc".
			userIdString = userIdString.substring(0, 2)+"****"+userIdString.substring(userIdString.length() - 2, userIdString.length());
			Label userId=new Label("(id:" + userIdString + ")", new Label.LabelStyle(helpFont, new Color(255,255,0,1)));
			userId.setPosition(nameLabel.getX() + nameLabel.getWidth(), nameLabel.getY());
			
			MyNumber scoreMyNumber=new MyNumber(rankListAtlas.findRegion("12"),665,i * 46 + 132,4,-8,Integer.parseInt(historyPwsList[i][3]),10);
			MyImage myAtmheadImage=new MyImage(pkheadAtlas.findRegion("c"+historyPwsList[i][2]),245,117+i * 46,0);
			
			historyGroupEx.addActor(eachBgImage);
			historyGroupEx.addActor(rankListMyNumber);
			// The first three ranks show the images "03" to "05" instead of a digit. The number
			// actor is still added, only hidden.
			if(i < 3){
				rankListMyNumber.setVisible(false);
				MyImage rankListMyImage = new MyImage(rankListAtlas.findRegion("0" + (i + 3)), 190, i*46 + 135, 4);
				historyGroupEx.addActor(rankListMyImage);
			}
			historyGroupEx.addActor(nameLabel);
			historyGroupEx.addActor(userId);
			historyGroupEx.addActor(scoreMyNumber);
			historyGroupEx.addActor(myAtmheadImage);
		}
		
		historyGroupEx.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				medalY = y;
				medalChoiceY = historyGroupEx.getY();
				return true;
			}
			
			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				// Marks a drag once the list has moved more than 5 px from where the touch began.
				if(historyGroupEx.getY() - medalChoiceY > 5||
					historyGroupEx.getY() - medalChoiceY < -5){
						isBeginDragged = true;
				}
				// This is the offset from the touch-down y in the list's own coordinates, applied
				// to the list's y on every drag event. It is kept so touchUp can use it as a fling
				// speed.
				medalOY = y - medalY;
				historyGroupEx.setPosition(0, historyGroupEx.getY() + medalOY);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				isBeginDragged = false;
				// The list's y is kept between 0 and -617. A release projects the last offset
				// times 20. For example, at y = -300 with an offset of -20 the target is -700,
				// past the limit, so it snaps to -617. At exactly 0 or -617 no action is added.
				if(historyGroupEx.getY() > 0){
					Action action = Actions.moveTo(0, 0,0.5f, Interpolation.swingOut);
					historyGroupEx.addAction(action);
				}else if(historyGroupEx.getY() < 0&&historyGroupEx.getY() > -617){
					if(historyGroupEx.getY() + medalOY * 20 > 0){
						Action action = Actions.moveTo(0, 0,0.5f, Interpolation.swingOut);
						historyGroupEx.addAction(action);
					}else if(historyGroupEx.getY() + medalOY * 20 < -617){
						Action action = Actions.moveTo(0, -617,0.5f, Interpolation.swingOut);
						historyGroupEx.addAction(action);
					}else{
						Action move = Actions.moveBy(0, medalOY * 20, 0.5f, Interpolation.pow5Out);
						historyGroupEx.addAction(move);
					}
				}else if(historyGroupEx.getY() < -617){
					Action action = Actions.moveTo(0, -617,0.5f, Interpolation.swingOut);
					historyGroupEx.addAction(action);
				}
				// Reset so a later tap without dragging does not fling the list.
				medalOY = 0;
			}
		});
		GStage.addToLayer(GLayer.top, historyPwsGroup);
	}
	
	/**
	 * 初始化排位赛奖励栏
	 */
	private void initPwsReward(){

		GGroupEx pwsRewardEx=new GGroupEx();
		GShapeSprite mengban=new GShapeSprite();
		mengban.createRectangle(true,0,0,848,480);
		mengban.setColor(mengBanColor);
		
		MyImage base=new MyImage(pwsAtlas.findRegion("18"),424,50,4);
		MyImgButton quitButton = new MyImgButton(publicAtlas.findRegion("039"), publicAtlas.findRegion("039"), 750, 10,
				"quit", 0);
		quitButton.addListener(new MyInputListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GStage.removeActor(GLayer.top,pwsRewardEx);
				pwsRewardEx.remove();
				pwsRewardEx.clear();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return false;
			}
	    });
		pwsRewardEx.addActor(mengban);
		pwsRewardEx.addActor(base);
		pwsRewardEx.addActor(quitButton);
		// There are four reward columns, 195 px apart, at x = 136, 331, 526 and 721. Their regions
		// are "14" to "17" and "21" to "24".
		for(int i=0;i<4;i++){
			MyImage title=new MyImage(pwsAtlas.findRegion((i+14)+""),136+i*195,110,4);
			MyImage base1=new MyImage(pwsAtlas.findRegion("12"),136+i*195,270,4);
			MyImage base2=new MyImage(pwsAtlas.findRegion("13"),136+i*195,270,4);
			MyImage num=new MyImage(pwsAtlas.findRegion((i+21)+""),155+i*195,310,3);
			pwsRewardEx.addActor(title);
			pwsRewardEx.addActor(base1);
			particle_petbj.create(base2.getX(), base2.getY(), pwsRewardEx).setScale(0.6f, 0.6f);
			pwsRewardEx.addActor(base2);
			pwsRewardEx.addActor(num);
		}
		GStage.addToLayer(GLayer.top, pwsRewardEx);
	}
	
	/**
	 * 注册或者登陆
	 */
	private void zhuceOrLogin(){
		addWait();
		// A sessionID of -1 means there is no session. In that case a userId of -1 means
		// registering, otherwise logging in. Success stores the session and sets isZhuceOrLogin to
		// 1; failure sets it to -1.
		if(sessionID!=-1){
			updataPws();
		}else{
			if(MyData.gameData.getUserId()==-1){
				HttpClient.sendRequest(new RegisterRequest(MyData.gameData.getPlayerName(),MyData.gameData.getPlayerHeadId(),MySwitch.tmDevice,MySwitch.tmSerial,MySwitch.channel) {
				    @Override
				    public void failed(int code) {
						hint("排位赛未开启", buyFont, new Color(1, 1, 1, 1), 60);	
				    	isZhuceOrLogin =-1;
				    }
	
				    @Override
				    public void responseHandle(int userId, long sessionID) {
				    	MyData.gameData.setUserId(userId);
				    	MyMainMenu.sessionID=sessionID;
				    	isZhuceOrLogin =1;
				    }
				}, "203.0.113.10:9999", 10000);
			}else{
				HttpClient.sendRequest(new LoginRequest(MyData.gameData.getUserId()) {
				    @Override
				    public void failed(int code) {
						hint("排位赛未开启", buyFont, new Color(1, 1, 1, 1), 60);		
				    	isZhuceOrLogin =-1;

				    }
	
				    @Override
				    public void responseHandle(long sessionID) {
				    	MyMainMenu.sessionID=sessionID;
				    	isZhuceOrLogin =1;
				    }
				}, "203.0.113.10:9999", 10000);
			}
			// Pauses the menu and its loading while the register or login request is out. This
			// happens only in the no-session branch.
			MyLoading.isPause=true;
			MyMainMenu.setPause(true);
		}
	}
	
	/**
	 * 更新排位赛
	 */
	private void updataPws(){
		HttpClient.sendRequest(new ToptenzRequest(MyData.gameData.getUserId(),sessionID) {
		    @Override
		    public void failed(int code) {
		    	MyLoading.isPause=false;
				MyMainMenu.setPause(false);
				removeWait();
				// If this failure happened while returning to the ranked screen, the title page is
				// rebuilt and ranked mode is left.
				if(isBackToPws){
					isBackToPws=false;
					GStage.clearAllLayers();
					initTitlePage();
					isPws=false;
				}
				hint("连接失败", buyFont, new Color(1, 1, 1, 1), 240);
		    }

		    @Override
		    public void responseHandle(int ranking,long nextTime, String[][] ranks) {
				MyLoading.isPause=false;
				MyMainMenu.setPause(false);
				removeWait();
				// The server's ranking is stored one higher, so a ranking of 0 is shown as 1.
				myPwsRanking=ranking+1;
				pwsTime=nextTime;
				UpDataQualifyingData.upDataPw(ranks);
				// Set to 1 once fresh ranking data has been stored.
				isUpDataPws=1;
		    }
		}, "203.0.113.10:9999", 10000);
	}
	
	/**
	 * 检查能量
	 */
	private void checkAddPower(){
		// Each window, 12:00-14:00 and 18:00-20:00, grants 5 power at most once, tracked by the
		// getPower1 and getPower2 flags. The record is written after each grant.
		if(!MyData.gameData.isGetPower1()||!MyData.gameData.isGetPower2()){
			String[] dates={"12:00-14:00","18:00-20:00"};
			for(int i=0;i<dates.length;i++){
				if((i==0&&MyData.gameData.isGetPower1())||(i==1&&MyData.gameData.isGetPower2())){
					//已领取
				}else{
					SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");  
					String currentDate = sdf.format(new Date());
					String[] dateArr = dates[i].split("-");
					try {
						// All three dates are parsed with the same HH:mm pattern, so they share
						// one day and only the time of day is compared. With strict after and
						// before checks, the minutes 12:00, 14:00, 18:00 and 20:00 themselves
						// grant nothing.
						Date currDate = sdf.parse(currentDate);
						Date startDate=sdf.parse(dateArr[0]);
						Date endDate=sdf.parse(dateArr[1]);
					
						if(currDate.after(startDate)&&currDate.before(endDate)){
							MyData.gameData.setPower(MyData.gameData.getPower()+5);
							hint("获得5能量！", buyFont, new Color(1, 1, 1, 1), 60);
							if(i==0){
								MyData.gameData.setGetPower1(true);
							}
							if(i==1){
								MyData.gameData.setGetPower2(true);
							}
							GRecord.writeRecord(0,MyData.gameData);
						}
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
	
	private void addBackListener(){
	GDevice.setDeviceKeyListener(new int[]{}, new GDevice.GDeviceKeyListener(true, false) {
	    @Override
	    public void runMenuKey() {
	
	    }
	    @Override
	    public void runBackKey(){
	    	
	    	// modelType 0 is the main screen, where back asks to exit, first calling
	    	// initMXlibaoB(false) when isCaseA is false. Types 1 and 2 go to backListener. Any
	    	// other value ignores the key.
	    	switch (modelType){
	    	case 0:
	    		//主界面点击直接退出游戏判定
				if(!isCaseA){
					initMXlibaoB(false);
				}
		    	exitGame();
				break;
	    	case 1:
	    	case 2:
	    		backListener();
				break;
			}
	    } 
	    @Override
	    public void runCustomKey(int keyCode) {
	    	
	    }
	});
}
	
	/**
	 * Does nothing while MyLoading.isPause is true, so a second exit dialog cannot open over the
	 * first. When MySwitch.isExitGame is set, exiting goes through payInter instead of this
	 * dialog.
	 */
	public static void exitGame() {
		if(!MyLoading.isPause){
			if(MySwitch.isExitGame){
				GMain.payInter.exit();
				MySwitch.isSDKRanking = false;
				
			}else{
				GSound.playSound("Lolita_exit.ogg");
				MyLoading.isPause=true;
				setPause(true);
				GGroupEx exitGroup = new GGroupEx();
				GShapeSprite mengban = new GShapeSprite();
				mengban.createRectangle(true, 0, 0, 848, 480);
				mengban.setColor(mengBanColor);
				MyImage base = new MyImage(publicAtlas.findRegion("1"), 424, 240, 4);
				MyImage base1 = new MyImage(publicAtlas.findRegion("1a"), 424, 205, 4);
				MyImgButton noButton = new MyImgButton(anniuAtlas.findRegion("2"), anniuAtlas.findRegion("2"), 276, 263,
						"no", 0);
				MyImgButton yesButton = new MyImgButton(anniuAtlas.findRegion("3"), anniuAtlas.findRegion("3"), 472, 263,
						"yes", 0);

				exitGroup.addActor(mengban);
				exitGroup.addActor(base);
				exitGroup.addActor(base1);
				exitGroup.addActor(noButton);
				exitGroup.addActor(yesButton);
				// The layer is chosen by isCaseA. The no button removes the dialog from the layer
				// picked by the same test, so both places must change together.
				if(!isCaseA){
					GStage.addToLayer(GLayer.top, exitGroup);
				}else{
					GStage.addToLayer(GLayer.most, exitGroup);
				}
				noButton.addListener(new MyInputListener() {

					@Override
					public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
						setPause(false);
						MyLoading.isPause=false;
						if(!isCaseA){
							GStage.removeActor(GLayer.top, exitGroup);
						}else{
							GStage.removeActor(GLayer.most, exitGroup);
						}
					}

					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

						return false;
					}
				});
				yesButton.addListener(new MyInputListener() {

					@Override
					public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
						// Asks libGDX to exit, then also ends the JVM at once.
						Gdx.app.exit();
						System.exit(0);
					}

					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

						return false;
					}
				});			
			}
		}
	}
	
	/**
	 * 设置暂停
	 * @param isPause
	 */
	public static void setPause(boolean isPause) {
		GStage.getLayer(GLayer.sprite).setPause(isPause);
		GStage.getLayer(GLayer.bottom).setPause(isPause);
		GStage.getLayer(GLayer.button).setPause(isPause);
		GStage.getLayer(GLayer.map).setPause(isPause);
		GStage.getLayer(GLayer.ui).setPause(isPause);
		GStage.getLayer(GLayer.particle).setPause(isPause);
		GStage.getLayer(GLayer.top).setPause(isPause);
	}
	
}
