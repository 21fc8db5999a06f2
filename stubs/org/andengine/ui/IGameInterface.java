// Stand-in for AndEngine's IGameInterface: life-cycle hooks and their callbacks.
package org.andengine.ui;

import java.io.IOException;
import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

public interface IGameInterface {
	EngineOptions onCreateEngineOptions();
	Engine onCreateEngine(EngineOptions o);

	void onCreateResources(OnCreateResourcesCallback c) throws IOException;
	void onCreateScene(OnCreateSceneCallback c) throws IOException;
	void onPopulateScene(Scene s, OnPopulateSceneCallback c) throws IOException;
	void onResumeGame();
	void onPauseGame();

	interface OnCreateResourcesCallback {
		void onCreateResourcesFinished();
	}

	interface OnCreateSceneCallback {
		void onCreateSceneFinished(Scene s);
	}

	interface OnPopulateSceneCallback {
		void onPopulateSceneFinished();
	}
}
