package life.dots.ui.about

import android.os.Bundle
import android.support.v7.preference.PreferenceFragmentCompat
import com.franmontiel.attributionpresenter.AttributionPresenter
import com.franmontiel.attributionpresenter.entities.Attribution
import com.franmontiel.attributionpresenter.entities.Library
import com.franmontiel.attributionpresenter.entities.License
import life.dots.R

class AboutFragment : PreferenceFragmentCompat() {

    /**
     * The XML must be loaded before the findPreference lookups, which search the inflated
     * hierarchy by key.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.pref_about)

        // Returning true marks the click as handled, so no default preference action follows.
        findPreference("licenses")
                .setOnPreferenceClickListener { showLicenses(); true }

        val version = findPreference("version")
        // The summary is a literal string and is not read from the package info.
        version.summary = "1.2.8"
    }

    /**
     * Predefined library entries come first, then the custom entries in the order listed, under a
     * title from the licenses string resource.
     */
    private fun showLicenses() {
        // Every custom entry gets a name and a notice; the sound file entry has no license, only a
        // notice and a website.
        AttributionPresenter.Builder(context)
                .addAttributions(
                        Library.RX_JAVA, Library.RX_ANDROID,
                        Library.RETROFIT, Library.GSON,
                        Library.DAGGER_2)
                .addAttributions(
                        Attribution.Builder("AttributionPresenter")
                                .addCopyrightNotice("Copyright 2017 Alex Example")
                                .addLicense(License.APACHE)
                                .setWebsite("https://projects.example/AttributionPresenter")
                                .build(),
                        Attribution.Builder("RxBinding")
                                .addCopyrightNotice("Copyright (C) 2015 Sam Sample")
                                .addLicense(License.APACHE)
                                .build(),
                        Attribution.Builder("Timber")
                                .addCopyrightNotice("Copyright (C) 2013 Sam Sample")
                                .addLicense(License.APACHE)
                                .build(),
                        Attribution.Builder("LeakCanary")
                                .addCopyrightNotice("Copyright 2015 Square, Inc.")
                                .addLicense(License.APACHE)
                                .build(),
                        Attribution.Builder("Stetho")
                                .addCopyrightNotice("Copyright (c) 2015, Facebook, Inc.")
                                .addLicense(License.BSD_3)
                                .build(),
                        Attribution.Builder("EasyPermissions")
                                .addCopyrightNotice("Copyright 2017 Google.")
                                .addLicense(License.APACHE)
                                .build(),
                        Attribution.Builder("kmntone2.mp3")
                                .addCopyrightNotice("Robin Placeholder")
                                .setWebsite("https://sounds.example/kmntone2")
                                .build()
                )
                .build()
                .showDialog(context!!.getString(R.string.licenses))
    }
}
