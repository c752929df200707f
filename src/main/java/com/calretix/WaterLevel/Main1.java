/*
 * Runs a full-screen bubble level driven by the accelerometer. While the window has focus, each
 * sensor event is rounded down to one decimal place, shown as text, and turned into pixel offsets
 * for three ball images: one vertical, one horizontal and one that moves on both axes. Lifecycle
 * callbacks pass ad pause, resume and destroy on to Main1Ad, which finds its views through the
 * static mThis. The image button opens a notice dialog whose "OK" button launches a store search.
 */
package com.calretix.WaterLevel;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Main1 extends Activity implements SensorEventListener, View.OnClickListener {
	
	LinearLayout LinearLayoutBg;
	
	/**
	 * Static handle to the running activity, shared with Main1Ad and goUrl1; it is null until
	 * onCreate runs.
	 */
	public static Main1 mThis;
	ImageView button1;

	View View1, View2;

	
	ImageView imageViewBallV, imageViewBallH, imageViewBall0;
	TextView textViewX, textViewY, textViewZ;
	
	//---------------
	//SENSOR
	//---------------
	private Sensor accelerometerSensor;
	SensorManager sensorManager;
	/*
	acceleration 
	  float[] values = event.values; 
	  acceleration for x axe:  values[0]; 
	  acceleration for y axe:  values[1]; 
	  acceleration for z axe:  values[2];
	*/
	
	/*--------------------------------------
	 * APPS DIALOG DECLARE
	 --------------------------------------*/
	static final int DIALOG_ID_APPS = 99;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		// Removes any forced non-fullscreen flag, then goes fullscreen and keeps the screen on
		// while the level is shown.
		this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		
		setContentView(R.layout.main1);
		// Must be set before Main1Ad.initAd(), which finds the ad views through
		// Main1.mThis.
		mThis = this;
		Main1Ad.initAd();
	    
	    View1 = findViewById(R.id.View1);
	    View2 = findViewById(R.id.View2);
	    
	    
	    button1 = (ImageView) findViewById(R.id.button1);
		button1.setOnClickListener(this);
		
		
		imageViewBallV = (ImageView) findViewById(R.id.imageViewBallV);
		imageViewBallH = (ImageView) findViewById(R.id.imageViewBallH);
		imageViewBall0 = (ImageView) findViewById(R.id.imageViewBall0);
		textViewX = (TextView) findViewById(R.id.textViewX);
		textViewY = (TextView) findViewById(R.id.textViewY);
		textViewZ = (TextView) findViewById(R.id.textViewZ);
		
		// Z is still computed and written in onSensorChanged, but its view stays hidden.
		textViewZ.setVisibility(View.GONE);
		
		//--------------------------------------
		//SENSOR
		//--------------------------------------
		sensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE); 
		accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);  // 가속도
		
      // On a device with no accelerometer no listener is registered, so the balls keep their
      // layout positions.
      if (accelerometerSensor != null) {
    	  sensorManager.registerListener(mThis, accelerometerSensor, SensorManager.SENSOR_DELAY_GAME);
      }
		
	}	
		
	@Override
	public void onDestroy() {
		// Releases the ad view before the activity is torn down.
		Main1Ad.AdDestroy();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		Main1Ad.AdmobPause();
		
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		Main1Ad.AdmobResume();
	}

	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}
	
	/**
	 * The switch has only a default branch, so every item goes straight to the superclass handler.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		int itemId = item.getItemId();
		switch (itemId) {
		
			default:
					break;
		}
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * VIEW OnClick
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only button1 is handled; a click from any other view does nothing.
		case R.id.button1:
			createDialog(DIALOG_ID_APPS).show();
			
			break;
			
		}
	}
	
	

	//======================================================================================================
	//SENSOR
	//======================================================================================================
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Adds no items, so the options menu stays empty.
		return true;
	}

	@Override
	/*-----------------------------------
    practical use of init sensor
    collected data directly in method
	------------------------------------*/
	public void onSensorChanged(SensorEvent event) {
        float x = event.values[0]; 
        float y = event.values[1]; 
        float z = event.values[2]; 
        
        // round down to one decimal place
        x = (float) (Math.floor (x*10)/10); 
        y = (float) (Math.floor (y*10)/10);
        z = (float) (Math.floor (z*10)/10);
        
        textViewX.setText("X : " + x);
        textViewY.setText("Y : " + y);
        textViewZ.setText("Z : " + z);
        
        // Both views get the same rounded values; Z is passed along but neither method reads it.
        setHV(x, y, z);
        set0(x, y, z);
	}
	
	public void setHV(float x, float y, float z)
	{

		// Each m/s² of tilt moves a ball 17 pixels; for example x = 2.0 shifts the horizontal ball
		// 34 px to the right.
		final int scale = 17;
		float vx = x*scale;
		float vy = y*scale;
		
		// Y is negated because screen Y grows downward, so a positive y reading moves the ball up.
		imageViewBallV.setTranslationY(-vy);
		imageViewBallH.setTranslationX(vx);
	}
	
	public void set0(float x, float y, float z)
	{

		final int scale = 17;
		float vx = x*scale;
		float vy = y*scale;
		
		// r is the tilt size in the x-y plane. limitR, in the same m/s² units, is where the
		// damping below begins.
		float r = (float) Math.sqrt (Math.pow(x, 2) + Math.pow(y,2));
		float limitR = 7.3f;
		
		// pull the ball back toward the centre when the tilt exceeds the limit
		if(Math.abs(r) > limitR)
		{
			// Shrinks each offset by (r - limitR) / (2 * limitR) of itself. For x = 9.8, y = 0: vx
			// = 166.6, r = 9.8, and the factor is 2.5 / 14.6 ≈ 0.171, so vx ≈ 166.6 - 28.5 = 138.1
			// px.
			vx = vx - (r - limitR) * vx/(2*limitR);
			vy = vy - (r - limitR) * vy/(2*limitR);
		}

		
		imageViewBall0.setTranslationX(vx);
		imageViewBall0.setTranslationY(-vy);
	}
	

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
	    // The listener is removed when the window loses focus and added again when focus returns,
	    // so readings arrive only while the level is in front.
	    if (!hasFocus) {
	        if (accelerometerSensor != null) {
	      	  sensorManager.unregisterListener(mThis, accelerometerSensor);
	        }
	    } else {
            if (accelerometerSensor != null) {
          	  sensorManager.registerListener(mThis, accelerometerSensor, SensorManager.SENSOR_DELAY_GAME);
            }
	    }
	    super.onWindowFocusChanged(hasFocus);
	}
	
	/**
	 * Function : 	Apps OK Dialog
	 * @param id	dialog id
	 * @return		the created dialog
	 */
	@SuppressWarnings("deprecation")
	protected Dialog createDialog(int id) {

	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    switch (id) {
	        case DIALOG_ID_APPS:

	            builder.setTitle("Notice");
	            builder.setMessage("Google Play : Developer's Apps");
	            // The buttons swap their usual roles: the positive button, labelled "Cancel", only
	            // closes the dialog.
	            builder.setPositiveButton("Cancel", new DialogInterface.OnClickListener() {

	                public void onClick(DialogInterface dialog, int which) {
	                	
	                    dialog.cancel();
	                }
	            });
	            // The negative button, labelled "OK", opens a store search for the publisher's
	            // apps.
	            builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
		
						Intent marketLaunch = new Intent(Intent.ACTION_VIEW);
						marketLaunch.setData(Uri.parse("market://search?q=pub:SampleDev"));
						startActivity(marketLaunch);
					}
	            	
	            });

	            break;
	            

	        default:
	            break;
	    }
	    // Any id other than DIALOG_ID_APPS yields a dialog with no title, message or buttons.
	    return builder.create();
	    
	}
	
	/**
	 * Depends on mThis, so it works only after Main1.onCreate has run; it opens Common.server1
	 * with an ACTION_VIEW intent.
	 */
	public static void goUrl1()
	{
		Intent urlLaunch = new Intent(Intent.ACTION_VIEW);
		urlLaunch.setData(Uri.parse(Common.server1));
		mThis.startActivity(urlLaunch);
	}


	
}
