package com.sg.synefen.gameLogic;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;

import com.sg.synefen.gameLogic.scene.PkInformation;

/**
 * 玩家存档数据
 */
public class MyGameData implements java.io.Serializable {
	private static final long serialVersionUID = 1L;
	/** 当前时间 */
	public static Calendar c = Calendar.getInstance();

	private transient MyRole role;
	private transient MyMount mount;
	private transient MyPet pet;
	private HashSet<Integer> giftGet = new HashSet<>();
	private int activeValue;
	private int belial;
	private int[] bigRankOpen;
	private int bossEndLessBallNum;
	private int bossHongbaoNum;
	private int bossKill;
	private int bossTicket;
	private boolean buyGGHDLibao;
	private boolean buyTiYanLiBao;
	private boolean canGilde;
	private int challOpen;
	private boolean changeGold;
	private int clearance;
	private int coinPercent;
	private int dayPay;
	private int deathTimes;
	private int diamond;
	private boolean drawSixRMB;
	private boolean drawTwoRMB;
	private int endLessBallNum;
	private float escalatorTime;
	private boolean fastGoSky;
	private boolean finishTeachFirstRank;
	private boolean finishTeachSecondRank;
	private boolean finishTeachThirdRank;
	private boolean firstCharge;
	private boolean firstNotice;
	private int firstTraining;
	private int firstlandingDay;
	private int firstlandingMounth;
	private int firstlandingYear;
	private boolean fluency;
	private int gameInnings;
	private int getBelial;
	private int getMount1;
	private int getMount2;
	private int getMount3;
	private boolean getNewYearLiBao2;
	private int getPetNum;
	private boolean getPower1;
	private boolean getPower2;
	private boolean getVipLibao;
	private boolean getXSlibao;
	private int getZero;
	private int giftNum;
	private int gold;
	private float goldFrequently;
	private int historyDistanceRoleId;
	private boolean houseTeach;
	private boolean interceptMissile;
	private int interceptMissileNum;
	private int landingDays;
	private int lastDay;
	private int lastHour;
	private int lastMin;
	private int lastMonth;
	private boolean lastPkResult;
	private int lastSecond;
	private int lastYear;
	private int losingTimes;
	private int lucky;
	private float magnetTime;
	private boolean mainQuestTeach;
	private int mainQusetFinishNum;
	private int mainQusetId;
	private int maxChallScore;
	private int maxDistance;
	private int maxGold;
	private int maxScore;
	private int mebius;
	private int[] medalGet;
	private int mountLev_0;
	private int mountLev_1;
	private int mountLev_2;
	private int mountLev_3;
	private boolean mountPurchased_0;
	private boolean mountPurchased_1;
	private boolean mountPurchased_2;
	private boolean mountPurchased_3;
	private int mountSelectId;
	private int mountSelectLev;
	private int mountUplev1;
	private int mountUplev2;
	private int mountUplev3;
	private boolean music;
	private int myPwsDistance;
	private int myPwsScore;
	private int naturalKnight;
	private int openDeathFly;
	private boolean openFly;
	private int openFlyLength;
	private int openRelay;
	private boolean openShield;
	private int openSprint;
	private boolean operation;
	private int parkourTalent;
	private int payMethod;
	private int perfectPass;
	private ArrayList<Integer> petHave = new ArrayList<>();
	private int petHaveSize;
	private int petSelectId;
	private boolean petTeach;
	private ArrayList<PkInformation> pkTitle = new ArrayList<>();
	private int pkTitleSize;
	private boolean playCg;
	private int playerHeadId;
	private String playerName;
	private int playmaker;
	private int power;
	private int powerFull;
	private float powerTime;
	private int propsTalent;
	private int[] rankOpen;
	private int[] rankScore;
	private int[] rankStar;
	private int rankingChall;
	private int rankingRank;
	private boolean reBrith;
	private int reBrithTimes;
	private int roleAdvance0;
	private int roleAdvance1;
	private int roleAdvance2;
	private int roleAdvance3;
	private int roleAdvance4;
	private int roleFrag0;
	private int roleFrag1;
	private int roleFrag2;
	private int roleFrag3;
	private int roleFrag4;
	private int roleLev_0;
	private int roleLev_1;
	private int roleLev_2;
	private int roleLev_3;
	private int roleLev_4;
	private boolean rolePurchased_1;
	private boolean rolePurchased_2;
	private boolean rolePurchased_3;
	private boolean rolePurchased_4;
	private int roleSelectId;
	private boolean roleUp;
	private boolean rushAdd;
	private int rushAddNum;
	private float rushTime;
	private float rushTime1;
	private int scorePercent;
	private int shield;
	private boolean showButton;
	private boolean sound;
	private int spendMoney;
	private int spendRMB;
	private int starCatcher;
	private int successBuyNum;
	private boolean takeMount;
	private boolean takePet;
	private boolean takenGiftToday;
	private boolean teach;
	private boolean teachZhuanPan;
	private int timeM;
	private int timeS;
	private boolean timeSpaceBig;
	private int totalLand;
	private int tryPlayTimes;
	private int[] unlock;
	private boolean useRushFirst;
	private int userId;
	private boolean vIP;
	private int winningTimes;
	private int zero;

