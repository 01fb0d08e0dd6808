package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyNumber;
import com.sg.synefen.gameLogic.scene.spine.Player;

public class MyMainMenu extends GScreen {
    private static GGroupEx mengban;
    public static int modelType;
    private Actor map;
    public static TextureAtlas publicAtlas;
    private TextureAtlas pkRoomAtlas;
    public static TextureAtlas petRole;
    protected TextureAtlas roleChoiceAtlas;
    protected TextureAtlas buyItemAtlas;
    private Group leftHint;
    private GGroupEx saleTimeLimit;
    private TextureAtlas timeSaleAtlas;
    private GParticleSprite xunbaopsSprite;
    private GParticleSystem particle_xunbao;
    public static int saleID;
    public static boolean isCaseA = true;
    public static GParticleSprite ui_bgSprite;
    private GParticleSystem liBao_XianShiZheKou;
    private GParticleSprite xianshiSale;
    private MyNumber saleZero1;
    private MyNumber saleZero2;
    private MyNumber saleZero3;
    private MyNumber saleMillin;
    private MyNumber saleMin;
    private MyNumber saleSecond;
    public static GParticleSystem ui_bg;

    void leftAddition() {
        leftHint = new Group();
        Player roleImg = null;
        // The selected role is replaced by spine 1 only when rank slot 2 is open, neither role
        // purchase flag is set, and isCaseA is false.
        if (MyData.gameData.getRankOpen()[2] == 1 && !MyData.gameData.isRolePurchased_1() && !MyData.gameData.isRolePurchased_2() && !isCaseA) {
            roleImg = MyRoleChooseGroup.getSpine(1, true);
        } else {
            roleImg = MyRoleChooseGroup.getSpine(MyData.gameData.getRoleSelectId(), true);//主菜单界面主角
        }
        roleImg.setPosition(200, 215.0f);
        if (modelType == 1) {
            // mengban is static and is added only in mode 1. changeLeftAddition removes it only
            // when it is non-null, so it can still point at an overlay from an earlier build.
            mengban = MyMainMenu.getMengBan();
            GStage.addToLayer(GLayer.map, mengban);
        }
        roleImg.setOrigin(0, 100);
        MyImage roleShader = new MyImage(roleChoiceAtlas.findRegion("068"), 370, 367, 4);//角色选择阴影
        roleShader.setScale(0.5f);
        MyImage petImg = null;
        Player mountImg = null;
        if (MyData.gameData.isTakePet()) {//是否拥有宠物
            petImg = new MyImage(petRole.findRegion(MyData.petData.get(MyData.gameData.getPetSelectId()).getName()), 315, 356, 5, true);
            petImg.setOrigin(petImg.getWidth() / 2.0f, petImg.getHeight());
            // These ratios fit the pet into a 132 x 122 box and only ever shrink it. For example,
            // a 264-wide, 100-high image gives scaleW 0.5 and scaleH 1.22, so the scale becomes
            // 0.5.
            float scaleW = 132f / petImg.getWidth();
            float scaleH = 122f / petImg.getHeight();
            if (scaleW < 1) {
            	petImg.setScale(scaleW);
            }
            if (scaleH < 1) {
            	petImg.setScale(scaleH);
            }
            Action flying1 = Actions.moveBy(0, -5, 1, Interpolation.sineOut);
            Action flying2 = Actions.moveBy(0, 5, 1, Interpolation.sineIn);
            Action flying3 = Actions.moveBy(0, 5, 1, Interpolation.sineOut);
            Action flying4 = Actions.moveBy(0, -5, 1, Interpolation.sineIn);
            // The four moves (down 5, up 5, up 5, down 5) cancel out, so the pet bobs around its
            // start point every 4 seconds without drifting. A count of -1 repeats the sequence
            // forever.
            Action flying = Actions.repeat(-1, Actions.sequence(flying1, flying2, flying3, flying4));
            petImg.addAction(flying);
        }
        if (MyData.gameData.isTakeMount()) {
            mountImg = MyRoleChooseGroup.getSpine(MyData.gameData.getMountSelectId(), false);
            mountImg.setPosition(120, 250);
        }
        MyImage roleAddition = new MyImage(buyItemAtlas.findRegion("018"), 9, 69, 0);//角色加成
        GNumSprite goldAddition = new GNumSprite(buyItemAtlas.findRegion("007a"), MyData.gameData.getCoinPercent(),"%", -5, 4);
        goldAddition.setPosition(94, 124);
        GNumSprite scoreAddition = new GNumSprite(buyItemAtlas.findRegion("007a"), MyData.gameData.getScorePercent(),"%", -5, 4);
        scoreAddition.setPosition(94, 97);
        
        MyImgButton sit = new MyImgButton(buyItemAtlas.findRegion("020"), buyItemAtlas.findRegion("020"), 62, 412, "sit", 0);
        MyImgButton role = new MyImgButton(buyItemAtlas.findRegion("021"), buyItemAtlas.findRegion("021"), 151, 412, "role", 0);
        MyImgButton pet = new MyImgButton(buyItemAtlas.findRegion("022"), buyItemAtlas.findRegion("022"), 239, 412, "pet", 0);
        // The order of addActor calls sets the draw order: shadow first, then mount, then role,
        // with the pet added later so it is drawn above the role.
        leftHint.addActor(roleShader);
        if (mountImg != null) {
            leftHint.addActor(mountImg);
        }
        leftHint.addActor(roleImg);
        MyImage paiming = new MyImage(buyItemAtlas.findRegion("052"), 153, 386, 4);//排名
        // For any modelType other than 1 or 2, the rank and score both stay 0.
        int pmNum = 0;
        if (modelType == 1) {
            pmNum = MyData.gameData.getRankingRank();
        } else if (modelType == 2) {
            pmNum = MyData.gameData.getRankingChall();
        }
        int fsNum = 0;
        if (modelType == 1) {
            fsNum = MyData.gameData.getPlaymaker();
        } else if (modelType == 2) {
            fsNum = MyData.gameData.getMaxChallScore();
        }
        MyNumber paimingNum = new MyNumber(buyItemAtlas.findRegion("009"), 94, 378, 0, 0, pmNum, 10);
        MyNumber fenshuNum = new MyNumber(buyItemAtlas.findRegion("009"), 216, 378, 0, 0, fsNum, 10);
        MyImgButton xunbao = new MyImgButton(publicAtlas.findRegion("xunbao"), publicAtlas.findRegion("xunbao"), 271, 72, "xunbao", 0);
        if (petImg != null) {
            leftHint.addActor(petImg);
        }
        leftHint.addActor(roleAddition);
        leftHint.addActor(goldAddition);
        leftHint.addActor(scoreAddition);
        leftHint.addActor(sit);
        leftHint.addActor(role);
        leftHint.addActor(pet);
        leftHint.addActor(paiming);
        leftHint.addActor(paimingNum);
        leftHint.addActor(fenshuNum);
        leftHint.addActor(xunbao);
        // Each lock icon sits 30 right of and 10 above the centre of its button.
        MyImage lock1 = new MyImage(publicAtlas.findRegion("ui_suo3"), sit.getX() + sit.getWidth() / 2 + 30, sit.getY() + sit.getHeight() / 2 + 10, 4);//座驾未解锁
        MyImage lock2 = new MyImage(publicAtlas.findRegion("ui_suo3"), role.getX() + role.getWidth() / 2 + 30, role.getY() + role.getHeight() / 2 + 10, 4);//角色未解锁
        MyImage lock3 = new MyImage(publicAtlas.findRegion("ui_suo3"), pet.getX() + pet.getWidth() / 2 + 30, pet.getY() + pet.getHeight() / 2 + 10, 4);//宠物未解锁
        // The lock icons follow getRankOpen, while the touch handler gates on getUnlock.
        if (MyData.gameData.getRankOpen()[2] != 1) {//座驾与角色选择未开启
            leftHint.addActor(lock1);
            leftHint.addActor(lock2);
        }
        if (MyData.gameData.getRankOpen()[3] != 1) {//宠物选择未开启
            leftHint.addActor(lock3);
        }
        // The particle is parented to leftHint at the centre of the xunbao button, so it slides
        // with the panel.
        xunbaopsSprite = particle_xunbao.create(xunbao.getX() + xunbao.getWidth() / 2, xunbao.getY() + xunbao.getHeight() / 2, leftHint);
        // Highlight marks sit 85 right of and 10 below their buttons.
        if (MyMainMenu.this.isAddMark(0)) {
            MyImage mark = new MyImage(pkRoomAtlas.findRegion("1"), role.getX() + 85, role.getY() - 10, 0);//发光
            leftHint.addActor(mark);
        }

        if (MyMainMenu.this.isAddMark(1)) {
            MyImage mark = new MyImage(pkRoomAtlas.findRegion("1"), sit.getX() + 85, sit.getY() - 10, 0);
            leftHint.addActor(mark);
        }

        if (MyMainMenu.this.isAddMark(2)) {
            MyImage mark = new MyImage(pkRoomAtlas.findRegion("1"), pet.getX() + 85, pet.getY() - 10, 0);
            leftHint.addActor(mark);
        }
        // The panel starts at x -848 and slides in over 0.3 s. changeLeftAddition slides it back
        // to the same spot.
        leftHint.setPosition(-848, 0);
        Action moveAction = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
        leftHint.addAction(moveAction);
        leftHint.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true only for MyImgButton targets means touchUp below only runs for
                // the named buttons.
                Actor actor = event.getTarget();
                return (actor instanceof MyImgButton);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first pointer triggers navigation.
                if (event.getPointer() == 0) {
                    Actor actor = event.getTarget();
                    // This 0.3 s delay matches the 0.3 s slide-out, so the next screen is built
                    // only after the panel has left.
                    Action delay = Actions.delay(0.3f);
                    Action remove1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                            // Clearing the map layer drops leftHint and the overlay before the
                            // chosen screen is built into that layer.
                            GStage.clearLayer(GLayer.map);
                            initMountChoice(true);
                            return true;
                        }
                    });
                    Action remove2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                            GStage.clearLayer(GLayer.map);
                            initRoleChoice(false);
                            return true;
                        }
                    });
                    Action remove3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                            GStage.clearLayer(GLayer.map);
                            initPetChoice(true);
                            return true;
                        }
                    });
                    Action remove4 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                            GStage.clearLayer(GLayer.map);
                            initLuckDraw();
                            return true;
                        }
                    });
                    if (actor.getName().equals("sit")) {
                        // The mount and role buttons both gate on unlock slot 2, and the pet
                        // button gates on slot 3. While a slot is 0, a title is shown and the
                        // panel stays put.
                        if (MyData.gameData.getUnlock()[2] == 0) {
                            title(2);
                        } else {
                            changeLeftAddition();
                            changeItemAction();
                            leftHint.addAction(Actions.sequence(delay, remove1));
                        }
                        // The click sound plays whether or not the entry is locked.
                        GSound.playSound("u_buttom.ogg");
                    }
                    if (actor.getName().equals("role")) {
                        if (MyData.gameData.getUnlock()[2] == 0) {
                            title(2);
                        } else {
                            changeLeftAddition();
                            changeItemAction();
                            leftHint.addAction(Actions.sequence(delay, remove2));
                        }
                        GSound.playSound("u_buttom.ogg");
                    }
                    if (actor.getName().equals("pet")) {
                        if (MyData.gameData.getUnlock()[3] == 0) {
                            title(4);
                        } else {
                            changeLeftAddition();
                            changeItemAction();
                            leftHint.addAction(Actions.sequence(delay, remove3));
                        }
                        GSound.playSound("u_buttom.ogg");
                    }
                    if (actor.getName().equals("xunbao")) {
                        GSound.playSound("u_buttom.ogg");
                        changeLeftAddition();
                        changeItemAction();
                        leftHint.addAction(Actions.sequence(delay, remove4));
                    }
                }
            }
        });
        GStage.addToLayer(GLayer.map, leftHint);
    }


    private void changeLeftAddition() {
        // The slide-out uses the same offset and duration as the slide-in.
        Action moveAction = Actions.moveTo(-848, 0, 0.3f, Interpolation.pow3Out);
        leftHint.addAction(moveAction);
        if (mengban != null) {
            mengban.addAction(Actions.sequence(Actions.delay(0.3f), Actions.removeActor()));
        }
    }

    /**
     * This also overwrites the static ui_bgSprite with a new particle on every call.
     */
    public static GGroupEx getMengBan() {
        GGroupEx mGroup = new GGroupEx();
        MyImage base1 = new MyImage("linebg.jpg", 0, 0, 0);//背景遮罩
        mGroup.addActor(base1);
        // The image is made touchable so touches on the overlay hit it rather than actors behind
        // it.
        base1.setTouchable(Touchable.enabled);
        ui_bgSprite = ui_bg.create(424, 240, mGroup);
        return mGroup;
    }

    /**
     * The group is rebuilt on each call, and the digit fields are reassigned, so later updates
     * reach only the newest digits.
     */
    private GGroupEx addTimeLimitSale() {
        saleTimeLimit = null;
        saleTimeLimit = new GGroupEx();
        MyImage saleBase = new MyImage(timeSaleAtlas.findRegion("a" + saleID), 285, 64, 0);
        MyImage colon = new MyImage(timeSaleAtlas.findRegion("5"), 311, 157, 0);
        saleMillin = new MyNumber(timeSaleAtlas.findRegion("4"), 372, 152, 2, -2, 0, 10);
        saleZero3 = new MyNumber(timeSaleAtlas.findRegion("4"), 355, 152, 2, -2, 0, 10);
        saleZero1 = new MyNumber(timeSaleAtlas.findRegion("4"), 281, 152, 2, -2, 0, 10);
        saleZero2 = new MyNumber(timeSaleAtlas.findRegion("4"), 319, 152, 2, -2, 0, 10);
        // The countdown starts at 19 minutes and 59 seconds. The zero digits and saleMillin start
        // at 0.
        saleMin = new MyNumber(timeSaleAtlas.findRegion("4"), 294, 152, 2, -2, 19, 10);
        saleSecond = new MyNumber(timeSaleAtlas.findRegion("4"), 334, 152, 2, -2, 59, 10);
        Actor actor = new Actor();
        // This invisible hit area covers the sale image at the same origin (285, 64). It is added
        // last so it sits on top and takes the touch.
        actor.setBounds(285, 64, 95, 95);
        actor.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // touchDown must return true, or touchUp is never delivered to this listener.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                initSale(true);
            }
        });
        saleTimeLimit.addActor(saleBase);
        // The particle is created after the base and before the digits, so it is drawn between
        // them.
        xianshiSale = liBao_XianShiZheKou.create(336, 142, saleTimeLimit);
        saleTimeLimit.addActor(colon);
        saleTimeLimit.addActor(saleZero3);
        saleTimeLimit.addActor(saleMillin);
        saleTimeLimit.addActor(saleMin);
        saleTimeLimit.addActor(saleSecond);
        saleTimeLimit.addActor(saleZero2);
        saleTimeLimit.addActor(saleZero1);
        saleTimeLimit.addActor(actor);
        // The whole sale block is shifted up 55 from the coordinates above.
        saleTimeLimit.setPosition(0, 55);
        return saleTimeLimit;
    }

}
