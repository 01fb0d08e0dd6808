package com.sg.synefen.gameLogic.scene;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.MyCurveTracerAction;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyMap;
import com.sg.synefen.gameLogic.MyPoolSprite;
import com.sg.synefen.gameLogic.MyRoleSprite;

/**
 * Game screen for a run. Its static fields are shared with other classes, so role, rankMap and
 * group_UI must be set before runRoleParticle or flyThing is called.
 */
public class MyRank extends GScreen {
	/**
	 * Read only when a dropped sprite lands: the drift built in flyThing keeps the value from that
	 * moment and does not follow later changes.
	 */
	public static float curScorllSpeed;
	public static MyMap rankMap;
	public static MyRoleSprite role;
	/**
	 * X offset between group_UI and map group 1. flyThing subtracts it when a sprite is created in
	 * the UI group and adds it back when the sprite moves into the map, so both steps must use the
	 * same value.
	 */
	public static float runOverX = 0;
	public static GGroupEx group_UI;

	public static GParticleSystem Ultramanchidaojv, Ultramandianqiu,
			bossItem, bossbeijizhong, bossfangjineng,
			bossskill011, bossskill022, bossskill033, bossskill044,
			bossskill055, bossskill066, bossskill077, bossskill088,
			get1000, paopao, particle1, particle_coinDisappear,
			particle_eatItem, particle_jump2, particle_misslieLine,
			particle_moveFog, particle_tread, rankOverHole, ui_BaoXiang,
			ui_huafei_jia1, ui_huafei_jia10, ui_huafei_jia2, ui_huafei_jia5,
			ui_huafei_light;
	private static GParticleSystem Ultramanguangxian, countdown, countdown1,
			particle_bigS, particle_bigx15, particle_bigx2, particle_magnet,
			particle_magnetS, particle_roleBigS, particle_roleBigx15,
			particle_roleBigx2, particle_rush, particle_rushS, particle_rushx15,
			particle_rushx2, particle_shield, particle_shieldS,
			particle_shieldx15, particle_shieldx2, particle_space;

	public static GParticleSprite big, bigS, bossBeiJiZhong, chidaojv,
			eatItem, jianTouSprite, rush, rushS, shield, shieldClear,
			shieldS, space;
	private static GParticleSprite bossKillRay, magnet, magnetS;

	private GParticleSystem beidongjineng, bossdeath, bossjisha, bossjisha2,
			boxopen_s, chaozhilibao2, chongcianniu, guankashengli,
			guankashengli2, liBao_GouMaiFuHuo, mountFire1, mountFire2,
			particle_bombstar, particle_dianshiCJ, particle_petbj,
			particle_roleSpace, particle_shieldClear, particle_space1,
			particle_speed, pk_JieSuan, pk_quanL, ui_FuHuoAnNiu, ui_JianTou,
			ui_libao2, ui_missiontext, ui_score, zhuaHuoBaoXiang;
	private GParticleSprite kefuSprite, libaop, lijigoumai, space1, speed,
			ui_Sprite;
	GParticleSprite fireParticle = null;

	/**
	 * Each field is freed only if set and is then nulled, so a second call does nothing. Nulling
	 * the static sprites also makes runRoleParticle skip them.
	 */
	private void freeParticle() {
		if (bossBeiJiZhong != null) {
			bossBeiJiZhong.free();
			bossBeiJiZhong = null;
		}
		if (kefuSprite != null) {
			kefuSprite.free();
			kefuSprite = null;
		}	
		if (bossKillRay != null) {
			bossKillRay.free();
			bossKillRay = null;
		}
		if (libaop != null) {
			libaop.free();
			libaop = null;
		}	
		if (chidaojv != null) {
			chidaojv.free();
			chidaojv = null;
		}	
		if (eatItem != null) {
			eatItem.free();
			eatItem = null;
		}	
		if (fireParticle != null) {
			fireParticle.free();
			fireParticle = null;
		}
		if (fireParticle != null) {
			fireParticle.free();
			fireParticle = null;
		}
		if (space != null) {
			space.free();
			space = null;
		}
		if (space1 != null) {
			space1.free();
			space1 = null;
		}
		if (speed != null) {
			speed.free();
			speed = null;
		}
		if (big != null) {
			big.free();
			big = null;
		}
		if (bigS != null) {
			bigS.free();
			bigS = null;
		}
		if (shield != null) {
			shield.free();
			shield = null;
		}
		if (shieldS != null) {
			shieldS.free();
			shieldS = null;
		}
		if (magnet != null) {
			magnet.free();
			magnet = null;
		}
		if (magnetS != null) {
			magnetS.free();
			magnetS = null;
		}
		if (rush != null) {
			rush.free();
			rush = null;
		}
		if (rushS != null) {
			rushS.free();
			rushS = null;
		}
		if (shieldClear != null) {
			shieldClear.free();
			shieldClear = null;
		}
		if (lijigoumai != null) {
			lijigoumai.free();
			lijigoumai = null;
		}
		
		if (ui_Sprite != null) {
			ui_Sprite.free();
			ui_Sprite = null;
		}
		
		if (jianTouSprite != null) {
			jianTouSprite.free();
			jianTouSprite = null;
		}
	}

