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
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;

//游戏菜单场景
public class MyMainMenu extends GScreen {
    /**
     * This is the current menu screen, used from listeners to rebuild the menu bar.
     */
    public static MyMainMenu me;
    // 图集容器
    public static TextureAtlas publicAtlas;// 公共图集
    public static TextureAtlas anniuAtlas;// 按钮图集
    public static GGroupEx menuBar = null;
    private TextureAtlas menuBarAtlas;      //图集

    // 游戏元素容器
    private GGroupEx rightHint;

    public int keyId;

    public static BitmapFont buyFont;

    /**
     * This holds the upgrade taps still left in the role-up tutorial.
     */
    public static int touchTimes;
    public static int rankId;
    public static Group teach;
    private GGroupEx bigMap;//大地图
    private GGroupEx bigMapParticle;//大地图粒子

    protected TextureAtlas buyItemAtlas;

    private Actor map;
    private TextureAtlas taskAtlas;//任务图集
    protected TextureAtlas roleChoiceAtlas;   //人物选择界面图集

    private GParticleSystem particle_pointhelo;
    private GParticleSprite pointhelo;//光圈

    private GParticleSystem particle_bluepointappear;

    private GParticleSystem particle_redpointappear;

    private GParticleSystem particle_bossappears;

    private GParticleSystem yun_sankai;
    private GParticleSprite yunsankai;

    private static GGroupEx mengban;

    private int i;

