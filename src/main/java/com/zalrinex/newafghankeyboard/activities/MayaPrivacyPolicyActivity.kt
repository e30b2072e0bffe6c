/*
 * The Privacy Policy screen: its layout and title, through MayaToolbarActivity.
 */
package com.zalrinex.newafghankeyboard.activities

import com.zalrinex.newafghankeyboard.R

class MayaPrivacyPolicyActivity : MayaToolbarActivity(R.layout.maya_activity_privacy_policy, "Privacy Policy")
