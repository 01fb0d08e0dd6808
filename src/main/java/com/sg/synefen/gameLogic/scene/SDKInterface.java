/*
 * Declares the hooks game code calls into; an implementing class supplies each behaviour.
 */
package com.sg.synefen.gameLogic.scene;

public interface SDKInterface {
	
	public void send360(int avg);
	public void initSDK();
	public void changeSwitch();
	public void loaginGUI();
	public void setName();
	public void sendMessage(int type);
	
}
