/*
 * The player's whole save: counters, flags, arrays indexed by level, role or mount, and
 * collections, written by Java serialization. It also has transient fields that cache the role,
 * mount and pet used for in-run bonuses. Setters for the selected role, mount or pet, the take
 * flags, and role or mount levels and advances clear translation. This makes the next bonus query
 * rebuild the trio from the current selection through use(). Bonus getters add the three parts'
 * stats, and a missing mount or pet adds 0.
 */
package com.sg.synefen.gameLogic;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;

import com.sg.synefen.gameLogic.scene.PkInformation;

/**
 * 玩家存档数据（Java 序列化存入记录 0）。本局的各项加成和技能不存档，由本局的角色、坐骑和宠物算出。
 */
public class MyGameData implements java.io.Serializable {
	/**
	 * Java serialization compares this id when a save is read back; a different value makes that
	 * read fail.
	 */
	private static final long serialVersionUID = 1L;
	/** 当前时间 */
	public static Calendar c = Calendar.getInstance();

	/**
	 * Plain counters and ids, 0 unless the constructor sets them. Most have a plain getter and
	 * setter below that do no range checks.
	 */
	private int activeValue, belial, bossEndLessBallNum, bossHongbaoNum, bossKill, bossTicket,
			challOpen, clearance, dayPay, deathTimes, diamond, endLessBallNum, firstTraining,
			firstlandingDay, firstlandingMounth, firstlandingYear, gameInnings, getBelial, getMount1,
			getMount2, getMount3, getPetNum, getZero, giftNum, gold, historyDistanceRoleId, landingDays,
			lastDay, lastHour, lastMin, lastMonth, lastSecond, lastYear, losingTimes, lucky,
			mainQusetFinishNum, mainQusetId, maxChallScore, maxDistance, maxGold, maxScore, mebius,
			mountSelectId, mountUplev1, mountUplev2, mountUplev3, myPwsDistance, myPwsScore, naturalKnight,
			openDeathFly, openRelay, openSprint, parkourTalent, payMethod, perfectPass, petHaveSize,
			petSelectId, pkTitleSize, playerHeadId, playmaker, power, powerFull, propsTalent, rankingChall,
			rankingRank, reBrithTimes, roleSelectId, shield, spendMoney, spendRMB, starCatcher,
			successBuyNum, timeM, timeS, totalLand, tryPlayTimes, userId, winningTimes, zero;
	/**
	 * Feature and tutorial flags, false unless the constructor sets them; music and sound start
	 * true, and GSound reads sound to mute effects.
	 */
	private boolean buyGGHDLibao, buyTiYanLiBao, drawSixRMB, drawTwoRMB, finishTeachFirstRank,
			finishTeachSecondRank, finishTeachThirdRank, firstCharge, firstNotice, fluency,
			getNewYearLiBao2, getPower1, getPower2, getVipLibao, getXSlibao, houseTeach, lastPkResult,
			mainQuestTeach, music, operation, petTeach, playCg, roleUp, showButton, sound, takeMount,
			takePet, takenGiftToday, teach, teachZhuanPan, useRushFirst, vIP;
	/**
	 * Empty for a new player; setPlayerName stores whatever it is given.
	 */
	private String playerName;

	/** 关卡 1-60：开启、星数、最高分；大关（每 10 关）开启；功能解锁；勋章 0 可领 1 未完成 2 已领 */
	private int[] rankOpen = new int[60], rankStar = new int[60], rankScore = new int[60],
			bigRankOpen = { 1, 0, 0, 0, 0, 0 }, unlock = new int[8], medalGet = new int[78];
	/** 角色 0-4 和坐骑 0-3 的等级、进阶、碎片、是否拥有，角色 0 一开始就有 */
	private int[] roleLev = { 1, 1, 1, 1, 1 }, roleAdvance = new int[5], roleFrag = new int[5],
			mountLev = { 1, 1, 1, 1 };
	/**
	 * Role arrays hold five entries and mount arrays four. Roles start at level 1 with advance 0
	 * and no fragments; mounts start at level 1 and none are purchased. The 60-entry level arrays
	 * above use level minus one as the index. bigRankOpen has only index 0 open, and the
	 * constructor sets all 78 medalGet entries to 1.
	 */
	private boolean[] rolePurchased = { true, false, false, false, false }, mountPurchased = new boolean[4];
	/**
	 * Owned pet ids. getPetHave returns this live list, and setPetHave replaces it outright.
	 */
	private ArrayList<Integer> petHave = new ArrayList<Integer>();
	/**
	 * These collections are serialized with the save, so PkInformation must be serializable.
	 * giftGet is a set, so adding the same group twice leaves one entry.
	 */
	private ArrayList<PkInformation> pkTitle = new ArrayList<PkInformation>();
	/** 已领取的激活码组 */
	private HashSet<Integer> giftGet = new HashSet<Integer>();

