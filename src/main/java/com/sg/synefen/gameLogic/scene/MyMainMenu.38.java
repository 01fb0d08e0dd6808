package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyNumber;

/**
 * Main menu screen. Its static helpers record achievement progress in MyData.gameData, award
 * achievements whose targets are met, and update the count badge for unclaimed rewards.
 */
public class MyMainMenu extends GScreen {
    private int i;
    private static BitmapFont medalFont;
    private static MyNumber medalNum;
    private static MyImage medalNumBase;

    /**
     * 成就localData更改
     */
    public static void saveMedalData(int id, int total){
        // Cases 2, 3, 4, 7, 8, 11, 12 and 24 add total to a running counter. Cases 5, 6, 26 and 28
        // store total as it is. The rest ignore total and either set a flag to 1 or copy a value
        // recomputed from other game data. An id with no case changes nothing, but judging and the
        // badge refresh still run.
        switch (id){
            case 0:
                //首次训练
                MyData.gameData.setFirstTraining(1);
                break;
            case 1:
                //全星通关的关卡数量
                int num = 0;
                // Counts stages whose star rating is exactly 3. For ratings {3, 2, 3, 0} the
                // stored count is 2.
                for(int i=0;i<MyData.gameData.getRankStar().length;i++){
                    if (MyData.gameData.getRankStar()[i]==3)
                        num ++;
                }
                // The count is rebuilt from the star ratings each time, so repeated calls do not
                // add up.
                MyData.gameData.setPerfectPass(num);
                break;

            case 2:
                //猎杀boss数量
                MyData.gameData.setBossKill(MyData.gameData.getBossKill()+total);
                break;

            case 3:
                //跑酷天赋累计
                MyData.gameData.setParkourTalent(MyData.gameData.getParkourTalent()+total);
                break;

            case 4:
                //重生次数
                MyData.gameData.setReBrithTimes(MyData.gameData.getReBrithTimes()+total);
                break;
            case 5:
                //最大奔跑距离
                MyData.gameData.setMaxDistance(total);
                break;
            case 6:
                //最高积分
                MyData.gameData.setMaxScore(total);
                break;

            case 7:
                //星星收集数量
                MyData.gameData.setStarCatcher(MyData.gameData.getStarCatcher()+total);
                break;

            case 8:
                //花费金额
                MyData.gameData.setSpendMoney(MyData.gameData.getSpendMoney()+total);
                break;

            case 9:
                //储蓄满力量储槽
                MyData.gameData.setPowerFull(MyData.gameData.getPower());
                break;

            case 10:
                //幸运
                MyData.gameData.setLucky(1);
                break;

            case 11:
                //土地模块数量
                MyData.gameData.setTotalLand(MyData.gameData.getTotalLand()+total);
                break;

            case 12:
                //death次数
                MyData.gameData.setDeathTimes(MyData.gameData.getDeathTimes()+total);
                break;
            case 13:
                //角色0等级
                MyData.gameData.setMebius(MyData.gameData.getRoleLev_0());
                break;

            case 14:
                //获得角色1
                MyData.gameData.setGetZero(1);
                break;

            case 15:
                //角色1等级
                MyData.gameData.setZero(MyData.gameData.getRoleLev_1());
                break;

            case 16:
                //获得角色2
                MyData.gameData.setGetBelial(1);
                break;

            case 17:
                //角色2等级
                MyData.gameData.setBelial(MyData.gameData.getRoleLev_2());
                break;
            case 18:
                //获得坐骑1
                MyData.gameData.setGetMount1(1);
                break;

            case 19:
                //坐骑1等级
                MyData.gameData.setMountUplev1(MyData.gameData.getMountLev_0());
                break;
            case 20:
                //获得坐骑2
                MyData.gameData.setGetMount2(1);
                break;

            case 21:
                //坐骑2等级
                MyData.gameData.setMountUplev2(MyData.gameData.getMountLev_1());
                break;
            case 22:
                //获得坐骑3
                MyData.gameData.setGetMount3(1);
                break;

            case 23:
                //坐骑3等级
                MyData.gameData.setMountUplev3(MyData.gameData.getMountLev_2());
                break;
             case 24:
                //naturalKnight累计
                 MyData.gameData.setNaturalKnight(MyData.gameData.getNaturalKnight()+total);
                 break;
            case 25:
                //获得的宠物的数量
                 MyData.gameData.setGetPetNum(MyData.gameData.getPetHave().size());
                 break;

            case 26:
                 //排行挑战名次
                 MyData.gameData.setRankingChall(total);
                 break;
            case 27:
                //已开启的关卡数量
                int gameOpenNum = 0;
                // Counts every stage with a nonzero rating, whatever the number of stars. For
                // ratings {3, 2, 3, 0} the stored count is 3.
                for(int i=0;i<MyData.gameData.getRankStar().length;i++){
                    if (MyData.gameData.getRankStar()[i]!=0)
                        gameOpenNum ++;
                }
                // The count is rebuilt from the star ratings each time, so repeated calls do not
                // add up.
                MyData.gameData.setClearance(gameOpenNum);
                break;
            case 28:
                //排行名次
                MyData.gameData.setRankingRank(total);
                break;

        }
        // Judging runs before the badge refresh so that achievements earned by this update are
        // already counted in the number shown.
        medalJudge();
        refreshMedalNum();

    }