	public int getActiveValue() {
		return activeValue;
	}

	public void setActiveValue(int activeValue) {
		this.activeValue = activeValue;
	}

	public int getBelial() {
		return belial;
	}

	public void setBelial(int belial) {
		this.belial = belial;
	}

	public int[] getBigRankOpen() {
		return bigRankOpen;
	}

	public int getBossEndLessBallNum() {
		return bossEndLessBallNum;
	}

	public void setBossEndLessBallNum(int bossEndLessBallNum) {
		this.bossEndLessBallNum = bossEndLessBallNum;
	}

	public int getBossHongbaoNum() {
		return bossHongbaoNum;
	}

	public void setBossHongbaoNum(int bossHongbaoNum) {
		this.bossHongbaoNum = bossHongbaoNum;
	}

	public int getBossKill() {
		return bossKill;
	}

	public void setBossKill(int bossKill) {
		this.bossKill = bossKill;
	}

	public int getBossTicket() {
		return bossTicket;
	}

	public void setBossTicket(int bossTicket) {
		this.bossTicket = bossTicket;
	}

	public boolean isBuyGGHDLibao() {
		return buyGGHDLibao;
	}

	public void setisBuyGGHDLibao(boolean buyGGHDLibao) {
		this.buyGGHDLibao = buyGGHDLibao;
	}

	public boolean isBuyTiYanLiBao() {
		return buyTiYanLiBao;
	}

	public void setBuyTiYanLiBao(boolean buyTiYanLiBao) {
		this.buyTiYanLiBao = buyTiYanLiBao;
	}

	public boolean isCanGilde() {
		return canGilde;
	}

	public int getChallOpen() {
		return challOpen;
	}

	public void setChallOpen(int challOpen) {
		this.challOpen = challOpen;
	}

	public boolean isChangeGold() {
		return changeGold;
	}

	public int getClearance() {
		return clearance;
	}

	public void setClearance(int clearance) {
		this.clearance = clearance;
	}

	public int getCoinPercent() {
		return coinPercent;
	}

	public int getDayPay() {
		return dayPay;
	}

	public void setDayPay(int dayPay) {
		this.dayPay = dayPay;
	}

	public int getDeathTimes() {
		return deathTimes;
	}

	public void setDeathTimes(int deathTimes) {
		this.deathTimes = deathTimes;
	}

	public int getDiamond() {
		return diamond;
	}

	public void setDiamond(int diamond) {
		this.diamond = diamond;
	}

	public boolean isDrawSixRMB() {
		return drawSixRMB;
	}

