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
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GAssetsManager;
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
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.MyNumber;
import com.sg.synefen.gameLogic.scene.spine.Player;
import com.sg.synefen.gameLogic.scene.spine.State;

public class MyMainMenu extends GScreen {
	public static GParticleSystem pk_FaGuang, pk_ShengLi, pk_ShengLi2;
	public static GGroupEx wait;
	private GParticleSprite pkShengli1, pkShengli2;
	private MyImage pkPoint;
	private GGroupEx pkRoomRight;
	private Group pkTitle;
	private boolean isBeginDragged;
	private MyNumber diamondNum;
	private int diamondNumber;
	private MyNumber goldNum;
	public int goldNumber;
	private TextureAtlas mapObject;
	private float propsChoiceY;
	private float propsOY;
	private float propsY;
	private int i;

	// -----------创建PK结算列表----------
	private void initPkTitle() {
		Group pkInfo = new Group();
		Group pkInfoBase = new Group();
		pkTitle = new Group();
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(new Color(0, 0, 0, 0.5F));
		MyImage base = new MyImage(MyMainMenu.publicAtlas.findRegion("011"), 424, 240, 4);
		MyImgButton back = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("05"), MyMainMenu.anniuAtlas.findRegion("05"),694, 43, "back", 0);
		MyImage title = new MyImage(MyMainMenu.pkheadAtlas.findRegion("12"), 330, 59, 0);
		GStage.addToLayer(GLayer.ui, mengban);
		pkInfoBase.addActor(base);
		pkInfoBase.addActor(back);
		pkInfoBase.addActor(title);
		pkTitle.addActor(pkInfoBase);
		// An empty list only gets a hint label; the loop below adds no rows.
		if (MyData.gameData.getPkTitle().size() == 0) {
			Label hintString = new Label("暂无PK未结算信息", new Label.LabelStyle(buyFont, new Color(1, 1, 1, 1)));
			hintString.setPosition(424 - hintString.getWidth() / 2, 240);
			pkInfoBase.addActor(hintString);
		}
		for (int i = 0; i < MyData.gameData.getPkTitleSize(); i++) {
			// The index is captured for the row's button; the list is rebuilt after a removal, so
			// indexes match the list again.
			final int pkId = i;
			final PkInformation pk = (PkInformation) MyData.gameData.getPkTitle().get(i);
			MyImage pkBase = new MyImage(MyMainMenu.pkheadAtlas.findRegion("11"), 145, i * 53 + 118, 0, true);
			MyImage head = new MyImage(MyMainMenu.pkheadAtlas.findRegion("c" + pk.getHeadId()), 252, i * 53 + 124, 0, true);
			Label opName = new Label(pk.getOpName(), new Label.LabelStyle(buyFont, new Color(1, 1, 1, 1)));
			opName.setPosition(316, i * 53 + 130);
			MyImage coin = null;
			// Only rewards of 30, 300, 1000 and 3500 get a coin icon; any other value leaves coin
			// null.
			switch (pk.getWinRward()) {
			case 30:
			case 300:
				coin = new MyImage(MyMainMenu.publicAtlas.findRegion("042"), 470, i * 53 + 146, 4, true);
				break;
			case 1000:
			case 3500:
				coin = new MyImage(MyMainMenu.publicAtlas.findRegion("032"), 470, i * 53 + 146, 4, true);
				break;
			}
			MyNumber reward = new MyNumber(MyMainMenu.pkheadAtlas.findRegion("13"), 483, i * 53 + 135, 0, -2, pk.getWinRward(), 10);
			reward.setCanDrawOutside(true);
			pkInfo.addActor(pkBase);
			pkInfo.addActor(head);
			pkInfo.addActor(opName);
			pkInfo.addActor(coin);
			pkInfo.addActor(reward);
			if (pk.isResult()) {
				MyImgButton see = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("9"), MyMainMenu.anniuAtlas.findRegion("9"), 573, i * 53 + 124, "no", 0);
				see.addListener(new MyInputListener() {
					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						GStage.removeActor(GLayer.ui, mengban);
						initPkAccounts(pk, pkId);
					}
					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						return false;
					}
				});
				see.setCanDrawOutside(true);
				pkInfo.addActor(see);
			} else {
				MyImage wait = new MyImage(MyMainMenu.pkheadAtlas.findRegion("10"), 585, i * 53 + 130, 0, true);
				pkInfo.addActor(wait);
			}
		}
		GClipGroup pkTitleArea = new GClipGroup();
		pkTitle.addActor(pkTitleArea);
		pkTitleArea.addActor(pkInfo);
		// The visible window is 564 by 280; rows are 53 apart, so the scroll limits below assume
		// four rows fit in it.
		pkTitleArea.setClipArea(142, 120, 564, 280);
		pkInfo.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				isBeginDragged = false;
				propsY = y;
				propsChoiceY = pkInfo.getY();
				// Returning true makes this listener receive the drag and touchUp events for this
				// touch.
				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				// Only a move of more than 5 units from the start position counts as a drag.
				if (pkInfo.getY() - propsChoiceY > 5 || pkInfo.getY() - propsChoiceY < -5)
					isBeginDragged = true;
				// y is local to pkInfo, so after the move the new offset is zero and the touched
				// point stays under the finger.
				propsOY = y - propsY;
				pkInfo.setPosition(0, pkInfo.getY() + propsOY);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (pkInfo.getY() >= 0) {
					Action action = Actions.moveTo(0, 0, 0.5F, Interpolation.swingOut);
					pkInfo.addAction(action);
				} else if (pkInfo.getY() <= -Math.max(MyData.gameData.getPkTitleSize() - 4, 0) * 53) {
					Action action = Actions.moveTo(0, -Math.max(MyData.gameData.getPkTitleSize() - 4, 0) * 53, 0.5F, Interpolation.swingOut);
					pkInfo.addAction(action);
				} else {
					// Java's % keeps the sign of y, so y - y % 53 is the multiple of 53 nearer
					// zero. For y = -80: remainder -27, ratio 27 / 53 = 0.51, and the targets are
					// -53 or 53 + (-53) = 0.
					float step;
					// The last drag direction sets the cut-off: 0.7 when the last move was
					// positive, 0.3 otherwise.
					if (propsOY > 0) {
						if (-pkInfo.getY() % 53 / 53 > 0.7){
							step = 53 + (pkInfo.getY() - pkInfo.getY() % 53);
						}else{
							step = pkInfo.getY() - pkInfo.getY() % 53;
						}
					}else {
						if (-pkInfo.getY() % 53 / 53 > 0.3){
							step = pkInfo.getY() - pkInfo.getY() % 53;
						}else{
							step = 53 + (pkInfo.getY() - pkInfo.getY() % 53);
						}
					}
					Action action = Actions.moveTo(0, step, 0.2F, Interpolation.swingOut);
					pkInfo.addAction(action);
				}
			}
		});
		// The panel starts a full screen height away and slides in over 0.3 s.
		pkTitle.setPosition(0, -480);
		Action move = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
		pkTitle.addAction(move);
		GStage.addToLayer(GLayer.ui, pkTitle);
		back.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
				// The dimmer was added to the layer on its own, not inside pkTitle, so it must be
				// removed separately here and in the see handler.
				GStage.removeActor(GLayer.ui, mengban);
				Action move = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3Out);
				Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						GStage.removeActor(GLayer.ui, pkTitle);
						return true;
					}
				});
				// The removal runs in sequence after the slide-out, so the panel stays visible
				// until the animation ends.
				pkTitle.addAction(Actions.sequence(move, action));
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_cancel.ogg");
				return false;
			}
		});
	}

	// ----创建pk结算界面------
	private void initPkAccounts(final PkInformation pk, final int id) {
		GGroupEx accounts = new GGroupEx();
		TextureAtlas plotBattlefieldAtlas = GAssetsManager.getTextureAtlas("statistics.pack");
		accounts.addActor(getMengBan());
		MyImage base1 = new MyImage(plotBattlefieldAtlas.findRegion("37"), 424, 264, 4);
		MyNumber score = new MyNumber(plotBattlefieldAtlas.findRegion("45"), 424, 270, 4, 0, pk.getMyScore(), 10);
		MyImage juli = new MyImage(plotBattlefieldAtlas.findRegion("41"), 360, 328, 0);
		MyNumber juliNum = new MyNumber(plotBattlefieldAtlas.findRegion("46"), juli.getX() + juli.getWidth() / 2, 331, 0, 0, pk.getMyLength(), 10);
		// Centres the label and number as a pair around x = 424. With a label 80 wide and a number
		// 40 wide, the label starts at 364, the number at 444, and the pair spans 364 to 484.
		juli.setPosition(424 - juli.getWidth() / 2 - juliNum.getNumImageWidth() / 2, juli.getY());
		juliNum.setPosition(juli.getX() + juli.getWidth(), 331);
		MyImage jiangli = new MyImage(plotBattlefieldAtlas.findRegion("42"), 366, 360, 0);
		MyImage coin = null;
		// Any reward other than these four leaves coin null, and the layout below reads its width.
		switch (pk.getWinRward()) {
		case 30:
		case 300:
			coin = new MyImage(MyMainMenu.publicAtlas.findRegion("042"), 400, 361, 0);
			break;
		case 1000:
		case 3500:
			coin = new MyImage(MyMainMenu.publicAtlas.findRegion("032"), 400, 361, 0);
			break;
		}
		Player player;
		// The credited amount stays 0 on a loss, so the screen shows 0 and nothing is added.
		int i = 0;
		if (pk.isWin()) {
			player = Player.createPlayer("yusheng", true, State.animation, true);
			player.setPosition(424, 245);
			i = pk.getWinRward();
		} else {
			player = Player.createPlayer("lost", true, State.animation, true);
			player.setPosition(424, 245);
			GSound.playSound("PK_Loss.ogg");
		}
		MyNumber gold = new MyNumber(plotBattlefieldAtlas.findRegion("47"), 447, 362, 0, 0, i, 10);
		jiangli.setPosition(424 - jiangli.getWidth() / 2 - coin.getWidth() / 2 - gold.getNumImageWidth() / 2, jiangli.getY());
		// The coin overlaps the end of the reward label by 30.
		coin.setPosition(jiangli.getX() + jiangli.getWidth() - 30, coin.getY());
		gold.setPosition(coin.getX() + coin.getWidth(), gold.getY());
		MyImage playerBase = new MyImage(plotBattlefieldAtlas.findRegion("40"), 424, 200, 4);
		BitmapFont font = GAssetsManager.getBitmapFont("english.fnt");
		// Color clamps each component to 0..1, so these values give opaque white.
		Label opName1 = new Label(MyData.gameData.getPlayerName(), new Label.LabelStyle(font, new Color(255, 255, 255, 1)));
		opName1.setPosition(424 - opName1.getWidth() / 2, 191);
		Label opName2 = new Label(pk.getOpName(), new Label.LabelStyle(font, new Color(255, 255, 255, 1)));
		opName2.setPosition(708 - opName2.getWidth() / 2, 215);
		opName2.setScale(0.7F);
		MyNumber scoreNum = new MyNumber(plotBattlefieldAtlas.findRegion("48"), 708, 254, 4, 0, pk.getOpScore(), 10);
		MyImage juli1 = new MyImage(plotBattlefieldAtlas.findRegion("41"), 360, 265, 0);
		// The x given here is overwritten by setPosition two lines below.
		MyNumber juliNum1 = new MyNumber(plotBattlefieldAtlas.findRegion("46"), juli.getX() + juli.getWidth() / 2, 266, 0, 0, pk.getOpLength(), 10);
		juli1.setPosition(708 - juli1.getWidth() / 2 - juliNum1.getNumImageWidth() / 2, juli1.getY());
		juliNum1.setPosition(juli1.getX() + juli1.getWidth(), 266);
		MyImage opBase = new MyImage(mapObject.findRegion("130"), 706, 175, 4);
		MyImage opRole = new MyImage(MyMainMenu.pkheadAtlas.findRegion("b" + pk.getHeadId()), 706, 174, 4);
		MyImage win = new MyImage(plotBattlefieldAtlas.findRegion("44"), 360, 255, 0);
		MyImage lose = new MyImage(plotBattlefieldAtlas.findRegion("43"), 360, 255, 0);
		// The player's result badge is shown full size; the other badge is halved and placed by
		// the opponent.
		if (pk.isWin()) {
			win.setPosition(245, 45);
			lose.setScale(0.5f);
			lose.setPosition(680, 145);
		} else {
			lose.setPosition(245, 45);
			win.setRotation(-30);
			win.setScale(0.5f);
			win.setPosition(680, 145);
		}
		MyImgButton ok = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("051"), MyMainMenu.anniuAtlas.findRegion("051"), 339, 400, "queding", 0);
		final int i1 = i;
		final Player player1 = player;
		ok.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
				GAssetsManager.unloadTextureAtlas("statistics.pack");
				// Type 0 credits gold and type 1 credits diamonds; any other value credits
				// nothing, but the entry is still removed.
				switch (pkCostType) {
				case 0:
					MyData.gameData.setGold(MyData.gameData.getGold() + i1);
					goldNumber = MyData.gameData.getGold();
					goldNum.setNum(goldNumber);
					break;
				case 1:
					MyData.gameData.setDiamond(MyData.gameData.getDiamond() + i1);
					diamondNumber = MyData.gameData.getDiamond();
					diamondNum.setNum(diamondNumber);
					break;
				}
				player1.free();
				// The stored count is kept apart from the list and the loops use it, so both must
				// drop together before saving.
				MyData.gameData.setPkTitleSize(MyData.gameData.getPkTitleSize() - 1);
				MyData.gameData.getPkTitle().remove(id);
				GRecord.writeRecord(0, MyData.gameData);
				if (pkTitle != null) {
					pkTitle.remove();
					boolean addPoint = false;
					for (int i = 0; i < MyData.gameData.getPkTitleSize(); i++) {
						PkInformation pk = (PkInformation) MyData.gameData.getPkTitle().get(i);
						// Entries still pending are checked again, so results that are now ready
						// become viewable in the rebuilt list.
						if (pk.isResult() == false) {
							if (MyMainMenu.this.isReult(pk)) {
								pk.setResult(true);
							}
						}
						if (pk.isResult()){
							addPoint = pk.isResult();
						}
					}
					// The marker on the PK room is removed once no entry has a result to view.
					if(addPoint == false){
						pkRoomRight.removeActor(pkPoint);
					}
					// The list is rebuilt instead of patched, so the row positions and captured
					// indexes follow the shortened list.
					initPkTitle();
				}
				GStage.removeActor(GLayer.top, accounts);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return false;
			}
		});
		// Particles are created first, so the actors added after them draw on top.
		pk_FaGuang.create(424, 177, accounts);
		accounts.addActor(player);
		accounts.addActor(base1);
		accounts.addActor(score);
		accounts.addActor(juli);
		accounts.addActor(juliNum);
		accounts.addActor(jiangli);
		accounts.addActor(coin);
		accounts.addActor(gold);
		accounts.addActor(playerBase);
		accounts.addActor(opName1);
		accounts.addActor(opName2);
		accounts.addActor(juli1);
		accounts.addActor(juliNum1);
		accounts.addActor(scoreNum);
		accounts.addActor(opBase);
		accounts.addActor(opRole);
		accounts.addActor(win);
		accounts.addActor(lose);
		if (pk.isWin()) {
			pkShengli1 = pk_ShengLi.create(win.getX() + win.getWidth() / 2,win.getY() + win.getHeight() / 2, accounts);
			pkShengli2 = pk_ShengLi2.create(win.getX() + win.getWidth() / 2,win.getY() + win.getHeight() / 2, accounts);
		}
		accounts.addActor(ok);
		GStage.addToLayer(GLayer.top, accounts);
	}

	// -----------教学函数------------
	public static TextureAtlas anniuAtlas,pkheadAtlas,publicAtlas;
	public static Group teach;
	public static BitmapFont buyFont;
	public static int pkCostType;
	/**
	 * Shows a full-screen dimmer on the top layer with one button and a bouncing hand. Each call
	 * replaces the static teach reference, so only the latest overlay stays reachable through it.
	 */
	public static void teach(TextureAtlas buttonAtlas, String buttonName,float buttonX, float buttonY, InputListener inputListener) {
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(new Color(0, 0, 0, 0.5F));
		teach = new Group();
		MyImgButton button = new MyImgButton(buttonAtlas.findRegion(buttonName),buttonAtlas.findRegion(buttonName), buttonX, buttonY, "button", 0);
		MyImage shou = new MyImage(MyMainMenu.publicAtlas.findRegion("shou"), button.getWidth() / 2 + buttonX, buttonY - 15, 5);
		Action moveByAction1 = Actions.moveBy(0, 10, 0.5F);
		Action moveByAction2 = Actions.moveBy(0, -10, 0.1F);
		// A count of -1 repeats forever: up 10 in 0.5 s, then back down in 0.1 s.
		shou.addAction(Actions.repeat(-1, Actions.sequence(moveByAction1, moveByAction2)));
		teach.addActor(mengban);
		teach.addActor(button);
		teach.addActor(shou);
		GStage.addToLayer(GLayer.top, teach);
		button.addListener(inputListener);
	}

	private void teach(TextureAtlas buttonAtlas, String buttonName,float buttonX, float buttonY, InputListener inputListener,GParticleSystem ps) {
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(new Color(0, 0, 0, 0.5F));
		teach = new Group();
		MyImgButton button = new MyImgButton(buttonAtlas.findRegion(buttonName),buttonAtlas.findRegion(buttonName), buttonX, buttonY, "button", 0);
		MyImage shou = new MyImage(MyMainMenu.publicAtlas.findRegion("shou"), button.getWidth() / 2 + buttonX, buttonY - 15, 5);
		Action moveByAction1 = Actions.moveBy(0, 10, 0.5F);
		Action moveByAction2 = Actions.moveBy(0, -10, 0.1F);
		shou.addAction(Actions.repeat(-1, Actions.sequence(moveByAction1, moveByAction2)));
		teach.addActor(mengban);
		teach.addActor(button);
		teach.addActor(shou);
		// The particle effect is centred on the button inside the overlay, so it is removed
		// together with it.
		ps.create(button.getX()+button.getWidth()/2, button.getY()+button.getHeight()/2, teach);
		GStage.addToLayer(GLayer.top, teach);
		button.addListener(inputListener);
	}
	
	private void teach2(TextureAtlas buttonAtlas, String buttonName,float buttonX, float buttonY, InputListener inputListener,GParticleSystem ps) {
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(new Color(0, 0, 0, 0.5F));
		teach = new Group();
		MyImgButton button = new MyImgButton(buttonAtlas.findRegion(buttonName),buttonAtlas.findRegion(buttonName), buttonX, buttonY, "button", 0);
		// The hand sits 15 above the button's far edge and is turned 180 degrees about its centre,
		// pointing the other way from the variant in teach.
		MyImage shou = new MyImage(MyMainMenu.publicAtlas.findRegion("shou"), button.getWidth() / 2 + buttonX, button.getHeight() + buttonY + 15, 4);
		shou.setOrigin(shou.getWidth()/2, shou.getHeight()/2);
		shou.setRotation(180);
		Action moveByAction1 = Actions.moveBy(0, 10, 0.5F);
		Action moveByAction2 = Actions.moveBy(0, -10, 0.1F);
		shou.addAction(Actions.repeat(-1, Actions.sequence(moveByAction1, moveByAction2)));
		teach.addActor(mengban);
		teach.addActor(button);
		teach.addActor(shou);
		ps.create(button.getX()+button.getWidth()/2, button.getY()+button.getHeight()/2, teach);
		GStage.addToLayer(GLayer.top, teach);
		button.addListener(inputListener);
	}

}
