/*
 * The Dictionary screen: its layout and title, through MayaToolbarActivity.
 */
package com.zalrinex.newafghankeyboard.activities

import com.zalrinex.newafghankeyboard.R

class MayaDictionaryActivity : MayaToolbarActivity(R.layout.maya_activity_dictionary, "Dictionary")
