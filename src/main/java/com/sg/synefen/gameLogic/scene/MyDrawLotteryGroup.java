/*
 * Runs a spin-the-wheel lottery overlay in which a pointer lands on one of eight 45-degree
 * sectors, and each sector adds or removes balls from a ball count saved separately for each mode.
 * init must be called first: it loads the atlas and particle systems, reads the saved count and
 * builds the UI through initLottery. The pay buttons (red packets, huaFeiKaNum, gold or a one-time
 * free spin) each call start, which picks a sector from a random value weighted by the current
 * ball count. act then drives runCicle every frame, accelerating the pointer until showResult
 * eases it onto that sector and applies the ball change through drawBall, which also saves it.
 * canRestart is cleared in start and set again when the pointer settles, so no new spin and no
 * closing can happen mid-spin.
 */
package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;

public class MyDrawLotteryGroup extends Group {
	private TextureAtlas activityCenterAtlas;
	private Group LotteryGroup;

	//状态属性
	public boolean isBossOrEndless = false;

	/**
	 * Target angle of the chosen sector, always a multiple of 45 (id * 45), so degree / 45 gives
	 * back the sector id in showResult.
	 */
	private float degree;
	/**
	 * True only during the accelerating phase; showResult clears it, so the deceleration action is
	 * queued exactly once per spin.
	 */
	private boolean isStart;
	private MyImage image_pointer;
	
	/**红包数量显示，仅boss模式可见*/
	private GNumSprite hongbaoOrHuafeiNum;  
	

	//*******球
	private int ball_nums = 0;//球的数量
	Array<MyImage> ball_arr = new Array<MyImage>();//球图片集合
	private GParticleSprite daiji;
	private GParticleSprite run;

	private byte addNum;
	/**
	 * Pointer speed in degrees per second; start resets it to 30 before each spin.
	 */
	private float speed = 40;
	/**
	 * Seconds since the last winner banner; starting at 9 makes the first banner appear about one
	 * second after the group starts acting.
	 */
	private float time = 9;

	private Label infoLabel;
	/**
	 * Gates every pay button and the close button; false from start until the pointer's settle
	 * action runs.
	 */
	private boolean canRestart = true;
	private String userID = "00000000000";

	public void init(boolean isBoss) {
		GSound.playSound("Sister_exchange.ogg");
		activityCenterAtlas = GAssetsManager.getTextureAtlas("activitycenter.pack");
		
		// The particle systems must exist before initLottery, because it spawns the standby effect
		// and drawBall spawns the acquire effect.
		ui_dazhuanpan_daiji = new GParticleSystem("UI_dazhuanpan_daiji.px","particle.pack",1,1);
		ui_dazhuanpan_huode = new GParticleSystem("UI_dazhuanpan_huode.px","particle.pack",1,1);
		ui_dazhuanpan_run = new GParticleSystem("UI_dazhuanpan_run.px","particle.pack",1,1);
		isBossOrEndless = isBoss;
		// Boss and endless modes keep separate saved ball counts, and drawBall writes back to the
		// matching one.
		if (isBossOrEndless) {
			ball_nums = MyData.gameData.getBossEndLessBallNum();
		}else {
			ball_nums = MyData.gameData.getEndLessBallNum();
		}
		initLottery();
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		
		runCicle(delta);
		
		// Replaces the banner roughly every 10 seconds: time grows by delta until it passes 10,
		// then resets to 0.
		if (time > 10) {
			showUserLuck();
			time = 0;
		}else {
			time += delta;
		}
	}
	
