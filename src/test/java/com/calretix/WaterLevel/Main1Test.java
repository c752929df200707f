/*
 * Drives the Main1 activity under Robolectric and checks its screen setup, sensor handling,
 * dialogs, banner and links. The shadow of the application's SensorManager lets each test decide
 * whether an accelerometer exists. It also pushes made-up readings to any registered listeners,
 * and the activity turns these into ball offsets and readout text. The banner view here records
 * the request it was given and its paused and destroyed flags, so lifecycle tests read them
 * directly. Started intents are read back from the activity's shadow, so nothing is actually
 * launched.
 */
package com.calretix.WaterLevel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class Main1Test {

	/**
	 * Gives access to the shadow of the application's SensorManager, through which tests add
	 * sensors, send events and check whether a listener is registered.
	 */
	private ShadowSensorManager sensors() {
		return shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
	}

	/**
	 * The accelerometer has to exist before setupActivity runs the activity's startup. Without it,
	 * no listener gets registered, as the first test checks.
	 */
	private Main1 startWithAccelerometer() {
		sensors().addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		return Robolectric.setupActivity(Main1.class);
	}

	/**
	 * Builds one event for the activity's own default accelerometer, with values in x, y, z order,
	 * and delivers it to every registered listener.
	 */
	private void tilt(Main1 activity, float x, float y, float z) {
		sensors().sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(activity.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
				.setValues(new float[] { x, y, z }).build());
	}

	@Test
	public void startsFullScreenWithBannerAndNoAccelerometer() {
		Main1 activity = Robolectric.setupActivity(Main1.class);
		int flags = activity.getWindow().getAttributes().flags;
		assertNotEquals(0, flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		assertNotEquals(0, flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		assertEquals(View.GONE, activity.findViewById(R.id.textViewZ).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.admobLayout).getVisibility());
		// A non-null request means the activity called loadAd on the banner during startup.
		assertNotNull(((AdView) activity.findViewById(R.id.adMobView)).request);
		// No accelerometer was added in this test, so the activity must not have registered itself
		// as a sensor listener.
		assertFalse(sensors().hasListener(activity));
	}

	@Test
	public void showsTiltRoundedDown() {
		Main1 activity = startWithAccelerometer();
		tilt(activity, 6, 6, 3);
		assertEquals("X : 6.0", ((TextView) activity.findViewById(R.id.textViewX)).getText().toString());
		assertEquals("Y : 6.0", ((TextView) activity.findViewById(R.id.textViewY)).getText().toString());
		// Readings are cut to one decimal toward negative infinity, so 1.29 shows as 1.2 and -1.21
		// as -1.3.
		tilt(activity, 1.29f, -1.21f, 9.8f);
		assertEquals("X : 1.2", activity.textViewX.getText().toString());
		assertEquals("Y : -1.3", activity.textViewY.getText().toString());
	}

	@Test
	public void movesBallsAndPullsBubbleBackPastLimit() {
		Main1 activity = startWithAccelerometer();
		tilt(activity, 6, 6, 3);
		// Offsets scale at 17 pixels per unit of tilt, so 6 gives 102. The vertical ball moves
		// opposite to the sign of Y.
		assertEquals(102, activity.findViewById(R.id.imageViewBallH).getTranslationX(), 0.01);
		assertEquals(-102, activity.findViewById(R.id.imageViewBallV).getTranslationY(), 0.01);
		View ball0 = activity.findViewById(R.id.imageViewBall0);
		// At tilt 6, 6 the bubble's raw offset (102, -102) is past its limit. Both parts shrink
		// equally to about 93.7, which keeps the diagonal direction.
		assertEquals(93.7, ball0.getTranslationX(), 0.1);
		assertEquals(-93.7, ball0.getTranslationY(), 0.1);
		tilt(activity, 1, 2, 9);
		// At the smaller tilt 1, 2 the offset (17, -34) stays inside the limit and is used without
		// scaling.
		assertEquals(17, ball0.getTranslationX(), 0.01);
		assertEquals(-34, ball0.getTranslationY(), 0.01);
	}

	@Test
	public void focusUnregistersAndRegistersSensor() {
		// buildActivity only creates the controller. The accelerometer is added before setup() so
		// the activity finds it when it starts.
		ActivityController<Main1> controller = Robolectric.buildActivity(Main1.class);
		sensors().addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		Main1 activity = controller.setup().get();
		assertTrue(sensors().hasListener(activity));
		// Losing window focus must drop the listener, and regaining focus must register it again.
		controller.windowFocusChanged(false);
		assertFalse(sensors().hasListener(activity));
		controller.windowFocusChanged(true);
		assertTrue(sensors().hasListener(activity));
	}

	@Test
	public void appsDialogOpensMarketSearchOnOkOnly() {
		Main1 activity = Robolectric.setupActivity(Main1.class);
		activity.findViewById(R.id.button1).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Notice", shadowOf(dialog).getTitle().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper lets the dialog's queued click handling and dismissal finish
		// before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		// The positive button only closes the dialog and starts no activity.
		assertNull(shadowOf(activity).getNextStartedActivity());

		activity.findViewById(R.id.button1).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The negative button is the one that starts the market search.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("market://search?q=pub:SampleDev", started.getDataString());
	}

	@Test
	public void bannerFollowsLifecycle() {
		ActivityController<Main1> controller = Robolectric.buildActivity(Main1.class).setup();
		AdView banner = (AdView) controller.get().findViewById(R.id.adMobView);
		controller.pause();
		// The banner's paused flag must follow the activity's pause and resume. Its destroyed flag
		// must be set once the activity goes through stop and destroy.
		assertTrue(banner.paused);
		controller.resume();
		assertFalse(banner.paused);
		controller.pause().stop().destroy();
		assertTrue(banner.destroyed);
	}

	@Test
	public void goUrl1ViewsServer1() {
		Main1 activity = Robolectric.setupActivity(Main1.class);
		// goUrl1 is called statically, and its intent is read from the shadow of the activity set
		// up just before.
		Main1.goUrl1();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Common.server1, started.getDataString());
	}
}
