/*
 * Declares the JavaScript-facing contract of a React Native module; every @ReactMethod is
 * abstract, so a concrete subclass supplies the behaviour while this class fixes the module name
 * and method signatures. Most methods take one String payload and return nothing to JavaScript,
 * and deleteUser alone answers asynchronously through a Promise.
 */
package com.moengage.react;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

public abstract class NativeMoEngageSpec extends ReactContextBaseJavaModule implements TurboModule {
  /**
   * Name the JavaScript side must request to reach this module; getName returns it, so renaming it
   * changes the lookup key.
   */
  public static final String NAME = "MoEReactBridge";

  public NativeMoEngageSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }

  /**
   * Each abstract method here must be overridden with the same parameter types, because the bridge
   * maps JavaScript arguments to these signatures.
   */
  @ReactMethod
  public abstract void setUserAttribute(String payload);

  @ReactMethod
  public abstract void trackEvent(String payload);

  @ReactMethod
  public abstract void setAlias(String payload);

  @ReactMethod
  public abstract void navigateToSettingsAndroid();

  @ReactMethod
  public abstract void pushPermissionResponseAndroid(String payload);

  @ReactMethod
  public abstract void requestPushPermissionAndroid();

  @ReactMethod
  public abstract void updatePushPermissionRequestCountAndroid(String payload);

  @ReactMethod
  public abstract void registerForPush();

  @ReactMethod
  public abstract void setAppStatus(String payload);

  @ReactMethod
  public abstract void resetAppContext(String payload);

  @ReactMethod
  public abstract void initialize(String payload);

  @ReactMethod
  public abstract void logout(String payload);

  @ReactMethod
  public abstract void updateSdkState(String payload);

  @ReactMethod
  public abstract void passFcmPushToken(String payload);

  @ReactMethod
  public abstract void passFcmPushPayload(String payload);

  @ReactMethod
  public abstract void setAppContext(String payload);

  @ReactMethod
  public abstract void passPushKitPushToken(String payload);

  @ReactMethod
  public abstract void optOutDataTracking(String payload);

  @ReactMethod
  public abstract void deviceIdentifierTrackingStatusUpdate(String payload);

  @ReactMethod
  public abstract void showNudge(String payload);

  @ReactMethod
  public abstract void setupNotificationChannels();

  @ReactMethod
  public abstract void getSelfHandledInApp(String payload);

  @ReactMethod
  public abstract void updateSelfHandledInAppStatus(String payload);

  @ReactMethod
  public abstract void onOrientationChanged();

  @ReactMethod
  public abstract void showInApp(String payload);

  /**
   * The subclass must resolve or reject this promise, or the JavaScript call never settles.
   */
  @ReactMethod
  public abstract void deleteUser(String userId, Promise promise);

  /**
   * addListener and removeListeners follow React Native's event-emitter convention, and count
   * arrives as a double because JavaScript numbers cross the bridge as doubles.
   */
  @ReactMethod
  public abstract void addListener(String eventName);

  @ReactMethod
  public abstract void removeListeners(double count);
}
