package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.SnapshotArray;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.animation.GAnimationManager;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyMap;
import com.sg.synefen.gameLogic.MyPetSprite;
import com.sg.synefen.gameLogic.MyPoolSprite;
import com.sg.synefen.gameLogic.MyRoleSprite;

/**
 * Screen for a running level. It handles the guided teaching steps, the switch to the other map
 * and back with a white flash, clearing some sprites from the visible area, and the pet that
 * follows the role.
 */
public class MyRank extends GScreen {

    public static float curScorllSpeed;
    public static GEffectGroup group_move;
    public static GEffectGroup group_particle1_Role;
    public static TextureAtlas mapObjectsAtlas;
    public static int mapType;
    private static GParticleSystem particle_rush;
    private static GParticleSystem particle_shield;
    private static GParticleSystem particle_space;
    public static MyMap rankMap;
    public static MyRoleSprite role;
    private static int roleIdPlay;
    public static float runOverX;
    public static int tempBgIndex;
    private static float tempRankScorllSpeed;
    public static int power = 0;
    public static boolean go = true;
    /**
     * Upper limit on scroll speed while on the space map.
     */
    private static float SPACESPEED = 10.0f;
    public static float itemTime_big = 0.0f;
    public static float itemTime_rush = 0.0f;
    public static boolean isWishRush = false;
    private String[] MAPNAME;

    /**
     * 在地图上时状态
     */
    private boolean canEnterOtherMap = false;
    private boolean canChangeMap = false;
    /**
     * Number of runChangeMap calls since the map swap. It is reset to 0 at 40.
     */
    private int indexChange = 0;
    private boolean flyEnd = false;
    /**
     * Current overlay alpha for clsEffects. It carries over between calls.
     */
    private float alpha = 0.5f;

    /**
     * 相关效果组
     */
    public static GGroupEx group_UI;
    private GParticleSystem particle_space1;
    private GParticleSprite space1;
    private GParticleSystem particle_petbj;
    public static GParticleSprite space;
    public static GParticleSprite rush;
    public static GParticleSprite shield;