	public void setDrawSixRMB(boolean drawSixRMB) {
		this.drawSixRMB = drawSixRMB;
	}

	public boolean isDrawTwoRMB() {
		return drawTwoRMB;
	}

	public void setDrawTwoRMB(boolean drawTwoRMB) {
		this.drawTwoRMB = drawTwoRMB;
	}

	public int getEndLessBallNum() {
		return endLessBallNum;
	}

	public void setEndLessBallNum(int endLessBallNum) {
		this.endLessBallNum = endLessBallNum;
	}

	public float getEscalatorTime() {
		return escalatorTime;
	}

	public boolean isFastGoSky() {
		return fastGoSky;
	}

	public boolean isFinishTeachFirstRank() {
		return finishTeachFirstRank;
	}

	public void setFinishTeachFirstRank(boolean finishTeachFirstRank) {
		this.finishTeachFirstRank = finishTeachFirstRank;
	}

	public boolean isFinishTeachSecondRank() {
		return finishTeachSecondRank;
	}

	public void setFinishTeachSecondRank(boolean finishTeachSecondRank) {
		this.finishTeachSecondRank = finishTeachSecondRank;
	}

	public boolean isFinishTeachThirdRank() {
		return finishTeachThirdRank;
	}

	public void setFinishTeachThirdRank(boolean finishTeachThirdRank) {
		this.finishTeachThirdRank = finishTeachThirdRank;
	}

	public boolean isFirstCharge() {
		return firstCharge;
	}

	public void setFirstCharge(boolean firstCharge) {
		this.firstCharge = firstCharge;
	}

	public void setFirstNotice(boolean firstNotice) {
		this.firstNotice = firstNotice;
	}

	public int getFirstTraining() {
		return firstTraining;
	}

	public void setFirstTraining(int firstTraining) {
		this.firstTraining = firstTraining;
	}

	public int getFirstlandingDay() {
		return firstlandingDay;
	}

	public void setFirstlandingDay(int firstlandingDay) {
		this.firstlandingDay = firstlandingDay;
	}

	public int getFirstlandingMounth() {
		return firstlandingMounth;
	}

	public void setFirstlandingMounth(int firstlandingMounth) {
		this.firstlandingMounth = firstlandingMounth;
	}

	public int getFirstlandingYear() {
		return firstlandingYear;
	}

	public void setFirstlandingYear(int firstlandingYear) {
		this.firstlandingYear = firstlandingYear;
	}

	public boolean isFluency() {
		return fluency;
	}

	public void setFluency(boolean fluency) {
		this.fluency = fluency;
	}

	public int getGameInnings() {
		return gameInnings;
	}

	public void setGameInnings(int gameInnings) {
		this.gameInnings = gameInnings;
	}

	public int getGetBelial() {
		return getBelial;
	}

	public void setGetBelial(int getBelial) {
		this.getBelial = getBelial;
	}

	public int getGetMount1() {
		return getMount1;
	}

	public void setGetMount1(int getMount1) {
		this.getMount1 = getMount1;
	}

	public int getGetMount2() {
		return getMount2;
	}

	public void setGetMount2(int getMount2) {
		this.getMount2 = getMount2;
	}

	public int getGetMount3() {
		return getMount3;
	}

	public void setGetMount3(int getMount3) {
		this.getMount3 = getMount3;
	}

	public boolean isGetNewYearLiBao2() {
		return getNewYearLiBao2;
	}

	public void setGetNewYearLiBao2(boolean getNewYearLiBao2) {
		this.getNewYearLiBao2 = getNewYearLiBao2;
	}

	public int getGetPetNum() {
		return getPetNum;
	}

	public void setGetPetNum(int getPetNum) {
		this.getPetNum = getPetNum;
	}

	public boolean isGetPower1() {
		return getPower1;
	}

	public void setGetPower1(boolean getPower1) {
		this.getPower1 = getPower1;
	}

