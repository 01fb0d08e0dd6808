// Stand-in for the phone platform's billing, advertising and statistics SDK (GMain.PayInterface).
package com.sg.synefen.stubs;

import java.util.Map;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.sg.synefen.GMain;
import com.sg.synefen.core.util.GMessage;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.gameLogic.MyData;

/**
 * 计费一律回答未付款（GMessage.sendFail）；只有测试把 paid 设为 true 时才走 sendSuccess。
 * 统计只打一行日志，广告什么也不做。
 */
public class PayStandIn implements GMain.PayInterface {
	/** 只由测试设置：为 true 时计费成功 */
	public boolean paid;

	@Override
	public void send(int id) {
		Gdx.app.postRunnable(paid ? GMessage::sendSuccess : GMessage::sendFail);
	}

	@Override
	public void onChargeRequest(String orderId, String name, int price, String currency, int virtualPrice, String payType) {
		Gdx.app.log("PayStandIn", "chargeRequest " + orderId + " " + name + " " + price + currency);
	}

	@Override
	public void onChargeSuccess(String orderId) {
		Gdx.app.log("PayStandIn", "chargeSuccess " + orderId);
	}

	@Override
	public void updateGameData(String event, Map<String, String> data) {
		Gdx.app.log("PayStandIn", "gameData " + event + " " + data);
	}

	@Override
	public void WDJAdvertisement(int type) {
	}

	@Override
	public void loading360() {
	}

	@Override
	public void Compensation() {
	}

	@Override
	public void TencentSDK(int type) {
	}

	@Override
	public void exit() {
		Gdx.app.exit();
	}

	@Override
	public void getName() {
		Gdx.input.getTextInput(new Input.TextInputListener() {
			@Override
			public void input(String text) {
				MyData.gameData.setPlayerName(text);
				GRecord.writeRecord(0, MyData.gameData);
			}

			@Override
			public void canceled() {
			}
		}, "输入名字", MyData.gameData.getPlayerName(), "");
	}

	@Override
	public void moreGame() {
	}

	@Override
	public void pause() {
	}
}
