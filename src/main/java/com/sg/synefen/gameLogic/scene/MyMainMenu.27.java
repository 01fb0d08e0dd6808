package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.GShapeSprite;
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
import com.sg.synefen.gameLogic.MyPet;

public class MyMainMenu extends GScreen {

	protected TextureAtlas roleChoiceAtlas;
	public static TextureAtlas petRole;
	protected TextureAtlas buyItemAtlas;
	private TextureAtlas petChoiceAtlas;
	private MyRoleChooseGroup roleChooseGroup;
	private GGroupEx petInfoGroup;
	private GParticleSprite particleChoice;
	private GParticleSystem particle_choice;
	private MyImage petGo;
	private GGroupEx petEggGroup;
	private GClipGroup petChoiceArea;
	private Group petChoice;
	private Group petChoiceBase;
	private GParticleSprite petbg;
	private GParticleSystem particle_petbj;
	public static Color mengBanColor;
	private int[] petRadom1;
	private int[] petRadom2;
	private int i;
	private static GGroupEx mengban;
	
	private void showPetInfo(final int petId, boolean isHave) {
		Group addAddition = new Group();
		MyImage petImg = new MyImage(petRole.findRegion(MyData.petData.get(petId)
				.getName()), 166, 225, 4);
		// A pet not owned is drawn as a black silhouette, and it gets only the question mark with
		// no stats and no choice button.
		if (isHave == false)
			petImg.setColor(0, 0, 0, 1);
		petImg.setOrigin(petImg.getWidth() / 2, petImg.getHeight() / 2);
		// Only shrink pets taller than 162 px; smaller ones keep their size.
		float scaleH = 162 / petImg.getHeight();
		if (scaleH < 1) {
			petImg.setScale(scaleH);
		}
		MyImage petNameBig = new MyImage(petChoiceAtlas.findRegion(MyData.petData
				.get(petId).getName()), 172, 296, 4, true);
		if (isHave == false) {
			MyImage wenhao = new MyImage(petChoiceAtlas.findRegion("013"),
					392, 235, 4);
			addAddition.addActor(wenhao);
		} else {
			int addPlace = 0;
			// Each non-zero stat adds a row 25 px below the last, starting at y=175, so the third
			// row lands at y=225. The number sits 23 px left of its icon's right edge.
			if (MyData.petData.get(petId).getCoinPercent() != 0) {
				GNumSprite coinPercent = new GNumSprite(
						petChoiceAtlas.findRegion("028"),
						MyData.petData.get(petId).getCoinPercent() + "", ".", -3,
						6);
				MyImage coinPercentAdd = new MyImage(
						petChoiceAtlas.findRegion("f"), 312, 175, 0, true);
				coinPercent
						.setPosition(coinPercentAdd.getX()
								+ coinPercentAdd.getWidth() - 23, 177);
				addAddition.addActor(coinPercent);
				addAddition.addActor(coinPercentAdd);
				addPlace++;
			}
			if (MyData.petData.get(petId).getScorePercent() != 0) {
				GNumSprite coinPercent = new GNumSprite(
						petChoiceAtlas.findRegion("028"),
						MyData.petData.get(petId).getScorePercent() + "", ".", -3,
						6);
				MyImage coinPercentAdd = new MyImage(
						petChoiceAtlas.findRegion("d"), 312,
						addPlace * 25 + 175, 0, true);
				coinPercent.setPosition(coinPercentAdd.getX()
						+ coinPercentAdd.getWidth() - 23, addPlace * 25 + 177);
				addAddition.addActor(coinPercent);
				addAddition.addActor(coinPercentAdd);
				addPlace++;
			}
			if (MyData.petData.get(petId).getMagnetTime() != 0) {
				GNumSprite coinPercent = new GNumSprite(
						petChoiceAtlas.findRegion("028"),
						MyData.petData.get(petId).getMagnetTime() + "", ".", -3,
						6);
				MyImage coinPercentAdd = new MyImage(
						petChoiceAtlas.findRegion("b"), 312,
						addPlace * 25 + 175, 0, true);
				coinPercent.setPosition(coinPercentAdd.getX()
						+ coinPercentAdd.getWidth() - 23, addPlace * 25 + 177);
				addAddition.addActor(coinPercent);
				addAddition.addActor(coinPercentAdd);
				addPlace++;
			}
			if (MyData.petData.get(petId).getGoldFlyAdd() != 0) {
				// This stat is shown as (value + 1) followed by "00", so a value of 1 reads "200".
				GNumSprite coinPercent = new GNumSprite(
						petChoiceAtlas.findRegion("028"), (MyData.petData
								.get(petId).getGoldFlyAdd() + 1)
								+ "00", ".", -3, 6);
				MyImage coinPercentAdd = new MyImage(
						petChoiceAtlas.findRegion("c"), 312,
						addPlace * 25 + 175, 0, true);
				coinPercent.setPosition(coinPercentAdd.getX()
						+ coinPercentAdd.getWidth() - 23, addPlace * 25 + 177);
				addAddition.addActor(coinPercent);
				addAddition.addActor(coinPercentAdd);
				addPlace++;
			}
			if (MyData.petData.get(petId).getPowerTime() != 0) {
				GNumSprite coinPercent = new GNumSprite(
						petChoiceAtlas.findRegion("028"),
						MyData.petData.get(petId).getPowerTime() + "", ".", -3,
						6);
				MyImage coinPercentAdd = new MyImage(
						petChoiceAtlas.findRegion("g"), 312,
						addPlace * 25 + 175, 0, true);
				coinPercent.setPosition(coinPercentAdd.getX()
						+ coinPercentAdd.getWidth() - 23, addPlace * 25 + 177);
				addAddition.addActor(coinPercent);
				addAddition.addActor(coinPercentAdd);
				addPlace++;
			}
			if (MyData.petData.get(petId).getRushTime() != 0) {
				GNumSprite coinPercent = new GNumSprite(
						petChoiceAtlas.findRegion("028"),
						MyData.petData.get(petId).getRushTime() + "", ".", -3,
						6);
				MyImage coinPercentAdd = new MyImage(
						petChoiceAtlas.findRegion("a"), 312,
						addPlace * 25 + 175, 0, true);
				coinPercent.setPosition(coinPercentAdd.getX()
						+ coinPercentAdd.getWidth() - 23, addPlace * 25 + 177);
				addAddition.addActor(coinPercent);
				addAddition.addActor(coinPercentAdd);
				addPlace++;
			}
			if (MyData.petData.get(petId).getEscalatorTime() != 0) {
				GNumSprite coinPercent = new GNumSprite(
						petChoiceAtlas.findRegion("028"),
						MyData.petData.get(petId).getEscalatorTime() + "", ".",
						-3, 6);
				MyImage coinPercentAdd = new MyImage(
						petChoiceAtlas.findRegion("e"), 312,
						addPlace * 25 + 175, 0, true);
				coinPercent.setPosition(coinPercentAdd.getX()
						+ coinPercentAdd.getWidth() - 23, addPlace * 25 + 177);
				addAddition.addActor(coinPercentAdd);
				addAddition.addActor(coinPercent);
				addPlace++;
			}
			// Shorter lists are moved up to stay centred: two rows by 30 px, three rows by 15 px.
			// Other counts keep y=0.
			if (addPlace == 2) {
				addAddition.setPosition(0, 30);
			}
			if (addPlace == 3) {
				addAddition.setPosition(0, 15);
			}
			final MyImage choice = new MyImage(
					buyItemAtlas.findRegion("r083"), 340, 270, 0, true);
			choice.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					choice.setScale(0.99f);
					choice.setColor(0.8f, 0.8f, 0.8f, 1f);
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					choice.setScale(1);
					choice.setColor(1, 1, 1, 1);
					// The pressed look is undone for every pointer, but only the first pointer
					// changes the selection.
					if (event.getPointer() != 0)
						return;
					// Tapping the pet already taken releases it. Any other tap takes this pet and
					// replaces the previous choice.
					if (MyData.gameData.isTakePet()) {
						if (MyData.gameData.getPetSelectId() == petId) {
							MyData.gameData.setTakePet(false);
							petGo.setVisible(false);
							// This reads the field when the touch happens, so it acts on the
							// particle created by the latest showPetInfo call.
							particleChoice.setVisible(false);
							choice.setTextureRegion(buyItemAtlas
									.findRegion("r083"));
							GSound.playSound("u_cancel.ogg");
						} else {
							MyData.gameData.setPetSelectId(petId);
							MyData.gameData.setTakePet(true);
							petGo.setVisible(true);
							particleChoice.setVisible(true);
							choice.setTextureRegion(roleChoiceAtlas
									.findRegion("063"));
							GSound.playSound("u_selectok.ogg");
						}
					} else {
						MyData.gameData.setPetSelectId(petId);
						MyData.gameData.setTakePet(true);
						particleChoice.setVisible(true);
						petGo.setVisible(true);
						choice.setTextureRegion(roleChoiceAtlas
								.findRegion("063"));
						GSound.playSound("u_selectok.ogg");
					}
					// Put the petGo marker over the taken pet's slot, in petHave order and 86 px
					// apart; slot 2 sits at x=242.
					for (int id = 0; id < MyData.gameData.getPetHave().size(); id++) {
						MyPet pet = MyData.petData.get(MyData.gameData
								.getPetHave().get(id));
						if (MyData.gameData.isTakePet()) {
							if (pet.getId() == MyData.gameData.getPetSelectId()) {
								petGo.setPosition(id * 86 + 70, 369);
							}
						}
					}
					// Save after every change so the choice lasts across sessions.
					GRecord.writeRecord(0, MyData.gameData);
				}
			});
			if (MyData.gameData.isTakePet()) {
				if (MyData.gameData.getPetSelectId() == petId) {
					choice.setTextureRegion(roleChoiceAtlas.findRegion("063"));
				} else
					choice.setTextureRegion(buyItemAtlas.findRegion("r083"));
			} else
				choice.setTextureRegion(buyItemAtlas.findRegion("r083"));
			petInfoGroup.addActor(choice);
		}

		// The stars are centred by their count at 30 px spacing; three stars start at x=350, 380
		// and 410.
		for (int i = 0; i < MyData.petData.get(petId).getStar(); i++) {
			MyImage petStar = new MyImage(petChoiceAtlas.findRegion("005"),
					395 - MyData.petData.get(petId).getStar() * 15 + i * 30,
					146,0,true);
			addAddition.addActor(petStar);
		}
		petInfoGroup.addActor(addAddition);
		particleChoice = particle_choice.create(260, 179, petInfoGroup);
		petInfoGroup.addActor(petImg);
		petInfoGroup.addActor(petNameBig);
		// The level badge region is "chongwu" plus the whole level, and it is shown only for
		// levels above 0.
		if (MyData.petData.get(petId).getLv() > 0) {
			MyImage lvImage = new MyImage(petChoiceAtlas.findRegion("chongwu"
					+ (int) MyData.petData.get(petId).getLv()), petNameBig
					.getX() + petNameBig.getWidth() / 2, 283, 0,true);
			petInfoGroup.addActor(lvImage);
		}
		// The selection glow shows only when a pet is taken and it is this one.
		if (MyData.gameData.isTakePet()) {
			if (MyData.gameData.getPetSelectId() == petId)
				particleChoice.setVisible(true);
			else
				particleChoice.setVisible(false);
		} else
			particleChoice.setVisible(false);
	}

	private void initBuypetSuccess(final int petId) {
		final GShapeSprite gs = new GShapeSprite();
		gs.createRectangle(true, 0, 0, 848, 480);
		gs.setColor(mengBanColor);
		Group buySuccessGroup = new Group();
		MyPet pet = MyData.petData.get(petId);
		buySuccessGroup.setScale(0.9f);
		GStage.addToLayer(GLayer.top, gs);
		MyImage gongxi = new MyImage(petChoiceAtlas.findRegion("023"),
				424,90,4,true);
		MyImage petImg = new MyImage(petRole.findRegion(pet.getName()), 424,240,4,true);
		petImg.setOrigin(petImg.getWidth() / 2, petImg.getHeight() / 2);
		petbg = particle_petbj.create(424,240,buySuccessGroup);
		buySuccessGroup.addActor(petImg);
		buySuccessGroup.addActor(gongxi);
		petImg.setScale(1.5f);
		// 424,240 is the centre of the 848x480 overlay, so the pop-in scales around the screen
		// centre.
		buySuccessGroup.setOrigin(424, 240);
		// Timeline: the group grows from 0.9 to 1 in 0.3 s, waits 2 s, then the overlay is removed
		// and the top layer cleared, at about 2.3 s. The shrink and fade steps below start at 1.3
		// s and run 1 s, so they end just as the layer is cleared.
		Action action = Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut);
		Action delayAction2 = Actions.delay(2);
		Action action1 = GSimpleAction
				.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						GStage.removeActor(GLayer.top, gs);
						GStage.clearLayer(GLayer.top);
						return true;
					}
				});
		buySuccessGroup.addAction(Actions
				.sequence(action, delayAction2, action1));
		// Fit the pet into a 150x180 box keeping its aspect ratio by taking the smaller ratio. For
		// example, a 300x200 image gives 0.5 and 0.9, so it scales to 0.5.
		float scaleW = 150 / petImg.getWidth();
		float scaleH = 180 / petImg.getHeight();
		if (scaleW > scaleH)
			scaleW = scaleH;
		Action delayAction = Actions.delay(1.3f);
		Action scaleAction = Actions.scaleTo(scaleW, scaleW, 1);
		Action action2 = Actions.sequence(delayAction, scaleAction);
		petImg.addAction(action2);
		Action delayAction1 = Actions.delay(1.3f);
		Action scaleAction1 = Actions.scaleTo(0.6f, 0.6f, 1);
		Action action3 = Actions.sequence(delayAction1, scaleAction1);
		petbg.addAction(action3);
		Action delayAction3 = Actions.delay(1.3f);
		Action alphe = Actions.alpha(0.01f, 1);
		Action action4 = Actions.sequence(delayAction3, alphe);
		gs.addAction(action4);
		Action delayAction4 = Actions.delay(1.3f);
		Action alphe1 = Actions.alpha(0.01f, 1);
		gongxi.setOrigin(gongxi.getWidth() / 2, 150);
		Action action5 = Actions.sequence(delayAction4, alphe1);
		gongxi.addAction(action5);
		GStage.addToLayer(GLayer.top, buySuccessGroup);
		// Rebuild the pet info as owned right away, while the celebration still covers it.
		initPetInfo(pet.getName(), petId, true);
	}

	// first pet of the chosen random list that the player does not own yet
	private int getPetId(int type) {
		int petId = 0;
		int i = 0;
		do {
			switch (type) {
			case 0:
				petId = petRadom1[i];
				break;
			case 1:
				petId = petRadom2[i];
				break;
			}
			i++;
		} while (isHave(petId) == true);
		return petId;
	}

	private boolean isHave(int petId) {
		boolean isHave = false;
		for (int j = 0; j < MyData.gameData.getPetHave().size(); j++) {
			if (MyData.gameData.getPetHave().get(j) == petId) {
				isHave = true;
				break;
			}
		}
		return isHave;
	}

	private void changePetAction() {
		// Each panel slides one 848 px screen left over 0.3 s. petChoice moves two screens and the
		// egg group moves right instead.
		Action action1 = (Actions.moveTo(-848, 0, 0.3f, Interpolation.pow5In));
		Action action2 = (Actions.moveTo(-1696, 0, 0.3f, Interpolation.pow5In));
		Action action3 = (Actions.moveTo(848, 0, 0.3f, Interpolation.pow5In));
		Action action4 = (Actions.moveTo(-848, 0, 0.3f, Interpolation.pow5In));
		Action action5 = (Actions.moveTo(-848, 0, 0.3f, Interpolation.pow5In));
		petChoiceBase.addAction(action1);
		petChoice.addAction(action2);
		petChoiceArea.addAction(action5);
		petEggGroup.addAction(action3);
		petInfoGroup.addAction(action4);
		// Remove the overlay only after the 0.3 s slide, so it covers the whole transition.
		mengban.addAction(Actions
				.sequence(Actions.delay(0.3f), Actions.removeActor()));
	}

	private void changeMountChoiceAction() {
		roleChooseGroup.exitRoleChoose();
	}
}
