package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GMessage;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyGameData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.TimeCount;
import java.util.Calendar;

public class MyMainMenu extends GScreen {
	public static TextureAtlas anniuAtlas;
	public static TextureAtlas public2Atlas;
	public static TextureAtlas publicAtlas;

	public static GGroupEx menuBar;

	public static boolean isCaseA = true;
	public static MyMainMenu me;

	public static GParticleSystem ui_mingxingdalibao;// 明星大礼包粒子
	public static GParticleSystem particle_ui_lijigoumai;
	// 购买界面的立即购买按钮下的粒子
	private GParticleSprite lijigoumai;

	public static BitmapFont buyFont;

	public static TimeCount timeCount;

	private static GGroupEx mengban;

	/** 蒙版的颜色 **/
	public static Color mengBanColor;



	private static boolean isBuyMenu = false;
	/**
	 * f chooses where the panel slides in from: true starts it 480 above, false 480 below. In both
	 * cases it slides to 0 over 0.3 s.
	 */
	public void initMXlibaoB(boolean f) {


		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 960);
		mengban.setColor(mengBanColor);
		final GGroupEx libao = new GGroupEx();
		MyImage base2 = new MyImage(publicAtlas.findRegion("mxlb1"), 644, 260, 4);

		String lijigoumaiString ="045a";
		if (MySwitch.islijigoumai) {
			lijigoumaiString = "050";
		}
		MyImage base1;
		 MyImgButton no ;
		if (isCaseA) {
			base1 = new MyImage(public2Atlas.findRegion("mxlb"), 424, 180, 4);
			no = new MyImgButton(anniuAtlas.findRegion("05"),
					anniuAtlas.findRegion("05"), 680, 60, "no", 0);
			
		}
		else {
			// Outside case A, this branch always uses "045a" and hides base2, whatever
			// MySwitch.islijigoumai says.
			lijigoumaiString ="045a";
			base2.setVisible(false);
			base1 = new MyImage(public2Atlas.findRegion("15bb"), 424, 180, 4);
			 no = new MyImgButton(publicAtlas.findRegion("7bb"), publicAtlas.findRegion("7bb"), 715, 110,
					"no", 0);
		
		}
		MyImgButton yes = new MyImgButton(anniuAtlas.findRegion(lijigoumaiString),
				anniuAtlas.findRegion(lijigoumaiString), 339, 320, "yes", 0);

		libao.addActor(mengban);
		libao.addActor(base1);
		// The particle is created after base1 and before base2, so it draws between them inside
		// the group.
		ui_mingxingdalibao.create(base1.getX(), base1.getY(), libao);
		libao.addActor(base2);
		libao.addActor(yes);
		libao.addActor(no);
		GStage.addToLayer(GLayer.most, libao);
		
