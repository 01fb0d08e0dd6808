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
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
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
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyNumber;

public class MyMainMenu  extends GScreen {
    private int diamondNumber;
    private MyNumber diamondNum;
    private GGroupEx bigMap;
    private GGroupEx bigMapStep;
    private GGroupEx bigMapButton;
    private GGroupEx bigRankSuo;
    private GGroupEx bigMap1; // 小山
    private GGroupEx bigMap3; // 草地
    private GGroupEx bigMap2; // 大山
    private GGroupEx bigMapParticle;
    private GParticleSprite haohualibaoSprite;
    private GParticleSystem ui_haohualibao; // 豪华礼包
    private GParticleSystem liBao_TiYan; // 体验礼包
    private GParticleSprite juqing;
    private GParticleSprite tiaozhan;
    private int starRankOpenNeed;
    private int rankStarHave;
    private MyImage rankOpenImage;
    protected TextureAtlas roleChoiceAtlas;
    private MyNumber dimandNumNeed;

    private BitmapFont helpFont;
    private GNumSprite getNum;
    protected TextureAtlas buyItemAtlas;
    private GGroupEx expGroup;
    private GParticleSprite tiYanLibao;
    private GParticleSystem particle_mapsuo1; // 关卡锁
    private GParticleSystem particle_mapsuo2; // 关卡解锁
    private GParticleSprite mapSuo; // 关卡锁
    private TextureAtlas bigMapTexture;
    private boolean isBigMapDragged = false;
    public static Color mengBanColor;
    public static TextureAtlas anniuAtlas;
    public static TextureAtlas publicAtlas;
    public static int rankId;
    public static int modelType; // 2为无尽
    private static float alpha = 1; // 屏幕渐变的透明度

    /**
     * Enters endless mode and rebuilds the menu from scratch. The two particle sprites are freed
     * before the layers are cleared, and their fields are set to null so a second call skips them.
     */
    private void intoEndless()
    {
        if (MySwitch.isWDJ) {
            GMain.payInter.WDJAdvertisement(3);
        }

        if (juqing != null)
        {
            juqing.free();
            juqing = null;
        }
        if (tiaozhan != null)
        {
            tiaozhan.free();
            tiaozhan = null;
        }

        GStage.clearAllLayers();
        GSound.initMusic("u_bgm.ogg");
        GSound.playMusic();
        modelType = 2;
        // Music is always loaded and started first, then paused right away when the saved setting
        // has it off.
        if (!MyData.gameData.isMusic())
            GSound.pauseMusic();
        initButtom();
        leftAddition();
        initItem();
        initMenuBar();
        // 点击无尽后的处理
    }

