// Stand-in for com.franmontiel.attributionpresenter.AttributionPresenter (AttributionPresenter,
// which no Maven registry serves), with the members that AboutFragment calls: a builder of
// attributions and showDialog, an AlertDialog listing each one's name, copyright notices, licences
// and website.
package com.franmontiel.attributionpresenter;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.franmontiel.attributionpresenter.entities.Attribution;
import com.franmontiel.attributionpresenter.entities.Library;
import com.franmontiel.attributionpresenter.entities.License;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AttributionPresenter {
  private final Context context;
  private final List<Attribution> attributions;

  private AttributionPresenter(Context context, List<Attribution> attributions) {
    this.context = context;
    this.attributions = attributions;
  }

  /** Shows the attributions, in the order they were added, in a dialog titled title. */
  public void showDialog(String title) {
    StringBuilder text = new StringBuilder();
    for (Attribution attribution : attributions) {
      if (text.length() > 0) {
        text.append("\n\n");
      }
      text.append(attribution.getName());
      for (String notice : attribution.getCopyrightNotices()) {
        text.append('\n').append(notice);
      }
      for (License license : attribution.getLicenses()) {
        text.append('\n').append(license.getLicenseName());
      }
      if (attribution.getWebsite() != null) {
        text.append('\n').append(attribution.getWebsite());
      }
    }
    // Every attribution is joined here into one plain text message, while the library shows the
    // attributions as a list of separate items in its dialog.
    new AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(text.toString())
        .setPositiveButton(android.R.string.ok, null)
        .show();
  }

  public static class Builder {
    private final Context context;
    private final List<Attribution> attributions = new ArrayList<Attribution>();

    public Builder(Context context) {
      this.context = context;
    }

    public Builder addAttributions(Attribution... attributions) {
      Collections.addAll(this.attributions, attributions);
      return this;
    }

    public Builder addAttributions(Library... libraries) {
      for (Library library : libraries) {
        attributions.add(library.getAttribution());
      }
      return this;
    }

    public AttributionPresenter build() {
      return new AttributionPresenter(context, new ArrayList<Attribution>(attributions));
    }
  }
}
