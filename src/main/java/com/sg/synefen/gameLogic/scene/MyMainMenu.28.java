package com.sg.synefen.gameLogic.scene;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GClipGroup;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.GetName;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.MyNumber;
import java.util.ArrayList;

public class MyMainMenu extends GScreen {

	private static GGroupEx mengban;
	private static float alpha = 1;
	public static Color mengBanColor;// 蒙板

	private TextureAtlas	petChoiceAtlas;		// 神兽选择图片

	private boolean	bool_head;					// 选择角色名
	private	Group		group_ChoiceHead;			// 头像选择层
	private GGroupEx xunbaoL;
	private GGroupEx xunbaoR;
	private GParticleSystem particle_ui_xunbao1;
	private GParticleSystem particle_ui_xunbao10;
	private MyNumber diamondNum;
	private	int diamondNumber;
	public int keyId;
	private	Actor	map;
	private int i;
	public static boolean isCaseA = true;					// 是否是a支付
	public static TextureAtlas xunbaoAtlas;					// 神兽寻宝界面图片
	public static TextureAtlas anniuAtlas;					// 按钮图片
	public static TextureAtlas pkheadAtlas;					// 头像选择图片
	public static TextureAtlas petRole;						// 神兽印象 角色图片
	public static TextureAtlas publicAtlas;					// 公用图片
	public static BitmapFont buyFont;						// 字体

