package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.MyNumber;
import com.sg.synefen.gameLogic.scene.spine.Player;

public class MyRank extends GScreen {

    private float alpha=0.5f;
    private int DoubleGold=1;
    private int index;
    public static boolean isRankOver =false;
    public static boolean iWantToMoreStrong =false;


    private int money;
    private int starNum=0;
    int [] starNums;
    private TextureAtlas plotBattlefieldAtlas;
    private Group plotBattlefieldGroup;
    public static GNumSprite socreNumber;
    private int scoreGoal;
    private int topScore;
    public static int taskNum;
    public static MyData.Task task;
    private int taskGoal;
    private GParticleSprite ui_Sprite;
    private GParticleSystem particle_bombstar;
    private GParticleSystem ui_score;
    private TextureAtlas petRole;



    private void initPlotBattlefieldInterface() {
        // Quest types other than 23 are checked as soon as the result screen opens. Type 23 waits
        // for the retry path, where the star count has been stored.
        if(MyData.MainQuestData.get( MyData.gameData.getMainQusetId()).getType()!=23){
            mainQuestTypeRank(MyData.gameData.getMainQusetId());
        }
        clearOpenWish(true);
        starNums = new int[3];
        plotBattlefieldAtlas = GAssetsManager.getTextureAtlas("statistics.pack");
        plotBattlefieldGroup = new Group();
        GStage.addToLayer(GLayer.top, plotBattlefieldGroup );

        // The whole panel is shifted up 30 px. The backdrop rectangle starts at y 30 to make up
        // for it.
        plotBattlefieldGroup.setPosition(0,-30);

        // The tutorial overlay for ranks 1 to 3 shows until the matching tutorial flag is set.
        // Those flags are set when the next rank is opened.
        if((MyMainMenu.rankId == 1 && !MyData.gameData.isFinishTeachFirstRank())
                ||(MyMainMenu.rankId == 2 && !MyData.gameData.isFinishTeachSecondRank())
                ||(MyMainMenu.rankId == 3 && !MyData.gameData.isFinishTeachThirdRank())){
            teachRankGoOn();
        }
        GShapeSprite mengban =new GShapeSprite();
        mengban.createRectangle(true,0,30,848,480);
        mengban.setColor(MyMainMenu.mengBanColor);

        if (petRole == null) {
            petRole = GAssetsManager.getTextureAtlas("petRole.pack");
        }

        Player roleImg = MyRoleChooseGroup.getSpine(MyData.gameData.getRoleSelectId(), true);

        // Role ids not listed here keep whatever position the spine already had.
        switch (MyData.gameData.getRoleSelectId()) {
            case 0:
                roleImg.setPosition(459, 168);
                break;
            case 1:
                roleImg.setPosition(424, 168);
                break;
            case 2:
                roleImg.setPosition(414, 168);
                break;
            case 4:
                roleImg.setPosition(404, 168);
                break;
        }

        MyImage base = new MyImage(plotBattlefieldAtlas.findRegion("37"),424 , 240, 4);
        MyImage starBase = new MyImage(plotBattlefieldAtlas.findRegion("19"),424 , 220, 4);
        MyImage firstImage = new MyImage(plotBattlefieldAtlas.findRegion("23"),76 , 302, 0);
        MyImage secondImage = new MyImage(plotBattlefieldAtlas.findRegion("24"),315 ,302,0);
        MyImage thirdImage = new MyImage(plotBattlefieldAtlas.findRegion(
                "a"+task.getType()),568 ,302,0);

        // The displayed length is the task length minus 10.
        MyNumber myLength = new MyNumber(plotBattlefieldAtlas.findRegion("11"), 152, 332, 2,-5,task.getLength()-10, 10);
        MyNumber myScoreNumber = new MyNumber(plotBattlefieldAtlas.findRegion("11"), 394, 332, 2,-5, scoreGoal, 10);
        MyNumber myTaskNumber = new MyNumber(plotBattlefieldAtlas.findRegion("11"), 595, 336, 0,-5, taskGoal, 10);

        MyImage scoreBase = new MyImage(plotBattlefieldAtlas.findRegion("18"),20 , 45, 0);
        // The score is divided by 100 in integer arithmetic before the coin bonus applies, so the
        // remainder is dropped. For example, 1250 points with a 20 percent bonus and DoubleGold 1
        // gives 1250/100 = 12, then 12 * 1.2 = 14.4, cast to 14 coins.
        money =(int) (socreNumber.getNum()/100*(1+MyData.gameData.getCoinPercent()/100f)*DoubleGold);
        MyNumber goldNumber = new MyNumber(plotBattlefieldAtlas.findRegion("11"), 155, 81, 0,-5, money, 10);
        topScore =socreNumber.getNum();
        MyNumber totalScoreNumber = new MyNumber(plotBattlefieldAtlas.findRegion("11"),87, 52, 0,-5, topScore, 10);
        final MyImgButton goOnButton = new MyImgButton(plotBattlefieldAtlas.findRegion("68"), plotBattlefieldAtlas.findRegion("68"), 77, 404,"goOn",0);
        final MyImgButton upButton = new MyImgButton(plotBattlefieldAtlas.findRegion("69"), plotBattlefieldAtlas.findRegion("69"), 333, 404,"up",0);
        final MyImgButton reBeginButton = new MyImgButton(plotBattlefieldAtlas.findRegion("70"), plotBattlefieldAtlas.findRegion("70"), 588, 404,"reBegin",0);
        // The retry button is drawn enlarged by a factor of 1.15 to stand out from the other two.
        reBeginButton.standOut(1.15f);

        MyImage reBeginTitle = new MyImage(plotBattlefieldAtlas.findRegion("71"),680 ,484,4);
        final MyImgButton kefu = new MyImgButton(MyMainMenu.publicAtlas.findRegion("055"), MyMainMenu.publicAtlas.findRegion("055"), 686, 53,"kefu",0);

        reBeginButton.addListener(new MyInputListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer,
                                     int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                reBeginButton.setPosition(reBeginButton.getX()+3, reBeginButton.getY()+2);
                // A retry costs 40 diamonds unless the flag for this rank is already set. Setting
                // the flag after paying makes further retries of the same rank free. rankId must
                // be at least 1 to index the flag array.
                if(MyMainMenu.isCunNanDu[MyMainMenu.rankId-1]||MyData.gameData.getDiamond()>=40){
                    if(!MyMainMenu.isCunNanDu[MyMainMenu.rankId-1]){
                        MyData.gameData.setDiamond(MyData.gameData.getDiamond()-40);
                    }
                    MyMainMenu.isCunNanDu[MyMainMenu.rankId-1]=true;
                    Action toLottery = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                            if(isRankOver){
                                gameOverRecord();
                                // Only the entry for the current rank (rankId - 1) is touched. The
                                // loop breaks right after handling it.
                                for (int i = 0; i <  MyData.gameData.getRankStar().length; i++) {
                                    if(i==MyMainMenu.rankId-1){
                                        // The stored star count only ever rises, so a weaker
                                        // replay never lowers the best result.
                                        if( MyData.gameData.getRankStar()[i]<starNum){
                                            MyData.gameData.getRankStar()[i]=starNum;
                                        }
                                        // Type 23 main quests are evaluated here, after the rank's
                                        // star count is stored. Every other type is evaluated when
                                        // the screen opens.
                                        if( MyData.MainQuestData.get( MyData.gameData.getMainQusetId()).getType()==23){
                                            mainQuestTypeRank(MyData.gameData.getMainQusetId());
                                        }
                                        if(isRankOver){
                                            if(MyData.gameData.getRankOpen()[i+1]==0){
                                                // The next rank is opened only while i is below 59,
                                                // so index 59 is the last rank entry this code can
                                                // open.
                                                if(i<59){
                                                    MyData.gameData.getRankOpen()[i+1] = 1;
                                                    // Clearing ranks 1 to 3 opens the next rank, sets
                                                    // the matching unlock slot and marks that rank's
                                                    // tutorial as finished. Clearing rank 11 sets unlock
                                                    // slot 7, not slot 11.
                                                    if((i+1)==1){
                                                        MyData.gameData.getUnlock()[1]=1;
                                                        MyData.gameData.setFinishTeachFirstRank(true);
                                                    }
                                                    if((i+1)==2){
                                                        MyData.gameData.getUnlock()[2]=1;
                                                        MyData.gameData.setFinishTeachSecondRank(true);
                                                    }
                                                    if((i+1)==3){
                                                        MyData.gameData.getUnlock()[3]=1;
                                                        MyData.gameData.setFinishTeachThirdRank(true);
                                                    }
                                                    if((i+1)==5){
                                                        MyData.gameData.getUnlock()[5]=1;
                                                    }

                                                    if((i+1)==6){
                                                        MyData.gameData.getUnlock()[6]=1;
                                                    }
                                                    if((i+1)==11){
                                                        MyData.gameData.getUnlock()[7]=1;
                                                    }
                                                }
                                            }
                                            // Reset before leaving so that a later visit does not
                                            // treat the next result as a cleared rank.
                                            isRankOver=false;
                                        }
                                        break;
                                    }
                                }
                                MyMainMenu.saveMedalData(1,0);
                                MyMainMenu.saveMedalData(27,0);
                            }
                            setPause(false);
                            index = 0;
                            isRankOver = false;
                            GAssetsManager.unloadTextureAtlas("statistics.pack");
                            setScreen(GMain.rank);
                            return true;
                        }
                    });
                    // The panel fades out over 0.5 s first, and only then does the screen change,
                    // because the sequence runs the action after the fade.
                    plotBattlefieldGroup.addAction(Actions.sequence(Actions.alpha(0, 0.5f), toLottery));
                }else{
                    initMXlibao(false,false,false,false);
                }
            }
        });

        upButton.addListener(new MyInputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer,
                                     int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                // Leaving through this button clears the paid-retry flag, so the next retry of
                // this rank charges diamonds again.
                MyMainMenu.isCunNanDu[MyMainMenu.rankId-1]=false;
                upButton.setPosition(upButton.getX()+3, upButton.getY()+2);
                Action toLottery = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        // Marks that the player left to grow stronger before the lottery screen is
                        // built.
                        iWantToMoreStrong=true;
                        gameOverRecord();
                        initLottery();
                        GAssetsManager.unloadTextureAtlas("statistics.pack");
                        plotBattlefieldGroup.remove();
                        plotBattlefieldGroup.clear();
                        return true;
                    }
                });
                plotBattlefieldGroup.addAction(Actions.sequence(Actions.alpha(0, 0.5f), toLottery));
            }
        });

        goOnButton.addListener(new MyInputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer,
                                     int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                // As with the upgrade button, going on clears the paid-retry flag for this rank.
                MyMainMenu.isCunNanDu[MyMainMenu.rankId-1]=false;
                goOnButton.setPosition(goOnButton.getX()+3, goOnButton.getY()+2);
                Action toLottery = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        // A cleared rank records the result and opens the lottery. A failed rank
                        // resets the state and returns to the menu.
                        if(isRankOver){
                            gameOverRecord();
                            initLottery();
                        }else {
                            setPause(false);
                            index = 0;
                            MyMainMenu.rankId = 0;
                            setScreen(GMain.loadMenu);
                            isRankOver = false;
                        }
                        GAssetsManager.unloadTextureAtlas("statistics.pack");
                        plotBattlefieldGroup.remove();
                        plotBattlefieldGroup.clear();
                        return true;
                    }
                });
                plotBattlefieldGroup.addAction(Actions.sequence(Actions.alpha(0, 0.5f), toLottery));
            }
        });


        kefu.addListener(new MyInputListener(){

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                        int button) {
                kefu();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer,
                                int button) {
                return true;
            }
        });






        MyImage taskFinish1;
        // Each criterion met adds one star and marks its slot in starNums: rank cleared, score
        // goal reached and task goal reached.
        if(isRankOver){
            taskFinish1 = new MyImage(plotBattlefieldAtlas.findRegion("17"),160 ,288,0);
            starNum++;
            starNums[0]=1;
        }else {
            taskFinish1 = new MyImage(plotBattlefieldAtlas.findRegion("16"),160 ,288,0);
        }

        MyImage taskFinish2;
        MyImgButton gongLue1 = null;
        // A missed score goal adds a guide button next to the score column.
        if(socreNumber.getNum()>=scoreGoal){
            taskFinish2 = new MyImage(plotBattlefieldAtlas.findRegion("17"),420 ,288,0);
            starNum++;
            starNums[1]=1;
        }else {
            taskFinish2 = new MyImage(plotBattlefieldAtlas.findRegion("16"),420 ,288,0);
            gongLue1 = new MyImgButton(plotBattlefieldAtlas.findRegion("52"), plotBattlefieldAtlas.findRegion("52"), 302, 338,"gonglv1",0);
            gongLue1.addListener(new MyInputListener(){
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer,
                                    int button) {
                    initGongLue(0,0,0);
                }
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer,
                                    int button) {
                    GSound.playSound("u_buttom.ogg");
                    return false;
                }
            });
        }
        MyImage taskFinish3;
        MyImgButton gongLue2 = null;
        // for task type 12 the goal counts as reached while the count stays below it
        if(task.getType()==12){
            if(taskNum<taskGoal){
                taskFinish3 = new MyImage(plotBattlefieldAtlas.findRegion("17"),thirdImage.getX()+thirdImage.getWidth()-10 ,288,0);
                taskNum=0;
                starNum++;
                starNums[2]=1;
            }else {
                taskFinish3 = new MyImage(plotBattlefieldAtlas.findRegion("16"),thirdImage.getX()+thirdImage.getWidth()-10 ,288,0);
                gongLue2= addGongLue2(task.getType());
            }
        }else {
            // A met goal resets taskNum to 0. The tick mark here sits 55 px left of the third
            // image's right edge, while type 12 uses 10 px.
            if(taskNum>=taskGoal){
                taskFinish3 = new MyImage(plotBattlefieldAtlas.findRegion("17"),thirdImage.getX()+thirdImage.getWidth()-55 ,288,0);
                taskNum=0;
                starNum++;
                starNums[2]=1;
            }else {
                taskFinish3 = new MyImage(plotBattlefieldAtlas.findRegion("16"),thirdImage.getX()+thirdImage.getWidth()-55 ,288,0);
                gongLue2= addGongLue2(task.getType());
            }
        }

        MyImage base1;
        // With all three stars the panel uses region 39, placed 16 px higher. Otherwise it uses
        // region 51.
        if(starNum!=3){
            base1= new MyImage(plotBattlefieldAtlas.findRegion("51"),424 , 330, 4);
        }else {
            base1= new MyImage(plotBattlefieldAtlas.findRegion("39"),424 , 314, 4);
        }

        final Group taskOverGroup = new Group();
        // The group grows from zero scale around the panel centre (424, 240) with a swing-out ease
        // lasting 0.5 s.
        taskOverGroup.setOrigin(424, 240);
        taskOverGroup.setScale(0,0);
        final Action sacle = Actions.scaleTo(1,1, 0.5f, Interpolation.swingOut);
        final Action delay = Actions.delay(1.5f);
        Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                GEffectGroup group=new GEffectGroup();
                GStage.addToLayer(GLayer.most,group);
                // Two bursts are spawned per cycle, one in a band left of x 294 and one right of x
                // 554, each with a random y starting from 100.
                particle_bombstar.create(294-GTools.getRandom(0, 180),GTools.getRandom(0, 220)+100,group);
                particle_bombstar.create(554+GTools.getRandom(0, 180),GTools.getRandom(0, 220)+100,group);
                return true;
            }
        });
        // A repeat count of -1 loops forever, firing a pair of star bursts every 1.5 s for as long
        // as the group has the action.
        taskOverGroup.addAction(Actions.sequence(sacle,Actions.repeat(-1,Actions.sequence(action,delay))));

        plotBattlefieldGroup.addActor(mengban);
        taskOverGroup.addActor(roleImg);
        taskOverGroup.addActor(base1);
        taskOverGroup.addActor(base);
        taskOverGroup.addActor(starBase);
        taskOverGroup.addActor(firstImage);
        taskOverGroup.addActor(secondImage);
        taskOverGroup.addActor(thirdImage);
        taskOverGroup.addActor(myLength);
        taskOverGroup.addActor(myScoreNumber);
        // The task goal number is shown only when the task target is not 1.
        if(task.getTarget() != 1){
            taskOverGroup.addActor(myTaskNumber);
        }
        taskOverGroup.addActor(goOnButton);
        taskOverGroup.addActor(upButton);
        taskOverGroup.addActor(reBeginButton);
        taskOverGroup.addActor(reBeginTitle);
        taskOverGroup.addActor(taskFinish1);
        taskOverGroup.addActor(taskFinish2);
        taskOverGroup.addActor(taskFinish3);
        taskOverGroup.addActor(kefu);

        if(gongLue1!=null){
            taskOverGroup.addActor(gongLue1);
        }
        if(gongLue2!=null){
            taskOverGroup.addActor(gongLue2);
        }
        plotBattlefieldGroup.addActor(scoreBase);
        plotBattlefieldGroup.addActor(goldNumber);
        plotBattlefieldGroup.addActor(totalScoreNumber);
        // The score particle is attached before taskOverGroup, so it draws beneath the result
        // panel.
        ui_Sprite = ui_score.create(424, 185, plotBattlefieldGroup);
        plotBattlefieldGroup.addActor(taskOverGroup);
        // The earned stars are drawn last, on top of everything in the panel.
        initStarNum(starNum, 0.8f, plotBattlefieldGroup);
    }

    /**
     * This does what the go-on button does, through the tutorial overlay placed at the same spot.
     * The overlay is removed before the fade starts.
     */
    private void teachRankGoOn(){
        InputListener inputListener=new InputListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                GStage.removeActor(GLayer.top, MyMainMenu.teach);
                MyMainMenu.teach.remove();
                Action toLottery = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        // A cleared rank goes on to the lottery. Otherwise the rank id is reset to
                        // 0 and the menu loads.
                        if(isRankOver){
                            gameOverRecord();
                            initLottery();
                        }else {
                            setPause(false);
                            index = 0;
                            MyMainMenu.rankId = 0;
                            setScreen(GMain.loadMenu);
                            isRankOver = false;
                        }
                        GAssetsManager.unloadTextureAtlas("statistics.pack");
                        plotBattlefieldGroup.remove();
                        plotBattlefieldGroup.clear();
                        return true;
                    }
                });
                plotBattlefieldGroup.addAction(Actions.sequence(Actions.alpha(0, 0.5f), toLottery));
                // The overlay is cleared after the fade has been queued. The fade belongs to
                // plotBattlefieldGroup, not to the overlay.
                MyMainMenu.teach.clear();
            }
        };
        MyMainMenu.teach(plotBattlefieldAtlas, "68", 77, 374,inputListener );
    }

    /**
     * Builds the guide button shown under the third task when that task's goal was missed.
     */
    private MyImgButton addGongLue2(final int type){
        MyImgButton gonglv2 = new MyImgButton(plotBattlefieldAtlas.findRegion("52"), plotBattlefieldAtlas.findRegion("52"), 573, 338,"gonglv2",0);
        gonglv2.addListener(new MyInputListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                // Types 6 and 11 open the guide with (1, 1) and the other listed types with (0,
                // 0). Any type not listed does nothing on release.
                switch (type) {
                    case 1:
                    case 2:
                    case 4:
                    case 5:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                        initGongLue(0,0,type);
                        break;
                    case 3:
                    case 7:
                        initGongLue(0,0,type);
                        break;
                    case 6:
                    case 11:
                        initGongLue(1,1,type);
                        break;
                }
            }
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer,
                                     int button) {
                GSound.playSound("u_buttom.ogg");
                return false;
            }
        });
        return gonglv2;
    }
}
