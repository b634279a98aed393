/*
 * Stand-in for the device-risk SDK of this package, which no registry here serves. It
 * derives a stable device id from the device's own identifiers, on the device, with no network.
 */
package cn.tongdun.mobrisk;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import org.json.JSONObject;

public final class TDRisk {
  private static String deviceId;

  private TDRisk() {}

  public static void init(Context context) {
    String ids = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)
        + '|' + Build.MANUFACTURER + '|' + Build.MODEL + '|' + Build.FINGERPRINT + '|' + context.getPackageName();
    try {
      byte[] digest = MessageDigest.getInstance("SHA-256").digest(ids.getBytes(StandardCharsets.UTF_8));
      deviceId = String.format("%064x", new BigInteger(1, digest));
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }

  public static JSONObject getBlackbox() {
    return new JSONObject(deviceId == null ? Map.of() : Map.of("device_id", deviceId));
  }
}
