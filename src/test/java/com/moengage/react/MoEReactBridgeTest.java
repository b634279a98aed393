/*
 * Tests the bridge as the host gets it, from CompanionPackage by name, with a context that records
 * each emitted event as "name data" and hands out a Robolectric activity. Each test sends JSON
 * strings through bridge methods, then checks the SDK's public fields and the Android effects
 * Robolectric records. Order within a test matters, because the tests expect calls made before
 * initialize to be dropped.
 */
package com.moengage.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.provider.Settings;

import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.moengage.core.MoESdk;

import de.talbero.companion.CompanionPackage;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoEReactBridgeTest {
  private final List<String> emitted = new ArrayList<>();
  /**
   * A set-up activity, so the permission request has a target whose shadow records it.
   */
  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
  private MoEReactBridge bridge;
  private MoESdk sdk;

  /** Takes the bridge by name as the host does; JavaScript's side records what is emitted. */
  @Before
  public void takeBridge() {
    ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication()) {
      @Override
      @SuppressWarnings("unchecked")
      public <T extends JavaScriptModule> T getJSModule(Class<T> type) {
        // Returns the same recording emitter whatever type is asked for. The lambda takes
        // RCTDeviceEventEmitter as its target so its two parameters match emit(name, data), and is
        // then cast to T.
        return (T) (DeviceEventManagerModule.RCTDeviceEventEmitter) (name, data) -> emitted.add(name + " " + data);
      }

      @Override
      public Activity getCurrentActivity() {
        return activity;
      }
    };
    // Picks the module by name, so the order of the package's list does not matter; get throws if
    // no module matches.
    bridge = (MoEReactBridge) new CompanionPackage().createNativeModules(context).stream()
        .filter(m -> m.getName().equals("MoEReactBridge")).findFirst().get();
    sdk = bridge.sdk;
  }

  @Test
  public void initializeThenAnalyticsDroppingMalformedPayloads() {
    // Of the four trackEvent calls only one should count: this one comes before initialize, the
    // next is not JSON, and the one after has no name. So events ends with just lesson_done.
    bridge.trackEvent("{\"name\":\"early\"}");
    bridge.initialize("{\"appId\":\"APP\"}");
    bridge.trackEvent("not json");
    bridge.trackEvent("{\"attributes\":{}}");
    bridge.trackEvent("{\"name\":\"lesson_done\",\"attributes\":{\"lesson\":3}}");
    bridge.setUserAttribute("{\"name\":\"plan\",\"value\":\"pro\"}");
    bridge.setAlias("{\"alias\":\"u-2\"}");
    bridge.setAppStatus("{\"status\":\"update\"}");
    assertEquals(1, sdk.events.size());
    assertEquals("lesson_done", sdk.events.get(0).getKey());
    assertEquals(3, sdk.events.get(0).getValue().optInt("lesson"));
    assertEquals("pro", sdk.userAttributes.get("plan"));
    assertEquals("u-2", sdk.alias);
    assertEquals("update", sdk.appStatus);
  }

  @Test
  public void deleteUserRejectsBeforeInitializeAndResolvesAfter() {
    Promise early = mock(Promise.class);
    // Before initialize the promise is expected to be rejected, with any code and message.
    bridge.deleteUser("u-1", early);
    verify(early).reject(anyString(), anyString());
    bridge.initialize("{\"appId\":\"APP\"}");
    bridge.setUserAttribute("{\"name\":\"plan\",\"value\":\"pro\"}");
    Promise promise = mock(Promise.class);
    bridge.deleteUser("u-1", promise);
    verify(promise).resolve(true);
    // Deleting the user is expected to clear the attribute set just before.
    assertTrue(sdk.userAttributes.isEmpty());
    bridge.setAlias("{\"alias\":\"u-2\"}");
    bridge.logout("{}");
    assertNull(sdk.alias);
  }

  @Test
  public void push() {
    bridge.initialize("{\"appId\":\"APP\"}");
    bridge.passFcmPushToken("{\"token\":\"fcm-1\"}");
    bridge.passFcmPushPayload("{\"payload\":{\"title\":\"Hi\"}}");
    bridge.setupNotificationChannels();
    bridge.requestPushPermissionAndroid();
    bridge.pushPermissionResponseAndroid("{\"granted\":true}");
    bridge.updatePushPermissionRequestCountAndroid("{\"count\":1}");
    bridge.updatePushPermissionRequestCountAndroid("{\"count\":2}");
    bridge.navigateToSettingsAndroid();
    assertEquals("fcm-1", sdk.pushTokens.get("fcm"));
    assertEquals("Hi", sdk.lastPushPayload.optString("title"));
    assertTrue(sdk.permissionGranted);
    // The count is 3 because the two update calls add 1 and 2 rather than setting the count.
    assertEquals(3, sdk.permissionRequestCount);
    NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    // setupNotificationChannels should have created a channel in Robolectric's notification
    // manager under CHANNEL_ID.
    assertNotNull(manager.getNotificationChannel(MoESdk.CHANNEL_ID));
    assertEquals("android.permission.POST_NOTIFICATIONS", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    // The settings intent is started from the application context, so the application's shadow,
    // not the activity's, records it.
    assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS,
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
  }

  @Test
  public void inAppEmitsOnlyWhileAListenerIsCounted() {
    bridge.initialize("{\"appId\":\"APP\"}");
    bridge.setAppContext("{\"contexts\":[\"home\"]}");
    assertTrue(sdk.appContexts.contains("home"));
    bridge.resetAppContext("{}");
    assertTrue(sdk.appContexts.isEmpty());
    bridge.updateSelfHandledInAppStatus("{\"campaignId\":\"c1\",\"status\":\"shown\"}");
    assertEquals("shown", sdk.inAppStatuses.get("c1"));
    // Of the three requests, the first comes before addListener, and the third comes after
    // removeListeners(1) brings the count back to 0. So only the second is emitted, with a null
    // campaign since the SDK gives none.
    bridge.getSelfHandledInApp("{}");
    bridge.addListener("selfHandledInApp");
    bridge.getSelfHandledInApp("{}");
    bridge.removeListeners(1);
    bridge.getSelfHandledInApp("{}");
    assertEquals(List.of("selfHandledInApp {\"campaign\":null}"), emitted);
  }

  @Test
  public void privacyStopsTracking() {
    bridge.initialize("{\"appId\":\"APP\"}");
    // Opt-out drops the first event and disabling drops the second. Opt-out is turned off before
    // disabling, so the last event counts once the SDK is enabled again, giving exactly one event.
    bridge.optOutDataTracking("{\"optOut\":true}");
    bridge.trackEvent("{\"name\":\"opted_out\"}");
    bridge.optOutDataTracking("{\"optOut\":false}");
    bridge.updateSdkState("{\"enabled\":false}");
    bridge.trackEvent("{\"name\":\"disabled\"}");
    bridge.updateSdkState("{\"enabled\":true}");
    bridge.trackEvent("{\"name\":\"tracked\"}");
    assertEquals(1, sdk.events.size());
  }
}
