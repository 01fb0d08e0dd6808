package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.GMain;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GRes;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.MyRoleSprite;

import java.io.BufferedReader;
import java.util.ArrayList;
import java.util.Vector;

public class MyRank extends GScreen {
	static int pressButtonIndex;
	public static int glidePressedIndex=0;
	public static float curScorllSpeed;
	public static int squatPressedIndex=0;
	public static MyData.Task task;
	public static MyRoleSprite role;
	public static boolean go=true;
	public static boolean glideOneTime=true;
	public static float itemTime_rush=0;
	public static boolean isDeathFlyTime=false;
	public static boolean isRankOver=false;
	public static boolean isRankJustOpen=false;
	public static boolean isChangRanking=false;
	private String[] MAPNAME;
	
	private float glideTime;
	private int index;
	private boolean flyEnd=false;
	private float alpha=0.5f;
	private boolean canNotDown=true;
	private int starNum=0;
	//抽奖
	MyData.Lottery randomLottery=null;
	MyData.Lottery firstLottery=null;
	MyData.Lottery secondLottery=null;
	MyData.Lottery thirdLottery=null;
	MyData.Lottery fourLottery=null;
	MyData.Lottery fiveLottery=null;
	MyData.Lottery sixLottery=null;
	MyData.Lottery vipLottery=null;
	private boolean isGetVipLettery=false;
	private int dropForgID=0;
	private int dropNum=0;
	private ArrayList<int[]> lotteryRandomRemove=new ArrayList<int[]>();
	
	private BitmapFont lotteryFont;
	private TextureAtlas lotteryAtlas;
	
	
	
	private void addLotteryRandomRemove(int i){
		MyData.Lottery rl=MyData.lotteryData.get(i);
		lotteryRandomRemove.add(new int[]{rl.getPercentMin(),rl.getPercentMax()});
		
	}
	// Draws random numbers until one falls outside every removed range
	private int judgeLotteryRandomRemove(){
		boolean b=false;
		int r=-1;
		while (!b) {
			r=GTools.getRandom(0, 1000);
			b=true;
			for(int[] a:lotteryRandomRemove){
				if(r>=a[0]&&r<=a[1]){
					b=false;
				}
			}
		}
		return r;
	}
	private MyData.Lottery getRandomLottery(int random){
		MyData.Lottery lt=null;
		for(int i=0;i<MyData.lotteryData.size();i++){
			// Entries are looked up by i+1, so keys are read starting from 1. The first entry
			// whose percent range contains random, bounds inclusive, is returned; lt stays null
			// when the loop finds no match.
			if(random>=MyData.lotteryData.get(i+1).getPercentMin()&&random<=MyData.lotteryData.get(i+1).getPercentMax()){
				lt=MyData.lotteryData.get(i+1);
				break;
			}
		}
		return lt;
	}
	