    private void addBossRankAction(MyImage boss, final String buttonImg, final int rankId){
        // Only boss ranks 11, 21, 31, 41 and 51 get the cloud particle, each at its own map x and
        // at y 240.
        if(rankId == 11){
            yunsankai = yun_sankai.create(1500,240,bigMap);
        } else if(rankId == 21){
            yunsankai = yun_sankai.create(2630,240,bigMap);
        }else if(rankId == 31){
            yunsankai = yun_sankai.create(3740,240,bigMap);
        }else if(rankId == 41){
            yunsankai = yun_sankai.create(4750,240,bigMap);
        }else if(rankId == 51){
            yunsankai = yun_sankai.create(5770,240,bigMap);
        }
        int boss_X;
        int boss_Y;
        int hole_X;
        int hole_Y;
        // Rank 1 does not follow the formula below and uses fixed map points 19 (boss) and 1
        // (hole).
        if(rankId == 1){
            boss_X = MyData.bigMapPlace.get(19).getX();
            boss_Y = MyData.bigMapPlace.get(19).getY();
            hole_X = MyData.bigMapPlace.get(1).getX();
            hole_Y = MyData.bigMapPlace.get(1).getY();
        }else{
            // For ranks other than 1 the boss stands at map point (rankId+9)*2 and the hole at
            // (rankId-1)*2. For example, rank 11 gives boss point 40 and hole point 20. Rank 51
            // would give 120, so the index is capped at 119, the highest index this code reads.
            boss_X = MyData.bigMapPlace.get(Math.min((rankId+9)*2,119)).getX();
            boss_Y =  MyData.bigMapPlace.get(Math.min((rankId+9)*2,119)).getY();
            hole_X = MyData.bigMapPlace.get((rankId-1)*2).getX();
            hole_Y = MyData.bigMapPlace.get((rankId-1)*2).getY();
        }

        // This is the horizontal distance from the boss back to the hole. bigMapMove scrolls the
        // big map by this amount 0.5s after the animation starts, over 1.5s.
        final int moveOffx = hole_X - boss_X;
        final int moveOffy = hole_Y - boss_Y;
        // These are final copies so the anonymous action can read the boss position. The name i
        // hides the field i.
        final int i = boss_X;
        final int j = boss_Y;

        // This local shadows the static field. It is a full-screen 848x480 actor on the top layer
        // that takes every touch until remove takes it off after 2.3s.
        final Actor mengban = new Actor();
        mengban.setBounds(0,0,848,480);
        GStage.addToLayer(GLayer.top,mengban);

        // This ends the boss reveal by clearing the blue points and lifting the touch blocker.
        Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                particle_bluepointappear.clear();
                GStage.removeActor(GLayer.top, mengban);
                return true;
            }
        });

        Actions.scaleTo(1f, 1f, 0.5f);
        Actions.delay(1f);
        Actions.scaleTo(0f, 0f, 0.5f);
        // The boss starts invisible. After 1s it grows to 0.9 over 0.5s, spawns the appear
        // particles at 1.5s, then settles to 0.76 in 0.1s.
        boss.setScale(0);
        Action delayAction = Actions.delay(1f);
        Action scaleBossAction1 = Actions.scaleTo(0.9f, 0.9f, 0.5f);
        Action scaleBossAction2 = Actions.scaleTo(0.76f, 0.76f, 0.1f);
        Action boosAppear = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                // The particle is offset from the boss's corner by +35 on x and -20 on y.
                particle_bossappears.create( i + 35,j - 20, bigMapParticle);
                return true;
            }
        });
        boss.addAction(Actions.sequence(delayAction,scaleBossAction1,boosAppear,scaleBossAction2));

        boss.addAction(Actions.sequence(Actions.delay(2.3f),remove));

        Action bigMapMove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
               if(rankId == 1){
                   bigMapAddMoveAction(moveOffx,1.5f,true);
               }else{
                   bigMapAddMoveAction(moveOffx,1.5f,false);
               }
                return true;
            }
        });
        boss.addAction(Actions.sequence(Actions.delay(0.5f),bigMapMove));
    }

    private void addNormalRankAction(final MyImage button, final String buttonImg, final boolean isBossRankOpen, final boolean isBossRankButton){
        final Actor mengban = new Actor();
        mengban.setBounds(0,0,848,480);
        GStage.addToLayer(GLayer.top,mengban);

        // The button shows "m007" until change puts buttonImg back, so the rank looks locked while
        // it is being revealed.
        button.setTextureRegion(buyItemAtlas.findRegion("m007"));

        // 换回关卡按钮图片，并在按钮上显示光圈
        final Action change = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                button.setTextureRegion(buyItemAtlas.findRegion(buttonImg));
                // Only one halo exists at a time. The previous one is freed before a new one is
                // made.
                if(pointhelo != null){
                    pointhelo.free();
                    pointhelo = null;
                }
                pointhelo = particle_pointhelo.create(button.getX() + button.getWidth() / 2,button.getY() + button.getHeight() / 2 - 10, bigMapParticle);
                return true;
            }
        });

        // 移除遮挡，并按已开启的关卡显示提示
        final Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                particle_bluepointappear.clear();
                GStage.removeActor(GLayer.top, mengban);
                // The checks do not depend on i and run in a fixed order. The first boundary where
                // rank n is open and rank n+1 is still locked decides which title appears, if any.
                // Every index up to 40 is read, so the array needs at least 41 entries.
                for(int i = 0;i < MyData.gameData.getRankOpen().length;i++){
                    if(MyData.gameData.getRankOpen()[1] == 0 && MyData.gameData.getRankOpen()[0] == 1){
                        break;
                    }else if(MyData.gameData.getRankOpen()[2] == 0 && MyData.gameData.getRankOpen()[1] == 1){
                        break;
                    }else if(MyData.gameData.getRankOpen()[3] == 0 && MyData.gameData.getRankOpen()[2] == 1){
                        break;
                    }else if(MyData.gameData.getRankOpen()[4] == 0 && MyData.gameData.getRankOpen()[3] == 1){
                        break;
                    }else if(MyData.gameData.getRankOpen()[5] == 0 && MyData.gameData.getRankOpen()[4] == 1){
                        // At the 4→5 boundary the title is skipped while MyRank.iWantToMoreStrong
                        // is set.
                        if(!MyRank.iWantToMoreStrong){
                            title(5);
                        }
                        break;
                    } else if(MyData.gameData.getRankOpen()[6] == 0 && MyData.gameData.getRankOpen()[5] == 1){
                        break;
                    }else if(MyData.gameData.getRankOpen()[7] == 0 && MyData.gameData.getRankOpen()[6] == 1){
                        break;
                    }else if(MyData.gameData.getRankOpen()[12] == 0 && MyData.gameData.getRankOpen()[11] == 1){
                        title(8);
                        break;
                    }else if(MyData.gameData.getRankOpen()[15] == 0 && MyData.gameData.getRankOpen()[14] == 1){
                        title(9);
                        break;
                    }else if(MyData.gameData.getRankOpen()[20] == 0 && MyData.gameData.getRankOpen()[19] == 1){
                        title(10);
                        break;
                    }else if(MyData.gameData.getRankOpen()[25] == 0 && MyData.gameData.getRankOpen()[24] == 1){
                        title(11);
                        break;
                    }else if(MyData.gameData.getRankOpen()[30] == 0 && MyData.gameData.getRankOpen()[29] == 1){
                        title(12);
                        break;
                    }else if(MyData.gameData.getRankOpen()[35] == 0 && MyData.gameData.getRankOpen()[34] == 1){
                        title(13);
                        break;
                    }else if(MyData.gameData.getRankOpen()[40] == 0 && MyData.gameData.getRankOpen()[39] == 1){
                        title(14);
                        break;
                    }
                }
                return true;
            }
        });

        Action changeButton = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                //图片显示蓝色光点
                if(!isBossRankButton){
                    particle_bluepointappear.create(button.getX() + button.getWidth() / 2,button.getY() + button.getHeight() / 2,bigMapParticle);
                } else {
                    particle_redpointappear.create(button.getX() + button.getWidth() / 2,button.getY() + button.getHeight() / 2,bigMapParticle);
                }
                return true;
            }
        });

        Action delay = Actions.delay(1.2f);

        Action delayAction = Actions.delay(1f);

        // action runs light, then 1.2s, then the image swap, then 1s, then unlock, for 2.2s in
        // total. action_boss first waits 3.5s, which lets a boss entrance run before it, for 5.7s
        // in total. action_normal swaps the image right after the light.
        Action action = Actions.sequence(changeButton,delay,change,delayAction,remove);
        Action action_boss = Actions.sequence(Actions.delay(3.5f),changeButton,delay,change,delayAction,remove);
        Action action_normal = Actions.sequence(Actions.delay(1f),changeButton,change,delayAction,remove);
        if(isBossRankOpen){
            button.addAction(action_boss);
        }else if(isBossRankButton){
            button.addAction(action_normal);
        }else{
            button.addAction(action);
        }
    }

    /**
     * This is true while a tutorial step is on screen. It is set to false when each tutorial chain
     * ends.
     */
    private boolean isTitle;

    private void addTeachTYLB(){
        isTitle = true;
        String str_buttonName = "048";
        InputListener inputListener = new InputListener(){
            // In scene2d an InputListener receives touchUp only if touchDown returned true, so
            // every touchDown here returns true.
            @Override
            public boolean touchDown(InputEvent event, float x,
                                     float y, int pointer, int button) {

                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                GStage.removeActor(GLayer.top, teach);
                teach.remove();
                teach.clear();

                initXSLiBao();

                String yes_name = "045";
                // The confirm button uses image "050" instead of "045" when either switch is set.
                if(MySwitch.isYDUser  || MySwitch.isDXSDK) {
                    yes_name = "050";
                }

                InputListener inputListener = new InputListener(){
                    @Override
                    public boolean touchDown(InputEvent event, float x,
                                             float y, int pointer, int button) {
                        GSound.playSound("u_buttom.ogg");
                        return true;
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        isTitle = false;

                        // The gift adds 15 diamonds, 1000 gold and 3 shields. The flag is set and
                        // slot 0 is saved before the menu bar is rebuilt, so the rebuilt bar shows
                        // the new totals.
                        MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 15);
                        MyData.gameData.setGold(MyData.gameData.getGold() + 1000);
                        MyData.gameData.setShield(MyData.gameData.getShield() + 3);

                        MyData.gameData.setGetXSlibao(true);
                        hint("获得：15钻,1000金币,护盾x3",buyFont,new Color(1, 1, 1, 1),60);
                        GRecord.writeRecord(0, MyData.gameData);

                        // Clearing the whole top layer also removes the dim overlay and any
                        // blocker still there.
                        GStage.clearLayer(GLayer.top);
                        GStage.removeActor(GLayer.ui,menuBar);
                        me.initMenuBar();
                        GStage.removeActor(GLayer.top,teach);
                        teach.remove();
                        teach.clear();

                        addTeachRankBegin(1);
                    }
                };
                GShapeSprite mengban = new GShapeSprite();
                mengban.createRectangle(true,0,0,848,480);
                mengban.setColor(new Color(0, 0, 0, 0.5f));
                teach = new Group();
                MyImgButton button1 = new MyImgButton(anniuAtlas.findRegion(yes_name), anniuAtlas.findRegion(yes_name), 184, 341,"button", 0);
                // The hand is centred horizontally on the button and sits just below it.
                MyImage shou = new MyImage(publicAtlas.findRegion("shou"),184 + button1.getWidth() / 2,326,5);
                Action moveByAction1 = Actions.moveBy(0,(float) 10,(float)0.5);
                Action moveByAction2 = Actions.moveBy(0,-10,(float)0.1);
                // The hand bobs 10 up over 0.5s and snaps back in 0.1s. A count of -1 repeats this
                // without end.
                shou.addAction(Actions.repeat(-1,Actions.sequence(moveByAction1,moveByAction2)));

                teach.addActor(mengban);
                teach.addActor(button1);
                teach.addActor(shou);
                GStage.addToLayer(GLayer.top,teach);

                button1.addListener(inputListener);
            }
        };
        teach(buyItemAtlas,str_buttonName,10,200,inputListener);
    }

    private void addTeachRankBegin(final int id){
        isTitle = true;
        InputListener inputListener = new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                // The chosen rank is stored in the static rankId before the right panel is built
                // for it.
                rankId = id;

                rightAddition(id);
                changeBeginBottom();

                GStage.removeActor(GLayer.top, teach);
                teach.remove();
                teach.clear();

                InputListener inputListener = new InputListener(){
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        GSound.playSound("u_buttom.ogg");
                        return true;
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        // The right panel slides off to y -480 in 0.3s, speeding up with pow5In.
                        // The next tutorial step starts only after it is gone.
                        Action move = Actions.moveTo( 0, - 480,0.3f,Interpolation.pow5In);
                        final Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                            @Override
                            public boolean run(float delta, Actor actor) {
                                GStage.removeActor(GLayer.top, teach);
                                teach.remove();
                                teach.clear();

                                leftAddition();
                                initItem();
                                changeBeginBottom();

                                // keyId is set to 7 when the start-button step appears.
                                keyId = 7;
                                // actor is rightHint, the actor running this sequence. It is
                                // cleared of its actions and taken off the stage.
                                actor.clear();
                                actor.remove();

                                InputListener inputListener = new InputListener(){
                                    @Override
                                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                        GSound.playSound("u_buttom.ogg");
                                        return true;
                                    }

                                    @Override
                                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                                        isTitle = false;

                                        GStage.removeActor(GLayer.top, teach);
                                        teach.remove();
                                        teach.clear();

                                        // This is the last step of the rank tutorial: the rank
                                        // starts with beginAction(true).
                                        beginAction(true);
                                    }
                                };
                                teach(buyItemAtlas,"017",624,390,inputListener);
                                return true;
                            }
                        });

                        rightHint.addAction(Actions.sequence(move,remove));

                    }
                };
                teach(taskAtlas,"011",309,389,inputListener);

            }
        };

        // Only ids 1 to 4 have a hand position. Any other id leaves the hint at (0,0).
        float x = 0,y = 0;
        switch(id){
            case 1:
                x = 25;
                y = 103;
                break;
            case 2:
                x = 168;
                y = 92;
                break;
            case 3:
                x = 196;
                y = 181;
                break;
            case 4:
                x = 121;
                y = 273;
                break;
            default:
                break;
        }
        teach(buyItemAtlas,"010000", x,y, inputListener);
    }

    private void addTeachRoleUp(){
        isTitle = true;
        InputListener inputListener1 = new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x,float y, int pointer, int button) {

                return true;
            }

            // The click sound plays on release here, not on press.
            @Override
            public void touchUp(InputEvent event, float x,float y, int pointer, int button) {

                GSound.playSound("u_buttom.ogg");
                // The 0.3s delay lets changeBeginBottom's effect show before the map and sprite
                // layers are cleared for the role screen.
                Action action1 = Actions.delay(0.3f);
                changeBeginBottom();
                Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        isTitle = false;

                        GStage.clearLayer(GLayer.map);
                        GStage.clearLayer(GLayer.sprite);
                        // Role 0 is set to level 1 and selected, so the upgrade tutorial always
                        // works on role 0.
                        MyData.gameData.setRoleLev_0(1);
                        MyData.gameData.setRoleSelectId(0);

                        initRoleChoice(false);

                        // This is the number of upgrade taps the tutorial asks for.
                        touchTimes = 4;
                        touchUpRole();

                        return true;
                    }
                });
                Action action = Actions.sequence(action1,action2);
                menuBar.addAction(action);
                GStage.removeActor(GLayer.top, teach);
            }
        };
        teach(buyItemAtlas,"021",348,424,inputListener1);
    }

    private void touchUpRole(){
        InputListener inputListener = new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x,float y, int pointer, int button) {

                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x,float y, int pointer, int button) {
                // Gold is granted before each tutorial upgrade and grows with every tap.
                // touchTimes 4, 3, 2, 1 gives 100, 200, 300 and 400, so 1000 in total over the
                // four taps.
                MyData.gameData.setGold(MyData.gameData.getGold() + (5-touchTimes) * 100);
                MyRoleChooseGroup.me.roleUpLev(0);
                GStage.removeActor(GLayer.top, teach);

                // This full-screen blocker stops further taps during the 1.4s upgrade animation.
                final Actor as = new Actor();
                as.setBounds(0,0,848,480);
                GStage.addToLayer(GLayer.top, as);

                Action delay = Actions.delay(1.4f);

                Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        GStage.removeActor(GLayer.top, as);
                        // The tutorial repeats until four upgrades have been made. At zero the
                        // role-up flag is saved and the hand moves on to the menu button.
                        touchTimes -- ;
                        if(touchTimes > 0){
                            teach.remove();
                            teach.clear();
                            touchUpRole();
                        } else {
                            MyData.gameData.setRoleUp(true);
                            GRecord.writeRecord(0, MyData.gameData);
                            InputListener inputListener = new InputListener(){
                                @Override
                                public boolean touchDown(InputEvent event, float x,float y, int pointer, int button) {
                                    return true;
                                }

                                @Override
                                public void touchUp(InputEvent event, float x,float y, int pointer, int button) {
                                    GStage.removeActor(GLayer.top, teach);
                                    addTeachMainQuest();
                                    backListener();
                                }
                            };
                            GShapeSprite mengban = new GShapeSprite();
                            mengban.createRectangle(true,0,0,848,480);
                            mengban.setColor(new Color(0, 0, 0, 0.5f));
                            teach = new Group();
                            MyImgButton button = new MyImgButton(menuBarAtlas.findRegion("010"), menuBarAtlas.findRegion("010"), 764, 2,"button", 0);
                            MyImage shou = new MyImage(publicAtlas.findRegion("shou"),764 + button.getWidth() / 2,123,5);
                            shou.setOrigin(shou.getWidth() / 2,shou.getHeight() / 2);
                            // The hand is turned 180 degrees about its centre so it points the
                            // other way, towards the menu button.
                            shou.addAction(Actions.rotateBy(180));
                            Action moveByAction1 = Actions.moveBy(0,(float) 10,(float)0.5);
                            Action moveByAction2 = Actions.moveBy(0,-10,(float)0.1);
                            shou.addAction(Actions.repeat(-1,Actions.sequence(moveByAction1,moveByAction2)));
                            teach.addActor(mengban);
                            teach.addActor(button);
                            teach.addActor(shou);
                            GStage.addToLayer(GLayer.top,teach);

                            button.addListener(inputListener);

                        }
                        return true;
                    }
                });
                menuBar.addAction(Actions.sequence(delay,remove));
            }
        };
        teach(roleChoiceAtlas,"111",642,325,inputListener);
    }
}