    /**
     * The rank number starts fully transparent, 101 px below the button centre, rises to 21 px
     * below it and fades in. On the boss path it waits 5 s instead of 1 s, then attaches the lock
     * or the teaching step.
     */
    private void addRankNumAction(final MyNumber rankNum, final MyImage button, final boolean isBossRankOpen,
                                  final boolean isFirstRank) {
        rankNum.setColor(1, 1, 1, 0);
        rankNum.setPosition(button.getWidth() / 2 + button.getX(), button.getHeight() / 2 + button.getY() - 101);
        // Each sequence gets its own delay instance because a libGDX Action keeps its own timer
        // and target actor, so one instance cannot serve two sequences.
        Action delay1 = Actions.delay(1f);
        Action delay2 = Actions.delay(1f);
        Action delay3 = Actions.delay(5f);
        Action delay4 = Actions.delay(5f);

        Action moveAction = Actions.moveTo(button.getWidth() / 2 + button.getX(),
                button.getHeight() / 2 + button.getY() - 21, 0.5f, Interpolation.swingOut);
        Action alpha = Actions.alpha(1, 0.3f);
        // Any earlier lock particle and lock image are dropped first, so only one lock is ever
        // shown.
        if (mapSuo != null) {
            mapSuo.free();
            mapSuo = null;
        }
        if (rankOpenImage != null) {
            rankOpenImage.clear();
            rankOpenImage.remove();
            bigMap.removeActor(rankOpenImage);
        }
        if (isBossRankOpen) // 判断是否出现boss
        {
            Action changeButton = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

                @Override
                public boolean run(float delta, Actor actor) {
                    if (!isFirstRank) {
                        addBigRankSuo(button, rankNum);
                        addBigMapRankEnter(rankNum.getNum());
                    } else {
                        addTeachTYLB();
                    }

                    return true;
                }
            });
            // changeButton follows the move in the same sequence, so the lock appears only after
            // the number has settled (5 s + 0.5 s).
            rankNum.addAction(Actions.sequence(delay3, moveAction, changeButton));
            rankNum.addAction(Actions.sequence(delay4, alpha));
        } else {
            rankNum.addAction(Actions.sequence(delay1, moveAction));
            rankNum.addAction(Actions.sequence(delay2, alpha));
        }

    }

    /**
     * starRankOpenNeed is set only for 11, 21, 31, 41 and 51. Any other number keeps the previous
     * value.
     */
    private void addBigRankSuo(MyImage button, MyNumber rankNum) {
        bigRankSuo = new GGroupEx();
        mapSuo = particle_mapsuo1.create(button.getX() + button.getWidth() / 2,
                button.getY() + button.getHeight() / 2, bigMapButton);
        rankOpenImage = new MyImage(bigMapTexture.findRegion("lock2"), button.getX() - 12,
                button.getY() - 20, 0, true);

        switch (rankNum.getNum()) {
            case 11:
                starRankOpenNeed = 24;
                break;
            case 21:
                starRankOpenNeed = 50;
                break;
            case 31:
                starRankOpenNeed = 84;
                break;
            case 41:
                starRankOpenNeed = 110;
                break;
            case 51:
                starRankOpenNeed = 136;
                break;
            default:
                break;
        }
        bigRankSuo.addActor(rankOpenImage);
        // 24, 50 and 84 fall under 90 and show the star counts. 110 and 136 show the coming-soon
        // label instead.
        if (starRankOpenNeed < 90) {
            if (rankStarHave < starRankOpenNeed) {
                MyImage base = new MyImage(publicAtlas.findRegion("050"), button.getX() + button.getWidth() / 2,
                        button.getY() + 75, 4);
                MyNumber starhave = new MyNumber(publicAtlas.findRegion("052"), base.getX() - 10, base.getY(),
                        4, -5, rankStarHave, 10);
                MyNumber starNeed = new MyNumber(publicAtlas.findRegion("051"), base.getX() + 23, base.getY(), 4,
                        -5, starRankOpenNeed, 10);
                bigRankSuo.addActor(base);
                bigRankSuo.addActor(starhave);
                bigRankSuo.addActor(starNeed);
            } else {
                MyImage base = new MyImage(publicAtlas.findRegion("053"), button.getX() + button.getWidth() / 2,
                        button.getY() + 75, 4);
                bigRankSuo.addActor(base);
            }
        } else {
            Label hintString = new Label("敬请期待!~", new Label.LabelStyle(helpFont, Color.ORANGE));
            // Shifts the label 36 px (2 × 18) left of the button centre.
            hintString.setPosition(button.getX() + button.getWidth() / 2 - (2 * 18), button.getY() + 75);
            bigRankSuo.addActor(hintString);
        }

        bigMap.addActor(bigRankSuo);
    }

    /**
     * Plays a parallax sweep: each layer moves right, holds 1 s, then moves back by exactly the
     * negated amount, so every layer ends where it started.
     */
    private void bigMapAddMoveAction(int moveLength, float time, boolean isFirstRank) {
        if (isFirstRank) {
            // Integer division truncates, e.g. 301 becomes 150. Both legs use the same value, so
            // the net move stays zero.
            moveLength /= 2;
            time /= 2;
        }

        Action move1 = Actions.moveBy(moveLength, 0, time);
        Action move2 = Actions.moveBy(moveLength, 0, time);
        Action move3 = Actions.moveBy(moveLength, 0, time);
        // The three scenery layers move a fraction of the full length. With moveLength 400 they
        // move about 64.2, 109.2 and 210 px, while the map, steps, buttons and particles move the
        // full 400.
        Action move4 = Actions.moveBy((float) (moveLength * 0.16058), 0, time);
        Action move5 = Actions.moveBy((float) (moveLength * 0.2729), 0, time);
        Action move6 = Actions.moveBy((float) (moveLength * 0.525), 0, time);
        Action move7 = Actions.moveBy(moveLength, 0, time);

        Action move8 = Actions.moveBy(-moveLength, 0, time);
        Action move9 = Actions.moveBy(-moveLength, 0, time);
        Action move10 = Actions.moveBy(-moveLength, 0, time);
        Action move11 = Actions.moveBy((float) (-moveLength * 0.16058), 0, time);
        Action move12 = Actions.moveBy((float) (-moveLength * 0.2729), 0, time);
        Action move13 = Actions.moveBy((float) (-moveLength * 0.525), 0, time);
        Action move14 = Actions.moveBy(-moveLength, 0, time);

        Action delay1 = Actions.delay(1);
        Action delay2 = Actions.delay(1);
        Action delay3 = Actions.delay(1);
        Action delay4 = Actions.delay(1);
        Action delay5 = Actions.delay(1);
        Action delay6 = Actions.delay(1);
        Action delay7 = Actions.delay(1);

        Action delay8 = Actions.delay(0.5f);
        Action delay9 = Actions.delay(0.5f);
        Action delay10 = Actions.delay(0.5f);
        Action delay11 = Actions.delay(0.5f);
        Action delay12 = Actions.delay(0.5f);
        Action delay13 = Actions.delay(0.5f);
        Action delay14 = Actions.delay(0.5f);

        // Only the first sweep waits 0.5 s before starting.
        if (isFirstRank) // 第一次地图移动有延迟
        {
            bigMap.addAction(Actions.sequence(delay8, move1, delay1, move8));
            bigMapStep.addAction(Actions.sequence(delay9, move2, delay2, move9));
            bigMapButton.addAction(Actions.sequence(delay10, move3, delay3, move10));
            bigMap1.addAction(Actions.sequence(delay11, move4, delay4, move11));
            bigMap2.addAction(Actions.sequence(delay12, move5, delay5, move12));
            bigMap3.addAction(Actions.sequence(delay13, move6, delay6, move13));
            bigMapParticle.addAction(Actions.sequence(delay14, move7, delay7, move14));
        } else {
            bigMap.addAction(Actions.sequence(move1, delay1, move8));
            bigMapStep.addAction(Actions.sequence(move2, delay2, move9));
            bigMapButton.addAction(Actions.sequence(move3, delay3, move10));
            bigMap1.addAction(Actions.sequence(move4, delay4, move11));
            bigMap2.addAction(Actions.sequence(move5, delay5, move12));
            bigMap3.addAction(Actions.sequence(move6, delay6, move13));
            bigMapParticle.addAction(Actions.sequence(move7, delay7, move14));
        }
    }

    private void addBigMapRankEnter(final int id) {
        Actor choice = new Actor();
        // Place entries are read at index id*2-1, e.g. id 11 reads entry 21. The hotspot is a
        // fixed 73 × 53 box.
        choice.setBounds(MyData.bigMapPlace.get(id * 2 - 1).getX(), MyData.bigMapPlace.get(id * 2 - 1).getY(),
                73, 53);
        bigMap.addActor(choice);
        choice.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                // A touch that ends a map drag only clears the flag and opens nothing.
                if (isBigMapDragged) {
                    isBigMapDragged = false;
                } else {
                    if (id == 11 || id == 21 || id == 31 || id == 41 || id == 51) {
                        // The unlock dialog is reached only when big rank (id-1)/10 (id 11 → 1, 51
                        // → 5) is still 0, rankOpen[id-1] is 1 and rankOpen[id] is 0. Every other
                        // state enters the rank directly.
                        if (MyData.gameData.getBigRankOpen()[(id - 1) / 10] != 0
                                || (MyData.gameData.getRankOpen()[id - 1] != 1
                                || MyData.gameData.getRankOpen()[id] != 0)) {
                            rankId = id;
                            rightAddition(id);
                            changeBeginBottom();
                        } else {
                            // 41 and 51 never show the purchase dialog, only the hint.
                            if (id == 41 || id == 51)
                            {
                                hint("敬请期待!~", helpFont, Color.ORANGE, 60);
                            }
                            else
                            {
                                openBigRank(id);
                            }
                        }

                    } else {
                        rankId = id;
                        rightAddition(id);
                        changeBeginBottom();
                    }
                }

            }
        });
    }

    // 打开大关卡 -- 购买关卡
    private void openBigRank(final int id) {
        final Group openGroup = new Group();
        GShapeSprite mengban = new GShapeSprite();
        // A full 848 × 480 mask on the top layer sits under the dialog. Clearing the top layer
        // later removes both.
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(mengBanColor);
        GStage.addToLayer(GLayer.top, mengban);
        MyImage base = new MyImage(publicAtlas.findRegion("011"), 424, 240,4 );
        openGroup.addActor(base);
        MyImage title = new MyImage(publicAtlas.findRegion("010"),424, 82, 4);
        MyNumber starNumNeed;
        MyImage tell;

        // Enough stars shows a single yes button. Otherwise the player pays 5 diamonds per missing
        // star, e.g. 84 needed with 70 owned costs 14 × 5 = 70.
        if (rankStarHave >= starRankOpenNeed) {
            starNumNeed = new MyNumber(roleChoiceAtlas.findRegion("056"), 385, 215, 4, 0,
                    starRankOpenNeed, 10);

            tell = new MyImage(publicAtlas.findRegion("003"), 424, 212, 4);

            MyImgButton yes = new MyImgButton(anniuAtlas.findRegion("051"), anniuAtlas.findRegion("051"), 339, 346, "yes", 0);
            openGroup.addActor(yes);
        } else {
            starNumNeed = new MyNumber(roleChoiceAtlas.findRegion("056"), 360, 197, 4, 0,
                    starRankOpenNeed - rankStarHave, 10);
            // dimandNumNeed is created only on this short-of-stars path, which is the same
            // condition under which the yes handler reads it.
            dimandNumNeed = new MyNumber(roleChoiceAtlas.findRegion("056"), 385, 232, 4, 0,
                    (starRankOpenNeed - rankStarHave) * 5, 10);

            tell = new MyImage(publicAtlas.findRegion("009"), 424, 212, 4);
            MyImage tell2 = new MyImage(publicAtlas.findRegion("049"), 424, 320, 4);
            openGroup.addActor(dimandNumNeed);
            openGroup.addActor(tell2);

            MyImgButton yes = new MyImgButton(anniuAtlas.findRegion("051"), anniuAtlas.findRegion("051"), 504, 346, "yes", 0);
            MyImgButton no = new MyImgButton(anniuAtlas.findRegion("052"), anniuAtlas.findRegion("052"), 208, 346, "no", 0);
            openGroup.addActor(yes);
            openGroup.addActor(no);
        }

        openGroup.addActor(title);
        openGroup.addActor(tell);
        openGroup.addActor(starNumNeed);
        // Grows from 30% to full size around the screen centre (424, 240) in 0.3 s.
        openGroup.setOrigin(424, 240);
        openGroup.setScale(0.3f);

        Action sacle = Actions.scaleTo(1f, 1f, 0.3f, Interpolation.pow3Out);
        openGroup.addAction(sacle);

        GStage.addToLayer(GLayer.top, openGroup);

        openGroup.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Actor actor = event.getTarget();
                // Only touches that start on a MyImgButton are accepted, so touchUp fires only for
                // the buttons.
                if (!(actor instanceof MyImgButton))
                    return false;
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first pointer acts, so a second finger cannot fire the handler twice.
                if (event.getPointer() == 0) {
                    Actor actor = event.getTarget();
                    final Actor gsActor = new Actor();
                    gsActor.setBounds(0, 0, 848, 480);
                    final Action scale = Actions.scaleTo(0.3f, 0.3f, 0.3f, Interpolation.pow2In);
                    Action action4 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

                        @Override
                        public boolean run(float delta, Actor actor) {
                            GStage.clearLayer(GLayer.top);
                            return true;
                        }

                    });
                    Action delayAction = Actions.delay(.5f);
                    Action jiesuo = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                            GEffectGroup particleEx_most = new GEffectGroup();
                            GStage.addToLayer(GLayer.most, particleEx_most);
                            // The lock particle lives inside bigMapButton, so its x is offset by
                            // that group's x to place it on the stage-level most layer.
                            particle_mapsuo2.create(mapSuo.getX() + bigMapButton.getX(),
                                    mapSuo.getY(), particleEx_most);
                            mapSuo.free();
                            mapSuo = null;
                            rankOpenImage.clear();
                            rankOpenImage.remove();
                            bigMap.removeActor(bigRankSuo);
                            // A full-screen empty actor on the top layer takes all touches until
                            // remove clears the layer 2.5 s later.
                            GStage.addToLayer(GLayer.top, gsActor);
                            return true;
                        }

                    });

                    Action delay = Actions.delay(2.5f);
                    Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

                        @Override
                        public boolean run(float delta, Actor actor) {
                            GStage.clearLayer(GLayer.top);
                            return true;
                        }
                    });
                    // action closes the dialog. action1 plays the unlock on the map 0.5 s later,
                    // independent of the close.
                    Action action = Actions.sequence(scale, action4);
                    Action action1 = Actions.sequence(delayAction, jiesuo, delay, remove);
                    if (actor.getName().equals("yes")) {
                        GSound.playSound("u_btn_click.ogg");
                        if (rankStarHave >= starRankOpenNeed) {
                            MyData.gameData.getBigRankOpen()[(id - 1) / 10] = 1;
                            bigMapButton.addAction(action1);
                            openGroup.addAction(action);

                        } else {
                            // Diamonds are deducted, the display refreshed and the big rank marked
                            // open in one step. With too few diamonds the dialog is torn down and
                            // prompt 1 shown instead.
                            if (dimandNumNeed.getNum() <= MyData.gameData.getDiamond()) {
                                MyData.gameData.setDiamond(
                                        MyData.gameData.getDiamond() - dimandNumNeed.getNum());
                                diamondNumber = MyData.gameData.getDiamond();
                                diamondNum.setNum(diamondNumber);
                                MyData.gameData.getBigRankOpen()[(id - 1) / 10] = 1;
                                bigMapButton.addAction(action1);
                                openGroup.addAction(action);
                            } else {
                                GStage.clearLayer(GLayer.top);
                                changeBeginBottom();
                                initPrompt(1);
                            }
                        }
                        // The record is written after every yes press, including the path where
                        // the diamond check fails.
                        GRecord.writeRecord(0, MyData.gameData);
                    } else {
                        // Any button not named "yes" cancels and only closes the dialog.
                        GSound.playSound("u_cancel.ogg");
                        openGroup.addAction(action);
                    }
                }
            }
        });
    }

    private void addExperience() {
        String str_buttonName = "048";
        expGroup = new GGroupEx();
        MyImgButton button = new MyImgButton(buyItemAtlas.findRegion(str_buttonName), buyItemAtlas.findRegion(str_buttonName),
                10, 200, "tiyanlibao", 0);
        // The glow particle is created before the button is added, so it draws behind it. The gift
        // particle is added after, so it draws on top.
        haohualibaoSprite = ui_haohualibao.create(button.getX() + button.getWidth() / 2,
                button.getY() + button.getHeight() / 2, expGroup);

        expGroup.addActor(button);
        tiYanLibao = liBao_TiYan.create(button.getX() + button.getWidth() / 2 - 10,
                button.getY() + button.getHeight() / 2 + 5, expGroup);

        GStage.addToLayer(GLayer.bottom, expGroup);

        button.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            	initTYLiBao(false);
                if (MyData.gameData.isBuyTiYanLiBao()) {
                    // Once the bought flag is set, a second offer follows with odds of 50% libao1,
                    // 25% libao2 and 25% MX.
                    if (Math.random() > 0.5)
                        initLibao1(false);
                    else {
                        if (Math.random() > 0.5)
                            initLibao2(false);
                        else
                            initMXlibao(false);
                    }
                }
            }
        });
    }

    private void initButtom() {
        GGroupEx buttomUI = new GGroupEx();

        GGroupEx mengban = getMengBan();
        buttomUI.addActor(mengban);

        GStage.addToLayer(GLayer.bottom, buttomUI);
    }
}