	/** 本局组合，translation 为 false 时按当前选择重新组合 */
	private transient MyRole role;
	private transient MyMount mount;
	private transient MyPet pet;
	/**
	 * Transient, so a deserialized save starts with null parts and translation false, and the
	 * first bonus query rebuilds them from the saved selection.
	 */
	private transient boolean translation;

	/** 新玩家：只开第一关，满能量 5，金币钻石为 0，尚未起名，未注册 */
	public MyGameData() {
		// Runs only for a new save. Java deserialization skips this constructor, so a loaded save
		// keeps its stored values instead of these defaults.
		rankOpen[0] = 1;
		Arrays.fill(medalGet, 1);
		music = true;
		sound = true;
		userId = -1;
		playerName = "";
		power = 5;
		timeM = 10;
		mainQusetId = 1;
		rankingRank = 5000;
		rankingChall = 5000;
		// Stamps creation time as the last login. Calendar.MONTH is 0-based, hence the +1, so
		// lastMonth runs from 1 to 12.
		Calendar now = Calendar.getInstance();
		lastYear = now.get(Calendar.YEAR);
		lastMonth = now.get(Calendar.MONTH) + 1;
		lastDay = now.get(Calendar.DATE);
		lastHour = now.get(Calendar.HOUR_OF_DAY);
		lastMin = now.get(Calendar.MINUTE);
		lastSecond = now.get(Calendar.SECOND);
	}

