/*
 * Builds and runs the character and mount selection screen: a left panel with the animated figure,
 * name, level bar, skill icons and a rotating strip of small heads, and a right panel with
 * attribute bars and buy, upgrade and advancement controls. The shared fields id, sumG and degree
 * tie the strip angle to the entry on show, and roleLev or mountLev must load the level, fragment
 * and purchase fields before the right panel reads them. Nearly every change saves to
 * MyData.gameData and then rebuilds both panels from scratch through initroleLeftGroup and
 * initroleRightGroup. Skill, advancement and fragment dialogs open as separate groups on the top
 * layer.
 */
package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.sg.synefen.core.action.exAction.GArcMoveToAction;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GClipGroup;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GRes;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.MyMount;
import com.sg.synefen.gameLogic.MyMountData;
import com.sg.synefen.gameLogic.MyNumber;
import com.sg.synefen.gameLogic.MyRole;
import com.sg.synefen.gameLogic.MyRoleData;
import com.sg.synefen.gameLogic.scene.spine.Player;
import com.sg.synefen.gameLogic.scene.spine.State;

/**
 * A scene2d Group that owns both panels and every dialog they open. init must run before anything
 * else, because it creates the particle systems, atlas, font and backdrop that all the builders
 * use.
 */
public class MyRoleChooseGroup extends Group {


	/**
	 * Set to this instance by init, so it always points at the most recently initialised screen.
	 */
	public static MyRoleChooseGroup me;
	/**
	 * Written as 1 when the fragment dialog opens and 2 when the advancement dialog opens. It is
	 * reset to 0 whenever one of them closes, an advancement is attempted, a stage jump starts or
	 * the screen exits.
	 */
	public static int roleScreenId = 0;// 0 角色选择 1 碎片详情 2 进阶详情
	/**
	 * Static, so it outlives any one screen. init reads it to choose the red-envelope starting
	 * entry and layout, and exitRoleChoose clears it, so later init calls take the detail branch
	 * unless something sets it again.
	 */
	public static boolean isRedPackModel = true; // 红包模式

	//角色围绕旋转 sumG已旋转的角度，deta控制旋转速度，id不旋转时角色指向id，idLev等级，idAdvance进阶等级,idLevMax级上限
	//skillNum 技能数目
	private int sumG = 0, deta = 3, id = 0, yusumG, roleNum = 3, degree, rightNum ,
			idLev = 1, idLevMax = 40, idAdvanceLev = 0,
			skillNum;
	//道具 名字图片id
	private String idName1 = "86", idName2 = "73", idName3 = "050";
	//numDebris 当前碎片数 numDebrisTotal 进阶所需碎片数
	private int numDebris = 0, numDebrisTotal = 0;
	//英雄是否购买，是否为角色界面，是否点击了头像
	private boolean isBuy = true, isRole = true, isClick = false;
	//角色群列表和选择图标
	private Array<Player> roleArray;
	/**
	 * Strip heads in build order. solidActor repositions and rescales them but sorts only a copy,
	 * so entry i here always shows role i % roleNum.
	 */
	private Array<MyImage> smallHeadArray;
	float[] headSizes = { 0.5f, 0.75f, 1f, 0.75f, 0.5f };
	Array<String> nameArray = new Array<String>();
	//头像图片资源名
	String[] roleNameStrings = {"65", "66", "64", "65", "66", "64"};
	/**
	 * Mount counterpart of roleNameStrings, laid out the same way, two copies of three heads.
	 */
	String[] mountNameStrings = {"100", "101", "102", "100", "101", "102"};
	//点击左右，碎片列表时的按下和抬起时横坐标 滑动时横向的滑动量
	private float x_down = 0, x_up = 0, rankUp = 0, rankDown = 0, yuNum = 0, moveX = 0;
	//整个界面Group
	private Group leftGroup, rightGroup, debrisGroup, advanceGroup;
	//选择荧光框
	private MyImage img_select, img_select2;
	/**
	 * Pulsing arrow beside the attribute row expected to rise at the next level. roleUpLev reads
	 * its position after a rebuild to place the level-up sparkle in the right panel.
	 */
	private MyImage img_up;
	/**
	 * img1 and img2 are kept as fields rather than locals, together with the two bonus numbers
	 * below, because advanceSuccess animates them after initRoleAdvanceDetail has returned.
	 */
	private MyImage img1;// 角色进阶增长x1
	private MyImage img2;// 角色进阶增长x2
	private MyNumber num_jiacheng1;// 进阶加成数字1
	private MyNumber num_jiacheng2;// 进阶加成数字2
	/**
	 * Set only by initRoleAdvanceDetail. initShowName builds a local image of the same name, so
	 * this field always refers to the dialog's copy, which advanceSuccess flies to the panel.
	 */
	private MyImage nameStage;//角色进阶等级
	/**
	 * mengbanSkill is replaced each time a skill or advancement dialog opens, and exitButtonGroup
	 * slides whichever copy is current. mengbanSkill2 belongs only to the fragment dialog.
	 */
	private GGroupEx mengbanSkill, mengbanSkill2;// 蒙版
	/**
	 * Fetched once in init and added to the map layer beneath both panels. exitRoleChoose removes
	 * it.
	 */
	private GGroupEx mengban;// 侧边菜单蒙班
	private TextureAtlas roleSkillAtlas;
	/**
	 * Large skill icon of the advancement dialog, kept so advanceSuccess can move it into the
	 * panel's skill grid.
	 */
	private MyImage roleSkillImage;
	/**
	 * Replaced by every initShowSmallHead call. It is read by the head tap handlers to disable
	 * touch while a step runs.
	 */
	private GClipGroup smallHeadGroup;// 头像的裁剪
	//特效
	private GParticleSystem ui_anniu_goumai, ui_anniu_jinjie, ui_anniu_shengji, ui_juese_chuji, ui_anniu_jinjie2,
			ui_JinJie_DengJiDCBA, ui_JinJie_JianTou_L, ui_JinJie_JianTou_R, UI_JinJie_DianJi1, UI40_JinJie_ShuZi;
	/**
	 * chuji is recreated by every initShowRole call, centred on the deploy button, and shown only
	 * when that button is offered.
	 */
	private GParticleSprite chuji, particleSprite, particleBase;
	/**
	 * Loaded in init with markup enabled, so label text taken from skill data is parsed for colour
	 * markup. Every dialog label shares this one font.
	 */
	private BitmapFont mainQuestFont;

	/**
	 * Picks the mode, the starting index and the strip angle, then loads shared assets and builds
	 * both panels. isRoleOrMount true means characters, false means mounts.
	 */
	public void init(boolean isRoleOrMount) {
		me = this;
		//红包模式进行红包角色选择界面 isRedPackModel为是否为红包模式
		if (isRedPackModel && isRoleOrMount) {
			// Records which main-menu section is open: 3 for characters in every branch, 2 for
			// mounts.
			MyMainMenu.me.keyId = 3;
			roleNum = 3;
			// 360 / 3 / 2 = 60, the angle between adjacent strip entries. Setting sumG to -id * 60
			// brings entry id to the front of the strip.
			degree = 360 / roleNum / 2;
			// Starting entry in red-envelope mode. It is index 2 only when role 1 is owned and
			// role 2 is not, and index 1 otherwise, so index 0 is never chosen here.
			if (!MyData.gameData.isRolePurchased_2()) {
				if (!MyData.gameData.isRolePurchased_1()) {
					id = 1;
				} else {
					id = 2;
				}
			} else {
				id = 1;
			}
			// Rotates the strip so entry id faces front. For id 2, sumG is -120 and solidActor's
			// scale term cos(sumG/2 + 30·i) = cos(-60 + 30·i) peaks at i = 2.
			sumG = -id * degree;
		} else {
			//详情选择界面 isRoleOrMount是否为角色界面
			if (isRoleOrMount) {
				// Detail mode opens on the saved deployed role, or for mounts on the saved mount
				// index.
				id = MyData.gameData.getRoleSelectId();
				MyMainMenu.me.keyId = 3;
				roleNum = 3;
				degree = 360 / roleNum / 2;
			} else {
				id = MyData.gameData.getMountSelectId();
				MyMainMenu.me.keyId = 2;
				roleNum = 3;
				degree = 360 / roleNum / 2;
			}
			sumG = -id * degree;
		}
		// rightNum counts down from degree, two per frame, during a one-step strip animation, and
		// is put back to degree when the step ends.
		rightNum = degree;
		// Set before building, because the panel builders and the listeners they create read the
		// field rather than a parameter.
		isRole = isRoleOrMount;
		// The particle systems must exist before any panel builds, since the builders create
		// sprites from them.
		loadParticle();
		// 加载贴图
		roleSkillAtlas = GAssetsManager.getTextureAtlas("roleSkill.pack");
		mainQuestFont = GRes.loadFont("medal.fnt");
		mainQuestFont.getData().markupEnabled = true;
		// The dim backdrop is shared with the main menu and stays under both panels until
		// exitRoleChoose removes it.
		mengban = MyMainMenu.getMengBan();
		GStage.addToLayer(GLayer.map, mengban);
		// Left panel first. initShowRole inside it calls roleLev or mountLev, which fill idLev,
		// idLevMax, isBuy and the fragment counts that initroleRightGroup reads right after.
		initroleLeftGroup(true, isRole);
		initroleRightGroup(true, isRole);
	}


	/**
	 * Creates one particle system per effect from the shared particle pack. Each init replaces the
	 * previous systems, and exitRoleChoose drops them, so no panel can be built without a fresh
	 * init.
	 */
	private void loadParticle() {
		ui_anniu_goumai=new GParticleSystem("ui_anniu_goumai.px", "particle.pack", 1, 1);
		ui_anniu_jinjie=new GParticleSystem("ui_anniu_jinjie.px", "particle.pack", 1, 1);
		ui_anniu_shengji=new GParticleSystem("ui_anniu_shengji.px", "particle.pack", 1, 1);
		ui_juese_chuji=new GParticleSystem("ui_juese_chuji.px", "particle.pack", 1, 1);
		ui_anniu_jinjie2=new GParticleSystem("ui_anniu_jinjie2.px", "particle.pack", 1, 1);
		ui_JinJie_DengJiDCBA=new GParticleSystem("UI_JinJie_DengJiDCBA.px", "particle.pack", 1, 1);
		ui_JinJie_JianTou_L=new GParticleSystem("UI_JinJie_JianTou_L.px", "particle.pack", 1, 1);
		ui_JinJie_JianTou_R=new GParticleSystem("UI_JinJie_JianTou_R.px", "particle.pack", 1, 1);
		UI_JinJie_DianJi1=new GParticleSystem("UI_JinJie_DianJi1.px", "particle.pack", 1, 1);
		UI40_JinJie_ShuZi=new GParticleSystem("UI40_JinJie_ShuZi.px", "particle.pack", 1, 1);
	}

	/**
	 * 角色等级
	 *
	 */
	private void roleLev(int roleID) {
		// Loads the shown role's saved level, advancement, fragment count and purchase flag into
		// the shared fields, together with two image region names. The switch reads the field id,
		// not roleID, so callers keep id current. Role 0 is always treated as owned, and ids
		// outside 0–4 keep the previous role's values.
		switch (id) {
		case 0:
			isBuy = true;
			idLev = MyData.gameData.getRoleLev_0();
			idAdvanceLev = MyData.gameData.getRoleAdvance0();
			// idName1 names the fragment icon in the public atlas, and idName3 names the role's
			// name image in the role atlas.
			idName1 = "86";
			idName2 = "73";
			idName3 = "050";
			numDebris = MyData.gameData.getRoleFrag0();
			break;
		case 1:
			isBuy = MyData.gameData.isRolePurchased_1();
			idLev = MyData.gameData.getRoleLev_1();
			idAdvanceLev = MyData.gameData.getRoleAdvance1();
			idName1 = "89";
			idName2 = "72";
			idName3 = "051";
			numDebris = MyData.gameData.getRoleFrag1();
			break;
		case 2:
			isBuy = MyData.gameData.isRolePurchased_2();
			idLev = MyData.gameData.getRoleLev_2();
			idAdvanceLev = MyData.gameData.getRoleAdvance2();
			idName1 = "90";
			idName2 = "71";
			idName3 = "045";
			numDebris = MyData.gameData.getRoleFrag2();
			break;
		case 3:
			isBuy = MyData.gameData.isRolePurchased_3();
			idLev = MyData.gameData.getRoleLev_3();
			idAdvanceLev = MyData.gameData.getRoleAdvance3();
			idName1 = "87";
			idName2 = "70";
			idName3 = "088";
			numDebris = MyData.gameData.getRoleFrag3();
			break;
		case 4:
			isBuy = MyData.gameData.isRolePurchased_4();
			idLev = MyData.gameData.getRoleLev_4();
			idAdvanceLev = MyData.gameData.getRoleAdvance4();
			idName1 = "88";
			idName2 = "69";
			idName3 = "089";
			numDebris = MyData.gameData.getRoleFrag4();
			break;
		default:
			break;
		}
		// A MyRole built from the current level and advancement supplies the level cap that the
		// name row and the right panel show.
		MyRole role = new MyRole(id, idLev, idAdvanceLev);
		idLevMax = role.getLevelMax();

		// Saved fragment counts below zero are shown as 0.
		if (numDebris < 0) {
			numDebris = 0;
		}
		// The advance array stores one pair per level, fragments needed and then gold price, so
		// level n reads index 2n. For example, advancement 1 reads index 2 here, and
		// initRoleAdvanceDetail reads index 3 for the price. Advancement 3 and above skip the
		// lookup and use 100 as the shown total.
		if (idAdvanceLev >= 3) {
			numDebrisTotal = 100;
		} else {
			numDebrisTotal = MyData.roleData.get(id).getAdvance()[idAdvanceLev * 2];
		}
	}
	/**
	 * 坐骑等级
	 *
	 */
	private void mountLev(int mountID) {
		// Mount counterpart of roleLev. Unlike roleLev it switches on its argument, and mounts
		// have no advancement or fragments. Index 4 is never owned and stays fixed at level 1.
		switch (mountID) {
		case 0:
			isBuy = MyData.gameData.isMountPurchased_0();
			idLev = MyData.gameData.getMountLev_0();
			break;
		case 1:
			isBuy = MyData.gameData.isMountPurchased_1();
			idLev = MyData.gameData.getMountLev_1();
			break;
		case 2:
			isBuy = MyData.gameData.isMountPurchased_2();
			idLev = MyData.gameData.getMountLev_2();
			break;
		case 3:
			isBuy = MyData.gameData.isMountPurchased_3();
			idLev = MyData.gameData.getMountLev_3();
			break;
		case 4:
			isBuy = false;
			idLev = 1;
			break;
		default:
			break;
		}
		// The name image is 104 + index; for example, mount 2 gives "106". In mount mode, index 4
		// reuses index 3's region "107".
		idName3 = (mountID + 104) + "";
		if (!isRole && mountID == 4) {
			idName3 = "107";
		}

		MyMount mount = new MyMount(mountID, idLev);
		idLevMax = mount.getLevelMax();
	}

