package com.sg.synefen.gameLogic.scene;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GScreen;

/**
 * Main menu screen that holds most UI and PK particle effects. Each effect is built from its own
 * .px file, with "particle.pack" always passed as the second argument.
 */
public class MyMainMenu extends GScreen {

	// 粒子特效
	private GParticleSystem dianjikaishi;
	/**
	 * Static, so it is shared by all instances of this screen. Only initStataicParticle sets it,
	 * and unLoadParticle never clears it.
	 */
	private static GParticleSystem chengJiu_JieSsuo;// 成就解锁
	/**
	 * The public static effects below can be read from outside this screen. initStataicParticle
	 * fills them, and unLoadParticle neither unloads nor nulls them.
	 */
	public static GParticleSystem pk_ShengLi;// PK_ShengLi.px
	public static GParticleSystem pk_ShengLi2;// PK_ShengLi2.px
	public static GParticleSystem pk_FaGuang;// PK_FaGuang.px
	public static GParticleSystem pk_JieSuanVS;// PK_JieSuanVS.px
	public static GParticleSystem particle_ui_lijigoumai;// ui: 立即购买
	public static GParticleSystem ui_bg;
	public static GParticleSystem ui_chaozhilibao3; // 超值礼包3
	public static GParticleSystem ui_haohualibao01X; // 豪华礼包01X
	public static GParticleSystem ui_mingxingdalibao; // 明星大礼包
	public static GParticleSystem ui_viplibao; // vip礼包
	private GParticleSystem ui_libao1;
	private GParticleSystem ui_haohualibao;
	private GParticleSystem ui_haohualibao1;
	private GParticleSystem pk_fengMian;
	private GParticleSystem pk_JinRuPK;
	private GParticleSystem pk_PKXinXi;
	private GParticleSystem pk_quanS;
	private GParticleSystem pk_SouSuo;
	private GParticleSystem pk_TuHaoChang;
	private GParticleSystem pk_PPChengGong;
	private GParticleSystem liBao_GouMai01;
	private GParticleSystem liBao_sale;
	private GParticleSystem liBao_TiYan;
	private GParticleSystem liBao_XianShiZheKou;
	private GParticleSystem liBao_ZheKou1000;
	private GParticleSystem yun_daiji;
	private GParticleSystem yun_sankai;
	private GParticleSystem particle_xunbao;
	private GParticleSystem particle_ui_boxopen;
	private GParticleSystem particle_ui_boxopen1;
	private GParticleSystem particle_ui_xunbao1;
	private GParticleSystem particle_ui_xunbao10;
	private GParticleSystem particle_ui_xunbao2;
	private GParticleSystem meiRi_DuiHuaKuang;
	private GParticleSystem meiRi_LinQuJiangLi;
	private GParticleSystem particle_ui_suo1O;
	private GParticleSystem particle_mapsuo1;
	private GParticleSystem particle_mapsuo2;
	private GParticleSystem particle_ui_main_juqing;
	private GParticleSystem particle_ui_main_tiaozhan;
	private GParticleSystem particle_redpointappear;
	private GParticleSystem particle_pointhelo;
	private GParticleSystem particle_bossappears;
	private GParticleSystem particle_bluepointappear;
	private GParticleSystem particle_fanhui;
	private GParticleSystem particle_beginanniu;
	/**
	 * Public static, yet initParticle creates it and unLoadParticle sets it to null. Outside
	 * readers can see null between an unload and the next initParticle.
	 */
	public static GParticleSystem particle_shengjiLv;
	private GParticleSystem particle_UI_chongwudan;
	private GParticleSystem particle_add;
	private GParticleSystem particle_choice;
	/**
	 * Same lifecycle as particle_shengjiLv: created in initParticle and nulled in unLoadParticle,
	 * even though it is static.
	 */
	public static GParticleSystem particle_roleUpLev;// 升级粒子
	public static GParticleSystem particle_roleUpLev1;
	private GParticleSystem particle_goldLight;// 金币
	private GParticleSystem particle_pebbleLight;// 水晶
	private GParticleSystem particle_starFall;// 星尾巴
	private GParticleSystem particle_buyLuck;// 购买幸运值
	private GParticleSystem particle_buyProp;// 购买道具
	private GParticleSystem particle_begin;// 开始游戏
	private GParticleSystem particle_petbj;// 宠物背景
	/**
	 * Built in initStataicParticle with the additive flag set to true.
	 */
	public static GParticleSystem particle_ui_xinshou1;
	private GParticleSystem ui_renwu_book;

