// Stand-in for what the Kotlin Android Extensions plugin (kotlinx.android.synthetic, which cannot
// run on Kotlin 2) generated for layout activity_onboarding: extension properties that find the
// layout's views by id. Only the properties the app's code uses.
package kotlinx.android.synthetic.main.activity_onboarding

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import com.zenmelin.boostuisdk.component.indicator.SpringPageIndicator
import com.myboost.merchantapp.R

val Activity.vpOnboard: ViewPager
    get() = findViewById(R.id.vpOnboard)

val Activity.spIndicator: SpringPageIndicator
    get() = findViewById(R.id.spIndicator)