	/**
	 * 显示界面左边角色
	 *
	 */
	private void initShowRole(boolean isRole) {

		// Loads the fields for the current id, then builds one animated figure per entry. All
		// figures stack at one spot and only the id figure is visible. The deploy button pair is
		// built last.
		if (isRole) {
			roleLev(id);
		} else {
			mountLev(id);
		}

		roleArray = new Array<Player>();
		for (int i = 0; i < roleNum; i++) {
			//各角色或坐骑的位置偏移
			int mountX = 0, mountY = 0;
			// Per-index nudges so each figure lands at the same visual spot. Roles 0 and 1 shift
			// right by 40 and 30. Mounts rise 10 px (index 1 drops 3 instead) and shift right 20.
			if(isRole){
				if(i == 0){
					mountX = 40;
				}
				if(i == 1){
					mountX = 30;
				}
				if(i == 3){
					mountX = 20;
				}
			}else{
				mountY = 10;
				if(i == 1){
					mountY = -3;
				}
				if(i == 3){
					mountX = 70;
				}else{
					mountX = 20;
				}
				if(i == 4){
					mountX = 50;
					mountY = 0;
				}
			}
			Player roleImage = getSpine(i, isRole);
			// Centres each figure on (140, 218) before the nudge, so the anchor is the figure's
			// centre, not its corner.
			roleImage.setPosition(140 - roleImage.getWidth() / 2 + mountX , 218 - roleImage.getHeight() / 2 + mountY);
			if (i == id) {
				roleImage.setVisible(true);
			} else {
				roleImage.setVisible(false);
			}
			roleArray.add(roleImage);
			// Swipe on the figure. pan stores the latest horizontal delta and touchUp acts on its
			// sign: a rightward drag steps to id - 1, a leftward one to id + 1. delta persists
			// between gestures, so it is 0, and a tap does nothing, only before the first pan.
			roleImage.addListener(new ActorGestureListener()
			{
				float delta;@Override
			 	public void touchDown(InputEvent event, float x, float y,
						int pointer, int button)
				{
					GSound.playSound("u_btn_click.ogg");
					super.touchDown(event, x, y, pointer, button);
				} @Override
			 	public void touchUp(InputEvent event, float x, float y,
						int pointer, int button)
				{
					if (delta > 0)
					{
						leftGroup.addAction(selectRoleRight(roleArray, id, isRole));
					}
					else if (delta < 0)
					{
						leftGroup.addAction(selectRoleLeft(roleArray, id, isRole));
					}
					super.touchUp(event, x, y, pointer, button);
				} @Override
			 	public void pan(InputEvent event, float x, float y, float deltaX,
						float deltaY)
				{
					delta = deltaX;
					super.pan(event, x, y, deltaX, deltaY);
				}
			});
		}
		for (int i = 0; i < roleArray.size; i++) {
			leftGroup.addActor(roleArray.get(i));
		}
		if (particleSprite != null) {
			particleSprite.setVisible(true);
		}
		// Two deploy buttons share one spot. button_acttack makes the shown entry the deployed
		// one, and button_noActtack marks the entry already deployed. Both start hidden, and every
		// branch below shows at most one of them.
		MyImgButton button_acttack = new MyImgButton(
				MyMainMenu.me.roleChoiceAtlas.findRegion("081"),
				MyMainMenu.me.roleChoiceAtlas.findRegion("081"), 240, 280,
				"acttack", 0);
		MyImgButton button_noActtack = new MyImgButton(
				MyMainMenu.me.roleChoiceAtlas.findRegion("082"),
				MyMainMenu.me.roleChoiceAtlas.findRegion("082"), 240, 280,
				"acttack", 0);
		// The deploy glow is centred on the button and starts hidden until a branch below offers
		// deployment.
		chuji = ui_juese_chuji.create(
				button_acttack.getX() + button_acttack.getWidth() / 2,
				button_acttack.getY() + button_acttack.getHeight() / 2,
				leftGroup);
		chuji.setVisible(false);

		button_acttack.setVisible(false);
		button_noActtack.setVisible(false);
		//isRole判断是人物还是坐骑（默认人物）
		if (isRole) {
			//非红包模式且已购买
			if (!isRedPackModel && isBuy) {
				//当前出场角色：显示不可点击的出场按钮
				if (MyData.gameData.getRoleSelectId() == id) {
					// The deployed role gets a greyed, untouchable button, so it cannot be
					// deployed again.
					chuji.setVisible(false);
					button_noActtack.setVisible(true);
					button_noActtack.setColor(Color.LIGHT_GRAY);
					button_noActtack.setTouchable(Touchable.disabled);
				} else {
					//非出场角色，显示出场特效和出场按钮
					chuji.setVisible(true);
					button_acttack.setVisible(true);
					button_noActtack.setVisible(false);
				}
			}
		} else {
			//是否购买坐骑
			if(isBuy){
				//判断是否为设置出场
				if (MyData.gameData.isTakeMount()) {
					//是默认坐骑，关闭（按钮）按钮变为x
					if (MyData.gameData.getMountSelectId() == id) {
						// For the deployed mount the marker button stays touchable: its tap clears
						// the take-mount flag, so in mount mode deployment can be switched off.
						chuji.setVisible(true);
						button_noActtack.setVisible(true);
					} else {
						//不是默认坐骑，显示出场按钮
						chuji.setVisible(true);
						button_acttack.setVisible(true);
					}
				} else {
					//显示出场按钮
					chuji.setVisible(true);
					button_acttack.setVisible(true);
				}
			}
		}
		// Deploy stores the shown index as the saved role or mount selection; mounts also switch
		// taking a mount on. It then rebuilds only the left panel, so the buttons and the strip's
		// selection frame update.
		button_acttack.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (isRole) {
					MyData.gameData.setRoleSelectId(id);
				} else {
					MyData.gameData.setMountSelectId(id);
					MyData.gameData.setTakeMount(true);
				}
				initroleLeftGroup(false, isRole);
			}
		});
		// Turns off taking a mount but keeps the saved mount index, then rebuilds the left panel
		// so the frame disappears and the deploy button returns.
		button_noActtack.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				MyData.gameData.setTakeMount(false);
				initroleLeftGroup(false, isRole);
			}
		});
		leftGroup.addActor(button_noActtack);
		leftGroup.addActor(button_acttack);
	}

	/**
	 * 创建角色Player
	 *
	 */
	public static Player getSpine(int id, boolean isRole) {
		// Maps index 0–2 to a skeleton name for roles or mounts. Any other index leaves the name
		// null.
		String spineName = null;
		if(isRole){
			switch (id) {
			case 0:
				spineName = "nan";
				break;
			case 1:
				spineName = "luoli";
				break;
			case 2:
				spineName = "yvjie";
				break;
			}
		}else{
			switch (id) {
			case 0:
				spineName = "huaban";
				break;
			case 1:
				spineName = "motuo";
				break;
			case 2:
				spineName = "feixingqi";
				break;
			}
		}
		// Each call builds a new Player, so every left-panel rebuild replaces all the figures.
		Player RmPlayer = Player.createPlayer(spineName, true, State.animation,
				true);
		return RmPlayer;
	}

	/**
	 * 显示角色名字
	 *
	 */
	private void initShowName(boolean isRole) {
		// 角色或者坐骑名字
		MyImage nameIMG = new MyImage(MyMainMenu.me.roleChoiceAtlas
				.findRegion(idName3), 64, 72, 0);
		// 进阶等级
		MyImage nameStage = new MyImage(MyMainMenu.me.roleChoiceAtlas
				.findRegion((idAdvanceLev + 54) + ""), 8, 62, 0);
		// 等级进度条
		MyImage levBar = new MyImage(MyMainMenu.me.roleChoiceAtlas
				.findRegion("51"), 238, 80, 0);
		// 满级图标
		MyImage ImgMAx = new MyImage(MyMainMenu.me.roleChoiceAtlas
				.findRegion("52"), levBar.getX() + levBar.getWidth() / 2f,
				levBar.getY() + 4, 4);
		// The max badge is centred on the level bar and shown only once idLev reaches idLevMax.
		ImgMAx.setVisible(false);
		// 缩小图片“LV”
		MyImage img_lv = new MyImage(MyMainMenu.me.roleChoiceAtlas
				.findRegion("48"), nameIMG.getX() + nameIMG.getWidth() - 5,
				nameIMG.getY() + 3, 0);
		// 等级数字
		GNumSprite lvNum = new GNumSprite(MyMainMenu.me.roleChoiceAtlas
				.findRegion("49"), idLev + "/" + idLevMax, "/", -3, 0);
		// Places the level text "level/cap", e.g. "12/40", right after the LV image. The bar below
		// is clipped to idLev × width / idLevMax, so level 10 of 40 shows a quarter of it.
		lvNum.setPosition(img_lv.getX() + img_lv.getWidth(), img_lv.getY() + 2);
		// 裁剪
		levBar.setClipArea(
				MyMainMenu.me.roleChoiceAtlas.findRegion("51").getRegionX(),
				MyMainMenu.me.roleChoiceAtlas.findRegion("51").getRegionY()
						- levBar.getHeight(), idLev * levBar.getWidth()
						/ idLevMax, levBar.getHeight());
		if (idLev >= idLevMax) {
			ImgMAx.setVisible(true);
		}

		// ---------------------添加actor-------------------------
		 leftGroup.addActor(nameIMG);
		// Only roles show the advancement badge and its particle, since mounts have no
		// advancement.
		if (isRole) {
			 leftGroup.addActor(nameStage);
			ui_JinJie_DengJiDCBA.create(nameStage.getX()+nameStage.getWidth()/2,nameStage.getY()+nameStage.getHeight()/2, leftGroup);
		}
		 leftGroup.addActor(levBar);
		 leftGroup.addActor(ImgMAx);
		 leftGroup.addActor(img_lv);
		 leftGroup.addActor(lvNum);
	}

	/**
	 * 显示界面左边 包括角色，等级，名字，各种按钮
	 *
	 */
	private void initroleLeftGroup(boolean first, boolean isRole) {
		// Each call empties the old panel and builds a new one. Actions and listeners on the old
		// actors therefore stop, and the strip, buttons and fields are rebuilt from the current
		// id.
		if (leftGroup != null) {
			leftGroup.clear();
			leftGroup = null;
		}
		leftGroup = new Group();

		MyImage nameBG = new MyImage(
				MyMainMenu.me.roleChoiceAtlas.findRegion("53"), 8, 63, 0);
		leftGroup.addActor(nameBG);
		// initShowRole must come before initShowName and drawRoleSkill, because it loads idLev,
		// idLevMax, idName3 and idAdvanceLev for the current id.
		initShowRole(isRole);
		// Mount index 4 has no name row or skills; every role has both.
		if (isRole || id != 4) {
			initShowName(isRole);
			//绘制角色技能
			drawRoleSkill();

		}
		// 英雄和坐骑截图
		initShowSmallHead(isRole);
		// 两侧按钮 达到与两个角色选择按钮一样的效果
		leftRightMove("46", 10, 225, 40, 50, this.roleArray, false, isRole); // 左按钮
		// Invisible tap areas over the big arrows. The right-hand one passes true, which runs
		// selectRoleLeft and moves to index id + 1. The left one passes false and moves to id - 1.
		leftRightMove("47", 380, 225, 40, 50, this.roleArray, true, isRole); // 右按钮

		//粒子
		ui_JinJie_JianTou_L.create(20, 250, leftGroup);
		ui_JinJie_JianTou_R.create(400, 250, leftGroup);
		// Only the first build slides in from 848 px off the left edge over 0.3 s. Rebuilds appear
		// in place.
		if (first == true) {
			// 角色移动
			leftGroup.setPosition(-848, 0);
			leftGroup.addAction(Actions.moveBy(848, 0, 0.3f,Interpolation.pow3Out));

		}
		addActor(leftGroup);
	}

	/**
	 * 获得英雄Skill id(根据英雄id和进阶等级来获得技能数据)
	 *
	 */
	private int[] getRoleSkill(int roleId, int advanceLv) {
		// Returns the skill list for advancement 0–3 from the role's data; any other level returns
		// null. Entry 0 drives the first bonus figure in initRoleSkillDetail's sibling dialog,
		// entry 1 drives goldScoreUp, and entries from index 2 on are the skill icons.
		int[] skill = null;
		MyRoleData roleData = MyData.roleData.get(roleId);
		switch (advanceLv) {
		case 0:
			skill = roleData.getSkill0();
			break;
		case 1:
			skill = roleData.getSkill1();
			break;
		case 2:
			skill = roleData.getSkill2();
			break;
		case 3:
			skill = roleData.getSkill3();
			break;
		}
		return skill;
	}


	/**
	 * 初始化坐骑头像
	 *
	 */
	private void initMountSmallHead() {
		smallHeadGroup = new GClipGroup();
		// 头像底边
		MyImage headLineImage = new MyImage(MyMainMenu.me.roleChoiceAtlas
				.findRegion("63"), 70, 430, 0, true);
		smallHeadArray = new Array<MyImage>();
		int mountHeadName = 100;
		for (int i = 0; i < roleNum; i++) {
			if(i == 4){
				mountHeadName = 99;
			}
			MyImage smallHeadImage = new MyImage(MyMainMenu.me.roleChoiceAtlas
					.findRegion((mountHeadName + i) + ""), 82, 437, 0, true);
			smallHeadImage.setPosition(
					smallHeadImage.getX() - smallHeadImage.getWidth() / 2,
					smallHeadImage.getY() - smallHeadImage.getHeight() / 2);
			smallHeadImage.setName(i + "");
			smallHeadArray.add(smallHeadImage);

			int num = i;
			smallHeadImage.addListener(new ClickListener() {

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					id = num;

					initroleLeftGroup(false, isRole);
					initroleRightGroup(false, isRole);
					super.touchUp(event, x, y, pointer, button);
				}

			});
		}
		smallHeadGroup.addActor(headLineImage);

		for (int i = 0; i < smallHeadArray.size; i++) {
			smallHeadGroup.addActor(smallHeadArray.get(i));
		}
		// 头像选中
		img_select = new MyImage(MyMainMenu.me.roleChoiceAtlas
				.findRegion("61"), MyData.gameData.getMountSelectId() * 90 + 88, 410, 0);
		img_select2 = new MyImage(MyMainMenu.me.roleChoiceAtlas
				.findRegion("62"), MyData.gameData.getMountSelectId() * 90 + 88, 410, 0);
		if (id == MyData.gameData.getMountSelectId()) {
			img_select.setPosition(MyData.gameData.getMountSelectId() * 90 + 88 + 4, 408);
			img_select2.setPosition(MyData.gameData.getMountSelectId() * 90 + 88 + 4, 408);
		}

		solidMount(smallHeadArray, 0);
		smallHeadGroup.addListener(new ActorGestureListener() {
			@Override
			public void touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
			}

			@Override
			public void pan(InputEvent event, float x, float y, float deltaX,
					float deltaY) {
				solidMount(smallHeadArray, deltaX);
				super.pan(event, x, y, deltaX, deltaY);

			}
		});

		if (MyData.gameData.isTakeMount()) {
			smallHeadGroup.addActor(img_select);
			smallHeadGroup.addActor(img_select2);
		}

		smallHeadGroup.setClipArea(40, 0, 372 - 2, 480);
		leftGroup.addActor(smallHeadGroup);
	}

	/**
	 * 坐骑头像模拟旋转
	 *
	 */
	private void solidMount(Array<MyImage> mountArray, float deltaX) {
		for (int i = 0; i < mountArray.size; i++) {

			MathUtils.sinDeg(sumG + 36 * i);
			mountArray.get(i).setOrigin(mountArray.get(i).getWidth() / 2,
					mountArray.get(i).getHeight() / 2);
			float sizeActor = Math.abs(MathUtils.cosDeg(sumG / 2 + 180 * i
					/ mountArray.size));
			mountArray.get(i).setScale(sizeActor * sizeActor * sizeActor);
		}
		Array<MyImage> tmpArr = new Array<MyImage>();
		Array<Integer> nameArr = new Array<Integer>();
		int n = 0;
		for (int i = 0; i < roleNum; i++) {
			nameArr.add(i);
		}
		for (int i = 0; i < roleNum; i++) {
			nameArr.add(i);
		}
		for (n = 0; n < mountArray.size; n++) {
			tmpArr.add(mountArray.get(n));
		}
		// 给定前景
		for (int i = 0; i < tmpArr.size - 1; i++) {
			for (int j = 0; j < tmpArr.size - i - 1; j++) {
				if (tmpArr.get(j).getScaleX() < tmpArr.get(j + 1).getScaleX()) {
					tmpArr.swap(j, j + 1);
					nameArr.swap(j, j + 1);
				}
			}
			tmpArr.get(i).setZIndex(tmpArr.size - i - 1);
		}
		id = nameArr.get(0);
		tmpArr.get(0).setZIndex(tmpArr.size);

		if (deltaX < 0) {
			sumG -= deta;
		} else if (deltaX > 0) {
			sumG += deta;
		}
		if (sumG >= 360) {
			sumG = 0;
		} else if (sumG <= -360) {
			sumG = 0;
		}

	}

	/**
	 * 初始化角色列表，包含滑动及点击显示
	 *
	 */
	private void initShowSmallHead(boolean isRole) {

		// Clears the tap flag, then builds a fresh clipped strip of six heads, two per entry,
		// whose positions come from solidActor. The deploy frame and the small arrow areas are
		// added on top.
		isClick = false;
		if (smallHeadGroup != null) {
			smallHeadGroup.clear();
		}

		smallHeadGroup = new GClipGroup();
		// 头像底边
		MyImage headLineImage = new MyImage(MyMainMenu.me.roleChoiceAtlas
				.findRegion("63"), 68, 420, 0, true);
		headLineImage.setScaleX(0.9f);
		// 头像选中
		img_select = new MyImage(MyMainMenu.me.roleChoiceAtlas
				.findRegion("61"), 333, 395, 4, true);
		img_select2 = new MyImage(MyMainMenu.me.roleChoiceAtlas
				.findRegion("62"), 513, 395, 4, true);

		smallHeadArray = new Array<MyImage>();
		String nameString;
		// Loops to roleArray.size × 2, so initShowRole must have filled roleArray first. With
		// three entries this reads all six names.
		for (int i = 0; i < roleArray.size * 2; i++) {
			if(isRole){
				nameString = roleNameStrings[i];
			}else{
				nameString = mountNameStrings[i];
			}
			MyImage smallHeadImage = new MyImage(MyMainMenu.me.roleChoiceAtlas
					.findRegion(nameString), 82 + i * 70, 427, 4, true);
			smallHeadImage.setName(i + "");
			smallHeadArray.add(smallHeadImage);
			// A tap counts only if the finger moved under 10 px between down and up. Taps on the
			// head just left or right of the front one start a one-step turn and disable the strip
			// until the rebuild replaces it. The windows 100–110 and 320–330 lie about 221 px
			// apart, matching heads at ±128·sin 60° ≈ ±111 px from the front.
			smallHeadImage.addListener(new ClickListener() {

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					x_up = x;
					super.touchUp(event, x, y, pointer, button);
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					x_down = x;
					return super.touchDown(event, x, y, pointer, button);
				}

				@Override
				public void clicked(InputEvent event, float x, float y) {
					GSound.playSound("u_btn_click.ogg");
					if (Math.abs(x_down - x_up) < 10) {

						if (smallHeadImage.getX() > 100 && smallHeadImage.getX() < 110) {
							// isClick tells resetSmallHead not to queue its own rebuild, since the
							// step started here already ends with one.
							isClick = true;
							smallHeadGroup.setTouchable(Touchable.disabled);
							leftGroup.addAction(selectRoleRight(roleArray, id, isRole));
						} else if (smallHeadImage.getX() > 320 && smallHeadImage.getX() < 330) {
							isClick = true;
							smallHeadGroup.setTouchable(Touchable.disabled);
							leftGroup.addAction(selectRoleLeft(roleArray, id, isRole));
						}

					}

					super.clicked(event, x, y);
				}

			});
		}
		smallHeadGroup.addActor(headLineImage);

		for (int i = 0; i < smallHeadArray.size; i++) {
			smallHeadGroup.addActor(smallHeadArray.get(i));
		}


		// -------------------------固定模式---------------------------
		solidActor(smallHeadArray.get(0), smallHeadArray, 0);

		// The solidActor call above, with delta 0, only lays the heads out for the current sumG.
		// Dragging turns the strip by deta (3°) per pan event in the drag direction. On release,
		// resetSmallHead eases it to the nearest entry; this is skipped when the head listeners
		// saw the same down and up x.
		smallHeadGroup.addListener(new ActorGestureListener() {
			@Override
			public void touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if(x_down != x_up){
					resetSmallHead(smallHeadGroup, smallHeadArray, isRole, isClick);
				}

				super.touchUp(event, x, y, pointer, button);
			}

			@Override
			public void pan(InputEvent event, float x, float y, float deltaX,
					float deltaY) {
				// Any drag cancels a pending head tap.
				isClick = false;
				solidActor(smallHeadArray.get(0), smallHeadArray, deltaX);
				super.pan(event, x, y, deltaX, deltaY);

			}
		});
		// The deploy frame is shown for roles only outside red-envelope mode, and for mounts only
		// while a mount is being taken.
		if (isRole) {
			if (!isRedPackModel) {
				smallHeadGroup.addActor(img_select);
				smallHeadGroup.addActor(img_select2);
			}
		} else {
			if (MyData.gameData.isTakeMount()) {
				smallHeadGroup.addActor(img_select);
				smallHeadGroup.addActor(img_select2);
			}
		}
		// Clipped to the left panel's width, so heads that turn past the edges are cut off.
		smallHeadGroup.setClipArea(0, 0, 385, 480);
		leftGroup.addActor(smallHeadGroup);

		// Half-size arrows, with tap areas placed above the strip, work like the big arrows.
		ui_JinJie_JianTou_L.create(30, 425, leftGroup).setScale(0.5f, 0.5f);
		ui_JinJie_JianTou_R.create(395, 425, leftGroup).setScale(0.5f, 0.5f);

		leftRightMove("070", 20, 412, 20, 25, this.roleArray, false, isRole); // 左角上按钮
		leftRightMove("069", 380, 412, 20, 25, this.roleArray, true, isRole); // 右角上按钮

	}

	/**
	 * 绘制角色技能
	 *
	 */
	private void drawRoleSkill() {
		// Draws the skill icons under the name. For roles it draws every icon of the fully
		// advanced list from index 2 on, with locked ones taking a "b" suffix; for mounts it draws
		// a fixed list per index. Icon i sits at x = i % 2 × 60 + 250, y = i / 2 × 60 + 55, so
		// indexes 2, 3 and 4 land at (250,115), (310,115) and (250,175).
		Array<MyImage> roleSkillArray = new Array<MyImage>();
		int[] skillIDMax = getRoleSkill(id, 3);
		MyImage roleSkillImage;
		Array<Integer> mountSkillId = new Array<Integer>();
		if(isRole){
			//显示满阶时的全部技能，未解锁的用灰色图
			for (int i = 2; i < skillIDMax.length; i++) {
				// Index i is unlocked when i < length − (3 − idAdvanceLev). With five entries at
				// advancement 1 only index 2 qualifies, and at advancement 3 all do. skillNum ends
				// as one past the last unlocked index, which is the slot advanceSuccess later
				// flies the newly unlocked icon into.
				if (i < skillIDMax.length - (3 - idAdvanceLev)) {
					skillNum = i + 1;
					roleSkillImage = new MyImage(roleSkillAtlas
							.findRegion(MyData.roleSkillData
									.get(skillIDMax[i]).getImgName()), i % 2
							* 60 + 250, i / 2 * 60 + 55, 0, true);
				} else {
					roleSkillImage = new MyImage(roleSkillAtlas
							.findRegion(MyData.roleSkillData
									.get(skillIDMax[i]).getImgName() + "b"), i
							% 2 * 60 + 250, i / 2 * 60 + 55, 0, true);
				}
				roleSkillArray.add(roleSkillImage);
			}
		}else{
			// Mount skill ids are fixed per index, and index 4 gets no icons. Mount icons are
			// numbered from 0 and start at y 110 instead of 55.
			switch (id) {
			case 0:
				mountSkillId.add(14);
				break;
			case 1:
				mountSkillId.add(18);
				break;
			case 2:
				mountSkillId.add(8);
				mountSkillId.add(36);
				mountSkillId.add(35);
				break;
			case 3:
				mountSkillId.add(8);
				mountSkillId.add(34);
				break;
			}
			for (int i = 0; i < mountSkillId.size; i++) {
				roleSkillImage = new MyImage(roleSkillAtlas
						.findRegion(MyData.roleSkillData
								.get(mountSkillId.get(i)).getImgName()), i
						% 2 * 60 + 250, i / 2 * 60 + 110, 0, true);
				roleSkillArray.add(roleSkillImage);
			}
		}

		for (int i = 0; i < roleSkillArray.size; i++) {
			leftGroup.addActor(roleSkillArray.get(i));
			int num = i;
			// Opens the detail dialog. Role icons map back to list index num + 2, because the
			// first two list entries are not drawn as icons.
			roleSkillArray.get(i).addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					GSound.playSound("u_btn_click.ogg");
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					if(isRole){
						initRoleSkillDetail(MyData.roleSkillData
								.get(skillIDMax[num + 2]).getId(), num);
					}else{
						initRoleSkillDetail(mountSkillId.get(num), num);
					}
					super.touchUp(event, x, y, pointer, button);

				}
			});
		}
	}


	private String getSkillName(int index) {
		// Maps a skill id to its display name; ids not listed return null.
		String skillNameString = null;
		switch (index) {
		case 36:
			skillNameString = "巨人加分";
			break;
		case 34:
			skillNameString = "自动清屏";
			break;
		case 35:
			skillNameString = "超级巨人";
			break;
		case 18:
			skillNameString = "Bouns强化";
			break;
		case 14:
			skillNameString = "踩怪翻倍";
			break;
		case 8:
			skillNameString = "开局冲刺";
			break;
		case 7:
			skillNameString = "开局护盾";
			break;
		case 6:
			skillNameString = "自动巨人";
			break;
		case 5:
			skillNameString = "快速奖励";
			break;
		case 4:
			skillNameString = "点石成金";
			break;
		case 3:
			skillNameString = "死亡复活";
			break;
		case 2:
			skillNameString = "四段跳";
			break;
		case 1:
			skillNameString = "三段跳";
			break;
		case 0:
			skillNameString = "滑翔";
			break;
		case 12:
			skillNameString = "拦截加分";
			break;
		case 13:
			skillNameString = "冲刺加分";
			break;
		case 23:
			skillNameString = "飞币翻倍";
			break;
			}
		return skillNameString;
	}

	private String getCondition(int inAdv) {
		// Builds the unlock text from a grade letter (1 → A, 2 → B, 3 → C) and the current role's
		// name, joined by a fixed character. initRoleSkillDetail passes length − 2 − num, so with
		// five entries icon 0 gets 3 ("C") and icon 2 gets 1 ("A").
		String advanceString = null;
		String roleString = null;
		switch (inAdv) {
		case 1:
			advanceString = "A";
			break;
		case 2:
			advanceString = "B";
			break;
		case 3:
			advanceString = "C";
			break;
		}
		switch (id) {
		case 0:
			roleString = "疾风少年";
			break;
		case 1:
			roleString = "活力宝贝";
			break;
		case 2:
			roleString = "白花女王";
			break;
		case 3:
			roleString = "艾美拉娜公主";
			break;
		case 4:
			roleString = "银河";
			break;
		}
		return advanceString + "级" + roleString;
	}

	/**
	 * 技能详情
	 *
	 */
	private void initRoleSkillDetail(int index, int num) {

		// A fresh dim backdrop is fetched for each dialog and kept in mengbanSkill, which the
		// close handler slides away.
		mengbanSkill = MyMainMenu.getMengBan();
		Group skillGroup = new Group();
		skillGroup.addActor(mengbanSkill);
		MyImage skillDetailBG = new MyImage(
				roleSkillAtlas.findRegion("base"), 424, 240, 4, true);
		MyImgButton buttonOK = new MyImgButton(
				roleSkillAtlas.findRegion("yes"), roleSkillAtlas
						.findRegion("yes"), 374, 290, "ok",
				0);
		// The large icon's region name is the skill id followed by "c".
		MyImage roleSkillImage = new MyImage(roleSkillAtlas
				.findRegion(index + "c"), 260, 175, 0, true);
		String skillDetails = MyData.roleSkillData.get(index).getInfo();

		// Title and condition colours are given as RGBA8888 values.
		Label skillName = new Label(getSkillName(index) + "：",
				new Label.LabelStyle(mainQuestFont, new Color(0xffb018ff)));
		// 动态文字
		Label infoLabel = new Label(skillDetails, new Label.LabelStyle(
				mainQuestFont, Color.WHITE));
		infoLabel.setPosition(355, 205);
		// The description wraps within 225 px and is laid out from its top-left corner.
		infoLabel.setWrap(true);
		infoLabel.setWidth(225);
		infoLabel.setAlignment(Align.topLeft);

		Label skillopen = new Label("开启条件：", new Label.LabelStyle(
				mainQuestFont, new Color(0xffb018ff)));
		Label skillCondition = new Label(
				"拥有" + getCondition(getRoleSkill(id, 3).length - 2 - num),
				new Label.LabelStyle(mainQuestFont, new Color(0xfffcb9ff)));

		skillName.setPosition(355, 180);

		// The condition caption's x depends on the role id. The condition text then starts right
		// after the caption's preferred width.
		if (id == 3) {
			skillopen.setPosition(300, 265);
		} else if (id == 0) {
			skillopen.setPosition(315, 265);
		} else if (id == 2) {
			skillopen.setPosition(322, 265);
		} else {
			skillopen.setPosition(340, 265);
		}
		skillCondition.setPosition(skillopen.getX() + skillopen.getPrefWidth(),
				skillopen.getY());

		skillGroup.addActor(skillDetailBG);
		skillGroup.addActor(roleSkillImage);
		skillGroup.addActor(skillName);
		skillGroup.addActor(infoLabel);
		if(isRole){
			// Only locked role icons show the unlock condition, when num ≥ length − 2 − (3 −
			// idAdvanceLev). For example, five entries at advancement 1 give 1, so icons 1 and 2
			// show it and icon 0 does not.
			if (num >= getRoleSkill(id, 3).length - 2
					- (3 - idAdvanceLev)) {
				skillGroup.addActor(skillCondition);
				skillGroup.addActor(skillopen);
			}
		}
		skillGroup.addActor(buttonOK);
		// false means closing this dialog does not rebuild the panels, since nothing changes.
		exitButtonGroup(buttonOK, skillGroup, false);

		// The dialog slides up 480 px from below in 0.2 s while its backdrop drops in from above
		// and fades in.
		skillGroup.setPosition(0, -480);
		skillGroup.addAction(Actions.moveBy(0, 480, 0.2f));
		mengbanSkill.setPosition(0, 480);
		mengbanSkill.addAction(Actions.parallel(Actions.moveBy(0, -480, 0.2f),
				Actions.sequence(Actions.alpha(0), Actions.alpha(1, 0.2f))));

		GStage.addToLayer(GLayer.top, skillGroup);
	}

	/**
	 * 选中角色列表
	 *
	 */
	private void smallChooseHead(MyImage actor, Array<MyImage> smallHeadArray,
			int x, int w, float delta) {
		for (int i = 0; i < smallHeadArray.size; i++) {

			smallHeadArray.get(i).setX(smallHeadArray.get(i).getX() + delta);

			smallHeadArray.get(i).setOrigin(actor.getWidth() / 2,
					actor.getHeight());
			if (smallHeadArray.get(i).getX() < x) {
				smallHeadArray.get(i).setX(w * 2 + x);
			}
			if (smallHeadArray.get(i).getX() > w * 2 + x) {
				smallHeadArray.get(i).setX(x);
			}

			float scaleXY = Math.abs(smallHeadArray.get(i).getX() - w) / w;

			smallHeadArray.get(i).setScale(scaleXY);

		}
	}

	/**
	 * 角色选择切换按钮
	 *
	 */
	private void leftRightMove(String buttonName, int x, int y, int w, int h,
			Array<Player> roleArray, final boolean leftORright, final boolean isRole) {
		// Adds an invisible w × h tap area at (x, y) to the current left panel.
		Actor button = new Actor();
		button.setBounds(x, y, w, h);
		leftGroup.addActor(button);
		button.addListener(new ClickListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Disables the whole left panel so further taps cannot stack steps. The rebuild at
				// the end of the step makes a new panel, which accepts touch again.
				leftGroup.setTouchable(Touchable.disabled);
				if (leftORright) {
					leftGroup.addAction(selectRoleLeft(roleArray, id, isRole));
				} else {
					leftGroup.addAction(selectRoleRight(roleArray, id, isRole));
				}
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}
		});

	}

	/**
	 * 刷新界面
	 *
	 */
	private Action flashAction(final boolean isRole) {
		// Wraps a full rebuild of both panels in an action so it can run at the end of a sequence.
		// run returns true, so it fires once.
		Action action_flash = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				initroleLeftGroup(false, isRole);
				initroleRightGroup(false, isRole);
				return true;
			}
		});
		return action_flash;
	}

	/**
	 * 上个角色活动
	 *
	 */
	private Action selectRoleLeft(final Array<Player> roleArray, int presentID,
			final boolean isRole) {
		if (particleSprite != null) {
			particleBase.setVisible(false);
			particleSprite.setVisible(false);
		}
		// Each frame adds deta − 2, and solidActor(..., −1) then subtracts deta, for a net −2°.
		// rightNum counts degree down by 2, so the step takes 30 frames and moves sumG by −60,
		// bringing index id + 1 to the front (sumG 0 → −60, id 0 → 1). solidActor keeps id
		// updated, and the rebuild runs afterwards.
		Action smallMoveAction = Actions.sequence(new Action() {
			@Override
			public boolean act(float delta) {

				sumG = sumG + deta - 2;
				rightNum = rightNum - 2;

				solidActor(smallHeadArray.get(0), smallHeadArray, -1);

				yusumG = sumG % degree;
				if (rightNum <= 0) {
					rightNum = degree;
					return true;
				}
				return false;
			}
		}, flashAction(isRole));

		GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {

				int lastID = id + 1;
				if (lastID > roleNum - 1) {
					lastID = 0;
				}
				roleArray.get(lastID).setVisible(true);
				roleArray.get(lastID).moveBy(200, 0);
				roleArray.get(lastID).addAction(Actions.alpha(0));

				roleArray.get(id).addAction(
						Actions.sequence(
								Actions.parallel(Actions.moveBy(-200, 0,
										0.3f), Actions.alpha(0,
										0.3f)), Actions.moveBy(200, 0)));
				roleArray.get(lastID).addAction(
						Actions.parallel(Actions.moveBy(-200, 0,
								0.3f), Actions.alpha(1,
								0.3f)));

				id = lastID;
				return true;
			}
		});
		Action action = Actions.sequence(smallMoveAction);
		return action;
	}

	private Action selectRoleLeftTwo(final Array<MyImage> roleArray, int presentID) {
		if (particleSprite != null) {
			particleBase.setVisible(false);
			particleSprite.setVisible(false);
		}

		Action smallMoveAction = Actions.sequence(new Action() {
			@Override
			public boolean act(float delta) {

				sumG = sumG + deta - 2;
				rightNum = rightNum - 2;

				solidActor(smallHeadArray.get(0), smallHeadArray, -1);

				yusumG = sumG % degree;
				if (rightNum <= 0) {
					rightNum = degree;
					return true;
				}
				return false;
			}
		});

		Action action_next = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {

				int lastID = id + 1;
				if (lastID > roleNum - 1) {
					lastID = 0;
				}
				roleArray.get(lastID).setVisible(true);
				roleArray.get(lastID).moveBy(200, 0);
				roleArray.get(lastID).addAction(Actions.alpha(0));

				roleArray.get(id).addAction(
						Actions.sequence(
								Actions.parallel(Actions.moveBy(-200, 0,
										0.3f), Actions.alpha(0,
										0.3f)), Actions.moveBy(200, 0)));
				roleArray.get(lastID).addAction(
						Actions.parallel(Actions.moveBy(-200, 0,
								0.3f), Actions.alpha(1,
								0.3f)));
				id = lastID;
				return true;
			}
		});
		Action action = Actions.sequence(action_next, smallMoveAction);
		return action;
	}

	/**
	 * 下个角色活动
	 *
	 */
	private Action selectRoleRight(final Array<Player> roleArray, int presentID,
			final boolean isRole) {
		if (particleSprite != null) {
			particleBase.setVisible(false);
			particleSprite.setVisible(false);
		}
		// Mirror of selectRoleLeft: net +2° per frame for 30 frames, +60 in all, bringing index id
		// − 1 to the front. From id 0 (sumG 0) it reaches sumG 60, where strip copy 5 peaks, so id
		// wraps to 2.
		Action smallMoveAction = Actions.sequence(new Action() {
			@Override
			public boolean act(float delta) {

				sumG = sumG + deta + 2;
				rightNum = rightNum - 2;
				solidActor(smallHeadArray.get(0), smallHeadArray, -1);

				yusumG = sumG % degree;
				if (rightNum <= 0) {
					rightNum = degree;
					return true;
				}
				return false;
			}
		}, flashAction(isRole));

		GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {

				int lastID = id - 1;
				if (lastID < 0) {
					lastID = roleNum - 1;
				}
				roleArray.get(lastID).setVisible(true);
				roleArray.get(lastID).moveBy(-200, 0);
				roleArray.get(lastID).addAction(Actions.alpha(0));
				roleArray.get(id).addAction(
						Actions.sequence(
								Actions.parallel(Actions.moveBy(200, 0,
										0.3f), Actions.alpha(0,
										0.3f)), Actions.moveBy(-200, 0)));
				roleArray.get(lastID).addAction(
						Actions.parallel(Actions.moveBy(200, 0,
								0.3f), Actions.alpha(1,
								0.3f)));
				id = lastID;
				return true;
			}
		});
		Action action = Actions.sequence(smallMoveAction);
		return action;
	}

	private Action selectRoleRightTwo(final Array<MyImage> roleArray, int presentID) {
		if (particleSprite != null) {
			particleBase.setVisible(false);
			particleSprite.setVisible(false);
		}
		Action smallMoveAction = Actions.sequence(new Action() {
			@Override
			public boolean act(float delta) {

				sumG = sumG + deta + 2;
				rightNum = rightNum - 2;
				solidActor(smallHeadArray.get(0), smallHeadArray, -1);

				yusumG = sumG % degree;
				if (rightNum <= 0) {
					rightNum = degree;
					return true;
				}
				return false;
			}
		});

		Action action_next = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {

				int lastID = id - 1;
				if (lastID < 0) {
					lastID = roleNum - 1;
				}
				roleArray.get(lastID).setVisible(true);
				roleArray.get(lastID).moveBy(-200, 0);
				roleArray.get(lastID).addAction(Actions.alpha(0));
				roleArray.get(id).addAction(
						Actions.sequence(
								Actions.parallel(Actions.moveBy(200, 0,
										0.3f), Actions.alpha(0,
										0.3f)), Actions.moveBy(-200, 0)));
				roleArray.get(lastID).addAction(
						Actions.parallel(Actions.moveBy(200, 0,
								0.3f), Actions.alpha(1,
								0.3f)));
				id = lastID;
				return true;
			}
		});
		Action action = Actions.sequence(action_next, smallMoveAction);
		return action;
	}

	/**
	 * 角色图片名
	 *
	 */
	private String getRoleOrMountImgName(int id,boolean isRole) {
		String roleImgName = null;
		switch (id) {
		case 0:
			if(isRole){
				roleImgName = "mengbiyousiImg";	
			}else{
				roleImgName = "tricycleImg";	
			}
			break;
		case 1:
			if(isRole){
				roleImgName = "sailuoImg";		
			}else{
				roleImgName = "locustImg";
			}
			break;
		case 2:
			if(isRole){
				roleImgName = "beiliyaImg";
			}else{
				roleImgName = "lionImg";
			}
			break;
		case 3:
			if(isRole){
				roleImgName = "gongzhuImg";
			}else{
				roleImgName = "baoziImg";
			}
			break;
		case 4:
			if(isRole){
				roleImgName = "yinheImg";
			}else{
				roleImgName = "071";
			}
			break;
		}
		return roleImgName;
	}

	/**
	 * 生成界面右方Group
	 *
	 */
	private void initroleRightGroup(boolean first, boolean isRole) {
		// Builds the right panel for roles; mounts go to initMountRightGroup. It relies on idLev,
		// idLevMax, idAdvanceLev and isBuy as loaded by the left-panel build that runs just
		// before.
		if (isRole) {
			if (rightGroup != null) {
				rightGroup.clear();
				rightGroup = null;
			}
			rightGroup = new Group();
			MyImage backGroundImage = new MyImage(MyMainMenu.me.roleChoiceAtlas
					.findRegion("92"), 420, 72, 0);
			rightGroup.addActor(backGroundImage);
			MyRole role = new MyRole(id, idLev, idAdvanceLev);

			// The next-level role, used to pick the rising-attribute arrow, is capped at idLevMax.
			int nextNum = idLev + 1;
			if (idLev + 1 >= idLevMax) {
				nextNum = idLevMax;
			}
			MyRole roleNext = new MyRole(id, nextNum, idAdvanceLev);


			// 属性bar
			MyImage img_bar;
			float barTime = 0;
			int upID = 0;
			MyRoleData roleData = MyData.roleData.get(role.getId());
			// Five attribute rows 37 px apart, starting at y 143. Each bar is clipped to the value
			// ÷ the value at the role's last level (column 3 + i of the level table), so 6 against
			// a maximum of 12 fills half. A max badge appears at a ratio of 1 or more.
			for (int i = 0; i < 5; i++) {
				img_bar = new MyImage(MyMainMenu.me.roleChoiceAtlas
						.findRegion("015"), 424, 70, 0);
				img_bar.setPosition(522, i * 37 + 143);
				
				// upID ends as the last row whose next-level value is higher. With no rising row
				// it stays 0.
				switch (i) {
				case 0:
					// 磁铁时间
					barTime = role.getMagnetTime();
					if (roleNext.getMagnetTime() > barTime) {
						upID = 0;
					}
					break;
				case 1:
					// 金币频率
					barTime = role.getGoldFrequently();
					float barNextTime = roleNext.getGoldFrequently();
					if (barNextTime > barTime) {
						upID = 1;
					}
					break;
				case 2:
					// 能量时间
					barTime = role.getPowerTime();
					if (roleNext.getPowerTime() > barTime) {
						upID = 2;
					}
					break;
				case 3:
					// 冲刺时间
					barTime = role.getRushTime();
					if (roleNext.getRushTime() > barTime) {
						upID = 3;
					}
					break;
				case 4:
					// 自动升天时间
					barTime = role.getEscalatorTime();
					if (roleNext.getEscalatorTime() > barTime) {
						upID = 4;
					}
					break;
				default:
					break;
				}
				changeBar(rightGroup, barTime, i);
				img_bar.setClipArea(
						MyMainMenu.me.roleChoiceAtlas.findRegion("015")
								.getRegionX(),
						MyMainMenu.me.roleChoiceAtlas.findRegion("015")
								.getRegionY()
								- img_bar.getHeight(),
						barTime / roleData.getRoleLevelData()[role.getLevelMax() - 1][3 + i]* img_bar.getWidth(), img_bar.getHeight());
				rightGroup.addActor(img_bar);
				if (barTime / roleData.getRoleLevelData()[role.getLevelMax() - 1][3 + i] >= 1) {
					MyImage ImgMAx = new MyImage(MyMainMenu.me.roleChoiceAtlas
							.findRegion("52"), img_bar.getX()
							+ img_bar.getWidth() / 2f, img_bar.getY()
							+ img_bar.getHeight() / 2, 4);
					rightGroup.addActor(ImgMAx);
				}
			}

			
			// Red-envelope layout: bonus percentages, remaining tries, and one action button
			// chosen from ownership and the tries left.
			if (isRedPackModel) {
				// Each bonus figure adds the role's base and equipment percentages.
				GNumSprite ScoreNum = new GNumSprite(MyMainMenu.publicAtlas
						.findRegion("027"), (role.getScorePercent() +  role.getScorePercentEquip()) + "", ".", -7, 4);
				ScoreNum.setPosition(534, 345);
				GNumSprite GoldNum = new GNumSprite(MyMainMenu.publicAtlas
						.findRegion("027"), (role.getCoinPercent()+ role.getCoinPercentEquip()) + "", ".", -7, 4);
				GoldNum.setPosition(534, 372);
				rightGroup.addActor(GoldNum);
				rightGroup.addActor(ScoreNum);
				MyImage img_shiwan = new MyImage(MyMainMenu.me.roleChoiceAtlas
						.findRegion("113"), 624, 350, 0);
				MyImage img_shiwan0 = new MyImage(MyMainMenu.me.roleChoiceAtlas
						.findRegion("114"), img_shiwan.getX()+img_shiwan.getWidth(), img_shiwan.getY(), 0);
				MyImage img_shiwan1 = new MyImage(MyMainMenu.me.roleChoiceAtlas
						.findRegion("115"), img_shiwan.getX()+img_shiwan.getWidth(), img_shiwan.getY(), 0);
				MyImage img_shiwan2 = new MyImage(MyMainMenu.me.roleChoiceAtlas
						.findRegion("116"), img_shiwan.getX()+img_shiwan.getWidth(), img_shiwan.getY(), 0);
				MyImage img_shiwan3 = new MyImage(MyMainMenu.me.roleChoiceAtlas
						.findRegion("117"), img_shiwan.getX()+img_shiwan.getWidth(), img_shiwan.getY(), 0);
				rightGroup.addActor(img_shiwan);
				// Remaining tries are 3 − tries used. Values 0–3 pick one of four images, and
				// anything else shows none.
				switch (3 - MyData.gameData.getTryPlayTimes()) {
				case 0:
					rightGroup.addActor(img_shiwan0);
					break;
				case 1:
					rightGroup.addActor(img_shiwan1);
					break;
				case 2:
					rightGroup.addActor(img_shiwan2);
					break;
				case 3:
					rightGroup.addActor(img_shiwan3);
					break;
				default:
					break;
				}
				MyImgButton buyButton = new MyImgButton(
						MyMainMenu.me.roleChoiceAtlas.findRegion("78"),
						MyMainMenu.me.roleChoiceAtlas.findRegion("78"), 640, 390, "buyButton", 0);
				GParticleSprite particle_buy = ui_anniu_goumai.create(buyButton.getX()+buyButton.getWidth()/2,
						buyButton.getY()+buyButton.getHeight()/2);
				MyImage imgloadGetRole = new MyImage(MyMainMenu.me.roleChoiceAtlas
						.findRegion("092"), backGroundImage.getX()+225, backGroundImage.getY()+350, 4);
				MyImage imgluckGetRole = new MyImage(MyMainMenu.me.roleChoiceAtlas
						.findRegion("093"), backGroundImage.getX()+225, backGroundImage.getY()+350, 4);
				MyImage img_aboutHongBao = new MyImage(MyMainMenu.me.roleChoiceAtlas
						.findRegion("118"), backGroundImage.getX()+225, backGroundImage.getY()+360, 4);
				//试玩和红包币购买和数字
				MyImgButton button_play = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("063"), MyMainMenu.anniuAtlas.findRegion("063"), 620, 390, "buyButton", 0);
				MyImgButton button_try = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("062"), MyMainMenu.anniuAtlas.findRegion("062"), 620, 390, "buyButton", 0);
				MyImage buyCostDiamon = new MyImage(MyMainMenu.publicAtlas.findRegion("042"), 0, 0, 4);
				buyCostDiamon.setPosition(482, 426);
				MyNumber buycostNum = new MyNumber(MyMainMenu.me.roleChoiceAtlas
						.findRegion("29"), 603, 384, 0, 0, role.getBuyCost(), 10);
				buycostNum.setPosition(buyCostDiamon.getX() + 20,
						buyCostDiamon.getY() - 15);
				// Owned roles get the play button. Unowned ones get the try button while tries
				// remain, and then the buy button with its price, except indexes 3 and 4, which
				// show their own image instead of a price.
				if (isBuy) {
					button_play.setVisible(true);
					button_try.setVisible(false);
					buyButton.setVisible(false);
					buyCostDiamon.setVisible(false);
					buycostNum.setVisible(false);
					particle_buy.setVisible(false);
					imgloadGetRole.setVisible(false);
					imgluckGetRole.setVisible(false);
				} else { 
					if(3-MyData.gameData.getTryPlayTimes()>0){
						button_try.setVisible(true);
						button_play.setVisible(false);
						buyButton.setVisible(false);
						buyCostDiamon.setVisible(false);
						buycostNum.setVisible(false);
						particle_buy.setVisible(false);
						imgloadGetRole.setVisible(false);
						imgluckGetRole.setVisible(false);
					}else{
						button_try.setVisible(false);
						button_play.setVisible(false);
						buyButton.setVisible(true);
						buyCostDiamon.setVisible(true);
						buycostNum.setVisible(true);
						particle_buy.setVisible(true);
						imgloadGetRole.setVisible(false);
						imgluckGetRole.setVisible(false);
						if(id == 3){
							buyButton.setVisible(false);
							buyCostDiamon.setVisible(false);
							buycostNum.setVisible(false);
							particle_buy.setVisible(false);
							imgloadGetRole.setVisible(true);
						}
						if(id == 4){
							imgluckGetRole.setVisible(true);
							buyButton.setVisible(false);
							buyCostDiamon.setVisible(false);
							buycostNum.setVisible(false);
							particle_buy.setVisible(false);
						}
					}
				}

				// Index 0 gets only the info image and none of these buttons.
				if(id != 0){
					rightGroup.addActor(buyButton);
					rightGroup.addActor(particle_buy);
					rightGroup.addActor(button_try);
					rightGroup.addActor(button_play);
					rightGroup.addActor(imgloadGetRole);
					rightGroup.addActor(imgluckGetRole);
					rightGroup.addActor(buyCostDiamon);
					rightGroup.addActor(buycostNum);
				}else{
					rightGroup.addActor(img_aboutHongBao);
				}
				
				// Buying needs diamonds at least equal to the role's price. buyRole handles the
				// purchase, and indexes 1 and 2 also set their owned flag, record a medal, save
				// and clear a matching sale. Short of diamonds, the menu shows a prompt or a pack
				// offer depending on isCaseA. Success rebuilds both panels.
				buyButton.addListener(new MyInputListener() {
					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						MyRole role = new MyRole(id, idLev, idAdvanceLev);
						GSound.playSound("u_buttom.ogg");
						if (MyData.gameData.getDiamond() >= role.getBuyCost()) {
							MyMainMenu.me.buyRole(role);
							if(id == 1){
								MyData.gameData.setRolePurchased_1(true);
								MyMainMenu.saveMedalData(14, 1);
								GRecord.writeRecord(0, MyData.gameData);
								if(MyMainMenu.saleID == 2){
									MyMainMenu.me.clearSale();		
								}
							}else if(id == 2){
								MyData.gameData.setRolePurchased_2(true);
								MyMainMenu.saveMedalData(16, 1);
								GRecord.writeRecord(0, MyData.gameData);
								if(MyMainMenu.saleID == 4){
									MyMainMenu.me.clearSale();		
								}
							}
							MyMainMenu.me.buyRoleSuccess(role);
							initroleLeftGroup(false, isRole);
							initroleRightGroup(false, isRole);
						} else {
							if (MyMainMenu.isCaseA) {
								MyMainMenu.me.initPrompt(1);
							} else {
								MyMainMenu.me.initLibao2(false);
							}
						}
					}

					@Override
					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int button) {
						GSound.playSound("u_btn_click.ogg");
						return false;
					}
				});
				// Each try is counted and saved before tryBegin is called.
				button_try.addListener(new MyInputListener() {
					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						MyData.gameData.setTryPlayTimes(MyData.gameData.getTryPlayTimes()+1);
						GRecord.writeRecord(0, MyData.gameData);
						tryBegin(id);
					}

					@Override
					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int button) {
						GSound.playSound("u_btn_click.ogg");
						return false;
					}
				});
				button_play.addListener(new MyInputListener() {
					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						hongBaoBegin(id);
					}

					@Override
					public boolean touchDown(InputEvent event, float x, float y,
											 int pointer, int button) {
						GSound.playSound("u_btn_click.ogg");
						return false;
					}
				});
				
			} else {

				// Normal layout. The arrow row follows upID, 37 px per row from y 155.
				img_up = new MyImage(MyMainMenu.me.roleChoiceAtlas
						.findRegion("74"), 509, upID * 37 + 155, 4);
				MyImage img_up2 = new MyImage(MyMainMenu.me.roleChoiceAtlas
						.findRegion("74"), 580, 360, 4);

				GNumSprite ScoreNum = new GNumSprite(MyMainMenu.publicAtlas
						.findRegion("027"), (role.getScorePercent() + role.getScorePercentEquip())+ "", ".", -7, 4);
				ScoreNum.setPosition(534, 345);
				GNumSprite GoldNum = new GNumSprite(MyMainMenu.publicAtlas
						.findRegion("027"), (role.getCoinPercent() + role.getCoinPercentEquip())+ "", ".", -7, 4);
				GoldNum.setPosition(534, 372);															
				// 升级
				MyImgButton upButton = new MyImgButton(
						MyMainMenu.me.roleChoiceAtlas.findRegion(MyMainMenu.touchTimes > 1 ? "111" : "78"), 
						MyMainMenu.me.roleChoiceAtlas.findRegion(MyMainMenu.touchTimes > 1 ? "111" : "78"), backGroundImage.getX()+307, backGroundImage.getY()+294, "upButton", 4);
				// maxButton shares the upgrade button's spot and replaces it at the level cap. The
				// upgrade button's region depends on MyMainMenu.touchTimes > 1.
				MyImage maxButton = new MyImage(MyMainMenu.me.roleChoiceAtlas
						.findRegion("79"), backGroundImage.getX()+307, backGroundImage.getY()+294, 	4);
				MyNumber costNum = new MyNumber(MyMainMenu.me.roleChoiceAtlas
						.findRegion("056"), 618, 394, 4, 0,
						role.getUpCost(), 10);
				costNum.setPosition(739, 325);
				MyImage upCostGold;
				// Cost icon by currency: type 0 uses role-atlas region "032", and other types use
				// public region "042", as the buy price does. The icon sits left of the centred
				// digits with a 10 or 25 px nudge.
				if (role.getUpCostType() == 0) {
					upCostGold = new MyImage(MyMainMenu.me.roleChoiceAtlas
							.findRegion("032"), 0, 0, 4);
					upCostGold
							.setPosition(costNum.getX() - costNum.getNumImageWidth()/2 - upCostGold.getWidth()+10, costNum.getY());
				} else {
					upCostGold = new MyImage(MyMainMenu.publicAtlas.findRegion("042"), 0, 0, 4);
					upCostGold
							.setPosition(costNum.getX() - costNum.getNumImageWidth()/2 - upCostGold.getWidth()+25, costNum.getY());
				}



				MyImage buyCostDiamon = new MyImage(MyMainMenu.publicAtlas.findRegion("042"), 0, 0, 4);
				buyCostDiamon.setPosition(482, 426);
				MyNumber buycostNum = new MyNumber(MyMainMenu.me.roleChoiceAtlas.findRegion("29"), 603, 384, 0, 0, role.getBuyCost(), 10);
				buycostNum.setPosition(buyCostDiamon.getX() + 20, buyCostDiamon.getY() - 15);
				
				MyImgButton buyButton = new MyImgButton(MyMainMenu.me.roleChoiceAtlas.findRegion("78"),
						MyMainMenu.me.roleChoiceAtlas.findRegion("78"), 640, 406, "buyButton", 0);
				MyImage imgloadGetRole = new MyImage(MyMainMenu.me.roleChoiceAtlas
						.findRegion("092"), backGroundImage.getX()+225, backGroundImage.getY()+350, 4);
				MyImage imgluckGetRole = new MyImage(MyMainMenu.me.roleChoiceAtlas
						.findRegion("093"), backGroundImage.getX()+225, backGroundImage.getY()+350, 4);
				GParticleSprite particle_buy = ui_anniu_goumai.create(buyButton.getX()+buyButton.getWidth()/2,
						buyButton.getY()+buyButton.getHeight()/2);
				GParticleSprite particle_shenji = ui_anniu_shengji.create(upButton.getX(), upButton.getY());
			// At the cap, the max image replaces the upgrade button, cost and both arrows.
			if(idLev>=role.getLevelMax()){
					maxButton.setVisible(true);
					upButton.setVisible(false);
					costNum.setVisible(false);
					particle_shenji.setVisible(false);
					upCostGold.setVisible(false);
					img_up.setVisible(false);
					img_up2.setVisible(false);
				}else {
					maxButton.setVisible(false);
					upButton.setVisible(true);
					particle_shenji.setVisible(true);
					costNum.setVisible(true);
					upCostGold.setVisible(true);
				}
			// Unowned roles hide every upgrade control and show the buy price, except indexes 3
			// and 4, which show their own image instead.
			if(isBuy){
					buyButton.setVisible(false);
					particle_buy.setVisible(false);
					buyCostDiamon.setVisible(false);
					buycostNum.setVisible(false);
					imgloadGetRole.setVisible(false);
					imgluckGetRole.setVisible(false);
				}else{
					buyButton.setVisible(true);
					particle_buy.setVisible(true);
					buyCostDiamon.setVisible(true);
					buycostNum.setVisible(true);
					imgloadGetRole.setVisible(false);
					imgluckGetRole.setVisible(false);
					if(id == 3){
						buyButton.setVisible(false);
						particle_buy.setVisible(false);
						imgloadGetRole.setVisible(true); 
						buyCostDiamon.setVisible(false);
						buycostNum.setVisible(false);
					} 
					if(id == 4){
						imgluckGetRole.setVisible(true); 
						buyButton.setVisible(false);
						particle_buy.setVisible(false); 
						buyCostDiamon.setVisible(false);
						buycostNum.setVisible(false);
					}
					upButton.setVisible(false);
					costNum.setVisible(false);
					particle_shenji.setVisible(false);
					upCostGold.setVisible(false);
					img_up.setVisible(false);
					img_up2.setVisible(false);
				}

				// The upgrade glow is hidden once touchTimes exceeds 1, the same test that picks
				// the upgrade button's alternate region.
				if(MyMainMenu.touchTimes>1){
					particle_shenji.setVisible(false);
				}
				
				rightGroup.addActor(maxButton);
				rightGroup.addActor(buyButton);
				rightGroup.addActor(particle_buy);
				rightGroup.addActor(buycostNum);
				rightGroup.addActor(buyCostDiamon);
				rightGroup.addActor(imgloadGetRole);
				rightGroup.addActor(imgluckGetRole);
				rightGroup.addActor(upButton);
				rightGroup.addActor(particle_shenji);
				rightGroup.addActor(GoldNum);
				rightGroup.addActor(ScoreNum);
				rightGroup.addActor(upCostGold);
				rightGroup.addActor(costNum);
				
				float timeJT = 0.5f;
				// Both arrows pulse forever between 110% and 100% every 0.5 s, scaling about their
				// top centre.
				img_up.setOrigin(img_up.getWidth() / 2, img_up.getHeight());
				img_up.addAction(Actions.repeat(-1, Actions.sequence(
								Actions.scaleTo(1.1f, 1.1f, timeJT),
								Actions.scaleTo(1.0f, 1.0f, timeJT))
						));
				img_up2.setOrigin(img_up.getWidth() / 2, img_up.getHeight());
				img_up2.addAction(Actions.repeat(-1, Actions.sequence(
								Actions.scaleTo(1.1f, 1.1f, timeJT),
								Actions.scaleTo(1.0f, 1.0f, timeJT))
						));
				rightGroup.addActor(img_up);
				rightGroup.addActor(img_up2);

				if (isRole) {
					initRoleAdvance(backGroundImage);
				}

				// Upgrades the shown role through roleUpLev, which rebuilds both panels on
				// success.
				upButton.addListener(new MyInputListener() {
					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						roleUpLev(id);
					}

					@Override
					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int button) {
						GSound.playSound("u_btn_click.ogg");
						return false;
					}
				});
				// Same purchase rules and rebuild as the red-envelope buy button.
				buyButton.addListener(new MyInputListener() {
					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						MyRole role = new MyRole(id, idLev, idAdvanceLev);
						GSound.playSound("u_buttom.ogg");
						if (MyData.gameData.getDiamond() >= role.getBuyCost()) {
							MyMainMenu.me.buyRole(role);
							if(id == 1){
								MyData.gameData.setRolePurchased_1(true);
								MyMainMenu.saveMedalData(14, 1);
								GRecord.writeRecord(0, MyData.gameData);
								if(MyMainMenu.saleID == 2){
									MyMainMenu.me.clearSale();		
								}
							}else if(id == 2){
								MyData.gameData.setRolePurchased_2(true);
								MyMainMenu.saveMedalData(16, 1);
								GRecord.writeRecord(0, MyData.gameData);
								if(MyMainMenu.saleID == 4){
									MyMainMenu.me.clearSale();		
								}
							}
							MyMainMenu.me.buyRoleSuccess(role);
							initroleLeftGroup(false, isRole);
							initroleRightGroup(false, isRole);
						} else {
							if (MyMainMenu.isCaseA) {
								MyMainMenu.me.initPrompt(1);
							} else {
								MyMainMenu.me.initLibao2(false);
							}
						}
					}

					@Override
					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int button) {
						GSound.playSound("u_btn_click.ogg");
						return false;
					}
				});
			}

			// The first build slides in from 848 px to the right. Rebuilds sit in place, and both
			// end 14 px below the origin.
			if (first == true) {
				// 角色移动
				rightGroup.setPosition(848, -14);
				rightGroup.addAction(Actions.moveBy(-848, 0, 0.3f,Interpolation.pow3Out));

			} else {
				rightGroup.setPosition(0, -14);
			}
			addActor(rightGroup);
		} else {
			initMountRightGroup(first);
		}
	}

	public void tryBegin(int roleID){
		
	}
	public void hongBaoBegin(int roleID){
		
	}
	/**
	 * 初始化坐骑侧边
	 *
	 */
	private void initMountRightGroup(boolean first) {
		// Mount right panel. Indexes 0–3 get the same bars, upgrade and buy layout as roles,
		// without advancement. Index 4 shows mount 3's level-1 bars with zero bonuses and no
		// buttons.
		if (rightGroup != null) {
			rightGroup.clear();
			rightGroup = null;
		}
		rightGroup = new Group();
		MyImage backGroundImage = new MyImage(MyMainMenu.me.roleChoiceAtlas
				.findRegion("92"), 420, 72, 0);
		rightGroup.addActor(backGroundImage);
		MyImage img_bar;

		if (id != 4) {
			MyMount mount = new MyMount(id, idLev);
			// The next level is capped at idLevMax before building the comparison mount.
			int nextNum = idLev + 1;
			if (nextNum >= idLevMax) {
				nextNum = idLevMax;
			}
			MyMount mountNext = new MyMount(id, nextNum);
			float barTime = 0;
			int upID = 0;
			MyMountData mountData = MyData.mountData.get(mount.getId());
			for (int i = 0; i < 5; i++) {
				img_bar = new MyImage(MyMainMenu.me.roleChoiceAtlas
						.findRegion("015"), 424, 70, 0);
				img_bar.setPosition(522, i * 37 + 143);
				switch (i) {
				case 0:
					// 磁铁时间
					barTime = mount.getMagnetTime();
					if (mountNext.getMagnetTime() > barTime) {
						upID = 0;
					}
					break;
				case 1:
					// 金币频率
					barTime = mount.getGoldFrequently();
					float barNextTime = mountNext.getGoldFrequently();
					if (barNextTime > barTime) {
						upID = 1;
					}
					break;
				case 2:
					// 能量时间
					barTime = mount.getPowerTime();
					if (mountNext.getPowerTime() > barTime) {
						upID = 2;
					}
					break;
				case 3:
					// 冲刺时间
					barTime = mount.getRushTime();
					if (mountNext.getRushTime() > barTime) {
						upID = 3;
					}
					break;
				case 4:
					// 自动升天时间
					barTime = mount.getEscalatorTime();
					if (mountNext.getEscalatorTime() > barTime) {
						upID = 4;
					}
					break;
				default:
					break;
				}
				changeBar(rightGroup, barTime, i);
				img_bar.setClipArea(
						MyMainMenu.me.roleChoiceAtlas.findRegion("015")
								.getRegionX(),
						MyMainMenu.me.roleChoiceAtlas.findRegion("015")
								.getRegionY()
								- img_bar.getHeight(),
						barTime / mountData.getMountLevelData()[mount.getLevelMax() - 1][3 + i]
								* img_bar.getWidth(), img_bar.getHeight());
				if(id != 4){
					rightGroup.addActor(img_bar);	
					if (barTime / mountData.getMountLevelData()[mount.getLevelMax() - 1][3 + i] >= 1) {
						MyImage ImgMAx = new MyImage(MyMainMenu.me.roleChoiceAtlas
								.findRegion("52"), img_bar.getX()
								+ img_bar.getWidth() / 2f, img_bar.getY()
								+ img_bar.getHeight() / 2, 4);
						rightGroup.addActor(ImgMAx);
					}
				}
			}

			
			// 升级
			img_up = new MyImage(MyMainMenu.me.roleChoiceAtlas
					.findRegion("74"), 509, upID * 37 + 155, 4);
			// Mount bonuses show the base percentages only.
			GNumSprite ScoreNum = new GNumSprite(MyMainMenu.publicAtlas
					.findRegion("027"), mount.getScorePercent() + "", ".", -7, 4);
			ScoreNum.setPosition(534, 345);
			GNumSprite GoldNum = new GNumSprite(MyMainMenu.publicAtlas
					.findRegion("027"), mount.getCoinPercent() + "", ".", -7, 4);
			GoldNum.setPosition(534, 370);
			MyImgButton upButton = new MyImgButton(MyMainMenu.me.roleChoiceAtlas
					.findRegion("78"), MyMainMenu.me.roleChoiceAtlas
					.findRegion("78"),backGroundImage.getX()+223, backGroundImage.getY()+332, "upButton", 0);
			MyImage maxButton = new MyImage(MyMainMenu.me.roleChoiceAtlas
					.findRegion("79"), upButton.getX() + upButton.getWidth(),
					upButton.getY() + upButton.getHeight(), 3);
			MyNumber costNum = new MyNumber(MyMainMenu.me.roleChoiceAtlas
					.findRegion("056"), 603, 384, 4, 0, mount.getUpCost(), 10);
			costNum.setPosition(744, 370);
			MyImage upCostGold;
			if (mount.getUpCostType() == 0) {
				upCostGold = new MyImage(MyMainMenu.me.roleChoiceAtlas
						.findRegion("032"), 0, 0, 4);

			} else {
				upCostGold = new MyImage(MyMainMenu.publicAtlas.findRegion("042"), 0, 0, 4);

			}
			upCostGold.setPosition(costNum.getX() - costNum.getNumImageWidth()/2 - upCostGold.getWidth() + 10, costNum.getY());


			MyImage buyCostDiamon;
			// Mount 0 is priced in gold, so its price uses the same region as the gold
			// upgrade-cost icon; others use the diamond icon.
			if (id == 0) {
				buyCostDiamon = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("032"), 0, 0, 4);
			} else {
				buyCostDiamon = new MyImage(MyMainMenu.publicAtlas.findRegion("042"), 0, 0, 4);
			}
			buyCostDiamon.setPosition(482, 426);

			MyNumber buycostNum = new MyNumber(MyMainMenu.me.roleChoiceAtlas.findRegion("29"), 603, 384, 0, 0, mount.getBuyCost(), 10);
			buycostNum.setPosition(buyCostDiamon.getX() + 20, buyCostDiamon.getY() - 15);

			MyImgButton buyButton = new MyImgButton(MyMainMenu.me.roleChoiceAtlas.findRegion("78"), MyMainMenu.me.roleChoiceAtlas.findRegion("78"), backGroundImage.getX()+223,
					backGroundImage.getY()+332, "buyButton", 0);
			MyImage imgluckGetRole = new MyImage(MyMainMenu.me.roleChoiceAtlas
					.findRegion("093"), backGroundImage.getX()+225, backGroundImage.getY()+350, 4);
			MyImage img_up2 = new MyImage(MyMainMenu.me.roleChoiceAtlas
					.findRegion("74"), 580, 360, 4);
			GParticleSprite particle_buy = ui_anniu_goumai.create(buyButton.getX()+buyButton.getWidth()/2,
					buyButton.getY()+buyButton.getHeight()/2);
			GParticleSprite particle_shenji = ui_anniu_shengji.create(upButton.getX()+upButton.getWidth()/2,
					upButton.getY()+upButton.getHeight()/2);
			if (idLev >= mount.getLevelMax()) {
				maxButton.setVisible(true);
				upButton.setVisible(false);
				particle_shenji.setVisible(false);
				costNum.setVisible(false);
				upCostGold.setVisible(false);
				img_up.setVisible(false);
				img_up2.setVisible(false);
			} else {
				maxButton.setVisible(false);
				upButton.setVisible(true);
				particle_shenji.setVisible(true);
				costNum.setVisible(true);
				upCostGold.setVisible(true);
			}
			// For unowned mounts, index 3 shows its own image instead of a buy price; other
			// unowned mounts keep the buy button visible.
			if (isBuy) {
				buyButton.setVisible(false);
				particle_buy.setVisible(false);
				buyCostDiamon.setVisible(false);
				buycostNum.setVisible(false);
				imgluckGetRole.setVisible(false);
			} else {
				if(id == 3){
					buyButton.setVisible(false);
					particle_buy.setVisible(false);
					buyCostDiamon.setVisible(false);
					buycostNum.setVisible(false);
					imgluckGetRole.setVisible(true); 
				}else{
					imgluckGetRole.setVisible(false); 
				}
				
				upButton.setVisible(false);
				particle_shenji.setVisible(false);
				costNum.setVisible(false);
				upCostGold.setVisible(false);
				img_up.setVisible(false);
				img_up2.setVisible(false);
			}
			
			rightGroup.addActor(maxButton);
			rightGroup.addActor(buyButton);
			rightGroup.addActor(particle_buy);
			rightGroup.addActor(imgluckGetRole); 
			rightGroup.addActor(buycostNum);
			rightGroup.addActor(buyCostDiamon);
			rightGroup.addActor(upButton);
			rightGroup.addActor(particle_shenji);
			rightGroup.addActor(GoldNum);
			rightGroup.addActor(ScoreNum);
			rightGroup.addActor(upCostGold);
			rightGroup.addActor(costNum);

			float timeJT = 0.5f;
			img_up.setOrigin(img_up.getWidth() / 2, img_up.getHeight());
			img_up.addAction(Actions.repeat(-1, Actions.sequence(
							Actions.scaleTo(1.1f, 1.1f, timeJT),
							Actions.scaleTo(1.0f, 1.0f, timeJT))
					));
			img_up2.setOrigin(img_up.getWidth() / 2, img_up.getHeight());
			img_up2.addAction(Actions.repeat(-1, Actions.sequence(
							Actions.scaleTo(1.1f, 1.1f, timeJT),
							Actions.scaleTo(1.0f, 1.0f, timeJT))
					));
			rightGroup.addActor(img_up);
			rightGroup.addActor(img_up2);

			upButton.addListener(new MyInputListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					roleUpLev(id);
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					GSound.playSound("u_btn_click.ogg");
					return false;
				}
			});
			// Mount 0 costs gold and the others diamonds. After buyMount this listener deducts the
			// price itself, sets the owned flag and medal for index 0, 1 or 2, saves, and rebuilds
			// the top menu bar and both panels.
			buyButton.addListener(new MyInputListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					MyMount mount = new MyMount(id, idLev);
					GSound.playSound("u_buttom.ogg");
					// Not enough gold shows prompt 0. Not enough diamonds shows prompt 1 or a pack
					// offer, depending on isCaseA.
					if (id == 0) {
						if (MyData.gameData.getGold() >= mount.getBuyCost()) {
							MyMainMenu.me.buyMount(mount);
							MyData.gameData.setGold(MyData.gameData.getGold()- mount.getBuyCost());
							MyData.gameData.setMountPurchased_0(true);
							MyMainMenu.saveMedalData(18, 1);
							GRecord.writeRecord(0,
									MyData.gameData);
							GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
							MyMainMenu.me.initMenuBar();
							initroleLeftGroup(false, isRole);
							initroleRightGroup(false, isRole);
						} else {
							MyMainMenu.me.initPrompt(0);
						}
					} else {
						if (MyData.gameData.getDiamond() >= mount.getBuyCost()) {
							MyMainMenu.me.buyMount(mount);
							// 扣除
							MyData.gameData.setDiamond(MyData.gameData
									.getDiamond() - mount.getBuyCost());
							if(id == 1){
								MyData.gameData.setMountPurchased_1(true); 
								MyMainMenu.saveMedalData(20, 1);
							}else if(id == 2){
								if(MyMainMenu.saleID == 5){
									MyMainMenu.me.clearSale();		
								}
								MyData.gameData.setMountPurchased_2(true);
								MyMainMenu.saveMedalData(22, 1);
							}
							GRecord.writeRecord(0,
									MyData.gameData);
							GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
							MyMainMenu.me.initMenuBar();
							initroleLeftGroup(false, isRole);
							initroleRightGroup(false, isRole);
						} else {
							if (MyMainMenu.isCaseA) {
								MyMainMenu.me.initPrompt(1);
							} else {
								MyMainMenu.me.initLibao2(false);
							}
						}
					}
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					GSound.playSound("u_btn_click.ogg");
					return false;
				}
			});
		} else {
			// Index 4 has no data of its own. Its bars use mount 3 at level 1 with the alternate
			// bar region, spaced 36 px, with the last row 3 px higher.
			MyMount mount = new MyMount(3, 1);
			float barTime = 0;
			MyMountData mountData = MyData.mountData.get(mount.getId());
			for (int i = 0; i < 5; i++) {
				img_bar = new MyImage(MyMainMenu.me.roleChoiceAtlas
						.findRegion("76"), 424, 70, 0);
				img_bar.setPosition(535, i * 36 + 138);
				switch (i) {
				case 0:
					// 磁铁时间
					barTime = mount.getMagnetTime();
					break;
				case 1:
					// 金币频率
					barTime = mount.getGoldFrequently();
					break;
				case 2:
					// 能量时间
					barTime = mount.getPowerTime();
					break;
				case 3:
					// 冲刺时间
					barTime = mount.getRushTime();
					break;
				case 4:
					// 自动升天时间
					barTime = mount.getEscalatorTime();
					img_bar.setPosition(535, i * 36 + 141);
					break;
				default:
					break;
				}
				changeBar(rightGroup, barTime, i);
				img_bar.setClipArea(
						MyMainMenu.me.roleChoiceAtlas.findRegion("76")
								.getRegionX(),
						MyMainMenu.me.roleChoiceAtlas.findRegion("76")
								.getRegionY()
								- img_bar.getHeight(),
						barTime / mountData.getMountLevelData()[mount.getLevelMax() - 1][3 + i]
								* img_bar.getWidth(), img_bar.getHeight());
				rightGroup.addActor(img_bar);
			}

			GNumSprite ScoreNum = new GNumSprite(MyMainMenu.publicAtlas
					.findRegion("027"), 0, ".", -7, 4);
			ScoreNum.setPosition(549, 338);
			GNumSprite GoldNum = new GNumSprite(MyMainMenu.publicAtlas
					.findRegion("027"), 0, ".", -7, 4);
			GoldNum.setPosition(549, 362);

			rightGroup.addActor(ScoreNum);
			rightGroup.addActor(GoldNum);
		}
		// Same slide-in rule as the role panel: only the first build animates.
		if (first == true) {
			// 角色移动
			rightGroup.setPosition(848, -14);
			rightGroup
					.addAction(Actions.moveBy(-848, 0, 0.3f,Interpolation.pow3Out));

		} else {
			rightGroup.setPosition(0, -14);
		}
		addActor(rightGroup);
	}

	/**
	 * 角色或坐骑升级
	 *
	 */
	public void roleUpLev(int id) {
		// Raises the shown role or mount one level. It checks the price in gold (type 0) or
		// diamonds (type 1) and returns early with a prompt when short. Otherwise it deducts the
		// price, records medal 8 with the amount spent, saves, and stores the new level for that
		// index. The parameter id shadows the field, and callers pass the field.
		int goldNum = MyData.gameData.getGold();
		int diamondNumber = MyData.gameData.getDiamond();
		if (isRole) {
			MyRole role = new MyRole(id, idLev, idAdvanceLev);
			if (role.getUpCostType() == 0) {
				if (goldNum - role.getUpCost() < 0) {
						GSound.playSound("u_buttom.ogg");
						MyMainMenu.me.initPrompt(0);
					return;
				}
				MyData.gameData.setGold(goldNum - role.getUpCost());
				MyMainMenu.saveMedalData(8, role.getUpCost());
				GRecord.writeRecord(0, MyData.gameData);
				// setLevelData moves the MyRole to the next level, and its getLevel is what gets
				// stored below.
				role.setLevelData(role.getLevel() + 1);
				switch (role.getId()) {
				case 0:
					MyData.gameData.setRoleLev_0(role.getLevel());
					break;
				case 1:
					MyData.gameData.setRoleLev_1(role.getLevel());
					break;
				case 2:
					MyData.gameData.setRoleLev_2(role.getLevel());
					break;
				case 3:
					MyData.gameData.setRoleLev_3(role.getLevel());
					break;
				case 4:
					MyData.gameData.setRoleLev_4(role.getLevel());
					break;
				}

			} else if (role.getUpCostType() == 1) {
				if (diamondNumber - role.getUpCost() < 0) {
					GSound.playSound("u_buttom.ogg");
					if (MyMainMenu.isCaseA) {
						MyMainMenu.me.initPrompt(1);
					} else {

						// 钻石不足
						MyMainMenu.me.initMXlibao(false);
					}
					return;
				}
				MyData.gameData.setDiamond(diamondNumber - role.getUpCost());
				MyMainMenu.saveMedalData(8, role.getUpCost());
				GRecord.writeRecord(0, MyData.gameData);
				role.setLevelData(role.getLevel() + 1);
				switch (role.getId()) {
				case 0:
					MyData.gameData.setRoleLev_0(role.getLevel());
					break;
				case 1:
					MyData.gameData.setRoleLev_1(role.getLevel());
					break;
				case 2:
					MyData.gameData.setRoleLev_2(role.getLevel());
					break;
				case 3:
					MyData.gameData.setRoleLev_3(role.getLevel());
					break;
				case 4:
					MyData.gameData.setRoleLev_4(role.getLevel());
					break;
				}
			}

		} else {
			MyMount mount = new MyMount(id, idLev);
			if (mount.getUpCostType() == 0) {
				if (goldNum - mount.getUpCost() < 0) {
						GSound.playSound("u_buttom.ogg");
						MyMainMenu.me.initPrompt(0);
					return;
				}
				MyData.gameData.setGold(goldNum - mount.getUpCost());
				MyMainMenu.saveMedalData(8, mount.getUpCost());
				GRecord.writeRecord(0, MyData.gameData);
				mount.setLevelData(mount.getLevel() + 1);
				switch (mount.getId()) {
				case 0:
					MyData.gameData.setMountLev_0(mount.getLevel());
					// Mount levels 0–2 also update their own medal entry, with value 0.
					MyMainMenu.saveMedalData(19, 0);
					break;
				case 1:
					MyData.gameData.setMountLev_1(mount.getLevel());
					MyMainMenu.saveMedalData(21, 0);
					break;
				case 2:
					MyData.gameData.setMountLev_2(mount.getLevel());
					MyMainMenu.saveMedalData(23, 0);
					break;
				case 3:
					MyData.gameData.setMountLev_3(mount.getLevel());
					break;
				}
			} else if (mount.getUpCostType() == 1) {
				if (diamondNumber - mount.getUpCost() < 0) {
					GSound.playSound("u_buttom.ogg");
					if (MyMainMenu.isCaseA) {
						MyMainMenu.me.initPrompt(1);
					} else {

						// 钻石不足
						MyMainMenu.me.initMXlibao(false);
					}
					return;
				}
				MyData.gameData.setDiamond(diamondNumber - mount.getUpCost());
				MyMainMenu.saveMedalData(8, mount.getUpCost());
				GRecord.writeRecord(0, MyData.gameData);
				mount.setLevelData(mount.getLevel() + 1);
				switch (mount.getId()) {
				case 0:
					MyData.gameData.setMountLev_0(mount.getLevel());
					MyMainMenu.saveMedalData(19, 0);
					break;
				case 1:
					MyData.gameData.setMountLev_1(mount.getLevel());
					MyMainMenu.saveMedalData(21, 0);
					break;
				case 2:
					MyData.gameData.setMountLev_2(mount.getLevel());
					MyMainMenu.saveMedalData(23, 0);
					break;
				case 3:
					MyData.gameData.setMountLev_3(mount.getLevel());
					break;
				}
			}
		}
		// Common tail after a paid upgrade: the top menu bar is rebuilt so the new balance shows.
		GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
		MyMainMenu.me.initMenuBar();
		GSound.playSound("u_level_up.ogg");
		// Every upgrade adds 5 activity. A value of 95 mod 100 before adding means this upgrade
		// crosses a hundred, so one gift is granted (195 → gift, then 200).
		if (MyData.gameData.getActiveValue() % 100 == 95) {
			MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() + 1);
		}
		MyData.gameData.setActiveValue(MyData.gameData.getActiveValue() + 5);
		// Rebuilds first, so the particles below attach to the new left panel and img_up is the
		// rebuilt arrow.
		initroleLeftGroup(false, isRole);
		initroleRightGroup(false, isRole);

		MyMainMenu.roleUpLevSprite = MyMainMenu.particle_roleUpLev.create(165,
				250, leftGroup);
		MyMainMenu.roleUpLevSprite1 = MyMainMenu.particle_roleUpLev1.create(165,
				250, leftGroup);
		MyMainMenu.shengjiLvSprite = MyMainMenu.particle_shengjiLv.create(205,
				85, leftGroup);
			if (img_up != null) {
				// After the rebuild idLev holds the new level. Levels one past a multiple of 5
				// place the right-panel sparkle 144 px above the arrow, and others 40 px below it.
				if (idLev % 5 == 1) {
					MyMainMenu.shengjiLvSprite = MyMainMenu.particle_shengjiLv.create(img_up.getX()+55,
							img_up.getY()+144,
							rightGroup);
				} else {
					MyMainMenu.shengjiLvSprite = MyMainMenu.particle_shengjiLv.create(img_up.getX()+55,
							img_up.getY()-40,
							rightGroup);
				}
			}

			// Medals 13, 15 and 17 are refreshed with 0, and the record is saved again.
			MyMainMenu.saveMedalData(13, 0);
			MyMainMenu.saveMedalData(15, 0);
			MyMainMenu.saveMedalData(17, 0);
			GRecord.writeRecord(0, MyData.gameData);
	}

	/**
	 * 角色等级进阶
	 *
	 */
	private void initRoleAdvance(MyImage backGroundImage) {
		// Adds the fragment row to the role right panel: icon, progress bar, count, fragment
		// button and advance button.
		MyImage img_debris = new MyImage(MyMainMenu.publicAtlas
				.findRegion(idName1), backGroundImage.getX()+25, backGroundImage.getY()+330, 0);


		MyImage img_debrisBar = new MyImage(MyMainMenu.me.roleChoiceAtlas
				.findRegion("83"), backGroundImage.getX()+85, backGroundImage.getY()+355, 0);
		MyImage img_debrisBarTotal = new MyImage(MyMainMenu.me.roleChoiceAtlas
				.findRegion("84"), backGroundImage.getX()+85, backGroundImage.getY()+355, 0);
		MyImgButton button_debris = new MyImgButton(
				MyMainMenu.me.roleChoiceAtlas.findRegion("82"),
				MyMainMenu.me.roleChoiceAtlas.findRegion("82"), backGroundImage.getX()+177, backGroundImage.getY()+350, "debrisButton",
				0);
		// 裁剪
		if (idAdvanceLev >= 3) {
			// Fully advanced roles show a full bar. Below that the bar is clipped to numDebris ÷
			// numDebrisTotal, capped at full, so 15 of 30 shows half and 45 of 30 shows all.
			img_debrisBar.setClipArea(
					MyMainMenu.me.roleChoiceAtlas.findRegion("83")
							.getRegionX(),
					MyMainMenu.me.roleChoiceAtlas.findRegion("83")
							.getRegionY()
							- img_debrisBar.getHeight(),
					img_debrisBar.getWidth(), img_debrisBar.getHeight());
		} else {
			img_debrisBar.setClipArea(
					MyMainMenu.me.roleChoiceAtlas.findRegion("83")
							.getRegionX(),
					MyMainMenu.me.roleChoiceAtlas.findRegion("83")
							.getRegionY()
							- img_debrisBar.getHeight(), Math.min(
							numDebris * img_debrisBar.getWidth()
									/ numDebrisTotal, img_debrisBar.getWidth()),
					img_debrisBar.getHeight());

		}
		// Count text is "have/needed", e.g. "15/30", centred on the bar.
		GNumSprite number_finish = new GNumSprite(MyMainMenu.me.roleChoiceAtlas
				.findRegion("85"), numDebris + "/" + numDebrisTotal, "/", 0, 4);
		number_finish.setPosition(img_debrisBarTotal.getX()
				+ img_debrisBarTotal.getWidth() / 2f, img_debrisBarTotal.getY()
				+ img_debrisBarTotal.getHeight() / 2);

		MyImgButton button_advance = new MyImgButton(
				MyMainMenu.me.roleChoiceAtlas.findRegion("jj2"),
				MyMainMenu.me.roleChoiceAtlas.findRegion("jj2"),
				backGroundImage.getX()+222, backGroundImage.getY()+335, "evolveButton", 0);
		GParticleSprite particle_jinjie = ui_anniu_jinjie.create(button_advance.getX()+button_advance.getWidth()/2,
				button_advance.getY()+button_advance.getHeight()/2);
		MyImage ImgMAx = new MyImage(MyMainMenu.me.roleChoiceAtlas
				.findRegion("52"), img_debrisBar.getX()
				+ img_debrisBar.getWidth() / 2f, img_debrisBar.getY()
				+ img_debrisBar.getHeight() / 2, 4);
		ImgMAx.setVisible(false);
		// Unowned roles hide the whole fragment row. Fully advanced ones keep the bar but replace
		// the count and advance button with the max badge.
		if (!isBuy) {
			img_debris.setVisible(false);
			button_debris.setVisible(false);
			img_debrisBar.setVisible(false);
			img_debrisBarTotal.setVisible(false);
			number_finish.setVisible(false);
			button_advance.setVisible(false);
			particle_jinjie.setVisible(false);
		}
		if (idAdvanceLev >= 3) {
			number_finish.setVisible(false);
			button_advance.setVisible(false);
			particle_jinjie.setVisible(false);
			ImgMAx.setVisible(true);
		}
		rightGroup.addActor(img_debris);
		rightGroup.addActor(img_debrisBarTotal);
		rightGroup.addActor(img_debrisBar);
		rightGroup.addActor(number_finish);
		rightGroup.addActor(ImgMAx);
		rightGroup.addActor(button_debris);
		rightGroup.addActor(button_advance);
		rightGroup.addActor(particle_jinjie);
		button_debris.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// true means the fragment dialog slides in, and slides out before the rebuild when
				// closed.
				initRoleDebrisDetails(true);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return false;
			}

		});
		button_advance.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				initRoleAdvanceDetail();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return false;
			}

		});
	}

	/**
	 * 角色进阶详情
	 *
	 */
	private void initRoleAdvanceDetail() {
		// Opens the advancement dialog for the next level: the next badge, the next skill's large
		// icon and text, the two bonus increases, the fragment count, and the gold price from the
		// advance pair.
		roleScreenId = 2;
		int[] skillIDMax = getRoleSkill(id, 3);

		mengbanSkill = MyMainMenu.getMengBan();
		if (advanceGroup != null) {
			advanceGroup.clear();
		}
		advanceGroup = new Group();
		advanceGroup.addActor(mengbanSkill);
		MyImage skillDetailBG = new MyImage(
				MyMainMenu.publicAtlas.findRegion("2"), 424, 240, 4, true);
		MyImgButton buttonCancel = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("05"),
				MyMainMenu.anniuAtlas.findRegion("05"), skillDetailBG
				.getX() + skillDetailBG.getWidth()/2f, skillDetailBG.getY() - skillDetailBG.getHeight()/2f, "no", 4);
		// 进阶等级
		nameStage = new MyImage(MyMainMenu.me.roleChoiceAtlas
				.findRegion((idAdvanceLev + 54 + 1) + ""), 212, 85, 0);
		// The badge above uses idAdvanceLev + 55, one past the panel's badge. nextSkill is length
		// − 3 + idAdvanceLev capped at the last index, so with five entries it is 2, 3 and 4 for
		// advancement 0, 1 and 2: the icon this advancement unlocks.
		int nextSkill = Math.min(skillIDMax.length - 3 + idAdvanceLev,
				skillIDMax.length - 1);
		roleSkillImage = new MyImage(roleSkillAtlas.findRegion(MyData.roleSkillData
				.get(skillIDMax[nextSkill]).getImgName()
				+ "c"), 318, 142, 0, true);
		// Same index as nextSkill for advancement 0–2. The dialog opens only from the advance
		// button, which is hidden from advancement 3 on.
		int skillId = getRoleSkill(id, 3)[getRoleSkill(id, 3).length
				- (3 - idAdvanceLev)];
		String skillDetails = MyData.roleSkillData.get(skillId).getInfo();

		Label skillName = new Label(getSkillName(skillId) + "：",
				new Label.LabelStyle(mainQuestFont, new Color(0xffb018ff)));

		// 动态文字
		Label infoLabel = new Label(skillDetails, new Label.LabelStyle(
				mainQuestFont, Color.WHITE));
		skillName.setPosition(404, 146);
		infoLabel.setPosition(404, 166);
		infoLabel.setWrap(true);
		infoLabel.setWidth(225);
		infoLabel.setAlignment(Align.topLeft);

		// 角色或者坐骑名字
		MyImage nameIMG = new MyImage(MyMainMenu.me.roleChoiceAtlas
				.findRegion(idName3), 267, 100, 0);
		// 字体
		MyImage img_lv = new MyImage(MyMainMenu.me.roleChoiceAtlas
				.findRegion("jj13"), nameIMG.getX() + nameIMG.getWidth(), 105,
				0);
		MyNumber lvNum = new MyNumber(MyMainMenu.me.roleChoiceAtlas
				.findRegion("jj12"), 0, 0, 0, 0, idLev, 10);
		lvNum.setPosition(img_lv.getX() + img_lv.getWidth(), img_lv.getY());
		MyImage img_skill = new MyImage(MyMainMenu.me.roleChoiceAtlas
				.findRegion("jj1"), 215, 135, 0);
		MyImage img_jiacheng = new MyImage(MyMainMenu.me.roleChoiceAtlas
				.findRegion("jj3"), 215, 225, 0);
		MyImage img_score = new MyImage(MyMainMenu.me.roleChoiceAtlas
				.findRegion("jj4"), 320, 272, 0);
		MyImage img_gold = new MyImage(MyMainMenu.me.roleChoiceAtlas
				.findRegion("jj5"), 320, 240, 0);

		MyImage img3 = new MyImage(MyMainMenu.me.roleChoiceAtlas
				.findRegion("jj10"), 318, 234, 0);
		MyImage img4 = new MyImage(MyMainMenu.me.roleChoiceAtlas
				.findRegion("jj10"), 318, 268, 0);

		img1 = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("jj6"),
				360, 240, 0);

		img2 = new MyImage(MyMainMenu.me.roleChoiceAtlas.findRegion("jj6"),
				360, 274, 0);
		int jiachengNum1, jiachengNum2;
		// The first bonus is (list[0] − 24) × 5 for the next level, minus the same figure for the
		// current level once above 0. For example, entries 25 and 27 give 15 − 5 = 10. The second
		// bonus is the difference of goldScoreUp.
		if (idAdvanceLev == 0) {
			jiachengNum1 = (getRoleSkill(id, Math.min(3, idAdvanceLev + 1))[0] - 24) * 5;
			jiachengNum2 = goldScoreUp(idAdvanceLev + 1);
		} else {
			jiachengNum1 = (getRoleSkill(id, Math.min(3, idAdvanceLev + 1))[0] - 24) * 5
					- (getRoleSkill(id, Math.min(3, idAdvanceLev))[0] - 24) * 5;

			jiachengNum2 = goldScoreUp(idAdvanceLev + 1)
					- goldScoreUp(idAdvanceLev);
		}
		num_jiacheng1 = new MyNumber(MyMainMenu.me.roleChoiceAtlas
				.findRegion("jj7"), 0, 0, 4, -4, jiachengNum1, 10);
		num_jiacheng1.setPosition(img1.getX() + 33, img1.getY() + 11);

		num_jiacheng2 = new MyNumber(MyMainMenu.me.roleChoiceAtlas
				.findRegion("jj7"), 0, 0, 4, -4, jiachengNum2, 10);
		num_jiacheng2.setPosition(img2.getX() + 33, img2.getY() + 11);

		// 碎片
		GNumSprite number_finish = new GNumSprite(MyMainMenu.me.roleChoiceAtlas
				.findRegion("85"), numDebris + "/" + numDebrisTotal, "/",-2, 4);
		number_finish.setPosition(324, 358);
		MyImage img_debris = new MyImage(MyMainMenu.publicAtlas
				.findRegion(idName1), 0, 0, 4);
		img_debris.setPosition(
				number_finish.getX() - number_finish.getNumImageWidth()/2 - img_debris.getWidth()/2 - 7,
				number_finish.getY() - 16);
		MyImgButton button_debris = new MyImgButton(
				MyMainMenu.me.roleChoiceAtlas.findRegion("82"),
				MyMainMenu.me.roleChoiceAtlas.findRegion("82"), 0, 0, "debrisButton",
				4);
		button_debris.setPosition(
				number_finish.getX() + number_finish.getNumImageWidth()/2 + button_debris.getWidth()/2 + 5,
				number_finish.getY() - 5);

		MyImgButton button_advance = new MyImgButton(
				MyMainMenu.me.roleChoiceAtlas.findRegion("jj2a"),
				MyMainMenu.me.roleChoiceAtlas.findRegion("jj2a"), 443, 311, "advance",
				0);
		// The price is the odd entry of the advance pair, e.g. index 3 at advancement 1.
		MyNumber upCostNum = new MyNumber(MyMainMenu.me.roleChoiceAtlas
				.findRegion("jj8"), 0, 0, 0, -2, MyData.roleData.get(id)
				.getAdvance()[idAdvanceLev * 2 + 1], 10);
		upCostNum.setPosition(button_advance.getX() + 37,
				button_advance.getY() + 20);
		// Reloads the role fields for the current id; the images above already used the values
		// loaded earlier.
		roleLev(id);
		if (id == 4) {
			nameIMG.setPosition(320, 122);
		}


		advanceGroup.addActor(skillDetailBG);
		advanceGroup.addActor(roleSkillImage);
		advanceGroup.addActor(skillName);
		advanceGroup.addActor(infoLabel);
		// name + 等级
		advanceGroup.addActor(nameStage);
		ui_JinJie_DengJiDCBA.create(nameStage.getX()+nameStage.getWidth()/2,nameStage.getY()+nameStage.getHeight()/2, advanceGroup);
		advanceGroup.addActor(nameIMG);
		advanceGroup.addActor(img_lv);
		advanceGroup.addActor(lvNum);
		advanceGroup.addActor(img3);
		advanceGroup.addActor(img4);
		advanceGroup.addActor(img_gold);
		advanceGroup.addActor(img_jiacheng);
		advanceGroup.addActor(img_score);
		advanceGroup.addActor(img_skill);
		advanceGroup.addActor(img1);
		advanceGroup.addActor(img2);
		advanceGroup.addActor(num_jiacheng1);
		advanceGroup.addActor(num_jiacheng2);
		advanceGroup.addActor(button_advance);
		//特效
		ui_anniu_jinjie2.create(button_advance.getX()+button_advance.getWidth()/2,
				button_advance.getY()+button_advance.getHeight()/2, advanceGroup);
		advanceGroup.addActor(buttonCancel);
		advanceGroup.addActor(img_debris);
		advanceGroup.addActor(button_debris);
		advanceGroup.addActor(number_finish);
		advanceGroup.addActor(upCostNum);
		// true means closing this dialog also rebuilds both panels.
		exitButtonGroup(buttonCancel, advanceGroup, true);
		// The price dims while pressed and is restored on release before roleAdvance runs.
		button_advance.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				upCostNum.setColor(Color.WHITE);
				roleAdvance();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				upCostNum.setColor(Color.LIGHT_GRAY);
				return true;
			}
		});
		button_debris.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// false means the fragment dialog appears over this one without sliding in, and
				// rebuilds at once when closed.
				initRoleDebrisDetails(false);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

		});
		advanceGroup.setPosition(0, -480);
		advanceGroup.addAction(Actions.moveBy(0, 480, 0.2f));
		mengbanSkill.setPosition(0, 480);
		mengbanSkill.addAction(Actions.parallel(Actions.moveBy(0, -480, 0.2f),
				Actions.sequence(Actions.alpha(0), Actions.alpha(1, 0.2f))));

		GStage.addToLayer(GLayer.top, advanceGroup);
	}

	/**
	 * 进阶后的金币/分数加成
	 *
	 */
	private int goldScoreUp(int roleADV) {
		// Maps the list's second entry, for an advancement capped at 3, to a bonus. Ids 28–33 give
		// 15, 25, 40, 50, 65 and 75; any other id gives 0.
		int num_goldUP = 0;
		switch (getRoleSkill(id, Math.min(3, roleADV))[1]) {
		case 28:
			num_goldUP = 15;
			break;
		case 29:
			num_goldUP = 25;
			break;

		case 30:
			num_goldUP = 40;
			break;
		case 31:
			num_goldUP = 50;
			break;

		case 32:
			num_goldUP = 65;
			break;
		case 33:
			num_goldUP = 75;
			break;
		}
		return num_goldUP;
	}

	/**
	 * 进阶
	 *
	 */
	private void roleAdvance() {
		// Advances when fragments reach the total and gold covers the price: it deducts the gold,
		// records medal 8 and runs advanceSuccess, which saves. Short of gold, the top layer is
		// cleared and the gold prompt shown. Short of fragments, the fragment dialog opens over
		// this one.
		roleScreenId = 0;
		if (numDebris >= numDebrisTotal) {

			int goldNum = MyData.gameData.getGold();
			int costNum = MyData.roleData.get(id).getAdvance()[idAdvanceLev
					* 2 + 1];
			if (goldNum >= costNum) {
				MyData.gameData.setGold(goldNum - costNum);
				MyMainMenu.saveMedalData(8, costNum);
				advanceSuccess();
			} else {
					GSound.playSound("u_buttom.ogg");
					GStage.clearLayer(GLayer.top);
					MyMainMenu.me.initPrompt(0);
			}
		} else {
			GSound.playSound("u_buttom.ogg");
			initRoleDebrisDetails(false);
		}
	}

	/**
	 * 进阶成功
	 *
	 */
	private void advanceSuccess() {
		// Increments the saved advancement for the current index and keeps the surplus fragments,
		// so 35 held against 30 needed leaves 5.
		GSound.playSound("jinjie.ogg");
		switch (id) {
		case 0:
			MyData.gameData.setRoleAdvance0(MyData.gameData.getRoleAdvance0()+1);
			MyData.gameData.setRoleFrag0(numDebris - numDebrisTotal);
			break;
		case 1:
			MyData.gameData.setRoleAdvance1(MyData.gameData.getRoleAdvance1()+1);
			MyData.gameData.setRoleFrag1(numDebris - numDebrisTotal);
			break;
		case 2:
			MyData.gameData.setRoleAdvance2(MyData.gameData.getRoleAdvance2()+1);
			MyData.gameData.setRoleFrag2(numDebris - numDebrisTotal);
			break;
		case 3:
			MyData.gameData.setRoleAdvance3(MyData.gameData.getRoleAdvance3()+1);
			MyData.gameData.setRoleFrag3(numDebris - numDebrisTotal);
			break;
		case 4:
			MyData.gameData.setRoleAdvance4(MyData.gameData.getRoleAdvance4()+1);
			MyData.gameData.setRoleFrag4(numDebris - numDebrisTotal);
			break;
		default:
			break;
		}
		// Saved before the animation starts, so the new level is stored independently of the
		// animation.
		GRecord.writeRecord(0, MyData.gameData);
		GStage.removeActor(GLayer.ui, MyMainMenu.menuBar);
		MyMainMenu.me.initMenuBar();
		// All three groups stop taking touches during the 3.6 s animation. action4 removes the
		// dialog, and the rebuild creates new panels that accept touch.
		advanceGroup.setTouchable(Touchable.disabled);
		leftGroup.setTouchable(Touchable.disabled);
		rightGroup.setTouchable(Touchable.disabled);
		UI_JinJie_DianJi1.create(424,240,advanceGroup);
		
		// action1 moves the badge, icon and bonus actors up 480 while the dialog group drops 480.
		// They stay put on screen while the rest of the dialog leaves.
		Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				roleSkillImage.moveBy(0, 480);
				nameStage.moveBy(0, 480);
				img1.moveBy(0, 480);
				img2.moveBy(0, 480);
				num_jiacheng1.moveBy(0, 480);
				num_jiacheng2.moveBy(0, 480);
				advanceGroup.addAction(Actions.moveBy(0, -480));

				return true;
			}
		});
		// action2 flies the badge along an arc, and the skill icon to grid slot skillNum at 64.56%
		// scale; the +480 offsets the group's drop. Index 0 with skillNum still 0 uses slot 2.
		Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			@Override
			public boolean run(float delta, Actor actor) {
				GArcMoveToAction  moveToAction= GArcMoveToAction.arcMoveTo(218-210, 613-71, 220, 613, 0.6f, Interpolation.pow2Out);
				nameStage.addAction(moveToAction);
				if(id == 0 && skillNum == 0){
					skillNum = 2;
				}
				roleSkillImage.addAction(Actions.parallel(Actions.moveTo(skillNum
						% 2 * 60 + 258, skillNum / 2 * 60 + 63
						+ 480, 0.6f,Interpolation.pow2Out), Actions.scaleTo(0.6456f,
						0.6456f, 0.6f)));
				img1.setOrigin(img1.getWidth() / 2, img1.getHeight() / 2);
				img2.setOrigin(img2.getWidth() / 2, img2.getHeight() / 2);
				num_jiacheng1.setOrigin(num_jiacheng1.getWidth() / 2,
						num_jiacheng1.getHeight() / 2);
				num_jiacheng2.setOrigin(num_jiacheng2.getWidth() / 2,
						num_jiacheng2.getHeight() / 2);
				img1.addAction(Actions.moveBy(-218 + 363, 514 - 433, 0.6f,Interpolation.pow2Out));
				img2.addAction(Actions.moveBy(-218 + 363, 514 - 440, 0.6f,Interpolation.pow2Out));
				num_jiacheng1.addAction(Actions.moveBy(-221 + 363, 514 - 431,
						0.6f,Interpolation.pow2Out));
				num_jiacheng2.addAction(Actions.moveBy(-221 + 363, 514 - 440,
						0.6f,Interpolation.pow2Out));
				mengbanSkill.addAction(Actions.sequence(Actions.delay(0.6f)));
				return true;
			}
		});
	
		// action3 plays the digits effect. After 1.3 s the bonus images and digits grow to 150%
		// while fading out over 0.2 s.
		Action action3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				
				UI40_JinJie_ShuZi.create(516,824,advanceGroup);
				
				float jiachengSize=1.5f;
				img1.addAction(Actions.sequence(Actions.delay(1.3f),Actions.parallel(Actions.scaleTo(jiachengSize,
						jiachengSize, 0.2f),Actions.alpha(0f,0.2f))));
				img2.addAction(Actions.sequence(Actions.delay(1.3f),Actions.parallel(Actions.scaleTo(jiachengSize,
						jiachengSize, 0.2f),Actions.alpha(0f,0.2f))));
				num_jiacheng1.addAction(Actions.sequence(Actions.delay(1.3f),Actions.parallel(Actions.scaleTo(jiachengSize,
						jiachengSize, 0.2f),Actions.alpha(0f,0.2f))));
				num_jiacheng2.addAction(Actions.sequence(Actions.delay(1.3f),Actions.parallel(Actions.scaleTo(jiachengSize,
						jiachengSize, 0.2f),Actions.alpha(0f,0.2f))));
				
				mengbanSkill.addAction(Actions.sequence(Actions.delay(1.3f)));
				
				return true;
			}
		});
		
		// action4 empties and removes the dialog, then queues the rebuild on this screen group
		// rather than on the dialog being cleared.
		Action action4 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				advanceGroup.clear();
				GStage.removeActor(GLayer.top, advanceGroup);
				addAction(flashAction(isRole));
				return true;
			}
		});
		// Timeline: a 1.5 s wait, action1 and action2 back to back, 0.6 s, action3, then 1.5 s and
		// action4.
		advanceGroup.addAction(Actions.sequence(Actions.delay(1.5f,action1),  action2,Actions.delay(0.6f,action3),Actions.delay(1.5f,action4)));

	}

	/**
	 * 角色碎片详情界面
	 *
	 */
	private void initRoleDebrisDetails(final boolean f) {
		// Fragment dialog: fragment progress plus a clipped strip of the stages that drop this
		// role's fragments. f is true when opened from the side panel, which slides it in, and
		// false over the advancement dialog, which shows it in place.
		roleScreenId = 1;
		mengbanSkill2 = MyMainMenu.getMengBan();
		debrisGroup = new Group();
		MyImage skillDetailBG = new MyImage(
				MyMainMenu.publicAtlas.findRegion("2"), 424, 240, 4, true);
		MyImgButton buttonCancel = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("05"),
				MyMainMenu.anniuAtlas.findRegion("05"), skillDetailBG
				.getX() + skillDetailBG.getWidth()/2f, skillDetailBG.getY() - skillDetailBG.getHeight()/2f, "no", 4);

		MyImage img_center = new MyImage(MyMainMenu.me.roleChoiceAtlas
				.findRegion("jj17"), 424, 240, 4, true);
		MyImage img_word1 = new MyImage(MyMainMenu.me.roleChoiceAtlas
				.findRegion("jj16"), 424, 170, 4, true);
		String wordString = "jj21";
		int wordY = 330, wordX = 424;
		float debrisX = skillDetailBG.getX() - 90,debrisY = skillDetailBG.getY()+15;
		// Layout type 2 hides the centre art and the first caption, lowers the fragment row by 75
		// px, and picks its caption by PK mode. Type 1 keeps the default caption and also gets the
		// stage strip and arrows.
		if(MyMainMenu.modelType == 2) {
			img_word1.setVisible(false);
			wordY = 270;
			wordX = 429;
			debrisY = skillDetailBG.getY() - 60;
			img_center.setVisible(false);
			if(MyMainMenu.isPkMode) {
				wordString = "jj22";
			}else{
				wordString = "jj20";
			}
		}
		MyImage img_word2 = new MyImage(MyMainMenu.me.roleChoiceAtlas
				.findRegion(wordString), wordX, wordY, 4, true);

		MyImage img_debris = new MyImage(MyMainMenu.publicAtlas
				.findRegion(idName1), debrisX, debrisY, 0);

		MyImage img_debrisBar = new MyImage(MyMainMenu.me.roleChoiceAtlas
				.findRegion("83"), img_debris.getX() + img_debris.getWidth(), img_debris.getY() + 24, 0);
		MyImage img_debrisBarTotal = new MyImage(MyMainMenu.me.roleChoiceAtlas
				.findRegion("84"), img_debris.getX() + img_debris.getWidth(), img_debris.getY() + 23, 0);
		// 裁剪
		if (idAdvanceLev >= 3) {
			img_debrisBar.setClipArea(
					MyMainMenu.me.roleChoiceAtlas.findRegion("83")
							.getRegionX(),
					MyMainMenu.me.roleChoiceAtlas.findRegion("83")
							.getRegionY()
							- img_debrisBar.getHeight(),
					img_debrisBar.getWidth(), img_debrisBar.getHeight());
		} else {
			img_debrisBar.setClipArea(
					MyMainMenu.me.roleChoiceAtlas.findRegion("83")
							.getRegionX(),
					MyMainMenu.me.roleChoiceAtlas.findRegion("83")
							.getRegionY()
							- img_debrisBar.getHeight(), Math.min(
							numDebris * img_debrisBar.getWidth()
									/ numDebrisTotal, img_debrisBar.getWidth()),
					img_debrisBar.getHeight());

		}
		GNumSprite number_finish;
		// Fully advanced roles show only the held count, with no total.
		if (idAdvanceLev >= 3) {
			number_finish = new GNumSprite(MyMainMenu.me.mainQuestTextureAtlas
					.findRegion("12"), numDebris, "/", 0, 4);

		} else {
			number_finish = new GNumSprite(MyMainMenu.me.mainQuestTextureAtlas
					.findRegion("12"), numDebris + "/" + numDebrisTotal, "/", 0, 4);
		}
		number_finish.setPosition(img_debrisBarTotal.getX()
				+ img_debrisBarTotal.getWidth() / 2f, img_debrisBarTotal.getY()
				+ img_debrisBarTotal.getHeight() / 2);

		debrisGroup.addActor(mengbanSkill2);
		debrisGroup.addActor(skillDetailBG);
		debrisGroup.addActor(img_center);
		// Stage ids come from the drop table for this index.
		int[] debrisRank = MyData.dropRankID.get(id);

		//掉落关卡列表
		final GClipGroup grou_rank = new GClipGroup();
		final Array<Actor> rankArray = new Array<Actor>();
		int totalNum = 0;
		// Each stage adds three actors to rankArray (image, number and a 53 × 53 tap area), spaced
		// 70 px per stage from 128 px left of the backdrop's x. rankArray.get(0) is therefore
		// always the first stage's image, and the snapping below steers by it.
		for (int i = 0; i < debrisRank.length; i++) {
			MyImage buttonRank;
			// Open stages (flag 1) count toward totalNum and use one of two images, with stage ids
			// divisible by 5 getting the other. Closed stages get a third image.
			if (MyData.gameData.getRankOpen()[debrisRank[i]] == 1) {
				totalNum ++;
				if (debrisRank[i] % 5 == 0) {
					buttonRank = new MyImage(MyMainMenu.me.buyItemAtlas
							.findRegion("010001"), skillDetailBG.getX() - 128
							+ i * 70, skillDetailBG.getY() - 38, 0, true);

				} else {
					buttonRank = new MyImage(MyMainMenu.me.buyItemAtlas
							.findRegion("010000"), skillDetailBG.getX() - 128
							+ i * 70, skillDetailBG.getY() - 38, 0, true);

				}
			} else {
				buttonRank = new MyImage(MyMainMenu.me.buyItemAtlas
						.findRegion("m007"), skillDetailBG.getX() - 128
						+ i * 70, skillDetailBG.getY() - 38, 0, true);
			}
			buttonRank.setCanDrawOutside(true);
			buttonRank.setScale(0.8f);
			MyNumber rankNum = new MyNumber(MyMainMenu.me.roleChoiceAtlas
					.findRegion("jj14"), 603, 384, 4, 0, debrisRank[i], 10, true);
			rankNum.setPosition(buttonRank.getX() + 28, buttonRank.getY() + 5);
			Actor touchActor = new Actor();
			touchActor.setBounds(buttonRank.getX(), buttonRank.getY(), 53, 53);
			rankArray.add(buttonRank);
			rankArray.add(rankNum);
			rankArray.add(touchActor);
			buttonRank.setTouchable(Touchable.disabled);
			rankNum.setTouchable(Touchable.disabled);
			grou_rank.addActor(buttonRank);
			grou_rank.addActor(rankNum);
			grou_rank.addActor(touchActor);

			final int num = i;
			// A tap with under 10 px of travel on an open stage slides both panels and the dialogs
			// out. After 0.3 s it clears the top layer and hands the stage id to the main menu's
			// item screen with keyId 7. The advancement dialog is moved only when f is false, the
			// case where it is open underneath.
			touchActor.addListener(new ClickListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					rankUp = x;
					if (Math.abs(rankDown - rankUp) < 10 && MyData.gameData.getRankOpen()[debrisRank[num]] == 1) {
						Action action_clear = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor actor) {
								GStage.clearLayer(GLayer.top);
								MyMainMenu.me.keyId = 7;
								roleScreenId = 0;
								MyMainMenu.rankId = debrisRank[num];
								MyMainMenu.me.leftAddition();
								MyMainMenu.me.initItem();
								return true;
							}
						});
						Action action_clear1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor actor) {
								rightGroup.addAction(Actions.moveBy(848, 0, 0.3f));
								leftGroup.addAction(Actions.moveBy(-848, 0, 0.3f));
								if(!f){
									advanceGroup.addAction(Actions.moveBy(0, -480,
											0.2f));
									mengbanSkill.addAction(Actions.parallel(Actions
											.moveBy(0, 480, 0.2f)));
								}
								debrisGroup.addAction(Actions.moveBy(0, -480, 0.2f));
								grou_rank.addAction(Actions.moveBy(0, -480, 0.2f));
								mengbanSkill2.addAction(Actions.parallel(Actions.moveBy(0, 480, 0.2f)));
								return true;
							}
						});
						debrisGroup.addAction(Actions.sequence(action_clear1, Actions.delay(0.3f),
								action_clear));
					}
					super.touchUp(event, x, y, pointer, button);
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					GSound.playSound("u_btn_click.ogg");
					rankDown = x;
					return super.touchDown(event, x, y, pointer, button);
				}

				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
				}
			});

		}
		// With more than four open stages, the strip starts shifted left by (totalNum − 4) slots,
		// so six open stages start at slot 2.
		if(totalNum > 4){
			for (int i = 0; i < rankArray.size; i++) {
				rankArray.get(i).moveBy((4 - totalNum) * 70, 0);
			}
		}
		debrisGroup.addActor(img_word1);
		debrisGroup.addActor(img_word2);
		debrisGroup.addActor(img_debris);
		debrisGroup.addActor(img_debrisBarTotal);
		debrisGroup.addActor(img_debrisBar);
		debrisGroup.addActor(number_finish);
		debrisGroup.addActor(buttonCancel);
		exitButtonGroups(buttonCancel, debrisGroup,grou_rank,f);
		// The arrows and stage strip exist only in layout type 1.
		if(MyMainMenu.modelType == 1) {
			ui_JinJie_JianTou_L.create(275,220,debrisGroup).setScale(0.5f, 0.5f);
			ui_JinJie_JianTou_R.create(588,220,debrisGroup).setScale(0.5f, 0.5f);
			rankLeftOrRight(263, 210, 30, 27, debrisGroup, true, rankArray, debrisRank);
			rankLeftOrRight(572, 210, 30, 27, debrisGroup, false, rankArray, debrisRank);
		}
		GStage.addToLayer(GLayer.top, debrisGroup);
		// 拖动关卡列表，松手时越界回弹，否则按滑动方向对齐到格子
		grou_rank.addListener(new ActorGestureListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
								int button) {
				// The first stage's x may range from 296 − (length − 4) × 70 up to 296, with four
				// slots showing; seven stages allow 86 to 296. Outside that range the strip eases
				// back in 0.2 s.
				float minX = 296 - (debrisRank.length-4) * 70;
				if (rankArray.get(0).getX() < minX) {
					for (int i = 0; i < rankArray.size; i++) {
						rankArray.get(i).addAction(Actions.moveBy(minX- rankArray.get(0).getX(), 0, 0.2f));
					}
				} else if (rankArray.get(0).getX() > 296) {
					for (int i = 0; i < rankArray.size; i++) {
						rankArray.get(i).addAction(Actions.moveBy(296- rankArray.get(0).getX(), 0, 0.2f));
					}
				}else{
					// Inside the range, yuNum is the offset past the last slot boundary (the
					// remainder of 70), and the strip moves 1 px per frame in the stored fling
					// direction: leftward until 70 is reached, rightward down to 0. At 40 px in, a
					// left fling moves 30 px to the next slot. With moveX at 0 nothing snaps.
					yuNum = (296- rankArray.get(0).getX()) % 70;
					
					if (moveX < 0) {
						Action actionReset = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor actor) {
								for (int i = 0; i < rankArray.size; i++) {
									rankArray.get(i).moveBy(-1, 0);
								}
								yuNum++ ;
								return yuNum >= 70;
							}
						});
						grou_rank.addAction(actionReset);
					} else if (moveX > 0) {
						Action actionReset = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor actor) {
								for (int i = 0; i < rankArray.size; i++) {
									rankArray.get(i).moveBy(1, 0);
								}
								yuNum-- ;
								return yuNum <= 0;
							}
						});
						grou_rank.addAction(actionReset);
					}
				}
				super.touchUp(event, x, y, pointer, button);
			} 
			@Override
			public void fling(InputEvent event, float velocityX, float velocityY,
					int button) {
				// Stores the fling velocity, whose sign touchUp uses to pick the snap direction.
				moveX = velocityX;
				super.fling(event, velocityX, velocityY, button);

			}

			@Override
			public void pan(InputEvent event, float x, float y, float deltaX,
					float deltaY) {
				// Dragging moves every stage actor by the drag delta without bounds; touchUp
				// corrects the position.
				for (int i = 0; i < rankArray.size; i++) {
					rankArray.get(i).moveBy(deltaX, 0);
				}
				super.pan(event, x, y, deltaX, deltaY);
			}

		});

		// Only the side-panel entry (f true) slides the dialog, strip and backdrop in.
		if (f == true) {
			// 界面移入
			grou_rank.setPosition(0, -480);
			grou_rank.addAction(Actions.moveBy(0, 480, 0.2f));
			debrisGroup.setPosition(0, -480);
			debrisGroup.addAction(Actions.moveBy(0, 480, 0.2f));
			mengbanSkill2.setPosition(0, 480);
			mengbanSkill2.addAction(Actions.parallel(Actions.moveBy(0, -480, 0.2f)));
		}
		// The clip window runs from x 290 to 565, enough for four 53 px stage buttons 70 px apart
		// from 296.
		grou_rank.setClipArea(290, 190, 275, 60);
		if(MyMainMenu.modelType == 1){
			GStage.addToLayer(GLayer.top, grou_rank);
		}
	}

	private  void rankLeftOrRight(int x, int y,
								  int w, int h, Group group, final boolean bool, final Array<Actor> rankArray, final int[] debrisRank ){
		// Invisible tap area that steps the strip by one 70 px slot. index is the number of slots
		// already scrolled, computed from the first image's x. The left arrow (true) moves the
		// strip right while index > 0. The right arrow moves it left while index + 4 < length, so
		// six stages stop at index 2.
		Actor actor = new Actor();
		actor.setBounds(x, y, w, h);
		actor.addListener(new InputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
								int button) {
				int index = (int) (296 - rankArray.get(0).getX())/70;
				if (bool) {
					if(index > 0){
						for (int i = 0; i < rankArray.size; i++) {
							rankArray.get(i).moveBy(70, 0);
						}
					}
				} else {
					if(index + 4 < debrisRank.length){
						for (int i = 0; i < rankArray.size; i++) {
							rankArray.get(i).moveBy(-70, 0);
						}
					}
				}
			}
		});
		group.addActor(actor);
	}
	/**
	 * 属性条数值
	 *
	 */
	private void changeBar(Group group, float num, int id) {
		// Writes an attribute value at the row's right end (x 774, 37 px per row from y 151). Rows
		// 1 and 4 are truncated to whole numbers, so 7.8 shows 7; the others print Java's float
		// text, such as 2.5.
		String str_Num = num + "";
		if (id == 1 || id == 4) {
			str_Num = (int) num + "";
		}
		GNumSprite magnetTimeNum = new GNumSprite(MyMainMenu.publicAtlas.findRegion("027"), str_Num, ".", -7, 4);
		magnetTimeNum.setPosition(774, id * 37 + 151);
		group.addActor(magnetTimeNum);
	}

	/**
	 * 对画面进行清空
	 *
	 */
	private void exitButtonGroup(MyImgButton button, final Group group,
			final boolean isFlash) {
		// Close handler: slides the dialog down and the current mengbanSkill up over 0.2 s, then
		// clears and removes the dialog and resets roleScreenId. With isFlash it also rebuilds
		// both panels.
		button.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				group.addAction(Actions.moveBy(0, -480, 0.2f));
				mengbanSkill.addAction(Actions.parallel(Actions
						.moveBy(0, 480, 0.2f)));
				Action action_clear = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						roleScreenId = 0;
						group.clear();
						GStage.removeActor(GLayer.top, group);
						return true;
					}
				});
				if (isFlash) {
					addAction(Actions.sequence(Actions.delay(0.2f), action_clear,
							flashAction(isRole)));
				} else {
					addAction(Actions.sequence(Actions.delay(0.2f), action_clear));
				}
			}
		});
	}

		private void exitButtonGroups(MyImgButton button, final Group group, final GClipGroup group2,boolean f){
			// Close handler for the fragment dialog. When f is true it slides out first and then
			// clears and rebuilds; when false it clears at once and rebuilds. The stage strip is
			// removed only in layout type 1, the only layout that added it.
			button.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {
				Action action_clear = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						roleScreenId = 0;
						group.clear();
						GStage.removeActor(GLayer.top, group);
						if(MyMainMenu.modelType == 1) {
							GStage.removeActor(GLayer.top, group2);
						}
						return true;
					}
				});

					if(f) {
						group.addAction(Actions.moveBy(0, -480, 0.2f));
						group2.addAction(Actions.moveBy(0, -480, 0.2f));
						mengbanSkill2.addAction(Actions.parallel(Actions.moveBy(0, 480, 0.2f)));
						addAction(Actions.sequence(Actions.delay(0.2f), action_clear, flashAction(isRole)));
						}else {
						addAction(Actions.sequence(action_clear, flashAction(isRole)));
					}
				}
		});
	}

	/**
	 *
	 * 清空UI和监听
	 */
	public void exitRoleChoose() {
		// Leaves the screen: the panels slide out over 0.3 s, then the backdrop is removed, the
		// particle systems dropped and roleScreenId reset. isRedPackModel is cleared first, so
		// later init calls open the detail layout.
		isRedPackModel = false;
		rightGroup.addAction(Actions.moveBy(848, 0, 0.3f));
		leftGroup.addAction(Actions.moveBy(-848, 0, 0.3f));
		mengban.addAction(Actions.sequence(Actions.delay(0.3f), Actions.removeActor()));

		Action action_clear = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				ui_anniu_goumai = null;
				ui_anniu_jinjie = null;
				ui_anniu_shengji = null;
				ui_juese_chuji = null;
				ui_anniu_jinjie2 = null;
				ui_JinJie_DengJiDCBA = null;
				ui_JinJie_JianTou_L = null;
				ui_JinJie_JianTou_R = null;
				UI_JinJie_DianJi1 = null;
				UI40_JinJie_ShuZi = null;
				roleScreenId = 0;
				mengban.remove();
				free();
				return true;
			}
		});
		addAction(Actions.sequence(Actions.delay(0.3f), action_clear));

	}

	public void free() {
	}

	/**
	 * 进行模拟旋转
	 *
	 */
	private void solidActor(MyImage imagePlane, Array<MyImage> plaArr, float deltaX) {
		// Lays out the strip for the current sumG and picks the front entry. Entry i of n sits at
		// x = 128·sin(sumG + 360/n·i) + 264 − w/2 and scales by cos²(sumG/2 + 180·i/n), and hides
		// when |cos| < 0.69. With six heads at sumG 0, entry 0 is at scale 1, entries 1 and 5 at
		// 0.75, and the rest are hidden.
		for (int i = 0; i < plaArr.size; i++) {

			float offX = MathUtils.sinDeg(sumG + 360 / plaArr.size * i);
			// X坐标
			plaArr.get(i).setX(128 * offX + 264 - imagePlane.getWidth() / 2);
			plaArr.get(i).setOrigin(plaArr.get(i).getWidth() / 2,
					plaArr.get(i).getHeight() / 2);
			// sumG / 2 is integer division, so odd angles round toward zero.
			float sizeActor = Math.abs(MathUtils.cosDeg(sumG / 2 + 180 * i
					/ plaArr.size));
			plaArr.get(i).setScale(sizeActor * sizeActor);
			if (sizeActor < 0.69) {
				plaArr.get(i).setVisible(false);
			} else {
				plaArr.get(i).setVisible(true);
			}
		}
		// The deploy frame follows whichever of the deployed entry's two copies, i or i + roleNum,
		// is currently larger.
		int acttackID;
		if (isRole) {
			acttackID = MyData.gameData.getRoleSelectId();
		} else {
			acttackID = MyData.gameData.getMountSelectId();
		}
		if (plaArr.get(acttackID).getScaleX() < plaArr.get(roleNum + acttackID)
				.getScaleX()) {
			acttackID = roleNum + acttackID;
		}
		// The frame scales with that head and sits 30 px × scale right of and 33 px × scale below
		// the head's corner.
		if(img_select != null){

			img_select.setOrigin(img_select.getWidth()/2, img_select.getHeight()/2);
			img_select2.setOrigin(img_select2.getWidth()/2, img_select2.getHeight()/2);
			img_select.setScale(plaArr.get(acttackID).getScaleX());
			img_select2.setScale(plaArr.get(acttackID).getScaleX());
			img_select.setX(plaArr.get(acttackID).getX()+plaArr.get(acttackID).getScaleX()*30);
			img_select2.setX(plaArr.get(acttackID).getX()+plaArr.get(acttackID).getScaleX()*30);
			img_select.setY(plaArr.get(acttackID).getY()-plaArr.get(acttackID).getScaleY()*33);
			img_select2.setY(plaArr.get(acttackID).getY()-plaArr.get(acttackID).getScaleY()*33);
		}
		// Bubble-sorts a copy by scale, largest first, while a parallel list of entry ids
		// 0,1,2,0,1,2 is swapped in step. z-order is set along the way, and the largest head is
		// forced on top. The largest head's id becomes the field id.
		Array<MyImage> tmpArr = new Array<MyImage>();
		Array<Integer> nameArr = new Array<Integer>();
		int n = 0;
		for (int i = 0; i < roleNum; i++) {
			nameArr.add(i);
		}
		for (int i = 0; i < roleNum; i++) {
			nameArr.add(i);
		}
		for (n = 0; n < plaArr.size; n++) {
			tmpArr.add(plaArr.get(n));
		}
		// 给定前景
		for (int i = 0; i < tmpArr.size - 1; i++) {
			for (int j = 0; j < tmpArr.size - i - 1; j++) {
				if (tmpArr.get(j).getScaleX() < tmpArr.get(j + 1).getScaleX()) {
					tmpArr.swap(j, j + 1);
					nameArr.swap(j, j + 1);
				}
			}
			tmpArr.get(i).setZIndex(tmpArr.size - i - 1);
		}
		id = nameArr.get(0);
		tmpArr.get(0).setZIndex(tmpArr.size);

		// Then turns by deta (3°) in the sign of deltaX. Callers passing −1 rely on this −3 to net
		// out their own step. sumG wraps to 0 at ±360, where both the position and scale terms
		// repeat.
		if (deltaX < 0) {
			sumG -= deta;
		} else if (deltaX > 0) {
			sumG += deta;
		}
		if (sumG >= 360) {
			sumG = 0;
		} else if (sumG <= -360) {
			sumG = 0;
		}
	}

	/**
	 * 复原小头像
	 *
	 */
	private void resetSmallHead(Group smallHeadGroup,
			final Array<MyImage> smallHeadArray, boolean isRole, boolean isClick) {
		
			// Eases the strip to the nearest entry after a drag. yusumG is sumG % degree and keeps
			// sumG's sign. Each branch adds deta ± 1 and solidActor subtracts deta, a net ±1° per
			// frame, until sumG is a multiple of degree; then both panels rebuild. sumG 70 gives
			// 10 and steps down to 60 in 10 frames; sumG −100 gives −40 and steps to −120.
			yusumG = sumG % degree;
			if (yusumG < degree / 2 && yusumG > 0) {
				smallHeadGroup.addAction(Actions.sequence(new Action() {
					@Override
					public boolean act(float delta) {

						sumG = sumG + deta - 1;

						solidActor(smallHeadArray.get(0), smallHeadArray, -1);

						yusumG = sumG % degree;
						if (yusumG == 0) {
							return true;
						}
						return false;
					}
				}, flashAction(isRole)));
			} else if (yusumG > -(degree / 2) && yusumG < 0) {
				smallHeadGroup.addAction(Actions.sequence(new Action() {
					@Override
					public boolean act(float delta) {

						sumG = sumG + deta + 1;

						solidActor(smallHeadArray.get(0), smallHeadArray, -1);

						yusumG = sumG % degree;
						if (yusumG == 0) {
							return true;
						}
						return false;
					}
				}, flashAction(isRole)));
			} else if (yusumG > -degree && yusumG <= -(degree / 2)) {
				smallHeadGroup.addAction(Actions.sequence(new Action() {
					@Override
					public boolean act(float delta) {

						sumG = sumG + deta - 1;

						solidActor(smallHeadArray.get(0), smallHeadArray, -1);

						yusumG = sumG % degree;
						if (yusumG == 0) {
							return true;
						}
						return false;
					}
				}, flashAction(isRole)));
			} else if (yusumG >= degree / 2 && yusumG < degree) {
				smallHeadGroup.addAction(Actions.sequence(new Action() {
					@Override
					public boolean act(float delta) {

						sumG = sumG + deta + 1;

						solidActor(smallHeadArray.get(0), smallHeadArray, -1);

						yusumG = sumG % degree;
						if (yusumG == 0) {
							return true;
						}
						return false;
					}
				}, flashAction(isRole)));
			} else {
				// Already aligned: rebuild unless a head tap has started its own step, which ends
				// with its own rebuild.
				if(!isClick){
					smallHeadGroup.addAction(flashAction(isRole));
				}
			}
	}
}
