package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GMessage;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;

public class MyRank extends GScreen{
	private boolean isReStartLibao;
	private boolean isRushLibao;
	private boolean isFailLibao;
	private GParticleSystem chaozhilibao2;
	private float alpha = 0.5f;		//背景alpha值
	private MyImage failpar;
	private GGroupEx group_fail;
	private GParticleSprite lijigoumai;

	/**
	 * Builds the gift-pack popup over the whole stage; the flags say which flow opened it and
	 * decide what resumes when it closes.
	 */
	public void addLibao2(final boolean isPause,final boolean isFail,
			final boolean isRush,final boolean isReStart) {

		String str_noName = "06";
		String str_yesName = "045a";
		String str_base3 = "czlb2";
		String str_base4 = "hhlb4";
		int noButton_X = 690;
		int noButton_Y = 40;
		int yesButton_X = 339;
		int yesButton_Y = 320;
		// These switches use different button art and put both buttons on one row at y=320, side
		// by side.
		if (MySwitch.isYDUser||MySwitch.isDXSDK) {
			str_noName  = "052";
			str_yesName = "050";
			yesButton_X = 474;
			yesButton_Y = 320;
			noButton_X 	= 289;
			noButton_Y 	= 320;
		}
		if (MySwitch.islijigoumai) {
			str_yesName = "050";
		}

		MyImage base3_1;
		MyImage base3_2;
		MyImage base4_2;
		MyImage base1;
		MyImage base3;
		MyImage base4;
		MyImgButton no;
		MyImage img_zhekou;
		String zheString = "009a";
		String zheString1 = "hhlb";
		Group libao = new Group();
		GShapeSprite mengban = new GShapeSprite();
		// Dimming mask over the full 848x480 area, added under the popup.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyMainMenu.mengBanColor);

		base3_1 = new MyImage(MyMainMenu.publicAtlas.findRegion("10bb"), 162, 237, 4);
		base3_2 = new MyImage(MyMainMenu.publicAtlas.findRegion("11bb"), 311, 245, 4);
		base4_2 = new MyImage(MyMainMenu.publicAtlas.findRegion("12bb"), 311, 245, 4);
		if (MyMainMenu.isCaseA) {
			base1 = new MyImage(MyMainMenu.public2Atlas.findRegion("hhlb1"), 384, 186, 4);
			base3 =new MyImage(MyMainMenu.publicAtlas.findRegion(str_base3), 559,186, 4);
			base4 =new MyImage(MyMainMenu.publicAtlas.findRegion(str_base4), 559,186, 4);
			no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion(str_noName),MyMainMenu.anniuAtlas.findRegion(str_noName),
					noButton_X, noButton_Y, "no", 0);
			img_zhekou = new MyImage(MyMainMenu.publicAtlas.findRegion(zheString), 225, 203, 4);
		}else{
			// This overrides both switches above, so their choice of yes art only applies when
			// isCaseA is set.
			str_yesName = "045a";
			base1 = new MyImage(MyMainMenu.public2Atlas.findRegion("8bb"), 384, 186, 4);
			base3 =new MyImage(MyMainMenu.publicAtlas.findRegion("9bb"), 624, 250, 4);
			base4 =new MyImage(MyMainMenu.publicAtlas.findRegion("13bb"), 624, 250, 4);
			// The close button sits 110 left and 80 above the switch-chosen spot, e.g. 690,40
			// becomes 580,120.
			no = new MyImgButton(MyMainMenu.publicAtlas.findRegion("7bb"),MyMainMenu.publicAtlas.findRegion("7bb"),
					noButton_X-110, noButton_Y+80, "no", 0);
			img_zhekou = new MyImage(MyMainMenu.publicAtlas.findRegion(zheString1), 225, 203, 4);
		}
		MyImgButton yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion(str_yesName),
				MyMainMenu.anniuAtlas.findRegion(str_yesName), yesButton_X, yesButton_Y, "yes", 0);
		yes.standOut(1.15f);
		libao.addActor(base1);

		// Only the first unbought mount panel is shown; with both mounts bought, neither is added
		// here.
		if(!MyData.gameData.isMountPurchased_1()){
			libao.addActor(base3);
		}else if (!MyData.gameData.isMountPurchased_2()) {
			libao.addActor(base4);
		}

		// Re-adding base3 moves it to the top of libao's draw order rather than adding it twice.
		if(MyData.gameData.isRolePurchased_1()&&MyData.gameData.isRolePurchased_2()){

			if (MyMainMenu.isCaseA) {
				no.setPosition(no.getX()+17, no.getY());
				libao.addActor(base3);
			}else{
				base1.setPosition(base1.getX(), base1.getY()-20);
				img_zhekou.setPosition(img_zhekou.getX()-20, img_zhekou.getY()-50);
				base3.setPosition(284, 200);
				no.setPosition(580, 111);
				libao.addActor(base3);
				libao.addActor(base3_2);
			}
		}
		// These positions override any set in the role branch above, so the mount state decides
		// the final layout.
		if (!MyMainMenu.isCaseA) {
			if(!MyData.gameData.isMountPurchased_1()){
				base1.setPosition(base1.getX(), base1.getY()-20);
				img_zhekou.setPosition(img_zhekou.getX()-20, img_zhekou.getY()-50);
				base3.setPosition(284, 200);
				no.setPosition(580, 111);
				libao.addActor(base3_2);
			}else if (!MyData.gameData.isMountPurchased_2()) {
				base1.setPosition(base1.getX(), base1.getY()-20);
				img_zhekou.setPosition(img_zhekou.getX()-26, img_zhekou.getY());
				base4.setPosition(284, 200);
				no.setPosition(580, 111);
				libao.addActor(base4_2);

			}else {
				base1.setPosition(424, 210);
				img_zhekou.setPosition(img_zhekou.getX()-20, img_zhekou.getY()-50);
				base3.setPosition(284, 200);
				no.setPosition(617, 100);
				libao.addActor(base3);
				libao.addActor(base3_2);
				System.out.println("--9");

			}
		}


		if (MyMainMenu.isCaseA) {
			MyMainMenu.ui_haohualibao01X.create(base1.getX(), base1.getY(), libao);
		}
		// isCaseA shows the discount image; otherwise base3_1 is shown in its place.
		if (MyMainMenu.isCaseA) {
			libao.addActor(img_zhekou);
		}else{
			libao.addActor(base3_1);
		}
		libao.addActor(yes);
		// The shared lijigoumai field is reassigned here and in initTYLiBao, so it holds the
		// latest popup's particle.
		lijigoumai = MyMainMenu.particle_ui_lijigoumai.create(yes.getX() + yes.getWidth() / 2,
				yes.getY() + yes.getHeight() / 2, libao);
		libao.addActor(no);
		GEffectGroup group = new GEffectGroup();
		GStage.addToLayer(GLayer.most, group);
		final GParticleSprite czlb = chaozhilibao2.create(316, 218, group);
		GStage.addToLayer(GLayer.most, mengban);
		// 424,240 is the centre of 848x480, so the popup grows from the middle from scale 0 to 1
		// in 0.3s.
		libao.setOrigin(424, 240);
		libao.setScale(0, 0);
		Action scale = Actions.scaleTo(1.0f, 1.0f,0.3f,Interpolation.pow3Out);
		libao.addAction(scale);
		GStage.addToLayer(GLayer.most, libao);
		no.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return false;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
								int button) {
				// Free the particle at once; it lives in its own group and is not removed with
				// libao.
				czlb.free();
				Action scale = Actions.scaleTo(0, 0,0.3f,Interpolation.pow3Out);
				Action remove =  GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						// Removal waits until the shrink animation has finished.
						GStage.removeActor(GLayer.most, libao);
						GStage.removeActor(GLayer.most, mengban);
						if(isFail){
							if (MyMainMenu.isCaseA) {
								failpar.clearActions();
								failpar.addAction(failparAction());
							}
							// Without isCaseA, a failed run with ranking on chains straight into
							// the addLibao popup.
							if (!MyMainMenu.isCaseA&&MySwitch.isRanking) {
								addLibao(false, true, false, false);
							}
						}
						// isRush wins over isReStart; at most one of the two follow-ups runs.
						if(isRush){
							daojishi();
						}else if(isReStart){
							changeFail();
						}
						return true;
					}
				});
				libao.addAction(Actions.sequence(scale, remove));
			}
		});

		yes.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
								int button) {
				// Closes at once with no animation, unlike the close button.
				czlb.free();
				GStage.removeActor(GLayer.most, libao);
				GStage.removeActor(GLayer.most, mengban);
				// Store the opening flow in fields so it can be resumed after the message is
				// handled, outside this closure.
				isFailLibao = isFail;
				isRushLibao = isRush;
				isReStartLibao = isReStart;
				GMessage.send(10);
			}
		});


	}


	/**
	 * Shown only while the trial pack is unbought; otherwise nothing is added.
	 */
	private void initTYLiBao(final boolean isPause,final boolean isFail,
			final boolean isRush,final boolean isReStart) {
		if (!MyData.gameData.isBuyTiYanLiBao()) {
			String str_base1Name = "tylb1";
			String str_noName  = "close";
			int noButton_X  = 690;
			int noButton_Y  = 90;
			int yesButton_X = 329;
			int yesButton_Y = 302;

			int  base_X = 0;
			if (MySwitch.isYDUser) {
				str_base1Name = "tylb2";
				noButton_Y 	= 60;
				noButton_X 	= 740;
				base_X = 20;

			}
			GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setColor(MyMainMenu.mengBanColor);
			GStage.addToLayer(GLayer.most, mengban);
			final GGroupEx libaoTY = new GGroupEx();
			MyImage base1 = new MyImage(MyMainMenu.public2Atlas.findRegion(str_base1Name),
					base_X+414, 206, 4);
			String  yes_name = "045";
			if (MySwitch.isDXSDK) {
				yes_name = "050";
			}
			MyImgButton yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion(yes_name),
					MyMainMenu.anniuAtlas.findRegion(yes_name),
					yesButton_X, yesButton_Y, "yes", 0);

			MyImgButton no = new MyImgButton(MyMainMenu.publicAtlas.findRegion(str_noName),
					MyMainMenu.publicAtlas.findRegion(str_noName),
					noButton_X, noButton_Y, "no", 0);

			MyImage img_zhekou = new MyImage(MyMainMenu.publicAtlas.findRegion("0100"), 129, 272, 4);
			libaoTY.addActor(base1);
			libaoTY.addActor(img_zhekou);
			libaoTY.addActor(yes);
			lijigoumai = MyMainMenu.particle_ui_lijigoumai.create(yes.getX() + yes.getWidth() / 2,
					yes.getY() + yes.getHeight() / 2, libaoTY);
			libaoTY.addActor(no);

			GStage.addToLayer(GLayer.most, libaoTY);
			// Starts one screen height above and slides down to y=40 in 0.3s.
			libaoTY.setPosition(0, 480);
			Action move = Actions.moveTo(0,40,0.3f,
					Interpolation.pow3Out);
			libaoTY.addAction(move);

			yes.addListener(new MyInputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
										 int pointer, int button) {
					return true;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer,
									int button) {
					lijigoumai.free();
					GStage.removeActor(GLayer.most, libaoTY);
					GStage.removeActor(GLayer.most, mengban);
					isFailLibao = isFail;
					isRushLibao = isRush;
					isReStartLibao = isReStart;
					GMessage.send(29);

				}
			});
			no.addListener(new MyInputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
										 int pointer, int button) {
					return true;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer,
									int button) {
					// Slides out downward by a full screen height before removal.
					Action move = Actions.moveTo(0,-480,0.3f,
							Interpolation.pow3Out);
					Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							GStage.removeActor(GLayer.most, libaoTY);
							GStage.removeActor(GLayer.most, mengban);
							// Unlike addLibao2, the fail particle restarts here whatever isCaseA
							// is.
							if(isFail){
								failpar.clearActions();
								failpar.addAction(failparAction());
							}
							if(isRush){
								daojishi();
							}else if(isReStart){
								changeFail();

							}
							return true;
						}
					});
					libaoTY.addAction(Actions.sequence(move,remove));
				}


			});
		}
	}

	/**
	 * 删除fail画面，然后再添加fail画面以刷新fail
	 */
	private void changeFail(){
		// Runs only after the shrink, fade and rotation reset finish, then rebuilds the fail
		// screen.
		Action gSimpleAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				group_fail.remove();
				group_fail = null;
				// modelType 2 rebuilds through initForm; every other mode uses initRankFail.
				if (MyMainMenu.modelType == 2) {
					initForm();
				}else {
					initRankFail();
				}
				return true;
			}
		});
		Action reviveImage_parallelAction = Actions.parallel(
				Actions.scaleTo(0,0,0.3f),
				Actions.alpha(0,0.3f),
				Actions.rotateTo(0,0.3f));

		Action delayAction = Actions.sequence(reviveImage_parallelAction,gSimpleAction);
		// group_fail must not be null when this is called.
		group_fail.addAction(delayAction);
	}
}
