package com.sg.synefen.gameLogic.scene;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyNumber;
import com.sg.synefen.gameLogic.TimeCount;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MyMainMenu extends GScreen {
	public static boolean powerAdd = false;//精力恢复
	public static int modelType;//模式
	public static int rankId;//id
	private MyImage maxPower;//精力已满
	public static TimeCount timeCount;//倒计时类
	private MyNumber addPower, timeM, timeS, zeroTimeNumber;//精力数,分钟,秒,秒的十位
	private Actor map;

	private MyImage colon;//冒号
	private GGroupEx act7, shop;
	private boolean isBeginDragged;//开启滑动

	public int keyId;//开启的界面
	/**
	 * 获得时间间隔秒数
	 */
	public static int getDistanceTimes(String begin, String over) {
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		int diff = 0;
		try {
			Date one = df.parse(begin);
			Date two = df.parse(over);
			long time1 = one.getTime();
			long time2 = two.getTime();
			// Whole seconds, truncated; a begin of 10:00:00 and an over of 10:01:30 on the same
			// day give 90.
			diff = (int) ((time2 - time1) / 1000);
		} 
		catch (ParseException e) {
			e.printStackTrace();
		}

		// Negative spans and unparseable strings both come back as 0, so the result is never below
		// zero.
		return Math.max(0, diff);

		}
	/**
	 * 精神倒计时
	 */
	private void runTimeCount() {
		if(powerAdd && modelType!=0){
			int powerNum=MyData.gameData.getPower()-1;
			// powerNum is always power - 1, so this holds only when power is exactly 5: the
			// countdown is hidden, the full marker shown and the timer stopped.
			if(powerNum<5&&MyData.gameData.getPower()==5){
				timeM.setVisible(false);
				colon.setVisible(false);
				timeS.setVisible(false);
				zeroTimeNumber.setVisible(false);
				maxPower.setVisible(true);
				timeCount.setStop(true);
			}
			addPower.setNum(MyData.gameData.getPower());
			// Cleared so the refill runs once per powerAdd signal.
			powerAdd=false;
		}
		if (timeS != null&&MyData.gameData.getPower()<5) {
			// Seconds under 10 show the tens-digit number, so 7 reads as 07.
			if (timeS.getNum()<10) {
				if (!zeroTimeNumber.isVisible()) zeroTimeNumber.setVisible(true);
			} else {
				if (zeroTimeNumber.isVisible()) zeroTimeNumber.setVisible(false);
			}
		}
		if (timeM != null&&timeS != null) {
			timeM.setNum(timeCount.getTime().getMin());
			timeS.setNum(timeCount.getTime().getSecond());
		}
	}
	/**
	 * 打开主界面下方小按钮
	 */
	private void initBeginBottom(boolean f) {
		// Marks the main menu as the open screen.
		keyId=1;
		// The old bar is detached and emptied before bottomMein runs, so only the new act7 gets
		// the listener below.
		if (act7 != null){
			act7.remove();
			act7.clear();
		}
		bottomMein();
		act7.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
					int button) {
				Actor actor = event.getTarget();
				// Only named buttons and MyImgButton targets return true, and the listener
				// receives touchUp only after touchDown returned true, so other targets never
				// reach the handlers below.
				if((actor.getName() != null&&(actor.getName().equals("gift")||actor.getName().equals("car")||actor.getName().equals("pet")||actor.getName().equals("character")))||actor instanceof MyImgButton){
					return true;
				} 
				else{
					return false;
				}
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// A release that ends a drag is consumed here, so it opens nothing.
				if(isBeginDragged){
					isBeginDragged=false;
				}	
				else if(event.getPointer() == 0){	
					Actor actor = event.getTarget();
					if(actor.getName().equals("character")){
						GSound.playSound("u_buttom.ogg");
						// Character and car both require unlock slot 2, and pet requires slot 3; a
						// locked slot shows a title instead of switching screens.
						if(MyData.gameData.getUnlock()[2]==0){
							title(2);
						}
						else{
							Action action1;
							if(modelType==1){
								if(rankId!=0){
									changeLeftAddition();
									changeRightAddition();
									// The 0.3s delay matches the bar slide in changeBeginBottom,
									// so layers are cleared only after the slide-outs end; with
									// rankId 0 no side panel is moved and 0.1s is enough.
									action1 = Actions.delay(0.3f);
								}
								else{
									action1 = Actions.delay(0.1f);
								}	
							}
							else{
								changeLeftAddition();
								changeMedalAction();
								action1 = Actions.delay(0.3f);
							}	
							changeBeginBottom();
							Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
								@Override
								public boolean run(float delta, Actor actor) {
									GStage.clearLayer(GLayer.map);
									GStage.clearLayer(GLayer.sprite);
									initRoleChoice(false);
									return true;
								}
							});
							Action action = Actions.sequence(action1, action2);
							act7.addAction(action);
						} 
					}
					
					if(actor.getName().equals("pet")){
						GSound.playSound("u_buttom.ogg");
						if(MyData.gameData.getUnlock()[3]==0){
							title(4);
						}
						else{
							Action action1;
							if(modelType==1){
								if(rankId!=0){
									changeLeftAddition();
									changeRightAddition();
									action1 = Actions.delay(0.3f);
								}
								else{
									action1 = Actions.delay(0.1f);
								}	
							}
							else{
								changeLeftAddition();
								changeMedalAction();
								action1 = Actions.delay(0.3f);
							}
							changeBeginBottom();
							Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
								@Override
								public boolean run(float delta, Actor actor) {
									GStage.clearLayer(GLayer.map);
									GStage.clearLayer(GLayer.sprite);
									initPetChoice(true);
									return true;
								}
							});
							Action action = Actions.sequence(action1, action2);
							act7.addAction(action);
						}
					} 
					if(actor.getName().equals("car")){
						GSound.playSound("u_buttom.ogg");
						if(MyData.gameData.getUnlock()[2]==0){
							title(2);
						}
						else{
							Action action1;
							if(modelType==1){
								if(rankId!=0){
									changeLeftAddition();
									changeRightAddition();
									action1 = Actions.delay(0.3f);
								}
								else{
									action1 = Actions.delay(0.1f);
								}	
							}
							else{
								changeLeftAddition();
								changeMedalAction();
								action1 = Actions.delay(0.3f);
							}
							changeBeginBottom();
							Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
								@Override
								public boolean run(float delta, Actor actor) {
									GStage.clearLayer(GLayer.map);
									GStage.clearLayer(GLayer.sprite);
									initMountChoice(true);
									return true;
								}
							});
							Action action = Actions.sequence(action1, action2);
							act7.addAction(action);
						}
					} 
					if(actor.getName().equals("set")){
						GSound.playSound("u_btn_click.ogg");
						Action action1;
						if(modelType==1){
							if(rankId!=0){
								changeLeftAddition();
								changeRightAddition();
								action1 = Actions.delay(0.3f);
							}
							else{
									action1 = Actions.delay(0.1f);
							}	
						}
						else{
							changeLeftAddition();
							changeMedalAction();
							action1 = Actions.delay(0.3f);
						}
						changeBeginBottom();
						Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor actor) {
								// Only the sprite layer is cleared, so the map stays under the
								// settings screen.
								GStage.clearLayer(GLayer.sprite);
								initSet(false);
								return true;
							}
						});
						Action action5 = Actions.sequence(action1, action2);
						act7.addAction(action5);
					}
					if(actor.getName().equals("haohualibao")){
						GSound.playSound("u_buttom.ogg");
						Action action1 = Actions.delay(0.2f);
						Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
							public boolean run(float delta, Actor actor) {
								GStage.clearLayer(GLayer.sprite);
								shop(true, 2);
								return true;
							}
						});
						Action action = Actions.sequence(action1, action2);
						changeBeginBottom();
						act7.addAction(action);
					}
					if(actor.getName().equals("achievement")){
						if(Math.random()>0.5){
							GSound.playSound("Boy_Achievements_1.ogg");
						}
						else{
							GSound.playSound("Boy_Achievements_2.ogg");
						}
						initMedal(true);
					} 
					if(actor.getName().equals("gift")){
						Action action1;
						if(modelType==1){
							if(rankId!=0){
								changeLeftAddition();
								changeRightAddition();
								action1 = Actions.delay(0.3f);
							}
							else{
								action1 = Actions.delay(0.1f);
							}	
						}
						else{
							changeLeftAddition();
							changeMedalAction();
							action1 = Actions.delay(0.3f);
						}
						Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor actor) {
								GStage.clearLayer(GLayer.map);
								GStage.clearLayer(GLayer.sprite);
								initAtive(true);
								return true;
							}
						});
						Action action3 = Actions.sequence(action1, action2);
						// With no gifts the bar slides away before the activity screen opens; with
						// gifts the gift screen opens at once and the bar stays. A negative count
						// does neither.
						if(MyData.gameData.getGiftNum() == 0){
							GSound.playSound("u_btn_click.ogg");
							changeBeginBottom();
							act7.addAction(action3);
						}
						else if(MyData.gameData.getGiftNum() > 0){
							GSound.playSound("u_open_treasure.ogg");
							GStage.clearLayer(GLayer.map);
							initGetGift(true);
						}	
					}	
					if(actor.getName().equals("kefu")){
						GSound.playSound("u_btn_click.ogg");
						title(0);
					}
				}			
			}

		});
		// When f is set the bar starts 200 units up and eases down to 0 over 0.5s.
		if(f){
			act7.setPosition(0, 200);
			Action actionButton = Actions.moveTo(0, 0, 0.5f, Interpolation.pow5Out);
			act7.addAction(actionButton);
		}
	}	
	
	/**
	 * Slides the bar to y = 120 over 0.3s, the same time as the screen-switch delays above.
	 */
	private void changeBeginBottom() {
		Action actionButton = Actions.moveTo(0, 120, 0.3f, Interpolation.pow2Out);
		act7.addAction(actionButton);
	}
	

}