	public void initChoiceHead()
	{
		// Removes any previous panel before rebuilding, so repeated calls do not stack copies on
		// the top layer.
		if(group_ChoiceHead != null)
			group_ChoiceHead.remove();

		group_ChoiceHead = new Group();
		Group group_head = new Group();
		Group group_name = new Group();

		// When bool_head is set, the rebuilt panel jumps down 480 with no duration, so it opens
		// straight on the name page.
		if(bool_head)		// 如果点击输入名字按钮，弹出该层会出现移动效果
			group_ChoiceHead.addAction(Actions.moveBy(0, -480));

		ArrayList<MyImage> arr_headIMG = new ArrayList<MyImage>();

		GShapeSprite mengban = new GShapeSprite();
		// The height of 960 covers both 480-high pages, so the mask stays behind whichever page is
		// shown.
		mengban.createRectangle(true, 0, 0, 848, 960);
		mengban.setColor(mengBanColor);

		// ==================	头像选择控件		====================================
		MyImage image_headBG = new MyImage(publicAtlas.findRegion("011"), 424, 240, 4);
		MyImage image_txgg  = new MyImage(pkheadAtlas.findRegion("4"), 424, 80, 4);
		MyImage image_qxztx = new MyImage(pkheadAtlas.findRegion("3"), 424, 340, 4);

		MyImgButton button_yes = new MyImgButton(anniuAtlas.findRegion("051"), anniuAtlas.findRegion("051"),
				339, 355, "no_head", 0);

		final MyImage image_headKUANG = new MyImage(pkheadAtlas.findRegion("5"), 267, 165, 4);

		group_ChoiceHead.addActor(mengban);
		group_head.addActor(image_headBG);
		group_head.addActor(image_txgg);
		group_head.addActor(image_qxztx);
		group_head.addActor(button_yes);
		group_head.addActor(image_headKUANG);


		for(int i = 0; i < 8; i++)		// 添加头像选择图片
		{
			// The final copy lets each listener keep its own id after the loop variable changes.
			final int id = i;
			// Ids 0 to 3 fill the row at y 125 and ids 4 to 7 the row at y 225, 110 apart. For
			// example, id 6 gives x = (6-4)*110+227 = 447.
			if(id < 4)
				arr_headIMG.add(new MyImage(pkheadAtlas.findRegion("a"+(i+1)), id*110+227, 125, 0, true));
			else
				arr_headIMG.add(new MyImage(pkheadAtlas.findRegion("a"+(id+1)), (id-4)*110+227, 225, 0, true));
			arr_headIMG.get(id).addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					// Returning true from touchDown is what makes scene2d deliver the matching
					// touchUp.
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					image_headKUANG.setVisible(true);
					image_headKUANG.setPosition(arr_headIMG.get(id).getX()+arr_headIMG.get(id).getWidth()/2,
							arr_headIMG.get(id).getY()+arr_headIMG.get(id).getHeight()/2);
					MyData.gameData.setPlayerHeadId(id);
					changeHeadIMG(group_name);
				}
			});
			group_head.addActor(arr_headIMG.get(id));
		}

		// ==================================================================================

		group_name.setPosition(0, 480);
		MyImage image_nameBG = new MyImage(publicAtlas.findRegion("011"), 424, 240, 4);
		MyImage image_grzl   = new MyImage(pkheadAtlas.findRegion("6"), 424, 80, 4);
		MyImage image_headKuang = new MyImage(pkheadAtlas.findRegion("7"), 366, 112, 0, true);
		final MyImage image_enterKuang = new MyImage(pkheadAtlas.findRegion("8"), 424, 315, 0, true);
		image_enterKuang.setPosition(424-image_enterKuang.getWidth()/2, 315-image_enterKuang.getHeight()/2);


		MyImgButton button_affirm = new MyImgButton(anniuAtlas.findRegion("051"), anniuAtlas.findRegion("051"),
				339, 360, "no_head", 0);

		String name;

		// An empty name is replaced by a generated one and stored at once, so later calls reuse
		// it.
		if(MyData.gameData.getPlayerName().equals(""))		// 如果没有名字
		{
			name = GetName.getName();
			MyData.gameData.setPlayerName(name);
		}
		else
			name = MyData.gameData.getPlayerName();

		Label nameLabel = new Label(name, new Label.LabelStyle(buyFont, new Color(255, 255, 255, 1)));
		nameLabel.setPosition(190, 321);

		group_name.addActor(image_nameBG);
		group_name.addActor(image_grzl);
		group_name.addActor(image_headKuang);
		group_name.addActor(image_enterKuang);
		group_name.addActor(nameLabel);

		changeHeadIMG(group_name);
		group_name.addActor(button_affirm);

		group_ChoiceHead.addActor(group_head);
		group_ChoiceHead.addActor(group_name);

		// This invisible 125x125 actor over the head frame catches taps there and returns to the
		// head page.
		Actor actor = new Actor();
		actor.setBounds(image_headKuang.getX(), image_headKuang.getY(), 125, 125);
		// It is added after the head image and the frame, so it sits above them and receives the
		// touch.
		group_name.addActor(actor);

		GStage.addToLayer(GLayer.top, group_ChoiceHead);

		// ==============		头像按钮监听			========================
		actor.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				group_ChoiceHead.addAction(Actions.moveBy(0, 480, 0.2f));
			}
		});

		// ==============		名字按钮监听			========================
		image_enterKuang.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GMain.payInter.getName();
				// Set here so that the next rebuild of the panel opens on the name page.
				bool_head = true;
			}
		});

		// ==============		确定按钮监听			========================
		button_yes.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				group_ChoiceHead.addAction(Actions.moveBy(0, -480, 0.2f));
			}

		});

		button_affirm.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// The record is written before the slide starts, so the chosen name and head are
				// saved even if the panel is closed early.
				GRecord.writeRecord(0, MyData.gameData);	// 及时保存玩家的选择姓名
				Action action_clear = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {		// 移出后移除该层
					@Override
					public boolean run(float delta, Actor actor) {
						GStage.removeActor(GLayer.top, group_ChoiceHead);
						return true;
					}
				});
				// The sequence removes the layer only after the 0.2 s slide has finished, so the
				// panel never vanishes mid-move.
				group_ChoiceHead.addAction(Actions.sequence(Actions.moveBy(0, -480, 0.2f), action_clear));
			}

		}
		);

	}
	// 改变角色头像
	private void changeHeadIMG(Group group)
	{
		// Head ids 0 to 7 map to regions "a1" to "a8". For example, id 5 loads "a6".
		MyImage image_headIMG = new MyImage(pkheadAtlas.findRegion("a"+(MyData.gameData.getPlayerHeadId()+1)), 424,180, 4);
		group.addActor(image_headIMG);
	}

	private void initLuckDraw()
	{

		GSound.playSound("Sister_exchange.ogg");

		keyId =  10;
		Group xunbao = new Group();

		xunbaoL = new GGroupEx();
		xunbaoR = new GGroupEx();

		mengban = MyMainMenu.getMengBan();
		// The alpha is reset to 0 before the 0.3 s fade-in, so the shared mask fades in even when
		// it is reused at full opacity.
		mengban.addAction(Actions.sequence(Actions.alpha(0, 0),Actions.alpha(1, 0.3f)));
		GStage.addToLayer(GLayer.map, mengban);

		MyImage xunbao1 = new MyImage(xunbaoAtlas.findRegion("8"), 0, 56, 0);
		MyImage xunbao2 = new MyImage(xunbaoAtlas.findRegion("9"), 0, 260, 0);
		// 神兽寻宝 购买按钮
		MyImgButton xbButton1 = new MyImgButton(xunbaoAtlas.findRegion("6"), xunbaoAtlas.findRegion("6"), 545, 196,
				"xunbao1", 0);
		MyImgButton xbButton2 = new MyImgButton(xunbaoAtlas.findRegion("7"), xunbaoAtlas.findRegion("7"), 545, 397,
				"xunbao2", 0);
		// 流动箭头
		MyImage jiantou1 = new MyImage(xunbaoAtlas.findRegion("29"), 212, 126, 0);
		MyImage jiantou2 = new MyImage(xunbaoAtlas.findRegion("30"), 770, 126, 0);
		MyImage jiantou3 = new MyImage(xunbaoAtlas.findRegion("29"), 212, 321, 0);
		MyImage jiantou4 = new MyImage(xunbaoAtlas.findRegion("30"), 770, 321, 0);

		xunbaoR.addActor(xunbao2);
		xunbaoL.addActor(xunbao1);
		xunbaoL.addActor(xbButton1);
		xunbaoR.addActor(xbButton2);
		xunbaoL.addActor(jiantou1);
		xunbaoL.addActor(jiantou2);
		xunbaoR.addActor(jiantou3);
		xunbaoR.addActor(jiantou4);

		// Both particle systems must already be set before this method runs.
		particle_ui_xunbao1.create(107, 180, xunbaoL);
		particle_ui_xunbao10.create(97, 369, xunbaoR);

		GClipGroup xunbaoLClip = new GClipGroup();
		// The 510-wide window shows about four of the 127-wide slots (4*127 = 508). The remaining
		// slots are reached by dragging.
		xunbaoLClip.setClipArea(256, 104, 510, 94);
		GGroupEx getGift = new GGroupEx();
		xunbaoLClip.addActor(getGift);
		int i;
		for(i = 0 ; i < 6; i++){
			// Slots are 127 apart from x 260. For example, slot 3 starts at 260+3*127 = 641.
			MyImage base = new MyImage(xunbaoAtlas.findRegion("25"), 260+i*127, 106,0,true);
			getGift.addActor(base);
			switch (i) {
				case 0:
					MyImage thing = new MyImage(xunbaoAtlas.findRegion("31"), 264+i*127, 118,0,true);
					thing.setScale(0.8f);
					getGift.addActor(thing);
					break;
				case 1:
					thing = new MyImage(petRole.findRegion("laohu"), 288+1*127, 117,0,true);
					thing.setScale(0.4f);
					getGift.addActor(thing);

					for(int j = 0; j < 4; j++){
						// Stars are 14 apart, with four for this reward.
						MyImage star = new MyImage(petChoiceAtlas.findRegion("006"), 423+j*14, 177,0,true);
						getGift.addActor(star);
					}
					break;
				case 2:
					thing = new MyImage(xunbaoAtlas.findRegion("19"), 280+i*127, 110,0,true);
					MyImage xImage1 = new MyImage(xunbaoAtlas.findRegion("14"), 576, 177,0,true);
					MyNumber number1 = new MyNumber(xunbaoAtlas.findRegion("15"), 592, 173,0,0,  30, 10);
					getGift.addActor(thing);
					getGift.addActor(xImage1);
					getGift.addActor(number1);
					break;
				case 3:
					thing = new MyImage(xunbaoAtlas.findRegion("20"), 280+i*127, 110,0,true);
					MyImage xImage2 = new MyImage(xunbaoAtlas.findRegion("14"), 663, 177,0,true);
					MyNumber number2 = new MyNumber(xunbaoAtlas.findRegion("15"), 679, 173,0,-3,15000,   10);
					getGift.addActor(thing);
					getGift.addActor(xImage2);
					getGift.addActor(number2);
					break;
				case 4:
					thing = new MyImage(xunbaoAtlas.findRegion("16"), 278+i*127, 110,0,true);
					MyImage xImage3 = new MyImage(xunbaoAtlas.findRegion("14"), 830, 177,0,true);
					MyNumber number3 = new MyNumber(xunbaoAtlas.findRegion("15"), 844, 173,0,-3,  18,10);
					getGift.addActor(thing);
					getGift.addActor(xImage3);
					getGift.addActor(number3);
					break;
				case 5:
					thing = new MyImage(xunbaoAtlas.findRegion("22"), 278+i*127, 110,0,true);
					MyImage xImage4 = new MyImage(xunbaoAtlas.findRegion("14"), 957, 177,0,true);
					MyNumber number4 = new MyNumber(xunbaoAtlas.findRegion("15"), 975, 173,0,-3,  17,10);
					getGift.addActor(thing);
					getGift.addActor(xImage4);
					getGift.addActor(number4);
					break;
			}
		}

		// The last argument matches the 127 slot spacing.
		getGift.addListener(moveXDrag(getGift, 0, -263, 127));

		GClipGroup xunbaoLClip1 = new GClipGroup();
		xunbaoLClip1.setClipArea(256, 296, 510, 104);
		GGroupEx getGift1 = new GGroupEx();
		xunbaoLClip1.addActor(getGift1);

		for(i = 0 ; i < 6; i++){
			MyImage base = new MyImage(xunbaoAtlas.findRegion("26"), 260+i*127, 308,0,true);
			getGift1.addActor(base);
			switch (i) {
				case 0:
					MyImage thing = new MyImage(xunbaoAtlas.findRegion("32"), 268+i*127, 320,0,true);
					thing.setScale(0.8f);
					getGift1.addActor(thing);
					break;
				case 1:
					thing = new MyImage(xunbaoAtlas.findRegion("33"), 263+i*127, 310,0,true);
					thing.setScale(0.9f);
					getGift1.addActor(thing);
					break;
				case 2:
					thing = new MyImage(petRole.findRegion("xiaofeilong"), 293+2*127, 312,0,true);
					thing.setScale(0.45f);
					getGift1.addActor(thing);
					for(int j = 0; j < 5; j++){
						MyImage star = new MyImage(petChoiceAtlas.findRegion("006"), 548+j*14, 379,0,true);
						getGift1.addActor(star);
					}
					break;
				case 3:
					thing = new MyImage(petRole.findRegion("laohu"), 288+3*127, 312,0,true);
					thing.setScale(0.4f);
					getGift1.addActor(thing);
					for(int j = 0; j < 4; j++){
						MyImage star = new MyImage(petChoiceAtlas.findRegion("006"), 670+j*14, 379,0,true);
						getGift1.addActor(star);
					}
					break;
				case 4:
					thing = new MyImage(petRole.findRegion("niao"), 274+4*127, 312,0,true);
					thing.setScale(0.4f);
					getGift1.addActor(thing);
					for(int j = 0; j < 3; j++){
						MyImage star = new MyImage(petChoiceAtlas.findRegion("006"), 810+j*14, 379,0,true);
						getGift1.addActor(star);
					}
					break;
				case 5:
					thing = new MyImage(xunbaoAtlas.findRegion("20"), 278+i*127, 312,0,true);
					MyImage xImage5 = new MyImage(xunbaoAtlas.findRegion("14"), 925, 379,0,true);
					MyNumber number5 = new MyNumber(xunbaoAtlas.findRegion("15"), 941, 375,0,-3,  15000,10);
					getGift1.addActor(thing);
					getGift1.addActor(xImage5);
					getGift1.addActor(number5);
					break;
			}
		}

		getGift1.addListener(moveXDrag(getGift1, 0, -263, 127));
		xunbao.addListener(new InputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Only the first pointer counts, so a second finger cannot trigger a purchase.
				if(event.getPointer() == 0){
					Actor actor = event.getTarget();
					if(actor.getName().equals("xunbao1")){
						// A single draw costs 30 diamonds. The count is deducted, shown and saved
						// before the draw opens.
						if(MyData.gameData.getDiamond() >= 30){
							MyData.gameData.setDiamond(MyData.gameData.getDiamond()-30);
							diamondNumber = MyData.gameData.getDiamond();
							diamondNum.setNum(diamondNumber);
							GRecord.writeRecord(0, MyData.gameData);
							initGetLuck();
						}else{
							// When diamonds are short, isCaseA picks a prompt instead of a gift
							// pack offer.
							if(isCaseA){
								initPrompt(1);
							}else{
								initMXlibao(false);
							}
						}
					}
					if(actor.getName().equals("xunbao2")){
						// Ten draws cost 270 instead of 10*30 = 300.
						if(MyData.gameData.getDiamond() >= 270){
							MyData.gameData.setDiamond(MyData.gameData.getDiamond()-270);
							diamondNumber = MyData.gameData.getDiamond();
							diamondNum.setNum(diamondNumber);
							GRecord.writeRecord(0, MyData.gameData);
							initGetLuck10();
						}else{
							if(isCaseA){
								initPrompt(1);
							}else{
								initLibao2(false);
							}
						}
					}

				}
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

				// touchDown accepts only MyImgButton targets, so touchUp fires only for the two
				// purchase buttons.
				Actor actor = event.getTarget();
				boolean isTrue = false;
				if(actor instanceof MyImgButton){
					GSound.playSound("u_btn_click.ogg");
					isTrue = true;
				}
				return isTrue;
			}
		});

		// Both halves start one screen width (848) off to either side and slide to 0 over 0.3 s.
		xunbaoL.setPosition(-848, 0);
		xunbaoR.setPosition(848, 0);

		Action move1 = Actions.moveTo(0,0,0.3f,Interpolation.pow5Out);
		// A separate action is needed for each group, because an action can belong to only one
		// actor at a time.
		Action move2 = Actions.moveTo(0,0,0.3f,Interpolation.pow5Out);
		xunbaoL.addAction(move1);
		xunbaoR.addAction(move2);

		// The clip groups are children of the sliding halves, so they move in with them.
		xunbaoL.addActor(xunbaoLClip);
		xunbaoR.addActor(xunbaoLClip1);
		xunbao.addActor(xunbaoL);
		xunbao.addActor(xunbaoR);
		GStage.addToLayer(GLayer.map, xunbao);

	}
}
