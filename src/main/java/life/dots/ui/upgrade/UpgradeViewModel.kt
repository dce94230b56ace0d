/*
 * Upgrade screen view model; passes application and database straight to BaseViewModel.
 */
package life.dots.ui.upgrade

import android.app.Application

import life.dots.database.DotsDatabase
import life.dots.ui.base.BaseViewModel

class UpgradeViewModel(application: Application, db: DotsDatabase) : BaseViewModel(application, db)