	/**
	 * Builds every per-screen effect. Each call creates fresh instances for all of these fields.
	 */
	private void initParticle() {
		particle_buyLuck = new GParticleSystem("UI_buyLuck.px", "particle.pack", 5, 20);
		particle_buyLuck.setToAdditiveGroup(false);
		particle_buyProp = new GParticleSystem("UI_buyProp.px", "particle.pack", 5, 20);
		particle_buyProp.setToAdditiveGroup(false);
		particle_begin = new GParticleSystem("UI_begin.px", "particle.pack", 1, 1);
		particle_begin.setToAdditiveGroup(false);
		particle_petbj = new GParticleSystem("UI_chongwubj.px", "particle.pack", 1, 1);
		particle_petbj.setToAdditiveGroup(false);
		particle_starFall = new GParticleSystem("UI_xinweiba.px", "particle.pack", 1, 1);
		particle_pebbleLight = new GParticleSystem("UI_shuijing.px", "particle.pack", 1, 1);
		particle_goldLight = new GParticleSystem("UI_jinbi.px", "particle.pack", 1, 1);
		// Built with 5, 5, while buyLuck, buyProp and add use 5, 20 and most others use 1, 1. Keep
		// the numbers with the effect when copying a line.
		particle_roleUpLev = new GParticleSystem("UI_shengji.px", "particle.pack", 5, 5);
		particle_roleUpLev.setToAdditiveGroup(false);
		particle_roleUpLev1 = new GParticleSystem("UI_shengjiy.px", "particle.pack", 1, 1);
		// These two calls configure effects constructed a few lines above. They must stay after
		// those constructors, or they would dereference null.
		particle_goldLight.setToAdditiveGroup(false);
		particle_pebbleLight.setToAdditiveGroup(false);
		particle_choice = new GParticleSystem("UI_yixuanze.px", "particle.pack", 1, 1);
		particle_add = new GParticleSystem("UI_jiahao.px", "particle.pack", 5, 20);
		
		particle_UI_chongwudan = new GParticleSystem("UI_chongwudan.px", "particle.pack", 1, 1);
		particle_shengjiLv = new GParticleSystem("UI_shengjiLV.px", "particle.pack", 1, 1);
		particle_beginanniu = new GParticleSystem("UI_kaishiyx.px", "particle.pack", 1, 1);
		particle_fanhui = new GParticleSystem("UI_fanhui.px", "particle.pack", 1, 1);
		particle_bluepointappear = new GParticleSystem("bluepointappear.px", "particle.pack", 1, 1);
		particle_bossappears = new GParticleSystem("bossappears.px", "particle.pack", 1, 1);
		particle_pointhelo = new GParticleSystem("pointhelo.px", "particle.pack", 1, 1);
		particle_redpointappear = new GParticleSystem("redpointappear.px", "particle.pack", 1, 1);
		particle_ui_main_juqing = new GParticleSystem("ui_main_juqing.px", "particle.pack", 1, 1);
		particle_ui_main_tiaozhan = new GParticleSystem("ui_main_tiaozhan.px", "particle.pack", 1, 1);
		particle_mapsuo1 = new GParticleSystem("mapsuo1.px", "particle.pack", 1, 1);
		particle_mapsuo2 = new GParticleSystem("mapsuo2.px", "particle.pack", 1, 1);
		// The two map lock effects and ui_suo1O are the only ones here set to additive true. The
		// buy, begin, pet background and level-up effects are set to false, and the rest never
		// call setToAdditiveGroup.
		particle_mapsuo2.setToAdditiveGroup(true);
		particle_mapsuo1.setToAdditiveGroup(true);
		particle_ui_suo1O = new GParticleSystem("ui_suo1O.px", "particle.pack", 1, 1);
		particle_ui_suo1O.setToAdditiveGroup(true);
		ui_libao1 = new GParticleSystem("ui_libao1.px", "particle.pack", 3, 3);
		ui_haohualibao = new GParticleSystem("ui_haohualibao.px", "particle.pack", 1, 1);
		ui_haohualibao1 = new GParticleSystem("ui_haohualibao1.px", "particle.pack", 1, 1);

		pk_fengMian = new GParticleSystem("PK_FengMian.px", "particle.pack", 1, 1);
		pk_JinRuPK = new GParticleSystem("PK_JinRuPK.px", "particle.pack", 1, 1);
		pk_PKXinXi = new GParticleSystem("PK_PKXinXi.px", "particle.pack", 1, 1);
		pk_quanS = new GParticleSystem("PK_quanS.px", "particle.pack", 1, 1);
		pk_SouSuo = new GParticleSystem("PK_SouSuo.px", "particle.pack", 1, 1);
		pk_TuHaoChang = new GParticleSystem("PK_TuHaoChang.px", "particle.pack", 1, 1);
		pk_PPChengGong = new GParticleSystem("PK_PPChengGong.px", "particle.pack", 1, 1);

		// The yd file is chosen when either MySwitch flag is set. The field is the same either
		// way, so code using liBao_GouMai01 does not depend on which file was loaded.
		String string_tyLiBao = "LiBao_GouMai01.px";
		if (MySwitch.isYDjd || MySwitch.isYDUser) {
			string_tyLiBao = "LiBao_GouMai01yd.px";
		}
		liBao_GouMai01 = new GParticleSystem(string_tyLiBao, "particle.pack", 1, 1);
		liBao_sale = new GParticleSystem("LiBao_sale.px", "particle.pack", 1, 1);
		liBao_TiYan = new GParticleSystem("LiBao_TiYan.px", "particle.pack", 1, 1);
		liBao_XianShiZheKou = new GParticleSystem("LiBao_XianShiZheKou.px", "particle.pack", 1, 1);
		liBao_ZheKou1000 = new GParticleSystem("LiBao_ZheKou1000.px", "particle.pack", 1, 1);

		yun_daiji = new GParticleSystem("yun_daiji.px", "particle.pack", 1, 1);
		yun_sankai = new GParticleSystem("yun_sankai.px", "particle.pack", 1, 1);
		particle_xunbao = new GParticleSystem("ui_xunbao.px", "particle.pack", 1, 1);
		particle_ui_boxopen = new GParticleSystem("ui_boxopen.px", "particle.pack", 1, 1);
		particle_ui_boxopen1 = new GParticleSystem("ui_boxopen2.px", "particle.pack", 1, 1);

		particle_ui_xunbao1 = new GParticleSystem("ui_xunbao1.px", "particle.pack", 1, 1);
		particle_ui_xunbao10 = new GParticleSystem("ui_xunbao10.px", "particle.pack", 1, 1);
		particle_ui_xunbao2 = new GParticleSystem("ui_xunbao2.px", "particle.pack", 1, 1);
		meiRi_DuiHuaKuang = new GParticleSystem("UI_MeiRi_DuiHuaKuang.px", "particle.pack", 1, 1);
		meiRi_LinQuJiangLi = new GParticleSystem("UI_MeiRi_LinQuJiangLi.px", "particle.pack", 1, 1);
		ui_renwu_book = new GParticleSystem("UI_JinJie_RenWu_book.px", "particle.pack", 1, 1);

		dianjikaishi = new GParticleSystem("dianjikaishi.px", "particle.pack", 1, 1);
		
	}

