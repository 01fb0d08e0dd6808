/*
 * Runs a loading screen. init queues texture atlases, bitmap fonts, Spine atlases, sounds and
 * particle effects with GAssetsManager, reads game data tables through MyData, and builds a
 * progress display on the top stage layer. run then calls GAssetsManager.update on each pass and
 * copies the reported progress into a number. Most requests sit behind an isLoaded check, so
 * calling the public static loaders again skips files that already report as loaded. initProgress,
 * tips, run and dispose share the display through static fields, and once loading finishes and
 * MyLoading.isPause is false, run moves to GMain.mainMenu.
 */
package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.animation.GAnimationManager;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GDevice;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRes;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyNumber;
import com.sg.synefen.gameLogic.MyPoolSprite;

/**
 * 加载素材
 */
public class MyLoadAssets extends GScreen
{

	/**
	 * The order of calls matters. initProgress runs first, so the loading display is built before
	 * the long request lists are queued. loadTextureAtlas runs before loadParticle because every
	 * effect in loadParticle names particle.pack as its atlas. addBackListener comes last and
	 * installs the key handlers used while this screen is active.
	 */
	@Override
	public void init()
	{
		// If the company logo switch is off, this screen sets the overlay colour itself and queues
		// particle.pack early. If the switch is on, MyMainMenu.mengBanColor keeps whatever value
		// it already had, and initProgress still uses it for its full-screen rectangle.
		if (!MySwitch.isCompanyLOGO)
		{
			// libGDX's Color(int) reads its argument as packed RGBA8888. The result is stored in a
			// static field of MyMainMenu, so it outlives this screen.
			MyMainMenu.mengBanColor = new Color(469216);
			// particle.pack is requested here and again in loadTextureAtlas. In both places the
			// isLoaded guard skips the request only once the atlas reports as loaded.
			if (!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("particle.pack")))
			{
				GAssetsManager.loadTextureAtlas("particle.pack");
			}
		}

