/*
 * Full-screen player for one video file whose path arrives as the "path" intent extra. A
 * MediaController supplies the on-screen playback controls, and the view is paused rather than
 * started, so playback begins through those controls.
 */
package com.mellator.cameralocker;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

public class videoimageview extends Activity 
{
	VideoView play;
	 ImageView video;
	 Button videoplay;
	 String path;
    @Override
		protected void onCreate(Bundle savedInstanceState) 
    {
			super.onCreate(savedInstanceState);
			requestWindowFeature(Window.FEATURE_NO_TITLE);							 
			getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,LayoutParams.FLAG_FULLSCREEN);
			setContentView(R.layout.videoimageview);
			path=getIntent().getStringExtra("path");
			 // Concatenating with "" logs the text "null" when the extra is missing.
			 Log.e("path",""+path);
			 
			 play=(VideoView)findViewById(R.id.videoViewRelative);
			 play.setVideoPath(path);
			      MediaController mc = new MediaController(this);
			      // Attaching the controller gives the user play, pause and seek controls over the
			      // view.
			      play.setMediaController(mc);
			      play.requestFocus();
			      play.pause();
			 
	}	
}
