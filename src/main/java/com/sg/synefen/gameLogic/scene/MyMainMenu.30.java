package com.sg.synefen.gameLogic.scene;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.sg.synefen.core.action.exAction.GSimpleAction.simpleAction;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction.GActInterface;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyNumber;

import java.util.HashMap;

public class MyMainMenu extends GScreen {

    public static BitmapFont buyFont;
    public static Color mengBanColor;
    public static TextureAtlas petRole;
    public static TextureAtlas xunbaoAtlas;
    public static boolean isCaseA = true; //AB测试
    private static GGroupEx mengban;
    private static float alpha = 1;

    protected TextureAtlas buyItemAtlas;
    private GParticleSprite chonghwudan;
    private int diamondNumber;
    private MyNumber diamondNum;
    private GParticleSprite juqing;
    private MyImage luckGift;
    private GNumSprite luckGiftNum;
    private MyImage luckGiftX;
    private GParticleSystem particle_ui_boxopen;
    private GParticleSystem particle_ui_boxopen1;
    private GParticleSystem particle_ui_xunbao2;
    private GParticleSystem pk_quanS;
    private GParticleSprite pkmoshi;
    private GParticleSprite quanS2;
    private GParticleSprite tiaozhan;

    private TextureAtlas petChoiceAtlas;
    private MyImage petAdd;