	public int getActiveValue() { return activeValue; }
	public void setActiveValue(int activeValue) { this.activeValue = activeValue; }
	public int getBelial() { return belial; }
	public void setBelial(int belial) { this.belial = belial; }
	public int getBossEndLessBallNum() { return bossEndLessBallNum; }
	public void setBossEndLessBallNum(int bossEndLessBallNum) { this.bossEndLessBallNum = bossEndLessBallNum; }
	public int getBossHongbaoNum() { return bossHongbaoNum; }
	public void setBossHongbaoNum(int bossHongbaoNum) { this.bossHongbaoNum = bossHongbaoNum; }
	public int getBossKill() { return bossKill; }
	public void setBossKill(int bossKill) { this.bossKill = bossKill; }
	public int getBossTicket() { return bossTicket; }
	public void setBossTicket(int bossTicket) { this.bossTicket = bossTicket; }
	public boolean isBuyGGHDLibao() { return buyGGHDLibao; }
	public void setisBuyGGHDLibao(boolean buyGGHDLibao) { this.buyGGHDLibao = buyGGHDLibao; }
	public boolean isBuyTiYanLiBao() { return buyTiYanLiBao; }
	public void setBuyTiYanLiBao(boolean buyTiYanLiBao) { this.buyTiYanLiBao = buyTiYanLiBao; }
	public int getChallOpen() { return challOpen; }
	public void setChallOpen(int challOpen) { this.challOpen = challOpen; }
	public int getClearance() { return clearance; }
	public void setClearance(int clearance) { this.clearance = clearance; }
	public int getDayPay() { return dayPay; }
	public void setDayPay(int dayPay) { this.dayPay = dayPay; }
	public int getDeathTimes() { return deathTimes; }
	public void setDeathTimes(int deathTimes) { this.deathTimes = deathTimes; }
	public int getDiamond() { return diamond; }
	public void setDiamond(int diamond) { this.diamond = diamond; }
	public boolean isDrawSixRMB() { return drawSixRMB; }
	public void setDrawSixRMB(boolean drawSixRMB) { this.drawSixRMB = drawSixRMB; }
	public boolean isDrawTwoRMB() { return drawTwoRMB; }
	public void setDrawTwoRMB(boolean drawTwoRMB) { this.drawTwoRMB = drawTwoRMB; }
	public int getEndLessBallNum() { return endLessBallNum; }
	public void setEndLessBallNum(int endLessBallNum) { this.endLessBallNum = endLessBallNum; }
	public boolean isFinishTeachFirstRank() { return finishTeachFirstRank; }
	public void setFinishTeachFirstRank(boolean finishTeachFirstRank) { this.finishTeachFirstRank = finishTeachFirstRank; }
	public boolean isFinishTeachSecondRank() { return finishTeachSecondRank; }
	public void setFinishTeachSecondRank(boolean finishTeachSecondRank) { this.finishTeachSecondRank = finishTeachSecondRank; }
	public boolean isFinishTeachThirdRank() { return finishTeachThirdRank; }
	public void setFinishTeachThirdRank(boolean finishTeachThirdRank) { this.finishTeachThirdRank = finishTeachThirdRank; }
	public boolean isFirstCharge() { return firstCharge; }
	public void setFirstCharge(boolean firstCharge) { this.firstCharge = firstCharge; }
	public void setFirstNotice(boolean firstNotice) { this.firstNotice = firstNotice; }
	public int getFirstTraining() { return firstTraining; }
	public void setFirstTraining(int firstTraining) { this.firstTraining = firstTraining; }
	public int getFirstlandingDay() { return firstlandingDay; }
	public void setFirstlandingDay(int firstlandingDay) { this.firstlandingDay = firstlandingDay; }
	public int getFirstlandingMounth() { return firstlandingMounth; }
	public void setFirstlandingMounth(int firstlandingMounth) { this.firstlandingMounth = firstlandingMounth; }
	public int getFirstlandingYear() { return firstlandingYear; }
	public void setFirstlandingYear(int firstlandingYear) { this.firstlandingYear = firstlandingYear; }
	public boolean isFluency() { return fluency; }
	public void setFluency(boolean fluency) { this.fluency = fluency; }
	public int getGameInnings() { return gameInnings; }
	public void setGameInnings(int gameInnings) { this.gameInnings = gameInnings; }
	public int getGetBelial() { return getBelial; }
	public void setGetBelial(int getBelial) { this.getBelial = getBelial; }
	public int getGetMount1() { return getMount1; }
	public void setGetMount1(int getMount1) { this.getMount1 = getMount1; }
	public int getGetMount2() { return getMount2; }
	public void setGetMount2(int getMount2) { this.getMount2 = getMount2; }
	public int getGetMount3() { return getMount3; }
	public void setGetMount3(int getMount3) { this.getMount3 = getMount3; }
	public boolean isGetNewYearLiBao2() { return getNewYearLiBao2; }
	public void setGetNewYearLiBao2(boolean getNewYearLiBao2) { this.getNewYearLiBao2 = getNewYearLiBao2; }
	public int getGetPetNum() { return getPetNum; }
	public void setGetPetNum(int getPetNum) { this.getPetNum = getPetNum; }
	public boolean isGetPower1() { return getPower1; }
	public void setGetPower1(boolean getPower1) { this.getPower1 = getPower1; }
	public boolean isGetPower2() { return getPower2; }
	public void setGetPower2(boolean getPower2) { this.getPower2 = getPower2; }
	public boolean isGetVipLibao() { return getVipLibao; }
	public void setGetVipLibao(boolean getVipLibao) { this.getVipLibao = getVipLibao; }
	public boolean isGetXSlibao() { return getXSlibao; }
	public void setGetXSlibao(boolean getXSlibao) { this.getXSlibao = getXSlibao; }
	public int getGetZero() { return getZero; }
	public void setGetZero(int getZero) { this.getZero = getZero; }
	public int getGiftNum() { return giftNum; }
	public void setGiftNum(int giftNum) { this.giftNum = giftNum; }
	public int getGold() { return gold; }
	public void setGold(int gold) { this.gold = gold; }
	public int getHistoryDistanceRoleId() { return historyDistanceRoleId; }
	public void setHistoryDistanceRoleId(int historyDistanceRoleId) { this.historyDistanceRoleId = historyDistanceRoleId; }
	public boolean isHouseTeach() { return houseTeach; }
	public void setHouseTeach(boolean houseTeach) { this.houseTeach = houseTeach; }
	public int getLandingDays() { return landingDays; }
	public void setLandingDays(int landingDays) { this.landingDays = landingDays; }
	public int getLastDay() { return lastDay; }
	public void setLastDay(int lastDay) { this.lastDay = lastDay; }
	public int getLastHour() { return lastHour; }
	public void setLastHour(int lastHour) { this.lastHour = lastHour; }
	public int getLastMin() { return lastMin; }
	public void setLastMin(int lastMin) { this.lastMin = lastMin; }
	public int getLastMonth() { return lastMonth; }
	public void setLastMonth(int lastMonth) { this.lastMonth = lastMonth; }
	public boolean isLastPkResult() { return lastPkResult; }
	public void setLastPkResult(boolean lastPkResult) { this.lastPkResult = lastPkResult; }
	public int getLastSecond() { return lastSecond; }
	public void setLastSecond(int lastSecond) { this.lastSecond = lastSecond; }
	public int getLastYear() { return lastYear; }
	public void setLastYear(int lastYear) { this.lastYear = lastYear; }
	public int getLosingTimes() { return losingTimes; }
	public void setLosingTimes(int losingTimes) { this.losingTimes = losingTimes; }
	public int getLucky() { return lucky; }
	public void setLucky(int lucky) { this.lucky = lucky; }
	public boolean isMainQuestTeach() { return mainQuestTeach; }
	public void setMainQuestTeach(boolean mainQuestTeach) { this.mainQuestTeach = mainQuestTeach; }
	public int getMainQusetFinishNum() { return mainQusetFinishNum; }
	public void setMainQusetFinishNum(int mainQusetFinishNum) { this.mainQusetFinishNum = mainQusetFinishNum; }
	public int getMainQusetId() { return mainQusetId; }
	public void setMainQusetId(int mainQusetId) { this.mainQusetId = mainQusetId; }
	public int getMaxChallScore() { return maxChallScore; }
	public void setMaxChallScore(int maxChallScore) { this.maxChallScore = maxChallScore; }
	public int getMaxDistance() { return maxDistance; }
	public void setMaxDistance(int maxDistance) { this.maxDistance = maxDistance; }
	public int getMaxGold() { return maxGold; }
	public void setMaxGold(int maxGold) { this.maxGold = maxGold; }
	public int getMaxScore() { return maxScore; }
	public void setMaxScore(int maxScore) { this.maxScore = maxScore; }
	public int getMebius() { return mebius; }
	public void setMebius(int mebius) { this.mebius = mebius; }
	public int getMountSelectId() { return mountSelectId; }
	/**
	 * Changing the mount clears translation, so the next bonus query rebuilds the trio with the
	 * new mount.
	 */
	public void setMountSelectId(int mountSelectId) { this.mountSelectId = mountSelectId; translation = false; }
	public int getMountUplev1() { return mountUplev1; }
	public void setMountUplev1(int mountUplev1) { this.mountUplev1 = mountUplev1; }
	public int getMountUplev2() { return mountUplev2; }
	public void setMountUplev2(int mountUplev2) { this.mountUplev2 = mountUplev2; }
	public int getMountUplev3() { return mountUplev3; }
	public void setMountUplev3(int mountUplev3) { this.mountUplev3 = mountUplev3; }
	public boolean isMusic() { return music; }
	public void setMusic(boolean music) { this.music = music; }
	public int getMyPwsDistance() { return myPwsDistance; }
	public void setMyPwsDistance(int myPwsDistance) { this.myPwsDistance = myPwsDistance; }
	public int getMyPwsScore() { return myPwsScore; }
	public void setMyPwsScore(int myPwsScore) { this.myPwsScore = myPwsScore; }
	public int getNaturalKnight() { return naturalKnight; }
	public void setNaturalKnight(int naturalKnight) { this.naturalKnight = naturalKnight; }
	public int getOpenDeathFly() { return openDeathFly; }
	public void setOpenDeathFly(int openDeathFly) { this.openDeathFly = openDeathFly; }
	public int getOpenRelay() { return openRelay; }
	public void setOpenRelay(int openRelay) { this.openRelay = openRelay; }
	public int getOpenSprint() { return openSprint; }
	public void setOpenSprint(int openSprint) { this.openSprint = openSprint; }
	public boolean isOperation() { return operation; }
	public void setOperation(boolean operation) { this.operation = operation; }
	public int getParkourTalent() { return parkourTalent; }
	public void setParkourTalent(int parkourTalent) { this.parkourTalent = parkourTalent; }
	public int getPayMethod() { return payMethod; }
	public void setPayMethod(int payMethod) { this.payMethod = payMethod; }
	public int getPerfectPass() { return perfectPass; }
	public void setPerfectPass(int perfectPass) { this.perfectPass = perfectPass; }
	public int getPetHaveSize() { return petHaveSize; }
	public void setPetHaveSize(int petHaveSize) { this.petHaveSize = petHaveSize; }
	public int getPetSelectId() { return petSelectId; }
	public void setPetSelectId(int petSelectId) { this.petSelectId = petSelectId; translation = false; }
	public boolean isPetTeach() { return petTeach; }
	public void setPetTeach(boolean petTeach) { this.petTeach = petTeach; }
	public int getPkTitleSize() { return pkTitleSize; }
	public void setPkTitleSize(int pkTitleSize) { this.pkTitleSize = pkTitleSize; }
	public boolean isPlayCg() { return playCg; }
	public void setPlayCg(boolean playCg) { this.playCg = playCg; }
	public int getPlayerHeadId() { return playerHeadId; }
	public void setPlayerHeadId(int playerHeadId) { this.playerHeadId = playerHeadId; }
	public String getPlayerName() { return playerName; }
	public void setPlayerName(String playerName) { this.playerName = playerName; }
	public int getPlaymaker() { return playmaker; }
	public void setPlaymaker(int playmaker) { this.playmaker = playmaker; }
	public int getPower() { return power; }
	public void setPower(int power) { this.power = power; }
	public int getPowerFull() { return powerFull; }
	public void setPowerFull(int powerFull) { this.powerFull = powerFull; }
	public int getPropsTalent() { return propsTalent; }
	public void setPropsTalent(int propsTalent) { this.propsTalent = propsTalent; }
	public int getRankingChall() { return rankingChall; }
	public void setRankingChall(int rankingChall) { this.rankingChall = rankingChall; }
	public int getRankingRank() { return rankingRank; }
	public void setRankingRank(int rankingRank) { this.rankingRank = rankingRank; }
	public int getReBrithTimes() { return reBrithTimes; }
	public void setReBrithTimes(int reBrithTimes) { this.reBrithTimes = reBrithTimes; }
	public int getRoleSelectId() { return roleSelectId; }
	public void setRoleSelectId(int roleSelectId) { this.roleSelectId = roleSelectId; translation = false; }
	public boolean isRoleUp() { return roleUp; }
	public void setRoleUp(boolean roleUp) { this.roleUp = roleUp; }
	public int getShield() { return shield; }
	public void setShield(int shield) { this.shield = shield; }
	public boolean isShowButton() { return showButton; }
	public void setShowButton(boolean showButton) { this.showButton = showButton; }
	public boolean isSound() { return sound; }
	public void setSound(boolean sound) { this.sound = sound; }
	public int getSpendMoney() { return spendMoney; }
	public void setSpendMoney(int spendMoney) { this.spendMoney = spendMoney; }
	public int getSpendRMB() { return spendRMB; }
	public void setSpendRMB(int spendRMB) { this.spendRMB = spendRMB; }
	public int getStarCatcher() { return starCatcher; }
	public void setStarCatcher(int starCatcher) { this.starCatcher = starCatcher; }
	public int getSuccessBuyNum() { return successBuyNum; }
	public void setSuccessBuyNum(int successBuyNum) { this.successBuyNum = successBuyNum; }
	public boolean isTakeMount() { return takeMount; }
	/**
	 * Taking or dropping the mount or pet also forces a rebuild, and use() passes null for a part
	 * that is not taken.
	 */
	public void setTakeMount(boolean takeMount) { this.takeMount = takeMount; translation = false; }
	public boolean isTakePet() { return takePet; }
	public void setTakePet(boolean takePet) { this.takePet = takePet; translation = false; }
	public boolean isTakenGiftToday() { return takenGiftToday; }
	public void setTakenGiftToday(boolean takenGiftToday) { this.takenGiftToday = takenGiftToday; }
	public void setTeach(boolean teach) { this.teach = teach; }
	public void setTeachZhuanPan(boolean teachZhuanPan) { this.teachZhuanPan = teachZhuanPan; }
	public int getTimeM() { return timeM; }
	public void setTimeM(int timeM) { this.timeM = timeM; }
	public int getTimeS() { return timeS; }
	public void setTimeS(int timeS) { this.timeS = timeS; }
	public int getTotalLand() { return totalLand; }
	public void setTotalLand(int totalLand) { this.totalLand = totalLand; }
	public int getTryPlayTimes() { return tryPlayTimes; }
	public void setTryPlayTimes(int tryPlayTimes) { this.tryPlayTimes = tryPlayTimes; }
	public boolean isUseRushFirst() { return useRushFirst; }
	public void setUseRushFirst(boolean useRushFirst) { this.useRushFirst = useRushFirst; }
	public int getUserId() { return userId; }
	public void setUserId(int userId) { this.userId = userId; }
	public boolean isVIP() { return vIP; }
	public void setVIP(boolean vIP) { this.vIP = vIP; }
	public int getWinningTimes() { return winningTimes; }
	public void setWinningTimes(int winningTimes) { this.winningTimes = winningTimes; }
	public int getZero() { return zero; }
	public void setZero(int zero) { this.zero = zero; }