	/**
	 * Builds the static effects, including chengJiu_JieSsuo, which is private. unLoadParticle
	 * releases none of them, so they stay set across unloads of the per-screen effects.
	 */
	private void initStataicParticle() {
		chengJiu_JieSsuo = new GParticleSystem("ChengJiu_JieSsuo.px", "particle.pack", 1, 1);
		pk_ShengLi = new GParticleSystem("PK_ShengLi.px", "particle.pack", 1, 1);
		pk_ShengLi2 = new GParticleSystem("PK_ShengLi2.px", "particle.pack", 1, 1);
		pk_FaGuang = new GParticleSystem("PK_FaGuang.px", "particle.pack", 1, 1);
		pk_JieSuanVS = new GParticleSystem("PK_JieSuanVS.px", "particle.pack", 1, 1);

		particle_ui_xinshou1 = new GParticleSystem("ui_xinshou1.px", "particle.pack", 1, 1);
		particle_ui_xinshou1.setToAdditiveGroup(true);
		particle_ui_lijigoumai = new GParticleSystem("UI_lijigoumai.px", "particle.pack", 1, 1);
		ui_bg = new GParticleSystem("ui_bg.px", "particle.pack", 1, 1);
		ui_chaozhilibao3 = new GParticleSystem("ui_chaozhilibao3.px", "particle.pack", 1, 1);
		ui_haohualibao01X = new GParticleSystem("ui_haohualibao01X.px", "particle.pack", 1, 1);
		ui_mingxingdalibao = new GParticleSystem("ui_mingxingdalibao.px", "particle.pack", 1, 1);
		ui_viplibao = new GParticleSystem("ui_viplibao.px", "particle.pack", 1, 1);
	}

