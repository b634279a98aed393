/*
 * Connects JavaScript calls to one MoESdk. Each public method either parses its string through
 * with and calls the SDK from a lambda that reads named fields, or calls the SDK directly without
 * parsing. Results go back in two ways: deleteUser settles a Promise, and getSelfHandledInApp
 * emits an event whose delivery depends on the count kept by addListener and removeListeners.
 */
package com.moengage.react;

import android.util.Log;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;
import com.moengage.core.MoESdk;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/** Each call's String is a JSON object whose fields go to the SDK; a bad one is logged and dropped. */
public class MoEReactBridge extends NativeMoEngageSpec {
  /**
   * Created once per bridge and used by every call; tests read the SDK's state through it.
   */
  public final MoESdk sdk;
  private int listenerCount;

  public MoEReactBridge(ReactApplicationContext reactContext) {
    super(reactContext);
    sdk = new MoESdk(reactContext);
  }

  /**
   * A consumer that may throw JSONException, so lambdas can use getString, getInt and the like,
   * which throw on a missing or wrongly typed field.
   */
  private interface Call {
    void run(JSONObject json) throws JSONException;
  }

  /**
   * Catches JSONException from the parse and from the lambda alike. "not json" fails in the
   * constructor, and {"attributes":{}} fails at getString("name"), so in both cases the SDK is
   * never called. Other exceptions are not caught.
   */
  private static void with(String payload, Call call) {
    try {
      call.run(new JSONObject(payload));
    } catch (JSONException e) {
      Log.w(NAME, "Dropped payload " + payload, e);
    }
  }

  /** Emits to JavaScript, as a JSON string, only while a JavaScript listener is counted. */
  private void emit(String eventName, JSONObject payload) {
    if (listenerCount > 0) {
      getReactApplicationContext().getJSModule(RCTDeviceEventEmitter.class).emit(eventName, payload.toString());
    }
  }

  public void initialize(String payload) {
    with(payload, json -> sdk.initialize(json.getString("appId")));
  }

  public void trackEvent(String payload) {
    // optJSONObject gives null when attributes is absent or not an object, so only name is
    // required.
    with(payload, json -> sdk.trackEvent(json.getString("name"), json.optJSONObject("attributes")));
  }

  public void setUserAttribute(String payload) {
    with(payload, json -> sdk.setUserAttribute(json.getString("name"), json.get("value")));
  }

  public void setAlias(String payload) {
    with(payload, json -> sdk.setAlias(json.getString("alias")));
  }

  public void setAppStatus(String payload) {
    with(payload, json -> sdk.setAppStatus(json.getString("status")));
  }

  public void logout(String payload) {
    // The payload is not parsed, so any string, even a malformed one, still logs out;
    // resetAppContext and showInApp behave the same way.
    sdk.logout();
  }

  public void deleteUser(String userId, Promise promise) {
    // Takes the id itself rather than JSON; the SDK's boolean picks exactly one of resolve or
    // reject.
    if (sdk.deleteUser(userId)) {
      promise.resolve(true);
    } else {
      promise.reject("DELETE_USER_FAILED", "The SDK is not initialised or is disabled");
    }
  }

  public void passFcmPushToken(String payload) {
    with(payload, json -> sdk.passPushToken("fcm", json.getString("token")));
  }

  public void passPushKitPushToken(String payload) {
    with(payload, json -> sdk.passPushToken("pushKit", json.getString("token")));
  }

  public void passFcmPushPayload(String payload) {
    with(payload, json -> sdk.passPushPayload(json.getJSONObject("payload")));
  }

  public void registerForPush() {
    sdk.registerForPush();
  }

  public void setupNotificationChannels() {
    sdk.setupNotificationChannels();
  }

  public void requestPushPermissionAndroid() {
    sdk.requestPushPermission(getCurrentActivity());
  }

  public void pushPermissionResponseAndroid(String payload) {
    with(payload, json -> sdk.pushPermissionResponse(json.getBoolean("granted")));
  }

  public void updatePushPermissionRequestCountAndroid(String payload) {
    with(payload, json -> sdk.addPushPermissionRequests(json.getInt("count")));
  }

  public void navigateToSettingsAndroid() {
    sdk.openNotificationSettings();
  }

  public void setAppContext(String payload) {
    with(payload, json -> sdk.setAppContext(json.getJSONArray("contexts")));
  }

  public void resetAppContext(String payload) {
    sdk.resetAppContext();
  }

  public void showInApp(String payload) {
    sdk.showInApp();
  }

  public void showNudge(String payload) {
    with(payload, json -> sdk.showNudge(json.optString("position")));
  }

  public void getSelfHandledInApp(String payload) {
    // The result is emitted, not returned. A null campaign becomes JSONObject.NULL because put
    // with a null value removes the key, which would send {} instead of {"campaign":null}. Only a
    // malformed payload stops the call, since its fields are unused.
    with(payload, json -> emit("selfHandledInApp",
        new JSONObject().put("campaign", Objects.requireNonNullElse(sdk.getSelfHandledInApp(), JSONObject.NULL))));
  }

  public void updateSelfHandledInAppStatus(String payload) {
    with(payload, json -> sdk.updateSelfHandledInAppStatus(json.getString("campaignId"), json.getString("status")));
  }

  public void onOrientationChanged() {
    sdk.onOrientationChanged();
  }

  public void optOutDataTracking(String payload) {
    with(payload, json -> sdk.optOutDataTracking(json.getBoolean("optOut")));
  }

  public void updateSdkState(String payload) {
    with(payload, json -> sdk.setEnabled(json.getBoolean("enabled")));
  }

  public void deviceIdentifierTrackingStatusUpdate(String payload) {
    with(payload, json -> sdk.setDeviceIdTracking(json.getBoolean("enabled")));
  }

  public void addListener(String eventName) {
    // eventName is ignored, so a listener for any event counts toward every emit.
    listenerCount++;
  }

  public void removeListeners(double count) {
    // count arrives from JavaScript as a double and is truncated; the clamp turns 1 listener minus
    // 3 into 0, not -2.
    listenerCount = Math.max(0, listenerCount - (int) count);
  }
}