	public int getRoleLev_0() { return roleLev[0]; }
	/**
	 * Level and advance setters clear translation because use() builds MyRole and MyMount from
	 * them. Fragment and purchase setters do not, since use() never reads those arrays.
	 */
	public void setRoleLev_0(int lev) { roleLev[0] = lev; translation = false; }
	public int getRoleLev_1() { return roleLev[1]; }
	public void setRoleLev_1(int lev) { roleLev[1] = lev; translation = false; }
	public int getRoleLev_2() { return roleLev[2]; }
	public void setRoleLev_2(int lev) { roleLev[2] = lev; translation = false; }
	public int getRoleLev_3() { return roleLev[3]; }
	public void setRoleLev_3(int lev) { roleLev[3] = lev; translation = false; }
	public int getRoleLev_4() { return roleLev[4]; }
	public void setRoleLev_4(int lev) { roleLev[4] = lev; translation = false; }
	public int getRoleAdvance0() { return roleAdvance[0]; }
	public void setRoleAdvance0(int advance) { roleAdvance[0] = advance; translation = false; }
	public int getRoleAdvance1() { return roleAdvance[1]; }
	public void setRoleAdvance1(int advance) { roleAdvance[1] = advance; translation = false; }
	public int getRoleAdvance2() { return roleAdvance[2]; }
	public void setRoleAdvance2(int advance) { roleAdvance[2] = advance; translation = false; }
	public int getRoleAdvance3() { return roleAdvance[3]; }
	public void setRoleAdvance3(int advance) { roleAdvance[3] = advance; translation = false; }
	public int getRoleAdvance4() { return roleAdvance[4]; }
	public void setRoleAdvance4(int advance) { roleAdvance[4] = advance; translation = false; }
	public int getRoleFrag0() { return roleFrag[0]; }
	public void setRoleFrag0(int frag) { roleFrag[0] = frag; }
	public int getRoleFrag1() { return roleFrag[1]; }
	public void setRoleFrag1(int frag) { roleFrag[1] = frag; }
	public int getRoleFrag2() { return roleFrag[2]; }
	public void setRoleFrag2(int frag) { roleFrag[2] = frag; }
	public int getRoleFrag3() { return roleFrag[3]; }
	public void setRoleFrag3(int frag) { roleFrag[3] = frag; }
	public int getRoleFrag4() { return roleFrag[4]; }
	public void setRoleFrag4(int frag) { roleFrag[4] = frag; }
	/**
	 * Only roles 1 to 4 have purchase accessors; role 0 is owned from the start.
	 */
	public boolean isRolePurchased_1() { return rolePurchased[1]; }
	public void setRolePurchased_1(boolean purchased) { rolePurchased[1] = purchased; }
	public boolean isRolePurchased_2() { return rolePurchased[2]; }
	public void setRolePurchased_2(boolean purchased) { rolePurchased[2] = purchased; }
	public boolean isRolePurchased_3() { return rolePurchased[3]; }
	public void setRolePurchased_3(boolean purchased) { rolePurchased[3] = purchased; }
	public boolean isRolePurchased_4() { return rolePurchased[4]; }
	public void setRolePurchased_4(boolean purchased) { rolePurchased[4] = purchased; }
	public int getMountLev_0() { return mountLev[0]; }
	public void setMountLev_0(int lev) { mountLev[0] = lev; translation = false; }
	public int getMountLev_1() { return mountLev[1]; }
	public void setMountLev_1(int lev) { mountLev[1] = lev; translation = false; }
	public int getMountLev_2() { return mountLev[2]; }
	public void setMountLev_2(int lev) { mountLev[2] = lev; translation = false; }
	public int getMountLev_3() { return mountLev[3]; }
	public void setMountLev_3(int lev) { mountLev[3] = lev; translation = false; }
	public boolean isMountPurchased_0() { return mountPurchased[0]; }
	public void setMountPurchased_0(boolean purchased) { mountPurchased[0] = purchased; }
	public boolean isMountPurchased_1() { return mountPurchased[1]; }
	public void setMountPurchased_1(boolean purchased) { mountPurchased[1] = purchased; }
	public boolean isMountPurchased_2() { return mountPurchased[2]; }
	public void setMountPurchased_2(boolean purchased) { mountPurchased[2] = purchased; }
	public boolean isMountPurchased_3() { return mountPurchased[3]; }
	public void setMountPurchased_3(boolean purchased) { mountPurchased[3] = purchased; }

