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
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GMessage;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;

public class MyMainMenu extends GScreen {

    public static TextureAtlas anniuAtlas;// 按钮图片Atlas
    public static TextureAtlas publicAtlas;// 其它公共图片Atlas
    private TextureAtlas helpAtlas;//一些杂六杂七个图片Atlas

    private GGroupEx shop;// 商店
    private GGroupEx set;// 设置
    private Group shopBase;

    public static BitmapFont buyFont;// 专门用来显示商店中的文字字体
    public static Color mengBanColor;// 蒙版BOX图片颜色

    private Actor map;
    /**
     * Builds a modal purchase prompt on the top layer. payID is used as an index into
     * GMessage.BUY_PRICE, BUY_NAME and BUY_INFO2, so it must be a valid index in all three arrays.
     */
    private void initSecondConfig(final int payID) {
        GShapeSprite mengBan = new GShapeSprite();
        mengBan.createRectangle(true, 0, 0, 848, 480);
        mengBan.setColor(mengBanColor);
        GStage.addToLayer(GLayer.top, mengBan);

        Group titleGroup = new Group();

        // Centred on the screen (424, 240), like the mask that covers the full 848x480 area.
        MyImage base = new MyImage(publicAtlas.findRegion("011"), 424, 240, 4);//对话框背景
        MyImage title = new MyImage(publicAtlas.findRegion("004"), 424, 82, 4);// 对话框标题

        Label buyLabel = new Label("是否花费" + GMessage.BUY_PRICE[payID] + "元，购买"
                + GMessage.BUY_NAME[payID] + "？" + GMessage.BUY_INFO2[payID],
                new Label.LabelStyle(buyFont, Color.WHITE));
        buyLabel.setPosition(210, 200);
        buyLabel.setWrap(true);
        buyLabel.setWidth(350);
        // 10 is libGDX Align.top (2) plus Align.left (8), so wrapped text is anchored top-left
        // inside its 350-wide box.
        buyLabel.setAlignment(10);
        MyImage girl = new MyImage(publicAtlas.findRegion("037"), 710, 280, 4);

        MyImgButton yes = new MyImgButton(anniuAtlas.findRegion("050"),
                anniuAtlas.findRegion("050"), 240, 359, "yes", 0);
        MyImgButton no = new MyImgButton(anniuAtlas.findRegion("052"),
                anniuAtlas.findRegion("052"), 440, 359, "no", 0);
        // Add order is draw order: the title is drawn over the label, and the image added last is
        // drawn on top of everything.
        titleGroup.addActor(base);
        titleGroup.addActor(buyLabel);
        titleGroup.addActor(title);
        titleGroup.addActor(yes);
        titleGroup.addActor(no);
        titleGroup.addActor(girl);
        GStage.addToLayer(GLayer.top, titleGroup);

        Action action = Actions.scaleTo(1f, 1f, 0.3f, Interpolation.pow3Out);
        // The origin is the 848x480 screen centre (424, 240), so the pop-in grows from the middle,
        // from 0.3 scale up to 1 in 0.3s.
        titleGroup.setOrigin(424, 240);
        titleGroup.setScale(0.3f, 0.3f);
        titleGroup.addAction(action);
        titleGroup.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                // touchUp reaches this listener only if touchDown returned true, so taps on the
                // backdrop, label or images of the dialog are ignored.
                Actor actor = event.getTarget();
                return actor instanceof MyImgButton;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                // Only the first pointer closes the dialog, so a second finger does not start
                // another close.
                if (event.getPointer() == 0) {
                    final Actor bt = event.getTarget();
                    // The dialog shrinks to zero over 0.3s, and only then does action2 clear the
                    // layer and send the message.
                    Action action = Actions.scaleTo(0, 0, 0.3f, Interpolation.pow2In);
                    Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

                        @Override
                        public boolean run(float delta, Actor actor) {
                            // Only the button named "yes" sends payID; every other button only
                            // closes the dialog.
                            if (bt.getName().equals("yes")) {
                                GSound.playSound("u_cancel.ogg");
                                // Clearing the top layer removes both the mask and this dialog, so
                                // nothing else placed on the top layer should be expected to
                                // survive.
                                GStage.clearLayer(GLayer.top);
                                GMessage.send(payID);

                            } else {
                                GSound.playSound("u_cancel.ogg");
                                GStage.clearLayer(GLayer.top);
                            }

                            return true;
                        }
                    });
                    Action action3 = Actions.sequence(action, action2);
                    titleGroup.addAction(action3);
                }

            }
        });
    }

    public int keyId;

    /**
     * Slides the settings panel in from one screen height away. keyId is set to 8 only when isMenu
     * is false; otherwise it keeps its old value.
     */
    private void initSet(boolean isMenu) {
        if (!isMenu) {
            keyId = 8;

        }

        set = new GGroupEx();
        set.setPosition(0, -480);
        GShapeSprite mengBan = new GShapeSprite();
        mengBan.createRectangle(true, 0, 0, 848, 480);
        mengBan.setColor(mengBanColor);
        // The mask goes straight onto the map layer rather than into set, so it stays still while
        // the panel slides. It must be removed on its own when the panel closes.
        GStage.addToLayer(GLayer.map, mengBan);

        MyImage base = new MyImage(publicAtlas.findRegion("011"), 424, 240, 4);//对话框背景
        MyImage baseTitle = new MyImage(helpAtlas.findRegion("016"), 424, 90, 4);// 标题

        MyImage base1 = new MyImage(helpAtlas.findRegion("020"), 222, 118, 0);
        MyImage base2 = new MyImage(helpAtlas.findRegion("017"), 490, 118, 0);
        MyImage base3 = new MyImage(helpAtlas.findRegion("019"), 222, 200, 0);
        MyImage base4 = new MyImage(helpAtlas.findRegion("015"), 490, 200, 0);
        MyImage base5 = new MyImage(helpAtlas.findRegion("008"), 207, 154, 0);
        MyImage base6 = new MyImage(helpAtlas.findRegion("008"), 477, 154, 0);
        MyImage base7 = new MyImage(helpAtlas.findRegion("008"), 207, 236, 0);
        MyImage base8 = new MyImage(helpAtlas.findRegion("008"), 477, 236, 0);
        MyImage base9 = new MyImage(helpAtlas.findRegion("014"), 235, 159, 0);
        MyImage base10 = new MyImage(helpAtlas.findRegion("014"), 505, 159, 0);
        MyImage base11 = new MyImage(helpAtlas.findRegion("014"), 235, 241, 0);
        MyImage base12 = new MyImage(helpAtlas.findRegion("014"), 505, 241, 0);
        set.addActor(base);
        set.addActor(baseTitle);
        set.addActor(base1);
        set.addActor(base2);
        set.addActor(base3);
        set.addActor(base4);
        set.addActor(base5);
        set.addActor(base6);
        set.addActor(base7);
        set.addActor(base8);
        set.addActor(base9);
        set.addActor(base10);
        set.addActor(base11);
        set.addActor(base12);

        MyImage onOff1, onOff2, onOff3, onOff4;
        MyImage caozuoImage, caozuoBase, hua, tiao;
        MyImgButton setButton1, setButton2, setButton3, setButton4, caozuoButton, yes;

        // The on and off positions here must match the ones the toggle handler uses. For example,
        // music on puts the image at x 310 and the button at 276; off puts them at 235 and 199.
        if (MyData.gameData.isMusic()) {//设置音乐开关，true代表开，false代表关
            onOff1 = new MyImage(helpAtlas.findRegion("022"), 310, 238, 0);
            setButton1 = new MyImgButton(helpAtlas.findRegion("013"), helpAtlas.findRegion("013"), 276, 231, "button1", 0);

        } else {
            onOff1 = new MyImage(helpAtlas.findRegion("021"), 235, 238, 0);
            setButton1 = new MyImgButton(helpAtlas.findRegion("013"), helpAtlas.findRegion("013"), 199, 231, "button1", 0);

        }
        if (MyData.gameData.isSound()) {//设置音效开关，true代表开，false代表关
            onOff2 = new MyImage(helpAtlas.findRegion("022"), 310, 155, 0);
            setButton2 = new MyImgButton(helpAtlas.findRegion("013"), helpAtlas.findRegion("013"), 276, 149, "button2", 0);

        } else {
            onOff2 = new MyImage(helpAtlas.findRegion("021"), 235, 155, 0);
            setButton2 = new MyImgButton(helpAtlas.findRegion("013"), helpAtlas.findRegion("013"), 199, 149, "button2", 0);

        }
        if (MyData.gameData.isFluency()) {//设置流畅模式开关，true代表开，false代表关
            onOff3 = new MyImage(helpAtlas.findRegion("022"), 582, 238, 0);
            setButton3 = new MyImgButton(helpAtlas.findRegion("013"), helpAtlas.findRegion("013"), 547, 231, "button3", 0);

        } else {
            onOff3 = new MyImage(helpAtlas.findRegion("021"), 505, 238, 0);
            setButton3 = new MyImgButton(helpAtlas.findRegion("013"), helpAtlas.findRegion("013"), 470, 231, "button3", 0);

        }
        if (MyData.gameData.isShowButton()) {//设置显示按钮开关，true代表开，false代表关
            onOff4 = new MyImage(helpAtlas.findRegion("022"), 582, 155, 0);
            setButton4 = new MyImgButton(helpAtlas.findRegion("013"), helpAtlas.findRegion("013"), 547, 149, "button4", 0);

        } else {
            onOff4 = new MyImage(helpAtlas.findRegion("021"), 505, 155, 0);
            setButton4 = new MyImgButton(helpAtlas.findRegion("013"), helpAtlas.findRegion("013"), 470, 149, "button4", 0);

        }
        caozuoImage = new MyImage(helpAtlas.findRegion("009"), 364, 270, 0);
        caozuoBase = new MyImage(helpAtlas.findRegion("008"), 349, 305, 0);
        caozuoButton = new MyImgButton(helpAtlas.findRegion("013"), helpAtlas.findRegion("013"), 381, 300, "caozuo", 0);
        hua = new MyImage(helpAtlas.findRegion("023"), 355, 310, 0);
        tiao = new MyImage(helpAtlas.findRegion("024"), 474, 310, 0);
        // hua and tiao swap the regions "023" and "024" between the two operation states. The
        // caozuo handler swaps them back the same way.
        if (!MyData.gameData.isOperation()) {
            hua.setTextureRegion(helpAtlas.findRegion("024"));
            tiao.setTextureRegion(helpAtlas.findRegion("023"));

        }
        MyImage change = new MyImage(helpAtlas.findRegion("011"), 396, 306, 0);
        yes = new MyImgButton(anniuAtlas.findRegion("051"), anniuAtlas.findRegion("051"), 339, 356, "yes", 0);


        set.addActor(setButton1);
        set.addActor(setButton2);
        set.addActor(setButton3);
        set.addActor(setButton4);
        set.addActor(onOff1);
        set.addActor(onOff2);
        set.addActor(onOff3);
        set.addActor(onOff4);
        set.addActor(caozuoImage);
        set.addActor(caozuoBase);
        set.addActor(caozuoButton);
        set.addActor(hua);
        set.addActor(tiao);
        set.addActor(change);
        // Without isMenu the panel gets no button of its own that closes it.
        if (isMenu) {
            set.addActor(yes);
        }
        // Final copies let the anonymous listener capture the chosen images and buttons.
        final MyImage image = onOff1;
        final MyImgButton bt = setButton1;
        final MyImage image2 = onOff2;
        final MyImgButton bt2 = setButton2;
        final MyImage image3 = onOff3;
        final MyImgButton bt3 = setButton3;
        final MyImage image4 = onOff4;
        final MyImgButton bt4 = setButton4;

        set.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                Actor actor = event.getTarget();
                return actor instanceof MyImgButton;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                if (event.getPointer() == 0) {
                    Actor actor = event.getTarget();
                    if (actor.getName().equals("button1")) {
                        GSound.playSound("u_btn_click.ogg");
                        // This branches on the value before the flip, so a tap while music is on
                        // shows the "021" image and pauses music. The value is then negated.
                        if (MyData.gameData.isMusic()) {
                            image.setTextureRegion(helpAtlas.findRegion("021"));
                            image.setPosition(235, 238);
                            bt.setPosition(199, 231);
                            // The width is reset to the new region's width so the image's size
                            // matches the region it now shows.
                            image.setWidth(helpAtlas.findRegion("021").getRegionWidth());
                            GSound.pauseMusic();
                        } else {
                            image.setTextureRegion(helpAtlas.findRegion("022"));
                            image.setPosition(310, 238);
                            bt.setPosition(276, 231);
                            image.setWidth(helpAtlas.findRegion("022").getRegionWidth());
                            GSound.playMusic();

                        }
                        // Each toggle is written to record slot 0 right away, so a change is saved
                        // even if the panel is never closed with yes.
                        MyData.gameData.setMusic(!MyData.gameData.isMusic());
                        // 将MyData里的数据更新到records里
                        GRecord.writeRecord(0, MyData.gameData);
                    }
                    if (actor.getName().equals("button2")) {
                        GSound.playSound("u_btn_click.ogg");
                        if (MyData.gameData.isSound()) {
                            image2.setTextureRegion(helpAtlas.findRegion("021"));
                            image2.setPosition(235, 155);
                            bt2.setPosition(199, 149);
                            image2.setWidth(helpAtlas.findRegion("021").getRegionWidth());
                        } else {
                            image2.setTextureRegion(helpAtlas.findRegion("022"));
                            image2.setPosition(310, 155);
                            bt2.setPosition(276, 149);
                            image2.setWidth(helpAtlas.findRegion("022").getRegionWidth());
                        }
                        MyData.gameData.setSound(!MyData.gameData.isSound());
                        GRecord.writeRecord(0, MyData.gameData);
                    }
                    if (actor.getName().equals("button3")) {
                        GSound.playSound("u_btn_click.ogg");
                        if (MyData.gameData.isFluency()) {
                            image3.setTextureRegion(helpAtlas.findRegion("021"));
                            image3.setPosition(505, 238);
                            bt3.setPosition(470, 231);
                            image3.setWidth(helpAtlas.findRegion("021").getRegionWidth());
                        } else {
                            image3.setTextureRegion(helpAtlas.findRegion("022"));
                            image3.setPosition(582, 238);
                            bt3.setPosition(547, 231);
                            image3.setWidth(helpAtlas.findRegion("022").getRegionWidth());
                        }
                        MyData.gameData.setFluency(!MyData.gameData.isFluency());
                        GRecord.writeRecord(0, MyData.gameData);
                    }
                    if (actor.getName().equals("button4")) {
                        GSound.playSound("u_btn_click.ogg");
                        if (MyData.gameData.isShowButton()) {
                            image4.setTextureRegion(helpAtlas.findRegion("021"));
                            image4.setPosition(505, 155);
                            bt4.setPosition(470, 149);
                            image4.setWidth(helpAtlas.findRegion("021").getRegionWidth());
                        } else {
                            image4.setTextureRegion(helpAtlas.findRegion("022"));
                            image4.setPosition(582, 155);
                            bt4.setPosition(547, 149);
                            image4.setWidth(helpAtlas.findRegion("022").getRegionWidth());
                        }
                        MyData.gameData.setShowButton(!MyData.gameData.isShowButton());
                        GRecord.writeRecord(0, MyData.gameData);
                    }
                    if (actor.getName().equals("caozuo")) {
                        GSound.playSound("u_btn_click.ogg");
                        if (MyData.gameData.isOperation()) {
                            hua.setTextureRegion(helpAtlas.findRegion("024"));
                            tiao.setTextureRegion(helpAtlas.findRegion("023"));
                        } else {
                            hua.setTextureRegion(helpAtlas.findRegion("023"));
                            tiao.setTextureRegion(helpAtlas.findRegion("024"));
                        }
                        MyData.gameData.setOperation(!MyData.gameData.isOperation());
                        GRecord.writeRecord(0, MyData.gameData);

                    }
                    // The panel slides back to y -480 and is then removed together with its mask.
                    if (actor.getName().equals("yes")) {
                        GSound.playSound("u_btn_click.ogg");
                        Action action5 = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3Out);
                        Action action6 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

                            @Override
                            public boolean run(float delta, Actor actor) {
                                GStage.removeActor(GLayer.map, set);
                                GStage.removeActor(GLayer.map, mengBan);

                                return true;
                            }
                        });
                        set.addAction(Actions.sequence(action5, action6));
                        GRecord.writeRecord(0, MyData.gameData);

                    }

                }
            }
        });
        // The panel comes to rest at y 10, not 0.
        Action action = Actions.moveTo(0, 10, 0.3f, Interpolation.pow3Out);
        set.addAction(action);
        GStage.addToLayer(GLayer.map, set);
    }

    /**
     * Slides the panel out, then clears the whole map layer. That removes the mask too, along with
     * anything else on that layer. set must already have been built by initSet.
     */
    private void changeSetAction() {
        Action action = Actions.moveTo(0, -480, 0.3f, Interpolation.pow5In);
        Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

            @Override
            public boolean run(float delta, Actor actor) {
                GStage.clearLayer(GLayer.map);

                return true;
            }
        });
        set.addAction(Actions.sequence(action, action2));
    }

    /**
     * The two groups leave in opposite directions, shopBase to x -848 and shop to x 848, one full
     * screen width each. Neither is removed here, and both must already exist.
     */
    private void changeShopAction() {
        GSound.playSound("Sister_LeaveShop.ogg");
        Action action = Actions.moveTo(-848, 0, 0.3f, Interpolation.pow3In);
        Action action2 = Actions.moveTo(848, 0, 0.3f, Interpolation.pow3In);
        shopBase.addAction(action);
        shop.addAction(action2);

    }
}
