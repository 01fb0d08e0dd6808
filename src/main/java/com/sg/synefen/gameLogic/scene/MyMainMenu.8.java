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
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GClipGroup;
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
import com.sg.synefen.gameLogic.MyInputListener;

/**
 * Main menu screen. It also runs the step-by-step tutorials (main quest, pet, house, endless,
 * prize wheel) and the activity center popup; several static fields are shared with other screens.
 */
public class MyMainMenu extends GScreen{
	public static TextureAtlas anniuAtlas;
	public static BitmapFont buyFont;
	public static boolean isEndless;
	public static boolean isTeachHouse;
	public static Color mengBanColor;
	public static int modelType;
	public static TextureAtlas publicAtlas;
	public static Group teach;
	public static GParticleSprite ui_bgSprite;// 粒子元素
	private static float alpha = 1.0f;
	private GGroupEx act7;
	private TextureAtlas activityCenterAtlas;
	protected TextureAtlas buyItemAtlas;
	private MyImage egg;
	private boolean isTitle;
	private GParticleSprite juqing;
	private Actor map;
	private TextureAtlas menuBarAtlas;
	private GParticleSystem particle_ui_main_tiaozhan;
	private GParticleSystem particle_ui_suo1O;
	private TextureAtlas petChoiceAtlas;
	private Group petChoiceInfo;
	private GParticleSprite suo;
	private GParticleSprite tiaozhan;
	private boolean isPetChoiceDragged;
	private int i;
	
