package de.talbero.companion;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.moengage.react.MoEReactBridge;

import java.util.List;

/** The app's host lists this package; React Native asks it for the project's native modules. */
public class CompanionPackage implements ReactPackage {
  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext context) {
    return List.of(new TrustDeviceModule(context), new MoEReactBridge(context));
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext context) {
    return List.of();
  }
}
