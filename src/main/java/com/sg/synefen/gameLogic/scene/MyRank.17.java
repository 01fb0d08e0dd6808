package com.sg.synefen.gameLogic.scene;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.action.exAction.GSimpleAction.GActInterface;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GMessage;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GScreenshotFactory;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.MyNumber;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Screen holding the upload/screenshot panel and the fail/revive panel. Static fields are shared
 * by every instance of this screen.
 */
public class MyRank extends GScreen{
	public static TextureAtlas mapObjectsAtlas ;//图片资源加载
	private TextureAtlas plotBattlefieldAtlas ;//图片资源加载

	public static int distance = 0;
	public static GNumSprite distanceNumber;
	public static int lastJourney;
	public static int huaFeiKaNum;
	public static GNumSprite socreNumber;//赋值得分数
	private int roleRelay = 0;// 角色接力计数变量
	private int deathFly = 0;// 死亡动作变量
	 private float delta = 0;// 计时累加变量
	private long pwsServerTime;// 服务器时间毫秒数
	private int reBirth = 0; // 玩家挂掉复活次数
	private Runnable pwsServerRunnable;// 服务器时间线程对象
	private Thread pwsServerThread;// 服务器时间线程对象


	/**
	 * 传入毫秒数，返回 yyyy/MM/dd hh:mm:ss 格式的时间
	 */
	public static String formatTimeYDH(long millis) {
		// "hh" is the 12-hour field and no am/pm marker is printed, so 01:00 and 13:00 print the
		// same.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss");
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(millis);
		String timeYDH = formatter.format(calendar.getTime());
		return timeYDH;
	}

	private void initShangchuan() {
		// 1 处理截屏菜单
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyMainMenu.mengBanColor);
		GStage.addToLayer(GLayer.most, mengban);
		MyImage base = new MyImage(plotBattlefieldAtlas.findRegion("63"),
				424, 240, 4);
		final Label time = new Label(formatTimeYDH(pwsServerTime), new LabelStyle(MyMainMenu.buyFont,
				new Color(1, 1, 1, 1)));
		time.setPosition(200, 103);
		// Starts the ticking thread only once per screen instance, so reopening the panel does not
		// add a second tick. The loop never ends, and an interrupt only prints and keeps going.
		if (pwsServerRunnable == null && pwsServerThread == null) {
			// 每秒把服务器时间加一秒
			pwsServerRunnable = new Runnable() {
				@Override
				public void run() {
					while (true) {
						try {
							Thread.sleep(1000);
							pwsServerTime += 1000;
						} catch (InterruptedException e1) {
							e1.printStackTrace();
						}
					}
				}
			};
			// 启动 运行线程
			pwsServerThread = new Thread(pwsServerRunnable);
			pwsServerThread.start();
		}
		// Re-reads the ticking time on every frame, so the label follows the background thread.
		Group titleGroup = new Group() {
			@Override
			public void act(float delta) {
				time.setText(formatTimeYDH(pwsServerTime));
				super.act(delta);
			}
		};
		MyImgButton sava = new MyImgButton(plotBattlefieldAtlas.findRegion("64"),
				plotBattlefieldAtlas.findRegion("64"), 404, 201, "sava",
				0);
		MyImgButton back = new MyImgButton(plotBattlefieldAtlas.findRegion("65"),
				plotBattlefieldAtlas.findRegion("65"), 773, 109, "back",
				0);
		Label account = new Label(String.valueOf(MyData.gameData.getUserId()),
				new LabelStyle(MyMainMenu.buyFont, new Color(1, 1, 1, 1)));
		account.setPosition(175, 180);

		String nowRole = null;
		switch (MyData.gameData.getRoleSelectId()) {
		case 0:
			nowRole = "梦比优斯(Lv" + MyData.gameData.getRoleLev_0() + ")";
			break;
		case 1:
			nowRole = "赛罗(Lev" + MyData.gameData.getRoleLev_1() + ")";
			break;
		case 2:
			nowRole = "贝利亚(Lev" + MyData.gameData.getRoleLev_2() + ")";
			break;
		case 3:
			nowRole = "艾美拉娜公主(Lev" + MyData.gameData.getRoleLev_3() + ")";
			break;
		case 4:
			nowRole = "银河(Lev" + MyData.gameData.getRoleLev_4() + ")";
			break;
		}

