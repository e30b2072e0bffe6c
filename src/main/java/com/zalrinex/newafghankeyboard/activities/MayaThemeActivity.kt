/*
 * The Themes screen: its layout and title, through MayaToolbarActivity.
 */
package com.zalrinex.newafghankeyboard.activities

import com.zalrinex.newafghankeyboard.R

class MayaThemeActivity : MayaToolbarActivity(R.layout.maya_activity_theme, "Themes")
