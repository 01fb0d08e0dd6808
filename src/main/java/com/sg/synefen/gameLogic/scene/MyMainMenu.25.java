package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GClipGroup;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyNumber;
import com.sg.synefen.gameLogic.MyPet;
import com.sg.synefen.gameLogic.MyPetSprite;
import java.util.ArrayList;

public class MyMainMenu extends GScreen {
	public static boolean isCaseA = true;
	private Actor map;
	private static GGroupEx mengban;
	private GGroupEx set;
	private float petChoiceOX;// 用户手指按下的x偏移坐标
	private float petChoiceX;
	private float petChoiceGroupX;
	private boolean isPetChoiceDragged;// 标被拖动的
	public int keyId;
	private boolean isFromPet;

	private GGroupEx petEggGroup;
	private boolean addPetBuy1;
	private boolean addPetBuy2;

	protected TextureAtlas buyItemAtlas;
	private MyImage egg;
	private GParticleSprite chonghwudan;
	private GParticleSystem particle_UI_chongwudan;
	public static TextureAtlas publicAtlas;
	private MyNumber goldNum;
	private MyNumber diamondNum;
	public int goldNumber;
	private int diamondNumber;

	private int[] petRadom1;
	private int[] petRadom2;

	// 抽取宠物点击
	private GParticleSprite xunbaopsSprite;
	private GParticleSystem particle_xunbao;

	// 宠物选择界面
	private Group petChoiceBase;
	private TextureAtlas petChoiceAtlas;
	protected TextureAtlas roleChoiceAtlas;
	private Group petChoice;
	private MyImage petBaseChoice;
	private MyImage petGo;
	private GClipGroup petChoiceArea;

	private GGroupEx petInfoGroup;

	private TextureAtlas medalAtlas;
	