    /**
     * 成就判定
     */
    private static void medalJudge(){
        // Every achievement is rechecked, not only those tied to the stat that just changed.
        // Several can be earned in one call, and each one shows its own hint and plays the sound
        // again.
        for (int i=0;i<MyData.achievementData.size();i++){
            // achievement.getId() indexes medalGet directly, so each id must be below that array's
            // length.
            MyData.Achievement achievement = MyData.achievementData.get(i);
            // Only entries equal to 1 are tested. Once an entry is set to 0 it is never judged or
            // announced again, so each achievement fires at most once.
            if (MyData.gameData.getMedalGet()[achievement.getId()]==1){

                // The target type picks which stat is compared. Several achievements may share a
                // type with different targets, for example boss kills of 10 and 50.
                switch (achievement.getTargetType()){

                    // 0 marks the achievement as earned. refreshMedalNum counts these entries as
                    // rewards not yet collected.
                    case 0:
                        //首次训练
                        if (MyData.gameData.getFirstTraining()>=achievement.getTarget()) {
                            // 0 marks the achievement as earned. refreshMedalNum counts these
                            // entries as rewards not yet collected.
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<"+achievement.getName()+">",medalFont, new Color(0xffcc00ff),60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;
                    case 1:
                        //全星通关的关卡数量
                        if (MyData.gameData.getPerfectPass()>=achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<"+achievement.getName()+">",medalFont, new Color(0xffcc00ff),60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 2:
                        //猎杀boss数量
                        if (MyData.gameData.getBossKill()>=achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<"+achievement.getName()+">",medalFont, new Color(0xffcc00ff),60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 3:
                        //跑酷天赋累计
                        if (MyData.gameData.getParkourTalent()>=achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<"+achievement.getName()+">",medalFont, new Color(0xffcc00ff),60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 4:
                        //重生次数
                        if (MyData.gameData.getReBrithTimes()>=achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<"+achievement.getName()+">",medalFont, new Color(0xffcc00ff),60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;
                    case 5:
                        //最大奔跑距离
                        if (MyData.gameData.getMaxDistance()>=achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<"+achievement.getName()+">",medalFont, new Color(0xffcc00ff),60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;
                    case 6:
                        //最高积分
                        if (MyData.gameData.getMaxScore()>=achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<"+achievement.getName()+">",medalFont, new Color(0xffcc00ff),60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 7:
                        //星星收集数量
                        if (MyData.gameData.getStarCatcher()>=achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<"+achievement.getName()+">",medalFont, new Color(0xffcc00ff),60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 8:
                        //花费金额
                        if (MyData.gameData.getSpendMoney()>=achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<"+achievement.getName()+">",medalFont, new Color(0xffcc00ff),60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 9:
                        //储蓄满力量储槽
                        if (MyData.gameData.getPowerFull()>=achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<"+achievement.getName()+">",medalFont, new Color(0xffcc00ff),60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 10:
                        //幸运
                        if (MyData.gameData.getLucky()>=achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xffcc00ff),60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 11:
                        //土地模块数量
                        if (MyData.gameData.getTotalLand()>=achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xffcc00ff),60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 12:
                        //death次数
                        if (MyData.gameData.getDeathTimes()>=achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<"+achievement.getName()+">",medalFont, new Color(0xffcc00ff),60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;
                    case 13:
                        //角色0等级
                        if (MyData.gameData.getMebius()>=achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<"+achievement.getName()+">",medalFont, new Color(0xffcc00ff),60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 14:
                        //获得角色1
                        if (MyData.gameData.getGetZero()>=achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<"+achievement.getName()+">",medalFont, new Color(0xffcc00ff),60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 15:
                        //角色1等级
                        if (MyData.gameData.getZero()>=achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<"+achievement.getName()+">",medalFont, new Color(0xffcc00ff),60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 16:
                        //获得角色2
                        if (MyData.gameData.getGetBelial()>=achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<"+achievement.getName()+">",medalFont, new Color(0xffcc00ff),60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 17:
                        //角色2等级
                        if (MyData.gameData.getBelial()>=achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<"+achievement.getName()+">",medalFont, new Color(0xffcc00ff),60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;
                    case 18:
                        //获得坐骑1
                        if (MyData.gameData.getGetMount1()>=achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<"+achievement.getName()+">",medalFont, new Color(0xffcc00ff),60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 19:
                        //坐骑1等级
                        if (MyData.gameData.getMountUplev1()>=achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xffcc00ff),60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;
                    case 20:
                        //获得坐骑2
                        if (MyData.gameData.getGetMount2()>=achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<"+achievement.getName()+">",medalFont, new Color(0xffcc00ff),60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 21:
                        //坐骑2等级
                        if (MyData.gameData.getMountUplev2()>=achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<"+achievement.getName()+">",medalFont, new Color(0xffcc00ff),60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;
                    case 22:
                        //获得坐骑3
                        if (MyData.gameData.getGetMount3()>=achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<"+achievement.getName()+">",medalFont, new Color(0xffcc00ff),60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 23:
                        //坐骑3等级
                        if (MyData.gameData.getMountUplev3()>=achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<"+achievement.getName()+">",medalFont, new Color(0xffcc00ff),60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 24:
                        //naturalKnight累计
                        if (MyData.gameData.getNaturalKnight()>=achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xffcc00ff),60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;
                    case 25:
                        //获得的宠物的数量
                        if (MyData.gameData.getGetPetNum()>=achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<"+achievement.getName()+">",medalFont, new Color(0xffcc00ff),60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 26:
                        //排行挑战名次
                        if (MyData.gameData.getRankingChall()<=achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<"+achievement.getName()+">",medalFont, new Color(0xffcc00ff),60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;
                    case 27:
                        //已开启的关卡数量
                        if (MyData.gameData.getClearance()>=achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<"+achievement.getName()+">",medalFont, new Color(0xffcc00ff),60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 28:
                        //排行名次
                        if (MyData.gameData.getRankingRank()<=achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<"+achievement.getName()+">",medalFont, new Color(0xffcc00ff),60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;
                }
            }
        }

    }

    /**
     * 统计未领取奖励的成就数量并刷新显示
     */
    private static int refreshMedalNum(){
        // Before the badge widgets exist, this counts nothing, leaves visibility alone and returns
        // 0.
        if (medalNum!=null) {
            int num = 0;
            // The bound is fixed at 78 rather than taken from the array, so medalGet must hold at
            // least 78 entries or this throws ArrayIndexOutOfBoundsException.
            for (int i=0;i<78;i++){
                if (MyData.gameData.getMedalGet()[i]==0)
                    num += 1;
            }
            // The number and its backing image are shown or hidden together, so the badge appears
            // only while at least one reward is waiting.
            if (num>0){
                medalNum.setNum(num);
                medalNum.setVisible(true);
                medalNumBase.setVisible(true);
            }else {
                medalNum.setVisible(false);
                medalNumBase.setVisible(false);
            }
            // The count is returned as well as shown. It is 0 both when nothing is waiting and
            // when the badge is absent.
            return num;
        }
        return 0;
    }
}
