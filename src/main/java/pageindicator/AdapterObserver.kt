package pageindicator

import android.database.DataSetObserver
import com.zenmelin.boostuisdk.component.indicator.SpringPageIndicator

/**
 * AdapterObserver class for adapter observer
 *
 * @property indicator the indicator refreshed when the adapter data changes
 */
internal class AdapterObserver(private val indicator: SpringPageIndicator) : DataSetObserver() {
    override fun onChanged() {
        super.onChanged()
        // Rebuilds the dots whenever the adapter reports a data change.
        SpringPageIndicator.refreshIndicator(indicator)
    }
}