	public boolean isGetPower2() {
		return getPower2;
	}

	public void setGetPower2(boolean getPower2) {
		this.getPower2 = getPower2;
	}

	public boolean isGetVipLibao() {
		return getVipLibao;
	}

	public void setGetVipLibao(boolean getVipLibao) {
		this.getVipLibao = getVipLibao;
	}

	public boolean isGetXSlibao() {
		return getXSlibao;
	}

	public void setGetXSlibao(boolean getXSlibao) {
		this.getXSlibao = getXSlibao;
	}

	public int getGetZero() {
		return getZero;
	}

	public void setGetZero(int getZero) {
		this.getZero = getZero;
	}

	public int getGiftNum() {
		return giftNum;
	}

	public void setGiftNum(int giftNum) {
		this.giftNum = giftNum;
	}

	public int getGold() {
		return gold;
	}

	public void setGold(int gold) {
		this.gold = gold;
	}

	public float getGoldFrequently() {
		return goldFrequently;
	}

	public int getHistoryDistanceRoleId() {
		return historyDistanceRoleId;
	}

	public void setHistoryDistanceRoleId(int historyDistanceRoleId) {
		this.historyDistanceRoleId = historyDistanceRoleId;
	}

	public boolean isHouseTeach() {
		return houseTeach;
	}

	public void setHouseTeach(boolean houseTeach) {
		this.houseTeach = houseTeach;
	}

	public boolean isInterceptMissile() {
		return interceptMissile;
	}

	public int getInterceptMissileNum() {
		return interceptMissileNum;
	}

	public int getLandingDays() {
		return landingDays;
	}

	public void setLandingDays(int landingDays) {
		this.landingDays = landingDays;
	}

	public int getLastDay() {
		return lastDay;
	}

	public void setLastDay(int lastDay) {
		this.lastDay = lastDay;
	}

	public int getLastHour() {
		return lastHour;
	}

	public void setLastHour(int lastHour) {
		this.lastHour = lastHour;
	}

	public int getLastMin() {
		return lastMin;
	}

	public void setLastMin(int lastMin) {
		this.lastMin = lastMin;
	}

	public int getLastMonth() {
		return lastMonth;
	}

	public void setLastMonth(int lastMonth) {
		this.lastMonth = lastMonth;
	}

	public boolean isLastPkResult() {
		return lastPkResult;
	}

	public void setLastPkResult(boolean lastPkResult) {
		this.lastPkResult = lastPkResult;
	}

	public int getLastSecond() {
		return lastSecond;
	}

	public void setLastSecond(int lastSecond) {
		this.lastSecond = lastSecond;
	}

	public int getLastYear() {
		return lastYear;
	}

	public void setLastYear(int lastYear) {
		this.lastYear = lastYear;
	}

	public int getLosingTimes() {
		return losingTimes;
	}

	public void setLosingTimes(int losingTimes) {
		this.losingTimes = losingTimes;
	}

	public int getLucky() {
		return lucky;
	}

	public void setLucky(int lucky) {
		this.lucky = lucky;
	}

	public float getMagnetTime() {
		return magnetTime;
	}

	public boolean isMainQuestTeach() {
		return mainQuestTeach;
	}

	public void setMainQuestTeach(boolean mainQuestTeach) {
		this.mainQuestTeach = mainQuestTeach;
	}

	public int getMainQusetFinishNum() {
		return mainQusetFinishNum;
	}

	public void setMainQusetFinishNum(int mainQusetFinishNum) {
		this.mainQusetFinishNum = mainQusetFinishNum;
	}

	public int getMainQusetId() {
		return mainQusetId;
	}

	public void setMainQusetId(int mainQusetId) {
		this.mainQusetId = mainQusetId;
	}

	public int getMaxChallScore() {
		return maxChallScore;
	}

