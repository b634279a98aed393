/*
 * Checks that getDeviceId resolves a non-empty id, resolves the same id from a freshly built
 * module, and resolves a different id once Robolectric's ANDROID_ID is changed.
 */
package de.talbero.companion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.provider.Settings;

import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrustDeviceModuleTest {
  private static String deviceId() {
    ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
    TrustDeviceModule module = (TrustDeviceModule) new CompanionPackage().createNativeModules(context).stream()
        .filter(m -> m.getName().equals("TrustDeviceModule")).findFirst().get();
    String[] id = new String[1];
    // Writes into a one-element array because a lambda cannot assign a local. The value is read
    // right after getDeviceId returns, so resolve must run during that call.
    module.getDeviceId(new PromiseImpl(args -> id[0] = (String) args[0], null));
    return id[0];
  }

  @Test
  public void resolvesAStableIdThatFollowsTheDevice() {
    String id = deviceId();
    assertFalse(id.isEmpty());
    assertEquals(id, deviceId());
    // Changing ANDROID_ID in Robolectric's secure settings stands for another device.
    Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "another device");
    assertNotEquals(id, deviceId());
  }
}