		Label name = new Label(nowRole, new LabelStyle(MyMainMenu.buyFont, new Color(1,
				1, 1, 1)));
		name.setPosition(188, 206);
		name.setFontScale(0.8f);
		Label soucre = new Label(String.valueOf(socreNumber.getNum()),
				new LabelStyle(MyMainMenu.buyFont, new Color(1, 1, 1, 1)));
		soucre.setPosition(188, 234);
		// This local label hides the static distanceNumber field inside this method. It shows
		// distance plus lastJourney.
		Label distanceNumber = new Label(String.valueOf(distance + lastJourney),
				new LabelStyle(MyMainMenu.buyFont, new Color(1, 1, 1, 1)));
		distanceNumber.setPosition(188, 260);
		Label reBirthTime = new Label(String.valueOf(reBirth), new LabelStyle(
				MyMainMenu.buyFont, new Color(1, 1, 1, 1)));
		reBirthTime.setPosition(188, 286);
		Label record = new Label(String.valueOf(MyData.gameData.getMyPwsScore()),
				new LabelStyle(MyMainMenu.buyFont, new Color(1, 1, 1, 1)));
		record.setPosition(264, 317);
		titleGroup.addActor(base);
		titleGroup.addActor(time);
		titleGroup.addActor(sava);
		titleGroup.addActor(back);
		titleGroup.addActor(account);
		titleGroup.addActor(name);
		titleGroup.addActor(soucre);
		titleGroup.addActor(distanceNumber);
		titleGroup.addActor(reBirthTime);
		titleGroup.addActor(record);
		GStage.addToLayer(GLayer.most, titleGroup);