	private void initLotteryShow(){
		lotteryFont=GAssetsManager.getBitmapFont("lottery.fnt");
		
		Group lotteryShowGroup=new Group();
		GShapeSprite screen = new GShapeSprite();
		screen.createRectangle(true, 0, 0, 848, 480);
		screen.setColor(MyMainMenu.mengBanColor);
		lotteryShowGroup.addActor(screen);
		GStage.addToLayer(GLayer.top, lotteryShowGroup);
		
		MyImage lotteryShowBgImage=new MyImage(MyMainMenu.publicAtlas.findRegion("011"),424,240,4);
		MyImage lotteryInfoImage=new MyImage(lotteryAtlas.findRegion("003"),424,76.5f,4);
		lotteryShowGroup.addActor(lotteryShowBgImage);
		lotteryShowGroup.addActor(lotteryInfoImage);
		
		Group buyButtonGroup=new Group();
		
		com.badlogic.gdx.utils.Array<MyData.Lottery> arrayList=new com.badlogic.gdx.utils.Array<MyData.Lottery>();
		arrayList.add(randomLottery);
		arrayList.add(firstLottery);
		arrayList.add(secondLottery);
		arrayList.add(thirdLottery);
		arrayList.add(fourLottery);
		arrayList.add(fiveLottery);
		arrayList.add(sixLottery);
		arrayList.add(vipLottery);
		// Moves the randomly drawn prize into the slot the player pressed, so the pressed slot
		// shows what was actually won.
		arrayList.swap(0, pressButtonIndex);
		
		for(int i=0;i<8;i++){
			int a=0;
			int b=0;
			// Slot 7 is the VIP slot and is drawn apart from the grid; the break ends the loop
			// there.
			if(i==7){
				if(MyData.gameData.isVIP()){
					MyImage giftBgImage=new MyImage(lotteryAtlas.findRegion("035"), 549, 240, 0);
					MyImage giftImage=new MyImage(MyMainMenu.publicAtlas.findRegion(vipLottery.getImage()),611.5f, 299, 4);
					
					giftImage.setOrigin(giftImage.getWidth()/2, giftImage.getHeight()/2);
					giftImage.setScale(0.6f);
					
					
					GNumSprite giftMyNumber=new GNumSprite(lotteryAtlas.findRegion("007"), "x"+vipLottery.getNum(), "x", 0, 0);
					giftMyNumber.setPosition(580, 325);
					lotteryShowGroup.addActor(giftBgImage);
					lotteryShowGroup.addActor(giftImage);
					lotteryShowGroup.addActor(giftMyNumber);
					
					// isGetVipLettery set means the VIP prize was already granted, so it is not
					// granted twice.
					if(!isGetVipLettery){
						getLotteryNum(vipLottery);
					}
				}else{
					MyImage giftBgImage=new MyImage(lotteryAtlas.findRegion("035"), 549, 240, 0);
					String[] dd={"024","025","026","027","028","029"};
					MyImage giftImage=new MyImage(lotteryAtlas.findRegion(dd[GTools.getRandom(0, dd.length-1)]),601.5f,296 , 4);
					lotteryShowGroup.addActor(giftBgImage);
					lotteryShowGroup.addActor(giftImage);
				}
				break;
			}
			// Slots 0 to 3 form the top row and 4 to 6 the second row, 118 lower. For example, i=5
			// gives a=1, b=118, so its background is drawn at (307, 238).
			if(i>=4){
				a=i-4;
				b=118;
			}else{
				a=i;
				b=0;
			}
			if(pressButtonIndex==i){
				MyImage giftBgImage=new MyImage(lotteryAtlas.findRegion("005"), a*120+187, 120+b, 0);
				lotteryShowGroup.addActor(giftBgImage);
			}else if(i!=7){
				MyImage giftBgImage=new MyImage(lotteryAtlas.findRegion("004"), a*120+187, 120+b, 0);
				lotteryShowGroup.addActor(giftBgImage);
			}else{
				MyImage giftBgImage=new MyImage(lotteryAtlas.findRegion("035"), a*120+187, 120+b, 0);
				lotteryShowGroup.addActor(giftBgImage);
			}
			
			
			if(arrayList.get(i)==null){
				//碎片
				int forgTypeRandom=GTools.getRandom(0, 100);
				// The first threshold at or above the roll picks the drop type, so the thresholds
				// are read as ascending cumulative values.
				for(int j=0;j<task.getDropTypeProbability().length;j++){
					if(forgTypeRandom<=task.getDropTypeProbability()[j]){
						dropForgID=task.getDropType()[j];
						dropNum=task.getDropNum()[j];
						break;
					}
				}
				String forgName=null;
				String forgImgName=null;
				switch (dropForgID) {
				case 1:
					forgName="疾风少年碎片";forgImgName="86";
					// The fragment count is added to the saved data as soon as the slot is shown.
					MyData.gameData.setRoleFrag0(MyData.gameData.getRoleFrag0()+dropNum);
					break;
				case 2:
					forgName="活力宝贝碎片";forgImgName="89";
					MyData.gameData.setRoleFrag1(MyData.gameData.getRoleFrag1()+dropNum);
					break;
				case 3:
					forgName="百花女王碎片";forgImgName="90";
					MyData.gameData.setRoleFrag2(MyData.gameData.getRoleFrag2()+dropNum);
					break;
				case 4:
					forgName="艾美拉娜公主碎片";forgImgName="87";
					MyData.gameData.setRoleFrag3(MyData.gameData.getRoleFrag3()+dropNum);
					break;
				case 5:
					forgName="银河碎片";forgImgName="88";
					MyData.gameData.setRoleFrag4(MyData.gameData.getRoleFrag4()+dropNum);
					break;
				}
				MyImage giftImage=new MyImage(MyMainMenu.publicAtlas.findRegion(forgImgName),244f+a*120, b+176, 4);
				
				giftImage.setOrigin(giftImage.getWidth()/2, giftImage.getHeight()/2);
				giftImage.setScale(0.8f);
				lotteryShowGroup.addActor(giftImage);
				Label everyLabel=new Label(forgName,new Label.LabelStyle(lotteryFont, new Color(0xffcc00ff)));
				everyLabel.setWrap(true);
				everyLabel.setWidth(105);
				// 10 is Align.top | Align.left in libGDX.
				everyLabel.setAlignment(10);
				everyLabel.setPosition(a*120+246-everyLabel.getWidth()/2, b+130);
				
				GNumSprite giftMyNumber=new GNumSprite(lotteryAtlas.findRegion("007"), dropNum, "x", 0, 0);
				giftMyNumber.setPosition(237.5f+a*120, b+206);
				
				
				lotteryShowGroup.addActor(giftMyNumber);
				lotteryShowGroup.addActor(everyLabel);
			}else{
				MyImage giftImage=new MyImage(MyMainMenu.publicAtlas.findRegion(arrayList.get(i).getImage()),242.5f+a*120,b+180, 4);
				
				giftImage.setOrigin(giftImage.getWidth()/2, giftImage.getHeight()/2);
				giftImage.setScale(0.5f);
				lotteryShowGroup.addActor(giftImage);
				
				
				
				GNumSprite giftMyNumber=new GNumSprite(lotteryAtlas.findRegion("007"), arrayList.get(i).getNum(), "x", 0, 4);
				giftMyNumber.setPosition(242f+a*120, b+216);
				lotteryShowGroup.addActor(giftMyNumber);
				Label everyLabel=new Label(arrayList.get(i).getInfo(),new Label.LabelStyle(lotteryFont, new Color(0xffcc00ff)));
				everyLabel.setPosition(a*120+246-everyLabel.getWidth()/2, b+130);
				lotteryShowGroup.addActor(everyLabel);
				
			}
			
		}
		String randomName;
		int randomNum;
		if(randomLottery==null){
			randomName=getLotteryForgName();
			randomNum=dropNum;
		}else{
			randomName=getLotteryName(randomLottery);
			randomNum=randomLottery.getNum();
		}
		if(isGetVipLettery){
			MyMainMenu.hint("获得:"+randomName+"x"+randomNum+"!", MyMainMenu.buyFont, new Color(1,1,1,1), 10);
		}else if(MyData.gameData.isVIP()){
			MyMainMenu.hint("获得:"+randomName+"x"+randomNum+"、"+getLotteryName(vipLottery)+"x"+vipLottery.getNum()+"!", MyMainMenu.buyFont, new Color(1,1,1,1), 10);
		}else{
			MyMainMenu.hint("获得:"+randomName+"x"+randomNum+"!", MyMainMenu.buyFont, new Color(1,1,1,1), 10);
		}
		// These are reset only after the hint, because getLotteryForgName and randomNum read
		// dropForgID and dropNum.
		isGetVipLettery=false;
		dropNum=0;
		dropForgID=0;
		
		MyImgButton sureButton=new MyImgButton(MyMainMenu.anniuAtlas.findRegion("05"), MyMainMenu.anniuAtlas.findRegion("05"),700, 45, "sure",0);
		sureButton.addAction(Actions.sequence(Actions.alpha(0, 0),Actions.alpha(1,0.5f)));
		
		MyImgButton allGetButton=new MyImgButton(lotteryAtlas.findRegion("021"), lotteryAtlas.findRegion("021"),338, 355, "allGet",0);
		allGetButton.addAction(Actions.sequence(Actions.alpha(0, 0),Actions.alpha(1,0.5f)));
		allGetButton.standOut(1.15f);
		
		sureButton.addListener(new MyInputListener(){
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg"); 
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				MyRank.this.index=0;
				// Only the entry at rankId-1 is handled; the others are skipped, and the loop
				// breaks after that one.
				for(int i=0;i<MyData.gameData.getRankStar().length;i++){
					if(i==MyMainMenu.rankId-1){
						// Stars are only ever raised, never lowered.
						if(MyData.gameData.getRankStar()[i]<starNum){
							MyData.gameData.getRankStar()[i]=starNum;}
					}else{
							continue;
						}
						if(MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType()==23){
							mainQuestTypeRank(MyData.gameData.getMainQusetId());
						}
						if(isRankOver){
								// i<59 keeps i+1 within the first 60 ranks. Opening a rank for the
								// first time sets its unlock flags and raises isRankJustOpen.
								if(i<59&&MyData.gameData.getRankOpen()[i+1]==0){
								MyData.gameData.getRankOpen()[i+1]=1;
								if(i+1==1){
									MyData.gameData.getUnlock()[1]=1;
									MyData.gameData.setFinishTeachFirstRank(true);
								}
								if(i+1==2){
									MyData.gameData.getUnlock()[2]=1;
									MyData.gameData.setFinishTeachSecondRank(true);
								}
								if(i+1==3){
									MyData.gameData.getUnlock()[3]=1;
									MyData.gameData.setFinishTeachThirdRank(true);
								}
                                if(i+1==5){
									MyData.gameData.getUnlock()[5]=1;
								}
								if(i+1==6){
									MyData.gameData.getUnlock()[6]=1;
								}
                                if(i+1==11){
									MyData.gameData.getUnlock()[7]=1;
								}
								
								isRankJustOpen=true;
							}
							isRankOver=false;
						}
					break;
				}
				starNum=0;
				MyMainMenu.rankId=0;
				isChangRanking=true;
                MyMainMenu.saveMedalData( 1, 0);
                MyMainMenu.saveMedalData(27, 0);
				GRecord.writeRecord(0, MyData.gameData);
				setRankStatus(6);
				setPause(false);
				RankingListGroup group_rank = new RankingListGroup(){
					@Override
					public void backToMenu() {
						// The lottery atlas is unloaded before switching back to the menu.
						GAssetsManager.unloadTextureAtlas("lottery.pack");
						MyRank.this.setScreen(GMain.loadMenu);
						super.backToMenu();
					}
				};
				
				
				group_rank.initZiYuan();
				GStage.addToLayer(GLayer.top, group_rank);
			}
		});
		
