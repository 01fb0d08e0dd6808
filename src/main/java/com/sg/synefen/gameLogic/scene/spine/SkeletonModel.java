/*
 * Declares only a nested callback interface, whose single method complete takes no arguments.
 */
package com.sg.synefen.gameLogic.scene.spine;

public class SkeletonModel {
	public interface CompleteListner {
		void complete();
	}
}
