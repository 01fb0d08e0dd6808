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
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.util.GClipGroup;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.MyNumber;
import java.text.DecimalFormat;

public class MyMainMenu extends GScreen {
    public static int modelType;
    public int keyId;
	private boolean isBeginDragged;
    private GGroupEx medal;
    private Group group_left;
    private GGroupEx group_leftUp;
    private GGroupEx group_right;
    private float medalChoiceY;
    private float medalY;
    private float medalOY;
    public static TextureAtlas anniuAtlas;
    private TextureAtlas medalAtlas;
	public static BitmapFont buyFont;
	private static BitmapFont medalFont;
    private MyNumber diamondNum;
    private int diamondNumber;
    private MyNumber goldNum;
    public int goldNumber;
    /**
     * Builds the medal screen on the particle layer. When f is true the three panels start 848
     * units off screen and slide in over 0.3 s; otherwise they appear in place.
     */
    private void initMedal(boolean f){
    	// keyId stays 6 while this screen is open. Closing it sets keyId to 0 or 1 from modelType,
    	// and any other modelType leaves it at 6.
    	keyId = 6;
    	medal = new GGroupEx();
    	group_left = new Group();
    	group_leftUp = new GGroupEx();
    	group_right = new GGroupEx();
    	final GGroupEx gs = MyMainMenu.getMengBan();
    	// The overlay goes onto the layer before the medal group, so it is drawn underneath it.
    	GStage.addToLayer(GLayer.particle, gs);
    	MyImage medal_BGKK = new MyImage(medalAtlas.findRegion("06"),
    			424,265,4);
    	group_left.addActor(medal_BGKK);
    	MyImgButton back = new MyImgButton(anniuAtlas.findRegion("05"),
    			anniuAtlas.findRegion("05"),790,30,"back",0,true);
    	MyImage baseUp = new MyImage(medalAtlas.findRegion("08"),
    			424,92,4);
    	MyImage baseDown = new MyImage(medalAtlas.findRegion("09"),
    			40,133,0);
    	group_leftUp.addActor(baseUp);
    	group_leftUp.addActor(back);
    	group_leftUp.addActor(baseDown);
    	back.addListener(new MyInputListener(){
    		@Override
    		public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
    			GSound.playSound("u_buttom.ogg");
    			// Returning true is what makes scene2d deliver the matching touchUp to this
    			// listener.
    			return true;
    		}
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				group_left.addAction(Actions.sequence(Actions.moveBy(-848,0,0.3f,Interpolation.pow3In)));
				group_leftUp.addAction(Actions.sequence(Actions.moveBy(-848,0,0.3f,Interpolation.pow3In)));
				group_right.addAction(Actions.sequence(Actions.moveBy(848,0,0.3f,Interpolation.pow3In)));
				// This runs after a 0.3 s delay so the slide-out above finishes before clearLayer
				// removes the overlay and the medal group together.
				Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					public boolean run(float delta, Actor actor) {
		    	    	if(modelType == 0){
		    	    		keyId = 0;
		    	    	}else if(modelType == 1){
		    	    		keyId = 1;
		    	    	}
						GStage.clearLayer(GLayer.particle);
						return true;
					}
				});
				gs.addAction(Actions.sequence(Actions.delay(0.3f),remove));
			}
    	});
    	
    	//Player value
    	MyNumber number_maxScore =new MyNumber(medalAtlas.findRegion("04"), 
    			71,200,0,-3f,MyData.gameData.getMaxScore(),10);
    	MyNumber number_maxDistance =new MyNumber(medalAtlas.findRegion("04"), 
    			71,280,0,-3f,MyData.gameData.getMaxDistance(),10);
    	MyNumber number_maxGold =new MyNumber(medalAtlas.findRegion("04"), 
    			71,360,0,-3f,MyData.gameData.getMaxGold(),10);
    	group_left.addActor(number_maxGold);
    	group_left.addActor(number_maxDistance);
    	group_left.addActor(number_maxScore);
    	if(f){
    	group_left.setPosition(-848, 0);
    	group_left.addAction(Actions.moveBy(848,0,0.3f,Interpolation.pow3Out));
    	group_leftUp.setPosition(-848, 0);
    	group_leftUp.addAction(Actions.moveBy(848,0,0.3f,Interpolation.pow3Out));
    	group_right.setPosition(848, 0);
    	group_right.addAction(Actions.moveBy(-848,0,0.3f,Interpolation.pow3Out));
    	}
    	
    	Actor rightActor = new Actor();
    	// This invisible actor covers the whole 4353-high list, so a touch in a gap between rows
    	// still reaches group_right's drag listener.
    	rightActor.setBounds(240,122,570,4353);
    	group_right.addActor(rightActor);
    	// This assumes both achievementData and getMedalGet() hold at least 78 entries; fewer
    	// would throw.
    	for(int i=0;i<78;i++){
    		MyData.achievementData.get(i).setMedalGet(MyData.gameData.getMedalGet()[i]);
    	}
    	MyData.Achievement[] achievements = new MyData.Achievement[
    	        MyData.achievementData.size()];
    	for(int i=0;i<achievements.length;i++){
    		achievements[i] = MyData.achievementData.get(i);
    	}
    	// Exchange sort in ascending medalGet order, so state 0 (claimable) comes first, then 1
    	// (in progress), then the rest. The original order among equal states is not kept.
    	for(int i=0;i<achievements.length-1;i++){
    		for(int j=i+1;j<achievements.length;j++){
    			if(achievements[i].getMedalGet()>achievements[j].getMedalGet()){
    				MyData.Achievement temp = achievements[i];
    				achievements[i] = achievements[j];
    				achievements[j] = temp;
    			}
    		}
    	}
        for(int i = 0;i<achievements.length;i++){
        	final MyData.Achievement achieve = achievements[i];
        	MyImage base;
        	// Rows are 60 units apart. Row i's background is at y = 123 + i*60, so row 3 is at
        	// 303, and its button and labels sit a few units below that.
        	if(achievements[i].getMedalGet() == 0 ||
        			achievements[i].getMedalGet() == 1){
        		base = new MyImage(
        				medalAtlas.findRegion("02"),
        				244,
        				123+i*60,0,true);
        	}else{
        		base = new MyImage(
        				medalAtlas.findRegion("01"),
        				244,
        				123+i*60,0,true);
        	}
        	
        	group_right.addActor(base);
        	if(achievements[i].getMedalGet() == 0){
        		final MyImage image = base;
        		final MyImgButton get =new MyImgButton(
        				medalAtlas.findRegion("03"),
        				medalAtlas.findRegion("03"),
        				699,127+i*60,"",
        				0);
            	group_right.addActor(get);
            	get.addListener(new MyInputListener(){
            		@Override
            		public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
            			return true;
            		}
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						// A release that ends a list drag must not claim the reward. The flag is
						// set by group_right's touchDragged once the list has moved more than 5
						// units.
						if(isBeginDragged){
							isBeginDragged = false;
						}else{
							GSound.playSound("u_get_coin.ogg");
							// Reward types other than 0 and 1 change no currency, but the medal is
							// still marked as claimed below.
							switch(achieve.getRewardType()){
							case 0://金币
								goldNumber = MyData.gameData.getGold()+achieve.getReward();
								if(goldNum != null){
									goldNum.setNum(goldNumber);
								}
								MyData.gameData.setGold(goldNumber);
								MyMainMenu.hint("恭喜获得"+achieve.getReward()+"金币!",
										buyFont,
										new Color(1,1,1,1),10);
								break;
							case 1://钻石
								diamondNumber = MyData.gameData.getDiamond()+achieve.getReward();
								if(diamondNum != null){
									diamondNum.setNum(diamondNumber);
								}
								MyData.gameData.setDiamond(diamondNumber);
								MyMainMenu.hint("恭喜获得"+achieve.getReward()+"钻石!",
										buyFont,
										new Color(1,1,1,1),10);
								break;
					    	}
					    	// Writing 2 and saving the record keeps the claim button from being
					    	// created again, since it is built only for state 0.
					    	MyData.gameData.getMedalGet()[achieve.getId()] = 2;
					    	GRecord.writeRecord(0,MyData.gameData);
					    	image.setTextureRegion(medalAtlas.findRegion("01"));
					    	refreshMedalNum();
					    	// Listeners and actions are cleared before removal, so the button
					    	// cannot fire a second time.
					    	get.clear();
					    	get.remove();
						}
					}
            	});
        	}
        }
    
        for(int i = 0;i<achievements.length;i++){
        	Label medalLabel = new Label(
    				achievements[i].getName()+":"+achievements[i].getInfo(),
    				new Label.LabelStyle(medalFont, new Color(1,1,1,1)));
    		medalLabel.setPosition(329, 144+i*60);
    		group_right.addActor(medalLabel);
    		if(achievements[i].getMedalGet() == 1){
    				Label jingdu = new Label(
            				"完成度:"+checkMedalProgress(achievements[i])+"%",
            				new Label.LabelStyle(medalFont, new Color(0xFFCC00FF)));
            		// Right-aligns the progress text so that it ends at x = 772.
            		jingdu.setPosition(772-jingdu.getWidth(),
            				143+i*60);
            		group_right.addActor(jingdu);
    		}
    	}
        
        // Only a 570 x 327 window of the tall list is drawn, clipped at (240, 122).
        GClipGroup rightArea = new GClipGroup();
        rightArea.setHeight(327);
        rightArea.setWidth(570);
        rightArea.addActor(group_right);
		rightArea.setClipArea(240, 122, (int)rightArea.getWidth(),
			 (int)rightArea.getHeight());
		group_right.addListener(new InputListener(){
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				medalY = y;
				medalChoiceY = group_right.getY();
	            return true;
	        }
			
	        public void touchDragged(InputEvent event, float x, float y,int pointer) {
	        	if(group_right.getY()-medalChoiceY>5 || group_right.getY()-medalChoiceY<-5){
            		isBeginDragged = true;
	        	}
	        	// medalOY keeps only the most recent drag step. touchUp uses it to fling the list.
	        	medalOY = y-medalY;
	        	group_right.setPosition(0, group_right.getY()+medalOY);
	        }
	        
	        public void touchUp(InputEvent event, float x, float y,
	        int pointer, int button) {
	        	isBeginDragged = false;
	        	// The scroll offset is kept within [-4353, 0]. Past either end, the list swings
	        	// back to the nearest end. Inside the range it coasts 20 times the last step, so a
	        	// last step of 3 moves it 60. A fling that would overshoot snaps to the end
	        	// instead.
	        	if(group_right.getY()>0){
	        		Action action = Actions.moveTo(0, 0 ,0.5f,Interpolation.swingOut);
					group_right.addAction(action);
	        	}else if(group_right.getY()<0 && group_right.getY()>-4353){
	        		if(group_right.getY()+medalOY*20>0){
	        			Action action = Actions.moveTo(0, 0 ,0.5f,Interpolation.swingOut);
	    				group_right.addAction(action);
	        		}else if(group_right.getY()+medalOY*20<-4353){
	        			Action action = Actions.moveTo(0,-4353 ,0.5f,Interpolation.swingOut);
	    				group_right.addAction(action);
	        		}else{
	        			Action move = Actions.moveBy(0,medalOY*20,0.5f,Interpolation.pow5Out);
	        			group_right.addAction(move);
	        		}
	        	}else if(group_right.getY()<-4353){
        			Action action = Actions.moveTo(0,-4353 ,0.5f,Interpolation.swingOut);
    				group_right.addAction(action);
	        	}
	        	// Reset so that a later tap without a drag does not fling the list with a stale
	        	// step.
	        	medalOY = 0;
	        }
		});
        
    	// Add order sets draw order: group_leftUp is added last, so the header and the back button
    	// stay above the scrolled list.
    	medal.addActor(group_left);
    	medal.addActor(rightArea);
    	medal.addActor(group_leftUp);
    	
    	GStage.addToLayer(GLayer.particle, medal);
    }
    
    /**
     * Returns completion as a percent string from the saved counter matching the achievement's
     * target type. An unknown type stays at 0.
     */
    private String checkMedalProgress(MyData.Achievement achieve)
    {
    	String str;
    	float jingdu = 0;
        switch (achieve.getTargetType())
        {
            case 0:
                jingdu = (MyData.gameData.getFirstTraining() * 100) / achieve.getTarget();
            	break;
            case 1:
            	jingdu = (MyData.gameData.getPerfectPass() * 100) / achieve.getTarget();
            	break;
            case 2:
            	jingdu = (MyData.gameData.getBossKill() * 100) / achieve.getTarget();
                break;
            case 3:
            	jingdu = (MyData.gameData.getParkourTalent() * 100) / achieve.getTarget();
            	break;
            case 4:
            	jingdu = (MyData.gameData.getReBrithTimes() * 100) / achieve.getTarget();
                break;
            case 5:
            	jingdu = (float) (MyData.gameData.getMaxDistance() * 100) / achieve.getTarget();
            	break;
            case 6:
            	jingdu = (MyData.gameData.getMaxScore() * 100) / achieve.getTarget();
            	break;
            case 7:
            	jingdu = (MyData.gameData.getStarCatcher() * 100) / achieve.getTarget();
            	break;
            case 8:
            	jingdu = (MyData.gameData.getSpendMoney() * 100) / achieve.getTarget();
            	break;
            case 9:
            	jingdu = (MyData.gameData.getPowerFull() * 100) / achieve.getTarget();
                break;
            case 10:
            	jingdu = (MyData.gameData.getLucky() * 100) / achieve.getTarget();
            	break;
            case 11:
            	jingdu = (MyData.gameData.getTotalLand() * 100) / achieve.getTarget();
                break;
            case 12:
            	jingdu = (MyData.gameData.getDeathTimes() * 100) / achieve.getTarget();
                break;
            case 13:
            	jingdu = (MyData.gameData.getMebius() * 100) / achieve.getTarget();
                break;
            case 14:
            	jingdu = (MyData.gameData.getGetZero() * 100) / achieve.getTarget();
            	break;
            case 15:
            	jingdu = (MyData.gameData.getZero() * 100) / achieve.getTarget();
                break;
            case 16:
            	jingdu = (MyData.gameData.getGetBelial() * 100) / achieve.getTarget();
            	break;
            case 17:
            	jingdu = (MyData.gameData.getBelial() * 100) / achieve.getTarget();
                break;
            case 18:
            	jingdu = (MyData.gameData.getGetMount1() * 100) / achieve.getTarget();
                break;
            case 19:
            	jingdu = (MyData.gameData.getMountUplev1() * 100) / achieve.getTarget();
                break;
            case 20:
            	jingdu = (MyData.gameData.getGetMount2() * 100) / achieve.getTarget();
                break;
            case 21:
            	jingdu = (MyData.gameData.getMountUplev2() * 100) / achieve.getTarget();
                break;
            case 22:
            	jingdu = (MyData.gameData.getGetMount3() * 100) / achieve.getTarget();
                break;
            case 23:
            	jingdu = (MyData.gameData.getMountUplev3() * 100) / achieve.getTarget();
                break;
            case 24:
            	jingdu = (MyData.gameData.getNaturalKnight() * 100) / achieve.getTarget();
            	break;
            case 25:
            	jingdu = (MyData.gameData.getGetPetNum() * 100) / achieve.getTarget();
            	break;
            case 26:
            	// Types 26 and 28 yield only 0 or 1, never a scaled percentage.
            	jingdu = (MyData.gameData.getRankingChall() > achieve.getTarget()) ? 0 : 1;
                break;
            case 27:
            	jingdu = (MyData.gameData.getClearance() * 100) / achieve.getTarget();
                break;
            case 28:
                jingdu = ((MyData.gameData.getRankingRank() * 100) > achieve.getTarget()) ? 0 : 1;
                break;
        }
        // Values of 100 or more are capped to "100". Whole numbers print with no decimals.
        // Anything else prints one decimal through "#.0", so 33.333 becomes "33.3" and 0.5 becomes
        // ".5", because "#" drops the leading zero.
        if (jingdu >= 100)
        {
        	str = "100";
        }else if (jingdu == 0)
        {
        	str = "0";
        }
        else
        {
            if (Math.round(jingdu) == jingdu)
            {
            	str = (int) jingdu+"";
            }
            else
            {
                DecimalFormat df = new DecimalFormat("#.0");
                str = df.format(jingdu);
            }
        }
        return str;
    }
    
    /**
     * moveTo puts the medal group at y = -480 no matter where it currently is.
     */
    private void changeMedalAction(){
		Action action =Actions.moveTo(0, -480, 0.3f, Interpolation.pow5In);
		medal.addAction(action);
	}
}