	private void showUserLuck() {
		// Only one banner at a time: the previous label is detached before a new one is built.
		if (infoLabel != null) infoLabel.remove();
		infoLabel = new Label("恭喜玩家："+"*********"+MathUtils.random(1000,9999)+"中奖!",
				new Label.LabelStyle(MyMainMenu.buyFont,Color.WHITE));
		infoLabel.setPosition(424-infoLabel.getWidth()/2, 80);
		infoLabel.setOrigin(infoLabel.getWidth()/2, infoLabel.getHeight()/2);
		infoLabel.setFontScaleY(0.1f);
		// The custom action grows the vertical font scale by delta each frame, from 0.1 to at
		// least 1 in about 0.9 s. It then holds for 1 s and fades out over 1 s, and the label
		// stays in the group until the next call removes it.
		infoLabel.addAction(Actions.sequence(
			GSimpleAction.simpleAction(
			new GSimpleAction.GActInterface() {
				float yy = 0.1f;
				public boolean run(float delta, Actor actor) {
					yy += delta;
					infoLabel.setFontScaleY(yy);
					return (yy >= 1);
				}
			}),Actions.delay(1),Actions.alpha(0, 1)
		));
		
		LotteryGroup.addActor(infoLabel);
	}
	
	private void initLottery() {
		LotteryGroup = new Group();
		//背景遮罩
		GShapeSprite mengban = new GShapeSprite();
		// Full-screen dimming rectangle over the 848x480 stage, behind everything else in the
		// lottery group.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyMainMenu.mengBanColor);
		LotteryGroup.addActor(mengban);

		MyImage nameBG = new MyImage(activityCenterAtlas.findRegion(isBossOrEndless?"22":"30"),424,240,4);
		LotteryGroup.addActor(nameBG);
		
		//转盘底
		MyImage bg2 = new MyImage(activityCenterAtlas.findRegion("39"),640,220,4);
		bg2.setOrigin(bg2.getWidth() / 2, bg2.getHeight() / 2);
		// The wheel base is drawn at a fixed 67.5-degree rotation, and the pointer is placed over
		// it using the base's position.
		bg2.setRotation(67.5f);
		
		//初始球
		LotteryGroup.addActor(bg2);
		// The first draw has no earlier balls, so every ball gets the acquire particle, and the
		// current count is saved again.
		drawBall(0, ball_nums);
		
		//转盘头
		image_pointer = new MyImage(activityCenterAtlas.findRegion("26"),bg2.getX(),bg2.getY()-18,4);
		// The pivot sits 52 units below the image's top edge rather than at its centre, so
		// rotation swings the pointer around the wheel hub.
		image_pointer.setOrigin(image_pointer.getWidth()/2,image_pointer.getHeight()-52);
		LotteryGroup.addActor(image_pointer);
		
		//头顶待机粒子效果
		daiji = ui_dazhuanpan_daiji.create(bg2.getX()-215, bg2.getY()+23, LotteryGroup);
		
		//按钮
		MyImgButton button_redPacket = new MyImgButton(
				activityCenterAtlas.findRegion("27"),
				activityCenterAtlas.findRegion("27"),
				489,390,"redPacket",0);
		button_redPacket.standOut(1.15f);
		
		MyImgButton button_free = new MyImgButton(
				activityCenterAtlas.findRegion("28"),
				activityCenterAtlas.findRegion("28"),
				519,360,"redPacket",0);
		button_free.standOut(1.15f);
		
		MyImgButton button_gold = new MyImgButton(
				activityCenterAtlas.findRegion("27"),
				activityCenterAtlas.findRegion("27"),
				519,360,"redPacket",0);
		button_gold.standOut(1.15f);
		
		MyImgButton button_huafei = new MyImgButton(
				activityCenterAtlas.findRegion("27"),
				activityCenterAtlas.findRegion("27"),
				519,360,"huafei",0);
		button_huafei.standOut(1.15f);
		
		
		hongbaoOrHuafeiNum = new GNumSprite(activityCenterAtlas.findRegion("37"), 0, "x", 0, 0);
		LotteryGroup.addActor(hongbaoOrHuafeiNum);
		// Boss mode pays with red packets while at least 10 are held, otherwise with gold; the
		// counter sprite is shown only here.
		if (isBossOrEndless) {//boss
			LotteryGroup.addActor(button_gold);
			LotteryGroup.addActor(button_redPacket);
			
			//红包足够时用红包抽，否则用金币抽
			if (MyData.gameData.getBossHongbaoNum() >= 10) {
				button_redPacket.setVisible(true);
				button_gold.setVisible(false);
			}else {
				button_redPacket.setVisible(false);
				button_gold.setVisible(true);
			}
			
			LotteryGroup.addActor(button_redPacket);
			hongbaoOrHuafeiNum.setPosition(740, 81);
			hongbaoOrHuafeiNum.setNum("x"+MyData.gameData.getBossHongbaoNum());
		}else {//endless
			LotteryGroup.addActor(button_free);
			LotteryGroup.addActor(button_gold);
			LotteryGroup.addActor(button_huafei);
			
			//未首充，显示免费按钮
			if (MyData.gameData.isFirstCharge() == false) {
				button_gold.setVisible(false);
				button_huafei.setVisible(false);
			} else {
				button_free.setVisible(false);
				if (MyRank.huaFeiKaNum >= 10) {
					button_gold.setVisible(false);
					button_huafei.setVisible(true);
				} else {
					button_gold.setVisible(true);
					button_huafei.setVisible(false);
				}
			}
			hongbaoOrHuafeiNum.setVisible(false);
		}
		
		button_redPacket.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Each red-packet spin costs 10. The balance is saved before start, and the button
				// switches to gold once fewer than 10 remain.
				if (canRestart) {
					MyData.gameData.setBossHongbaoNum(MyData.gameData.getBossHongbaoNum() - 10);
					hongbaoOrHuafeiNum.setNum("x"+MyData.gameData.getBossHongbaoNum());
					if (isBossOrEndless) {
						MyMainMenu.me.hongbaoNum.setNum(MyData.gameData.getBossHongbaoNum());
					}
					GRecord.writeRecord(0, MyData.gameData);
					start();
					if(MyData.gameData.getBossHongbaoNum() < 10) {
						button_redPacket.setVisible(false);
						button_gold.setVisible(true);
					}
				}
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}
		});

		button_huafei.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (canRestart) {
					// Costs 10 from the static huaFeiKaNum counter and swaps to the gold button
					// when it drops below 10. This counter is not written by GRecord here.
					MyRank.huaFeiKaNum -= 10;
					hongbaoOrHuafeiNum.setNum(MyRank.huaFeiKaNum);
					if (MyRank.huaFeiKaNum < 10) {
						button_huafei.setVisible(false);
						button_gold.setVisible(true);
					}
					start();
				}
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}
		});
		
		
		button_free.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Using the free spin marks the first charge as done, so it never reappears after
				// the save. The same visibility rules as at startup pick the next button.
				if (canRestart) {
					MyData.gameData.setFirstCharge(true);
					button_free.setVisible(false);
					if (MyRank.huaFeiKaNum >= 10) {
						button_gold.setVisible(false);
						button_huafei.setVisible(true);
					} else {
						button_gold.setVisible(true);
						button_huafei.setVisible(false);
					}
					start();
					GRecord.writeRecord(0, MyData.gameData);
				}
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}
		});
		
		button_gold.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (canRestart) {
					// A gold spin costs 3000. If gold is short, the player sees a hint and the
					// diamond-for-gold dialog instead of a spin.
					if (MyData.gameData.getGold() >= 3000) {
						MyData.gameData.setGold(MyData.gameData.getGold()-3000);
						start();
						GRecord.writeRecord(0, MyData.gameData);

					}else {
						GSound.playSound("u_buttom.ogg");
						MyMainMenu.hint("金币不足！", MyMainMenu.buyFont, 
								new Color(1.0f,1f,1f,1.0f),60);
						initSecondConfig();
					}
				}
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}
		});
		
		
		MyImgButton button_cancle = new MyImgButton(
				MyMainMenu.anniuAtlas.findRegion("05"),
				MyMainMenu.anniuAtlas.findRegion("05"),
				787,0,"cancel",0);
		button_cancle.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// exitGroup does nothing while a spin is running, so the close button only works
				// between spins.
				exitGroup();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}
		});
		LotteryGroup.addActor(button_cancle);

		addActor(LotteryGroup);
	}
	
	/**
	 * Modal dialog added to the topmost layer, outside LotteryGroup, so it stays above the lottery
	 * overlay. It converts 15 diamonds into 5000 gold and never starts a spin by itself.
	 */
	private void initSecondConfig() {
		//背景遮罩
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyMainMenu.mengBanColor);
		GStage.addToLayer(GLayer.most, mengban);
		
		Group titleGroup = new Group();
		
		MyImage base = new MyImage(MyMainMenu.publicAtlas.findRegion("011"),424,240,4);
		MyImage title = new MyImage(MyMainMenu.publicAtlas.findRegion("004"),424,82,4);
		
		Label buyLabel = new Label("是否花费15钻石，购买5000金币？",
				new Label.LabelStyle(MyMainMenu.buyFont,Color.WHITE));
		buyLabel.setPosition(210, 200);
		buyLabel.setWrap(true);
		buyLabel.setWidth(350);
		buyLabel.setAlignment(Align.topLeft);
		
		MyImage girl = new MyImage(MyMainMenu.publicAtlas.findRegion("037"),710,280,4);

		MyImgButton yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("064"),MyMainMenu.anniuAtlas.findRegion("064"), 
				240,359, "yes", 0);
		MyImgButton no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("052"),MyMainMenu.anniuAtlas.findRegion("052"), 
				440,359, "no", 0);
		

		titleGroup.addActor(base);
		titleGroup.addActor(buyLabel);
		titleGroup.addActor(title);
		titleGroup.addActor(yes);
		titleGroup.addActor(no);
		titleGroup.addActor(girl);
		
		GStage.addToLayer(GLayer.most,titleGroup);
		Action scale = Actions.scaleTo(1, 1, 0.3f,Interpolation.pow3Out);
		// Scales the dialog from 0.3 to full size in 0.3 s around the screen centre (424, 240).
		titleGroup.setOrigin(424, 240);
		titleGroup.setScale(0.3f,0.3f);
		titleGroup.addAction(scale);
		
		
		titleGroup.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Touches are taken only when they hit a MyImgButton, so touchUp below fires only
				// for the yes and no buttons.
				Actor actor = event.getTarget();
				if(actor instanceof MyImgButton){
					return true;
				}
				return false;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Only the first pointer closes the dialog. The group shrinks to zero in 0.3 s,
				// and only then does the result action apply the purchase and remove the dialog
				// and its mask.
				if(event.getPointer() == 0){
					final Actor bt = event.getTarget();
					
					Action scale = Actions.scaleTo(0, 0, 0.3f,Interpolation.pow2In);
					Action resultAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							// The button's name, set in its constructor, decides the outcome:
							// "yes" tries the purchase, and any other name only plays the cancel
							// sound.
							if(bt.getName().equals("yes")){
								GSound.playSound("u_btn_click.ogg");
								if (MyData.gameData.getDiamond() >= 15) {
									MyMainMenu.hint("获得5000金币！", MyMainMenu.buyFont, 
											new Color(1.0f,1f,1f,1.0f),60);
									MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 15);
									MyData.gameData.setGold(MyData.gameData.getGold() + 5000);
								}else {
									MyMainMenu.hint("钻石不足！", MyMainMenu.buyFont, 
											new Color(1.0f,1f,1f,1.0f),60);
									MyMainMenu.me.initMXlibao(false);
								}
							}else {
								GSound.playSound("u_cancel.ogg");
							}
							titleGroup.remove();
							mengban.remove();
							return true;
						}
					});
					Action action = Actions.sequence(scale, resultAction);
					titleGroup.addAction(action);	
				}
			}
		});
	}
	

	//----------------------------
	private GParticleSystem ui_dazhuanpan_daiji;
	private GParticleSystem ui_dazhuanpan_huode;
	private GParticleSystem ui_dazhuanpan_run;

	/**
	 * Ball change for each of the eight wheel sectors, indexed by sector id.
	 */
	private byte[] ballNums = new byte[]{0,1,-3,2,0,3,-1,-2};
	/**
	 * Maps the value from getRandom to a sector id, so the weighting in getRandom works on these
	 * slots and not on sector ids directly.
	 */
	private int[] index = new int[]{2,7,6,0,4,1,3,5};
	/**
	 * Pointer acceleration in degrees per second squared.
	 */
	private float acc = 300f;

	/**
	 * Example: a random value of 0 gives index[0] = 2, so addNum = ballNums[2] = -3 and the
	 * pointer must stop at 90 degrees. The spin particle replaces the standby particle until the
	 * pointer settles.
	 */
	private void start() {
		canRestart = false;
		isStart = true;
		speed = 30;
		int rnd = getRandom();//生成随机数
		int id = index[rnd];//得到需要旋转的索引
		addNum = ballNums[id];//得到相应索引+加减球数
		degree = id * 45;//需转到的转盘的角度
		run = ui_dazhuanpan_run.create(425, 243, LotteryGroup);
		daiji.setVisible(false);
	}
	
	private void runCicle(float delta) {
		if (isStart) {
			// Accelerating from 30 at 300 per second passes 1200 after about 3.9 s, and only then
			// does showResult take over.
			if (speed > 1200) {//已达到最大速度，开始减速
				showResult(delta);//更新结果
			} else {
				speed = speed + acc * delta;//加速旋转状态
				image_pointer.rotateBy(speed * delta);
			}
		}
	}

	private void showResult(float delta) {
		// Reducing the accumulated rotation to under 360 makes rotateTo(degree + 720) run exactly
		// two more full turns plus the offset to the sector, easing out over 3 s.
		image_pointer.setRotation(image_pointer.getRotation()%360);//转了一圈
		SequenceAction action = Actions.sequence();
		action.addAction(Actions.rotateTo(degree + 360 * 2, 3, Interpolation.exp5Out));
		isStart = false;
		action.addAction(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			public boolean run(float delta, Actor actor) {
				canRestart = true;
				//数据添加到球里
				ball_nums = Math.max(0, ball_nums + ballNums[(int)(degree/45)]);
				daiji.setVisible(true);
				// Frees the spin particle that start created; this callback runs once per spin,
				// matching one create in start.
				run.free();
				drawBall(0,ball_nums);
				if (ballNums[(int)(degree/45)] < 0 && ball_nums == 4) {
					luckBall();
				}
				return true;
			}
		}));
		image_pointer.addAction(action);
	}
	
	/**
	 * Offer overlay inside LotteryGroup: 20 diamonds reset the count to 6 and save it. If diamonds
	 * are short, the purchase screen opens and the overlay stays up.
	 */
	private void luckBall() {
		Group luckGroup = new Group();
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyMainMenu.mengBanColor);
		luckGroup.addActor(mengban);
		MyImage image_luckBG = new MyImage(activityCenterAtlas.findRegion("19"),424,200,4);
		luckGroup.addActor(image_luckBG);
		MyImgButton button_luck = new MyImgButton(
				activityCenterAtlas.findRegion("17"),
				activityCenterAtlas.findRegion("17"),
				424,364,"redPacket",4);
		luckGroup.addActor(button_luck);
		button_luck.standOut(1.15f);
		
		MyImgButton button_cancle = new MyImgButton(
				activityCenterAtlas.findRegion("9"),
				activityCenterAtlas.findRegion("9"),
				723,95,"cancel",0);
		
		button_luck.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (MyData.gameData.getDiamond() >= 20) {
					MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 20);
					GRecord.writeRecord(0, MyData.gameData);
					luckGroup.remove();
					ball_nums = 6;
					drawBall(0,6);
				} else {
					MyMainMenu.me.initMXlibao(false);
				}
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}
		});
		
		button_cancle.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				luckGroup.remove();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}
		});
		luckGroup.addActor(button_cancle);
		LotteryGroup.addActor(luckGroup);
	}
	
	/********随机数***********/
	private int getRandom() {
		// Weights the result by the ball count. With 0 or 1 balls, values 5 to 7 map to sectors 1,
		// 3 and 5, so the count always rises by 1 to 3. With 2 or 3 balls, sector 4 (no change) is
		// added. Above 4 balls, values 1 to 3 map to sectors 7, 6 and 0, giving -2, -1 or 0.
		int i = 0;
		if (ball_nums == 0) {
			i = MathUtils.random(5,7);
		}else if (ball_nums == 1) {
			i = MathUtils.random(5,7);
		}else if (ball_nums == 2) {
			i = MathUtils.random(4,7);
		}else if (ball_nums == 3) {
			i = MathUtils.random(4,7);
		}else if (ball_nums > 6) {
			i = MathUtils.random(1,3);
		}else if (ball_nums > 5) {
			i = MathUtils.random(1,3);
		}else if (ball_nums > 4) {
			i = MathUtils.random(1,3);
		}else if (ball_nums > 3) {
			// MathUtils.random(20) returns 0 to 20 inclusive, so at exactly 4 balls the -3 sector
			// has a 1 in 21 chance. Otherwise values 1 to 6 cover sectors with changes from -2 to
			// +2.
			if (MathUtils.random(20) < 1) {
				i = 0;
			}else {
				i = MathUtils.random(1,6);
			}
		}else {
			// Reached only for a negative count, and any of the eight slots can come up.
			i = MathUtils.random(0,7);
		}
		return i;
	}
	
	//--------------------------------------

	//添加球
	public void drawBall(int existBall,int num) {
		// Saves the ball_nums field, not the num argument, so callers must update ball_nums before
		// drawing.
		if (isBossOrEndless) {
			MyData.gameData.setBossEndLessBallNum(ball_nums);
		}else {
			MyData.gameData.setEndLessBallNum(ball_nums);
		}
		GRecord.writeRecord(0, MyData.gameData);
		int agoBall = ball_arr.size;
		//清除
		if (ball_arr != null) {
			for (int i = 0; i < ball_arr.size; i++) {
				ball_arr.get(i).remove();
			}
			ball_arr.clear();
		}
		if (num > 0) {
			for (int i = 0; i < num; i++) {
				// Balls are laid out left to right, 57 units apart, starting at x = 97 + 57 *
				// existBall on the y = 349 row.
				MyImage image_ball = new MyImage(activityCenterAtlas.findRegion("20"),
						57*(existBall)+97+(57*i),349,4);
				ball_arr.add(image_ball);
				LotteryGroup.addActor(image_ball);
				// Only balls beyond the previous count get the acquire effect. Example: going from
				// 3 to 5 balls plays it for i = 3 and i = 4.
				if (i > agoBall-1) {
					ui_dazhuanpan_huode.create(image_ball.getX(), image_ball.getY(), LotteryGroup);
				}
			}
		}
	}

	private void exitGroup() {
		if (canRestart) {
			// Fades to 0.1 alpha over 0.3 s; the matching 0.3 s delay lets the fade finish before
			// this group is detached and its children cleared.
			LotteryGroup.addAction(Actions.alpha(0.1f, 0.3f));
			Action action_clear = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					LotteryGroup.remove();
					remove();
					clear();
					return true;
				}
			});
			addAction(Actions.sequence(Actions.delay(0.3f),action_clear));
		}
	}
}
