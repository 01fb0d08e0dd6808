package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.SnapshotArray;
import com.sg.synefen.core.action.exAction.GArcMoveToAction;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyMap;
import com.sg.synefen.gameLogic.MyMapBackground;
import com.sg.synefen.gameLogic.MyPetSprite;
import com.sg.synefen.gameLogic.MyPoolImage;
import com.sg.synefen.gameLogic.MyPoolSprite;
import com.sg.synefen.gameLogic.MyRoleSprite;
import com.sg.synefen.gameLogic.MyTrackAction;
import java.util.Comparator;

/**
 * Game screen whose run state lives in static fields, so the static eatItem methods act on the
 * current run without a screen reference.
 */
public class MyRank extends GScreen {
    public static int score = 0;//分数
    public static int taskNum;//任务完成进度
    public static boolean isBossBeKill = false;//boss是不是已经被干碎了
    public static float itemTime_magnet = 0;//有的道具的状态时间
    public static float itemTime_big = 0;
    public static float itemTime_changeGold = 0;
    public static boolean item_isShield = false;
    public static float itemTime_rush = 0;
    public static boolean isDeathFlyTime = false;//死亡冲刺特殊处理，计算
    public static float itemTime_escalator = 0;
    public static float invincibleTime;
    public static float curScorllSpeed;
    public static MyRoleSprite role;//人物角色
    public static MyMap rankMap;//地图
    public static GEffectGroup group_move;//粒子动画的组
    public static GEffectGroup group_particle1_stop;
    public static GEffectGroup group_particle1_Role;
    public static GParticleSystem particle_tread;// 粒子系统
    private static GParticleSystem particle_rush;// 粒子系统
    private static GParticleSystem particle_rushx15;// 粒子系统
    private static GParticleSystem particle_rushx2;// 粒子系统
    private static GParticleSystem particle_rushS;// 粒子系统
    private static GParticleSystem particle_space;// 粒子系统
    private static GParticleSystem Ultramanguangxian;// 粒子系统
    public static GParticleSystem bossbeijizhong;// 粒子系统
    private static GParticleSprite magnet;
    public static GParticleSprite big;
    public static GParticleSprite rush;
    public static GParticleSprite rushS;
    private static GParticleSprite magnetS;
    public static GParticleSprite bigS;
    public static GParticleSprite shield;
    public static GParticleSprite shieldClear;
    public static GParticleSprite shieldS;
    private static GParticleSprite bossKillRay;
    public static GParticleSystem ui_BaoXiang;
    public static GParticleSystem get1000;
    public static GParticleSprite space;
    public static GParticleSprite bossBeiJiZhong;
    public static GGroupEx group_UI;
    public static TextureAtlas mapObjectsAtlas;
    public static MyPetSprite boss;
    private static MyMapBackground mapbg;
    private static float tempRushDistace;//冲刺开始时的距离
    private static float tempTaskNum;//任务的基础进度
    public static MyData.Task task;//当前任务
    private static int roleIdPlay;//决定播放哪个人物的音效
    private static int bossHongbaoNum;
    /**
     * 0 when no boss-kill ray is running; while one runs, it counts the ray's acts.
     */
    private static int bossSetColorIndex;
    private static boolean isEatBossKillPlaySound;
    public static float runOverX;
    public static int showScoreNum=0;//需要显示的额外加的分数
    public static boolean isWishRush=false;

    private float alpha=0.5f;

