package com.ralnenex.drone;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

import com.amap.api.maps.model.Marker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.map.MapManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start command (README): Robolectric is the app's host here. The stand-ins from stubs/ start first on
 * 127.0.0.1 and the app's address settings point at them; then Android's own path runs: DroneApplication.onCreate,
 * then the launcher activity of the manifest. The phone has the location permission and a fixed position set through
 * Android's LocationManager (its Geocoder answers with one address). It prints the texts the visible screen shows
 * and writes a screenshot to target/screenshots/. With -Dstart.go=true it then taps Home's GO and does the same for
 * the flight screen, with the phone and drone positions its map holds.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = StartApp.PhoneGeocoder.class)
public class StartApp {
    static final String LAUNCHER = "com.ralnenex.drone.ui.activity.HomeActivity";
    /** The phone's position (WGS-84), a few hundred metres from the drone stand-in's home. */
    static final double PHONE_LAT = 22.5405, PHONE_LON = 113.9545;

    /** Android's geocoder on this host: every position is answered with the one address of the phone's place. */
    @Implements(Geocoder.class)
    public static class PhoneGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double lat, double lon, int max) {
            Address address = new Address(Locale.CHINA);
            address.setAddressLine(0, "Nanshan District, Shenzhen, Guangdong");
            address.setLocality("Shenzhen");
            return Collections.singletonList(address);
        }

        @Implementation
        protected static boolean isPresent() {
            return true;
        }
    }

    @BeforeClass
    public static void startStandIns() throws Exception {
        Path data = Files.createDirectories(Path.of("target", "standin"));
        StandIns.start(data);
    }

    @Test
    public void start() throws Exception {
        Class<? extends Activity> launcher;
        try {
            launcher = Class.forName(LAUNCHER).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("Could not start " + LAUNCHER + ": the class is not in the build yet.");
            return;
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location phone = new Location(LocationManager.GPS_PROVIDER);
        phone.setLatitude(PHONE_LAT);
        phone.setLongitude(PHONE_LON);
        phone.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(phone);
        System.out.println("Phone position (WGS-84): " + PHONE_LAT + ", " + PHONE_LON);

        Activity activity = Robolectric.buildActivity(launcher).setup().get();
        idle(2000);
        show(activity);
        if (!Boolean.getBoolean("start.go")) return;

        View go = activity.findViewById(R.id.iv_info);
        System.out.println("Tapping GO (" + ((TextView) go).getText() + (go.isEnabled() ? "" : ", disabled") + ")");
        go.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started == null) {
            System.out.println("GO started no screen.");
            return;
        }
        Activity flight = Robolectric.buildActivity(
                Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
        // Up when its map holds the drone's marker (bounded: 15 s).
        for (int i = 0; i < 150 && field("locationMarker") == null; i++) idle(100);
        idle(1000);
        show(flight);
        com.amap.api.location.AMapLocation fix = new androidx.lifecycle.ViewModelProvider((androidx.lifecycle.ViewModelStoreOwner) flight)
                .get(com.jallaza.drone.business.viewmodel.MapViewModel.class).getLocation().getValue();
        // The map centres on this fix (MapManager.moveCameraTo); the SDK's camera does not move without its renderer.
        System.out.println("Phone fix on this screen (GCJ-02): "
                + (fix == null ? "none" : fix.getLatitude() + ", " + fix.getLongitude() + " " + fix.getAddress()));
        printMarker("Drone marker (position, yaw)", (Marker) field("locationMarker"));
        printMarker("Drone direction marker (status heading)", (Marker) field("directionMarker"));
        System.out.println("Map centre (MapManager.centerLatLng): " + MapManager.INSTANCE.getCenterLatLng());
        printStream("Flight screen's player", "video width");
        // The floating video window, as Home shows it when the user leaves in flight (HomeActivityTest drives that).
        java.lang.reflect.Method showFloat = launcher.getDeclaredMethod("showFloatWindow");
        showFloat.setAccessible(true);
        showFloat.invoke(activity);
        printStream("Floating video window's player", "视频 宽");
    }

    /** Waits (bounded: 10 s, the app's clock moving on) for a player's listener to log the frame size after marker (the app's log, tag HOCO). */
    static void printStream(String label, String marker) throws InterruptedException {
        Pattern size = Pattern.compile(Pattern.quote(marker) + "\\s*(\\d+)\\D+(\\d+)");
        String url = System.getProperty("drone.rtsp.url");
        for (int i = 0; i < 100; i++) {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("HOCO")) {
                Matcher m = size.matcher(item.msg);
                if (!m.find()) continue;
                System.out.println(label + ": reached " + url + ", frame size " + m.group(1) + " x " + m.group(2));
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(100);
        }
        System.out.println(label + ": no frame size from " + url + " in 10 s");
    }

    static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    /** A private field of the app's MapManager, which holds the map and its drone markers. */
    static Object field(String name) throws Exception {
        java.lang.reflect.Field f = MapManager.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(MapManager.INSTANCE);
    }

    static void printMarker(String label, Marker marker) {
        System.out.println(label + ": " + (marker == null ? "none"
                : marker.getPosition() + ", turned " + marker.getRotateAngle() + " degrees"));
    }

    static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView().getRootView();
        System.out.println("Screen " + activity.getClass().getSimpleName() + " shows:");
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/" + activity.getClass().getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    static void printTexts(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) printTexts(g.getChildAt(i));
        }
    }
}
