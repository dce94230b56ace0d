// Stand-in for com.franmontiel.attributionpresenter.entities.License (AttributionPresenter, which
// no Maven registry serves): the licences that AboutFragment names.
package com.franmontiel.attributionpresenter.entities;

public enum License {
  APACHE("Apache License 2.0"),
  BSD_3("BSD 3-Clause License");

  private final String licenseName;

  License(String licenseName) {
    this.licenseName = licenseName;
  }

  public String getLicenseName() {
    return licenseName;
  }
}
