// Stand-in for Firebase Remote Config's settings (com.google.firebase:firebase-config), which no
// Maven registry serves. Only the builder members that App.setupRemoteConfig calls.
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigSettings {
  private final boolean developerModeEnabled;

  private FirebaseRemoteConfigSettings(boolean developerModeEnabled) {
    this.developerModeEnabled = developerModeEnabled;
  }

  public static class Builder {
    private boolean developerModeEnabled;

    public Builder setDeveloperModeEnabled(boolean enabled) {
      this.developerModeEnabled = enabled;
      return this;
    }

    public FirebaseRemoteConfigSettings build() {
      return new FirebaseRemoteConfigSettings(developerModeEnabled);
    }
  }
}
