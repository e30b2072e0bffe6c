/*
 * The About screen: its layout and title, through MayaToolbarActivity.
 */
package com.zalrinex.newafghankeyboard.activities

import com.zalrinex.newafghankeyboard.R

class MayaAboutActivity : MayaToolbarActivity(R.layout.maya_activity_about, "About")