	/**
	 * Releases effect assets by file name, then drops the field references. Each name must match
	 * the string given to the constructor exactly, because nothing here links a field to its file.
	 */
	private void unLoadParticle() {
		GAssetsManager.unloadParticleEffect("UI_buyLuck.px");
		GAssetsManager.unloadParticleEffect("UI_buyProp.px");
		GAssetsManager.unloadParticleEffect("UI_begin.px");
		GAssetsManager.unloadParticleEffect("UI_chongwubj.px");

		GAssetsManager.unloadParticleEffect("UI_xinweiba.px");
		GAssetsManager.unloadParticleEffect("UI_shuijing.px");
		GAssetsManager.unloadParticleEffect("UI_shandian.px");
		GAssetsManager.unloadParticleEffect("UI_jinbi.px");
		GAssetsManager.unloadParticleEffect("UI_shengji.px");
		GAssetsManager.unloadParticleEffect("UI_shengjiy.px");
		GAssetsManager.unloadParticleEffect("UI_yixuanze.px");
		GAssetsManager.unloadParticleEffect("UI_jiahao.px");

		GAssetsManager.unloadParticleEffect("UI_goumai.px");
		GAssetsManager.unloadParticleEffect("UI_chongwudan.px");
		GAssetsManager.unloadParticleEffect("UI_shengjiLV.px");
		GAssetsManager.unloadParticleEffect("UI_kaishiyx.px");
		GAssetsManager.unloadParticleEffect("UI_fanhui.px");
		GAssetsManager.unloadParticleEffect("bluepointappear.px");
		GAssetsManager.unloadParticleEffect("bossappears.px");
		GAssetsManager.unloadParticleEffect("pointhelo.px");
		GAssetsManager.unloadParticleEffect("redpointappear.px");

		GAssetsManager.unloadParticleEffect("ui_main_juqing.px");
		GAssetsManager.unloadParticleEffect("ui_main_tiaozhan.px");
		GAssetsManager.unloadParticleEffect("mapsuo1.px");
		GAssetsManager.unloadParticleEffect("mapsuo2.px");
		GAssetsManager.unloadParticleEffect("ui_suo1O.px");

		GAssetsManager.unloadParticleEffect("ui_libao1.px");
		GAssetsManager.unloadParticleEffect("ui_haohualibao.px");
		GAssetsManager.unloadParticleEffect("ui_haohualibao1.px");

		GAssetsManager.unloadParticleEffect("PK_FengMian.px");
		GAssetsManager.unloadParticleEffect("PK_JinRuPK.px");
		GAssetsManager.unloadParticleEffect("PK_PKXinXi.px");
		GAssetsManager.unloadParticleEffect("PK_quanS.px");
		GAssetsManager.unloadParticleEffect("PK_SouSuo.px");
		GAssetsManager.unloadParticleEffect("PK_TuHaoChang.px");
		GAssetsManager.unloadParticleEffect("PK_PPChengGong.px");

		GAssetsManager.unloadParticleEffect("LiBao_GouMai01.px");
		GAssetsManager.unloadParticleEffect("LiBao_sale.px");
		GAssetsManager.unloadParticleEffect("LiBao_TiYan.px");
		GAssetsManager.unloadParticleEffect("LiBao_XianShiZheKou.px");
		GAssetsManager.unloadParticleEffect("LiBao_ZheKou1000.px");

		GAssetsManager.unloadParticleEffect("yun_daiji.px");
		GAssetsManager.unloadParticleEffect("yun_sankai.px");
		GAssetsManager.unloadParticleEffect("ui_xunbao.px");
		GAssetsManager.unloadParticleEffect("ui_boxopen.px");
		GAssetsManager.unloadParticleEffect("ui_boxopen2.px");

		GAssetsManager.unloadParticleEffect("ui_xunbao1.px");
		GAssetsManager.unloadParticleEffect("ui_xunbao10.px");
		GAssetsManager.unloadParticleEffect("ui_xunbao2.px");

		GAssetsManager.unloadParticleEffect("UI_MeiRi_DuiHuaKuang.px");
		GAssetsManager.unloadParticleEffect("UI_MeiRi_LinQuJiangLi.px");
		
		GAssetsManager.unloadParticleEffect("ui_anniu_goumai.px");
		GAssetsManager.unloadParticleEffect("ui_anniu_jinjie.px");
		GAssetsManager.unloadParticleEffect("ui_anniu_shengji.px");
		GAssetsManager.unloadParticleEffect("ui_juese_chuji.px");
		GAssetsManager.unloadParticleEffect("ui_anniu_jinjie2.px");
		GAssetsManager.unloadParticleEffect("UI_JinJie_DengJiDCBA.px");
		GAssetsManager.unloadParticleEffect("UI_JinJie_JianTou_L.px");
		GAssetsManager.unloadParticleEffect("UI_JinJie_JianTou_R.px");
		GAssetsManager.unloadParticleEffect("UI_JinJie_RenWu_book.px");
		GAssetsManager.unloadParticleEffect("UI_renwushuaxin.px");
		GAssetsManager.unloadParticleEffect("ui_anniu_lingqu.px");
		// After the assets are released, the fields are nulled as well. Any use after this point
		// sees null until initParticle runs again, including the static particle_shengjiLv,
		// particle_roleUpLev and particle_roleUpLev1.
		particle_buyLuck = null;
		particle_buyProp = null;
		particle_begin = null;
		particle_petbj = null;
		particle_starFall = null;
		particle_pebbleLight = null;
		particle_goldLight = null;
		particle_roleUpLev = null;
		particle_roleUpLev1 = null;
		particle_choice = null;
		particle_add = null;

		particle_UI_chongwudan = null;
		particle_shengjiLv = null;
		particle_beginanniu = null;
		particle_fanhui = null;
		particle_bluepointappear = null;
		particle_bossappears = null;
		particle_pointhelo = null;
		particle_redpointappear = null;
		particle_ui_main_juqing = null;
		particle_ui_main_tiaozhan = null;
		particle_mapsuo1 = null;
		particle_mapsuo2 = null;
		particle_ui_suo1O = null;

		ui_libao1 = null;
		ui_haohualibao = null;
		ui_haohualibao1 = null;

		pk_fengMian = null;
		pk_JinRuPK = null;
		pk_PKXinXi = null;
		pk_quanS = null;
		pk_SouSuo = null;
		pk_TuHaoChang = null;
		pk_PPChengGong = null;

		liBao_GouMai01 = null;
		liBao_sale = null;
		liBao_TiYan = null;
		liBao_XianShiZheKou = null;
		liBao_ZheKou1000 = null;

		yun_daiji = null;
		yun_sankai = null;
		particle_xunbao = null;
		particle_ui_boxopen = null;
		particle_ui_boxopen1 = null;

		particle_ui_xunbao1 = null;
		particle_ui_xunbao10 = null;
		particle_ui_xunbao2 = null;
		meiRi_DuiHuaKuang = null;
		meiRi_LinQuJiangLi = null;
	}
}