	/**
	 * These return the live arrays, so callers edit the save in place; e.g. getRankStar()[4] = 3
	 * gives level 5 three stars.
	 */
	public int[] getRankOpen() { return rankOpen; }
	public int[] getRankStar() { return rankStar; }
	public int[] getRankScore() { return rankScore; }
	public int[] getBigRankOpen() { return bigRankOpen; }
	public int[] getUnlock() { return unlock; }
	public int[] getMedalGet() { return medalGet; }
	public ArrayList<Integer> getPetHave() { return petHave; }
	public void setPetHave(ArrayList<Integer> petHave) { this.petHave = petHave; }
	public ArrayList<PkInformation> getPkTitle() { return pkTitle; }
	public HashSet<Integer> getGiftGet() { return giftGet; }

	/**
	 * roleId must be 0 to 4, or the array index throws. getMountSelectLev uses the saved
	 * mountSelectId, which must be 0 to 3.
	 */
	public int getRoleSelectLev(int roleId) { return roleLev[roleId]; }
	public int getRoleSelectAdvanceLev(int roleId) { return roleAdvance[roleId]; }
	public int getMountSelectLev() { return mountLev[mountSelectId]; }

	/** 本局使用的角色、坐骑（可为 null）和宠物（可为 null），决定各项加成 */
	public void setGameTranslation(MyRole role, MyMount mount, MyPet pet) {
		this.role = role;
		this.mount = mount;
		this.pet = pet;
		translation = true;
	}