		allGetButton.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg"); 
				if(MyData.gameData.getDiamond()>=50){
					MyData.gameData.setDiamond(MyData.gameData.getDiamond()-50);
					String name="";
					// size-1 leaves out the VIP slot at index 7, and the pressed slot is skipped
					// because it is already won. Costs 50 diamonds.
					for(int i=0;i<arrayList.size-1;i++){
						if(i!=pressButtonIndex){
							getLotteryNum(arrayList.get(i));
							name+=getLotteryName(arrayList.get(i))+"x"+arrayList.get(i).getNum()+"、";
						}
					}
					// Drops the trailing "、" separator.
					name= name.substring(0, name.length()-1);
					MyMainMenu.hint("获得:"+name+"!", MyMainMenu.buyFont, new Color(1,1,1,1), 60);
					// Hiding the button allows only one buy-all per showing.
					allGetButton.setVisible(false);
				}else{
					initMXlibao(false,false,false, false);
					MyMainMenu.hint("钻石不足！~", MyMainMenu.buyFont, new Color(1,1,1,1), 60);
					return ;
				}
				
			}
		});
		
		
		
		lotteryShowGroup.addActor(buyButtonGroup);
		lotteryShowGroup.addActor(sureButton);
		lotteryShowGroup.addActor(allGetButton);
		
	}
	private String getLotteryForgName(){
		String forgName=null;
		switch (dropForgID) {
		case 1:
			forgName="疾风少年碎片";
			break;
		case 2:
			forgName="活力宝贝碎片";
			break;
		case 3:
			forgName="百花女王碎片";
			break;
		case 4:
			forgName="艾美拉娜公主碎片";
			break;
		case 5:
			forgName="银河碎片";
			break;
		}
		return forgName;
	}
	private static String readTextFile(String path) {
		StringBuffer buff=new StringBuffer();
		try {
			FileHandle file = GRes.openFileHandle(path);
			BufferedReader br=new BufferedReader(file.reader("UTF-8"));
			String str;
			while((str=br.readLine())!=null){
				// Each line is trimmed and rejoined with "\n". Any exception returns null instead
				// of partial text.
				buff=buff.append(str.replace("\n", "").replace("\r", "").trim()+"\n");
			}
			br.close();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return buff.toString();
	}
	/**
	 * Empty or whitespace-only pieces are dropped, and a '\r' just before the key is stripped. For
	 * example, splitString("a,,b ,", ",") gives {"a", "b"}. w moves one past each match, so key is
	 * treated as a single character.
	 */
	static String[] splitString(String src, String key) {
		Vector vt = new Vector();
		String[] cs;
		int w = 0;
		boolean end = false;
		do {
			int pos = src.indexOf(key, w);
			if (pos == -1) {
				pos = src.length();
				end = true;
			}
			int endIndex=pos;
			if(pos>0&&src.charAt(pos-1)=='\r'){
				endIndex=pos-1;
			}
			String s = (src.substring(w,endIndex ).trim());
			if (s.equals(""))
				s = null;
			if (s != null)
				vt.addElement(s);
			w = pos + 1;
		} while (!end);
		// copy data from vect to array
		cs = new String[vt.size()];
		vt.copyInto(cs);
		return cs;
	}
	private void readUpdateMap() {
		String fullName = GRes.getDataPath("upDateMap.ini");
		// Lines look like "mapName a,b,c" or "curScorllSpeed 3.5". Other keys are ignored. Those
		// two keys need a second space-separated token.
		String[] lines = splitString(MyRank.readTextFile(fullName), "\n");
		for (int i = 0; i < lines.length; i++) {
			String[] buff = splitString(lines[i], " ");
			if (buff[0].equals("mapName")) {
				String[] prams = splitString(buff[1], ",");
				MAPNAME = new String[prams.length];
				for (int j = 0; j < MAPNAME.length; j++) {
					MAPNAME[j] = prams[j];
				}
			} else if (buff[0].equals("curScorllSpeed")) {
				curScorllSpeed = Float.parseFloat(buff[1]);
			} 
		}
	}
	@Override
	public boolean gKeyDown(int keycode) {
		boolean z = false;
		switch (keycode) {
		
		case Input.Keys.SPACE:
			// When go is false, SPACE returns false without reaching super.
			if (go) {
				squatPressedIndex++;
				
			} else {
				return z;
			}
			break;
		case Input.Keys.A:
			// A applies rush, shield and big items at once.
			eatItem_rush(0);
			eatItem_shield();
			eatItem_big(0, true);
			break;
		case Input.Keys.ENTER:
			// Jumping is ignored during rush, after flyEnd, or while death-flying.
			if ((itemTime_rush > 0||flyEnd)||isDeathFlyTime) {
				return z;
			}
			role.toJump();
			if(MyData.gameData.isCanGilde()){
			glidePressedIndex++;
			// The 2-second glide is set only while glideTime is 0 and glideOneTime is still true.
			// Releasing ENTER clears glideOneTime.
			if(glideTime==0&&glideOneTime==true){
				glideTime=2;//飘的时间
			}
			}
			break;
		default:
			break;
		}
		z = super.gKeyDown(keycode);
		return z;
	}
	@Override
	public boolean gKeyUp(int keycode) {
		switch (keycode) {
		case Input.Keys.SPACE:
			squatPressedIndex = 0;
			break;
		case Input.Keys.ENTER:
			if(MyData.gameData.isCanGilde()){
			glidePressedIndex = 0;
			glideOneTime=false;
			}
            // Releasing ENTER while the role's name is "glide" clears canNotDown.
            if(role.getName().equals("glide")){
            	canNotDown=false;
            }
			break;
		default:
			break;
		}
		return super.gKeyUp(keycode);
	}
}
