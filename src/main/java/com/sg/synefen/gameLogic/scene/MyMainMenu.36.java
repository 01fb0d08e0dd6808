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
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.MyNumber;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Main-menu screen. The PK room overlay built here shows a left panel of four paid rooms and a
 * right panel with the record button and the luck-draw button, both sliding in from the sides.
 */
public class MyMainMenu extends GScreen
{

	public static TextureAtlas	publicAtlas;
	private static GGroupEx mengban;
	private TextureAtlas pkRoomAtlas;
	private TextureAtlas medalAtlas;

	public int keyId;
	private Actor map;
	
	/**
	 * Set by the room chosen last and read after this screen hands off. pkCostType 0 charges gold
	 * and 1 charges diamonds. These are static, so a tap on a button with any other name keeps the
	 * previous room's values.
	 */
	public static int pkCost;
	public static int pkCostType;
	public static int pkGetRward;
	private GGroupEx pkRoomLeft;
	private GGroupEx pkRoomRight;
	private GParticleSystem pk_TuHaoChang;
	private GParticleSystem pk_PKXinXi;
	private GParticleSprite tuhaochang;
	private GParticleSprite pkxinxi;
	private GParticleSystem particle_xunbao;
	private GParticleSprite xunbaopsSprite;
	private MyImage pkPoint;
	
	public static boolean isCaseA = true;
	
	public static BitmapFont buyFont;
	