	/** 还没有本局组合，或之后换过选择、等级时，用当前选择 */
	private void use() {
		// Rebuilds from the saved selection: a fresh MyRole and MyMount from the stored levels,
		// and the pet straight from MyData.petData. The pet is null if petSelectId has no entry
		// there.
		if (!translation) {
			setGameTranslation(new MyRole(roleSelectId, roleLev[roleSelectId], roleAdvance[roleSelectId]),
					takeMount ? new MyMount(mountSelectId, mountLev[mountSelectId]) : null,
					takePet ? MyData.petData.get(petSelectId) : null);
		}
	}

	/** 第 i 项属性三者之和：0 磁铁 1 金币频率 2 巨人 3 冲刺 4 电梯 5 分数% 6 金币% */
	private float sum(int i) {
		// Example: role stat 3, mount stat 2 and no pet taken give 3 + 2 + 0 = 5.
		use();
		return role.stat(i) + (mount == null ? 0 : mount.stat(i)) + (pet == null ? 0 : pet.stat(i));
	}

	/**
	 * Every bonus getter goes through sum, and so through use(), so any of them picks up a changed
	 * selection.
	 */
	public float getMagnetTime() { return sum(0); }
	/** 宠物的飞币加成是倍数：1 即 200%；技能 23 飞币翻倍 */
	public float getGoldFrequently() {
		// Example: base sum 10, pet gold-fly bonus 1 and skill 23 give 10 × 2 × 2 = 40; with no
		// pet the middle factor is 1.
		return sum(1) * (1 + (pet == null ? 0 : pet.getGoldFlyAdd())) * (hasSkill(23) ? 2 : 1);
	}
	public float getPowerTime() { return sum(2); }
	public float getRushTime() { return sum(3); }
	/** 复活、接力后的冲刺只算角色自己的冲刺时间 */
	public float getRushTime1() { use(); return role.getRushTime(); }
	public float getEscalatorTime() { return sum(4); }
	/**
	 * Java evaluates the left operand first, so use() inside sum sets role before the equipment
	 * percent is read. The float sum is truncated, e.g. 12.7 plus an equipment value of 5 gives
	 * 17.
	 */
	public int getScorePercent() { return (int) sum(5) + role.getScorePercentEquip(); }
	public int getCoinPercent() { return (int) sum(6) + role.getCoinPercentEquip(); }

