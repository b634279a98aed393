/*
 * Initialises the TDRisk SDK with the app context when the module is built, and getDeviceId
 * returns the device_id field from its blackbox to JavaScript through a promise.
 */
package de.talbero.companion;

import cn.tongdun.mobrisk.TDRisk;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import org.json.JSONObject;

public class TrustDeviceModule extends ReactContextBaseJavaModule {

  TrustDeviceModule(ReactApplicationContext context) {
    super(context);
    // Runs once per module instance, before any getDeviceId call can read the blackbox.
    TDRisk.init(context);
  }

  @Override
  public String getName() {
    return "TrustDeviceModule";
  }

  @ReactMethod
  public void getDeviceId(Promise promise) {
    JSONObject blackbox = TDRisk.getBlackbox();
    // optString resolves with a default instead of throwing when device_id is absent.
    promise.resolve(blackbox.optString("device_id"));
  }
}