    private void teach() {
        // Each step fires once, when runOverX passes its threshold, and pauses the game until the
        // shown target is touched. Step 1 creates actorBg, and step 5's touchUp depends on it
        // being set.
        if (runOverX == 0 && !isAddTeach1) {
            actorBg = new Actor();
            isAddTeach1 = true;
            setPause(true);
            final GShapeSprite mengban = new GShapeSprite();
            mengban.createRectangle(true, 0, 0, 848, 480);
            mengban.setColor(MyMainMenu.mengBanColor);
            final MyImage t1 = new MyImage(teachAtlas.findRegion("01"), 424, 240,
                    4);
            actorBg.setBounds(0, 0, 848, 480);

            group_UI.addActor(mengban);
            group_UI.addActor(t1);
            // actorBg is added last so it lies above the mask and image and takes the touch that
            // dismisses them.
            group_UI.addActor(actorBg);
            actorBg.addListener(new InputListener() {

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // touchDown must return true, or scene2d will not deliver touchUp to this
                    // listener.
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    group_UI.removeActor(t1);
                    group_UI.removeActor(mengban);
                    setPause(false);
                    actorBg.clear();
                }
            });
        }
        if (runOverX >= 1534 && !isAddTeach2) {
            isAddTeach2 = true;
            setPause(true);
            final GShapeSprite mengban = new GShapeSprite();
            mengban.createRectangle(true, 0, 0, 848, 480);
            mengban.setColor(MyMainMenu.mengBanColor);
            final MyImage t1 = new MyImage(teachAtlas.findRegion("02"), 424, 240,
                    4);
            final MyImage jiantou = new MyImage(teachAtlas.findRegion("06"), 28, 140,
                    0);
            final MyImage chan = new MyImage(mapObjectsAtlas.findRegion("056"), 0, 320,
                    0);
            final Actor actor = new Actor();
            actor.setBounds(0, 320, 160, 160);
            group_UI.addActor(mengban);
            group_UI.addActor(t1);
            group_UI.addActor(jiantou);
            group_UI.addActor(chan);
            group_UI.addActor(actor);
            actor.addListener(new InputListener() {

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    group_UI.removeActor(t1);
                    group_UI.removeActor(mengban);
                    group_UI.removeActor(jiantou);
                    group_UI.removeActor(chan);
                    setPause(false);
                    // Squat is held from touchDown until touchUp resets it, so keeping the finger
                    // down keeps the role squatting.
                    squatPressedIndex = 1;
                    group_UI.removeActor(actor);
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    squatPressedIndex = 0;
                    actor.remove();
                    actor.clear();
                }
            });
        }
        if (runOverX >= 2565 && !isAddTeach3) {
            isAddTeach3 = true;
            setPause(true);
            final GShapeSprite mengban = new GShapeSprite();
            mengban.createRectangle(true, 0, 0, 848, 480);
            mengban.setColor(MyMainMenu.mengBanColor);
            final MyImage t1 = new MyImage(teachAtlas.findRegion("03"), 424, 240,
                    4);
            final MyImage jiantou = new MyImage(teachAtlas.findRegion("06"), 714, 140,
                    0);
            final MyImage chan = new MyImage(mapObjectsAtlas.findRegion("054"), 688, 320,
                    0);
            final Actor actor = new Actor();
            actor.setBounds(688, 320, 160, 160);
            group_UI.addActor(mengban);
            group_UI.addActor(t1);
            group_UI.addActor(jiantou);
            group_UI.addActor(chan);
            group_UI.addActor(actor);
            actor.addListener(new InputListener() {

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    group_UI.removeActor(t1);
                    group_UI.removeActor(mengban);
                    group_UI.removeActor(jiantou);
                    group_UI.removeActor(chan);
                    setPause(false);
                    role.toJump();
                    group_UI.removeActor(actor);
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    actor.remove();
                    actor.clear();
                }
            });
        }
        if (runOverX >= 3773 && !isAddTeach4) {
            isAddTeach4 = true;
            setPause(true);
            final GShapeSprite mengban = new GShapeSprite();
            mengban.createRectangle(true, 0, 0, 848, 480);
            mengban.setColor(MyMainMenu.mengBanColor);
            final MyImage t1 = new MyImage(teachAtlas.findRegion("03"), 424, 240,
                    4);
            final MyImage jiantou = new MyImage(teachAtlas.findRegion("06"), 714, 140,
                    0);
            final MyImage chan = new MyImage(mapObjectsAtlas.findRegion("054"), 688, 320,
                    0);
            final Actor actor = new Actor();
            actor.setBounds(688, 320, 160, 160);
            group_UI.addActor(mengban);
            group_UI.addActor(t1);
            group_UI.addActor(jiantou);
            group_UI.addActor(chan);
            group_UI.addActor(actor);
            actor.addListener(new InputListener() {

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    group_UI.removeActor(t1);
                    group_UI.removeActor(mengban);
                    group_UI.removeActor(jiantou);
                    group_UI.removeActor(chan);
                    setPause(false);
                    role.toJump();
                    group_UI.removeActor(actor);
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    actor.remove();
                    actor.clear();
                }
            });
        }
        if (runOverX >= 3900 && !isAddTeach5) {
            isAddTeach5 = true;
            setPause(true);
            final GShapeSprite mengban = new GShapeSprite();
            mengban.createRectangle(true, 0, 0, 848, 480);
            mengban.setColor(MyMainMenu.mengBanColor);
            final MyImage t1 = new MyImage(teachAtlas.findRegion("04"), 424, 240,
                    4);
            final MyImage jiantou1 = new MyImage(teachAtlas.findRegion("06"), 714, 140,
                    0);
            final MyImage jiantou2 = new MyImage(teachAtlas.findRegion("06"), 27, 140,
                    0);
            final MyImage chan = new MyImage(mapObjectsAtlas.findRegion("054"), 688, 320,
                    0);

            Action move1 = Actions.moveBy(0, 5, 0.3f);
            Action move2 = Actions.moveBy(0, -5, 0.1f);
            Action move3 = Actions.moveBy(0, 5, 0.3f);
            Action move4 = Actions.moveBy(0, -5, 0.1f);
            // repeat(-1) loops forever. Each cycle moves up 5 over 0.3 s and back down 5 over 0.1
            // s, so the net shift is zero.
            jiantou1.addAction(Actions.repeat(-1, Actions.sequence(move1, move2)));
            jiantou2.addAction(Actions.repeat(-1, Actions.sequence(move3, move4)));
            final Actor actor = new Actor();
            actor.setBounds(688, 320, 160, 160);
            group_UI.addActor(mengban);
            group_UI.addActor(t1);
            group_UI.addActor(jiantou1);
            group_UI.addActor(chan);
            group_UI.addActor(actor);
            actor.addListener(new InputListener() {

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    group_UI.removeActor(t1);
                    group_UI.removeActor(mengban);
                    // The second arrow appears only after the first touch, pointing at the next
                    // control.
                    group_UI.addActor(jiantou2);
                    group_UI.removeActor(chan);
                    setPause(false);
                    role.toJump();
                    group_UI.removeActor(actor);
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // This also removes the step-1 overlay actor, which has stayed in group_UI
                    // until now.
                    actorBg.remove();
                    actorBg.clear();
                    actor.remove();
                    actor.clear();
                }
            });
            // The flag sits at x 9400, just past the step-6 threshold of 9200.
            MyPoolSprite flag = MyPoolSprite.getInstance("mapObjects", "flag", 9400,
                    416, null, 100);
            rankMap.getGroup(1).addActor(flag);
        }
        if (runOverX >= 9200 && !isAddTeach6) {
            isAddTeach6 = true;
            setPause(true);
            final GShapeSprite mengban = new GShapeSprite();
            mengban.createRectangle(true, 0, 0, 848, 480);
            mengban.setColor(MyMainMenu.mengBanColor);
            final MyImage t1 = new MyImage(teachAtlas.findRegion("3"), 424, 190,
                    4);
            final MyImgButton actor1 = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("048"),
                    MyMainMenu.anniuAtlas.findRegion("048"), 130, 400,
                    "actor1", 0, false);
            final MyImgButton actor2 = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("047"),
                    MyMainMenu.anniuAtlas.findRegion("047"), 512, 400, "actor2",
                    0, false);
            group_UI.addActor(mengban);
            particle_petbj.create(424, 190, group_UI);
            group_UI.addActor(t1);
            group_UI.addActor(actor1);
            group_UI.addActor(actor2);
            GEffectGroup group = new GEffectGroup();
            // These hint particles go on the topmost layer, above group_UI, so they show over the
            // mask.
            GStage.addToLayer(GLayer.most, group);
            MyMainMenu.particle_ui_xinshou1.create(674, 95 + 195, group);
            MyMainMenu.particle_ui_xinshou1.create(86 + 88, 95 + 95, group);
            actor1.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    setPause(false);
                    // This restart clears every layer and re-enters the rank screen with status 1.
                    GStage.clearAllLayers();
                    setRankStatus(1);
                    setScreen(GMain.rank);
                }
            });
            actor2.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    setPause(false);
                    MyMainMenu.isTeach = false;
                    // modelType becomes 1 only when slot 0 was still locked before this touch. The
                    // slot is then unlocked, so a later pass through the tutorial gets 0.
                    if (MyData.gameData.getUnlock()[0] == 0) {
                        MyMainMenu.modelType = 1;
                    } else {
                        MyMainMenu.modelType = 0;
                    }
                    MyData.gameData.getUnlock()[0] = 1;
                    MyMainMenu.saveMedalData(0, 0);
                    // The tutorial is marked done and saved before going back to the menu.
                    MyData.gameData.setTeach(true);
                    setScreen(GMain.loadMenu);
                }
            });
        }
    }

    private static void clearBossKill() {
        SnapshotArray<Actor> children1 = rankMap.getGroup(1).getChildren();
        // Every child of map group 1 must be a MyPoolSprite, or the cast throws. The test box is
        // 0..1696 by 0..480, two widths of the 848-wide view.
        for (int i = 0; i < children1.size; i++) {
            MyPoolSprite s = (MyPoolSprite) children1.get(i);
            float x1 = 0;
            float y1 = 0;
            float w1 = 1696;
            float h1 = 480;
            // Map children sit in map coordinates, so rankMap's x is added to reach screen space.
            // UI children in the second loop get no such offset.
            float x2 = s.getX() + rankMap.getX() + s.getArea(0);
            float y2 = s.getY() + s.getArea(1);
            float w2 = s.getArea(2);
            float h2 = s.getArea(3);
            if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
                switch (s.getFlag()) {
                    case 15:
                    case 16:
                        s.free();
                        // Stepping i back only works if free() takes the sprite out of the
                        // children array, so the next child moves into this slot. If the sprite
                        // stayed, this loop would keep revisiting it.
                        i--;
                        break;
                }
            }
        }
        for (int i = 0; i < group_UI.getChildren().size; i++) {
            Actor actor = group_UI.getChildren().get(i);
            if (actor instanceof MyPoolSprite) {
                float x1 = 0;
                float y1 = 0;
                float w1 = 1696;
                float h1 = 480;
                float x2 = ((MyPoolSprite) actor).getX()
                        + ((MyPoolSprite) actor).getArea(0);
                float y2 = actor.getY() + ((MyPoolSprite) actor).getArea(1);
                float w2 = ((MyPoolSprite) actor).getArea(2);
                float h2 = ((MyPoolSprite) actor).getArea(3);
                if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
                    switch (((MyPoolSprite) actor).getFlag()) {
                        case 15:
                        case 16:
                            ((MyPoolSprite) actor).free();
                            i--;
                            break;
                    }
                }
            }
        }
    }

    private void runChangeMap() {
        if (!isWishRush && MyMainMenu.modelType != 1) {
            // Precedence groups this as (power at threshold && mapType 0) || (mapType 1 &&
            // group_move x <= -11000). The threshold is 600 with fast-go-sky and 800 without.
            if (power >= (MyData.gameData.isFastGoSky() ? 600 : 800)
                    && mapType == 0 || mapType == 1 && group_move.getX() <= -11000) {
                // go acts as a latch, so a switch starts only once per transition. It stays false
                // until the fly-end count reaches 40.
                if (MyRank.go)
                    canEnterOtherMap = true;
                MyRank.go = false;
            }
            if (canEnterOtherMap) {
                // The fly start, screen clear and new particles happen only when no rush item is
                // active. The white flash and the later map swap happen either way.
                if (itemTime_rush <= 0) {
                    clearScreen(true, false);
                    role.toFly();
                    if (rush != null) {
                        rush.free();
                        rush = null;
                    }
                    if (space != null) {
                        space.free();
                        space = null;
                    }
                    rush = particle_rush.create(role.getArea()[0] + role.getArea()[2] / 2,
                            role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
                    if (itemTime_big > 0) {
                        // With the big item active, the space effect is anchored at the role's
                        // area top instead of its centre.
                        space = particle_space.create(
                                role.getArea()[0] + role.getArea()[2] / 2,
                                role.getArea()[1], group_particle1_Role);
                    } else {
                        space = particle_space.create(
                                role.getArea()[0] + role.getArea()[2] / 2,
                                role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
                    }
                    GSound.playSound("r_screen_clear.ogg");
                }
                clsEffects(false);
                canEnterOtherMap = false;
            }
            if (canChangeMap) {
                if (MyRank.mapType == 0) {
                    initSpaceMap();
                    // Speed entering the space map is capped at SPACESPEED, 10. A slower current
                    // speed is kept as it is.
                    setScorllSpeed(Math.min(MyRank.curScorllSpeed, SPACESPEED), false, false);
                    if (MyData.gameData.isTakeMount())
                        if (MyData.gameData.getMountSelectId() == 2)
                            eatItem_big(1, false);
                } else if (MyRank.mapType == 1) {
                    itemTime_big = 0;
                    // The shield is rebuilt only if one already exists, so it reappears at the
                    // role's current centre.
                    if (shield != null) {
                        shield.free();
                        shield = particle_shield.create(
                                role.getArea()[0] + role.getArea()[2] / 2,
                                role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
                    }
                    changeMap(MAPNAME);
                    changeBG(tempBgIndex);
                    setScorllSpeed(tempRankScorllSpeed, false, false);
                }
                // A rush with 0.01 to 1 left is raised to 1, so it doesn't run out right at the
                // swap.
                if (itemTime_rush <= 1 && itemTime_rush > 0.01) {
                    itemTime_rush = 1;
                }
                flyEnd = true;
                canChangeMap = false;
            }
            if (flyEnd) {
                // This counts calls to this method after the swap, not seconds. The screen is
                // cleared for the first 10 calls, the fever effect comes at 30 if mapType is 1,
                // and the fly ends at 40.
                indexChange++;
                if (indexChange == 30) {
                    if (MyRank.mapType == 1) {
                        if (space1 != null) {
                            space1.free();
                        }
                        space1 = particle_space1.create(424, 240,
                                group_UI);
                        GSound.playSound("r_fevertime.ogg");
                    }
                }
                if (indexChange == 40) {
                    // If rush time is still left, the role keeps flying and the rush effect stays.
                    // Only the latch and the counter are reset.
                    if (itemTime_rush <= 0) {
                        if (rush != null) {
                            rush.free();
                            rush = null;
                        }
                        role.flyEnd();
                        if (MyRank.mapType == 1) {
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
                            }
                        }
                    }
                    MyRank.go = true;
                    indexChange = 0;
                    flyEnd = false;
                }
                if (indexChange <= 10) {
                    clearScreen(true, false);
                }
            }
        }
    }

    private void clsEffects(boolean isSpaceRward) {
        final MyImage gs = new MyImage(mapObjectsAtlas.findRegion("clear"), 0, 0,
                4);
        gs.setScale(21);
        //画面逐渐变白
        Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

            @Override
            public boolean run(float delta, Actor actor) {
                // This runs on every fade-in step, not only once.
                GStage.addToLayer(GLayer.ui, gs);
                // alpha is a field and is never reset here, so a fade starts from whatever the
                // last one left. The first time it runs 0.5, 0.6 ... up to 1, is clamped, and
                // leaves the loop at 1.1.
                if (alpha >= 1) {
                    alpha = 1;
                }
                gs.setColor(1, 1, 1, alpha);
                alpha += 0.1;
                return true;
            }
        });
        Action delay1 = Actions.delay(0.05f);
        Action changAlphaUp = Actions
                .repeat(10, Actions.sequence(action1, delay1));
        //白色逐渐褪去
        Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

            @Override
            public boolean run(float delta, Actor actor) {
                gs.setColor(1, 1, 1, alpha);
                alpha -= 0.1;
                return true;
            }
        });
        Action delay2 = Actions.delay(0.05f);
        Action changAlphaDown = Actions
                .repeat(10, Actions.sequence(action2, delay2));

        Action action3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

            @Override
            public boolean run(float delta, Actor actor) {
                canChangeMap = true;
                return true;
            }
        });
        Action action4 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

            @Override
            public boolean run(float delta, Actor actor) {
                GStage.removeActor(GLayer.ui, gs);
                gs.remove();
                gs.clear();
                return true;
            }
        });
        // Each phase is 10 steps with 0.05 s delays, about 0.5 s, so the flash lasts about 1 s.
        // canChangeMap is raised between the phases, so the map swaps while the screen is at its
        // whitest.
        Action action = Actions.sequence(changAlphaUp, action3, changAlphaDown,
                action4);
        group_UI.addAction(action);
    }

    private TextureAtlas teachAtlas;
    /**
     * 1 while the step-2 target is held down, 0 otherwise.
     */
    public static int squatPressedIndex = 0;
    private boolean isAddTeach1;
    private boolean isAddTeach2;
    private boolean isAddTeach3;
    private boolean isAddTeach4;
    private boolean isAddTeach5;
    private boolean isAddTeach6;

    private Actor actorBg;

    public static MyPetSprite pet;

    /**
     * 宠物
     */
    private void initPet() {
        // The pet is skipped during the tutorial even when one is carried.
        if (MyData.gameData.isTakePet() && !MyMainMenu.isTeach) {
            // The animation is loaded by name before the sprite that uses that name is built.
            GAnimationManager.load(MyData.petData.get(MyData.gameData
                    .getPetSelectId()).getName());
            pet = new MyPetSprite(MyData.petData.get(
                    MyData.gameData.getPetSelectId()).getName(), "move",
                    (byte) 2, true);
            pet.setPosition(180, 333);
            GStage.addToLayer(GLayer.sprite, pet);
        }
    }
}