	/** 本局角色（按进阶）或坐骑有这个技能，技能号同 roleSkill 数据 */
	public boolean hasSkill(int skill) {
		use();
		// && binds tighter than ||, so the null check guards only the mount call. The mount is
		// asked only when the role lacks the skill, and it can add a skill but never remove one.
		return role.hasSkill(skill) || mount != null && mount.hasSkill(skill);
	}

	public boolean isCanGilde() { return hasSkill(0); }
	public boolean isReBrith() { return hasSkill(3); }
	public boolean isChangeGold() { return hasSkill(4); }
	public boolean isFastGoSky() { return hasSkill(5); }
	public boolean isTimeSpaceBig() { return hasSkill(6); }
	public boolean isOpenShield() { return hasSkill(7); }
	public boolean isOpenFly() { return hasSkill(8); }
	/**
	 * Constant values that do not depend on the current role, mount or pet; the matching is-method
	 * says whether the skill is present.
	 */
	public int getOpenFlyLength() { return 400; }
	public boolean isInterceptMissile() { return hasSkill(12); }
	public int getInterceptMissileNum() { return 1000; }
	public boolean isRushAdd() { return hasSkill(13); }
	public int getRushAddNum() { return 1000; }
	/** 技能 18：奖励时间得分提高的百分比 */
	public int getBonusAddPercent() { return 50; }
	/** 技能 36：巨人状态得分提高的百分比 */
	public int getBigAddPercent() { return 50; }
	/** 愿望 12 杀怪加分：每杀一个怪多得的分 */
	public int getEnemyKillAddNum() { return 20; }
}