		yes.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Message 35 is sent on every release, but the panel is removed only while
				// isBuyMenu is set.
				if (isBuyMenu)
				{
					GStage.removeActor(GLayer.top, libao);
				}
				GMessage.send(35);
			}
		});

		no.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// The panel slides down off screen first. It is removed and cleared only after the
				// slide ends, so the exit animation stays visible.
				Action move = Actions.moveTo(0, -480, 0.3f,
						Interpolation.pow3Out);
				Action remove = GSimpleAction
						.simpleAction(new GSimpleAction.GActInterface() {

							@Override
							public boolean run(float delta, Actor actor) {


								GStage.removeActor(GLayer.top, libao);
								
								libao.clear();
								
								return true;
							}

						});
				libao.addAction(Actions.sequence(move, remove));
				
			}
		});
		if (f) {
			libao.setPosition(0, 480);
		}
		else {
			libao.setPosition(0, -480);
		}
		
		Action move = Actions.moveTo(0, 0, 0.3f,
				Interpolation.pow3Out);
		libao.addAction(move);
		yes.standOut(1.15f);
	}
	private void initXSLiBao() {
	

		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		GStage.addToLayer(GLayer.top, mengban);
		final GGroupEx libaoXS = new GGroupEx();
		MyImage base1 = new MyImage(publicAtlas.findRegion("0102"), 456, 186, 4);
		MyImgButton yes = new MyImgButton(anniuAtlas.findRegion("045"),
				anniuAtlas.findRegion("045"), 184, 302, "yes", 0);
	
		MyImgButton button2 = new MyImgButton(anniuAtlas.findRegion("058"),
				anniuAtlas.findRegion("058"), 474, 302, "button1", 0);
	


		libaoXS.addActor(base1);
		libaoXS.addActor(yes);
		libaoXS.addActor(button2);
		GStage.addToLayer(GLayer.top, libaoXS);
		// The panel starts one screen height above and settles at y 40.
		libaoXS.setPosition(0, 480);
		Action move = Actions.moveTo(0, 40, 0.3f,
				Interpolation.pow3Out);
		libaoXS.addAction(move);
		yes.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				// Grants 15 diamonds, 1000 gold and 3 shields. The flag then keeps this gift from
				// being granted again.
				MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 15);
				MyData.gameData.setGold(MyData.gameData.getGold() + 1000);
				MyData.gameData.setShield(MyData.gameData.getShield() + 3);
				hint("获得：15钻,1000金币,护盾x3", buyFont,
						new Color(1, 1, 1, 1), 60);
				MyData.gameData.setGetXSlibao(true);
				// Clearing the whole top layer removes both the overlay and this panel. The menu
				// bar is then rebuilt through the static me, so me must already be set.
				GStage.clearLayer(GLayer.top);
				GStage.removeActor(GLayer.ui, menuBar);

				me.initMenuBar();

			}
		});

	}

	/**
	 * Shown only while this gift has not been bought. bool decides which message the buy button
	 * sends: 28 when true, 0 when false.
	 */
	private void initTYLiBao(boolean bool) {
		if (!MyData.gameData.isBuyTiYanLiBao()) {
			String str_base1Name = "tylb2";
			String str_noName = "05";

			int noButton_X = 690;
			int yesButton_X = 329;

			int yesButton_y = 312;

			GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setColor(mengBanColor);
			GStage.addToLayer(GLayer.top, mengban);
			final GGroupEx libaoTY = new GGroupEx();
			MyImage base1 = new MyImage(
					public2Atlas.findRegion(str_base1Name), 414, 186, 4);
			MyImage base2 = new MyImage(
					publicAtlas.findRegion("0101"), 586, 159, 4);
			MyImgButton no;
			String yes_name = "045";
			if (MySwitch.isYDUser || MySwitch.isDXSDK) {
				yes_name = "050";
			}
			if (MySwitch.islijigoumai) {
				yes_name = "050";
			}
			// Later checks override earlier ones. Outside case A the button is always "045a",
			// whatever the SDK and purchase switches say.
			if (!isCaseA) {
				yes_name = "045a";

			}
			MyImgButton yes = new MyImgButton(
					anniuAtlas.findRegion(yes_name), anniuAtlas
							.findRegion(yes_name), yesButton_X, yesButton_y,
					"yes", 0);
			if (isCaseA) {
				no = new MyImgButton(anniuAtlas.findRegion(str_noName),
						anniuAtlas.findRegion(str_noName), noButton_X,70,
						"no", 0);
			}
			else {
				base1 = new MyImage(public2Atlas.findRegion("14bb"), 414, 186, 4);
				no = new MyImgButton(publicAtlas.findRegion("7bb"),
						 publicAtlas.findRegion("7bb"), 710,112,
						"no", 0);
			}

		
			libaoTY.addActor(base1);
			if (isCaseA) {
				libaoTY.addActor(base2);
			}

			libaoTY.addActor(yes);

			// The particle is centred on the yes button and added just after it, so it draws on
			// top of the button. lijigoumai keeps only the most recent particle.
			lijigoumai = particle_ui_lijigoumai.create(
					yes.getX() + yes.getWidth() / 2, yes.getY()
							+ yes.getHeight() / 2, libaoTY);

			libaoTY.addActor(no);
			GStage.addToLayer(GLayer.top, libaoTY);
			libaoTY.setPosition(0, 480);
			Action move = Actions.moveTo(0, 40, 0.3f,
					Interpolation.pow3Out);
			libaoTY.addAction(move);
			yes.addListener(new MyInputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					GSound.playSound("u_btn_click.ogg");
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {

					if (bool) {

						GMessage.send(28);

					} else {
						GMessage.send(0);
					}

				}
			});

			no.addListener(new MyInputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					Action move = Actions.moveTo(0, -480, 0.3f,
							Interpolation.pow3Out);
					Action remove = GSimpleAction
							.simpleAction(new GSimpleAction.GActInterface() {

								@Override
								public boolean run(float delta, Actor actor) {
									GStage.removeActor(GLayer.top, libaoTY);
									GStage.removeActor(GLayer.top, mengban);
									libaoTY.clear();
									return true;
								}

							});
					// The overlay fades to 0.1 alpha during the same 0.3 s as the slide-out. After
					// that, both are removed together.
					mengban.addAction(Actions.alpha(0.1F, 0.3F));
					libaoTY.addAction(Actions.sequence(move, remove));
				}
			});

		}

	}
	private void initGetNewYearLiBao() {

		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		GStage.addToLayer(GLayer.top, mengban);
		final GGroupEx Group_newYear = new GGroupEx();
		MyImage image_newyear = new MyImage(publicAtlas.findRegion("newyear"), 424, 198, 4);

		MyImgButton yes = new MyImgButton(
				anniuAtlas.findRegion("045a"), anniuAtlas
						.findRegion("045a"), 329, 350,
				"yes", 0);
		Group_newYear.addActor(image_newyear);
		Group_newYear.addActor(yes);
		lijigoumai = particle_ui_lijigoumai.create(
				yes.getX() + yes.getWidth() / 2, yes.getY()
						+ yes.getHeight() / 2, Group_newYear);
		GStage.addToLayer(GLayer.top, Group_newYear);
		Action move = Actions.moveTo(0, 0, 0.3f,
				Interpolation.pow3Out);
		Group_newYear.addAction(move);
		yes.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				// Grants 1888 gold, 20 diamonds, 1 death dash and 1 shield. The record is written
				// to slot 0 straight away, so the reward is saved even if the panel never finishes
				// closing.
				MyData.gameData.setGold(MyData.gameData.getGold() + 1888);
				MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 20);
				MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+1);
				MyData.gameData.setShield(MyData.gameData.getShield() + 1);
				GSound.playSound("u_shoping.ogg");
				hint("获得1888金币，20钻石，1护盾，1死亡冲刺", buyFont,
						new Color(1, 1, 1, 1), 60);
				
				MyData.gameData.setGetNewYearLiBao2(true);

				GRecord.writeRecord(0, MyData.gameData);
				Action move = Actions.moveTo(0, -480, 0.3f,
						Interpolation.pow3Out);
				Action remove = GSimpleAction
						.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor actor) {
								GStage.removeActor(GLayer.top, Group_newYear);
								GStage.removeActor(GLayer.top, mengban);
								Group_newYear.clear();
								// Once dismissed, this can lead straight into the trial gift,
								// whose buy button then sends message 28.
								if (MySwitch.isGGLiBaoShow) {
									initTYLiBao(true);
								}

								return true;
							}

						});


				Group_newYear.addAction(Actions.sequence(
						move, remove));
				
			
			}
		});
	
	}
	

	/**
	 * Returns the approximate number of days from the given date to the date in c. month is
	 * 1-based, matching the +1 applied to Calendar.MONTH. Any gap of two or more months, or two or
	 * more years, gives 100, so callers only need to tell 0, 1 and "2 or more" apart.
	 */
	private int checkDay(Calendar c, int year, int month, int day) {
		int curYear = c.get(Calendar.YEAR);
		int curMonth = c.get(Calendar.MONTH) + 1;
		int curDay = c.get(Calendar.DATE);
		int tempMonth = 0;
		if (curYear - year < 2) {
			// Months between the two dates, across at most one year boundary. For month 12 stored
			// and month 1 current in the next year: 1 * 12 + 1 - 12 = 1.
			tempMonth = (curYear - year) * 12 + curMonth - month;
			if (tempMonth < 2) {
				// The length of the stored month converts the month gap into days. For month 3,
				// day 30 stored and month 4, day 2 current: 1 * 31 + 2 - 30 = 3.
				if (month == 1 || month == 3 || month == 5 || month == 7
						|| month == 8 || month == 10 || month == 12) {
					return tempMonth * 31 + curDay - day;
				} else if (month == 4 || month == 6 || month == 8
						|| month == 9 || month == 11) {
					return tempMonth * 30 + curDay - day;
				} else {
					// Every month not listed above counts as 28 days.
					return tempMonth * 28 + curDay - day;
				}
			} else {
				return 100;
			}
		} else {
			return 100;
		}
	}


	private int whatDay;

	/**
	 * Updates the consecutive-login counter and returns whether today's gift has already been
	 * taken. A gap of 2 or more days resets the streak to 0, a gap of exactly 1 day extends it,
	 * and 0 or fewer leaves it unchanged and marks today as taken.
	 */
	private boolean judgeWhatDay() {
		int getDay = MyData.gameData.getLandingDays();
		int year = MyData.gameData.getFirstlandingYear();
		int month = MyData.gameData.getFirstlandingMounth();
		int day = MyData.gameData.getFirstlandingDay();
		if (checkDay(MyGameData.c, year, month, day) >= 2) {
			getDay = 0;
			MyData.gameData.setTakenGiftToday(false);
		} else if (checkDay(MyGameData.c, year, month, day) > 0) {
			getDay = getDay + 1;
			MyData.gameData.setTakenGiftToday(false);
		} else {
			MyData.gameData.setTakenGiftToday(true);
		}
		// The streak is capped at 8, so whatDay always stays within 0..8.
		if (getDay > 8) {
			getDay = 8;

		}
		MyData.gameData.setLandingDays(getDay);
		whatDay = MyData.gameData.getLandingDays();
		return MyData.gameData.isTakenGiftToday();
	}


	/**
	 * Stores the current month 1-based so it reads the same way checkDay does.
	 */
	public static void saveTime() {
		MyData.gameData.setTimeM(timeCount.getTime().getMin());
		MyData.gameData.setTimeS(timeCount.getTime().getSecond());
		MyData.gameData.setLastYear(Calendar.getInstance().get(
				Calendar.YEAR));
		MyData.gameData.setLastMonth(Calendar.getInstance().get(
				Calendar.MONTH) + 1);
		MyData.gameData.setLastDay(Calendar.getInstance().get(
				Calendar.DATE));
		MyData.gameData.setLastHour(Calendar.getInstance().get(
				Calendar.HOUR_OF_DAY));
		MyData.gameData.setLastMin(Calendar.getInstance().get(
				Calendar.MINUTE));
		MyData.gameData.setLastSecond(Calendar.getInstance().get(
				Calendar.SECOND));
	}


}