	/**
	 * Each getJihuoGifts method adds fixed amounts with a read-then-set on the save data, with no
	 * upper bound, and then shows a hint. The hint text repeats the amounts, so change both
	 * together.
	 */
	private void getJihuoGifts4()
	{
		MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 400);
		hint("获得：钻石x400", buyFont, new Color(1f, 1f, 1f, 1f), 60);
	}
	
	private void getJihuoGifts5()
	{
		MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 200);
		MyData.gameData.setGold(MyData.gameData.getGold() + 8888);
		MyData.gameData.setPower(MyData.gameData.getPower() + 10);
		MyData.gameData.setShield(MyData.gameData.getShield() + 10);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 5);
		MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 10);
		hint("200钻,8888金,10能量10灵魂燃烧10护盾5生命接力", buyFont, new Color(1f, 1f, 1f, 1f),
				60);
	}
	
	private void getJihuoGifts6()
	{
		MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 1000000);
		MyData.gameData.setGold(MyData.gameData.getGold() + 9000000);
		MyData.gameData.setPower(MyData.gameData.getPower() + 99);
		MyData.gameData.setShield(MyData.gameData.getShield() + 99);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 99);
		MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 99);
		hint("1000000钻,9000000金,99能量99灵魂燃烧99护盾99生命接力", buyFont, new Color(1f, 1f, 1f, 1f),
				60);
	}
	
	private void getJihuoGifts7()
	{
		MyData.gameData.setPower(MyData.gameData.getPower() + 10);
		hint("获得：10能量！", buyFont, new Color(1f, 1f, 1f, 1f), 60);
	}
	
	private void getJihuoGifts8()
	{
		MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 100);
		MyData.gameData.setGold(MyData.gameData.getGold() + 3000);
		hint("获得：钻石x100、金币x3000", buyFont, new Color(1f, 1f, 1f, 1f), 60);
	}
	
	private void getJihuoGifts9()
	{
		MyData.gameData.setGold(MyData.gameData.getGold() + 2888);
		MyData.gameData.setShield(MyData.gameData.getShield() + 1);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 1);
		
		hint("获得：生命接力x1,护盾x1,金币x2888", buyFont, new Color(1f, 1f, 1f, 1f), 60);
	}
	
	private void getJihuoGifts10()
	{
		MyData.gameData.setGold(MyData.gameData.getGold() + 3888);
		MyData.gameData.setShield(MyData.gameData.getShield() + 1);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 1);
		hint("获得：生命接力x1,护盾x1,金币x3888", buyFont, new Color(1f, 1f, 1f, 1f), 60);
	}
	
	private void getJihuoGifts11()
	{
		MyData.gameData.setGold(MyData.gameData.getGold() + 1888);
		MyData.gameData.setShield(MyData.gameData.getShield() + 1);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 2);
		hint("获得：生命接力x2,护盾x1,金币x1888", buyFont, new Color(1f, 1f, 1f, 1f), 60);
	}
	
	private void getJihuoGifts12()
	{
		MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 50);
		MyData.gameData.setShield(MyData.gameData.getShield() + 1);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 1);
		hint("获得：钻石x50,护盾x1,生命接力x1", buyFont, new Color(1f, 1f, 1f, 1f), 60);
	}
	
	private void getJihuoGifts13()
	{
		MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 20);
		MyData.gameData.setShield(MyData.gameData.getShield() + 1);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 1);
		hint("获得：钻石x20,护盾x1,生命接力x1", buyFont, new Color(1f, 1f, 1f, 1f), 60);
	}
	
	private void getJihuoGifts14()
	{
		MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 10);
		MyData.gameData.setShield(MyData.gameData.getShield() + 1);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 1);
		hint("获得：钻石x10,护盾x1,生命接力x1", buyFont, new Color(1f, 1f, 1f, 1f), 60);
	}
	
	private void getJihuoGifts15()
	{
		MyData.gameData.setRoleFrag0(MyData.gameData.getRoleFrag0() + 1000);
		MyData.gameData.setRoleFrag1(MyData.gameData.getRoleFrag1() + 1000);
		MyData.gameData.setRoleFrag2(MyData.gameData.getRoleFrag2() + 1000);
		MyData.gameData.setRoleFrag3(MyData.gameData.getRoleFrag3() + 1000);
		MyData.gameData.setRoleFrag4(MyData.gameData.getRoleFrag4() + 1000);
		hint("获得所有角色碎片各1000个", buyFont, new Color(1f, 1f, 1f, 1f), 60);
	}
	
	private void getJihuoGifts16()
	{
		MyData.gameData.setRoleFrag0(MyData.gameData.getRoleFrag0() + 2);
		MyData.gameData.setRoleFrag1(MyData.gameData.getRoleFrag1() + 2);
		MyData.gameData.setRoleFrag2(MyData.gameData.getRoleFrag2() + 2);
		MyData.gameData.setRoleFrag3(MyData.gameData.getRoleFrag3() + 2);
		MyData.gameData.setRoleFrag4(MyData.gameData.getRoleFrag4() + 2);
		MyData.gameData.setGold(MyData.gameData.getGold() + 888);
		hint("获得所有角色碎片各2个，888金币", buyFont, new Color(1f, 1f, 1f, 1f), 60);
	}
	
	private void getJihuoGifts17()
	{
		MyData.gameData.setGold(MyData.gameData.getGold() + 1888);
		MyData.gameData.setShield(MyData.gameData.getShield() + 1);
		MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 1);
		hint("获得1888金币、护盾X1、灵魂燃烧X1", buyFont, new Color(1f, 1f, 1f, 1f), 60);
	}
	
	private void getJihuoGifts18()
	{
		MyData.gameData.setGold(MyData.gameData.getGold() + 2888);
		MyData.gameData.setShield(MyData.gameData.getShield() + 1);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 1);
		hint("获得2888金币、护盾X1、生命接力X1", buyFont, new Color(1f, 1f, 1f, 1f), 60);
	}
	
	private void getJihuoGifts19()
	{
		MyData.gameData.setGold(MyData.gameData.getGold() + 3888);
		MyData.gameData.setShield(MyData.gameData.getShield() + 2);
		MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 1);
		
		hint("获得3888金币、护盾X2、灵魂燃烧X1", buyFont, new Color(1f, 1f, 1f, 1f), 60);
	}
	
	private void getJihuoGifts20()
	{
		MyData.gameData.setGold(MyData.gameData.getGold() + 3000);
		MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 100);
		hint("获得3000金币、钻石X100", buyFont, new Color(1f, 1f, 1f, 1f), 60);
	}
	
	private void initPkRoom()
	{
		// Stays 9 while the PK room is open. The close action resets it to 0.
		keyId = 9;
		if (Math.random() > .5)
			GSound.playSound("Boy_WorldPk_1.ogg");
		else
			GSound.playSound("Boy_WorldPk_2.ogg");
		final GGroupEx pkRoom = new GGroupEx();
		pkRoomLeft = new GGroupEx();
		pkRoomRight = new GGroupEx();
		mengban = getMengBan();
		pkRoom.addActor(mengban);
		// 左侧房间
		MyImage base = new MyImage(medalAtlas.findRegion("06"), 0, 64, 0);
		pkRoomLeft.addActor(base);
		
		for (int i = 0; i < 4; i++)
		{
			
			// Buttons sit 168 apart starting at 18, so their x values are 18, 186, 354 and 522.
			// The name "room" + i is what the touchUp handler matches on.
			MyImgButton room = new MyImgButton(pkRoomAtlas.findRegion((6 + i) + ""), pkRoomAtlas.findRegion((6 + i)
					+ ""), 18 + i * 168, 125, "room" + i,0);
			pkRoomLeft.addActor(room);
			// Only the last room gets the particle effect, centred on the button and owned by the
			// left panel.
			if (i==3) {
				tuhaochang
				= pk_TuHaoChang.create(
						room.getX()+room.getWidth()/2f,
						room.getY()+room.getHeight()/2f, 
						pkRoomLeft);
			}
			room.addListener(new MyInputListener()
			{
				
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button)
				{
					GSound.playSound("u_buttom.ogg");
					// Returning true claims the touch so this listener also receives the matching
					// touchUp.
					return true;
				}
				
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button)
				{
					Actor bt = event.getTarget();
					if (bt.getName().equals("room0"))
					{
						pkCost = 588;
						pkCostType = 0;
						pkGetRward = 1000;
					}
					else if (bt.getName().equals("room1"))
					{
						pkCost = 1998;
						pkCostType = 0;
						pkGetRward = 3500;
					}
					else if (bt.getName().equals("room2"))
					{
						pkCost = 20;
						pkCostType = 1;
						pkGetRward = 30;
					}
					else if (bt.getName().equals("room3"))
					{
						pkCost = 188;
						pkCostType = 1;
						pkGetRward = 300;
					}
					// The 0.3s delay matches the 0.3s slide-out in changePkRoomAction, so the
					// overlay is removed only after the panels leave the screen.
					Action delay = Actions.delay(0.3f);
					Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface()
					{
						
						@Override
						public boolean run(float delta, Actor actor)
						{
							// Each sprite is freed once and then nulled, so a later close does not
							// free it again.
							if (pkxinxi!=null) {
								pkxinxi.free();
								pkxinxi = null;
							}
							if (tuhaochang!=null) {
								tuhaochang.free();
								tuhaochang = null;
							}
							
							GStage.removeActor(GLayer.map, pkRoom);
							keyId = 0;
							// The menu items are rebuilt only after keyId is back to 0.
							initItem();
							leftAddition();
							
							return true;
						}
					});
					Action action = Actions.sequence(delay, remove);
					switch (pkCostType)
					{
					case 0:
						// If the player cannot afford the room, the overlay stays open and only a
						// prompt or offer appears, and no cost is deducted here.
						if (pkCost>MyData.gameData.getGold()) {
							initPrompt(0);
						}else {
							changePkRoomAction();
							pkRoom.addAction(action);
						}
						break;
					case 1:
						if (pkCost>MyData.gameData.getDiamond()) {
							// Without isCaseA, a pack offer replaces the prompt. The 100 threshold
							// splits room3 (188) from room2 (20).
							if (isCaseA) {
								initPrompt(1);
							}else {
								if (pkCost>100) {
									initLibao2(false);
								}else {
									initMXlibao(false);
								}
							}
						}else {
							changePkRoomAction();
							pkRoom.addAction(action);
						}
						break;
					}
					
				}
			});
		}
		
		// Player counts are random display values, drawn fresh each time the overlay opens.
		MyNumber roomPeople1 = new MyNumber(pkRoomAtlas.findRegion("14"), 38, 202, 0, -6,
				GTools.getRandom(100000, 150000), 10);
		MyNumber roomPeople2 = new MyNumber(pkRoomAtlas.findRegion("14"), 215, 202, 0, -6, GTools.getRandom(80000,
				100000), 10);
		MyNumber roomPeople3 = new MyNumber(pkRoomAtlas.findRegion("15"), 383, 202, 0, -6,
				GTools.getRandom(30000, 40000), 10);
		MyNumber roomPeople4 = new MyNumber(pkRoomAtlas.findRegion("16"), 543, 202, 0, -6,
				GTools.getRandom(10000, 20000), 10);
		pkRoomLeft.addActor(roomPeople1);
		pkRoomLeft.addActor(roomPeople2);
		pkRoomLeft.addActor(roomPeople3);
		pkRoomLeft.addActor(roomPeople4);
		
		// 右侧房间
		
		MyImgButton pkTitle = new MyImgButton(pkRoomAtlas.findRegion("2"), pkRoomAtlas.findRegion("2"), 690, 128,
				"pkTitle",0);
		
		// Set to true when any record has a result and never cleared, so the marker shows if at
		// least one entry has a result.
		boolean addPoint = false;
		for (int i = 0; i < MyData.gameData.getPkTitleSize(); i++)
		{
			PkInformation pk = MyData.gameData.getPkTitle().get(i);
			boolean isResult = isReult(pk);
			// A record is only ever switched to true here, never back, so a result stays shown
			// once it has been reached.
			if (!pk.isResult() && isResult)
			{
				pk.setResult(true);
			}
			if (pk.isResult())
			{
				addPoint = pk.isResult();
			}
		}
		
		pkTitle.addListener(new MyInputListener()
		{
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button)
			{
				GSound.playSound("u_buttom.ogg");
				return false;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				initPkTitle();
			}
		});
		
		MyImage title = new MyImage(pkRoomAtlas.findRegion("3"), 685, 226, 0);
		
		MyImgButton xunbao = new MyImgButton(publicAtlas.findRegion("xunbao"), publicAtlas.findRegion("xunbao"), 700, 50, "xunbao",
				0);
		
		xunbao.addListener(new MyInputListener()
		{
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button)
			{
				GSound.playSound("u_buttom.ogg");
				return false;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button)
			{
				changePkRoomAction();
				Action delay = Actions.delay(0.3f);
				Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface()
				{
					
					@Override
					public boolean run(float delta, Actor actor)
					{
						// Clearing both layers removes the whole PK room along with everything
						// else on them, so no separate removal is needed before the luck draw
						// starts.
						GStage.clearLayer(GLayer.map);
						GStage.clearLayer(GLayer.sprite);
						initLuckDraw();
						
						return true;
					}
				});
				Action action = Actions.sequence(delay, remove);
			
				pkRoomRight.addAction(action);
			}
		});
		
		pkRoomRight.addActor(title);
		pkRoomRight.addActor(pkTitle);
		pkRoomRight.addActor(xunbao);
		
		xunbaopsSprite =particle_xunbao.create(
				xunbao.getX()+xunbao.getWidth()/2f,
				xunbao.getY()+xunbao.getHeight()/2f, 
				pkRoomRight);
		
		if (addPoint)
		{
			pkPoint = new MyImage(pkRoomAtlas.findRegion("1"), 825, 126, 4);
			pkRoomRight.addActor(pkPoint);
		}
		pkxinxi
				= pk_PKXinXi.create(
				pkTitle.getX()+pkTitle.getWidth()/2f,
				pkTitle.getY()+pkTitle.getHeight()/2f, 
				pkRoomRight);
	
		MyImage nooooo = new MyImage(pkRoomAtlas.findRegion("4"), 346, 440, 4);
		pkRoomRight.addActor(nooooo);
		
		pkRoom.addActor(pkRoomLeft);
		pkRoom.addActor(pkRoomRight);
		// Both panels start 848 units off screen on opposite sides and slide to 0 over 0.3s.
		// changePkRoomAction reverses this.
		pkRoomLeft.setPosition(-848, 0);
		pkRoomRight.setPosition(848, 0);
		
		Action move1 = Actions.moveTo(0, 0, .3f, Interpolation.pow3Out);
		Action move2 = Actions.moveTo(0, 0, .3f, Interpolation.pow3Out);
		pkRoomLeft.addAction(move1);
		pkRoomRight.addAction(move2);
		
		GStage.addToLayer(GLayer.map, pkRoom);
	}
	
	/**
	 * 是否开奖..
	 */
	private boolean isReult(PkInformation pkInformation)
	{
		// Gives true only when the elapsed seconds strictly exceed the wait time. An elapsed time
		// equal to the wait time still counts as pending.
		Date date = new Date();// 取时间
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String now = sdf.format(date);
		// The start time uses the year stored in the save data with the record's own month, day
		// and time fields. These are joined unpadded, while "now" is formatted with two-digit
		// fields.
		String staTime = MyData.gameData.getLastYear() + "-" + pkInformation.getMonth() + "-"
				+ pkInformation.getDay() + " " + pkInformation.getHour() + ":" + pkInformation.getMin() + ":"
				+ pkInformation.getSecond();
		int costSecond = getDistanceTimes(staTime, now);
		return costSecond > pkInformation.getWaitTime();
	}
	
	private void changePkRoomAction()
	{
		Action move1 = Actions.moveTo(-848, 0, .3f, Interpolation.pow3Out);
		Action move2 = Actions.moveTo(848, 0, .3f, Interpolation.pow3Out);
		// The shared mask is removed after the same 0.3s the panels take to slide out. The mask is
		// static and is replaced on every initPkRoom, so this acts on the newest one.
		mengban.addAction(Actions.sequence(Actions.delay(.3f), Actions.removeActor()));
		pkRoomLeft.addAction(move1);
		pkRoomRight.addAction(move2);
	}
	
}
