/*
 * Builds the package's modules outside an app and indexes them by getName. It then asks
 * TrustDeviceModule for a device id through a PromiseImpl whose resolve callback prints it.
 * Finally it initializes the MoEngage bridge with the app id from BuildConfig, sends one event and
 * one attribute, and prints the SDK's recorded state. Nothing is asserted; all output goes to
 * standard out.
 */
package de.talbero.companion;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.moengage.react.MoEReactBridge;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Does React Native's part, under Robolectric: takes the modules and calls them as JavaScript would. */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
  @Test
  public void run() {
    ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
    Map<String, NativeModule> nativeModules = new HashMap<>();
    // Keyed by name, so a later module with the same name would replace an earlier one.
    for (NativeModule module : new CompanionPackage().createNativeModules(context)) {
      nativeModules.put(module.getName(), module);
    }
    ((TrustDeviceModule) nativeModules.get("TrustDeviceModule"))
        .getDeviceId(new PromiseImpl(args -> System.out.println("getDeviceId() -> " + args[0]), null));
    MoEReactBridge moEngage = (MoEReactBridge) nativeModules.get("MoEReactBridge");
    moEngage.initialize("{\"appId\":\"" + BuildConfig.MOENGAGE_APP_ID + "\"}");
    moEngage.trackEvent("{\"name\":\"lesson_done\",\"attributes\":{\"lesson\":3}}");
    moEngage.setUserAttribute("{\"name\":\"plan\",\"value\":\"pro\"}");
    // The SDK's fields are read directly; events print as name=attributes entries.
    System.out.println("MoEngage: app " + moEngage.sdk.appId + ", events " + moEngage.sdk.events
        + ", user " + moEngage.sdk.userAttributes);
  }
}
