// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no Maven
// registry serves. Only the members that App.setupRemoteConfig calls; there is no server, so the
// settings are only kept.
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfig {
  private static FirebaseRemoteConfig instance;

  private FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();

  private FirebaseRemoteConfig() {
  }

  public static synchronized FirebaseRemoteConfig getInstance() {
    if (instance == null) {
      instance = new FirebaseRemoteConfig();
    }
    return instance;
  }

  public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
    this.configSettings = settings;
  }
}
