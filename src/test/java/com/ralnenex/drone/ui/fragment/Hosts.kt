/*
 * Helper that puts a fragment on screen inside the drawer_layout and fl_container ids that the
 * flight screen uses.
 */
package com.ralnenex.drone.ui.fragment

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.ralnenex.drone.R
import com.ralnenex.drone.openScreen
import com.ralnenex.drone.waitFor

/** An activity laid out like the flight screen's drawer, with [fragment] shown in its content. */
fun host(fragment: Fragment, activity: AppCompatActivity = openScreen(AppCompatActivity::class.java)): AppCompatActivity {
    val drawer = DrawerLayout(activity).apply { id = R.id.drawer_layout }
    drawer.addView(FrameLayout(activity).apply { id = R.id.fl_container })
    // setContentView replaces whatever the activity showed, so hosting twice on one activity swaps
    // in a fresh drawer.
    activity.setContentView(drawer)
    // commitNow attaches the fragment synchronously; the wait that follows covers its move to
    // resumed.
    activity.supportFragmentManager.beginTransaction().replace(R.id.fl_container, fragment).commitNow()
    waitFor { fragment.isResumed }
    return activity
}