		initProgress();
		loadTextureAtlas();
		loadSound();
		initAsset();
		loadParticle();
		addBackListener();
	}

	/**
	 * 初始化成就、地图、角色、坐骑、宠物等数据及动画资源
	 */
	private void initAsset()
	{
		// 成就奖励
		MyData.loadAchievementData("medal");
		// 世界大地图地点信息
		MyData.loadBigMapPlaceData("bigMapPlace");
		MyData.loadOpenWish("openWish");
		// 坐骑信息
		MyData.loadMountData("mountData");
		// 初始化角色信息
		MyData.loadRoleData("roleData");
		// 初始化宠物信息
		MyData.loadPetData("petData");

		// 加载动画资源
		GAnimationManager.load("houzi");
		// Like the houzi call above, these GAnimationManager.load calls have no isLoaded guard, so
		// every run of initAsset asks for all twelve animations. initAsset is private and is
		// reached only from init.
		GAnimationManager.load("laohu");
		GAnimationManager.load("mogu");
		GAnimationManager.load("niao");
		GAnimationManager.load("pinuocao");
		GAnimationManager.load("tuzi");
		GAnimationManager.load("xianrenzhang");
		GAnimationManager.load("xiaofeilong");
		GAnimationManager.load("zuoji");
		GAnimationManager.load("kefu");
		GAnimationManager.load("book");
		GAnimationManager.load("newmark");
	}

	// 按键监听
	private void addBackListener()
	{
		// The key array is empty and all three handlers have empty bodies. While this listener is
		// set, the menu, back and custom keys run no code from this screen.
		GDevice.setDeviceKeyListener(new int[] {}, new GDevice.GDeviceKeyListener(true, false)
		{
			@Override
			public void runMenuKey()
			{
			}

			@Override
			public void runCustomKey(int key)
			{
			}

			// Left empty, so pressing back during loading does nothing here. The screen leaves
			// only through the finished check in run.
			@Override
			public void runBackKey()
			{
			}
		});

	}

	// 纹理图集资源加载
	public static void loadTextureAtlas()
	{

		// Each entry checks the path resolved by GRes but queues the bare file name, so the check
		// and the request must name the same file. If they differ, the guard never matches and the
		// file is requested on every call. The method is public static and uses no instance state,
		// so it can be called from outside this screen.
		if (!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("menuBar.pack")))
		{
			GAssetsManager.loadTextureAtlas("menuBar.pack");
		}
		if (!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("petChoice.pack")))
		{
			GAssetsManager.loadTextureAtlas("petChoice.pack");
		}
		if (!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("petRole.pack")))
		{
			GAssetsManager.loadTextureAtlas("petRole.pack");
		}
		if (!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("shop.pack")))
		{
			GAssetsManager.loadTextureAtlas("shop.pack");
		}
		if (!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("help.pack")))
		{
			GAssetsManager.loadTextureAtlas("help.pack");
		}
		if (!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("gift.pack")))
		{
			GAssetsManager.loadTextureAtlas("gift.pack");
		}
		if (!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("medal.pack")))
		{
			GAssetsManager.loadTextureAtlas("medal.pack");
		}
		if (!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("roleChoice.pack")))
		{
			GAssetsManager.loadTextureAtlas("roleChoice.pack");
		}
		if (!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("roleSkill.pack")))
		{
			GAssetsManager.loadTextureAtlas("roleSkill.pack");
		}
		if (!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("bigMap.pack")))
		{
			GAssetsManager.loadTextureAtlas("bigMap.pack");
		}
		if (!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("mapObjects.pack")))
		{
			GAssetsManager.loadTextureAtlas("mapObjects.pack");
		}
		// Fonts are checked with GRes.getFontPath and queued with loadBitmapFont. The resolver
		// must match the loader type, or the guard checks a different path from the one being
		// loaded.
		if (!GAssetsManager.isLoaded(GRes.getFontPath("help.fnt")))
		{
			GAssetsManager.loadBitmapFont("help.fnt");
		}
		if (!GAssetsManager.isLoaded(GRes.getFontPath("buy.fnt")))
		{
			GAssetsManager.loadBitmapFont("buy.fnt");
		}
		if (!GAssetsManager.isLoaded(GRes.getFontPath("petIntroduce.fnt")))
		{
			GAssetsManager.loadBitmapFont("petIntroduce.fnt");
		}
		if (!GAssetsManager.isLoaded(GRes.getFontPath("medal.fnt")))
		{
			GAssetsManager.loadBitmapFont("medal.fnt");
		}
		if (!GAssetsManager.isLoaded(GRes.getFontPath("itemTitle.fnt")))
		{
			GAssetsManager.loadBitmapFont("itemTitle.fnt");
		}
		if (!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("buyItem.pack")))
		{
			GAssetsManager.loadTextureAtlas("buyItem.pack");
		}
		// initProgress also reads public.pack directly with getTextureAtlas, which does not queue
		// it. In init, that read comes before this request.
		if (!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("public.pack")))
		{
			GAssetsManager.loadTextureAtlas("public.pack");
		}
		if (!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("public2.pack")))
		{
			GAssetsManager.loadTextureAtlas("public2.pack");
		}
		// Plain textures use getTexturePath for the check and loadTexture for the request, apart
		// from the atlas entries around them.
		if (!GAssetsManager.isLoaded(GRes.getTexturePath("001.jpg")))
		{
			GAssetsManager.loadTexture("001.jpg");
		}
		if (!GAssetsManager.isLoaded(GRes.getTexturePath("linebg.jpg")))
		{
			GAssetsManager.loadTexture("linebg.jpg");
		}
		if (!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("task.pack")))
		{
			GAssetsManager.loadTextureAtlas("task.pack");
		}
		if (!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("pkroom.pack")))
		{
			GAssetsManager.loadTextureAtlas("pkroom.pack");
		}
		if (!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("timesale.pack")))
		{
			GAssetsManager.loadTextureAtlas("timesale.pack");
		}

		if (!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("pkhead.pack")))
		{
			GAssetsManager.loadTextureAtlas("pkhead.pack");
		}
		// loadParticle names particle.pack as the image source for every effect, so this request
		// has to be made before it. init may already have queued the atlas when the logo switch is
		// off.
		if (!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("particle.pack")))
		{
			GAssetsManager.loadTextureAtlas("particle.pack");
		}
		if (!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("xunbao.pack")))
		{
			GAssetsManager.loadTextureAtlas("xunbao.pack");
		}

		if (!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("anniu.pack")))
		{
			GAssetsManager.loadTextureAtlas("anniu.pack");
		}
		if (!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("mainQuest.pack")))
		{
			GAssetsManager.loadTextureAtlas("mainQuest.pack");
		}
		if (!GAssetsManager.isLoaded(GRes.getTextureAtlasPath("activitycenter.pack")))
		{
			GAssetsManager.loadTextureAtlas("activitycenter.pack");
		}

		// Spine entries check the path of name.atlas but pass only the bare name to
		// loadSpineTextureAtlas. When adding one, keep the .atlas suffix on the check and leave it
		// off the request.
		if (!GAssetsManager.isLoaded(GRes.getSpinePath("feixingqi.atlas")))
		{
			GAssetsManager.loadSpineTextureAtlas("feixingqi");
		}
		if (!GAssetsManager.isLoaded(GRes.getSpinePath("huaban.atlas")))
		{
			GAssetsManager.loadSpineTextureAtlas("huaban");
		}
		if (!GAssetsManager.isLoaded(GRes.getSpinePath("luoli.atlas")))
		{
			GAssetsManager.loadSpineTextureAtlas("luoli");
		}
		if (!GAssetsManager.isLoaded(GRes.getSpinePath("motuo.atlas")))
		{
			GAssetsManager.loadSpineTextureAtlas("motuo");
		}
		if (!GAssetsManager.isLoaded(GRes.getSpinePath("nan.atlas")))
		{
			GAssetsManager.loadSpineTextureAtlas("nan");
		}
		if (!GAssetsManager.isLoaded(GRes.getSpinePath("yvjie.atlas")))
		{
			GAssetsManager.loadSpineTextureAtlas("yvjie");
		}
		if (!GAssetsManager.isLoaded(GRes.getSpinePath("yusheng.atlas")))
		{
			GAssetsManager.loadSpineTextureAtlas("yusheng");
		}
		if (!GAssetsManager.isLoaded(GRes.getSpinePath("fengmian.atlas")))
		{
			GAssetsManager.loadSpineTextureAtlas("fengmian");
		}
		if (!GAssetsManager.isLoaded(GRes.getSpinePath("lost.atlas")))
		{
			GAssetsManager.loadSpineTextureAtlas("lost");
		}

	}

	// 加载音效
	public static void loadSound()
	{
		// The first eight sounds each have an isLoaded guard, so a repeat call requests only the
		// ones that do not yet report as loaded.
		if (!GAssetsManager.isLoaded(GRes.getSoundPath("opensystem.ogg")))
		{
			GAssetsManager.loadSound("opensystem.ogg");
		}
		if (!GAssetsManager.isLoaded(GRes.getSoundPath("u_unlock.ogg")))
		{
			GAssetsManager.loadSound("u_unlock.ogg");
		}
		if (!GAssetsManager.isLoaded(GRes.getSoundPath("u_selectok.ogg")))
		{
			GAssetsManager.loadSound("u_selectok.ogg");
		}
		if (!GAssetsManager.isLoaded(GRes.getSoundPath("u_open_treasure.ogg")))
		{
			GAssetsManager.loadSound("u_open_treasure.ogg");
		}
		if (!GAssetsManager.isLoaded(GRes.getSoundPath("u_level_up.ogg")))
		{
			GAssetsManager.loadSound("u_level_up.ogg");
		}
		if (!GAssetsManager.isLoaded(GRes.getSoundPath("u_holy.ogg")))
		{
			GAssetsManager.loadSound("u_holy.ogg");
		}
		if (!GAssetsManager.isLoaded(GRes.getSoundPath("u_cancel.ogg")))
		{
			GAssetsManager.loadSound("u_cancel.ogg");
		}
		if (!GAssetsManager.isLoaded(GRes.getSoundPath("gamestart.ogg")))
		{
			GAssetsManager.loadSound("gamestart.ogg");
		}

		// ---------------------------------------------------------------------------------------------------

		if (!MyMainMenu.isLoad)
		{
			// This block runs only while MyMainMenu.isLoad is false, and none of its calls has a
			// per-file guard. That flag alone decides whether the whole group is requested, and
			// nothing in this class changes it.
			GAssetsManager.loadSound("sailuo1.ogg");
			GAssetsManager.loadSound("mengbiyousi2.ogg");
			GAssetsManager.loadSound("mengbiyousi1.ogg");
			GAssetsManager.loadSound("beiliya2.ogg");
			GAssetsManager.loadSound("beiliya1.ogg");
			GAssetsManager.loadSound("sailuo2.ogg");

			// ----------------------------------

			// 道具音效
			GAssetsManager.loadSound("i_cosume_heart.ogg");
			GAssetsManager.loadSound("i_magnet.ogg");
			GAssetsManager.loadSound("i_rush.ogg");
			GAssetsManager.loadSound("i_shell_break.ogg");
			GAssetsManager.loadSound("jelly.ogg");

			// 战斗音效
			GAssetsManager.loadSound("r_alert.ogg");
			GAssetsManager.loadSound("r_beat_player.ogg");
			GAssetsManager.loadSound("r_bonus.ogg");
			GAssetsManager.loadSound("r_ch_die.ogg");
			GAssetsManager.loadSound("r_end_tutorial.ogg");
			GAssetsManager.loadSound("r_fevertime.ogg");
			GAssetsManager.loadSound("r_game_over.ogg");
			GAssetsManager.loadSound("r_get_flystar.ogg");
			GAssetsManager.loadSound("r_meteor_break.ogg");
			GAssetsManager.loadSound("r_get_item.ogg");
			GAssetsManager.loadSound("r_get_star_01.ogg");
			GAssetsManager.loadSound("r_get_star_02.ogg");
			GAssetsManager.loadSound("r_get_star_03.ogg");
			GAssetsManager.loadSound("r_get_star_04.ogg");
			GAssetsManager.loadSound("r_get_star_05.ogg");
			GAssetsManager.loadSound("r_get_star_06.ogg");
			GAssetsManager.loadSound("r_get_star_pet.ogg");
			GAssetsManager.loadSound("r_jump_big.ogg");
			GAssetsManager.loadSound("r_jump.ogg");
			GAssetsManager.loadSound("r_landing_big.ogg");
			GAssetsManager.loadSound("r_landing.ogg");
			GAssetsManager.loadSound("r_meteor.ogg");
			GAssetsManager.loadSound("r_monster_break.ogg");
			GAssetsManager.loadSound("r_screen_clear.ogg");
			GAssetsManager.loadSound("r_second_jump_boy.ogg");
			GAssetsManager.loadSound("r_second_jump_girl.ogg");
			GAssetsManager.loadSound("r_speedup.ogg");
			GAssetsManager.loadSound("r_spring.ogg");
			GAssetsManager.loadSound("r_trap_appear.ogg");

			GAssetsManager.loadSound("star1.ogg");
			GAssetsManager.loadSound("star2.ogg");
			GAssetsManager.loadSound("star3.ogg");
			// ------------------------------

			// UI音效
			GAssetsManager.loadSound("u_btn_click.ogg");
			GAssetsManager.loadSound("u_buttom.ogg");
			GAssetsManager.loadSound("u_get_coin.ogg");
			GAssetsManager.loadSound("u_getitem.ogg");
			GAssetsManager.loadSound("u_getpet.ogg");
			GAssetsManager.loadSound("u_score.ogg");
			GAssetsManager.loadSound("u_shoping.ogg");
			GAssetsManager.loadSound("bunengdaoxia.ogg");
			GAssetsManager.loadSound("chaozan.ogg");
			GAssetsManager.loadSound("cool.ogg");
			GAssetsManager.loadSound("gongxinin.ogg");
			GAssetsManager.loadSound("guankakaishi.ogg");
			GAssetsManager.loadSound("haobang.ogg");
			GAssetsManager.loadSound("nice.ogg");
			GAssetsManager.loadSound("renwuwancheng.ogg");
			GAssetsManager.loadSound("shuaidaile.ogg");
			GAssetsManager.loadSound("zan.ogg");
			GAssetsManager.loadSound("m3.ogg");
			GAssetsManager.loadSound("m5.ogg");
			GAssetsManager.loadSound("s10.ogg");
			GAssetsManager.loadSound("s11.ogg");
			GAssetsManager.loadSound("b15.ogg");
			GAssetsManager.loadSound("b16.ogg");
			GAssetsManager.loadSound("rankup.ogg");
			GAssetsManager.loadSound("misstion.ogg");
			GAssetsManager.loadSound("getbox.ogg");
			GAssetsManager.loadSound("jinjie.ogg");
			GAssetsManager.loadSound("kefu.ogg");
			GAssetsManager.loadSound("3Star_Yes.ogg");
			GAssetsManager.loadSound("3Star_No.ogg");
			GAssetsManager.loadSound("PK_Loss.ogg");

			// boy
			GAssetsManager.loadSound("Boy_WorldPk_1.ogg");
			GAssetsManager.loadSound("Boy_WorldPk_2.ogg");
			GAssetsManager.loadSound("Boy_Rank_1.ogg");
			GAssetsManager.loadSound("Boy_Rank_2.ogg");
			GAssetsManager.loadSound("Boy_Achievements_1.ogg");
			GAssetsManager.loadSound("Boy_Achievements_2.ogg");
			GAssetsManager.loadSound("Boy_Role.ogg");
			GAssetsManager.loadSound("Boy_Mount.ogg");
			GAssetsManager.loadSound("Boy_pet.ogg");

			// girl
			GAssetsManager.loadSound("Sister_shop.ogg");
			GAssetsManager.loadSound("Sister_LeaveShop.ogg");
			GAssetsManager.loadSound("Sister_VIP.ogg");
			GAssetsManager.loadSound("Sister_exchange.ogg");

			// lolita
			GAssetsManager.loadSound("Lolita_lively.ogg");
			GAssetsManager.loadSound("Lolita_activity.ogg");
			GAssetsManager.loadSound("Lolita_exit.ogg");

			// loading
			GAssetsManager.loadSound("welcome.ogg");
		}
	}

	// 加载粒子文件
	public static void loadParticle()
	{
		// 购买道具
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("UI_buyProp.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_buyProp.px", "particle.pack");
		// 购买幸运值
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("UI_buyLuck.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_buyLuck.px", "particle.pack");
		// 开始游戏按钮
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("UI_begin.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_begin.px", "particle.pack");
		// 宠物背景
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("UI_chongwubj.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_chongwubj.px", "particle.pack");
		// Every effect here uses particle.pack as its atlas, which is why init calls
		// loadTextureAtlas first. The guard resolves the .px name with getParticlePath, while the
		// request passes the bare .px name.
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("UI_xinweiba.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_xinweiba.px", "particle.pack");
		// 水晶
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("UI_shuijing.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_shuijing.px", "particle.pack");
		// 闪电
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("UI_shandian.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_shandian.px", "particle.pack");
		// 金币
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("UI_jinbi.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_jinbi.px", "particle.pack");
		// 升级
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("UI_shengji.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_shengji.px", "particle.pack");
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("UI_shengjiy.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_shengjiy.px", "particle.pack");
		// 已选择
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("UI_yixuanze.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_yixuanze.px", "particle.pack");
		// 加号特效
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("UI_jiahao.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_jiahao.px", "particle.pack");
		// 购买
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("UI_goumai.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_goumai.px", "particle.pack");
		// 宠物蛋
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("UI_chongwudan.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_chongwudan.px", "particle.pack");
		// 升级等级
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("UI_shengjiLV.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_shengjiLV.px", "particle.pack");
		// 开始游戏
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("UI_kaishiyx.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_kaishiyx.px", "particle.pack");
		// 返回
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("UI_fanhui.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_fanhui.px", "particle.pack");
		// 蓝点出现
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("bluepointappear.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("bluepointappear.px", "particle.pack");
		// boss出场
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("bossappears.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("bossappears.px", "particle.pack");
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("pointhelo.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("pointhelo.px", "particle.pack");
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("redpointappear.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("redpointappear.px", "particle.pack");
		// 主界面剧情按钮
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("ui_main_juqing.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_main_juqing.px", "particle.pack");
		// 主界面挑战按钮
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("ui_main_tiaozhan.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_main_tiaozhan.px", "particle.pack");
		// 地图解锁
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("mapsuo1.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("mapsuo1.px", "particle.pack");
		// 地图解锁2
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("mapsuo2.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("mapsuo2.px", "particle.pack");
		// 地图解锁3
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("ui_suo1O.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_suo1O.px", "particle.pack");
		// 礼包出现
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("ui_libao1.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_libao1.px", "particle.pack");
		// 豪华礼包出现光效
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("ui_haohualibao.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_haohualibao.px", "particle.pack");
		// 豪华礼包出现光效
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("ui_haohualibao1.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_haohualibao1.px", "particle.pack");

		// pk主界面
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("PK_FengMian.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("PK_FengMian.px", "particle.pack");
		// The PK effects follow the same guarded pattern. Keep the check and the request spelled
		// identically, including letter case, so the isLoaded test can match.
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("PK_JinRuPK.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("PK_JinRuPK.px", "particle.pack");
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("PK_PKXinXi.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("PK_PKXinXi.px", "particle.pack");
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("PK_quanS.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("PK_quanS.px", "particle.pack");
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("PK_SouSuo.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("PK_SouSuo.px", "particle.pack");
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("ui_xunbao2.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_xunbao2.px", "particle.pack");
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("ui_xinshou1.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_xinshou1.px", "particle.pack");
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("PK_JieSuanVS.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("PK_JieSuanVS.px", "particle.pack");
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("PK_FaGuang.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("PK_FaGuang.px", "particle.pack");
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("PK_ShengLi.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("PK_ShengLi.px", "particle.pack");
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("PK_ShengLi2.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("PK_ShengLi2.px", "particle.pack");
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("PK_TuHaoChang.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("PK_TuHaoChang.px", "particle.pack");
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("PK_PPChengGong.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("PK_PPChengGong.px", "particle.pack");

		if (!GAssetsManager.isLoaded(GRes.getParticlePath("LiBao_GouMai01.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("LiBao_GouMai01.px", "particle.pack");
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("LiBao_sale.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("LiBao_sale.px", "particle.pack");
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("LiBao_TiYan.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("LiBao_TiYan.px", "particle.pack");
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("LiBao_XianShiZheKou.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("LiBao_XianShiZheKou.px", "particle.pack");
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("LiBao_ZheKou1000.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("LiBao_ZheKou1000.px", "particle.pack");

		if (!GAssetsManager.isLoaded(GRes.getParticlePath("yun_daiji.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("yun_daiji.px", "particle.pack");
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("yun_sankai.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("yun_sankai.px", "particle.pack");
		// 寻宝动效
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("ui_xunbao.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_xunbao.px", "particle.pack");
		// 开箱
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("ui_boxopen.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_boxopen.px", "particle.pack");

		// 成就界面
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("ChengJiu_JieSsuo.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("ChengJiu_JieSsuo.px", "particle.pack");
		// 立即购买
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("UI_lijigoumai.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_lijigoumai.px", "particle.pack");
		// 每日签到对话框框
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("UI_MeiRi_DuiHuaKuang.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_MeiRi_DuiHuaKuang.px", "particle.pack");
		// 每日签到领取奖励
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("UI_MeiRi_LinQuJiangLi.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_MeiRi_LinQuJiangLi.px", "particle.pack");

		// 购买特效
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("ui_anniu_goumai.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_anniu_goumai.px", "particle.pack");
		// 进阶特效
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("ui_anniu_jinjie.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_anniu_jinjie.px", "particle.pack");
		// 升级特效
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("ui_anniu_shengji.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_anniu_shengji.px", "particle.pack");

		// Effects added later in this list follow the same rule: one guard on the resolved
		// particle path, then a request naming particle.pack.
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("ui_juese_chuji.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_juese_chuji.px", "particle.pack");
		// 进阶按钮动效
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("ui_anniu_jinjie2.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_anniu_jinjie2.px", "particle.pack");
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("UI_JinJie_DengJiDCBA.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_JinJie_DengJiDCBA.px", "particle.pack");
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("UI_JinJie_JianTou_L.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_JinJie_JianTou_L.px", "particle.pack");
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("UI_JinJie_JianTou_R.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_JinJie_JianTou_R.px", "particle.pack");
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("UI_JinJie_RenWu_book.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_JinJie_RenWu_book.px", "particle.pack");
		// 界面修改
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("UI_JieMianXiuGai_BaoXiang.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_JieMianXiuGai_BaoXiang.px", "particle.pack");
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("UI_JieMianXiuGai_JianTou.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_JieMianXiuGai_JianTou.px", "particle.pack");
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("boxopen_s.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("boxopen_s.px", "particle.pack");
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("get1k.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("get1k.px", "particle.pack");
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("ui_anniu_lingqu.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_anniu_lingqu.px", "particle.pack");
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("UI_renwushuaxin.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_renwushuaxin.px", "particle.pack");
		// 点击开始游戏
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("dianjikaishi.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("dianjikaishi.px", "particle.pack");
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("UI_JinJie_JianTou_L.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_JinJie_JianTou_L.px", "particle.pack");
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("UI_JinJie_JianTou_R.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_JinJie_JianTou_R.px", "particle.pack");
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("UI_dazhuanpan_daiji.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_dazhuanpan_daiji.px", "particle.pack");
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("UI_dazhuanpan_huode.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_dazhuanpan_huode.px", "particle.pack");
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("UI_dazhuanpan_run.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_dazhuanpan_run.px", "particle.pack");
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("UI_huafei_jia1.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_huafei_jia1.px", "particle.pack");
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("UI_huafei_jia2.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_huafei_jia2.px", "particle.pack");
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("UI_huafei_jia5.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_huafei_jia5.px", "particle.pack");
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("UI_huafei_jia10.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_huafei_jia10.px", "particle.pack");
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("UI_huafei_light.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("UI_huafei_light.px", "particle.pack");
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("ui_bg.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_bg.px", "particle.pack");
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("ui_chaozhilibao3.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_chaozhilibao3.px", "particle.pack");

		// The method ends with these three effects. To extend it, add another guarded pair that
		// uses particle.pack as the atlas.
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("ui_haohualibao01X.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_haohualibao01X.px", "particle.pack");
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("ui_mingxingdalibao.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_mingxingdalibao.px", "particle.pack");
		if (!GAssetsManager.isLoaded(GRes.getParticlePath("ui_viplibao.px")))
			GAssetsManager.loadParticleEffectAsTextureAtlas("ui_viplibao.px", "particle.pack");

	}

	/*
	 * 加载界面元素
	 *************************************************/
	static GParticleSprite loadSprite;
	/**
	 * Holds every loading actor except the full-screen overlay: the tip, the number, the sign
	 * image, the character and the particle created into it. Freeing the group in dispose releases
	 * them together.
	 */
	private static GEffectGroup loadingGroup;
	/**
	 * Built from loading.px in particle.pack with the two 1 arguments. Its create call places the
	 * loading effect inside loadingGroup.
	 */
	private static GParticleSystem loading;
	/**
	 * Font shared by every tip label. initProgress sets it before calling tips(), which reads it
	 * when building the label style.
	 */
	private static BitmapFont tipFont;
	/**
	 * run checks this for null because it is static and only initProgress assigns it.
	 */
	static MyNumber progress; // 加载进度
	/**
	 * Records which character animation was loaded: 0, 1 or 2. dispose switches on the same value
	 * to unload the same name, so it must not change between initProgress and dispose.
	 */
	private static int spriteId;

	/**
	 * 初始化资源加载条
	 **/
	public static void initProgress()
	{
		// publicAtlas, tips.fnt and gift.pack are fetched here, not queued. The public.pack
		// request in loadTextureAtlas comes after this call in init.
		MyMainMenu.publicAtlas = GAssetsManager.getTextureAtlas("public.pack");

		tipFont = GAssetsManager.getBitmapFont("tips.fnt");
		// Picks one of three characters. Each case loads that animation, then takes a pooled
		// sprite playing move at 429, 273. dispose unloads by the same id.
		spriteId = GTools.getRandom(0, 2);
		MyPoolSprite sprite = null;
		switch (spriteId)
		{
		case 0:
			GAnimationManager.load("boy1");
			sprite = MyPoolSprite
					.getInstance("boy1", "move", 429,
							273, null, 4);
			break;
		case 1:
			GAnimationManager.load("girl1");
			sprite = MyPoolSprite
					.getInstance("girl1", "move",
							429, 273, null, 4);
			break;
		case 2:
			GAnimationManager.load("loli");
			sprite = MyPoolSprite.getInstance("loli",
					"move", 429, 273, null, 4);
			break;
		}
		float fixedHeight = 70; // 固定高度
		// Scales the character so it shows 70 pixels tall whatever its own height. For example, a
		// 140-pixel sprite gets scale 0.5 and a 35-pixel one gets 2.0.
		sprite.setScale(fixedHeight / sprite.getHeight());

		// An 848 by 480 filled rectangle added straight to the top layer, not to loadingGroup.
		// loadingGroup.free() therefore leaves it in place; only GStage.clearAllLayers in dispose
		// removes it.
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyMainMenu.mengBanColor);
		GStage.addToLayer(GLayer.top, mengban);

		// loading.px takes its images from particle.pack, which init queues first when the logo
		// switch is off.
		loading = new GParticleSystem("loading.px", "particle.pack", 1, 1);
		loadingGroup = new GEffectGroup();

		TextureAtlas altes = GAssetsManager.getTextureAtlas("gift.pack");
		// 加载资源百分比
		progress = new MyNumber(altes.findRegion("023"), 494, 288, 0,
				-1, 0, 10);
		// The sign sits 20 pixels right of the end of the digit strip and 3 higher in y. For
		// example, with the number at x 494 and 60 pixels of digits, the sign lands at x 574.
		MyImage baifenhao = new MyImage(altes.findRegion("022"),
				progress.getX() + progress.getNumImageWidth() + 20,
				progress.getY() + 3, 0);

		// The loading particle is placed at 371, 293 inside loadingGroup. run frees this sprite
		// and clears the field just before switching screens.
		loadSprite = loading.create(371, 293, loadingGroup);

		// Children are drawn in the order they are added, so the tip is drawn first and the
		// character last, on top of the others.
		loadingGroup.addActor(tips());

		loadingGroup.addActor(progress);
		loadingGroup.addActor(baifenhao);
		loadingGroup.addActor(sprite);

		// The group joins the overlay on the top layer, so the display covers whatever lower
		// layers hold.
		GStage.addToLayer(GLayer.top, loadingGroup);
	}

	/**
	 * Builds the tip label and gives it an endless action that swaps in a random tip every 4.5
	 * seconds. tipFont must already be set, which initProgress does before calling this.
	 */
	public static Label tips()
	{
		// Declared final so the anonymous action below can read the array. The same array serves
		// the first pick and every later one.
		final String[] tipContent =
		{ "Tip:别看活力宝贝娇小，她很擅长滑翔飞行！",
				"Tip:疾风少年语录：技术弥补弱属性！",
				"Tip:烈火赤翼炫霸酷，可以升到80级！",
				"Tip:冲客等级越高，总分加成越多！",
				"Tip:百花女王拥有独家技能四段跳！",
				"Tip:小心黑弹头，冲客撞上去会完蛋哦！",
				"Tip:注意脚下食人花，看到请离远点儿！",
				"Tip:冲关英雄日记1：冲客等级提升，分数加成哦！",
				"Tip:不能厚此薄彼，我感受到了坐骑升级的欲望！",
				"Tip:活动中心是获取金币的最稳定途径！",
				"Tip:没能量了就去活动中心无限畅玩吧！",
				"Tip:注意带翅膀的金币，吃掉它分数飚一样的速度！",
				"Tip:冲关英雄日记2：吃光一组金币可以获得额外的加分！",
				"Tip:想吃更多的金币？今天装备坐骑的吗？",
				"Tip:烈火赤翼居然自带开局冲刺，很给力哦！",
				"Tip:不要错过成就，有钻石奖励哦！",
				"Tip:购买生命接力和复活会让冲关变得更有保障！",
				"Tip:水果的得分更高哦！",
				"Tip:来个宠物吧！提升冲客技能，增加分数哦！",
				"Tip:想要更多的金币？不妨试试点石成金技能的冲客！",
				"Tip:下滑过程中可以随时跳跃！",
				"Tip:首次购买礼包就会有神秘角色和坐骑赠送哦！",
				"Tip:巨大化可以摧毁一切！",
				"Tip:偷偷告诉你，关卡星星可以开启后续关卡！",
				"Tip:想上世界榜首，你需要有大量的道具才行！",
				"Tip:勇者之光带来神秘好运！",
				"Tip:其实礼包很大方，我保证很划算！一般人我不告诉他！",
				"Tip:寻宝抽奖藏有稀有宠物，你今天手气肯定爆旺！",
				"Tip:冲客复活时会有大量金币可获得哦！",
				"Tip:若您在游戏中遇到任何问题，请联系我们的客服MM！",
				"Tip:疾风少年也会三段跳，他师父是百花女王！",
				"Tip:24小时客服电话：000-00000000", "Tip:客服QQ：10000000 客服微信:helpdesk_id",
				"Tip:客服邮箱：helpdesk@mail.example" };
		// Picks an index from 0 to length - 1 with getRandom. Nothing stops the next pick from
		// choosing the tip already shown.
		Label tips = new Label(tipContent[GTools.getRandom(0,
				tipContent.length - 1)],
				new Label.LabelStyle(tipFont, new Color(1f, 1f, 1f, 1.0f)));
		// Right-aligns the label to x 848. For example, a 300-pixel-wide tip starts at x 548.
		// Because getMinWidth follows the text, the position has to be recomputed after each
		// change.
		tips.setPosition(848 - tips.getMinWidth(), 440);

		Action delay = Actions.delay(4.5f);

		// An explicit final copy of the label so the anonymous class can capture it.
		final Label lbl = tips;
		Action change = GSimpleAction
				.simpleAction(new GSimpleAction.GActInterface()
				{
					@Override
					public boolean run(float delta, Actor self)
					{
						// Draws a new tip, possibly the same one, then realigns it because the
						// text width may have changed.
						lbl.setText(tipContent[GTools.getRandom(0,
								tipContent.length - 1)]);
						lbl.setPosition(848 - lbl.getMinWidth(), 440);
						return true;
					}
				});

		// repeat(-1, ...) loops without end: wait 4.5 seconds, swap the text, then wait again.
		tips.addAction(Actions.repeat(-1, Actions.sequence(delay, change)));

		return tips;
	}

	/**
	 * Each call advances the asset queue by one update step and refreshes the number. The progress
	 * is cast to int, so 99.7 shows as 99.
	 */
	@Override
	public void run()
	{
		GAssetsManager.update();
		if (progress != null)
			progress.setNum((int) GAssetsManager.getProgress());
		// Leaves only when the queue reports finished and MyLoading.isPause is false. While
		// paused, each call still updates the queue but stays on this screen.
		if (GAssetsManager.isFinished() && !MyLoading.isPause)
		{
			// Frees the loading particle and nulls the field in the same pass as the screen
			// switch. loadSprite holds null from then on.
			loadSprite.free();
			loadSprite = null;
			setScreen(GMain.mainMenu);
		}
	}

	/**
	 * Frees the group and its actors, unloads the character animation chosen by spriteId, then
	 * clears every layer, which also removes the overlay added outside loadingGroup.
	 */
	@Override
	public void dispose()
	{
		loadingGroup.free();
		switch (spriteId)
		{
		case 0:
			GAnimationManager.unload("boy1");
			break;
		case 1:
			GAnimationManager.unload("girl1");
			break;
		case 2:
			GAnimationManager.unload("loli");
			break;
		}
		GStage.clearAllLayers();
	}
}