	/**
	 * Keeps the role's effect sprites at the role's vertical middle. Only non-null sprites are
	 * moved, but role must be set if any of them is.
	 */
	public static void runRoleParticle() {
		if (shield != null) {
			shield.setPosition(0, -role.getHeight() / 2);
		}
		if (magnet != null) {
			magnet.setPosition(0, -role.getHeight() / 2);
		}
		if (big != null) {
			big.setPosition(0, -role.getHeight() / 2);
		}
		if (rush != null) {
			rush.setPosition(0, -role.getHeight() / 2);
		}
		if (bossKillRay != null) {
			bossKillRay.setPosition(role.getWidth() / 2, -role.getHeight() / 2);
		}
	}

	/**
	 * When true, the coin chance in flyThing is fixed at 0.8 instead of coming from the game data.
	 */
	private static boolean goldFrequently = false;
	/**
	 * Drops an item or coin from s. It shows first in group_UI, travels to a random point near
	 * tarX, then joins the map, where it can be eaten.
	 */
	public static void flyThing(final MyPoolSprite s, float tarX) {
		final MyPoolSprite sprite;
		// One drop in ten is an item. The rest are coins, which may still be skipped below.
		if (Math.random() < 0.1) {
			String[] flyItemName;
			// Repeated names weight the pick. Mode 2 has 13 entries: flyitem5 four times, flyitem6
			// three, flyitem7 two, flyitem1 to flyitem4 once each. The other list has flyitem5
			// twice and flyitem4 once.
			if(MyMainMenu.modelType==2){
				flyItemName = new String[] { "flyitem1", "flyitem2",
						"flyitem3", "flyitem4", "flyitem5", "flyitem6",
						"flyitem5", "flyitem6" , "flyitem5", "flyitem6", "flyitem5" ,"flyitem7","flyitem7"};
			}else{
				flyItemName = new String[] { "flyitem4", "flyitem5",
						"flyitem5", };
			}
			sprite = MyPoolSprite.getInstance("mapObjects",
					flyItemName[GTools.getRandom(flyItemName.length - 1)],
					s.getX() - runOverX, s.getY(), null, 11, false);
		} else {
			// Percentage to chance, e.g. a stored 35 gives r = 0.35, so about 35% of coin rolls
			// drop a coin.
			float r = MyData.gameData.getGoldFrequently() / 100f;
			if(goldFrequently){
				r=0.8f;
			}

			// A failed roll drops nothing, unless the role is dead. Then a coin always drops.
			if (Math.random() > r) {
				if(MyRoleSprite.getDead()){//如果自杀了,必定掉金币
				}else{
					return;
				}
			}
			String[] flyCoinName = { "flygold1", "flygold2", "flycopper1",
					"flycopper2", "flysilver1", "flysilver2" };
			String flyCoin = flyCoinName[GTools.getRandom(flyCoinName.length - 1)];
			sprite = MyPoolSprite.getInstance("mapObjects", flyCoin,
					s.getX() - runOverX, s.getY(), null, 9, false);
			// Score is set by coin name. Names not listed here keep the sprite's own score.
			if (flyCoin.equals("flycopper2")) {
				sprite.setScore(10);
			}
			if (flyCoin.equals("flysilver2")) {
				sprite.setScore(20);
			}
			if (flyCoin.equals("flygold2")) {
				sprite.setScore(60);
			}
			if (flyCoin.equals("flycopper1")) {
				sprite.setScore(40);
			}
			if (flyCoin.equals("flysilver1")) {
				sprite.setScore(50);
			}
			if (flyCoin.equals("flygold1")) {
				sprite.setScore(30);
			}
		}
		// Landing point: x is tarX plus 0 to 80, y is 80 plus a multiple of 10.
		int fX = GTools.getRandom(0, 80);
		int fY = (GTools.getRandom(0, 20)) * 10;
		// Invisible target actor, used only as the absorb target. The check step removes it once
		// the sprite arrives.
		final Actor f = new Actor();
		f.setWidth(100);
		f.setHeight(20);
		f.setPosition(fX + tarX, fY + 80);
		group_UI.addActor(f);
		group_UI.addActor(sprite);
		MyCurveTracerAction absorb = MyCurveTracerAction.absorb(f, 1000, 5,
				100);

		// Runs once, after absorb finishes, because both are in the same sequence.
		Action check = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {    
			@Override
			public boolean run( float delta,Actor actor) {
				// Converts the x position from group_UI to map coordinates, undoing the
				// subtraction made when the sprite was created.
				sprite.setPosition(sprite.getX() + runOverX, sprite.getY());

				// 加入战场,开始移动
				rankMap.getGroup(1).addActor(sprite);
				// Set only after the sprite reaches the map, so it cannot be eaten while flying.
				sprite.setCanEat(true);

				// Repeat count -1 means forever. A zero-duration moveBy finishes at once, so the
				// sprite shifts by curScorllSpeed - 1.5 each frame, using the speed as it was when
				// this line ran.
				Action flyThingMove = Actions.repeat(-1, Actions.moveBy(curScorllSpeed - 1.5f, 0, 0));
				// After the role dies, the sprite stays where it landed and does not drift.
				if (!MyRoleSprite.getDead()) {
					sprite.addAction(flyThingMove);
				}
				// 移除节点
				f.clear();
				f.remove();
				group_UI.removeActor(f);

				return true;
			}
		});



