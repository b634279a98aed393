/*
 * Stand-in for the MoEngage Android SDK, which no registry here serves: keeps its state in memory
 * and sends nothing, so it has no in-app campaign; does the plain Android work for real. Until
 * initialize, and while disabled, it drops calls.
 */
package com.moengage.core;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class MoESdk {
  public static final String CHANNEL_ID = "general";
  private final Context context;
  public String appId, alias, appStatus;
  public boolean enabled = true, optedOut, deviceIdTracking = true, pushRegistered, permissionGranted;
  public int permissionRequestCount, orientation;
  public JSONObject lastPushPayload;
  public final List<Map.Entry<String, JSONObject>> events = new ArrayList<>();
  public final Map<String, Object> userAttributes = new HashMap<>();
  public final Map<String, String> pushTokens = new HashMap<>();
  public final Set<String> appContexts = new HashSet<>();
  public final List<String> inAppRequests = new ArrayList<>();
  public final Map<String, String> inAppStatuses = new HashMap<>();

  public MoESdk(Context context) {
    this.context = context;
  }

  private boolean on() {
    return appId != null && enabled;
  }

  private boolean tracks() {
    return on() && !optedOut;
  }

  public void initialize(String appId) {
    this.appId = appId;
  }

  public void trackEvent(String name, JSONObject attributes) {
    if (tracks()) events.add(new AbstractMap.SimpleEntry<>(name, attributes));
  }

  public void setUserAttribute(String name, Object value) {
    if (tracks()) userAttributes.put(name, value);
  }

  public void setAlias(String alias) {
    if (tracks()) this.alias = alias;
  }

  public void setAppStatus(String status) {
    if (on()) appStatus = status;
  }

  public void logout() {
    if (on()) {
      userAttributes.clear();
      alias = null;
    }
  }

  /** Deletes the user's data; false when the SDK can't, before initialize or while disabled. */
  public boolean deleteUser(String userId) {
    // In this stub, deleting only calls logout, which clears the in-memory alias and attributes,
    // and ignores userId, so true just means on() held. MoEngage's own user deletion removes the
    // user's data on its servers.
    logout();
    return on();
  }

  public void passPushToken(String service, String token) {
    if (on()) pushTokens.put(service, token);
  }

  public void passPushPayload(JSONObject payload) {
    if (on()) lastPushPayload = payload;
  }

  public void registerForPush() {
    if (on()) pushRegistered = true;
  }

  public void setupNotificationChannels() {
    if (on()) context.getSystemService(NotificationManager.class).createNotificationChannel(
        new NotificationChannel(CHANNEL_ID, "General", NotificationManager.IMPORTANCE_DEFAULT));
  }

  public void requestPushPermission(Activity activity) {
    if (on() && activity != null) activity.requestPermissions(new String[] {Manifest.permission.POST_NOTIFICATIONS}, 1);
  }

  public void pushPermissionResponse(boolean granted) {
    if (on()) permissionGranted = granted;
  }

  public void addPushPermissionRequests(int count) {
    if (on()) permissionRequestCount += count;
  }

  public void openNotificationSettings() {
    if (on()) context.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
  }

  public void setAppContext(JSONArray contexts) {
    if (on()) for (int i = 0; i < contexts.length(); i++) appContexts.add(contexts.optString(i));
  }

  public void resetAppContext() {
    if (on()) appContexts.clear();
  }

  public void showInApp() {
    if (on()) inAppRequests.add("inApp");
  }

  public void showNudge(String position) {
    if (on()) inAppRequests.add("nudge " + position);
  }

  public JSONObject getSelfHandledInApp() {
    if (on()) inAppRequests.add("selfHandled");
    return null;
  }

  public void updateSelfHandledInAppStatus(String campaignId, String status) {
    if (on()) inAppStatuses.put(campaignId, status);
  }

  public void onOrientationChanged() {
    if (on()) orientation = context.getResources().getConfiguration().orientation;
  }

  public void optOutDataTracking(boolean optOut) {
    if (on()) optedOut = optOut;
  }

  public void setEnabled(boolean enabled) {
    if (appId != null) this.enabled = enabled;
  }

  public void setDeviceIdTracking(boolean enabled) {
    if (on()) deviceIdTracking = enabled;
  }
}
