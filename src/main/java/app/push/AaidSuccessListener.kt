/*
 * Success callback for the AAID lookup started in PushInitializer; it reads the result's id only
 * when the result is non-null.
 */
package app.push

import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hms.aaid.entity.AAIDResult

internal object AaidSuccessListener : OnSuccessListener<AAIDResult> {
    override fun onSuccess(result: AAIDResult?) {
        val id = result?.id
    }
}
