/*
 * The Sound Settings screen: its layout and title, through MayaToolbarActivity.
 */
package com.zalrinex.newafghankeyboard.activities

import com.zalrinex.newafghankeyboard.R

class MayaSoundSettingsActivity : MayaToolbarActivity(R.layout.maya_activity_sound_settings, "Sound Settings")