    private GGroupEx luckGet10;
    /**
     * Builds the ten-draw result screen: the chest shakes and opens, then ten reward slots pop out
     * in two rows of five, then the three buttons appear. Each call replaces luckGet10.
     */
    private void initGetLuck10() {
        luckGet10 = new GGroupEx();
        // One random slot out of the ten gets the special draw. The other nine get ordinary draws.
        int petIndex = GTools.getRandom(0, 9);
        int[][] xunbao = new int[10][2];
        for (int i = 0; i < 10; i++) {
            if (i != petIndex) {
                // The special slot is skipped here and filled after the loop, so every entry of
                // xunbao is set before it is read.
                xunbao[i] = getLuckDraw1(GTools.getRandom(0, 1100), 0, 710);
            }
        }
        xunbao[petIndex] = getLuckDraw1(980, 711, 770);

        GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(mengBanColor);

        final GGroupEx getLuck = new GGroupEx();
        final MyImage baoxiang = new MyImage(xunbaoAtlas.findRegion("3"), 424, 340, 4);
        baoxiang.setOrigin(baoxiang.getWidth() / 2, baoxiang.getHeight() / 2 + 15);
        final MyImgButton cancle = new MyImgButton(buyItemAtlas.findRegion("x12"), buyItemAtlas.findRegion("x12"), 134, 390, "no", 0);
        final MyImgButton one = new MyImgButton(buyItemAtlas.findRegion("x11"), buyItemAtlas.findRegion("x11"), 344, 390, "one", 0);
        final MyImgButton ten = new MyImgButton(buyItemAtlas.findRegion("x10"), buyItemAtlas.findRegion("x10"), 554, 390, "ten", 0);
        
        // The buttons start fully transparent. Actions only run once an actor is on the stage, so
        // this one-second fade begins when returnBtn adds the buttons, not now.
        cancle.setColor(1, 1, 1, 0);
        ten.setColor(1, 1, 1, 0);
        one.setColor(1, 1, 1, 0);

        Action cancleAlpha = Actions.alpha(1, 1);
        Action oneAlpha = Actions.alpha(1, 1);
        Action tenAlpha = Actions.alpha(1, 1);
        
        cancle.addAction(cancleAlpha);
        one.addAction(oneAlpha);
        ten.addAction(tenAlpha);
        
        for (int i = 0; i < xunbao.length; i++) {
            MyImage luckGift = null;
            GNumSprite luckGiftNum = null;
            MyImage petAdd = null;
            float scale, scaleW, scaleH;
            float x = 0, y = 0;

            // Slots 5 to 9 wrap to a second row. For example, slot 5 ends at x = 5*120 + 194 - 600
            // = 194, the same column as slot 0, and its y is 120 lower on screen.
            if (i > 4) {
                x = -600;
                y = 120;
            }

            final MyImage base = new MyImage(xunbaoAtlas.findRegion("13"), baoxiang.getX(), baoxiang.getY(), 4);
            // There is no default case, so the draw type must be 0 to 8 for luckGift and
            // luckGiftNum to be set before they are used below.
            switch (xunbao[i][0]) {
            case 0:
                luckGift = new MyImage(xunbaoAtlas.findRegion("18"), 424, 308, 4);
                luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), xunbao[i][1], -2);
                break;
            case 1:
                luckGift = new MyImage(xunbaoAtlas.findRegion("17"), 424, 308, 4);
                luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), xunbao[i][1], -2);
                break;
            case 2:
                luckGift = new MyImage(xunbaoAtlas.findRegion("19"), 424, 308, 4);
                luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), xunbao[i][1], -2);
                break;
            case 3:
                luckGift = new MyImage(xunbaoAtlas.findRegion("16"), 424, 308, 4);
                luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), xunbao[i][1], -2);
                break;
            case 4:
                luckGift = new MyImage(xunbaoAtlas.findRegion("22"), 424, 308, 4);
                luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), xunbao[i][1], -2);
                break;
            case 5:
                luckGift = new MyImage(xunbaoAtlas.findRegion("20"), 424, 308, 4);
                luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), xunbao[i][1], -2);
                break;
            case 6:
                luckGift = new MyImage(xunbaoAtlas.findRegion("21"), 424, 308, 4);
                luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), xunbao[i][1], -2);
                break;
            case 7: // 宠物
                luckGift = new MyImage(petRole.findRegion(MyData.petData.get(xunbao[i][1]).getName()), 424, 308, 4);
                // A pet above level 0 gets an extra level badge. A pet always shows a count of 1.
                if (MyData.petData.get(xunbao[i][1]).getLv() > 0) {
                    petAdd = new MyImage(petChoiceAtlas.findRegion("chongwu" + (int) MyData.petData.get(xunbao[i][1]).getLv()), 424, 308, 4);
                }
                luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), 1, -2);
                break;
            case 8:
                // The first time, this grants role 4 and selects it. After that, it grants mount 3
                // instead. The save happens while the screen is being built, so the reward is kept
                // even if the animation is skipped.
                if (!MyData.gameData.isRolePurchased_4()) {
                    luckGift = new MyImage(petRole.findRegion("yinheImg"), 424, 308, 4);
                    MyData.gameData.setRolePurchased_4(true);
                    MyData.gameData.setRoleSelectId(4);
                } else {
                    luckGift = new MyImage(petRole.findRegion("baoziImg"), 424, 308, 4);
                    MyData.gameData.setMountPurchased_3(true);
                    MyData.gameData.setMountSelectId(3);
                }
                GRecord.writeRecord(0, MyData.gameData);
                luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), 1, -2);
            }

            luckGiftNum.setPosition(baoxiang.getX(), baoxiang.getY());
            // The icon is fitted inside a 95×77 box and keeps its aspect ratio. For example, a
            // 190×100 icon gives scaleW 0.5 and scaleH 0.77, so 0.5 is used.
            scaleW = 95.0f / luckGift.getWidth();
            scaleH = 77f / luckGift.getHeight();
            if (scaleW > scaleH) {
                scale = scaleH;
            } else {
                scale = scaleW;
            }
            luckGift.setOrigin(luckGift.getWidth() / 2, luckGift.getHeight() / 2);
            MyImage luckGiftX = new MyImage(xunbaoAtlas.findRegion("14"), baoxiang.getX(), baoxiang.getY(), 0);

            luckGet10.addActor(base);
            luckGet10.addActor(luckGift);
            luckGet10.addActor(luckGiftX);
            luckGet10.addActor(luckGiftNum);

            // The special slot gets a highlighted base and a particle only when it really yielded
            // a pet (type 7). Otherwise a hint is shown instead.
            if (i == petIndex) {
                if (xunbao[i][0] == 7) {
                    base.setTextureRegion(xunbaoAtlas.findRegion("23"));

                    pkmoshi = particle_ui_xunbao2.create(i * 120 + 194 + x, 97 + y, luckGet10);
                    pkmoshi.setVisible(false);
                    // The delay of 0.1*i + 0.2 s equals this slot's stagger plus its 0.2 s pop, so
                    // the particle shows once the slot has landed.
                    pkmoshi.addAction(sequence(delay(0.1f * i + 0.2f), simpleAction(new GActInterface() {

                        @Override
                        public boolean run(float delta, Actor actor) {
                            pkmoshi.setVisible(true);
                            return true;
                        }
                    })));
                } else {
                    hint("稀有宠物抽光啦！~~", buyFont, new Color(1, 1, 1, 1), 120);
                }
            }

            if (xunbao[i][0] == 8) {
                base.setTextureRegion(xunbaoAtlas.findRegion("23"));
                chonghwudan = particle_ui_xunbao2.create(i * 120 + 194 + x, 97 + y, luckGet10);
                chonghwudan.setVisible(false);
                chonghwudan.addAction(sequence(delay(0.1f * i + 0.2f), simpleAction(new GActInterface() {

                    @Override
                    public boolean run(float delta, Actor actor) {
                        chonghwudan.setVisible(true);
                        return true;
                    }
                })));
            }

            // Everything in a slot starts invisible at the chest position. It grows and moves to
            // its place.
            base.setScale(0f);
            luckGift.setScale(0f);
            luckGiftX.setScale(0f);
            luckGiftNum.setScale(0.01f, 0.01f);

            // Each slot starts 0.1 s after the one before it. Slot 9 starts at 0.9 s and finishes
            // at 1.1 s. The timer starts only when showGUI puts luckGet10 on the stage.
            Action baseDelay = delay(0.1f * i);
            Action luckGiftDelay = delay(0.1f * i);
            Action luckGiftXDelay = delay(0.1f * i);
            Action luckGiftNumDelay = delay(0.1f * i);
            Action petAddDelay = delay(0.1f * i);
            Action baseMove = moveTo(i * 120 + 194 + x, 97 + y, 0.2f, Interpolation.pow3Out);
            Action luckGiftMove = moveTo(i * 120 + 194 + x, 83 + y, 0.2f, Interpolation.pow3Out);
            // The multiplier sign and the number are centred as a pair on the slot column. For
            // example, widths 20 and 30 put the sign at column - 25 and the number at column - 5.
            Action luckGiftXMove = moveTo(i * 120 + 194 + x - (luckGiftX.getWidth() + luckGiftNum.getWidth()) / 2, 124 + y, 0.2f, Interpolation.pow3Out);
            Action luckGiftNumMove = moveTo(i * 120 + 194 + x - (luckGiftX.getWidth() + luckGiftNum.getWidth()) / 2 + luckGiftX.getWidth(), 123 + y, 0.2f,
                    Interpolation.pow3Out);
            // The level badge sits 26 to the right of the column centre and below the icon.
            Action petAddMove = moveTo(i * 120 + 220 + x, 55 + y, 0.2f, Interpolation.pow3Out);
            Action baseSale = scaleTo(1f, 1f, 0.2f, Interpolation.pow3Out);
            Action luckGiftSale = scaleTo(scale, scale, 0.2f, Interpolation.pow3Out);
            Action luckGiftXSale = scaleTo(1f, 1f, 0.2f, Interpolation.pow3Out);
            Action luckGiftNumSale = scaleTo(1f, 1f, 0.2f, Interpolation.pow3Out);
            Action petAddSale = scaleTo(1f, 1f, 0.2f, Interpolation.pow3Out);

            base.addAction(sequence(baseDelay, parallel(baseMove, baseSale)));
            luckGift.addAction(sequence(luckGiftDelay, parallel(luckGiftMove, luckGiftSale)));
            luckGiftX.addAction(sequence(luckGiftXDelay, parallel(luckGiftXMove, luckGiftXSale)));
            luckGiftNum.addAction(sequence(luckGiftNumDelay, parallel(luckGiftNumMove, luckGiftNumSale)));
            if (petAdd != null) {
                petAdd.setScale(0);
                petAdd.setOrigin(petAdd.getWidth() / 2, petAdd.getHeight() / 2);
                petAdd.addAction(sequence(petAddDelay, parallel(petAddMove, petAddSale)));
                luckGet10.addActor(petAdd);
            }
        }

        // 震动
        Action rota1 = rotateTo(-10, 0.1f);
        Action rota2 = rotateTo(10, 0.1f);
        Action rota3 = rotateTo(-10, 0.1f);
        Action rota4 = rotateTo(10, 0.1f);
        Action rota5 = rotateTo(-10, 0.1f);
        Action rota6 = rotateTo(10, 0.1f);
        Action rota7 = rotateTo(0, 0.1f);

        Action renderParticle = simpleAction(new GActInterface() { // 自定义动作

                    @Override
                    public boolean run(float delta, Actor actor) {
                        juqing = particle_ui_boxopen.create(baoxiang.getX(), baoxiang.getY(), getLuck);
                        tiaozhan = particle_ui_boxopen1.create(baoxiang.getX(), baoxiang.getY(), getLuck);
                        baoxiang.setTextureRegion(xunbaoAtlas.findRegion("4"));
                        // The opened-chest region can differ in size from the closed one, so the
                        // size is reset to match it.
                        baoxiang.setWidth(xunbaoAtlas.findRegion("4").getRegionWidth());
                        baoxiang.setHeight(xunbaoAtlas.findRegion("4").getRegionHeight());
                        baoxiang.setPosition(baoxiang.getX(), baoxiang.getY());
                        return true;
                    }
                });

        Action delay1 = delay(1);
        Action showGUI = simpleAction(new GActInterface() { // 自定义动作

                    @Override
                    public boolean run(float delta, Actor actor) {
                        getLuck.addActor(luckGet10);
                        return true;
                    }
                });

        Action delay2 = delay(1);
        Action returnBtn = simpleAction(new GActInterface() { // 自定义动作

                    @Override
                    public boolean run(float delta, Actor actor) {
                        getLuck.addActor(one);
                        getLuck.addActor(cancle);
                        getLuck.addActor(ten);
                        return true;
                    }
                });
        // Timeline: seven 0.1 s rotations give a 0.7 s shake, then the chest opens, 1 s later the
        // rewards appear, and 1 s after that the buttons appear.
        SequenceAction seqen = sequence(rota1, rota2, rota3, rota4, rota5, rota6, rota7, renderParticle, delay1, showGUI, delay2, returnBtn);

        baoxiang.addAction(seqen);
        // Children are drawn in the order they are added: the full-screen 848×480 overlay goes
        // under the chest.
        getLuck.addActor(mengban);

        quanS2 = pk_quanS.create(baoxiang.getX(), baoxiang.getY() + 30, getLuck);
        quanS2.setScaleY(0.5f);

        getLuck.addActor(baoxiang);
        GStage.addToLayer(GLayer.top, getLuck);

        // touchDown claims only touches that start on a button. Because of this, touchUp is
        // delivered only for button touches.
        getLuck.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Actor actor = event.getTarget();
                if (actor instanceof MyImgButton) {
                    GSound.playSound("u_btn_click.ogg");
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first pointer acts, so a second finger cannot trigger a button as well.
                if (event.getPointer() == 0) {
                    Actor actor = event.getTarget();
                    if (actor.getName().equals("no")) {
                        GStage.removeActor(GLayer.top, getLuck);
                    }
                    if (actor.getName().equals("one")) {
                        GStage.removeActor(GLayer.top, getLuck);
                        // Every button closes this screen first. A single draw costs 30 diamonds.
                        // The balance is saved before the next draw is built.
                        if (MyData.gameData.getDiamond() >= 30) {
                            MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 30);
                            diamondNumber = MyData.gameData.getDiamond();
                            diamondNum.setNum(diamondNumber);
                            GRecord.writeRecord(0, MyData.gameData);
                            initGetLuck();
                            //统计按钮选择
                            if (MySwitch.isStatistics) {
                                MySwitch.mapTalkingData = new HashMap<>();
                                MySwitch.mapTalkingData.put("宝藏", "宝藏");
                                GMain.payInter.updateGameData("宝藏", MySwitch.mapTalkingData);
                            }
                        } else {
                            // When the player lacks diamonds, the A/B flag picks which offer is
                            // shown.
                            if (isCaseA) {
                                initPrompt(1);
                            } else {
                                initMXlibao(false);
                            }
                        }
                    }

                    if (actor.getName().equals("ten")) {
                        GStage.removeActor(GLayer.top, getLuck);
                        // Ten draws cost 270, which is less than ten single draws at 30 each
                        // (300).
                        if (MyData.gameData.getDiamond() >= 270) {
                            MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 270);
                            diamondNumber = MyData.gameData.getDiamond();
                            diamondNum.setNum(diamondNumber);
                            GRecord.writeRecord(0, MyData.gameData);
                            initGetLuck10();
                            //统计按钮选择
                            if (MySwitch.isStatistics) {
                                MySwitch.mapTalkingData = new HashMap<>();
                                MySwitch.mapTalkingData.put("稀有宝藏", "稀有宝藏");
                                GMain.payInter.updateGameData("稀有宝藏", MySwitch.mapTalkingData);
                            }
                        } else {
                            if (isCaseA) {
                                initPrompt(1);
                            } else {
                                initLibao2(false);
                            }
                        }
                    }
                }
            }
        });

    }
}
