/*
 * Shows the splash layout, then on a background thread plays one sound, waits five seconds, swaps
 * the background image, plays a second sound and waits five more before opening the collection
 * list and closing itself.
 */
package com.zenlavex.marbelketupat.marbelcollection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.zenlavex.marbelketupat.R;

public class SplashMarbelCollection extends Activity{

	private LinearLayout linearSplash;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		
		linearSplash = (LinearLayout) findViewById(R.id.linearSplash);
		
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				
				try {
					MusicMan.start(SplashMarbelCollection.this, R.raw.zenlavex);
					Thread.sleep(5000);
					
					// The background change is posted to the UI thread because views may only be
					// changed there.
					runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							linearSplash.setBackgroundResource(R.drawable.loading);
							
						}
					});
					
					MusicMan.start(SplashMarbelCollection.this, R.raw.marbel);
					Thread.sleep(5000);
					
					Intent intent = new Intent(	SplashMarbelCollection.this, MarbelCollection.class);
					SplashMarbelCollection.this.startActivity(intent);
					// Finishing removes the splash from the back stack, so Back from the list does
					// not come here; an interrupt before this point skips the navigation entirely.
					SplashMarbelCollection.this.finish();
					
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
}