	public void setMaxChallScore(int maxChallScore) {
		this.maxChallScore = maxChallScore;
	}

	public int getMaxDistance() {
		return maxDistance;
	}

	public void setMaxDistance(int maxDistance) {
		this.maxDistance = maxDistance;
	}

	public int getMaxGold() {
		return maxGold;
	}

	public void setMaxGold(int maxGold) {
		this.maxGold = maxGold;
	}

	public int getMaxScore() {
		return maxScore;
	}

	public void setMaxScore(int maxScore) {
		this.maxScore = maxScore;
	}

	public int getMebius() {
		return mebius;
	}

	public void setMebius(int mebius) {
		this.mebius = mebius;
	}

	public int[] getMedalGet() {
		return medalGet;
	}

	public int getMountLev_0() {
		return mountLev_0;
	}

	public void setMountLev_0(int mountLev_0) {
		this.mountLev_0 = mountLev_0;
	}

	public int getMountLev_1() {
		return mountLev_1;
	}

	public void setMountLev_1(int mountLev_1) {
		this.mountLev_1 = mountLev_1;
	}

	public int getMountLev_2() {
		return mountLev_2;
	}

	public void setMountLev_2(int mountLev_2) {
		this.mountLev_2 = mountLev_2;
	}

	public int getMountLev_3() {
		return mountLev_3;
	}

	public void setMountLev_3(int mountLev_3) {
		this.mountLev_3 = mountLev_3;
	}

	public boolean isMountPurchased_0() {
		return mountPurchased_0;
	}

	public void setMountPurchased_0(boolean mountPurchased_0) {
		this.mountPurchased_0 = mountPurchased_0;
	}

	public boolean isMountPurchased_1() {
		return mountPurchased_1;
	}

	public void setMountPurchased_1(boolean mountPurchased_1) {
		this.mountPurchased_1 = mountPurchased_1;
	}

	public boolean isMountPurchased_2() {
		return mountPurchased_2;
	}

	public void setMountPurchased_2(boolean mountPurchased_2) {
		this.mountPurchased_2 = mountPurchased_2;
	}

	public boolean isMountPurchased_3() {
		return mountPurchased_3;
	}

	public void setMountPurchased_3(boolean mountPurchased_3) {
		this.mountPurchased_3 = mountPurchased_3;
	}

	public int getMountSelectId() {
		return mountSelectId;
	}

	public void setMountSelectId(int mountSelectId) {
		this.mountSelectId = mountSelectId;
	}

	public int getMountSelectLev() {
		return mountSelectLev;
	}

	public int getMountUplev1() {
		return mountUplev1;
	}

	public void setMountUplev1(int mountUplev1) {
		this.mountUplev1 = mountUplev1;
	}

	public int getMountUplev2() {
		return mountUplev2;
	}

	public void setMountUplev2(int mountUplev2) {
		this.mountUplev2 = mountUplev2;
	}

	public int getMountUplev3() {
		return mountUplev3;
	}

	public void setMountUplev3(int mountUplev3) {
		this.mountUplev3 = mountUplev3;
	}

	public boolean isMusic() {
		return music;
	}

	public void setMusic(boolean music) {
		this.music = music;
	}

	public int getMyPwsDistance() {
		return myPwsDistance;
	}

	public void setMyPwsDistance(int myPwsDistance) {
		this.myPwsDistance = myPwsDistance;
	}

	public int getMyPwsScore() {
		return myPwsScore;
	}

	public void setMyPwsScore(int myPwsScore) {
		this.myPwsScore = myPwsScore;
	}

	public int getNaturalKnight() {
		return naturalKnight;
	}

	public void setNaturalKnight(int naturalKnight) {
		this.naturalKnight = naturalKnight;
	}

	public int getOpenDeathFly() {
		return openDeathFly;
	}

	public void setOpenDeathFly(int openDeathFly) {
		this.openDeathFly = openDeathFly;
	}

