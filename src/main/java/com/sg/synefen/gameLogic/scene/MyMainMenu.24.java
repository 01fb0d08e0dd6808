package com.sg.synefen.gameLogic.scene;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyRole;
import com.sg.synefen.gameLogic.scene.spine.Player;

public class MyMainMenu extends GScreen {
	private GGroupEx shop;
	private MyRoleChooseGroup roleChooseGroup;
	private void changRoleChoiceAction() {
		roleChooseGroup.exitRoleChoose();
		MyRoleChooseGroup.isRedPackModel = false;
	}

	//==========================购买成功结束进度==========================

	private TextureAtlas petChoiceAtlas;
	private GParticleSprite petbg;
	private GParticleSystem particle_petbj;
	public static TextureAtlas publicAtlas;
	public static Color mengBanColor;


	public static BitmapFont buyFont;
	private static boolean isBuyMenu = false;
	private static GGroupEx hintGroup;
	private static float alpha = 1.0f;


	public void buyRoleSuccess(final MyRole role){
		GShapeSprite gs=new GShapeSprite();
		gs.createRectangle(true, 0, 0, 848, 480);
		gs.setColor(mengBanColor);
		final Group buyMOuntGroup=new Group();
		buyMOuntGroup.setScale(0.5f);
		// The 848×480 overlay goes on the top layer before the group, so the group draws above it.
		GStage.addToLayer(GLayer.top, gs);
		MyImage gongxi = new MyImage(petChoiceAtlas.findRegion("023"), 424, 60, 4, true);
		final Player petImg = MyRoleChooseGroup. getSpine(role.getId(), true);
		petImg.setPosition(424, 240);
		petImg.setOrigin(petImg.getWidth()/2, petImg.getHeight()/2);
		petbg=particle_petbj.create(424, 240, buyMOuntGroup);
		buyMOuntGroup.addActor(petImg);
		buyMOuntGroup.addActor(gongxi);

		petImg.setScale(1.2f);
		// The origin at the screen centre keeps the scaling centred.
		buyMOuntGroup.setOrigin(424, 240);
		Action a1=Actions.scaleTo(1, 1,0.3f,Interpolation.pow2Out);
		Action a2=Actions.scaleTo(0.5f, 0.5f,0.3f,Interpolation.pow2In);
		Action a3=Actions.delay(1);
		Action a4=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				GStage.removeActor(GLayer.top, gs);
				GStage.removeActor(GLayer.top, buyMOuntGroup);
				return true;
			}
		});
		// Grow from 0.5 to 1 over 0.3 s, hold 1 s, shrink back over 0.3 s, then remove the overlay
		// and group, about 1.6 s in all.
		buyMOuntGroup.addAction(Actions.sequence(a1,a3,a2,a4));
		GStage.addToLayer(GLayer.top, buyMOuntGroup);
	}

	//购买提示
	void initPrompt(int type){
		// Only one hint is shown at a time; the old one is emptied and detached first.
		if(hintGroup!=null){
			hintGroup.clear();
			hintGroup.remove();
		}
		String buyString = null;
		switch (type) {
			case 0:
				buyString = "金币不足!~";
				break;
			case 1:
				buyString = "钻石不足!~";
				break;
			case 2:
				buyString = "能量不足!~";
				break;
		}
		hintGroup = new GGroupEx();
		hintGroup.setOrigin(424, 110);
		Label hintString = new Label(buyString, new Label.LabelStyle(buyFont, new Color(1,1,1,1)));
		hintString.setPosition(424-hintString.getWidth()/2, 240-hintString.getHeight()/2-220);
		final MyImage base=new MyImage(publicAtlas.findRegion("017"), 424, 23, 4);
		hintGroup.setPosition(0, -60);
		Action step1=Actions.moveBy(0, 60, 0.15f,Interpolation.pow3Out);
		Action step2=Actions.delay(3);
		Action a1=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				if(alpha>=1){
					alpha=1;
				}
				hintGroup.setColor(1,1,1,alpha);
				alpha-=0.1;
				return true;
			}
		});
		Action a2=Actions.delay(0.04f);
		// Eleven steps of 0.1 take the shared alpha from 1 down to about 0, so the fade lasts
		// roughly 11 × 0.04 = 0.44 s.
		Action a3=Actions.repeat(11, Actions.sequence(a1, a2));
		Action step3=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				// Reset the static alpha so the next hint starts fully opaque.
				alpha=1;
				hintGroup.remove();
				base.remove();
				hintString.remove();
				GStage.removeActor(GLayer.most, hintGroup);
				return true;
			}
		});
		// Slide up 60 over 0.15 s, hold 3 s, fade, then remove.
		SequenceAction show=Actions.sequence(step1, step2, a3, step3);
		hintGroup.addAction(show);
		hintGroup.addActor(base);
		hintGroup.addActor(hintString);
		GStage.addToLayer(GLayer.most, hintGroup);
		// If the shop is already open, only scroll it to the matching page; otherwise open it for
		// this type.
		switch (type) {
			case 0:
				if(isBuyMenu){
					shop.setPosition(-390, 0);
				}else{
					shop(true,type);
				}
				break;
			case 1:
				if(isBuyMenu){
					shop.setPosition(-780, 0);
				}else{
					shop(true,type);
				}
				break;
			case 2:
				if(isBuyMenu){
					shop.setPosition(0, 0);
				}else{
					shop(true,type);
				}
				break;
		}
	}
}