	/**
	 * Builds the pet choice screen on the map layer. keyId is set to 4 and isFromPet is reset on
	 * entry.
	 */
	private void initPetChoice(boolean f) {
		keyId=4;
		isFromPet = false;
		GSound.playSound("Boy_pet.ogg");
		GGroupEx petChoiceUI = new GGroupEx();
		mengban = getMengBan();
		GStage.addToLayer(GLayer.map, mengban);

		petChoiceBase = new Group();
		petEggGroup = new GGroupEx();
		petChoice = new Group();
		petInfoGroup = new GGroupEx();

		// 卡槽
		MyImage base = new MyImage(medalAtlas.findRegion("06"), 9, 65, 0);
		// 标题
		MyImage petTitle = new MyImage(petChoiceAtlas.findRegion("022"),
				424, 94, 4);
		// 下方卡
		MyImage base1 = new MyImage(petChoiceAtlas.findRegion("002"), 42, 135, 0);
		// 上方卡
		MyImage base2 = new MyImage(petChoiceAtlas.findRegion("003"), 38, 338, 0);
		MyImage choiceLeft = new MyImage(roleChoiceAtlas.findRegion("070"), 28,
				373, 0);
		Action move1 = Actions.moveBy(-4, 0, 1f);
		Action move2 = Actions.moveBy(4, 0, 0.1f);
		choiceLeft.addAction(Actions.repeat(-1, Actions.sequence(move1, move2)));
		MyImage choiceRight = new MyImage(roleChoiceAtlas.findRegion("069"),
				491, 373, 0);
		Action move3 = Actions.moveBy(4, 0, 1f);
		Action move4 = Actions.moveBy(-4, 0, 0.1f);
		choiceRight.addAction(Actions.repeat(-1, Actions.sequence(move3, move4)));
		petChoiceBase.addActor(base);
		petChoiceBase.addActor(petTitle);
		petChoiceBase.addActor(base1);
		petChoiceBase.addActor(base2);
		petChoiceBase.addActor(choiceLeft);
		petChoiceBase.addActor(choiceRight);

		MyImage eggBase = new MyImage(petChoiceAtlas.findRegion("008"), 536,
				131, 0);

		egg = new MyImage(buyItemAtlas.findRegion("053"), 552, 158,
				0);

		MyImgButton buyPet1 = new MyImgButton(buyItemAtlas.findRegion("p009"),
				buyItemAtlas.findRegion("p009"), 558, 370, "buyPet1", 0);
		MyImgButton buyPet2 = new MyImgButton(buyItemAtlas.findRegion("p010"),
				buyItemAtlas.findRegion("p010"), 682, 370, "buyPet2", 0);
		MyImgButton xunbao = new MyImgButton(publicAtlas.findRegion("xunbao"),
				publicAtlas.findRegion("xunbao"), 725, 55, "xunbao", 0);
		// 粒子
		petEggGroup.addActor(eggBase);
		chonghwudan = particle_UI_chongwudan.create(egg.getX() + egg.getWidth()
				/ 2, egg.getY() + egg.getHeight() / 2, petEggGroup);
		petEggGroup.addActor(egg);

		isPetFull();

		if (!addPetBuy1) {
			petEggGroup.addActor(buyPet1);
		}
		if (!addPetBuy2) {
			petEggGroup.addActor(buyPet2);
		}
		petEggGroup.addActor(xunbao);
		// 粒子尝试
		xunbaopsSprite = particle_xunbao.create(
				xunbao.getX() + xunbao.getWidth() / 2, xunbao.getY()
						+ xunbao.getHeight() / 2, petEggGroup);

		// 获得所有玩家的宠物的名字petList 已经有的宠物petHave
		// 宠物排序
		final ArrayList<Integer> petList = new ArrayList<Integer>();
		// Pet ids are used directly as indices into petData here and below, so a pet's id must
		// equal its position in petData.
		ArrayList<Integer> petHave = MyData.gameData.getPetHave();
		for (int i = 0; i < petHave.size(); i++) {
			for (int j = 0; j < petHave.size() - 1; j++) {
				// Ranks pets by star * 10 + level, so star 3 level 2 scores 32. Star outweighs
				// level only while level stays below 10. A pair is swapped when the i-th pet ranks
				// above the j-th.
				if (MyData.petData.get(petHave.get(i)).getStar() * 10
						+ MyData.petData.get(petHave.get(i)).getLv() > MyData.petData
						.get(petHave.get(j)).getStar()
						* 10
						+ MyData.petData.get(petHave.get(j)).getLv()) {
					int temp = petHave.get(i);
					int temp1 = petHave.get(j);
					petHave.set(j, temp);
					petHave.set(i, temp1);
				}
			}
		}

		ArrayList<Integer> petNotHave = new ArrayList<Integer>();
		// Collects every pet id not yet owned. Owned pets are listed first in petList, unowned
		// after, and slot i in petList is drawn at x offset i * 86.
		for (int i = MyData.petData.size() - 1; i >= 0; i--) {
			if (petHave.indexOf(MyData.petData.get(i).getId()) == -1) {
				petNotHave.add(MyData.petData.get(i).getId());
			}
		}
		for (int i = 0; i < petNotHave.size(); i++) {
			for (int j = 0; j < petNotHave.size() - 1; j++) {
				if (MyData.petData.get(petNotHave.get(i)).getStar() * 10
						+ MyData.petData.get(petNotHave.get(i)).getLv() > MyData.petData
						.get(petNotHave.get(j)).getStar()
						* 10
						+ MyData.petData.get(petNotHave.get(j)).getLv()) {
					int temp = petNotHave.get(i);
					int temp1 = petNotHave.get(j);
					petNotHave.set(j, temp);
					petNotHave.set(i, temp1);
				}
			}
		}

		for (int i = 0; i < petHave.size(); i++) {
			petList.add(petHave.get(i));
		}
		for (int i = 0; i < petNotHave.size(); i++) {
			petList.add(petNotHave.get(i));
		}

		// 宠物底
		for (int i = 0; i < petList.size(); i++) {
			MyPet pet = MyData.petData.get(petList.get(i));
			MyImage petBase = new MyImage(buyItemAtlas.findRegion("a"
					+ pet.getStar()), 63 + i * 86, 341, 0, true);
			petChoice.addActor(petBase);
		}
		for (int i = 0; i < petList.size(); i++) {
			MyPetSprite petSprite = new MyPetSprite(MyData.petData.get(petList.get(i)).getName(),
					"move", (byte) 2, false);
			petSprite.setPosition( 108 + i * 86,418);
			petSprite.setName("pet" + i);
			// Sprites taller than 55 px are scaled to 57 px height, e.g. a 114 px sprite gets
			// scale 0.5.
			if(petSprite.getHeight()>55){				
				float scaleH = 57 / petSprite.getHeight();
				petSprite.setScale(scaleH);
			}
			petChoice.addActor(petSprite);

			// Pets not owned are drawn as black silhouettes.
			if (petHave
					.indexOf(MyData.petData.get(petList.get(i)).getId()) == -1) {
				petSprite.setColor(0, 0, 0, 1);
			}
		}
		petBaseChoice = new MyImage(petChoiceAtlas.findRegion("024"), 44, 324,
				0, true);
		petGo = new MyImage(petChoiceAtlas.findRegion("066"), 400, 200,
				0, true);
		petGo.setVisible(false);
		petChoice.addActor(petBaseChoice);
		petBaseChoice.setVisible(false);
		// Highlights slot 0 when any pet is owned; the loop below moves it to the taken pet if
		// there is one.
		if (MyData.gameData.getPetHave().size() != 0) {

			petBaseChoice.setPosition(44, 324);
			petBaseChoice.setName("pet" + 0);
			petBaseChoice.setVisible(true);
		}

		for (int i = 0; i < petList.size(); i++) {
			MyPet pet = MyData.petData.get(petList.get(i));
			if (MyData.gameData.isTakePet()) {
				if (pet.getId() == MyData.gameData.getPetSelectId()) {
					petBaseChoice.setPosition(44 + i * 86, 324f);
					petGo.setPosition(70 + i * 86, 369);
					petBaseChoice.setName("pet" + i);
					petBaseChoice.setVisible(true);
					petGo.setVisible(true);
				}
			}

			MyImage petName = new MyImage(petChoiceAtlas.findRegion("m"
					+ pet.getName()), 104 + i * 86, 358, 4, true);

			petChoice.addActor(petName);
			if (pet.getStar() == 1) {
				MyImage petStar = new MyImage(
						petChoiceAtlas.findRegion("006"), 94 + i * 86, 421,
						0, true);
				petChoice.addActor(petStar);
			} else if (pet.getStar() == 2) {
				for (int j = 0; j < pet.getStar(); j++) {
					MyImage petStar = new MyImage(
							petChoiceAtlas.findRegion("006"), 84 + j * 23 + i
									* 86, 421, 0, true);
					petChoice.addActor(petStar);
				}
			}else if (pet.getStar() == 3) {
				for (int j = 0; j < pet.getStar(); j++) {
					MyImage petStar = new MyImage(
							petChoiceAtlas.findRegion("006"), 78 + j * 18 + i
									* 86, 421, 0, true);
					petChoice.addActor(petStar);
				}
			}else if (pet.getStar() == 4) {
				for (int j = 0; j < pet.getStar(); j++) {
					MyImage petStar = new MyImage(
							petChoiceAtlas.findRegion("006"), 73 + j * 16 + i
									* 86, 421, 0, true);
					petChoice.addActor(petStar);
				}
			}else if (pet.getStar() == 5) {
				for (int j = 0; j < pet.getStar(); j++) {
					MyImage petStar = new MyImage(
							petChoiceAtlas.findRegion("006"), 70 + j * 13 + i
									* 86, 421, 0, true);
					petChoice.addActor(petStar);
				}
			}
			if (pet.getLv() > 0) {
				MyImage lvImage = new MyImage(
						petChoiceAtlas.findRegion("chongwu"
								+ (int) pet.getLv()), 69 + i * 86, 403,
						0, true);
				petChoice.addActor(lvImage);
			}

		}
		petChoice.addActor(petGo);

		// 在宠物底上添加触发宠物信息
		for (int i = 0; i < petList.size(); i++) {
			// Invisible hit areas named like the sprites, so a tap anywhere on a slot resolves to
			// "pet" + i.
			Actor gs = new Actor();
			gs.setBounds(62 + i * 86, 341, 80, 96);
			gs.setName("pet" + i);
			petChoice.addActor(gs);
		}

		showPetInfo(MyData.gameData.getPetSelectId(),
				petHave.indexOf(MyData.gameData.getPetSelectId()) != -1);
		
		// Child 0 must be the scrolling strip. Each of its children is hidden unless it lies
		// within about one own-size of the 60..487 by 338..446 window. Visibility is set after
		// super.draw, so it takes effect on the next frame.
		petChoiceArea = new GClipGroup() {
			@Override
			public void draw(Batch batch, float parentAlpha) {				
				super.draw(batch, parentAlpha);
				Group gGroupEx = (Group) this.getChildren().get(0);
				for (int i = 0; i < gGroupEx.getChildren().size; i++) {
					Actor gs = (Actor) gGroupEx.getChildren().get(i);
					if (gs.getX()+gGroupEx.getX() < 60-gs.getWidth() || gs.getX()+gGroupEx.getX() > 487+gs.getWidth()) {
						gs.setVisible(false);
					}else if (gs.getY()+gGroupEx.getY() < 338-gs.getHeight() || gs.getY()+gGroupEx.getY() > 446+gs.getHeight()) {
						gs.setVisible(false);
					} else {
						gs.setVisible(true);
					}
				}
			}
		};
		
		petChoiceArea.addActor(petChoice);
		petChoiceArea.setClipArea(50, 324, 452, 136);
		petChoiceArea.setTransform(false);
		
		// 宠物界面添加触发
		if (MyData.gameData.isTakePet()) {
			// Scrolls so the taken pet sits in the first visible slot, never past -86 * 18 =
			// -1548. If the selected id is missing from petList, indexOf gives -1 and the strip
			// shifts right by 86.
			petChoice.setPosition(Math.max(-86 * 18, -petList
					.indexOf(MyData.gameData.getPetSelectId())
					* 86), 0);
		}
		petChoice.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				// A new touch stops any fling still running.
				petChoice.clearActions();
				petChoiceX = x;
				petChoiceGroupX = petChoice.getX();
				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
									 int pointer) {
				// The press counts as a drag once the strip has moved more than 10 px from where
				// it was at touch-down. The parent listener reads this flag to skip pet selection.
				if (petChoice.getX()-petChoiceGroupX>10
						||petChoice.getX()-petChoiceGroupX<-10) {
					isPetChoiceDragged = true;
				}
				// Per-event offset, reused on release to size the fling.
				petChoiceOX = petChoiceX - x;
				petChoice.setPosition(petChoice.getX() - petChoiceOX, 0);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {
				if (isPetChoiceDragged) {					
				int i;
				// Release after a drag flings the strip by 20 times the last drag step, clamped to
				// the range -3700..0.
				if (petChoice.getX() >= 0) {
					i=0;
				} else if (petChoice.getX() < 0
						&& petChoice.getX() > -3700) {
					if (petChoice.getX() - petChoiceOX * 20>= 0) {
						i=0;
					} else if (petChoice.getX() - petChoiceOX * 20<= -3700) {
						i=-3700;
					}else{						
						i=(-(int) ( petChoiceOX *20)) ;
					}
				} else {
					i=-3700;
				}
				Action action ;
				// At either bound the target is absolute; otherwise it is relative and snapped.
				if (i == 0 || i == -3700) {
					 action = Actions.moveTo(i, 0, 0.5f,
							Interpolation.pow5Out);
					} else {
					 // Snaps the fling to a multiple of 86. Java's % keeps the sign, so with x =
					 // -200 and i = -100 this moves by -86 + 28 = -58 and ends at -258 = -3 * 86.
					 action = Actions.moveBy(i/86*86-petChoice.getX()%86, 0, 0.5f,
								Interpolation.pow5Out);
					}
				
				petChoice.addAction(action);
				// Cleared so a later release does not fling with a stale offset.
				petChoiceOX = 0;
				}
			}
		});

		petChoiceUI.addActor(petChoiceBase);
		petChoiceUI.addActor(petChoiceArea);
		petChoiceUI.addActor(petEggGroup);
		petChoiceUI.addActor(petInfoGroup);
		GStage.addToLayer(GLayer.map, petChoiceUI);

		// With f set, the parts start 848 px off to either side and slide in over 0.3 s. The strip
		// targets the same scroll position as above.
		if (f) {
			petEggGroup.setPosition(848, 0);
			petInfoGroup.setPosition(848, 0);
			petChoiceBase.setPosition(-848, 0);
			petChoice.setPosition(848, 0);
			petChoiceArea.setPosition(848, 0);
			Action action1 = Actions.moveTo(0, 0, 0.3f, Interpolation.pow5Out);
			Action action2 = Actions.moveTo(Math.max(-86 * 18, -petList
					.indexOf(MyData.gameData.getPetSelectId())
					* 86), 0, 0.3f, Interpolation.pow5Out);
			Action action3 = Actions.moveTo(0, 0, 0.3f, Interpolation.pow5Out);
			Action action4 = Actions.moveTo(0, 0, 0.3f, Interpolation.pow5Out);
			Action action5 = Actions.moveTo(0, 0, 0.3f, Interpolation.pow5Out);
			petChoiceBase.addAction(action1);
			petChoice.addAction(action2);
			petEggGroup.addAction(action3);
			petInfoGroup.addAction(action4);
			petChoiceArea.addAction(action5);
		}

		// Accepts the touch only on buttons and pet slots. Returning false means no touchUp
		// arrives for that press.
		petChoiceUI.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				Actor gs = event.getTarget();

				if (gs instanceof MyImgButton) {
					return true;
				}

				if (gs.getName() != null) {
					for (int i = 0; i < petList.size(); i++) {
						if (gs.getName().equals("pet" + i)) {
							return true;
						}
					}
				}
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {
				// Only the first pointer selects or buys.
				if (event.getPointer() == 0) {
					Actor gs = event.getTarget();
					// A release that ends a drag is consumed here, and the flag is reset for the
					// next press.
					if (isPetChoiceDragged) {
						isPetChoiceDragged = false;
						return;
					}

					for (int i = 0; i < petList.size(); i++) {
						if (gs.getName().equals("pet" + i)) {
							// Ignores taps on slots that are scrolled partly outside the visible
							// window.
							if ((gs.getX() + gs.getWidth() + petChoice.getX()>490)
									||(gs.getX()+petChoice.getX()<60)) {
								return;
							}
							GSound.playSound("u_buttom.ogg");
							if (!MyData.gameData.isTakePet()) {
								petBaseChoice.setPosition(44 + i * 86, 324);
								petBaseChoice.setName("pet" + i);
								petBaseChoice.setVisible(true);

								petInfoGroup.clear();
								showPetInfo(petList.get(i),
										petHave.indexOf(petList.get(i)) != -1);

							} else if (MyData.gameData.isTakePet()) {
								// While a pet is taken, tapping the already highlighted slot does
								// nothing.
								if (!petBaseChoice.getName().equals(
										gs.getName())) {
									petBaseChoice.setPosition(44 + i * 86, 324);
									petBaseChoice.setName("pet" + i);
									petBaseChoice.setVisible(true);

									petInfoGroup.clear();
									showPetInfo(petList.get(i),
											petHave.indexOf(petList.get(i)) != -1);
								}

							}
						}
					}

					if (gs.getName().equals("buyPet1")
							|| gs.getName().equals("buyPet2")) {
						GSound.playSound("u_getpet.ogg");
						int money = 0;
						int cost = 0;
						if (gs.getName().equals("buyPet1")) {
							money = MyData.gameData.getGold();
							cost = 3000;
						} else if (gs.getName().equals("buyPet2")) {
							money = MyData.gameData.getDiamond();
							cost = 50;

						}
						// Only the balance check happens on tap; the gold or diamond is deducted
						// when the wobble sequence reaches the particle step.
						if (money >= cost) {
							Action action1 = Actions.rotateTo(-10, 0.1f);
							Action action2 = Actions.rotateTo(10, 0.1f);
							Action action3 = Actions.rotateTo(-10, 0.1f);
							Action action4 = Actions.rotateTo(10, 0.1f);
							Action action5 = Actions.rotateTo(-10, 0.1f);
							Action action6 = Actions.rotateTo(10, 0.1f);
							Action action7 = Actions.rotateTo(0, 0.1f);

							Action particle = GSimpleAction
									.simpleAction(new GSimpleAction.GActInterface() {
										@Override
										public boolean run(float delta,
														   Actor act) {
											GSound.playSound("gongxinin.ogg");
											int petId = 0;
											if (gs.getName()
													.equals("buyPet1")) {
												// 补上消钱
												goldNumber -= 3000;
												goldNum.setNum(goldNumber);
												MyData.gameData
														.setGold(goldNumber);

												saveMedalData(8, 3000);
												petId = getPetId(1);
												// 金币篇ID
												if (petId == petRadom2[petRadom2.length - 1]) {
													buyPet1.clear();
													buyPet1.remove();
													petEggGroup
															.removeActor(buyPet1);
												}
											} else if (gs.getName().equals(
													"buyPet2")) {
												diamondNumber -= 50;
												diamondNum
														.setNum(diamondNumber);
												MyData.gameData
														.setDiamond(diamondNumber);
												petId = getPetId(0);
												if (petId == petRadom1[petRadom1.length - 1]) {
													buyPet2.clear();
													buyPet2.remove();
													petEggGroup
															.removeActor(buyPet2);
												}
											}
											// Keeps the local owned and unowned lists in step with
											// the purchase before the record is saved.
											petHave.add(petId);
											petNotHave
													.remove(Integer
															.valueOf(petId));
											MyData.gameData.setPetHaveSize(
													petHave.size());
											initBuypetSuccess(petId);
											saveMedalData(25, 0);

											// Persists gold, diamonds and owned pets after the
											// purchase.
											GRecord.writeRecord(0, MyData.gameData);
											return true;
										}
									});
							SequenceAction action = Actions.sequence(action1,
									action2, action3, action4, action5,
									particle, action6, action7);
							// Pivot 40 px above the egg's centre, so the wobble swings around that
							// point.
							egg.setOrigin(egg.getWidth() / 2,
									egg.getHeight() / 2 + 40);
							egg.addAction(action);
						} else {//动画提示 是否购买
							GSound.playSound("u_buttom.ogg");
							if (gs.getName().equals("buyPet1")) {
								initPrompt(0);
							}else{								
								// isCaseA chooses between the plain prompt and the gift offer when
								// diamonds are short.
								if (isCaseA) {
									initPrompt(1);
								}else{									
									initMXlibao(false);
								}
							}
						}
					}

					if (gs.getName().equals("xunbao")) {
						GSound.playSound("u_buttom.ogg");
						isFromPet = true;
						changePetAction();
						Action action1 = Actions.delay(0.3f);

						Action action2 = GSimpleAction
								.simpleAction(new GSimpleAction.GActInterface() {
									@Override
									public boolean run(float delta, Actor act) {
										// Runs 0.3 s after the tap; clears the whole map layer
										// before the luck draw opens.
										GStage.clearLayer(GLayer.map);

										initLuckDraw();
										return true;

									}
								});
						Action action = Actions.sequence(action1, action2);
						petChoice.addAction(action);
					}
				}
			}
		});

	}
}