	/**
	 * Main quest tutorial: dims the screen, points a bobbing hand at button "003" and opens the
	 * quest group when that button is released.
	 */
	private void addTeachMainQuest() {
		InputListener listener = new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			};
			
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GStage.removeActor(GLayer.top, teach);
				MyMainQuestGroup questGroup = new MyMainQuestGroup() {
					@Override
					public void backToMenu() {
						super.backToMenu();
						
						MyData.gameData.setMainQuestTeach(true);
						if (MyData.gameData.isMainQuestTeach()) {
							MyData.gameData.isFinishTeachThirdRank();
						}
						
						// Saved only when the quest group closes, so leaving before that keeps the
						// tutorial unfinished in the record.
						GRecord.writeRecord(0, MyData.gameData);
					}
				};
				questGroup.initAssets();
				// Starts 400 below its final place and slides up to y 0 in 0.3 s.
				questGroup.setPosition(0, -400);
				questGroup.addAction(Actions.moveBy(0, 400, 0.3f, Interpolation.pow3Out));
				GStage.addToLayer(GLayer.top, questGroup);
			}
		};
		
		GShapeSprite mengban = new GShapeSprite();
		// 848 x 480 covers the whole stage; at 0.5 alpha black it dims everything under the
		// tutorial.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(new Color(0, 0, 0, 0.5f));
		
		teach = new Group();
		
		MyImgButton back = new MyImgButton(menuBarAtlas.findRegion("003"), menuBarAtlas.findRegion("003"), 678, 4, "button", 0); 
		MyImage shou = new MyImage(publicAtlas.findRegion("shou"), 708, 122, 5);
		shou.setOrigin(shou.getWidth() / 2, shou.getHeight() / 2);
		// Turns the hand upside down at once; it then bobs 10 up over 0.5 s and snaps back in 0.1
		// s, repeating forever (-1).
		shou.addAction(Actions.rotateBy(180));
		Action action = Actions.moveBy(0, 10, 0.5f);
		Action action2 = Actions.moveBy(0, -10, 0.1f);
		shou.addAction(Actions.repeat(-1, Actions.sequence(action, action2)));
		
		teach.addActor(mengban);
		teach.addActor(back);
		teach.addActor(shou);
		
		GStage.addToLayer(GLayer.top, teach);
		back.addListener(listener);
	}
	
	/**
	 * Pet tutorial chain: tap "022", after 0.3 s the pet choice opens, tap the egg "027" and pet 0
	 * hatches, then after 3 s addTeachPetBack follows.
	 */
	private void addTeachPet() {
		// Stays true until the hatch sequence's delayed step clears it.
		isTitle = true;
		GEffectGroup juqing = new GEffectGroup();
		GStage.addToLayer(GLayer.most, juqing);
		suo = particle_ui_suo1O.create(531, 451, juqing);
		
		GSound.playSound("opensystem.ogg");
		
		InputListener listener = new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			};
			
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				suo.free();
				Action delay = Actions.delay(0.3f);
				// The layers are cleared and the pet choice is built only after the 0.3 s delay
				// that act7 runs.
				changeBeginBottom();
				Action act = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						GStage.clearLayer(GLayer.map);
						GStage.clearLayer(GLayer.sprite);
						
						initPetChoice(true);
						InputListener listener = new InputListener() {
							public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
								return true;
							};
							
							public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
								Action ac = Actions.rotateTo(-10, 0.1f);
								Action ba = Actions.rotateTo(10, 0.1f);
								Action ac2 = Actions.rotateTo(-10, 0.1f);
								Action ba2 = Actions.rotateTo(10, 0.1f);
								Action ac3 = Actions.rotateTo(-10, 0.1f);
								Action ba3 = Actions.rotateTo(10, 0.1f);
								Action ze = Actions.rotateTo(0, 0.1f);
								Action yi = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
									@Override
									public boolean run(float delta, Actor actor) {
										GSound.playSound("gongxinin.ogg");
										// Pet count and list grow together, so they stay in step;
										// the id added is always 0 here.
										MyData.gameData.setPetHaveSize(MyData.gameData.getPetHaveSize() + 1);
										MyData.gameData.getPetHave().add(Integer.valueOf(0));
										MyData.gameData.setPetHave(MyData.gameData.getPetHave());
										initBuypetSuccess(0);
										saveMedalData(25, 0);
										MyData.gameData.setPetSelectId(0);
										MyData.gameData.setTakePet(true);
										MyData.gameData.setPetTeach(true);
										
										// Written after every flag is set, so a reload never sees
										// a half-finished hatch.
										GRecord.writeRecord(0, MyData.gameData);
										return true;
									}
								});
								// The reward step sits after five 0.1 s swings, so the hatch
								// happens 0.5 s into the shake and the last two rotations play
								// after it.
								SequenceAction action = Actions.sequence(ac, ba, ac2, ba2, ac3, yi, ba3, ze);
								// Pivot 40 above the centre so the egg rocks like it is on its
								// base.
								egg.setOrigin(egg.getWidth() / 2, egg.getHeight() / 2 + 40);
								egg.addAction(action);
								GStage.removeActor(GLayer.top, teach);
								
								// An empty full-screen actor on the top-most layer sits over
								// everything below it, so taps cannot reach other actors during
								// the 3 s wait; it is removed when the wait ends.
								final Actor as = new Actor();
								as.setBounds(0, 0, 848, 480);
								GStage.addToLayer(GLayer.most, as);
								Action delay = Actions.delay(3);
								Action act = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
									@Override
									public boolean run(float delta, Actor actor) {
										isTitle = false;
										GStage.removeActor(GLayer.most, as);
										addTeachPetBack();
										return true;
									}
								});
								// This is the local effect group made at the start of addTeachPet,
								// not the juqing field.
								juqing.addAction(Actions.sequence(delay, act));
							};
						};
						teach(petChoiceAtlas, "027", 558, 370, listener);
						
						return true;
					}
				});
				Action action = Actions.sequence(delay, act);
				act7.addAction(action);
				GStage.removeActor(GLayer.top, teach);
			};
			
		};
		
		teach(buyItemAtlas, "022", 437, 424, listener);
	}
	
	private void addTeachPetBack() {
		GStage.removeActor(GLayer.top, teach);
		// Taken off its parent and emptied before the next hint is shown.
		teach.remove();
		teach.clear();
		
		InputListener listener = new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			};
			
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Only the first finger counts; a second finger's release is ignored.
				if(event.getPointer() == 0){
					GSound.playSound("u_selectok.ogg");
					GStage.clearLayer(GLayer.map);
					initPetChoice(false);
					// Slides the pet info 480 down, fully off the screen, before removing it.
					Action backAct = Actions.moveTo(0, -480, 0.3f, Interpolation.pow5Out);
					Action act = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							GStage.removeActor(GLayer.particle, petChoiceInfo);
							GStage.removeActor(GLayer.top, teach);
							teach.remove();
							teach.clear();
							teachBack();
							return true;
						}
					});
					petChoiceInfo.addAction(Actions.sequence(backAct, act));
				}
			};
		};
		
		teach(buyItemAtlas, "p020", 510, 368, listener);
	}
	
	private void teachBack() {
		InputListener listener = new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			};
			
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				backListener();
				// The house tutorial opens only once, right after the pet tutorial is done.
				if (MyData.gameData.isPetTeach() && !MyData.gameData.isHouseTeach()) {
					addTeachHouse();
				}
				GStage.removeActor(GLayer.top, teach);
			};
		};
		
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(new Color(0, 0, 0, 0.5f));
		
		teach = new Group();
		
		MyImgButton back = new MyImgButton(menuBarAtlas.findRegion("010"), menuBarAtlas.findRegion("010"), 766, 2, "button", 0); 
		// Hand x is 753 plus half the button width, e.g. 783 for a 60 wide button.
		MyImage shou = new MyImage(publicAtlas.findRegion("shou"), 753 + back.getWidth() / 2, 113, 5);
		shou.setOrigin(shou.getWidth() / 2, shou.getHeight() / 2);
		shou.addAction(Actions.rotateBy(180));
		Action action = Actions.moveBy(0, 10, 0.5f);
		Action action2 = Actions.moveBy(0, -10, 0.1f);
		shou.addAction(Actions.repeat(-1, Actions.sequence(action, action2)));
		
		teach.addActor(mengban);
		teach.addActor(back);
		teach.addActor(shou);
		
		GStage.addToLayer(GLayer.top, teach);
		back.addListener(listener);
	}
	
	private void addTeachHouse() {
		isTitle = true;
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		// mengBanColor must be set before this runs.
		mengban.setColor(mengBanColor);
		GStage.addToLayer(GLayer.ui, mengban);
		
		Group titleGroup = new Group();
		
		MyImage base = new MyImage(publicAtlas.findRegion("011"), 424, 240, 4);
		
		MyImage title = new MyImage(publicAtlas.findRegion("004"), 424, 82, 4);
		
		MyImage lab = new MyImage(publicAtlas.findRegion("1200"), 424, 240, 4);
		
		MyImage girl = new MyImage(publicAtlas.findRegion("037"), 720, 290, 4);
		
		MyImgButton yes = new MyImgButton(anniuAtlas.findRegion("051"), anniuAtlas.findRegion("051"), 
				356, 346, "yes", 0);
		
		titleGroup.addActor(base);
		titleGroup.addActor(title);
		titleGroup.addActor(lab);
		titleGroup.addActor(yes);
		titleGroup.addActor(girl);
		
		GStage.addToLayer(GLayer.ui, titleGroup);
		
		Action action = Actions.scaleTo(1.0f, 1.0f, 0.3f, Interpolation.pow3Out);
		
		// Origin at the stage centre (424, 240), so the panel grows from 30% to full size around
		// the middle in 0.3 s.
		titleGroup.setOrigin(424, 240);
		titleGroup.setScale(0.3f, 0.3f);
		titleGroup.addAction(action);
		
		yes.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Reverse of the opening: shrink back to 30% before removal.
				Action backAct = Actions.scaleTo(0.3f, 0.3f, 0.3f, Interpolation.pow2In);
				Action act = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						isTitle = false;
						GStage.removeActor(GLayer.ui, titleGroup);
						GStage.removeActor(GLayer.ui, mengban);
						MyData.gameData.setHouseTeach(true);
						titleGroup.remove();
						titleGroup.clear();
						return true;
					}
				});//提示语消失的动作
				
				Action action = Actions.sequence(backAct, act);
				mengban.addAction(Actions.alpha(0.4f, 0.4f, Interpolation.pow2Out));
				titleGroup.addAction(action);
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
		});
	}
	
	/**
	 * Endless tutorial: tap "032" to open the activity center, then tap its "8" go button to enter
	 * endless mode and start addTeachBegin.
	 */
	private void addTeachHouse2() {
		InputListener listener = new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("gamestart.ogg");
				return true;
			}
			
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if(event.getPointer() == 0){
					GStage.removeActor(GLayer.top, teach);
					initActivityCenter();
					
					InputListener listener = new InputListener() {
						@Override
						public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
							GSound.playSound("u_buttom.ogg");
							return true;
						}
						
						public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
							if(event.getPointer() == 0){
								GStage.removeActor(GLayer.top, teach);
								// Set before intoEndless, which runs with this flag already on.
								isEndless = true;
								intoEndless();
								addTeachBegin();
							}
						};
					};
					teach(activityCenterAtlas, "8", 45, 392, listener);
				}
			};
		};
		teach(buyItemAtlas, "032", 491, 142, listener, particle_ui_main_tiaozhan);
	}
	
	private void addTeachBegin() {
		InputListener listener = new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			};
			
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if(event.getPointer() == 0){
					isTitle = false;
					isTeachHouse = true;
					MyData.gameData.setHouseTeach(true);
					beginAction(true);				
				}
			};
		};
		
		teach(buyItemAtlas, "017", 624, 390, listener);
	}
	
	private void addTeachZhuanpan() {
		InputListener listener = new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			};
			
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if(event.getPointer() == 0){
					GStage.removeActor(GLayer.top, teach);
					// Marked done before the prize wheel opens, so it is not taught again.
					MyData.gameData.setTeachZhuanPan(true);
					initActivityLuckDraw(false);
				}
			};
		};
		
		teach(activityCenterAtlas, "10", 80, 345, listener);
	}
	
	private void initActivityCenter() {
		GSound.playSound("Lolita_activity.ogg");
		// Added first, so the mask draws behind all the center's content.
		final GGroupEx mengban = MyMainMenu.getMengBan();
		
		final Group activityCenter = new Group();
		activityCenter.addActor(mengban);
		GStage.addToLayer(GLayer.top, activityCenter);
		
		final MyImage title = new MyImage(activityCenterAtlas.findRegion("003"), 424, 70, 4);
		title.setName("title");
		
		final GGroupEx enter = new GGroupEx();
		GClipGroup enterClip = new GClipGroup();
		// Only the 804 x 324 area from (23, 120) is drawn, so rooms dragged outside it are hidden.
		enterClip.setClipArea(23, 120, 804, 324);
		enterClip.addActor(enter);
		activityCenter.addActor(enterClip);
		for (int i = 0; i < 4; i++) {
			// Rooms use regions "0" to "3" and sit 200 apart: x = 29, 229, 429, 629.
			MyImage room = new MyImage(activityCenterAtlas.findRegion(i + ""), 29 + i * 200, 124, 0, true);
			room.setName("room" + i);
			enter.addActor(room);
			// Only room 0 gets the endless and exchange buttons and only room 3 gets the big map
			// button; rooms 1 and 2 show a hint instead.
			if (i == 0) {
				MyImgButton go = new MyImgButton(activityCenterAtlas.findRegion("8"), activityCenterAtlas.findRegion("8"), 45, 392, "go", 0);
				go.addListener(new MyInputListener() {
					@Override
					public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
						isEndless = true;
						intoEndless();
					}
					
					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						GSound.playSound("u_buttom.ogg");
						return true;
					}
				});
				
				MyImgButton exchange = new MyImgButton(activityCenterAtlas.findRegion("10"), activityCenterAtlas.findRegion("10"), 80, 345, "ex", 0);
				exchange.addListener(new MyInputListener() {
					@Override
					public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
						initActivityLuckDraw(false);
					}
					
					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						GSound.playSound("u_buttom.ogg");
						return true;
					}
				});
				enter.addActor(go);
				enter.addActor(exchange);
			}
			if (i == 3) {
				MyImgButton go = new MyImgButton(activityCenterAtlas.findRegion("40"), activityCenterAtlas.findRegion("40"), 648, 390, "go", 0);
				go.addListener(new MyInputListener() {
					@Override
					public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
						
						modelType = 1;
						GSound.initMusic("bigmap.ogg");
						GSound.playMusic();
						// The music is always loaded and started, then paused when music is off.
						if (!MyData.gameData.isMusic()) {
							GSound.pauseMusic();
						}
						// Every layer is cleared and rebuilt for the big map. The particle fields
						// are set to null after free so they are not freed twice.
						GStage.clearAllLayers();
						initMenuBar();
						initLuckDraw();
						initBigMap();
						if (juqing != null) {
							juqing.free();
							juqing = null;
						}
						if (tiaozhan != null) {
							tiaozhan.free();
							tiaozhan = null;
						}
					}
					
					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						GSound.playSound("u_buttom.ogg");
						return true;
					}
				});
				enter.addActor(go);
			}
		}
		
		MyImgButton no = new MyImgButton(anniuAtlas.findRegion("05"), anniuAtlas.findRegion("05"), 718, 54, "close", 0);
		
		activityCenter.addActor(title);
		activityCenter.addActor(no);
		
		enter.addListener(moveXDrag(enter, 0, 0, 200));
		activityCenter.addListener(new InputListener() {
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				 Actor actor = event.getTarget();
				// && binds tighter than ||, so this accepts MyImage named room1 or room2, or any
				// MyImgButton. Returning false stops touchUp here, so rooms 0 and 3 are never
				// handled. Every actor accepted has a non-null name, which touchUp relies on.
				if (actor instanceof MyImage && actor.getName() != null && (actor.getName().equals("room1") || actor.getName().equals("room2")) || actor instanceof MyImgButton) {
					return true;
				}
				return false;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// A release that ends a drag is used up here and the flag is reset, so the next
				// release counts as a tap.
				if (isPetChoiceDragged) {
					isPetChoiceDragged = false;
				} else {
					Actor actor = event.getTarget();
					if (actor.getName().equals("room1")) {
						hint("未开启，敬请期待~", buyFont, new Color(1, 1, 1, 1), 10);
					}
					if (actor.getName().equals("room2")) {
						hint("未开启，敬请期待~", buyFont, new Color(1, 1, 1, 1), 10);
					}
					if (actor.getName().equals("close")) {
						// ui_bgSprite must be non-null when the center is closed.
						ui_bgSprite.free();
						GStage.removeActor(GLayer.top, activityCenter);
						activityCenter.remove();
						activityCenter.clear();
					}
				}
			}
		});
	}

}