		// Grows from 30% to full size around (424, 240), the centre of the 848x480 screen.
		Action alpha = Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out);
		titleGroup.setOrigin(424, 240);
		titleGroup.setScale(0.3f, 0.3f);
		titleGroup.addAction(alpha);

		sava.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				MyMainMenu.hint("已保存在相册", MyMainMenu.buyFont,
						new Color(1, 1, 1, 1), 40);
				GScreenshotFactory.saveScreenshot();
			}
		});
		back.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_cancel.ogg");
				Action alpha = Actions.scaleTo(0.3f, 0.3f, 0.3f,
						Interpolation.pow2In);
				Action backToNext = GSimpleAction
						.simpleAction(new GActInterface() {
							@Override
							public boolean run(float delta, Actor actor) {
								GStage.removeActor(GLayer.most, titleGroup);
								GStage.removeActor(GLayer.most, mengban);
								return false;
							}
						});
				// The panel shrinks back before both the panel and its mask are removed.
				Action actionaa = Actions.sequence(alpha, backToNext);
				titleGroup.addAction(actionaa);
			}
		});
	}
	/**
	 * 数字变化Action
	 */
	public static Action changeNumAction(final MyNumber myNumber,
			final int startNum, final int endNum, final float time) {
		return GSimpleAction.simpleAction(new GActInterface() {
			float runTime;
			// Example: startNum 0, endNum 500, time 1 s; after 0.25 s the number shows (int)(0 +
			// 500*0.25/1) = 125.
			int cha = endNum - startNum;
			@Override
			public boolean run(float delta, Actor actor) {
				boolean finish = false;
				runTime += delta;
				// The last frame sets endNum exactly, so the truncation below never leaves the
				// number short. If time <= 0 this branch runs on the first frame.
				if (runTime >= time) {
					myNumber.setNum(endNum);
					finish = true;
				} else {
					int temp = (int) (startNum + cha * runTime / time);
					myNumber.setNum(temp);
					// This plays on every frame while the number counts, not once.
					GSound.playSound("u_score.ogg");
				}
				// Returns true only once endNum is reached.
				return finish;
			}
		});
	}
	//===================fail===================================			
	private GGroupEx group_fail;
	private TextureAtlas battleField;
	private GParticleSprite libaop;
	private float failparLength;
	private MyNumber distanceLast;
	private MyImage failpar;
	private int index;
	private GParticleSystem ui_score;
	private GParticleSprite ui_Sprite;
	private GParticleSystem ui_FuHuoAnNiu;
	private void initFail(){
		System.out.println("fail");
		GSound.playSound("bunengdaoxia.ogg");
		battleField = GAssetsManager.getTextureAtlas("battlefield.pack");
		group_fail = new GGroupEx();
		Group group_over = new Group();
		String str_img;
		int int_num;
		
		// Model type 1 shows distanceLast. Other modes show the distance still left to the best
		// distance, which can be negative.
		if(MyMainMenu.modelType ==1){
			str_img ="17";
			int_num =distanceLast.getNum();
		}else{
			str_img ="18";
			int_num =MyData.gameData.getMaxDistance()-distanceNumber.getNum();
		}
		GNumSprite num_fail = new GNumSprite(mapObjectsAtlas.findRegion("34"),int_num, -4,(byte) 0);
		num_fail.setPosition(506, 100);
		// 复活失败图显示各种东西
		MyImage reviveImage = new MyImage(battleField.findRegion("0"),379,
				234, 4);
		MyImage reviveNumImage = new MyImage(battleField.findRegion(str_img),544
				,124, 4);
		String diamString = "000";
		String reviveButtonName = "20";
		// Revive price is (reBirth+1)*20 capped at 100: 20, 40, 60, 80, then 100 from the fifth
		// revive on. In endless mode it is reBirth*20, so the first shows 0. The charge at the
		// revive tap uses the same formula, so change both together.
		if (MyMainMenu.rankId > 3 || MyMainMenu.modelType != 1) {
			diamString = "" + Math.min(100, ((reBirth+1)*20));
			if (MyMainMenu.isEndless) {
				diamString = "" + Math.min(100, ((reBirth)*20));
			}
			reviveButtonName = "1";
		}
		// Free first revive in endless mode. This test must stay the same as the free branch of
		// the tap handler and the complement used for the progress bar.
		if(MyMainMenu.modelType != 1 && reBirth < 1 && MyMainMenu.isEndless&&huaFeiKaNum<70){
			diamString  = "000";
			reviveButtonName = "20";
		}
		MyImgButton reviveButton = new MyImgButton(battleField
				.findRegion(reviveButtonName), battleField
				.findRegion(reviveButtonName), 490, 360, "revive",
				0);
		MyImage reviveDiamTitle = new MyImage(battleField.findRegion("2"),
				384, 383, 4);
		// Turns on markup for the shared font so "[LIGHT_GRAY]" is read as a colour tag. This
		// affects every label drawn with buyFont.
		MyMainMenu.buyFont.setMarkupEnabled(true);
		Label reviveDiam = new Label("[LIGHT_GRAY]" + diamString, new LabelStyle(
				MyMainMenu.buyFont, new Color(1, 1, 1, 1)));
		reviveDiam.setPosition(346, 375);
		reviveDiam.setFontScale(0.8f); // 字体缩放为0.8倍
		failpar = new MyImage(battleField.findRegion("3"), 298, 340, 0, true);
		failparLength = failpar.getWidth();
		reviveButton.setTouchable(Touchable.enabled);
		reviveButton.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// The button moves by (-2, -1) and back within the same call, so its position does
				// not change.
				reviveButton.setPosition(reviveButton.getX() - 2,
						reviveButton.getY() - 1);
				GSound.playSound("u_buttom.ogg");
				reviveButton.setPosition(reviveButton.getX() + 2,
						reviveButton.getY() + 1);
				// Free path: rank 3 or lower in model type 1, or the free endless case above. No
				// diamonds are taken.
				if (MyMainMenu.rankId <= 3 && MyMainMenu.modelType == 1 || MyMainMenu.modelType != 1 && reBirth < 1 && MyMainMenu.isEndless && huaFeiKaNum<70) {
					GStage.removeActor(GLayer.top, group_fail);
					if (libaop != null) {
						libaop.free();
						libaop = null;
					}
					setPause(false);
					reBirth += 1;
					index = 0;
					reBegin();
					// 每次复活都是重置各种角色接力的计数变量
					if (roleRelay == 4) {
						roleRelay = 0;
					}
					if (deathFly == 4) {
						deathFly = 0;
					}
					eatItem_rush(4);
				} else {
					// Must match the price shown in diamString.
					int diamond = Math.min(100, ((reBirth+1)*20));
					 if (MyMainMenu.isEndless) {
						 diamond = Math.min(100, ((reBirth)*20));
					} 
					// 是不是要消耗钻石
					if (MyMainMenu.isCaseA) {
						if (MyData.gameData.getDiamond() >= diamond) {
							MyData.gameData.setDiamond(MyData.gameData.getDiamond()- diamond);
							GStage.removeActor(GLayer.top, group_fail);
							if (libaop != null) {
								libaop.free();
								libaop = null;
							}
							setPause(false);
							reBirth += 1;
							index = 0;
							if (MyMainMenu.isCaseA)
								reBegin();
							// 每次复活都是重置各种角色接力的计数变量
							if (roleRelay == 4) {
								roleRelay = 0;
							}
							if (deathFly == 4) {
								deathFly = 0;
							}
							MyMainMenu.saveMedalData(4, 1);
							eatItem_rush(4);
							if (MySwitch.isStatistics) {
								MySwitch.mapTalkingData = new HashMap<>();
								MySwitch.mapTalkingData.put("复活", "复活");
								GMain.payInter.updateGameData("复活",MySwitch.mapTalkingData);
							}
						} else {
							failpar.clearActions();
							if(MySwitch.isXiaoMi2){
								// diamond is always a multiple of 20 from 0 to 100. Tier 1 is 20,
								// tier 2 is 40/60, tier 3 is 80/100. 0 matches no case.
								switch (diamond) {
								case 20:
									initDiamonShortage(false, true, false, false,1);
									break;
								case 40:
								case 60:
									initDiamonShortage(false, true, false, false,2);
									break;
								case 80:
								case 100:
									initDiamonShortage(false, true, false, false,3);
									break;
								}
							}else if (MyMainMenu.isCaseA) {
								initDiamonShortage(false, true, false, false,35);
							} else {
								System.out.println("------2");
								initMXlibao(false, true, false, false);
							}
							MyMainMenu.hint("钻石不足！~", MyMainMenu.buyFont, new Color(1, 1, 1, 1), 10);
						}
					}else{
						failpar.clearActions();
						isFailLibao =true;
						// isCaseA is false here, so clickGift always sends exactly one GMessage
						// for the price tier.
						clickGift(MyMainMenu.isCaseA, diamond);
					}
				}
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
			}
		});
		GShapeSprite screen = new GShapeSprite();
		screen.createRectangle(true, -30, 0, 848, 480);
		screen.setColor(MyMainMenu.mengBanColor);
		// In model type 2 with the best already passed, a different image is shown and the number
		// is hidden. Endless mode below overrides this.
		if (MyMainMenu.modelType == 2 && int_num < 0) {
			reviveNumImage.setTextureRegion(battleField.findRegion("16"));
			reviveNumImage.setWidth(battleField.findRegion("16")
					.getRegionWidth());
			reviveNumImage.setHeight(battleField.findRegion("16")
					.getRotatedPackedHeight());
			num_fail.setVisible(false);
		}
		if (MyMainMenu.isEndless) {
			reviveNumImage.setTextureRegion(battleField.findRegion("21"));
			reviveNumImage.setWidth(battleField.findRegion("21")
					.getRegionWidth());
			reviveNumImage.setHeight(battleField.findRegion("21")
					.getRotatedPackedHeight());
			num_fail.setVisible(false);
		}

		group_fail.addActor(screen);
		ui_Sprite = ui_score.create(402, 185, group_over);
		group_over.addActor(reviveImage);
		group_over.addActor(reviveNumImage);
		group_over.addActor(num_fail);
		group_over.addActor(reviveButton);
		group_over.addActor(reviveDiam);
		group_over.addActor(reviveDiamTitle);

		// 这个进度条功能是实现礼包和钻石购买界面的切换
		if ((MyMainMenu.rankId > 3 || MyMainMenu.modelType != 1)
				&& (MyMainMenu.modelType == 1 || reBirth >= 1 || !MyMainMenu.isEndless || huaFeiKaNum >= 70)) {
			group_over.addActor(failpar);
		}
		fail_action(group_over, group_fail);
		// x = 424 - width + 47; a 100 px wide button lands at 371. The particle below is centred
		// on the button, so it must be created after this move.
		reviveButton.setPosition(
				(424 - reviveButton.getWidth()) + 47,
				reviveButton.getY() - 65);
		libaop = ui_FuHuoAnNiu.create(reviveButton.getX()
				+ reviveButton.getWidth() / 2, reviveButton.getY()
				+ reviveButton.getHeight() / 2, group_over);
		// Offsets the mask, drawn from x = -30, so it covers 0 to 848 on screen.
		group_fail.setPosition(30, 0);
		GStage.addToLayer(GLayer.top, group_fail);
		// Both values are literals, which Java interns, so this reference test is true exactly
		// when the paid button "1" was chosen.
		if (reviveButtonName != "20") {
			if (MyMainMenu.isCaseA) {
				failpar.addAction(failparAction());
			} else {
				System.out.println("-------1");
				addLibao(false, true, false, false);
			}
		}
	}
	private boolean isFailLibao;
	private void clickGift(boolean iscaseA,int number) {
		if (iscaseA == false) {
			switch (number) {
			case 20:
				GMessage.send(1);
				break;
			case 40:
			case 60:
				GMessage.send(2);
				break;
			case 80:
			case 100:
				GMessage.send(3);
				break;
			default:
				GMessage.send(4);
				break;
			}
		}
	}

	private Action failparAction() {
		// Repeats forever, once per frame, shrinking the bar by 0.7 px each time. A 300 px bar
		// empties after about 429 frames, roughly 7 s at 60 fps.
		Action failparaction = Actions.repeat(-1, Actions.run(new Runnable() {
			public void run() {
				failparLength -= 0.7f;
				if (failparLength <= 0) {
					failpar.setTouchable(Touchable.disabled);
					// Removes failpar's actions, including this repeat, so the timeout branch runs
					// once. The clip update below still runs on that pass.
					failpar.clear();

					if (MySwitch.isDXSDK || MySwitch.isXiaoMi
							|| MySwitch.isShopNoGift) {
						changeFail();
					} else {
						System.out.println("-------0");
						initMXlibao(false, false, false, true);
					}
					if (libaop != null) {
						libaop.free();
						libaop = null;
					}
				}
				failpar.setClipArea(battleField.findRegion("3").getRegionX(),
						battleField.findRegion("3").getRegionY()
								- failpar.getHeight(), failparLength,
						failpar.getHeight());
			}
		}));
		return failparaction;
	}

	/**
	 * Starts 400 px below, tilted 10 degrees and transparent, then rises and fades in over 0.2 s.
	 * It then bounces by 40, 30, 20 and 10 px. The offsets and rotations (-10, -5, +5, +2, -2)
	 * each sum to zero, so the panel ends level at y 0.
	 */
	private void fail_action(Actor actor, Group group) {
		actor.setOrigin(424, 240);
		actor.rotateBy(10); // 初始倾斜10度
		actor.setPosition(0, -400);
		actor.setColor(1, 1, 1, 0);
		Action action_move = Actions.moveBy(0, 400, 0.2f);
		Action reviveImage_alpha = Actions.alpha(1, 0.2f, Interpolation.pow5Out);
		Action action1 = Actions.parallel(Actions.moveBy(0, -40, 0.1f),
				Actions.rotateBy(-10, 0.1f));
		Action action2 = Actions.parallel(Actions.moveBy(0, 40, 0.1f),
				Actions.rotateBy(-5, 0.1f));
		Action action3 = Actions.parallel(Actions.moveBy(0, -30, 0.1f),
				Actions.rotateBy(5, 0.1f));
		Action action4 = Actions.parallel(Actions.moveBy(0, 30, 0.1f),
				Actions.rotateBy(2, 0.1f));
		Action action5 = Actions.parallel(Actions.moveBy(0, -20, 0.1f),
				Actions.rotateBy(-2, 0.1f));
		Action action6 = Actions.parallel(Actions.moveBy(0, 20, 0.1f));
		Action action7 = Actions.parallel(Actions.moveBy(0, -10, 0.1f));
		Action action8 = Actions.parallel(Actions.moveBy(0, 10, 0.1f));
		Action reviveImage_parallel = Actions.parallel(action_move,
				reviveImage_alpha);
		Action action_fail1 = Actions.sequence(action1, action2, action3,
				action4, action5, action6, action7, action8);
		Action action_fail = Actions.sequence(reviveImage_parallel, action_fail1);
		actor.addAction(action_fail);
		group.addActor(actor);
	}
}