	public boolean isOpenFly() {
		return openFly;
	}

	public int getOpenFlyLength() {
		return openFlyLength;
	}

	public int getOpenRelay() {
		return openRelay;
	}

	public void setOpenRelay(int openRelay) {
		this.openRelay = openRelay;
	}

	public boolean isOpenShield() {
		return openShield;
	}

	public int getOpenSprint() {
		return openSprint;
	}

	public void setOpenSprint(int openSprint) {
		this.openSprint = openSprint;
	}

	public boolean isOperation() {
		return operation;
	}

	public void setOperation(boolean operation) {
		this.operation = operation;
	}

	public int getParkourTalent() {
		return parkourTalent;
	}

	public void setParkourTalent(int parkourTalent) {
		this.parkourTalent = parkourTalent;
	}

	public int getPayMethod() {
		return payMethod;
	}

	public void setPayMethod(int payMethod) {
		this.payMethod = payMethod;
	}

	public int getPerfectPass() {
		return perfectPass;
	}

	public void setPerfectPass(int perfectPass) {
		this.perfectPass = perfectPass;
	}

	public ArrayList<Integer> getPetHave() {
		return petHave;
	}

	public void setPetHave(ArrayList<Integer> petHave) {
		this.petHave = petHave;
	}

	public int getPetHaveSize() {
		return petHaveSize;
	}

	public void setPetHaveSize(int petHaveSize) {
		this.petHaveSize = petHaveSize;
	}

	public int getPetSelectId() {
		return petSelectId;
	}

	public void setPetSelectId(int petSelectId) {
		this.petSelectId = petSelectId;
	}

	public boolean isPetTeach() {
		return petTeach;
	}

	public void setPetTeach(boolean petTeach) {
		this.petTeach = petTeach;
	}

	public ArrayList<PkInformation> getPkTitle() {
		return pkTitle;
	}

	public int getPkTitleSize() {
		return pkTitleSize;
	}

	public void setPkTitleSize(int pkTitleSize) {
		this.pkTitleSize = pkTitleSize;
	}

	public boolean isPlayCg() {
		return playCg;
	}

	public void setPlayCg(boolean playCg) {
		this.playCg = playCg;
	}

	public int getPlayerHeadId() {
		return playerHeadId;
	}

	public void setPlayerHeadId(int playerHeadId) {
		this.playerHeadId = playerHeadId;
	}

