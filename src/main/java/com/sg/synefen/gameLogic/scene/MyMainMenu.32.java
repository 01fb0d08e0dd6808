package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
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
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;

/**
 * Main menu screen that builds the gift-pack purchase panels on the top layer in two layouts
 * chosen by isCaseA.
 */
public class MyMainMenu extends GScreen
{
	private static boolean isBuyMenu = false;
	public static boolean isCaseA = true;

	/**
	 * These atlases, mengBanColor and the particle systems are dereferenced without checks in
	 * every init method and must be set before any of them runs.
	 */
	public static TextureAtlas anniuAtlas, publicAtlas, public2Atlas;
	public static Color mengBanColor;
	private static GGroupEx mengban;
	public GGroupEx libaoTop;
	private GParticleSprite lijigoumai;
	private GParticleSprite libao1;
	public boolean isItem;
	
	public static int modelType;
	
	public static GParticleSystem ui_mingxingdalibao,ui_haohualibao01X,ui_chaozhilibao3,particle_ui_lijigoumai;
	
	public void initLibao1(boolean istop)
	{
		// both roles already bought: show the second gift pack instead
		if(MySwitch.isDXSDK&&MyData.gameData.isRolePurchased_1()&& MyData.gameData.isRolePurchased_2())
		{
			// This path always slides the second panel in from below, whatever istop was passed.
			initLibao2(false);
			return;
		}
		String str_yesName = "045a";// #购买确定按钮
		String str_base5 = "hhlb3";
		String str_base4 = "czlb4";

		String str_noName = "close";
		if (MySwitch.isYDUser || MySwitch.isDXSDK)
		{
			str_noName = "052";
			str_yesName = "050";
		}
		if (MySwitch.islijigoumai)
		{
			str_yesName = "050";
		}
		// dx, dy place the yes button and gx, gy the close button; the YD/DX layout puts both on
		// one row at y 310, close on the left.
		int dx = 339, dy = 310, gx = 700, gy = 60;  
		if (MySwitch.isYDUser || MySwitch.isDXSDK)
		{
			dx = 404;
			dy = 310;
			gx = 209;
			gy = 310;
		}
		
		// The dim rectangle covers the 848x480 screen and sits in libaoTop outside libao, so it
		// stays still while the panel slides.
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		// The close handlers read the libaoTop field when they run, so they act on whichever panel
		// was built last.
		if (libaoTop != null)
			libaoTop.clear();
		libaoTop = new GGroupEx();
		libaoTop.addActor(mengban);
		GGroupEx libao = new GGroupEx();
		
		MyImage base5_1 = new MyImage(publicAtlas.findRegion("17bb"), 134, 243, 4);// #背景
		MyImage base4_2 = new MyImage(publicAtlas.findRegion("6bb"), 274, 244, 4);// #背景
		MyImage base5_2 = new MyImage(publicAtlas.findRegion("4bb"), 274, 244, 4);// #背景
		
		
		new MyImage(publicAtlas.findRegion("b5"), 619, 147, 4);
		MyImgButton yes = new MyImgButton(anniuAtlas.findRegion(str_yesName), anniuAtlas.findRegion(str_yesName), dx, dy, "yes",0);// #购买确定按钮

		MyImage base1;
		MyImage base5;
		MyImgButton no;
		MyImage base4; 

		if (isCaseA)
		{
			
			base1 = new MyImage(public2Atlas.findRegion("czlb1"), 424, 162, 4);
			base5 = new MyImage(publicAtlas.findRegion(str_base5), 654, 230, 4);
			base4 = new MyImage(publicAtlas.findRegion(str_base4), 664, 200, 4);
			no = new MyImgButton(publicAtlas.findRegion(str_noName), publicAtlas.findRegion(str_noName), gx, gy, "no",0);// #关闭

		}
		else
		{
			str_yesName = "045a";
			base1 = new MyImage(public2Atlas.findRegion("1bb"), 344, 162, 4);// #背景
			base5 = new MyImage(publicAtlas.findRegion("2bb"), 624, 230, 4);
			base4 = new MyImage( publicAtlas.findRegion("5bb"), 574, 220, 4);
			no = new MyImgButton(publicAtlas.findRegion("7bb"), publicAtlas.findRegion("7bb"), gx - 120, gy + 50, "no",0);// #关闭
			yes = new MyImgButton(anniuAtlas.findRegion(str_yesName), anniuAtlas.findRegion(str_yesName), dx - 80, dy, "yes",0);// #购买确定按钮
		}
		
		MyImage img_zhekou;
		libao.addActor(base1);
		img_zhekou = new MyImage(publicAtlas.findRegion("098"), 424, 260, 4);
		// Only the first unbought role gets a background: base4 while role 1 is unbought, else
		// base5 while role 2 is; the both-bought case is handled below.
		if (!MyData.gameData.isRolePurchased_1())
		{
			libao.addActor(base4);
		} else if (!MyData.gameData.isRolePurchased_2())
		{
			libao.addActor(base5);
		}

		if (MyData.gameData.isRolePurchased_1() && MyData.gameData.isRolePurchased_2()) {
			if (isCaseA) {
				libao.addActor(base4);
			} else {
				// The replacement base1 and no are created here; listeners attach below to the new
				// no, and the first base1 is hidden rather than removed.
				no.setVisible(false);
				base1.setVisible(false);

				base1 = new MyImage(publicAtlas.findRegion("1bb"), 424, 162,
						4);// #背景
				no = new MyImgButton(publicAtlas.findRegion("7bb"),
						publicAtlas.findRegion("7bb"), gx, gy + 40, "no", 0);// #关闭
				libao.addActor(base1);
				ui_chaozhilibao3.clear();
				libao.addActor(no);
				yes.setPosition(339, yes.getY());

				// Net shift is x -386 and y -70, so the case-B base4 moves from (574, 220) to
				// (188, 150) next to base4_2.
				base4.setPosition(base4.getX() + 14 - 400, base4.getY() - 70);
				libao.addActor(base4);
				libao.addActor(base4_2);
			}
			

		}
		if (!isCaseA)
		{
			// base5_1 draws over the art added above but under yes and no, which are added later.
			libao.addActor(base5_1);
		}
		if (!isCaseA)
		{
			if (!MyData.gameData.isRolePurchased_1())
			{
				base1.setPosition(base1.getX() + 64, base1.getY());
				// This is the same shift as the both-roles branch but 10 px further left: (574,
				// 220) becomes (178, 150).
				base4.setPosition(base4.getX() + 14 - 410,base4.getY() - 70);

				// Net move is (+105, -10); with the default gx, gy the case-B close button goes
				// from (580, 110) to (685, 100).
				no.setPosition(no.getX() + 100 + 5, no.getY() - 10);
				yes.setPosition(yes.getX() + 90, yes.getY() + 10);
				libao.addActor(base4_2);
			} else if (!MyData.gameData.isRolePurchased_2())
			{
				base1.setPosition(base1.getX() + 64, base1.getY());
				// Net shift is x -384 and y -54, so the case-B base5 at (624, 230) lands at (240,
				// 176), beside base5_2 added next.
				base5.setPosition(base5.getX() - 26 - 380 + 22,
						base5.getY() - 17 - 32 - 5);
				no.setPosition(no.getX() + 100 + 5, no.getY() - 10);
				yes.setPosition(yes.getX() + 90, yes.getY() + 10);
				libao.addActor(base5_2);
			} 


		}
		
		if(isCaseA)
		{
			ui_chaozhilibao3.create(base1.getX(), base1.getY(), libao);
			// Children draw in insertion order; img_zhekou goes in between the two create calls
			// that receive libao.
			libao.addActor(img_zhekou);
			ui_chaozhilibao3.create(base1.getX(), base1.getY(), libao);
		}
		
		libao.addActor(yes);
		
		// The effect is centred on yes, so it must be created after yes has its final position.
		lijigoumai= particle_ui_lijigoumai.create(yes.getX()+yes.getWidth()/2, yes.getY()+yes.getHeight()/2, libao);
		
		
		libao.addActor(no);

		libaoTop.addActor(libao);
		GStage.addToLayer(GLayer.top, libaoTop);

		// The panel starts one screen height above or below and slides to y 40 over 0.3 s.
		if (istop)
		{
			libao.setPosition(0, 480);
		}
		else
		{
			libao.setPosition(0, -480);
		}
		Action move=Actions.moveTo(0, 40, 0.3f, Interpolation.pow3Out);
		libao.addAction(move);
		yes.standOut(1.15f);
		// A scene2d listener receives touchUp only after its touchDown returned true, so every
		// touchDown here returns true.
		yes.addListener(new MyInputListener()
		{
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				
				if(modelType==1||modelType==2)
					GMessage.send(7);
				else
					GMessage.send(11);
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
					int button)
			{
				GSound.playSound("u_buttom.ogg");
				return true;
			}
		});
		no.addListener(new MyInputListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) 
			{
				Action move=Actions.moveTo(0, -480,0.3f, Interpolation.pow3Out);
				Action remove=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() 
				{
					
					@Override
					public boolean run(float delta, Actor actor) {
						GStage.removeActor(GLayer.top, libaoTop);
						// Only the case-B layout with isItem set calls beginAction once the panel
						// is gone.
						if(isItem&&!isCaseA)
						{
							beginAction(false);
						}
						return true;
					}
				});
				// Removal is sequenced after the 0.3 s slide, so the panel leaves the screen
				// before it is taken off the top layer.
				libao.addAction(Actions.sequence(move,remove));
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y,  int pointer, int button) 
			{
				GSound.playSound("u_buttom.ogg");
				return true;
			}
		});
	}
	

	public void initLibao2(boolean istop) 
	{
		String str_yesName = "045";// #购买确定按钮
		String str_base3 = "czlb2";
		String str_base4 = "hhlb4";

		String str_noName = "06";// #取消按钮
		if (MySwitch.isYDUser || MySwitch.isDXSDK) {
			str_yesName = "050";
			str_noName = "052";
		}
		if (MySwitch.islijigoumai) {
			str_yesName = "050";
		}
		// px, py shift the case-A art; with YD/DX, base1 lands at (404, 176) instead of (424,
		// 186).
		int dx = 329, dy = 332, gx = 690, gy = 40;
		int px = 0, py = -20;
		if (MySwitch.isYDUser || MySwitch.isDXSDK) {
			dx = 474;
			dy = 332;
			gx = 174;
			gy = 332;
			px = -20;
			py = -30;
		}
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		if (libaoTop != null)
			libaoTop.clear();
		libaoTop = new GGroupEx();
		libaoTop.addActor(mengban);
		GGroupEx libao = new GGroupEx();
		MyImage base3_1 = new MyImage(publicAtlas.findRegion("10bb"), 162, 237,
				4);// #背景
		MyImage base3_2 = new MyImage(publicAtlas.findRegion("11bb"), 311, 245,
				4);// #背景
		MyImage base4_2 = new MyImage(publicAtlas.findRegion("12bb"), 311, 245,
				4);// #背景
		
		 
		new MyImage(
				publicAtlas.findRegion("b5"), 506, 155, 4);

		MyImage base1;
		MyImage base3;
		MyImage base4;
		MyImgButton no;

		if (isCaseA) {
			base1 = new MyImage(public2Atlas.findRegion("hhlb1"), 424 + px, py + 206, 4);
			base3 = new MyImage(publicAtlas.findRegion(str_base3), 579 + px, py + 206, 4);
			base4 = new MyImage( publicAtlas.findRegion(str_base4), 579 + px, py + 200, 4);
			no = new MyImgButton(anniuAtlas.findRegion(str_noName),
					anniuAtlas.findRegion(str_noName), gx, gy, "no",0);// #关闭

		} else {
			str_yesName = "045a";
			base1 = new MyImage(public2Atlas.findRegion("8bb"), 424, py + 206, 4);// #背景
			base3 = new MyImage(publicAtlas.findRegion("9bb"), 624 + px, py + 270, 4);
			base4 = new MyImage(publicAtlas.findRegion("13bb"), 624 + px, py + 240, 4);
			no = new MyImgButton(publicAtlas.findRegion("7bb"),
					publicAtlas.findRegion("7bb"), gx - 130, gy + 30, "no",0);// #关闭
		}

		MyImgButton yes = new MyImgButton(anniuAtlas.findRegion(str_yesName),
				anniuAtlas.findRegion(str_yesName), dx, dy, "yes",0);// #购买确定按钮
		yes.standOut(1.15f);
		
		MyImage img_zhekou;
		
	libao.addActor(base1);
		
		img_zhekou = new MyImage(publicAtlas.findRegion("099a"), 424, 270, 4);

		if (!MyData.gameData.isMountPurchased_1())
			{
			libao.addActor(base3);
		} else if (!MyData.gameData.isMountPurchased_2()) {
			libao.addActor(base4);
		} else {
			// With both mounts bought no mount background is added; only the yes button, base1 or
			// no shift.
			if (MySwitch.isDXSDK || MySwitch.isYDUser) {
				yes.setPosition(dx - 20, dy);
				base1.setPosition(424 + px, py + 206);
			}else
			{
				System.out.println("--0");
				no.setPosition(no.getX(), no.getY() - 20);
			}

		}

		// This block tests roles, not mounts, and may move no and base3 again after the mount
		// branch above.
		if (MyData.gameData.isRolePurchased_1()&& MyData.gameData.isRolePurchased_2()) {
			if (isCaseA) {
				no.setPosition(no.getX() + 17, no.getY());
				libao.addActor(base3);
			} else {
				base1.setPosition(base1.getX(), base1.getY()-20);
				img_zhekou.setPosition(img_zhekou.getX() - 20, img_zhekou.getY()
						- 50);
				base3.setPosition(284, 200);
				no.setPosition(617, 100);
				System.out.println("--9");
			}

		}

		libao.addActor(yes);

		lijigoumai=particle_ui_lijigoumai.create(yes.getX()+yes.getWidth()/2,yes.getY()+yes.getHeight()/2, libao);
		
		libao.addActor(no);
		libaoTop.addActor(libao);
		GStage.addToLayer(GLayer.top, libaoTop);

		if (istop)
		{
			libao.setPosition(0, 480);
		}
		else
		{
			libao.setPosition(0, -480);
		}
		

		if (!isCaseA) {
			if (!MyData.gameData.isMountPurchased_1())
			{
				// These case-B positions are applied after the both-roles block, so base1 offsets
				// add up: with both roles bought and the default py, base1 goes from y 186 to 156.
				base1.setPosition(base1.getX(), base1.getY() - 10);
				img_zhekou.setPosition(img_zhekou.getX() - 20,
						img_zhekou.getY() - 50);
				base3.setPosition(284, 200);
				no.setPosition(617, 95);
				libao.addActor(base3_2);
			} else if (!MyData.gameData.isMountPurchased_2()) {
				base1.setPosition(base1.getX(), base1.getY() - 10);
				img_zhekou.setPosition(img_zhekou.getX() - 26,
						img_zhekou.getY());
				base4.setPosition(284, 200);
				no.setPosition(617, 95);
				libao.addActor(base4_2);
			} else {
				base1.setPosition(base1.getX(), base1.getY() - 10);
				img_zhekou.setPosition(img_zhekou.getX() - 20,img_zhekou.getY() - 50);
				base3.setPosition(284, 200);
				no.setPosition(617, 95);
				libao.addActor(base3);
				libao.addActor(base3_2);
				System.out.println("--9");
			}

		}
		if (isCaseA) {
			libao.addActor(img_zhekou);
		}

		if (!isCaseA ) {
			// base3_1 is added after yes and no, so in case B it draws above the buttons.
			libao.addActor(base3_1);
		}
		if (isCaseA) {
			ui_haohualibao01X.create(base1.getX(), base1.getY(), libao);
		}
		Action move=Actions.moveTo(0, 40, 0.3f, Interpolation.pow3Out);
		libao.addAction(move);
		yes.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Only when isBuyMenu is set is the panel dropped at once; otherwise it stays on
				// the top layer.
				if(isBuyMenu)
					GStage.removeActor(GLayer.top, libaoTop);
				if(modelType==1||modelType==2)
					GMessage.send(8);
				else
					GMessage.send(12);

			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
		});
		no.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) 
			{
				Action move=Actions.moveTo(0, -480,0.3f, Interpolation.pow3Out);
				Action remove=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					
					@Override
					public boolean run(float delta, Actor actor) {
						GStage.removeActor(GLayer.top, libaoTop);
						libaoTop.clear();
						return true;
					}
				});
				libao.addAction(Actions.sequence(move,remove));
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y, 
					int pointer, int button)
			{
				return true;
			}
		});
	}

	
	/**
	 * Unlike the two panels above, the dim rectangle is inside libao and slides with it, is 960
	 * tall, and the panel rests at y 0. Close clears this local group, not libaoTop.
	 */
	public void initMXlibao(boolean istop)
	{
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 960);
		mengban.setColor(mengBanColor);
		GGroupEx libao = new GGroupEx();
		MyImage base1 ;
		MyImage base2 = new MyImage(publicAtlas.findRegion("mxlb1"), 644, 260, 4);
		MyImgButton no;
		
		String lijigoumaiString = "045a";// #购买确定按钮
		if (MySwitch.islijigoumai)
		{
			lijigoumaiString = "050";
		}

		if (isCaseA)
		{
			base1 = new MyImage(public2Atlas.findRegion("mxlb"), 424, 180,
					4);
			no = new MyImgButton(anniuAtlas.findRegion("05"),
					anniuAtlas.findRegion("05"), 680, 60, "no",0);// #关闭
		} else
		{
			lijigoumaiString = "045a";
			base2.setVisible(false);
			base1 = new MyImage(public2Atlas.findRegion("15bb"), 424, 180,
					4);
			no = new MyImgButton(publicAtlas.findRegion("7bb"),
					publicAtlas.findRegion("7bb"), 715, 110, "no",0);// #关闭
		}

		
		MyImgButton yes = new MyImgButton(  anniuAtlas.findRegion(lijigoumaiString),  anniuAtlas.findRegion("lijigoumaiString"), 339, 320, "yes",0);// #购买确定按钮
		
		
		libao.addActor(mengban);
		libao.addActor(base1);
		
		ui_mingxingdalibao.create(base1.getX(), base1.getY(), libao);
		
		libao.addActor(base2);
		libao.addActor(yes);
		libao.addActor(no);
		GStage.addToLayer(GLayer.top, libao);
		yes.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if(isBuyMenu)
					GStage.removeActor(GLayer.top, libao);
				GMessage.send(35);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
		});
		no.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				Action move=Actions.moveTo(0, -480,0.3f, Interpolation.pow3Out);
				Action remove=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					
					@Override
					public boolean run(float delta, Actor actor) {
						GStage.removeActor(GLayer.top, libao);
						libao.clear();
						return true;
					}
				});
				libao.addAction(Actions.sequence(move,remove));
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y, 
					int pointer, int button)
			{
				return true;
			}
		});
		
		if(istop)
		{
			libao.setPosition(0, 480);
		}
		else
		{
			libao.setPosition(0, -480);
		}
		Action move=Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
		libao.addAction(move);
		yes.standOut(1.15f);
	}

}
