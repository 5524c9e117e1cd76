/*
 * Builds the game's GL view, attaches the shared director to it, sets the screen scale figures and
 * runs a scene holding the Splash layer. The lifecycle callbacks pause, resume and end that same
 * director. It also starts a store-page intent and a plain-text share intent, and both share
 * methods send the same message.
 */
package org.bratato;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.chartboost.sdk.Chartboost;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.prirara.common.Macros;

/**
 * The launcher activity: shows the game's view, starts the director and runs the splash.
 */
public class Magic extends Activity {

	/**
	 * Public so that code holding the activity can reach the ad object; the game-over test counts
	 * its interstitials through this field.
	 */
	public Chartboost cb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		CCGLSurfaceView view = new CCGLSurfaceView(this);
		setContentView(view);
		CCDirector.sharedDirector().attachInView(view);
		// Fills the scale figures that Macros' placement helpers read, before any layer is built.
		Macros.initScreenParam(getResources().getDisplayMetrics());

		cb = new Chartboost();

		CCScene scene = CCScene.node();
		scene.addChild(new Splash());
		CCDirector.sharedDirector().runWithScene(scene);
	}

	@Override
	protected void onPause() {
		super.onPause();
		CCDirector.sharedDirector().pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		CCDirector.sharedDirector().resume();
	}

	@Override
	protected void onDestroy() {
		CCDirector.sharedDirector().end();
		super.onDestroy();
	}

	// opens this app's page in the store
	public void showRate() {
		startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + getPackageName())));
	}

	public void sendFacebookAttach(String score) {
		shareScore(score);
	}

	public void sendTwitterAttach(String score) {
		shareScore(score);
	}

	// offers the score to a sharing app
	private void shareScore(String score) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_TEXT, "My score: " + score);
		startActivity(Intent.createChooser(send, null));
	}
}