	public String getPlayerName() {
		return playerName;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public int getPlaymaker() {
		return playmaker;
	}

	public void setPlaymaker(int playmaker) {
		this.playmaker = playmaker;
	}

	public int getPower() {
		return power;
	}

	public void setPower(int power) {
		this.power = power;
	}

	public int getPowerFull() {
		return powerFull;
	}

	public void setPowerFull(int powerFull) {
		this.powerFull = powerFull;
	}

	public float getPowerTime() {
		return powerTime;
	}

	public int getPropsTalent() {
		return propsTalent;
	}

	public void setPropsTalent(int propsTalent) {
		this.propsTalent = propsTalent;
	}

	public int[] getRankOpen() {
		return rankOpen;
	}

	public int[] getRankScore() {
		return rankScore;
	}

	public int[] getRankStar() {
		return rankStar;
	}

	public int getRankingChall() {
		return rankingChall;
	}

	public void setRankingChall(int rankingChall) {
		this.rankingChall = rankingChall;
	}

	public int getRankingRank() {
		return rankingRank;
	}

	public void setRankingRank(int rankingRank) {
		this.rankingRank = rankingRank;
	}

	public boolean isReBrith() {
		return reBrith;
	}

	public int getReBrithTimes() {
		return reBrithTimes;
	}

	public void setReBrithTimes(int reBrithTimes) {
		this.reBrithTimes = reBrithTimes;
	}

	public int getRoleAdvance0() {
		return roleAdvance0;
	}

	public void setRoleAdvance0(int roleAdvance0) {
		this.roleAdvance0 = roleAdvance0;
	}

	public int getRoleAdvance1() {
		return roleAdvance1;
	}

	public void setRoleAdvance1(int roleAdvance1) {
		this.roleAdvance1 = roleAdvance1;
	}

	public int getRoleAdvance2() {
		return roleAdvance2;
	}

	public void setRoleAdvance2(int roleAdvance2) {
		this.roleAdvance2 = roleAdvance2;
	}

	public int getRoleAdvance3() {
		return roleAdvance3;
	}

	public void setRoleAdvance3(int roleAdvance3) {
		this.roleAdvance3 = roleAdvance3;
	}

	public int getRoleAdvance4() {
		return roleAdvance4;
	}

	public void setRoleAdvance4(int roleAdvance4) {
		this.roleAdvance4 = roleAdvance4;
	}

	public int getRoleFrag0() {
		return roleFrag0;
	}

	public void setRoleFrag0(int roleFrag0) {
		this.roleFrag0 = roleFrag0;
	}

	public int getRoleFrag1() {
		return roleFrag1;
	}

	public void setRoleFrag1(int roleFrag1) {
		this.roleFrag1 = roleFrag1;
	}

	public int getRoleFrag2() {
		return roleFrag2;
	}

	public void setRoleFrag2(int roleFrag2) {
		this.roleFrag2 = roleFrag2;
	}

	public int getRoleFrag3() {
		return roleFrag3;
	}

	public void setRoleFrag3(int roleFrag3) {
		this.roleFrag3 = roleFrag3;
	}

	public int getRoleFrag4() {
		return roleFrag4;
	}

	public void setRoleFrag4(int roleFrag4) {
		this.roleFrag4 = roleFrag4;
	}

	public int getRoleLev_0() {
		return roleLev_0;
	}

	public void setRoleLev_0(int roleLev_0) {
		this.roleLev_0 = roleLev_0;
	}

	public int getRoleLev_1() {
		return roleLev_1;
	}

	public void setRoleLev_1(int roleLev_1) {
		this.roleLev_1 = roleLev_1;
	}

	public int getRoleLev_2() {
		return roleLev_2;
	}

	public void setRoleLev_2(int roleLev_2) {
		this.roleLev_2 = roleLev_2;
	}

	public int getRoleLev_3() {
		return roleLev_3;
	}

	public void setRoleLev_3(int roleLev_3) {
		this.roleLev_3 = roleLev_3;
	}

	public int getRoleLev_4() {
		return roleLev_4;
	}

	public void setRoleLev_4(int roleLev_4) {
		this.roleLev_4 = roleLev_4;
	}

	public boolean isRolePurchased_1() {
		return rolePurchased_1;
	}

	public void setRolePurchased_1(boolean rolePurchased_1) {
		this.rolePurchased_1 = rolePurchased_1;
	}

	public boolean isRolePurchased_2() {
		return rolePurchased_2;
	}

	public void setRolePurchased_2(boolean rolePurchased_2) {
		this.rolePurchased_2 = rolePurchased_2;
	}

	public boolean isRolePurchased_3() {
		return rolePurchased_3;
	}

	public void setRolePurchased_3(boolean rolePurchased_3) {
		this.rolePurchased_3 = rolePurchased_3;
	}

	public boolean isRolePurchased_4() {
		return rolePurchased_4;
	}

	public void setRolePurchased_4(boolean rolePurchased_4) {
		this.rolePurchased_4 = rolePurchased_4;
	}

	public int getRoleSelectId() {
		return roleSelectId;
	}

	public void setRoleSelectId(int roleSelectId) {
		this.roleSelectId = roleSelectId;
	}

	public boolean isRoleUp() {
		return roleUp;
	}

	public void setRoleUp(boolean roleUp) {
		this.roleUp = roleUp;
	}

	public boolean isRushAdd() {
		return rushAdd;
	}

	public int getRushAddNum() {
		return rushAddNum;
	}

	public float getRushTime() {
		return rushTime;
	}

	public float getRushTime1() {
		return rushTime1;
	}

	public int getScorePercent() {
		return scorePercent;
	}

	public int getShield() {
		return shield;
	}

	public void setShield(int shield) {
		this.shield = shield;
	}

	public boolean isShowButton() {
		return showButton;
	}

	public void setShowButton(boolean showButton) {
		this.showButton = showButton;
	}

	public boolean isSound() {
		return sound;
	}

	public void setSound(boolean sound) {
		this.sound = sound;
	}

	public int getSpendMoney() {
		return spendMoney;
	}

	public void setSpendMoney(int spendMoney) {
		this.spendMoney = spendMoney;
	}

	public int getSpendRMB() {
		return spendRMB;
	}

	public void setSpendRMB(int spendRMB) {
		this.spendRMB = spendRMB;
	}

	public int getStarCatcher() {
		return starCatcher;
	}

	public void setStarCatcher(int starCatcher) {
		this.starCatcher = starCatcher;
	}

	public int getSuccessBuyNum() {
		return successBuyNum;
	}

	public void setSuccessBuyNum(int successBuyNum) {
		this.successBuyNum = successBuyNum;
	}

	public boolean isTakeMount() {
		return takeMount;
	}

	public void setTakeMount(boolean takeMount) {
		this.takeMount = takeMount;
	}

	public boolean isTakePet() {
		return takePet;
	}

	public void setTakePet(boolean takePet) {
		this.takePet = takePet;
	}

	public boolean isTakenGiftToday() {
		return takenGiftToday;
	}

	public void setTakenGiftToday(boolean takenGiftToday) {
		this.takenGiftToday = takenGiftToday;
	}

	public void setTeach(boolean teach) {
		this.teach = teach;
	}

	public void setTeachZhuanPan(boolean teachZhuanPan) {
		this.teachZhuanPan = teachZhuanPan;
	}

	public int getTimeM() {
		return timeM;
	}

	public void setTimeM(int timeM) {
		this.timeM = timeM;
	}

	public int getTimeS() {
		return timeS;
	}

	public void setTimeS(int timeS) {
		this.timeS = timeS;
	}

	public boolean isTimeSpaceBig() {
		return timeSpaceBig;
	}

	public int getTotalLand() {
		return totalLand;
	}

	public void setTotalLand(int totalLand) {
		this.totalLand = totalLand;
	}

	public int getTryPlayTimes() {
		return tryPlayTimes;
	}

	public void setTryPlayTimes(int tryPlayTimes) {
		this.tryPlayTimes = tryPlayTimes;
	}

	public int[] getUnlock() {
		return unlock;
	}

	public boolean isUseRushFirst() {
		return useRushFirst;
	}

	public void setUseRushFirst(boolean useRushFirst) {
		this.useRushFirst = useRushFirst;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public boolean isVIP() {
		return vIP;
	}

	public void setVIP(boolean vIP) {
		this.vIP = vIP;
	}

	public int getWinningTimes() {
		return winningTimes;
	}

	public void setWinningTimes(int winningTimes) {
		this.winningTimes = winningTimes;
	}

	public int getZero() {
		return zero;
	}

	public void setZero(int zero) {
		this.zero = zero;
	}

	/** 本局使用的角色、坐骑（可为 null）和宠物（可为 null），决定各项加成 */
	public void setGameTranslation(MyRole role, MyMount mount, MyPet pet) {
		this.role = role;
		this.mount = mount;
		this.pet = pet;
	}

	public HashSet<Integer> getGiftGet() {
		return giftGet;
	}

	public int getRoleSelectLev(int roleId) {
		return 0;
	}

	public int getRoleSelectAdvanceLev(int roleId) {
		return 0;
	}
}
