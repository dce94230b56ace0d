// Stand-in for com.franmontiel.attributionpresenter.entities.Library (AttributionPresenter, which
// no Maven registry serves): the ready-made attributions that AboutFragment names.
package com.franmontiel.attributionpresenter.entities;

public enum Library {
  RX_JAVA("RxJava", "Copyright (c) 2016-present, RxJava Contributors.",
      "https://github.com/ReactiveX/RxJava"),
  RX_ANDROID("RxAndroid", "Copyright 2015 The RxAndroid authors",
      "https://github.com/ReactiveX/RxAndroid"),
  RETROFIT("Retrofit", "Copyright 2013 Square, Inc.", "https://github.com/square/retrofit"),
  GSON("Gson", "Copyright 2008 Google Inc.", "https://github.com/google/gson"),
  DAGGER_2("Dagger 2", "Copyright 2012 The Dagger Authors", "https://github.com/google/dagger");

  private final Attribution attribution;

  Library(String name, String copyrightNotice, String website) {
    attribution = new Attribution.Builder(name)
        .addCopyrightNotice(copyrightNotice)
        .addLicense(License.APACHE)
        .setWebsite(website)
        .build();
  }

  public Attribution getAttribution() {
    return attribution;
  }
}