		// Bobbing loop, 0.23 s per step and 0.92 s per cycle: down 60, up 60, up 60, down 60. The
		// net movement is zero, so y stays within 60 of the landing height.
		Action flying1 = Actions.moveBy(0, -60, 0.23f, Interpolation.sineOut);
		Action flying2 = Actions.moveBy(0, +60, 0.23f, Interpolation.sineIn);
		
		Action flying3 = Actions.moveBy(0, +60, 0.23f, Interpolation.sineOut);
		Action flying4 = Actions.moveBy(0, -60, 0.23f, Interpolation.sineIn);
		Action flying=Actions.repeat(-1, Actions.sequence(flying1,flying2,flying3,flying4));
		
		// absorb, then check, then bobbing. check must come after absorb, because it moves the
		// sprite into the map and removes the target actor.
		SequenceAction fly = Actions.sequence(absorb, check,flying);
		sprite.addAction(fly);
	}
	
	
	// 可以用的粒子特效----------------------------------------------------
	private void initParticleSystem() {
		particle_petbj = new GParticleSystem("UI_chongwubj.px", "particle.pack", 1, 1);
		particle_petbj.setToAdditiveGroup(false);
		
		bossdeath = new GParticleSystem("bossdeath.px", "particle.pack", 1, 1);
		bossdeath.setToAdditiveGroup(true);
		
		mountFire1 = new GParticleSystem("vehicleair1.px", "particle.pack", 1, 1);
		mountFire1.setToAdditiveGroup(true);
		mountFire2 = new GParticleSystem("vehicle2air.px", "particle.pack", 1, 1);
		mountFire2.setToAdditiveGroup(true);
		bossjisha = new GParticleSystem("bossjisha1.px", "particle.pack", 1, 1);
		bossjisha.setToAdditiveGroup(true);
		guankashengli = new GParticleSystem("guankashengli1.px", "particle.pack", 1, 1);
		guankashengli.setToAdditiveGroup(true);
		
		bossjisha2 = new GParticleSystem("bossjisha2.px", "particle.pack", 1, 1);
		guankashengli2 = new GParticleSystem("guankashengli2.px", "particle.pack", 1, 1);
		
		particle_bombstar = new GParticleSystem("bombstar.px", "particle.pack",20,20);
		particle_bombstar.setToAdditiveGroup(true);		
		particle_jump2 = new GParticleSystem("jump2.px", "particle.pack",10,10);
		particle_jump2.setToAdditiveGroup(true);
		particle_moveFog = new GParticleSystem("moveFog.px", "particle.pack",5,5);
		particle_moveFog.setToAdditiveGroup(true);
		particle_coinDisappear = new GParticleSystem("coinDisappear.px", "particle.pack",60,60);
		particle_coinDisappear.setToAdditiveGroup(true);
		particle_tread = new GParticleSystem("tread.px", "particle.pack", 20,20);
		particle_tread.setToAdditiveGroup(true);	
		particle_dianshiCJ = new GParticleSystem("dianshiCJ.px", "particle.pack", 80,80);
		particle_dianshiCJ.setToAdditiveGroup(true);	
		particle_misslieLine = new GParticleSystem("misslieLine.px", "particle.pack",20, 20);
		particle_misslieLine.setToAdditiveGroup(true);
		

		particle_rush = new GParticleSystem("fly.px", "particle.pack", 1, 1);
		particle_rush.setToAdditiveGroup(true);
		particle_rushx15 = new GParticleSystem("flyx15.px", "particle.pack", 1, 1);
		particle_rushx15.setToAdditiveGroup(true);
		particle_rushx2 = new GParticleSystem("flyx2.px", "particle.pack", 1, 1);
		particle_rushx2.setToAdditiveGroup(true);
		particle_rushS = new GParticleSystem("flyS.px", "particle.pack", 1, 1);
		particle_rushS.setToAdditiveGroup(true);
		particle_magnet = new GParticleSystem("magnet.px", "particle.pack", 1, 1);
		particle_magnet.setToAdditiveGroup(true);
		particle_magnetS = new GParticleSystem("magnetS.px", "particle.pack",5, 5);
		particle_magnetS.setToAdditiveGroup(true);
		particle_bigx15 = new GParticleSystem("big2x15.px", "particle.pack", 1, 1);
		particle_bigx15.setToAdditiveGroup(true);
		particle_bigx2 = new GParticleSystem("big2x2.px", "particle.pack", 1, 1);
		particle_bigx2.setToAdditiveGroup(true);
		particle_bigS = new GParticleSystem("big2S.px", "particle.pack", 1, 1);
		particle_bigS.setToAdditiveGroup(true);
		particle_shield = new GParticleSystem("shield.px", "particle.pack", 1, 1);
		particle_shield.setToAdditiveGroup(true);
		particle_shieldx15 = new GParticleSystem("shieldx15.px", "particle.pack", 1, 1);
		particle_shieldx15.setToAdditiveGroup(true);
		particle_shieldx2 = new GParticleSystem("shieldx2.px", "particle.pack", 1, 1);
		particle_shieldx2.setToAdditiveGroup(true);
		particle_shieldS = new GParticleSystem("shieldS.px", "particle.pack", 1, 1);
		particle_shieldS.setToAdditiveGroup(true);
		particle_shieldClear = new GParticleSystem("shieldClear.px", "particle.pack",1, 1);
		particle_shieldClear.setToAdditiveGroup(true);	
		particle_eatItem = new GParticleSystem("eatItem.px", "particle.pack",10,10);
		particle_eatItem.setToAdditiveGroup(true);	
		
		particle_space = new GParticleSystem("space.px", "particle.pack", 3, 3);
		particle_space.setToAdditiveGroup(true);		
		particle_space1 = new GParticleSystem("space1.px", "particle.pack", 1, 1);

		particle1 = new GParticleSystem("missileFog.px", "particle.pack", 10,20);
		particle1.setToAdditiveGroup(true);	
		particle_speed = new GParticleSystem("speed.px", "particle.pack", 1, 1);
		paopao = new GParticleSystem("paopao.px", "particle.pack", 10, 10);
		paopao.setToAdditiveGroup(true);		
		rankOverHole = new GParticleSystem("endligh.px", "particle.pack", 1, 1);
		rankOverHole.setToAdditiveGroup(true);
		

		bossbeijizhong = new GParticleSystem("bossbeijizhong.px", "particle.pack", 5, 5);
		bossbeijizhong.setToAdditiveGroup(true);
		
		bossfangjineng = new GParticleSystem("bossfangjineng.px", "particle.pack", 1, 1);
		bossfangjineng.setToAdditiveGroup(true);
		bossskill011 = new GParticleSystem("bossskill011.px", "particle.pack", 1, 1);
		bossskill011.setToAdditiveGroup(true);
		bossskill022 = new GParticleSystem("bossskill022.px", "particle.pack", 1, 1);
		bossskill022.setToAdditiveGroup(true);
		bossskill033 = new GParticleSystem("bossskill033.px", "particle.pack", 1, 1);
		bossskill033.setToAdditiveGroup(true);
		bossskill044 = new GParticleSystem("bossskill044.px", "particle.pack", 1, 1);
		bossskill044.setToAdditiveGroup(true);
		bossskill055 = new GParticleSystem("bossskill055.px", "particle.pack", 1, 1);
		bossskill055.setToAdditiveGroup(true);
		bossskill066 = new GParticleSystem("bossskill066.px", "particle.pack", 1, 1);
		bossskill066.setToAdditiveGroup(true);
		bossskill077 = new GParticleSystem("bossskill077.px", "particle.pack", 1, 1);
		bossskill077.setToAdditiveGroup(true);
		bossskill088 = new GParticleSystem("bossskill088.px", "particle.pack", 1, 1);
		bossskill088.setToAdditiveGroup(true);
		Ultramanchidaojv = new GParticleSystem("Ultramanchidaojv.px", "particle.pack", 1, 1);
		Ultramanchidaojv.setToAdditiveGroup(true);
		Ultramandianqiu = new GParticleSystem("Ultramandianqiu.px", "particle.pack", 12, 12);
		Ultramandianqiu.setToAdditiveGroup(true);
		Ultramanguangxian = new GParticleSystem("Ultramanguangxian.px", "particle.pack", 1, 1);
		Ultramanguangxian.setToAdditiveGroup(true);
		bossItem = new GParticleSystem("daoju1.px", "particle.pack", 5, 5);
		bossItem.setToAdditiveGroup(true);
		
		// countdown keeps the constructor's blending, while countdown1 is set to additive.
		countdown = new GParticleSystem("countdown.px", "particle.pack", 1, 1);
		countdown1 = new GParticleSystem("countdown1.px", "particle.pack", 1, 1);
		countdown1.setToAdditiveGroup(true);
		
		ui_missiontext = new GParticleSystem("ui_missiontext.px", "particle.pack", 3, 3);
		ui_missiontext.setToAdditiveGroup(true);
		ui_libao2 = new GParticleSystem("ui_libao1.px", "particle.pack", 1, 1);
		ui_libao2.setToAdditiveGroup(true);
		ui_score = new GParticleSystem("ui_score.px", "particle.pack", 1, 1);
		
		zhuaHuoBaoXiang = new GParticleSystem("ZhuaHuoBaoXiang.px", "particle.pack", 1, 1);
		pk_quanL = new GParticleSystem("PK_quanL.px", "particle.pack",1, 1);
		pk_JieSuan = new GParticleSystem("PK_JieSuan.px", "particle.pack", 1, 1);
		liBao_GouMaiFuHuo = new GParticleSystem("LiBao_GouMaiFuHuo.px", "particle.pack",1, 1);
		chaozhilibao2 = new GParticleSystem("chaozhilibao2.px", "particle.pack", 1, 1);
		chaozhilibao2.setToAdditiveGroup(true);
		chongcianniu = new GParticleSystem("anniu_chongci.px", "particle.pack", 1, 1);
		
		ui_FuHuoAnNiu = new GParticleSystem("UI_FuHuoAnNiu.px", "particle.pack",1, 1);
		particle_roleBigS = new GParticleSystem("big2S_Red.px", "particle.pack", 1, 1);
		particle_roleBigS.setToAdditiveGroup(true);
		particle_roleBigx2 = new GParticleSystem("big2x2_RED.px", "particle.pack",1, 1);
		particle_roleBigx2.setToAdditiveGroup(true);
		particle_roleBigx15 = new GParticleSystem("big2x15_RED.px", "particle.pack", 1, 1);
		particle_roleBigx15.setToAdditiveGroup(true);
		particle_roleSpace = new GParticleSystem("space_BLUE.px", "particle.pack", 1, 1);
		particle_roleSpace.setToAdditiveGroup(true);

		beidongjineng = new GParticleSystem("beidongjineng.px", "particle.pack", 1, 1);
		beidongjineng.setToAdditiveGroup(true);		

		ui_BaoXiang = new GParticleSystem("UI_JieMianXiuGai_BaoXiang.px", "particle.pack",1, 1);
		ui_BaoXiang.setToAdditiveGroup(true);	
		ui_JianTou = new GParticleSystem("UI_JieMianXiuGai_JianTou.px", "particle.pack",1, 1);
		boxopen_s = new GParticleSystem("boxopen_s.px", "particle.pack", 1, 1);
		boxopen_s.setToAdditiveGroup(true);	
		get1000 = new  GParticleSystem("get1k.px", "particle.pack", 1, 1);
		
		ui_huafei_jia1 = new  GParticleSystem("UI_huafei_jia1.px", "particle.pack", 1, 1);
		ui_huafei_jia2 = new  GParticleSystem("UI_huafei_jia2.px", "particle.pack", 1, 1);
		ui_huafei_jia5 = new  GParticleSystem("UI_huafei_jia5.px", "particle.pack", 1, 1);
		ui_huafei_jia10 = new  GParticleSystem("UI_huafei_jia10.px", "particle.pack", 1, 1);
		ui_huafei_light = new  GParticleSystem("UI_huafei_light.px", "particle.pack", 1, 1);
		ui_huafei_light.setToAdditiveGroup(true);
	}
}