    public static void eatItem_rush(int id) {
        // While a rush is running, or the role is dead, no new rush starts. Id 5 only tops the
        // remaining time up to 2 s: 1.2 s left becomes 2 s, while 3 s left stays 3 s.
        if (itemTime_rush != 0 || MyRoleSprite.getDead()) {
            if (id == 5 && itemTime_rush <= 2) {
                itemTime_rush = 2;
            }
            return;
        }
        if (MyMainMenu.modelType == 1 && task.getType() == 6) {
            // tempRushDistace is taken from runOverX first, so the added term is 0 here and
            // tempTaskNum equals taskNum when the rush starts.
            tempRushDistace = runOverX;
            tempTaskNum = taskNum + (runOverX - tempRushDistace) / 50;
        }
        role.setColor(1f, 1f, 1f, 1f);
        GSound.playSound("i_rush.ogg");
        if (!isEatBossKillPlaySound) {
            switch (roleIdPlay) {
                case 0:
                    if (Math.random() > 0.5) {
                        GSound.playSound("m3.ogg");
                        soundFistPlay(0);
                    } else {
                        GSound.playSound("m5.ogg");
                        soundFistPlay(1);
                    }
                    break;
                case 2:
                    if (Math.random() > 0.5) {
                        GSound.playSound("b15.ogg");
                        soundFistPlay(6);
                    } else {
                        GSound.playSound("b16.ogg");
                        soundFistPlay(7);
                    }
                    break;
                default:
                    break;
            }
        }
        if (MyData.gameData.isRushAdd()) {
            // The bonus is divided by the score multiplier. For example, getRushAddNum 1000 with
            // 20 percent plus showScoreNum 5 adds (int)(1000 / 1.25) = 800.
            score += (int) (MyData.gameData.getRushAddNum() / (1 + (MyData.gameData.getScorePercent() + showScoreNum) / 100f));
            get1000.create(108f, 34f, group_UI);
        }
        // Ids outside 0 to 7, and id 3 without isWishRush, leave itemTime_rush at 0, so the next
        // runItem_rush call ends the rush at once. Id 7 also takes 10 diamonds.
        if (id == 0) {
            itemTime_rush = MyData.gameData.getRushTime() + 1.5F;
        } else if (id == 1) {
            itemTime_rush = MyData.gameData.getRushTime1() + 1.5F;
        }else if (id == 2) {
            itemTime_rush = 5;
            isDeathFlyTime=true;
        }else if (id == 3 && isWishRush) {
            itemTime_rush = 100;
        }else if (id == 4) {
            itemTime_rush = 5;
        }else if (id == 5) {
            itemTime_rush = 2;
        }else if (id == 6) {
            itemTime_rush = 0.5f;
        }else if (id == 7) {
            itemTime_rush = 5;
            MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 10);
        }
        // Old rush particles are freed before new ones are made, so at most one of each follows
        // the role.
        if (space != null) {
            space.free();
            space = null;
        }
        // While big, the space effect sits at the top of the role's area instead of its middle.
        if (itemTime_big > 0) {
            space = particle_space.create(role.getArea()[0] + role.getArea()[2] / 2,
                    role.getArea()[1], group_particle1_Role);
        } else {
            space = particle_space.create(role.getArea()[0] + role.getArea()[2] / 2,
                    role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
        }
        if (rush != null) {
            rush.free();
            rush = null;
        }
        if (rushS != null) {
            rushS.free();
            rushS = null;
        }
        // While big, mounts 2 and 3 use the x2 trail and every other case uses the x15 trail.
        if (itemTime_big > 0) {
            if (MyData.gameData.isTakeMount() && (MyData.gameData.getMountSelectId() == 2
                    || MyData.gameData.getMountSelectId() == 3)) {
                rush = particle_rushx2.create(role.getArea()[0] + role.getArea()[2] / 2,
                        role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
            } else {
                rush = particle_rushx15.create(role.getArea()[0] + role.getArea()[2] / 2,
                        role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
            }
        } else {
            rush = particle_rush.create(role.getArea()[0] + role.getArea()[2] / 2,
                    role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
        }
        rushS = particle_rushS.create(role.getArea()[0] + role.getArea()[2] / 2,
                role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
        role.toFly();
        // A wish rush scrolls at 42, three times the normal rush speed of 14.
        if (isWishRush) {
            setScorllSpeed(42f, false, false);
        }else {
            setScorllSpeed(14f, false, false);
        }
    }

    /**
     * 冲刺时检测地图上道具和障碍的碰撞情况
     */
    private void runItem_rush() {
        // Clamps a timer that has run below zero back to 0, and drops the rush on death.
        if (itemTime_rush <= 0 || MyRoleSprite.getDead()) {
            itemTime_rush = 0;
            return;
        }
        SnapshotArray<Actor> array = rankMap.getGroup(1).getChildren();
        MyPoolSprite sprite;
        float spriteX, spriteY, spriteW, spriteH;
        for (int i = 0; i < array.size; i++) {
            sprite = (MyPoolSprite) array.get(i);
            // This x is shifted by one curScorllSpeed step. Anything whose left edge lies past 948
            // is skipped, and the absorb cases below recompute x without the shift.
            spriteX = sprite.getX() + rankMap.getX() + curScorllSpeed + sprite.getArea(0);
            if (spriteX > 948) {
                continue;
            }
            spriteY = sprite.getY() + sprite.getArea(1);
            spriteW = sprite.getArea(2);
            spriteH = sprite.getArea(3);
            // The default hit box is a full-height column 120 wide at the role's x, so only
            // horizontal overlap decides a hit.
            float x = role.getX();
            float y = 0;
            float w = 120;
            float h = 480;
            switch (sprite.getFlag()) {
                case 2:
                case 9:
                case 10:
                case 11:
                case 16:
                    // Collectible flags use a wider box starting 300 left of the role and 800
                    // wide.
                    x = role.getX() - 300;
                    y = 0;
                    w = 800;
                    h = 480;
                    spriteX = sprite.getX() + rankMap.getX() + sprite.getArea(0);
                    spriteY = sprite.getY() + sprite.getArea(1);
                    spriteW = sprite.getArea(2);
                    spriteH = sprite.getArea(3);
                    if (sprite.getFlag() == 9 || sprite.getFlag() == 11 || sprite.getFlag() == 16) {
                        if (GTools.hit(x, y, w, h, spriteX, spriteY, spriteW, spriteH)
                                && sprite.isCanEat()) {
                            // Any running action is dropped so the absorb starts afresh toward the
                            // role.
                            sprite.clearActions();
                            if (sprite.getActions().size == 0) {// 如果不存在吸附动作
                                // Absorb speed is 220 per scroll unit capped at 2000. For example,
                                // scroll 14 gives 3080, which is capped to 2000.
                                Action trackAction = MyTrackAction
                                        .absorb(role, Math.min(2000f, 220 * curScorllSpeed), true);
                                sprite.addAction(trackAction);
                            }
                        }
                    } else {
                        // These flags use a 720-wide box and keep an absorb that is already
                        // running. The cap is 6000: scroll 42 gives 9240, which is capped to 6000.
                        w = 720;
                        if (GTools.hit(x, y, w, h, spriteX, spriteY, spriteW, spriteH)
                                && sprite.getActions().size == 0) {
                            Action trackAction = MyTrackAction
                                    .absorb(role, Math.min(6000f, 220 * curScorllSpeed), true);
                            sprite.addAction(trackAction);
                        }
                    }
                    break;
                case 6:
                case 15:
                    // Flags 6 and 15 are removed without a hit test as soon as they are inside the
                    // 948 cutoff.
                    if (!MyData.gameData.isFluency()) {
                        particle_tread.create(sprite.getX() + rankMap.getX() + runOverX,
                                sprite.getY() - sprite.getHeight() / 2, group_move);
                    }
                    if (sprite.getFlag() == 6 && MyMainMenu.modelType == 1 && task.getType() == 7) {
                        judgeTask(task);
                    }
                    if (sprite.getFlag() == 6 && MyData.gameData.isInterceptMissile()) {
                        score += (int) (MyData.gameData.getInterceptMissileNum() / (1
                                + (MyData.gameData.getScorePercent() + showScoreNum) / 100f));
                        get1000.create(108f, 34f, group_UI);
                    }
                    // free() takes the sprite out of the children array, so i is stepped back to
                    // visit the child that moved into this slot.
                    sprite.free();
                    i--;
                    break;
                case 3:
                    // Flag 3 widens the box to 220.
                    w += 100;
                    if (GTools.hit(x, y, w, h, spriteX, spriteY, spriteW, spriteH)) {
                        flyThing(sprite, 760);
                        if (!MyData.gameData.isFluency()) {
                            particle_tread.create(sprite.getX() + rankMap.getX() + runOverX,
                                    sprite.getY(), group_move);
                        }
                        MyRoleSprite.addScoreNumber(sprite, -runOverX);
                        sprite.free();
                        i--;
                        role.judgeTask(4);
                    }
                    break;
                case 12:
                case 13:
                    // Flags 12 and 13 widen the box to 520.
                    w += 400;
                    if (GTools.hit(x, y, w, h, spriteX, spriteY, spriteW, spriteH)) {
                        flyThing(sprite, 760);
                        if (!MyData.gameData.isFluency()) {
                            particle_tread.create(sprite.getX() + rankMap.getX() + runOverX,
                                    sprite.getY(), group_move);
                        }
                        MyRoleSprite.addScoreNumber(sprite, -runOverX);
                        sprite.free();
                        i--;
                    }
                    break;
                case 4:
                case 5:
                    if (GTools.hit(x, y, w, h, spriteX, spriteY, spriteW, spriteH)) {
                        if (!MyData.gameData.isFluency()) {
                            particle_tread.create(sprite.getX() + rankMap.getX() + runOverX,
                                    sprite.getY(), group_move);
                        }
                        // Only flag 4 counts toward task 4.
                        if (sprite.getFlag() == 4) {
                            role.judgeTask(4);
                        }
                        sprite.free();
                        i--;
                    }
                    break;
                default:
                    break;
            }
        }
        MyPoolImage image;
        array = rankMap.getGroup(0).getChildren();
        for (int i = 0; i < array.size; i++) {
            image = (MyPoolImage) array.get(i);
            spriteX = image.getX() + rankMap.getX() + image.getArea(0);
            if (spriteX > 948) {
                continue;
            }
            spriteY = image.getY() + image.getArea(1);
            spriteW = image.getArea(2);
            spriteH = image.getArea(3);
            float x = 0;
            float y = 0;
            // The image box runs from x 0 to 80 past the role's x. For example, a role at 200
            // gives 0 to 280, so everything up to the role's front is hit.
            float w = 80 + role.getX();
            float h = 480;
            switch (image.getFlag()) {
                case 1:
                    if (GTools.hit(x, y, w, h, spriteX, spriteY, spriteW, spriteH)) {
                        if (!MyData.gameData.isFluency()) {
                            // Three bursts are placed at a quarter, half and three quarters of the
                            // image's area height.
                            particle_tread.create(image.getX() + rankMap.getX() + runOverX,
                                    image.getY() + image.getArea(3) / 4, group_move);
                            particle_tread.create(image.getX() + rankMap.getX() + runOverX,
                                    image.getY() + image.getArea(3) / 2, group_move);
                            particle_tread.create(image.getX() + rankMap.getX() + runOverX,
                                    image.getY() + image.getArea(3) / 4 * 3, group_move);
                        }
                        image.remove();
                        image.clear();
                        // The image has left the children array, so i is stepped back as in the
                        // sprite loop.
                        i--;
                        GSound.playSound("r_monster_break.ogg");
                    }
                default:
                    break;
            }
        }
    }

    public static void eatItem_escalator() {
        // The sound plays even when the role is dead; the timer only starts for a living role.
        GSound.playSound("i_magnet.ogg");
        if (!MyRoleSprite.getDead()) {
            itemTime_escalator = MyData.gameData.getEscalatorTime();
        }
    }

    /**
     * 梯子都是生成到了子节点中，所以遍历一个子节点
     */
    private void runItem_escalator() {
        if (itemTime_escalator <= 0 || MyRoleSprite.getDead()) {
            itemTime_escalator = 0;
            return;
        }
        SnapshotArray<Actor> array = rankMap.getGroup(2).getChildren();
        MyPoolImage image;
        float spriteX, spriteY, spriteW, spriteH;
        for (int i = 0; i < array.size; i++) {
            image = (MyPoolImage) array.get(i);
            spriteX = image.getX() + rankMap.getX() + image.getArea(0);
            if (spriteX > 948) {
                continue;
            }
            spriteY = image.getY() + image.getArea(1);
            spriteW = image.getArea(2);
            spriteH = image.getArea(3);
            float x = 0;
            float y = 0;
            float w = 948;
            float h = 480;
            switch (image.getFlag()) {
                case 8:
                    if (GTools.hit(x, y, w, h, spriteX, spriteY, spriteW, spriteH)) {
                        // addActor moves the ladder from group 2 into group 0. Group 0 is then
                        // re-sorted by x ascending, with equal x comparing as 0.
                        rankMap.getGroup(0).addActor(image);
                        GStage.sort(rankMap.getGroup(0), new Comparator<Actor>() {
                            @Override
                            public int compare(Actor arg0, Actor arg1) {
                                return arg0.getX() < arg1.getX() ? -1
                                        : arg0.getX() > arg1.getX() ? 1 : 0;
                            }
                        });
                    }
                default:
                    break;
            }
        }
    }

    public static void addBossHongbao(MyPetSprite boss, float y) {
        MyImage hongbao = new MyImage(mapObjectsAtlas.findRegion("213"),
                boss.getX(), boss.getY() - boss.getHeight() / 2, 0);
        group_UI.addActor(hongbao);
        // The origin is put at the centre so the three turns spin the image in place.
        hongbao.setOrigin(hongbao.getWidth() / 2, hongbao.getHeight() / 2);
        GArcMoveToAction gArcMoveToAction = GArcMoveToAction.arcMoveTo(25, 292, 250, 50+y, 0.8f, Interpolation.sineIn);
        // Three full turns in 0.8 s, run in parallel with the 0.8 s arc move.
        Action rotation = Actions.rotateBy(360 * 3, 0.8f);
        Action paren = Actions.parallel(gArcMoveToAction, rotation);
        Action lock = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                // Runs once the move and spin finish: chest particle, packet count, then the image
                // is taken off the UI group.
                ui_BaoXiang.create(58, 315, group_particle1_stop);
                bossHongbaoNum++;
                group_UI.removeActor(hongbao);
                hongbao.remove();
                hongbao.clear();
                return true;
            }
        });
        Action daixiahongbao = Actions.sequence(paren, lock);
        hongbao.addAction(daixiahongbao);
    }

    public static void eatItemBossKill() {
        if (isBossBeKill) {
            return;
        }
        // A value above 0 means the ray action is still counting, so a second pickup during the
        // effect is ignored until lock2 resets it to 0.
        if (bossSetColorIndex > 0) {
            return;
        }
        // Set before eatItem_rush(5) so that call skips its role voice lines. The role 1 boss-kill
        // line is played below instead, and then the flag is cleared.
        isEatBossKillPlaySound = true;
        bossSetColorIndex = 0;
        if (bossKillRay != null) {
            bossKillRay.free();
            bossKillRay = null;
        }
        Action alpha = Actions.alpha(0.5f, 0.5f);
        Action delay = Actions.delay(1.3f);
        Action alpha1 = Actions.alpha(1f, 0.5f);
        // 消除光线并恢复boss颜色
        Action lock2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

            @Override
            public boolean run(float delta, Actor actor) {
                if (boss != null) {
                    boss.setColor(1f, 1f, 1f, 1f);
                }
                // bossKillRay is used here without a null check. lock1 creates it on the role's
                // next act, long before the 2.3 s sequence ends.
                bossKillRay.free();
                bossKillRay = null;
                bossSetColorIndex = 0;
                return true;
            }
        });
        // The background dims to half alpha over 0.5 s, holds for 1.3 s and fades back over 0.5 s,
        // so the ray lasts 2.3 s before lock2 ends it.
        mapbg.addAction(Actions.sequence(alpha, delay, alpha1, lock2));
        eatItem_rush(5);
        if (isEatBossKillPlaySound) {
            switch (roleIdPlay) {
                case 1:
                    if (Math.random() > 0.5) {
                        GSound.playSound("s10.ogg");
                        soundFistPlay(3);
                    } else {
                        GSound.playSound("s11.ogg");
                        soundFistPlay(4);
                    }
                    break;
                default:
                    break;
            }
            isEatBossKillPlaySound = false;
        }
        // 连接线的旋转，以bosskill的中点为轴心
        float x1 = role.getX();
        float y1 = role.getY() - role.getHeight() / 2;
        float x2 = boss.getX();
        float y2 = boss.getY() - boss.getHeight() / 2;
        float lineA = (float) Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
        float cos = (x2 - x1) / lineA;
        // 弧度转角度
        float addSpeed = (float) (Math.acos(cos) * 57.2957763671875);
        if (y2 > y1) {// 斜向右下
            addSpeed = 45f - addSpeed;
        } else {// 斜向右上
            addSpeed = addSpeed + 45f;
        }
        // 持续的动作
        Action lock = Actions.run(new Runnable() {
            @Override
            public void run() {
                if (boss == null) {
                    return;
                }
                bossSetColorIndex++;
                // 连接线的旋转，以bosskill的中点为轴心
                float x1 = role.getX();
                float y1 = role.getY() - role.getHeight() / 2;
                float x2 = boss.getX();
                float y2 = boss.getY() - boss.getHeight() / 2;
                float lineA = (float) Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
                // lineA is 0 when the role point and the boss point coincide, which makes cos and
                // the angle NaN.
                float cos = (x2 - x1) / lineA;
                // acos gives 0 to 180 degrees. The sign is flipped when y2 > y1 so that rotateTo
                // below can turn either way.
                float addSpeed = (float) (Math.acos(cos) * 57.2957763671875);
                if (y2 > y1) {// 斜向右下
                    addSpeed = -addSpeed;
                }
                if (bossKillRay.getRotation() != addSpeed) {
                    bossKillRay.addAction(Actions.rotateTo(-addSpeed, 0.1F));
                }
                // Every 15th call flashes the boss red and costs it one blood, or in endless boss
                // mode gives a 50% chance of a red packet. Since 30 is also a multiple of 15, the
                // 30th call turns it red and then white again in the same call, so the red shows
                // from 15 to 29, from 45 to 59 and so on.
                if (bossSetColorIndex % 15 == 0) {
                    boss.setColor(1f, 0f, 0f, 1f);
                    if (bossBeiJiZhong != null) {
                        bossBeiJiZhong.free();
                        bossBeiJiZhong = null;
                    }
                    bossBeiJiZhong = bossbeijizhong.create(boss.getX(),
                            boss.getY() - boss.getHeight() / 2, group_particle1_stop);
                    if (MyMainMenu.isBossEedless) {
                        if (Math.random() > 0.5) {
                            addBossHongbao(boss, 0);
                        }
                    } else {
                        boss.setBossBlood(boss.getBossBlood() - 1);
                    }
                }
                if (bossSetColorIndex % 30 == 0) {
                    boss.setColor(1f, 1f, 1f, 1f);
                }
            }
        });
        Action lock1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                bossKillRay = Ultramanguangxian.create(
                        role.getArea()[0] + role.getWidth() / 2, role.getArea()[1] + role.getArea()[3] / 2,
                        group_particle1_Role);
                // Transform is turned on so the rotateTo actions actually turn the ray when it is
                // drawn.
                bossKillRay.setTransform(true);
                // repeat(-1) runs lock on every act of the ray until lock2 frees it, so
                // bossSetColorIndex counts those acts.
                bossKillRay.addAction(Actions.repeat(-1, lock));
                return true;
            }
        });
        // Ray creation is deferred to the role's next act instead of happening inside this call.
        role.addAction(Actions.sequence(lock1));
    }

    /**
     * 清理所有状态
     */
    private void clearItem() {
        // Resets every item timer and frees the item particles. rush, shield, big and magnet are
        // nulled even when already null.
        itemTime_escalator = 0;
        item_isShield = false;
        itemTime_big = 0;
        itemTime_changeGold = 0;
        itemTime_magnet = 0;
        itemTime_rush = 0;
        invincibleTime = 0;
        if (rush != null) {
            rush.free();
        }
        if (shield != null) {
            shield.free();
        }
        if (big != null) {
            big.free();
        }
        if (magnet != null) {
            magnet.free();
        }
        rush = null;
        shield = null;
        big = null;
        magnet = null;
        if (bigS != null) {
            bigS.free();
            bigS = null;
        }
        if (magnetS != null) {
            magnetS.free();
            magnetS = null;
        }
        if (rushS != null) {
            rushS.free();
            rushS = null;
        }
        if (shieldClear != null) {
            shieldClear.free();
            shieldClear = null;
        }
        if (shieldS != null) {
            shieldS.free();
            shieldS = null;
        }
    }

}
